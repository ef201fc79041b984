/*
 * Defines the cost table for the Custos_2 page, with one row per action and four cost categories
 * (E5.1 to E5.4) for each of two years, shown in the header as 2013 and 2014. The constructor
 * finds the page, registers this table on it, and builds the columns, the grouped header and the
 * table handler. Any edit goes through on_update, which writes the category codes on the edited
 * row, totals every row and pushes those totals into Anexo2 before recalculating it and the hourly
 * costs. validar checks each row's years against the action dates held in CBData.Id and flags
 * repeated action numbers, with countAccao doing the counting.
 */
package fme;

import java.util.Vector;

class CBTabela_Custos_E extends CBTabela {

    @Override
    public String getPagina() {
        return pag;
    }
    /**
     * The page that owns the JTable and scroll pane; it stays null if the page lookup fails.
     */
    Frame_Custos_2 PAG = null;
    String pag = null;

    CBTabela_Custos_E() {
        pag = "Custos_2";
        tag = "Custos_E";

        PAG = (Frame_Custos_2) fmeFrame.Paginas.getPage(pag);
        // Without the page there is nothing to attach to, so the constructor returns before
        // started is set and before any column exists.
        if (PAG == null) {
            return;
        }

        // Lets the page reach this table object.
        PAG.CBData_Custos_E = this;

        started = true;
        int idx = 0;
        // Seventeen columns: the action number, then a hidden code column and a value column for
        // each of the eight year and category pairs.
        cols = new CHTabColModel[17];


        cols[idx++] = new CHTabColModel("accao", "Acção", 3, false, true, null);
        cols[idx++] = new CHTabColModel("e51_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e51_ano1", "Divulgação", 3, true, true, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e52_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e52_ano1", "Material Didático", 3, true, true, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e53_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e53_ano1", "Matérias Primas e Subsidiárias", 3, true, true, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e54_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e54_ano1", "Outros Encargos", 3, true, true, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e51_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e51_ano2", "Divulgação", 3, true, true, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e52_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e52_ano2", "Material Didático", 3, true, true, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e53_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e53_ano2", "Matérias Primas e Subsidiárias", 3, true, true, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e54_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("e54_ano2", "Outros Encargos", 3, true, true, CFLib.VLD_VALOR_S0);


        /* Inicializar ui do header da tabela */


        ui = new GroupableTableHeaderUI();
        // The header addresses nine positions, 0 to 8, which matches the nine columns whose fifth
        // constructor argument is true; the code columns have it false.
        ui.setH(10, PAG.getJTable_Custos_E());

        ui.add_col(0, 0, 1, 10, "Ação");


        ui.add_col(1, 0, 4, 2, "<html><b>2013</html>");
        ui.add_col(1, 2, 1, 8, "Divulgação");
        ui.add_col(2, 2, 1, 8, "Material Didático");
        ui.add_col(3, 2, 1, 8, "Matérias Primas e Subsidiárias");
        ui.add_col(4, 2, 1, 8, "Outros Encargos");

        ui.add_col(5, 0, 4, 2, "<html><b>2014</html>");
        ui.add_col(5, 2, 1, 8, "Divulgação");
        ui.add_col(6, 2, 1, 8, "Material Didático");
        ui.add_col(7, 2, 1, 8, "Matérias Primas e Subsidiárias");
        ui.add_col(8, 2, 1, 8, "Outros Encargos");

        // The grouped header UI replaces the default one only after all of its labels have been
        // added.
        PAG.getJTable_Custos_E().getTableHeader().setUI(ui);

        // -----------------------------------
        // INICIALIZAR A PÁGINA
        init_dados(0);
        init_handler(PAG.getJTable_Custos_E());

        // -----------------------------------
        // INICIALIZAR A TABELA
        PAG.getJTable_Custos_E().tab = this;
        PAG.getJTable_Custos_E().setName("Custos_E_Tabela");
        PAG.getJScrollPane_Custos_E().setName("Custos_E_ScrollPane");
        PAG.getJTable_Custos_E().addKeyListener(new TableKeyListener(this));
        // The width is read from the scroll pane once, at construction time.
        handler.width = PAG.getJScrollPane_Custos_E().getWidth();

        // These indexes count model columns, so they skip the odd-numbered hidden code columns and
        // set only the action column and the eight value columns.
        handler.set_col_text(0, 0.08, "C");
        handler.set_col_text(2, 0.15, "R");
        handler.set_col_text(4, 0.15, "R");
        handler.set_col_text(6, 0.15, "R");
        handler.set_col_text(8, 0.15, "R");
        handler.set_col_text(10, 0.15, "R");
        handler.set_col_text(12, 0.15, "R");
        handler.set_col_text(14, 0.15, "R");
        handler.set_col_text(16, 0.15, "R");


    }

    @Override
    void on_update(String colname, int nRow, String v, String x) {

        // CÓDIGOS AUTOMÁTICOS
        setColValue("e51_ano1_cod", nRow, "E5.1");
        setColValue("e52_ano1_cod", nRow, "E5.2");
        setColValue("e53_ano1_cod", nRow, "E5.3");
        setColValue("e54_ano1_cod", nRow, "E5.4");
        setColValue("e51_ano2_cod", nRow, "E5.1");
        setColValue("e52_ano2_cod", nRow, "E5.2");
        setColValue("e53_ano2_cod", nRow, "E5.3");
        setColValue("e54_ano2_cod", nRow, "E5.4");

        double total_e51_ano1 = 0, total_e52_ano1 = 0, total_e53_ano1 = 0, total_e54_ano1 = 0;//2013
        double total_e51_ano2 = 0, total_e52_ano2 = 0, total_e53_ano2 = 0, total_e54_ano2 = 0;//2014

        // Each row's value is rounded before it is added, so the totals are sums of rounded
        // amounts, not a rounded sum. For example, 1.004 + 1.004 gives 2.00 here, not 2.01.
        for (int i = 0; i != dados.size(); i++) {
            total_e51_ano1 = total_e51_ano1 + _lib.round(_lib.to_double(getColValue("e51_ano1", i)));
            total_e52_ano1 = total_e52_ano1 + _lib.round(_lib.to_double(getColValue("e52_ano1", i)));
            total_e53_ano1 = total_e53_ano1 + _lib.round(_lib.to_double(getColValue("e53_ano1", i)));
            total_e54_ano1 = total_e54_ano1 + _lib.round(_lib.to_double(getColValue("e54_ano1", i)));
            total_e51_ano2 = total_e51_ano2 + _lib.round(_lib.to_double(getColValue("e51_ano2", i)));
            total_e52_ano2 = total_e52_ano2 + _lib.round(_lib.to_double(getColValue("e52_ano2", i)));
            total_e53_ano2 = total_e53_ano2 + _lib.round(_lib.to_double(getColValue("e53_ano2", i)));
            total_e54_ano2 = total_e54_ano2 + _lib.round(_lib.to_double(getColValue("e54_ano2", i)));
        }



        // Totals for the four categories go to Anexo2 rows 26 to 29 in E5.1 to E5.4 order: column
        // ano1 for the first year and column ano2 for the second.
        CBData.Anexo2.setColValue("ano1", 26, _lib.to_string(total_e51_ano1));
        CBData.Anexo2.setColValue("ano1", 27, _lib.to_string(total_e52_ano1));
        CBData.Anexo2.setColValue("ano1", 28, _lib.to_string(total_e53_ano1));
        CBData.Anexo2.setColValue("ano1", 29, _lib.to_string(total_e54_ano1));
        CBData.Anexo2.setColValue("ano2", 26, _lib.to_string(total_e51_ano2));
        CBData.Anexo2.setColValue("ano2", 27, _lib.to_string(total_e52_ano2));
        CBData.Anexo2.setColValue("ano2", 28, _lib.to_string(total_e53_ano2));
        CBData.Anexo2.setColValue("ano2", 29, _lib.to_string(total_e54_ano2));
        // autocalc runs only after all eight cells are written, so it works from a complete set of
        // totals; the hourly cost table is then updated and redrawn.
        CBData.Anexo2.autocalc();
        CBData.CustosHora.updateCustoHora();
        CBData.CustosHora.handler.fireTableDataChanged();




    }

    // Método para eliminar uma linha da tabela
    void removeRow(int i) {
        // Only the backing vector changes here; this method recalculates no totals.
        dados.remove(i);

    }

    // POPULAR O Nº DA ACÇÃO

    void _populate_Accao(SteppedComboBox cboFiltered, int row) {

        // The row's current action number is passed on so that the combo box can select it.
        String local = getColValue("accao", row);
        CTabela _Accao = new CTabela();

        if (!CBData.Id.dados.isEmpty()) {
            for (int i = 0; i < CBData.Id.dados.size(); i++) {

                // Keeps only Id rows whose action number is one or two characters long. For
                // example, "7" and "12" are listed and "123" is skipped.
                if (!CBData.Id.getColValue("nAccao", i).equalsIgnoreCase("") && CBData.Id.getColValue("nAccao", i).length() > 0 && CBData.Id.getColValue("nAccao", i).length() < 3) {
                    // Adds the Id row itself to the combo's data, not a copy of it.
                    _Accao.data_table.add(CBData.Id.dados.elementAt(i));
                }
            }
        } else {
            // With no Id rows, the combo gets an empty list.
            _Accao.data_table = new Vector();
        }

        _Accao._populateComboBox(cboFiltered, local);
    }

    CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
        /* Cria lista se estiver a NULL */
        if (null == err_list) {
            // Callers may pass null to start a new group, or an existing group to add to it.
            err_list = new CHValid_Grp(this, err_text);
        }

        if (!isEmpty()) {
            for (int i = 0; i < dados.size(); i++) {
                // Verifica campos incompletos
                TabError[] e;
                String mask = getMask(i);
                // Each row is checked against the same mask of dashes that getMask returns.
                e = isIncompletAll(i, mask);
                for (int ii = 0; e != null && ii < e.length; ii++) {
                    err_list.add_msg(new CHValid_Msg(e[ii]));
                }

                if (!getColValue("accao", i).isEmpty()) {
                    String nacc = getColValue("accao", i);
                    if (!nacc.equals("")) {
                        // Action number n is looked up in row n-1 of CBData.Id. For example,
                        // action 3 reads dates from index 2.
                        int numacc = Integer.valueOf(nacc);
                        String datai = CBData.Id.getColValue("dataI", numacc - 1);
                        String dataf = CBData.Id.getColValue("dataF", numacc - 1);

                        // Only the part before the first dash is used, as the year. For example,
                        // "2013-05-01" gives 2013.
                        String si[] = datai.split("-");
                        String sf[] = dataf.split("-");

                        int anoI = (int) _lib.to_double(si[0]);
                        int anoF = (int) _lib.to_double(sf[0]);

                        // Warns when all four first-year values are empty but the action starts or
                        // ends in 2013.
                        if (getColValue("e51_ano1", i).isEmpty() && getColValue("e52_ano1", i).isEmpty() && getColValue("e53_ano1", i).isEmpty() && getColValue("e54_ano1", i).isEmpty()) {
                            if (anoI == 2013 || anoF == 2013) {
                                err_list.add_msg(new CHValid_Msg("accao", 'W', "Linha " + (i + 1) + ": Não existem campos preenchidos para o ano 2013, mas este ano está definido nas datas inseridas para esta ação na página 8"));
                            }
                        }
                        if (getColValue("e51_ano2", i).isEmpty() && getColValue("e52_ano2", i).isEmpty() && getColValue("e53_ano2", i).isEmpty() && getColValue("e54_ano2", i).isEmpty()) {
                            if (anoI == 2014 || anoF == 2014) {
                                err_list.add_msg(new CHValid_Msg("accao", 'W', "Linha " + (i + 1) + ": Não existem campos preenchidos para o ano 2014, mas este ano está definido nas datas inseridas para esta ação na página 8"));
                            }
                        }

// se só data no ano 2
                        if (anoI == 2014 && anoF == 2014 && (!getColValue("e51_ano1", i).isEmpty() || !getColValue("e52_ano1", i).isEmpty() || !getColValue("e53_ano1", i).isEmpty() || !getColValue("e54_ano1", i).isEmpty())) {
                            err_list.add_msg(new CHValid_Msg("accao", 'W', "Linha " + (i + 1) + ": Existem campos preenchidos para o ano 2013, mas este ano não está definido nas datas inseridas para esta ação na página 8"));
                        }

                        // se só data no ano 1
                        if (anoI == 2013 && anoF == 2013 && (!getColValue("e51_ano2", i).isEmpty() || !getColValue("e52_ano2", i).isEmpty() || !getColValue("e53_ano2", i).isEmpty() || !getColValue("e54_ano2", i).isEmpty())) {
                            err_list.add_msg(new CHValid_Msg("accao", 'W', "Linha " + (i + 1) + ": Existem campos preenchidos para o ano 2014, mas este ano não está definido nas datas inseridas para esta ação na página 8"));
                        }
                    }

                    // Every row that shares a repeated number gets its own error, so two rows
                    // holding "3" produce two messages, and these are errors ('E') where the date
                    // checks give warnings ('W').
                    if (countAccao(getColValue("accao", i)) > 1) {
                        err_list.add_msg(new CHValid_Msg("accao", 'E', "Linha " + (i + 1) + ": O Nº de Ação repetido"));
                    }

                }
            }
        }
        return err_list;
    }

    private String getMask(int nRow) {
        // Returns the same string of dashes for every row.
        StringBuffer mask = new StringBuffer("-----------");
        return mask.toString();
    }

    /**
     * Counts rows whose action equals pol exactly as strings, so "01" and "1" count as different,
     * and rows with an empty action are never counted.
     */
    public int countAccao(String pol) {
        int count = 0;
        for (int i = 0; i != this.dados.size(); i++) {
            if (!getColValue("accao", i).isEmpty()) {
                if (pol.equals(getColValue("accao", i))) {
                    count++;
                }
            }
        }
        return count;
    }
}
