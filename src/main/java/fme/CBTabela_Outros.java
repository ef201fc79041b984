/*
 * Backs the Outros table on the A1_Titular page: a fixed list of lines read from
 * CTabelas.Outros.data_table, each with a code, a description and values for the two years before
 * anoActual. The constructor builds the columns, copies code and description into dados, and
 * applies each source row's height, editability and autocalc entry to the CHTabQuadro handler.
 * validar checks the rows only for the naturezaJuridica codes 11, 21 and 31.
 */
package fme;

class CBTabela_Outros extends CBTabela {
	public String getPagina() { return pag; }
	Frame_A1_Titular		PAG			= null	;
	String					pag			= null	;
	int						totalELD	= -1	;
	int						anoActual	= 0		;
	
	 CBTabela_Outros() 	{
		pag 			= "A1_Titular"											; 			
		tag 			= "Outros"												;  			
		PAG 			= (Frame_A1_Titular)fmeFrame.Paginas.getPage(pag)		;
		if(PAG == null) return;
		PAG.CBData_Outros	=this 											;
		started 		= true													;
		anoActual		= 2010													;
	  	cols = new CHTabColModel[4];
	  	cols[keyCol 	= 0] 	= new CHTabColModel("codigo",	""					,	 3	, false  	, false	, null				)	;
	    cols[1]						= new CHTabColModel("Descritivo","",  0,false,true,null);
	    // With anoActual 2010, the headers read 2009 for ano1 and 2008 for ano2.
	    cols[2]						= new CHTabColModel("ano1",_lib.to_string(anoActual-1),3,false,true	,CFLib.VLD_NUM_0);
	    cols[3]						= new CHTabColModel("ano2",_lib.to_string(anoActual-2),3,false,true	,CFLib.VLD_NUM_0);
		init_dados(CTabelas.Outros.data_table.size())											;
		init_handler(new CHTabQuadro(), PAG.getJTable_Outros())													;
		PAG.getJTable_Outros().tab=this ;
		PAG.getJTable_Outros().setName(tag) ;
		PAG.getJTable_Outros().addKeyListener  (new TableKeyListener  (this));
		
	   
	    handler.set_col_text(1, 0.8, "L")														;
	    handler.set_col_text(2, 0.1, "C")														; 
	    handler.set_col_text(3, 0.1, "C")														;
		 
	    String row[] = null;
	    int h = 0;
	    for(int i=0;i<df_nlines;i++) {
	    	row = CTabelas.Outros.data_table.elementAt(i);
	    	int j;
	    	// Row height is 4 pixels plus 14 per line given in row[1], so "2" gives 32. A
	    	// non-numeric row[1] makes Integer.parseInt throw NumberFormatException.
	    	handler.j.setRowHeight(i, j = (4+14*Integer.parseInt(row[1])));
	    	h += j;
	    	dados.elementAt(i)[0] = row[0];
	    	dados.elementAt(i)[1] = row[2];
    	    // Only "S" in row[3] keeps a row editable; a non-empty row[4] becomes that row's
    	    // autocalc entry.
    	    if(row[3].equals("S") == false) ((CHTabQuadro)handler).row_editable[i]	= false;
    		if(row[4].equals("") == false) ((CHTabQuadro)handler).row_autocalc[i]	= row[4];
	    }

	}

	/**
	 * Rebuilds the four columns for a chosen year; 2012 gives headers 2011 and 2010. Unlike the
	 * constructor, it passes true as the fourth argument for both year columns.
	 */
	void createTab(int ano){
	  	cols = new CHTabColModel[4];
	  	cols[keyCol 	= 0] 	= new CHTabColModel("codigo",	""					,	 3	, false  	, false	, null				)	;
	    cols[1]						= new CHTabColModel("Descritivo","",  3,false,true,null);
	    cols[2]						= new CHTabColModel("ano1",_lib.to_string(ano-1),3,true,true	,CFLib.VLD_NUM_0);
	    cols[3]						= new CHTabColModel("ano2",_lib.to_string(ano-2),3,true,true	,CFLib.VLD_NUM_0);
	}

	CHValid_Grp validar(CHValid_Grp err_list, String err_text){
	    if(err_list==null) err_list = new CHValid_Grp(this,err_text);
	   
	    if(CBData.Titular.getByName("naturezaJuridica").v.equals("11")||
	       CBData.Titular.getByName("naturezaJuridica").v.equals("21")||
	       CBData.Titular.getByName("naturezaJuridica").v.equals("31")) {
	    if(isEmpty()) err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));
	    else{
	    	
	    	// The mask has one character per column: the R at positions 2 and 3 marks ano1 and
	    	// ano2 for the completeness check, and the dashes skip codigo and Descritivo.
	    	String mask = "--RR";
	    	for(int i=0;i<dados.size();i++) {
	    			TabError e[]=isIncompletAll(i,mask);
	    			for(int ii=0;e!=null && ii<e.length;ii++) {
	    				// Each error returned by isIncompletAll becomes an 'E' message that keeps
	    				// its row and column.
	    				err_list.add_msg(new CHValid_Msg("incomplet", 'E', e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
	    			}
	    }
	    return err_list;
	    }
	  }
	  return err_list;
	}

}
