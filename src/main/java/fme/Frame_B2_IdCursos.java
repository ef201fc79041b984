/*
 * Builds the course-identification page: one titled table in a panel named "Id_Quadro", with
 * clearing, printing and validation. Lazy getters build the content pane, panel, scroll pane and
 * table once each, and hide() can make the whole panel invisible. The page works on shared data as
 * well as its own fields: clear_page resets CBData.Id and CBData.Organizacao besides the frame's
 * two public data fields, and validar_pg validates CBData.Id while taking its caption from
 * CBData_Id.pag. Both public data fields must be assigned before clear_page runs.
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

public class Frame_B2_IdCursos extends DefaultFrame implements Pagina_Base {

	private static final long 				 serialVersionUID 	= 1L;
	private JPanel 							 jContentPane 		= null;      
	private JLabel 							 jLabel_Titulo 		= null; 
	private JPanel 							 jPanel_IdCursos 	= null;    
	private JLabel 							 jLabel_IdCursos 	= null;
	private JScrollPane 					 jScrollPane_IdCursos = null;  
	private JTable_Tip 						 jTable_IdCursos    = null;

	public CBRegisto_IdCursos 				 CBData_IdCursos = null;
	public CBTabela_Id 			             CBData_Id = null;

	/**
	 * This is the default constructor
	 */
	public Frame_B2_IdCursos() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(670, 485); 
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
			jContentPane.add(getJPanel_IdCursos(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_IdCursos	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_IdCursos() {
		if (jPanel_IdCursos == null) {
			jLabel_IdCursos = new JLabel();
			jLabel_IdCursos.setBounds(new Rectangle(12, 6, 420, 18));
			jLabel_IdCursos.setText("IDENTIFICAÇÃO DOS CURSOS");
			jLabel_IdCursos.setFont(fmeFrame.letra_titulo);
			jPanel_IdCursos = new JPanel();
			jPanel_IdCursos.setLayout(null);
			jPanel_IdCursos.setBounds(new Rectangle(15, 50, 640, 397));
			jPanel_IdCursos.setBorder(fmeFrame.bordo_gravado);
			jPanel_IdCursos.add(jLabel_IdCursos,null);
			jPanel_IdCursos.add(getJScrollPane_IdCursos(), null);
			// The panel gets a fixed component name, "Id_Quadro".
			jPanel_IdCursos.setName("Id_Quadro");
		}
		return jPanel_IdCursos;
	}

	/**
	 * This method initializes jScrollPane_IdCursos	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_IdCursos() {
		if (jScrollPane_IdCursos == null) {
			jScrollPane_IdCursos = new JScrollPane();
			jScrollPane_IdCursos.setBounds(new Rectangle(14, 30, 605, 346));
			jScrollPane_IdCursos.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_IdCursos.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_IdCursos.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_IdCursos.setViewportView(getJTable_IdCursos());
		}
		return jScrollPane_IdCursos;
	}

	/**
	 * This method initializes jTable_IdCursos	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_IdCursos() {
		if (jTable_IdCursos == null) {
			// The panel passed here is already assigned, because getJPanel_IdCursos creates it
			// before it asks for the scroll pane.
			jTable_IdCursos = new JTable_Tip(90,31, jPanel_IdCursos);
			jTable_IdCursos.setRowHeight(20);
		}
		return jTable_IdCursos;
	}

	/**
	 * Esconde o quadro de identificação dos cursos
	 */
	public void hide(){
		// Only the table panel is made invisible; the title label and the frame itself are left as
		// they are.
		getJPanel_IdCursos().setVisible(false); 
	}

	public void clear_page(){
		CBData_IdCursos.clear();	
		// CBData.Id.cleaned is false only while myClear runs on CBData_Id and is true afterwards,
		// so these two writes must keep surrounding that call.
		CBData.Id.cleaned = false;		
		CBData_Id.myClear();
		CBData.Id.cleaned = true;
		// After the clear, ordCol is set to 1 for Id and to 0 for Organizacao, whose rows are all
		// removed.
		CBData.Id.ordCol = 1;		
		CBData.Organizacao.dados.removeAllElements();
		CBData.Organizacao.ordCol = 0;
	}

	public void print_page(){
		String nome_pagina = fmeFrame.Paginas.getCaption(); 
		String titulo      = _lib.get_titulo(nome_pagina);
		String num_pag     = _lib.get_pagina(nome_pagina);

		print_handler = new CHPrint(this);
		print_handler.start();
		// The orientation is fixed to portrait before the width is computed and scaled.
		print_handler.setOrientation(PageFormat.PORTRAIT);

		// For example, a 650-wide table in the 605-wide pane gives dx_expand 45, so w = 640 + 45 =
		// 685 and the page is scaled to (int)(1.05*685) = 719.
		print_handler.dx_expand=Math.max(0,jTable_IdCursos.getWidth()-jScrollPane_IdCursos.getWidth());
		int w = jPanel_IdCursos.getWidth()+ print_handler.dx_expand;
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
		// The caption comes from CBData_Id.pag, while the rows checked are those of CBData.Id,
		// named by the "IDENTIFICAÇÃO DOS CURSOS" label text.
		CHValid_Grp grupo = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Id.pag));

		grupo.add_grp(CBData.Id.validar(null,jLabel_IdCursos.getText()));

		return grupo;
	}
	
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {    	
    	// Relies on the handler set up by the latest print_page call.
    	return print_handler.print(graphics, pageFormat, pageIndex);    
	}

}
