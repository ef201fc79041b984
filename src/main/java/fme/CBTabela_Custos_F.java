/*
 * Keeps a cost table with one row per action and twelve amounts per row: six cost categories for
 * each of two years, headed 2013 and 2014. The constructor registers the table on its page frame,
 * then builds the columns, the grouped header, the cell handler and the column widths. Each cell
 * change stamps the category codes on the edited row, sums every amount column over all rows,
 * writes the sums into rows 32 to 37 of Anexo2, and then recalculates Anexo2 and the hourly costs.
 * Validation checks each row for missing fields, compares the years filled in with the start and
 * end years of the row's action in the Id table, and reports repeated action numbers.
 */
package fme;

import java.util.Vector;

class  CBTabela_Custos_F extends CBTabela
{
	@Override
	public String getPagina() { return pag; } // define, por CBTabelas, a pagina a que esta tabela pertence
	/**
	 * Page frame that owns the JTable and scroll pane; it stays null when the page lookup fails.
	 */
	Frame_Custos_2	PAG  = null;
	String		pag  = null;

	CBTabela_Custos_F() 	
	{ 
		pag = "Custos_2";
		tag = "Custos_F";
		
		// If the page is not registered, the constructor stops here, so cols, ui and handler are
		// never set and started is not set to true.
		PAG = (Frame_Custos_2) fmeFrame.Paginas.getPage(pag);
		if (PAG == null ) return;
		
		PAG.CBData_Custos_F = this;
		started = true;

		int idx=0;
		// Layout: index 0 is the action; each category is a pair of a code column with an empty
		// title at the odd index and an amount column at the next even index. Year one uses
		// indices 1 to 12 and year two uses 13 to 24. The last slot uses idx without incrementing,
		// so idx ends at 24.
		cols = new CHTabColModel[25];
		cols[idx++] = new CHTabColModel("accao"       , "Acção",  	     	3  , false, true , null);//0
		cols[idx++] = new CHTabColModel("f61_ano1_cod",      ""     		, 3  , false, false, CFLib.VLD_VALOR_S0);//1
		cols[idx++] = new CHTabColModel("f61_ano1"    ,      "Encargos Correntes Projeto" 		, 3  , true, true , CFLib.VLD_VALOR_S0);//2	
		cols[idx++] = new CHTabColModel("f62_ano1_cod",      ""     		, 3  , false, false, CFLib.VLD_VALOR_S0);//3
		cols[idx++] = new CHTabColModel("f62_ano1"    ,      "Consumíveis" 		, 3  , true, true , CFLib.VLD_VALOR_S0);//4
		cols[idx++] = new CHTabColModel("f63_ano1_cod",      ""     		, 3  , false, false, CFLib.VLD_VALOR_S0);//5
		cols[idx++] = new CHTabColModel("f63_ano1"    ,      "Comunicações" 		, 3  , true, true , CFLib.VLD_VALOR_S0);//6
		cols[idx++] = new CHTabColModel("f64_ano1_cod",      ""     		, 3  , false, false, CFLib.VLD_VALOR_S0);//7
		cols[idx++] = new CHTabColModel("f64_ano1"    ,      "Serviços Jurídicos" 		, 3  , true, true , CFLib.VLD_VALOR_S0);//8
		cols[idx++] = new CHTabColModel("f65_ano1_cod",      ""     		, 3  , false, false, CFLib.VLD_VALOR_S0);//9
		cols[idx++] = new CHTabColModel("f65_ano1"    ,      "Serviços Financeiros" 		, 3  , true, true , CFLib.VLD_VALOR_S0);//10
		cols[idx++] = new CHTabColModel("f66_ano1_cod",      ""     		, 3  , false, false, CFLib.VLD_VALOR_S0);//11
		cols[idx++] = new CHTabColModel("f66_ano1"    ,      "Serviços Notariado" 		, 3  , true, true , CFLib.VLD_VALOR_S0);//12
		cols[idx++] = new CHTabColModel("f61_ano2_cod",      ""     		, 3  , false, false, CFLib.VLD_VALOR_S0);//13
		cols[idx++] = new CHTabColModel("f61_ano2"    ,      "Encargos Correntes Projeto" 		, 3  , true, true , CFLib.VLD_VALOR_S0);//14	
		cols[idx++] = new CHTabColModel("f62_ano2_cod",      ""     		, 3  , false, false, CFLib.VLD_VALOR_S0);//15
		cols[idx++] = new CHTabColModel("f62_ano2"    ,      "Consumíveis" 		, 3  , true, true , CFLib.VLD_VALOR_S0);//16
		cols[idx++] = new CHTabColModel("f63_ano2_cod",      ""     		, 3  , false, false, CFLib.VLD_VALOR_S0);//17
		cols[idx++] = new CHTabColModel("f63_ano2"    ,      "Comunicações" 		, 3  , true, true , CFLib.VLD_VALOR_S0);//18
		cols[idx++] = new CHTabColModel("f64_ano2_cod",      ""     		, 3  , false, false, CFLib.VLD_VALOR_S0);//19
		cols[idx++] = new CHTabColModel("f64_ano2"    ,      "Serviços Jurídicos" 		, 3  , true, true , CFLib.VLD_VALOR_S0);//20
		cols[idx++] = new CHTabColModel("f65_ano2_cod",      ""     		, 3  , false, false, CFLib.VLD_VALOR_S0);//21
		cols[idx++] = new CHTabColModel("f65_ano2"    ,      "Serviços Financeiros" 		, 3  , true, true , CFLib.VLD_VALOR_S0);//22
		cols[idx++] = new CHTabColModel("f66_ano2_cod",      ""     		, 3  , false, false, CFLib.VLD_VALOR_S0);//23
		cols[idx  ] = new CHTabColModel("f66_ano2"    ,      "Serviços Notariado" 		, 3  , true, true , CFLib.VLD_VALOR_S0);//24
		// The grouped header uses 13 positions, not 25: the action at 0, year one's six categories
		// at 1 to 6 under a group cell spanning 6, and year two's at 7 to 12.
		ui = new GroupableTableHeaderUI();
		ui.setH(10, PAG.getJTable_Custos_F());
		
		ui.add_col(0,0,1,10,"Ação");
		//2013
		ui.add_col(1,0,6,2,"<html><b>2013</html>");	
		ui.add_col(1,2,1,8,"Encargos Correntes Projeto");
		ui.add_col(2,2,1,8,"Consumíveis");
		ui.add_col(3,2,1,8,"Comunicações");
		ui.add_col(4,2,1,8," Serviços Jurídicos ");
		ui.add_col(5,2,1,8,"Serviços Financeiros");
		ui.add_col(6,2,1,8,"Serviços Notariado");
		//2014
		ui.add_col(7,0,6,2,"<html><b>2014</html>");
		ui.add_col(7,2,1,8,"Encargos Correntes Projeto");
		ui.add_col(8,2,1,8,"Consumíveis");
		ui.add_col(9,2,1,8,"Comunicações");
		ui.add_col(10,2,1,8," Serviços Jurídicos ");
		ui.add_col(11,2,1,8,"Serviços Financeiros");
		ui.add_col(12,2,1,8,"Serviços Notariado");

		PAG.getJTable_Custos_F().getTableHeader().setUI(ui);
		
		// The table starts with zero rows, so every row comes from user input or loaded data.
		init_dados(0);
		init_handler(PAG.getJTable_Custos_F());
		
		PAG.getJTable_Custos_F().tab = this;
		PAG.getJTable_Custos_F().setName("Custos_F_Tabela");
		PAG.getJScrollPane_Custos_F().setName("Custos_F_ScrollPane");
		
		PAG.getJTable_Custos_F().addKeyListener(new TableKeyListener(this));
		
		// The handler width is taken from the scroll pane before the fractions below are applied;
		// only column 0 and the even amount columns get a width and an alignment here.
		handler.width = PAG.getJScrollPane_Custos_F().getWidth();
		handler.set_col_text( 0, 0.08, "C" );
		handler.set_col_text( 2, 0.15, "R" );
		handler.set_col_text( 4, 0.15, "R" );
		handler.set_col_text( 6, 0.15, "R" );
		handler.set_col_text( 8, 0.14, "R" );
		handler.set_col_text( 10, 0.15, "R" );
		handler.set_col_text( 12, 0.15, "R" );
		handler.set_col_text( 14, 0.15, "R" );
		handler.set_col_text( 16, 0.15, "R" );
		handler.set_col_text( 18, 0.15, "R" );
		handler.set_col_text( 20, 0.14, "R" );
		handler.set_col_text( 22, 0.15, "R" );
		handler.set_col_text( 24, 0.15, "R" );
	}

	
	// Esta funcao e chamada sempre que uma celula da tabela muda
	@Override
	void on_update(String colname, int nRow, String v, String x){
		// The codes are rewritten on the edited row at every update, so every row that has been
		// edited carries the fixed codes F6.1 to F6.6 in both years, whatever column changed.
		setColValue("f61_ano1_cod", nRow, "F6.1");
		setColValue("f62_ano1_cod", nRow, "F6.2");
		setColValue("f63_ano1_cod", nRow, "F6.3");
		setColValue("f64_ano1_cod", nRow, "F6.4");
		setColValue("f65_ano1_cod", nRow, "F6.5");
		setColValue("f66_ano1_cod", nRow, "F6.6");
		setColValue("f61_ano2_cod", nRow, "F6.1");
		setColValue("f62_ano2_cod", nRow, "F6.2");
		setColValue("f63_ano2_cod", nRow, "F6.3");
		setColValue("f64_ano2_cod", nRow, "F6.4");
		setColValue("f65_ano2_cod", nRow, "F6.5");
		setColValue("f66_ano2_cod", nRow, "F6.6");
		
		double total_f61_ano1 =0, total_f62_ano1 =0, total_f63_ano1 =0, total_f64_ano1 =0, total_f65_ano1 =0, total_f66_ano1 =0;
		double total_f61_ano2 =0, total_f62_ano2 =0, total_f63_ano2 =0, total_f64_ano2 =0, total_f65_ano2 =0, total_f66_ano2 =0;
		
		
		// Every row is summed on every update, not only nRow. Each cell is converted and rounded
		// before it is added, so a total is the sum of the rounded cell values.
		for (int i = 0; i != dados.size(); i++) {
			total_f61_ano1 += _lib.round(_lib.to_double(getColValue("f61_ano1", i)));
			total_f62_ano1 += _lib.round(_lib.to_double(getColValue("f62_ano1", i)));
			total_f63_ano1 += _lib.round(_lib.to_double(getColValue("f63_ano1", i)));
			total_f64_ano1 += _lib.round(_lib.to_double(getColValue("f64_ano1", i)));
			total_f65_ano1 += _lib.round(_lib.to_double(getColValue("f65_ano1", i)));
			total_f66_ano1 += _lib.round(_lib.to_double(getColValue("f66_ano1", i)));
			
			total_f61_ano2 += _lib.round(_lib.to_double(getColValue("f61_ano2", i)));
			total_f62_ano2 += _lib.round(_lib.to_double(getColValue("f62_ano2", i)));
			total_f63_ano2 += _lib.round(_lib.to_double(getColValue("f63_ano2", i)));
			total_f64_ano2 += _lib.round(_lib.to_double(getColValue("f64_ano2", i)));
			total_f65_ano2 += _lib.round(_lib.to_double(getColValue("f65_ano2", i)));
			total_f66_ano2 += _lib.round(_lib.to_double(getColValue("f66_ano2", i)));
					
		}
		
		// Categories F6.1 to F6.6 map in order to Anexo2 rows 32 to 37. Year one goes to column
		// ano1 and year two to ano2.
		CBData.Anexo2.setColValue("ano1",  32, _lib.to_string(total_f61_ano1));
		CBData.Anexo2.setColValue("ano1",  33, _lib.to_string(total_f62_ano1));
		CBData.Anexo2.setColValue("ano1",  34, _lib.to_string(total_f63_ano1));
		CBData.Anexo2.setColValue("ano1",  35, _lib.to_string(total_f64_ano1));
		CBData.Anexo2.setColValue("ano1",  36, _lib.to_string(total_f65_ano1));
		CBData.Anexo2.setColValue("ano1",  37, _lib.to_string(total_f66_ano1));
		
		CBData.Anexo2.setColValue("ano2",  32, _lib.to_string(total_f61_ano2));
		CBData.Anexo2.setColValue("ano2",  33, _lib.to_string(total_f62_ano2));
		CBData.Anexo2.setColValue("ano2",  34, _lib.to_string(total_f63_ano2));
		CBData.Anexo2.setColValue("ano2",  35, _lib.to_string(total_f64_ano2));
		CBData.Anexo2.setColValue("ano2",  36, _lib.to_string(total_f65_ano2));
		CBData.Anexo2.setColValue("ano2",  37, _lib.to_string(total_f66_ano2));
		// Anexo2 recalculates only after all twelve totals are written, so its derived rows see
		// the complete new sums. The hourly cost is recalculated next, and its table is refreshed.
		CBData.Anexo2.autocalc();
		
		CBData.CustosHora.updateCustoHora();
		CBData.CustosHora.handler.fireTableDataChanged();
	}
	
	
	void removeRow(int i) {
		// Only drops the row from dados. This method does not call on_update, so the Anexo2 totals
		// keep their old values until another cell changes.
		dados.remove(i);
	}
	
	// Funcao chamada pelo CHUITable_Cell_Editor quando a tabela e alterada ou inicia uma edicao de celula
	void _populate_Accao(SteppedComboBox cboFiltered,int row) {
		// The current action is passed on so the combo box can show it as selected. The choices
		// are the Id rows whose nAccao is one or two characters long; when Id has no rows, the
		// list is replaced by an empty Vector.
		String local = this.getColValue("accao", row);
		
		CTabela _Accao = new CTabela();
		
		if(!CBData.Id.dados.isEmpty()){
            for ( int i = 0; i < CBData.Id.dados.size(); i++ )
            	if(!CBData.Id.getColValue("nAccao", i).equalsIgnoreCase("")&&CBData.Id.getColValue("nAccao", i).length()>0&&CBData.Id.getColValue("nAccao", i).length()<3)
                    _Accao.data_table.add( CBData.Id.dados.elementAt( i ) );
        } else 
        	_Accao.data_table = new Vector();
        _Accao._populateComboBox(cboFiltered, local);
		
	}
	
	
	// Funcao chamada pelo dialogo de validacao para validar esta tabela 
	CHValid_Grp validar( CHValid_Grp err_list, String err_text )
	{
		TabError[] e; // array de erros
		
		if (err_list == null) // cria uma lista de erros se nao e criada pela tabela que a chamou
			err_list = new CHValid_Grp(this,err_text);
			
		// With no rows, the list comes back exactly as it was received, so a caller-supplied list
		// gains no messages.
		if ( isEmpty() ) return err_list; // nao valida se a tabela vazia
		
		for ( int i=0; i<dados.size(); i++ ) {//	fazer validacao por linha								
			// buscar a mascara da tabela
			String mask = getMask(i);			
			// ------------------------------------------------------------------
			// Verificar se os campos estao completos
			// ------------------------------------------------------------------
			e = isIncompletAll(i,mask);
			// A null result from isIncompletAll means nothing is missing on this row.
			for ( int ii=0; e!=null&&ii<e.length; ii++ )
				err_list.add_msg(new CHValid_Msg(e[ii]));
			
			if(!getColValue( "accao",i ).isEmpty()){
				String nacc = getColValue( "accao",i );
				if(!nacc.equals("")){
					// The action number is treated as a 1-based row of the Id table, so action 3
					// reads Id row 2. Each date is split on "-" and its first part is taken as the
					// year, e.g. "2013-05-01" gives 2013.
					int numacc = Integer.valueOf(nacc);
					String datai = CBData.Id.getColValue( "dataI",numacc-1 );
					String dataf = CBData.Id.getColValue( "dataF",numacc-1 );
					String[]si = datai.split("-");
					String[]sf = dataf.split("-");
					int anoI = (int) _lib.to_double(si[0]);
					int anoF = (int) _lib.to_double(sf[0]);
					// Only the start and end years are compared. For an action from 2013-03-01 to
					// 2014-06-30, both of the next two warnings can fire if either year has no
					// amounts, while the two mismatch checks below do not apply.
					if(getColValue( "f61_ano1",i ).isEmpty()&&getColValue( "f62_ano1",i ).isEmpty()&&getColValue( "f63_ano1",i ).isEmpty()&&getColValue( "f64_ano1",i ).isEmpty()&&getColValue( "f65_ano1",i ).isEmpty()&&getColValue( "f66_ano1",i ).isEmpty()&& (anoI == 2013 || anoF == 2013))
						err_list.add_msg(new CHValid_Msg("accao",'W',"Linha " + (i+1) + ": Não existem campos preenchidos para o ano 2013, mas este ano está definido nas datas inseridas para esta ação na página 8"));
					if(getColValue( "f61_ano2",i ).isEmpty()&&getColValue( "f62_ano2",i ).isEmpty()&&getColValue( "f63_ano2",i ).isEmpty()&&getColValue( "f64_ano2",i ).isEmpty()&&getColValue( "f65_ano2",i ).isEmpty()&&getColValue( "f66_ano2",i ).isEmpty()&& (anoI == 2014 || anoF == 2014))
						err_list.add_msg(new CHValid_Msg("accao",'W',"Linha " + (i+1) + ": Não existem campos preenchidos para o ano 2014, mas este ano está definido nas datas inseridas para esta ação na página 8"));
					// Amounts in year one are reported only when both dates fall in 2014, and
					// amounts in year two only when both fall in 2013. All four checks give
					// warnings ('W'), not errors.
					if(anoI == 2014 && anoF == 2014 && (!getColValue( "f61_ano1",i ).isEmpty()||!getColValue( "f62_ano1",i ).isEmpty()||!getColValue( "f63_ano1",i ).isEmpty()||!getColValue( "f64_ano1",i ).isEmpty()||!getColValue( "f65_ano1",i ).isEmpty()||!getColValue( "f66_ano1",i ).isEmpty()))
						err_list.add_msg(new CHValid_Msg("accao",'W',"Linha " + (i+1) + ": Existem campos preenchidos para o ano 2013, mas este ano não está definido nas datas inseridas para esta ação na página 8"));
					if(anoI == 2013 && anoF == 2013 && (!getColValue( "f61_ano2",i ).isEmpty()||!getColValue( "f62_ano2",i ).isEmpty()||!getColValue( "f63_ano2",i ).isEmpty()||!getColValue( "f64_ano2",i ).isEmpty()||!getColValue( "f65_ano2",i ).isEmpty()||!getColValue( "f66_ano2",i ).isEmpty()))
						err_list.add_msg(new CHValid_Msg("accao",'W',"Linha " + (i+1) + ": Existem campos preenchidos para o ano 2014, mas este ano não está definido nas datas inseridas para esta ação na página 8"));
				}
			// This check runs on every row whose action is set, so two rows with action 2 each
			// produce one error ('E'), two messages in total.
			if(countAccao(getColValue("accao",i))>1)
				err_list.add_msg(new CHValid_Msg("accao",'E',"Linha " + (i+1) + ": O Nº de Ação repetido"));
			}
		}
		
		return err_list;
	}

	private String getMask(int nRow) 
	{		
		// The same eleven-dash mask is returned for every row; nRow is not used.
		StringBuffer mask = new StringBuffer("-----------");
		return mask.toString();
	}

	public int countAccao(String pol) {
		int count = 0;
		// Empty action cells never count, and matching is exact and case-sensitive, so "2" and
		// "02" count as different actions.
		for (int i = 0; i != dados.size(); i++) {
			if (!getColValue("accao",i).isEmpty()&&pol.equals(getColValue("accao", i)))
				count++;

		}
	return count;
}

}
