/*
 * Builds and maintains a per-action cost table for the "Custos_1" page, with an action column plus
 * a code column and a value column for each of four cost categories in each of two years. The
 * constructor defines the columns, a grouped two-level header and column widths, and links itself
 * to the page and its JTable. on_update stamps the fixed category codes into the edited row and
 * sums every value column over all rows. It writes the eight totals into CBData.Anexo2, then
 * triggers that table's recalculation and the hourly-cost refresh. validar checks each row against
 * the action dates held in CBData.Id and flags repeated action numbers.
 */
package fme;

import java.util.Vector;

class CBTabela_Custos_C extends CBTabela
{
	@Override
	public String getPagina()
	{
		return pag;
	}

	/**
	 * Stays null when the page lookup fails; the constructor then returns before any columns,
	 * header or handler are built.
	 */
	Frame_Custos_1 PAG  = null;
	String         pag  = null;

	CBTabela_Custos_C()
	{
		pag = "Custos_1";
		tag = "Custos_C";

		PAG = (Frame_Custos_1) fmeFrame.Paginas.getPage(pag);

		// Past this point the page is known to exist, so every later PAG call relies on this early
		// return.
		if (PAG == null) { return; }

		PAG.CBData_Custos_C = this;
		started = true;
		
		int idx  = 0;
		
		// Index 0 is the action; indices 1 to 8 hold the first year and 9 to 16 the second, each
		// category as a code column (odd index, empty label) followed by its value column (even
		// index).
		cols = new CHTabColModel[17];

		cols[idx++] = new CHTabColModel("accao", "Acção", 3, false, true, null);

		cols[idx++] = new CHTabColModel("c311_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("c311_ano1", "Encargos com Remunerações de Pessoal não Docente Interno", 3, true, true, CFLib.VLD_VALOR_S0);
		
		cols[idx++] = new CHTabColModel("c312_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("c312_ano1", "Encargos com Remunerações de Pessoal não Docente Externo", 3, true, true, CFLib.VLD_VALOR_S0);
		
		cols[idx++] = new CHTabColModel("c32_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("c32_ano1", "Encargos com Alimentação, Alojamento e Transportes", 3, true, true, CFLib.VLD_VALOR_S0);
		
		cols[idx++] = new CHTabColModel("c33_ano1_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("c33_ano1", "Outros Encargos", 3, true, true, CFLib.VLD_VALOR_S0);
		
		
		
		cols[idx++] = new CHTabColModel("c311_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("c311_ano2", "Encargos com Remunerações de Pessoal não Docente Interno", 3, true, true, CFLib.VLD_VALOR_S0);
		
		cols[idx++] = new CHTabColModel("c312_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("c312_ano2", "Encargos com Remunerações de Pessoal não Docente Externo", 3, true, true, CFLib.VLD_VALOR_S0);
		
		cols[idx++] = new CHTabColModel("c32_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
		cols[idx++] = new CHTabColModel("c32_ano2", "Encargos com Alimentação, Alojamento e Transportes", 3, true, true, CFLib.VLD_VALOR_S0);
		
		cols[idx++] = new CHTabColModel("c33_ano2_cod", "", 3, false, false, CFLib.VLD_VALOR_S0);
		// No post-increment here because idx is already 16, the last slot of the 17-element array.
		cols[idx] = new CHTabColModel("c33_ano2", "Outros Encargos", 3, true, true, CFLib.VLD_VALOR_S0);
		

		ui = new GroupableTableHeaderUI();
		
		ui.setH(10, PAG.getJTable_Custos_C() );
		
		ui.add_col(0,0,1,10, "Ação");
		
		// This label spans the four category header cells added just below it; the second year's
		// label does the same from position 5.
		ui.add_col(1,0,4,2, "<html><b>2013</html>");
		
			ui.add_col(1,2,1,8, "Encargos com Remunerações de Pessoal não Docente Interno");
			ui.add_col(2,2,1,8, "Encargos com Remunerações de Pessoal não Docente Externo");
			ui.add_col(3,2,1,8, "Encargos com Alimentação, Alojamento e Transportes");
			ui.add_col(4,2,1,8, "Outros Encargos");
		
		ui.add_col(5,0,4,2, "<html><b>2014</html>");
		
			ui.add_col(5,2,1,8, "Encargos com Remunerações de Pessoal não Docente Interno");
			ui.add_col(6,2,1,8, "Encargos com Remunerações de Pessoal não Docente Externo");
			ui.add_col(7,2,1,8, "Encargos com Alimentação, Alojamento e Transportes");
			ui.add_col(8,2,1,8, "Outros Encargos");

		// The grouped header UI must be installed on the table before the data model and handler
		// are initialised below.
		PAG.getJTable_Custos_C().getTableHeader().setUI(ui);
		
		init_dados(0);                         // this allocates and initializes this TableModel / DataTable
		init_handler(PAG.getJTable_Custos_C()); // this allocates and initializes this DataHandler
		// Links the table back to this instance.
		PAG.getJTable_Custos_C().tab = this;
		
		PAG.getJTable_Custos_C().setName("Custos_C_Tabela");
		PAG.getJScrollPane_Custos_C().setName("Custos_C_ScrollPane");
		
		PAG.getJTable_Custos_C().addKeyListener(new TableKeyListener(this));

		// Taken from the scroll pane's current width before the set_col_text calls below, which
		// pass fractional widths.
		handler.width = PAG.getJScrollPane_Custos_C().getWidth();

		// Widths are set only for the action column and the even-index value columns; the
		// odd-index code columns get none here.
		handler.set_col_text(0, 0.08, "C");
		handler.set_col_text(2, 0.24, "R");
		handler.set_col_text(4, 0.24, "R");
		handler.set_col_text(6, 0.24, "R");
		handler.set_col_text(8, 0.24, "R");
		handler.set_col_text(10, 0.24, "R");
		handler.set_col_text(12, 0.24, "R");
		handler.set_col_text(14, 0.24, "R");
		handler.set_col_text(16, 0.24, "R");
		
	}
	
	/**
	 * None of the parameters are read: every call rewrites the codes of row nRow and recomputes
	 * the totals over all rows, whichever cell changed.
	 */
	@Override
	void on_update(String colname, int nRow, String v, String x)
	{


		setColValue("c311_ano1_cod", nRow, "C3.1.1");
		setColValue("c312_ano1_cod", nRow, "C3.1.2");
		setColValue("c32_ano1_cod", nRow, "C3.2");
		setColValue("c33_ano1_cod", nRow, "C3.3");

		setColValue("c311_ano2_cod", nRow, "C3.1.1");
		setColValue("c312_ano2_cod", nRow, "C3.1.2");
		setColValue("c32_ano2_cod", nRow, "C3.2");
		setColValue("c33_ano2_cod", nRow, "C3.3");

		
		
		double total_c311_ano1 = 0.0;
		double total_c312_ano1 = 0.0;
		double total_c32_ano1 = 0.0;
		double total_c33_ano1 = 0.0;

		

		double total_c311_ano2 = 0.0;
		double total_c312_ano2 = 0.0;
		double total_c32_ano2 = 0.0;
		double total_c33_ano2 = 0.0;
		
		// Each cell is parsed with to_double and rounded before summing; for example, rows holding
		// "100" and "50" in c32_ano1 add up to a total of 150, which is written to Anexo2 row 16
		// of "ano1".
		for (int i = 0; i != dados.size(); i++)
		{

			
			total_c311_ano1 += _lib.round(_lib.to_double(getColValue("c311_ano1", i)));
			total_c312_ano1 += _lib.round(_lib.to_double(getColValue("c312_ano1", i)));
			total_c32_ano1 += _lib.round(_lib.to_double(getColValue("c32_ano1", i)));
			total_c33_ano1 += _lib.round(_lib.to_double(getColValue("c33_ano1", i)));

			total_c311_ano2 += _lib.round(_lib.to_double(getColValue("c311_ano2", i)));
			total_c312_ano2 += _lib.round(_lib.to_double(getColValue("c312_ano2", i)));
			total_c32_ano2 += _lib.round(_lib.to_double(getColValue("c32_ano2", i)));
			total_c33_ano2 += _lib.round(_lib.to_double(getColValue("c33_ano2", i)));
			
			

		}

		// Anexo2 rows 14 to 17 receive the categories in the order C3.1.1, C3.1.2, C3.2, C3.3, for
		// each year column.
		CBData.Anexo2.setColValue("ano1", 14, _lib.to_string(total_c311_ano1));
		CBData.Anexo2.setColValue("ano1", 15, _lib.to_string(total_c312_ano1));
		CBData.Anexo2.setColValue("ano1", 16, _lib.to_string(total_c32_ano1));
		CBData.Anexo2.setColValue("ano1", 17, _lib.to_string(total_c33_ano1));
		
		
		
			
		CBData.Anexo2.setColValue("ano2", 14, _lib.to_string(total_c311_ano2));
		CBData.Anexo2.setColValue("ano2", 15, _lib.to_string(total_c312_ano2));
		CBData.Anexo2.setColValue("ano2", 16, _lib.to_string(total_c32_ano2));
		CBData.Anexo2.setColValue("ano2", 17, _lib.to_string(total_c33_ano2));


		// Ordered so that Anexo2 recalculates from the new totals before the hourly cost is
		// updated and its table is told to repaint.
		CBData.Anexo2.autocalc();
		
		CBData.CustosHora.updateCustoHora();
		
		CBData.CustosHora.handler.fireTableDataChanged();
	

	}
	
	/**
	 * Removes the row from the backing data only; the Anexo2 totals change on the next on_update.
	 */
	void removeRow (int i) {
		dados.remove(i);
	}
	
	/**
	 * Fills the combo box from a temporary table of CBData.Id rows and passes this row's current
	 * action as the value to select.
	 */
	void _populate_Accao(SteppedComboBox cboFiltered, int row)
	{

		String local = getColValue("accao", row);
		CTabela _Accao = new CTabela();
		if (!CBData.Id.dados.isEmpty())
		{
			for (int i = 0; i < CBData.Id.dados.size(); i++)
			{
				// Together these tests keep only rows whose nAccao is one or two characters long.
				if (!CBData.Id.getColValue("nAccao", i).equalsIgnoreCase("") && CBData.Id.getColValue("nAccao", i).length()>0 && CBData.Id.getColValue("nAccao", i).length()<3 )
					{_Accao.data_table.add(CBData.Id.dados.elementAt(i)); }
			}

		}
		else
		{
			// With no Id rows the temporary table is given a fresh empty Vector, so the combo is
			// populated from nothing.
			_Accao.data_table = new Vector<>();
		}

		_Accao._populateComboBox(cboFiltered, local);

	}
	
	
	/**
	 * Creates the message group when none is passed and returns it whether or not any rows exist.
	 */
	CHValid_Grp validar(CHValid_Grp err_list, String err_text)
	{
		if (err_list == null)
		{
			err_list = new CHValid_Grp(this, err_text);
		}
		
		
		if (!isEmpty())
		{					
			for (int i=0; i<dados.size(); i++)
			{				
				// Validar campos obrigatórios
				
				String mask = getMask(i);
				// Every row is checked for incomplete fields using the same mask from getMask.
				TabError [] e = isIncompletAll(i, mask);
				
				for (int ii=0; e != null && ii < e.length; ii++)
					err_list.add_msg(new CHValid_Msg(e[ii]));
					
				// A Ação tem que ter os anos definidos corretos na página 8 de acordo com os valores inseridos
				
				if(!getColValue("accao", i).isEmpty())
				{
					String nacc= getColValue("accao", i);
					if(!nacc.equals(""))
					{
						// The action number is a 1-based row index into CBData.Id, so action "3"
						// reads the dates of row 2.
						int numacc= Integer.valueOf(nacc);
						String datai = CBData.Id.getColValue("dataI", numacc-1);
						String dataf = CBData.Id.getColValue("dataF", numacc-1);
						
						// Only the part before the first "-" is used as the year, so "2013-05-01"
						// gives 2013.
						String[] si = datai.split("-");
						String[] sf = dataf.split("-");
						
						int anoI = (int) _lib.to_double(si[0]);
						int anoF = (int) _lib.to_double(sf[0]);
						
						// Warns when all four first-year cells are empty although the action
						// starts or ends in 2013.
						if(getColValue("c311_ano1",i).isEmpty() && getColValue("c312_ano1",i).isEmpty() && getColValue("c32_ano1",i).isEmpty() && getColValue("c33_ano1",i).isEmpty() ) 
						{
							if(anoI == 2013 || anoF == 2013) {
								err_list.add_msg(new CHValid_Msg("accao", 'W', "Linha " + (i+1) + ": Não existem campos preenchidos para o ano 2013, mas este ano está definido nas datas inseridas para esta ação na página 8"));
							}
						}
						
						if(getColValue("c311_ano2",i).isEmpty() && getColValue("c312_ano2",i).isEmpty() && getColValue("c32_ano2",i).isEmpty() && getColValue("c33_ano2",i).isEmpty() ) 
						{
							if(anoI == 2014 || anoF == 2014) {
								err_list.add_msg(new CHValid_Msg("accao", 'W', "Linha " + (i+1) + ": Não existem campos preenchidos para o ano 2014, mas este ano está definido nas datas inseridas para esta ação na página 8"));
							}
						}
						
						// An action lying wholly in 2014 must have no 2013 values; the next block
						// applies the same rule to 2013 and the 2014 values.
						if(anoI == 2014 && anoF == 2014)
						{
							if(!getColValue("c311_ano1",i).isEmpty() || !getColValue("c312_ano1",i).isEmpty() || !getColValue("c32_ano1",i).isEmpty() || !getColValue("c33_ano1",i).isEmpty() ) 
							{
									err_list.add_msg(new CHValid_Msg("accao", 'W', "Linha " + (i+1) + ": Existem campos preenchidos para o ano 2013, mas este ano não está definido nas datas inseridas para esta ação na página 8"));
							}
						}
						
						if(anoI == 2013 && anoF == 2013)
						{
							if(!getColValue("c311_ano2",i).isEmpty() || !getColValue("c312_ano2",i).isEmpty() || !getColValue("c32_ano2",i).isEmpty() || !getColValue("c33_ano2",i).isEmpty() ) 
							{
									err_list.add_msg(new CHValid_Msg("accao", 'W', "Linha " + (i+1) + ": Existem campos preenchidos para o ano 2014, mas este ano não está definido nas datas inseridas para esta ação na página 8"));
							}
						}
						
					}
					// Cardinalidade
					if (countAccao(getColValue("accao", i)) > 1) {
						// This is an error, not a warning, and it is raised on each repeated row,
						// so two rows with action "2" produce two messages.
						err_list.add_msg(new CHValid_Msg("accao", 'E', "Linha " + (i+1) + ": O Nº de Ação repetido"));
						
					}
					
				}
					

			}

			return err_list;
			
		}
		
		return err_list;
		
			
	}
	

	
	/**
	 * Returns the same ten-dash mask for every row; nRow is not used.
	 */
	private String getMask(int nRow) 
	{
		StringBuffer mask = new StringBuffer("----------");

		return mask.toString();
	}
	
	/**
	 * Counts rows whose non-empty action equals pol, so an empty pol always yields 0.
	 */
	public int countAccao(String pol) {
		int count = 0;
		for (int i = 0; i != dados.size(); i++) {
			if (!getColValue("accao", i).isEmpty() && pol.equals(getColValue("accao", i))) {
				count++;
			}
		}
		return count;
	}

	
}
