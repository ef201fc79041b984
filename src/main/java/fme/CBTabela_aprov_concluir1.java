/*
 * Builds the "staff by academic qualification" grid on page A2_Dados, with the same layout as the
 * qualification grid: code, label, H, M and their total. The constructor registers the table as
 * the page's DadosAcad, sizes it to the DadosAcademicos reference table, binds a CHTabQuadro
 * handler and copies each reference row's code, label, line-based height, editability and autocalc
 * formula. Edits call on_update, where row 7 and rows 0-6 exclude each other, the row total is
 * refreshed and autocalc runs. validar checks every row for missing H or M.
 */
package fme;

class CBTabela_aprov_concluir1 extends CBTabela
{ 
    public String getPagina() { return "A2_Dados"; }
    
	Frame_A2_Dados PAG = null;
	CBTabela_aprov_concluir1() 
	{
		tag = "dadosQuali1";
		this.PAG = (Frame_A2_Dados)fmeFrame.Paginas.getPage("A2_Dados");
		// If the page is missing, construction ends before any column or handler exists and
		// started stays false.
		if (PAG==null) return;
		this.PAG.DadosAcad = this; // regista como membro da pagina
		
		this.started = true;
		this.force_xml = true;
		
		// modelo
		{
			this.cols = new CHTabColModel[5];
			this.keyCol = 0;
			this.cols[0] = new CHTabColModel("codigo"  , ""  , 3,false,false,null);
            this.cols[1] = new CHTabColModel("Quadros" , "Pessoal ao Serviço por Grau de Habilitação Académica" , 3,false,true ,null);
            this.cols[2] = new CHTabColModel("HAno"    , "H"  , 3,true,true ,CFLib.VLD_NUM_0);
            this.cols[3] = new CHTabColModel("MAno"    , "M"  , 3,true,true ,CFLib.VLD_NUM_0);
            this.cols[4] = new CHTabColModel("total"   , "Total"  ,3,false,true ,CFLib.VLD_NUM_0);
		}
		
		// The data row count equals the reference table size, which the fill loop relies on when
		// reading row i from both.
		this.init_dados(CTabelas.DadosAcademicos.data_table.size());
		
		this.init_handler(new CHTabQuadro(),this.PAG.getJTable_DadosQuali1());
	
		this.PAG.getJTable_DadosQuali1().tab = this;
		this.PAG.getJTable_DadosQuali1().setName(this.tag);
		this.PAG.getJTable_DadosQuali1().addKeyListener(new TableKeyListener(this));
		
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
				String row[] = CTabelas.DadosAcademicos.data_table.elementAt(i);
				// Height is 4 pixels plus 14 per label line from row[1]: "3" gives 46; non-numeric
				// text throws NumberFormatException.
				this.handler.j.setRowHeight(i, j =  4 + 14*Integer.parseInt(row[1]));
				h += j;
				this.dados.elementAt(i)[0] = row[0];
				this.dados.elementAt(i)[1] = "<html>"+row[2]+"</html>";
				
				// Only an exact "S" keeps a row editable; a non-empty row[4] becomes that row's
				// autocalc formula.
				if (!row[3].equals("S")) ((CHTabQuadro)this.handler).row_editable[i] = false;
				if (!row[4].equals("")) ((CHTabQuadro)this.handler).row_autocalc[i] = row[4];
			}
		} 		
	}
	void on_update(String colname, int nRow, String v,String x)
	{
		// A value in row 7 locks rows 0-6 and clearing it unlocks them; a value elsewhere locks
		// row 7, and clearing one reopens rows 0-7.
		if (nRow==7)
		{
			if (!v.equals(""))															
				for (int i=0; i< 7; i++) ((CHTabQuadro)this.handler).row_editable[i] = false;
			else
				for (int i=0; i< 7; i++) ((CHTabQuadro)this.handler).row_editable[i] = true;
		}
		else
		{
			if (v.equals("")) for (int i=0; i<= 7; i++) ((CHTabQuadro)this.handler).row_editable[i] = true;
			else ((CHTabQuadro)this.handler).row_editable[7] = false;
		}
		
		// The row total is H + M as int; an empty cell counts as 0.
		int tot = 0;
		for (int c=2; c<=3; c++) // soma quadro
		{	  
			if (!getColValue(cols[c].col_tag,nRow).equals(""))
				tot += _lib.to_double(getColValue(cols[c].col_tag,nRow));
		}
		// Both empty cells give tot 0, written through to_string like any other total; H "5" and M
		// "2" write "7".
		setColValue("total",nRow,_lib.to_string(tot));
		this.autocalc();
	}
	CHValid_Grp validar(CHValid_Grp err_list, String err_text)
	{
		if (err_list==null) err_list = new CHValid_Grp(this,err_text);
		if (!this.isEmpty())
		{
			TabError e[];
			String mask = "--RR-";
			// Unlike the other grid, this loop includes the last row, so every row must have both
			// H and M.
			for (int i=0; i<dados.size(); i++)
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
