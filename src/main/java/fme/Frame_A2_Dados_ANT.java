/*
 * Builds one form page about a promoter's training structure: an upper block with a yes/no
 * structure question, a hidden staff-by-training-level table, manager contact fields and a
 * pedagogical-support question, and a lower block of nine questions each answered by one of three
 * check boxes. The constructor reaches getJContentPane, whose lazy getters create each on-screen
 * widget once at absolute bounds in null-layout panels. ButtonGroups keep each question to at most
 * one box, plus an off-screen public Clear box for emptying it. Changes on either Sim box run
 * refresh, which toggles the table and external-entity controls; the overridden page methods
 * print, clear and validate.
 */
package fme;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class Frame_A2_Dados_ANT extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;
	/**
	 * Root panel built once by getJContentPane and installed as the content pane; because its
	 * layout is null, a child added without bounds keeps a zero size and does not show.
	 */
	private javax.swing.JPanel jContentPane = null;
	private JLabel jLabel_PAG = null;
	private JPanel jPanel_DadosEmprego = null;
	private JLabel jLabel_DadosEmprego = null;
	/**
	 * clear_page and validar_pg dereference DadosQuali, CBData_Dados, CBData_DadosPessoalFormacao,
	 * CBData_NumPessoasAccoes, CBData_ApoiosRecebidos and DadosAcad, and nothing in this class
	 * assigns any of these public fields, so they must be set from outside before either method
	 * runs.
	 */
	public CBTabela_aprov_concluir DadosQuali = null;
	public CBRegisto_Dados CBData_Dados = null;
	public CBTabela_DadosEmprego CBData_DadosEmprego = null;
	public CBTabela_DadosPessoalFormacao CBData_DadosPessoalFormacao = null;
	public CBTabela_NumPessoasAccoes CBData_NumPessoasAccoes = null;
	public CBTabela_ApoiosRecebidos CBData_ApoiosRecebidos = null;
	public CBRegisto_EstruturaFisica CBData_OutrosDados = null;
	public CBTabela_aprov_concluir1 DadosAcad = null;
	
	private JCheckBox jCheckBox_Consult_Sim = null;
	private JCheckBox jCheckBox_Consult_Nao = null;
	/**
	 * Created eagerly, unlike the visible boxes, because getJButtonGroup_DadosPessoalFormacao adds
	 * it straight to the group and no panel ever receives it; selecting it deselects Sim and Não,
	 * which a user click inside a ButtonGroup cannot do, so it is the way to return the question
	 * to no answer.
	 */
	public JCheckBox jCheckBox_DadosPessoalFormacaoClear = new JCheckBox();
	/**
	 * Each ButtonGroup field is filled once by its getter and makes its boxes mutually exclusive,
	 * so a question never has two answers selected at the same time.
	 */
	private ButtonGroup jButtonGroup_DadosPessoalFormacao = null;
	private ButtonGroup jButtonGroup_PossuiSalas = null;
	private ButtonGroup jButtonGroup_Nivel = null;
	private ButtonGroup jButtonGroup_actividade = null;
	private ButtonGroup jButtonGroup_formativa = null;
	private ButtonGroup jButtonGroup_vinculo = null;
	private ButtonGroup jButtonGroup_formadores = null;
	private ButtonGroup jButtonGroup_qualificacao = null;
	private ButtonGroup jButtonGroup_formandores = null;
	private ButtonGroup jButtonGroup_profissional = null;
	private JTable_Tip jTable_DadosQuali = null;
	private JPanel jPanel_Consult = null;
	private JPanel jPanel_DadosFormacao = null;
	private JLabel jLabel_DadosFormacao = null;
	private JLabel jLabel_ConsultSN = null;
	private JTable_Tip jTable_DadosQuali1 = null;
	private JScrollPane jScrollPane_PessoalFormacao = null;
	private JTable_Tip jTable_PessoalFormacao = null;
	private int my_height = 2184;
	private JLabel jLabel_RespFormacao = null;
	private JTextField jTextField_RespNome = null;
	private JLabel jLabel_RespTelef = null;
	private JTextField jTextField_RespTelefone = null;
	private JLabel jLabel_RespEmail = null;
	private JTextField jTextField_RespEmail = null;
	private JLabel jLabel_ApoioPedagogico = null;
	private JCheckBox jCheckBox_ApoioPedagogicoS = null;
	private JCheckBox jCheckBox_ApoioPedagogicoN = null;
	/**
	 * Off-screen member of jButtonGroup_ApoioPedagogico; selecting it deselects the support Sim
	 * box, which fires that box's listener and so runs refresh, disabling the external-entity
	 * controls and resetting their stored values.
	 */
	public JCheckBox jCheckBox_ApoioPedagogicoClear = new JCheckBox();
	private ButtonGroup jButtonGroup_ApoioPedagogico = null;
	private JPanel jPanel_ApoioPedagogico = null;
	private JLabel jLabel_NomeEntFormadora = null;
	private JLabel jLabel_NomeEntFormadora1 = null;
	private JTextField jTextField_NomeEntidadeFormadora = null;
	private JCheckBox jCheckBox_EntidadeExterna = null;
	public JCheckBox jCheckBox_EntidadeExternaClear = new JCheckBox();
	private JLabel jLabel_NumPessoasAccoes = null;
	private JScrollPane jScrollPane_NumPessoasAccoes = null;
	private JTable_Tip jTable_NumPessoasAccoes = null;
	private JLabel jLabel_ApoiosRecebidos = null;
	private JScrollPane jScrollPane_ApoiosRecebidos = null;
	private JTable_Tip jTable_ApoiosRecebidos = null;
	private JLabel jLabel_DadosEmprego1 = null;
	private JScrollPane jScrollPane_DadosQuali = null;
	private Component component = null;
	private Component component1 = null;
	
	public final static int box_left = 14;
	public final static int box_width = 610;

	public final static int one_width = 43;
	/**
	 * Defined in terms of one_width, so both constants are 43 and change together.
	 */
	public final static int all_width = one_width ;
	
	private JPanel jPanel_condicoes = null;
	private JLabel jLabel_condicoes_titulo = null;
	private JLabel jLabel_condicoes_titulo2 = null;
	private JLabel jLabel_estruturas1 = null;
	private JLabel jLabel_estruturas2 = null;
	private JLabel jLabel_estruturas3 = null;
	private JLabel jLabel_nivel_titulo = null;
	private JLabel jLabel_nivel1 = null;
	private JLabel jLabel_nivel2 = null;
	private JLabel jLabel_nivel3 = null;
	private JLabel jLabel_actividade_titulo = null;
	private JLabel jLabel_actividade1 = null;
	private JLabel jLabel_actividade2 = null;
	private JLabel jLabel_actividade3 = null;
	private JLabel jLabel_reparticao_titulo = null;
	private JLabel jLabel_reparticao1 = null;
	private JLabel jLabel_reparticao2 = null;
	private JLabel jLabel_reparticao3 = null;
	private JLabel jLabel_vinculo_titulo = null;
	private JLabel jLabel_vinculo1 = null;
	private JLabel jLabel_vinculo2 = null;
	private JLabel jLabel_vinculo3 = null;
	private JLabel jLabel_formadores_titulo = null;
	private JLabel jLabel_formadores1 = null;
	private JLabel jLabel_formadores2 = null;
	private JLabel jLabel_formadores3 = null;
	private JLabel jLabel_qualificacao_titulo = null;
	private JLabel jLabel_qualificacao1 = null;
	private JLabel jLabel_qualificacao2 = null;
	private JLabel jLabel_qualificacao3 = null;
	private JLabel jLabel_formativa_titulo = null;
	private JLabel jLabel_formativa1 = null;
	private JLabel jLabel_formativa2 = null;
	private JLabel jLabel_formativa3 = null;
	private JLabel jLabel_profissional_titulo = null;
	private JLabel jLabel_profissional1 = null;
	private JLabel jLabel_profissional2 = null;
	private JLabel jLabel_profissional3 = null;
	private JCheckBox jCheckBox_possui_salas = null;
	private JCheckBox jCheckBox_possui_salas1 = null;
	private JCheckBox jCheckBox_possui_salas2 = null;
	/**
	 * This and the eight other *_Clear boxes that follow each sit only in the ButtonGroup of their
	 * question; selecting one from outside clears the visible answer for that question without any
	 * panel showing the Clear box itself.
	 */
	public JCheckBox jCheckBox_possui_salas_Clear = new JCheckBox();
	private JCheckBox jCheckBox_nivel = null;
	private JCheckBox jCheckBox_nivel2 = null;
	private JCheckBox jCheckBox_nivel3 = null;
	public JCheckBox jCheckBox_nivel_Clear = new JCheckBox();
	private JCheckBox jCheckBox_actividade = null;
	private JCheckBox jCheckBox_actividade2 = null;
	private JCheckBox jCheckBox_actividade3 = null;
	public JCheckBox jCheckBox_actividade_Clear = new JCheckBox();
	private JCheckBox jCheckBox_formativa = null;
	private JCheckBox jCheckBox_formativa2 = null;
	private JCheckBox jCheckBox_formativa3 = null;
	public JCheckBox jCheckBox_formativa_Clear = new JCheckBox();
	private JCheckBox jCheckBox_vinculo = null;
	private JCheckBox jCheckBox_vinculo2 = null;
	private JCheckBox jCheckBox_vinculo3 = null;
	public JCheckBox jCheckBox_vinculo_Clear = new JCheckBox();
	private JCheckBox jCheckBox_formadores = null;
	private JCheckBox jCheckBox_formadores2 = null;
	private JCheckBox jCheckBox_formadores3 = null;
	public JCheckBox jCheckBox_formadores_Clear = new JCheckBox();
	private JCheckBox jCheckBox_qualificacao = null;
	private JCheckBox jCheckBox_qualificacao2 = null;
	private JCheckBox jCheckBox_qualificacao3 = null;
	public JCheckBox jCheckBox_qualificacao_Clear = new JCheckBox();
	private JCheckBox jCheckBox_formandores = null;
	private JCheckBox jCheckBox_formandores2 = null;
	private JCheckBox jCheckBox_formandores3 = null;
	public JCheckBox jCheckBox_formandores_Clear = new JCheckBox();
	private JCheckBox jCheckBox_profissional = null;
	private JCheckBox jCheckBox_profissional2 = null;
	private JCheckBox jCheckBox_profissional3 = null;
	public JCheckBox jCheckBox_profissional_Clear = new JCheckBox();
	/**
	 * Creates the page and initializes its components
	 * 
	 */
	public Frame_A2_Dados_ANT() {
		super();
		// initialize builds the full widget tree through getJContentPane before the constructor
		// returns; refresh is not called here, so the staff table starts hidden and the
		// external-entity box starts disabled until a Sim box changes state.
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// The 1300-pixel height covers the content, whose lowest panel, jPanel_condicoes, starts
		// at y 339 and is 932 high, ending at y 1271.
		this.setSize(670, 1300);
		this.setContentPane(getJContentPane());
		this.setResizable( false );
		this.setBorder(null);
		// getContentPane returns the panel installed two lines up, which getJContentPane already
		// gave a null layout, so this repeats that setting; every child therefore relies on its
		// own setBounds.
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJContentPane() {
		// Created once; later calls return the same panel. Children stack top to bottom at fixed
		// coordinates: the page title at y 10 to 40, jPanel_DadosFormacao at y 49 to 329 and
		// jPanel_condicoes at y 339 to 1271, with gaps of 9 and 10 pixels.
		if(jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new java.awt.Rectangle(8,10,640,30));
			jLabel_PAG.setText("CARACTERIZA\u00c7\u00c3O\u00a0DO\u00a0PROMOTOR");
			jLabel_PAG.setFont(fmeFrame.letra_pagina);
			jLabel_PAG.setBorder(fmeFrame.bordo_indentado);
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			// The root is 655 by 1352, taller than both the extent its children reach (y 1271) and
			// the 1300-pixel frame height set in initialize.
			jContentPane.setSize( new java.awt.Dimension(655,1352) );
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_DadosFormacao(), null);
			jContentPane.add(getJPanel_condicoes(), null);

		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_DadosEmprego	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_DadosEmprego() {
		// Creation is keyed on jLabel_DadosEmprego rather than on the panel; this method is the
		// only code here that creates either, and it creates both together, so the label being
		// null means the panel is too.
		if (jLabel_DadosEmprego == null) {
			jLabel_DadosEmprego = new JLabel();
			jLabel_DadosEmprego.setBounds(new java.awt.Rectangle(13,0,598,20));
			jLabel_DadosEmprego.setText("DADOS\u00a0SOBRE\u00a0O\u00a0EMPREGO");
			jLabel_DadosEmprego.setFont(fmeFrame.letra_titulo);
			jPanel_DadosEmprego = new JPanel();
			jPanel_DadosEmprego.setLayout(null);
			// Occupies 640 by 223 at (8, 50); the title label spans its top 20 pixels and the
			// scroll pane from getJScrollPane_DadosQuali fills y 20 to 206 below it.
			jPanel_DadosEmprego.setBounds(new java.awt.Rectangle(8,50,640,223));
			jPanel_DadosEmprego.setBorder(fmeFrame.bordo_gravado);
			jPanel_DadosEmprego.add(jLabel_DadosEmprego, null);
			jPanel_DadosEmprego.add(getJScrollPane_DadosQuali(), null);
			
		}
		return jPanel_DadosEmprego;
	}

	/**
	 * This method initializes jPanel_DadosFormacao	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_DadosFormacao() {
		// Built once. The panel is 637 by 280 and every child has absolute bounds inside it, read
		// top to bottom: title at y 6, structure question at 36, manager name label and field at
		// 90 and 116, phone and email at 145 to 147, the support question at 179 and the
		// external-entity sub-panel from 204 to 266.
		if (jPanel_DadosFormacao == null) {
			jLabel_ApoiosRecebidos = new JLabel();
			jLabel_ApoiosRecebidos.setBounds(new java.awt.Rectangle(16,420,230,18));
			jLabel_ApoiosRecebidos.setText("Custo Total da Formação e Apoios Recebidos ");
			jLabel_ApoiosRecebidos.setFont(fmeFrame.letra);
			jLabel_NumPessoasAccoes = new JLabel();
			jLabel_NumPessoasAccoes.setBounds(new java.awt.Rectangle(16,290,454,18));
			jLabel_NumPessoasAccoes.setText("Número de pessoas que frequentaram acções de formação");
			jLabel_NumPessoasAccoes.setFont(fmeFrame.letra);
			jLabel_ApoioPedagogico = new JLabel();
			jLabel_ApoioPedagogico.setBounds(new java.awt.Rectangle(13,179,212,18));
			jLabel_ApoioPedagogico.setText("Apoio pedagógico à estrutura de formação");
			jLabel_ApoioPedagogico.setFont(fmeFrame.letra);
			jLabel_RespEmail = new JLabel();
			jLabel_RespEmail.setBounds(new java.awt.Rectangle(242,147,46,18));
			jLabel_RespEmail.setText(" Email");
			jLabel_RespEmail.setFont(fmeFrame.letra);
			jLabel_RespTelef = new JLabel();
			jLabel_RespTelef.setBounds(new java.awt.Rectangle(13,145,39,18));
			jLabel_RespTelef.setText(" Telef.");
			jLabel_RespTelef.setFont(fmeFrame.letra);
			jLabel_RespFormacao = new JLabel();
			jLabel_RespFormacao.setBounds(new java.awt.Rectangle(13,90,188,18));
			jLabel_RespFormacao.setText(" Nome do responsável pela formação");
			jLabel_RespFormacao.setFont(fmeFrame.letra);
			jLabel_DadosFormacao = new JLabel();
			jLabel_DadosFormacao.setText("DADOS\u00a0SOBRE\u00a0A\u00a0FORMA\u00c7\u00c3O\u00a0REALIZADA");
			jLabel_DadosFormacao.setBounds(new java.awt.Rectangle(10,6,612,18));
			jLabel_DadosFormacao.setFont(fmeFrame.letra_titulo);
			jLabel_ConsultSN = new JLabel();
			jLabel_ConsultSN.setBounds(new java.awt.Rectangle(16,36,151,18));
			jLabel_ConsultSN.setText(" Tem estrutura de formação");
			jLabel_ConsultSN.setFont(fmeFrame.letra);
			jPanel_DadosFormacao = new JPanel();
			jPanel_DadosFormacao.setLayout(null);
			jPanel_DadosFormacao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_DadosFormacao.setBounds(new java.awt.Rectangle(10,49,637,280));
			jPanel_DadosFormacao.add(jLabel_ConsultSN, null);
			jPanel_DadosFormacao.add(getJCheckBox_Consult_Sim(), null);
			jPanel_DadosFormacao.add(getJCheckBox_Consult_Nao(), null);
			// The hidden staff scroll pane covers x 298 to 601 and y 30 to 90, to the right of the
			// Sim and Não boxes, which end at x 291, and stops where the manager-name label row
			// begins.
			jPanel_DadosFormacao.add(getJScrollPane_PessoalFormacao());
			jPanel_DadosFormacao.add(jLabel_DadosFormacao, null);
			jPanel_DadosFormacao.add(jLabel_RespFormacao, null);
			jPanel_DadosFormacao.add(getJTextField_RespNome(), null);
			jPanel_DadosFormacao.add(jLabel_RespTelef, null);
			jPanel_DadosFormacao.add(getJTextField_RespTelefone(), null);
			jPanel_DadosFormacao.add(jLabel_RespEmail, null);
			jPanel_DadosFormacao.add(getJTextField_RespEmail(), null);
			jPanel_DadosFormacao.add(jLabel_ApoioPedagogico, null);
			jPanel_DadosFormacao.add(getJCheckBox_ApoioPedagogicoS(), null);
			jPanel_DadosFormacao.add(getJCheckBox_ApoioPedagogicoN(), null);
			jPanel_DadosFormacao.add(getJPanel_ApoioPedagogico(), null);
			  
			// The groups are built only after every box they take has been created above;
			// ButtonGroup.add ignores a null button and each group is built once, so calling these
			// earlier would leave the groups permanently without their Sim and Não boxes.
			getJButtonGroup_DadosPessoalFormacao();
			getJButtonGroup_ApoioPedagogico();
			
		}
		return jPanel_DadosFormacao;
	}

	/**
	 * This method initializes jPanel_Consult	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Consult() {
		// Builds a hidden 303 by 60 panel at the same bounds as the staff scroll pane and puts
		// that scroll pane inside it.
		if (jPanel_Consult == null) {
			jPanel_Consult = new JPanel();
			jPanel_Consult.setLayout(null);
			jPanel_Consult.setBounds(new java.awt.Rectangle(298,30,303,60));
			jPanel_Consult.setVisible(false);
			// A Swing component has a single parent, so if this runs after getJPanel_DadosFormacao
			// it moves the scroll pane out of that panel and into this invisible one.
			jPanel_Consult.add(getJScrollPane_PessoalFormacao());

		}
		return jPanel_Consult;
	}

	/**
	 * This method initializes jCheckBox_Consult_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Consult_Sim() {
		// Created once and returned on later calls; the getter is public, so the box is reachable
		// from outside this class.
		if (jCheckBox_Consult_Sim == null) {
			jCheckBox_Consult_Sim = new JCheckBox();
			jCheckBox_Consult_Sim.setBounds(new java.awt.Rectangle(181,36,50,18));
			jCheckBox_Consult_Sim.setText("Sim");
			jCheckBox_Consult_Sim.setFont(fmeFrame.letra);
			// The listener fires on both select and deselect, so switching between Sim and Não in
			// the group calls refresh() either way.
			jCheckBox_Consult_Sim.addItemListener(

					new java.awt.event.ItemListener() { 
						public void itemStateChanged(java.awt.event.ItemEvent e) {    
							refresh(); 
						}
					}

			);
		}
		return jCheckBox_Consult_Sim;
	}

	/**
	 * This method initializes jCheckBox_Consult_Nao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Consult_Nao() {
		// Não carries no listener: choosing it deselects Sim through the shared group, and Sim's
		// listener then runs refresh, which hides the staff table because Sim is no longer
		// selected.
		if (jCheckBox_Consult_Nao == null) {
			jCheckBox_Consult_Nao = new JCheckBox();
			jCheckBox_Consult_Nao.setBounds(new java.awt.Rectangle(231,36,60,18));
			jCheckBox_Consult_Nao.setText("Não");
			jCheckBox_Consult_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_Consult_Nao;
	}

	/**
	 * This method initializes jButtonGroup_DadosPessoalFormacao	
	 * 		
	 * @return javax.swing.ButtonGroup	
	 */
	private ButtonGroup getJButtonGroup_DadosPessoalFormacao() {
		// Three members for the structure question: Sim, Não and the off-screen Clear box; with
		// Clear selected neither visible box is checked, so refresh hides the table and validar_pg
		// skips the staff-table validation.
		if (jButtonGroup_DadosPessoalFormacao == null) {
			jButtonGroup_DadosPessoalFormacao = new ButtonGroup();
			jButtonGroup_DadosPessoalFormacao.add(jCheckBox_Consult_Sim);
			jButtonGroup_DadosPessoalFormacao.add(jCheckBox_Consult_Nao);
			jButtonGroup_DadosPessoalFormacao.add(jCheckBox_DadosPessoalFormacaoClear);
			
		}
		return jButtonGroup_DadosPessoalFormacao;
	}

	/**
	 * This method initializes jScrollPane_PessoalFormacao	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_PessoalFormacao() {
		// Built once and reused; it holds the staff table as its viewport view and stays hidden
		// until refresh sees the structure Sim box selected.
		if (jScrollPane_PessoalFormacao == null) {
			jScrollPane_PessoalFormacao = new JScrollPane();
			jScrollPane_PessoalFormacao.setBorder(fmeFrame.bordo_gravado);
			// Both scroll bars are off, so the 303 by 60 viewport shows only what fits: at 20
			// pixels per row, at most three rows before any column header is counted, and columns
			// past the width are cut off.
			jScrollPane_PessoalFormacao.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_PessoalFormacao.setViewportView(getJTable_PessoalFormacao());
			jScrollPane_PessoalFormacao.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_PessoalFormacao.setBounds(new java.awt.Rectangle(298,30,303,60));
			jScrollPane_PessoalFormacao.setVisible(false);
			
		}
		return jScrollPane_PessoalFormacao;
	}

	
	/**
	 * This method initializes jTable_PessoalFormacao	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_PessoalFormacao() {
		// Row height 20 and AUTO_RESIZE_OFF keep the columns at their own widths instead of
		// squeezing them into the 303-pixel viewport.
		if (jTable_PessoalFormacao == null) {
			jTable_PessoalFormacao = new JTable_Tip(40);
			jTable_PessoalFormacao.setRowHeight(20);
			jTable_PessoalFormacao.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
			// Visible from the start, but refresh sets this flag together with the scroll pane's,
			// so in practice both follow the structure Sim box.
			jTable_PessoalFormacao.setVisible(true);
		}
		return jTable_PessoalFormacao;
	}

	/**
	 * This method initializes jTextField_RespNome	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_RespNome() {
		// Name field, 534 pixels wide from x 13, spanning almost the whole panel under its label
		// at y 90; created once and returned by later calls.
		if (jTextField_RespNome == null) {
			jTextField_RespNome = new JTextField();
			jTextField_RespNome.setBounds(new java.awt.Rectangle(13,116,534,18));
			jTextField_RespNome.setBorder(fmeFrame.bordo_simples);
			jTextField_RespNome.setFont(fmeFrame.letra);
		}
		return jTextField_RespNome;
	}

	/**
	 * This method initializes jTextField_RespTelefone	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_RespTelefone() {
		// Phone field at x 57, just right of the 39-pixel ' Telef.' label that starts at x 13, on
		// the same row as the email field.
		if (jTextField_RespTelefone == null) {
			jTextField_RespTelefone = new JTextField();
			jTextField_RespTelefone.setBounds(new java.awt.Rectangle(57,145,156,18));
			jTextField_RespTelefone.setBorder(fmeFrame.bordo_simples);
			jTextField_RespTelefone.setFont(fmeFrame.letra);
		}
		return jTextField_RespTelefone;
	}

	/**
	 * This method initializes jTextField_RespEmail	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_RespEmail() {
		// Email field from x 293 to 545, right of its label at x 242, so the phone and email row
		// ends within two pixels of the name field above (x 547).
		if (jTextField_RespEmail == null) {
			jTextField_RespEmail = new JTextField();
			jTextField_RespEmail.setBounds(new java.awt.Rectangle(293,147,252,18));
			jTextField_RespEmail.setBorder(fmeFrame.bordo_simples);
			jTextField_RespEmail.setFont(fmeFrame.letra);
		}
		return jTextField_RespEmail;
	}

	/**
	 * This method initializes jCheckBox_ApoioPedagogicoS	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_ApoioPedagogicoS() {
		// Sim for the support question; its listener runs refresh on both select and deselect,
		// which enables the external-entity box and may make the name field editable.
		if (jCheckBox_ApoioPedagogicoS == null) {
			jCheckBox_ApoioPedagogicoS = new JCheckBox();
			jCheckBox_ApoioPedagogicoS.setBounds(new java.awt.Rectangle(243,179,43,18));
			jCheckBox_ApoioPedagogicoS.setText("Sim");
			jCheckBox_ApoioPedagogicoS.setFont(fmeFrame.letra);
			jCheckBox_ApoioPedagogicoS.addItemListener(

					new java.awt.event.ItemListener() { 
						public void itemStateChanged(java.awt.event.ItemEvent e) {    
							refresh(); 
						}
					}

			);
		}
		return jCheckBox_ApoioPedagogicoS;
	}

	/**
	 * This method initializes jCheckBox_ApoioPedagogicoN	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_ApoioPedagogicoN() {
		// Não has no listener of its own; picking it deselects Sim through
		// jButtonGroup_ApoioPedagogico, and Sim's listener runs refresh, which disables the
		// external-entity controls and resets their stored values.
		if (jCheckBox_ApoioPedagogicoN == null) {
			jCheckBox_ApoioPedagogicoN = new JCheckBox();
			jCheckBox_ApoioPedagogicoN.setBounds(new java.awt.Rectangle(303,179,49,18));
			jCheckBox_ApoioPedagogicoN.setText("Não");
			jCheckBox_ApoioPedagogicoN.setFont(fmeFrame.letra);
		}
		return jCheckBox_ApoioPedagogicoN;
	}

	/**
	 * This method initializes jButtonGroup_ApoioPedagogico	
	 * 		
	 * @return javax.swing.ButtonGroup	
	 */
	private ButtonGroup getJButtonGroup_ApoioPedagogico() {
		// Holds Sim, Não and the off-screen Clear box; it is built after both visible boxes exist,
		// because ButtonGroup.add skips a null button and the group is never rebuilt.
		if (jButtonGroup_ApoioPedagogico == null) {
			jButtonGroup_ApoioPedagogico = new ButtonGroup();
			jButtonGroup_ApoioPedagogico.add(jCheckBox_ApoioPedagogicoS);
			jButtonGroup_ApoioPedagogico.add(jCheckBox_ApoioPedagogicoN);
			jButtonGroup_ApoioPedagogico.add(jCheckBox_ApoioPedagogicoClear);
			
		}
		return jButtonGroup_ApoioPedagogico;
	}

	/**
	 * This method initializes jPanel_ApoioPedagogico	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_ApoioPedagogico() {
		// Borderless sub-panel with its own null layout, holding the external-entity row (label
		// and check box at y 8) and the 'Outra. Qual:' label with its name field at y 34; its
		// children's coordinates are relative to this panel, not to jPanel_DadosFormacao.
		if (jPanel_ApoioPedagogico == null) {
			jLabel_NomeEntFormadora1 = new JLabel();
			jLabel_NomeEntFormadora1.setBounds(new java.awt.Rectangle(8,34,79,20));
			jLabel_NomeEntFormadora1.setText("Outra. Qual:");
			jLabel_NomeEntFormadora1.setFont(fmeFrame.letra);
			jLabel_NomeEntFormadora = new JLabel();
			jLabel_NomeEntFormadora.setBounds(new java.awt.Rectangle(9,8,165,18));
			jLabel_NomeEntFormadora.setText("Entidade Formadora Externa");
			jLabel_NomeEntFormadora.setFont(fmeFrame.letra);
			jPanel_ApoioPedagogico = new JPanel();
			jPanel_ApoioPedagogico.setLayout(null);
			// Placed at (4, 204) and 62 high, so it ends at y 266, inside the 280-pixel parent.
			jPanel_ApoioPedagogico.setBounds(new java.awt.Rectangle(4,204,299,62));
			jPanel_ApoioPedagogico.add(jLabel_NomeEntFormadora, null);
			jPanel_ApoioPedagogico.add(jLabel_NomeEntFormadora1, null);
			jPanel_ApoioPedagogico.add(getJTextField_NomeEntidadeFormadora(), null);
			jPanel_ApoioPedagogico.add(getJCheckBox_EntidadeExterna(), null);
			
		}
		return jPanel_ApoioPedagogico;
	}

	/**
	 * This method initializes jCheckBox_EntidadeExterna	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_EntidadeExterna() {
		// Check box for the external training entity, at x 180 beside its 165-pixel label in the
		// sub-panel; it has no text of its own.
		if (jCheckBox_EntidadeExterna == null) {
			jCheckBox_EntidadeExterna = new JCheckBox();
			jCheckBox_EntidadeExterna.setBounds(new java.awt.Rectangle(180,8,18,18));
			jCheckBox_EntidadeExterna.setFont(fmeFrame.letra);
			// Starts disabled; refresh enables it only while the support Sim box is selected.
			jCheckBox_EntidadeExterna.setEnabled(false);
			// Each change makes the other-entity name field editable only when this box is clear,
			// so choosing the external entity leaves the free-text alternative read-only.
			jCheckBox_EntidadeExterna.addItemListener(new java.awt.event.ItemListener() { 
				public void itemStateChanged(java.awt.event.ItemEvent e) {    
					enableTextField() ; 
				}
			}
			);
		}
		return jCheckBox_EntidadeExterna;
	}

	/**
	 * This method initializes jTextField_NomeEntidadeFormadora	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_NomeEntidadeFormadora() {
		// Free-text name for another training entity, 201 pixels wide beside the 'Outra. Qual:'
		// label.
		if (jTextField_NomeEntidadeFormadora == null) {
			jTextField_NomeEntidadeFormadora = new JTextField();
			jTextField_NomeEntidadeFormadora.setBounds(new java.awt.Rectangle(94,34,201,18));
			jTextField_NomeEntidadeFormadora.setBorder(fmeFrame.bordo_simples);
			jTextField_NomeEntidadeFormadora.setFont(fmeFrame.letra);
			// Starts read-only; refresh and enableTextField are the only code here that change its
			// editable flag.
			jTextField_NomeEntidadeFormadora.setEditable(false);
		}
		return jTextField_NomeEntidadeFormadora;
	}

	/**
	 * This method initializes jScrollPane_NumPessoasAccoes	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_NumPessoasAccoes() {
		// Scroll pane for the people-trained table, 269 by 76 at (38, 323); with both scroll bars
		// off, rows past the 76-pixel height, about three rows of 20 pixels before any header,
		// cannot be reached.
		if (jScrollPane_NumPessoasAccoes == null) {
			jScrollPane_NumPessoasAccoes = new JScrollPane();
			jScrollPane_NumPessoasAccoes.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_NumPessoasAccoes.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_NumPessoasAccoes.setViewportView(getJTable_NumPessoasAccoes());
			jScrollPane_NumPessoasAccoes.setBounds(new java.awt.Rectangle(38,323,269,76));
			jScrollPane_NumPessoasAccoes.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		}
		return jScrollPane_NumPessoasAccoes;
	}

	/**
	 * This method initializes jTable_NumPessoasAccoes	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_NumPessoasAccoes() {
		// Row height 20 is the figure behind the visible-row count of its scroll pane;
		// AUTO_RESIZE_OFF keeps columns at their own widths instead of fitting them to the
		// viewport.
		if (jTable_NumPessoasAccoes == null) {
			jTable_NumPessoasAccoes = new JTable_Tip(20);
			jTable_NumPessoasAccoes.setRowHeight( 20 );
			jTable_NumPessoasAccoes.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		}
		return jTable_NumPessoasAccoes;
	}

	/**
	 * This method initializes jScrollPane_ApoiosRecebidos	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_ApoiosRecebidos() {
		// Scroll pane for the cost and support table, 475 by 203 at (38, 455); with scrolling off,
		// about ten 20-pixel rows fit before any header.
		if (jScrollPane_ApoiosRecebidos == null) {
			jScrollPane_ApoiosRecebidos= new JScrollPane();
			jScrollPane_ApoiosRecebidos.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_ApoiosRecebidos.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ApoiosRecebidos.setViewportView(getJTable_ApoiosRecebidos());
			jScrollPane_ApoiosRecebidos.setBounds(new java.awt.Rectangle(38,455,475,203));
			jScrollPane_ApoiosRecebidos.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			
		}
		return jScrollPane_ApoiosRecebidos;
	}

	/**
	 * This method initializes jTable_ApoiosRecebidos	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_ApoiosRecebidos() {
		// Built like the other fixed-row tables; validar_pg titles this table's validation with
		// the text of jLabel_ApoiosRecebidos, so editing that label also changes the message
		// title.
		if (jTable_ApoiosRecebidos == null) {
			jTable_ApoiosRecebidos = new JTable_Tip(20);
			jTable_ApoiosRecebidos.setRowHeight( 20 );
			jTable_ApoiosRecebidos.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

		}
		return jTable_ApoiosRecebidos;
	}
	
	/**
	 * Re-derives visibility and enabled state of the dependent widgets from the current check
	 * boxes, so repeated calls give the same result. It reads fields created by
	 * getJPanel_DadosFormacao, so it relies on that panel having been built; the listeners that
	 * call it fire only when a box changes state.
	 */
	private void refresh(){
		// The scroll pane and its table both follow the structure Sim box: choosing Não, or
		// selecting the Clear box, hides them.
		jScrollPane_PessoalFormacao.setVisible(jCheckBox_Consult_Sim.isSelected());
		jScrollPane_PessoalFormacao.setVisible(jCheckBox_Consult_Sim.isSelected());
		
		jTable_PessoalFormacao.setVisible(jCheckBox_Consult_Sim.isSelected());
		// the external entity fields are only usable with pedagogical support and start cleared
		jTextField_NomeEntidadeFormadora.setEditable(jCheckBox_ApoioPedagogicoS.isSelected() && !jCheckBox_EntidadeExterna.isSelected());
		jCheckBox_EntidadeExterna.setEnabled(jCheckBox_ApoioPedagogicoS.isSelected());
		// Without pedagogical support these two writes clear the stored values, not just the
		// widgets.
		if (!jCheckBox_ApoioPedagogicoS.isSelected()) {
			// Runs on every refresh while support Sim is unselected, including refreshes triggered
			// by the structure question.
			CBData.Dados.getByName("entidadeExterna").setStringValue("0");
			CBData.Dados.getByName("outraEntidade").setStringValue("");
		}
		// Visibility changed on a child of a null-layout panel, so revalidate queues a new layout
		// pass for the page.
		revalidate();

	}
	
	/**
	 * Listener target for the external-entity box: checked makes the name field read-only, clear
	 * makes it editable. It does not look at the support question, since the box it listens to
	 * only accepts clicks while refresh has enabled it.
	 */
	void enableTextField(){
		if (jCheckBox_EntidadeExterna.isSelected()) {
			jTextField_NomeEntidadeFormadora.setEditable(false);
		}
		else{
			jTextField_NomeEntidadeFormadora.setEditable(true);
		}
	}

	@Override
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		// A new handler on every call; print reads print_handler afterwards, so print_page must
		// run before any page is requested.
		print_handler = new CHPrint(this);
		print_handler.start();
		int dx_tot = jPanel_DadosFormacao.getWidth();
		// Worked example: with the panel at 637 and a 700-pixel table in the 594-pixel scroll
		// pane, dx_expand is 106, dx_tot is 743 and scaleToWidth gets (int)(1.25 * 743) = 928; a
		// table no wider than its scroll pane gives dx_expand 0 and 796.
		print_handler.dx_expand =  Math.max(0, jTable_DadosQuali.getWidth() - jScrollPane_DadosQuali.getWidth());
		dx_tot += print_handler.dx_expand;
		print_handler.scaleToWidth((int) (1.25 * dx_tot));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		// Header and page footer come from the page caption via _lib, and the promoter footer from
		// the 'denominacãoSocial' entry of CBData.Titular.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Titular.getByName("denominac\u00e3oSocial").v;
		// Called after every margin, scale and footer field has been assigned on the handler.
		print_handler.print_page();
		
		
	}

	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Forwards each page request to the handler built by the latest print_page call; pageIndex
		// and the return value pass through unchanged.
		return print_handler.print(g, pf, pageIndex);
	}

	@Override
	public void clear_page() {
		// Calls clear on the page's data objects in a fixed sequence and does not itself change
		// any widget.
		CBData_Dados.clear();
		// Uses the shared CBData.OutrosDados object, the same one validar_pg checks, not the
		// CBData_OutrosDados field of this class.
		CBData.OutrosDados.clear();
		CBData_DadosPessoalFormacao.clear();
		CBData_NumPessoasAccoes.clear();
		CBData_ApoiosRecebidos.clear();
		DadosQuali.clear();
		DadosAcad.clear();
	}

	
	@Override
	public CHValid_Grp validar_pg() {
		// The group is titled with the caption of the page recorded in CBData_Dados.pag;
		// sub-results are added in a fixed sequence.
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption(CBData_Dados.pag) );
		grp.add_grp(CBData_Dados.validar( null, "Dados sobre a formação realizada") );
		// The staff table is validated only while the structure Sim box is selected; with Não or
		// nothing chosen its contents are ignored.
		if (jCheckBox_Consult_Sim.isSelected())
			grp.add_grp(CBData_DadosPessoalFormacao.validar(null, "Pessoal ao Serviço por níveis de formação") );
		// These two sections are titled with their on-screen label text, so the messages follow
		// any change to those labels.
		grp.add_grp(CBData_ApoiosRecebidos.validar( null,  jLabel_ApoiosRecebidos.getText()) );
		grp.add_grp(CBData_NumPessoasAccoes.validar( null,  jLabel_NumPessoasAccoes.getText()) );
		grp.add_grp(CBData.OutrosDados.validar( null, "Outros dados sobre a estrutura de formação") );
		return grp;
	}
	/**
	 * This method initializes jScrollPane_DadosQuali	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_DadosQuali() {
		// Unlike the fixed tables, this scroll pane shows scroll bars as needed, so a table wider
		// than 594 pixels scrolls here; print_page adds that extra width back as dx_expand.
		if (jScrollPane_DadosQuali == null) {
			jScrollPane_DadosQuali = new JScrollPane();
			jScrollPane_DadosQuali.setBorder(fmeFrame.bordo_gravado);
			jScrollPane_DadosQuali.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_DadosQuali.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			// 594 by 186 at (14, 20), sized for the 640 by 223 panel built by
			// getJPanel_DadosEmprego.
			jScrollPane_DadosQuali.setSize(new java.awt.Dimension(594,186));
			jScrollPane_DadosQuali.setLocation(new java.awt.Point(14,20));
			jScrollPane_DadosQuali.setViewportView(getJTable_DadosQuali());

		}
		return jScrollPane_DadosQuali;
	}

	/**
	 * This method initializes jTable_DadosQuali	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_DadosQuali() {
		if (jTable_DadosQuali == null) {
			// Row height 20 and no automatic column resizing, so the table can grow wider than the
			// viewport and produce the dx_expand used by print_page.
			jTable_DadosQuali = new JTable_Tip( 30 );
			jTable_DadosQuali.setRowHeight( 20 );
			jTable_DadosQuali.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		}
		return jTable_DadosQuali;
	}
	

	/**
	 * This method initializes jTable_DadosQuali1	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_DadosQuali1() {
		if (jTable_DadosQuali1 == null) {
			// Built the same way as jTable_DadosQuali but as a separate instance; no scroll pane
			// in this class wraps it.
			jTable_DadosQuali1 = new JTable_Tip( 30 );
			jTable_DadosQuali1.setRowHeight( 20 );
			jTable_DadosQuali1.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		}
		return jTable_DadosQuali1;
	}
	
	/**
	 * Returns jLabel_DadosEmprego1	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	public JLabel getJLabel_DadosEmprego1() {
		// Nothing assigns jLabel_DadosEmprego1, so this returns null.
		return jLabel_DadosEmprego1;
	}


	/**
	 * This method initializes jPanel_condicoes	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_condicoes() {
		// Built once. Nine question sections stack in this 637 by 932 panel, each with a bold
		// title, three numbered option labels at x 30 (x 31 in the first section) and one check
		// box per option at x 580 on the same row. Labels are created from the bottom section up,
		// but only their bounds decide placement.
		if (jPanel_condicoes == null) {
			jLabel_profissional3 = new JLabel();
			jLabel_profissional3.setBounds(new java.awt.Rectangle(30,880,527,25));
			jLabel_profissional3.setText("3 - >= a 3 anos");
			jLabel_profissional3.setFont(fmeFrame.letra);
			jLabel_profissional2 = new JLabel();
			jLabel_profissional2.setBounds(new java.awt.Rectangle(30,857,527,25));
			jLabel_profissional2.setText("2 - < a 3 anos");
			jLabel_profissional2.setFont(fmeFrame.letra);
			jLabel_profissional1 = new JLabel();
			jLabel_profissional1.setBounds(new java.awt.Rectangle(30,834,527,25));
			jLabel_profissional1.setText("1 - Sem Experiência");
			jLabel_profissional1.setFont(fmeFrame.letra);
			
			// Last section, with option rows at y 834, 857 and 880 and the jCheckBox_profissional
			// boxes beside them.
			jLabel_profissional_titulo = new JLabel();
			jLabel_profissional_titulo.setBounds(new java.awt.Rectangle(15,815,454,24));
			jLabel_profissional_titulo.setText("Experiência profissional dos formadores da entidade:");
			jLabel_profissional_titulo.setFont(fmeFrame.letra_bold);
			jLabel_formativa3 = new JLabel();
			jLabel_formativa3.setBounds(new java.awt.Rectangle(30,794,526,23));
			jLabel_formativa3.setText("3 - >= a 3 anos");
			jLabel_formativa3.setFont(fmeFrame.letra);
			jLabel_formativa2 = new JLabel();
			jLabel_formativa2.setBounds(new java.awt.Rectangle(30,769,526,21));
			jLabel_formativa2.setText("2 - < a 3 anos");
			jLabel_formativa2.setFont(fmeFrame.letra);
			jLabel_formativa1 = new JLabel();
			jLabel_formativa1.setBounds(new java.awt.Rectangle(30,744,526,23));
			jLabel_formativa1.setText("1 - Sem Experiência");
			jLabel_formativa1.setFont(fmeFrame.letra);
			// This title and its rows at y 744 to 794 pair by position with the
			// jCheckBox_formandores boxes at y 745 to 795, not with the jCheckBox_formativa ones.
			jLabel_formativa_titulo = new JLabel();
			jLabel_formativa_titulo.setBounds(new java.awt.Rectangle(15,726,453,24));
			jLabel_formativa_titulo.setText("Experiência na actividade formativa dos formadores da entidade:");
			jLabel_formativa_titulo.setFont(fmeFrame.letra_bold);
			
			jLabel_qualificacao3 = new JLabel();
			jLabel_qualificacao3.setBounds(new java.awt.Rectangle(30,700,526,25));
			jLabel_qualificacao3.setText("3 - >=25% Número de formadores com mestrado ou doutoramento");
			jLabel_qualificacao3.setFont(fmeFrame.letra);
			jLabel_qualificacao2 = new JLabel();
			jLabel_qualificacao2.setBounds(new java.awt.Rectangle(30,675,526,23));
			jLabel_qualificacao2.setText("2 - >= 50% Número de formadores bacharéis ou licenciados");
			jLabel_qualificacao2.setFont(fmeFrame.letra);
			jLabel_qualificacao1 = new JLabel();
			jLabel_qualificacao1.setBounds(new java.awt.Rectangle(30,650,526,23));
			jLabel_qualificacao1.setText("1 - < 50% Número de formadores bacharéis ou licenciados");
			jLabel_qualificacao1.setFont(fmeFrame.letra);
			jLabel_qualificacao_titulo = new JLabel();
			jLabel_qualificacao_titulo.setBounds(new java.awt.Rectangle(15,630,453,21));
			jLabel_qualificacao_titulo.setText("Qualificação dos formadores da entidade:");
			jLabel_qualificacao_titulo.setFont(fmeFrame.letra_bold);
			
			jLabel_formadores3 = new JLabel();
			jLabel_formadores3.setBounds(new java.awt.Rectangle(30,590,526,31));
			// The <html> text lets the label break at <br> onto a second line, which is why this
			// label is 31 pixels high.
			jLabel_formadores3.setText("<html>3 - Todas as anteriores incluindo os domínios específicos dos sectores para a Inovação e Sociedade <br>de Informação</html>");
			jLabel_formadores3.setFont(fmeFrame.letra);
			jLabel_formadores2 = new JLabel();
			jLabel_formadores2.setBounds(new java.awt.Rectangle(30,565,526,24));
			jLabel_formadores2.setText("2 - Ciências Agrárias, Comercialização e Transformação de produtos, Economia e Gestão");
			jLabel_formadores2.setFont(fmeFrame.letra);
			jLabel_formadores1 = new JLabel();
			jLabel_formadores1.setBounds(new java.awt.Rectangle(30,540,526,25));
			jLabel_formadores1.setText("1 - Ciências Agrárias");
			jLabel_formadores1.setFont(fmeFrame.letra);
			jLabel_formadores_titulo = new JLabel();
			jLabel_formadores_titulo.setBounds(new java.awt.Rectangle(15,520,452,22));
			jLabel_formadores_titulo.setText("Repartição dos formadores por área formativa:");
			jLabel_formadores_titulo.setFont(fmeFrame.letra_bold);
			jLabel_vinculo3 = new JLabel();
			jLabel_vinculo3.setBounds(new java.awt.Rectangle(30,495,526,23));
			jLabel_vinculo3.setText("3 - >=50% de formadores");
			jLabel_vinculo3.setFont(fmeFrame.letra);
			jLabel_vinculo2 = new JLabel();
			jLabel_vinculo2.setBounds(new java.awt.Rectangle(30,470,526,21));
			jLabel_vinculo2.setText("2 - >= 30% e < 50% de formadores");
			jLabel_vinculo2.setFont(fmeFrame.letra);
			jLabel_vinculo1 = new JLabel();
			jLabel_vinculo1.setBounds(new java.awt.Rectangle(30,445,526,20));
			jLabel_vinculo1.setText("1 - < 30% de formadores");
			jLabel_vinculo1.setFont(fmeFrame.letra);
			jLabel_vinculo_titulo = new JLabel();
			jLabel_vinculo_titulo.setBounds(new java.awt.Rectangle(15,425,453,21));
			jLabel_vinculo_titulo.setText("Vínculo dos Recursos Humanos:");
			jLabel_vinculo_titulo.setFont(fmeFrame.letra_bold);
			
			jLabel_reparticao3 = new JLabel();
			jLabel_reparticao3.setBounds(new java.awt.Rectangle(30,400,526,21));
			jLabel_reparticao3.setText("3 - 5 níveis de formação");
			jLabel_reparticao3.setFont(fmeFrame.letra);
			jLabel_reparticao2 = new JLabel();
			jLabel_reparticao2.setBounds(new java.awt.Rectangle(30,375,526,22));
			jLabel_reparticao2.setText("2 - 3 a 4 níveis de formação");
			jLabel_reparticao2.setFont(fmeFrame.letra);
			jLabel_reparticao1 = new JLabel();
			jLabel_reparticao1.setBounds(new java.awt.Rectangle(30,350,526,21));
			jLabel_reparticao1.setText("1 - 0 a 2 níveis de formação");
			jLabel_reparticao1.setFont(fmeFrame.letra);
			// The repartição rows at y 350 to 400 pair by position with the jCheckBox_formativa
			// boxes at y 349 to 401.
			jLabel_reparticao_titulo = new JLabel();
			jLabel_reparticao_titulo.setBounds(new java.awt.Rectangle(13,333,451,20));
			jLabel_reparticao_titulo.setText("Repartição da atividade formativa por níveis:");
			jLabel_reparticao_titulo.setFont(fmeFrame.letra_bold);
			
			jLabel_actividade3 = new JLabel();
			jLabel_actividade3.setBounds(new java.awt.Rectangle(30,305,525,21));
			jLabel_actividade3.setText("3 - >15 anos");
			jLabel_actividade3.setFont(fmeFrame.letra);
			jLabel_actividade2 = new JLabel();
			jLabel_actividade2.setBounds(new java.awt.Rectangle(30,280,525,23));
			jLabel_actividade2.setText("2 - 8 a 15 anos");
			jLabel_actividade2.setFont(fmeFrame.letra);
			jLabel_actividade1 = new JLabel();
			jLabel_actividade1.setBounds(new java.awt.Rectangle(30,255,525,20));
			jLabel_actividade1.setText("1 - 0 a 7 anos");
			jLabel_actividade1.setFont(fmeFrame.letra);
			jLabel_actividade_titulo = new JLabel();
			jLabel_actividade_titulo.setBounds(new java.awt.Rectangle(15,234,452,20));
			jLabel_actividade_titulo.setText("Experiência na atividade formativa agrícola, silvícola, agro-alimentar:");
			jLabel_actividade_titulo.setFont(fmeFrame.letra_bold);
			
			jLabel_nivel3 = new JLabel();
			jLabel_nivel3.setBounds(new java.awt.Rectangle(30,210,525,23));
			jLabel_nivel3.setText("3 - Regional (Norte, Centro, LVT, Alentejo, Algarve)");
			jLabel_nivel3.setFont(fmeFrame.letra);
			jLabel_nivel2 = new JLabel();
			jLabel_nivel2.setBounds(new java.awt.Rectangle(30,185,525,24));
			jLabel_nivel2.setText("2 - Distrital");
			jLabel_nivel2.setFont(fmeFrame.letra);
			jLabel_nivel1 = new JLabel();
			jLabel_nivel1.setBounds(new java.awt.Rectangle(30,160,525,24));
			jLabel_nivel1.setText("1 - Concelho");
			jLabel_nivel1.setFont(fmeFrame.letra);
			jLabel_nivel_titulo = new JLabel();
			jLabel_nivel_titulo.setBounds(new java.awt.Rectangle(15,140,409,20));
			jLabel_nivel_titulo.setText("Nível de Inserção territorial:");
			jLabel_nivel_titulo.setFont(fmeFrame.letra_bold);
			jLabel_estruturas3 = new JLabel();
			jLabel_estruturas3.setBounds(new java.awt.Rectangle(31,102,525,33));
			// The two-line HTML option needs the taller 33-pixel bounds; it ends at y 135 and the
			// next title starts at y 140.
			jLabel_estruturas3.setText("<html>3 - Possui salas de Formação, consulta bibliográfica e internet e exploração agrícolas de apoio à formação,<br>laboratórios e outras estruturas de apoio</html>");
			jLabel_estruturas3.setFont(fmeFrame.letra);
			jLabel_estruturas2 = new JLabel();
			jLabel_estruturas2.setBounds(new java.awt.Rectangle(31,77,525,21));
			jLabel_estruturas2.setText("2 - Possui salas de Formação, consulta bibliográfica e internet e exploração agrícolas de apoio à formação");
			jLabel_estruturas2.setFont(fmeFrame.letra);
			jLabel_estruturas1 = new JLabel();
			jLabel_estruturas1.setBounds(new java.awt.Rectangle(31,52,525,22));
			jLabel_estruturas1.setText("1 - Possui salas de Formação");
			jLabel_estruturas1.setFont(fmeFrame.letra);
			jLabel_condicoes_titulo2 = new JLabel();
			jLabel_condicoes_titulo2.setBounds(new java.awt.Rectangle(15,34,405,20));
			jLabel_condicoes_titulo2.setText("Estruturas Físicas (Próprias, Arrendadas ou Protocoladas):");
			jLabel_condicoes_titulo2.setFont(fmeFrame.letra_bold);
			jLabel_condicoes_titulo = new JLabel();
			jLabel_condicoes_titulo.setBounds(new java.awt.Rectangle(14,7,392,26));
			jLabel_condicoes_titulo.setText("OUTROS\u00a0DADOS\u00a0SOBRE\u00a0A\u00a0ESTRUTURA\u00a0DE\u00a0FORMA\u00c7\u00c3O");
			jPanel_condicoes = new JPanel();
			jPanel_condicoes.setLayout(null);
			jPanel_condicoes.setBorder(fmeFrame.bordo_gravado);
			// At y 339 under jPanel_DadosFormacao; its 932-pixel height ends at 1271, leaving room
			// below the last option row, which ends at 905.
			jPanel_condicoes.setBounds(new java.awt.Rectangle(10,339,637,932));
			jPanel_condicoes.add(jLabel_condicoes_titulo, null);
			jPanel_condicoes.add(jLabel_condicoes_titulo2, null);
			jPanel_condicoes.add(jLabel_estruturas1, null);
			jPanel_condicoes.add(jLabel_estruturas2, null);
			jPanel_condicoes.add(jLabel_estruturas3, null);
			jPanel_condicoes.add(jLabel_nivel_titulo, null);
			jPanel_condicoes.add(jLabel_nivel1, null);
			jPanel_condicoes.add(jLabel_nivel2, null);
			jPanel_condicoes.add(jLabel_nivel3, null);
			jPanel_condicoes.add(jLabel_actividade_titulo, null);
			jPanel_condicoes.add(jLabel_actividade1, null);
			jPanel_condicoes.add(jLabel_actividade2, null);
			jPanel_condicoes.add(jLabel_actividade3, null);
			jPanel_condicoes.add(jLabel_reparticao_titulo, null);
			jPanel_condicoes.add(jLabel_reparticao1, null);
			jPanel_condicoes.add(jLabel_reparticao2, null);
			jPanel_condicoes.add(jLabel_reparticao3, null);
			jPanel_condicoes.add(jLabel_vinculo_titulo, null);
			jPanel_condicoes.add(jLabel_vinculo1, null);
			jPanel_condicoes.add(jLabel_vinculo2, null);
			jPanel_condicoes.add(jLabel_vinculo3, null);
			jPanel_condicoes.add(jLabel_formadores_titulo, null);
			jPanel_condicoes.add(jLabel_formadores1, null);
			jPanel_condicoes.add(jLabel_formadores2, null);
			jPanel_condicoes.add(jLabel_formadores3, null);
			jPanel_condicoes.add(jLabel_qualificacao_titulo, null);
			jPanel_condicoes.add(jLabel_qualificacao1, null);
			jPanel_condicoes.add(jLabel_qualificacao2, null);
			jPanel_condicoes.add(jLabel_qualificacao3, null);
			jPanel_condicoes.add(jLabel_formativa_titulo, null);
			jPanel_condicoes.add(jLabel_formativa1, null);
			jPanel_condicoes.add(jLabel_formativa2, null);
			jPanel_condicoes.add(jLabel_formativa3, null);
			jPanel_condicoes.add(jLabel_profissional_titulo, null);
			jPanel_condicoes.add(jLabel_profissional1, null);
			jPanel_condicoes.add(jLabel_profissional2, null);
			jPanel_condicoes.add(jLabel_profissional3, null);
			// Each check box getter places its box at x 580 with a y matching one option label;
			// the boxes have no text, so the labels to their left carry the meaning.
			jPanel_condicoes.add(getJCheckBox_possui_salas(), null);
			jPanel_condicoes.add(getJCheckBox_possui_salas1(), null);
			jPanel_condicoes.add(getJCheckBox_possui_salas2(), null);
			jPanel_condicoes.add(getJCheckBox_nivel(), null);
			jPanel_condicoes.add(getJCheckBox_nivel2(), null);
			jPanel_condicoes.add(getJCheckBox_nivel3(), null);
			jPanel_condicoes.add(getJCheckBox_actividade(), null);
			jPanel_condicoes.add(getJCheckBox_actividade2(), null);
			jPanel_condicoes.add(getJCheckBox_actividade3(), null);
			jPanel_condicoes.add(getJCheckBox_formativa(), null);
			jPanel_condicoes.add(getJCheckBox_formativa2(), null);
			jPanel_condicoes.add(getJCheckBox_formativa3(), null);
			jPanel_condicoes.add(getJCheckBox_vinculo(), null);
			jPanel_condicoes.add(getJCheckBox_vinculo2(), null);
			jPanel_condicoes.add(getJCheckBox_vinculo3(), null);
			jPanel_condicoes.add(getJCheckBox_formadores(), null);
			jPanel_condicoes.add(getJCheckBox_formadores2(), null);
			jPanel_condicoes.add(getJCheckBox_formadores3(), null);
			jPanel_condicoes.add(getJCheckBox_qualificacao(), null);
			jPanel_condicoes.add(getJCheckBox_qualificacao2(), null);
			jPanel_condicoes.add(getJCheckBox_qualificacao3(), null);
			jPanel_condicoes.add(getJCheckBox_formandores(), null);
			jPanel_condicoes.add(getJCheckBox_formandores2(), null);
			jPanel_condicoes.add(getJCheckBox_formandores3(), null);
			jPanel_condicoes.add(getJCheckBox_profissional(), null);
			jPanel_condicoes.add(getJCheckBox_profissional2(), null);
			jPanel_condicoes.add(getJCheckBox_profissional3(), null);

			// Groups come after all 27 visible boxes exist, because each group getter adds its
			// boxes once and ButtonGroup.add skips null.
			getJButtonGroup_actividade();
			getJButtonGroup_formadores();
			getJButtonGroup_formandores();
			getJButtonGroup_formativa();
			getJButtonGroup_PossuiSalas();
			getJButtonGroup_profissional();
			getJButtonGroup_qualificacao();
			getJButtonGroup_vinculo();
			getJButtonGroup_Nivel();
		}
		return jPanel_condicoes;
	}


	/**
	 * This method initializes jButtonGroup_PossuiSalas	
	 * 		
	 * @return javax.swing.ButtonGroup	
	 */
	public ButtonGroup getJButtonGroup_PossuiSalas() {
		// Groups the three structure boxes with their Clear box, so at most one structure level is
		// selected at a time; it must run after getJPanel_condicoes has created the boxes.
		if (jButtonGroup_PossuiSalas == null) {
			jButtonGroup_PossuiSalas = new ButtonGroup();
			jButtonGroup_PossuiSalas.add(jCheckBox_possui_salas);
			jButtonGroup_PossuiSalas.add(jCheckBox_possui_salas1);
			jButtonGroup_PossuiSalas.add(jCheckBox_possui_salas2);
			jButtonGroup_PossuiSalas.add(jCheckBox_possui_salas_Clear);
		}
		return jButtonGroup_PossuiSalas;
	}

	/**
	 * This method initializes jCheckBox_possui_salas	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_possui_salas() {
		// Option 1 of the structure question, at y 50 beside the label at y 52; no text, no
		// listener, public getter.
		if (jCheckBox_possui_salas == null) {
			jCheckBox_possui_salas = new JCheckBox();
			jCheckBox_possui_salas.setBounds(new java.awt.Rectangle(580,50,24,25));
		}
		return jCheckBox_possui_salas;
	}

	/**
	 * This method initializes jCheckBox_possui_salas1	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_possui_salas1() {
		// Option 2, at y 78 beside the label at y 77.
		if (jCheckBox_possui_salas1 == null) {
			jCheckBox_possui_salas1 = new JCheckBox();
			jCheckBox_possui_salas1.setBounds(new java.awt.Rectangle(580,78,25,23));
		}
		return jCheckBox_possui_salas1;
	}

	/**
	 * This method initializes jCheckBox_possui_salas2	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_possui_salas2() {
		// Option 3, 31 pixels high at y 106 to sit beside the two-line HTML label that starts at y
		// 102.
		if (jCheckBox_possui_salas2 == null) {
			jCheckBox_possui_salas2 = new JCheckBox();
			jCheckBox_possui_salas2.setBounds(new java.awt.Rectangle(580,106,25,31));
		}
		return jCheckBox_possui_salas2;
	}

	/**
	 * This method initializes jButtonGroup_Nivel	
	 * 		
	 * @return javax.swing.ButtonGroup	
	 */
	public ButtonGroup getJButtonGroup_Nivel() {
		// Territorial level question: three boxes plus Clear, built after the boxes exist.
		if (jButtonGroup_Nivel == null) {
			jButtonGroup_Nivel = new ButtonGroup();
			jButtonGroup_Nivel.add(jCheckBox_nivel);
			jButtonGroup_Nivel.add(jCheckBox_nivel2);
			jButtonGroup_Nivel.add(jCheckBox_nivel3);
			jButtonGroup_Nivel.add(jCheckBox_nivel_Clear);
		}
		return jButtonGroup_Nivel;
	}

	/**
	 * This method initializes jCheckBox_nivel	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_nivel() {
		// Level 1 box at y 161, next to the 'Concelho' row at y 160.
		if (jCheckBox_nivel == null) {
			jCheckBox_nivel = new JCheckBox();
			jCheckBox_nivel.setBounds(new java.awt.Rectangle(580,161,23,19));
		}
		return jCheckBox_nivel;
	}

	/**
	 * This method initializes jCheckBox_nivel2	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_nivel2() {
		// Level 2 box at y 186; it is narrower than its neighbours but still lines up with the row
		// at y 185.
		if (jCheckBox_nivel2 == null) {
			jCheckBox_nivel2 = new JCheckBox();
			jCheckBox_nivel2.setBounds(new java.awt.Rectangle(580,186,19,20));
		}
		return jCheckBox_nivel2;
	}

	/**
	 * This method initializes jCheckBox_nivel3	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_nivel3() {
		// Level 3 box at y 210, on the same row as the regional label.
		if (jCheckBox_nivel3 == null) {
			jCheckBox_nivel3 = new JCheckBox();
			jCheckBox_nivel3.setBounds(new java.awt.Rectangle(580,210,22,19));
		}
		return jCheckBox_nivel3;
	}

	/**
	 * This method initializes jButtonGroup_actividade	
	 * 		
	 * @return javax.swing.ButtonGroup	
	 */
	public ButtonGroup getJButtonGroup_actividade() {
		// Group for the years-of-experience question whose rows sit at y 255 to 305.
		if (jButtonGroup_actividade == null) {
			jButtonGroup_actividade = new ButtonGroup();
			jButtonGroup_actividade.add(jCheckBox_actividade);
			jButtonGroup_actividade.add(jCheckBox_actividade2);
			jButtonGroup_actividade.add(jCheckBox_actividade3);
			jButtonGroup_actividade.add(jCheckBox_actividade_Clear);
		}
		return jButtonGroup_actividade;
	}

	/**
	 * This method initializes jCheckBox_actividade	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_actividade() {
		// Option 1 at y 254, one pixel above its label row.
		if (jCheckBox_actividade == null) {
			jCheckBox_actividade = new JCheckBox();
			jCheckBox_actividade.setBounds(new java.awt.Rectangle(580,254,18,19));
		}
		return jCheckBox_actividade;
	}

	/**
	 * This method initializes jCheckBox_actividade2	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_actividade2() {
		// Option 2 at y 280, matching its label row exactly.
		if (jCheckBox_actividade2 == null) {
			jCheckBox_actividade2 = new JCheckBox();
			jCheckBox_actividade2.setBounds(new java.awt.Rectangle(580,280,20,21));
		}
		return jCheckBox_actividade2;
	}

	/**
	 * This method initializes jCheckBox_actividade3	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_actividade3() {
		// Option 3 at y 306, beside the '>15 anos' row.
		if (jCheckBox_actividade3 == null) {
			jCheckBox_actividade3 = new JCheckBox();
			jCheckBox_actividade3.setBounds(new java.awt.Rectangle(580,306,18,21));
		}
		return jCheckBox_actividade3;
	}

	/**
	 * This method initializes jButtonGroup_formativa	
	 * 		
	 * @return javax.swing.ButtonGroup	
	 */
	public ButtonGroup getJButtonGroup_formativa() {
		// Although named formativa, this group holds the boxes beside the repartição rows (y 350
		// to 400), so it records the number-of-levels answer.
		if (jButtonGroup_formativa == null) {
			jButtonGroup_formativa = new ButtonGroup();
			jButtonGroup_formativa.add(jCheckBox_formativa);
			jButtonGroup_formativa.add(jCheckBox_formativa2);
			jButtonGroup_formativa.add(jCheckBox_formativa3);
			jButtonGroup_formativa.add(jCheckBox_formativa_Clear);
		}
		return jButtonGroup_formativa;
	}

	/**
	 * This method initializes jCheckBox_formativa	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_formativa() {
		// At y 349, one pixel above the '0 a 2 níveis' row.
		if (jCheckBox_formativa == null) {
			jCheckBox_formativa = new JCheckBox();
			jCheckBox_formativa.setBounds(new java.awt.Rectangle(580,349,20,21));
		}
		return jCheckBox_formativa;
	}

	/**
	 * This method initializes jCheckBox_formativa2	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_formativa2() {
		if (jCheckBox_formativa2 == null) {
			jCheckBox_formativa2 = new JCheckBox();
			jCheckBox_formativa2.setBounds(new java.awt.Rectangle(580,375,20,21));
		}
		return jCheckBox_formativa2;
	}

	/**
	 * This method initializes jCheckBox_formativa3	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_formativa3() {
		// At y 401, beside the '5 níveis' row.
		if (jCheckBox_formativa3 == null) {
			jCheckBox_formativa3 = new JCheckBox();
			jCheckBox_formativa3.setBounds(new java.awt.Rectangle(580,401,19,18));
		}
		return jCheckBox_formativa3;
	}

	/**
	 * This method initializes jButtonGroup_vinculo	
	 * 		
	 * @return javax.swing.ButtonGroup	
	 */
	public ButtonGroup getJButtonGroup_vinculo() {
		// Group for the staff-link question whose rows sit at y 445 to 495.
		if (jButtonGroup_vinculo == null) {
			jButtonGroup_vinculo = new ButtonGroup();
			jButtonGroup_vinculo.add(jCheckBox_vinculo);
			jButtonGroup_vinculo.add(jCheckBox_vinculo2);
			jButtonGroup_vinculo.add(jCheckBox_vinculo3);
			jButtonGroup_vinculo.add(jCheckBox_vinculo_Clear);
		}
		return jButtonGroup_vinculo;
	}

	/**
	 * This method initializes jCheckBox_vinculo	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_vinculo() {
		if (jCheckBox_vinculo == null) {
			jCheckBox_vinculo = new JCheckBox();
			// Option 1 at y 445, the '< 30%' row.
			jCheckBox_vinculo.setBounds(new java.awt.Rectangle(580,445,18,18));
		}
		return jCheckBox_vinculo;
	}

	/**
	 * This method initializes jCheckBox_vinculo2	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_vinculo2() {
		if (jCheckBox_vinculo2 == null) {
			jCheckBox_vinculo2 = new JCheckBox();
			jCheckBox_vinculo2.setBounds(new java.awt.Rectangle(580,470,18,16));
		}
		return jCheckBox_vinculo2;
	}

	/**
	 * This method initializes jCheckBox_vinculo3	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_vinculo3() {
		if (jCheckBox_vinculo3 == null) {
			jCheckBox_vinculo3 = new JCheckBox();
			// Option 3 at y 496, the '>= 50%' row.
			jCheckBox_vinculo3.setBounds(new java.awt.Rectangle(580,496,19,18));
		}
		return jCheckBox_vinculo3;
	}

	/**
	 * This method initializes jButtonGroup_formadores	
	 * 		
	 * @return javax.swing.ButtonGroup	
	 */
	public ButtonGroup getJButtonGroup_formadores() {
		// Group for the trainer-area question whose rows sit at y 540 to 590.
		if (jButtonGroup_formadores == null) {
			jButtonGroup_formadores = new ButtonGroup();
			jButtonGroup_formadores.add(jCheckBox_formadores);
			jButtonGroup_formadores.add(jCheckBox_formadores2);
			jButtonGroup_formadores.add(jCheckBox_formadores3);
			jButtonGroup_formadores.add(jCheckBox_formadores_Clear);
		}
		return jButtonGroup_formadores;
	}

	/**
	 * This method initializes jCheckBox_formadores	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_formadores() {
		if (jCheckBox_formadores == null) {
			jCheckBox_formadores = new JCheckBox();
			jCheckBox_formadores.setBounds(new java.awt.Rectangle(580,540,19,18));
		}
		return jCheckBox_formadores;
	}

	/**
	 * This method initializes jCheckBox_formadores2	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_formadores2() {
		if (jCheckBox_formadores2 == null) {
			jCheckBox_formadores2 = new JCheckBox();
			jCheckBox_formadores2.setBounds(new java.awt.Rectangle(580,565,19,19));
		}
		return jCheckBox_formadores2;
	}

	/**
	 * This method initializes jCheckBox_formadores3	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_formadores3() {
		if (jCheckBox_formadores3 == null) {
			jCheckBox_formadores3 = new JCheckBox();
			// At y 592, beside the two-line option that starts at y 590.
			jCheckBox_formadores3.setBounds(new java.awt.Rectangle(580,592,20,19));
		}
		return jCheckBox_formadores3;
	}

	/**
	 * This method initializes jButtonGroup_qualificacao	
	 * 		
	 * @return javax.swing.ButtonGroup	
	 */
	public ButtonGroup getJButtonGroup_qualificacao() {
		// Group for the trainer-qualification question whose rows sit at y 650 to 700.
		if (jButtonGroup_qualificacao == null) {
			jButtonGroup_qualificacao = new ButtonGroup();
			jButtonGroup_qualificacao.add(jCheckBox_qualificacao);
			jButtonGroup_qualificacao.add(jCheckBox_qualificacao2);
			jButtonGroup_qualificacao.add(jCheckBox_qualificacao3);
			jButtonGroup_qualificacao.add(jCheckBox_qualificacao_Clear);
		}
		return jButtonGroup_qualificacao;
	}

	/**
	 * This method initializes jCheckBox_qualificacao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_qualificacao() {
		if (jCheckBox_qualificacao == null) {
			jCheckBox_qualificacao = new JCheckBox();
			jCheckBox_qualificacao.setBounds(new java.awt.Rectangle(580,650,19,20));
		}
		return jCheckBox_qualificacao;
	}

	/**
	 * This method initializes jCheckBox_qualificacao2	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_qualificacao2() {
		if (jCheckBox_qualificacao2 == null) {
			jCheckBox_qualificacao2 = new JCheckBox();
			jCheckBox_qualificacao2.setBounds(new java.awt.Rectangle(580,675,22,20));
		}
		return jCheckBox_qualificacao2;
	}

	/**
	 * This method initializes jCheckBox_qualificacao3	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_qualificacao3() {
		if (jCheckBox_qualificacao3 == null) {
			jCheckBox_qualificacao3 = new JCheckBox();
			// Option 3 at y 701, beside the master's or doctorate row.
			jCheckBox_qualificacao3.setBounds(new java.awt.Rectangle(580,701,20,21));
		}
		return jCheckBox_qualificacao3;
	}

	/**
	 * This method initializes jButtonGroup_formandores	
	 * 		
	 * @return javax.swing.ButtonGroup	
	 */
	public ButtonGroup getJButtonGroup_formandores() {
		// Named formandores, this group holds the boxes beside the rows under the
		// training-activity title (y 744 to 794), so it records that experience answer.
		if (jButtonGroup_formandores == null) {
			jButtonGroup_formandores = new ButtonGroup();
			jButtonGroup_formandores.add(jCheckBox_formandores);
			jButtonGroup_formandores.add(jCheckBox_formandores2);
			jButtonGroup_formandores.add(jCheckBox_formandores3);
			jButtonGroup_formandores.add(jCheckBox_formandores_Clear);
		}
		return jButtonGroup_formandores;
	}

	/**
	 * This method initializes jCheckBox_formandores	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_formandores() {
		if (jCheckBox_formandores == null) {
			jCheckBox_formandores = new JCheckBox();
			// At y 745, beside '1 - Sem Experiência' of that section.
			jCheckBox_formandores.setBounds(new java.awt.Rectangle(580,745,19,18));
		}
		return jCheckBox_formandores;
	}

	/**
	 * This method initializes jCheckBox_formandores2	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_formandores2() {
		if (jCheckBox_formandores2 == null) {
			jCheckBox_formandores2 = new JCheckBox();
			jCheckBox_formandores2.setBounds(new java.awt.Rectangle(580,770,18,18));
		}
		return jCheckBox_formandores2;
	}

	/**
	 * This method initializes jCheckBox_formandores3	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_formandores3() {
		if (jCheckBox_formandores3 == null) {
			jCheckBox_formandores3 = new JCheckBox();
			// At y 795, beside '3 - >= a 3 anos' of that section.
			jCheckBox_formandores3.setBounds(new java.awt.Rectangle(580,795,18,19));
		}
		return jCheckBox_formandores3;
	}

	/**
	 * This method initializes jButtonGroup_profissional	
	 * 		
	 * @return javax.swing.ButtonGroup	
	 */
	public ButtonGroup getJButtonGroup_profissional() {
		// Group for the last question, professional experience, whose rows sit at y 834 to 880.
		if (jButtonGroup_profissional == null) {
			jButtonGroup_profissional = new ButtonGroup();
			jButtonGroup_profissional.add(jCheckBox_profissional);
			jButtonGroup_profissional.add(jCheckBox_profissional2);
			jButtonGroup_profissional.add(jCheckBox_profissional3);
			jButtonGroup_profissional.add(jCheckBox_profissional_Clear);
		}
		return jButtonGroup_profissional;
	}

	/**
	 * This method initializes jCheckBox_profissional	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_profissional() {
		if (jCheckBox_profissional == null) {
			jCheckBox_profissional = new JCheckBox();
			// Option 1 at y 835, one pixel below its label row.
			jCheckBox_profissional.setBounds(new java.awt.Rectangle(580,835,19,17));
		}
		return jCheckBox_profissional;
	}

	/**
	 * This method initializes jCheckBox_profissional2	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_profissional2() {
		if (jCheckBox_profissional2 == null) {
			jCheckBox_profissional2 = new JCheckBox();
			// Option 2 at y 861, four pixels lower than its label at 857.
			jCheckBox_profissional2.setBounds(new java.awt.Rectangle(580,861,19,16));
		}
		return jCheckBox_profissional2;
	}

	/**
	 * This method initializes jCheckBox_profissional3	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_profissional3() {
		if (jCheckBox_profissional3 == null) {
			jCheckBox_profissional3 = new JCheckBox();
			// Option 3 at y 883, within the label row that starts at 880; it is the lowest widget
			// in jPanel_condicoes, ending at y 900.
			jCheckBox_profissional3.setBounds(new java.awt.Rectangle(580,883,18,17));
		}
		return jCheckBox_profissional3;
	}

}
