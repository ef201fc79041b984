/*
 * Builds a fixed-size, absolutely positioned page that holds two stacked sections under a page
 * title: a table panel and a free-text observations panel with word wrapping. The constructor runs
 * initialize, which reaches every component through lazy getters that create each one once and
 * keep it in a field. Two public data holders, CBData_OrganizacaoCont for the table and
 * CBData_Observ for the observations, must be assigned from outside; clear_page and validar_pg act
 * on both, the table first. Printing takes two steps: print_page builds and configures a CHPrint
 * handler and hands it control, and print then forwards page requests to that handler.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class Frame_B3_OrganizacaoCont extends DefaultFrame implements Pagina_Base
{
  /*****************************************************************************                                        
   *                                                                                                                   * 
   * O Frame "OrganizacaoCont" apresenta a tabela com a Organizacao da Formacao (continuacao) e as Observacoes.        *                                                               
   *                                                                                                                   * 
   * Frame "OrganizacaoCont" apresenta:                                                                                * 
   *                                                                                                                   * 
   *  - jPanel_OrganizacaoCont                                                                                                *
   *  -   jLabel_OrganizacaoCont                                                                                             * 
   *  -   jScrollPane_OrganizacaoCont                                                                                        *
   *  -     jTable_OrganizacaoCont                                                                                           *
   *  - jPanel_Observ                                                                                                  *
   *  -   jScrollPane_Observacoes                                                           
   *  -     jTextArea_Observacoes                                                                                           *
   * _____________________________________________________________________________________________________________________ * 
   *****************************************************************************/

  private static final long serialVersionUID = 1L;

  /**
   * Component fields start null and are filled by the lazy getters; print_page reads the table
   * panel, its scroll pane and the table directly, so it depends on the constructor having built
   * them.
   */
  private JPanel        jContentPane = null;
  private JLabel        jLabel_Titulo = null;
  private JPanel               jPanel_OrganizacaoCont = null;
  private JLabel               jLabel_OrganizacaoCont = null;
  private JScrollPane          jScrollPane_OrganizacaoCont = null;
  private JScrollPane          jScrollPane_Observacoes = null;
  private JTable_Tip           jTable_OrganizacaoCont = null;

  /**
   * Data holders for the two sections, null until assigned from outside; clear_page and validar_pg
   * dereference both.
   */
  public CBTabela_OrganizacaoCont CBData_OrganizacaoCont = null;
  public CBRegisto_Observ        CBData_Observ = null;
  
  /**
   * The observation widgets follow the same lazy-getter pattern and are built, like the rest, by
   * the time the constructor returns.
   */
  private JTextArea jTextArea_Observacoes = null;
  private JLabel jLabel_Observacoes = null;
  private JPanel jPanel_Observ = null;

  /*****************************************************************************
   * 
   * Construtor da classe
   * 
   ****************************************************************************/
  public Frame_B3_OrganizacaoCont()
  { super();
    // initialize builds both sections here, so all component fields are set once the constructor
    // returns.
    initialize();
  }

  /*****************************************************************************
   * 
   * Inicializa componentes do frame.
   *
   ****************************************************************************/
  private void initialize()
  { this.setSize(670, 800);
    // The frame is 800 high so that the observations panel, which ends at y 770, lies within it.
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // With a null layout every child is placed only by its setBounds values, so a change to one
    // panel's size means moving the panels below it by hand.
    getContentPane().setLayout(null);
    
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }

  /*****************************************************************************
   * 
   * Inicializa o painel principal do frame.
   *
   ****************************************************************************/
  private JPanel getJContentPane()
  { if (jContentPane == null)
    { jLabel_Titulo = new JLabel();
      jLabel_Titulo.setBounds(15, 10, 640, 30);
      jLabel_Titulo.setText("CARACTERIZA\u00c7\u00c3O\u00a0DA\u00a0OPERA\u00c7\u00c3O");
      jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
      jLabel_Titulo.setFont(fmeFrame.letra_pagina);
      
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(fmeFrame.bordo_vazio);
      // The 771 height reaches just past the observations panel's lower edge at y 770 (470 + 300).
      jContentPane.setSize(new Dimension(655, 771));
      
      jContentPane.add(jLabel_Titulo);
      jContentPane.add(getJPanel_OrganizacaoCont(), null);
      // Add order only sets child order; positions come from the bounds, with the table panel at y
      // 50 to 458 and the observations panel at y 470 to 770, leaving a 12-pixel gap.
      jContentPane.add(getJPanel_Observ(), null);
    }
    return jContentPane;
  }

  /*****************************************************************************
   * 
   * Inicializa o painel jPanel_OrganizacaoCont.
   *
   ****************************************************************************/
  private JPanel getJPanel_OrganizacaoCont()
  { if (jPanel_OrganizacaoCont == null)
    { jLabel_OrganizacaoCont = new JLabel();
      // The section label sits at y 6 to 24, above the scroll pane that starts at y 30.
      jLabel_OrganizacaoCont.setBounds(new Rectangle(15, 6, 420, 18));
      jLabel_OrganizacaoCont.setText("ORGANIZA\u00c7\u00c3O\u00a0DA\u00a0FORMA\u00c7\u00c3O\u00a0(Continua\u00e7\u00e3o)");
      jLabel_OrganizacaoCont.setFont(fmeFrame.letra_titulo);

      jPanel_OrganizacaoCont = new JPanel();
      jPanel_OrganizacaoCont.setLayout(null);
      // The panel is 408 high while its scroll pane ends at y 376, leaving 32 pixels of empty
      // space beneath the table.
      jPanel_OrganizacaoCont.setBounds(new Rectangle(15, 50, 640, 408));
      jPanel_OrganizacaoCont.setBorder(fmeFrame.bordo_gravado);
      jPanel_OrganizacaoCont.add(jLabel_OrganizacaoCont, null);
      jPanel_OrganizacaoCont.add(getJScrollPane_OrganizacaoCont(), null);
      
      jPanel_OrganizacaoCont.setName("OrganizacaoCont_JPanel");
    }
    return jPanel_OrganizacaoCont;
  }

  /*****************************************************************************
   * 
   * Inicializa o painel jPanel_Observ.
   *
   ****************************************************************************/
  private JPanel getJPanel_Observ()
  { if (jPanel_Observ == null)
    { jLabel_Observacoes = new JLabel();
      jLabel_Observacoes.setBounds(new Rectangle(15, 15, 353, 19));
      jLabel_Observacoes.setText("Observa\u00e7\u00f5es");
      jLabel_Observacoes.setFont(fmeFrame.letra_titulo);
      
      jPanel_Observ = new JPanel();
      jPanel_Observ.setLayout(null);
      // The observations panel has the same x and width as the table panel above it, so both
      // sections line up.
      jPanel_Observ.setBounds(new Rectangle(15, 470, 640, 300));
      jPanel_Observ.setBorder(fmeFrame.bordo_gravado);
      // The scroll pane is added before the label, but they do not overlap: the label covers y 15
      // to 34 and the scroll pane starts at y 50.
      jPanel_Observ.add(getJScrollPane_Observacoes(), null);
      jPanel_Observ.add(jLabel_Observacoes, null);
      
      jPanel_Observ.setName("Observ_texto");
    }
    return jPanel_Observ;
  }
  
  /*****************************************************************************
   * 
   * Inicializa o ScrollPane da jPanel_OrganizacaoCont.
   *
   ****************************************************************************/
  public JScrollPane getJScrollPane_OrganizacaoCont()
  { if (jScrollPane_OrganizacaoCont == null)
    { jScrollPane_OrganizacaoCont = new JScrollPane();
      jScrollPane_OrganizacaoCont.setBounds(new Rectangle(14, 30, 604, 346));
      jScrollPane_OrganizacaoCont.setBorder(fmeFrame.bordo_gravado);
      // Both scroll bars are always shown; the table can be wider than the 604-pixel viewport,
      // which print_page measures as dx_expand.
      jScrollPane_OrganizacaoCont.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_OrganizacaoCont.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      // The table comes from its own lazy getter, so jTable_OrganizacaoCont is set as soon as this
      // line runs.
      jScrollPane_OrganizacaoCont.setViewportView(getJTable_OrganizacaoCont());
    }
    return jScrollPane_OrganizacaoCont;
  }

  /*****************************************************************************
   * 
   * Inicializa a tabela da jPanel_OrganizacaoCont.
   *
   ****************************************************************************/
  public JTable_Tip getJTable_OrganizacaoCont()
  { if (jTable_OrganizacaoCont == null)
    { jTable_OrganizacaoCont = new JTable_Tip(80);
      // Rows are fixed at 20 pixels; the constructor argument above is passed unchanged to
      // JTable_Tip.
      jTable_OrganizacaoCont.setRowHeight(20);
    }
    return jTable_OrganizacaoCont;
  }
  
  /*****************************************************************************
   * 
   * Inicializa o ScrollPane do jPanel_Observ.
   *
   ****************************************************************************/
  public JScrollPane getJScrollPane_Observacoes()
  { if (jScrollPane_Observacoes == null) 
    { jScrollPane_Observacoes = new JScrollPane();
      // Inside the 640-wide panel this scroll pane spans x 15 to 607 and y 50 to 288; its scroll
      // bar policies stay at JScrollPane's as-needed defaults.
      jScrollPane_Observacoes.setBounds(new Rectangle(15, 50, 592, 238));
      jScrollPane_Observacoes.setBorder(fmeFrame.bordo_simples);
      jScrollPane_Observacoes.setViewportView(getJTextArea_Observacoes());
    }
    return jScrollPane_Observacoes;
  }

  /*****************************************************************************
   * 
   * Inicializa a jTextArea_Observacoes do jPanel_Observ.
   *
   ****************************************************************************/
  public JTextArea getJTextArea_Observacoes()
  { if (jTextArea_Observacoes == null) 
    { jTextArea_Observacoes = new JTextArea();
      jTextArea_Observacoes.setFont(fmeFrame.letra);
      // Line wrap makes the text area follow the viewport width, and word wrap breaks only between
      // words, so long observations grow downward and need only vertical scrolling.
      jTextArea_Observacoes.setLineWrap(true);
      jTextArea_Observacoes.setWrapStyleWord(true);
      // A 5-pixel inner margin on every side keeps the text off the scroll pane's border.
      jTextArea_Observacoes.setMargin(new Insets(5, 5, 5, 5));
    }
    return jTextArea_Observacoes;
  }
  
  /*****************************************************************************
   * 
   * Faz o clear da tabela e das observacoes do frame.
   *
   ****************************************************************************/
  public void clear_page()
  { this.CBData_OrganizacaoCont.myClear();
    // The observations are cleared after the table; if CBData_Observ is null the table has already
    // been cleared when the NullPointerException is raised.
    this.CBData_Observ.clear();
  }
  
  /*****************************************************************************
   * 
   * Faz a impressao do frame.
   *
   ****************************************************************************/
  @Override
  public void print_page()
  { String caption = fmeFrame.Paginas.getCaption();

    // A new handler is created on every call and stored in the inherited print_handler field;
    // print uses this field, so print_page must run before the print system calls print.
    print_handler = new CHPrint(this);
    // No orientation is set here, so the handler keeps whatever orientation it has after start.
    print_handler.start();

    // Only the table's overflow past its scroll pane is measured, never negative; the wrapped
    // observations text adds no width. A table 900 wide in the 604-wide pane gives 296.
    print_handler.dx_expand = Math.max(0, 
        jTable_OrganizacaoCont.getWidth() - jScrollPane_OrganizacaoCont.getWidth());
    int w = jPanel_OrganizacaoCont.getWidth() + print_handler.dx_expand;
    // The printed width is the table panel plus that overflow with a 5% allowance: with dx_expand
    // 296, w = 640 + 296 = 936 and scaleToWidth gets (int)(1.05 * 936) = 982; with 0 it gets 672.
    print_handler.scaleToWidth((int)(1.05 * w));
    print_handler.margem_x = 10;
    print_handler.margem_y = 50;
    // Header and page footer are both derived through _lib from the caption of the current page
    // read at the start of this method.
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = "Formul\u00e1rio PRODER";
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The footer shows the value of the field named denominacãoSocial in CBData.Titular, read at
    // print time.
    print_handler.footer_promotor = CBData.Titular.
                getByName("denominac\u00e3oSocial").v;

    // Every setting must be assigned before this call hands the handler its work; later page
    // requests reach the same handler through print.
    print_handler.print_page();
  }
  
  /*****************************************************************************
   * 
   * Valida a pagina.
   * @return Valida Grupo para ser avaliado de seguida.
   *
   ****************************************************************************/
  public CHValid_Grp validar_pg()
  { CHValid_Grp grupo = new CHValid_Grp(fmeFrame.Paginas.getCaption(this.CBData_OrganizacaoCont.pag));
    
    // 1. Valida Organizacao - Continuacao
    grupo.add_grp(CBData_OrganizacaoCont.validar(null, jLabel_OrganizacaoCont.getText()));
    
    // 2. Valida Observacoes
    grupo.add_grp(CBData_Observ.validar(null, jLabel_Observacoes.getText()));
    // The group is titled with the caption of the page stored in CBData_OrganizacaoCont.pag and
    // holds two results in order, table then observations, each validated with its section label
    // text as the second argument.
    return grupo;
  }
  
  /*****************************************************************************
   * 
   * Tratamento de imprimir pagina.
   *
   ****************************************************************************/
  public int print(Graphics pg, PageFormat pf, int pi) throws PrinterException
  { return this.print_handler.print(pg, pf, pi);
  }
}
