package fme;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * A table of the form: its columns (cols), its rows (dados, one String[cols.length] a row, "" for
 * an empty cell), the table model that shows it in its page (handler) and the grouped header (ui).
 *
 * Fixed-row tables (handler is a CHTabQuadro) get their rows, labels and autocalc formulas from the
 * lookup data; variable tables start with init_dados(n) empty rows and grow and shrink by the keys
 * of TableKeyListener (on_add_row, on_ins_row, on_copy_row, on_del_row).
 *
 * In the XML file each row is a &lt;Reg&gt; holding one element per column whose xml_enabled has
 * bit 2. Reading back, a &lt;Reg&gt; starts the next row (added when a variable table has no more);
 * a keyed table (keyCol &gt;= 0) then moves to the row whose key cell holds the key read.
 */
class CBTabela extends XMLDataHandler
{
	CHTabColModel[] cols = null;
	Vector<String[]> dados = new Vector<String[]>();
	CHTabela handler = null;
	GroupableTableHeaderUI ui = null;
	int keyCol = -1;
	/**
	 * Numbered column as the constructor sets it. Some tables later reuse ordCol as a counter, so
	 * init_handler keeps its value in num_col and the row operations renumber num_col.
	 */
	int ordCol = -1;
	int num_col = -1;
	/** Rows made by init_dados: the fixed rows, or the empty rows a variable table starts with. */
	int df_nlines = 0;
	/** Write every row to XML, empty or not. */
	boolean force_xml = false;
	/** Row that the XML values being read go to; -1 skips them (e.g. an unknown key). */
	int idx_xml = -1;
	boolean started = false;
	boolean alreadyLoaded = false;

	/** Count of the &lt;Reg&gt; read in the file being read, and whether a read is going on. */
	private int xml_row = -1;
	private boolean xml_reading = false;

	public String getPagina()
	{
		return null;
	}

	// ------------------------------------------------------------------
	// rows and columns
	// ------------------------------------------------------------------

	private int ncols()
	{
		return cols == null ? 0 : cols.length;
	}

	String[] new_row()
	{
		String[] row = new String[ncols()];
		for (int i = 0; i < row.length; i++) row[i] = "";
		return row;
	}

	/** n empty rows; they are also the rows clear() goes back to. */
	void init_dados(int n)
	{
		df_nlines = n;
		dados = new Vector<String[]>();
		for (int i = 0; i < n; i++) dados.add(new_row());
		if (handler != null) handler.fireTableDataChanged();
	}

	void init_handler(JTable_Tip j)
	{
		init_handler(new CHTabela(), j);
	}

	/** Binds this table to the JTable j through the model h. */
	void init_handler(CHTabela h, JTable_Tip j)
	{
		handler = h;
		h.tab = this;
		h.j = j;
		// Copied only when ordCol is a real column index, so numbering never indexes past a row;
		// later changes to ordCol do not move it.
		num_col = (ordCol >= 0 && ordCol < ncols()) ? ordCol : -1;
		if (j != null) {
			j.tab = this;
			// Columns come from build_columns, so setModel must not rebuild the column model from
			// h.
			j.setAutoCreateColumnsFromModel(false);
			j.setModel(h);
			h.build_columns();
			// Width of the container two levels up, when there is one.
			if (j.getParent() != null && j.getParent().getParent() != null)
				h.width = j.getParent().getParent().getWidth();
		}
		// Runs last, once h.tab, h.j and the columns are set.
		if (h instanceof CHTabQuadro) ((CHTabQuadro) h).start_rows();
	}

	boolean is_fixed()
	{
		return handler instanceof CHTabQuadro;
	}

	int getColIndex(String colname)
	{
		for (int i = 0; i < ncols(); i++)
			if (cols[i].col_tag.equals(colname)) return i;
		return -1;
	}

	CHTabColModel getCol(String colname)
	{
		int i = getColIndex(colname);
		return i < 0 ? null : cols[i];
	}

	/** The cell, or "" when the column or the row does not exist. */
	String getColValue(String colname, int row)
	{
		int c = getColIndex(colname);
		if (c < 0 || row < 0 || row >= dados.size()) return "";
		String v = dados.elementAt(row)[c];
		return v == null ? "" : v;
	}

	/** Sets a cell and redraws it (no on_update: that is for the user's and the file's changes). */
	void setColValue(String colname, int row, String v)
	{
		int c = getColIndex(colname);
		if (c < 0 || row < 0 || row >= dados.size()) return;
		dados.elementAt(row)[c] = v == null ? "" : v;
		if (handler != null) handler.fireTableCellUpdated(row, c);
	}

	/** A column holding values (not the key, not a label): editable or checked by a validator. */
	boolean is_value_col(int c)
	{
		// The key column is never a value column, even when editable.
		return c != keyCol && (cols[c].editable || cols[c].vld != null);
	}

	private static boolean filled(String s)
	{
		return s != null && s.length() > 0;
	}

	/** No cell of an editable column filled in this row. */
	boolean isRowEmpty(int row)
	{
		String[] r = dados.elementAt(row);
		// c < r.length guards a row shorter than cols.
		for (int c = 0; c < ncols() && c < r.length; c++)
			if (cols[c].editable && filled(r[c])) return false;
		return true;
	}

	/** No cell of a value column filled: such a row need not be written to XML. */
	private boolean isRowEmptyXml(int row)
	{
		String[] r = dados.elementAt(row);
		for (int c = 0; c < ncols() && c < r.length; c++)
			if (is_value_col(c) && filled(r[c])) return false;
		return true;
	}

	private boolean is_autocalc_row(int row)
	{
		return handler instanceof CHTabQuadro && ((CHTabQuadro) handler).is_autocalc(row);
	}

	/** No cell of an editable column filled (autocalc rows left aside: they are computed). */
	boolean isEmpty()
	{
		for (int i = 0; i < dados.size(); i++)
			if (!is_autocalc_row(i) && !isRowEmpty(i)) return false;
		return true;
	}

	boolean isColEmpty(String colname)
	{
		int c = getColIndex(colname);
		if (c < 0) return true;
		for (int i = 0; i < dados.size(); i++)
			if (filled(dados.elementAt(i)[c])) return false;
		return true;
	}

	/** The user may type in this cell: an editable column, on a row the table lets him edit. */
	boolean is_cell_editable(int row, int c)
	{
		// The model may lock cells row by row; with no model only the column decides.
		if (handler != null) return handler.isCellEditable(row, c);
		return cols[c].editable;
	}

	/**
	 * For a row with something in it: 'R' errors for the empty cells the user can fill in the
	 * columns marked R in mask, 'N' errors for the filled cells of the columns marked N. An empty
	 * row gives none. The mask has a character per column, from column 0; columns past its end
	 * are not checked.
	 */
	TabError[] isIncompletAll(int row, String mask)
	{
		Vector<TabError> e = new Vector<TabError>();
		if (cols == null || row < 0 || row >= dados.size() || mask == null) return new TabError[0];
		String[] r = dados.elementAt(row);
		boolean has_line = false;
		// Any filled cell counts, key and label cells too.
		for (int j = 0; j < ncols() && !has_line; j++)
			if (filled(r[j])) has_line = true;
		if (!has_line) return new TabError[0];
		// A mask shorter than the columns leaves the rest unchecked; extra characters are ignored.
		for (int j = 0; j < Math.min(ncols(), mask.length()); j++) {
			char m = mask.charAt(j);
			// 'R' is raised only for cells the user could fill.
			if (m == 'R' && !filled(r[j]) && is_cell_editable(row, j))
				e.add(new TabError(row, j, 'R', cols[j].col_tag, cols[j].col_name));
			if (m == 'N' && filled(r[j]))
				e.add(new TabError(row, j, 'N', cols[j].col_tag, cols[j].col_name));
		}
		return e.toArray(new TabError[e.size()]);
	}

	// ------------------------------------------------------------------
	// rows added, inserted, copied and deleted
	// ------------------------------------------------------------------

	/** Appends an empty row. */
	void add_row()
	{
		dados.add(new_row());
		if (handler != null) handler.fireTableRowsInserted(dados.size() - 1, dados.size() - 1);
	}

	void ins_row_at(int row)
	{
		dados.insertElementAt(new_row(), row);
		if (handler != null) handler.fireTableRowsInserted(row, row);
	}

	void del_row_at(int row)
	{
		if (row < 0 || row >= dados.size()) return;
		dados.removeElementAt(row);
		if (handler != null) handler.fireTableRowsDeleted(row, row);
	}

	private int selected_row()
	{
		if (handler == null || handler.j == null) return -1;
		int r = handler.j.getSelectedRow();
		// -1 when nothing is selected, or when the view's row is past dados.
		return r < dados.size() ? r : -1;
	}

	private void select_row(int r)
	{
		if (handler == null || handler.j == null || r < 0 || r >= dados.size()) return;
		JTable j = handler.j;
		j.setRowSelectionInterval(r, r);
		j.scrollRectToVisible(j.getCellRect(r, 0, true));
	}

	private void after_rows_moved(int select)
	{
		if (num_col >= 0) numerar(num_col);
		select_row(select);
		CBData.setDirty();
	}

	/** A new empty row at the end. Not on fixed-row tables. */
	boolean on_add_row()
	{
		if (is_fixed() || cols == null) return false;
		// Ends the cell edit before rows shift, so the typed value goes to the row it was typed
		// in.
		stop_editing();
		add_row();
		after_rows_moved(dados.size() - 1);
		return true;
	}

	/** A new empty row before the selected one (at the end when none is selected). */
	boolean on_ins_row()
	{
		if (is_fixed() || cols == null) return false;
		int r = selected_row();
		if (r < 0) return on_add_row();
		stop_editing();
		ins_row_at(r);
		after_rows_moved(r);
		return true;
	}

	/** A copy of the selected row, added at the end. */
	boolean on_copy_row()
	{
		if (is_fixed() || cols == null) return false;
		int r = selected_row();
		if (r < 0) return false;
		stop_editing();
		// clone copies the array, so the two rows hold separate cells.
		dados.add(dados.elementAt(r).clone());
		// dados.add skips add_row, so the event is fired here.
		if (handler != null) handler.fireTableRowsInserted(dados.size() - 1, dados.size() - 1);
		after_rows_moved(dados.size() - 1);
		return true;
	}

	/** Deletes the selected row. */
	boolean on_del_row()
	{
		if (is_fixed() || cols == null) return false;
		int r = selected_row();
		if (r < 0) return false;
		stop_editing();
		del_row_at(r);
		// Selects the row that took the deleted one's place, or the new last row; with no rows
		// left, nothing is selected.
		after_rows_moved(Math.min(r, dados.size() - 1));
		return true;
	}

	/**
	 * Numbers 1, 2, 3 ... down column col the rows that have a number or something typed in;
	 * a row still empty and unnumbered keeps its "" (CBTabela_Id numbers a row when first typed in).
	 */
	void numerar(int col)
	{
		if (col < 0 || col >= ncols()) return;
		int n = 1;
		for (int i = 0; i < dados.size(); i++) {
			String[] r = dados.elementAt(i);
			// Example: rows (empty), (typed), (empty), (typed) number as "", "1", "", "2"; a row
			// keeps a number once it has one.
			if (filled(r[col]) || !isRowEmpty(i)) {
				String v = Integer.toString(n++);
				if (!v.equals(r[col])) r[col] = v;
			}
		}
		if (handler != null && dados.size() > 0) handler.fireTableRowsUpdated(0, dados.size() - 1);
	}

	// ------------------------------------------------------------------
	// autocalc rows (CHTabQuadro.row_autocalc, formulas from the lookup data)
	// ------------------------------------------------------------------

	/** 0-based rows of "SUM:r1,r2,..." (1-based rows), or null when it is not such a formula. */
	static int[] parse_formula(String f)
	{
		if (f == null) return null;
		f = f.trim();
		if (!f.toUpperCase().startsWith("SUM:")) return null;
		// Example: "SUM:1,3" gives {0, 2}; "sum:" also matches, and any part that is not an
		// integer makes the whole formula null.
		String[] p = f.substring(4).split(",");
		int[] rows = new int[p.length];
		try {
			for (int i = 0; i < p.length; i++) rows[i] = Integer.parseInt(p[i].trim()) - 1;
		}
		catch (NumberFormatException e) {
			return null;
		}
		return rows;
	}

	/** Computes every autocalc row, in every value column; "" when none of its rows has a value. */
	void autocalc()
	{
		if (!(handler instanceof CHTabQuadro) || cols == null) return;
		String[] f = ((CHTabQuadro) handler).row_autocalc;
		boolean changed = false;
		// a formula may name rows computed by a later formula: repeat until nothing changes
		for (int pass = 0; pass < 10; pass++) {
			boolean any = false;
			for (int r = 0; r < dados.size() && r < f.length; r++) {
				int[] rows = parse_formula(f[r]);
				if (rows == null) continue;
				for (int c = 0; c < ncols(); c++) {
					if (!is_value_col(c)) continue;
					double sum = 0;
					boolean has = false;
					for (int k = 0; k < rows.length; k++) {
						// Rows out of range and the row itself are skipped, so a row never adds
						// its own value.
						if (rows[k] < 0 || rows[k] >= dados.size() || rows[k] == r) continue;
						String s = dados.elementAt(rows[k])[c];
						if (filled(s)) {
							has = true;
							sum += _lib.to_double(s);
						}
					}
					// Example: source rows "10" and "" give "10" (as to_string writes it); all
					// empty gives "".
					String v = has ? _lib.to_string(sum) : "";
					// The column's validator puts the sum in the column's format; a refused sum
					// stays as to_string wrote it.
					if (has && cols[c].vld != null && cols[c].vld.setString(v)) v = cols[c].vld.getString();
					if (!v.equals(dados.elementAt(r)[c])) {
						dados.elementAt(r)[c] = v;
						any = true;
					}
				}
			}
			// At most 10 passes, so formulas that feed each other in a cycle stop without
			// settling.
			if (!any) break;
			changed = true;
		}
		// One event for all passes.
		if (changed && dados.size() > 0) handler.fireTableRowsUpdated(0, dados.size() - 1);
	}

	// ------------------------------------------------------------------
	// clear, open, editing
	// ------------------------------------------------------------------

	/** Key and label columns of a fixed-row table: kept by clear. */
	private boolean is_label_col(int c)
	{
		// Check-box columns are cleared even when not editable.
		return c == keyCol || (!cols[c].editable && cols[c].vld == null && !cols[c].is_check);
	}

	/**
	 * Empties the table: a fixed-row table keeps its rows, key and label columns (and gets back the
	 * rows' editable state); a variable table goes back to the empty rows of init_dados.
	 */
	void clear()
	{
		// Ends the cell edit first so the editor does not write its value back after the clear.
		stop_editing();
		xml_reading = false;
		xml_row = -1;
		idx_xml = -1;
		if (cols == null) return;
		if (is_fixed()) {
			((CHTabQuadro) handler).restore_rows();
			for (int r = 0; r < dados.size(); r++) {
				String[] row = dados.elementAt(r);
				for (int c = 0; c < ncols() && c < row.length; c++)
					if (!is_label_col(c)) row[c] = "";
			}
			// Puts "" into computed rows, as their sources are now empty.
			autocalc();
			if (handler != null) handler.fireTableDataChanged();
		}
		else init_dados(df_nlines);
	}

	/*
	 * The pages call these on their tables: myClear on tables whose rows follow another table
	 * (Id -> Organizacao, Custos_A..F; Anexo1_2 -> Formadores), myClear2 on the distribution tabs,
	 * myClear4 on Anexo2. All reset the table as clear() does, without calling on_update, so
	 * clearing one page never writes into another: each page clears its own tables.
	 */
	void myClear()
	{
		clear();
	}

	void myClear2()
	{
		clear();
	}

	void myClear4()
	{
		clear();
	}

	/** Ends the editing of a cell, keeping what was typed (or dropping it when it is refused). */
	void stop_editing()
	{
		if (handler == null || handler.j == null || !handler.j.isEditing()) return;
		TableCellEditor ed = handler.j.getCellEditor();
		// stopCellEditing returns false when the value is refused; cancelling then drops it, so
		// editing always ends.
		if (ed != null && !ed.stopCellEditing()) ed.cancelCellEditing();
	}

	/** After a file is read: the read is over; computed rows and the view are brought up to date. */
	void after_open()
	{
		xml_reading = false;
		xml_row = -1;
		idx_xml = -1;
		autocalc();
		if (handler != null) handler.fireTableDataChanged();
	}

	/** A cell changed by the user or by the file being read (old is what it held). */
	void on_update(String colname, int row, String v, String old)
	{
	}

	/** Code column colname set to v: its description column colname_d gets the description. */
	void setFromCode(String colname, int row, String v, CTabela tab)
	{
		String d = (v == null || v.length() == 0) ? "" : tab.getDesign(v);
		setColValue(colname + "_d", row, d);
	}

	/** Description column colname (x_d) set to v: its code column x gets the code. */
	void setFromDesign(String colname, int row, String v, CTabela tab)
	{
		String code_col = colname.endsWith("_d") ? colname.substring(0, colname.length() - 2) : colname;
		String code = "";
		if (v != null && v.length() > 0) {
			code = tab.lookup(tab.dCol, v, tab.cCol);
			// a combo may list another text column of the table (set_col_comboS)
			for (int c = 0; code.length() == 0 && tab.data_table.size() > 0 && c < tab.data_table.elementAt(0).length; c++)
				if (c != tab.cCol) code = tab.lookup(c, v, tab.cCol);
		}
		setColValue(code_col, row, code);
	}

	CHValid_Grp validar(CHValid_Grp err_list, String err_text)
	{
		if (err_list == null) err_list = new CHValid_Grp(this, err_text);
		return err_list;
	}

	// ------------------------------------------------------------------
	// XML
	// ------------------------------------------------------------------

	/**
	 * Each row as &lt;Reg&gt; with the columns whose xml_enabled has bit 2. With force_xml every
	 * row; a keyed table leaves out the rows with no value; any other table writes its rows up to
	 * the last one with a value, so the rows keep their places when read back.
	 */
	public String xmlPrint()
	{
		StringBuffer xml = new StringBuffer("\n");
		if (cols == null) return xml.toString();
		int last = dados.size() - 1;
		// Trailing rows with no value are dropped; empty rows in between stay as empty Reg
		// elements. Example: filled, empty, filled, empty, empty gives 3 Reg.
		if (!force_xml && keyCol < 0)
			while (last >= 0 && isRowEmptyXml(last)) last--;
		for (int i = 0; i <= last; i++) {
			// A keyed table finds its rows by key on reading, so empty rows can be left out
			// anywhere.
			if (!force_xml && keyCol >= 0 && isRowEmptyXml(i)) continue;
			String[] r = dados.elementAt(i);
			xml.append("<Reg>\n");
			for (int c = 0; c < ncols() && c < r.length; c++) {
				// Bit 2 of xml_enabled means written; bit 1 means read back.
				if ((cols[c].xml_enabled & 2) == 0) continue;
				xml.append(_lib.xml_encode(cols[c].col_tag, r[c] == null ? "" : r[c]));
			}
			xml.append("</Reg>\n");
		}
		return xml.toString();
	}

	/** A &lt;Reg&gt; starts the next row; a variable table gets a new row when it has no more. */
	void xmlBegin(String path)
	{
		// Elements other than Reg are ignored here.
		if (!path.endsWith("/Reg")) return;
		// xml_reading is reset only by after_open and clear, so one of them must run between files
		// or the row count goes on from the last file.
		if (!xml_reading) {
			xml_reading = true;
			xml_row = -1;
		}
		xml_row++;
		// A variable table grows to hold the row; fixed and keyed tables drop the values of an
		// extra Reg.
		if (xml_row >= dados.size()) {
			if (is_fixed() || keyCol >= 0 || cols == null) {
				idx_xml = -1;
				return;
			}
			while (dados.size() <= xml_row) add_row();
		}
		idx_xml = xml_row;
	}

	/**
	 * A cell read: the key column moves to the row holding that key (-1 when none does); other
	 * columns whose xml_enabled has bit 1 are checked by the row's or the column's validator and,
	 * when they differ from the cell, stored and passed to on_update.
	 */
	public void xmlValue(String path, String tag, String v)
	{
		int j = getColIndex(tag);
		if (j < 0) return;
		if (v == null) v = "";
		// The key is matched, never stored; the first row holding it wins, and an unknown key
		// skips the rest of the Reg.
		if (j == keyCol) {
			for (int k = 0; k < dados.size(); k++)
				if (v.equals(dados.elementAt(k)[keyCol])) {
					idx_xml = k;
					return;
				}
			idx_xml = -1;
			return;
		}
		// Until a key element in the same Reg moves it, idx_xml is the row by position.
		int i = idx_xml;
		if (i < 0 || i >= dados.size()) return;
		if ((cols[j].xml_enabled & 1) == 0) return;
		// before_change is called before any cell is written.
		if (handler != null) handler.before_change();
		// The model may give a validator per row; without a model the column's is used.
		CFType vld = handler != null ? handler.vld_of(i, j) : cols[j].vld;
		// Blank values skip the validator; a refused value is stored as read.
		if (vld != null && v.trim().length() > 0 && vld.setString(v)) v = vld.getString();
		String x = dados.elementAt(i)[j];
		if (!v.equals(x)) {
			dados.elementAt(i)[j] = v;
			// Called only on a real change, with the old value.
			on_update(tag, i, v, x);
			CBData.setDirty();
			// Checked again because on_update may remove rows.
			if (handler != null && i < dados.size()) handler.fireTableRowsUpdated(i, i);
		}
	}
}
