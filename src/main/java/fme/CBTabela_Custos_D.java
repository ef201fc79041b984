/*
 * Keeps one cost row per action, with four cost categories for each of two years, and pushes the
 * column totals into another table. The constructor binds to the "Custos_2" page, defines
 * seventeen columns and a two-level header, and wires the page's JTable to this object. on_update
 * recomputes all eight totals after every edit and writes them into rows 20–23 of CBData.Anexo2,
 * then refreshes Anexo2 and CustosHora. _populate_Accao and validar both read action numbers and
 * dates from CBData.Id. validar also checks rows for completeness, consistency with those dates
 * and repeated actions.
 */
package fme;

import java.util.Vector;

class CBTabela_Custos_D extends CBTabela
{
    @Override
    public String getPagina(){return pag;}

    Frame_Custos_2 PAG        = null;
    String pag                = null;

    CBTabela_Custos_D()
    {
        super();

        // campos da tabela
        pag                   = "Custos_2";
        tag                   = "Custos_D";

        // If the page is not registered, the constructor stops here, so started stays unset and no
        // columns, header or handler are built.
        PAG                   = (Frame_Custos_2) fmeFrame.Paginas.getPage(pag);
        if( PAG==null ) return;
        PAG.CBData_Custos_D   =  this;
        started               = true;

        int idx = 0;
          // Column 0 is the action, and each of the eight values is preceded by a code column.
          // Code columns have an empty title and both boolean flags false, while value columns
          // have both flags true.
          cols                = new CHTabColModel[17];
          cols[ idx++ ]       = new CHTabColModel( "accao",      "Acção",                    3,    false, true,  null          );
          cols[ idx++ ]       = new CHTabColModel( "d41_ano1_cod", "",                          3,    false, false, CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d41_ano1",   "Rendas",                   3,    true,  true,  CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d42_ano1_cod", "",                          3,    false, false, CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d42_ano1",   "Aluguer Equipamentos",     3,    true,  true,  CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d43_ano1_cod", "",                          3,    false, false, CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d43_ano1",   "Aluguer Viaturas",         3,    true,  true,  CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d44_ano1_cod", "",                          3,    false, false, CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d44_ano1",   "Outros Encargos",          3,    true,  true,  CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d41_ano2_cod", "",                          3,    false, false, CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d41_ano2",   "Rendas",                   3,    true,  true,  CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d42_ano2_cod", "",                          3,    false, false, CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d42_ano2",   "Aluguer Equipamentos",     3,    true,  true,  CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d43_ano2_cod", "",                          3,    false, false, CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d43_ano2",   "Aluguer Viaturas",         3,    true,  true,  CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d44_ano2_cod", "",                          3,    false, false, CFLib.VLD_VALOR_S0    );
          cols[ idx++ ]       = new CHTabColModel( "d44_ano2",   "Outros Encargos",          3,    true,  true,  CFLib.VLD_VALOR_S0    );

          ui                  = new GroupableTableHeaderUI();
        // The header has nine labelled entries: the action, then two year groups of four
        // categories each. The code columns in cols get no entry here.
        ui.setH( 10, PAG.getJTable_Custos_D() );
        ui.add_col( 0,  0, 1, 10, "Ação"                      );
        ui.add_col( 1,  0, 4,  2, "<html><b>2013</html>"      );
        ui.add_col( 1,  2, 1,  8, "Rendas"                 );
        ui.add_col( 2,  2, 1,  8, "Aluguer Equipamentos"      );
        ui.add_col( 3,  2, 1,  8, "Aluguer Viaturas"       );
        ui.add_col( 4,  2, 1,  8, "Outros Encargos" );
        ui.add_col( 5,  0, 4,  2, "<html><b>2014</html>"      );
        ui.add_col( 5,  2, 1,  8, "Rendas"                 );
        ui.add_col( 6,  2, 1,  8, "Aluguer Equipamentos"      );
        ui.add_col( 7,  2, 1,  8, "Aluguer Viaturas"       );
        ui.add_col( 8,  2, 1,  8, "Outros Encargos" );


        PAG.getJTable_Custos_D().getTableHeader().setUI( ui );

        init_dados( 0 );

        init_handler( PAG.getJTable_Custos_D() );

        PAG.getJTable_Custos_D().tab = this;
        PAG.getJTable_Custos_D().setName( "Custos_D_Tabela" );

        PAG.getjScrollPane_Custos_D().setName( "Custos_D_ScrollPane" );
        PAG.getJTable_Custos_D().addKeyListener(new TableKeyListener(this));

        // The widths are fractions of the scroll pane width. Only column 0 and the even model
        // indexes 2 to 16 get a setting, and those even indexes are exactly the eight value
        // columns in cols.
        handler.width = PAG.getjScrollPane_Custos_D().getWidth();
        handler.set_col_text(  0, 0.08,  "C"  );
        handler.set_col_text(  2, 0.15,   "R" );
        handler.set_col_text(  4, 0.15,   "R" );
        handler.set_col_text(  6, 0.15,   "R" );
        handler.set_col_text(  8, 0.15,   "R" );
        handler.set_col_text( 10, 0.15,   "R" );
        handler.set_col_text( 12, 0.15,   "R" );
        handler.set_col_text( 14, 0.15,   "R" );
        handler.set_col_text( 16, 0.15,   "R" );


    }

    /**
     * colname, v and x are not read, so every edit re-stamps the codes on the edited row and
     * re-sums every value column over all rows. For example, first-year Rendas cells of 100 and
     * 50.5 write to_string(150.5) into Anexo2 "ano1" row 20.
     */
    @Override
    void on_update( String colname, int nRow, String v, String x )
    {
        // The codes are written on each update, so the edited row always carries its D4.x codes
        // whatever the user typed in those cells.
        setColValue("d41_ano1_cod" , nRow, "D4.1");
        setColValue("d42_ano1_cod" , nRow, "D4.2");
        setColValue("d43_ano1_cod" , nRow, "D4.3");
        setColValue("d44_ano1_cod" , nRow, "D4.4");
        setColValue("d41_ano2_cod" , nRow, "D4.1");
        setColValue("d42_ano2_cod" , nRow, "D4.2");
        setColValue("d43_ano2_cod" , nRow, "D4.3");
        setColValue("d44_ano2_cod" , nRow, "D4.4");
        double total_d41_ano1 = 0;
        double total_d42_ano1 = 0;
        double total_d43_ano1 = 0;
        double total_d44_ano1 = 0;

        double total_d41_ano2 = 0;
        double total_d42_ano2 = 0;
        double total_d43_ano2 = 0;
        double total_d44_ano2 = 0;

        for(int i = 0; i != dados.size();i++)
        {
            // Each cell is rounded to cents before it is added, so the total is the sum of rounded
            // values. For example, 1.004 + 1.004 gives 2.00, not 2.01.
            total_d41_ano1 = total_d41_ano1 +  _lib.round(_lib.to_double(getColValue("d41_ano1",i)));
            total_d42_ano1 = total_d42_ano1 +  _lib.round(_lib.to_double(getColValue("d42_ano1",i)));
            total_d43_ano1 = total_d43_ano1 +  _lib.round(_lib.to_double(getColValue("d43_ano1",i)));
            total_d44_ano1 = total_d44_ano1 +  _lib.round(_lib.to_double(getColValue("d44_ano1",i)));

            total_d41_ano2 = total_d41_ano2 +  _lib.round(_lib.to_double(getColValue("d41_ano2",i)));
            total_d42_ano2 = total_d42_ano2 +  _lib.round(_lib.to_double(getColValue("d42_ano2",i)));
            total_d43_ano2 = total_d43_ano2 +  _lib.round(_lib.to_double(getColValue("d43_ano2",i)));
            total_d44_ano2 = total_d44_ano2 +  _lib.round(_lib.to_double(getColValue("d44_ano2",i)));

        }

        // Anexo2 rows 20, 21, 22 and 23 take Rendas, Aluguer Equipamentos, Aluguer Viaturas and
        // Outros Encargos in that order. First-year totals go to "ano1" and second-year totals go
        // to "ano2".
        CBData.Anexo2.setColValue("ano1",   20,  _lib.to_string(total_d41_ano1));
        CBData.Anexo2.setColValue("ano1",   21,  _lib.to_string(total_d42_ano1));
        CBData.Anexo2.setColValue("ano1",   22,  _lib.to_string(total_d43_ano1));
        CBData.Anexo2.setColValue("ano1",   23,  _lib.to_string(total_d44_ano1));

        CBData.Anexo2.setColValue("ano2",    20,  _lib.to_string(total_d41_ano2));
        CBData.Anexo2.setColValue("ano2",    21,  _lib.to_string(total_d42_ano2));
        CBData.Anexo2.setColValue("ano2",    22,  _lib.to_string(total_d43_ano2));
        CBData.Anexo2.setColValue("ano2",    23,  _lib.to_string(total_d44_ano2));
        // autocalc runs only after all eight totals are written, so it sees a consistent set.
        CBData.Anexo2.autocalc();


        // The hourly cost is recalculated first, so the table refresh on the next line shows the
        // new values.
        CBData.CustosHora.updateCustoHora();

        CBData.CustosHora.handler.fireTableDataChanged();

    }

    /**
     * This only drops the row from dados. The Anexo2 totals are recomputed only when on_update
     * runs.
     */
    void removeRow( int i )
    {
        // remove das estruturas de dados
        dados.remove( i );

    }

    /**
     * The row's current action is passed as the preselected value. Candidates come from CBData.Id
     * rows whose nAccao is one or two characters long. For example, "7" and "12" are offered,
     * while "123" and "" are not.
     */
    void _populate_Accao( SteppedComboBox cboFiltered, int row )
    {

        String local = getColValue("accao", row);

        CTabela _Accao = new CTabela();

        if( ! CBData.Id.dados.isEmpty() )
        {

            for( int i = 0 ; i < CBData.Id.dados.size(); i++ )
            {
                if (!CBData.Id.getColValue("nAccao",i).equalsIgnoreCase(""))
                {
                    if((CBData.Id.getColValue("nAccao",i).length() > 0) && (CBData.Id.getColValue("nAccao",i).length()<3))
                    _Accao .data_table.add(CBData.Id.dados.elementAt(i));
                }
            }
        }else
        {
            // With no Id rows, the candidate list is replaced by an empty Vector, so the combo is
            // filled with nothing.
            _Accao.data_table = new Vector<>();
        }

        _Accao._populateComboBox( cboFiltered, local);

    }

    CHValid_Grp validar( CHValid_Grp err_list, String err_text )
    {
        TabError e[];

        // A caller may pass null to start a fresh group, or pass an existing group to append to
        // it.
        if( err_list==null ) err_list = new CHValid_Grp(this, err_text);

        if(isEmpty()) return err_list;

        for(int i = 0; i < dados.size();i++)
        {
            String mask = getMask( i );
            // The completeness check uses the fixed mask from getMask, and it runs for every row
            // before the action-specific checks.
            e = isIncompletAll( i, mask );
            for(int ii = 0; e!=null && ii < e.length; ii++)
                err_list.add_msg(new CHValid_Msg(e[ii]));

            if(!getColValue("accao", i).isEmpty())
            {
                String nacc = getColValue("accao", i);
                if(!nacc.equals(""))
                {
                    // The action number is used as a one-based index into CBData.Id rows, so
                    // action 3 reads Id row 2. Integer.valueOf throws NumberFormatException if
                    // accao is not a whole number.
                    int numacc =  Integer.valueOf(nacc);

                    String datai  = CBData.Id.getColValue("dataI", numacc-1);
                    String dataf  = CBData.Id.getColValue("dataF", numacc-1);

                    // The text before the first '-' of each date is taken as the year.
                    String[] si = datai.split("-");
                    String[] sf = dataf.split("-");

                    int anoI = (int)_lib.to_double(si[0]);
                    int anoF = (int)_lib.to_double(sf[0]);

                    // This warns when all four first-year cells are empty although the action
                    // starts or ends in the first table year. The next check does the same for the
                    // second year.
                    if(getColValue("d41_ano1", i ).isEmpty() &&  getColValue("d42_ano1", i ).isEmpty() && getColValue("d43_ano1", i ).isEmpty() && getColValue("d44_ano1", i ).isEmpty() && (anoI == 2013 || anoF == 2013))
                        err_list.add_msg(new CHValid_Msg("accao", 'W', "Linha " + (i + 1) + ": Não existem campos preenchidos para o ano 2013, mas este ano está definido nas datas inseridas para esta ação na página 8" ) );
                    if(getColValue("d41_ano2", i ).isEmpty() &&  getColValue("d42_ano2", i ).isEmpty() && getColValue("d43_ano2", i ).isEmpty() && getColValue("d44_ano2", i ).isEmpty() && (anoI == 2014 || anoF == 2014))
                        err_list.add_msg(new CHValid_Msg("accao", 'W', "Linha " + (i + 1) + ": Não existem campos preenchidos para o ano 2014, mas este ano está definido nas datas inseridas para esta ação na página 8" ) );
                    // This warns when an action both starts and ends in the second year but has
                    // first-year cells filled. The next check is the mirror case for an action
                    // confined to the first year.
                    if(anoI == 2014 && anoF == 2014 && (!getColValue("d41_ano1", i ).isEmpty() ||  !getColValue("d42_ano1", i ).isEmpty() || !getColValue("d43_ano1", i ).isEmpty() || !getColValue("d44_ano1", i ).isEmpty()))
                        err_list.add_msg(new CHValid_Msg("accao", 'W', "Linha " + (i + 1) + ": Existem campos preenchidos para o ano 2013, mas este ano não está definido nas datas inseridas para esta ação na página 8" ) );
                    if(anoI == 2013 && anoF == 2013 && (!getColValue("d41_ano2", i ).isEmpty() ||  !getColValue("d42_ano2", i ).isEmpty() || !getColValue("d43_ano2", i ).isEmpty() || !getColValue("d44_ano2", i ).isEmpty()))
                        err_list.add_msg(new CHValid_Msg("accao", 'W', "Linha " + (i + 1) + ": Existem campos preenchidos para o ano 2014, mas este ano não está definido nas datas inseridas para esta ação na página 8" ) );
                }

                // Each row that shares its action with another row gets its own error. Two rows
                // with action 3 therefore produce two messages, both with severity 'E', unlike the
                // 'W' warnings above.
                if(countAccao(getColValue("accao", i)) > 1)
                {
                    err_list.add_msg(new CHValid_Msg("accao", 'E', "Linha " + (i + 1) + ": O Nº de Ação repetido" ) );
                }
            }
        }
        return err_list;
    }

    /**
     * The mask is the same eleven dashes for every row, and nRow is not read.
     */
    private String getMask( int nRow )
    {
        StringBuffer mask = new StringBuffer( "-----------" );

        return mask.toString();
    }
    /**
     * The comparison is exact and case-sensitive, and rows with an empty action are never counted.
     * An empty pol therefore always yields 0.
     */
    public int countAccao(String pol)
    {
        int count = 0;
        for(int i = 0; i != dados.size(); i++)
        {
            if(!getColValue("accao",i).isEmpty() && (pol.equals(getColValue("accao", i))))
                count++;
        }
        return count;
    }
}
