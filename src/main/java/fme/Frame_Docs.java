/*
 * Builds the page listing the documents to be sent to the managing entity. It holds a bordered
 * page header above a documents panel, and inside that panel a commitment text paired with a
 * checkbox. set_params relabels the list title and the commitment text from a parameter map and
 * places the title labels. setComponentSize resizes the column and notes labels and recomputes the
 * height that getPreferredSize reports. Printing goes through a CHPrint handler scaled to the
 * panel's size, while clearing and validation delegate to the CBRegisto_Docs held in CBData_Docs.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_Docs extends DefaultFrame  implements Pagina_Base
{
	private static final long     serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Docs = null;
	private JPanel jPanel_Enviar = null;
	private JLabel jLabel_Enviar = null;
	private JCheckBox jCheckBox_Enviar = null;
	public JCheckBox jCheckBox_Enviar_Clear = new JCheckBox();
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_TituloFrame = null;
	public  JLabel jLabel_ColunaFrame = null;
	public  JLabel jLabel_Notas = null;
	private JPanel jPanel_Manter = null;
	private JLabel jLabel_Manter = null;
	private JCheckBox jCheckBox_Manter = null;
	public JCheckBox jCheckBox_Manter_Clear = new JCheckBox();
	/**
	 * Assigned from outside this class; clear_page tolerates null here, but validar_pg does not.
	 */
	public CBRegisto_Docs CBData_Docs = null;
	/**
	 * m_text holds the commitment label's built-in text, so set_params can restore it when no
	 * M_TEXT parameter is given.
	 */
	private String e_text = null;
	private String m_text = null;

	public boolean enviar = false;
	public boolean manter = true;

	/**
	 * box_left and box_width set the horizontal extent (x 12 to 628) shared by the title frame,
	 * the notes label and the commitment panels.
	 */
	public static final int box_left  = 12;
	public static final int box_width = 616;	// width of white "list" area in JPanel
	public static final int col_width = 49;		// width of the white "+" column 

	private int my_height = 470;	// size will be changed by setComponentSize() and getPreferredSize()
	private int my_width  = 670;

	/**
	 * This method initializes
	 * 
	 */
	public Frame_Docs()
	{
		super();
		initialize();
	}
	/* ----------------------------------------------------------------------------------------
	 * (non-Javadoc)
	 * @see fme.DefaultFrame#set_params(java.util.HashMap)
	 */
	@Override
	public void set_params(HashMap params)
	{
		super.set_params(params);
		
		// A missing DESIGN entry falls back to the default list title; otherwise the entry is cast
		// to String as-is.
		jLabel_Titulo.setText(params.get("DESIGN") == null ? "LISTA DE DOCUMENTOS" 
				                                           : (String) params.get("DESIGN"));
		// M_TEXT is wrapped in html tags so the label wraps long text; without it, the original
		// text captured in initialize is restored.
		jLabel_Manter.setText(params.get("M_TEXT") == null ? m_text : 
			        "<html>" + params.get("M_TEXT") + "</html>");
		
		jPanel_Manter.setVisible(true);

		// The title sits 4 px below the top of its frame (65+4 = 69), matching its initial bounds
		// in getJPanel_Docs.
		jLabel_Titulo.setLocation(16, jLabel_TituloFrame.getY()+4);
		// The column frame starts 1 px above the bottom of the title frame (65+26-1 = 90), so the
		// two borders overlap. x 579 equals box_width-37 from the initial layout.
		jLabel_ColunaFrame.setLocation(579,jLabel_TituloFrame.getY() + 
									   jLabel_TituloFrame.getHeight() -1);
	}
	/* ----------------------------------------------------------------------------------------
	 * The column height changes, based on the number of rows in the table
	 */
	public void setComponentSize(int col_height,   		// number of rows x row height
								 int notes)				// lines of text for notes
	{
		// The column frame keeps its position and takes the caller's height. For example, a
		// col_height of 120 makes it span y 90 to 210.
		jLabel_ColunaFrame.setSize(col_width, col_height);

		// The notes label starts 6 px below the column frame; in the example above that is y 216.
		jLabel_Notas.setLocation(box_left,
				  jLabel_ColunaFrame.getY() + jLabel_ColunaFrame.getHeight() + 6);
		// Each note line is allotted 13 px, so 3 lines give a height of 39.
		jLabel_Notas.setSize(box_width, 13*notes);

		jPanel_Manter.setLocation(box_left, 100);

		jPanel_Docs.setSize(640, 300);

		// Because the panel size was just fixed at 640x300 at y 50, this evaluates to 50+300+30 =
		// 380 whatever arguments are passed.
		my_height = jPanel_Docs.getY() + jPanel_Docs.getHeight() +30;

		// revalidate asks the enclosing layout to query getPreferredSize again and pick up the new
		// my_height.
		revalidate();
	}
	@Override
	public Dimension getPreferredSize()
	{
		// Until setComponentSize runs, this reports the initial 670x470.
		return new Dimension(my_width, my_height);
	}
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize()
	{
		this.setSize(670, 472);
		this.setContentPane(getJContentPane());
		setResizable(false);
		setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

		// This must follow setContentPane, because building the content pane is what creates
		// jLabel_Manter; reading it earlier would throw a NullPointerException.
		m_text = jLabel_Manter.getText();  // pick up the original text
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		// The first call builds the header and the documents panel, which in turn builds the
		// commitment panel; later calls return the same pane.
		if (jContentPane == null)
		{
			JLabel jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(15, 10, 640, 30);
			jLabel_PAG.setText("   ELEMENTOS  A  REMETER  À  ENTIDADE  GESTORA");
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Docs(), null);
		}
		return jContentPane;
	}
	/**
	 * This method initializes jPanel_Docs
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getJPanel_Docs()
	{
		if (jPanel_Docs == null)
		{
			jLabel_TituloFrame = new JLabel();
			// The title frame is the top of the list box at y 65, and the title and column labels
			// below are positioned relative to it.
			jLabel_TituloFrame.setBounds(box_left, 65, box_width, 26);   // top of border box
			jLabel_TituloFrame.setBorder(fmeFrame.bordo_cinzento);
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(16, jLabel_TituloFrame.getY()+4, box_width-8, 18);
			jLabel_Titulo.setFont(fmeFrame.letra_bold);
			jLabel_ColunaFrame = new JLabel();
			// The column frame starts with a height of 49, equal to col_width, until
			// setComponentSize resizes it.
			jLabel_ColunaFrame.setBounds(box_width-37, jLabel_TituloFrame.getY() +
					                     jLabel_TituloFrame.getHeight() - 1, col_width, 49);
			jLabel_ColunaFrame.setBorder(fmeFrame.bordo_cinzento);
			jLabel_Notas = new JLabel();
			jLabel_Notas.setBounds(box_left, jLabel_ColunaFrame.getY() +
					                     jLabel_ColunaFrame.getHeight() + 6, box_width, 13);
			jLabel_Notas.setFont(fmeFrame.letra_pequena);
			jPanel_Docs = new JPanel();
			jPanel_Docs.setLayout(null);
			jPanel_Docs.setBounds(15, 50, 640, 385);
			jPanel_Docs.setBorder(fmeFrame.bordo_gravado);
			
			// message label is built but not added to the panel
			JLabel msg = new JLabel();
			msg.setBorder(fmeFrame.bordo_simples);
			msg.setText("<html><center>Tem 10 dias úteis após a submissão da candidatura para " +
						"entregar os documentos de suporte através do Balcão do Beneficiário." +
			            "<br><br>" +
			            "Consulte a lista de documentos obrigatórios, no menu candidaturas, " +
			            "no site do PRODER em www.proder.pt" +
			            "<br><br>" +
			            "Note que a submissão destes documentos dentro do prazo previsto é " +
			            "obrigatória, sob pena da sua candidatura ser reprovada.</center></html>");
			msg.setFont(fmeFrame.letra_grande);
			msg.setBounds(10, 10, 617, 300);
			
			// Of the components created in this method, only the commitment panel is added to the
			// documents panel here.
			jPanel_Docs.add(getJPanel_Manter(), null);
		}
		return jPanel_Docs;
	}
	/**
	 * This method initializes jPanel_Enviar
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getJPanel_Enviar()
	{
		if (jPanel_Enviar == null)
		{
			jLabel_Enviar = new JLabel();
			jLabel_Enviar.setText("<html>O GAL compromete-se a apresentar junto da Entidade Gestora cópia digitalizada dos " +
					              "documentos abaixo referenciados, até 5 dias após confirmação da "                    +
					              "recepção da candidatura.</html>");
			jLabel_Enviar.setBounds(6, 4, 564, 35);
			jLabel_Enviar.setFont(fmeFrame.letra_bold);
			jPanel_Enviar = new JPanel();
			jPanel_Enviar.setLayout(null);
			// The send panel uses the same horizontal extent as the commitment panel, and its
			// checkbox sits at x 573 to the right of the 564 px text.
			jPanel_Enviar.setBounds(box_left, 12, box_width, 43);
			jPanel_Enviar.setBorder(fmeFrame.bordo_cinzento);
			jPanel_Enviar.add(jLabel_Enviar, null);
			jPanel_Enviar.add(getJCheckBox_Enviar(), null);
		}
		return jPanel_Enviar;
	}

	/**
	 * This method initializes jCheckBox_Enviar
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_Enviar()
	{
		if (jCheckBox_Enviar == null)
		{
			jCheckBox_Enviar = new JCheckBox();
			jCheckBox_Enviar.setBounds(573, 4, 35, 35);
			jCheckBox_Enviar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		}
		return jCheckBox_Enviar;
	}
	/**
	 * This method initializes jPanel_Manter
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getJPanel_Manter()
	{
		if (jPanel_Manter == null)
		{
			jLabel_Manter = new JLabel();
			jLabel_Manter.setText("<html>O Promotor compromete-se a manter, devidamente organizada em dossier, toda a documentação relativa ao " +
					 "pedido de apoio, devendo ser sempre actualizado de acordo com o desenvolvimento da operação, de " +
					 "forma a reunir toda a informação necessária à fundamentação e execução da operação</html>");
			jLabel_Manter.setBounds(6, 4, 564, 63);
			jLabel_Manter.setFont(fmeFrame.letra_bold);
			jPanel_Manter = new JPanel();
			jPanel_Manter.setLayout(null);
			jPanel_Manter.setBounds(box_left, 12, box_width, 71);
			jPanel_Manter.setBorder(fmeFrame.bordo_cinzento);
			jPanel_Manter.add(jLabel_Manter, null);
			jPanel_Manter.add(getJCheckBox_Manter(), null);
		}
		return jPanel_Manter;
	}
	/**
	 * This method initializes jCheckBox_Manter
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_Manter()
	{
		if (jCheckBox_Manter == null)
		{
			jCheckBox_Manter = new JCheckBox();
			// The checkbox is as tall as the label (63 px), so it stays vertically centred beside
			// the three-line text.
			jCheckBox_Manter.setBounds(573, 4, 35, 63);
			jCheckBox_Manter.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		}
		return jCheckBox_Manter;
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

		print_handler.dx_expand = 0;
		// p grows with how far the panel's bottom edge exceeds one printable page height, and it
		// is never below 1. A bottom of 435 on a 500-unit page gives p = 1; a bottom of 1000 gives
		// 0.95*2 = 1.9.
		double p = Math.max(1, 0.95 * Math.max(1,
		                      (jPanel_Docs.getHeight()+ jPanel_Docs.getY()) / CHPrint.pf.getImageableHeight()));
  		int w = jPanel_Docs.getWidth() + print_handler.dx_expand;		
		// With p = 1 the target width is (int)(1.05*640) = 672; with p = 1.9 it becomes
		// (int)(1.05*640*1.9) = 1276.
		print_handler.scaleToWidth((int) (1.05 * w * p));

		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo  (caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer also carries the holder's denominacãoSocial value, which the costs page does
		// not set.
		print_handler.footer_promotor = CBData.Titular.getByName("denominacãoSocial").v;

		print_handler.print_page();
	}
	/* ----------------------------------------------------------------------------------------
	 * (non-Javadoc)
	 * @see fme.Pagina_Base#print()
	 */
	@Override
	public int print(Graphics g, PageFormat  pf, int pageIndex)
	{
		// Delegates to the handler that the most recent print_page call created and configured.
		return print_handler.print(g, pf, pageIndex);		
	}
	/* ----------------------------------------------------------------------------------------
	 * (non-Javadoc)
	 * @see fme.Pagina_Base#clear_page()
	 */
	@Override
	public void clear_page()
	{
		if (CBData_Docs != null)
		{
			// The data is cleared first and then extracted, in that order.
			CBData_Docs.clear();
			CBData_Docs.extract();
		}
	}
	/* ----------------------------------------------------------------------------------------
	 * (non-Javadoc)
	 * @see fme.Pagina_Base#validar_pg()
	 */
	@Override
	public CHValid_Grp validar_pg()
	{
		// The caption is fetched by the fixed key "Docs" rather than from the data object.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption ("Docs"));

		grp.add_grp(CBData_Docs.validar(null));

		return grp;
	}


}
