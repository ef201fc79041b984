/*
 * Builds one fixed-layout Swing form page about the applicant entity and wires it to the
 * application's data and print machinery. The page has a title, a year-of-application box, a
 * consent box, a large identification panel, a VAT-regime panel and a responsible-person panel,
 * all placed by absolute bounds. The constructor runs initialize, which pulls every panel through
 * lazy getters; each getter creates and styles its component once, caches it in a field and
 * returns that same instance on every later call. The public CBData_ fields and the static CBData
 * tables hold the data side: clear_page empties them, validar_pg collects their validation groups,
 * and print_page configures a CHPrint handler that the print callback then delegates to.
 */
package fme;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_A1_Titular extends DefaultFrame implements Pagina_Base{

	/**
	 * Components start null and are filled by their getters, so a null field means its getter has
	 * not run yet; after construction every component reached from getJContentPane exists.
	 */
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_PAG = null;
	private JPanel jPanel_Titular = null;
	private JLabel jLabel_Titular = null;
	private JLabel jLabel_DenominacaoS = null;
	private JTextField jTextField_DenominacaoS = null;
	private JLabel jLabel_NIPC = null;
	private JTextField jTextField_NIPC = null;
	private JLabel jLabel_Morada = null;
	private JTextField jTextField_Morada = null;
	private JLabel jLabel_CPostal = null;
	private JLabel jLabel_Telef = null;
	private JTextField jTextField_CodPostal = null;
	private JLabel jLabel_Fax = null;
	private JLabel jLabel_Concelho = null;
	private JLabel jLabel_NatJuridica = null;
	private JLabel jLabel_CapitalSocial = null;
	private JLabel jLabel_Matricula = null;
	private JTextField jTextField_DataConstituicao = null;
	private JLabel jLabel_EMail = null;
	private JTextField jTextField_EMail = null;
	private JLabel jLabel_InicioActividade = null;
	private JLabel jLabel_CodAct = null;
	private JLabel jLabel_DtConst = null;
	private SteppedComboBox jComboBox_Concelho = null;
	private SteppedComboBox jComboBox_NaturezaJuridica = null;
	private SteppedComboBox jComboBox_CodAct = null;
	private SteppedComboBox jComboBox_CodActSec = null;
	private JTextField jTextField_Fax = null;
	private JTextField jTextField_Loc = null;
	private JTextField jTextField_CapitalSocial = null;
	private JTextField jTextField_Matricula = null;
	private JLabel jLabel_RegistoMatricula = null;
	private JTextField jTextField_RegistoMatricula = null;
	/**
	 * These data records are public and never assigned in this class, so they must be set before
	 * clear_page or validar_pg is called, since both dereference them directly.
	 */
	public CBRegisto_Titular CBData_Titular = null;
	public CBRegisto_RegimeIva CBData_RegimeIva = null;
	public CBTabela_EntCFinsLucrativos CBData_EntCFinsLucrativos = null;
	public CBTabela_EntSFinsLucrativos CBData_EntSFinsLucrativos = null;
	public CBTabela_Outros CBData_Outros = null;
	private JTextField jTextField_Telefone = null;
	private JTextField jTextField_InicioActividade = null;
	private JLabel jLabel_CodActSec = null;
	private JLabel jLabel_Nib = null;
	private JTextField jTextField_Nib = null;
	private JPanel jPanel_Representante = null;
	private JLabel jLabel_Pessoa = null;
	private JTextField jTextField_Pessoa = null;
	private JLabel jLabel_Cargo = null;
	private JTextField jTextField_Cargo = null;
	private JLabel jLabel_TelfRepresentante = null;
	private JTextField jTextField_EmailRepresentante = null;
	private JLabel jLabel_EmailRepresentante = null;
	private JTextField jTextField_TelflRepresentante = null;
	private JPanel jPanel_AnoCand = null;
	private JLabel jLabel_AnoCand = null;
	private JTextField jTextField_AnoCand = null;
	private JPanel jPanel_Aut = null;
	private JLabel jLabel_Aut = null;
	private JCheckBox jCheckBox_AutSim = null;
	/**
	 * Created at declaration rather than by a getter, and added to no panel and no button group by
	 * this class.
	 */
	public JCheckBox jCheckBox_AutSimClear = new JCheckBox();
	private JLabel jLabel_Aut2 = null;
	private JTable_Tip jTable_EntCFinsLucrativos = null;
	private JTable_Tip jTable_EntSFinsLucrativos = null;
	private JTable_Tip jTable_Outros = null;
	private JLabel jLabel_Responsável = null;
	private JLabel jLabel_Distrito = null;
	private SteppedComboBox jComboBox_Distrito = null;
	private JLabel jLabel_NutsII = null;
	private JTextField jTextField_NutsIID = null;
	private JLabel jLabel_NutsIII = null;
	private JTextField jTextField_NutsIIID = null;
	private JTextField jTextField_NutsII = null;
	private JTextField jTextField_NutsIII = null;
	private JPanel jPanel_EnquadramentoIva = null;
	private JLabel jLabel_EnquadramentoIva = null;
	private JLabel jLabel_Iva1 = null;
	private JLabel jLabel_Iva2 = null;
	private JCheckBox jCheckBox_RN = null;
	private JCheckBox jCheckBox_AR = null;
	private JCheckBox jCheckBox_PR = null;
	private JCheckBox jCheckBox_art9 = null;
	private JCheckBox jCheckBox_art2 = null;
	public JLabel jLabel_taxa = null;
	private JTextField jTextField_Taxa = null;
	/**
	 * Created at declaration, added to jButtonGroup_Iva and never placed on a panel. Because a
	 * ButtonGroup allows only one selected member, selecting this invisible box leaves none of the
	 * six visible VAT boxes selected.
	 */
	public JCheckBox jCheckBox_IvaClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Iva = null;
	private SteppedComboBox jComboBox_NCertificado = null;
	private JLabel jLabel_Acron = null;
	private JTextField jTextField_Acron = null;
	private JLabel jLabel_Local = null;
	private JTextField jTextField_Local = null;
	private JLabel jLabel_Url = null;
	private JTextField jTextField_Url = null;
	private JLabel jLabel_simbo = null;
	private JLabel jLabel_InicioContabilidade = null;
	private JTextField jTextField_InicioContabilidade = null;
	/**
	 * Flag returned by getVisible. It starts true, hideSfinsLuc and hideCfinsLuc clear it, and
	 * hidepane sets it again. It is not tied to the component's actual Swing visibility.
	 */
	private boolean init = true;
	private JCheckBox jCheckBox_art53 = null;
	private JLabel jLabel_NIFAP = null;
	private JTextField jTextField_NIFAP = null;
	/**
	 * This is the default constructor
	 */
	public Frame_A1_Titular() {
		// Building the whole component tree here means every field used later by
		// offFieldsOnNatureza, onFieldsOnNatureza and the Pro-rata listener is set by the time the
		// constructor returns.
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// This first size is temporary. The last line of this method replaces it with the fixed
		// preferred size of 670 by 820.
		this.setSize(670, 1300);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// getContentPane returns the panel installed two lines above, which already has a null
		// layout. Every child therefore depends on its explicit bounds, and nothing is resized or
		// repositioned automatically.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// getPreferredSize is overridden to a constant, so the frame ends at 670 by 820 no matter
		// what the panels contain.
		this.setSize(getPreferredSize());
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Lazy creation keeps repeated calls from initialize or elsewhere from adding the panels a
		// second time.
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			// The page heading takes the strip from y 10 to 40; the panels added below start at y
			// 50.
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("CARACTERIZA\u00c7\u00c3O DO PROMOTOR");
			jLabel_PAG.setFont(fmeFrame.letra_pagina);
			jLabel_PAG.setBorder(fmeFrame.bordo_indentado);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new Dimension(667, 900));
			jContentPane.add(jLabel_PAG, null);
			// The stacking order on the page is: year and consent side by side at y 50,
			// identification from y 148 to 571, VAT regime from 575 to 679, and responsible person
			// from 684 to 780. The last panel therefore ends 40 pixels above the 820 preferred
			// height.
			jContentPane.add(getjPanel_Titular(), null);
			jContentPane.add(getJPanel_Representante(), null);
			jContentPane.add(getJPanel_AnoCand(), null);
			jContentPane.add(getJPanel_Aut(), null);
			jContentPane.add(getJPanel_EnquadramentoIva(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Titular
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getjPanel_Titular() {
		// All labels are created first, then the panel, then each label is added next to the field
		// from its getter. Coordinates are relative to this panel, which itself sits at 14,148 in
		// the content pane. Fields in the left column mostly start at x 85 or 133, and fields in
		// the right column start at x 379.
		if (jPanel_Titular == null) {
			jLabel_NIFAP = new JLabel();
			jLabel_NIFAP.setBounds(new Rectangle(320, 71, 42, 14));
			jLabel_NIFAP.setText("NIFAP");
			jLabel_NIFAP.setFont(fmeFrame.letra);
			jLabel_InicioContabilidade = new JLabel();
			jLabel_InicioContabilidade.setBounds(new Rectangle(23, 326, 151, 18));
			jLabel_InicioContabilidade.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_InicioContabilidade.setText("Data de in\u00edcio da contabilidade");
			jLabel_InicioContabilidade.setFont(fmeFrame.letra);
			jLabel_simbo = new JLabel();
			// The currency symbol sits just right of the capital field, which spans x 433 to 601,
			// so the symbol at x 605 leaves a 4-pixel gap.
			jLabel_simbo.setBounds(new Rectangle(605, 284, 9, 19));
			jLabel_simbo.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_simbo.setText("\u20ac");
			jLabel_simbo.setFont(fmeFrame.letra);
			jLabel_Url = new JLabel();
			jLabel_Url.setBounds(new Rectangle(320, 217, 54, 18));
			jLabel_Url.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_Url.setText("Url");
			jLabel_Url.setFont(fmeFrame.letra);
			jLabel_Local = new JLabel();
			jLabel_Local.setBounds(new Rectangle(23, 122, 64, 19));
			jLabel_Local.setText("Localidade");
			jLabel_Local.setFont(fmeFrame.letra);
			jLabel_Acron = new JLabel();
			jLabel_Acron.setBounds(new Rectangle(23, 13, 58, 20));
			jLabel_Acron.setText("Nome");
			jLabel_Acron.setFont(fmeFrame.letra);
			jLabel_NutsIII = new JLabel();
			jLabel_NutsIII.setBounds(new Rectangle(320, 170, 47, 18));
			jLabel_NutsIII.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_NutsIII.setText("NUTS III");
			jLabel_NutsIII.setFont(fmeFrame.letra);
			jLabel_NutsII = new JLabel();
			jLabel_NutsII.setBounds(new Rectangle(23, 170, 56, 18));
			jLabel_NutsII.setText("NUTS II");
			jLabel_NutsII.setFont(fmeFrame.letra);
			jLabel_Distrito = new JLabel();
			jLabel_Distrito.setBounds(new Rectangle(320, 146, 39, 18));
			jLabel_Distrito.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_Distrito.setText("Distrito");
			jLabel_Distrito.setFont(fmeFrame.letra);
			jLabel_Nib = new JLabel();
			jLabel_Nib.setBounds(new Rectangle(23, 395, 302, 20));
			jLabel_Nib.setText("NIB (N\u00ba de Identifica\u00e7\u00e3o Banc\u00e1ria) Exclusivo para o FEADER");
			jLabel_Nib.setFont(fmeFrame.letra);
			jLabel_CodActSec = new JLabel();
			jLabel_CodActSec.setBounds(new Rectangle(24, 370, 143, 18));
			jLabel_CodActSec.setText("Atividade secund\u00e1ria (CAE)");
			jLabel_CodActSec.setFont(fmeFrame.letra);
			jLabel_RegistoMatricula = new JLabel();
			jLabel_RegistoMatricula.setBounds(new Rectangle(259, 261, 167, 18));
			jLabel_RegistoMatricula.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_RegistoMatricula.setText("na Cons. do Registo comercial de:");
			jLabel_RegistoMatricula.setFont(fmeFrame.letra);
			jLabel_Titular = new JLabel();
			jLabel_Titular.setBounds(12, 6, 620, 18);
			// This text also names the identification section in the validation results, because
			// validar_pg passes the label's text as the group heading.
			jLabel_Titular.setText("IDENTIFICA\u00c7\u00c3O\u00A0DA\u00A0ENTIDADE\u00A0TITULAR\u00A0DO\u00A0PEDIDO");
			jLabel_Titular.setFont(fmeFrame.letra_titulo);
			jLabel_DenominacaoS = new JLabel();
			jLabel_DenominacaoS.setBounds(22, 40, 105, 18);
			jLabel_DenominacaoS.setText("Denomina\u00e7\u00e3o Social");
			jLabel_DenominacaoS.setFont(fmeFrame.letra);
			jLabel_NIPC = new JLabel();
			jLabel_NIPC.setBounds(23, 69, 34, 18);
			jLabel_NIPC.setText("NIF ");
			jLabel_NIPC.setFont(fmeFrame.letra);
			jLabel_Morada = new JLabel();
			jLabel_Morada.setBounds(23, 96, 107, 18);
			jLabel_Morada.setText("Morada (Sede Social)");
			jLabel_Morada.setFont(fmeFrame.letra);
			jLabel_CPostal = new JLabel();
			jLabel_CPostal.setBounds(320, 123, 54, 18);
			jLabel_CPostal.setText("C. Postal");
			jLabel_CPostal.setFont(fmeFrame.letra);
			jLabel_Telef = new JLabel();
			jLabel_Telef.setBounds(23, 194, 63, 18);
			jLabel_Telef.setText("Telefone(s)");
			jLabel_Telef.setFont(fmeFrame.letra);
			jLabel_Telef.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_Concelho = new JLabel();
			jLabel_Concelho.setBounds(21, 146, 59, 18);
			jLabel_Concelho.setText("Concelho");
			jLabel_Concelho.setFont(fmeFrame.letra);
			jLabel_Fax = new JLabel();
			jLabel_Fax.setBounds(23, 217, 63, 18);
			jLabel_Fax.setText("Fax");
			jLabel_Fax.setFont(fmeFrame.letra);
			jLabel_Fax.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_NatJuridica = new JLabel();
			jLabel_NatJuridica.setBounds(23, 238, 86, 18);
			jLabel_NatJuridica.setText("Natureza");
			jLabel_NatJuridica.setFont(fmeFrame.letra);
			jLabel_CapitalSocial = new JLabel();
			jLabel_CapitalSocial.setBounds(348, 282, 75, 18);
			jLabel_CapitalSocial.setText("Capital Social");
			jLabel_CapitalSocial.setFont(fmeFrame.letra);
			jLabel_CapitalSocial.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Matricula = new JLabel();
			jLabel_Matricula.setBounds(23, 261, 83, 18);
			jLabel_Matricula.setText("Matricula n\u00ba");
			jLabel_Matricula.setFont(fmeFrame.letra);
			jLabel_EMail = new JLabel();
			jLabel_EMail.setBounds(320, 194, 54, 18);
			jLabel_EMail.setText("E-mail");
			jLabel_EMail.setFont(fmeFrame.letra);
			jLabel_EMail.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_InicioActividade = new JLabel();
			jLabel_InicioActividade.setBounds(23, 303, 133, 18);
			jLabel_InicioActividade.setText("Data de in\u00edcio de atividade");
			jLabel_InicioActividade.setFont(fmeFrame.letra);
			jLabel_InicioActividade.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_CodAct = new JLabel();
			jLabel_CodAct.setBounds(23, 347, 128, 18);
			jLabel_CodAct.setText("Atividade Principal (CAE)");
			jLabel_CodAct.setFont(fmeFrame.letra);
			jLabel_DtConst = new JLabel();
			jLabel_DtConst.setBounds(23, 282, 108, 18);
			jLabel_DtConst.setText("Data de Constitui\u00e7\u00e3o");
			jLabel_DtConst.setFont(fmeFrame.letra);
			jPanel_Titular = new JPanel();
			jPanel_Titular.setLayout(null);
			// A 640 by 423 panel that starts at y 148 ends at y 571, just above the VAT panel at y
			// 575.
			jPanel_Titular.setBounds(14, 148, 640, 423);
			jPanel_Titular.setBorder(fmeFrame.bordo_gravado);
			jPanel_Titular.add(jLabel_Titular, null);
			jPanel_Titular.add(jLabel_DenominacaoS, null);
			jPanel_Titular.add(getjTextField_DenominacaoS(), null);
			jPanel_Titular.add(jLabel_NIPC, null);
			jPanel_Titular.add(getjTextField_NIPC(), null);
			jPanel_Titular.add(jLabel_Morada, null);
			jPanel_Titular.add(getJTextField_Morada(), null);
			jPanel_Titular.add(jLabel_CPostal, null);
			jPanel_Titular.add(jLabel_Telef, null);
			jPanel_Titular.add(getJTextField_CodPostal(), null);
			jPanel_Titular.add(jLabel_Fax, null);
			jPanel_Titular.add(jLabel_Concelho, null);
			jPanel_Titular.add(jLabel_NatJuridica, null);
			jPanel_Titular.add(jLabel_CapitalSocial, null);
			jPanel_Titular.add(jLabel_Matricula, null);
			jPanel_Titular.add(getJTextField_Matricula(), null);
			jPanel_Titular.add(getjTextField_DataConstituicao(), null);
			jPanel_Titular.add(jLabel_EMail, null);
			jPanel_Titular.add(getJTextField_EMail(), null);
			jPanel_Titular.add(jLabel_InicioActividade, null);
			jPanel_Titular.add(jLabel_CodAct, null);
			jPanel_Titular.add(jLabel_DtConst, null);
			jPanel_Titular.add(getjTextField_Fax(), null);
			jPanel_Titular.add(getJTextField_Loc(), null);
			jPanel_Titular.add(getJTextField_CapitalSocial(), null);
			jPanel_Titular.add(getJTextField_Matricula(), null);
			jPanel_Titular.add(jLabel_RegistoMatricula, null);
			jPanel_Titular.add(getJTextField_RegistoMatricula(), null);
			jPanel_Titular.add(getJTextField_Telefone(), null);
			jPanel_Titular.add(getJTextField_InicioActividade(), null);
			jPanel_Titular.add(jLabel_CodActSec, null);
			jPanel_Titular.add(jLabel_Nib, null);
			jPanel_Titular.add(getJTextField_Nib(), null);
			jPanel_Titular.add(jLabel_Distrito, null);
			jPanel_Titular.add(jLabel_NutsII, null);
			jPanel_Titular.add(getJTextField_NutsIID(), null);
			jPanel_Titular.add(jLabel_NutsIII, null);
			jPanel_Titular.add(getJTextField_NutsIIID(), null);
			jPanel_Titular.add(getJComboBox_Concelho(), null);
			jPanel_Titular.add(getJComboBox_NaturezaJuridica(), null);
			jPanel_Titular.add(getJComboBox_CodAct(), null);
			jPanel_Titular.add(getJComboBox_CodActSec(), null);
			jPanel_Titular.add(getJComboBox_Distrito(), null);
			jPanel_Titular.add(jLabel_Local, null);
			jPanel_Titular.add(getJTextField_Local(), null);
			jPanel_Titular.add(jLabel_Url, null);
			jPanel_Titular.add(getJTextField_Url(), null);
			jPanel_Titular.add(jLabel_simbo, null);
			jPanel_Titular.add(jLabel_InicioContabilidade, null);
			jPanel_Titular.add(getJTextField_InicioContabilidade(), null);
			// NIFAP shares the y 71 row with the NIF field, placed on the right half of the panel.
			jPanel_Titular.add(jLabel_NIFAP, null);
			jPanel_Titular.add(getJTextField_NIFAP(), null);
		}
		return jPanel_Titular;
	}

	/**
	 * This method initializes jTextField_DenominacaoS
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getjTextField_DenominacaoS() {
		// Every component getter in this class follows this pattern. The first call creates and
		// styles the component, and later calls return the cached instance, so the panel builders
		// and outside callers work on the same object.
		if (jTextField_DenominacaoS == null) {
			jTextField_DenominacaoS = new JTextField();
			jTextField_DenominacaoS.setBounds(133, 40, 480, 20);
			jTextField_DenominacaoS.setBorder(fmeFrame.bordo_simples);
			jTextField_DenominacaoS.setFont(fmeFrame.letra);
		}
		return jTextField_DenominacaoS;
	}

	/**
	 * This method initializes jTextField_NIPC
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getjTextField_NIPC() {
		if (jTextField_NIPC == null) {
			jTextField_NIPC = new JTextField();
			jTextField_NIPC.setBounds(133, 71, 167, 18);
			jTextField_NIPC.setBorder(fmeFrame.bordo_simples);
			jTextField_NIPC.setFont(fmeFrame.letra);
		}
		return jTextField_NIPC;
	}

	/**
	 * This method initializes jTextField_Morada
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Morada() {
		if (jTextField_Morada == null) {
			jTextField_Morada = new JTextField();
			jTextField_Morada.setBounds(133, 98, 479, 18);
			jTextField_Morada.setBorder(fmeFrame.bordo_simples);
			jTextField_Morada.setFont(fmeFrame.letra);
		}
		return jTextField_Morada;
	}

	/**
	 * This method initializes jTextField_CodPostal
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_CodPostal() {
		if (jTextField_CodPostal == null) {
			jTextField_CodPostal = new JTextField();
			jTextField_CodPostal.setBounds(379, 123, 78, 18);
			jTextField_CodPostal.setBorder(fmeFrame.bordo_simples);
			jTextField_CodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_CodPostal;
	}

	/**
	 * This method initializes jComboBox_Concelho
	 * 
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getJComboBox_Concelho() {
		// District, municipality and legal-nature combos share this shape: a white stepped combo
		// with a simple border and a listener that triggers online validation of the matching
		// titular field.
		if (jComboBox_Concelho == null) {
			jComboBox_Concelho = new SteppedComboBox();
			jComboBox_Concelho.setBorder(fmeFrame.bordo_simples);
			jComboBox_Concelho.setBounds(85, 146, 215, 18);
			jComboBox_Concelho.setFont(fmeFrame.letra);
			jComboBox_Concelho.setBackground(Color.white);
			// On every action event, including programmatic selection changes, this looks up the
			// field named concelho in the static CBData.Titular record and runs its online
			// validation. Any exception from the lookup or the validation is caught and discarded,
			// so the selection change itself never fails.
			jComboBox_Concelho.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try{
						CBData.Titular.getByName("concelho").vldOnline();
					}catch(Exception e1){}
				}
			});
		}

		return jComboBox_Concelho;
	}

	/**
	 * This method initializes jComboBox_NaturezaJuridica
	 * 
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getJComboBox_NaturezaJuridica() {
		if (jComboBox_NaturezaJuridica == null) {
			jComboBox_NaturezaJuridica = new SteppedComboBox();
			jComboBox_NaturezaJuridica.setBorder(fmeFrame.bordo_simples);
			jComboBox_NaturezaJuridica.setBounds(85, 238, 528, 18);
			jComboBox_NaturezaJuridica.setFont(fmeFrame.letra);
			jComboBox_NaturezaJuridica.setBackground(Color.white);
			jComboBox_NaturezaJuridica.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try{
						// Uses the static CBData.Titular record, not the CBData_Titular instance
						// field, to find the naturezaJuridica entry.
						CBData.Titular.getByName("naturezaJuridica").vldOnline();
					}catch(Exception e1){}
				}
			});
		}
		return jComboBox_NaturezaJuridica;
	}

	/**
	 * This method initializes jComboBox_CodAct
	 * 
	 * @return javax.swing.JComboBox
	 */
	public SteppedComboBox getJComboBox_CodAct() {
		// Unlike the municipality, district and legal-nature combos, the two activity-code combos
		// get no listener here. A selection on them triggers no validation from this class.
		if (jComboBox_CodAct == null) {
			jComboBox_CodAct = new SteppedComboBox();
			jComboBox_CodAct.setBounds(179, 347, 436, 18);
			jComboBox_CodAct.setBorder(fmeFrame.bordo_simples);
			jComboBox_CodAct.setFont(fmeFrame.letra);
			jComboBox_CodAct.setBackground(Color.white);
		}
		return jComboBox_CodAct;
	}


	/**
	 * This method initializes jComboBox_CodActSec
	 * 
	 * @return javax.swing.JComboBox
	 */
	public SteppedComboBox getJComboBox_CodActSec() {
		// Shares the x 179 column and 436 width with the main activity combo on the next row down,
		// 23 pixels lower.
		if (jComboBox_CodActSec == null) {
			jComboBox_CodActSec = new SteppedComboBox();
			jComboBox_CodActSec.setBounds(179, 370, 436, 18);
			jComboBox_CodActSec.setBorder(fmeFrame.bordo_simples);
			jComboBox_CodActSec.setFont(fmeFrame.letra);
			jComboBox_CodActSec.setBackground(Color.white);
		}
		return jComboBox_CodActSec;
	}

	/**
	 * This method initializes jTextField_DataConstituicao
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getjTextField_DataConstituicao() {
		if (jTextField_DataConstituicao == null) {
			jTextField_DataConstituicao = new JTextField();
			// The three date fields share column x 179 and width 92, on rows 283, 304 and 326.
			jTextField_DataConstituicao.setBounds(179, 283, 92, 18);
			jTextField_DataConstituicao.setBorder(fmeFrame.bordo_simples);
			jTextField_DataConstituicao.setFont(fmeFrame.letra);
		}
		return jTextField_DataConstituicao;
	}

	/**
	 * This method initializes jTextField_EMail
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_EMail() {
		if (jTextField_EMail == null) {
			jTextField_EMail = new JTextField();
			jTextField_EMail.setBounds(379, 194, 234, 18);
			jTextField_EMail.setBorder(fmeFrame.bordo_simples);
			jTextField_EMail.setFont(fmeFrame.letra);
		}
		return jTextField_EMail;
	}

	/**
	 * This method initializes jTextField_Fax
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getjTextField_Fax() {
		if (jTextField_Fax == null) {
			jTextField_Fax = new JTextField();
			jTextField_Fax.setBounds(new Rectangle(85, 217, 215, 18));
			jTextField_Fax.setBorder(fmeFrame.bordo_simples);
			jTextField_Fax.setFont(fmeFrame.letra);
		}
		return jTextField_Fax;
	}

	/**
	 * This method initializes jTextField_Loc
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Loc() {
		if (jTextField_Loc == null) {
			jTextField_Loc = new JTextField();
			jTextField_Loc.setBounds(new Rectangle(462, 123, 150, 18));
			jTextField_Loc.setBorder(fmeFrame.bordo_simples);
			jTextField_Loc.setFont(fmeFrame.letra);
		}
		return jTextField_Loc;
	}

	/**
	 * This method initializes jTextField_CapitalSocial
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_CapitalSocial() {
		if (jTextField_CapitalSocial == null) {
			jTextField_CapitalSocial = new JTextField();
			jTextField_CapitalSocial.setBounds(new Rectangle(433, 284, 168, 18));
			jTextField_CapitalSocial.setBorder(fmeFrame.bordo_simples);
			jTextField_CapitalSocial.setFont(fmeFrame.letra);
		}
		return jTextField_CapitalSocial;
	}

	/**
	 * This method initializes jTextField_Matricula
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Matricula() {
		if (jTextField_Matricula == null) {
			jTextField_Matricula = new JTextField();
			jTextField_Matricula.setBounds(new Rectangle(85, 260, 160, 18));
			jTextField_Matricula.setBorder(fmeFrame.bordo_simples);
			jTextField_Matricula.setFont(fmeFrame.letra);
		}
		return jTextField_Matricula;
	}

	/**
	 * This method initializes jTextField_RegistoMatricula
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_RegistoMatricula() {
		if (jTextField_RegistoMatricula == null) {
			jTextField_RegistoMatricula = new JTextField();
			jTextField_RegistoMatricula.setBounds(new Rectangle(432, 261, 182, 18));
			jTextField_RegistoMatricula.setBorder(fmeFrame.bordo_simples);
			jTextField_RegistoMatricula.setFont(fmeFrame.letra);
		}
		return jTextField_RegistoMatricula;
	}

	/**
	 * This method initializes jTextField_Telefone
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Telefone() {
		if (jTextField_Telefone == null) {
			jTextField_Telefone = new JTextField();
			jTextField_Telefone.setBounds(new Rectangle(85, 194, 215, 18));
			jTextField_Telefone.setBorder(fmeFrame.bordo_simples);
			jTextField_Telefone.setFont(fmeFrame.letra);
		}
		return jTextField_Telefone;
	}

	/**
	 * This method initializes jTextField_InicioActividade
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_InicioActividade() {
		if (jTextField_InicioActividade == null) {
			jTextField_InicioActividade = new JTextField();
			jTextField_InicioActividade.setBounds(new Rectangle(179, 304, 92, 18));
			jTextField_InicioActividade.setBorder(fmeFrame.bordo_simples);
			jTextField_InicioActividade.setFont(fmeFrame.letra);
		}
		return jTextField_InicioActividade;
	}

	/**
	 * This method initializes jTextField_Nib
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Nib() {
		if (jTextField_Nib == null) {
			jTextField_Nib = new JTextField();
			// Starts at x 328, just past the long label that spans x 23 to 325 on the same y 395
			// row.
			jTextField_Nib.setBounds(new Rectangle(328, 395, 287, 18));
			jTextField_Nib.setBorder(fmeFrame.bordo_simples);
			jTextField_Nib.setFont(fmeFrame.letra);
		}
		return jTextField_Nib;
	}

	/**
	 * This method initializes jPanel_Representante
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Representante() {
		// The heading label is added last, but with a null layout the add order only affects
		// painting overlap, not position.
		if (jPanel_Representante == null) {
			jLabel_Responsável = new JLabel();
			jLabel_Responsável.setBounds(new Rectangle(16, 10, 467, 21));
			jLabel_Responsável.setText("RESPONS\u00c1VEL");
			jLabel_Responsável.setFont(fmeFrame.letra_titulo);
			jLabel_EmailRepresentante = new JLabel();
			jLabel_EmailRepresentante.setBounds(new Rectangle(323, 70, 40, 17));
			jLabel_EmailRepresentante.setText("E-mail");
			jLabel_EmailRepresentante.setFont(fmeFrame.letra);
			jLabel_TelfRepresentante = new JLabel();
			jLabel_TelfRepresentante.setBounds(new Rectangle(321, 39, 56, 17));
			jLabel_TelfRepresentante.setText("Telem\u00f3vel");
			jLabel_TelfRepresentante.setFont(fmeFrame.letra);
			jLabel_Cargo = new JLabel();
			jLabel_Cargo.setBounds(new Rectangle(17, 66, 42, 18));
			jLabel_Cargo.setText("Fun\u00e7\u00e3o");
			jLabel_Cargo.setFont(fmeFrame.letra);
			jLabel_Pessoa = new JLabel();
			jLabel_Pessoa.setBounds(new Rectangle(17, 40, 45, 18));
			jLabel_Pessoa.setText("Nome");
			jLabel_Pessoa.setFont(fmeFrame.letra);
			jPanel_Representante = new JPanel();
			jPanel_Representante.setLayout(null);
			// Bottom panel of the page, from y 684 to 780.
			jPanel_Representante.setBounds(new Rectangle(14, 684, 640, 96));
			jPanel_Representante.setBorder(fmeFrame.bordo_gravado);
			jPanel_Representante.add(jLabel_Pessoa, null);
			jPanel_Representante.add(getJTextField_Pessoa(), null);
			jPanel_Representante.add(jLabel_Cargo, null);
			jPanel_Representante.add(getJTextField_Cargo(), null);
			jPanel_Representante.add(jLabel_TelfRepresentante, null);
			jPanel_Representante.add(getJTextField_EmailRepresentante(), null);
			jPanel_Representante.add(jLabel_EmailRepresentante, null);
			jPanel_Representante.add(getJTextField_TelflRepresentante(), null);
			jPanel_Representante.add(jLabel_Responsável, null);
		}
		return jPanel_Representante;
	}

	/**
	 * This method initializes jTextField_Pessoa
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Pessoa() {
		if (jTextField_Pessoa == null) {
			jTextField_Pessoa = new JTextField();
			jTextField_Pessoa.setBounds(new Rectangle(57, 40, 244, 18));
			jTextField_Pessoa.setBorder(fmeFrame.bordo_simples);
			jTextField_Pessoa.setFont(fmeFrame.letra);
		}
		return jTextField_Pessoa;
	}

	/**
	 * This method initializes jTextField_Cargo
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Cargo() {
		if (jTextField_Cargo == null) {
			jTextField_Cargo = new JTextField();
			jTextField_Cargo.setBounds(new Rectangle(57, 66, 244, 18));
			jTextField_Cargo.setBorder(fmeFrame.bordo_simples);
			jTextField_Cargo.setFont(fmeFrame.letra);
		}
		return jTextField_Cargo;
	}

	/**
	 * This method initializes jTextField_EmailRepresentante
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_EmailRepresentante() {
		if (jTextField_EmailRepresentante == null) {
			jTextField_EmailRepresentante = new JTextField();
			jTextField_EmailRepresentante.setBounds(new Rectangle(381, 70, 178, 17));
			jTextField_EmailRepresentante.setBorder(fmeFrame.bordo_simples);
			jTextField_EmailRepresentante.setFont(fmeFrame.letra);
		}
		return jTextField_EmailRepresentante;
	}

	/**
	 * This method initializes jTextField_TelflRepresentante
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_TelflRepresentante() {
		if (jTextField_TelflRepresentante == null) {
			jTextField_TelflRepresentante = new JTextField();
			jTextField_TelflRepresentante.setBounds(new Rectangle(381, 39, 178, 17));
			jTextField_TelflRepresentante.setBorder(fmeFrame.bordo_simples);
			jTextField_TelflRepresentante.setFont(fmeFrame.letra);
		}
		return jTextField_TelflRepresentante;
	}


	/**
	 * This method initializes jPanel_AnoCand
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_AnoCand() {
		// The label's HTML div centres the two-line caption within its 69-pixel width. The year
		// field below is placed at x 28 in a panel 95 pixels wide.
		if (jPanel_AnoCand == null) {
			jLabel_AnoCand = new JLabel();
			jLabel_AnoCand.setBounds(new Rectangle(11, 10, 69, 32));
			jLabel_AnoCand.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jLabel_AnoCand.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_AnoCand.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_AnoCand.setText("<html><div align='center'>Ano de<br>Candidatura</div></html>");
			jLabel_AnoCand.setFont(fmeFrame.letra);
			jPanel_AnoCand = new JPanel();
			jPanel_AnoCand.setLayout(null);
			jPanel_AnoCand.setBounds(new Rectangle(15, 50, 95, 88));
			jPanel_AnoCand.setBorder(BorderFactory.createEtchedBorder());
			jPanel_AnoCand.add(jLabel_AnoCand, null);
			jPanel_AnoCand.add(getJTextField_AnoCand(), null);
		}
		return jPanel_AnoCand;
	}

	/**
	 * This method initializes jTextField_AnoCand
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_AnoCand() {
		if (jTextField_AnoCand == null) {
			jTextField_AnoCand = new JTextField();
			jTextField_AnoCand.setBounds(new Rectangle(28, 50, 35, 18));
			// Unlike the form fields, which use the shared simple border, this field draws a plain
			// black line border.
			jTextField_AnoCand.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_AnoCand.setFont(fmeFrame.letra);
		}
		return jTextField_AnoCand;
	}

	/**
	 * This method initializes jPanel_Aut
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Aut() {
		// Both texts are HTML so Swing wraps them inside the 521-pixel label width instead of
		// cutting them off on one line.
		if (jPanel_Aut == null) {
			jLabel_Aut2 = new JLabel();
			jLabel_Aut2.setBounds(new Rectangle(4, 5, 521, 38));
			jLabel_Aut2.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jLabel_Aut2.setText("<html>Declaro que autorizo a transmiss\u00e3o dos dados pessoais constantes desta candidatura para efeitos de outorga do  contrato de financiamento respetivo.</html>");
			jLabel_Aut2.setFont(fmeFrame.letra_bold);
			jLabel_Aut = new JLabel();
			jLabel_Aut.setBounds(new Rectangle(4, 44, 521, 37));
			jLabel_Aut.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jLabel_Aut.setText("<html>Os dados pessoais recolhidos destinam-se exclusivamente \u00e0 identifica\u00e7\u00e3o e an\u00e1lise do presente pedido de apoio para efeitos de eventual concess\u00e3o de financiamento. O promotor tem, nos termos legais, o direito de informa\u00e7\u00e3o, acesso e oposi\u00e7\u00e3o ao tratamento dos dados  recolhidos.</html>");
			// The small font lets the longer data-protection notice fit in the 37-pixel-high label
			// below the consent statement.
			jLabel_Aut.setFont(fmeFrame.letra_pequena);
			jPanel_Aut = new JPanel();
			jPanel_Aut.setLayout(null);
			jPanel_Aut.setBounds(new Rectangle(119, 50, 536, 87));
			jPanel_Aut.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Aut.add(jLabel_Aut, null);
			jPanel_Aut.add(getJCheckBox_AutSim(), null);
			jPanel_Aut.add(jLabel_Aut2, null);
		}
		return jPanel_Aut;
	}

	/**
	 * This method initializes jCheckBox_AutSim
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_AutSim() {
		if (jCheckBox_AutSim == null) {
			jCheckBox_AutSim = new JCheckBox();
			// The Autorizo box is the component the authorization check in validar_pg belongs to,
			// under the heading passed there.
			jCheckBox_AutSim.setBounds(new Rectangle(404, 23, 82, 21));
			jCheckBox_AutSim.setText("Autorizo");
			jCheckBox_AutSim.setFont(fmeFrame.letra);
		}
		return jCheckBox_AutSim;
	}

	public void setJTable_EntCFinsLucrativos() {
	}

	/**
	 * This method initializes jTable_EntCFinsLucrativos
	 * 
	 * @return javax.swing.JTable
	 */
	public JTable_Tip getJTable_EntCFinsLucrativos() {
		// Created and configured here but added to no panel by this class. AUTO_RESIZE_OFF keeps
		// each column at its own width instead of squeezing all columns into the table's width;
		// the row height is fixed at 20 pixels.
		if (jTable_EntCFinsLucrativos == null) {
			jTable_EntCFinsLucrativos = new JTable_Tip(20);
			jTable_EntCFinsLucrativos.setRowHeight(20);
			jTable_EntCFinsLucrativos.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			}
		return jTable_EntCFinsLucrativos;
	}

	/**
	 * This method initializes jTable_Outros
	 * 
	 * @return javax.swing.JTable
	 */
	public JTable_Tip getJTable_Outros() {
		if (jTable_Outros == null) {
			jTable_Outros = new JTable_Tip(20);
			jTable_Outros.setRowHeight(20);
			jTable_Outros.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			}
		return jTable_Outros;
	}




	/**
	 * This method initializes jTable_EntSFinsLucrativos
	 * 
	 * @return javax.swing.JTable
	 */
	public JTable_Tip getJTable_EntSFinsLucrativos() {
		if (jTable_EntSFinsLucrativos == null) {
			jTable_EntSFinsLucrativos = new JTable_Tip(20);
			jTable_EntSFinsLucrativos.setRowHeight(20);
			jTable_EntSFinsLucrativos.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
		}
		return jTable_EntSFinsLucrativos;
	}

	

	@Override
	public void print_page() {
		
		// The caption of the current page is read once and used for both the printed header and
		// the page-number footer.
		String caption = fmeFrame.Paginas.getCaption();
		// A new handler is created on every call and stored in the inherited field. The print
		// callback below uses whichever handler the latest call left there.
		print_handler = new CHPrint(this);
		print_handler.start();
		
		
		// The printed width is the identification panel's width plus the handler's expansion,
		// scaled up by 5 percent. For example, a 640-pixel panel with an expansion of 0 gives w =
		// 640 and a target width of (int)(640 * 1.05) = 672.
		int w = this.jPanel_Titular.getWidth()+print_handler.dx_expand;
		print_handler.scaleToWidth((int)(w*1.05));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		
		
		print_handler.header =  _lib.get_titulo(caption);
		print_handler.footer_medida = "Formul\u00e1rio PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the value of the titular record's field named denominacãoSocial, read
		// from the static CBData.Titular record.
		print_handler.footer_promotor = CBData.Titular.getByName("denominac\u00e3oSocial").v;
		
		// Every header, footer, margin and scale setting must be in place before this call,
		// because this call performs the output.
		print_handler.print_page();
	}

	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Printing callback invoked with a page index. It forwards straight to the handler set up
		// by print_page, so print_page has to have run first.
		return print_handler.print(g,pf,pageIndex);
	}

	@Override
	public void clear_page() {

		// The three tables are cleared first, then the titular and VAT-regime records.
		CBData_EntCFinsLucrativos.clear();
		CBData_EntSFinsLucrativos.clear();
		CBData_Outros.clear();
		CBData_Titular.clear();
		CBData_RegimeIva.clear();
		// init runs on the titular record only after that record has been cleared. If the two
		// calls were swapped, clear would wipe out whatever init sets.
		CBData_Titular.init();
		
	}

	@Override
	public CHValid_Grp validar_pg(){
		// The result group is named after the caption of the page number stored in the titular
		// record.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Titular.pag));
		
		// The order of these four calls sets the order of the results: authorization,
		// identification, VAT regime, then responsible person. Each heading comes from a fixed
		// string or a label's current text.
		grp.add_grp(this.CBData_Titular.validar_0(null, "AUTORIZA\u00c7\u00c3O"));
		grp.add_grp(this.CBData_Titular.validar_1(null,jLabel_Titular.getText()));
		// VAT validation goes through the static CBData.RegimeIva record rather than the
		// CBData_RegimeIva field, and uses the VAT panel's title as its heading.
		grp.add_grp(CBData.RegimeIva.validar(null, this.jLabel_EnquadramentoIva.getText()));
		grp.add_grp(this.CBData_Titular.validar_2(null,jLabel_Responsável.getText()));
		
		
		return grp;
	}
	
	/**
	 * This method initializes jComboBox_Distrito	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public JComboBox getJComboBox_Distrito() {
		if (jComboBox_Distrito == null) {
			jComboBox_Distrito = new SteppedComboBox();
			jComboBox_Distrito.setBounds(379, 146, 234, 18);
			jComboBox_Distrito.setBorder(fmeFrame.bordo_simples);
			jComboBox_Distrito.setFont(fmeFrame.letra);
			jComboBox_Distrito.setBackground(Color.white);
			jComboBox_Distrito.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try{
						// Same swallow-all handling as the municipality combo. Any failure in
						// looking up or validating the distrito entry is dropped.
						CBData.Titular.getByName("distrito").vldOnline();
					}catch(Exception e1){}
				}
			});
		}
		return jComboBox_Distrito;
	}

	/**
	 * This method initializes jTextField_NutsIID	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_NutsIID() {
		// Not editable and skipped by focus traversal, so the user cannot type here. The field
		// shows only text that code sets on it.
		if (jTextField_NutsIID == null) {
			jTextField_NutsIID = new JTextField();
			jTextField_NutsIID.setBounds(new Rectangle(85, 170, 215, 18));
			jTextField_NutsIID.setForeground(Color.black);
			jTextField_NutsIID.setBorder(fmeFrame.bordo_simples);
			jTextField_NutsIID.setEditable(false);
			jTextField_NutsIID.setFont(fmeFrame.letra);
			jTextField_NutsIID.setFocusable(false);
		}
		return jTextField_NutsIID;
	}

	/**
	 * This method initializes jTextField_NutsIIID	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_NutsIIID() {
		// Read-only like the NUTS II display field, aligned to the right-hand column at x 379.
		if (jTextField_NutsIIID == null) {
			jTextField_NutsIIID = new JTextField();
			jTextField_NutsIIID.setBounds(new Rectangle(379, 170, 234, 18));
			jTextField_NutsIIID.setForeground(Color.black);
			jTextField_NutsIIID.setBorder(fmeFrame.bordo_simples);
			jTextField_NutsIIID.setEditable(false);
			jTextField_NutsIIID.setFocusable(false);
			jTextField_NutsIIID.setFont(fmeFrame.letra);
		}
		return jTextField_NutsIIID;
	}

	/**
	 * This method initializes jTextField_NutsII	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_NutsII() {
		// Created and styled but added to no panel by this class.
		if (jTextField_NutsII == null) {
			jTextField_NutsII = new JTextField();
			jTextField_NutsII.setFont(fmeFrame.letra);
			jTextField_NutsII.setBorder(fmeFrame.bordo_simples);
			jTextField_NutsII.setEditable(false);
			jTextField_NutsII.setBounds(100, 206, 210, 18);
			jTextField_NutsII.setForeground(Color.black);
			jTextField_NutsII.setFocusable(false);
		}
		return jTextField_NutsII;
	}

	/**
	 * This method initializes jTextField_NutsIII	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_NutsIII() {
		if (jTextField_NutsIII == null) {
			jTextField_NutsIII = new JTextField();
			jTextField_NutsIII.setFont(fmeFrame.letra);
			jTextField_NutsIII.setBorder(fmeFrame.bordo_simples);
			jTextField_NutsIII.setEditable(false);
			// Only a size is set, with no location, so if this field is ever placed in a
			// null-layout container it sits at that container's origin.
			jTextField_NutsIII.setSize(new Dimension(213, 19));
			jTextField_NutsIII.setForeground(Color.black);
			jTextField_NutsIII.setFocusable(false);
		}
		return jTextField_NutsIII;
	}

	/**
	 * This method initializes jPanel_EnquadramentoIva	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_EnquadramentoIva() {
		// Build order matters here. The six check boxes are created through their getters before
		// getJButtonGroup_Iva runs, because the group reads the fields directly.
		if (jPanel_EnquadramentoIva == null) {
			jLabel_taxa = new JLabel();
			jLabel_taxa.setBounds(new Rectangle(252, 79, 31, 16));
			jLabel_taxa.setFont(fmeFrame.letra);
			jLabel_taxa.setText("Taxa");
			// The rate label starts hidden, and only the Pro-rata listener shows it.
			jLabel_taxa.setVisible(false);
			jLabel_Iva2 = new JLabel();
			jLabel_Iva2.setBounds(new Rectangle(365, 44, 107, 15));
			jLabel_Iva2.setText("Sujeito Isento de IVA");
			jLabel_Iva2.setFont(fmeFrame.letra);
			jLabel_Iva1 = new JLabel();
			jLabel_Iva1.setBounds(new Rectangle(28, 44, 116, 15));
			jLabel_Iva1.setText("Sujeito Passivo de IVA");
			jLabel_Iva1.setFont(fmeFrame.letra);
			jLabel_EnquadramentoIva = new JLabel();
			jLabel_EnquadramentoIva.setBounds(new Rectangle(12, 10, 250, 18));
			jLabel_EnquadramentoIva.setText("Enquadramento do Regime do IVA");
			jLabel_EnquadramentoIva.setFont(fmeFrame.letra_titulo);
			jPanel_EnquadramentoIva = new JPanel();
			jPanel_EnquadramentoIva.setLayout(null);
			jPanel_EnquadramentoIva.setBounds(new Rectangle(14, 575, 640, 104));
			jPanel_EnquadramentoIva.setBorder(BorderFactory.createEtchedBorder());
			jPanel_EnquadramentoIva.add(jLabel_EnquadramentoIva, null);
			jPanel_EnquadramentoIva.add(jLabel_Iva1, null);
			jPanel_EnquadramentoIva.add(jLabel_Iva2, null);
			jPanel_EnquadramentoIva.add(getJCheckBox_RN(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_AR(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_PR(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art9(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art2(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art53(), null);
			// The returned group is not needed here; the call is made only so the group exists and
			// links the boxes.
			getJButtonGroup_Iva();
			jPanel_EnquadramentoIva.add(jLabel_taxa, null);
			jPanel_EnquadramentoIva.add(getJTextField_Taxa(), null);
		}
		return jPanel_EnquadramentoIva;
	}

	/**
	 * This method initializes jButtonGroup_Iva	
	 * 	
	 * @return javax.swing.ButtonGroup	
	 */
	public ButtonGroup getJButtonGroup_Iva() {
		// Adds the check-box fields directly, not through their getters, so it depends on the six
		// visible boxes already existing. The panel builder guarantees this by calling their
		// getters first. Grouping the boxes makes them mutually exclusive, so checking one
		// unchecks the previously checked one.
		if (jButtonGroup_Iva == null) {
			jButtonGroup_Iva = new ButtonGroup();
			jButtonGroup_Iva.add(jCheckBox_RN);
			jButtonGroup_Iva.add(jCheckBox_AR);
			jButtonGroup_Iva.add(jCheckBox_PR);
			jButtonGroup_Iva.add(jCheckBox_art9);
			jButtonGroup_Iva.add(jCheckBox_art2);
			jButtonGroup_Iva.add(jCheckBox_art53);
			jButtonGroup_Iva.add(jCheckBox_IvaClear);
		}
		return jButtonGroup_Iva;
	}

	/**
	 * This method initializes jCheckBox_RN	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_RN() {
		if (jCheckBox_RN == null) {
			jCheckBox_RN = new JCheckBox();
			jCheckBox_RN.setBounds(new Rectangle(154, 44, 96, 14));
			jCheckBox_RN.setFont(fmeFrame.letra);
			jCheckBox_RN.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_RN.setText("Regime Normal");
			// Text sits to the left of each box. These boxes line up in columns at x 148 to 186
			// and at x 476.
			jCheckBox_RN.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		}
		return jCheckBox_RN;
	}

	/**
	 * This method initializes jCheckBox_AR	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_AR() {
		if (jCheckBox_AR == null) {
			jCheckBox_AR = new JCheckBox();
			jCheckBox_AR.setBounds(new Rectangle(148, 58, 102, 22));
			jCheckBox_AR.setFont(fmeFrame.letra);
			jCheckBox_AR.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_AR.setText("Afeta\u00e7\u00e3o Real");
			// This box uses right-to-left orientation, while every other VAT box uses
			// left-to-right.
			jCheckBox_AR.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		}
		return jCheckBox_AR;
	}

	/**
	 * This method initializes jCheckBox_PR	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_PR() {
		if (jCheckBox_PR == null) {
			jCheckBox_PR = new JCheckBox();
			jCheckBox_PR.setBounds(new Rectangle(186, 79, 65, 16));
			jCheckBox_PR.setFont(fmeFrame.letra);
			jCheckBox_PR.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_PR.setText("Pro-rata");
			// The listener fires both when the box is checked and when it is unchecked. Because
			// the box is in the VAT button group, choosing any other regime unchecks Pro-rata, and
			// that event hides the rate field and its label again.
			jCheckBox_PR.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if(jCheckBox_PR.isSelected()){
						jTextField_Taxa.setVisible(true);
						jLabel_taxa.setVisible(true);
					}else{
						// Hiding the field does not reset its text, so a rate typed earlier stays
						// in the field and reappears when Pro-rata is chosen again.
						jTextField_Taxa.setVisible(false);
						jLabel_taxa.setVisible(false);
					}
				}
			});
			jCheckBox_PR.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		}
		return jCheckBox_PR;
	}

	/**
	 * This method initializes jCheckBox_art9	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_art9() {
		if (jCheckBox_art9 == null) {
			jCheckBox_art9 = new JCheckBox();
			jCheckBox_art9.setBounds(new Rectangle(476, 44, 71, 14));
			jCheckBox_art9.setFont(fmeFrame.letra);
			jCheckBox_art9.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art9.setText("Art\u00ba.9\u00ba  ");
			jCheckBox_art9.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		}
		return jCheckBox_art9;
	}

	/**
	 * This method initializes jCheckBox_art2	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_art2() {
		if (jCheckBox_art2 == null) {
			jCheckBox_art2 = new JCheckBox();
			jCheckBox_art2.setBounds(new Rectangle(476, 58, 75, 22));
			jCheckBox_art2.setFont(fmeFrame.letra);
			jCheckBox_art2.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art2.setText("Art\u00ba.2\u00ba  ");
			jCheckBox_art2.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		}
		return jCheckBox_art2;
	}

	/**
	 * This method initializes jCheckBox_art53	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_art53() {
		if (jCheckBox_art53 == null) {
			jCheckBox_art53 = new JCheckBox();
			jCheckBox_art53.setBounds(new Rectangle(476, 79, 67, 22));
			jCheckBox_art53.setFont(fmeFrame.letra);
			jCheckBox_art53.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art53.setText("Art\u00ba.53\u00ba");
			jCheckBox_art53.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		}
		return jCheckBox_art53;
	}

	/**
	 * This method initializes jTextField_Taxa	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Taxa() {
		if (jTextField_Taxa == null) {
			jTextField_Taxa = new JTextField();
			jTextField_Taxa.setBounds(new Rectangle(284, 79, 37, 16));
			jTextField_Taxa.setBorder(BorderFactory.createLineBorder(Color.black));
			// Starts with the text 0 and hidden; it becomes visible only while Pro-rata is
			// selected.
			jTextField_Taxa.setText("0");
			jTextField_Taxa.setVisible(false);
		}
		return jTextField_Taxa;
	}

	/**
	 * This method initializes jCheckBox_IvaClear	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_IvaClear() {
		// The field is created at declaration, so this getter normally returns that existing
		// instance without entering the branch.
		if (jCheckBox_IvaClear == null) {
			jCheckBox_IvaClear = new JCheckBox();
			jCheckBox_IvaClear.setSize(new Dimension(19, 19));
		}
		return jCheckBox_IvaClear;
	}

	

	/**
	 * This method initializes jTextField_Acron	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Acron() {
		// Same bounds as the denominação social field, but this class adds it to no panel.
		if (jTextField_Acron == null) {
			jTextField_Acron = new JTextField();
			jTextField_Acron.setBounds(new Rectangle(133, 40, 480, 20));
			jTextField_Acron.setBorder(fmeFrame.bordo_simples);
			jTextField_Acron.setFont(fmeFrame.letra);
		}
		return jTextField_Acron;
	}

	/**
	 * This method initializes jTextField_Local	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Local() {
		if (jTextField_Local == null) {
			jTextField_Local = new JTextField();
			jTextField_Local.setBounds(new Rectangle(85, 123, 215, 18));
			jTextField_Local.setBorder(fmeFrame.bordo_simples);
			jTextField_Local.setFont(fmeFrame.letra);
		}
		return jTextField_Local;
	}

	/**
	 * This method initializes jTextField_Url	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Url() {
		if (jTextField_Url == null) {
			jTextField_Url = new JTextField();
			jTextField_Url.setBounds(new Rectangle(379, 217, 234, 17));
			jTextField_Url.setBorder(fmeFrame.bordo_simples);
			jTextField_Url.setFont(fmeFrame.letra);
		}
		return jTextField_Url;
	}

	/**
	 * This method initializes jTextField_InicioContabilidade	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_InicioContabilidade() {
		if (jTextField_InicioContabilidade == null) {
			jTextField_InicioContabilidade = new JTextField();
			jTextField_InicioContabilidade.setBounds(new Rectangle(179, 326, 92, 18));
			jTextField_InicioContabilidade.setBorder(fmeFrame.bordo_simples);
			jTextField_InicioContabilidade.setFont(fmeFrame.letra);
		}
		return jTextField_InicioContabilidade;
	}
	
	/**
	 * Clears the flag reported by getVisible. The resize sets the constant preferred size, so the
	 * page stays at 670 by 820.
	 */
	public void hideSfinsLuc() {
		this.init=false;
		this.setSize(this.getPreferredSize());
	}

	/**
	 * Has exactly the same effect as hideSfinsLuc: the flag becomes false and the size stays at
	 * 670 by 820.
	 */
	public void hideCfinsLuc() {
		this.init=false;
		this.setSize(this.getPreferredSize());
	}

	/**
	 * Locks the registration, capital, date and activity-code inputs and empties them. It relies
	 * on those components already existing, which the constructor ensures.
	 */
	public void offFieldsOnNatureza() {
		this.jTextField_Matricula.setEditable(false);
		this.jTextField_Matricula.setText("");
		this.jTextField_RegistoMatricula.setEditable(false);
		this.jTextField_RegistoMatricula.setText("");
		this.jTextField_DataConstituicao.setEditable(false);
		this.jTextField_DataConstituicao.setText("");
		this.jTextField_CapitalSocial.setEditable(false);
		this.jTextField_CapitalSocial.setText("");
		this.jTextField_InicioActividade.setEditable(false);
		this.jTextField_InicioActividade.setText("");
		this.jTextField_InicioContabilidade.setEditable(false);
		this.jTextField_InicioContabilidade.setText("");
		this.jComboBox_CodAct.setEnabled(false);
		// setSelectedIndex(0) throws IllegalArgumentException if the combo holds no items, so both
		// activity-code combos must be filled before this runs. The call also fires the combo's
		// action event.
		this.jComboBox_CodAct.setSelectedIndex(0);
		this.jComboBox_CodActSec.setEnabled(false);
		this.jComboBox_CodActSec.setSelectedIndex(0);
		
	}
	
	/**
	 * Unlocks the same inputs but does not restore the text that offFieldsOnNatureza cleared.
	 */
	public void onFieldsOnNatureza() {
		this.jTextField_Matricula.setEditable(true);
		this.jTextField_RegistoMatricula.setEditable(true);
		this.jTextField_DataConstituicao.setEditable(true);
		this.jTextField_CapitalSocial.setEditable(true);
		this.jTextField_InicioActividade.setEditable(true);
		this.jTextField_InicioContabilidade.setEditable(true);
		this.jComboBox_CodAct.setEnabled(true);
		// The activity-code combos are reset to their first item here too, so switching the fields
		// on also discards any earlier activity selection.
		this.jComboBox_CodAct.setSelectedIndex(0);
		this.jComboBox_CodActSec.setEnabled(true);
		this.jComboBox_CodActSec.setSelectedIndex(0);

	}


	/**
	 * Fixed regardless of content. Every resize in this class goes through this value, so the page
	 * height is always 820, even though the layout builds panels down to y 780.
	 */
	public java.awt.Dimension getPreferredSize() {
		return new java.awt.Dimension(670, 820);
	}

	/**
	 * A separate method from Component.isVisible. It returns only the init flag, not whether the
	 * page is actually shown on screen.
	 */
	public boolean getVisible() {
		return this.init;
	}
	/**
	 * Restores the flag to its initial true value and reapplies the same constant 670 by 820 size.
	 */
	public void hidepane(){
		this.init=true;
		this.setSize(this.getPreferredSize());
	}

	/**
	 * This method initializes jTextField_NIFAP	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_NIFAP() {
		if (jTextField_NIFAP == null) {
			jTextField_NIFAP = new JTextField();
			// Placed on the same row as the NIF field, starting at the right-hand column x 379,
			// with the same 78-pixel width as the postal-code field.
			jTextField_NIFAP.setBounds(new Rectangle(379, 71, 78, 18));
			jTextField_NIFAP.setBorder(fmeFrame.bordo_simples);
			jTextField_NIFAP.setFont(fmeFrame.letra);
		}
		return jTextField_NIFAP;
	}
}
