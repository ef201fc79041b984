package fme;

/**
 * Table model of a fixed-row table (a "quadro"): its rows come from the lookup data, each with
 * whether the user may edit it (row_editable), the formula that computes it (row_autocalc, see
 * CTabela; such a row is never edited) and a validator of its own (row_vld, null: the column's).
 */
class CHTabQuadro extends CHTabela
{
	private static final long serialVersionUID = 1L;

	/**
	 * Indexed by row. A row past the end of an array gets the default: editable, no formula, the
	 * column's validator.
	 */
	boolean[] row_editable = new boolean[0];
	String[] row_autocalc = new String[0];
	CFType[] row_vld = new CFType[0];
	/** row_editable as the table was built, taken before the first change (clear goes back to it). */
	private boolean[] row_editable0 = null;

	/** One entry per row of the table: editable, no formula, the column's validator. */
	void start_rows()
	{
		int n = tab == null ? 0 : tab.dados.size();
		row_editable = new boolean[n];
		row_autocalc = new String[n];
		row_vld = new CFType[n];
		for (int i = 0; i < n; i++) row_editable[i] = true;
		// Rows rebuilt, so the next keep_rows takes their new state.
		row_editable0 = null;
	}

	/** Keeps the rows' editable state as built, before a change of a cell may alter it. */
	void keep_rows()
	{
		// Only the first call keeps a copy; later changes do not replace it.
		if (row_editable0 == null) row_editable0 = row_editable.clone();
	}

	void restore_rows()
	{
		// Nothing is restored when the number of rows has changed since the copy.
		if (row_editable0 != null && row_editable0.length == row_editable.length)
			System.arraycopy(row_editable0, 0, row_editable, 0, row_editable.length);
	}

	void before_change()
	{
		keep_rows();
	}

	boolean is_autocalc(int r)
	{
		// A null or empty formula means the row is not computed.
		return r < row_autocalc.length && row_autocalc[r] != null && row_autocalc[r].length() > 0;
	}

	public boolean isCellEditable(int r, int c)
	{
		// The column's rule comes first: a row cannot make a read-only column editable.
		if (!super.isCellEditable(r, c)) return false;
		if (r < row_editable.length && !row_editable[r]) return false;
		return !is_autocalc(r);
	}

	CFType vld_of(int r, int c)
	{
		if (r < row_vld.length && row_vld[r] != null) return row_vld[r];
		return super.vld_of(r, c);
	}

	/**
	 * The rows never change in number here, so a "data changed" only redraws them: the rows keep
	 * the heights their labels were given.
	 */
	public void fireTableDataChanged()
	{
		int n = getRowCount();
		// When the arrays do not match the rows, a full change lets the JTable rebuild its rows.
		if (n > 0 && n == row_editable.length) fireTableRowsUpdated(0, n - 1);
		else super.fireTableDataChanged();
	}
}
