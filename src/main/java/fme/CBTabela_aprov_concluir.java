/*
 * Builds the editable "people by nature and function" grid on page A2_Dados: column 0 holds a row
 * code, column 1 a label, columns 2 and 3 the H and M counts, and column 4 their sum. The
 * constructor registers the table with the page, defines the columns, sizes the data to the
 * DadosQualificacao reference table, binds a CHTabQuadro handler to the page's JTable, then copies
 * each reference row's code, label, height, editability and autocalc formula into the grid. Every
 * edit goes through on_update, which adjusts row locks, recomputes that row's total and then runs
 * autocalc; validar reports empty tables and rows missing H or M.
 */
package fme;

class CBTabela_aprov_concluir extends CBTabela
{ 
    public String getPagina() { return "A2_Dados"; }
    
	Frame_A2_Dados PAG = null;
	CBTabela_aprov_concluir() 
	{
		tag = "dadosQuali";
		this.PAG = (Frame_A2_Dados)fmeFrame.Paginas.getPage("A2_Dados");
		// Without the page the constructor stops here, so started stays false and no columns, data
		// or handler are set up.
		if (PAG==null) return;
		this.PAG.DadosQuali = this; // regista como membro da pagina
		
		this.started = true;
		this.force_xml = true;
		
		// modelo
		{
			this.cols = new CHTabColModel[5];
			this.keyCol = 0;
			this.cols[0] = new CHTabColModel("codigo"  , ""  , 3,false,false,null);
            this.cols[1] = new CHTabColModel("Quadros" , "Pessoas ao Serviço por Natureza e Funções" , 3,false,true ,null);
            this.cols[2] = new CHTabColModel("HAno"    , "H"  , 3,true,true ,CFLib.VLD_NUM_0);
            this.cols[3] = new CHTabColModel("MAno"    , "M"  , 3,true,true ,CFLib.VLD_NUM_0);
            this.cols[4] = new CHTabColModel("total"   , "Total"  ,3,false,true ,CFLib.VLD_NUM_0);
		}
		
		// One data row is created per reference row, so the fill loop below can index both with
		// the same i.
		this.init_dados(CTabelas.DadosQualificacao.data_table.size());
		
		this.init_handler(new CHTabQuadro(),this.PAG.getJTable_DadosQuali());
	
		this.PAG.getJTable_DadosQuali().tab = this;
		this.PAG.getJTable_DadosQuali().setName(this.tag);
		this.PAG.getJTable_DadosQuali().addKeyListener(new TableKeyListener(this));
		// The handler width is taken from the scroll pane before set_col_text runs, since those
		// calls give each column a fraction of the width and an alignment.
		handler.width = this.PAG.getJScrollPane_DadosQuali().getWidth();
		
		((CHTabQuadro)handler).start_rows();
		
		{
			handler.set_col_text(1,0.6,"L"); 
			handler.set_col_text(2,0.13,"C"); 
			handler.set_col_text(3,0.13,"C"); 
			handler.set_col_text(4,0.13,"C"); 
		}
		
		{
			// inicialmente tabela vem vazia...
			int h = 0;
			int i,j;
			for (i=0; i<this.df_nlines; i++)
			{
				String row[] = CTabelas.DadosQualificacao.data_table.elementAt(i);
				// row[1] is a line count: a value of 2 gives 4 + 14*2 = 32 pixels; a non-numeric
				// value makes parseInt throw and aborts the constructor.
				this.handler.j.setRowHeight(i, j =  4 + 14*Integer.parseInt(row[1]));
				h += j;
				this.dados.elementAt(i)[0] = row[0];
				this.dados.elementAt(i)[1] = "<html>"+row[2]+"</html>";
				
				// A row stays editable only when its reference flag is exactly "S"; the formula in
				// row[4] is kept for autocalc to apply.
				if (!row[3].equals("S")) ((CHTabQuadro)this.handler).row_editable[i] = false;
				if (!row[4].equals("")) ((CHTabQuadro)this.handler).row_autocalc[i] = row[4];
			}
		} 		
	}
	/**
	 * Row 8 and rows 0-7 exclude each other: a value in row 8 locks rows 0-7 and clearing it
	 * unlocks them. A value in any other row locks row 8, and clearing one reopens rows 0-8.
	 */
	void on_update(String colname, int nRow, String v,String x)
	{
		if (nRow==8)
		{
			if (!v.equals(""))															
				for (int i=0; i< 8; i++) ((CHTabQuadro)this.handler).row_editable[i] = false;
			else
				for (int i=0; i< 8; i++) ((CHTabQuadro)this.handler).row_editable[i] = true;
		}
		else
		{
			if (v.equals("")) for (int i=0; i<= 8; i++) ((CHTabQuadro)this.handler).row_editable[i] = true;
			else ((CHTabQuadro)this.handler).row_editable[8] = false;
		}
		// The total is H + M of the edited row, summed as int; an empty cell counts as 0 and
		// both empty give "0".
		int tot = 0;
		for (int c=2; c<=3; c++) // soma quadro
		{	  
			// Compound assignment truncates to int: H "3" and M "4" give 7, shown as "7".
			if (!getColValue(cols[c].col_tag,nRow).equals(""))
				tot += _lib.to_double(getColValue(cols[c].col_tag,nRow));
		}
		if (tot==0) setColValue("total",nRow,"0");
		else setColValue("total",nRow,_lib.to_string(tot));
		
		// Runs after the total is written, so any row formulas see this row's new total.
		this.autocalc();
	}
	CHValid_Grp validar(CHValid_Grp err_list, String err_text)
	{
		// A fresh group is created only when the caller passes none; otherwise messages are
		// appended to the caller's list.
		if (err_list==null) err_list = new CHValid_Grp(this,err_text);
		if (!this.isEmpty())
		{
			TabError e[];
			// Each mask character matches a column; the R at positions 2 and 3 marks H and M as
			// required.
			String mask = "--RR-";
			// The loop stops one short of dados.size(), so the last row is never checked for
			// incompleteness.
			for (int i=0; i<(dados.size()-1); i++)
			{
				e = this.isIncompletAll(i, mask);
				for (int ii=0; e!=null && ii<e.length; ii++) 
				err_list.add_msg(new CHValid_Msg("incomplet",
					'E',
					e[ii].msg("Linha %L incompleta: %T - %o"),
					e[ii].row,			// linha
					e[ii].col			// colunas
				));
			}
		}
		else
			err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));
		return err_list;
	}
}
