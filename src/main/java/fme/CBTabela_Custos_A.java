/*
 * Keeps a per-action cost table with amounts for three cost categories over two years, shown on
 * the Custos_1 page. The constructor links this table and the page's JTable to each other and sets
 * up the 29 columns, a two-level grouped header and column widths. When on_update runs, it fills
 * the code cells of the edited row, totals each category per year over all rows, writes those
 * totals into rows 1 to 3 of CBData.Anexo2 and refreshes CBData.CustosHora. validar checks each
 * row against the start and end dates of its action in CBData.Id and reports repeated action
 * numbers.
 */
package fme;

import java.util.Vector;

/**
 * Columns come in code/value pairs per category and year; only the a15, a16 and a17 value columns
 * have captions, and only their totals are passed on.
 */
class CBTabela_Custos_A extends CBTabela {

    @Override
    public String getPagina() {
        return pag;
    }
    /**
     * Frame that owns the JTable and scroll pane; it stays null if the page lookup fails, and the
     * constructor then stops early.
     */
    Frame_Custos_1 PAG = null;
    String pag = null;

    CBTabela_Custos_A() {

        pag = "Custos_1";
        tag = "Custos_A";

        // If the page is not registered, the constructor returns here, leaving started false and
        // no columns or header built.
        PAG = (Frame_Custos_1) fmeFrame.Paginas.getPage(pag);

        if (PAG == null) {
            return;
        }

        // Lets the page reach this table model through its own field.
        PAG.CBData_Custos_A = this;

        started = true;
        int idx = 0;

        // 29 = 1 action column + 2 years × 7 categories × 2 (code and value).
        cols = new CHTabColModel[29];


        cols[idx++] = new CHTabColModel("accao", "Ação", 3, false, true, null);
        cols[idx++] = new CHTabColModel("a11_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a11_ano1", "", 3, true, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a12_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a12_ano1", "", 3, true, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a13_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a13_ano1", "", 3, true, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a14_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a14_ano1", "", 3, true, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a15_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a15_ano1", "Subsídio de Alimentação", 3, true, true, CFLib.VLD_VALOR_S0);
  
 
        cols[idx++] = new CHTabColModel("a16_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a16_ano1", "Transportes", 3, true, true, CFLib.VLD_VALOR_S0);    

        cols[idx++] = new CHTabColModel("a17_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a17_ano1", "Outros Encargos", 3, true, true, CFLib.VLD_VALOR_S0);
        

        cols[idx++] = new CHTabColModel("a11_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a11_ano2", "", 3, true, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a12_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a12_ano2", "", 3, true, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a13_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a13_ano2", "", 3, true, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a14_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a14_ano2", "", 3, true, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a15_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a15_ano2", "Subsídio de Alimentação", 3, true, true, CFLib.VLD_VALOR_S0);
  
 
        cols[idx++] = new CHTabColModel("a16_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a16_ano2", "Transportes", 3, true, true, CFLib.VLD_VALOR_S0);    

        cols[idx++] = new CHTabColModel("a17_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
        cols[idx++] = new CHTabColModel("a17_ano2", "Outros Encargos", 3, true, true, CFLib.VLD_VALOR_S0);



        // Header rows: an "Ação" cell, then for each year a bold year label above three category
        // captions; the years 2013 and 2014 match the ano1 and ano2 columns and the checks in
        // validar.
        ui = new GroupableTableHeaderUI();

        ui.setH(10, PAG.getJTable_Custos_A());

        ui.add_col(0, 0, 1, 10, "Ação");

        ui.add_col(1, 0, 3, 2, "<html><b>2013</html>");  
        ui.add_col(1, 2, 1, 8, "Subsídio de Alimentação");//1 ano1
        ui.add_col(2, 2, 1, 8, "Transportes");//2 ano1
        ui.add_col(3, 2, 1, 8, "Outros Encargos");//3 ano1


        ui.add_col(4, 0, 3, 2, "<html><b>2014</html>");
        ui.add_col(4, 2, 1, 8, "Subsídio de Alimentação");//1 ano2
        ui.add_col(5, 2, 1, 8, "Transportes");//2 ano2
        ui.add_col(6, 2, 1, 8, "Outros Encargos");//3 ano2
        
        
        PAG.getJTable_Custos_A().getTableHeader().setUI(ui);

        init_dados(0);
        init_handler(PAG.getJTable_Custos_A());//iniciar o controlador

        // Back-reference from the JTable to this model, set after the handler is initialised.
        PAG.getJTable_Custos_A().tab = this;

        PAG.getJTable_Custos_A().setName("Custos_A_Tabela");
        PAG.getjScrollPane_Custos_A().setName("Custos_A_ScrollPane");

        PAG.getJTable_Custos_A().addKeyListener(
                new fme.TableKeyListener(this));


        // Column widths below are fractions of the scroll pane width read at this moment.
        handler.width = PAG.getjScrollPane_Custos_A().getWidth();


        // Only the action column and the six captioned value columns are sized: 0.08 + 6 × 0.15 =
        // 0.98 of the width.
        handler.set_col_text(0, 0.08, "C");

   
        // Index 10 is a15_ano1 (0 accao, then two columns for each of a11 to a15), so 10, 12 and
        // 14 are the year-one captioned values.
        handler.set_col_text(10, 0.15, "R");
        handler.set_col_text(12, 0.15, "R");
        handler.set_col_text(14, 0.15, "R");

        // Indices 24, 26 and 28 are the same three categories for year two, offset by the 14
        // year-one columns.
        handler.set_col_text(24, 0.15, "R");
        handler.set_col_text(26, 0.15, "R");
        handler.set_col_text(28, 0.15, "R");
        
    }

    @Override
    void on_update(String colname, int nRow, String v, String x) { //sobreposição do metodo herdado vindo do CBTABELA; 

        // The code cells of the edited row are always rewritten with fixed labels, whatever column
        // changed; only row nRow is stamped, not the others.
        setColValue("a11_ano1_cod", nRow, "A1.1");
        setColValue("a12_ano1_cod", nRow, "A1.2");
        setColValue("a13_ano1_cod", nRow, "A1.3");
        setColValue("a14_ano1_cod", nRow, "A1.4");
        setColValue("a15_ano1_cod", nRow, "A1.5");
        setColValue("a16_ano1_cod", nRow, "A1.6");
        setColValue("a17_ano1_cod", nRow, "A1.7");


        setColValue("a11_ano2_cod", nRow, "A1.1");
        setColValue("a12_ano2_cod", nRow, "A1.2");
        setColValue("a13_ano2_cod", nRow, "A1.3");
        setColValue("a14_ano2_cod", nRow, "A1.4");
        setColValue("a15_ano2_cod", nRow, "A1.5");
        setColValue("a16_ano2_cod", nRow, "A1.6");
        setColValue("a17_ano2_cod", nRow, "A1.7");


        // Totals are rebuilt from scratch over every row on each call, so they never drift from
        // the table contents.
        double total_a15_ano1 = 0;
        double total_a16_ano1 = 0;
        double total_a17_ano1 = 0;
    
    
        double total_a15_ano2 = 0;
        double total_a16_ano2 = 0;
        double total_a17_ano2 = 0;

                for (int i = 0; i != dados.size(); i++) {

            // Each cell is rounded before it is added; for example, rows holding 100 and 50 in
            // a15_ano1 give 150, which goes to Anexo2 "ano1" row 1.
            total_a15_ano1 += _lib.round(_lib.to_double(getColValue("a15_ano1", i)));
            total_a16_ano1 += _lib.round(_lib.to_double(getColValue("a16_ano1", i)));
            total_a17_ano1 += _lib.round(_lib.to_double(getColValue("a17_ano1", i)));

            total_a15_ano2 += _lib.round(_lib.to_double(getColValue("a15_ano2", i)));
            total_a16_ano2 += _lib.round(_lib.to_double(getColValue("a16_ano2", i)));
            total_a17_ano2 += _lib.round(_lib.to_double(getColValue("a17_ano2", i)));

            
                }  
                       // Rows 1, 2 and 3 of Anexo2 take the a15, a16 and a17 totals; column "ano1"
                       // takes year one and "ano2" takes year two.
                       CBData.Anexo2.setColValue("ano1", 1, _lib.to_string(total_a15_ano1));
                       CBData.Anexo2.setColValue("ano1", 2, _lib.to_string(total_a16_ano1));
                       CBData.Anexo2.setColValue("ano1", 3, _lib.to_string(total_a17_ano1));
                       CBData.Anexo2.setColValue("ano2", 1, _lib.to_string(total_a15_ano2));
                       CBData.Anexo2.setColValue("ano2", 2, _lib.to_string(total_a16_ano2));
                       CBData.Anexo2.setColValue("ano2", 3, _lib.to_string(total_a17_ano2));
                
                       // autocalc runs only after all six totals are written, so it sees a
                       // consistent set.
                       CBData.Anexo2.autocalc(); 

                // Hourly costs are recalculated first and then the CustosHora view is told all its
                // data changed so it repaints.
                CBData.CustosHora.updateCustoHora();    
                CBData.CustosHora.handler.fireTableDataChanged();
                

    }

     /**
      * Drops the row from the data only; totals in Anexo2 are not recomputed here.
      */
     void removeRow(int i) {
        dados.remove(i);
    }

    
    /**
     * Fills the action combo box with the CBData.Id rows that have a one- or two-character nAccao;
     * the edited row's current action value is passed along with them.
     */
    void _populate_Accao(SteppedComboBox cboFiltered, int row) {

        String local = getColValue("accao", row);

        CTabela _Accao = new CTabela();

        if (!CBData.Id.dados.isEmpty()) {

            for (int i = 0; i < CBData.Id.dados.size(); i++) {

                if (!CBData.Id.getColValue("nAccao", i).equalsIgnoreCase("")
                        && CBData.Id.getColValue("nAccao", i).length() > 0
                        && CBData.Id.getColValue("nAccao", i).length() < 3) {

                    // Id rows are added as they are, so the combo lists the same row objects Id
                    // holds.
                    _Accao.data_table.add(CBData.Id.dados.elementAt(i));

                }

            }

        } else {

            // With no Id rows the combo source is an empty vector.
            _Accao.data_table = new Vector();

        }

        _Accao._populateComboBox(cboFiltered, local);
    }

     /**
      * Appends messages to err_list, creating it with err_text when null, and returns it; an empty
      * table yields no messages.
      */
     CHValid_Grp validar(CHValid_Grp err_list, String err_text) {

        if (err_list == null) {
            err_list = new CHValid_Grp(this, err_text);
        }

        if (isEmpty()) {
            return err_list;
        }


        int accrep = 0;

        for (int i = 0; i < dados.size(); i++) {

            // The mask and the row are passed to isIncompletAll, whose errors are copied into the
            // list one by one.
            String mask = getMask(i);

            TabError[] e = isIncompletAll(i, mask);

            for (int ii = 0; e != null && ii < e.length; ii++) {

                err_list.add_msg(new CHValid_Msg(e[ii]));

            }
            
              if (!this.getColValue("accao",i).isEmpty()) {
                    
                    String nacc = this.getColValue("accao", i);
                    
                  if(!nacc.equals("")){
                    
                    // The action number picks its Id row by position: action 3 reads Id row 2.
                    int numacc = Integer.valueOf(nacc);
                    
                    String datai = CBData.Id.getColValue("dataI", numacc-1);
                    String dataf = CBData.Id.getColValue("dataF", numacc-1);
                    
                    // Only the part before the first "-" is used, as the year: "2013-05-01" gives
                    // 2013.
                    String[] si = datai.split("-");
                    String[] sf = dataf.split("-");  
                    
                    int anoI  =  (int)_lib.to_double(si[0]);
                    int anoF  =  (int)_lib.to_double(sf[0]);

                      // Warns when all three year-one amounts are blank although the action starts
                      // or ends in 2013.
                      if (this.getColValue("a15_ano1",i).isEmpty() && this.getColValue("a16_ano1",i).isEmpty()
                                                                                              && this.getColValue("a17_ano1",i).isEmpty()) {
                          
                    
                        if (anoI == 2013 || anoF == 2013) {              
                    err_list.add_msg(new CHValid_Msg("accao", 
                            'W',
                            "Linha "+(i+1)+": Não existem campos preenchidos para o ano 2013, mas este ano está definido nas datas inseridas para esta ação na página 8"));                     
                          }
                      
                      }
                      
                      
                        // Same check for year two against 2014.
                        if (this.getColValue("a15_ano2",i).isEmpty() && this.getColValue("a16_ano2",i).isEmpty()
                                                                                              && this.getColValue("a17_ano2",i).isEmpty()) {
                          
                    
                        if (anoI == 2014 || anoF == 2014) {              
                    err_list.add_msg(new CHValid_Msg("accao", 
                            'W',
                            "Linha "+(i+1)+": Não existem campos preenchidos para o ano 2014, mas este ano está definido nas datas inseridas para esta ação na página 8"));                     
                          }
                      
                      } 
                        
                        
                      //situaçao de ter de estar vazio no preenchimento
                        if (anoI == 2014 && anoF == 2014 && (!this.getColValue("a15_ano1",i).isEmpty() || !this.getColValue("a16_ano1",i).isEmpty()
                                                                                              || !this.getColValue("a17_ano1",i).isEmpty())) {
                          
                    
                          err_list.add_msg(new CHValid_Msg("accao", 
                            'W',
                            "Linha "+(i+1)+": Existem campos preenchidos para o ano 2013, mas este ano não está definido nas datas inseridas para esta ação na página 8"));                     
                                          
                      
                      }
                  
                        // Mirror case: the action lies wholly in 2013 but a year-two amount is
                        // filled.
                        if (anoI == 2013 && anoF == 2013 && (!this.getColValue("a15_ano2",i).isEmpty() || !this.getColValue("a16_ano2",i).isEmpty()
                                                                                              || !this.getColValue("a17_ano2",i).isEmpty())) {
                          
                    
                          err_list.add_msg(new CHValid_Msg("accao", 
                            'W',
                            "Linha "+(i+1)+": Existem campos preenchidos para o ano 2014, mas este ano não está definido nas datas inseridas para esta ação na página 8"));                     
                                          
                      
                      }
                  
              }//!""
                  // Runs for every row, so each row of a repeated action gets its own error; a
                  // blank action counts 0 and is never flagged.
                  if (countAccao(this.getColValue("accao", i)) > 1) {

                        err_list.add_msg(new CHValid_Msg("accao", 
                                'E',
                                "Linha "+(i+1)+": O Nº de Ação repetido"));
                  
                    }  
            
            }//!isempty

        }

        return err_list;
    }

    /**
     * The same 11-dash mask is returned for every row.
     */
    private String getMask(int nRow) {

        StringBuffer mask = new StringBuffer("-----------");

        return mask.toString();

    }

    /**
     * Counts rows whose action equals pol exactly, as strings, so "1" and "01" count as different;
     * blank rows are skipped.
     */
    public int countAccao(String pol) {
        int count = 0;
        for (int i = 0; i != dados.size(); i++) {

            if (!this.getColValue("accao", i).isEmpty()) {

                if (pol.equals(this.getColValue("accao", i))) {
                    count++;
                }

            }//!""
        }
        
        return count;
    }

}
