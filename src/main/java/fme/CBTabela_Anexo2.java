/*
 * Holds the Anexo2 cost grid: one row per cost line from CTabelas.Anexo2 and two year columns,
 * ano1 and ano2. One grid instance on screen is shared by all actions. CBRegisto_Anexo2.tabelas
 * keeps a stored copy per action, and indiceAnterior tracks the action currently displayed. fill
 * switches actions in a fixed order: guardaTabelaActual saves the displayed rows under
 * indiceAnterior, updateLineValuesFromTab rebuilds the grid, and the new action's stored year
 * values are copied back in. on_update recalculates and saves after each edit, then refreshes the
 * CustosHora table.
 */
package fme;

import java.util.Vector;

class CBTabela_Anexo2 extends CBTabela
{
    public String getPagina()
    { return pag; }
    //----------------------------------------------------------
    //----------------------------------------------------------
    Frame_Anexo2 PAG = null;
    String pag = null;
    /**
     * Feeds the editable flag of the two year columns in createTab, so it must be set before the
     * grid is rebuilt.
     */
    boolean action;
    //----------------------------------------------------------
    CBTabela_Anexo2()
    {

        pag = "Anexo2";
        tag = "Anexo2";
        PAG = (Frame_Anexo2)fmeFrame.Paginas.getPage(pag);
        if (PAG == null) return;
        PAG.CBData_Anexo2 = this;
        started = true;
        action = true;
        // action is already true here, so the first build has editable year columns.
        updateLineValuesFromTab();
    }

    /**
     * Rebuilds columns, rows and handler from scratch. Any values in the year columns are lost, so
     * callers save them first.
     */
    void updateLineValuesFromTab() {
        // Cria as colunas dos dois anos
        int anoActual= 2013;

        // Column 3 is titled with the fixed starting year and column 4 with that year plus one.
        createTab(anoActual);

        //////////////////////////////////////////////////////
        // Prepara CHTabela
        //////////////////////////////////////////////////////
        init_dados(CTabelas.Anexo2.data_table.size());
        init_handler(new CHTabQuadro(), PAG.getJTable_Anexo2());

        PAG.getJTable_Anexo2().tab = this;
        PAG.getJTable_Anexo2().setName(tag);
        PAG.getJTable_Anexo2().addKeyListener(new TableKeyListener(this));

        handler.width = PAG.getJScrollPane_Anexo2().getWidth();
        handler.set_col_text(1, 0.10, "L");
        handler.set_col_text(2, 0.56, "L");
        handler.set_col_text(3, 0.17, "C");
        handler.set_col_text(4, 0.17, "C");

        //////////////////////////////////////////////////////
        // Preenche Linhas da Tabela
        //////////////////////////////////////////////////////
        ((   CHTabQuadro)handler).start_rows();
        String[] row=null;
        int h=0;
        for (int i=0; i<df_nlines; i++){

            // Each source row supplies an internal code [0], a display code [2] and a description
            // [3]. Field [4] marks the row editable only when it equals "S", and a non-empty [5]
            // is stored as that row's auto-calculation.
            row = CTabelas.Anexo2.data_table.elementAt(i); // copia memória de campos para a linha
            dados.elementAt(i)[0]= row[0]; // codigo interno
            dados.elementAt(i)[1]= "<html>" + row[2] + "</html>";   // cod
            dados.elementAt(i)[2]= "<html>" + row [3] + "</html>";   // designacao
            if (!row[4].equals("S")) ((CHTabQuadro)handler).row_editable[i]=false;

                if (!row[5].equals("")) ((CHTabQuadro)handler).row_autocalc[i]=row[5];

        }

    }

    //----------------------------------------------------------
    // Transfere valores da pagina para a base de dados
    //----------------------------------------------------------
    void on_update(String colname, int nRow, String v, String x)
    {
        // Derived rows are recalculated first, so the copy saved under the current action includes
        // them.
        autocalc();
        guardaTabelaActual();

        CBData.CustosHora.updateCustoHora();
        CBData.CustosHora.handler.fireTableDataChanged();
        // The cross-action totals run only while an action is selected.
        if (!CBData._Anexo2.getByName("nAccao").v.equals("")){
            calcCustoTotal();
        }

        double res1 = 0;
        // Adds both year values of rows 20, 27, 33 and 39, four of the row offsets that
        // calcCustoTotal also reads.
        res1 += _lib.to_double(getColValue("ano1", 20)) + _lib.to_double(getColValue("ano2", 20));
        System.out.println(res1);

        res1 += _lib.to_double(getColValue("ano1", 27)) + _lib.to_double(getColValue("ano2", 27));
        System.out.println(res1);

        res1 += _lib.to_double(getColValue("ano1", 33)) + _lib.to_double(getColValue("ano2", 33));
        System.out.println(res1);

        res1 += _lib.to_double(getColValue("ano1", 39)) + _lib.to_double(getColValue("ano2", 39));
        System.out.println(res1);

        int formandos = 0;

        // This condition holds only for rows 48 and 49.
        if((nRow <= 0 || nRow >= 46) && (nRow == 48 || nRow == 49)) {

            double contPrivada1 = 0, contPrivada2 = 0;
            for (int i = 0; i < CBRegisto_Anexo2.tabelas.size(); i++) {
                if (CBRegisto_Anexo2.tabelas.elementAt(i).dados.size() > 0) {
                    // Sums both year columns of row 48 over every stored action table that has
                    // rows.
                    contPrivada1 += _lib.to_double(CBRegisto_Anexo2.tabelas.elementAt(i).dados.elementAt(48)[3]);
                    contPrivada2 += _lib.to_double(CBRegisto_Anexo2.tabelas.elementAt(i).dados.elementAt(48)[4]);
                }
            }

            double receitasProprias1 = 0, receitasProprias2 = 0;
            for (int i = 0; i < CBRegisto_Anexo2.tabelas.size(); i++) {
                // Row 49 is read only from stored tables holding exactly the grid's line count.
                if (CBRegisto_Anexo2.tabelas.elementAt(i).dados.size() > 0 && CBRegisto_Anexo2.tabelas.elementAt(i).dados.size() == CBData.Anexo2.df_nlines) {
                    receitasProprias1 += _lib.to_double(CBRegisto_Anexo2.tabelas.elementAt(i).dados.elementAt(49)[3]);
                    receitasProprias2 += _lib.to_double(CBRegisto_Anexo2.tabelas.elementAt(i).dados.elementAt(49)[4]);
                }
            }

        }

        if (CBData.PedidoApoio.getByName("abrangencia").v.equals("Uni-Regional")) {

        }

    }

    void preencher(int drapIndex){


        switch(drapIndex){
            case 0 :

        }

    }

    /**
     * Maps the codes "101" to "105" to indexes 0 to 4; any other code gives -1.
     */
    int testDraps(String drap){

        if(drap.equals("101"))
            return 0;

        if(drap.equals("102"))
            return 1;

        if(drap.equals("103"))
            return 2;

        if(drap.equals("104"))
            return 3;

        if(drap.equals("105"))
            return 4;
        return -1;
    }

    void calcCustoTotal(){
        double[] primeiroAno = new double[10];
        double[] segundoAno = new double[10];

        int numAccoes = 0, _k;

        // An action is counted for each Id row whose first column is non-empty.
        for(int i = 0; i < CBData.Id.dados.size(); i++){
            if(!CBData.Id.dados.elementAt(i)[0].equals(""))
                numAccoes++;
        }

        // Stored tables are read from index 1 to numAccoes, so action numbers index tabelas
        // directly.
        for(int _i = 1; _i <= numAccoes; _i++){
            _k = 0;
            // The ten buckets read rows 0, 9, 20, 27, 33, 39, 47, 48, 49 and 50, because _k
            // advances by 9, 11, 7, 6, 6, 8, 1, 1, 1 after each bucket. Non-empty cells must hold
            // integer text, otherwise parseInt throws NumberFormatException.
            for(int _j = 0; _j < primeiroAno.length; _j++){

                if(CBRegisto_Anexo2.tabelas.size() > 0 && CBRegisto_Anexo2.tabelas.elementAt(_i).dados.size() != 0){


                    if(!CBRegisto_Anexo2.tabelas.elementAt(_i).dados.elementAt(_k)[3].equals("")){
                        primeiroAno[_j] += Integer.parseInt(CBRegisto_Anexo2.tabelas.elementAt(_i).dados.elementAt(_k)[3]);
                    }


                    if(!CBRegisto_Anexo2.tabelas.elementAt(_i).dados.elementAt(_k)[4].equals("")){
                        segundoAno[_j] += Integer.parseInt(CBRegisto_Anexo2.tabelas.elementAt(_i).dados.elementAt(_k)[4]);
                    }

                    if(_j == 0)
                        _k+=9;
                    else if(_j == 1)
                        _k+=11;
                    else if(_j == 2)
                        _k+=7;
                    else if(_j == 3)
                        _k+=6;
                    else if(_j == 4)
                        _k+=6;
                    else if(_j == 5)
                        _k+=8;
                    else if(_j == 6)
                        _k += 1;
                    else if(_j == 7)
                        _k += 1;
                    else if(_j == 8)
                        _k += 1;

                }
            }

        }

    }

    /**
     * The 1-based action number selects Organizacao row n-1. It returns true only when that row's
     * locais is "1".
     */
    boolean testaLocaisAccao(String n){
        int nAccao = (int)_lib.to_double(n);
        boolean variosLocais = false;

        if(CBData.Organizacao.getColValue("locais", nAccao-1).equals("1"))
            variosLocais = true;

        return variosLocais;
    }

    void fill(String tag){

        if(CBData._Anexo2 != null && handler != null){
            boolean variosLocais = false;

            // With no action selected, the displayed rows are saved, the grid is rebuilt, and the
            // year columns are blanked. indiceAnterior returns to 0, so later saves go to stored
            // table 0.
            if(CBData._Anexo2.getByName("nAccao").v.equals("")) {

                guardaTabelaActual();

                CBData.Anexo2.dados = new Vector();
                updateLineValuesFromTab();

                CBRegisto_Anexo2.indiceAnterior = 0;

                CBData.Anexo2.cols[3].editable = true;
                CBData.Anexo2.cols[4].editable = true;

                for(int _i = 0; _i < CBData.Anexo2.df_nlines; _i++){
                    dados.elementAt(_i)[3] = "";
                    dados.elementAt(_i)[4] = "";
                }
                CBData.Anexo2.handler.j.repaint();

                // This is set after the rebuild, so it only affects the next build of the year
                // columns.
                action = false;
                return;

            }

            variosLocais = testaLocaisAccao(CBData._Anexo2.getByName("nAccao").v);

            // Columns 3 and 4 end up editable on every branch. Only action differs, being true for
            // a single-location action.
            if (variosLocais == false) {
                CBData.Anexo2.cols[3].editable = true;

                if (!CBData.Id.testeVariosAnos() && variosLocais == false)
                    CBData.Anexo2.cols[4].editable = true;
                else
                    CBData.Anexo2.cols[4].editable = true;
            }
            else {
                CBData.Anexo2.cols[3].editable = true;
                CBData.Anexo2.cols[4].editable = true;
            }

            CBData.Anexo2.handler.j.repaint();
            if(variosLocais==false)
                action = true;
            else
                action = false;

            int nAccao= Integer.parseInt(CBData._Anexo2.getByName("nAccao").v);
            // The switch logic runs only when the selected action differs from the one displayed.
            if(CBRegisto_Anexo2.indiceAnterior != nAccao){

                // The previous action's stored rows are emptied so that guardaTabelaActual appends
                // a fresh copy instead of overwriting.
                CBRegisto_Anexo2.tabelas.elementAt(CBRegisto_Anexo2.indiceAnterior).dados = new Vector(dados.size());

                guardaTabelaActual();

                CBData.Anexo2.dados = new Vector();
                updateLineValuesFromTab();

                CBData.Id.enableAno2();

                // indiceAnterior must point at the new action before any later save, so edits are
                // stored under it.
                CBRegisto_Anexo2.indiceAnterior = nAccao;


                if (CBRegisto_Anexo2.tabelas.size() > 0) {
                    if (CBRegisto_Anexo2.tabelas.elementAt(nAccao).dados.size() != 0) {

                        for (int _i = 0; _i < CBData.Anexo2.dados.size(); _i++) {
                            // Only the two year columns are restored; the code and description
                            // cells come from the rebuild.
                            dados.elementAt(_i)[3] = CBRegisto_Anexo2.tabelas.elementAt(nAccao).dados.elementAt(_i)[3];
                            dados.elementAt(_i)[4] = CBRegisto_Anexo2.tabelas.elementAt(nAccao).dados.elementAt(_i)[4];
                        }

                        return;
                    }
                    else {

                        CBRegisto_Anexo2.tabelas.elementAt(nAccao).dados = new Vector(dados.size());
                    }
                }
            }

        }
    }

    /**
     * Writes each displayed row into the stored table of action indiceAnterior. It inserts while
     * that table is shorter than the line count and replaces once it is full. The stored entries
     * are the same String[] objects as the displayed rows.
     */
    void guardaTabelaActual(){

        for(int _i = 0; _i < CBData.Anexo2.dados.size(); _i++) {
            String[] linha= dados.elementAt(_i);
            if(CBRegisto_Anexo2.tabelas.elementAt(CBRegisto_Anexo2.indiceAnterior).dados.size() < df_nlines) {
                {
                    if (CBRegisto_Anexo2.tabelas.size() > 0) {
                        CBRegisto_Anexo2.tabelas.elementAt(CBRegisto_Anexo2.indiceAnterior).dados.add(_i, linha);
                    }
                }}
            else{
                CBRegisto_Anexo2.tabelas.elementAt(CBRegisto_Anexo2.indiceAnterior).dados.set(_i, linha);
            }
        }

    }

    //////////////////////////////////////////////////////////////////////////
    // CBTabela_Anexo2 createtab
    //////////////////////////////////////////////////////////////////////////

    void createTab(int ano){
        // keyCol 0 makes the internal code column the key.
        cols = new CHTabColModel[5];
        keyCol = 0;
        cols[0] = new CHTabColModel("codigo"      , ""           , 3, false, false, null);
        cols[1] = new CHTabColModel("cod"         , ""       , 3, false, true, null);
        cols[2] = new CHTabColModel("designacao"       , "<html><b>ENCARGOS\u00a0-\u00a0VALORES\u00a0EM\u00a0EUROS</html>"    , 0, false, true, null);
        // The editable flag of both year columns comes from the action field at the time of the
        // call.
        cols[3] = new CHTabColModel("ano1"        , _lib.to_string(ano)   , 3, action, true,  CFLib.VLD_VALOR_0);
        cols[4] = new CHTabColModel("ano2"        , _lib.to_string( ano+1 ) , 3, action, true,  CFLib.VLD_VALOR_0);

    }
    //////////////////////////////////////////////////////////////////////////
    // CBTabela_Anexo2 createTabCustos
    //////////////////////////////////////////////////////////////////////////

    void createTabCustos(int ano, int index){
        // Builds the same five columns on stored table index instead of this grid. The keyCol
        // assignment applies to this grid, not to the stored table.
        CBRegisto_Anexo2.tabelas.elementAt(index).cols = new CHTabColModel[5];
        keyCol = 0;
        CBRegisto_Anexo2.tabelas.elementAt(index).cols[0] = new CHTabColModel("codigo"      , ""           , 3, false, false, null);
        CBRegisto_Anexo2.tabelas.elementAt(index).cols[1] = new CHTabColModel("cod"         , ""       , 3, false, true, null);
        CBRegisto_Anexo2.tabelas.elementAt(index).cols[2] = new CHTabColModel("designacao"       , "<html><b>ENCARGOS - VALORES EM EUROS</html>"    , 0, false, true, null);
        CBRegisto_Anexo2.tabelas.elementAt(index).cols[3] = new CHTabColModel("ano1"        , _lib.to_string(ano)   , 3, action, true,  CFLib.VLD_VALOR_0);
        CBRegisto_Anexo2.tabelas.elementAt(index).cols[4] = new CHTabColModel("ano2"        , _lib.to_string( ano+1 ) , 3, action, true,  CFLib.VLD_VALOR_0);

    }

}
