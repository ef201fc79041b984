package fme;

/**
 * One validation message: the field (tag) or table cell (row, col; -1 when none) it is about, its
 * type ('E' error, 'W' warning) and text. A "%o" in the text becomes "de preenchimento
 * obrigatório". handler is the record or table it belongs to, set by CHValid_Grp.add_msg.
 */
class CHValid_Msg
{
	static final String OBRIGATORIO = "de preenchimento obrigatório";

	String tag;
	/**
	 * Messages are errors unless a type is given.
	 */
	char type = 'E';
	String msg;
	int row = -1;
	int col = -1;
	XMLDataHandler handler = null;

	CHValid_Msg(String tag, String msg)
	{
		this(tag, 'E', msg, -1, -1);
	}

	CHValid_Msg(String tag, char type, String msg)
	{
		this(tag, type, msg, -1, -1);
	}

	CHValid_Msg(String tag, char type, String msg, int row, int col)
	{
		this.tag = tag;
		this.type = type;
		// A null text becomes "".
		this.msg = msg == null ? "" : msg.replace("%o", OBRIGATORIO);
		this.row = row;
		this.col = col;
	}

	/** An error on a table cell, worded "Linha N: Coluna - de preenchimento obrigatório". */
	CHValid_Msg(TabError e)
	{
		this(e.col_tag, 'E', e.msg("Linha %L: %T - %o"), e.row, e.col);
	}
}
