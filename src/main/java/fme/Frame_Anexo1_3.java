/*
 * Shows a page with two stacked sections, each a titled panel holding a scroll pane and a
 * JTable_Tip table: trainers above, bound to CBData_Formadores, and coordinators below, bound to
 * CBData_Coordenadores. The components are built lazily by chained getters that the content-pane
 * getter calls in top-to-bottom order. clear_page empties both tables' data and then refreshes the
 * checks on the lists reached through CBData. print_page sizes the printout from the trainers
 * section alone before delegating to a new CHPrint handler, and validar_pg returns null, so this
 * page contributes no validation group.
 */
package fme;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_Anexo1_3 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_Formadores = null;
	private JLabel jLabel_Formadores = null;
	private JScrollPane jScrollPane_Formadores = null;
	private JTable_Tip jTable_Formadores = null;
	private JPanel jPanel_Coordenadores = null;
	private JLabel jLabel_Coordenadores = null;
	private JScrollPane jScrollPane_Coordenadores = null;
	private JTable_Tip jTable_Coordenadores = null;
	
	public CBTabela_Formadores CBData_Formadores = null;
	public CBTabela_Coordenadores CBData_Coordenadores = null;
	
	public Frame_Anexo1_3() {
		super();
		initialize();
	}
	
	private void initialize() {
		// The two sections occupy y 50 to 349 and 365 to 642, both inside the 700-pixel frame
		// height.
		this.setSize(670, 700);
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
			jContentPane.setSize(new java.awt.Dimension(655,854));
			jContentPane.add(jLabel_Titulo);
			jContentPane.add(getjPanel_Formadores(), null);
			jContentPane.add(getJPanel_Coordenadores(), null);
		}
		return jContentPane;
	}

	private JPanel getjPanel_Formadores() {
		if (jPanel_Formadores == null) {
			jLabel_Formadores = new JLabel();
			jLabel_Formadores.setBounds(new Rectangle(14, 6, 420, 18));
			jLabel_Formadores.setText("FORMADORES");
			jLabel_Formadores.setFont(fmeFrame.letra_titulo);
			jPanel_Formadores = new JPanel();
			jPanel_Formadores.setLayout(null);
			// Height 299 holds the title label and a 255-high scroll pane that starts at y 30 and
			// ends at 285.
			jPanel_Formadores.setBounds(new Rectangle(15, 50, 640, 299));
			jPanel_Formadores.setBorder(fmeFrame.bordo_gravado);
			jPanel_Formadores.add(jLabel_Formadores, null);
			jPanel_Formadores.add(getjScrollPane_Formadores(), null);
		}
		return jPanel_Formadores;
	}

	public JScrollPane getjScrollPane_Formadores() {
		if (jScrollPane_Formadores == null) {
			jScrollPane_Formadores = new JScrollPane();
			jScrollPane_Formadores.setBounds(new Rectangle(14, 30, 604, 255));
			jScrollPane_Formadores.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_Formadores.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			// With no horizontal bar, a table wider than the viewport shows its full width only in
			// print, through dx_expand.
			jScrollPane_Formadores.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Formadores.setViewportView(getjTable_Formadores());
		}
		return jScrollPane_Formadores;
	}

	public JTable_Tip getjTable_Formadores() {
		if (jTable_Formadores == null) {
			// Unlike the coordinators table, this one is built without the margin and panel
			// arguments.
			jTable_Formadores = new JTable_Tip(30);
			jTable_Formadores.setRowHeight(20);
		}
		return jTable_Formadores;
	}

	private JPanel getJPanel_Coordenadores() {
		if (jPanel_Coordenadores == null) {
			jLabel_Coordenadores = new JLabel();
			jLabel_Coordenadores.setBounds(new Rectangle(14, 6, 420, 18));
			jLabel_Coordenadores.setText("COORDENADORES");
			jLabel_Coordenadores.setFont(fmeFrame.letra_titulo);
			jPanel_Coordenadores = new JPanel();
			jPanel_Coordenadores.setLayout(null);
			// One pixel narrower than the trainers panel (639 against 640); print width is taken
			// from the trainers panel, so this difference does not affect scaling.
			jPanel_Coordenadores.setBounds(new Rectangle(15, 365, 639, 277));
			jPanel_Coordenadores.setBorder(fmeFrame.bordo_gravado);
			jPanel_Coordenadores.add(jLabel_Coordenadores, null);
			// jPanel_Coordenadores is assigned before this call, so the coordinators table
			// receives a non-null panel when getJTable_Coordenadores builds it through the scroll
			// pane.
			jPanel_Coordenadores.add(getJScrollPane_Coordenadores(), null);
		}
		return jPanel_Coordenadores;
	}

	public JScrollPane getJScrollPane_Coordenadores() {
		if (jScrollPane_Coordenadores == null) {
			jScrollPane_Coordenadores = new JScrollPane();
			jScrollPane_Coordenadores.setBounds(new Rectangle(14, 30, 604, 231));
			jScrollPane_Coordenadores.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_Coordenadores.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Coordenadores.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Coordenadores.setViewportView(getJTable_Coordenadores());
		}
		return jScrollPane_Coordenadores;
	}

	public JTable_Tip getJTable_Coordenadores() {
		if (jTable_Coordenadores == null) {
			jTable_Coordenadores = new JTable_Tip(30, 31, jPanel_Coordenadores);
			jTable_Coordenadores.setRowHeight(20);
		}
		return jTable_Coordenadores;
	}

	@Override
	public void clear_page() {
		// Trainers data is reset with myClear, while coordinators data below uses plain clear.
		CBData_Formadores.myClear();
		CBData_Coordenadores.clear();
		// After both resets, actualizaChecks runs on the lists reached through CBData, in the same
		// trainers-then-coordinators order.
		CBData.Formadores.actualizaChecks();
		CBData.Coordenadores.actualizaChecks();
	}

	@Override
	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// Only the trainers table and its scroll pane drive dx_expand; for example, a 650-pixel
		// table over the 604-pixel pane gives 46, w = 686 and a scale width of (int)(1.05*686) =
		// 720.
		print_handler.dx_expand = Math.max(0,jTable_Formadores.getWidth()-jScrollPane_Formadores.getWidth());
		final int w = jPanel_Formadores.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int)(1.05*w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Titular.getByName("denominacãoSocial").v;
		print_handler.print_page();
	}

	@Override
	public CHValid_Grp validar_pg() {
		// No validation group is built; callers receive null for this page.
		return null;
	}

	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
		// Delegates to the handler created by the latest print_page.
		return print_handler.print(g,pf,pageIndex);
	}
	
}
