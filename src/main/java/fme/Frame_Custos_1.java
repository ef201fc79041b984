/*
 * Lays out a tall internal frame with a page title and three equally sized bordered panels, each
 * wrapping a table in a scroll pane. These are tied to three externally supplied table models that
 * are used for clearing, validation and landscape printing. The components are built lazily by
 * their getters during construction, so each getter afterwards returns the same instance. The
 * public CBData_Custos_A, CBData_Custos_B and CBData_Custos_C fields start null and must be
 * assigned before clear_page or validar_pg runs, because both use them directly. print_page must
 * precede print, which forwards page requests to the handler that print_page creates.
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

public class Frame_Custos_1 extends DefaultFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	
	private JPanel jPanel_Custos_A = null;
	private JLabel jLabel_Custos_A = null;
	private JScrollPane jScrollPane_Custos_A = null;
	private JTable_Tip jTable_Custos_A = null;
	public CBTabela_Custos_A CBData_Custos_A = null;
	
	private JPanel jPanel_Custos_B = null;
	private JLabel jLabel_Custos_B = null;
	private JScrollPane jScrollPane_Custos_B = null;
	private JTable_Tip jTable_Custos_B = null;
	public CBTabela_Custos_B CBData_Custos_B = null;
	
	private JPanel jPanel_Custos_C = null;
	private JLabel jLabel_Custos_C = null;
	private JScrollPane jScrollPane_Custos_C = null;
	private JTable_Tip jTable_Custos_C = null;
	public CBTabela_Custos_C CBData_Custos_C = null;
	
	/**
	 * This is the default constructor
	 */
	public Frame_Custos_1() {
		super();  
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// The 1300-pixel height holds all three panels, the last of which ends at y 1243 (852 +
		// 391).
		this.setSize(670, 1300);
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
			jLabel_Titulo.setText("CARACTERIZAÇÃO DA OPERAÇÃO - Custos");
			jLabel_Titulo.setBorder( fmeFrame.bordo_indentado );
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new Dimension(655, 1277));
			jContentPane.add(jLabel_Titulo);
			// The panels are added in vertical order A, B, C; their positions come only from their
			// bounds, because the layout is null.
			jContentPane.add(getjPanel_Custos_A(), null);
			jContentPane.add(getJPanel_Custos_B(), null);
			jContentPane.add(getJPanel_Custos_C(), null);
		}
		return jContentPane;
	}
	

	private JPanel getjPanel_Custos_A() {
		if (jPanel_Custos_A == null) {
			jLabel_Custos_A = new JLabel();
			jLabel_Custos_A.setBounds(new Rectangle(14, 6, 420, 18));
			jLabel_Custos_A.setText("ENCARGOS  COM  FORMANDOS");
			jLabel_Custos_A.setFont(fmeFrame.letra_titulo);
			jPanel_Custos_A = new JPanel();
			jPanel_Custos_A.setLayout(null);
			// Each panel is 391 pixels high, and the next one starts 10 pixels below it: 50 + 391
			// + 10 gives B's y of 451.
			jPanel_Custos_A.setBounds(new Rectangle(15, 50, 640, 391));
			jPanel_Custos_A.setBorder(fmeFrame.bordo_gravado);
			jPanel_Custos_A.add(jLabel_Custos_A, null);
			jPanel_Custos_A.add(getjScrollPane_Custos_A(), null);
			jPanel_Custos_A.setName("Custos_A_Quadro");
		}
		return jPanel_Custos_A;
	}
	
	public JScrollPane getjScrollPane_Custos_A() {
		if (jScrollPane_Custos_A == null) {
			jScrollPane_Custos_A = new JScrollPane();
			jScrollPane_Custos_A.setBounds(new Rectangle(14, 30, 604, 346));
			jScrollPane_Custos_A.setBorder(fmeFrame.bordo_gravado);
			// Both scroll bars stay visible so that table content larger than the 604×346 viewport
			// can still be reached; print_page measures that extra width.
			jScrollPane_Custos_A.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Custos_A.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Custos_A.setViewportView(getJTable_Custos_A());
			
		}
		return jScrollPane_Custos_A;
	}
	
	public JTable_Tip getJTable_Custos_A() {
		if (jTable_Custos_A == null) {
			jTable_Custos_A = new JTable_Tip(120);
			jTable_Custos_A.setFont(fmeFrame.letra_pequena);
			jTable_Custos_A.setRowHeight(20);
		}
		return jTable_Custos_A;
	}
	
	@Override
	public void clear_page() {
		// All three models are cleared first, and only then is CBData.Id.preencherAccoes called,
		// so that call sees the emptied tables.
		CBData_Custos_A.myClear();
		CBData_Custos_B.myClear();
		CBData_Custos_C.myClear();
		
		CBData.Id.preencherAccoes();
	}

	@Override
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		
		print_handler = new CHPrint( this );
		
		print_handler.start();
		// Landscape orientation gives the wide cost tables more horizontal room on paper.
		print_handler.setOrientation( PageFormat.LANDSCAPE );
		// dx_expand is how far table C is wider than its scroll pane, floored at zero. For
		// example, a 900-pixel table in the 604-pixel pane gives 296, and a narrower table gives
		// 0.
		print_handler.dx_expand = Math.max( 0, jTable_Custos_C.getWidth() - jScrollPane_Custos_C.getWidth() );
		int w = jPanel_Custos_C.getWidth() + print_handler.dx_expand;
		// Continuing the example, the width is 640 + 296 = 936, and 936 × 1.05 = 982.8 truncates
		// to 982, so the hidden part of the table fits in the scaled page.
		print_handler.scaleToWidth( (int)(1.05 * w) );
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);

		print_handler.print_page();
		
	}
	
	@Override
	public CHValid_Grp validar_pg() {
		// The group is titled with the caption of the page that model A belongs to. Each model's
		// result is then added under its panel's heading text, in the order A, B, C.
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption( CBData_Custos_A.pag ) );
		grp.add_grp( CBData_Custos_A.validar( null, jLabel_Custos_A.getText() ) );
		grp.add_grp( CBData_Custos_B.validar( null, jLabel_Custos_B.getText() ) );
		grp.add_grp( CBData_Custos_C.validar( null, jLabel_Custos_C.getText() ) );

		return grp;
	}

	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex)
			throws PrinterException {
		// Uses the handler built by the most recent print_page call, so print_page must have run
		// at least once.
		return print_handler.print(g, pf, pageIndex);
	}
	
	JPanel getJPanel_Custos_B(){
		if (jPanel_Custos_B == null) {
			jLabel_Custos_B = new JLabel();
			jLabel_Custos_B.setBounds(new java.awt.Rectangle(15,6,420,18));
			jLabel_Custos_B.setText("ENCARGOS  COM  FORMADORES");
			jLabel_Custos_B.setFont(fmeFrame.letra_titulo);
			jPanel_Custos_B = new JPanel();
			jPanel_Custos_B.setLayout(null);
			// 451 + 391 + 10 = 852, which is where panel C starts, keeping the same 10-pixel gap.
			jPanel_Custos_B.setBounds(new java.awt.Rectangle(15,451,640,391));
			jPanel_Custos_B.setBorder(fmeFrame.bordo_gravado);
			jPanel_Custos_B.add(jLabel_Custos_B, null);
			jPanel_Custos_B.add(getJScrollPane_Custos_B(), null);
			jPanel_Custos_B.setName("Custos_B_Quadro");
		}
		return jPanel_Custos_B;
	}
	
	public JScrollPane getJScrollPane_Custos_B() {
		if (jScrollPane_Custos_B == null) {
			jScrollPane_Custos_B = new JScrollPane();
			jScrollPane_Custos_B.setBounds(new Rectangle(14, 30, 604, 346));
			jScrollPane_Custos_B.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_Custos_B.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Custos_B.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Custos_B.setViewportView(getJTable_Custos_B());
		}
		return jScrollPane_Custos_B;
	}

	public JTable_Tip getJTable_Custos_B() {
		if (jTable_Custos_B == null) {
			jTable_Custos_B = new JTable_Tip(120);
			jTable_Custos_B.setFont(fmeFrame.letra_pequena);
			jTable_Custos_B.setRowHeight(20);
		}
		return jTable_Custos_B;
	}
	
	private JPanel getJPanel_Custos_C() {
		if (jPanel_Custos_C == null) {
			jLabel_Custos_C = new JLabel();
			jLabel_Custos_C.setBounds(new Rectangle(15, 6, 420, 18));
			jLabel_Custos_C.setText("ENCARGOS  COM  PESSOAL  NÃO  DOCENTE");
			jLabel_Custos_C.setFont(fmeFrame.letra_titulo);
			jPanel_Custos_C = new JPanel();
			jPanel_Custos_C.setLayout(null);
			// Panel C ends at y 1243, inside the content pane's 1277-pixel height.
			jPanel_Custos_C.setBounds(new Rectangle(15, 852, 640, 391));
			jPanel_Custos_C.setBorder(fmeFrame.bordo_gravado);
			jPanel_Custos_C.add(jLabel_Custos_C, null);
			jPanel_Custos_C.add(getJScrollPane_Custos_C(), null);
			jPanel_Custos_C.setName("Custos_C_Quadro");
		}
		return jPanel_Custos_C;
	}
	
	public JScrollPane getJScrollPane_Custos_C() {
		if (jScrollPane_Custos_C == null) {
			jScrollPane_Custos_C = new JScrollPane();
			jScrollPane_Custos_C.setBounds(new Rectangle(14, 30, 604, 346));
			jScrollPane_Custos_C.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_Custos_C.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Custos_C.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Custos_C.setViewportView(getJTable_Custos_C());
		}
		return jScrollPane_Custos_C;
	}
	
	public JTable_Tip getJTable_Custos_C() {
		if (jTable_Custos_C == null) {
			// All three tables share the same constructor argument, font and 20-pixel row height,
			// so changes to one should usually be mirrored in the others.
			jTable_Custos_C = new JTable_Tip(120);
			jTable_Custos_C.setFont(fmeFrame.letra_pequena);
			jTable_Custos_C.setRowHeight(20);
		}
		return jTable_Custos_C;
	}
}
