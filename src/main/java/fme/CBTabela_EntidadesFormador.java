/*
 * Binds a four-column table of training entities (number, accreditation process number, corporate
 * name, tax number) to the B3 page's grid. It numbers rows in column 0 as they are edited, and at
 * validation requires columns 1 to 3 on every row.
 */
package fme;

class CBTabela_EntidadesFormador extends CBTabela {
        @Override
	public String getPagina(){ return pag; }
	Frame_B3_EntidadesFormador PAG=null;
	String pag=null;

	CBTabela_EntidadesFormador(){
		pag="B3_EntidadesFormador";tag="EntidadesFormador";
		PAG=(Frame_B3_EntidadesFormador)fmeFrame.Paginas.getPage(pag);
		ordCol=0;
		// Without the page, nothing is wired and started is not set here, so the table stays
		// inert.
		if (PAG==null) return;
		PAG.CBData_EntidadesFormador=this;
		started=true;
		cols=new CHTabColModel[4];
		cols[0]=new CHTabColModel("nEntidade","Nº",3,false,true,null);
		cols[1]=new CHTabColModel("nProcesso","Nº Processo Acreditação",3,true,true,null);
		cols[2]=new CHTabColModel("denomSocial","Denominação Social",3,true,true,null);
		cols[3]=new CHTabColModel("NIF","NIF",3,true,true,CFLib.VLD_NIF);
		init_dados(2);
		init_handler(PAG.getJTable_EntidadesFormador());
		PAG.getJTable_EntidadesFormador().tab=this;
		PAG.getJTable_EntidadesFormador().setName("EntidadesFormador_Tabela");
		PAG.getJTable_EntidadesFormador().addKeyListener(new TableKeyListener(this));
		handler.width=PAG.getJScrollPane_EntidadesFormador().getWidth();
		handler.set_col_text(0,0.06,"C");
		handler.set_col_text(1,0.15,"L");
		handler.set_col_text(2,0.657,"L");
		handler.set_col_text(3,0.1,"L");
	}
	@Override
	void on_update(String colname, int nRow, String v, String x){
		autocalc();
		// A row with no number yet takes the next value of ordCol, which starts at 0 and only
		// grows; numerar(0) then renumbers column 0.
		if (dados.elementAt(nRow)[0]=="")
			dados.elementAt(nRow)[0]=_lib.to_string(ordCol++);
		numerar(0);
	}
	CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
		if (err_list==null) err_list=new CHValid_Grp(this,err_text);
		if (!isEmpty()) {
			for (int i=0;i<dados.size();i++) {
			    String mask = getMask(i);

			    TabError[] e=isIncompletAll(i,mask);
			    for (int ii=0;e!=null && ii < e.length; ii++)
			        err_list.add_msg(new CHValid_Msg(e[ii]));
			}
		} else
		    err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));

		return err_list;
	}

	private String getMask(int nRow){
	    // Every row gets the same mask: "-" skips the number column, and each "R" makes one of the
	    // next three columns required.
	    return "-RRR";
	}

}
