/*
 * Builds the training-entities page: a titled table in an etched-border panel, with clearing,
 * printing and validation. Lazy getters create the content pane, panel, scroll pane and table once
 * each, and the panel, scroll pane and table each get a fixed name through setName. The public
 * CBData_EntidadesFormador field starts null and is dereferenced by clear_page and validar_pg, so
 * it must be set before either runs. print_page configures print_handler, which print then uses
 * for every page request.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class Frame_B3_EntidadesFormador extends DefaultFrame implements Pagina_Base {

	private static final long 				 serialVersionUID 	  = 1L; 
	private JPanel                           jContentPane         = null;
	private JLabel                           jLabel_Titulo        = null;
	private JPanel                           jPanel_EntidadesFormador = null;
	private JLabel                           jLabel_EntidadesFormador = null;
	private JScrollPane                      jScrollPane_EntidadesFormador = null;
	private JTable_Tip 						 jTable_EntidadesFormador = null;

	public CBTabela_EntidadesFormador 		 CBData_EntidadesFormador = null;

	/**
	 * This is the default constructor
	 */
	public Frame_B3_EntidadesFormador() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(670, 400);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(15, 10, 640, 30);
			// The words are joined by non-breaking spaces written as Unicode escapes, so a text
			// comparison with the plain-space heading on other pages would not match.
			jLabel_Titulo.setText("CARACTERIZA\u00c7\u00c3O\u00a0DA\u00a0OPERA\u00c7\u00c3O");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new Dimension(655, 505));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_EntidadesFormador(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_EntidadesFormador	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_EntidadesFormador() {
		if (jPanel_EntidadesFormador == null) {
			jLabel_EntidadesFormador = new JLabel();
			jLabel_EntidadesFormador.setBounds(new Rectangle(12, 6, 420, 18));
			jLabel_EntidadesFormador.setText("ENTIDADES\u00A0FORMADORAS");
			jLabel_EntidadesFormador.setFont(fmeFrame.letra_titulo);
			jPanel_EntidadesFormador = new JPanel();
			jPanel_EntidadesFormador.setLayout(null);
			jPanel_EntidadesFormador.setBounds(new Rectangle(15, 50, 640, 391));
			// This panel uses a default etched border from BorderFactory instead of
			// fmeFrame.bordo_gravado.
			jPanel_EntidadesFormador.setBorder(BorderFactory.createEtchedBorder());
			jPanel_EntidadesFormador.setName("EntidadesFormador_Panel");
			jPanel_EntidadesFormador.add(jLabel_EntidadesFormador, null);
			// This call comes after the panel is assigned, so the table created inside it receives
			// the panel and not null.
			jPanel_EntidadesFormador.add(getJScrollPane_EntidadesFormador(), null);
		}
		return jPanel_EntidadesFormador;
	}

	/**
	 * This method initializes jScrollPane_EntidadesFormador	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_EntidadesFormador() {
		if (jScrollPane_EntidadesFormador == null) {
			jScrollPane_EntidadesFormador = new JScrollPane();
			jScrollPane_EntidadesFormador.setBounds(new Rectangle(14, 30, 604, 346));
			jScrollPane_EntidadesFormador.setBorder(fmeFrame.bordo_gravado);
			// The horizontal bar is never shown, so extra columns are clipped on screen while
			// extra rows scroll; print_page adds any extra table width when it scales the
			// printout.
			jScrollPane_EntidadesFormador.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_EntidadesFormador.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_EntidadesFormador.setViewportView(getJTable_EntidadesFormador());
			jScrollPane_EntidadesFormador.setName("EntidadesFormador_ScrollPane");
		}
		return jScrollPane_EntidadesFormador;
	}

	/**
	 * This method initializes jTable_EntidadesFormador	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_EntidadesFormador() {
		if (jTable_EntidadesFormador == null) {
			// jPanel_EntidadesFormador is set by this point, because the panel getter assigns it
			// before building the scroll pane.
			jTable_EntidadesFormador = new JTable_Tip(20,31, jPanel_EntidadesFormador);
			jTable_EntidadesFormador.setRowHeight(20);
			jTable_EntidadesFormador.setName("EntidadesFormador_Tabela");
		}
		return jTable_EntidadesFormador;
	}

	public void clear_page(){
		// Only the table data is reset; it must already be assigned.
		CBData_EntidadesFormador.clear();	
	}

	public void print_page(){
		String nome_pagina = fmeFrame.Paginas.getCaption(); 
		String titulo      = _lib.get_titulo(nome_pagina);
		String num_pag     = _lib.get_pagina(nome_pagina);

		print_handler = new CHPrint(this);
		print_handler.start();

		// For example, a 650-wide table in the 604-wide pane gives dx_expand 46, so w = 640 + 46 =
		// 686 and the page is scaled to (int)(1.05*686) = 720; a narrower table gives 0 and 672.
		print_handler.dx_expand=Math.max(0,jTable_EntidadesFormador.getWidth()-jScrollPane_EntidadesFormador.getWidth());
		int w = jPanel_EntidadesFormador.getWidth()+ print_handler.dx_expand;
		print_handler.scaleToWidth((int) (1.05*w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = titulo;
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = num_pag;
		print_handler.footer_promotor = CBData.Titular.getByName("denominacãoSocial").v;

		print_handler.print_page();    	
	}

	/**
	 * Valida as alteracoes efectuadas nas tabelas ou nos campos
	 * 
	 * @return CHValid_Grp
	 */
	public CHValid_Grp validar_pg(){
		// The caption is looked up from the pag value of the table data.
		CHValid_Grp grupo = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_EntidadesFormador.pag));

		// The table checks itself with the "ENTIDADES FORMADORAS" label text as the name argument,
		// and its results become one sub-group.
		grupo.add_grp(CBData_EntidadesFormador.validar(null,jLabel_EntidadesFormador.getText()));

		return grupo;
	}
	
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {    	
    	// Uses the handler from the most recent print_page call.
    	return print_handler.print(graphics, pageFormat, pageIndex);    
	}

}
