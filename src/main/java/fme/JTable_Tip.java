package fme;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JLayeredPane;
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
 * rows are added the table's scroll pane, the panel and the page grow (never below the size the
 * page gave them) so that every row shows and prints; margin is the room the scroll pane needs
 * besides the header and the rows (its borders and horizontal scroll bar).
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

	/** Heights the page gave the scroll pane, the panel and the panel's parents up to the page. */
	private int[] base_h = null;
	private Container[] grown = null;

	JTable_Tip(int headerHeight)
	{
		super();
		this.headerHeight = headerHeight;
		setAutoCreateColumnsFromModel(false);
		getTableHeader().setReorderingAllowed(false);
		putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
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
				if (headerHeight > 0) d.height = headerHeight;
				return d;
			}

			public String getToolTipText(MouseEvent e)
			{
				int c = columnAtPoint(e.getPoint());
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
		if (r < 0 || c < 0) return keys_help;
		Object v = getValueAt(r, c);
		String s = v instanceof String ? ((String) v).trim() : "";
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
	 * Grows (or shrinks back) the scroll pane, the panel and the containers up to the page by what
	 * the rows need beyond the scroll pane's first height.
	 */
	void fit_panel()
	{
		if (panel == null) return;
		JScrollPane sp = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
		if (sp == null || sp.getHeight() <= 0 || !SwingUtilities.isDescendingFrom(sp, panel)) return;
		if (base_h == null) {
			java.util.Vector<Container> v = new java.util.Vector<Container>();
			v.add(sp);
			// the panel and the null-layout containers holding it, up to the page's content pane
			for (Container p = panel; p != null && !(p instanceof JLayeredPane); p = p.getParent()) {
				if (p != panel && p.getLayout() != null) break;
				v.add(p);
			}
			Container page = (Container) SwingUtilities.getAncestorOfClass(JInternalFrame.class, panel);
			if (page != null) v.add(page);
			grown = v.toArray(new Container[v.size()]);
			base_h = new int[grown.length];
			for (int i = 0; i < grown.length; i++) base_h[i] = grown[i].getHeight();
		}
		int rows = 0;
		for (int r = 0; r < getRowCount(); r++) rows += getRowHeight(r);
		int need = (getTableHeader() == null ? 0 : getTableHeader().getPreferredSize().height) + rows + margin;
		int delta = Math.max(0, need - base_h[0]);
		for (int i = 0; i < grown.length; i++) {
			Container p = grown[i];
			int h = base_h[i] + delta;
			if (p.getHeight() == h) continue;
			p.setSize(p.getWidth(), h);
			if (p.isPreferredSizeSet() || p instanceof JInternalFrame) p.setPreferredSize(new Dimension(p.getWidth(), h));
		}
		for (int i = grown.length - 1; i >= 0; i--) grown[i].validate();
		Container top = grown[grown.length - 1].getParent();
		if (top != null) {
			top.validate();
			top.repaint();
		}
	}
}
