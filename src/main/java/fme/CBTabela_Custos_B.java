/*
 * Builds a two-year cost table for the Custos_1 page. Each year has amount columns, a hidden code
 * column beside each amount, and a grouped header. On each update, on_update stamps fixed cost
 * codes into the current row, sums four amount categories per year over all rows, and writes the
 * sums into CBData.Anexo2. It then recalculates Anexo2 and the hourly costs. validar checks each
 * row against the action dates held in CBData.Id, and _populate_Accao fills the action combo box
 * from the same CBData.Id rows.
 */
package fme;

import java.util.Vector;

class CBTabela_Custos_B extends CBTabela  {
	@Override
	public String getPagina() {
		return pag;
	}

	/**
	 * Page frame found by the name in pag; it stays null if that page is not registered.
	 */
	Frame_Custos_1		PAG=null;
	/**
	 * Page name, returned by getPagina and used for the page lookup.
	 */
	String pag=null;

CBTabela_Custos_B(){
		pag ="Custos_1";
		tag ="Custos_B";
		PAG =(Frame_Custos_1)fmeFrame.Paginas.getPage(pag);
		// Without the page, the constructor stops here, so no columns, header or handler are built
		// and started is not set to true.
		if(PAG==null) return;
		PAG.CBData_Custos_B=this;
		started=true;

		int idx=0;
		// 25 columns: action at index 0, then 12 per year made of six pairs of hidden code column
		// plus amount column (1 + 2*12 = 25).
		cols = new CHTabColModel[25];
		cols[idx++] = new CHTabColModel("accao"		 ,"Ação",3,false,true,null);
			cols[idx++] = new CHTabColModel("b2111_ano1_cod"	,""			,3,false,false,CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("b2111_ano1",		"Formadores Internos - Nível 1 e 3",3,true,true,CFLib.VLD_VALOR_S0);
			cols[idx++] = new CHTabColModel("b2112_ano1_cod"	,""			,3,false,false,CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("b2112_ano1"	,""	,3,true,false,CFLib.VLD_VALOR_S0);
			cols[idx++] = new CHTabColModel("b2121_ano1_cod"	,""			,3,false,false,CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("b2121_ano1"	,"Formadores Externos - Nível 1 e 3"		,3,true,true,CFLib.VLD_VALOR_S0);
			cols[idx++] = new CHTabColModel("b2122_ano1_cod"	,""			,3,false,false,CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("b2122_ano1"	,""		,3,true,false,CFLib.VLD_VALOR_S0);
			cols[idx++] = new CHTabColModel("b22_ano1_cod"  ,""			,3,false,false,CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("b22_ano1"		,"Encargos com Alimentação, Alojamento e Transportes"	,3,true,true,CFLib.VLD_VALOR_S0);
			cols[idx++] = new CHTabColModel("b23_ano1_cod"   ,""		,3,false,false,CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("b23_ano1"		,"Outros Encargos"	,3,true,true,CFLib.VLD_VALOR_S0);

			cols[idx++] = new CHTabColModel("b2111_ano2_cod"	,""			,3,false,false,CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("b2111_ano2",		"Formadores Internos - Nível 1 e 3",3,true,true,CFLib.VLD_VALOR_S0);
			cols[idx++] = new CHTabColModel("b2112_ano2_cod"	,""			,3,false,false,CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("b2112_ano2"	,""	,3,true,false,CFLib.VLD_VALOR_S0);
			cols[idx++] = new CHTabColModel("b2121_ano2_cod"	,""			,3,false,false,CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("b2121_ano2"	,"Formadores Externos - Nível 1 e 3"		,3,true,true,CFLib.VLD_VALOR_S0);
			cols[idx++] = new CHTabColModel("b2122_ano2_cod"	,""			,3,false,false,CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("b2122_ano2"	,""		,3,true,false,CFLib.VLD_VALOR_S0);
			cols[idx++] = new CHTabColModel("b22_ano2_cod"  ,""			,3,false,false,CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("b22_ano2"		,"Encargos com Alimentação, Alojamento e Transportes"	,3,true,true,CFLib.VLD_VALOR_S0);
			cols[idx++] = new CHTabColModel("b23_ano2_cod"  ,""		,3,false,false,CFLib.VLD_VALOR_S0);
		// idx equals 24 here, the last slot, so it is not incremented; adding a column means
		// enlarging the array above.
		cols[idx  ] = new CHTabColModel("b23_ano2"		,"Outros Encargos"	,3,true,true,CFLib.VLD_VALOR_S0);

		ui = new GroupableTableHeaderUI();
		ui.setH(10,PAG.getJTable_Custos_B());
		// The four category headings follow each year banner, and the banner is added with 4 in
		// its third argument; the b2112 and b2122 amount columns get no heading of their own.
		ui.add_col(0, 0, 1, 10,"Ação");
			ui.add_col(1,0,4,2,"<html><b>2013</html>");
		ui.add_col(1, 2, 1, 8,"Formadores Internos - Nível 1 e 3");
		ui.add_col(2, 2, 1, 8,"Formadores Externos - Nível 1 e 3");
		ui.add_col(3, 2, 1, 8,"Encargos com Alimentação, Alojamento e Transportes");
		ui.add_col(4, 2, 1, 8,"Outros Encargos");
			
			
		ui.add_col(5, 0, 4, 2,"<html><b>2014</html>");
		ui.add_col(5, 2, 1, 8,"Formadores Internos - Nível 1 e 3");
		ui.add_col(6, 2, 1, 8,"Formadores Externos - Nível 1 e 3");
		ui.add_col(7, 2, 1, 8,"Encargos com Alimentação, Alojamento e Transportes");
		ui.add_col(8, 2, 1, 8,"Outros Encargos");
		
		// The grouped header only takes effect once installed on the table header.
		PAG.getJTable_Custos_B().getTableHeader().setUI(ui);

		init_dados(0);
		// init_handler must run before the widths below, because they write into handler.
		init_handler(PAG.getJTable_Custos_B());
		PAG.getJTable_Custos_B().tab = this;
		PAG.getJTable_Custos_B().setName("Custos_B_Tabela");
		PAG.getJScrollPane_Custos_B ().setName("Custos_B_ScrollPane");
		PAG.getJTable_Custos_B().addKeyListener(new TableKeyListener(this));

	//------- set column width
		handler.width = PAG.getJScrollPane_Custos_B().getWidth();
		// Widths are fractions of the scroll pane width read just above. Indices 2, 6, 10 and 12
		// are the 2013 amounts b2111, b2121, b22 and b23; 14, 18, 22 and 24 are the same amounts
		// for 2014.
		handler.set_col_text( 0,0.08,"C");
		// 2013
		handler.set_col_text( 2,0.2,"R");
		handler.set_col_text( 6,0.2,"R");
		handler.set_col_text(10,0.22,"R");
		handler.set_col_text(12,0.2,"R");
		// 2014
		handler.set_col_text(14,0.2,"R");
		handler.set_col_text(18,0.2,"R");
		handler.set_col_text(22,0.22,"R");
		handler.set_col_text(24,0.2,"R");
	}

	@Override
	void on_update(String colname,int nRow,String v,String x){
		// The codes are rewritten for the updated row on every call, whichever column changed.
		setColValue("b2111_ano1_cod",nRow, "B2.1.1.1");
		setColValue("b2112_ano1_cod",nRow, "B2.1.1.2");
		setColValue("b2121_ano1_cod",nRow, "B2.1.2.1");
		setColValue("b2122_ano1_cod",nRow, "B2.1.2.2");
		setColValue("b22_ano1_cod"  ,nRow, "B2.2");
		setColValue("b23_ano1_cod"  ,nRow, "B2.3");

		setColValue("b2111_ano2_cod",nRow, "B2.1.1.1");
		setColValue("b2112_ano2_cod",nRow, "B2.1.1.2");
		setColValue("b2121_ano2_cod",nRow, "B2.1.2.1");
		setColValue("b2122_ano2_cod",nRow, "B2.1.2.2");
		setColValue("b22_ano2_cod"  ,nRow, "B2.2");
		setColValue("b23_ano2_cod"  ,nRow, "B2.3");


		// Only b2111, b2121, b22 and b23 are summed for each year; b2112 and b2122 are not part of
		// these totals.
		double total_b2111_ano1 = 0 	; double total_b2121_ano1 = 0 	; double total_b22_ano1 = 0 	; double total_b23_ano1 = 0 	;
		double total_b2111_ano2 = 0 	; double total_b2121_ano2 = 0 	; double total_b22_ano2 = 0 	; double total_b23_ano2 = 0 	;
		// Every row is scanned, not just nRow, so the totals always reflect the whole table; each
		// value is rounded before it is added.
		for(int i=0;i!=dados.size();i++){
			total_b2111_ano1+=_lib.round(_lib.to_double(getColValue("b2111_ano1",i)));
			total_b2121_ano1+=_lib.round(_lib.to_double(getColValue("b2121_ano1",i)));
			total_b22_ano1+=_lib.round(_lib.to_double(getColValue("b22_ano1",i)));
			total_b23_ano1+=_lib.round(_lib.to_double(getColValue("b23_ano1",i)));

			total_b2111_ano2+=_lib.round(_lib.to_double(getColValue("b2111_ano2",i)));
			total_b2121_ano2+=_lib.round(_lib.to_double(getColValue("b2121_ano2",i)));
			total_b22_ano2+=_lib.round(_lib.to_double(getColValue("b22_ano2",i)));
			total_b23_ano2+=_lib.round(_lib.to_double(getColValue("b23_ano2",i)));

		}	
				// Rows 7 to 10 of Anexo2 receive, in order, internal trainers, external trainers,
				// food/lodging/transport and other costs; column ano1 holds 2013 and ano2 holds
				// 2014.
				CBData.Anexo2.setColValue("ano1",7, _lib.to_string(total_b2111_ano1));
				CBData.Anexo2.setColValue("ano1",8, _lib.to_string(total_b2121_ano1));
				CBData.Anexo2.setColValue("ano1",9, _lib.to_string(total_b22_ano1));
				CBData.Anexo2.setColValue("ano1",10,_lib.to_string(total_b23_ano1));
		
				CBData.Anexo2.setColValue("ano2",7, _lib.to_string(total_b2111_ano2));
				CBData.Anexo2.setColValue("ano2",8, _lib.to_string(total_b2121_ano2));
				CBData.Anexo2.setColValue("ano2",9, _lib.to_string(total_b22_ano2));
				CBData.Anexo2.setColValue("ano2",10,_lib.to_string(total_b23_ano2));
		// Order matters: Anexo2 recalculates from the totals just written, then hourly costs are
		// recomputed and their table is told to redraw.
		CBData.Anexo2.autocalc();
		CBData.CustosHora.updateCustoHora();
		CBData.CustosHora.handler.fireTableDataChanged();
	}

	/**
	 * Only removes the row from dados; the Anexo2 totals are not recalculated by this call.
	 */
	void removeRow(int i){ dados.remove(i); }

	/**
	 * Offers as options the CBData.Id rows whose nAccao is one or two characters long, and
	 * preselects the row's current action.
	 */
	void _populate_Accao(SteppedComboBox cboFiltered,int row){
		String local=getColValue("accao",row);
		CTabela _Accao=new CTabela();

		if(!CBData.Id.dados.isEmpty()) {
			for(int i=0; i<CBData.Id.dados.size();i++){
				// The length test lets "7" or "42" through but drops "100".
				if(!CBData.Id.getColValue("nAccao",i).equalsIgnoreCase("") && CBData.Id.getColValue("nAccao",i).length() > 0 && CBData.Id.getColValue("nAccao",i).length() < 3){
					_Accao.data_table.add(CBData.Id.dados.elementAt(i));
				}
			}	
		} else {
			// With no Id rows the combo gets an empty option list.
			_Accao.data_table= new Vector<String[]>();
		}
		_Accao._populateComboBox(cboFiltered,local);
	}

	/**
	 * Reuses the group passed in, or creates one titled err_text, and returns it with this table's
	 * messages appended.
	 */
	CHValid_Grp validar(CHValid_Grp err_list,String err_text){
		if(err_list==null)
			err_list=new CHValid_Grp(this,err_text);
		if(!isEmpty()){
			for(int i=0;i<dados.size();i++){
				String mask=getMask(i);
				// isIncompletAll may return null, so the loop tests e before reading its length.
				TabError [] e=isIncompletAll(i,mask);
				for(int ii=0;e!=null && ii<e.length;ii++) err_list.add_msg(new CHValid_Msg(e[ii]));

				if(!getColValue("accao",i).isEmpty()) {
					// warnings when the filled years don't match the action's dates on page 8
					String nacc = getColValue("accao",i);
					if(!nacc.equals("")) {
						// Action n is read from row n-1 of CBData.Id, so action "3" uses row 2; a
						// non-numeric value makes Integer.valueOf throw NumberFormatException.
						int numacc = Integer.valueOf(nacc);
						String datai = CBData.Id.getColValue("dataI",numacc-1);
						String dataf = CBData.Id.getColValue("dataF",numacc-1);
						// The first dash-separated part is taken as the year, so "2013-05-01"
						// gives 2013.
						String si[] = datai.split("-");
						String sf[] = dataf.split("-");
						int anoI = (int) _lib.to_double(si[0]);
						int anoF = (int) _lib.to_double(sf[0]);
						// Only the start and end years are compared, so an action running from
						// 2012 to 2015 triggers neither of the empty-year warnings.
						if (getColValue("b2111_ano1",i).isEmpty() && getColValue("b2121_ano1",i).isEmpty() && getColValue("b22_ano1",i).isEmpty() &&
								getColValue("b23_ano1",i).isEmpty() && (anoI==2013 || anoF==2013)){
							err_list.add_msg(new CHValid_Msg("accao",'W',"Linha "+(i+1)+": N\u00e3o existem campos preenchidos para o ano 2013, mas este ano est\u00e1 definido nas datas inseridas para esta a\u00e7\u00e3o na p\u00e1gina 8"));
						}
						if (getColValue("b2111_ano2",i).isEmpty() && getColValue("b2121_ano2",i).isEmpty() && getColValue("b22_ano2",i).isEmpty() &&
								getColValue("b23_ano2",i).isEmpty() && (anoI==2014 || anoF==2014)){
							err_list.add_msg(new CHValid_Msg("accao",'W',"Linha "+(i+1)+": N\u00e3o existem campos preenchidos para o ano 2014, mas este ano est\u00e1 definido nas datas inseridas para esta a\u00e7\u00e3o na p\u00e1gina 8"));
						}
						// Amounts for 2013 are flagged only when the action both starts and ends
						// in 2014; the next check is the same with the years swapped.
						if (anoI==2014 && anoF==2014 && (!getColValue("b2111_ano1",i).isEmpty() || !getColValue("b2121_ano1",i).isEmpty() || !getColValue("b22_ano1",i).isEmpty() || !getColValue("b23_ano1",i).isEmpty())){
							err_list.add_msg(new CHValid_Msg("accao",'W',"Linha "+(i+1)+": Existem campos preenchidos para o ano 2013, mas este ano n\u00e3o est\u00e1 definido nas datas inseridas para esta a\u00e7\u00e3o na p\u00e1gina 8"));
						}
						if (anoI==2013 && anoF==2013 && (!getColValue("b2111_ano2",i).isEmpty() || !getColValue("b2121_ano2",i).isEmpty() || !getColValue("b22_ano2",i).isEmpty() || !getColValue("b23_ano2",i).isEmpty())){
							err_list.add_msg(new CHValid_Msg("accao",'W',"Linha "+(i+1)+": Existem campos preenchidos para o ano 2014, mas este ano n\u00e3o est\u00e1 definido nas datas inseridas para esta a\u00e7\u00e3o na p\u00e1gina 8"));
						}
					}
					// Duplicates are errors ('E') rather than warnings ('W'), and every row
					// sharing the number reports, so two rows with "4" give two messages.
					if(countAccao(getColValue("accao",i))>1) 
						err_list.add_msg(new CHValid_Msg("accao",'E',"Linha "+(i+1)+": O N\u00BA de Ação repetido"));
				}

			}
			return err_list;
		}
		else return err_list;
	}


	/**
	 * Returns the same dash mask for every row; nRow does not affect it.
	 */
	private String getMask(int nRow){
		StringBuffer mask = new StringBuffer("-----------");
		return mask.toString();
	}


	/**
	 * Counts rows whose action equals pol exactly, case included; empty cells are skipped, so
	 * countAccao("") returns 0.
	 */
	public int countAccao(String pol){
		int count=0;
		for(int i=0;i!=dados.size();i++){
			if(!getColValue("accao",i).isEmpty()) {
				if(pol.equals(getColValue("accao",i))) count++; 
			}
		}
		return count;
	}

}
