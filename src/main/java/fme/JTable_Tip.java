package fme;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * The JTable of a CBTabela (tab): a tooltip on every cell (its whole text, or the column title
 * when it is empty) and on every column title, and a header headerHeight pixels high (the pages
 * set the row height themselves; a GroupableTableHeaderUI splits that height in its units).
 *
 * JTable_Tip(headerHeight, margin, panel) is a table in its own panel, the last of its page: as
 * rows are added the table's scroll pane and the panel grow (never below the size the page gave
 * them), and with them the page, so that every row shows and prints; margin is the room the
 * scroll pane needs besides the header and the rows (its borders and horizontal scroll bar).
 */
class JTable_Tip extends JTable
{
	private static final long serialVersionUID = 1L;

	CBTabela tab = null;
	int headerHeight = 0;
	int margin = 0;
	JPanel panel = null;
	/** The keys of TableKeyListener, shown below the rows. */
	String keys_help = null;

	/** Heights the page gave the scroll pane and the panel. */
	private int[] base_h = null;

	JTable_Tip(int headerHeight)
	{
		super();
		this.headerHeight = headerHeight;
		// The page sets the columns; with this off, a change of the model keeps them (widths,
		// titles, editors).
		setAutoCreateColumnsFromModel(false);
		getTableHeader().setReorderingAllowed(false);
		// An edit in progress ends when the table loses focus, so a value typed before clicking
		// elsewhere reaches the model.
		putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		setFillsViewportHeight(true);
		// A non-null tooltip text registers the table with the ToolTipManager, so
		// getToolTipText(MouseEvent) is asked.
		setToolTipText("");
	}

	JTable_Tip(int headerHeight, int margin, JPanel panel)
	{
		this(headerHeight);
		this.margin = margin;
		this.panel = panel;
	}

	protected JTableHeader createDefaultTableHeader()
	{
		return new JTableHeader(columnModel) {
			private static final long serialVersionUID = 1L;

			public Dimension getPreferredSize()
			{
				Dimension d = super.getPreferredSize();
				// 0 keeps the look and feel's header height.
				if (headerHeight > 0) d.height = headerHeight;
				return d;
			}

			public String getToolTipText(MouseEvent e)
			{
				int c = columnAtPoint(e.getPoint());
				// No column under the mouse, no tooltip.
				if (c < 0) return null;
				String t = CHTabela.plain_text(String.valueOf(getColumnModel().getColumn(c).getHeaderValue()));
				return t.length() == 0 ? null : t;
			}
		};
	}

	public String getToolTipText(MouseEvent e)
	{
		Point p = e.getPoint();
		int r = rowAtPoint(p);
		int c = columnAtPoint(p);
		// Outside the rows (the area below them, as the table fills the viewport) the keys help
		// shows; null when the table has none.
		if (r < 0 || c < 0) return keys_help;
		Object v = getValueAt(r, c);
		// A value that is not a String counts as empty and shows the column title.
		String s = v instanceof String ? ((String) v).trim() : "";
		// A cell holding only tags also shows the column title.
		if (s.length() == 0 || CHTabela.plain_text(s).length() == 0) {
			TableColumnModel cm = getColumnModel();
			s = CHTabela.plain_text(String.valueOf(cm.getColumn(c).getHeaderValue()));
			return s.length() == 0 ? null : s;
		}
		return s;
	}

	public void tableChanged(TableModelEvent e)
	{
		super.tableChanged(e);
		// Only changes that can alter the row count (insert, delete, whole table, structure)
		// refit; a single cell update does not. The fit runs after the current event is handled.
		if (panel != null && (e == null || e.getType() != TableModelEvent.UPDATE || e.getLastRow() == Integer.MAX_VALUE
				|| e.getFirstRow() == TableModelEvent.HEADER_ROW))
			SwingUtilities.invokeLater(new Runnable() {
				public void run()
				{
					fit_panel();
				}
			});
	}

	/**
	 * Grows (or shrinks back) the scroll pane and the panel by what the rows need beyond the
	 * scroll pane's first height; the main window sizes the page to hold its panels.
	 */
	void fit_panel()
	{
		if (panel == null) return;
		JScrollPane sp = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
		// Not laid out yet (height 0), or not inside panel: nothing to fit.
		if (sp == null || sp.getHeight() <= 0 || !SwingUtilities.isDescendingFrom(sp, panel)) return;
		// The first fit records the heights the page gave; later fits measure from them, so
		// shrinking never goes below them.
		if (base_h == null) base_h = new int[] {sp.getHeight(), panel.getHeight()};
		int rows = 0;
		for (int r = 0; r < getRowCount(); r++) rows += getRowHeight(r);
		// E.g. header 40, five rows of 20 and margin 20 need 160: with a first height of 120 the
		// scroll pane becomes 160 and the panel grows by 40.
		int need = (getTableHeader() == null ? 0 : getTableHeader().getPreferredSize().height) + rows + margin;
		int delta = Math.max(0, need - base_h[0]);
		// Already at that height: no relayout.
		if (sp.getHeight() == base_h[0] + delta) return;
		sp.setSize(sp.getWidth(), base_h[0] + delta);
		panel.setSize(panel.getWidth(), base_h[1] + delta);
		sp.validate();
		Container page = (Container) SwingUtilities.getAncestorOfClass(JInternalFrame.class, panel);
		Container area = page == null ? null : page.getParent();
		// The page area is revalidated so the main window sizes the page again from the panel's
		// new height.
		if (area instanceof JComponent) ((JComponent) area).revalidate();
		if (page != null) page.repaint();
	}
}
