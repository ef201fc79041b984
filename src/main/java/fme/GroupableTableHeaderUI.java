package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

/**
 * Table header of grouped titles. setH(n, table) splits the header's height (the JTable_Tip's
 * header height) into n units; add_col(col, y, ncols, h, text) puts a title over the ncols visible
 * columns starting at visible column col, from unit y down h units. A visible column no title
 * covers shows its own title the whole height.
 */
class GroupableTableHeaderUI extends BasicTableHeaderUI
{
	/**
	 * One title: first visible column, first unit, number of columns spanned and number of units
	 * high.
	 */
	private static class Cell
	{
		int col, y, ncols, h;
		String text;
	}

	private final Vector<Cell> cells = new Vector<Cell>();
	private int units = 1;
	private JTable table = null;
	private final JLabel label = new JLabel();

	/** The header is units units high (16 pixels a unit when the table does not give its height). */
	void setH(int units, JTable table)
	{
		// At least one unit, so unit_y never divides by zero.
		this.units = Math.max(1, units);
		this.table = table;
	}

	void add_col(int col, int y, int ncols, int h, String text)
	{
		Cell c = new Cell();
		c.col = col;
		c.y = y;
		c.ncols = ncols;
		c.h = h;
		c.text = text;
		cells.add(c);
	}

	private int height()
	{
		// A JTable_Tip with a positive headerHeight sets the height; otherwise it is 16 pixels a
		// unit.
		if (table instanceof JTable_Tip && ((JTable_Tip) table).headerHeight > 0) return ((JTable_Tip) table).headerHeight;
		return 16 * units;
	}

	private int unit_y(int u)
	{
		// Unit u's top edge in pixels, rounded so the units share the height; e.g. 3 units of a
		// 50-pixel header start at 0, 17 and 33 and end at 50.
		return (int) Math.round((double) u * height() / units);
	}

	public Dimension getPreferredSize(JComponent c)
	{
		TableColumnModel cm = header.getColumnModel();
		return new Dimension(cm.getTotalColumnWidth(), height());
	}

	public Dimension getMinimumSize(JComponent c)
	{
		return getPreferredSize(c);
	}

	public Dimension getMaximumSize(JComponent c)
	{
		return getPreferredSize(c);
	}

	static String html(String text)
	{
		String t = text == null ? "" : text.trim();
		// An <html> wrapper already on the text (6 and 7 characters long) is removed so that it is
		// not nested inside the centred one.
		if (t.toLowerCase().startsWith("<html>")) t = t.substring(6);
		if (t.toLowerCase().endsWith("</html>")) t = t.substring(0, t.length() - 7);
		return "<html><center>" + t + "</center></html>";
	}

	private void paint_cell(Graphics g, Rectangle r, String text)
	{
		label.setText(html(text));
		label.setFont(header.getFont());
		label.setForeground(header.getForeground());
		label.setBackground(header.getBackground());
		// Opaque, so the header background fills the whole cell.
		label.setOpaque(true);
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setVerticalAlignment(SwingConstants.CENTER);
		label.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		rendererPane.paintComponent(g, label, header, r.x, r.y, r.width, r.height, true);
	}

	public void paint(Graphics g, JComponent c)
	{
		TableColumnModel cm = header.getColumnModel();
		int n = cm.getColumnCount();
		if (n == 0) return;
		// x[i] is the left edge of column i and x[n] the total width.
		int[] x = new int[n + 1];
		for (int i = 0; i < n; i++) x[i + 1] = x[i] + cm.getColumn(i).getWidth();
		int total = unit_y(units);
		Rectangle clip = g.getClipBounds();
		boolean[] covered = new boolean[n];
		for (int k = 0; k < cells.size(); k++) {
			Cell cl = cells.elementAt(k);
			// Titles starting outside the columns or spanning none are skipped; those running past
			// the last column are cut at it.
			if (cl.col < 0 || cl.col >= n || cl.ncols <= 0) continue;
			int last = Math.min(n, cl.col + cl.ncols);
			for (int i = cl.col; i < last; i++) covered[i] = true;
			int y0 = unit_y(cl.y);
			// A title reaching the last unit runs to the header's bottom, even when the header is
			// taller than the units, so no strip is left unpainted.
			int y1 = cl.y + cl.h >= units ? Math.max(total, header.getHeight()) : unit_y(cl.y + cl.h);
			Rectangle r = new Rectangle(x[cl.col], y0, x[last] - x[cl.col], y1 - y0);
			// Only cells that meet the clip are painted.
			if (clip == null || clip.intersects(r)) paint_cell(g, r, cl.text);
		}
		for (int i = 0; i < n; i++) {
			if (covered[i]) continue;
			// A column no title covers shows its own title over the whole height.
			Rectangle r = new Rectangle(x[i], 0, x[i + 1] - x[i], Math.max(total, header.getHeight()));
			Object v = cm.getColumn(i).getHeaderValue();
			if (clip == null || clip.intersects(r)) paint_cell(g, r, v == null ? "" : v.toString());
		}
	}
}
