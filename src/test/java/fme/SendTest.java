package fme;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.AWTEventListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.text.Document;

import org.junit.*;

/**
 * Sends saved forms to the stand-in reception server (stubs/, started here on a free port), as the
 * send dialog's button does; the answer is read from the message dialog shown (closed by the
 * fixture's timer).
 */
public class SendTest
{
	static fmeFrame f;
	static StandIn stub;
	static int port;

	@BeforeClass
	public static void start() throws Exception
	{
		f = FormFixture.start();
		port = StandIn.freePort();
		// HTTP on port and HTTPS on a second free port; the constructor returns only once the
		// server reports that it is up.
		stub = new StandIn("127.0.0.1", port, StandIn.freePort());
	}

	@AfterClass
	public static void stop() throws Exception
	{
		// stub is null if the start failed.
		if (stub != null) stub.stop();
		FormFixture.edt(() -> {
			// Restores the server address the program normally uses, so other test classes are
			// unaffected.
			CBData.server = CBData.SERVER;
			CBData.clear();
			fmeMain.LastFile = null;
		});
	}

	/** A new form with this NIF, saved to a new file. */
	static File saved(String nif) throws Exception
	{
		File file = File.createTempFile("envio", ".zip");
		file.deleteOnExit();
		FormFixture.edt(() -> {
			CBData.clear();
			CHCampo_Text c = (CHCampo_Text) CBData.Titular.getByName("nipc");
			// Goes through the verifier as typing would; an empty NIF is also accepted and leaves
			// the field blank.
			c.jcomp.setText(nif);
			assertTrue(CFLib.CHInputVerifier.verify(c.jcomp));
			fmeMain.LastFile = file;
			assertTrue(f.jMenuFile_Save_actionPerformed(null, false, true, false));
		});
		return file;
	}

	/** Presses Enviar in a send dialog built as CHEnvio.envio builds it; the text of the answer shown. */
	static String send() throws Exception
	{
		final String[] shown = {null};
		AWTEventListener l = e -> {
			// Only the first CMsg seen is read. Its window or component events arrive while the
			// fixture's timer keeps it open.
			if (e.getSource() instanceof CMsg && shown[0] == null) try {
				Document d = ((CMsg) e.getSource()).jEditorPane_Msg.getDocument();
				shown[0] = d.getText(0, d.getLength());
			} catch (Exception x) { shown[0] = x.toString(); }
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(l, AWTEvent.WINDOW_EVENT_MASK | AWTEvent.COMPONENT_EVENT_MASK);
		try {
			FormFixture.edt(() -> {
				// Points the program at the local server.
				CBData.server = "127.0.0.1:" + port;
				CHEnvio.f = f;
				CHEnvio.dlg = new CEnvio(f, "Enviar Candidatura", true);
				CHEnvio._show_envio();
				CHEnvio.dlg.jButton_Enviar.doClick();
				// After a successful export the Print button shows and Enviar is disabled; after a
				// failure it is the reverse.
				boolean sent = CBData.exportado.equals("2");
				assertEquals(sent, CHEnvio.dlg.jButton_Print.isVisible());
				assertEquals(!sent, CHEnvio.dlg.jButton_Enviar.isEnabled());
				CHEnvio.dlg.dispose();
				CHEnvio.dlg = null;
			});
			// The empty task runs after the events already queued, so the listener has seen them
			// before it is removed.
			FormFixture.edt(() -> { }); // the events the dialog's closing posted
		}
		finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(l);
		}
		assertNotNull("no answer shown; the stand-in:\n" + stub.log, shown[0]);
		return shown[0];
	}

	@Test
	public void sentFormGetsItsReferenceAndIsSavedWithIt() throws Exception
	{
		File file = saved("501234560");
		String msg = send();
		String ref = CBData.T;
		// The reference given by the server is kept in T and must match T_FMT.
		assertTrue(msg + "\n" + stub.log, ref.matches(CBData.T_FMT));
		assertTrue(msg, msg.contains("exportado com sucesso") && msg.contains(ref));
		assertEquals("2", CBData.exportado);
		assertFalse(CBData.dirty);

		FormFixture.edt(() -> CBData.clear());
		assertEquals("", CBData.T);
		// The reference and the export state are saved in the file and read back by open.
		FormFixture.edt(() -> assertTrue(f.open(file)));
		assertEquals(ref, CBData.T);
		assertEquals("2", CBData.exportado);

		// a second form for the same NIF and notice: accepted, and the earlier reference is named
		saved("501234560");
		msg = send();
		assertTrue(CBData.T.matches(CBData.T_FMT));
		assertNotEquals(ref, CBData.T);
		// A second form for the same NIF is given a new reference, and the answer names the
		// earlier one.
		assertTrue(msg, msg.contains("Já existia para este NIPC e aviso: " + ref));
	}

	@Test
	public void brokenFileIsRefusedWithTheReason() throws Exception
	{
		File file = saved("501234560");
		// The saved zip is overwritten with plain text, so the server refuses it as not a zip.
		Files.write(file.toPath(), "isto não é um formulário".getBytes("ISO-8859-1"));
		String msg = send();
		assertTrue(msg, msg.contains("não foi exportado") && msg.contains("não é um ficheiro zip"));
		// A refused send leaves T empty and exportado at "0".
		assertEquals("", CBData.T);
		assertEquals("0", CBData.exportado);

		// a form without the holder's NIF
		saved("");
		msg = send();
		assertTrue(msg, msg.contains("não indica o NIPC do titular"));
		assertEquals("0", CBData.exportado);
	}
}
