package fme;

/**
 * Fixed-row table on page "A2_Dados": staff by training level 1 to 5 with a row total. Its rows,
 * labels, heights, editability and autocalc rules come from CTabelas.DadosPessoalFormacao.
 */
class  CBTabela_DadosPessoalFormacao  extends CBTabela 
{
	@Override
	public String getPagina() { return pag; } // define, por CBTabelas, a pagina a que esta tabela pertence

	Frame_A2_Dados PAG = null;
	String pag = null;
	int totalELD = -1;
	
	CBTabela_DadosPessoalFormacao() 
	{	
		pag = "A2_Dados";
		tag = "DadosPessoalFormacao";
		

		PAG = (Frame_A2_Dados) fmeFrame.Paginas.getPage(pag);
		if (PAG == null ) return;
		
		PAG.CBData_DadosPessoalFormacao = this;
		started = true;
		
		int idx=0;
		cols = new CHTabColModel[8];
		// Column 0, the hidden code, is the key column.
		keyCol = 0;
		cols[idx++] = new CHTabColModel("codigo",         	       ""  				      , 3, false, false, null);
		cols[idx++] = new CHTabColModel("Descritivo",         	       ""  				      , 0, false, true , null);
		cols[idx++] = new CHTabColModel("A1" ,        	   	       "1"              , 3, true, true, CFLib.VLD_NUM_0);
		cols[idx++] = new CHTabColModel("A2" ,        	   	       "2"              , 3, true, true, CFLib.VLD_NUM_0);
		cols[idx++] = new CHTabColModel("A3" ,        	   	       "3"             , 3, true, true, CFLib.VLD_NUM_0);
		cols[idx++] = new CHTabColModel("A4" ,        	   	       "4"             , 3, true, true, CFLib.VLD_NUM_0);
		cols[idx++] = new CHTabColModel("A5" ,        	   	       "5"             , 3, true, true, CFLib.VLD_NUM_0);
		cols[idx  ] = new CHTabColModel("TOTAL" , 		      null			  , 3, false, true, CFLib.VLD_NUM_0);
		
		
			
		ui = new GroupableTableHeaderUI();
		ui.setH(2, PAG.getJTable_PessoalFormacao() );
		
		ui.add_col(0, 0, 7, 1, "Pessoal ao Serviço por níveis de formação (CE)");
		ui.add_col(0, 1, 1, 1, "Níveis");
		ui.add_col(1, 1, 1, 1, "1");
		ui.add_col(2, 1, 1, 1, "2");
		ui.add_col(3, 1, 1, 1, "3");
		ui.add_col(4, 1, 1, 1, "4");
		ui.add_col(5, 1, 1, 1, "5");
		ui.add_col(6, 1, 1, 1, "TOTAL");
		PAG.getJTable_PessoalFormacao().getTableHeader().setUI(ui);
		
		// One data row per row of the reference table.
		init_dados( CTabelas.DadosPessoalFormacao.data_table.size() );

		init_handler(new CHTabQuadro( ), PAG.getJTable_PessoalFormacao() );
		
		
		PAG.getJTable_PessoalFormacao().tab = this;
		PAG.getJTable_PessoalFormacao().setName(tag);
		
		PAG.getJTable_PessoalFormacao().addKeyListener(new TableKeyListener(this));
		
		handler.width = PAG.getJScrollPane_PessoalFormacao().getWidth();
		
		((CHTabQuadro)handler).start_rows();
		
		
		handler.set_col_text( 1, 0.25, "C" );

		handler.set_col_text( 2, 0.10, "C" );
		handler.set_col_text( 3, 0.10, "C" );
		handler.set_col_text( 4, 0.10, "C" );
		handler.set_col_text( 5, 0.10, "C" );
		handler.set_col_text( 6, 0.10, "C" );

		handler.set_col_text( 7, 0.25, "C" );
		
		
		String[] row=null;
		int h=0,j;
		// Reference row layout: [0] code, [1] number of text lines, [2] label, [3] "S" when
		// editable, [4] autocalc formula or "". A row of 2 text lines gets a height of 4+14*2 = 32
		// pixels. h accumulates the total height, and j is assigned inside the setRowHeight call.
		for (int i=0; i<df_nlines; h+=j,i++) 
		{
			row=CTabelas.DadosPessoalFormacao.data_table.elementAt(i);
			// altura da linha conforme o numero de linhas de texto indicado na tabela
			handler.j.setRowHeight(i, j=4+14* Integer.parseInt(row[1]));
			dados.elementAt(i)[0]=row[0];
			dados.elementAt(i)[1]="<html>"+row[2]+"</html>";
			if (!row[3].equals("S"))
				((CHTabQuadro)handler).row_editable[i]=false;
			
			// autocalcular os campos
			if (!row[4].equals(""))
				((CHTabQuadro)handler).row_autocalc[i]=row[4];
		}
	}

	// Esta funcao e chamada sempre que uma celula da tabela muda
	@Override
	void on_update(String colname, int nRow, String v, String x)
	{
		// Autocalc runs first so computed rows are filled before the total is summed. The total
		// covers only the edited row; empty cells count as 0.
		autocalc();
		
		// total da linha: soma dos niveis 1 a 5
		int total = 0;
		for (int i=1; i<=5; i++)
		{
			int index = getColIndex("A"+_lib.to_string(i));
			// Non-empty cells must parse as integers, or parseInt throws.
			if (!dados.elementAt(nRow)[index].equals(""))
				total += Integer.parseInt(dados.elementAt(nRow)[index]);
		}
		setColValue("TOTAL", nRow, _lib.to_string(total));
	}

	// Esta funcao e chamada pelo dialogo de validacao
	CHValid_Grp validar( CHValid_Grp err_list, String err_text )
	{
		return err_list;
	}
}
