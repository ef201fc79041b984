/*
 * Builds a fixed-size, absolutely positioned page that shows one table inside a bordered panel
 * under a page title, and connects it to the form's clear, validate and print steps. The
 * constructor runs initialize, which reaches the content pane, panel, scroll pane and table
 * through lazy getters that each build their component once and keep it in a field. The public
 * CBData_Organizacao field holds the table data and must be assigned from outside before
 * clear_page or validar_pg run, since both only delegate to it. Printing takes two steps:
 * print_page creates and configures a CHPrint handler and hands it control, and print then
 * forwards each page request to that same handler.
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

public class Frame_B3_Organizacao extends DefaultFrame implements Pagina_Base
{
  /*****************************************************************************                                        
   *                                                                                                                   * 
   * O Frame "Organizacao" apresenta a tabela com a Organizacao da Formacao.                                           *                                                               
   *                                                                                                                   * 
   * Frame "Organizacao" apresenta:                                                                                    * 
   *                                                                                                                   * 
   *  - jPanel_Organizacao                                                                                                *
   *  -   jLabel_Organizacao                                                                                             * 
   *  -   jScrollPane_Organizacao                                                                                        *
   *  -     jTable_Organizacao                                                                                           *
   * _____________________________________________________________________________________________________________________ * 
   *****************************************************************************/

  private static final long serialVersionUID = 1L;

  /**
   * Component fields start null and are filled by the lazy getters below; print_page reads the
   * panel, scroll pane and table fields directly, so it depends on the constructor having built
   * them.
   */
  private JPanel        jContentPane = null;
  private JLabel        jLabel_Titulo = null;
  private JPanel        jPanel_Organizacao = null;
  private JLabel        jLabel_Organizacao = null;
  private JScrollPane   jScrollPane_Organizacao = null;
  private JTable_Tip    jTable_Organizacao = null;

  /**
   * Table data for this page, null until assigned from outside; clear_page and validar_pg
   * dereference it, so calling either while it is still null raises a NullPointerException.
   */
  public CBTabela_Organizacao CBData_Organizacao = null;

  /*****************************************************************************
   * 
   * Construtor da classe
   * 
   ****************************************************************************/
  public Frame_B3_Organizacao()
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
    // Installing the content pane runs the lazy getters, which nest down through the panel and
    // scroll pane to the table.
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // With a null layout each child is placed only by the setBounds values in the getters, so
    // moving or resizing one means changing those numbers by hand.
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
      // The title spans x 15 to 655, the same horizontal extent as the panel below it (x 15, width
      // 640).
      jLabel_Titulo.setBounds(15, 10, 640, 30);
      jLabel_Titulo.setText("CARACTERIZA\u00c7\u00c3O DA OPERA\u00c7\u00c3O");
      jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
      jLabel_Titulo.setFont(fmeFrame.letra_pagina);
      
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(fmeFrame.bordo_vazio);
      // The 505 height covers the panel's lower edge at y 441 (50 + 391); the frame itself is set
      // to 400 high in initialize.
      jContentPane.setSize(new Dimension(655, 505));
      jContentPane.add(jLabel_Titulo);
      jContentPane.add(getJPanel_Organizacao(), null);
    }
    return jContentPane;
  }

  /*****************************************************************************
   * 
   * Inicializa o painel jPanel_Organizacao.
   *
   ****************************************************************************/
  private JPanel getJPanel_Organizacao()
  { if (jPanel_Organizacao == null)
    { jLabel_Organizacao = new JLabel();
      jLabel_Organizacao.setBounds(new Rectangle(12, 6, 420, 18));
      jLabel_Organizacao.setText("ORGANIZA\u00c7\u00c3O DA FORMA\u00c7\u00c3O");
      jLabel_Organizacao.setFont(fmeFrame.letra_titulo);

      jPanel_Organizacao = new JPanel();
      jPanel_Organizacao.setLayout(null);
      // The panel starts below the title, which ends at y 40; inside it the scroll pane occupies x
      // 14 to 618 and y 30 to 376, under the section label at y 6 to 24.
      jPanel_Organizacao.setBounds(new Rectangle(15, 50, 640, 391));
      jPanel_Organizacao.setBorder(fmeFrame.bordo_gravado);
      jPanel_Organizacao.add(jLabel_Organizacao, null);
      jPanel_Organizacao.add(getJScrollPane_Organizacao(), null);
      
      jPanel_Organizacao.setName("Organizacao_Quadro");
    }
    return jPanel_Organizacao;
  }

  /*****************************************************************************
   * 
   * Inicializa o ScrollPane da jPanel_Organizacao.
   *
   ****************************************************************************/
  public JScrollPane getJScrollPane_Organizacao()
  { if (jScrollPane_Organizacao == null)
    { jScrollPane_Organizacao = new JScrollPane();
      jScrollPane_Organizacao.setBounds(new Rectangle(14, 30, 604, 346));
      jScrollPane_Organizacao.setBorder(fmeFrame.bordo_gravado);
      // Both scroll bars are always shown; the table can be wider than the 604-pixel viewport, and
      // print_page measures that overflow as dx_expand.
      jScrollPane_Organizacao.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_Organizacao.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      // The table comes from its own lazy getter, so jTable_Organizacao is set as soon as this
      // line runs.
      jScrollPane_Organizacao.setViewportView(getJTable_Organizacao());
    }
    return jScrollPane_Organizacao;
  }

  /*****************************************************************************
   * 
   * Inicializa a tabela da jPanel_Organizacao.
   *
   ****************************************************************************/
  public JTable_Tip getJTable_Organizacao()
  { if (jTable_Organizacao == null)
    { jTable_Organizacao = new JTable_Tip(120);
      // Rows are fixed at 20 pixels; the constructor argument above is passed unchanged to
      // JTable_Tip.
      jTable_Organizacao.setRowHeight(20);
    }
    return jTable_Organizacao;
  }
  
  /*****************************************************************************
   * 
   * Faz o clear da tabela do frame.
   *
   ****************************************************************************/
  public void clear_page()
  { this.CBData_Organizacao.myClear();
  }  
  
  /*****************************************************************************
   * 
   * Faz a impressao do frame.
   *
   ****************************************************************************/
  @Override
  public void print_page()
  { String caption = fmeFrame.Paginas.getCaption();

    // A new handler is created on every call and stored in the inherited print_handler field,
    // replacing any earlier one; print uses this field, so print_page must run before the print
    // system calls print.
    print_handler = new CHPrint(this);
    print_handler.start();
    print_handler.setOrientation(PageFormat.LANDSCAPE);

    // Overflow of the table past its scroll pane, never negative: a table 900 wide in the 604-wide
    // pane gives 296, a table 500 wide gives 0.
    print_handler.dx_expand = Math.max(0, 
        jTable_Organizacao.getWidth() - jScrollPane_Organizacao.getWidth());
    int w = jPanel_Organizacao.getWidth() + print_handler.dx_expand;
    // The printed width is the panel plus that overflow with a 5% allowance: with dx_expand 296, w
    // = 640 + 296 = 936 and scaleToWidth gets (int)(1.05 * 936) = 982; with 0 it gets 672.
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

    // Every setting must be assigned before this call, which hands the configured handler its
    // work; later page requests reach the same handler through print.
    print_handler.print_page();
  }
  
  /*****************************************************************************
   * 
   * Valida a pagina.
   * @return Valida Grupo para ser avaliado de seguida.
   *
   ****************************************************************************/
  public CHValid_Grp validar_pg()
  { CHValid_Grp grupo = new CHValid_Grp(fmeFrame.Paginas.getCaption(this.CBData_Organizacao.pag));
    // 1. Valida Organizacao
    grupo.add_grp(CBData_Organizacao.validar(null, jLabel_Organizacao.getText()));
    // The group is titled with the caption of the page stored in CBData_Organizacao.pag, not the
    // current page, and holds the table's validation result, which received the section label text
    // as its second argument; the caller evaluates it.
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
