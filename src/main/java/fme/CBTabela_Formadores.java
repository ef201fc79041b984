/*
 * Drives the Anexo1_3 trainers grid, whose thirteen columns include two code columns
 * (habilitacoes, int_ext) that are kept in step with description columns picked from combos. It
 * also has two checkbox columns, each mirrored by a "Sim"/"Não" label column. Edits flow through
 * on_update, which chooses the sync step by column name. validar checks every row against a fixed
 * mask and reports an empty list as one error.
 */
package fme;

    class CBTabela_Formadores extends CBTabela {
        @Override
	public String getPagina(){ return pag; }

	Frame_Anexo1_3 PAG=null;
	String pag=null;
	boolean filled=false;


	CBTabela_Formadores(){
		pag="Anexo1_3";
		tag="Formadores";
		PAG=(Frame_Anexo1_3)fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;
		PAG.CBData_Formadores=this;
		started=true;
		cols=new CHTabColModel[13];
		cols[0]=new CHTabColModel("accao","Acção",3,false,true,null);
		cols[1]=new CHTabColModel("modulo","Módulo",3,false,true,null);
		cols[2]=new CHTabColModel("unidade","Unidade",3,false,true,null);
		cols[3]=new CHTabColModel("nome","Nome",3,true,true,null);
		cols[4]=new CHTabColModel("habilitacoes","",3,false,false,null);
		cols[5]=new CHTabColModel("habilitacoes_d","Habilitações Literárias",3,true,true,null);
		cols[6]=new CHTabColModel("caf","CAP",3,true,true,null);cols[6].is_check=true;
		cols[7]=new CHTabColModel("s_nCaf","CAP",3,true,true,null);
		cols[8]=new CHTabColModel("art","Regime Excepcional (Art.6-DR nº26/97)",3,true,true,null);cols[8].is_check=true;
		cols[9]=new CHTabColModel("s_nArt","Art.6-DR nº26/97",3,true,true,null);
		cols[10]=new CHTabColModel("organismo","Organismo",3,true,true,null);
		cols[11]=new CHTabColModel("int_ext","Int./Ext.",3,false,false,null);
		cols[12]=new CHTabColModel("int_ext_d","",3,true,true,null);

		// Header positions count only columns whose last flag is true, so 4 is habilitacoes_d, the
		// C.A.P. group at 5 spans caf and s_nCaf, and the group at 7 spans art and s_nArt.
		ui=new GroupableTableHeaderUI();
		ui.setH(2,PAG.getjTable_Formadores());
		ui.add_col(0,0,1,2,"Acção");
		ui.add_col(1,0,1,2,"Módulo");
		ui.add_col(2,0,1,2,"Unidade");
		ui.add_col(3,0,1,2,"Nome");
		ui.add_col(4,0,1,2,"Habilitações Académicas");
		ui.add_col(5,0,2,2,"C.A.P.");
		ui.add_col(7,0,2,2,"Regime<br>Excepcional");



		ui.add_col(9,0,1,2,"Organismo");
		ui.add_col(10,0,1,2,"Int./Ext.");

		PAG.getjTable_Formadores().getTableHeader().setUI(ui);
		init_dados(0);
		init_handler(new CHTabela(),PAG.getjTable_Formadores());
		PAG.getjTable_Formadores().tab=this;
		PAG.getjTable_Formadores().setName("Formadores_Tabela");
		PAG.getjTable_Formadores().addKeyListener(new TableKeyListener(this));
		handler.width=PAG.getjScrollPane_Formadores().getWidth();
		// The editor setters take model indices, unlike the header above; columns 4 and 11 get no
		// editor.
		handler.set_col_comboF(0,0.08,"C",CTabelas.Accao,0,60);
		handler.set_col_text(1,0.2,"C");
		handler.set_col_text(2,0.2,"C");
		handler.set_col_text(3,0.35,"L");

		handler.set_col_comboS(5,0.3,"L",CTabelas.Habilitacoes,1,150);
		handler.set_col_check(6,0.05);
		handler.set_col_text(7,0.1,"C");

		handler.set_col_check(8,0.05);

		handler.set_col_text(9,0.1,"C");
		handler.set_col_text(10,0.2,"C");
		handler.set_col_comboS(12,0.1,"L",CTabelas.SituacaoFuncional,2,150);
	}

	@Override
	void on_update(String colname, int nRow, String v, String x){
		// Ticking or clearing caf rewrites the s_nCaf label from the new checkbox value, then
		// repaints the checkbox cell; art and s_nArt work the same way.
		if (colname.equals("caf")){
			decide("s_nCaf",nRow,6);handler.fireTableCellUpdated(nRow,6);
		}
		if (colname.equals("art")){
			decide("s_nArt",nRow,8);handler.fireTableCellUpdated(nRow,8);
		}

		// Code and description columns fill each other from the same lookup table, whichever side
		// was edited.
		if (colname.equals("habilitacoes"))
			setFromCode(colname, nRow, v, CTabelas.Habilitacoes);
		if (colname.equals("int_ext"))
			setFromCode(colname, nRow, v, CTabelas.SituacaoFuncional);
		if (colname.equals("habilitacoes_d"))
			setFromDesign(colname,nRow,v,CTabelas.Habilitacoes);
		if (colname.equals("int_ext_d"))
			setFromDesign(colname, nRow, v, CTabelas.SituacaoFuncional);
	}
	void decide(String nomeCol, int row, int col){
		// "1" in any case gives "Sim"; anything else, including an empty cell, gives "Não"; a null
		// cell throws before either is written.
		String val=dados.elementAt(row)[col];
		if (val.equalsIgnoreCase("1"))
			this.setColValue(nomeCol,row,"Sim");
		else
			this.setColValue(nomeCol,row,"Não");
		}
	void actualizaChecks(){
		for (int i=0;i<dados.size();i++)
			{
			// Both labels are reset to "Não" on every row without reading the checkbox columns.
			setColValue("s_nCaf",i,"Não");
			setColValue("s_nArt",i,"Não");
			}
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

	/**
	 * Twelve characters, one per column from 0 to 11; "R" marks accao, modulo, unidade,
	 * habilitacoes, s_nArt and int_ext as required, and column 12 is beyond the mask.
	 */
	private String getMask(int nRow){
	    return "RRR-R----R-R";
	}
}
