/*
 * Builds a fixed-size internal form page showing a cost-per-trainee table inside a bordered panel,
 * and implements the page's clear, print and validate operations against shared CBData objects.
 * Every component is created lazily by its getter and cached in a field. Calling initialize pulls
 * the chain content pane, then panel, then scroll pane, then table. The public CBData_* fields are
 * read here but never assigned in this class, so they must be set before clear_page or validar_pg
 * run. print_page creates print_handler, and print later draws through it.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class Frame_B5_CustosReceitas extends JInternalFrame implements Pagina_Base
{
	/**
	 * Set by print_page and read by print, so print throws NullPointerException if no print_page
	 * call has run first.
	 */
	CHPrint print_handler;
	
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_CustosReceitas = null;
	private JTable_Tip jTable_Custos = null;
	public CBRegisto_CustosReceitas CBData_CustosReceitas = null;
	public CBTabela_Distribuicao CBData_Distribuicao = null;
	public CBTabela_CustosElegiveis CBData_CustosElegiveis = null;
	/**
	 * Only declared in this class; clear_page and validar_pg dereference it, so it must be
	 * assigned from outside before either is called.
	 */
	public CBTabela_CustosHora CBData_CustosHora = null;
	private JScrollPane jScrollPane_CustosHora = null;
	private JTable_Tip jTable_CustosHora = null;
	private JLabel jLabel_CustosHora = null;
	private JTable_Tip jTable_Distribuicao = null;
	private JPanel jPanel_Distribuicao1 = null;
	private JScrollPane jScrollPane_Distribuicao1 = null;
	public JLabel jLabel_Regiao1 = null;
	private SteppedComboBox jComboBox_Drap = null;
	private JLabel lblMensagem = null;
	private JLabel lblMsg1 = null;
	private JLabel lblMsg2 = null;
	private JLabel lblMsg3 = null;
	public Frame_B5_CustosReceitas()
	{
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{
		this.setSize(670, 500);
		// Installing the content pane builds the whole component tree, because getJContentPane
		// calls the panel getter, which calls the scroll pane getter, which calls the table
		// getter.
		this.setContentPane(getJContentPane());
		this.setResizable(false);			// impedir modificar o tamanho da janela
		this.setBorder(null);
		// With a null layout, every child keeps the exact pixel bounds given by its setBounds
		// call, so moving anything means editing those rectangles.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		// The null check makes repeated calls return the same panel, so the tree is built only
		// once.
		if (jContentPane == null)
		{
			lblMsg3 = new JLabel();
			lblMsg3.setBounds(new Rectangle(207, 585, 253, 19));
			lblMsg3.setText("NO\u00A0SITE\u00A0DO\u00A0PRODER\u00A0EM\u00A0WWW.PRODER.PT.");
			lblMsg2 = new JLabel();
			lblMsg2.setBounds(new Rectangle(97, 563, 467, 21));
			lblMsg2.setText("CONSULTE\u00A0A\u00A0LISTA\u00A0DE\u00A0DOCUMENTOS\u00A0OBRIGAT\u00D3RIOS,\u00A0NO\u00A0MENU\u00A0CANDIDATURAS,");
			lblMsg1 = new JLabel();
			lblMsg1.setBounds(new Rectangle(64, 514, 535, 23));
			lblMsg1.setText("DOCUMENTOS\u00A0DE\u00A0SUPORTE\u00A0DA\u00A0SUA\u00A0CANDIDATURA\u00A0ATRAV\u00C9S\u00A0DO\u00A0BALC\u00C3O\u00A0DO\u00A0BENEFICI\u00C1RIO.");
			lblMensagem = new JLabel();
			lblMensagem.setBounds(new Rectangle(46, 494, 571, 23));
			lblMensagem.setText("TEM\u00A010\u00A0DIAS\u00A0\u00DATEIS\u00A0AP\u00D3S\u00A0O\u00A0ENCERRAMENTO\u00A0DO\u00A0PER\u00CDODO\u00A0DE\u00A0CANDIDATURAS\u00A0PARA\u00A0ENTREGAR\u00A0OS\u00A0");
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(15, 10, 640, 30);
			jLabel_Titulo.setText("CARACTERIZA\u00c7\u00C3O DA OPERA\u00C7\u00C3O");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new Dimension(655, 1311));
			jContentPane.add(jLabel_Titulo, null);
			// The panel sits at y 50, just below the title, which spans y 10 to 40.
			jContentPane.add(getJPanel_CustosReceitas(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_CustosReceitas
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_CustosReceitas()
	{
		if (jPanel_CustosReceitas == null)
		{
			jLabel_CustosHora = new JLabel();
			jLabel_CustosHora.setBounds(new Rectangle(27, 11, 138, 18));
			jLabel_CustosHora.setText("Custo Hora Formando");
			jLabel_CustosHora.setFont(fmeFrame.letra);
			jPanel_CustosReceitas = new JPanel();
			jPanel_CustosReceitas.setLayout(null);
			jPanel_CustosReceitas.setBounds(new Rectangle(15, 50, 639, 110));
			jPanel_CustosReceitas.setBorder(fmeFrame.bordo_gravado);
			jPanel_CustosReceitas.add(getJScrollPane_CustosHora(), null);
			jPanel_CustosReceitas.add(jLabel_CustosHora, null);
			jPanel_CustosReceitas.setName("custos_receitas_JPanel");
		}
		return jPanel_CustosReceitas;
	}

	/**
	 * This method initializes jTable_Custos
	 * 
	 * @return JTable_Tip
	 */
	public JTable_Tip getJTable_Custos()
	{
		if (jTable_Custos == null)
		{
			jTable_Custos = new JTable_Tip(40);
			jTable_Custos.setRowHeight(20);
			// Unlike the other two tables, this one stretches its columns to fill the width
			// instead of keeping fixed column widths.
			jTable_Custos.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		}
		return jTable_Custos;
	}

	/**
	 * This method initializes jScrollPane_CustosHora
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_CustosHora()
	{
		if (jScrollPane_CustosHora == null)
		{
			jScrollPane_CustosHora = new JScrollPane();
			// Both scrollbars are disabled below, so rows or columns that do not fit this 600 by
			// 63 viewport are clipped rather than reachable by scrolling.
			jScrollPane_CustosHora.setBounds(new Rectangle(11, 34, 600, 63));
			jScrollPane_CustosHora.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_CustosHora.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_CustosHora.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_CustosHora.setViewportView(getJTable_CustosHora());
			jScrollPane_CustosHora.setName("custos_receitas_ScrollPane");
		}
		return jScrollPane_CustosHora;
	}

	/**
	 * This method initializes jTable_CustosHora
	 * 
	 * @return JTable_Tip
	 */
	public JTable_Tip getJTable_CustosHora()
	{
		if (jTable_CustosHora == null)
		{
			jTable_CustosHora = new JTable_Tip(40);
			jTable_CustosHora.setRowHeight(20);
			// With auto-resize off, each column keeps the width it is given, so the total can be
			// wider or narrower than the viewport.
			jTable_CustosHora.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_CustosHora.setName("custos_hora__Tabela");
		}
		return jTable_CustosHora;
	}
	private JPanel getJPanel_Distribuicao1()
	{
		// Built on first call only. print_page calls this getter for its width, so printing
		// creates the panel even if it was never shown.
		if (jPanel_Distribuicao1 == null) {
			jLabel_Regiao1 = new JLabel();
			jLabel_Regiao1.setBounds(new Rectangle(30, 10, 591, 18));
			jLabel_Regiao1.setText("DISTRIBUI\u00C7\u00C3O\u00A0DO\u00A0N\u00DAMERO\u00A0DE\u00A0FORMANDOS\u00A0E\u00A0MONTANTES NO DRAP");
			jLabel_Regiao1.setFont(fmeFrame.letra_titulo);
			jPanel_Distribuicao1 = new JPanel();
			jPanel_Distribuicao1.setLayout(null);
			jPanel_Distribuicao1.setBounds(new Rectangle(15, 180, 639, 219));
			jPanel_Distribuicao1.setBorder(fmeFrame.bordo_gravado);
			jPanel_Distribuicao1.add(getJScrollPane_Distribuicao1(), null);
			jPanel_Distribuicao1.add(jLabel_Regiao1, null);
		}
		return jPanel_Distribuicao1;
	}

	/**
	 * This method initializes jScrollPane_Distribuicao1
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Distribuicao1()
	{
		if (jScrollPane_Distribuicao1 == null)
		{
			jScrollPane_Distribuicao1 = new JScrollPane();
			jScrollPane_Distribuicao1.setBounds(new Rectangle(15, 37, 605, 165));
			jScrollPane_Distribuicao1.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_Distribuicao1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Distribuicao1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_Distribuicao1.setViewportView(getJTable_Distribuicao());
		}
		return jScrollPane_Distribuicao1;
	}

	/**
	 * This method initializes jTable_Distribuicao
	 * 
	 * @return JTable_Tip
	 */
	public JTable_Tip getJTable_Distribuicao()
	{
		if (jTable_Distribuicao == null)
		{
			jTable_Distribuicao = new JTable_Tip(35);
			jTable_Distribuicao.setRowHeight(18);
			jTable_Distribuicao.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_Distribuicao;
	}

	/**
	 * This method initializes jComboBox_Drap
	 * 
	 * @return SteppedComboBox
	 */
	public SteppedComboBox getJComboBox_Drap()
	{
		if (jComboBox_Drap == null)
		{
			jComboBox_Drap = new SteppedComboBox();
			jComboBox_Drap.setBounds(new Rectangle(70, 40, 100, 18));
			jComboBox_Drap.setFont(fmeFrame.letra);
			jComboBox_Drap.setBorder(fmeFrame.bordo_simples);
			jComboBox_Drap.setBackground(Color.WHITE);
		}
		return jComboBox_Drap;
	}

	/**
	 * Creates and formats a new distribution sub-page and returns it.
	 */
	public Frame_B5_Distribuicao nova_pagina(String titulo, int indice)
	{
		Frame_B5_Distribuicao pg = new Frame_B5_Distribuicao();
		// formatar a frame desejada
		// The preferred size is taken from the size before setBounds, so it keeps the frame's own
		// initial size, not 680x1400.
		pg.setPreferredSize(pg.getSize());
		pg.setBounds(new Rectangle(0, 0, 680, 1400));
		((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
		pg.setVisible(true);

		JPanel jp = new JPanel();
		jp.setLayout(null);
		jp.setBounds(new Rectangle(15, 0, 670, 400));
		// Adding pg makes jp its parent container. Only pg is returned to the caller.
		jp.add(pg, null);
		jp.setBorder(BorderFactory.createEmptyBorder());
		return pg;
	}

	/**
	 * Método que limpa o conteúdo da página
	 */
	public void clear_page()
	{
		// Each element of the shared list is cast to CBTabela_Distribuicao, so an element of
		// another type throws ClassCastException.
		for (int i = 0; i < CBData.CustosReceitas.Lista_Curricula.size(); i++)
		{
			// Tables that are already empty are skipped, so myClear2 runs only on tables with
			// content.
			if (!((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula.elementAt(i)).isEmpty())
				((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula.elementAt(i)).myClear2();
		}

		// The cost-per-hour table is cleared after the list, unconditionally.
		CBData_CustosHora.myClear();
	}

	/**
	 * Método que é chamado quando se carrega no botão de impressão da página
	 */
	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();

		// Scales output to 5% wider than the distribution panel. For example, 1.05 × 639 = 670.95
		// truncates to 670.
		print_handler.scaleToWidth((int) (1.05 * getJPanel_Distribuicao1().getWidth()));
		print_handler.margem_y = 50;		// tamanho da margem inferior de cada pgina em pixels
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);

		// The footer shows the value of the holder's named field. A missing field makes
		// getByName's result, and so this line, the first thing to check.
		print_handler.footer_promotor = CBData.Titular.getByName("denominacãoSocial").v;
		print_handler.print_page();
	}

	/**
	 * Método que valida os conteúdos da página, retornando um bloco de validação CHValid_Grp
	 */
	public CHValid_Grp validar_pg()
	{
		// The group is captioned with the caption of the page index stored in the cost table, not
		// the currently selected page.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_CustosHora.pag));

		// Validates only the cost-per-hour table. The string labels its messages in the group.
		grp.add_grp(CBData_CustosHora.validar(null, "Custo Hora Formando"));

		return (grp);
	}

	/**
	 * Entrada dos parâmetros da página: Usado para a restauração do estado gráfico da página
	 *  
	 * @param tag - tag passada como parâmetro
	 * @param params - Hash com os parâmetros associados a esta tag
	 */
	public void set_params(String tag, HashMap params)
	{
	}

	/**
	 * Like the tag variant above, this has an empty body, so any parameters passed in are
	 * discarded and no state is restored.
	 */
	public void set_params(HashMap params)
	{
	}


	public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException
	{
		// Delegates to the handler from the latest print_page call, with the page index passed
		// through unchanged.
		return print_handler.print(g, pf, pageIndex);
	}
	
}
