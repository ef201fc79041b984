/*
 * Builds a fixed-row grid on the A2 page whose rows, heights, editability and autocalc rules come
 * from CTabelas.NumPessoasAccoes. Its two numeric columns are headed by the two years before
 * anoActual. Each edit reruns autocalc, and validar requires both year columns on every row.
 */
package fme;

class CBTabela_NumPessoasAccoes extends CBTabela {
    @Override
	public String getPagina(){ return pag; }
    Frame_A2_Dados PAG = null;
    String pag = null;
    int totalELD=-1;
    int anoActual=0;

    CBTabela_NumPessoasAccoes() {
        pag = "A2_Dados";tag="NumPessoasAccoes";
        PAG = (Frame_A2_Dados) fmeFrame.Paginas.getPage(pag);
        if (PAG==null) return;
		PAG.CBData_NumPessoasAccoes=this;
		started=true;
		// With 2010, the year columns are headed "2009" and "2008".
		anoActual=2010;
	    createTab(anoActual);
	    init_dados(CTabelas.NumPessoasAccoes.data_table.size());
	    init_handler(new CHTabQuadro(),PAG.getJTable_NumPessoasAccoes());
	    PAG.getJTable_NumPessoasAccoes().tab=this;
	    PAG.getJTable_NumPessoasAccoes().setName(tag);
		PAG.getJTable_NumPessoasAccoes().addKeyListener(new TableKeyListener(this));
		handler.width=PAG.getJScrollPane_NumPessoasAccoes().getWidth();

		((CHTabQuadro)handler).start_rows();
		handler.set_col_text(1,0.4,"L");
		handler.set_col_text(2,0.3,"C");
		handler.set_col_text(3,0.3,"C");
		String[] row=null;int h=0;
		for (int i=0;i<df_nlines;i++) {
		    row=CTabelas.NumPessoasAccoes.data_table.elementAt(i);
		    // row[1] is a line count, so 2 lines gives 4+14*2 = 32 pixels; a non-numeric value
		    // throws NumberFormatException.
		    int j;handler.j.setRowHeight(i,j=4+14*Integer.parseInt(row[1]));
		    h+=j;
		    dados.elementAt(i)[0]=row[0];
		    dados.elementAt(i)[1]="<html>"+row[2]+"</html>";

		    // Only rows marked "S" stay editable, and a non-empty row[4] is stored as that row's
		    // autocalc rule.
		    if (!row[3].equals("S"))
		        ((CHTabQuadro)handler).row_editable[i]=false;
		    if (!row[4].equals(""))
		        ((CHTabQuadro)handler).row_autocalc[i]=row[4];
		}
    }
    @Override
    void on_update(String colname, int nRow, String v, String x) {
		autocalc();
	}
	void createTab(int ano){
	    cols=new CHTabColModel[4];
	    cols[keyCol=0]=new CHTabColModel("codigo","",3,false,false,null);
	    cols[1]=new CHTabColModel("Descritivo","",0,false,true,null);
	    cols[2]=new CHTabColModel("Ano1",_lib.to_string(ano-1),3,true,true,CFLib.VLD_NUM_0);
	    cols[3]=new CHTabColModel("Ano2",_lib.to_string(ano-2),3,true,true,CFLib.VLD_NUM_0);
	}
	CHValid_Grp validar(CHValid_Grp err_list,String err_text) {
		// Rows are checked only when a group is passed in; with null, a new empty group is
		// returned and no row is checked.
		if (err_list!=null) {
			String mask="--RR";
			for (int i=0;i<dados.size();i++) {
				TabError[] e=isIncompletAll(i,mask);
				for (int ii=0;e!=null && ii<e.length;ii++)
					err_list.add_msg(new CHValid_Msg("incomplet",'E',
							e[ii].msg("Linha %L incompleta: %T - %o"),e[ii].row,e[ii].col));
			}
			return err_list;
		} else {
			err_list=new CHValid_Grp(this,err_text);
			return err_list;
		}
	}
}
