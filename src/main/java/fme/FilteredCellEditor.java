/*
 * A combo-box cell editor that, each time a cell is edited, refills the combo with the choices for
 * that table row, choosing the filler by the prefix of the CTabela's name.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

class FilteredCellEditor extends DefaultCellEditor
{
  CTabela column = null;
  FilteredCellEditor(JComboBox jc, CTabela column)
  {
    super(jc);
    this.column = column;
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
  {
    // The cast to SteppedComboBox below requires that the JComboBox given to the constructor is
    // one.
    Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
    // These are independent ifs, so a name matching several prefixes runs each of the matching
    // fillers.
    if(this.column != null && this.column.name.startsWith("EntidadesFormador")) CBData.Organizacao._populate_entidadeFor((SteppedComboBox)c, row);
    if(this.column != null && this.column.name.startsWith("Designacao")) CBData.Id._populate_Designacao((SteppedComboBox)c, row);
    if(this.column != null && this.column.name.startsWith("Locais")) CBData.Id._populate_localFor((SteppedComboBox)c, row);
    // the Acção columns of pages 15 and 16; page 16's rows follow page 15's (CBTabela_Anexo1_2.fillFormadores)
    if(this.column != null && this.column.name.startsWith("Accao")) CBData.Anexo1_2._populate_Accao((SteppedComboBox)c, row);
    return c;
  }
}
