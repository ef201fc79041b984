/*
 * Builds and drives the Anexo1_2 table, where each row ties an action to its module, unit and hour
 * counts. The constructor attaches to the Anexo1_2 page, defines twelve columns under a grouped
 * multi-row header, and configures the cell editors. on_update keeps two derived cells current:
 * duracao is the sum of the CT, PS and PCT hours, and modulo is looked up in the Id table. It also
 * grows the Formadores table. fillAllFormadores and fillFormadores copy the action, module and
 * unit of each row into Formadores, and validar checks every row against a fixed column mask.
 */
package fme;

import java.util.Vector;

// Anexo1_2

class CBTabela_Anexo1_2 extends CBTabela
{
    public String getPagina()
    { return pag; }
    //----------------------------------------------------------
    //----------------------------------------------------------
    Frame_Anexo1_2 PAG = null;
    String pag = null;
    //----------------------------------------------------------
    CBTabela_Anexo1_2()
    {
        // pag is the key for looking up the page; tag is the name this table is known by
        // elsewhere.
        pag = "Anexo1_2";
        tag = "Anexo1_2";
        PAG = (Frame_Anexo1_2)fmeFrame.Paginas.getPage(pag);
        // If the page is not registered, construction stops here and started stays unset, so no
        // columns, rows or handler exist.
        if (PAG == null) return;
        PAG.CBData_Anexo1_2 = this;
        started = true;

        //////////////////////////////////////////////////////
        // Informação para a Tabela Conteudo
        //////////////////////////////////////////////////////
        int idx=0;
        cols = new CHTabColModel[12];
        // ct, ps and pct are declared next to each other because on_update sums the three columns
        // that start at the ct index.
        cols[idx++] = new CHTabColModel("accao"       , "Acção"   , 3, true, true, null     );
        cols[idx++] = new CHTabColModel("modulo"      , "Módulo"  , 3, false, true, null    );
        cols[idx++] = new CHTabColModel("unid"        , "Unidade" , 3, true, true, null     );
        cols[idx++] = new CHTabColModel("ct"          , "CT"      , 3, true, true, CFLib.VLD_NUM_0);
        cols[idx++] = new CHTabColModel("ps"          , "PS"      , 3, true, true, CFLib.VLD_NUM_0);
        cols[idx++] = new CHTabColModel("pct"         , "PCT"     , 3, true, true, CFLib.VLD_NUM_0);
        cols[idx++] = new CHTabColModel("tic"         , "TIC"     , 3, true, true, CFLib.VLD_NUM_0);
        cols[idx++] = new CHTabColModel("formAmb", "Form. Amb.", 3, true, true, CFLib.VLD_NUM_0);
        cols[idx++] = new CHTabColModel("estagio", "Estágio", 3, true, true, CFLib.VLD_NUM_0);
        cols[idx++] = new CHTabColModel("estrangeiro", "No estrangeiro", 3, true, true, CFLib.VLD_NUM_0);
        cols[idx++] = new CHTabColModel("cap_emp", "CAP EMP", 3, true, true, CFLib.VLD_NUM_0);
        // modulo and duracao receive their values from on_update rather than from typed input.
        cols[idx  ] = new CHTabColModel("duracao"     , ""        , 3, false, true, null     );

        ui = new GroupableTableHeaderUI();
        ui.setH(6, PAG.getjTable_Conteudo());
        // The arguments fit column, row, column span and row span over the six header rows set
        // above. For example, "Cargas Horárias" covers columns 3–5 in rows 0–1, "Formação em sala"
        // covers columns 3–4 in rows 2–3, and CT and PS sit beneath it in rows 4–5.
        ui.add_col(0,0, 1,6, "Acção"          ) ;
        ui.add_col(1,0, 1,6, "Módulos"        ) ;
        ui.add_col(2,0, 1, 6, "Unidades"       ) ;
        ui.add_col(3,0, 3,2, "Cargas Horárias");
        ui.add_col(3,2, 2,2, "Formação em sala");
        ui.add_col(3,4, 1,2, "CT"              ) ;
        ui.add_col(4,4, 1,2, "PS"              ) ;
        ui.add_col(5,2, 1,4, "PCT"             ) ;
        ui.add_col(6, 0, 5, 2, "Formação Específica") ;
        ui.add_col(6, 2, 1, 4, "TIC");
        ui.add_col(7, 2, 1, 4, "Form.<br>Amb.");
        ui.add_col(8, 2, 1, 4, "Estágio");
        ui.add_col(9, 2, 1, 4, "No<br>Estrangeiro");
        ui.add_col(10, 2, 1, 4, "CAP<br>EMP");
        ui.add_col(11, 0, 1, 6, "Duração Total<br> da Unidade");

        // The grouped header takes effect only once it is installed as the table header's UI.
        PAG.getjTable_Conteudo().getTableHeader().setUI(ui);

        init_dados(10);

        init_handler(PAG.getjTable_Conteudo());
        // The back-reference and key listener let the table component call back into this model.
        PAG.getjTable_Conteudo().tab = this;
        PAG.getjTable_Conteudo().setName("Anexo1_2_Tabela");
        PAG.getjTable_Conteudo().addKeyListener(new TableKeyListener(this));

        handler.width = PAG.getjScrollPane_Conteudo().getWidth();
        // Column 0 is a combo box backed by CTabelas.Accao; every other column is centred text.
        handler.set_col_comboF(0, 0.08, "C", CTabelas.Accao, 0, 60);
        handler.set_col_text(1, 0.20, "C");
        handler.set_col_text(2, 0.20, "C");
        handler.set_col_text(3, 0.08, "C");
        handler.set_col_text(4, 0.08, "C");
        handler.set_col_text(5, 0.08, "C");
        handler.set_col_text(6, 0.08, "C");
        handler.set_col_text(7, 0.08, "C");
        handler.set_col_text(8, 0.08, "C");
        handler.set_col_text(9, 0.10, "C");
        handler.set_col_text(10, 0.08, "C");
        handler.set_col_text(11, 0.15, "C");

    }

    //----------------------------------------------------------
    // Actualiza valores
    //----------------------------------------------------------
    void on_update(String colname, int nRow, String v, String x)
    {
        // Any change to CT, PS or PCT recomputes duracao for that row. For example, 10, 5 and 2
        // give 17.
        if (colname.equalsIgnoreCase("ct") || colname.equalsIgnoreCase("ps") || colname.equalsIgnoreCase("pct")) {
            double duracao = 0;
            for (int i = getColIndex("ct"); i < getColIndex("ct") + 3; i++) {
                duracao = duracao + _lib.to_double(dados.elementAt(nRow)[i]);
            }
            setColValue("duracao", nRow, _lib.to_string(duracao));
        }
        if (colname.equals("accao")) {
            String modulo = "";
            if (!v.equals("")) {
                // Action numbers are 1-based, while Id rows are 0-based. An action "2" reads
                // cod_accao_d from Id row 1.
                modulo = CBData.Id.getColValue("cod_accao_d", (int)_lib.to_double(v)-1);
                setColValue("modulo", nRow, modulo);
                // This adds at most one Formadores row per call, and only when this row lies
                // beyond the current end of Formadores.
                if(!dados.elementAt(nRow)[0].equals("")&&nRow>=CBData.Formadores.dados.size())
                    CBData.Formadores.add_row();
            }
        }
        if (colname.equals("unid")) {
            String _accao = getColValue("accao", nRow);
        }
    }

    /**
     * Makes Formadores mirror this table row for row, then fills each row that has an action, and
     * finally drops every Formadores row whose action is empty.
     */
    void fillAllFormadores(){

        // First the Formadores row count is trimmed or padded to equal this table's row count, so
        // fillFormadores can write at matching indexes.
        while(CBData.Formadores.dados.size()>dados.size())
            CBData.Formadores.dados.remove(CBData.Formadores.dados.size()-1);

        while(CBData.Formadores.dados.size()<dados.size())
            CBData.Formadores.add_row();


        String accao=null;
        for(int i=0; i!=dados.size();i++){
            accao=getColValue("accao",i);
            if(accao.length()>0){

               fillFormadores(i,accao);
            }
        }
    // Deleting shifts the later rows up, so i is decremented to re-check the same index. After
    // this pass, Formadores indexes no longer match this table's rows.
    for(int i=0; i!=CBData.Formadores.dados.size();i++){
        if(CBData.Formadores.getColValue("accao",i).length()==0) {
            CBData.Formadores.del_row_at(i);
            i--;
        }
    }

    }

    /**
     * v is the action number used to look up the module. Formadores is padded until index nRow
     * exists, and the unid cell is copied into Formadores' unidade column.
     */
    void fillFormadores(int nRow, String v) {
        String modulo= CBData.Id.getColValue("cod_accao_d", (int)_lib.to_double(v)-1);
        String accao=getColValue("accao", nRow);
        String unidade = getColValue("unid", nRow);

        while(CBData.Formadores.dados.size()<=nRow)
            CBData.Formadores.add_row();

        CBData.Formadores.setColValue("accao", nRow, accao);
        CBData.Formadores.setColValue("modulo", nRow, modulo);
        CBData.Formadores.setColValue("unidade", nRow, unidade);

    }

    /**
     * Fills the action combo for a row. Only Id rows with an nAccao of one or two characters are
     * offered, and the row's current action is passed as the selected value. The temporary table
     * holds the Id row arrays themselves.
     */
    void _populate_Accao(SteppedComboBox cboFiltered, int row)
    {
        String local = getColValue("accao", row);
        CTabela _Accao = new CTabela();
        if(!CBData.Id.dados.isEmpty()) {

            for (int i = 0; i < CBData.Id.dados.size(); i++) {

                if (!CBData.Id.getColValue("nAccao", i).equalsIgnoreCase("") && CBData.Id.getColValue("nAccao", i).length() > 0) {
                    if (CBData.Id.getColValue("nAccao", i).length() < 3) {
                        _Accao.data_table.add(CBData.Id.dados.elementAt(i));
                    }
                }
            }
        }
        else
            _Accao.data_table=new Vector<>();
        _Accao._populateComboBox(cboFiltered, local);
    }

    //----------------------------------------------------------
    // valida tabela
    //----------------------------------------------------------
    CHValid_Grp validar(CHValid_Grp err_list, String err_text)
    {
        // A fresh error group is created when the caller passes none.
        if(err_list==null) err_list= new CHValid_Grp(this, err_text);
        if(!this.isEmpty())
        {
            for(int i=0;i<dados.size();i++)
        	{
                // Each row is checked against the mask, and every error found is added to the
                // group.
                String mask = this.getMask(i);
                    TabError[] e = this.isIncompletAll(i, mask);
                    int aux = 0;
                    for (int _i = this.getColIndex("tic"); _i < this.getColIndex("duracao"); _i++) {
                        aux = (int) (aux + _lib.to_double( dados.elementAt(i)[_i] ));
                    }


                    for(int ii=0;e!=null && ii<e.length;ii++)
                        err_list.add_msg(new CHValid_Msg(e[ii]));

        	}
            return err_list;
        }
        // An empty table yields a single "Lista vazia" message.
        err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));
        return err_list;
    }
    //-----------------------------------------------
    private String getMask(int nRow)
    {
        // The mask has one character per column, 12 in all, with a different character in the
        // final duracao position.
        return "RRRRRRRRRRR-";
    }
}
