/*
 * Register for the B5_CustosReceitas page whose saved content is the Distribuicao table: xmlPrint
 * wraps that table's XML in a Distribuicao element, and when reading, getHandler passes
 * Distribuicao paths to the same table after recording their index.
 */
package fme;

import java.util.Vector;

class CBRegisto_CustosReceitas extends CBRegisto {

    @Override
    public String getPagina() {
        return "B5_CustosReceitas";
    }

    Frame_B5_CustosReceitas PAG;

    // ---------------------------------------------------------- //
    // Controlar a lista de currículas apresentadas                 //

    public Vector Lista_Curricula = new Vector();

    /**
     * Without the page loaded the register stays uninitialised: no tag, no back-link and started
     * not set.
     */
    CBRegisto_CustosReceitas() {
        PAG = (Frame_B5_CustosReceitas)fmeFrame.Paginas.getPage(getPagina());
        if (PAG == null) return;
        initialize();
    }

    CBRegisto_CustosReceitas(Frame_B5_CustosReceitas p) {
        PAG	= p;
        initialize();
    }

    void initialize() {
        tag = "CustosReceitas";
        PAG.CBData_CustosReceitas = this;
        started = true;
    }

    /**
     * Asks the B5 page to create a sub-page titled titulo with index n, then labels its region
     * with titulo2; the page is looked up again rather than taken from PAG.
     */
    void adicionar_linha(int n, String titulo, String titulo2){
        Frame_B5_CustosReceitas curr_N = (Frame_B5_CustosReceitas)fmeFrame.Paginas.getPage("B5_CustosReceitas");
        Frame_B5_Distribuicao curr = curr_N.nova_pagina(titulo, n );
        curr.jLabel_Regiao1.setText(titulo2);

    }

    void actualizar() {
    }
    void actualizar(int nRow) {
    }
    /**
     * Only changes to the nome column reach actualizar; other columns are ignored.
     */
    void on_update(String colname, int nRow, String v) {
        if(colname.equals("nome")) {
            actualizar(nRow);
        }
    }

    public String xmlPrint() {
        String xml = "";
        xml += "<Distribuicao>\n";
        xml += CBData.Distribuicao.xmlPrint();
        xml += "</Distribuicao>\n";
        return xml;
    }

    int xml_input_counter = -1;
    int i = 0;
    public void xmlValue(String path, String tag, String v) {
        super.xmlValue(path, tag, v);
    }

    /**
     * The index is the single last character of the path, e.g. a path ending "Distribuicao3" sets
     * xml_input_counter to 3; any other path returns null.
     */
    public XMLDataHandler getHandler(String path) {
        if(path.contains("/Medida421/CustosReceitas/Distribuicao")) {
            // o último carácter do caminho indica o índice da distribuição
            xml_input_counter = (int) _lib.to_double(path.charAt(path.length()-1)+"");
            return CBData.Distribuicao;
        }
        return null;
    }
}
