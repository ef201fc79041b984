/*
 * Builds the four-column table for the EntSfinsLucrativos block of the A1_Titular page: a code, a
 * description, and two numeric columns headed by the two years before the current one. The
 * constructor registers the table on the page, builds its columns and loads its rows, heights and
 * editability from CTabelas.EntSFinsLucrativos. Each edit runs autocalc and then makes sure the
 * Taxa field is not empty. validar reports incomplete lines or an empty list, but only when
 * Titular's naturezaJuridica is "11", "21" or "31".
 */
package fme;

import java.util.Calendar;

class CBTabela_EntSFinsLucrativos extends CBTabela
{
	public String getPagina(){return pag;}
	
	Frame_A1_Titular PAG=null;
	String pag=null;
	int totalELD=-1;
	int anoActual=0; 
	
	CBTabela_EntSFinsLucrativos() 
	{ 
		super();
		pag="A1_Titular";
		tag="EntSfinsLucrativos";
		PAG=(Frame_A1_Titular) fmeFrame.Paginas.getPage(pag);
		if( PAG ==null) return;
		PAG.CBData_EntSFinsLucrativos=this;
		started=true;
		// The year comes from the system clock: in 2024 the headers read 2023 and 2022.
		anoActual  = Calendar.getInstance().get(Calendar.YEAR);
		createTab(anoActual);
		init_dados(CTabelas.EntSFinsLucrativos.data_table.size());
		init_handler( new CHTabQuadro(), PAG.getJTable_EntSFinsLucrativos());
		PAG.getJTable_EntSFinsLucrativos().tab=this; 
		PAG.getJTable_EntSFinsLucrativos().setName(tag);
		PAG.getJTable_EntSFinsLucrativos().addKeyListener(new TableKeyListener(this));
		((CHTabQuadro)handler).start_rows();
		handler.set_col_text(1,0.7,"L");
		handler.set_col_text(2,0.15,"C");
		handler.set_col_text(3,0.15,"C");
		int h=0;
		for (int i=0;i<df_nlines;i++)
		{
			String[] row=CTabelas.EntSFinsLucrativos.data_table.elementAt(i);
			// Row height is 4 pixels plus 14 per text line given in row[1].
			int rowHeight=4+(14*(Integer.parseInt(row[1])));
			handler.j.setRowHeight(i,rowHeight);
			h+=rowHeight;
			dados.elementAt(i)[0]=row[0];  
			dados.elementAt(i)[1]="<html>"+row[2]+"</html>";  
			
			// Only rows whose flag is not "S" are locked; "S" rows keep the handler's default.
			if(!row[3].equals("S")) ((CHTabQuadro)handler).row_editable[i]=false;
            if(!row[4].equals("")) ((CHTabQuadro)handler).row_autocalc[i]=row[4];
		}
	}
	
	void on_update(String colname,int nRow,String v,String x)
	{
		// autocalc runs first, so the rows that have row[4] expressions are recomputed before the
		// Taxa field is checked.
		autocalc();
		if(PAG.getJTextField_Taxa().getText().isEmpty()){
	         PAG.getJTextField_Taxa().setText("0");
		}
		return;
	}
	
	void createTab( int ano ) 
	{
		this.cols=new CHTabColModel[4];
		keyCol=0;
		this.cols[0]=new                CHTabColModel("codigo", "",                                                3, false, false, null);
		this.cols[1]=new                CHTabColModel("Descritivo", "-Valores em Euros-",                                    0, false, true,  null);
		this.cols[2]=new                CHTabColModel("ano1", _lib.to_string(ano-1),       3, true, true,  CFLib.VLD_NUM_0);
		this.cols[3]=new                CHTabColModel("ano2", _lib.to_string(ano-2),     3, true, true,  CFLib.VLD_NUM_0);

	}
	
	
	/**
	 * Creates the message group when none is passed; other naturezaJuridica values return it
	 * unchanged. An empty table adds "Lista vazia".
	 */
	CHValid_Grp validar(CHValid_Grp err_list, String err_text)
	{ 
		if (err_list == null) err_list=new CHValid_Grp(this,err_text);

		if(CBData.Titular.getByName("naturezaJuridica").v.equals("11") ||
		   CBData.Titular.getByName("naturezaJuridica").v.equals("21") ||
		   CBData.Titular.getByName("naturezaJuridica").v.equals("31")){
			if (!isEmpty()) 
			{
				String mask = "--RR";
				TabError e[];

									
				// Checks every row except the last one: with five rows, rows 0 to 3 are tested and
				// each gap becomes an "incomplet" error.
				for (int i=0;i<dados.size()-1;i++)
				{
					
					e=isIncompletAll(i,mask);
					for (int ii=0;e!=null && ii<e.length;ii++)
					err_list.add_msg(new CHValid_Msg("incomplet",'E',e[ii].msg("Linha %L incompleta: %T - %o"),e[ii].row,e[ii].col));

				}

				return err_list;
			}
		err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));
		}
		return err_list;
	}	
}
