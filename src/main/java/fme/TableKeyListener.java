package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Keys that change the rows of a variable table (not of a fixed-row CHTabQuadro table, nor of a
 * table with no editable column):
 * <ul>
 * <li>Insert: a new empty row before the selected one (at the end when none is selected);</li>
 * <li>Ctrl+N or Ctrl+Insert: a new empty row at the end;</li>
 * <li>Ctrl+D: a copy of the selected row, at the end;</li>
 * <li>Ctrl+Delete: deletes the selected row (asking first when it holds something).</li>
 * </ul>
 * The table shows these keys as the tooltip of the area below its rows.
 */
class TableKeyListener extends KeyAdapter
{
	static final String HELP = "<html>Insert: inserir uma linha antes da linha seleccionada<br>"
			+ "Ctrl+N ou Ctrl+Insert: acrescentar uma linha no fim<br>"
			+ "Ctrl+D: copiar a linha seleccionada para o fim<br>"
			+ "Ctrl+Delete: apagar a linha seleccionada</html>";

	CBTabela tab;

	TableKeyListener(CBTabela _tab)
	{
		tab = _tab;
		// Only tables whose rows can change get the keys as their tooltip.
		if (rows_change() && tab.handler.j != null) tab.handler.j.keys_help = HELP;
	}

	/** Whether the rows of the table may be added and deleted. */
	boolean rows_change()
	{
		// Fixed-row quadros, and tables whose columns are all read-only, never add or delete rows.
		if (tab == null || tab.handler == null || tab.cols == null || tab.handler instanceof CHTabQuadro) return false;
		for (int i = 0; i < tab.cols.length; i++)
			if (tab.cols[i].editable) return true;
		return false;
	}

	public void keyPressed(KeyEvent e)
	{
		// a listener left on the JTable by an earlier binding of it, or a second one, does nothing
		if (e.isConsumed() || !rows_change() || tab.handler.j == null || tab.handler.j.getModel() != tab.handler) return;
		// Keys other than the four below return unconsumed and reach the table as usual.
		int k = e.getKeyCode();
		boolean ctrl = e.isControlDown();
		try {
			if (k == KeyEvent.VK_INSERT && !ctrl) tab.on_ins_row();
			else if ((k == KeyEvent.VK_INSERT || k == KeyEvent.VK_N) && ctrl) tab.on_add_row();
			else if (k == KeyEvent.VK_D && ctrl) tab.on_copy_row();
			else if (k == KeyEvent.VK_DELETE && ctrl) {
				int r = tab.handler.j == null ? -1 : tab.handler.j.getSelectedRow();
				// No row selected, or one beyond the data: nothing is deleted and the key is not
				// consumed.
				if (r < 0 || r >= tab.dados.size()) return;
				// An empty row is deleted without asking; answering No consumes the key and keeps
				// the row.
				if (!tab.isRowEmpty(r)
						&& JOptionPane.showConfirmDialog(tab.handler.j, "Apagar a linha " + (r + 1) + "?", "Apagar linha",
								JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
					e.consume();
					return;
				}
				tab.on_del_row();
			}
			else return;
		}
		catch (RuntimeException ex) {
			// A failing row action is printed and the key is still consumed, so the table's own
			// key bindings do not act on it too.
			ex.printStackTrace();
		}
		e.consume();
	}
}
