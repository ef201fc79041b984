/*
 * Builds a fixed-size internal frame with one titled, bordered panel around a table whose scroll
 * bars are hidden, four stacked notice labels below it, and a print path for that panel through a
 * CHPrint handler. Each component is built lazily by its getter on the first call, which the
 * constructor makes through initialize, so later getter calls return the same instances.
 * print_page must run before print, because print forwards every page request to the handler that
 * print_page creates and configures.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class Frame_B5_Distribuicao extends JInternalFrame implements Pagina_Base  {
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JTable_Tip jTable_Distribuicao = null;
	public CBTabela_Distribuicao CBData_Distribuicao = null;
	
	private JPanel jPanel_Distribuicao1 = null;
	private JScrollPane jScrollPane_Distribuicao1 = null;
	public JLabel jLabel_Regiao1 = null;
	JLabel lblMensagem = null;
	JLabel  lblMsg1 = null;
	JLabel lblMsg2 = null;
	JLabel lblMsg3 = null;

	/**
	 * This is the default constructor
	 */
	public Frame_B5_Distribuicao() {
		super();  
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(670, 820);
		this.setContentPane(getJContentPane());
		this.setResizable(false);  
		this.setBorder(null);
		// A null layout means every child is placed only by the explicit setBounds rectangles in
		// the getters, so moving or resizing anything means editing those numbers.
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
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new Dimension(655, 1311));
			jContentPane.add(getJPanel_Distribuicao1(), null);
			// The notice labels start at y 300, below the panel, which ends at y 276 (top 15 plus
			// height 261), so they do not overlap it.
			lblMsg3 = new JLabel();
			lblMsg3.setBounds(new Rectangle(212, 391, 253, 19));
			lblMsg3.setText("NO SITE DO PRODER EM WWW.PRODER.PT.");
			lblMsg2 = new JLabel();
			lblMsg2.setBounds(new Rectangle(102, 369, 467, 21));
			lblMsg2.setText("CONSULTE A LISTA DE DOCUMENTOS OBRIGATÓRIOS, NO MENU CANDIDATURAS,");
			lblMsg1 = new JLabel();
			lblMsg1.setBounds(new Rectangle(64, 325, 535, 23));
			lblMsg1.setText("DOCUMENTOS DE SUPORTE DA SUA CANDIDATURA ATRAVÉS DO BALCÃO DO BENEFICIÁRIO.");
			lblMensagem = new JLabel();
			lblMensagem.setBounds(new Rectangle(51, 300, 571, 23));
			lblMensagem.setText("TEM 10 DIAS ÚTEIS APÓS O ENCERRAMENTO DO PERÍODO DE CANDIDATURAS PARA ENTREGAR OS ");
			jContentPane.add(lblMensagem, null);
			jContentPane.add(lblMsg1, null);
			jContentPane.add(lblMsg2, null);
			jContentPane.add(lblMsg3, null);
		}
		return jContentPane;
	}

	@Override
	public void clear_page() {
	}

	@Override
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		
		print_handler = new CHPrint( this );
		
		print_handler.start();
		// Scaling uses the panel width plus a 5% margin: 606 × 1.05 = 636.3, truncated to 636.
		print_handler.scaleToWidth( (int)(1.05 * getJPanel_Distribuicao1().getWidth()) );
		print_handler.margem_y = 50;
		
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);

		// The footer text is the value of the Titular entry named denominacãoSocial, read at print
		// time, so it reflects whatever was entered before printing.
		print_handler.footer_promotor = CBData.Titular.getByName("denominacãoSocial").v;
		print_handler.print_page();
		
	}

	@Override
	public void set_params(HashMap params) {
	}
	
	public void set_params(String tag, HashMap params) {
	}

	@Override
	public CHValid_Grp validar_pg() {
		return null;
	}

	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex)
			throws PrinterException {
		// Relies on print_handler having been built by print_page; without that call the field is
		// still null here.
		return print_handler.print(g, pf, pageIndex);
	}
	
	private JPanel getJPanel_Distribuicao1() {
		if (jPanel_Distribuicao1 == null) {
			jLabel_Regiao1 = new JLabel();
			jLabel_Regiao1.setBounds(new Rectangle(30, 10, 528, 18));
			jLabel_Regiao1.setText("DISTRIBUIÇÃO\u00a0DO\u00a0NÚMERO\u00a0DE\u00a0FORMANDOS\u00a0E\u00a0MONTANTES\u00a0NO\u00a0DRAP");
			jLabel_Regiao1.setFont(fmeFrame.letra_titulo);
			jPanel_Distribuicao1 = new JPanel();
			jPanel_Distribuicao1.setLayout(null);
			jPanel_Distribuicao1.setBounds(new Rectangle(15, 15, 606, 261));
			jPanel_Distribuicao1.setBorder(fmeFrame.bordo_gravado);
			jPanel_Distribuicao1.add(getJScrollPane_Distribuicao1(), null);
			jPanel_Distribuicao1.add(jLabel_Regiao1, null);
		}
		return jPanel_Distribuicao1;
	}
	
	public JScrollPane getJScrollPane_Distribuicao1() {
		if (jScrollPane_Distribuicao1 == null) {
			jScrollPane_Distribuicao1 = new JScrollPane();
			jScrollPane_Distribuicao1.setBounds(new Rectangle(15, 37, 575, 213));
			jScrollPane_Distribuicao1.setBorder(fmeFrame.bordo_gravado);
			// With both scroll bars disabled, any rows or columns beyond the 575×213 viewport are
			// clipped instead of scrollable.
			jScrollPane_Distribuicao1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Distribuicao1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_Distribuicao1.setViewportView(getJTable_Distribuicao());
		}
		return jScrollPane_Distribuicao1;
	}
	
	public JTable_Tip getJTable_Distribuicao() {
		if (jTable_Distribuicao == null) {
			jTable_Distribuicao = new JTable_Tip(30);
			jTable_Distribuicao.setRowHeight(18);
			// Auto-resize off keeps each column at its own width instead of squeezing the columns
			// to fit the viewport.
			jTable_Distribuicao.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_Distribuicao;
	}
	
	public void tirar_titulo() {
		// Shifts the panel 30 pixels up, for example from y 15 to y -15; the labels below it are
		// not moved. Each call shifts it again, so calling this twice moves it 60 pixels.
		up_component( jPanel_Distribuicao1, 30 );
	}
	
	void up_component( Component c, int n ) {
		Rectangle r = c.getBounds();
		// A positive n moves the component up and a negative n moves it down, because only the y
		// coordinate of its current bounds changes.
		r.y -= n;
		c.setBounds( r );
	}
	
	@Override
	public Dimension getSize() {
		return super.getSize();
	}
}
