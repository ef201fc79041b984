/*
 * Works the form's table models directly on the event thread. Keys go through each table's own
 * TableKeyListener, edits through handler.setValueAt, and checks through getColValue. Cases cover
 * action numbering on copy, add and delete, renumbering of locations, autocalc rows, XML save and
 * reparse, check and combo columns, and required cells. They also cover sync of the action tables
 * against CBData.Id and the distribution fill. The tables are static in CBData and shared by all
 * tests, so most tests clear what they use first, and those that build extra state restore it in
 * finally.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayInputStream;
import java.util.Arrays;

import javax.swing.SwingUtilities;
import javax.xml.parsers.SAXParserFactory;

import org.junit.BeforeClass;
import org.junit.Test;

/** The tables as the program builds them: rows, numbering, autocalc rows, XML, required cells. */
public class TablesTest
{
	static void edt(FormFixture.Body b) throws Exception
	{
		FormFixture.edt(b);
	}

	@BeforeClass
	public static void build() throws Exception
	{
		FormFixture.start();
	}

	static void key(CBTabela t, int code, int mods)
	{
		// A KEY_PRESSED event with time 0 and no character, handed straight to the first
		// TableKeyListener whose tab is t, so focus and the event queue play no part. If no
		// listener matches, nothing happens.
		KeyEvent e = new KeyEvent(t.handler.j, KeyEvent.KEY_PRESSED, 0, mods, code, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener k : t.handler.j.getKeyListeners())
			if (k instanceof TableKeyListener && ((TableKeyListener) k).tab == t) { k.keyPressed(e); return; }
	}

	static String col(CBTabela t, String c)
	{
		String[] v = new String[t.dados.size()];
		// One value per row, comma-joined, with empty cells as empty fields: rows numbered 1 and 2
		// plus an undated row give "1,2,".
		for (int i = 0; i < v.length; i++) v[i] = t.getColValue(c, i);
		return String.join(",", v);
	}

	@Test
	public void rowsAddedCopiedDeletedKeepNumbering() throws Exception
	{
		edt(() -> {
			CBTabela_Id id = CBData.Id;
			id.clear();
			CBData.Organizacao.clear();
			id.handler.setValueAt("2013-05-01", 0, id.getColIndex("dataI"));
			assertEquals("1", col(id, "nAccao"));
			id.handler.j.setRowSelectionInterval(0, 0);
			// The copy of row 0 is appended and numbered 2.
			key(id, KeyEvent.VK_D, KeyEvent.CTRL_DOWN_MASK);                // copy
			assertEquals("1,2", col(id, "nAccao"));
			key(id, KeyEvent.VK_N, KeyEvent.CTRL_DOWN_MASK);                // add at the end
			assertEquals("1,2,", col(id, "nAccao"));
			id.handler.setValueAt("2013-07-01", 2, id.getColIndex("dataI"));
			assertEquals("1,2,3", col(id, "nAccao"));
			CBData.Organizacao.setColValue("horLabHor", 0, "30");             // action 1's organisation
			id.handler.j.setRowSelectionInterval(0, 0);
			key(id, KeyEvent.VK_INSERT, 0);                                   // a new action, at the end
			assertEquals("1,2,3,", col(id, "nAccao"));
			id.handler.setValueAt("2013-06-01", 3, id.getColIndex("dataI"));
			assertEquals("1,2,3,4", col(id, "nAccao"));
			assertEquals("2013-05-01", id.getColValue("dataI", 0));
			assertEquals("30", CBData.Organizacao.getColValue("horLabHor", 0)); // still with action 1
			assertEquals("1,2,3,4", col(CBData.Organizacao, "nAccao"));
			id.handler.j.setRowSelectionInterval(1, 1);
			assertTrue(id.on_del_row());                                      // the key asks first
			// Deleting action 2 renumbers the later actions down, the dates keep their order and
			// Organizacao loses the matching row.
			assertEquals("1,2,3", col(id, "nAccao"));
			assertEquals("2013-05-01,2013-07-01,2013-06-01", col(id, "dataI"));
			assertEquals(3, CBData.Organizacao.dados.size());
			// fixed-row tables keep their rows
			int n = CBData.DadosQuali.dados.size();
			CBData.DadosQuali.handler.j.setRowSelectionInterval(0, 0);
			key(CBData.DadosQuali, KeyEvent.VK_N, KeyEvent.CTRL_DOWN_MASK);
			assertEquals(n, CBData.DadosQuali.dados.size());
		});
	}

	@Test
	public void localsRenumberedAfterCopyAndDelete() throws Exception
	{
		edt(() -> {
			CBTabela l = CBData.Locais;
			l.clear();
			l.handler.setValueAt("Rua A", 0, l.getColIndex("end"));
			l.handler.setValueAt("Rua B", 1, l.getColIndex("end"));
			l.handler.j.setRowSelectionInterval(0, 0);
			key(l, KeyEvent.VK_D, KeyEvent.CTRL_DOWN_MASK);
			// Locais starts with ten rows and numbers only those with an address. The copy of row
			// 0 is appended as an eleventh row numbered 3. Deleting row 0 then leaves Rua B as 1
			// and the copy as 2, in ten rows.
			assertEquals("1,2,,,,,,,,,3", col(l, "nLocal"));
			l.handler.j.setRowSelectionInterval(0, 0);
			assertTrue(l.on_del_row());
			assertEquals("1,,,,,,,,,2", col(l, "nLocal"));
		});
	}

	@Test
	public void actionComboOfAnexo1_2OpensOnItsCell() throws Exception
	{
		edt(() -> {
			CBData.clear();
			CBTabela_Id id = CBData.Id;
			id.handler.setValueAt("2013-05-01", 0, id.getColIndex("dataI"));
			key(id, KeyEvent.VK_N, KeyEvent.CTRL_DOWN_MASK);
			id.handler.setValueAt("2013-06-01", 1, id.getColIndex("dataI"));
			CBTabela a = CBData.Anexo1_2;
			a.handler.setValueAt("1", 1, a.getColIndex("accao"));
			javax.swing.JTable j = a.handler.j;
			// With two actions the combo offers an empty entry, 1 and 2. The model column index is
			// converted because editCellAt takes view coordinates.
			assertTrue(j.editCellAt(1, j.convertColumnIndexToView(a.getColIndex("accao"))));
			javax.swing.JComboBox cb = (javax.swing.JComboBox) j.getEditorComponent();
			assertEquals("1", cb.getSelectedItem());
			assertEquals(3, cb.getItemCount());                               // "", 1, 2
			j.getCellEditor().stopCellEditing();
			assertEquals("1", a.getColValue("accao", 1));
		});
	}

	@Test
	public void autocalcRowComputesFromItsFormula() throws Exception
	{
		edt(() -> {
			CBTabela t = CBData.DadosQuali;                 // row 8: SUM:1,2,3,4,5,6,7
			CHTabQuadro q = (CHTabQuadro) t.handler;
			t.clear();
			assertEquals("SUM:1,2,3,4,5,6,7", q.row_autocalc[7]);
			assertFalse(q.isCellEditable(7, 2));
			// Worked sums: column 2 gets 3 in row 0 and "1.200" in row 2, read as 1200, giving
			// 1203 in row 7. Column 3 gets 4, and total adds both columns: 1207.
			q.setValueAt("3", 0, 2);
			q.setValueAt("1.200", 2, 2);
			q.setValueAt("4", 1, 3);
			assertEquals("1203", t.getColValue("HAno", 7));
			assertEquals("4", t.getColValue("MAno", 7));
			assertEquals("1207", t.getColValue("total", 7));
			t.clear();
			assertEquals("", t.getColValue("HAno", 7));
			assertEquals("<html>Dirigentes</html>", t.getColValue("Quadros", 0));
		});
	}

	@Test
	public void qualificationTotalsKeepTheOtherColumnAndNoStaffRowExcludes() throws Exception
	{
		edt(() -> {
			for (CBTabela t : new CBTabela[] {CBData.DadosQuali, CBData.dadosAcad}) {
				t.clear();
				t.handler.setValueAt("3", 0, 2);
				t.handler.setValueAt("4", 0, 3);
				t.handler.setValueAt("", 0, 2);                               // H cleared, M kept
				assertEquals("4", t.getColValue("total", 0));
			}
			CBTabela q = CBData.DadosQuali;                 // row 7 "Outros", row 9 "Sem pessoal"
			q.clear();
			q.handler.setValueAt("2", 0, 2);
			assertTrue(q.handler.isCellEditable(6, 2));
			// A value in row 0 makes index 8 read-only while index 6 stays editable. Emptying row
			// 0 unlocks index 8 again.
			assertFalse(q.handler.isCellEditable(8, 2));
			q.handler.setValueAt("", 0, 2);
			assertTrue(q.handler.isCellEditable(8, 2));
		});
	}

	@Test
	public void fixedTablesOfLookupRowsGetTheirRowsAndKeepEachYear() throws Exception
	{
		edt(() -> {
			CBTabela c = CBData.CustosElegiveis;
			assertEquals(CTabelas.CustosElegiveis.data_table.size(), c.dados.size());
			assertEquals("A", c.getColValue("codigo", 0));
			CBTabela o = new CBTabela_OutrosDados();
			assertEquals("D1,D2,D3", col(o, "codigo"));
			o.handler.setValueAt("5", 0, 3);
			o.handler.setValueAt("7", 0, 4);
			// Cells are read by each column's col_tag, so the value typed at index 4 is found
			// under its year tag.
			assertEquals("5", o.getColValue(o.cols[3].col_tag, 0));
			assertEquals("7", o.getColValue(o.cols[4].col_tag, 0));    // the earliest year, by its tag
		});
	}

	@Test
	public void tableWrittenAndReadBackGivesSameCells() throws Exception
	{
		edt(() -> {
			CBTabela l = CBData.Locais, q = CBData.DadosQuali;
			l.clear();
			q.clear();
			l.handler.setValueAt("Rua da Conceição, 3 <&> \"ç\"", 1, 1);
			l.handler.setValueAt("Évora", 1, 2);
			l.handler.setValueAt("São Brás", 3, 2);
			q.handler.setValueAt("5", 0, 2);
			q.handler.setValueAt("2", 3, 3);
			String[][] before = {cells(l), cells(q)};
			// The saved text gets an ISO-8859-1 declaration and is parsed from bytes in that same
			// charset, so the accented letters and escaped characters come back unchanged.
			String xml = "<?xml version='1.0' encoding='ISO-8859-1'?>\n" + CBData.xml_parser.xmlSave("//" + "Medida421");
			l.clear();
			q.clear();
			assertEquals("", l.getColValue("end", 1));
			CBData.before_open();
			SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("ISO-8859-1")), new CParse());
			CBData.after_open();
			assertArrayEquals(before[0], cells(l));
			assertArrayEquals(before[1], cells(q));
			// Only rows 1 and 3 hold data, and after reading they are numbered 1 and 2.
			assertEquals(",1,,2,,,,,,", col(l, "nLocal"));
		});
	}

	static String[] cells(CBTabela t)
	{
		String[] s = new String[t.dados.size()];
		for (int i = 0; i < s.length; i++) s[i] = Arrays.toString(t.dados.elementAt(i));
		return s;
	}

	@Test
	public void checkAndComboColumns() throws Exception
	{
		edt(() -> {
			CBTabela c = CBData.Coordenadores;
			c.clear();
			c.handler.setValueAt(Boolean.TRUE, 0, c.getColIndex("caf"));
			assertEquals("1", c.getColValue("caf", 0));
			assertEquals(Boolean.TRUE, c.handler.getValueAt(0, c.getColIndex("caf")));
			// The TRUE written into the check column is stored as "1", read back by the handler as
			// TRUE, and the derived s_nCaf column shows "Sim".
			assertEquals("Sim", c.getColValue("s_nCaf", 0));
			int h = c.getColIndex("habilitacoes_d");
			javax.swing.JComboBox cb = (javax.swing.JComboBox) c.handler.tcols[h].getCellEditor()
					.getTableCellEditorComponent(c.handler.j, "", false, 0, h);
			assertEquals("", cb.getItemAt(0));
			assertEquals("Licenciatura", cb.getItemAt(4));
			c.handler.setValueAt("Licenciatura", 0, h);
			// The combo comes from the column's own cell editor. Choosing its item at index 4
			// stores that index, "4", under habilitacoes.
			assertEquals("4", c.getColValue("habilitacoes", 0));
		});
	}

	@Test
	public void isIncompletAllReportsMissingRequiredCells() throws Exception
	{
		edt(() -> {
			CBTabela l = CBData.Locais;
			l.clear();
			l.handler.setValueAt("Rua A", 0, 1);
			// The pattern has one letter per column, with R marking a required cell. Row 0 has
			// only column 1 filled, so columns 2, 3 and 4 are reported, and the message gives the
			// row counted from 1.
			TabError[] e = l.isIncompletAll(0, "-RRRR--");
			int[] got = new int[e.length];
			for (int i = 0; i < e.length; i++) {
				got[i] = e[i].col;
				assertEquals('R', e[i].type);
			}
			assertArrayEquals(new int[] {2, 3, 4}, got);
			assertEquals("Linha 1: Código Postal - de preenchimento obrigatório", new CHValid_Msg(e[1]).msg);
			assertEquals(0, l.isIncompletAll(1, "-RRRR--").length);            // empty row
			assertEquals(1, l.isIncompletAll(0, "-N").length);                 // filled, must stay empty
			// a computed row of a fixed-row table is never required
			CBData.DadosQuali.clear();
			// Row 7 yields nothing, while row 0 misses both cells 2 and 3.
			assertEquals(0, CBData.DadosQuali.isIncompletAll(7, "--RR-").length);
			assertEquals(2, CBData.DadosQuali.isIncompletAll(0, "--RR-").length);
		});
	}

	/** The rows of t anew, one an action: {nAccao, value of column c, nAccao, value, ...}. */
	static void rows(CBTabela t, String c, String... av)
	{
		t.dados.removeAllElements();
		// av holds pairs of action number and value, and pair i goes to row i/2. An odd-length av
		// fails with ArrayIndexOutOfBoundsException.
		for (int i = 0; i < av.length; i += 2) {
			t.add_row();
			t.setColValue("nAccao", i / 2, av[i]);
			t.setColValue(c, i / 2, av[i + 1]);
		}
	}

	/** Both action tables after sync, each row with its value: "nAccao=value,...". */
	static String synced(String[] id, String... av) throws Exception
	{
		String[] ids = new String[id.length * 2];
		for (int i = 0; i < id.length; i++) { ids[2 * i] = id[i]; ids[2 * i + 1] = ""; }
		String s = "";
		try {
			rows(CBData.Id, "dataI", ids);
			CBTabela[] t = {CBData.Organizacao, CBData.OrganizacaoCont};
			String[] c = {"horLabHor", "fs"};
			for (int k = 0; k < t.length; k++) {
				rows(t[k], c[k], av);
				if (k == 0) CBData.Organizacao.sync(); else CBData.OrganizacaoCont.sync();
				String[] r = new String[t[k].dados.size()];
				// Each row is written as nAccao=value, and the two tables are joined by " | ",
				// e.g. "1=10,2=20 | 1=10,2=20".
				for (int i = 0; i < r.length; i++) r[i] = t[k].getColValue("nAccao", i) + "=" + t[k].getColValue(c[k], i);
				s += (k > 0 ? " | " : "") + String.join(",", r);
			}
		} finally {
			// Runs even when sync or an assertion fails, so the next test starts from empty
			// tables.
			CBData.clear();
		}
		return s;
	}

	@Test
	public void syncMovesAnActionsRowToItsPlace() throws Exception
	{
		edt(() -> assertEquals("1=10,2=20 | 1=10,2=20", synced(new String[] {"1", "2"}, "2", "20", "1", "10")));
	}

	@Test
	public void syncDropsOnlyTheDuplicatesOfAnAction() throws Exception
	{
		edt(() -> {
			// three rows of the action in place, and two of one found further down
			assertEquals("1=10,2=20 | 1=10,2=20", synced(new String[] {"1", "2"}, "1", "10", "1", "11", "1", "12", "2", "20"));
			assertEquals("1=10,2=20,3=30 | 1=10,2=20,3=30",
					synced(new String[] {"1", "2", "3"}, "2", "20", "1", "10", "1", "11", "3", "30"));
		});
	}

	@Test
	public void syncKeepsTheLastRowWhenItHoldsData() throws Exception
	{
		// Action 1 has no row, so an empty one is placed for it, and the last row, action 3 with
		// 30, stays.
		edt(() -> assertEquals("1=,2=20,3=30 | 1=,2=20,3=30", synced(new String[] {"1", "2", "3"}, "2", "20", "3", "30")));
	}

	@Test
	public void simultaneousTrainersTotalKeptWhenOtherTrainersTyped() throws Exception
	{
		edt(() -> {
			CBTabela t = CBData.OrganizacaoCont;
			t.clear();
			t.add_row();
			t.handler.setValueAt(Boolean.TRUE, 0, t.getColIndex("check"));
			t.handler.setValueAt("4", 0, t.getColIndex("fs"));
			t.handler.setValueAt("5", 0, t.getColIndex("pct"));
			// With the check set, tot is 4 + 5 = 9. Typing numIntP 2 and fsIntP 3 then gives
			// totIntP 3 and leaves tot at 9.
			assertEquals("9", t.getColValue("tot", 0));
			t.handler.setValueAt("2", 0, t.getColIndex("numIntP"));
			t.handler.setValueAt("3", 0, t.getColIndex("fsIntP"));
			assertEquals("9", t.getColValue("tot", 0));
			assertEquals("3", t.getColValue("totIntP", 0));
			t.clear();
		});
	}

	/**
	 * Actions 1 and 2 at locations 1 and 2 of the regions given, with their trainees and days, and
	 * the five region tabs and the summary tab of the distribution (the summary tab built as a
	 * region tab: createTabFinal builds no columns).
	 */
	static CBTabela_Distribuicao[] distribution(String abrangencia, String drap1, String drap2)
	{
		CBData.clear();
		CBData.PedidoApoio.getByName("abrangencia").v = abrangencia;
		CBTabela_Distribuicao[] tab = new CBTabela_Distribuicao[6];
		for (int p = 0; p < 6; p++) {
			tab[p] = new CBTabela_Distribuicao(new Frame_B5_CustosReceitas(), 2013, p == 5 ? 6 : p);
			// Each tab is added to Lista_Curricula so fillFormandos and fillVolumeFormacao reach
			// it.
			CBData.CustosReceitas.Lista_Curricula.add(tab[p]);
		}
		String[] drap = {drap1, drap2};
		for (int k = 0; k < 2; k++) {
			CBData.Locais.setColValue("nLocal", k, "" + (k + 1));
			CBData.Locais.setColValue("drap", k, drap[k]);
		}
		rows(CBData.Organizacao, "localFor", "1", "1", "2", "2");
		rows(CBData.Id, "externos", "1", "5", "2", "3");
		CBData.Id.setColValue("dias", 0, "10");
		CBData.Id.setColValue("dias", 1, "4");
		return tab;
	}

	static void endDistribution()
	{
		CBData.CustosReceitas.Lista_Curricula.removeAllElements();
		CBData.clear();
		// Runs in finally, so the extra tabs are dropped and abrangencia is reset even after a
		// failed assertion.
		CBData.PedidoApoio.getByName("abrangencia").v = "";
	}

	@Test
	public void distributionLeavesOutAnActionOfUnknownRegion() throws Exception
	{
		edt(() -> {
			try {
				CBTabela_Distribuicao[] tab = distribution("Uni-Regional", "102", "");   // location 2: no council yet
				CBData.Distribuicao.fillFormandos();
				CBData.Distribuicao.fillVolumeFormacao();
				// Only action 1's figures appear, 5 and 10; action 2's 3 and 4 are left out.
				assertEquals("5", tab[1].getColValue("ano1", 0));
				assertEquals("10", tab[1].getColValue("ano1", 1));
			} finally {
				endDistribution();
			}
		});
	}

	@Test
	public void pluriRegionalVolumeTotalGoesToTheVolumeRow() throws Exception
	{
		edt(() -> {
			try {
				CBTabela_Distribuicao[] tab = distribution("Pluri-Regional", "104", "104");
				tab[2].setColValue("totais", 0, "7");
				tab[2].setColValue("totais", 1, "40");
				CBData.Distribuicao.fillFormandos();
				CBData.Distribuicao.fillVolumeFormacao();
				// The summary tab sums both actions, 5 + 3 = 8 and 10 + 4 = 14, and takes the
				// totais 7 and 40 set on tab 2.
				assertEquals("8", tab[5].getColValue("ano1", 0));
				assertEquals("7", tab[5].getColValue("totais", 0));
				assertEquals("14", tab[5].getColValue("ano1", 1));
				assertEquals("40", tab[5].getColValue("totais", 1));
			} finally {
				endDistribution();
			}
		});
	}
}
