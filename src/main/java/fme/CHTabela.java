package fme;

import java.awt.Component;
import java.awt.Container;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Table model joining a CBTabela (tab) to its JTable (j). Model columns are the indexes of
 * tab.cols, hidden ones included; the JTable's column model holds only the visible ones. A cell
 * typed in goes through the column's validator, then into tab.dados, then to tab.on_update and
 * the table's autocalc rows.
 */
class CHTabela extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;

	CBTabela tab = null;
	JTable_Tip j = null;
	/** Width in pixels that the width fractions of set_col_* refer to. */
	int width = 0;
	/** One TableColumn per model column; only the visible ones are in j's column model. */
	TableColumn[] tcols = new TableColumn[0];

	public int getRowCount()
	{
		return tab == null ? 0 : tab.dados.size();
	}

	public int getColumnCount()
	{
		// No table or no columns gives 0 columns, so the JTable shows nothing.
		return tab == null || tab.cols == null ? 0 : tab.cols.length;
	}

	public String getColumnName(int c)
	{
		return tab.cols[c].col_name;
	}

	public Class<?> getColumnClass(int c)
	{
		return tab.cols[c].is_check ? Boolean.class : String.class;
	}

	/** A check column gives a Boolean ("1" ticked), any other a String. */
	public Object getValueAt(int r, int c)
	{
		// Indexes out of range give "" instead of throwing.
		if (tab == null || r < 0 || r >= tab.dados.size() || c < 0 || c >= tab.cols.length) return "";
		String v = tab.dados.elementAt(r)[c];
		if (v == null) v = "";
		if (tab.cols[c].is_check) return Boolean.valueOf(v.equals("1"));
		return v;
	}

	public boolean isCellEditable(int r, int c)
	{
		// Only the column counts here; CHTabQuadro adds its row rules on top.
		return tab != null && tab.cols[c].editable;
	}

	/** The validator of a cell: the column's (CHTabQuadro may give a row its own). */
	CFType vld_of(int r, int c)
	{
		return tab.cols[c].vld;
	}

	/**
	 * What the user typed: refused with a message when the validator rejects it; otherwise stored
	 * normalised and, when it changed, passed to on_update, the autocalc rows and the dirty flag.
	 */
	public void setValueAt(Object value, int r, int c)
	{
		if (tab == null || r < 0 || r >= tab.dados.size() || c < 0 || c >= tab.cols.length) return;
		String v;
		// A cleared check box is stored as "", the same as an empty cell.
		if (value instanceof Boolean) v = ((Boolean) value).booleanValue() ? "1" : "";
		else v = value == null ? "" : value.toString();
		// Blank text becomes "", and "" never goes through the validator.
		if (v.trim().length() == 0) v = "";
		CFType vld = vld_of(r, c);
		if (vld != null && v.length() > 0) {
			if (!vld.setString(v)) {
				String col = plain_text(tab.cols[c].col_name);
				JOptionPane.showMessageDialog(j, (col.length() > 0 ? col + ": " : "") + vld.msg, "Valor inválido",
						JOptionPane.WARNING_MESSAGE);
				// A refused value leaves the cell and tab.dados unchanged.
				return;
			}
			v = vld.getString();
		}
		String old = tab.dados.elementAt(r)[c];
		// An unchanged value calls neither on_update nor autocalc, and the form stays clean.
		if (v.equals(old)) return;
		// Must come before the store, so CHTabQuadro keeps the rows' state as it was before this
		// change.
		before_change();
		tab.dados.elementAt(r)[c] = v;
		try {
			// A failure in on_update is only printed: the new value stays, and autocalc and the
			// dirty flag still follow.
			tab.on_update(tab.cols[c].col_tag, r, v, old == null ? "" : old);
		}
		catch (RuntimeException e) {
			e.printStackTrace();
		}
		tab.autocalc();
		CBData.setDirty();
		// on_update may have changed other rows and tables
		if (getRowCount() > 0) fireTableRowsUpdated(0, getRowCount() - 1);
	}

	/** Called before a cell changes (CHTabQuadro keeps its rows' first state). */
	void before_change()
	{
	}

	// ------------------------------------------------------------------
	// columns
	// ------------------------------------------------------------------

	/** A title or cell as plain text: line breaks become spaces, tags are dropped. */
	static String plain_text(String html)
	{
		if (html == null) return "";
		// "-<br>" is removed before the plain "<br>" rule, so a word split over two lines joins:
		// "Forma-<br>ção" gives "Formação", "a<br>b" gives "a b".
		String t = html.replaceAll("(?i)-<br\\s*/?>", "").replaceAll("(?i)<br\\s*/?>", " ").replaceAll("<[^>]*>", "");
		// "&amp;" is decoded last, so "&amp;lt;" gives "&lt;" and not "<".
		t = t.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
		return t.replace('\u00a0', ' ').replaceAll("\\s+", " ").trim();
	}

	static String header_text(String title)
	{
		if (title == null) return "";
		// A title with tags but no "<html>" is wrapped so the header renders it as centred HTML.
		if (title.indexOf('<') >= 0 && !title.toLowerCase().startsWith("<html>"))
			return "<html><center>" + title + "</center></html>";
		return title;
	}

	/** Builds a TableColumn per column of tab.cols and puts the visible ones in j. */
	void build_columns()
	{
		if (j == null || tab == null || tab.cols == null) return;
		tcols = new TableColumn[tab.cols.length];
		for (int c = 0; c < tcols.length; c++) {
			// The TableColumn keeps model index c, so hiding columns does not move data between
			// them.
			TableColumn tc = new TableColumn(c);
			tc.setHeaderValue(header_text(tab.cols[c].col_name));
			tc.setCellRenderer(new TextRenderer(SwingConstants.LEFT));
			tcols[c] = tc;
		}
		show_columns();
	}

	/** j's column model gets the visible columns, in model order. */
	void show_columns()
	{
		if (j == null) return;
		// An editor left open on a column about to be removed is cancelled first.
		if (j.isEditing()) j.getCellEditor().cancelCellEditing();
		TableColumnModel cm = j.getColumnModel();
		while (cm.getColumnCount() > 0) cm.removeColumn(cm.getColumn(0));
		for (int c = 0; c < tcols.length; c++)
			if (tab.cols[c].visible) cm.addColumn(tcols[c]);
	}

	/** Titles taken again from tab.cols (and columns shown or hidden as their visible says). */
	void repaint_col_names()
	{
		if (j == null || tab == null || tab.cols == null) return;
		if (tcols.length != tab.cols.length) {
			// A new column count rebuilds every TableColumn, which drops the widths, renderers and
			// editors set by set_col_*.
			build_columns();
		}
		else {
			boolean same = true;
			TableColumnModel cm = j.getColumnModel();
			int k = 0;
			for (int c = 0; c < tcols.length; c++) {
				tcols[c].setHeaderValue(header_text(tab.cols[c].col_name));
				if (tab.cols[c].visible) {
					// Compares identity, in order, with what j shows.
					if (k >= cm.getColumnCount() || cm.getColumn(k) != tcols[c]) same = false;
					k++;
				}
			}
			// The column model is rebuilt only when the visible set or its order differs.
			if (k != cm.getColumnCount() || !same) show_columns();
		}
		if (j.getTableHeader() != null) j.getTableHeader().repaint();
		j.repaint();
	}

	private static int align(String a)
	{
		if (a == null) return SwingConstants.LEFT;
		if (a.equalsIgnoreCase("C")) return SwingConstants.CENTER;
		if (a.equalsIgnoreCase("R")) return SwingConstants.RIGHT;
		return SwingConstants.LEFT;
	}

	private TableColumn column(int col)
	{
		// Out of range gives null, and the set_col_* methods then do nothing.
		if (col < 0 || col >= tcols.length) return null;
		return tcols[col];
	}

	/** Column width as a fraction of width; a table wider than that scrolls sideways when it can. */
	private void set_width(TableColumn tc, double w)
	{
		// Until width is set, set_col_* leave the column widths alone.
		if (width <= 0 || w <= 0) return;
		// Example: w = 0.25 with width 800 gives 200 pixels.
		int px = (int) Math.round(w * width);
		tc.setPreferredWidth(px);
		tc.setWidth(px);
		int total = 0;
		for (int c = 0; c < tcols.length; c++)
			if (tab.cols[c].visible) total += tcols[c].getPreferredWidth();
		Container p = j.getParent() == null ? null : j.getParent().getParent();
		// 2 pixels of slack for rounding: three columns of 0.3333 × 800 give 267 each, 801 in all,
		// which still fits.
		if (total > width + 2 && p instanceof JScrollPane
				&& ((JScrollPane) p).getHorizontalScrollBarPolicy() != ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER)
			j.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	/** Text column: width fraction w, alignment "L", "C", "R" (null: left). */
	void set_col_text(int col, double w, String align)
	{
		TableColumn tc = column(col);
		if (tc == null) return;
		set_width(tc, w);
		tc.setCellRenderer(new TextRenderer(align(align)));
		JTextField tf = new JTextField();
		tf.setHorizontalAlignment(align(align) == SwingConstants.CENTER ? JTextField.CENTER
				: align(align) == SwingConstants.RIGHT ? JTextField.RIGHT : JTextField.LEFT);
		tf.setBorder(fmeFrame.bordo_simples);
		tc.setCellEditor(new DefaultCellEditor(tf));
	}

	/**
	 * Combo column filled for each row by FilteredCellEditor (the rows of another table of the
	 * form); a table it does not filter keeps the rows of t. The drop-down is popup pixels wide at
	 * least. c (the column listed) is the table's description column for these tables.
	 */
	void set_col_comboF(int col, double w, String align, CTabela t, int c, int popup)
	{
		TableColumn tc = column(col);
		if (tc == null) return;
		SteppedComboBox cb = combo(tc, w, align, popup);
		// The rows of t are the items until the editor fills the combo for a cell.
		if (t != null) t._populateComboBox(cb);
		tc.setCellEditor(new FilteredCellEditor(cb, t));
	}

	/** The combo editor of a combo column, which gets its width and a renderer aligned by align. */
	SteppedComboBox combo(TableColumn tc, double w, String align, int popup)
	{
		set_width(tc, w);
		tc.setCellRenderer(new TextRenderer(align(align)));
		SteppedComboBox cb = new SteppedComboBox();
		cb.setPopupWidth(popup);
		cb.setFont(fmeFrame.letra);
		return cb;
	}

	/** Combo column listing column c of t's rows (its descriptions), after an empty choice. */
	void set_col_comboS(int col, double w, String align, CTabela t, int c, int popup)
	{
		TableColumn tc = column(col);
		if (tc == null) return;
		SteppedComboBox cb = combo(tc, w, align, popup);
		// The empty first item makes combo item i+1 row i, as CTabela.getCodeFromIndex expects.
		cb.addItem("");
		if (t != null)
			for (int i = 0; i < t.data_table.size(); i++) {
				String[] row = t.data_table.elementAt(i);
				// A short row still adds an item, "", so the positions stay aligned with the rows.
				cb.addItem(c >= 0 && c < row.length ? row[c] : "");
			}
		tc.setCellEditor(new DefaultCellEditor(cb));
	}

	/** Check box column: "1" ticked, "" not. */
	void set_col_check(int col, double w)
	{
		TableColumn tc = column(col);
		if (tc == null) return;
		// With is_check, getColumnClass and getValueAt give Booleans for this column.
		tab.cols[col].is_check = true;
		set_width(tc, w);
		tc.setCellRenderer(new CheckRenderer());
		JCheckBox cb = new JCheckBox();
		cb.setHorizontalAlignment(SwingConstants.CENTER);
		tc.setCellEditor(new DefaultCellEditor(cb));
	}

	// ------------------------------------------------------------------
	// renderers: cells the user cannot change are grey
	// ------------------------------------------------------------------

	class TextRenderer extends DefaultTableCellRenderer
	{
		private static final long serialVersionUID = 1L;

		TextRenderer(int align)
		{
			setHorizontalAlignment(align);
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column)
		{
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			if (!isSelected) {
				int mc = table.convertColumnIndexToModel(column);
				// Uses the model's isCellEditable, which may be CHTabQuadro's, so read-only and
				// autocalc rows are grey too.
				setBackground(isCellEditable(row, mc) ? table.getBackground() : fmeFrame.cinza);
				setForeground(table.getForeground());
			}
			return this;
		}
	}

	class CheckRenderer extends JCheckBox implements TableCellRenderer
	{
		private static final long serialVersionUID = 1L;

		CheckRenderer()
		{
			setHorizontalAlignment(SwingConstants.CENTER);
			setBorderPainted(false);
			setOpaque(true);
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column)
		{
			setSelected(Boolean.TRUE.equals(value));
			int mc = table.convertColumnIndexToModel(column);
			// A selected cell takes the selection colour whether or not it can be edited.
			setBackground(isSelected ? table.getSelectionBackground()
					: isCellEditable(row, mc) ? table.getBackground() : fmeFrame.cinza);
			return this;
		}
	}
}
