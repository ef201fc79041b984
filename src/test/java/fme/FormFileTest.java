package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Fields, records and tables filled as a user does, saved to a file, cleared and opened again. */
public class FormFileTest
{
	/**
	 * One frame per JVM, shared by every test class through the fixture. clear() resets the form
	 * data, which is static in CBData, before each test.
	 */
	static fmeFrame f;

	@BeforeClass
	public static void start()
	{
		f = FormFixture.start();
	}

	/** In the JVM accentsSurviveAnyDefaultCharset starts: saves to a[0] and opens it again, encrypted and plain. */
	public static void main(String[] a) throws Exception
	{
		File file = new File(a[0]);
		start();
		// An array, so the lambda on the event thread can append to it. edt waits for the lambda,
		// so r[0] is complete when it is printed.
		String[] r = {""};
		FormFixture.edt(() -> {
			CBData.Dados.getByName("nomeResp").setStringValue("José Conceição");
			fmeMain.LastFile = file;
			r[0] += "saved=" + f.jMenuFile_Save_actionPerformed(null, false, true, false);
			f.jMenuFile_New_actionPerformed(null);
			r[0] += " opened=" + (f.open(file) && CBData.Dados.getByName("nomeResp").v.equals("José Conceição"));
			// Writes the form's xml unencrypted into the temp folder and zips that folder over the
			// saved file, so the second open reads a plain form.
			CBData.xml_parser.saveInTempUncrypted("//" + CBData.xml_parser.cdata.tag, "candidatura_isolada");
			XMLParser.zip(fmeMain.TempFolder, file);
			f.jMenuFile_New_actionPerformed(null);
			r[0] += " plain=" + (f.open(file) && CBData.Dados.getByName("nomeResp").v.equals("José Conceição"));
		});
		// The leading newline lets the test find this line after any other output of the child
		// JVM.
		System.out.println("\nresult=" + r[0]);
		// exit ends the JVM even though the Swing threads and the fixture's timer are still
		// running.
		System.exit(0);
	}

	@Test
	public void accentsSurviveAnyDefaultCharset() throws Exception
	{
		File file = File.createTempFile("cand", ".zip");
		file.deleteOnExit();
		// A child JVM with this classpath runs main with file.encoding set, so the accented name
		// must survive that default charset rather than this JVM's.
		String out = StandIn.run(java.nio.file.Paths.get("."), java.util.Arrays.asList(StandIn.java(), "-Dfile.encoding=UTF-8",
				"-cp", System.getProperty("java.class.path"), "fme.FormFileTest", file.getPath()));
		// The offset 8 is the length of "\nresult="; lastIndexOf takes the last such line printed.
		assertEquals("saved=true opened=true plain=true", out.substring(out.lastIndexOf("\nresult=") + 8).trim());
	}

	@Before
	public void clear() throws Exception
	{
		// Tests share the frame and CBData's static state, so each starts from an empty form.
		FormFixture.edt(() -> CBData.clear());
	}

	/** Types v into a record's text field and leaves it, as the focus change does. */
	static boolean type(CBRegisto r, String tag, String v) throws Exception
	{
		final boolean[] ok = {false};
		FormFixture.edt(() -> {
			CHCampo_Text c = (CHCampo_Text) r.getByName(tag);
			// setText alone does not store the value. The verifier, run as on focus loss, accepts
			// it into the field's v or refuses it and leaves v empty.
			c.jcomp.setText(v);
			ok[0] = CFLib.CHInputVerifier.verify(c.jcomp);
		});
		return ok[0];
	}

	@Test
	public void fieldRefusesWhatItsValidatorRejects() throws Exception
	{
		// These two numbers differ only in the last digit; the validator refuses the first and
		// accepts the second.
		assertFalse(type(CBData.Titular, "nipc", "123456788"));
		assertEquals("", CBData.Titular.getByName("nipc").v);
		assertTrue(type(CBData.Titular, "nipc", "123456789"));
		assertEquals("123456789", CBData.Titular.getByName("nipc").v);
		// An accepted value marks the form dirty.
		assertTrue(CBData.dirty);
		assertFalse(type(CBData.Titular, "email", "sem-arroba"));
		assertTrue(type(CBData.Titular, "codPostal", "1000-001"));
	}

	@Test
	public void savedFormOpensWithTheSameValues() throws Exception
	{
		File file = File.createTempFile("cand", ".zip");
		file.deleteOnExit();
		type(CBData.Titular, "nipc", "123456789");
		// The ampersand, angle brackets and accents must survive the xml written by save and read
		// back by open.
		type(CBData.Titular, "denominacãoSocial", "Associação Agrícola & Filhos <Lda>");
		FormFixture.edt(() -> {
			CBData.Titular.getByName("distrito").setStringValue("03");
			CBData.Titular.getByName("concelho").setStringValue("0308");
			((CHCampo_Opt) CBData.Titular.getByName("aut_dados")).boxes.elementAt(0).doClick();
			CBData.Dados.getByName("nomeResp").setStringValue("José Conceição");
			CBData.Locais.handler.setValueAt("Rua do Coração, 1", 0, CBData.Locais.getColIndex("end"));
			CBData.Locais.handler.setValueAt("Évora", 0, CBData.Locais.getColIndex("localidade"));
			fmeMain.LastFile = file;
			assertTrue(f.jMenuFile_Save_actionPerformed(null, false, true, false));
		});
		// A successful save clears dirty.
		assertFalse(CBData.dirty);

		// New empties fields and tables and forgets LastFile, so the values below can only come
		// back from the file.
		FormFixture.edt(() -> f.jMenuFile_New_actionPerformed(null));
		assertEquals("", CBData.Titular.getByName("denominacãoSocial").v);
		assertEquals("", CBData.Locais.getColValue("end", 0));
		assertNull(fmeMain.LastFile);

		FormFixture.edt(() -> assertTrue(f.open(file)));
		assertEquals("123456789", CBData.Titular.getByName("nipc").v);
		assertEquals("Associação Agrícola & Filhos <Lda>", CBData.Titular.getByName("denominacãoSocial").v);
		// The visible text component is checked too, not only the stored v.
		assertEquals("Associação Agrícola & Filhos <Lda>", ((CHCampo_Text) CBData.Titular.getByName("denominacãoSocial")).jcomp.getText());
		assertEquals("03", CBData.Titular.getByName("distrito").v);
		assertEquals("0308", CBData.Titular.getByName("concelho").v);
		assertEquals("1", CBData.Titular.getByName("aut_dados").v);
		assertEquals("José Conceição", CBData.Dados.getByName("nomeResp").v);
		assertEquals("Rua do Coração, 1", CBData.Locais.getColValue("end", 0));
		assertEquals("Évora", CBData.Locais.getColValue("localidade", 0));
		// Opening leaves the form clean and remembers the file opened.
		assertFalse(CBData.dirty);
		assertEquals(file, fmeMain.LastFile);
	}

	@Test
	public void formThatCannotBeWrittenIsNotSaved() throws Exception
	{
		File file = File.createTempFile("cand", ".zip");
		file.deleteOnExit();
		type(CBData.Titular, "nipc", "123456789");
		File xml = fmeMain.tempFile("candidatura_isolada.xml");
		xml.delete();
		// A folder at the xml's path makes writing the xml fail, so the save takes its error path.
		assertTrue(xml.mkdir()); // where the form's xml is written, a folder
		Vector<String> shown;
		try {
			shown = dialogs(() -> {
				fmeMain.LastFile = file;
				assertFalse(f.jMenuFile_Save_actionPerformed(null, false, true, false));
			});
		}
		finally {
			// Removed in finally so that later saves can write the xml again.
			xml.delete();
			fmeMain.LastFile = null;
		}
		// A failed save keeps the form dirty and shows exactly one dialog.
		assertTrue(CBData.dirty);
		assertTrue(shown.toString(), shown.size() == 1 && shown.elementAt(0).endsWith("ao guardar o ficheiro."));
	}

	@Test
	public void zipWithoutFormIsRefused() throws Exception
	{
		File file = File.createTempFile("outro", ".zip");
		file.deleteOnExit();
		ZipOutputStream z = new ZipOutputStream(new FileOutputStream(file));
		z.putNextEntry(new ZipEntry("leia-me.txt"));
		z.write("nada".getBytes());
		z.close();
		try {
			// Open is called directly so that its exception and message can be checked.
			CBData.before_open();
			XMLParser.Open(file);
			fail("opened a zip without a form");
		}
		catch (Exception e) {
			assertEquals("Formato de ficheiro inadequado, utilize outro formulário.", e.getMessage());
		}
		finally {
			// Reset in finally so that later tests do not start as if a read were under way.
			CBData.reading_xml = false;
		}
		// Through the frame, the same file is refused and LastFile stays unset.
		FormFixture.edt(() -> assertFalse(f.open(file)));
		assertNull(fmeMain.LastFile);
	}

	/** A zip holding xml as the form's file, encrypted with the program's cipher. */
	static File formZip(String xml) throws Exception
	{
		File dir = java.nio.file.Files.createTempDirectory("vs").toFile();
		// The zip sits beside the folder, not inside the folder being zipped.
		File zip = new File(dir.getParentFile(), dir.getName() + ".zip");
		zip.deleteOnExit();
		// encrypt is private. Reflection lets the file be encrypted with the program's own cipher,
		// so open reads it as one the program saved.
		java.lang.reflect.Method enc = XMLParser.class.getDeclaredMethod("encrypt", String.class);
		enc.setAccessible(true);
		FileOutputStream out = new FileOutputStream(new File(dir, "candidatura_isolada.xml"));
		out.write((byte[]) enc.invoke(CBData.xml_parser, "<?xml version='1.0' encoding='ISO-8859-1'?>\n" + xml));
		out.close();
		XMLParser.zip(dir, zip);
		return zip;
	}

	/** Runs b on the event thread; the dialogs it opened, as "title: message". */
	static Vector<String> dialogs(FormFixture.Body b) throws Exception
	{
		final Vector<String> shown = new Vector<String>();
		java.awt.event.AWTEventListener l = e -> {
			// Only JDialogs opening are recorded. The cast below expects a JOptionPane as the
			// first content component.
			if (e.getID() != java.awt.event.WindowEvent.WINDOW_OPENED || !(e.getSource() instanceof javax.swing.JDialog)) return;
			javax.swing.JDialog d = (javax.swing.JDialog) e.getSource();
			javax.swing.JOptionPane p = (javax.swing.JOptionPane) d.getContentPane().getComponent(0);
			shown.add(d.getTitle() + ": " + p.getMessage());
		};
		// Added before b runs and removed in finally, so dialogs of later tests are not recorded
		// here.
		java.awt.Toolkit.getDefaultToolkit().addAWTEventListener(l, java.awt.AWTEvent.WINDOW_EVENT_MASK);
		try {
			FormFixture.edt(b);
		}
		finally {
			java.awt.Toolkit.getDefaultToolkit().removeAWTEventListener(l);
		}
		return shown;
	}

	@Test
	public void newerVersionIsWarned() throws Exception
	{
		// The file claims a later version than the program's. It must still open, with a warning
		// shown first.
		File zip = formZip("<Medida421><Header><vs>9.99 de 2099-01-01</vs>"
				+ "</Header><Titular><nipc>123456789</nipc></Titular></Medida421>");
		Vector<String> shown;
		try {
			shown = dialogs(() -> assertTrue(f.open(zip)));
		}
		finally {
			// vs_lida keeps the version read; it is reset so later tests do not see the newer one.
			CBData.vs_lida = CBData.vs;
		}
		assertEquals("123456789", CBData.Titular.getByName("nipc").v);
		assertTrue(shown.toString(), shown.elementAt(0).startsWith("Aviso: "));
	}

	@Test
	public void fileOfAnotherFormIsRefused() throws Exception
	{
		// Kept to check that a refused file does not replace the form's componente.
		String componente = fmeMain.componente;
		File other = formZip("<Medida421><Header><componente>411</componente></Header>"
				+ "<Titular><nipc>123456789</nipc></Titular></Medida421>");
		Vector<String> shown = dialogs(() -> assertFalse(f.open(other)));
		assertTrue(shown.toString(), shown.elementAt(0).endsWith("Formato de ficheiro inadequado, utilize outro formulário."));
		assertEquals("", CBData.Titular.getByName("nipc").v);
		assertEquals(componente, CBData.componente);
		assertNull(fmeMain.LastFile);

		// The form's own componente under another root element is refused as well.
		File root = formZip("<Medida411><Header><componente>" + componente + "</componente></Header></Medida411>");
		shown = dialogs(() -> assertFalse(f.open(root)));
		assertTrue(shown.toString(), shown.elementAt(0).endsWith("Formato de ficheiro inadequado, utilize outro formulário."));
	}

	@Test
	public void missingFileLeavesTheFormAsItWas() throws Exception
	{
		File file = File.createTempFile("cand", ".zip");
		file.deleteOnExit();
		type(CBData.Titular, "nipc", "123456789");
		fmeMain.LastFile = file;
		CBData.vs_lida = "9.99 de 2099-01-01"; // read from a file opened earlier
		Vector<String> shown;
		try {
			shown = dialogs(() -> {
				// A missing file is refused before anything is cleared, so LastFile, the typed
				// value and dirty all stay.
				assertFalse(f.open(new File(file.getParentFile(), "nao-existe.zip")));
				assertEquals(file, fmeMain.LastFile);
			});
		}
		finally {
			CBData.vs_lida = CBData.vs;
			fmeMain.LastFile = null;
		}
		assertEquals(1, shown.size());
		assertTrue(shown.elementAt(0), shown.elementAt(0).endsWith("O ficheiro não foi encontrado!"));
		assertEquals("123456789", CBData.Titular.getByName("nipc").v);
		assertTrue(CBData.dirty);
	}

	/**
	 * The validation messages of all groups, nested ones included, whose table or record lies on
	 * page pagina.
	 */
	static Vector<CHValid_Msg> msgs(String pagina)
	{
		Vector<CHValid_Msg> v = new Vector<CHValid_Msg>();
		for (CHValid_Grp g : fmeFrame.validar()) collect(g, pagina, v);
		return v;
	}

	static void collect(CHValid_Grp g, String pagina, Vector<CHValid_Msg> v)
	{
		// Messages whose handler is neither a table nor a record are skipped.
		for (CHValid_Msg m : g.msgs)
			if (m.handler instanceof CBTabela ? pagina.equals(((CBTabela) m.handler).getPagina())
					: m.handler instanceof CBRegisto && pagina.equals(((CBRegisto) m.handler).getPagina())) v.add(m);
		for (CHValid_Grp s : g.grps) collect(s, pagina, v);
	}

	@Test
	public void validationFollowsWhatIsFilled() throws Exception
	{
		assertEquals("Lista vazia", msgs("B4_LocaisFormacao").elementAt(0).msg);
		FormFixture.edt(() -> CBData.Locais.handler.setValueAt("Rua Direita", 0, CBData.Locais.getColIndex("end")));
		Vector<CHValid_Msg> v = msgs("B4_LocaisFormacao");
		// Once one cell of the row is filled, its three other required cells are reported,
		// localidade first.
		assertEquals(3, v.size());
		assertEquals(0, v.elementAt(0).row);
		assertEquals(CBData.Locais.getColIndex("localidade"), v.elementAt(0).col);
		FormFixture.edt(() -> {
			CBData.Locais.handler.setValueAt("Braga", 0, CBData.Locais.getColIndex("localidade"));
			CBData.Locais.handler.setValueAt("4700-001", 0, CBData.Locais.getColIndex("cdp"));
			CBData.Locais.handler.setValueAt("Braga", 0, CBData.Locais.getColIndex("concelho_d"));
		});
		// Choosing the council's description fills its code column.
		assertEquals("0303", CBData.Locais.getColValue("concelho", 0));
		assertEquals(0, msgs("B4_LocaisFormacao").size());
		// The locations page is now clean, while other pages still report messages.
		assertTrue(msgs("A1_Titular").size() > 0);
	}
}
