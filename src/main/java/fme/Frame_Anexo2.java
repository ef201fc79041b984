/*
 * Builds a fixed-size page that shows one titled table inside a bordered panel, and implements the
 * page duties of clearing, printing and validating it. Widgets are created lazily by getters that
 * return the same instance after their first call, so initialize reaches the table through
 * getJContentPane, getJPanel_Anexo2 and getJScrollPane_Anexo2. The public data fields
 * CBData_Anexo2 and CBData_Anexo2Accao start null and must be assigned before clear_page, which
 * uses both. The print method delegates to the print_handler that print_page builds.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class Frame_Anexo2 extends DefaultFrame implements Pagina_Base {

	private static final long 				 serialVersionUID 	= 1L;
	private JPanel 							 jContentPane 		= null;   
	private JLabel 							 jLabel_Titulo 		= null;  
	private JPanel 							 jPanel_Anexo2 		= null;   
	private JScrollPane 					 jScrollPane_Anexo2 = null;  

	private JTable_Tip 						 jTable_Anexo2 				= null;
	public CBTabela_Anexo2 					 CBData_Anexo2 				= null;
	public CBRegisto_Anexo2 				 CBData_Anexo2Accao 		= null;
	
	private JLabel 							 jLabel_Anexo2 		= null;
	private SteppedComboBox 				 jComboBox_NumAccao = null;

	public Frame_Anexo2() {
		super();
		initialize();
	}

	/**
	 * Every child below is placed with absolute bounds under a null layout, so turning off
	 * resizing keeps those pixel positions valid.
	 */
	private void initialize() {
		this.setSize(670, 1130);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		// Unbounded in both directions, so a maximum size never limits this frame.
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// The title label is created in the same branch as the content pane, so it exists only
			// after the first call.
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(15, 10, 640, 30);
			jLabel_Titulo.setText("CARACTERIZAÇÃO DA OPERAÇÃO");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);  
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new Dimension(655, 1236));  
			jContentPane.add(jLabel_Titulo, null);
			// This call builds the whole chain of panel, scroll pane and table on first use.
			jContentPane.add(getJPanel_Anexo2(), null);  
		}
		return jContentPane;
	}

	private JPanel getJPanel_Anexo2() {
		if (jPanel_Anexo2 == null) {
			jLabel_Anexo2 = new JLabel();
			jLabel_Anexo2.setBounds(new Rectangle(15, 6, 307, 16));
			jLabel_Anexo2.setText("ESTRUTURA\u00a0DE\u00a0CUSTOS\u00a0PREVISTOS");
			jLabel_Anexo2.setFont(fmeFrame.letra_titulo);
			jPanel_Anexo2 = new JPanel();
			jPanel_Anexo2.setLayout(null);
			jPanel_Anexo2.setBounds(new Rectangle(15, 50, 640, 800));
			jPanel_Anexo2.setBorder(fmeFrame.bordo_gravado);
			jPanel_Anexo2.add(getJScrollPane_Anexo2(), null);
			jPanel_Anexo2.add(jLabel_Anexo2, null);
		}
		return jPanel_Anexo2;
	}

	public JScrollPane getJScrollPane_Anexo2() {
		if (jScrollPane_Anexo2 == null) {
			jScrollPane_Anexo2 = new JScrollPane();
			jScrollPane_Anexo2.setBounds(new Rectangle(14, 34, 609, 750));
			jScrollPane_Anexo2.setBorder(fmeFrame.bordo_gravado);
			// With both bars set to NEVER, rows or columns beyond the 609 x 750 viewport are
			// clipped on screen instead of scrolled; print_page adds any extra table width when it
			// scales the printout.
			jScrollPane_Anexo2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Anexo2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_Anexo2.setViewportView(getJTable_Anexo2());
		}
		return jScrollPane_Anexo2;
	}

	public JTable_Tip getJTable_Anexo2() {
		if (jTable_Anexo2 == null) {
			// Built with the header height alone, without the margin and owning panel that let a
			// table grow its scroll pane and panel as rows are added.
			jTable_Anexo2 = new JTable_Tip(20);
			jTable_Anexo2.setRowHeight(14);
		}
		return jTable_Anexo2;
	}

	public void clear_page(){
		// Both data objects must already be assigned; a null field here throws
		// NullPointerException.
		CBData_Anexo2.myClear4();
		CBData_Anexo2Accao.clear();
	}

	public void print_page(){
		// The title and page number are both looked up from the caption that
		// fmeFrame.Paginas.getCaption() returns.
		String nome_pagina = fmeFrame.Paginas.getCaption(); 
		String titulo      = _lib.get_titulo(nome_pagina);
		String num_pag     = _lib.get_pagina(nome_pagina);

		print_handler = new CHPrint(this);
		print_handler.start();
		
		// dx_expand is how far the table is wider than its scroll pane, clamped at zero. For
		// example, a 700-wide table in the 609-wide pane gives 91, so w = 640 + 91 = 731 and the
		// page is scaled to (int)(1.05*731) = 767, five percent over the content width.
		print_handler.dx_expand=Math.max(0,jTable_Anexo2.getWidth()-jScrollPane_Anexo2.getWidth());
		int w = jPanel_Anexo2.getWidth()+ print_handler.dx_expand;
		print_handler.scaleToWidth((int)(1.05*w));
		
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = titulo;
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = num_pag;
		// The promoter footer is read from the holder record each time a page is printed, so it
		// shows that field's current value.
		print_handler.footer_promotor = CBData.Titular.getByName("denominacãoSocial").v;

		print_handler.print_page();
	}

	public CHValid_Grp validar_pg(){
		// This page contributes no validation group; callers get null rather than an empty group.
		return null;
	}
	
	
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {    	
    	// Relies on the handler created by the latest print_page call; the page index and format
    	// pass through unchanged.
    	return print_handler.print(graphics, pageFormat, pageIndex);    
    }

	/**
	 * @return SteppedComboBox	Retorna a referência à comboBox que seleciona a ação correspondente
	 */
	public SteppedComboBox getjComboBox_NumAccao() {
		if (jComboBox_NumAccao == null) {
			jComboBox_NumAccao = new SteppedComboBox();
			
			jComboBox_NumAccao.setBounds(new Rectangle(71, 44, 50, 18));
			jComboBox_NumAccao.setFont(fmeFrame.letra);
			jComboBox_NumAccao.setBorder(fmeFrame.bordo_simples);
			jComboBox_NumAccao.setBackground(Color.white);
			
			// Each action on the combo box asks the "nAccao" field of CBData._Anexo2 to validate
			// itself; any exception from that is discarded, so the combo box keeps working
			// whatever the check does.
			jComboBox_NumAccao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try{
						CBData._Anexo2.getByName("nAccao").vldOnline();
					}catch(Exception ex){
					}
				}					
			});
		}

		return jComboBox_NumAccao;
	}
}
