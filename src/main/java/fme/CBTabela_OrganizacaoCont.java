/*
 * Backs the B3_OrganizacaoCont page's table of training actions. The constructor registers the
 * table on that page, defines 22 columns under a grouped multi-row header and sets their widths.
 * sync lines its rows up one-to-one with the action rows of CBData.Id, and on_update keeps the
 * derived totals current after each edit. Each row is a String array in dados, indexed like cols,
 * so the numeric column positions used below (3, 7, 9 and so on) must stay in step with the cols
 * array.
 */
package fme;

import java.util.Vector;

class CBTabela_OrganizacaoCont extends CBTabela {
	public String getPagina() { return pag; }
	/**
	 * Page this table is bound to; it stays null when the page lookup finds nothing.
	 */
	Frame_B3_OrganizacaoCont	PAG			= null	;
	String					pag			= null	;

	 CBTabela_OrganizacaoCont() {
		pag = "B3_OrganizacaoCont";
		tag = "OrganizacaoCont";
		PAG 			= (Frame_B3_OrganizacaoCont)fmeFrame.Paginas.getPage(pag);
		// With no page the constructor returns here, leaving cols, the header UI and the handler
		// unset.
		if(PAG == null) return;
		PAG.CBData_OrganizacaoCont=this 								;
		started 		= true											;
		ordCol 			= 0												;
	  	// Columns 3-5 are the simultaneous-trainer hours and their total. Then come groups of four
	  	// (Nº, FS, PCT, total): internal permanent at 6-9, internal eventual at 10-13, external at
	  	// 14-17 and overall at 18-21. Columns with false as the fourth argument are the ones this
	  	// class fills itself: nAccao through sync and the totals through the sum methods.
	  	cols = new CHTabColModel[22];
	  	cols[0] = new CHTabColModel("nAccao",			""	, 		3	, false	, true	, null				)		;
	  	cols[1] = new CHTabColModel("check",			""	, 		3	, true	, true	, null				)		;
	  	// Marks column 1 as a check box; on_update treats the value "1" as ticked.
	  	cols[1].is_check = true;
	  	cols[2] = new CHTabColModel("s_n",				""  ,		3	, true	, true	, null				)		;
	  	cols[3] = new CHTabColModel("fs",				"FS",		3	, true	, true	, CFLib.VLD_NUM_0	)		;
	  	cols[4] = new CHTabColModel("pct",				"PCT",		3	, true	, true	, CFLib.VLD_NUM_0	)		;
	  	cols[5] = new CHTabColModel("tot",				""	, 		3	, false	, true	, null				)		;
	  	cols[6] = new CHTabColModel("numIntP",			"Nº",		3	, true	, true	, CFLib.VLD_NUM_0	)		;
	  	cols[7] = new CHTabColModel("fsIntP",			"FS",		3	, true	, true	, CFLib.VLD_NUM_0	)		;
	  	cols[8] = new CHTabColModel("pctIntP",			"PCT",		3	, true	, true	, CFLib.VLD_NUM_0	)		;
	  	cols[9] = new CHTabColModel("totIntP",			""	, 		3	, false	, true	, null				)		;
	  	cols[10] = new CHTabColModel("numIntEv",		"Nº",		3	, true	, true	, CFLib.VLD_NUM_0	)		;
	  	cols[11] = new CHTabColModel("fsIntEv",			"FS",		3	, true	, true	, CFLib.VLD_NUM_0	)		;
	  	cols[12] = new CHTabColModel("pctIntEv",		"PCT",		3	, true	, true	, CFLib.VLD_NUM_0	)		;
	  	cols[13] = new CHTabColModel("totIntEv",		""	, 		3	, false	, true	, null				)		;
	  	cols[14] = new CHTabColModel("numExt",			"Nº",		3	, true	, true	, CFLib.VLD_NUM_0	)		;
	  	cols[15] = new CHTabColModel("fsExt",			"FS",		3	, true	, true	, CFLib.VLD_NUM_0	)		;
	  	cols[16] = new CHTabColModel("pctExt",			"PCT",		3	, true	, true	, CFLib.VLD_NUM_0	)		;
	  	cols[17] = new CHTabColModel("totExt",			""	, 		3	, false	, true	, null				)		;
	  	cols[18] = new CHTabColModel("numTot",			"Nº",		3	, false	, true	, null				)		;
	  	cols[19] = new CHTabColModel("fsTot",			"FS",		3	, false	, true	, null				)		;
	  	cols[20] = new CHTabColModel("pctTot",			"PCT",		3	, false	, true	, null				)		;
	  	cols[21] = new CHTabColModel("totTot",			""	, 		3	, false	, true	, null				)		;
	  	ui = new GroupableTableHeaderUI();
	  	ui.setH(6,PAG.getJTable_OrganizacaoCont());
	  	// Each add_col label is placed by first column, header row, column span and row span. For
	  	// example, INTERNOS starts at column 6 on header row 2 and spans 8 columns (6-13) and one
	  	// row.
	  	ui.add_col(0, 0, 1,6,"Acção Nº");
	  	ui.add_col(1,0,5,4,"FORMADORES EM SIMULTÂNEO");
	  	ui.add_col(1,4,2,2,"Sim/Não");
	  	ui.add_col(3,4,3,1,"Nº Horas");
	  	ui.add_col(3,5,1,1,"F.S");
	  	ui.add_col(4,5,1,1,"PCT");
	  	ui.add_col(5,5,1,1,"Tot.");
	  	ui.add_col(6,0,16,2,"<b>FORMADORES");
	  	ui.add_col(6,2,8,1,"INTERNOS");
	  	ui.add_col(6,3,4,1,"PERMANENTES");
	  	ui.add_col(6,4,1,2,"Nº");
	  	ui.add_col(7,4,3,1,"H. Monitoragem");
	  	ui.add_col(7,5,1,1,"F.S.");
	  	ui.add_col(8,5,1,1,"PCT");
	  	ui.add_col(9,5,1,1,"Tot.");
	  	ui.add_col(10,3,4,1,"EVENTUAIS");
	  	ui.add_col(10,4,1,2,"Nº");
	  	ui.add_col(11,4,3,1,"H. Monitoragem");
	  	ui.add_col(11,5,1,1,"F.S.");
	  	ui.add_col(12,5,1,1,"PCT");
	  	ui.add_col(13,5,1,1,"Tot.");
	  	ui.add_col(14,2,4,2,"EXTERNOS");
	  	ui.add_col(14,4,1,2,"Nº");
	  	ui.add_col(15,4,3,1,"H. Monitoragem");
	  	ui.add_col(15,5,1,1,"F.S.");
	  	ui.add_col(16,5,1,1,"PCT");
	  	ui.add_col(17,5,1,1,"Tot.");
	  	ui.add_col(18,2,4,2,"TOTAL");
	  	ui.add_col(18,4,1,2,"Nº");
	  	ui.add_col(19,4,3,1,"H. Monitoragem");
	  	ui.add_col(19,5,1,1,"F.S.");
	  	ui.add_col(20,5,1,1,"PCT");
	  	ui.add_col(21,5,1,1,"Tot.");
		PAG.getJTable_OrganizacaoCont().getTableHeader().setUI(ui);
		// Asks for zero initial rows; sync and add_row supply them later.
		init_dados(0)																			;
		init_handler(PAG.getJTable_OrganizacaoCont())											;
		PAG.getJTable_OrganizacaoCont().tab = this												; 
		PAG.getJTable_OrganizacaoCont().setName("OrganizacaoCont_Tabela")						;
		PAG.getJTable_OrganizacaoCont().addKeyListener  (new TableKeyListener  (this))			;
		// The scroll pane width is stored before the per-column fractions are set. Each group of
		// four columns gets 0.06, 0.06, 0.06 and 0.07.
		handler.width = PAG.getJScrollPane_OrganizacaoCont().getWidth() 						; 
		handler.set_col_text(0,  0.08, "C")														; 
		handler.set_col_check(1, 0.05)  														; 
		handler.set_col_text(2,  0.06, "C")														;
		handler.set_col_text(3,  0.06, "C") 													;
		handler.set_col_text(4,  0.06, "C") 													;
		handler.set_col_text(5,  0.07, "C") 													;
		handler.set_col_text(6,  0.06, "C") 													;
		handler.set_col_text(7,  0.06, "C") 													; 
		handler.set_col_text(8,  0.06, "C") 													;
		handler.set_col_text(9,  0.07, "C") 													;
		handler.set_col_text(10, 0.06, "C") 													;
		handler.set_col_text(11, 0.06, "C") 													;
		handler.set_col_text(12, 0.06, "C") 													;
		handler.set_col_text(13, 0.07, "C") 													;
		handler.set_col_text(14, 0.06, "C") 													;
		handler.set_col_text(15, 0.06, "C") 													;
		handler.set_col_text(16, 0.06, "C") 													;
		handler.set_col_text(17, 0.07, "C") 													;
		handler.set_col_text(18, 0.06, "C") 													;	
		handler.set_col_text(19, 0.06, "C") 													;
		handler.set_col_text(20, 0.06, "C") 													;
		handler.set_col_text(21, 0.07, "C") 													;	

	}
	
	/**
	 * Walks CBData.Id's action rows in order and makes row i of dados belong to the same action.
	 * It reuses an existing row for that action when one exists, so its entered values move with
	 * it. Example: dados holds A, B, C and Id's first row is B. getAccaoRow takes row 1 out,
	 * leaving A, C, and B is re-inserted at 0, giving B, A, C.
	 */
	public void sync(){
		System.out.println("Dados size: " + dados.size());
		// The loop is bounded by Id's size; rows of dados past that size are never visited.
		for(int i=0; i != CBData.Id.dados.size(); i++){
	  		String id_accao = CBData.Id.getColValue("nAccao", i);
	  		if(id_accao.equals("85"))
	  			System.out.println();
	  		if(dados.size() > i){
		  		// Positions of every row with this action, taken before any removal; rows.get(r)
		  		// are removed from the last down, so no removal shifts an index still to be used.
		  		Vector<Integer> rows = getAccaoRows(id_accao);
		  		// Row already in place: only duplicates after it are dropped.
		  		if(getColValue("nAccao", i).equalsIgnoreCase(id_accao)) {
		  			// An empty action id leaves the row as it is.
		  			if(id_accao.isEmpty())
		  				;
		  			else{
		  				System.out.println("Found line: " + i);
		  				if(rows.size() > 1){
		  					System.out.println("Repeated line: " + i);
		  					// rows contains i itself, so the loop stops on reaching i after
		  					// removing every later index.
		  					for(int r=rows.size()-1; rows.get(r) > i; r--){
		  						dados.remove((int)rows.get(r));
		  						System.out.println("Removed line: " + rows.get(r).intValue());
		  					}
		  				}
		  			}
		  		}
		  		else{
		  			if(rows.size() > 1){
						// All matches but the first are removed, from the last down.
						for(int r=rows.size()-1; r != 0; r--){
	  						dados.remove((int)rows.get(r));
	  						System.out.println("Removed line: " + rows.get(r).intValue());
	  					}
					}
		  			// getAccaoRow also takes the one matching row left out of dados, so dados
		  			// shrinks by one before any re-insert.
		  			String[] row = getAccaoRow(id_accao);
		  			if(row == null){
		  				System.out.println("Dados size1: " + dados.size());
		  				// Action has no row yet: insert a blank row at i and drop the last row, unless
		  				// it holds user data, so the size stays the same.
		  				String[] toadd = new String[22];
		  				for(int j=0; j < cols.length; j++)
		  					toadd[j] = "";
		  				System.out.println("Dados size2: " + dados.size());
		  				dados.add(i, toadd);
		  				// Example: dados holds A, B and Id row 0 is X, which has no row. Inserting
		  				// gives X, A, B, and B is then dropped unless it holds user data, leaving
		  				// X, A.
		  				if(!hasUserData(dados.size() - 1)) dados.removeElementAt(dados.size() - 1);
		  				setColValue("nAccao", i, id_accao);
		  				System.out.println("Added line: " + i);
		  				System.out.println("Dados size3: " + dados.size());
		  			}
		  			else{
		  				// The reused row is put back at i with all its fields intact.
		  				dados.add(i, row);
		  			}
		  		}
	  		}
	  		else{
	  			// Id has more actions than dados has rows, so add_row appends a row and it is
	  			// labelled with action i.
	  			add_row();
  				setColValue("nAccao", i, id_accao);
  				System.out.println("Added2 line: " + i);
	  		}
	  		CBData.Id.calcNumFormandos(i);
	  	}	
		System.out.println("Dados size final: " + dados.size());
	}
	
	/**
	 * When this table's nAccao column is empty but Id's is not, the rows are numbered by position,
	 * so three rows get "1", "2" and "3".
	 */
	public void checkNAccao(){
		if(isColEmpty("nAccao") && !CBData.Id.isColEmpty("nAccao"))
			for(int j=0; j != dados.size(); j++)
				setColValue("nAccao", j, j + 1 +"");
	}
	
	
	/**
	 * Returns the last matching row and removes every match.
	 */
	public String[] getAccaoRow(String acc){
		String[] ret = null;
		for(int i=0; i != dados.size(); i++) {
			if(getColValue("nAccao", i).equals(acc)){
				ret = dados.get(i);
				// The i-- makes the loop re-test the index the next row slid into; without it, the
				// second of two adjacent matches would be skipped.
				dados.removeElementAt(i--);
			}
		}
		return ret;
	}
	
	/**
	 * Returns the indices of rows whose nAccao equals acc exactly, in ascending order; sync relies
	 * on that order when deleting from the end.
	 */
	public Vector<Integer> getAccaoRows(String acc){
		Vector<Integer> ret = new Vector<Integer>();
		for(int i=0; i != dados.size(); i++) {
			if(getColValue("nAccao", i).equals(acc)){
				ret.add(new Integer(i));
			}
		}
		return ret;
	}
	
	/**
	 * True when any column flagged both visible and editable holds a non-empty string; null cells
	 * count as empty. sync uses it to keep a trailing row the user has filled.
	 */
	public boolean hasUserData(int nrow){
		boolean has = false;
		String[] row = dados.get(nrow);
		for(int i=0; i != cols.length; i++) {
			if( cols[i].visible && cols[i].editable && row[i] != null && ! row[i].isEmpty())
				has = true;
		}
		System.out.println("has user data " + nrow + " " + has);
		return has;
	}
	 	/**
	 	 * Ticking check (value "1") writes Sim to s_n. Any other value writes Não and clears fs
	 	 * and pct. The s_n and tot cells are then repainted. Partial totals must be computed first
	 	 * because sumTotaisAbsolutos reads the totIntP, totIntEv and totExt values they write.
	 	 */
	 	void on_update(String colname, int nRow, String v, String x) {
	 		if(colname.equals("check")){
	 			if(dados.elementAt(nRow)[1].equalsIgnoreCase("1")){
	 				setColValue("s_n", nRow	, "Sim");
	 			}
	 			else{
	 				setColValue("s_n", nRow	, "Não");
	 				setColValue("fs", nRow, "");
	 				setColValue("pct", nRow, "");
	 			}
	 			handler.fireTableCellUpdated(nRow, 2);
	 			handler.fireTableCellUpdated(nRow, 5);
	 		}
	 		sumTotaisParciais(nRow, colname);
	 		sumTotaisAbsolutos(nRow);
	 	}
	 	
	 	void removeRow(int i){
	 		dados.remove(i);
	 	}
		/**
		 * Overwrites column nCol of every row with its 1-based position, so four rows get 1 to 4.
		 */
		void meuNumerar(int nCol){
			int n = 1;
			for(int i=0;i<dados.size();i++){
				dados.elementAt(i)[nCol]= Integer.toString(n++);
			}
		}
		/**
		 * Sums each kind of column across the three groups: FS at 7, 11 and 15 into fsTot; PCT at
		 * 8, 12 and 16 into pctTot; and the group totals at 9, 13 and 17 into totTot. Example:
		 * fsIntP 10, fsIntEv 5 and fsExt empty give fsTot 15. Fractional parts are dropped by the
		 * int cast. Column 5 and numTot are not included.
		 */
		private void sumTotaisAbsolutos(int row){
			int[] totalAbsoluto = new int[3];	
	 		// The three indices step together by 4, so the loop runs three times (i = 9, 13, 17).
	 		for(int i=9,j=8,k=7; i <= 17 && j <= 16 && k <= 15; i+=4, j+=4, k+=4){
	 			if(dados.elementAt(row)[i] != "")
	 				totalAbsoluto[2] += (int)_lib.to_double(dados.elementAt(row)[i]);
	 			if(dados.elementAt(row)[j] != "")
	 				totalAbsoluto[1] += (int)_lib.to_double(dados.elementAt(row)[j]);
	 			if(dados.elementAt(row)[k] != "")
	 				totalAbsoluto[0] += (int)_lib.to_double(dados.elementAt(row)[k]);
	 			
	 		}
	 		setColValue("fsTot", row, _lib.to_string(totalAbsoluto[0])); 
	 		setColValue("pctTot", row, _lib.to_string(totalAbsoluto[1])); 
	 		setColValue("totTot", row, _lib.to_string(totalAbsoluto[2]));
		}
		
	 	/**
	 	 * After fs, pct or check changes, only tot is rewritten as fs plus pct; for example, fs 4
	 	 * and pct 2 give 6.
	 	 */
	 	private void sumTotaisParciais(int nRow, String colname){
	 		int[] totais = new int[5];
	 		if(colname.equals("fs") || colname.equals("pct") || colname.equals("check")){
	 			if(dados.elementAt(nRow)[3] != "")
	 				totais[0] += (int)_lib.to_double(dados.elementAt(nRow)[3]);
	 			if(dados.elementAt(nRow)[4] != "")
	 				totais[0] += (int)_lib.to_double(dados.elementAt(nRow)[4]);
	 		setColValue("tot", nRow	, _lib.to_string(totais[0]));
	 		}
	 		else{
	 		// Any other column keeps tot at fs plus pct and recomputes the three group totals and numTot.
	 		setColValue("tot", nRow	, _lib.to_string((int)_lib.to_double(getColValue("fs", nRow)) + (int)_lib.to_double(getColValue("pct", nRow))));
	 		
		 		// totIntP is column 7 plus column 8, so F.S. 3 and PCT 2 give 5. The eventual and
		 		// external groups below follow the same pattern.
		 		if(dados.elementAt(nRow)[7] != "")
		 			totais[1] += (int)_lib.to_double(dados.elementAt(nRow)[7]);
		 		if(dados.elementAt(nRow)[8] != "")
		 			totais[1] += (int)_lib.to_double(dados.elementAt(nRow)[8]);
		 		setColValue("totIntP", nRow	, _lib.to_string(totais[1]));
		 		
		 		if(dados.elementAt(nRow)[11] != "")
		 			totais[2] += (int)_lib.to_double(dados.elementAt(nRow)[11]);
		 		if(dados.elementAt(nRow)[12] != "")
		 			totais[2] += (int)_lib.to_double(dados.elementAt(nRow)[12]);
		 		setColValue("totIntEv", nRow, _lib.to_string(totais[2]));
		 		
		 		if(dados.elementAt(nRow)[15] != "")
		 			totais[3] += (int)_lib.to_double(dados.elementAt(nRow)[15]);
		 		if(dados.elementAt(nRow)[16] != "")
		 			totais[3] += (int)_lib.to_double(dados.elementAt(nRow)[16]);
		 		setColValue("totExt", nRow, _lib.to_string(totais[3]));
		 		
		 		// numTot adds the Nº columns 6, 10 and 14.
		 		if(dados.elementAt(nRow)[6] != "")
		 			totais[4] += (int)_lib.to_double(dados.elementAt(nRow)[6]);
		 		if(dados.elementAt(nRow)[10] != "")
		 			totais[4] += (int)_lib.to_double(dados.elementAt(nRow)[10]);
		 		if(dados.elementAt(nRow)[14] != "")
		 			totais[4] += (int)_lib.to_double(dados.elementAt(nRow)[14]);
		 		setColValue("numTot", nRow, _lib.to_string(totais[4]));
	 		}
	 	}
	 		
	 	

	 	/**
	 	 * Only reports an empty table; row contents are not checked here. A null err_list is
	 	 * replaced by a new group labelled err_text.
	 	 */
	 	CHValid_Grp validar(CHValid_Grp err_list, String err_text){
		    if(err_list==null) err_list = new CHValid_Grp(this,err_text);
		    if(isEmpty()) err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));
		    return err_list;
		}
	 	
	 	private String getMask(int nRow){
	 		StringBuffer mask = new StringBuffer("---RR-RRR-RRR-RRR-----");
	 		return mask.toString();
	 	}
}
