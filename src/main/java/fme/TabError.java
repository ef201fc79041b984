package fme;

/**
 * One problem found in a table cell by isIncompletAll: type 'R' a required cell left empty, 'N' a
 * cell that must stay empty but was filled.
 */
class TabError
{
	int row;
	int col;
	char type;
	String col_tag;
	String col_name;

	TabError(int row, int col, char type, String col_tag, String col_name)
	{
		this.row = row;
		this.col = col;
		this.type = type;
		this.col_tag = col_tag;
		this.col_name = col_name;
	}

	/**
	 * The text of fmt with %L replaced by the line number (row+1), %T by the column title (its
	 * tag when the title is empty) and %o by what is wrong: "de preenchimento obrigatório" for
	 * 'R', "não deve ser preenchido" for 'N'.
	 */
	String msg(String fmt)
	{
		// Any type but 'R' or 'N' gives the generic "valor inválido".
		String o = type == 'R' ? CHValid_Msg.OBRIGATORIO : type == 'N' ? "não deve ser preenchido" : "valor inválido";
		return fmt.replace("%L", Integer.toString(row + 1)).replace("%T", titulo()).replace("%o", o);
	}

	/** The column title as plain text: line breaks of the header become spaces, tags are dropped. */
	private String titulo()
	{
		String t = col_name == null ? "" : col_name;
		// A hyphen before a break joins a word split across lines; other breaks become spaces.
		// E.g. "Data de<br>ini-<br>cio" gives "Data de inicio".
		t = t.replaceAll("(?i)-<br\\s*/?>", "").replaceAll("(?i)<br\\s*/?>", " ").replaceAll("<[^>]*>", "");
		// Non-breaking spaces count as spaces, and runs of spaces become one.
		t = t.replace('\u00a0', ' ').replaceAll("\\s+", " ").trim();
		if (t.length() == 0) t = col_tag == null ? "" : col_tag;
		return t;
	}
}
