package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;

/**
 * Prints a page of the form: its content pane scaled to the sheet width, cut over as many sheets
 * as its height needs, with a header (page title) at the top of each sheet and the footers at
 * the bottom. The page calls start, sets the fields, scaleToWidth and print_page; the print
 * system calls the page's print(g, pf, i), which hands over to print(g, pf, i) here.
 */
class CHPrint
{
	/**
	 * Static: start replaces it and setOrientation changes it for every page printed after that.
	 */
	static PageFormat pf = new PageFormat();
	static final int ALTURA_HEADER = 24;	// pontos reservados no topo de cada folha
	static final int ALTURA_FOOTER = 24;	// pontos reservados no fundo de cada folha
	static final Font letra_header = new Font("Dialog", Font.BOLD, 10);
	static final Font letra_footer = new Font("Dialog", Font.PLAIN, 8);

	JInternalFrame page;
	PrinterJob job = null;
	int width = 0;		// largura (pixels da página) que ocupa a largura útil da folha
	int dx_expand = 0;	// largura que as tabelas têm além dos seus scroll panes
	int margem_x = 0;	// margem esquerda, em pixels da página
	int margem_y = 0;	// margem inferior de cada folha, em pixels da página
	String header = null;
	String footer_medida = null;
	String footer_pag = null;
	String footer_promotor = null;

	CHPrint(JInternalFrame _page)
	{
		page = _page;
	}

	/** The printer job and its default page format (pf). */
	void start()
	{
		job = PrinterJob.getPrinterJob();
		// defaultPage discards an orientation set before start, so setOrientation must come after
		// it.
		pf = job.defaultPage();
	}

	/** w pixels of the page fill the imageable width of the sheet. */
	void scaleToWidth(int w)
	{
		width = w;
	}

	void setOrientation(int o)
	{
		pf.setOrientation(o);
	}

	/** The print dialog, then the page printed. */
	void print_page()
	{
		if (job == null) start();
		try
		{
			job.setJobName(header == null ? "Formulário" : fmeFrame.clean(header));
			job.setPrintable((Printable) page, pf);
			// printDialog returns false when the user cancels; nothing is printed then.
			if (job.printDialog()) job.print();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Não foi possível imprimir a página:\n" + e.getMessage(),
					"Imprimir", JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Page pixels of content on each sheet. */
	double slice(PageFormat f)
	{
		// Example: imageable height 700 points gives a body of 700 - 24 - 24 = 652; at scale 0.5
		// that is 1304 page pixels, less margem_y.
		double body = f.getImageableHeight() - ALTURA_HEADER - ALTURA_FOOTER;
		double s = body / scale(f) - margem_y;
		// When the margin would leave 20 pixels or fewer, it is ignored, so each sheet still
		// advances down the page.
		return s > 20 ? s : body / scale(f);
	}

	double scale(PageFormat f)
	{
		Container cp = page.getContentPane();
		// width 0 means the whole content pane plus the left margin fills the sheet; Math.max(1,
		// w) avoids dividing by zero before layout.
		double w = width > 0 ? width : cp.getWidth() + margem_x;
		return f.getImageableWidth() / Math.max(1, w);
	}

	/** Height of the page to print: down to its lowest visible part. */
	int altura()
	{
		Container cp = page.getContentPane();
		// A page that was never shown has height 0; fit lays it out first.
		if (cp.getHeight() == 0) fmeFrame.fit(page);
		int h = 0;
		for (int i = 0; i < cp.getComponentCount(); i++)
			if (cp.getComponent(i).isVisible()) h = Math.max(h, cp.getComponent(i).getY() + cp.getComponent(i).getHeight() + 5);
		// Leaves 5 pixels below the lowest visible component, never more than the pane; with
		// nothing visible, the whole pane.
		return h == 0 ? cp.getHeight() : Math.min(h, cp.getHeight());
	}

	/** Number of sheets the page takes. */
	int sheets(PageFormat f)
	{
		// Always at least one sheet. Example: height 2500 and slice 1000 give 3 sheets.
		return Math.max(1, (int) Math.ceil(altura() / slice(f)));
	}

	/**
	 * Widens, for the print, each scroll pane whose table is wider than it (and the panels that
	 * hold it) so the whole table shows; comps and bounds keep what to put back.
	 */
	void expand(Container cp, Container c, Vector<Component> comps, Vector<Rectangle> bounds)
	{
		for (int i = 0; i < c.getComponentCount(); i++)
		{
			Component x = c.getComponent(i);
			if (x instanceof JScrollPane && ((JScrollPane) x).getViewport().getView() instanceof JTable)
			{
				JViewport vp = ((JScrollPane) x).getViewport();
				// dx is how much wider the table is than what its scroll pane shows.
				int dx = vp.getView().getWidth() - vp.getWidth();
				if (dx <= 0) continue;
				// The scroll pane and each parent up to, but not including, the content pane grow
				// by dx.
				for (Component y = x; y != cp && y != null; y = y.getParent())
				{
					int k = comps.indexOf(y);
					if (k < 0)
					{
						comps.add(y);
						bounds.add(y.getBounds());
						y.setSize(y.getWidth() + dx, y.getHeight());
					}
					else y.setSize(Math.max(y.getWidth(), bounds.elementAt(k).width + dx), y.getHeight());
				}
				// Lays out the widened scroll pane again so the table shows at its full width.
				fmeFrame.layout_tree((Container) x);
			}
			else if (x instanceof Container) expand(cp, (Container) x, comps, bounds);
		}
	}

	int print(Graphics g, PageFormat f, int i)
	{
		// Counted again on every call; the print system asks for sheets until NO_SUCH_PAGE.
		int n = sheets(f);
		if (i < 0 || i >= n) return Printable.NO_SUCH_PAGE;
		Container cp = page.getContentPane();
		Graphics2D g2 = (Graphics2D) g;
		double ix = f.getImageableX(), iy = f.getImageableY();
		double iw = f.getImageableWidth(), ih = f.getImageableHeight();
		double scale = scale(f), slice = slice(f);

		// header
		g2.setColor(Color.BLACK);
		g2.setFont(letra_header);
		if (header != null) g2.drawString(fmeFrame.clean(header), (float) ix, (float) (iy + 12));
		g2.draw(new Line2D.Double(ix, iy + ALTURA_HEADER - 6, ix + iw, iy + ALTURA_HEADER - 6));

		// a faixa da página que cabe nesta folha
		Graphics2D gp = (Graphics2D) g2.create();
		// Order matters: move below the header, scale the page to the sheet, then shift by the
		// left margin and up by i slices. Example: i = 2 with slice 1000 puts page y 2000 at the
		// top of the body.
		gp.translate(ix, iy + ALTURA_HEADER);
		gp.scale(scale, scale);
		gp.translate(margem_x, -i * slice);
		// The clip is in page pixels: from y = i * slice, at most one slice high, and on the last
		// sheet only up to altura(), so nothing below the page shows.
		gp.clip(new Rectangle2D.Double(-margem_x, i * slice, iw / scale, Math.min(slice, altura() - i * slice)));
		Vector<Component> comps = new Vector<Component>();
		Vector<Rectangle> bounds = new Vector<Rectangle>();
		if (dx_expand > 0) expand(cp, cp, comps, bounds);
		// The finally puts back the widened bounds even when printing throws, so the form on
		// screen is not left widened.
		try { cp.print(gp); }
		finally
		{
			for (int k = 0; k < comps.size(); k++) comps.elementAt(k).setBounds(bounds.elementAt(k));
			if (comps.size() > 0) fmeFrame.layout_tree(cp);
		}
		gp.dispose();

		// footer
		double y = iy + ih - ALTURA_FOOTER + 6;
		g2.setColor(Color.BLACK);
		g2.draw(new Line2D.Double(ix, y, ix + iw, y));
		g2.setFont(letra_footer);
		FontMetrics fm = g2.getFontMetrics();
		float yt = (float) (y + 12);
		if (footer_medida != null) g2.drawString(footer_medida, (float) ix, yt);
		String pag = footer_pag == null ? "" : footer_pag;
		// "(i/n)" only when the page takes more than one sheet. Example: footer_pag "Pág." on
		// sheet 2 of 3 gives "Pág. (2/3)".
		if (n > 1) pag += (pag.length() > 0 ? " " : "") + "(" + (i + 1) + "/" + n + ")";
		// Centred across the imageable width; footer_promotor is right-aligned.
		g2.drawString(pag, (float) (ix + (iw - fm.stringWidth(pag)) / 2), yt);
		if (footer_promotor != null)
			g2.drawString(footer_promotor, (float) (ix + iw - fm.stringWidth(footer_promotor)), yt);
		return Printable.PAGE_EXISTS;
	}
}
