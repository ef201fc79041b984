/*
 * Drives the shared main frame through its everyday paths. It reads the first page's parameters,
 * opens every page with select_page and swaps configuration files. It also prints one page into
 * images, validates an empty form, jumps to a reported problem and reads the about dialog. Swing
 * calls go through edt, so each assertion that follows sees the state the event thread left. Every
 * test uses the one frame in f, so tests that move the selection return to page 0 before they end.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.Test;

/** Starts the form as fmeMain.main does (its dialogs closed by a timer) and walks its pages. */
public class FormStartTest
{
	static fmeFrame f;

	@BeforeClass
	public static void start() throws Exception
	{
		f = FormFixture.start();
	}

	static void edt(Runnable r) throws Exception
	{
		// invokeAndWait returns only after r has run on the event dispatch thread. An exception
		// thrown in r comes back wrapped in InvocationTargetException and fails the calling test.
		SwingUtilities.invokeAndWait(r);
	}

	static String param(int i, String name)
	{
		// A missing name gives a NullPointerException here. Each two-character backslash-n
		// sequence becomes a space, so a parameter written as a\nb compares equal to the shown "a
		// b".
		return ((String) fmeFrame.Load.elementAt(i).params.get(name)).replace("\\n", " ");
	}

	@Test
	public void startShowsParams()
	{
		assertTrue(f.isShowing());
		assertTrue(fmeMain.TempFolder.isDirectory());
		assertEquals(CParseConfig.paginas.size(), fmeFrame.Load.size());
		Frame_A0_Params a0 = (Frame_A0_Params) fmeFrame.Paginas.getPage("A0_Params");
		assertEquals(param(0, "MEDIDA"), a0.medida());
		assertEquals(param(0, "AVISO"), a0.aviso());
		assertEquals(param(0, "SELECTED"), a0.tipo());
		assertEquals("a < b", fmeFrame.clean(fmeFrame.centered("a &lt; <b>b</b>")));
	}

	@Test
	public void everyPageOpens() throws Exception
	{
		for (int i = 0; i < fmeFrame.Load.size(); i++) {
			final int k = i;
			edt(() -> f.select_page(k));
			fmePagina p = fmeFrame.Load.elementAt(i);
			assertEquals(p.tag, fmeFrame.Paginas.getTag());
			assertEquals(p.caption, fmeFrame.Paginas.getCaption());
			assertEquals(p.caption, f.lista.getSelectedValue());
			assertEquals(p.tag, p.frame.getBounds().getSize(), p.frame.getSize());
			// A page counts as open only if its frame is showing and its content pane is taller
			// than 100 pixels. The message joins tag, flag and both bounds to show the layout on
			// failure.
			assertTrue(p.tag + p.frame.isShowing() + p.frame.getBounds() + p.frame.getContentPane().getBounds(), p.frame.isShowing() && p.frame.getContentPane().getHeight() > 100);
		}
		edt(() -> f.select_page(0));
	}

	@Test
	public void reconfigKeepsPages() throws Exception
	{
		JInternalFrame a1 = fmeFrame.Paginas.getPage("A1_Titular");
		// assertSame checks identity: after reconfig the same JInternalFrame object is still
		// registered and still held by CBData.Titular.PAG, so the page was kept rather than
		// rebuilt.
		edt(() -> f.reconfig(new String[] {"cfg-default.xml", "fme-default2.xml"}));
		assertSame(a1, fmeFrame.Paginas.getPage("A1_Titular"));
		assertSame(a1, CBData.Titular.PAG);
		Frame_A0_Params a0 = (Frame_A0_Params) fmeFrame.Paginas.getPage("A0_Params");
		assertEquals(param(0, "SELECTED"), a0.tipo());
		edt(() -> f.mount_new_config("fme-default.xml"));
		assertEquals(param(0, "SELECTED"), a0.tipo());
		assertEquals("03-421-2013", CBData.aviso);
	}

	@Test
	public void printPage() throws Exception
	{
		Frame_A1_Titular p = (Frame_A1_Titular) fmeFrame.Paginas.getPage("A1_Titular");
		p.print_handler = new CHPrint(p);
		p.print_handler.scaleToWidth(400);
		p.print_handler.margem_y = 50;
		p.print_handler.header = "Caracterização do Promotor";
		p.print_handler.footer_medida = "Formulário";
		p.print_handler.footer_pag = "Página 2";
		PageFormat pf = new PageFormat();
		int n = 0;
		// Pages are drawn until print answers NO_SUCH_PAGE, capped at 10 so a handler that never
		// ends cannot loop forever. n ends as the number of pages printed.
		while (n < 10) {
			BufferedImage img = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			// A new TYPE_INT_RGB image starts black, so without this fill dark would count every
			// pixel.
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, img.getWidth(), img.getHeight());
			if (p.print(g, pf, n) == Printable.NO_SUCH_PAGE) break;
			int y0 = (int) pf.getImageableY(), y1 = y0 + (int) pf.getImageableHeight();
			assertTrue("header", dark(img, y0, y0 + 14) > 50);
			assertTrue("page", dark(img, y0 + 24, y1 - 24) > 500);
			assertTrue("footer", dark(img, y1 - 16, y1) > 50);
			n++;
		}
		// Above 1 and below 10 means at least two pages printed and the loop ended on
		// NO_SUCH_PAGE, not on the cap.
		assertTrue(n > 1 && n < 10);
	}

	static int dark(BufferedImage img, int y0, int y1)
	{
		int n = 0;
		// Counts pixels in rows y0 to y1 - 1, full width, whose low byte (blue) is below 128. On
		// the white background black ink counts and 0xFFFFFF does not.
		for (int y = y0; y < y1; y++)
			for (int x = 0; x < img.getWidth(); x++) if ((img.getRGB(x, y) & 0xFF) < 128) n++;
		return n;
	}

	@Test
	public void emptyFormValidation() throws Exception
	{
		Vector<CHValid_Grp> v = fmeFrame.validar();
		DefaultMutableTreeNode root = fmeFrame.valid_tree(v);
		assertTrue(root.getChildCount() > 1);
		DefaultMutableTreeNode leaf = root.getFirstLeaf();
		assertTrue(leaf.getUserObject() instanceof fmeFrame.No);
		final CHValid_Msg m = ((fmeFrame.No) leaf.getUserObject()).msg;
		assertTrue(m.handler instanceof CBRegisto);
		edt(() -> f.go_to(m));
		assertEquals(((CBRegisto) m.handler).getPagina(), fmeFrame.Paginas.getTag());
		edt(() -> f.select_page(0));
	}

	@Test
	public void aboutShowsItsTextsAndImages() throws Exception
	{
		final fmeAcerca[] a = {null};
		edt(() -> a[0] = new fmeAcerca()); // modal: the fixture closes it, as OK does
		java.awt.Container p = (java.awt.Container) a[0].getContentPane().getComponent(0);
		String text = "";
		int images = 0;
		for (java.awt.Component c : p.getComponents()) {
			javax.swing.JLabel l = (javax.swing.JLabel) c;
			if (l.getText() != null) text += l.getText();
			if (l.getIcon() != null && l.getIcon().getIconWidth() > 0) images++;
		}
		assertTrue(text, text.contains("Versão 3.04 de 2013-03-27"));
		assertEquals(3, images);
	}
}
