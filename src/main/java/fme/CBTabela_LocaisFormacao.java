/*
 * Binds the B4 training-locations grid, where the concelho, nut and drap codes pair with
 * description columns. Choosing a municipality fills its code and, from that municipality's row in
 * Concelhos, the NUT 2 and DRAP codes and descriptions. The first row's DRAP description is then
 * copied to the PedidoApoio field drap_d. Every edit ends by numbering the row.
 */
package fme;

class CBTabela_LocaisFormacao extends CBTabela {
        @Override
	public String getPagina(){ return pag; }
	Frame_B4_LocaisFormacao PAG=null;
	String pag=null;

	CBTabela_LocaisFormacao(){
		pag="B4_LocaisFormacao";tag="LocaisFormacao";
		PAG=(Frame_B4_LocaisFormacao)fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;
		PAG.CBData_LocaisFormacao=this;
		started=true;
		ordCol=0; // copying and deleting rows renumber the locals
		cols=new CHTabColModel[10];
		cols[0]=new CHTabColModel("nLocal","",3,false,true,null);
		cols[1]=new CHTabColModel("end","Endereço",3,true,true,null);
		cols[2]=new CHTabColModel("localidade","Localidade",3,true,true,null);
		cols[3]=new CHTabColModel("cdp","Código Postal",3,true,true,CFLib.VLD_COD_POSTAL);
		cols[4]=new CHTabColModel("concelho","Concelho",3,true,false,null);
		cols[5]=new CHTabColModel("concelho_d","Concelho",3,true,true,null);
		cols[6]=new CHTabColModel("nut","",3,true,false,null);
		cols[7]=new CHTabColModel("nut_d","NUT 2",3,false,true,null);
		cols[8]=new CHTabColModel("drap","",3,true,false,null);
		cols[9]=new CHTabColModel("drap_d","DRAP",3,false,true,null);
		init_handler(PAG.getJTable_Locais());
		handler.width=PAG.getJScrollPane_Locais().getWidth()-21;
		ui=new GroupableTableHeaderUI();
		ui.setH(2,PAG.getJTable_Locais());
		ui.add_col(0,0,1,2,"Local Nº");
		// Row 0 of the two-row header puts one title over view columns 1 to 6; view columns 4 to 6
		// are concelho_d, nut_d and drap_d, because columns 4, 6 and 8 are left out.
		ui.add_col(1,0,6,1,"<b>Local de Realização da formação");
		ui.add_col(1,1,1,1,"Endereço");
		ui.add_col(2,1,1,1,"Localidade");
		ui.add_col(3,1,1,1,"Código Postal");
		ui.add_col(4,1,1,1,"Concelho");
		ui.add_col(5,1,1,1,"NUT 2");
		ui.add_col(6,1,1,1,"DRAP");
		init_dados(10);
		PAG.getJTable_Locais().tab=this;
		PAG.getJTable_Locais().setName("LocaisFormacao_Tabela");
		PAG.getJTable_Locais().addKeyListener(new TableKeyListener(this));
		handler.set_col_text(0,0.06,"C");
		handler.set_col_text(1,0.5,"L");
		handler.set_col_text(2,0.20,"L");
		handler.set_col_text(3,0.15,"L");
		handler.set_col_comboS(5,0.15,null,CTabelas.ConcelhosF1,1,150);
		handler.set_col_comboF(7,0.15,null,CTabelas.NUT2,1,150);
		handler.set_col_comboF(9,0.15,null,CTabelas.Drap,1,150);
		PAG.getJTable_Locais().getTableHeader().setUI(ui);
	}

	@Override
	void on_update(String colname, int nRow, String v, String x){
 	if (colname.equals("concelho_d")) {
    setFromDesign("concelho_d", nRow, v, CTabelas.Concelhos);
	    String concelho=getColValue("concelho",nRow);
	    // Columns 4 and 5 of the municipality's Concelhos row hold its NUT 2 and DRAP codes.
	    String nut2=CTabelas.Concelhos.lookup(0,concelho,4);
      setFromCode("nut", nRow, nut2, CTabelas.NUT2);
      setColValue("nut",nRow,nut2);
	    String drap=CTabelas.Concelhos.lookup(0,concelho,5);
      setFromCode("drap", nRow, drap, CTabelas.Drap);
      setColValue("drap", nRow, drap);
	    testarAbrangencia(nRow);
        // Only row 0 feeds the request field, so edits to later rows never change it.
        CBData.PedidoApoio.getByName("drap_d").setStringValue(CBData.Locais.getColValue("drap_d", 0));
		}
		if (colname.equals("nut_d")) {
	    getColValue("nut",nRow);
	    CTabelas.NUT2.lookup(0,"nut",4);
      setFromDesign("nut_d", nRow, v, CTabelas.NUT2);
		}
		if (colname.equals("drap_d")) {
      setFromDesign("drap_d", nRow, v, CTabelas.Drap);
		}
		// An unnumbered row gets its 1-based position, so row 0 becomes "1", before numerar(0)
		// renumbers column 0.
		if (dados.elementAt(nRow)[0]=="") dados.elementAt(nRow)[0]=_lib.to_string(nRow+1);
		numerar(0);
	}
	private boolean testarAbrangencia(int nRow){
	    // The check fails as soon as any of the first df_nlines rows has a non-empty concelho_d
	    // that differs from row nRow's. For example, "A", "", "B" checked from row 0 fails at row
	    // 2; blank rows never fail.
	    String concelho=getColValue("concelho_d",nRow);
	    for (int i=0;i<df_nlines;i++){
	        if (!getColValue("concelho_d",i).equals("") && ( concelho !="") && ( !getColValue("concelho_d",i).equals(concelho))){
	                return false;//erro
	        }
	    }
	    return true;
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
	    // The "R"s require end, localidade, cdp and concelho; concelho_d and nut are skipped, and
	    // columns 7 to 9 lie beyond the mask.
	    return "-RRRR--";
	}
}
