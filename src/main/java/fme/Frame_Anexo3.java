/*
 * Builds a non-resizable page with one titled list table in a bordered panel, and implements
 * clearing, printing and validation for it. Lazy getters chain from getJContentPane through
 * getJPanel_Anexo3 and getJScrollPane_Anexo3 down to getJTable_Anexo3, each creating its widget
 * once. The public CBData_Anexo3 field starts null and must be assigned before clear_page or
 * validar_pg, both of which dereference it. validar_pg passes the section label's text to the
 * table's own validation, and print delegates to the handler that print_page sets up.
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
import javax.swing.ScrollPaneConstants;

public class Frame_Anexo3 extends DefaultFrame implements Pagina_Base {

	private static final long 				 serialVersionUID 	= 1L;
	private JPanel 							 jContentPane 		= null;  
	private JLabel 							 jLabel_Titulo 		= null;  
	private JPanel 							 jPanel_Anexo3 		= null;  
	private JScrollPane 					 jScrollPane_Anexo3 = null;  
	private JTable_Tip 						 jTable_Anexo3 	    = null;

	public CBTabela_Anexo3 					 CBData_Anexo3 = null;
	
	private JLabel 							 jLabel_TituloTab   = null;

	/**
	 * This is the default constructor
	 */
	public Frame_Anexo3() {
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
			jLabel_Titulo.setText("CARACTERIZAÇÃO DA OPERAÇÃO");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new Dimension(655, 505));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_Anexo3(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Anexo3
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Anexo3() {
		if (jPanel_Anexo3 == null) {
			jLabel_TituloTab = new JLabel();
			jLabel_TituloTab.setBounds(new Rectangle(13, 8, 299, 17));
			jLabel_TituloTab.setText("Lista de pessoal não docente");
			jLabel_TituloTab.setFont(fmeFrame.letra_titulo);
			jPanel_Anexo3 = new JPanel();
			jPanel_Anexo3.setLayout(null);
			jPanel_Anexo3.setBounds(new Rectangle(15, 50, 640, 397));
			jPanel_Anexo3.setBorder(fmeFrame.bordo_gravado);
			// This line must stay after jPanel_Anexo3 is assigned: it creates the table, which is
			// handed that panel and would get null if the call came first.
			jPanel_Anexo3.add(getJScrollPane_Anexo3(), null);
			jPanel_Anexo3.add(jLabel_TituloTab, null);
		}
		return jPanel_Anexo3;
	}

	/**
	 * This method initializes jScrollPane_Anexo3
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Anexo3() {
		if (jScrollPane_Anexo3 == null) {
			jScrollPane_Anexo3 = new JScrollPane();
			jScrollPane_Anexo3.setBounds(new Rectangle(14, 35, 610, 352));
			jScrollPane_Anexo3.setBorder(fmeFrame.bordo_gravado);
			// Both bars are always shown, so a table larger than the 610 x 352 viewport can be
			// scrolled in either direction.
			jScrollPane_Anexo3.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Anexo3.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Anexo3.setViewportView(getJTable_Anexo3());
		}
		return jScrollPane_Anexo3;
	}

	/**
	 * This method initializes jTable_Anexo3	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_Anexo3() {
		if (jTable_Anexo3 == null) {
			// jPanel_Anexo3 is already set at this point because getJPanel_Anexo3 assigns it
			// before building the scroll pane.
			jTable_Anexo3 = new JTable_Tip(70,31, jPanel_Anexo3);
			jTable_Anexo3.setRowHeight(20);
		}
		return jTable_Anexo3;
	}

	public void clear_page(){
		// Only the table data is reset; the widgets are left as they are.
		CBData_Anexo3.clear();	
	}

	public void print_page(){
		String nome_pagina = fmeFrame.Paginas.getCaption(); 
		String titulo      = _lib.get_titulo(nome_pagina);
		String num_pag     = _lib.get_pagina(nome_pagina);

		print_handler = new CHPrint(this);
		print_handler.start();
		
		// When the table is no wider than its pane, dx_expand is 0 and the page is scaled to
		// (int)(1.05*640) = 672.
		print_handler.dx_expand=Math.max(0,jTable_Anexo3.getWidth()-jScrollPane_Anexo3.getWidth());
		int w = jPanel_Anexo3.getWidth()+ print_handler.dx_expand;
		print_handler.scaleToWidth((int)(1.05*w));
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
		// The group caption is looked up from the pag value stored in the data object.
		CHValid_Grp grupo = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Anexo3.pag));

		// The table's own check results, with the section title text as the name argument, are
		// added as one sub-group.
		grupo.add_grp(CBData_Anexo3.validar(null,jLabel_TituloTab.getText()));

		return grupo;
	}
	
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {    	
    	return print_handler.print(graphics, pageFormat, pageIndex);    
	}

}
