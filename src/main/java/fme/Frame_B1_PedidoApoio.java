/*
 * Builds one fixed-layout Swing page of a form that describes an operation and its support
 * request, and connects it to shared record data, validation and printing. The constructor sizes
 * the frame and builds the content pane once. Lazy getters create each panel, label, combo box,
 * text field and text area on their first call and return the same instance after that, and every
 * component is placed with absolute bounds because the containers use a null layout. The
 * entity-type combo triggers online validation of a record field, validar_pg builds a validation
 * group from the CBData_PedidoApoio record, and clear_page clears CBData.PedidoApoio. print_page
 * configures a CHPrint handler that print then delegates to, so print_page must run before print.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * print_handler is not declared here, so it is inherited through DefaultFrame; print_page replaces
 * it each time it runs.
 */
public class Frame_B1_PedidoApoio extends DefaultFrame implements Pagina_Base

{
    private static final long serialVersionUID = 1L;

    private JPanel jContentPane = null;

    private JLabel jLabel_PAG = null;

    /**
     * Public and never assigned in this class, but validar_pg reads its pag and validar, so a
     * caller must set it before validation runs.
     */
    public CBRegisto_PedidoApoio CBData_PedidoApoio = null;

    /**
     * Built by getJComboBox_TipoEntidade, which also attaches the listener that validates the
     * entity type on each selection.
     */
    private SteppedComboBox jComboBox_TipoEntidade = null;

    private JPanel jPanel_PedidoApoio = null;

    private JLabel jLabel_Dreg = null;

    private JLabel jLabel_Tipo = null;

    private SteppedComboBox jComboBox_Tipo = null;

    private JLabel jLabel_Abrangencia = null;

    private SteppedComboBox jComboBox_Abrangencia = null;

    private JPanel jPanel_Descricao = null;

    private JPanel jPanel_Espaço = null;

    private JLabel jLabel_Dreg4 = null;

    private SteppedComboBox jComboBox_Accao = null;

    private SteppedComboBox jComboBox_Tipologia = null;

    private JTextField jTextField_Drap = null;

    private JTextField jTextField_Drap_d = null;

    /**
     * Read-only and hidden, with the fixed text "Anual"; its caption label jLabel_Tipo is hidden
     * as well.
     */
    private JTextField jTextField_DurCandidatura = null;

    private JLabel jLabel_Accao = null;

    private JScrollPane jScrollPane_criterios1 = null;

    private JScrollPane jScrollPane_criterios11 = null;

    private JScrollPane jScrollPane_criterios = null;

    private JLabel jLabel_Programa = null;

    private JLabel jLabel_Programa1 = null;

    private JLabel jLabel_Eixo = null;

    private JLabel jLabel_Eixo1 = null;

    private JLabel jLabel_Medida = null;

    private JLabel jLabel_Medida1 = null;

    private JLabel jLabel_Dreg5 = null;

    private JLabel jLabel_NumProcessoAcreditacao = null;

    /**
     * Shown and hidden together with jLabel_NumProcessoAcreditacao by showProce and hideProce.
     */
    private JTextField jTextField_NumProcessAcred = null;

    private JLabel jLabel_NumProcessoAcreditacao1 = null;

    private JPanel jPanel_Conhec1_texto = null;

    private JLabel jLabel_Avaliacao11 = null;

    /**
     * This and the two areas below are locked by disableJust and unlocked by enableJust; each
     * exists only after its own getter has run.
     */
    private JTextArea jTextArea_Criterios = null;

    private JPanel jPanel_Conhec11 = null;

    private JLabel jLabel_Avaliacao111 = null;

    private JTextArea jTextArea_Criterios1 = null;

    private JPanel jPanel_Conhec111 = null;

    private JLabel jLabel_Avaliacao1111 = null;

    private JTextArea jTextArea_Criterios11 = null;

    private JLabel jLabel_Accao_2 = null;

    private JLabel jLabel_Tipologia_2 = null;

    private JTextField jTextField_Tipologia = null;

    private JTextField jTextField_Tipologia2 = null;

    private JTextField jTextField_Accao = null;

    private JTextField jTextField_Accao2 = null;

    /**
     * This is the default constructor
     */

    public Frame_B1_PedidoApoio()

    {

        // initialize must run after the superclass constructor, because it configures the frame
        // that super() has set up.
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

        // The frame is 670 by 417 while the content pane is 1007 high, so only the top part of the
        // page fits in the frame at this size.
        this.setSize(670, 417);

        this.setContentPane(getJContentPane());

        this.setResizable(false);

        this.setBorder(null);

        // A null layout keeps absolute positioning: every child keeps the rectangle given by its
        // setBounds call, and preferred sizes are ignored.
        this.getContentPane().setLayout(null);

        // Passes no debug flags, so no debug drawing options are requested for this component.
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

        // Builds the pane only on the first call; later calls return the same panel with its
        // children already added.
        if (jContentPane == null)

        {

            // Page heading, spanning nearly the whole width at the top.
            jLabel_PAG = new JLabel();

            jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));

            jLabel_PAG.setText("CARACTERIZAÇÃO DA OPERAÇÃO");

            jLabel_PAG.setFont(fmeFrame.letra_pagina);

            jLabel_PAG.setBorder(fmeFrame.bordo_indentado);

            jContentPane = new JPanel();

            jContentPane.setLayout(null);

            jContentPane.setBorder(fmeFrame.bordo_vazio);

            // Panel rectangles stack down this height without overlap: 50 to 246, 253 to 337, 346
            // to 404, 412 to 593, 613 to 793 and 800 to 989, which stays inside the 1007 height.
            jContentPane.setSize(new Dimension(655, 1007));

            jContentPane.add(jLabel_PAG, null);

            // The request panel must come first in this method, and getJPanel_Descricao must
            // follow it, because its build order is what creates the accreditation field before
            // the combo listener needs it.
            jContentPane.add(getjPanel_PedidoApoio(), null);

            jContentPane.add(getJPanel_Descricao(), null);

        }

        return jContentPane;

    }

    /**
     * This method initializes jPanel
     * 
     * @return javax.swing.JPanel
     */

    private JPanel getjPanel_PedidoApoio()

    {

        // Creates the panel on the first call only; all bounds below are relative to this panel,
        // not to the content pane.
        if (jPanel_PedidoApoio == null)

        {

            // Labels drawn with bordo_simples act as fixed value boxes at x 80 and width 296,
            // while the plain labels at x 15 to 17 act as their captions on the same rows.
            jLabel_Tipologia_2 = new JLabel();

            jLabel_Tipologia_2.setBounds(new Rectangle(80, 135, 296, 18));

            jLabel_Tipologia_2.setBorder(fmeFrame.bordo_simples);

            jLabel_Tipologia_2.setText("1 -Formação de Jovens Agricultores ");

            jLabel_Tipologia_2.setFont(fmeFrame.letra);

            jLabel_Accao_2 = new JLabel();

            jLabel_Accao_2.setBounds(new Rectangle(80, 115, 296, 18));

            jLabel_Accao_2.setBorder(fmeFrame.bordo_simples);

            jLabel_Accao_2.setText("Formação Especializada  ");

            jLabel_Accao_2.setFont(fmeFrame.letra);

            jLabel_Medida1 = new JLabel();

            jLabel_Medida1.setBounds(new Rectangle(80, 80, 296, 18));

            jLabel_Medida1.setBorder(fmeFrame.bordo_simples);

            jLabel_Medida1.setText("4.2 Formação e Informação Especializada  ");

            jLabel_Medida1.setFont(fmeFrame.letra);

            jLabel_Medida = new JLabel();

            jLabel_Medida.setBounds(new Rectangle(17, 84, 56, 17));

            jLabel_Medida.setText("Medida: ");

            jLabel_Medida.setFont(fmeFrame.letra);

            jLabel_Eixo1 = new JLabel();

            jLabel_Eixo1.setBounds(new Rectangle(80, 57, 296, 18));

            jLabel_Eixo1.setBorder(fmeFrame.bordo_simples);

            jLabel_Eixo1.setText("1 - Melhoria da competitividade do sector agrícola e florestal ");

            jLabel_Eixo1.setFont(fmeFrame.letra);

            jLabel_Eixo = new JLabel();

            jLabel_Eixo.setBounds(new Rectangle(17, 61, 55, 17));

            jLabel_Eixo.setText("Eixo: ");

            jLabel_Eixo.setFont(fmeFrame.letra);

            jLabel_Programa1 = new JLabel();

            jLabel_Programa1.setBounds(new Rectangle(80, 34, 296, 18));

            jLabel_Programa1.setText("ProDer – Programa de Desenvolvimento Rural");

            jLabel_Programa1.setBorder(fmeFrame.bordo_simples);

            jLabel_Programa1.setFont(fmeFrame.letra);

            jLabel_Programa = new JLabel();

            jLabel_Programa.setBounds(new Rectangle(16, 38, 55, 17));

            jLabel_Programa.setText("Programa: ");

            jLabel_Programa.setFont(fmeFrame.letra);

            // Bold caption for the Acção row at y 115; its value is jLabel_Accao_2 on the same
            // row.
            jLabel_Accao = new JLabel();

            jLabel_Accao.setBounds(new Rectangle(15, 115, 45, 18));

            jLabel_Accao.setText("Acção:");

            jLabel_Accao.setFont(fmeFrame.letra_bold);

            jLabel_Abrangencia = new JLabel();

            jLabel_Abrangencia.setBounds(new Rectangle(406, 162, 89, 18));

            jLabel_Abrangencia.setText("Abrangência");

            jLabel_Abrangencia.setFont(fmeFrame.letra);

            jLabel_Tipo = new JLabel();

            jLabel_Tipo.setBounds(new Rectangle(406, 137, 116, 18));

            jLabel_Tipo.setText("Execução Candidatura");

            jLabel_Tipo.setFont(fmeFrame.letra);

            // Created hidden; it captions jTextField_DurCandidatura, which is hidden too.
            jLabel_Tipo.setVisible(false);

            jLabel_Dreg = new JLabel();

            jLabel_Dreg.setBounds(new Rectangle(16, 156, 95, 18));

            jLabel_Dreg.setText("Direcção Regional");

            jLabel_Dreg.setFont(fmeFrame.letra);

            jPanel_PedidoApoio = new JPanel();

            jPanel_PedidoApoio.setLayout(null);

            jPanel_PedidoApoio.setBorder(fmeFrame.bordo_gravado);

            // Occupies y 50 to 246 of the content pane, just under the 10 to 40 heading.
            jPanel_PedidoApoio.setBounds(new Rectangle(15, 50, 640, 196));

            // Bold caption for the Tipologia row at y 135, matching jLabel_Tipologia_2.
            jLabel_Dreg4 = new JLabel();

            jLabel_Dreg4.setText("Tipologia:");

            jLabel_Dreg4.setBounds(new Rectangle(15, 135, 56, 18));

            jLabel_Dreg4.setFont(fmeFrame.letra_bold);

            jPanel_PedidoApoio.add(jLabel_Dreg4, null);

            // The duration field is added but stays invisible because its getter calls
            // setVisible(false).
            jPanel_PedidoApoio.add(getJTextField_DurCandidatura(), null);

            jPanel_PedidoApoio.add(jLabel_Accao, null);

            jPanel_PedidoApoio.add(jLabel_Programa, null);

            jPanel_PedidoApoio.add(jLabel_Programa1, null);

            jPanel_PedidoApoio.add(jLabel_Eixo, null);

            jPanel_PedidoApoio.add(jLabel_Eixo1, null);

            jPanel_PedidoApoio.add(jLabel_Medida, null);

            jPanel_PedidoApoio.add(jLabel_Medida1, null);

            jPanel_PedidoApoio.add(jLabel_Accao_2, null);

            jPanel_PedidoApoio.add(jLabel_Tipologia_2, null);

        }

        return jPanel_PedidoApoio;

    }

    /**
     * This method initializes jPanel_Descricao
     * 
     * @return javax.swing.JPanel
     */

    private JPanel getJPanel_Descricao()

    {

        if (jPanel_Descricao == null)

        {

            // Caption at x 11; its input field starts at x 168 on the same row, just past the
            // caption's 165 right edge.
            jLabel_NumProcessoAcreditacao = new JLabel();

            jLabel_NumProcessoAcreditacao.setBounds(new Rectangle(11, 44, 154, 19));

            jLabel_NumProcessoAcreditacao.setText("Número Processo Acreditação");

            jLabel_NumProcessoAcreditacao.setFont(fmeFrame.letra);

            jLabel_Dreg5 = new JLabel();

            jLabel_Dreg5.setBounds(new Rectangle(10, 5, 340, 24));

            jLabel_Dreg5.setText("A Entidade apresenta a candidatura na qualidade de:");

            jLabel_Dreg5.setFont(fmeFrame.letra_bold);

            jPanel_Descricao = new JPanel();

            jPanel_Descricao.setLayout(null);

            // Sits at y 253 to 337, just below the request panel.
            jPanel_Descricao.setBounds(new Rectangle(14, 253, 640, 84));

            jPanel_Descricao.setBorder(fmeFrame.bordo_gravado);

            jPanel_Descricao.add(jLabel_Dreg5, null);

            jPanel_Descricao.add(jLabel_NumProcessoAcreditacao, null);

            // This getter must run before getJComboBox_TipoEntidade on the next line, since that
            // getter dereferences jTextField_NumProcessAcred and would fail if the field were
            // still null.
            jPanel_Descricao.add(getJTextField_NumProcessAcred(), null);

            jPanel_Descricao.add(getJComboBox_TipoEntidade(), null);

        }

        return jPanel_Descricao;

    }

    /**
     * This method initializes jComboBox_TipoEntidade
     * 
     * @return javax.swing.JComboBox
     */

    public SteppedComboBox getJComboBox_TipoEntidade()

    {

        // The combo and its validation listener are created only once, on the first call.
        if (jComboBox_TipoEntidade == null)

        {

            jComboBox_TipoEntidade = new SteppedComboBox();

            jComboBox_TipoEntidade.setBounds(new Rectangle(340, 5, 268, 18));

            jComboBox_TipoEntidade.setFont(fmeFrame.letra);

            jComboBox_TipoEntidade.setBorder(fmeFrame.bordo_simples);

            jComboBox_TipoEntidade.setBackground(Color.WHITE);

            // JComboBox fires an ActionEvent when the selection changes, so each new choice
            // re-runs the validation below.
            jComboBox_TipoEntidade.addActionListener(new ActionListener()

            {

                public void actionPerformed(ActionEvent e)

                {

                    try

                    {

                        // Looks up the "tipoEntidade" element of the shared record and runs its
                        // online validation; any exception is swallowed, so a failed lookup or
                        // check shows nothing here and does not block the selection.
                        CBData.PedidoApoio.getByName("tipoEntidade").vldOnline();

                    } catch (Exception e1)

                    {

                    }

                }

            });

        }

        // Sits outside the null check, so it runs on every call to this getter and each call adds
        // one more listener. It needs jTextField_NumProcessAcred to exist already.
        jTextField_NumProcessAcred.addActionListener(new ActionListener()

        {

            public void actionPerformed(ActionEvent e)

            {

                // A JTextField fires this when Enter is pressed; the handler only writes a line to
                // standard output.
                System.out.println("actionPerformed()");

            }

        });

        return jComboBox_TipoEntidade;

    }

    /**
     * This method initializes jPanel_Espaço
     * 
     * @return javax.swing.JPanel
     */

    private JPanel getJPanel_Espaço()

    {

        // Builds a gray banner panel once, at y 346 to 404, which fits between the entity panel
        // and the first justification panel.
        if (jPanel_Espaço == null)

        {

            jLabel_NumProcessoAcreditacao1 = new JLabel();

            jLabel_NumProcessoAcreditacao1.setBounds(new Rectangle(14, 13, 587, 33));

            jLabel_NumProcessoAcreditacao1.setText("JUSTIFICAÇÃO\u00a0DETALHADA\u00a0DAS\u00a0NECESSIDADES\u00a0DE\u00a0FORMAÇÃO\u00a0NA\u00a0SEGUINTE\u00a0ÓPTICA\u00a0QUALITATIVA:");

            jLabel_NumProcessoAcreditacao1.setFont(fmeFrame.letra);

            jPanel_Espaço = new JPanel();

            jPanel_Espaço.setLayout(null);

            jPanel_Espaço.setBounds(new Rectangle(13, 346, 640, 58));

            jPanel_Espaço.setBorder(fmeFrame.bordo_gravado);

            // The fmeFrame.cinza background sets this banner apart from the white input panels
            // around it.
            jPanel_Espaço.setBackground(fmeFrame.cinza);

            jPanel_Espaço.add(jLabel_NumProcessoAcreditacao1, null);

        }

        return jPanel_Espaço;

    }

    /**
     * Created empty and read-only, so its content can only change through setText from code. This
     * and the three getters below use identical bounds.
     */
    public JTextField getJTextField_Tipologia()

    {

        if (jTextField_Tipologia == null)

        {

            jTextField_Tipologia = new JTextField("");

            jTextField_Tipologia.setBounds(78, 38, 222, 18);

            jTextField_Tipologia.setFont(fmeFrame.letra);

            jTextField_Tipologia.setEditable(false);

        }

        return jTextField_Tipologia;

    }

    public JTextField getJTextField_Tipologia2()

    {

        if (jTextField_Tipologia2 == null)

        {

            jTextField_Tipologia2 = new JTextField("");

            jTextField_Tipologia2.setBounds(78, 38, 222, 18);

            jTextField_Tipologia2.setFont(fmeFrame.letra);

            jTextField_Tipologia2.setEditable(false);

        }

        return jTextField_Tipologia2;

    }

    public JTextField getJTextField_Accao()

    {

        if (jTextField_Accao == null)

        {

            jTextField_Accao = new JTextField("");

            jTextField_Accao.setBounds(78, 38, 222, 18);

            jTextField_Accao.setFont(fmeFrame.letra);

            jTextField_Accao.setEditable(false);

        }

        return jTextField_Accao;

    }

    public JTextField getJTextField_Accao2()

    {

        if (jTextField_Accao2 == null)

        {

            jTextField_Accao2 = new JTextField("");

            jTextField_Accao2.setBounds(78, 38, 222, 18);

            jTextField_Accao2.setFont(fmeFrame.letra);

            jTextField_Accao2.setEditable(false);

        }

        return jTextField_Accao2;

    }

    /**
     * This method initializes jComboBox_Tipologia
     * 
     * @return javax.swing.JComboBox
     */

    public SteppedComboBox getJComboBox_Tipologia()

    {

        // Placed at x 119 on the Tipologia row, y 135, the same column as jTextField_Drap_d.
        if (jComboBox_Tipologia == null)

        {

            jComboBox_Tipologia = new SteppedComboBox();

            jComboBox_Tipologia.setFont(fmeFrame.letra);

            jComboBox_Tipologia.setBorder(fmeFrame.bordo_simples);

            jComboBox_Tipologia.setBounds(new Rectangle(119, 135, 228, 18));

            jComboBox_Tipologia.setBackground(Color.WHITE);

        }

        return jComboBox_Tipologia;

    }

    /**
     * This method initializes jComboBox_Accao
     * 
     * @return javax.swing.JComboBox
     */

    public SteppedComboBox getJComboBox_Accao()

    {

        // Placed at x 119 on the Acção row, y 115, one row above the Tipologia combo.
        if (jComboBox_Accao == null)

        {

            jComboBox_Accao = new SteppedComboBox();

            jComboBox_Accao.setFont(fmeFrame.letra);

            jComboBox_Accao.setBorder(fmeFrame.bordo_simples);

            jComboBox_Accao.setBounds(new Rectangle(119, 115, 228, 18));

            jComboBox_Accao.setBackground(Color.WHITE);

        }

        return jComboBox_Accao;

    }

    public void print_page()

    {

        // The caption of the current page feeds both the printed header and the page-number footer
        // below.
        String caption = fmeFrame.Paginas.getCaption();

        // A new handler is created on each call, which replaces any earlier one; print uses
        // whichever handler was set last.
        this.print_handler = new CHPrint(this);

        this.print_handler.start();

        // Scales output to 5 percent wider than the request panel: with its 640 width, 1.05 * 640
        // = 672.0, cast to 672. The panel must already exist, which the constructor ensures.
        this.print_handler.scaleToWidth((int) (1.05 * this.jPanel_PedidoApoio.getWidth()));

        this.print_handler.margem_x = 10;

        this.print_handler.margem_y = 50;

        this.print_handler.header = _lib.get_titulo(caption);

        this.print_handler.footer_medida = "Formulário PRODER";

        this.print_handler.footer_pag = _lib.get_pagina(caption);

        // The promoter footer takes the v value of the "denominacãoSocial" element of the Titular
        // record.
        this.print_handler.footer_promotor = CBData.Titular.getByName("denominacãoSocial").v;

        // Runs only after all handler fields are set, so the header, footers, margins and scale
        // are in place before output starts.
        this.print_handler.print_page();

    }

    public int print(Graphics g, PageFormat pf, int pageIndex)

    {

        // Passes the graphics, format and page index straight to the handler and returns its
        // result unchanged; print_page must have created print_handler first.
        return print_handler.print(g, pf, pageIndex);

    }

    public void clear_page()

    {

        // Clears the CBData.PedidoApoio record, not the CBData_PedidoApoio field that validar_pg
        // reads.
        CBData.PedidoApoio.clear();

    }

    public CHValid_Grp validar_pg()

    {

        // Names the group after the caption of the page stored in the record's pag, then adds the
        // record's own validation results under the label "Pedido de Apoio".
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_PedidoApoio.pag));

        grp.add_grp(CBData_PedidoApoio.validar(null, "Pedido de Apoio"));

        return grp;

    }

    /**
     * This method initializes jTextField_Drap
     * 
     * @return javax.swing.JTextField
     */

    public JTextField getJTextField_Drap()

    {

        // Only the size is set, so the field stays at location 0,0 until a caller positions it.
        if (jTextField_Drap == null)

        {

            jTextField_Drap = new JTextField();

            jTextField_Drap.setFont(fmeFrame.letra);

            jTextField_Drap.setBorder(fmeFrame.bordo_simples);

            jTextField_Drap.setEditable(false);

            jTextField_Drap.setSize(new Dimension(226, 19));

            jTextField_Drap.setForeground(Color.BLACK);

        }

        return jTextField_Drap;

    }

    public JTextField getJTextField_Drap_d()

    {

        if (jTextField_Drap_d == null)

        {

            jTextField_Drap_d = new JTextField();

            // Sits on the Direcção Regional row at y 156, to the right of jLabel_Dreg, which spans
            // x 16 to 111.
            jTextField_Drap_d.setBounds(new Rectangle(119, 156, 228, 18));

            jTextField_Drap_d.setForeground(Color.BLACK);

            jTextField_Drap_d.setBorder(fmeFrame.bordo_simples);

            jTextField_Drap_d.setEditable(false);

            jTextField_Drap_d.setFont(fmeFrame.letra);

        }

        return jTextField_Drap_d;

    }

    public JTextField getJTextField_DurCandidatura()

    {

        if (jTextField_DurCandidatura == null)

        {

            jTextField_DurCandidatura = new JTextField();

            // Right of jLabel_Tipo, which ends at x 522; both start hidden, and the field always
            // shows "Anual".
            jTextField_DurCandidatura.setBounds(new Rectangle(525, 137, 102, 18));

            jTextField_DurCandidatura.setForeground(Color.BLACK);

            jTextField_DurCandidatura.setBorder(fmeFrame.bordo_simples);

            jTextField_DurCandidatura.setEditable(false);

            jTextField_DurCandidatura.setText("Anual");

            jTextField_DurCandidatura.setFont(fmeFrame.letra);

            jTextField_DurCandidatura.setVisible(false);

        }

        return jTextField_DurCandidatura;

    }

    /**
     * This method initializes jTextField_NumProcessAcred
     * 
     * @return javax.swing.JTextField
     */

    public JTextField getJTextField_NumProcessAcred()

    {

        if (jTextField_NumProcessAcred == null)

        {

            jTextField_NumProcessAcred = new JTextField();

            // Placed inside the entity panel beside its caption; hideProce and showProce toggle it
            // together with that label.
            jTextField_NumProcessAcred.setBounds(new Rectangle(168, 44, 144, 18));

            jTextField_NumProcessAcred.setBorder(fmeFrame.bordo_simples);

            jTextField_NumProcessAcred.setFont(fmeFrame.letra);

        }

        return jTextField_NumProcessAcred;

    }

    public void hideProce()

    {

        // Both the field and its label exist once the constructor has run, because
        // getJPanel_Descricao creates them.
        jTextField_NumProcessAcred.setVisible(false);

        jLabel_NumProcessoAcreditacao.setVisible(false);

    }

    public void disableJust()

    {

        // Makes all three justification areas read-only and gray. Each area must have been created
        // by its getter first, or its field is still null.
        jTextArea_Criterios.setEditable(false);

        jTextArea_Criterios.setBackground(Color.lightGray);

        jTextArea_Criterios1.setEditable(false);

        jTextArea_Criterios1.setBackground(Color.lightGray);

        jTextArea_Criterios11.setEditable(false);

        jTextArea_Criterios11.setBackground(Color.lightGray);

    }

    public void showProce()

    {

        jTextField_NumProcessAcred.setVisible(true);

        jLabel_NumProcessoAcreditacao.setVisible(true);

    }

    public void enableJust()

    {

        // Reverses disableJust: all three areas become editable with a white background, so the
        // color shows whether input is allowed.
        jTextArea_Criterios.setEditable(true);

        jTextArea_Criterios.setBackground(Color.white);

        jTextArea_Criterios1.setEditable(true);

        jTextArea_Criterios1.setBackground(Color.white);

        jTextArea_Criterios11.setEditable(true);

        jTextArea_Criterios11.setBackground(Color.white);

    }

    /**
     * This method initializes jPanel_Conhec1_texto
     * 
     * @return javax.swing.JPanel
     */

    private JPanel getJPanel_Conhec1_texto()

    {

        if (jPanel_Conhec1_texto == null)

        {

            jLabel_Avaliacao11 = new JLabel();

            jLabel_Avaliacao11.setBounds(new Rectangle(14, 7, 541, 31));

            // The "<html>" prefix makes the JLabel render HTML, which lets this long caption wrap
            // onto a second line inside the 541 by 31 box.
            jLabel_Avaliacao11.setText("<html>Adequação das Acções Formativas demonstrando a relevância da contribuição para os Activos dos Sectores envolvidos no Projeto");

            jLabel_Avaliacao11.setFont(fmeFrame.letra_titulo);

            jPanel_Conhec1_texto = new JPanel();

            jPanel_Conhec1_texto.setName("Conhecimento_texto");

            jPanel_Conhec1_texto.setLayout(null);

            // Spans y 412 to 593, the first of three justification panels that stack down the
            // page.
            jPanel_Conhec1_texto.setBounds(new Rectangle(13, 412, 639, 181));

            jPanel_Conhec1_texto.setBorder(fmeFrame.bordo_gravado);

            jPanel_Conhec1_texto.add(jLabel_Avaliacao11, null);

            jPanel_Conhec1_texto.add(getJScrollPane_criterios());

        }

        return jPanel_Conhec1_texto;

    }

    /**
     * This method initializes jScrollPane
     * 
     * @return javax.swing.JScrollPane
     */

    public JScrollPane getJScrollPane_criterios()

    {

        if (jScrollPane_criterios == null)

        {

            jScrollPane_criterios = new JScrollPane();

            // The scroll pane shows a vertical bar only when the text is taller than the 122-pixel
            // view.
            jScrollPane_criterios.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

            jScrollPane_criterios.setBounds(new Rectangle(20, 51, 602, 122));

            jScrollPane_criterios.setBorder(fmeFrame.bordo_simples);

            // Has no effect on placement, since the parent's null layout uses only the bounds set
            // above.
            jScrollPane_criterios.setPreferredSize(new Dimension(250, 250));

            jScrollPane_criterios.setViewportView(getJTextArea_Criterios());

        }

        return jScrollPane_criterios;

    }

    /**
     * This method initializes jScrollPane
     * 
     * @return javax.swing.JScrollPane
     */
    public JScrollPane getJScrollPane_criterios1()

    {

        if (jScrollPane_criterios1 == null)

        {

            jScrollPane_criterios1 = new JScrollPane();

            jScrollPane_criterios1.setBounds(new Rectangle(27, 49, 602, 122));

            jScrollPane_criterios1.setPreferredSize(new Dimension(250, 250));

            jScrollPane_criterios1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

            jScrollPane_criterios1.setBorder(fmeFrame.bordo_simples);

            jScrollPane_criterios1.setViewportView(getJTextArea_Criterios1());

        }

        return jScrollPane_criterios1;

    }

    /**
     * This method initializes jScrollPane
     * 
     * @return javax.swing.JScrollPane
     */

    public JScrollPane getJScrollPane_criterios11()

    {

        if (jScrollPane_criterios11 == null)

        {

            jScrollPane_criterios11 = new JScrollPane();

            jScrollPane_criterios11.setBounds(new Rectangle(15, 36, 602, 122));

            jScrollPane_criterios11.setPreferredSize(new Dimension(250, 250));

            jScrollPane_criterios11.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

            jScrollPane_criterios11.setBorder(fmeFrame.bordo_simples);

            jScrollPane_criterios11.setViewportView(getJTextArea_Criterios11());

        }

        return jScrollPane_criterios11;

    }

    /**
     * This method initializes jTextArea
     * 
     * @return javax.swing.JTextArea
     */

    public JTextArea getJTextArea_Criterios()

    {

        if (jTextArea_Criterios == null)

        {

            jTextArea_Criterios = new JTextArea();

            // With line wrap on, the text area follows the viewport width, so long lines wrap at
            // word boundaries and no horizontal scrolling is needed.
            jTextArea_Criterios.setLineWrap(true);

            jTextArea_Criterios.setWrapStyleWord(true);

            jTextArea_Criterios.setFont(fmeFrame.letra);

        }

        return jTextArea_Criterios;

    }

    /**
     * This method initializes jPanel_Conhec11
     * 
     * @return javax.swing.JPanel
     */

    private JPanel getJPanel_Conhec11()

    {

        if (jPanel_Conhec11 == null)

        {

            jLabel_Avaliacao111 = new JLabel();

            jLabel_Avaliacao111.setBounds(new Rectangle(15, 6, 541, 31));

            jLabel_Avaliacao111.setText("<html>Demonstrar a qualidade do projecto nas vertentes de coerência entre o perfil dos candidatos, conteúdos e metodologia");

            jLabel_Avaliacao111.setFont(fmeFrame.letra_titulo);

            jPanel_Conhec11 = new JPanel();

            jPanel_Conhec11.setLayout(null);

            jPanel_Conhec11.setName("aval111_texto");

            // Second justification panel, y 613 to 793, below the first one.
            jPanel_Conhec11.setBounds(new Rectangle(14, 613, 639, 180));

            jPanel_Conhec11.setBorder(fmeFrame.bordo_gravado);

            jPanel_Conhec11.add(jLabel_Avaliacao111, null);

            jPanel_Conhec11.add(getJScrollPane_criterios1());

        }

        return jPanel_Conhec11;

    }

    /**
     * This method initializes jTextArea_Criterios1
     * 
     * @return javax.swing.JTextArea
     */

    public JTextArea getJTextArea_Criterios1()

    {

        if (jTextArea_Criterios1 == null)

        {

            jTextArea_Criterios1 = new JTextArea();

            // Same word-wrapping setup as the first justification area, so all three behave alike.
            jTextArea_Criterios1.setLineWrap(true);

            jTextArea_Criterios1.setWrapStyleWord(true);

            jTextArea_Criterios1.setFont(fmeFrame.letra);

        }

        return jTextArea_Criterios1;

    }

    /**
     * This method initializes jPanel_Conhec111
     * 
     * @return javax.swing.JPanel
     */

    private JPanel getJPanel_Conhec111()

    {

        if (jPanel_Conhec111 == null)

        {

            jLabel_Avaliacao1111 = new JLabel();

            jLabel_Avaliacao1111.setBounds(new Rectangle(15, 6, 541, 31));

            jLabel_Avaliacao1111.setText("<html>Demonstração da Relevância Estratégica e efeito multiplicador caso a formação seja realizada no estrangeiro");

            jLabel_Avaliacao1111.setFont(fmeFrame.letra_titulo);

            jPanel_Conhec111 = new JPanel();

            jPanel_Conhec111.setLayout(null);

            jPanel_Conhec111.setName("conhec111_texto");

            // Third justification panel, y 800 to 989, the lowest item on the 1007-high page.
            jPanel_Conhec111.setBounds(new Rectangle(16, 800, 638, 189));

            jPanel_Conhec111.setBorder(fmeFrame.bordo_gravado);

            jPanel_Conhec111.add(jLabel_Avaliacao1111, null);

            jPanel_Conhec111.add(getJScrollPane_criterios11());

        }

        return jPanel_Conhec111;

    }

    /**
     * This method initializes jTextArea_Criterios11
     * 
     * @return javax.swing.JTextArea
     */

    public JTextArea getJTextArea_Criterios11()

    {

        if (jTextArea_Criterios11 == null)

        {

            jTextArea_Criterios11 = new JTextArea();

            // Same wrapping setup as the other two areas; disableJust and enableJust change all
            // three at once.
            jTextArea_Criterios11.setLineWrap(true);

            jTextArea_Criterios11.setWrapStyleWord(true);

            jTextArea_Criterios11.setFont(fmeFrame.letra);

        }

        return jTextArea_Criterios11;

    }

    /**
     * This method initializes jComboBox_Abrangencia
     * 
     * @return javax.swing.JComboBox
     */

    public SteppedComboBox getJComboBox_Abrangencia()

    {

        if (jComboBox_Abrangencia == null)

        {

            jComboBox_Abrangencia = new SteppedComboBox();

            jComboBox_Abrangencia.setFont(fmeFrame.letra);

            jComboBox_Abrangencia.setBorder(fmeFrame.bordo_simples);

            // Setting size and then location gives the same rectangle as setBounds(525, 162, 103,
            // 20), on the row of jLabel_Abrangencia at y 162.
            jComboBox_Abrangencia.setSize(new Dimension(103, 20));

            jComboBox_Abrangencia.setLocation(new Point(525, 162));

            jComboBox_Abrangencia.setBackground(Color.WHITE);

        }

        return jComboBox_Abrangencia;

    }

}
