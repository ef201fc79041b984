/*
 * Register for the Anexo2 page that ties an action-number combo to cost tables and saves and
 * reloads those tables as XML. The static tabelas vector holds one CBTabela per block. xmlPrint
 * writes each block as a Custos element whose rows and columns follow CBData.Anexo2. xmlValue
 * reads values back into the same cells through a table, row and column cursor that resetValues
 * restarts. on_update refills CBData.Anexo2 from the nAccao value.
 */
package fme;

import java.util.Vector;

class CBRegisto_Anexo2 extends CBRegisto {

    @Override
    public String getPagina() {
        return pag;
    }

    Frame_Anexo2 PAG = null;
    String pag = null;
    /**
     * Shared by all instances; the constructor replaces it with a vector holding one empty
     * CBTabela.
     */
    public static Vector<CBTabela> tabelas;
    static int indiceAnterior = 0;
    /**
     * If the page is not loaded, the constructor returns before marking the register started,
     * creating tabelas or adding the nAccao field.
     */
    CBRegisto_Anexo2() {
        pag = "Anexo2";
        tag = "RegAnexo2";

        PAG = (Frame_Anexo2)fmeFrame.Paginas.getPage(pag);
        if (PAG == null) return;
        PAG.CBData_Anexo2Accao = this;
        started = true;

        tabelas = new Vector<CBTabela>();
        tabelas.add(new CBTabela());
        // Campo Número de acção, irá actualizar a tabela da página correspondente
        Campos.add(new CHCampo_Combo("nAccao",CTabelas.Accao,PAG.getjComboBox_NumAccao(),this));
    }
    
//————————————————————————————————————————————————————————————————————————
// Actualiza os objectos de interface da classe 
//————————————————————————————————————————————————————————————————————————
// Preenche a combo de acções com os dados da tabela indicada, mantendo o valor seleccionado
void updateUI(CTabela tab){
    String nAccao = getByName("nAccao").v;
    // Repoints the shared CTabelas.Accao lookup at the given table's data and columns, so every
    // other user of that lookup sees the same data.
    CTabelas.Accao.data_table = tab.data_table;
    CTabelas.Accao.cCol = tab.cCol;
    CTabelas.Accao.dCol = tab.dCol;
    CTabelas.Accao._populateComboBox(PAG.getjComboBox_NumAccao(),nAccao);
}
    
    
    
    
    
    
    
    @Override
    String on_xml(String tag) {
        return "";
    }

    /**
     * Row count comes from CBData.Anexo2.df_nlines, not each table's dados, so a non-empty table
     * needs at least that many rows. Columns 0 to 2 are never written; from column 3 on, only
     * columns whose xml_enabled has bit 2 set are output. A table with no rows still yields one
     * Reg per line holding only xmlPrintInternal's text.
     */
    public String xmlPrint() {
        String xml = "";
        for(int tab=0;tab< tabelas.size();tab++){
            int nRows = CBData.Anexo2.df_nlines ;
            int nCols = CBData.Anexo2.cols.length;
            String xml_reg = "";
            xml_reg += "<Custos>\n";
            for(int i = 0 ; i<nRows ; i++) {
                boolean has_data = false;
                xml_reg += "<Reg>\n";
                if((tabelas.elementAt(tab).dados.size())!=0)
                    for(int j = 3 ; j<nCols ; j++) {
                        if((CBData.Anexo2.cols[j].xml_enabled&2)==0) continue;
                        String v = tabelas.elementAt(tab).dados.elementAt(i)[j];
                        if(CBData.Anexo2.cols[j].editable  && (v.length()>0)) has_data = true;
                        String v2 = on_xml(CBData.Anexo2.cols[j].col_tag,tab,v);
                        // An empty override result means the plain encoded value is used.
                        if(v2.length()==0) {
                            v2 = _lib.xml_encode(CBData.Anexo2.cols[j].col_tag,v);
                            xml_reg += v2;
                        }
                        else xml_reg += v2;
                    }
                xml_reg += xmlPrintInternal(i);
                xml_reg += "</Reg>\n";
            }
            xml_reg += "</Custos>\n";
            xml += "\n"+xml_reg;
        }
        return xml;
    }
    // Função utilizada para editar o conteúdo do XML especificamente para cada linha
    String xmlPrintInternal(int row) { return ""; }

    String on_xml(String colname, int row, String v) { return ""; }
    /**
     * Returns the encoded value followed by an element named colname plus "_d" holding the
     * description tab gives for v.
     */
    String on_xml_d(String colname, CTabela tab, String v) {
        String d = _lib.xml_encode(colname+"_d",tab.getDesign(v));
        v = _lib.xml_encode(colname,v);
        v += d;
        return v;
    }
    /**
     * Cursor for xmlValue; it persists between files, so resetValues must run before each read.
     */
    int my_col_index = 3;
    int my_row_index = 0;
    int my_table_index = 0;

    public void resetValues (){
        my_col_index = 3;
        my_row_index = 0;
        my_table_index = 0;
    }

    /**
     * Each value under a Custos path fills the next cell from column 3, wrapping to column 3 of
     * the next row at cols.length; after the last row of CBData.Anexo2.dados the cursor moves to
     * the next table, whose cost table is built first. With five columns, each row takes two
     * values.
     */
    public void xmlValue(String path, String tag, String v) {
        if(!path.contains("Custos")) return;
        if(my_table_index< tabelas.size()){
            if(my_col_index == CBData.Anexo2.cols.length) { my_col_index=3; my_row_index++;}
            if(my_row_index == CBData.Anexo2.dados.size()) {
                my_row_index=0;
                my_table_index++;
                if(my_table_index< tabelas.size()){
                    int anoCand = 2010;
                    CBData.Anexo2.createTabCustos(anoCand,my_table_index);
                    CBData.Anexo2.init_dados(CTabelas.Anexo2.data_table.size());
                    tabelas.elementAt(my_table_index).init_dados(CTabelas.Anexo2.data_table.size());
                }
            }
            // The very first cell builds the cost table for table 0 before anything is stored.
            if(my_row_index==0 && my_col_index ==3 && my_table_index == 0){
                int anoCand = 2010;
                CBData.Anexo2.createTabCustos(anoCand,my_table_index);
                tabelas.elementAt(my_table_index).init_dados(CTabelas.Anexo2.data_table.size());
            }
            if(my_table_index< tabelas.size()){
                // A value that is just a newline is not stored but still moves the cursor on.
                if(!v.equals("\n")) tabelas.elementAt(my_table_index).dados.elementAt(my_row_index)[my_col_index] = v;
                my_col_index++;
            }
        }
    }

    // Função que e chamada de cada vez que se actualiza a interface
    @Override void on_update(String tag) {
         // Actualiza as tabelas de custos desta página
        CBData.Anexo2.fill("nAccao");
    }
}
