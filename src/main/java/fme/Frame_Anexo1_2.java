/*
 * Shows one page with a title and a bordered section whose scroll pane holds a JTable_Tip table
 * tied to CBData_Anexo1_2. The components are built lazily by chained getters, and the scroll-pane
 * and table getters are public. print_page widens the print area by however much the table
 * outgrows its viewport before handing off to a fresh CHPrint handler, which print then serves.
 */
package fme;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_Anexo1_2 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_Conteudo = null;
	private JLabel jLabel_Conteudo = null;
	private JScrollPane jScrollPane_Conteudo = null;
	private JTable_Tip jTable_Conteudo = null;
	
	public CBTabela_Anexo1_2 CBData_Anexo1_2 = null;
	
	public Frame_Anexo1_2() {
		super();
		initialize();
	}
	
	private void initialize() {
		this.setSize(670, 400);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
		this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(15, 10, 640, 30);
			jLabel_Titulo.setText("CARACTERIZAÇÃO DA OPERAÇÃO - Programa das Acções");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new java.awt.Dimension(655,505));
			jContentPane.add(jLabel_Titulo);
			jContentPane.add(getjPanel_Conteudo(), null);
		}
		return jContentPane;
	}

	private JPanel getjPanel_Conteudo() {
		if (jPanel_Conteudo == null) {
			jLabel_Conteudo = new JLabel();
			jLabel_Conteudo.setBounds(new Rectangle(14, 6, 420, 18));
			jLabel_Conteudo.setText("CONTEÚDO TEMÁTICO");
			jLabel_Conteudo.setFont(fmeFrame.letra_titulo);
			jPanel_Conteudo = new JPanel();
			jPanel_Conteudo.setLayout(null);
			// Spans y 50 to 441 with absolute bounds; the scroll pane inside sits at y 30 to 376.
			jPanel_Conteudo.setBounds(new Rectangle(15, 50, 640, 391));
			jPanel_Conteudo.setBorder(fmeFrame.bordo_gravado);
			jPanel_Conteudo.add(jLabel_Conteudo, null);
			// jPanel_Conteudo is already assigned above, so getjTable_Conteudo, reached through
			// this call, hands a non-null panel to the table.
			jPanel_Conteudo.add(getjScrollPane_Conteudo(), null);
		}
		return jPanel_Conteudo;
	}

	public JScrollPane getjScrollPane_Conteudo() {
		if (jScrollPane_Conteudo == null) {
			jScrollPane_Conteudo = new JScrollPane();
			jScrollPane_Conteudo.setBounds(new Rectangle(14, 30, 604, 346));
			jScrollPane_Conteudo.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_Conteudo.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			// No horizontal bar is shown, so any table width beyond the 604-pixel viewport cannot
			// be scrolled on screen; print_page adds that excess back through dx_expand.
			jScrollPane_Conteudo.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Conteudo.setViewportView(getjTable_Conteudo());
		}
		return jScrollPane_Conteudo;
	}

	public JTable_Tip getjTable_Conteudo() {
		if (jTable_Conteudo == null) {
			jTable_Conteudo = new JTable_Tip(60, 31, jPanel_Conteudo);
			jTable_Conteudo.setRowHeight(20);
		}
		return jTable_Conteudo;
	}

	@Override
	public void clear_page() {
		// Clearing goes through myClear on the bound table data, so CBData_Anexo1_2 must be
		// assigned first.
		CBData_Anexo1_2.myClear();
	}

	@Override
	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// Example: a 700-pixel table in the 604-pixel scroll pane gives dx_expand 96, w = 640 + 96
		// = 736 and a scale width of (int)(1.05*736) = 772; a table no wider than the pane gives
		// 0.
		print_handler.dx_expand = Math.max(0,jTable_Conteudo.getWidth()-jScrollPane_Conteudo.getWidth());
		final int w = jPanel_Conteudo.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int)(1.05*w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer names the holder using the v value of the denominacãoSocial entry in
		// CBData.Titular.
		print_handler.footer_promotor = CBData.Titular.getByName("denominacãoSocial").v;
		print_handler.print_page();
	}

	@Override
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Anexo1_2.pag));
		// The section label's text is passed to validar as its second argument.
		grp.add_grp(CBData_Anexo1_2.validar(null, jLabel_Conteudo.getText()));
		return grp;
	}

	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
		// Serves pages from the handler created by the latest print_page.
		return print_handler.print(g,pf,pageIndex);
	}
	
}
