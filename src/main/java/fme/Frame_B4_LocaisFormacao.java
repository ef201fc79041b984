/*
 * Builds a fixed-size, absolutely positioned page that shows one table inside a bordered panel
 * under a page title, and connects it to the form's clear, validate and print steps. The
 * constructor runs initialize, which reaches the panel, scroll pane and table through lazy getters
 * that create each component once and keep it in a field. The public CBData_LocaisFormacao field
 * holds the table data and must be assigned from outside before clear_page or validar_pg run.
 * print_page builds and configures a CHPrint handler and hands it control, and print then forwards
 * page requests to that handler.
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
import javax.swing.ScrollPaneConstants;

public class Frame_B4_LocaisFormacao extends DefaultFrame implements Pagina_Base
{
  /*****************************************************************************
   *                                                                          *
   * O Frame "LocaisFormacao" apresenta a tabela dos Locais de Formacao       *
   *                                                                          *
   * Frame "LocaisFormacao" apresenta:                                        *
   *                                                                          *
   *  - jPanel_Locais                                                         *
   *  -   jLabel_Locais                                                       * 
   *  -   jScrollPane_Locais                                                  *
   *  -     jTable_Locais                                                     *
   *___________________________________________________________________________* 
   ****************************************************************************/

  private static final long serialVersionUID = 1L;

  /**
   * Component fields start null and are filled by the lazy getters; print_page reads the panel,
   * scroll pane and table fields directly, so it depends on the constructor having built them.
   */
  private JPanel      jContentPane       = null;
  private JLabel      jLabel_Titulo      = null;
  private JPanel      jPanel_Locais      = null;
  private JLabel      jLabel_Locais      = null;
  private JScrollPane jScrollPane_Locais = null;
  private JTable_Tip  jTable_Locais      = null;
  
  /**
   * Table data for this page, null until assigned from outside; clear_page and validar_pg
   * dereference it.
   */
  public CBTabela_LocaisFormacao CBData_LocaisFormacao = null;

  /*****************************************************************************
   * 
   * Construtor da classe
   * 
   ****************************************************************************/
  public Frame_B4_LocaisFormacao()
  { super();
    // initialize builds the whole component tree here, so every component field is set once the
    // constructor returns.
    initialize();
  }

  /*****************************************************************************
   * 
   * Inicializa componentes do frame.
   *
   ****************************************************************************/
  private void initialize()
  { this.setSize(670, 400);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // With a null layout each child is placed only by the setBounds values in the getters.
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
      // The 505 height covers the panel's lower edge at y 447 (50 + 397); the frame itself is set
      // to 400 high in initialize.
      jContentPane.setSize(new Dimension(655, 505));
      jContentPane.add(jLabel_Titulo);
      jContentPane.add(getJPanel_Locais(), null);
    }
    return jContentPane;
  }

  /*****************************************************************************
   * 
   * Inicializa o painel jPanel_Locais.
   *
   ****************************************************************************/
  private JPanel getJPanel_Locais()
  { if (jPanel_Locais == null)
    { jLabel_Locais = new JLabel();
      jLabel_Locais.setBounds(new Rectangle(12, 6, 420, 18));
      jLabel_Locais.setText("LOCAIS\u00a0DE\u00a0FORMA\u00c7\u00c3O");
      jLabel_Locais.setFont(fmeFrame.letra_titulo);

      jPanel_Locais = new JPanel();
      jPanel_Locais.setLayout(null);
      jPanel_Locais.setBounds(new Rectangle(15, 50, 640, 397));
      jPanel_Locais.setBorder(fmeFrame.bordo_gravado);
      jPanel_Locais.add(jLabel_Locais, null);
      // The label and the scroll pane do not overlap: the label covers y 6 to 24 and the scroll
      // pane starts at y 30.
      jPanel_Locais.add(getJScrollPane_Locais(), null);
    }
    return jPanel_Locais;
  }

  /*****************************************************************************
   * 
   * Inicializa o ScrollPane da jPanel_Locais.
   *
   ****************************************************************************/
  public JScrollPane getJScrollPane_Locais()
  { if (jScrollPane_Locais == null)
    { jScrollPane_Locais = new JScrollPane();
      jScrollPane_Locais.setBounds(new Rectangle(14, 30, 604, 346));
      jScrollPane_Locais.setBorder(fmeFrame.bordo_gravado);
      // Both scroll bars are always shown; the table can be wider than the 604-pixel viewport,
      // which print_page measures as dx_expand.
      jScrollPane_Locais.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_Locais.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Locais.setViewportView(getJTable_Locais());

    }
    return jScrollPane_Locais;
  }

  /*****************************************************************************
   * 
   * Inicializa a tabela da jPanel_Locais.
   *
   ****************************************************************************/
  public JTable_Tip getJTable_Locais()
  { if (jTable_Locais == null)
    { jTable_Locais = new JTable_Tip(40, 31, jPanel_Locais);
      // Rows are fixed at 20 pixels; the other constructor arguments are passed unchanged to
      // JTable_Tip.
      jTable_Locais.setRowHeight(20);
    }
    return jTable_Locais;
  }
  
  /*****************************************************************************
   * 
   * Faz o clear da tabela do frame.
   *
   ****************************************************************************/
  public void clear_page()
  { this.CBData_LocaisFormacao.clear();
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
    print_handler.start();

    // Overflow of the table past its scroll pane, never negative: a table 900 wide in the 604-wide
    // pane gives 296, a table 500 wide gives 0.
    print_handler.dx_expand = Math.max(0, 
        jTable_Locais.getWidth() - jScrollPane_Locais.getWidth());
    int w = jPanel_Locais.getWidth() + print_handler.dx_expand;
    // The printed width is the panel plus that overflow with a 5% allowance: with dx_expand 296, w
    // = 640 + 296 = 936 and scaleToWidth gets (int)(1.05 * 936) = 982; with 0 it gets 672.
    print_handler.scaleToWidth((int)(1.05 * w));
    print_handler.margem_x = 10;
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = "Formul\u00e1rio PRODER";
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The footer shows the value of the field named denominacãoSocial in CBData.Titular, read at
    // print time, while header and page footer come from the current caption.
    print_handler.footer_promotor = CBData.Titular.
                getByName("denominac\u00e3oSocial").v;

    print_handler.print_page();
  }
  
  /*****************************************************************************
   * 
   * Valida a pagina.
   * @return Valida Grupo para ser avaliado de seguida.
   *
   ****************************************************************************/
  public CHValid_Grp validar_pg()
  { CHValid_Grp grupo = new CHValid_Grp(fmeFrame.Paginas.getCaption(this.CBData_LocaisFormacao.pag));
    
    // The group is titled with the caption of the page stored in CBData_LocaisFormacao.pag, not
    // the current page, and holds the table's validation result, which received the section label
    // text as its second argument.
    grupo.add_grp(CBData_LocaisFormacao.validar(null, jLabel_Locais.getText()));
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
