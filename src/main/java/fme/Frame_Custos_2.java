/*
 * Builds a fixed-size Swing page with three cost sections (rents and leases, preparation and
 * development charges, general project charges) and wires them into page-wide clear, print and
 * validate actions. The constructor calls initialize, which pulls in getJContentPane, and that in
 * turn calls each section's lazy getter chain (panel, then scroll pane, then table), so the whole
 * component tree exists once construction ends. Each table is paired with a public CBData_Custos_*
 * field that is assigned from outside this class. clear_page and validar_pg work through those
 * three fields in D, E, F order. print_page sizes the printout from section F and stores a CHPrint
 * handler, which print then delegates to.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_Custos_2  extends DefaultFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_Custos_D = null;
	private JLabel jLabel_Custos_D = null;
	private JScrollPane jScrollPane_Custos_D = null;
	/**
	 * Each table is created once by its getter and shown through the matching scroll pane's
	 * viewport.
	 */
	private JTable_Tip jTable_Custos_D = null;
	/**
	 * Assigned from outside this class, and dereferenced without a null check by clear_page and
	 * validar_pg, so it must be set before either runs; the same holds for the E and F fields.
	 */
	public CBTabela_Custos_D CBData_Custos_D = null;
	private JPanel jPanel_Custos_E = null;
	private JLabel jLabel_Custos_E = null;
	private JScrollPane jScrollPane_Custos_E = null;
	private JTable_Tip jTable_Custos_E = null;
	public CBTabela_Custos_E CBData_Custos_E = null;

	private JPanel jPanel_Custos_F = null;
	private JLabel jLabel_Custos_F = null;
	private JScrollPane jScrollPane_Custos_F = null;
	private JTable_Tip jTable_Custos_F = null;
	public CBTabela_Custos_F CBData_Custos_F = null;

	/**
	 * This method initializes
	 * 
	 */
	public Frame_Custos_2()
	{
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize()
	{
		// The frame is 670x1300 so it can hold the 655x1277 content pane, whose lowest section
		// ends at y 852+391=1243.
		setSize(670, 1300);
		setContentPane(getJContentPane());
		setResizable(false);
		setBorder(null);
		// With a null layout, every child is placed only by the absolute bounds set in the getters
		// below.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		// The maximum size is left unbounded, so only the fixed size and setResizable(false)
		// restrict the frame.
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		// The content pane is built only on the first call, and later calls return the same
		// instance; building it also builds all three sections.
		if (jContentPane == null)
		{
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(15, 10, 640, 30);
			jLabel_Titulo.setText("CARACTERIZAÇÃO DA OPERAÇÃO - Custos (continuação)");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new Dimension(655, 1277));

			jContentPane.add(jLabel_Titulo);
			// The sections are stacked 401 px apart (y 50, 451, 852), each 391 px tall, which
			// leaves a 10 px gap between neighbours.
			jContentPane.add(getjPanel_Custos_D(), null);
			jContentPane.add(getJPanel_Custos_E(), null);
			jContentPane.add(getJPanel_Custos_F(), null);
		}
		return jContentPane;
	}
	/**
	 * This method initializes jPanel_Custos_D
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getjPanel_Custos_D()
	{
		// Lazy creation means the label and scroll pane are built together with the panel on the
		// first call only.
		if (jPanel_Custos_D == null)
		{
			jLabel_Custos_D = new JLabel();
			jLabel_Custos_D.setBounds(new Rectangle(14, 6, 420, 18));
			jLabel_Custos_D.setText("RENDAS  E  ALUGUERES");
			jLabel_Custos_D.setFont(fmeFrame.letra_titulo);
			jPanel_Custos_D = new JPanel();
			jPanel_Custos_D.setLayout(null);
			
			// The panel is 640x391; the scroll pane inside it spans y 30 to 376, which leaves 15
			// px of border below it.
			jPanel_Custos_D.setBounds(new Rectangle(15, 50, 640, 391));  
			
			jPanel_Custos_D.setBorder(fmeFrame.bordo_gravado);
			jPanel_Custos_D.add(jLabel_Custos_D, null);
			jPanel_Custos_D.add(getjScrollPane_Custos_D(), null);
			// The component name gives each section a stable text identifier, separate from its
			// visible title.
			jPanel_Custos_D.setName("Custos_D_Quadro");
		}
		return jPanel_Custos_D;
	}
	/**
	 * This method initializes jScrollPane_Custos_D
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getjScrollPane_Custos_D()
	{
		if (jScrollPane_Custos_D == null)
		{
			jScrollPane_Custos_D = new JScrollPane();
			jScrollPane_Custos_D.setBounds(new Rectangle(14, 30, 604, 346));
			jScrollPane_Custos_D.setBorder(fmeFrame.bordo_gravado);
			// Both scroll bars are always shown, so a table wider or taller than 604x346 scrolls
			// instead of being clipped.
			jScrollPane_Custos_D.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Custos_D.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Custos_D.setViewportView(getJTable_Custos_D());
		}
		return jScrollPane_Custos_D;
	}
	/**
	 * This method initializes jTable_Custos_D
	 * 
	 * @return fme.JTable_Tip
	 */
	public JTable_Tip getJTable_Custos_D()
	{
		if (jTable_Custos_D == null)
		{
			jTable_Custos_D = new JTable_Tip(120);
			jTable_Custos_D.setFont(fmeFrame.letra_pequena);
			jTable_Custos_D.setRowHeight(20);
		}
		return jTable_Custos_D;
	}
	/* ----------------------------------------------------------------------------------------
	 * (non-Javadoc)
	 * @see fme.Pagina_Base#clear_page()
	 */
	@Override
	public void clear_page()
	{
			// Clears all three data tables first, and only afterwards runs the CBData.Id step.
			CBData_Custos_D.myClear();
			CBData_Custos_E.myClear();
			CBData_Custos_F.myClear();
			CBData.Id.preencherAccoes();
	}
	/* ----------------------------------------------------------------------------------------
	 * (non-Javadoc)
	 * @see fme.Pagina_Base#print_page()
	 */
	@Override
	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this); // must pass a printable component
		print_handler.start();
		print_handler.setOrientation(PageFormat.LANDSCAPE);

		// dx_expand is how far table F overflows its viewport, floored at 0. For example, a 700 px
		// table in the 604 px scroll pane gives 96, while a 500 px table gives 0.
		print_handler.dx_expand = Math.max(0,
  		      		 jTable_Custos_F.getWidth()-jScrollPane_Custos_F.getWidth());

  		// Only section F's widths are used; sections D and E do not affect the print scale.
  		int w = jPanel_Custos_F.getWidth()  + print_handler.dx_expand;
		
		// With the 96 px example, w = 640+96 = 736 and the target width is (int)(1.05*736) = 772.
		// With no overflow it is (int)(1.05*640) = 672.
		print_handler.scaleToWidth((int) (1.05 * w));

		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo  (caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);

		print_handler.print_page();
	}
	/* ----------------------------------------------------------------------------------------
	 * (non-Javadoc)
	 * @see fme.Pagina_Base#validar_pg()
	 */
	@Override
	public CHValid_Grp validar_pg()
	{
		// The group caption is looked up through section D's pag value, and that caption covers
		// all three sections.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption (CBData_Custos_D.pag));
		
		// Each section's results are labelled with its panel title text, so messages can be traced
		// back to the right table.
		grp.add_grp(CBData_Custos_D.validar(null, jLabel_Custos_D.getText()));
		grp.add_grp(CBData_Custos_E.validar(null, jLabel_Custos_E.getText()));
		grp.add_grp(CBData_Custos_F.validar(null, jLabel_Custos_F.getText()));
		
		return grp;
	}
	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex)
							throws PrinterException
	{
		// Delegates to the handler that the most recent print_page call created and configured.
		return print_handler.print(g, pf, pageIndex);
	}
	/**
	 * This method initializes jPanel_Custos_E
	 * 
	 * @return javax.swing.JPanel
	 */
	JPanel getJPanel_Custos_E()
	{
		if (jPanel_Custos_E == null)
		{
			jLabel_Custos_E = new JLabel();
			jLabel_Custos_E.setBounds(new Rectangle(15, 6, 420, 18));
			jLabel_Custos_E.setText("ENCARGOS  PREPARAÇÃO  DESENV.");
			jLabel_Custos_E.setFont(fmeFrame.letra_titulo);
			jPanel_Custos_E = new JPanel();
			jPanel_Custos_E.setLayout(null);
			jPanel_Custos_E.setBounds(new Rectangle(15, 451,
                                      640, 391));
			jPanel_Custos_E.setBorder(fmeFrame.bordo_gravado);
			jPanel_Custos_E.add(jLabel_Custos_E, null);
			jPanel_Custos_E.add(getJScrollPane_Custos_E(), null);	
			jPanel_Custos_E.setName("Custos_E_Quadro");
		}
		return jPanel_Custos_E;
	}
	/**
	 * This method initializes jScrollPane_Custos_E
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Custos_E()
	{
		if (jScrollPane_Custos_E == null)
		{
			jScrollPane_Custos_E = new JScrollPane();
			jScrollPane_Custos_E.setBounds(new Rectangle(14, 30, 604, 346));
			jScrollPane_Custos_E.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_Custos_E.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Custos_E.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Custos_E.setViewportView(getJTable_Custos_E());
		}
		return jScrollPane_Custos_E;
	}
	/**
	 * This method initializes jTable_Custos_E
	 * 
	 * @return fme.JTable_Tip
	 */
	public JTable_Tip getJTable_Custos_E()
	{
		if (jTable_Custos_E == null)
		{
			jTable_Custos_E = new JTable_Tip(120);  
			jTable_Custos_E.setFont(fmeFrame.letra_pequena);
			jTable_Custos_E.setRowHeight(20);
		}
		return jTable_Custos_E;
	}
	/**
	 * This method initializes jPanel_Custos_F
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Custos_F()
	{
		if (jPanel_Custos_F == null)
		{
			jLabel_Custos_F = new JLabel();
			jLabel_Custos_F.setBounds(new Rectangle(15, 6, 420, 18));
			jLabel_Custos_F.setText("ENCARGOS  GERAIS  DO  PROJETO");
			jLabel_Custos_F.setFont(fmeFrame.letra_titulo);
			jPanel_Custos_F = new JPanel();
			jPanel_Custos_F.setLayout(null);
			jPanel_Custos_F.setBounds(new Rectangle(15, 852,
                                      640, 391));
			jPanel_Custos_F.setBorder(fmeFrame.bordo_gravado);
			jPanel_Custos_F.add(jLabel_Custos_F, null);
			jPanel_Custos_F.add(getJScrollPane_Custos_F(), null);
			jPanel_Custos_F.setName("Custos_F_Quadro");
		}
		return jPanel_Custos_F;
	}
	/**
	 * This method initializes jScrollPane_Custos_F
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Custos_F()
	{
		if (jScrollPane_Custos_F == null)
		{
			jScrollPane_Custos_F = new JScrollPane();
			jScrollPane_Custos_F.setBounds(new Rectangle(14, 30, 604, 346));
			jScrollPane_Custos_F.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_Custos_F.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Custos_F.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Custos_F.setViewportView(getJTable_Custos_F());
		}
		return jScrollPane_Custos_F;
	}
	/**
	 * This method initializes jTable_Custos_F
	 * 
	 * @return fme.JTable_Tip
	 */
	public JTable_Tip getJTable_Custos_F()
	{
		if (jTable_Custos_F == null)
		{
			jTable_Custos_F = new JTable_Tip(120);
			jTable_Custos_F.setFont(fmeFrame.letra_pequena);
			jTable_Custos_F.setRowHeight(20);
		}
		return jTable_Custos_F;
	}
	
}
