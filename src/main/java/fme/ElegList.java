/*
 * Builds a vertical checklist from the rows of a CTabela's data_table and places each row's
 * bordered box, HTML text label and checkboxes at absolute positions on a panel or scroll pane.
 * Each row's flag string (row[4]) decides which checkboxes exist and how they are grouped, and
 * each choice becomes a CHCampo_Opt added to the CBRegisto's Campos. The components of row i are
 * kept in jc[i], so that refresh can later hide rows that are out of scope and restack the rest.
 * Both the constructors and refresh recompute height and the collected notes (notas, n_notas).
 */
package fme;

import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

class ElegList
{
  /**
   * One Vector per table row, in table order; element 0 is always the row's box label, which
   * refresh depends on when a row opens a group.
   */
  Vector[]			jc;
  CTabela			tab;
  /**
   * Note texts of the counted rows, joined with "<br>"; n_notas is the sum of their row[6] counts.
   */
  String			notas;
  /**
   * Pixel height of the laid-out rows: curr_y + 1 - start_y, because each row overlaps the next by
   * one pixel.
   */
  int				height;
  int				n_notas;
  /**
   * Shared by every 'G' row of this list, so at most one of those checkboxes is selected at a
   * time; it is created on the first 'G' row.
   */
  private ButtonGroup		jButtonGroup_ElegList;
  /**
   * Row columns as used here: row[0] id for component names and the field suffix, row[1] a line
   * count giving 14 px each, row[2] field name, row[3] HTML text, row[4] flags, row[6] note count,
   * row[7] note text.
   */
  ElegList (CBRegisto cbr, CTabela tab, JPanel jp, int start_y, String prefix, int box_left, int box_width, int all_width, int one_width)
  {
    jc = null;
    jButtonGroup_ElegList = null;
    this.tab = null;
    notas = "";
    n_notas = 0;
    height = 0;
    // Sized from the parameter tab, since this.tab is only assigned on the next line.
    jc = new Vector[tab.data_table.size()];
    this.tab = tab;
    String sep = "";
    int curr_y = start_y;
    // Value lists for CHCampo_Opt; their lengths match the checkboxes added to the field: three
    // for S+N+X, two for S+N, one for S alone.
    String xsn[] = {"2", "1", "0"};
    String sn[] = {"1", "0"};
    String s[] = {"1"};
    JLabel box_grupo = null;
    int altura_grupo = 0;
    for(int i = 0; i < tab.data_table.size(); i++)
    {
      jc[i] = new Vector();
      String row[] = tab.data_table.elementAt(i);
      // Example: row[1] = "2" gives 2*14+8 = 36 px; a non-numeric value throws
      // NumberFormatException and aborts the whole list.
      int h = Integer.parseInt(row[1]) * 14 + 8;
      //Box
      JLabel box = new JLabel();
      box.setBorder(fmeFrame.bordo_discreto);
      // Plain boxes stay one pixel high; only a box that opens a group is later stretched to frame
      // all of its rows.
      box.setBounds(box_left, curr_y, box_width, 1);
      box.setName("box_" + row[0]);
      jc[i].add(box);
      jp.add(box);
      // A 'B' row opens a new group: the previous group box is closed at its accumulated height,
      // and this row's box becomes the new frame with the plain border.
      if(row[4].indexOf('B') >= 0)
      {
        //Alterar o Box anterior
        if(box_grupo != null)
          box_grupo.setSize(box_width, altura_grupo + 1);
        box.setBorder(fmeFrame.bordo_simples);
        box_grupo = box;
        altura_grupo = 0;
      }
      JLabel txt = new JLabel();
      // The text spans the box minus the checkbox columns (all_width), with a 4 px inset on each
      // side.
      txt.setBounds(box_left + 4, curr_y + 4, box_width - all_width - 8, h - 8);
      txt.setText("<html>" + row[3] + "</html>");
      txt.setFont(fmeFrame.letra);
      txt.setName("txt_" + row[0]);
      jc[i].add(txt);
      jp.add(txt);
      // Checkbox columns start at the right edge minus all_width; each further column moves right
      // by one_width - 1, so adjacent cells share a border line.
      int curr_x = box_left + box_width - all_width;
      if(row[4].indexOf('S') >= 0)
      {
        //Sim
        JCheckBox sim = new JCheckBox();
        sim.setBounds(curr_x + 4, curr_y + 4, one_width - 8, h - 8);
        sim.setHorizontalAlignment(0);
        sim.setName("sim_" + row[0]);
        jc[i].add(sim);
        jp.add(sim);
        JCheckBox nao = null;  //Nao
        JCheckBox na = null; //Nao aplicavel
        boolean bi_state = false;
        boolean tri_state = false;
        // 'X' is only checked inside the 'N' branch, so an 'X' without 'N' adds nothing.
        if(row[4].indexOf('N') >= 0) //Nao
        {
          bi_state = true;
          nao = new JCheckBox();
          curr_x += one_width - 1;
          nao.setBounds(curr_x + 4, curr_y + 4, one_width - 8, h - 8);
          nao.setHorizontalAlignment(0);
          nao.setName("nao_" + row[0]);
          jc[i].add(nao);
          jp.add(nao);
          if(row[4].indexOf('X') >= 0) //Nao aplicavel
          {
            tri_state = true;
            na = new JCheckBox();
            curr_x += one_width - 1;
            na.setBounds(curr_x + 4, curr_y + 4, one_width - 8, h - 8);
            na.setHorizontalAlignment(0);
            na.setName("na_" + row[0]);
            jc[i].add(na);
            jp.add(na);
          }
        }
        CHCampo_Opt opt = new CHCampo_Opt(prefix + "_" + row[0], tri_state ? xsn : bi_state ? sn : s, cbr);
        if(tri_state)
          opt.addComponent(na);
        opt.addComponent(sim);
        if(bi_state)
        {
          // The extra checkbox clear is never added to the panel; because it shares bg with the
          // visible boxes, selecting it deselects all of them, which a ButtonGroup offers no other
          // way to do through its members.
          ButtonGroup bg = new ButtonGroup();
          JCheckBox clear = new JCheckBox();
          opt.addComponent(nao);
          opt.dummy = clear;
          bg.add(sim);
          bg.add(nao);
          if(tri_state)
            bg.add(na);
          bg.add(clear);
        }
        opt.nome = row[2];
        cbr.Campos.add(opt);
      }
      // Placed at curr_x, which has already moved right if N or X columns were added for this row.
      if(row[4].indexOf('G') >= 0)
      {
        if(jButtonGroup_ElegList == null)
          jButtonGroup_ElegList = new ButtonGroup();
        JCheckBox chkgroup = new JCheckBox();
        chkgroup.setBounds(curr_x + 4, curr_y + 4, one_width - 8, h - 8);
        chkgroup.setHorizontalAlignment(0);
        chkgroup.setName("chkgroup_" + row[0]);
        jc[i].add(chkgroup);
        jp.add(chkgroup);
        jButtonGroup_ElegList.add(chkgroup);
        CHCampo_Opt grp = new CHCampo_Opt(prefix + "_" + row[0], s, cbr);
        grp.addComponent(chkgroup);
        grp.nome = row[2];
        cbr.Campos.add(grp);
      }
      // Advance by h - 1 so that this row's bottom border and the next row's top border coincide.
      curr_y += h - 1;
      altura_grupo += h - 1;
      // The skip comes after the y advance, so rows without notes still take their space.
      if(row[6].equals("0"))
        continue;
      n_notas += Integer.parseInt(row[6]);
      notas += sep + row[7];
      sep = "<br>";
    }
    //Alterar o Box final
    if(box_grupo != null)
      box_grupo.setSize(box_width, altura_grupo + 1);
    // Example: start_y 10 with those two rows ends at curr_y 66, so height = 66 + 1 - 10 = 57.
    height = curr_y + 1 - start_y;
  }

  /**
   * Same layout as the panel constructor, with the components added directly to the JScrollPane.
   */
  ElegList(CBRegisto cbr, CTabela tab, JScrollPane jp, int start_y, String prefix, int box_left, int box_width, int all_width, int one_width)
  {
    jc = null;
    jButtonGroup_ElegList = null;
    this.tab = null;
    notas = "";
    n_notas = 0;
    height = 0;
    jc = new Vector[tab.data_table.size()];
    this.tab = tab;
    String sep = "";
    int curr_y = start_y;
    String xsn[] = {"2", "1", "0"};
    String sn[] = {"1", "0"};
    String s[] = {"1"};
    JLabel box_grupo = null;
    int altura_grupo = 0;
    for(int i = 0; i < tab.data_table.size(); i++)
    {
      jc[i] = new Vector();
      String row[] = tab.data_table.elementAt(i);
      int h = Integer.parseInt(row[1]) * 14 + 8;
      //Box
      JLabel box = new JLabel();
      box.setBorder(fmeFrame.bordo_discreto);
      box.setBounds(box_left, curr_y, box_width, 1);
      box.setName("box_" + row[0]);
      jc[i].add(box);
      jp.add(box);
      if(row[4].indexOf('B') >= 0)
      {
        //Alterar o Box anterior
        if(box_grupo != null)
          box_grupo.setSize(box_width, altura_grupo + 1);
        box.setBorder(fmeFrame.bordo_simples);
        box_grupo = box;
        altura_grupo = 0;
      }
      JLabel txt = new JLabel();
      txt.setBounds(box_left + 4, curr_y + 4, box_width - all_width - 8, h - 8);
      txt.setText("<html>" + row[3] + "</html>");
      txt.setFont(fmeFrame.letra);
      txt.setName("txt_" + row[0]);
      jc[i].add(txt);
      jp.add(txt);
      int curr_x = box_left + box_width - all_width;
      if(row[4].indexOf('S') >= 0)
      {
        //Sim
        JCheckBox sim = new JCheckBox();
        sim.setBounds(curr_x + 4, curr_y + 4, one_width - 8, h - 8);
        sim.setHorizontalAlignment(0);
        sim.setName("sim_" + row[0]);
        jc[i].add(sim);
        jp.add(sim);
        JCheckBox nao = null;  //Nao
        JCheckBox na = null; //Nao aplicavel
        boolean bi_state = false;
        boolean tri_state = false;
        if(row[4].indexOf('N') >= 0) //Nao
        {
          bi_state = true;
          nao = new JCheckBox();
          curr_x += one_width - 1;
          nao.setBounds(curr_x + 4, curr_y + 4, one_width - 8, h - 8);
          nao.setHorizontalAlignment(0);
          nao.setName("nao_" + row[0]);
          jc[i].add(nao);
          jp.add(nao);
          if(row[4].indexOf('X') >= 0) //Nao aplicavel
          {
            tri_state = true;
            na = new JCheckBox();
            curr_x += one_width - 1;
            na.setBounds(curr_x + 4, curr_y + 4, one_width - 8, h - 8);
            na.setHorizontalAlignment(0);
            na.setName("na_" + row[0]);
            jc[i].add(na);
            jp.add(na);
          }
        }
        CHCampo_Opt opt = new CHCampo_Opt(prefix + "_" + row[0], tri_state ? xsn : bi_state ? sn : s, cbr);
        if(tri_state)
          opt.addComponent(na);
        opt.addComponent(sim);
        if(bi_state)
        {
          ButtonGroup bg = new ButtonGroup();
          JCheckBox clear = new JCheckBox();
          opt.addComponent(nao);
          opt.dummy = clear;
          bg.add(sim);
          bg.add(nao);
          if(tri_state)
            bg.add(na);
          bg.add(clear);
        }
        opt.nome = row[2];
        cbr.Campos.add(opt);
      }
      if(row[4].indexOf('G') >= 0)
      {
        if(jButtonGroup_ElegList == null)
          jButtonGroup_ElegList = new ButtonGroup();
        int x = 1;
        JCheckBox chkgroup = new JCheckBox();
        chkgroup.setBounds(curr_x + 4, curr_y + 4, one_width - 8, h - 8);
        chkgroup.setHorizontalAlignment(0);
        chkgroup.setName("chkgroup_" + row[0]);
        jc[i].add(chkgroup);
        jp.add(chkgroup);
        jButtonGroup_ElegList.add(chkgroup);
        CHCampo_Opt grp;
        if(x == 1)
          grp = new CHCampo_Opt(prefix + "_" + row[0], s, cbr);
        else
        if(x == 2)
          grp = new CHCampo_Opt(prefix + "_" + row[0], sn, cbr);
        else
          grp = new CHCampo_Opt(prefix + "_" + row[0], xsn, cbr);
        grp.addComponent(chkgroup);
        grp.nome = row[2];
        cbr.Campos.add(grp);
        x++;
      }
      curr_y += h - 1;
      altura_grupo += h - 1;
      if(row[6].equals("0"))
        continue;
      n_notas += Integer.parseInt(row[6]);
      notas += sep + row[7];
      sep = "<br>";
    }
    //Alterar o Box final
    if(box_grupo != null)
      box_grupo.setSize(box_width, altura_grupo + 1);
    height = curr_y + 1 - start_y;
  }

  /**
   * Restacks the rows from start_y, showing only those whose row[5] passes CBData.no_ambito.
   * Components keep their x and their width; hidden rows take no vertical space and add no notes.
   */
  public void refresh(int start_y)
  {
    String sep = "";
    notas = "";
    n_notas = 0;
    int curr_y = start_y;
    JLabel box_grupo = null;
    int altura_grupo = 0;
    for(int i = 0; i < tab.data_table.size(); i++)
    {
      String row[] = tab.data_table.elementAt(i);
      int h = Integer.parseInt(row[1]) * 14 + 8;
      boolean sel = CBData.no_ambito(row[5]);
      //Alterar o Box anterior
      if(row[4].indexOf('B') >= 0)
      {
        if(box_grupo != null)
          box_grupo.setSize(box_grupo.getWidth(), altura_grupo + 1);
        // Takes the box from element 0 of jc[i], which both constructors always add first.
        box_grupo = (JLabel)jc[i].elementAt(0);
        altura_grupo = 0;
      }
      for(int j = 0; j < jc[i].size(); j++)
      {
        JComponent c = (JComponent)jc[i].elementAt(j);
        c.setVisible(sel);
        // Boxes sit on the row line, and every other component sits 4 px lower, matching the
        // constructors' insets.
        c.setLocation(c.getX(), curr_y + (c.getName().startsWith("box_") ? 0 : 4));
      }
      // A hidden row leaves curr_y unchanged, so its invisible components end up at the same y as
      // the next visible row.
      if(sel)
      {
        curr_y += h - 1;
        altura_grupo += h - 1;
      }
      if(sel && !row[6].equals("0"))
      {
        n_notas += Integer.parseInt(row[6]);
        notas += sep + row[7];
        sep = "<br>";
      }
    }
    //Alterar o Box final
    if(box_grupo != null)
      box_grupo.setSize(box_grupo.getWidth(), altura_grupo + 1);
    // Recomputed on the same basis as in the constructors, counting only the visible rows.
    height = curr_y + 1 - start_y;
  }
}
