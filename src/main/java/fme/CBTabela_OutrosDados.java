/*
 * Holds the OutrosDados figures for the A2_Dados page across three years ending at anoActual, with
 * rows taken from CTabelas.OutrosDados.data_table. Its handler is built on a standalone JTable_Tip
 * rather than on a table of the page, and every edit re-runs autocalc. validar reports an empty
 * table or, otherwise, each row missing a value in any of the three year columns.
 */
package fme;

class CBTabela_OutrosDados extends CBTabela {
	public String getPagina() { return pag; }
	Frame_A2_Dados				PAG			= null	;
	String					pag			= null	;
	int						totalELD	= -1	;
	int						anoActual	= 0		;
	
	 CBTabela_OutrosDados() 	{
		pag 			= "A2_Dados"											;  			
		tag 			= "OutrosDados"											; 
		PAG 			= (Frame_A2_Dados)fmeFrame.Paginas.getPage(pag)		;
		if(PAG == null) return;
		started 		= true													;
		anoActual		= 2010													;
		
		// createTab builds three year columns: the given year and the two before it.
		createTab(anoActual)													; 
		init_dados(CTabelas.OutrosDados.data_table.size())						;
		// A2_Dados shows these data as check boxes (CBRegisto_EstruturaFisica) and has no table for them
		init_handler(new CHTabQuadro(), new JTable_Tip(40))						;
		
		String row[] = null														;
		
		int h=0;
		
		for(int i=0 ;i<df_nlines;i++) {
	    	row = CTabelas.OutrosDados.data_table.elementAt(i);
	
	    	int j;												
	    	// Same height rule as Outros: 4 pixels plus 14 per line from row[1].
	    	handler.j.setRowHeight(i,j = (4+14*Integer.parseInt(row[1])));
	    	h += j;
	
			dados.elementAt(i)[0] = row[0];							
			// The description is wrapped in html tags, whereas Outros stores row[2] unchanged.
			dados.elementAt(i)[1] = "<html>" + row[2] + "</html>";
			
			
			if(row[3].equals("S") == false) ((CHTabQuadro)handler).row_editable[i]	= false			;
    		if(row[4].equals("") == false) ((CHTabQuadro)handler).row_autocalc[i]	= row[4]      ;	
	    } 

	}
	 

	/**
	 * Ignores which cell changed; any edit triggers autocalc.
	 */
	@Override void on_update(String colname,int nRow,String v,String x) {
		autocalc()															;
	}

	/**
	 * With ano 2010, the headers read 2010, 2009 and 2008.
	 */
	void createTab(int ano){
	  	cols = new CHTabColModel[5]															;  	
	  	cols[keyCol =0] = new CHTabColModel("codigo",	""					,	 3	, false  	, false	, null				)	;
	  	cols[1] 		= new CHTabColModel("Descritivo","",  0,false,true,null)			;											
	    cols[2] 		= new CHTabColModel("Ano",	  _lib.to_string(ano)			,3		,true	,true	,CFLib.VLD_NUM_0)	;
	    cols[3] 		= new CHTabColModel("Ano2",	  _lib.to_string(ano-1)			,3		,true	,true	,CFLib.VLD_NUM_0)	;
	    cols[4] 		= new CHTabColModel("Ano3",	  _lib.to_string(ano-2)			,3		,true	,true	,CFLib.VLD_NUM_0)	;
	}
	 
	CHValid_Grp validar(CHValid_Grp err_list, String err_text){
	    if(err_list==null) err_list = new CHValid_Grp(this,err_text);
	   
	    if(isEmpty()) err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));
	    else{
	    	// The R at positions 2, 3 and 4 marks the three year columns for the completeness
	    	// check.
	    	String mask = "--RRR";
	    	for(int i=0;i<dados.size();i++) {
	    			TabError e[]=isIncompletAll(i,mask);
	    			for(int ii=0;e!=null && ii<e.length;ii++) {
	    				err_list.add_msg(new CHValid_Msg("incomplet", 'E', e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
	    			}
	    }
	    return err_list;
	    }
	  
	  return err_list;
	}
}
