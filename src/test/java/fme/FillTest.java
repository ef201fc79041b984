/*
 * Drives the running form as a user would. Each test runs on the event thread through
 * FormFixture.edt after CBData.clear has emptied the data of the shared frame. leave sets a
 * field's text and runs its InputVerifier as a focus change does. ctrl hands a Ctrl+key press
 * straight to a table's key listeners. items joins combo entries with "|". The tests check
 * validation on leaving, combo filtering driven by other fields, fields and tables locked by other
 * answers, totals carried across pages, and the page-set switch for several locations.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Filling in the pages as a user does: fields, lookups, table keys, totals, several locations. */
public class FillTest
{
	@BeforeClass
	public static void start()
	{
		// Only the first call builds the frame; later classes reuse it.
		FormFixture.start();
	}

	@Before
	public void clear() throws Exception
	{
		// Clearing on the event thread gives each test empty data while the frame stays shared.
		FormFixture.edt(() -> CBData.clear());
	}

	/** Types v into the widget and leaves it, as the focus change does; false when refused. */
	static boolean leave(JTextField w, String v)
	{
		w.setText(v);
		// The verifier's result is what decides whether the focus may leave. On success it also
		// stores the value and may rewrite the text, e.g. "23,5" to "23,50".
		return w.getInputVerifier().verify(w);
	}

	/** The key pressed with Ctrl on the table, as its TableKeyListener gets it. */
	static void ctrl(CBTabela t, int code)
	{
		// The listeners are called directly rather than posting the event, so the key's effect is
		// complete when ctrl returns.
		KeyEvent e = new KeyEvent(t.handler.j, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, code, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener k : t.handler.j.getKeyListeners()) k.keyPressed(e);
	}

	static String items(JComboBox c)
	{
		String s = "";
		// A blank first item followed by two councils gives "|Estremoz|Évora".
		for (int i = 0; i < c.getItemCount(); i++) s += (i > 0 ? "|" : "") + c.getItemAt(i);
		return s;
	}

	@Test
	public void yearAndPercentageFieldsCheckedOnLeaving() throws Exception
	{
		FormFixture.edt(() -> {
			JTextField ano = CBData.Titular.PAG.getJTextField_AnoCand();
			String before = CBData.Titular.getByName("anoCand").v;
			assertFalse(leave(ano, "2020"));                          // out of ano_cand_inicial..final
			// A refused value leaves the record's stored value unchanged.
			assertEquals(before, CBData.Titular.getByName("anoCand").v);
			assertTrue(leave(ano, "2014"));
			assertEquals("2014", CBData.Titular.getByName("anoCand").v);
			// the rate widget is shared by taxa (percentage) and pro_rata: taxa checks it
			JTextField taxa = CBData.RegimeIva.PAG.getJTextField_Taxa();
			assertFalse(leave(taxa, "120"));
			assertTrue(leave(taxa, "23,5"));
			assertEquals("23,50", taxa.getText());
			assertEquals("23,50", CBData.RegimeIva.getByName("taxa").v);
		});
	}

	@Test
	public void natureOtherThanWithoutProfitEmptiesTheTablesItLocks() throws Exception
	{
		FormFixture.edt(() -> {
			JComboBox n = CBData.Titular.PAG.getJComboBox_NaturezaJuridica();
			n.setSelectedIndex(4);                                        // without profit
			CBTabela s = CBData.EntSFinsLucrativos, o = CBData.Outros;
			// setValueAt takes the value, the row and then the column.
			s.handler.setValueAt("100", 0, 2);
			o.handler.setValueAt("50", 0, 3);
			assertEquals("100", s.getColValue("ano1", 0));
			assertEquals("50", o.getColValue("ano2", 0));
			// Choosing another nature empties both tables and makes their cells read-only.
			n.setSelectedIndex(1);
			assertEquals("", s.getColValue("ano1", 0));
			assertEquals("", o.getColValue("ano2", 0));
			assertFalse(s.handler.isCellEditable(0, 2));
		});
	}

	@Test
	public void groupRowOfAChecklistKeepsItsBox() throws Exception
	{
		FormFixture.edt(() -> {
			CTabela t = new CTabela();
			// Two checklist rows become boxes in panel p, with records named from the "decl"
			// prefix and column 0 (decl_9, decl_10).
			t.data_table.add(new String[] {"9", "1", "Grupo", "Texto", "G", "T", "0", ""});
			t.data_table.add(new String[] {"10", "1", "Grupo", "Texto", "G", "T", "0", ""});
			CBRegisto r = new CBRegisto();
			javax.swing.JPanel p = new javax.swing.JPanel();
			new ElegList(r, t, p, 0, "decl", 14, 610, 43, 43);
			java.util.Map<String, javax.swing.JCheckBox> box = new java.util.HashMap<>();
			// Maps each component's name to its checkbox, or to null when it is not one.
			for (java.awt.Component c : p.getComponents()) box.put(c.getName(), (javax.swing.JCheckBox) (c instanceof javax.swing.JCheckBox ? c : null));
			r.getByName("decl_10").setStringValue("1");                   // read from a file
			// Setting the record's value ticks the box, so loading a file updates the display.
			assertTrue(box.get("chkgroup_10").isSelected());
			box.get("chkgroup_9").doClick();                               // ticked by the user
			assertEquals("1", r.getByName("decl_9").v);
		});
	}

	@Test
	public void trainingEntityKeptUntilPedagogicalSupportIsNo() throws Exception
	{
		FormFixture.edt(() -> {
			Frame_A2_Dados p = CBData.Dados.PAG;
			p.getJCheckBox_ApoioPedagogicoS().doClick();
			assertTrue(leave(p.getJTextField_NomeEntidadeFormadora(), "Escola Agrícola"));
			// Switching consultancy to yes and then no keeps the training-entity name while
			// pedagogical support stays yes.
			p.getJCheckBox_Consult_Sim().doClick();
			p.getJCheckBox_Consult_Nao().doClick();
			assertEquals("Escola Agrícola", CBData.Dados.getByName("outraEntidade").v);
			assertTrue(leave(p.getJTextField_NomeEntidadeFormadora(), ""));
			p.getJCheckBox_EntidadeExterna().doClick();
			p.getJCheckBox_Consult_Sim().doClick();
			assertEquals("1", CBData.Dados.getByName("entidadeExterna").v);
			// With an external entity and consultancy yes, the name field becomes read-only.
			assertFalse(p.getJTextField_NomeEntidadeFormadora().isEditable());
			// Answering no to pedagogical support clears entidadeExterna.
			p.getJCheckBox_ApoioPedagogicoN().doClick();
			assertEquals("", CBData.Dados.getByName("entidadeExterna").v);
		});
	}

	@Test
	public void districtFiltersCouncilsAndTipologiaDesignations() throws Exception
	{
		FormFixture.edt(() -> {
			JComboBox d = CBData.Titular.PAG.getJComboBox_Distrito(), c = CBData.Titular.PAG.getJComboBox_Concelho();
			// The district limits the council combo. Choosing a council stores its code and its
			// NUT3 designation, and changing the district empties the council.
			d.setSelectedItem("Évora");
			assertEquals("|Estremoz|Évora", items(c));
			c.setSelectedItem("Estremoz");
			assertEquals("0704", CBData.Titular.getByName("concelho").v);
			assertEquals("Alentejo Central", CBData.Titular.getByName("nut3_d").v);
			d.setSelectedItem("Porto");
			assertEquals("|Porto|Vila Nova de Gaia", items(c));
			assertEquals("", CBData.Titular.getByName("concelho").v);
			// New keeps the tipologia the record set; the action's designations are its own
			CBTabela_Id id = CBData.Id;
			int k = id.getColIndex("cod_accao_d");
			// Asks the column's cell editor for the combo it would show for row 0.
			JComboBox cb = (JComboBox) id.handler.tcols[k].getCellEditor().getTableCellEditorComponent(id.handler.j, "", false, 0, k);
			assertEquals(5, cb.getItemCount());                            // tipologia 1 only
			assertEquals("Modo de produção biológico", cb.getItemAt(4));
			// Choosing by designation stores the matching action code in cod_accao.
			id.handler.setValueAt(cb.getItemAt(4), 0, k);
			assertEquals("1.04", id.getColValue("cod_accao", 0));
		});
	}

	@Test
	public void deleteKeyAsksForAFilledRowOnly() throws Exception
	{
		FormFixture.edt(() -> {
			CBTabela l = CBData.Locais;
			int n = l.dados.size();
			l.handler.setValueAt("Rua A", 0, l.getColIndex("end"));
			l.handler.j.setRowSelectionInterval(0, 0);
			// On a filled row Delete asks first. The fixture timer closes that question without a
			// yes, so the row stays.
			ctrl(l, KeyEvent.VK_DELETE);
			assertEquals("Rua A", l.getColValue("end", 0));                // the question was not answered yes
			// Insert adds a row at the end, at index n. Being empty, that row is deleted by Delete
			// without a question.
			ctrl(l, KeyEvent.VK_INSERT);
			assertEquals(n + 1, l.dados.size());
			l.handler.j.setRowSelectionInterval(n, n);
			ctrl(l, KeyEvent.VK_DELETE);
			assertEquals(n, l.dados.size());
		});
	}

	@Test
	public void costsAndTraineesReachAnexo2AndCustosHora() throws Exception
	{
		FormFixture.edt(() -> {
			CBTabela_Id id = CBData.Id;
			// Filling the start date, designation and 5 external trainees updates the totals on
			// Organizacao and CustosHora.
			id.handler.setValueAt("2013-05-01", 0, id.getColIndex("dataI"));
			id.handler.setValueAt("Modo de produção biológico", 0, id.getColIndex("cod_accao_d"));
			id.handler.setValueAt("5", 0, id.getColIndex("externos"));
			assertEquals("300", CBData.Organizacao.getColValue("totais", 0));
			assertEquals("5", CBData.CustosHora.getColValue("totformandos", 0));
			assertEquals("300", CBData.CustosHora.getColValue("volTotal", 0));
			CBTabela a = CBData.Custos_A;
			a.handler.setValueAt("1234,5", 0, a.getColIndex("a15_ano1"));   // as the cell editor does
			a.handler.setValueAt("200", 0, a.getColIndex("a16_ano2"));
			CBTabela x = CBData.Anexo2;
			// Anexo2 row 1 takes the year-1 cost padded to "1234,50", and row 2 takes the year-2
			// cost.
			assertEquals("1234,50", x.getColValue("ano1", 1));
			assertEquals("200", x.getColValue("ano2", 2));
			x.handler.setValueAt("10", 4, x.getColIndex("ano1"));             // A1.8, typed on Anexo2
			// Row 0 (A) adds the typed 10 to give 1234,50 + 10 = 1244,50, and row 42 carries the
			// same sum.
			assertEquals("1244,50", x.getColValue("ano1", 0));                // A
			assertEquals("1244,50", x.getColValue("ano1", 42));               // total to finance
			// The CustosHora total spans both years: 1244,50 + 200 = 1444,50.
			assertEquals("1444,50", CBData.CustosHora.getColValue("total", 0));
		});
	}

	@Test
	public void severalLocationsMountTheSecondConfig() throws Exception
	{
		FormFixture.edt(() -> {
			CBData.Id.handler.setValueAt("2013-05-01", 0, CBData.Id.getColIndex("dataI"));
			fmeMain.frame.select_page(fmeFrame.Paginas.getIndex("B3_Organizacao"));
			CBTabela o = CBData.Organizacao;
			// Ticking locais replaces the first page's SELECTED with the several-locations variant
			// and moves the current page index to 8.
			o.handler.setValueAt(Boolean.TRUE, 0, o.getColIndex("locais"));
			assertTrue(((String) fmeFrame.Load.elementAt(0).params.get("SELECTED")).endsWith("Vários locais de formação"));
			assertEquals(8, fmeFrame.current);
			o.handler.setValueAt(Boolean.FALSE, 0, o.getColIndex("locais"));
			assertTrue(((String) fmeFrame.Load.elementAt(0).params.get("SELECTED")).endsWith("Um único local de formação por acção"));
			o.handler.setValueAt(Boolean.TRUE, 0, o.getColIndex("locais"));
			// Clearing the changed state before New lets it reset the data. New brings back the
			// single-location page set and page 0.
			CBData.resetDirty();
			FormFixture.frame.jMenuFile_New_actionPerformed(null);
			assertTrue(((String) fmeFrame.Load.elementAt(0).params.get("SELECTED")).endsWith("Um único local de formação por acção"));
			assertEquals(0, fmeFrame.current);
		});
	}
}
