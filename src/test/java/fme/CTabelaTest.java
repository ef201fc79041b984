/*
 * Exercises the named lookup tables of CTabela. These cover code-to-designation lookups, column
 * lookups whose results key other tables, and combo boxes filled with a leading blank item. The
 * filtered view CTabelaF1 is tested too, along with the layout of fixed-row tables: an editable
 * flag and optional SUM formulas that refer to other rows by 1-based number.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JComboBox;

import org.junit.Test;

public class CTabelaTest
{
	@Test
	public void lookups()
	{
		CTabela c = new CTabela("Concelhos");
		assertEquals("Coimbra", c.getDesign("0603"));
		// An unknown code gives "" rather than null.
		assertEquals("", c.getDesign("9999"));
		// lookup finds the row whose column 0 holds "0603" and returns its column 4. That result
		// is a key into NUT2, and column 5 is a key into Drap.
		String nut2 = c.lookup(0, "0603", 4);
		assertEquals("102", nut2);
		assertEquals("DRAP Centro", new CTabela("Drap").getDesign(c.lookup(0, "0603", 5)));
		assertEquals("Centro", new CTabela("NUT2").getDesign(nut2));
		// A column index past the row's end gives "".
		assertEquals("", c.lookup(0, "0603", 99));
		// Combo positions are table indexes plus one because of the blank first item. Position 0
		// maps back to "", and an unknown code gives -1.
		assertEquals(c.getIndexFromCode("0603") + 1, indexOfItem(c, "Coimbra"));
		assertEquals("0603", c.getCodeFromIndex(indexOfItem(c, "Coimbra")));
		assertEquals("", c.getCodeFromIndex(0));
		assertEquals(-1, c.getIndexFromCode("9999"));
	}

	/**
	 * Fills a fresh JComboBox, checks it holds one blank item plus one item per row, and returns
	 * the item's position or -1.
	 */
	private static int indexOfItem(CTabela t, String item)
	{
		JComboBox jc = new JComboBox();
		t._populateComboBox(jc);
		assertEquals("", jc.getItemAt(0));
		assertEquals(t.data_table.size() + 1, jc.getItemCount());
		for (int i = 0; i < jc.getItemCount(); i++) if (item.equals(jc.getItemAt(i))) return i;
		return -1;
	}

	@Test
	public void filteredView()
	{
		CTabela base = new CTabela("Concelhos");
		CTabelaF1 f = new CTabelaF1(base);
		// Without a filter the view holds every row of its base table.
		assertEquals(base.data_table.size(), f.data_table.size());
		// Filtering column 2 on "06" leaves exactly two rows here, both with codes starting "06";
		// clear_combo empties the view and clear_filter restores all rows.
		f.set_filter(2, "06");
		assertEquals(2, f.data_table.size());
		for (String[] r : f.data_table) assertTrue(r[0].startsWith("06"));
		assertEquals("0603", f.getCodeFromIndex(indexOfItem(f, "Coimbra")));
		f.clear_combo();
		assertEquals(0, f.data_table.size());
		f.clear_filter();
		assertEquals(base.data_table.size(), f.data_table.size());

		// acção -> designação: filtro pela tipologia, com a designação actual seleccionada
		CTabelaF1 d = new CTabelaF1(new CTabela("Designacao"));
		assertTrue(d.name.startsWith("Designacao"));
		d.set_filter(2, "1");
		SteppedComboBox sc = new SteppedComboBox();
		String cur = "Modo de produção biológico";
		// Filtered to tipologia "1", the combo holds 5 items and the current designation is
		// selected.
		d._populateComboBox(sc, cur);
		assertEquals(5, sc.getItemCount());
		assertEquals(cur, sc.getSelectedItem());
		assertEquals("04", d.lookup(1, cur, 0));
		d.clear_combo();
		// Even with the view emptied, the current value is added after the blank item (2 items),
		// so it stays shown and selected.
		d._populateComboBox(sc, cur);
		assertEquals(2, sc.getItemCount());
		assertEquals(cur, sc.getSelectedItem());
	}

	@Test
	public void rowsOfTheFormShowTheirNumber()
	{
		// An unnamed table filled by hand shows column 0 as item text. Value "2" selects position
		// 2, after the blank and "1".
		CTabela t = new CTabela();
		t.data_table.add(new String[] { "1", "", "2013-01-10" });
		t.data_table.add(new String[] { "2", "", "2013-02-10" });
		SteppedComboBox sc = new SteppedComboBox();
		t._populateComboBox(sc, "2");
		assertEquals("1", sc.getItemAt(1));
		assertEquals(2, sc.getSelectedIndex());
		assertEquals("1", new CTabela("Locais").getDesign("1"));
	}

	@Test
	public void fixedRowTablesAndFormulas()
	{
		// These tables use column 3 for the S/N editable flag and column 4 for the formula.
		// Encargos has one more leading column, so it uses 4 and 5.
		String[] q = { "EntCFinsLucrativos", "EntSFinsLucrativos", "Outros", "DadosEmprego", "DadosQualificacao",
			"DadosAcademicos", "DadosPessoalFormacao", "NumPessoasAccoes", "ApoiosRecebidos", "OutrosDados",
			"CustosElegiveis", "Distribuicao", "DistribuicaoActivos" };
		for (String n : q) checkRows(new CTabela(n), 3, 4);
		CTabela e = new CTabela("Encargos");
		assertEquals(51, e.data_table.size());
		checkRows(e, 4, 5);
		// linhas que as tabelas de custos preenchem: não editáveis e sem fórmula
		int[] filled = { 1, 2, 3, 7, 8, 9, 10, 14, 15, 16, 17, 20, 21, 22, 23, 26, 27, 28, 29, 32, 33, 34, 35, 36, 37 };
		for (int i : filled) {
			assertEquals("N", e.data_table.elementAt(i)[4]);
			assertEquals("", e.data_table.elementAt(i)[5]);
		}
		// Rows 48 and 49 are typed by the user.
		assertEquals("S", e.data_table.elementAt(48)[4]);
		assertEquals("S", e.data_table.elementAt(49)[4]);
	}

	/**
	 * Each row must have exactly fCol+1 columns and an integer in column 1. Its edit flag must be
	 * S or N, and its formula must be empty or "SUM:" followed by comma-separated row numbers.
	 */
	private static void checkRows(CTabela t, int edCol, int fCol)
	{
		assertTrue(t.name, t.data_table.size() > 0);
		for (String[] r : t.data_table) {
			assertTrue(t.name, r.length == fCol + 1);
			Integer.parseInt(r[1]);
			assertTrue(t.name, r[edCol].equals("S") || r[edCol].equals("N"));
			if (r[fCol].length() == 0) continue;
			assertTrue(t.name + " " + r[fCol], r[fCol].matches("SUM:\\d+(,\\d+)*"));
			// substring(4) skips "SUM:". In "SUM:2,3", k=2 and k=3 name elementAt(1) and
			// elementAt(2), which must exist and not be the row itself.
			for (String n : r[fCol].substring(4).split(",")) {
				int k = Integer.parseInt(n);
				assertTrue(t.name + " " + r[fCol], k >= 1 && k <= t.data_table.size() && t.data_table.elementAt(k - 1) != r);
			}
		}
	}
}
