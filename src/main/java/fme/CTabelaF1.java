package fme;

import java.util.Vector;

/**
 * Filtered view of a lookup table (district -> councils, tipologia -> designations): data_table
 * holds the base rows that pass the filter, so the combos, codes and indexes follow the filter.
 * It keeps the base's name, cCol and dCol. It starts with every row.
 */
class CTabelaF1 extends CTabela
{
	/**
	 * The lookup table this view filters; its rows are shared, never copied.
	 */
	CTabela base;

	CTabelaF1(CTabela base)
	{
		this.base = base;
		name = base.name;
		cCol = base.cCol;
		dCol = base.dCol;
		clear_filter();
	}

	/** Keeps only the base rows whose column col equals value. */
	void set_filter(int col, String value)
	{
		Vector<String[]> v = new Vector<String[]>();
		for (int i = 0; i < base.data_table.size(); i++) {
			String[] row = base.data_table.elementAt(i);
			// A row too short for col never passes, so a filter on a column some rows lack drops
			// those rows instead of throwing.
			if (col < row.length && row[col].equals(value)) v.add(row);
		}
		data_table = v;
	}

	/** Every base row again. */
	void clear_filter()
	{
		// A new vector, so later changes to data_table never touch the base's own vector.
		data_table = new Vector<String[]>(base.data_table);
	}

	/** No rows: the combos get only the empty item. */
	void clear_combo()
	{
		data_table = new Vector<String[]>();
	}
}
