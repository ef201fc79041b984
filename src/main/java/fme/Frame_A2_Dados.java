/*
 * Builds one page of a Swing data-entry form where every widget has a fixed absolute position. The
 * page holds a title, a panel on the training carried out (Sim/Não choices, the responsible
 * person's name, phone and email, pedagogical support and an external training entity) and a panel
 * of option rows, each picked by a checkbox placed in a ButtonGroup. Every widget comes from a
 * lazy getter that creates it on the first call and returns the same instance afterwards; the
 * constructor drives all creation through initialize and getJContentPane. Item listeners on the
 * two "Sim" boxes call refresh, which shows or hides the staff table, enables the external-entity
 * controls and resets two values in CBData.Dados. clear_page, validar_pg and print_page/print work
 * on the public data objects and on a CHPrint handler, and print_page must run before print.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Page component of the form. print_handler, which print_page assigns, is not declared here, so it
 * is inherited from DefaultFrame's hierarchy; an interface field could not be assigned.
 */
public class Frame_A2_Dados extends DefaultFrame implements Pagina_Base
{	private static final long serialVersionUID = 1L;
	/**
	 * Root panel with a null layout, created once by getJContentPane and installed as the content
	 * pane by initialize.
	 */
	private JPanel jContentPane = null;
	private JLabel jLabel_PAG = null;

	/**
	 * Employment-data panel and its title; both are created together in the same block of
	 * getJPanel_DadosEmprego.
	 */
	private JPanel jPanel_DadosEmprego = null;
	private JLabel jLabel_DadosEmprego = null;

	/**
	 * Data objects behind the page's tables and records. Nothing in this class assigns these
	 * public fields, yet clear_page and validar_pg call methods on several of them, so they must
	 * be set before either method runs.
	 */
	public CBTabela_aprov_concluir DadosQuali = null;
	public CBRegisto_Dados CBData_Dados = null;
	public CBTabela_DadosEmprego CBData_DadosEmprego = null;
	public CBTabela_DadosPessoalFormacao CBData_DadosPessoalFormacao = null;
	public CBTabela_NumPessoasAccoes CBData_NumPessoasAccoes = null;
	public CBTabela_ApoiosRecebidos CBData_ApoiosRecebidos = null;
	public CBRegisto_EstruturaFisica CBData_OutrosDados = null;
	public CBTabela_aprov_concluir1 DadosAcad = null;

	// ESTRUTURA DE FORMAÇÃO, RESP. NOME, TELEF, EMAIL   <- jPanel_DadosFormacao

	private JCheckBox jCheckBox_Consult_Sim	= null;
	/**
	 * The Não box has no listener of its own. Selecting it deselects Sim in their shared group,
	 * that change fires Sim's listener, and so refresh still runs.
	 */
	private JCheckBox jCheckBox_Consult_Nao	= null;
	/**
	 * Hidden third member of the Sim/Não group, created eagerly because the group getter adds it.
	 * It is never placed on a panel, so selecting it leaves neither visible box selected, since a
	 * ButtonGroup keeps at most one member selected.
	 */
	public JCheckBox jCheckBox_DadosPessoalFormacaoClear = new JCheckBox();

	/**
	 * Groups that make their member checkboxes mutually exclusive, like radio buttons. Each group
	 * getter is called at the end of a panel getter, after the member boxes have been created.
	 */
	private ButtonGroup jButtonGroup_DadosPessoalFormacao = null;
	private ButtonGroup jButtonGroup_PossuiSalas = null;
	private ButtonGroup jButtonGroup_Nivel	= null;

	private ButtonGroup jButtonGroup_actividade	= null;
	private ButtonGroup jButtonGroup_formativa	= null;
	private ButtonGroup jButtonGroup_vinculo = null;
	private ButtonGroup jButtonGroup_formadores = null;
	private ButtonGroup jButtonGroup_qualificacao = null;
	private ButtonGroup jButtonGroup_formandores = null;
	private ButtonGroup jButtonGroup_profissional = null;

	/**
	 * Table shown in jScrollPane_DadosQuali; print_page compares its width with that pane's width.
	 */
	private JTable_Tip jTable_DadosQuali = null;
	private JPanel jPanel_Consult = null;

	/**
	 * Training-data panel; its right edge is at 10 + 637 = 647, inside the 655-pixel content pane.
	 */
	private JPanel jPanel_DadosFormacao = null;
	private JLabel jLabel_DadosFormacao = null;

	/**
	 * Caption placed on the same row as the Sim/Não checkboxes.
	 */
	private JLabel jLabel_ConsultSN = null;
	private JTable_Tip jTable_DadosQuali1 = null;
	private JScrollPane jScrollPane_PessoalFormacao	= null;
	/**
	 * Staff table, shown together with its scroll pane only while "Sim" is selected.
	 */
	private JTable_Tip jTable_PessoalFormacao = null;

	private int my_height = 2184;
	private JLabel jLabel_RespFormacao = null;
	private JTextField jTextField_RespNome = null;
	private JLabel jLabel_RespTelef = null;
	private JTextField jTextField_RespTelefone = null;
	private JLabel jLabel_RespEmail = null;
	private JTextField jTextField_RespEmail = null;
	private JLabel jLabel_ApoioPedagogico = null;
	/**
	 * Sim/Não pair for pedagogical support. Only the Sim box has a listener, for the same reason
	 * as the Consult pair.
	 */
	private JCheckBox jCheckBox_ApoioPedagogicoS = null;
	private JCheckBox jCheckBox_ApoioPedagogicoN = null;
	/**
	 * Hidden member of the pedagogical-support group, kept off every panel so that selecting it
	 * clears the visible choice.
	 */
	public JCheckBox jCheckBox_ApoioPedagogicoClear = new JCheckBox();

	private ButtonGroup jButtonGroup_ApoioPedagogico = null;
	private JPanel jPanel_ApoioPedagogico = null;
	private JLabel jLabel_NomeEntFormadora = null;
	private JLabel jLabel_NomeEntFormadora1 = null;
	private JTextField jTextField_NomeEntidadeFormadora	= null;
	/**
	 * External-entity flag. It starts disabled, and refresh enables it only while pedagogical
	 * support "Sim" is selected.
	 */
	private JCheckBox jCheckBox_EntidadeExterna	= null;
	public JCheckBox jCheckBox_EntidadeExternaClear = new JCheckBox();
	private JLabel jLabel_NumPessoasAccoes = null;
	private JScrollPane jScrollPane_NumPessoasAccoes = null;
	private JTable_Tip jTable_NumPessoasAccoes = null;
	private JLabel jLabel_ApoiosRecebidos = null;
	private JScrollPane jScrollPane_ApoiosRecebidos	= null;
	private JTable_Tip jTable_ApoiosRecebidos = null;
	private JLabel jLabel_DadosEmprego1	= null;
	private JScrollPane jScrollPane_DadosQuali = null;
	private Component component	= null;
	private Component component1 = null;

	public	static final int box_left	= 14;
	public	static final int box_width	= 610;
	public	static final int one_width	= 43;
	public	static final int all_width	= 43;
	private JPanel jPanel_condicoes = null;
	private JLabel jLabel_condicoes_titulo = null;
	private JLabel jLabel_condicoes_titulo2 = null;
	private JLabel jLabel_estruturas1 = null;
	private JLabel jLabel_estruturas2 = null;
	private JLabel jLabel_estruturas3 = null;
	private JLabel jLabel_actividade_titulo	= null;
	private JLabel jLabel_actividade1 = null;
	private JLabel jLabel_actividade2 = null;
	private JLabel jLabel_actividade3 = null;
	private JLabel jLabel_reparticao_titulo = null;
	private JLabel jLabel_reparticao1 =	null;
	private JLabel jLabel_reparticao2 =	null;
	private JLabel jLabel_qualificacao_titulo =	null;
	private JLabel jLabel_qualificacao1	= null;
	private JLabel jLabel_qualificacao2	= null;
	private JLabel jLabel_qualificacao3	= null;
	private JLabel jLabel_formativa_titulo = null;
	private JLabel jLabel_formativa1 = null;
	private JLabel jLabel_formativa2 = null;
	private JLabel jLabel_formativa3 = null;
	/**
	 * Three boxes for the rows on physical structures, sharing jButtonGroup_PossuiSalas.
	 */
	private JCheckBox jCheckBox_possui_salas = null;
	private JCheckBox jCheckBox_possui_salas1 =	null;
	private JCheckBox jCheckBox_possui_salas2 =	null;

	/**
	 * Hidden "clear" members, created eagerly so that the group getters can add them before any
	 * panel exists.
	 */
	public JCheckBox jCheckBox_possui_salas_Clear = new JCheckBox();
	public JCheckBox jCheckBox_nivel_Clear = new JCheckBox();
	private JCheckBox jCheckBox_actividade = null;
	private JCheckBox jCheckBox_actividade2 = null;
	private JCheckBox jCheckBox_actividade3	= null;

	public JCheckBox jCheckBox_actividade_Clear = new JCheckBox();
	/**
	 * Only two boxes here, matching the two Sim/Não rows they sit beside.
	 */
	private JCheckBox jCheckBox_formativa =	null;
	private JCheckBox jCheckBox_formativa2 = null;
	public JCheckBox jCheckBox_formativa_Clear = new JCheckBox();
	public JCheckBox jCheckBox_vinculo_Clear = new JCheckBox();
	public JCheckBox jCheckBox_formadores_Clear = new JCheckBox();
	private JCheckBox jCheckBox_qualificacao = null;
	private JCheckBox jCheckBox_qualificacao2 =	null;
	private JCheckBox jCheckBox_qualificacao3 =	null;
	public JCheckBox jCheckBox_qualificacao_Clear =	new	JCheckBox();
	/**
	 * These three boxes sit on the rows of the last label block, the one on the trainers'
	 * professional and training experience.
	 */
	private JCheckBox jCheckBox_formandores	= null;
	private JCheckBox jCheckBox_formandores2 = null;
	private JCheckBox jCheckBox_formandores3 = null;
	public JCheckBox jCheckBox_formandores_Clear = new JCheckBox();
	public JCheckBox jCheckBox_profissional_Clear = new JCheckBox();

	/**
	 * This is the default constructor
	 */
	public Frame_A2_Dados()
	{	super();
		// Builds the whole widget tree during construction, so the fields that refresh reads exist
		// before any listener can fire.
		initialize();
	}
	/**
	 * Sets a 660x875 frame, slightly larger than the 655x872 content pane, and then installs that
	 * pane.
	 */
	private void initialize()
	{	setSize(660,875);

	   	// getJContentPane builds the pane and, through it, both sub-panels with all their
	   	// children.
	   	setContentPane(getJContentPane());

		// Every child has fixed bounds under a null layout, and those bounds would not follow a
		// resize.
		setResizable(false);
		setBorder(null);
		// The pane built by getJContentPane already has a null layout; this sets it again on
		// whatever getContentPane returns.
		this.getContentPane().setLayout(null);
		setDebugGraphicsOptions(0);
		// Integer.MAX_VALUE on both axes places no upper limit on the size.
		setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * Lazily builds the root panel. Its vertical stack is: title from 10 to 40, training panel
	 * from 49 to 329, options panel from 339 to 855, all within the 872-pixel height.
	 */
	private JPanel getJContentPane()
	{	if(jContentPane == null)
		{	//  Layout
			// The title spans almost the full 655-pixel width: x from 8 to 648.
			Rectangle 	jLabel_PAG_bounds		= new Rectangle(8,10,640,30);

			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(jLabel_PAG_bounds);
			jLabel_PAG.setText("CARACTERIZAÇÃO\u00a0DO\u00a0PROMOTOR");
			jLabel_PAG.setFont(fmeFrame.letra_pagina);
			jLabel_PAG.setBorder(fmeFrame.bordo_indentado);

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new Dimension(655, 872));
			jContentPane.add(jLabel_PAG, null);

			// Building this panel also creates the Sim boxes, the staff table, the entity field
			// and the entity checkbox, all of which refresh reads.
			jContentPane.add(getJPanel_DadosFormacao(), null);
			jContentPane.add(getJPanel_condicoes(),null);
		}
		return jContentPane;
	}

	/**
	 * The null check tests the label, not the panel. Both are created in the same block, so they
	 * become non-null together and the panel is built only once.
	 */
	private JPanel getJPanel_DadosEmprego()
	{	if(jLabel_DadosEmprego == null)
		{	//  Layout
			Rectangle 	jLabel_DadosEmprego_bounds			= new Rectangle(13,0,598,20);
			// The panel is 640x223. The scroll pane inside it sits at 14,20 with size 594x186, so
			// its edges fall at 608 and 206, inside the panel.
			Rectangle 	jPanel_DadosEmprego_bounds			= new Rectangle(8,50,640,223);

			jLabel_DadosEmprego = new JLabel();
			jLabel_DadosEmprego.setBounds(jLabel_DadosEmprego_bounds);
			jLabel_DadosEmprego.setText("DADOS\u00a0SOBRE\u00a0O\u00a0EMPREGO");
			jLabel_DadosEmprego.setFont(fmeFrame.letra_titulo);

			jPanel_DadosEmprego = new JPanel();
			jPanel_DadosEmprego.setLayout(null);
			jPanel_DadosEmprego.setBounds(jPanel_DadosEmprego_bounds);
			jPanel_DadosEmprego.setBorder(fmeFrame.bordo_gravado);

			jPanel_DadosEmprego.add(jLabel_DadosEmprego, null);
			jPanel_DadosEmprego.add(getJScrollPane_DadosQuali(), null);
		}
		return jPanel_DadosEmprego;
	}

	/**
	 * Lazily builds the training-data panel. The checkbox getters run before the group getters at
	 * the end, so each group receives the created boxes rather than null fields.
	 */
	private JPanel getJPanel_DadosFormacao()
	{	if(jPanel_DadosFormacao == null)
		{	//  Layout
			// The panel is 280 high. The labels placed at y=290 and y=420 are not added to it;
			// validar_pg only reads their text.
			Rectangle 	jPanel_DadosFormacao_bounds		= new Rectangle(10,49,637,280);
			Rectangle 	jLabel_DadosFormacao_bounds		= new Rectangle(10,6,612,18);
			Rectangle 	jLabel_ConsultSN_bounds			= new Rectangle(16,36,151,18);
			Rectangle 	jLabel_RespFormacao_bounds		= new Rectangle(13,90,188,18);
			Rectangle 	jLabel_RespTelef_bounds			= new Rectangle(13,145,39,18);
			Rectangle 	jLabel_RespEmail_bounds			= new Rectangle(242,147,46,18);
			Rectangle 	jLabel_ApoioPedagogico_bounds	= new Rectangle(13,179,212,18);
			Rectangle 	jLabel_NumPessoasAccoes_bounds	= new Rectangle(16,290,454,18);
			Rectangle 	jLabel_ApoiosRecebidos_bounds	= new Rectangle(16,420,230,18);

			jLabel_ApoiosRecebidos = new JLabel();
			jLabel_ApoiosRecebidos.setBounds(jLabel_ApoiosRecebidos_bounds);
			// The trailing space is part of the text, and validar_pg passes this text as the
			// section name, so editing the label also changes the validation messages.
			jLabel_ApoiosRecebidos.setText("Custo Total da Formação e Apoios Recebidos ");
			jLabel_ApoiosRecebidos.setFont(fmeFrame.letra);

			jLabel_NumPessoasAccoes = new JLabel();
			jLabel_NumPessoasAccoes.setBounds(jLabel_NumPessoasAccoes_bounds);
			// validar_pg also uses this text as the name of its section.
			jLabel_NumPessoasAccoes.setText("Número de pessoas que frequentaram acções de formação");
			jLabel_NumPessoasAccoes.setFont(fmeFrame.letra);

			jLabel_ApoioPedagogico = new JLabel();
			jLabel_ApoioPedagogico.setBounds(jLabel_ApoioPedagogico_bounds);
			jLabel_ApoioPedagogico.setText("Apoio pedagógico à estrutura de formação");
			jLabel_ApoioPedagogico.setFont(fmeFrame.letra);

			jLabel_RespEmail = new JLabel();
			jLabel_RespEmail.setBounds(jLabel_RespEmail_bounds);
			jLabel_RespEmail.setText(" Email");
			jLabel_RespEmail.setFont(fmeFrame.letra);

			jLabel_RespTelef = new JLabel();
			jLabel_RespTelef.setBounds(jLabel_RespTelef_bounds);
			jLabel_RespTelef.setText(" Telef.");
			jLabel_RespTelef.setFont(fmeFrame.letra);

			jLabel_RespFormacao = new JLabel();
			jLabel_RespFormacao.setBounds(jLabel_RespFormacao_bounds);
			jLabel_RespFormacao.setText(" Nome do responsável pela formação");
			jLabel_RespFormacao.setFont(fmeFrame.letra);

			jLabel_DadosFormacao = new JLabel();
			jLabel_DadosFormacao.setText("DADOS\u00a0SOBRE\u00a0A\u00a0FORMAÇÃO\u00a0REALIZADA");
			jLabel_DadosFormacao.setBounds(jLabel_DadosFormacao_bounds);
			jLabel_DadosFormacao.setFont(fmeFrame.letra_titulo);

			jLabel_ConsultSN = new JLabel();
			jLabel_ConsultSN.setBounds(jLabel_ConsultSN_bounds);
			jLabel_ConsultSN.setText(" Tem estrutura de formação");
			jLabel_ConsultSN.setFont(fmeFrame.letra);

			jPanel_DadosFormacao = new JPanel();
			jPanel_DadosFormacao.setLayout(null);
			jPanel_DadosFormacao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_DadosFormacao.setBounds(jPanel_DadosFormacao_bounds);

			// The caption sits to the left of the Sim/Não checkboxes, on the same row (y=36).
			jPanel_DadosFormacao.add(jLabel_ConsultSN, null);
			jPanel_DadosFormacao.add(getJCheckBox_Consult_Sim(), null);
			jPanel_DadosFormacao.add(getJCheckBox_Consult_Nao(), null);
			// No constraint is passed because the layout is null. The pane sits at x 298, just
			// right of the Não box, which ends at 231 + 60 = 291.
			jPanel_DadosFormacao.add(getJScrollPane_PessoalFormacao());

			jPanel_DadosFormacao.add(jLabel_DadosFormacao, null);
			jPanel_DadosFormacao.add(jLabel_RespFormacao, null);
			// The name field sits at y 116, below its caption at 90; phone and email share one
			// row, at y 145 and 147.
			jPanel_DadosFormacao.add(getJTextField_RespNome(), null);
			jPanel_DadosFormacao.add(jLabel_RespTelef, null);
			jPanel_DadosFormacao.add(getJTextField_RespTelefone(), null);
			jPanel_DadosFormacao.add(jLabel_RespEmail, null);
			jPanel_DadosFormacao.add(getJTextField_RespEmail(), null);
			jPanel_DadosFormacao.add(jLabel_ApoioPedagogico, null);
			// The pedagogical-support Sim and Não boxes sit on the caption's row at y 179. The
			// entity sub-panel added next starts at y 204.
			jPanel_DadosFormacao.add(getJCheckBox_ApoioPedagogicoS(), null);
			jPanel_DadosFormacao.add(getJCheckBox_ApoioPedagogicoN(), null);
			jPanel_DadosFormacao.add(getJPanel_ApoioPedagogico(), null);
			// These must run after the checkbox getters above. Otherwise the groups would be built
			// from the still-null fields, and because each group is built only once it would never
			// be rebuilt.
			getJButtonGroup_DadosPessoalFormacao();
			getJButtonGroup_ApoioPedagogico();
		}
		return jPanel_DadosFormacao;
	}

	/**
	 * Lazily builds a hidden panel with the same bounds as the staff scroll pane. A Swing
	 * component has only one parent, so adding the shared scroll pane here moves it out of
	 * jPanel_DadosFormacao.
	 */
	private JPanel getJPanel_Consult()
	{	if(jPanel_Consult == null)
		{	jPanel_Consult					= new JPanel();
			Rectangle 	jPanel_Consult_bounds		= new Rectangle(298,30,303,60);

			jPanel_Consult.setLayout(null);
			jPanel_Consult.setBounds(jPanel_Consult_bounds);
			jPanel_Consult.setVisible(false);

			jPanel_Consult.add(getJScrollPane_PessoalFormacao());
		}
		return jPanel_Consult;
	}

	/**
	 * Creates the "Sim" box on first call. Its listener runs refresh on both selection and
	 * deselection.
	 */
	public JCheckBox getJCheckBox_Consult_Sim()
	{	if(jCheckBox_Consult_Sim == null)
		{	jCheckBox_Consult_Sim = new JCheckBox();
			jCheckBox_Consult_Sim.setBounds(new Rectangle(181,36,50,18));
			jCheckBox_Consult_Sim.setText("Sim");
			jCheckBox_Consult_Sim.setFont(fmeFrame.letra);
			// ItemListener fires for both SELECTED and DESELECTED, so refresh runs whenever Sim
			// changes either way, including when another member of the group takes the selection.
			jCheckBox_Consult_Sim.addItemListener(new ItemListener()
			{	public void itemStateChanged(ItemEvent e)
				{	refresh();
				}
			});
		}
		return jCheckBox_Consult_Sim;
	}

	public JCheckBox getJCheckBox_Consult_Nao()
	{	if(jCheckBox_Consult_Nao == null)
		{	jCheckBox_Consult_Nao = new JCheckBox();
			jCheckBox_Consult_Nao.setBounds(new Rectangle(231,36,60,18));
			jCheckBox_Consult_Nao.setText("Não");
			jCheckBox_Consult_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_Consult_Nao;
	}

	/**
	 * The Sim, Não and hidden Clear boxes become mutually exclusive. This must run after the two
	 * visible boxes exist.
	 */
	private ButtonGroup getJButtonGroup_DadosPessoalFormacao()
	{	if(jButtonGroup_DadosPessoalFormacao == null)
		{	jButtonGroup_DadosPessoalFormacao = new	ButtonGroup();
			jButtonGroup_DadosPessoalFormacao.add(jCheckBox_Consult_Sim);
			jButtonGroup_DadosPessoalFormacao.add(jCheckBox_Consult_Nao);
			jButtonGroup_DadosPessoalFormacao.add(jCheckBox_DadosPessoalFormacaoClear);
		}
		return jButtonGroup_DadosPessoalFormacao;
	}

	/**
	 * The vertical bar is always shown and the horizontal bar never is. With the table's
	 * AUTO_RESIZE_OFF, columns wider than the 303-pixel pane are cut off instead of scrolled.
	 */
	public JScrollPane getJScrollPane_PessoalFormacao()
	{	if(jScrollPane_PessoalFormacao == null)
		{	jScrollPane_PessoalFormacao = new JScrollPane();
			jScrollPane_PessoalFormacao.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_PessoalFormacao.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_PessoalFormacao.setViewportView(getJTable_PessoalFormacao());
			jScrollPane_PessoalFormacao.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_PessoalFormacao.setBounds(new Rectangle(298,30,303,60));
			// Starts hidden; refresh makes it visible while Sim is selected.
			jScrollPane_PessoalFormacao.setVisible(false);
		}
		return jScrollPane_PessoalFormacao;
	}

	/**
	 * Rows are 20 pixels high. AUTO_RESIZE_OFF keeps each column at its own width instead of
	 * fitting the columns to the viewport.
	 */
	public JTable_Tip getJTable_PessoalFormacao()
	{	if(jTable_PessoalFormacao == null)
		{	jTable_PessoalFormacao	= new JTable_Tip(40);
			jTable_PessoalFormacao.setRowHeight(20);
			jTable_PessoalFormacao.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
			// The table itself is visible here; refresh then toggles it in step with its scroll
			// pane.
			jTable_PessoalFormacao.setVisible(true);
		}
		return jTable_PessoalFormacao;
	}

	/**
	 * Each text field's bounds line up with the caption label placed beside or above it in
	 * getJPanel_DadosFormacao.
	 */
	public JTextField getJTextField_RespNome()
	{	if(jTextField_RespNome == null)
		{	jTextField_RespNome = new JTextField();
			jTextField_RespNome.setBounds(new Rectangle(13,116,534,18));
			jTextField_RespNome.setBorder(fmeFrame.bordo_simples);
			jTextField_RespNome.setFont(fmeFrame.letra);
		}
		return jTextField_RespNome;
	}

	public JTextField getJTextField_RespTelefone()
	{	if(jTextField_RespTelefone == null)
		{	jTextField_RespTelefone = new JTextField();
			jTextField_RespTelefone.setBounds(new Rectangle(57,145,156,18));
			jTextField_RespTelefone.setBorder(fmeFrame.bordo_simples);
			jTextField_RespTelefone.setFont(fmeFrame.letra);
		}
		return jTextField_RespTelefone;
	}

	public JTextField getJTextField_RespEmail()
	{	if(jTextField_RespEmail == null)
		{	jTextField_RespEmail = new JTextField();
			jTextField_RespEmail.setBounds(new Rectangle(293,147,252,18));
			jTextField_RespEmail.setBorder(fmeFrame.bordo_simples);
			jTextField_RespEmail.setFont(fmeFrame.letra);
		}
		return jTextField_RespEmail;
	}

	/**
	 * Creates the pedagogical-support "Sim" box. Through refresh, its state controls whether the
	 * entity checkbox is enabled, whether the name field is editable and whether two data values
	 * are reset.
	 */
	public JCheckBox getJCheckBox_ApoioPedagogicoS()
	{	if(jCheckBox_ApoioPedagogicoS == null)
		{	jCheckBox_ApoioPedagogicoS = new JCheckBox();
			jCheckBox_ApoioPedagogicoS.setBounds(new Rectangle(243,179,43,18));
			jCheckBox_ApoioPedagogicoS.setText("Sim");
			jCheckBox_ApoioPedagogicoS.setFont(fmeFrame.letra);
			jCheckBox_ApoioPedagogicoS.addItemListener(new ItemListener()
			{	public void itemStateChanged(ItemEvent e)
				{	refresh();
				}
			});
		}
		return jCheckBox_ApoioPedagogicoS;
	}

	/**
	 * Has no listener. Selecting it deselects the Sim box in their shared group, and that change
	 * runs refresh.
	 */
	public JCheckBox getJCheckBox_ApoioPedagogicoN()
	{	if(jCheckBox_ApoioPedagogicoN == null)
		{	jCheckBox_ApoioPedagogicoN = new JCheckBox();
			jCheckBox_ApoioPedagogicoN.setBounds(new Rectangle(303,179,49,18));
			jCheckBox_ApoioPedagogicoN.setText("Não");
			jCheckBox_ApoioPedagogicoN.setFont(fmeFrame.letra);
		}
		return jCheckBox_ApoioPedagogicoN;
	}

	/**
	 * The pedagogical-support pair plus its hidden Clear box; built after both visible boxes
	 * exist.
	 */
	private ButtonGroup getJButtonGroup_ApoioPedagogico()
	{	if(jButtonGroup_ApoioPedagogico == null)
		{	jButtonGroup_ApoioPedagogico = new	ButtonGroup();
			jButtonGroup_ApoioPedagogico.add(jCheckBox_ApoioPedagogicoS);
			jButtonGroup_ApoioPedagogico.add(jCheckBox_ApoioPedagogicoN);
			jButtonGroup_ApoioPedagogico.add(jCheckBox_ApoioPedagogicoClear);
		}
		return jButtonGroup_ApoioPedagogico;
	}

	/**
	 * Sub-panel without a border at 4,204, size 299x62. Its bottom at 266 stays inside the
	 * 280-pixel training panel.
	 */
	private JPanel getJPanel_ApoioPedagogico()
	{	if(jPanel_ApoioPedagogico == null)
		{	Rectangle 	jPanel_ApoioPedagogico_bounds		= new Rectangle(4,204,299,62);
			Rectangle 	jLabel_NomeEntFormadora_bounds		= new Rectangle(9,8,165,18);
			Rectangle 	jLabel_NomeEntFormadora1_bounds		= new Rectangle(8,34,79,20);

			jLabel_NomeEntFormadora1 = new JLabel();
			jLabel_NomeEntFormadora1.setBounds(jLabel_NomeEntFormadora1_bounds);
			jLabel_NomeEntFormadora1.setText("Outra. Qual:");
			jLabel_NomeEntFormadora1.setFont(fmeFrame.letra);

			jLabel_NomeEntFormadora = new JLabel();
			jLabel_NomeEntFormadora.setBounds(jLabel_NomeEntFormadora_bounds);
			jLabel_NomeEntFormadora.setText("Entidade Formadora Externa");
			jLabel_NomeEntFormadora.setFont(fmeFrame.letra);

			jPanel_ApoioPedagogico = new JPanel();
			jPanel_ApoioPedagogico.setLayout(null);
			jPanel_ApoioPedagogico.setBounds(jPanel_ApoioPedagogico_bounds);

			jPanel_ApoioPedagogico.add(jLabel_NomeEntFormadora, null);
			jPanel_ApoioPedagogico.add(jLabel_NomeEntFormadora1, null);
			jPanel_ApoioPedagogico.add(getJTextField_NomeEntidadeFormadora(), null);
			jPanel_ApoioPedagogico.add(getJCheckBox_EntidadeExterna(), null);
		}
		return jPanel_ApoioPedagogico;
	}

	/**
	 * Starts disabled, so the user cannot tick it until refresh enables it after a "Sim" answer on
	 * pedagogical support.
	 */
	public JCheckBox getJCheckBox_EntidadeExterna()
	{	if(jCheckBox_EntidadeExterna == null)
		{	jCheckBox_EntidadeExterna = new JCheckBox();
			jCheckBox_EntidadeExterna.setBounds(new Rectangle(180,8,18,18));
			jCheckBox_EntidadeExterna.setFont(fmeFrame.letra);
			jCheckBox_EntidadeExterna.setEnabled(false);

			// Each toggle calls enableTextField, which sets whether the other-entity name field
			// can be edited.
			jCheckBox_EntidadeExterna.addItemListener(new ItemListener()
			{	public void itemStateChanged(ItemEvent e)
				{	enableTextField();
				}
			});
		}
		return jCheckBox_EntidadeExterna;
	}

	/**
	 * Starts read-only; refresh and enableTextField are the only places in this class that change
	 * this.
	 */
	public JTextField getJTextField_NomeEntidadeFormadora()
	{	if(jTextField_NomeEntidadeFormadora == null)
		{	Rectangle 	jTextField_NomeEntidadeFormadora_bounds	= new Rectangle(94,34,201,18);

			jTextField_NomeEntidadeFormadora = new JTextField();
			jTextField_NomeEntidadeFormadora.setBounds(jTextField_NomeEntidadeFormadora_bounds);
			jTextField_NomeEntidadeFormadora.setBorder(fmeFrame.bordo_simples);
			jTextField_NomeEntidadeFormadora.setFont(fmeFrame.letra);
			jTextField_NomeEntidadeFormadora.setEditable(false);
		}
		return jTextField_NomeEntidadeFormadora;
	}

	/**
	 * The table pane sits at 38,323, size 269x76, with a vertical bar always and a horizontal bar
	 * never.
	 */
	public JScrollPane getJScrollPane_NumPessoasAccoes()
	{	if(jScrollPane_NumPessoasAccoes == null)
		{	Rectangle 	jScrollPane_NumPessoasAccoes_bounds	= new Rectangle(38,323,269,76);

			jScrollPane_NumPessoasAccoes = new JScrollPane();
			jScrollPane_NumPessoasAccoes.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_NumPessoasAccoes.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_NumPessoasAccoes.setViewportView(getJTable_NumPessoasAccoes());
			jScrollPane_NumPessoasAccoes.setBounds(jScrollPane_NumPessoasAccoes_bounds);
			jScrollPane_NumPessoasAccoes.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_NumPessoasAccoes;
	}

	public JTable_Tip getJTable_NumPessoasAccoes()
	{	if(jTable_NumPessoasAccoes == null)
		{	jTable_NumPessoasAccoes	= new JTable_Tip(20);
			jTable_NumPessoasAccoes.setRowHeight(20);
			jTable_NumPessoasAccoes.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		}
		return jTable_NumPessoasAccoes;
	}

	/**
	 * A 475x203 pane at 38,455 with the same scroll-bar policies as the other table panes.
	 */
	public JScrollPane getJScrollPane_ApoiosRecebidos()
	{	if(jScrollPane_ApoiosRecebidos == null)
		{	Rectangle 	jScrollPane_ApoiosRecebidos_bounds	= new Rectangle(38,455,475,203);

			jScrollPane_ApoiosRecebidos = new JScrollPane();
			jScrollPane_ApoiosRecebidos.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_ApoiosRecebidos.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ApoiosRecebidos.setViewportView(getJTable_ApoiosRecebidos());
			jScrollPane_ApoiosRecebidos.setBounds(jScrollPane_ApoiosRecebidos_bounds);
			jScrollPane_ApoiosRecebidos.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_ApoiosRecebidos;
	}

	public JTable_Tip getJTable_ApoiosRecebidos()
	{	if(jTable_ApoiosRecebidos == null)
		{	jTable_ApoiosRecebidos	= new JTable_Tip(20);
			jTable_ApoiosRecebidos.setRowHeight(20);
			jTable_ApoiosRecebidos.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		}
		return jTable_ApoiosRecebidos;
	}

	/**
	 * Syncs widget state with the two Sim answers. It reads fields created during construction, so
	 * it relies on the constructor having finished.
	 */
	private void refresh()
	{	jScrollPane_PessoalFormacao.setVisible(jCheckBox_Consult_Sim.isSelected());
		jScrollPane_PessoalFormacao.setVisible(jCheckBox_Consult_Sim.isSelected());
		jTable_PessoalFormacao.setVisible(jCheckBox_Consult_Sim.isSelected());

		// Worked cases: support Sim with the external flag clear gives an editable field; support
		// Sim with the flag ticked gives a read-only field; support not Sim gives a read-only
		// field whatever the flag says.
		jTextField_NomeEntidadeFormadora.setEditable(jCheckBox_ApoioPedagogicoS.isSelected() && !jCheckBox_EntidadeExterna.isSelected());
		jCheckBox_EntidadeExterna.setEnabled(jCheckBox_ApoioPedagogicoS.isSelected());
		// Without Apoio Pedagógico "Sim", the external entity flag and the other entity name are
		// reset in the data: "0" and an empty string.
		if(!jCheckBox_ApoioPedagogicoS.isSelected())
		{	CBData.Dados.getByName("entidadeExterna").setStringValue("0");
			CBData.Dados.getByName("outraEntidade").setStringValue("");
		}

		// Queues a new validation of this component tree after the visibility and enablement
		// changes above.
		revalidate();
	}

	/**
	 * The name of another entity can be typed only while the external-entity flag is clear.
	 * Because refresh keeps the flag disabled unless support is Sim, user clicks reach this method
	 * only in that state.
	 */
	void enableTextField()
	{	if(jCheckBox_EntidadeExterna.isSelected()) jTextField_NomeEntidadeFormadora.setEditable(false);
		else										jTextField_NomeEntidadeFormadora.setEditable(true);
	}

	// impressão
	public void print_page()
	{	String caption = fmeFrame.Paginas.getCaption();

		// A new CHPrint is created and started on every call, replacing the one used by any
		// previous print.
		print_handler = new CHPrint(this);
		print_handler.start();

		// The extra width of the table that its scroll pane hides, never negative. Example: table
		// 700 and pane 594 give 106; equal widths give 0.
		print_handler.dx_expand		= Math.max(0,jTable_DadosQuali.getWidth() - jScrollPane_DadosQuali.getWidth());
		int w = jPanel_DadosFormacao.getWidth() + print_handler.dx_expand;
		// Scales to 1.25 times the panel width plus that extra. Example: 637 + 0 = 637, and 637 ×
		// 1.25 = 796.25, which the int cast truncates to 796.
		print_handler.scaleToWidth((int)(w*1.25));

		print_handler.margem_x		= 10;
		print_handler.margem_y		= 50;
		// Header and page footer are both derived from the current page caption through _lib.
		print_handler.header		= _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag	= _lib.get_pagina(caption);
		// The lookup key must match the record's field name exactly, accented character included.
		print_handler.footer_promotor  = CBData.Titular.getByName("denominacãoSocial").v;
		print_handler.print_page();
	}
	/**
	 * Delegates to the handler created in print_page, so print_page must have run earlier on this
	 * page.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex)
	{	return print_handler.print(g, pf, pageIndex);
	}


	// FUNÇÕES USADAS PELO FME
	public void clear_page()
	{	CBData_Dados.clear();
		// This line goes through the static CBData.OutrosDados, the same object validar_pg checks,
		// while the other lines clear this page's own field references.
		CBData.OutrosDados.clear();
		CBData_DadosPessoalFormacao.clear();
		CBData_NumPessoasAccoes.clear();
		CBData_ApoiosRecebidos.clear();
		DadosQuali.clear();
		DadosAcad.clear();
	}
	/**
	 * Builds one validation group titled with the caption of CBData_Dados's page. Each section's
	 * results are added in order: general data, staff (conditional), support and costs, number of
	 * people, and other structure data.
	 */
	public CHValid_Grp validar_pg()
	{	CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Dados.pag));

		grp.add_grp(CBData_Dados.validar(null,"Dados sobre a formação realizada"));					// MENSAGENS SE TABELA NÃO ESTIVER BEM PREENCHIDA
		// Staff data is checked only when Sim is ticked, so a Não answer, or no answer at all,
		// skips that table.
		if(jCheckBox_Consult_Sim.isSelected())
			grp.add_grp(CBData_DadosPessoalFormacao.validar(null, "Pessoal ao Serviço por níveis de formação"));
		// For these two tables the section names come from the label texts, which is why those
		// labels exist even though they are not placed on the panel.
		grp.add_grp(CBData_ApoiosRecebidos.validar(null, jLabel_ApoiosRecebidos.getText()));
		grp.add_grp(CBData_NumPessoasAccoes.validar(null, jLabel_NumPessoasAccoes.getText()));
		grp.add_grp(CBData.OutrosDados.validar(null, "Outros dados sobre a estrutura de formação"));

		return grp;
	}
//---------------------------------------------------------------------------------------------------
	/**
	 * This method initializes jScrollPane_DadosQuali
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_DadosQuali()
	{	if(jScrollPane_DadosQuali == null)
		{	jScrollPane_DadosQuali = new JScrollPane();
			jScrollPane_DadosQuali.setBorder(fmeFrame.bordo_gravado);
			// Unlike the other table panes, both bars appear as needed. With AUTO_RESIZE_OFF a
			// wide table can scroll sideways, and print_page measures that overflow.
			jScrollPane_DadosQuali.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_DadosQuali.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_DadosQuali.setSize(new Dimension(594, 186));
			jScrollPane_DadosQuali.setLocation(new Point(14, 20));
			jScrollPane_DadosQuali.setViewportView(getJTable_DadosQuali());
		}
		return jScrollPane_DadosQuali;
	}

	/**
	 * This method initializes jTable_DadosQuali
	 *
	 * @return JTable_Tip
	 */
	public JTable_Tip getJTable_DadosQuali()
	{	if(jTable_DadosQuali == null)
		{	jTable_DadosQuali = new JTable_Tip(30);
			jTable_DadosQuali.setRowHeight(20);
			jTable_DadosQuali.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		}
		return jTable_DadosQuali;
	}

	/**
	 * This method initializes jTable_DadosQuali1
	 *
	 * @return JTable_Tip
	 */
	public JTable_Tip getJTable_DadosQuali1()
	{	if(jTable_DadosQuali1 == null)
		{	jTable_DadosQuali1 = new JTable_Tip(30);
			jTable_DadosQuali1.setRowHeight(20);
			jTable_DadosQuali1.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		}
		return jTable_DadosQuali1;
	}
	/**
	 * Returns jLabel_DadosEmprego1
	 *
	 * @return javax.swing.JLabel
	 */
	public JLabel getJLabel_DadosEmprego1()
	{		return jLabel_DadosEmprego1;
	}

	/**
	 * Lazily builds the options panel: five titled blocks of numbered option labels, each with a
	 * column of checkboxes at x 580 joined in a ButtonGroup.
	 */
	private JPanel getJPanel_condicoes()
	{	if(jPanel_condicoes	== null)
		{	//  Layout
			// The panel runs from y 339 to 339 + 516 = 855, leaving a 10-pixel gap below the
			// training panel, which ends at 329.
			Rectangle	jPanel_condicoes_bounds			= new Rectangle(10,339,637,516);
			Rectangle	jLabel_condicoes_titulo_bounds	= new Rectangle(14,7,392,26);
			Rectangle	jLabel_condicoes_titulo2_bounds	= new Rectangle(15,34,405,20);
			// Option labels start at x 31 and are about 525 wide, so they end near 556, leaving
			// room for the checkboxes at x 580.
			Rectangle	jLabel_estruturas1_bounds		= new Rectangle(31,52,525,22);
			Rectangle	jLabel_estruturas2_bounds		= new Rectangle(31,77,525,21);
			Rectangle	jLabel_estruturas3_bounds		= new Rectangle(31,102,525,33);

			Rectangle	jLabel_actividade_titulo_bounds	= new Rectangle(15,139,452,20);
			Rectangle	jLabel_actividade1_bounds		= new Rectangle(31,160,525,20);
			Rectangle	jLabel_actividade2_bounds		= new Rectangle(31,185,525,23);
			Rectangle	jLabel_actividade3_bounds		= new Rectangle(31,210,525,21);
			Rectangle	jLabel_reparticao_titulo_bounds	= new Rectangle(15,238,543,20);
			Rectangle	jLabel_reparticao1_bounds		= new Rectangle(31,255,526,21);
			Rectangle	jLabel_reparticao2_bounds		= new Rectangle(31,280,526,22);
			Rectangle	jLabel_qualificacao_titulo_bounds	= new Rectangle(15,306,453,21);
			Rectangle	jLabel_qualificacao1_bounds		= new Rectangle(31,326,526,23);
			Rectangle	jLabel_qualificacao2_bounds		= new Rectangle(31,351,526,23);
			Rectangle	jLabel_qualificacao3_bounds		= new Rectangle(31,376,526,25);
			Rectangle	jLabel_formativa_titulo_bounds	= new Rectangle(15,405,544,24);
			Rectangle	jLabel_formativa1_bounds		= new Rectangle(31,423,526,23);
			Rectangle	jLabel_formativa2_bounds		= new Rectangle(31,448,526,21);
			Rectangle	jLabel_formativa3_bounds		= new Rectangle(31,473,526,23);

			// The labels are created bottom-up, which has no effect because every one has absolute
			// bounds.
			jLabel_formativa3 =	new	JLabel();
			jLabel_formativa3.setBounds(jLabel_formativa3_bounds);
			jLabel_formativa3.setText("3 - >= a 3 anos");
			jLabel_formativa3.setFont(fmeFrame.letra);
			jLabel_formativa2 =	new	JLabel();
			jLabel_formativa2.setBounds(jLabel_formativa2_bounds);
			jLabel_formativa2.setText("2 - < a 3 anos");
			jLabel_formativa2.setFont(fmeFrame.letra);
			jLabel_formativa1 =	new	JLabel();
			jLabel_formativa1.setBounds(jLabel_formativa1_bounds);
			jLabel_formativa1.setText("1 - Sem Experiência");
			jLabel_formativa1.setFont(fmeFrame.letra);
			jLabel_formativa_titulo	= new JLabel();
			jLabel_formativa_titulo.setBounds(jLabel_formativa_titulo_bounds);
			jLabel_formativa_titulo.setText("Experiência na atividade profissional e experiência formativa dos formadores:");
			jLabel_formativa_titulo.setFont(fmeFrame.letra_bold);
			jLabel_qualificacao3 = new JLabel();
			jLabel_qualificacao3.setBounds(jLabel_qualificacao3_bounds);
			jLabel_qualificacao3.setText("3 - >=25% Número de formadores com mestrado ou doutoramento");
			jLabel_qualificacao3.setFont(fmeFrame.letra);
			jLabel_qualificacao2 = new JLabel();
			jLabel_qualificacao2.setBounds(jLabel_qualificacao2_bounds);
			jLabel_qualificacao2.setText("2 - >= 50% Número de formadores bacharéis ou licenciados");
			jLabel_qualificacao2.setFont(fmeFrame.letra);
			jLabel_qualificacao1 = new JLabel();
			jLabel_qualificacao1.setBounds(jLabel_qualificacao1_bounds);
			jLabel_qualificacao1.setText("1 - < 50% Número de formadores bacharéis ou licenciados");
			jLabel_qualificacao1.setFont(fmeFrame.letra);
			jLabel_qualificacao_titulo = new JLabel();
			jLabel_qualificacao_titulo.setBounds(jLabel_qualificacao_titulo_bounds);
			jLabel_qualificacao_titulo.setText("Qualificação dos formadores:");
			jLabel_qualificacao_titulo.setFont(fmeFrame.letra_bold);
			jLabel_reparticao2 = new JLabel();
			jLabel_reparticao2.setBounds(jLabel_reparticao2_bounds);
			jLabel_reparticao2.setText("2 - Não");
			jLabel_reparticao2.setFont(fmeFrame.letra);
			jLabel_reparticao1 = new JLabel();
			jLabel_reparticao1.setBounds(jLabel_reparticao1_bounds);
			jLabel_reparticao1.setText("1 - Sim");
			jLabel_reparticao1.setFont(fmeFrame.letra);
			jLabel_reparticao_titulo = new JLabel();
			jLabel_reparticao_titulo.setBounds(jLabel_reparticao_titulo_bounds);
			jLabel_reparticao_titulo.setText("Experiência na atividade formativa de jovens agricultores em anteriores concursos PRODER:");
			jLabel_reparticao_titulo.setFont(fmeFrame.letra_bold);
			jLabel_actividade3 = new JLabel();
			jLabel_actividade3.setBounds(jLabel_actividade3_bounds);
			jLabel_actividade3.setText("3 - >15 anos");
			jLabel_actividade3.setFont(fmeFrame.letra);
			jLabel_actividade2 = new JLabel();
			jLabel_actividade2.setBounds(jLabel_actividade2_bounds);
			jLabel_actividade2.setText("2 - 8 a 15 anos");
			jLabel_actividade2.setFont(fmeFrame.letra);
			jLabel_actividade1 = new JLabel();
			jLabel_actividade1.setBounds(jLabel_actividade1_bounds);
			jLabel_actividade1.setText("1 - 0 a 7 anos");
			jLabel_actividade1.setFont(fmeFrame.letra);
			jLabel_actividade_titulo = new JLabel();
			jLabel_actividade_titulo.setBounds(jLabel_actividade_titulo_bounds);
			jLabel_actividade_titulo.setText("Experiência na atividade formativa agrícola, silvícola, agro-alimentar:");
			jLabel_actividade_titulo.setFont(fmeFrame.letra_bold);
			jLabel_estruturas3 = new JLabel();
			jLabel_estruturas3.setBounds(jLabel_estruturas3_bounds);
			// The HTML line break splits the text over two lines, which is why this label is 33
			// pixels high rather than about 21.
			jLabel_estruturas3.setText("<html>3 - Possui salas de Formação, consulta bibliográfica e internet e exploração agrícolas de apoio à formação,<br>" +
			"laboratórios e outras estruturas de apoio</html>");
			jLabel_estruturas3.setFont(fmeFrame.letra);
			jLabel_estruturas2 = new JLabel();
			jLabel_estruturas2.setBounds(jLabel_estruturas2_bounds);
			jLabel_estruturas2.setText("2 - Possui salas de Formação, consulta bibliográfica e internet e exploração agrícolas de apoio à formação");
			jLabel_estruturas2.setFont(fmeFrame.letra);
			jLabel_estruturas1 = new JLabel();
			jLabel_estruturas1.setBounds(jLabel_estruturas1_bounds);
			jLabel_estruturas1.setText("1 - Possui salas de Formação");
			jLabel_estruturas1.setFont(fmeFrame.letra);
			jLabel_condicoes_titulo2 = new JLabel();
			jLabel_condicoes_titulo2.setBounds(jLabel_condicoes_titulo2_bounds);
			jLabel_condicoes_titulo2.setText("Estruturas Físicas (Próprias, Arrendadas ou Protocoladas):");
			jLabel_condicoes_titulo2.setFont(fmeFrame.letra_bold);
			// Unlike the other labels here, the title gets no setFont call, so it keeps the
			// look-and-feel default font.
			jLabel_condicoes_titulo 		= new JLabel();
			jLabel_condicoes_titulo.setBounds(jLabel_condicoes_titulo_bounds);
			jLabel_condicoes_titulo.setText("OUTROS\u00a0DADOS\u00a0SOBRE\u00a0A\u00a0ESTRUTURA\u00a0DE\u00a0FORMAÇÃO");
			jPanel_condicoes				= new JPanel();
			jPanel_condicoes.setLayout(null);
			jPanel_condicoes.setBorder(fmeFrame.bordo_gravado);
			jPanel_condicoes.setBounds(jPanel_condicoes_bounds);
			jPanel_condicoes.add(jLabel_condicoes_titulo, null);
			jPanel_condicoes.add(jLabel_condicoes_titulo2, null);
			jPanel_condicoes.add(jLabel_estruturas1, null);
			jPanel_condicoes.add(jLabel_estruturas2, null);
			jPanel_condicoes.add(jLabel_estruturas3, null);
			jPanel_condicoes.add(jLabel_actividade_titulo, null);
			jPanel_condicoes.add(jLabel_actividade1, null);
			jPanel_condicoes.add(jLabel_actividade2, null);
			jPanel_condicoes.add(jLabel_actividade3, null);
			jPanel_condicoes.add(jLabel_reparticao_titulo, null);
			jPanel_condicoes.add(jLabel_reparticao1, null);
			jPanel_condicoes.add(jLabel_reparticao2, null);
			jPanel_condicoes.add(jLabel_qualificacao_titulo, null);
			jPanel_condicoes.add(jLabel_qualificacao1, null);
			jPanel_condicoes.add(jLabel_qualificacao2, null);
			jPanel_condicoes.add(jLabel_qualificacao3, null);
			jPanel_condicoes.add(jLabel_formativa_titulo, null);
			jPanel_condicoes.add(jLabel_formativa1, null);
			jPanel_condicoes.add(jLabel_formativa2, null);
			jPanel_condicoes.add(jLabel_formativa3, null);
			// Each box's y matches its label's y: salas 50/78/106 against 52/77/102, actividade
			// 159/185/211 against 160/185/210, formativa 254/280 against 255/280, qualificacao
			// 326/351/377 against 326/351/376, formandores 424/449/474 against 423/448/473.
			jPanel_condicoes.add(getJCheckBox_possui_salas(), null);
			jPanel_condicoes.add(getJCheckBox_possui_salas1(), null);
			jPanel_condicoes.add(getJCheckBox_possui_salas2(), null);
			jPanel_condicoes.add(getJCheckBox_actividade(), null);
			jPanel_condicoes.add(getJCheckBox_actividade2(), null);
			jPanel_condicoes.add(getJCheckBox_actividade3(), null);
			jPanel_condicoes.add(getJCheckBox_formativa(), null);
			jPanel_condicoes.add(getJCheckBox_formativa2(), null);
			jPanel_condicoes.add(getJCheckBox_qualificacao(), null);
			jPanel_condicoes.add(getJCheckBox_qualificacao2(), null);
			jPanel_condicoes.add(getJCheckBox_qualificacao3(), null);
			jPanel_condicoes.add(getJCheckBox_formandores(), null);
			jPanel_condicoes.add(getJCheckBox_formandores2(), null);
			jPanel_condicoes.add(getJCheckBox_formandores3(), null);
			// The groups are built only after every box above exists, so each group takes the real
			// instances.
			getJButtonGroup_actividade();
			getJButtonGroup_formandores();
			getJButtonGroup_formativa();
			getJButtonGroup_PossuiSalas();
			getJButtonGroup_qualificacao();
		}
		return jPanel_condicoes;
	}

	/**
	 * Builds the group once. It must run after the three salas boxes exist, which
	 * getJPanel_condicoes ensures; boxes created after the first call would stay outside the
	 * group.
	 */
	public ButtonGroup getJButtonGroup_PossuiSalas()
	{	if(jButtonGroup_PossuiSalas	== null)
		{	jButtonGroup_PossuiSalas = new ButtonGroup();
			jButtonGroup_PossuiSalas.add(jCheckBox_possui_salas);
			jButtonGroup_PossuiSalas.add(jCheckBox_possui_salas1);
			jButtonGroup_PossuiSalas.add(jCheckBox_possui_salas2);
			jButtonGroup_PossuiSalas.add(jCheckBox_possui_salas_Clear);
		}
		return jButtonGroup_PossuiSalas;
	}

	/**
	 * Has no text; its meaning comes from the option label on the same row of the panel.
	 */
	public JCheckBox getJCheckBox_possui_salas()
	{	if(jCheckBox_possui_salas == null)
		{	jCheckBox_possui_salas = new JCheckBox();
			jCheckBox_possui_salas.setBounds(new Rectangle(580,50,24,25));
		}
		return jCheckBox_possui_salas;
	}

	public JCheckBox getJCheckBox_possui_salas1()
	{	if(jCheckBox_possui_salas1 == null)
		{	jCheckBox_possui_salas1 = new JCheckBox();
			jCheckBox_possui_salas1.setBounds(new Rectangle(580,78,25,23));
		}
		return jCheckBox_possui_salas1;
	}

	public JCheckBox getJCheckBox_possui_salas2()
	{	if(jCheckBox_possui_salas2 == null)
		{	jCheckBox_possui_salas2 = new JCheckBox();
			jCheckBox_possui_salas2.setBounds(new Rectangle(580,106,25,31));
		}
		return jCheckBox_possui_salas2;
	}

	/**
	 * Groups the three boxes on the rows about years of agricultural training activity, plus the
	 * hidden Clear box.
	 */
	public ButtonGroup getJButtonGroup_actividade()
	{	if(jButtonGroup_actividade == null)
		{	jButtonGroup_actividade = new ButtonGroup();
			jButtonGroup_actividade.add(jCheckBox_actividade);
			jButtonGroup_actividade.add(jCheckBox_actividade2);
			jButtonGroup_actividade.add(jCheckBox_actividade3);
			jButtonGroup_actividade.add(jCheckBox_actividade_Clear);
		}
		return jButtonGroup_actividade;
	}

	public JCheckBox getJCheckBox_actividade()
	{	if(jCheckBox_actividade	== null)
		{	jCheckBox_actividade = new JCheckBox();
			jCheckBox_actividade.setBounds(new Rectangle(580,159,18,19));
		}
		return jCheckBox_actividade;
	}

	public JCheckBox getJCheckBox_actividade2()
	{	if(jCheckBox_actividade2 == null)
		{	jCheckBox_actividade2 = new JCheckBox();
			jCheckBox_actividade2.setBounds(new Rectangle(580,185,20,21));
		}
		return jCheckBox_actividade2;
	}

	/**
	 * Created with no text and no listener; a selection is read only through the box's own state.
	 */
	public JCheckBox getJCheckBox_actividade3()
	{
		if (jCheckBox_actividade3 == null) {
			jCheckBox_actividade3 = new JCheckBox();
			jCheckBox_actividade3.setBounds(new Rectangle(580,211,18,21));
		}
		return jCheckBox_actividade3;
	}

	/**
	 * Only two visible members, matching the Sim and Não rows on prior experience, plus the hidden
	 * Clear box.
	 */
	public ButtonGroup getJButtonGroup_formativa()
	{	if(jButtonGroup_formativa == null)
		{	jButtonGroup_formativa = new ButtonGroup();
			jButtonGroup_formativa.add(jCheckBox_formativa);
			jButtonGroup_formativa.add(jCheckBox_formativa2);
			jButtonGroup_formativa.add(jCheckBox_formativa_Clear);
		}
		return jButtonGroup_formativa;
	}

	public JCheckBox getJCheckBox_formativa()
	{	if(jCheckBox_formativa == null)
		{	jCheckBox_formativa = new JCheckBox();
			jCheckBox_formativa.setBounds(new Rectangle(580,254,20,21));
		}
		return jCheckBox_formativa;
	}


	public JCheckBox getJCheckBox_formativa2() {
		if (jCheckBox_formativa2 == null) {
			jCheckBox_formativa2 = new JCheckBox();
			jCheckBox_formativa2.setBounds(new Rectangle(580,280,20,21));
		}
		return jCheckBox_formativa2;
	}

	/**
	 * Groups the three boxes on the trainers' qualification rows, plus the hidden Clear box.
	 */
	public ButtonGroup getJButtonGroup_qualificacao()
	{	if(jButtonGroup_qualificacao	== null)
		{	jButtonGroup_qualificacao = new ButtonGroup();
			jButtonGroup_qualificacao.add(jCheckBox_qualificacao);
			jButtonGroup_qualificacao.add(jCheckBox_qualificacao2);
			jButtonGroup_qualificacao.add(jCheckBox_qualificacao3);
			jButtonGroup_qualificacao.add(jCheckBox_qualificacao_Clear);
		}
		return jButtonGroup_qualificacao;
	}

	public JCheckBox getJCheckBox_qualificacao()
	{	if(jCheckBox_qualificacao == null)
		{	jCheckBox_qualificacao = new JCheckBox();
			jCheckBox_qualificacao.setBounds(new Rectangle(580,326,19,20));
		}
		return jCheckBox_qualificacao;
	}

	public JCheckBox getJCheckBox_qualificacao2()
	{	if(jCheckBox_qualificacao2 == null)
		{	jCheckBox_qualificacao2 = new JCheckBox();
			jCheckBox_qualificacao2.setBounds(new Rectangle(580,351,22,20));
		}
		return jCheckBox_qualificacao2;
	}

	public JCheckBox getJCheckBox_qualificacao3()
	{	if(jCheckBox_qualificacao3 == null)
		{	jCheckBox_qualificacao3 = new JCheckBox();
			jCheckBox_qualificacao3.setBounds(new Rectangle(580,377,20,21));
		}
		return jCheckBox_qualificacao3;
	}

	/**
	 * Groups the three boxes on the rows on the trainers' professional and training experience,
	 * plus the hidden Clear box.
	 */
	public ButtonGroup getJButtonGroup_formandores()
	{	if(jButtonGroup_formandores	== null)
		{	jButtonGroup_formandores = new ButtonGroup();
			jButtonGroup_formandores.add(jCheckBox_formandores);
			jButtonGroup_formandores.add(jCheckBox_formandores2);
			jButtonGroup_formandores.add(jCheckBox_formandores3);
			jButtonGroup_formandores.add(jCheckBox_formandores_Clear);
		}
		return jButtonGroup_formandores;
	}

	public JCheckBox getJCheckBox_formandores()
	{	if(jCheckBox_formandores == null)
		{	jCheckBox_formandores = new JCheckBox();
			jCheckBox_formandores.setBounds(new Rectangle(580,424,19,18));
		}
		return jCheckBox_formandores;
	}

	public JCheckBox getJCheckBox_formandores2()
	{	if(jCheckBox_formandores2 == null)
		{	jCheckBox_formandores2 = new JCheckBox();
			jCheckBox_formandores2.setBounds(new Rectangle(580,449,18,18));
		}
		return jCheckBox_formandores2;
	}

	/**
	 * Last row of the options panel: it ends at y 493, inside the panel's 516-pixel height.
	 */
	public JCheckBox getJCheckBox_formandores3()
	{	if(jCheckBox_formandores3 == null)
		{	jCheckBox_formandores3 = new JCheckBox();
			jCheckBox_formandores3.setBounds(new Rectangle(580,474,18,19));
		}
		return jCheckBox_formandores3;
	}

}
