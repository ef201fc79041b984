/*
 * Shows the opening page of the form: a top panel with three logo images and labels for the
 * measure and notice texts, and a lower panel with one large label for the selected type.
 * set_params fills the three text labels from a parameter map, and medida, aviso and tipo read
 * those labels back as whitespace-collapsed strings, so they reflect only what set_params last
 * wrote. Printing, clearing and validation go through the CBData_Params object and a CHPrint
 * handler that print_page builds fresh on each call.
 */
package fme;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_A0_Params extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Inicio = null;
	private JLabel jLabel_Proder = null;
	private JLabel jLabel_Europa = null;
	private JLabel jLabel_Minist = null;
	private JLabel jLabel_Medida = null;
	private JLabel jLabel_Aviso = null;
	private JLabel jLabel_Testes = null;
	private JPanel jPanel_Selected = null;
	private JLabel jLabel_Selected = null;
	
	/**
	 * Bound data for this page; it must be assigned before clear_page or validar_pg runs, since
	 * both dereference it without a check.
	 */
	public CBRegisto_Params CBData_Params = null;

	public String medida(){
		// After fmeFrame.clean, every run of whitespace, line breaks included, becomes one space,
		// so two words separated by two spaces and a line break come back separated by a single
		// space.
		return fmeFrame.clean(jLabel_Medida.getText()).replaceAll("\\s+", " ");
	}
	
	public String aviso(){
		return fmeFrame.clean(jLabel_Aviso.getText()).replaceAll("\\s+", " ");
	}
	
	public String tipo(){
		return fmeFrame.clean(jLabel_Selected.getText()).replaceAll("\\s+", " ");
	}
	
	public Frame_A0_Params() {
		super();
		// initialize builds every label through the lazy getters, so set_params and the three
		// readers can rely on the labels existing once the constructor returns.
		initialize();
	}
	
	@Override
	public void set_params(HashMap params){
		// The regex matches a literal backslash followed by n, not a newline character, so a
		// MEDIDA value of A\nB becomes A<br>B for the label; a missing MEDIDA or SELECTED key
		// gives null and the replaceAll call throws NullPointerException.
		jLabel_Medida.setText(fmeFrame.centered(((String) params.get("MEDIDA")).replaceAll("\\\\n", "<br>")));
		// AVISO is set as given, with no line-break conversion and no centring.
		jLabel_Aviso.setText((String) params.get("AVISO"));
		jLabel_Selected.setText(fmeFrame.centered(((String) params.get("SELECTED")).replaceAll("\\\\n", "<br>")));
	}
	
	private void initialize() {
		this.setSize(670, 470);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Null layout: every child is placed only by the absolute bounds set in the getters.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
		this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(getJPanel_Inicio(), null);
			jContentPane.add(getJPanel_Selected(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Inicio() {
		if (jPanel_Inicio == null) {
			
			jLabel_Testes = new JLabel();
			jLabel_Testes.setBounds(160, 160, 325, 50);
			jLabel_Testes.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Testes.setVerticalAlignment(JLabel.CENTER);
			jLabel_Testes.setFont(fmeFrame.letra_grande);
			jLabel_Testes.setForeground(Color.RED);
			
			jLabel_Proder = new JLabel();
			jLabel_Proder.setBounds(new Rectangle(12, 2, 177, 122));
			jLabel_Proder.setIcon(new ImageIcon(fmeFrame.class.getResource("logo_PRODER.png")));
			jLabel_Proder.setHorizontalAlignment(JLabel.CENTER);
			
			jLabel_Europa = new JLabel();
			jLabel_Europa.setBounds(new Rectangle(11, 153, 160, 50));
			jLabel_Europa.setIcon(new ImageIcon(fmeFrame.class.getResource("ue_2.png")));
			jLabel_Europa.setHorizontalAlignment(JLabel.CENTER);
			
			jLabel_Minist = new JLabel();
			jLabel_Minist.setBounds(new Rectangle(465, 135, 180, 90));
			jLabel_Minist.setIcon(new ImageIcon(fmeFrame.class.getResource("mamaot_3.png")));
			jLabel_Minist.setHorizontalAlignment(JLabel.CENTER);
			
			jLabel_Medida = new JLabel();
			jLabel_Medida.setBounds(new Rectangle(203, 16, 410, 87));
			jLabel_Medida.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Medida.setVerticalAlignment(JLabel.CENTER);
			jLabel_Medida.setFont(fmeFrame.letra_grande);
			
			jLabel_Aviso = new JLabel();
			jLabel_Aviso.setBounds(new Rectangle(203, 112, 410, 32));
			jLabel_Aviso.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Aviso.setVerticalAlignment(JLabel.CENTER);
			jLabel_Aviso.setFont(fmeFrame.letra_grande);
			
			jPanel_Inicio = new JPanel();
			// Occupies y 10 to 230; the Selected panel below starts at 240, leaving a 10-pixel
			// gap, and ends at 440 inside the 470-pixel frame.
			jPanel_Inicio.setBounds(15, 10, 640, 220);
			jPanel_Inicio.setLayout(null);
			jPanel_Inicio.setBorder(fmeFrame.bordo_gravado);
			jPanel_Inicio.add(jLabel_Proder, null);
			jPanel_Inicio.add(jLabel_Europa, null);
			jPanel_Inicio.add(jLabel_Minist, null);
			jPanel_Inicio.add(jLabel_Medida, null);
			jPanel_Inicio.add(jLabel_Aviso, null);
			jPanel_Inicio.add(jLabel_Testes, null);
		}
		return jPanel_Inicio;
	}

	private JPanel getJPanel_Selected() {
		if (jPanel_Selected == null) {
			
			jLabel_Selected = new JLabel();
			jLabel_Selected.setBounds(16, 20, 600, 162);
			jLabel_Selected.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Selected.setVerticalAlignment(JLabel.CENTER);
			jLabel_Selected.setFont(fmeFrame.letra_enorme);
			
			jPanel_Selected = new JPanel();
			jPanel_Selected.setLayout(null);
			jPanel_Selected.setBounds(15, 240, 640, 200);
			jPanel_Selected.setBorder(fmeFrame.bordo_gravado);
			jPanel_Selected.add(jLabel_Selected, null);
		}
		return jPanel_Selected;
	}

	@Override
	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();
		// A new handler on every call; print below always serves pages from whichever handler the
		// latest print_page created.
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.dx_expand = 0;
		final int w = jPanel_Inicio.getWidth() + print_handler.dx_expand;
		// With no expansion the print width is just the top panel's 640 pixels, so scaleToWidth
		// receives (int)(1.05*640) = 672, a 5% allowance over the panel.
		print_handler.scaleToWidth((int)(1.05*w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The opening page prints with no promoter name in its footer.
		print_handler.footer_promotor = null;
		print_handler.print_page();
	}

	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Relies on print_handler having been set by print_page; this method only delegates the
		// page request.
		return print_handler.print(g,pf,pageIndex);
	}

	@Override
	public void clear_page(){
		CBData_Params.clear();
		CBData_Params.extract();
	}

	@Override
	public CHValid_Grp validar_pg() {
		// The group is titled with the caption of the page stored in CBData_Params.pag and holds
		// the sub-group returned by validar with two null arguments.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Params.pag));
		grp.add_grp(CBData_Params.validar(null, null));
		return grp;
	}

}
