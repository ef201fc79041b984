/*
 * Backs the grid of training actions on the B2_IdCursos page, one row per action with its local,
 * start and end dates, designation, qualification levels, and trainee and day counts for two
 * years. Edits, typed or read from XML through xmlValue, go to on_update. on_update numbers the
 * action, keeps Organizacao and the six Custos tables one row per action, and recomputes their
 * hour columns through preencherAccoes and calcNumFormandos. It also refreshes CustosHora and
 * Distribuicao. The dates decide which year columns are editable (enableAno2) and set
 * durTipoCandidatura on PedidoApoio, and validar checks required cells, date bounds and
 * year-column consistency.
 */
package fme;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Column positions are fixed by the order in which the constructor fills cols, and enableAno2,
 * xmlValue and the handler setup address some of them by number, so inserting or moving a column
 * means updating those indexes too.
 */
class CBTabela_Id extends CBTabela {
	
	public String getPagina()
	{
		// Page key that the constructor uses to look up the frame.
		return pag;
	}

	/**
	 * Null when the page registry has no frame for pag; the constructor then stops before building
	 * columns or the handler.
	 */
	Frame_B2_IdCursos PAG = null;
	/**
	 * Read by on_update: only while this is true does an empty nAccao receive the row number. The
	 * constructor sets it true.
	 */
	boolean cleaned;
	String pag = null;
	
	CBTabela_Id(){
		
		pag = "B2_IdCursos";
		tag="Id";
		PAG =  (Frame_B2_IdCursos) fmeFrame.Paginas.getPage(pag);
		// Returning here leaves cols null, no handler bound and started not set to true by this
		// class.
		if ( PAG==null ) return;
		
		PAG.CBData_Id = this;
		started    = true;
		cleaned = true; // inicial
        
        // Raised by one whenever a set of Organizacao and Custos rows is added (on_update,
        // on_copy_row) and lowered in on_del_row, so it moves with the linked rows.
        ordCol = 0;
        
		int idx=0;
		// Seventeen columns, indexes 0 to 16; the last assignment uses idx without incrementing
		// because idx is already 16 there.
		cols = new CHTabColModel[17];
		
		cols[idx++] = new CHTabColModel("nAccao",   "", 3, false, true, null);
		cols[idx++] = new CHTabColModel("nLocal",   "Nº de Local", 3, true, true, null);
		cols[idx++] = new CHTabColModel("dataI", "Data Início", 3, true, true, CFLib.VLD_DATA);
		cols[idx++] = new CHTabColModel("dataF", "Data Fim", 3, true, true, CFLib.VLD_DATA);
		cols[idx++] = new CHTabColModel("cod_accaoN",   "", 3, false, true, null);
		// on_update sets cod_accao from a DesignacaoAccao lookup when cod_accao_d is chosen, and
		// clears it together with cod_accaoN for XML files older than 3.04.
		cols[idx++] = new CHTabColModel("cod_accao",   "Designação Acção", 3, true, false, null);
		cols[idx++] = new CHTabColModel("cod_accao_d", "Designação Acção", 3, true, true, null);
		cols[idx++] = new CHTabColModel("inicio", "", 3, true, false, null);
		cols[idx++] = new CHTabColModel("inicio_d", "Nível de qualificação - Início ", 3, true, true, null);
		cols[idx++] = new CHTabColModel("fim", "", 3, true, false, null);
		cols[idx++] = new CHTabColModel("fim_d", "Nível de qualificação - Fim", 3, true, true, null);
		// Columns 11 to 13 hold the first-year counts and 14 to 16 the second-year ones.
		// enableAno2 turns 12 and 13 and 15 and 16 on and off from the action dates, and validar
		// warns when dias or _dias disagree with those dates.
		cols[idx++] = new CHTabColModel("empregados",   "Empregados", 3, true, false, CFLib.VLD_NUM_0);
		cols[idx++] = new CHTabColModel("externos",   "Externos", 3, true, true, CFLib.VLD_NUM_0);
		cols[idx++] = new CHTabColModel("dias",   "Nº dias", 3, true, true, CFLib.VLD_NUM_0);
		cols[idx++] = new CHTabColModel("_empregados",   "Empregados", 3, true, false, CFLib.VLD_NUM_0);
		cols[idx++] = new CHTabColModel("_externos",   "Externos", 3, true, false, CFLib.VLD_NUM_0);
		cols[idx]   = new CHTabColModel("_dias",   "Nº dias", 3, true, true, CFLib.VLD_NUM_0);
		

		
		// UI
		int year = Calendar.getInstance().get(Calendar.YEAR);
		initUI(year);

		
		// inicializa conteudos
		init_dados(1); // apenas uma linha com tudo vazio
		
		// The handler calls below come after init_handler has bound this model to the table.
		init_handler(PAG.getJTable_IdCursos());
		PAG.getJTable_IdCursos().tab  = this;
		PAG.getJTable_IdCursos().setName("Id_Tabela");
		PAG.getJScrollPane_IdCursos().setName("Id_ScrollPane");
		
		PAG.getJTable_IdCursos().addKeyListener( new TableKeyListener(this) );
		
		
		// No set_col_* call is made for columns 5, 7, 9, 11, 14 and 15.
		handler.width = PAG.getJScrollPane_IdCursos().getWidth();
		handler.set_col_text (  0, 0.08,      "C" );
		handler.set_col_comboF(  1, 0.10,      "C", CTabelas.Locais,               0, 56);
		handler.set_col_text (  2, 0.12,      "C" );
		handler.set_col_text (  3, 0.12,      "C" );
		handler.set_col_text (  4, 0.08,      "C" );
		handler.set_col_comboF(  6, 0.30,      null, CTabelas.DesignacaoAccao,    2, 460);
		handler.set_col_comboS(  8, 0.06,      null, CTabelas.Qualificacao,      1,20);
		handler.set_col_comboS( 10, 0.06,      null, CTabelas.Qualificacao,      1,20);
		handler.set_col_text ( 12, 0.12,      "C" );
		handler.set_col_text ( 13, 0.12,      "C" );
		handler.set_col_text ( 16, 0.12,      "C" );
		
	}
		
	/**
	 * Fills the nLocal combo for a row from CBData.Locais, keeping only rows whose nLocal is one
	 * or two characters long, and preselects the row's current nLocal. For example, "7" and "12"
	 * are offered, while "123" and "" are not.
	 */
	void _populate_localFor(SteppedComboBox cboFiltered, int row)
	{
		
		CTabela LocaisF = new CTabela();
		String local = getColValue("nLocal", row);
		// The body always runs once; break serves as an early exit when Locais is empty, which
		// leaves an empty list for the combo.
		while (true)
		{
			if (CBData.Locais.dados.isEmpty())
			{
				LocaisF.data_table = new Vector<String[]>();
				break;
			}
			for (int i=0; i<CBData.Locais.dados.size(); i++)
			{
				if (!CBData.Locais.getColValue("nLocal", i).equalsIgnoreCase("") && CBData.Locais.getColValue("nLocal", i).length()>0 && CBData.Locais.getColValue("nLocal", i).length()<3)
					LocaisF.data_table.add(CBData.Locais.dados.elementAt(i));
			}  
			break;
		}
		LocaisF._populateComboBox(cboFiltered, local);
	}
	
	// calcula as cargas horárias de cada acção de formação
	int calcNumFormandos(int nRow) //multiplicar o número de externos pelo número de dias
	{
		// Returns the externos count of row nRow as an int. As a side effect it finds the first
		// Organizacao row whose nAccao equals nRow+1 and rewrites its hour columns from that count
		// and the designation code. totais2 is externos times the sum of dias and _dias. Example:
		// externos 5, dias 3, _dias 2 and code "01" give formAmb 80, qualidP 50, outras 110,
		// totais 240 and totais2 25.
		int total=0;
		int totalDias=0;
		
		// Empty cells and text that is not a number count as zero; the int cast drops any
		// fraction.
		if (getColValue("externos",nRow).equals("") == false)
			total = (int) _lib.to_double(getColValue("externos",nRow));
		
	    if (getColValue("dias",nRow).equals("") == false)
			totalDias = totalDias + (int) _lib.to_double(getColValue("dias",nRow));
	    
	    if (getColValue("_dias",nRow).equals("") == false)
			totalDias = totalDias + (int) _lib.to_double(getColValue("_dias",nRow));
	    
	    String codDesign="";
	    int indice=0;
	    
	    for(int i=0; i<CBData.Organizacao.dados.size();i++)
				if ((int)_lib.to_double(CBData.Organizacao.getColValue("nAccao",i)) == nRow+1)
			{
				 codDesign = CTabelas.DesignacaoAccao.lookup(1,CBData.Id.getColValue("cod_accao_d",i), 0);
				
				if  (codDesign.equals("01"))
				{
					// *** Cálculo das Cargas Horárias ***
					CBData.Organizacao.setColValue("formAmb",i,_lib.to_string(total * 16) );
					CBData.Organizacao.setColValue("qualidP",i,_lib.to_string(total * 10) );
					CBData.Organizacao.setColValue("gest",i,"" );
					CBData.Organizacao.setColValue("outras",i,_lib.to_string(total * 22));
					CBData.Organizacao.setColValue("totais",i,_lib.to_string((total * 22)+(total * 16)+(total * 10)) );
					CBData.Organizacao.setColValue("totais2",i,_lib.to_string(total * totalDias));
				}
				
				// Codes "02" and "04" put the whole charge in outras, so externos 5 gives outras
				// and totais 300. Code "03" puts it in gest, so 5 gives 225.
				if  (codDesign.equals("02") )
				{

					CBData.Organizacao.setColValue("formAmb",i,"" );
					CBData.Organizacao.setColValue("qualidP",i,"" );
					CBData.Organizacao.setColValue("gest",i,"" );
					CBData.Organizacao.setColValue("outras",i,_lib.to_string(total * 60));
					CBData.Organizacao.setColValue("totais",i,_lib.to_string((total * 60)) );
					CBData.Organizacao.setColValue("totais2",i,_lib.to_string(total * totalDias));
				}
				
				if  (codDesign.equals("03") )
				{

					CBData.Organizacao.setColValue("formAmb",i,"" );
					CBData.Organizacao.setColValue("qualidP",i,"" );
					CBData.Organizacao.setColValue("gest",i,_lib.to_string(total * 45));
					CBData.Organizacao.setColValue("outras",i,"" );
					CBData.Organizacao.setColValue("totais",i,_lib.to_string((total * 45)) );
					CBData.Organizacao.setColValue("totais2",i,_lib.to_string(total * totalDias));
				}
				
				if  (codDesign.equals("04") )
				{

					CBData.Organizacao.setColValue("formAmb",i,"" );
					CBData.Organizacao.setColValue("qualidP",i,"" );
					CBData.Organizacao.setColValue("gest",i,"" );
					CBData.Organizacao.setColValue("outras",i,_lib.to_string(total * 60));
					CBData.Organizacao.setColValue("totais",i,_lib.to_string((total * 60)) );
					CBData.Organizacao.setColValue("totais2",i,_lib.to_string(total * totalDias));
				}
			
				// The first match wins, and indice points the column-1 update below at that
				// Organizacao row.
				indice=i;
				break;
			}
			if (!CBData.Organizacao.dados.isEmpty())
			{
				String[] form=CBData.Organizacao.dados.elementAt(indice);
	    		// Writing into the row array bypasses setColValue, so the explicit
	    		// fireTableCellUpdated below is what refreshes that cell on screen.
	    		form[1] = _lib.to_string(total);
			}
	    		
	    	CBData.Organizacao.handler.fireTableCellUpdated(indice,1);
		return total;
    }
////////////////////////////////////////////////////////////
	
	void on_update(String colname, int nRow, String v, String x)
	{
		
		// autocalc runs on every change, before the column-specific handling below.
		autocalc();
		
		if(colname.equals("cod_accao_d") && CBData.reading_xml)
		{
			// While reading XML, the text before the first space of the file's version is compared
			// numerically with 3.04. For older files the designation and both code columns are
			// cleared, so the action must be chosen again. Replacing spaces with %20 and splitting
			// on %20 amounts to splitting on spaces.
			String vers = CBData.vs_lida.replace(" ", "%20");
			String[] versnum = vers.split("%20");
			double num_vers = _lib.to_double(versnum[0]);
			double num_vsn= _lib.to_double("3.04");		
			if(num_vers<num_vsn)
			{
				
				setColValue("cod_accao_d", nRow, "");
				setColValue("cod_accao", nRow, "");
				setColValue("cod_accaoN", nRow, "");
			}
		}
		
		
		// Qualification choices are turned into stored values through the Qualificacao table.
		if (colname.equals("inicio_d"))
		{
			setFromDesign("inicio_d", nRow, v, CTabelas.Qualificacao);
		}
		if (colname.equals("fim_d"))
		{
			setFromDesign("fim_d", nRow, v, CTabelas.Qualificacao);
		}
		
		/* Se o número de organização (nAccao) estiver vazio atribui uma, à cabeça*/
		if (dados.elementAt(nRow)[0] == "" || !alreadyLoaded && colname.equals("nAccao"))
		{
			// cleaned is true from the constructor, so an unnumbered row takes its position plus
			// one; the third row, for example, becomes action 3.
			if (cleaned)
			{ 	 
				dados.elementAt(nRow)[0] = _lib.to_string(nRow+1);
			}
			// Typed edits always add one row to Organizacao and each Custos table here. During XML
			// reading only the nAccao tag does so, which means each loaded action adds its linked
			// rows once.
			if(!CBData.reading_xml || (CBData.reading_xml && colname.equals("nAccao")))
			{
				CBData.Organizacao.add_row();
				CBData.Custos_A.add_row();
				CBData.Custos_B.add_row();
				CBData.Custos_C.add_row();
				CBData.Custos_D.add_row();
				CBData.Custos_E.add_row();
				CBData.Custos_F.add_row();
				ordCol++;
			}
			// Copies the action numbers and hour templates into the linked tables now that they
			// hold a row for this action.
			CBData.Id.preencherAccoes();
		}
		// Skipped while reading XML, where the code comes from the file. A typed choice stores the
		// code and copies the looked-up cod_accao.
		if (colname.equals("cod_accao_d") && !CBData.reading_xml)
		{
			setFromDesign("cod_accao_d", nRow, v, CTabelas.DesignacaoAccao); // guarda código da design
			setFromDesign("cod_accaoN_d", nRow, v, CTabelas.DesignacaoAccao); // guarda código da design
			setColValue("cod_accao", nRow, CTabelas.DesignacaoAccao.lookup(1,CBData.Id.getColValue("cod_accao_d", nRow), 3));
			CBData.Id.preencherAccoes();
		}
		
		// A new externos count recomputes hours for this action. Trainees are redistributed by
		// locality only when no Organizacao row has locais set to "1", and then hourly costs are
		// recomputed and fully redrawn.
		if(colname.equals("externos"))
		{
			calcNumFormandos(nRow);
			
			boolean variosLocais = false;
			for (int i=0;i<CBData.Organizacao.dados.size();i++)
			{
				if (CBData.Organizacao.getColValue("locais", i).equals("1") )
				{
					variosLocais = true;
					break;
				}
			}
			if (!variosLocais)
			{
				// Distribuição de formandos por localidade
				CBData.Distribuicao.fillFormandos();
			}
			
			CBData.CustosHora.updateCustoHora();
			CBData.CustosHora.handler.fireTableDataChanged();
		}
		
		// Day counts feed totais2 in calcNumFormandos, so hours and hourly costs are recomputed.
		if (colname.equals("dias") || colname.equals("_dias")){
			boolean variosLocais = false;
			
			calcNumFormandos(nRow);
			
			for (int i=0;i<CBData.Organizacao.dados.size();i++)
			{
				if (CBData.Organizacao.getColValue("locais", i).equals("1") )
				{
					variosLocais = true;
					break;
				}
			}
			
			CBData.PedidoApoio.getByName("abrangencia").v.equals("Uni-Regional");
			
			CBData.CustosHora.updateCustoHora();
			CBData.CustosHora.handler.fireTableDataChanged();
		}

		
		if (colname.equals("dataI"))
		{
			// TipoCandidatura runs only once both dates are filled. enableAno2 runs on every date
			// change, so column editability also follows a date that was cleared.
			if(!getColValue("dataF",nRow).equals(""))
			{
				TipoCandidatura(colname, nRow);
			}
			  enableAno2();

		}
	
		if (colname.equals("dataF"))
		{
			if(!getColValue("dataI",nRow).equals(""))
			{
				TipoCandidatura(colname, nRow);
			}
			enableAno2();

		}
	}
	
	/**
	 * Columns 12 and 13 are editable only while some action starts or ends in the year tested by
	 * testeAno1, and columns 15 and 16 likewise with testeAno2.
	 */
	void enableAno2()
	{

		// Ano 2013
		if (testeAno1()==true)
		{
			CBData.Id.cols[12].editable = true;	
			CBData.Id.cols[13].editable = true;	

		}
		else
		{
			CBData.Id.cols[12].editable = false;	
			CBData.Id.cols[13].editable = false;	
		}
		
		// Ano 2014
		if (testeAno2()==true)
		{
			CBData.Id.cols[15].editable = true;
			CBData.Id.cols[16].editable = true;	

		}
		else
		{
			CBData.Id.cols[15].editable = false;	
			CBData.Id.cols[16].editable = false;	
			
		}
		
		
		// When every action stays within one year, column 3 of each Distribuicao table in
		// Lista_Curricula is locked and its totals recalculated; otherwise columns 2 and 3 are
		// unlocked. The loop stops before the last list element, which is left unchanged.
		if (testeVariosAnos()==true)
		{
			for(int i=0; i<CBData.CustosReceitas.Lista_Curricula.size()-1; i++)
			{
				((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(i)).cols[3].editable= false;
				((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(i)).calcTotal();
				
				((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(i)).handler.repaint_col_names();
			}
		}
		else
		{
			for(int i=0; i<CBData.CustosReceitas.Lista_Curricula.size()-1; i++)
			{
				((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(i)).cols[3].editable= true;
				((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(i)).cols[2].editable= true;
	   			
				((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(i)).handler.repaint_col_names();
			}
		}
		// Repaints so the new editable flags show at once.
		CBData.Id.handler.j.repaint();
	}
	
	// devolve false se alguma acção termina num ano posterior ao de início
	boolean testeVariosAnos()
	{
		// Dates are year-first text split on "-", so only the part before the first dash is used.
		// anoI and anoF are declared outside the loop, so a row with an empty date keeps the year
		// read from an earlier row.
		int anoI=0,anoF=0;
		String[] s;
		boolean uniAnual = true;
		
		for(int nRow=0;nRow<CBData.Id.dados.size();nRow++)
		{
			if(!getColValue("dataI", nRow).equals("")) 
			{
				s = getColValue("dataI", nRow).split("-");
				anoI = (int)_lib.to_double(s[0]);
			}
			if(!getColValue("dataF", nRow).equals(""))
			{
				s = getColValue("dataF", nRow).split("-");
				anoF = (int)_lib.to_double(s[0]);
			}
			// A row whose end year is greater than its start year, such as one running from one
			// year into the next, makes the result false and stops the scan.
			if(anoF > anoI)
			{
				uniAnual = false;
				break;
			}
		}
		return uniAnual;
	}
	
	public boolean testeAno1()
	{
		// Returns true at the first row whose start or end year equals ano1. A table with no dates
		// gives false, because both years stay 0.
		int anoI=0,anoF=0;
		String[] s;
		int ano1=2013;
		boolean boolAno1=false;
		
		for(int nRow=0;nRow<CBData.Id.dados.size(); nRow++)
		{
			if(!getColValue("dataI", nRow).equals("")) 
			{
				s = getColValue("dataI", nRow).split("-");
				anoI = (int)_lib.to_double(s[0]);
			}
			if(!getColValue("dataF", nRow).equals(""))
			{
				s = getColValue("dataF", nRow).split("-");
				anoF = (int)_lib.to_double(s[0]);
			}
			
			if(anoI==ano1||anoF==ano1)
			{
					boolAno1=true;
					break;
			}
		}
		return boolAno1;
	}
	
	public boolean testeAno2()
	{
		// Same test as testeAno1, using ano2.
		int anoI=0,anoF=0;
		String[] s;
		boolean boolAno2=false;
		int ano2=2014;
		
		for(int nRow=0;nRow<CBData.Id.dados.size(); nRow++)
		{
			if(!getColValue("dataI", nRow).equals("")) 
			{
				s = getColValue("dataI", nRow).split("-");
				anoI = (int)_lib.to_double(s[0]);
			}
			if(!getColValue("dataF", nRow).equals(""))
			{
				s = getColValue("dataF", nRow).split("-");
				anoF = (int)_lib.to_double(s[0]);
			}
			
			//Acções que se iniciam ou findam em 2014
			if(anoI==ano2||anoF==ano2)
			{
				boolAno2=true;
				break;
			}
		}
		return boolAno2;
	}
	
	/**
	 * Filters DesignacaoF1 on column 2 by the code looked up for the tipologia chosen on
	 * PedidoApoio, or clears it when no tipologia is set. It then fills the combo with the row's
	 * current designation selected.
	 */
	void _populate_Designacao(SteppedComboBox cboFiltered, int row)
	{
		String design      = CBData.PedidoApoio.getByName("tipologia").v;
		String currDesign = getColValue("cod_accao_d", row);
		
		if (design.length()==0)
			CTabelas.DesignacaoF1.clear_combo();
		else
		{
			String codDes = CTabelas.DesignacaoAccao.lookup(2, design, 2);
			CTabelas.DesignacaoF1.set_filter(2, codDes);
		}

		CTabelas.DesignacaoF1._populateComboBox(cboFiltered, currDesign);
	
	}
	
	/**
	 * For each row with a non-empty nAccao not seen before, copies the number into the same row
	 * index of Organizacao and the six Custos tables. It then sets the fixed hour template for the
	 * designation code: "01" gives total 48, ct 28, ps 20; "02" gives 60, 16, 12 and pct 32; "03"
	 * gives 45, 20, 25; "04" gives total and pct 60. Rows without a designation have every hour
	 * column cleared, then calcNumFormandos fills the counts and numerar(0) renumbers.
	 */
	void preencherAccoes()
	{
		CTabela N_local = new CTabela();
		// Holds the numbers seen so far, so a repeated nAccao is handled only at its first row.
		Vector<String> locs = new Vector<String>();
		N_local.dCol=0; N_local.cCol=0;
		if (!CBData.Id.dados.isEmpty())
		{
			for(int i=0;i<CBData.Id.dados.size() ;i++)
				if( !CBData.Id.getColValue("nAccao", i).equalsIgnoreCase("") && !locs.contains(CBData.Id.getColValue("nAccao", i)))
				{
					N_local.data_table.add(CBData.Id.dados.elementAt(i));
					locs.add(CBData.Id.getColValue("nAccao", i));
					// Copia o no. da accao para as tabelas de organizacao e de custos
					if (!CBData.Id.getColValue("nAccao", i).isEmpty())
					{
						// Index i is used in every linked table, which relies on on_update having
						// added their rows in the same order as this grid's rows.
						CBData.Organizacao.setColValue("nAccao",i, CBData.Id.getColValue("nAccao", i));
						CBData.Custos_A.setColValue("accao", i, CBData.Id.getColValue("nAccao", i)); 
						CBData.Custos_B.setColValue("accao", i, CBData.Id.getColValue("nAccao", i)); 
						CBData.Custos_C.setColValue("accao", i, CBData.Id.getColValue("nAccao", i)); 
						CBData.Custos_D.setColValue("accao", i, CBData.Id.getColValue("nAccao", i)); 
						CBData.Custos_E.setColValue("accao", i, CBData.Id.getColValue("nAccao", i)); 
						CBData.Custos_F.setColValue("accao", i, CBData.Id.getColValue("nAccao", i)); 
					}
					
					if (!CBData.Id.getColValue("cod_accao_d", i).isEmpty())
					{
					String codDesign = CTabelas.DesignacaoAccao.lookup(1,CBData.Id.getColValue("cod_accao_d",i), 0);
						if  (codDesign.equals("01"))
						{
							// *** Cálculo das Cargas Horárias ***
							CBData.Organizacao.setColValue("total",i,"48" );
							CBData.Organizacao.setColValue("ct",i,"28" );
							CBData.Organizacao.setColValue("ps",i,"20");
							CBData.Organizacao.setColValue("pct",i,"" );
						}
						
						if  (codDesign.equals("02") )
						{

							CBData.Organizacao.setColValue("total",i,"60" );
							CBData.Organizacao.setColValue("ct",i,"16" );
							CBData.Organizacao.setColValue("ps",i,"12");
							CBData.Organizacao.setColValue("pct",i,"32" );
						}
						
						if  (codDesign.equals("03") )
						{

							CBData.Organizacao.setColValue("total",i,"45" );
							CBData.Organizacao.setColValue("ct",i,"20" );
							CBData.Organizacao.setColValue("ps",i, "25");
							CBData.Organizacao.setColValue("pct",i,"" );
						}
						
						if  (codDesign.equals("04") )
						{

							CBData.Organizacao.setColValue("total",i,"60" );
							CBData.Organizacao.setColValue("ct",i, "");
							CBData.Organizacao.setColValue("ps",i,"");
							CBData.Organizacao.setColValue("pct",i,"60" );
						}
						calcNumFormandos(i);
						numerar(0);
					}
					if (CBData.Id.getColValue("cod_accao_d", i).isEmpty())
					{
						CBData.Organizacao.setColValue("total",i,"" );
						CBData.Organizacao.setColValue("ct",i,"" );
						CBData.Organizacao.setColValue("ps",i,"");
						CBData.Organizacao.setColValue("pct",i,"" );
						CBData.Organizacao.setColValue("formAmb",i,"" );
						CBData.Organizacao.setColValue("qualidP",i,"" );
						CBData.Organizacao.setColValue("gest",i,"" );
						CBData.Organizacao.setColValue("outras",i,"" );
						calcNumFormandos(i);
						numerar(0);
					}
				}
			CBData.Id.handler.j.repaint();
		}
		else {
			N_local.data_table = new Vector<String[]>();
		}
	}
	
	/**
	 * Set by the nAccao tag and cleared by the _dias tag, so each action block in the XML is
	 * written to the row named by its own nAccao.
	 */
	boolean entrou = false;
	/**
	 * Row that xmlValue writes to, nAccao minus one; nAccao 3, for example, goes to row 2.
	 */
	int indiceInicial = 0; // acção atual
	public void xmlValue(String path, String tag, String v)
	{
		int i=0;
		int j = getColIndex(tag);
		// Clearing entrou at _dias lets the next nAccao tag start a new row, while _dias itself
		// still goes to the current row.
		if(j==getColIndex("_dias"))
			entrou = false;
		
		if(j==0 && !entrou)
		{
			entrou = true;
			indiceInicial = (int) _lib.to_double(v)-1;
		}
		
		i=indiceInicial;
		
		if (j<0) return;
		// A key tag points idx_xml at the row holding the same key, or at -1 when none does; while
		// it is -1, every later tag is dropped.
		if (j==keyCol) {
			// <row> encontrado
			for (int k=0; k<dados.size(); k++)
				if (v.equals(dados.elementAt(k)[keyCol])) {
					idx_xml = k;
					return;
				}
			idx_xml = -1;
		}
		if (idx_xml==-1) return;
		
		// Only columns whose xml_enabled has bit 1 set are loaded.
		if ((cols[j].xml_enabled & 1) ==0) return;
		
		// A row validator takes precedence over the column's own. Either one normalises v through
		// setString and getString before it is stored.
		if (handler instanceof CHTabQuadro && ((CHTabQuadro)handler).row_vld[i] != null) {
			((CHTabQuadro)handler).row_vld[i].setString(v);  // dados de entrada - verificacão geral
			v = ((CHTabQuadro)handler).row_vld[i].getString();
		}
		else if (cols[j].vld != null) {
			cols[j].vld.setString(v);   // dados de entrada - verificacão geral
			v = cols[j].vld.getString();
		}
		
		String x;
		// Only a changed value is stored, passed to on_update together with the old value, and
		// marks the data dirty, so repeated identical tags cause no recalculation.
		if (!v.equals(x=dados.elementAt(i)[j])) {
			dados.elementAt(i)[j] = v;
			on_update(tag, i, v, x);  // dados de entrada - verificacao especifica
			CBData.setDirty();
		}
	}
	
	/**
	 * Sets durTipoCandidatura from this row's years. Different start and end years make it
	 * Pluri-Anual. Equal years make it Anual unless it is already Pluri-Anual, so once Pluri-Anual
	 * it is never set back here. Only the Anual branch calls PedidoApoio.on_update.
	 */
	public void TipoCandidatura(String colname, int nRow)
	{
		
		String[] s;
		int anoI=0,anoF=0;
		
			if(!getColValue("dataI", nRow).equals("")) // Acção Formação - Ano e Mes de inicio
			{
				s = getColValue("dataI", nRow).split("-");
				anoI = (int)_lib.to_double(s[0]);
			}
			if(!getColValue("dataF", nRow).equals("")) // Acção Formação - Ano e Mes de fim
			{
				s = getColValue("dataF", nRow).split("-");
				anoF = (int)_lib.to_double(s[0]);
			}
			boolean uniAnual;
			if (anoF != anoI)
				uniAnual = false;
			else
				uniAnual= true;
			//inicializa o tipoCandidatura de acordo com a(s) acções preenchida(s)
			if(uniAnual==false && !CBData.PedidoApoio.getByName("durTipoCandidatura").v.equals("Pluri-Anual"))//se esta candidatura ainda não é pluri Anual e a primeirá acção vai alterar este parametro altera um dado na página de pedido de apoio "PedidoApoio"
			{
				CBData.PedidoApoio.getByName("durTipoCandidatura").setStringValue("Pluri-Anual");
			}
			else if(uniAnual==true && !CBData.PedidoApoio.getByName("durTipoCandidatura").v.equals("Pluri-Anual"))
			{
				CBData.PedidoApoio.getByName("durTipoCandidatura").setStringValue("Anual");
				CBData.PedidoApoio.on_update("durTipoCandidatura");
			}
	}
	
	
	//elimina uma linha
	boolean on_del_row()
	{
		// The selected row and its nAccao are read before super removes the row. nAccao minus one
		// is taken as that action's row in Organizacao and each Custos table, so it must be
		// numeric, or parseInt throws after the row is already gone.
		int linhaRemovida = handler.j.getSelectedRow();
		String nAccao = dados.elementAt(linhaRemovida)[0];
		boolean res = super.on_del_row();
		CBData.Id.ordCol--;
		CBData.Organizacao.removeRow(Integer.parseInt(nAccao)-1);
		CBData.Custos_A.removeRow(Integer.parseInt(nAccao)-1);
		CBData.Custos_B.removeRow(Integer.parseInt(nAccao)-1);
		CBData.Custos_C.removeRow(Integer.parseInt(nAccao)-1);
		CBData.Custos_D.removeRow(Integer.parseInt(nAccao)-1);
		CBData.Custos_E.removeRow(Integer.parseInt(nAccao)-1);
		CBData.Custos_F.removeRow(Integer.parseInt(nAccao)-1);
		// Refills and renumbers the linked tables now that their rows have shifted.
		CBData.Id.preencherAccoes();
		numerar(0);
		return res;
	}
	// a new action goes at the end, like the rows that typing in it adds to pages 7, 13 and 14
	boolean on_ins_row()
	{
		return on_add_row();
	}
	//copia uma linha
	boolean on_copy_row()
	{
		int linhaCopiada = handler.j.getSelectedRow();
		String nAccao = dados.elementAt(linhaCopiada)[0];
		boolean res = super.on_copy_row();
		// One new row in each linked table matches the copied action, and preencherAccoes then
		// fills them.
		CBData.Id.ordCol++;
		CBData.Organizacao.add_row();
		CBData.Custos_A.add_row();
		CBData.Custos_B.add_row();
		CBData.Custos_C.add_row();
		CBData.Custos_D.add_row();
		CBData.Custos_E.add_row();
		CBData.Custos_F.add_row();
		CBData.Id.preencherAccoes();
		numerar(0);
		return res;  
	}
	void initUI(int anoCand)
	{
		ui = new GroupableTableHeaderUI();
		ui.setH(9,PAG.getJTable_IdCursos());	

		// Full-height cells span 9 units. Grouped titles use the top 6, with their sub-titles
		// starting at 6 and taking the remaining 3.
		ui.add_col(0,  0,   1,  9, "Acção<br>nº");
		ui.add_col(1,  0,   1,  9, "Nº<br>de<br>Local");
		ui.add_col(2,  0,   1,  9, "Data de <br>Início");
		ui.add_col(3,  0,   1,  9, "Data de <br>Fim");
		ui.add_col(4,  0,   2,  9, "Designação da Acção");
		ui.add_col(6,  0,   2,  6, "Nível de qualificação");
		ui.add_col(6,  6,   1,  3, "Início");
		ui.add_col(7,  6,   1,  3, "Fim");
		ui.add_col(8,  0,   1,  9, "Nº de formandos");
		ui.add_col(9,  0,   2,  6, "Nº de Dias");
		ui.add_col(9,  6,   1,  3, "2013");
		ui.add_col(10,  6,   1,  3, "2014");
		PAG.getJTable_IdCursos().getTableHeader().setUI(ui);
	}
	
	/**
	 * Returns at most one error per column. It gives 'R' for an empty editable column that the
	 * mask marks required and 'N' for a filled column marked 'N'. A row with every cell empty
	 * gives no errors, and the result is trimmed to the number found.
	 */
	TabError[] isIncompletAll(int row, String mask)
	{
		int nCols = cols.length;
		boolean has_line = false;
		for (int j=0; j<nCols && !has_line; j++) {
			String s = dados.elementAt(row)[j];
			if (s!=null && s.length()>0) has_line=true;
		}		
		// 'R' and 'N' exclude each other, so nCols slots always suffice.
		TabError[] elist = new TabError[nCols];
		int nErros=0;				
		
		
		// Columns past the end of the mask are not checked.
		for (int j=0; j<Math.min(nCols,mask.length()); j++) {
			String s = dados.elementAt(row)[j];
			if (has_line && s.length()==0 && mask.charAt(j)== 'R' && cols[j].editable)
				elist[nErros++] = new TabError(row, j , 'R', cols[j].col_tag, cols[j].col_name);
			if (has_line && s.length()>0 && mask.charAt(j)== 'N' )
				elist[nErros++] = new TabError(row, j , 'N', cols[j].col_tag, cols[j].col_name);
		}
		
		
		
		// Copia para Array do tamanho
		TabError[] rlist = new TabError[nErros];
		System.arraycopy(elist, 0, rlist, 0, nErros); 
		return rlist;
	}
	
	/**
	 * Adds to err_list, creating it when null, for each row: the mask errors, the date checks, the
	 * inicio/fim equality check and the year-column warnings. An empty table yields only the
	 * "Lista vazia" message.
	 */
	CHValid_Grp validar(CHValid_Grp err_list, String err_text)
	{
		
		if (err_list==null)
			err_list = new CHValid_Grp(this, err_text);
		
		if(!isEmpty())
		{
			for(int i=0; i<dados.size();i++)
			{
				String mask = getMask(i);
				TabError [] e = isIncompletAll(i, mask);
				for(int ii=0; e!=null && ii<e.length;ii++)
					err_list.add_msg(new CHValid_Msg(e[ii]));
				
				// Each date check below is skipped when its parsed date is null.
				Date di = CFType_Data.parse_date(CBData.Id.getColValue("dataI",i));
				Date df = CFType_Data.parse_date(CBData.Id.getColValue("dataF",i));
				
				int ano = Calendar.getInstance().get(Calendar.YEAR);
				// Calendar.MONTH começa em 0
				int mes = Calendar.getInstance().get(Calendar.MONTH) + 1;
				int dia = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
				// Today's date is rebuilt as year-month-day text so that it parses the same way as
				// the cell values; a start date before it is an error.
				Date d = CFType_Data.parse_date(_lib.to_string(ano) +"-"+_lib.to_string(mes)+"-"+_lib.to_string(dia));
				
				if(di != null && d != null && di.before(d))
					err_list.add_msg(new CHValid_Msg("data1", 'E', "Linha "+(i+1)+": Data de inicio anterior à de inicio da candidatura"));
					
				// Fixed bounds: start and end may not fall before limite, end may not fall after
				// limite2, and end may not come before start.
				Date limite = CFType_Data.parse_date("2013-01-01");
				Date limite2 = CFType_Data.parse_date("2014-12-31");
				if (di != null && di.before(limite))
					err_list.add_msg(new CHValid_Msg("data1", 'E', "Linha "+(i+1)+": A data de início não pode ser anterior a 2013-01-01"));
				if (df  != null && df.before(limite))
					err_list.add_msg(new CHValid_Msg("data1", 'E', "Linha "+(i+1)+": A data de termo não pode ser anterior a 2013-01-01"));
				if (df != null && df.after(limite2))
					err_list.add_msg(new CHValid_Msg("data2", 'E', "Linha "+(i+1)+": A data de termo não pode ser posterior a 2014-12-31"));
				if (di != null && df != null  && df.before(di))
					err_list.add_msg(new CHValid_Msg("data2", 'E', "Linha "+(i+1)+": Data de inicio posterior à de conclusão do curso"));
				
				// Compares the stored start and end qualification values, and any difference is an
				// error.
				if(!getColValue("inicio",i).equals(getColValue("fim",i)))
					err_list.add_msg(new CHValid_Msg("inicio", 'E', "Linha "+(i+1)+": O nível de qualificação deverá ser igual no início e no fim da accão de formação"));
				
				// 1) Verifica, nas acções, se as datas limites indicadas nos cursos, limitam a atribuição de formandos para 2014
				if (!getColValue("nAccao",i).isEmpty())
				{
					String nacc = getColValue("nAccao",i);
					if(!nacc.equals(""))
					{
						// The number in nAccao is used as a row index into this grid to read the
						// dates, which relies on action n sitting in row n-1. A non-numeric value
						// makes Integer.valueOf throw.
						int numacc = Integer.valueOf(nacc);
						String datai = CBData.Id.getColValue("dataI",numacc-1);
						String dataf = CBData.Id.getColValue("dataF",numacc-1);
						String[] si = datai.split("-");
						String[] sf = dataf.split("-");
						int anoI = (int) _lib.to_double(si[0]);
						int anoF = (int) _lib.to_double(sf[0]);
						// 1.1) Se a coluna do ano 1 estiver vazia e este ano estiver definido nas datas colocadas na página 8 -->  Warning
						if ((getColValue("dias",i).isEmpty()) && (anoI==2013 || anoF==2013)) 
							err_list.add_msg(new CHValid_Msg("nAccao", 'W', "Linha "+(i+1)+": Não existem campos preenchidos para o ano 2013, mas este ano está definido nas datas inseridas para esta ação na página 8"));
						// 1.2) Se a coluna do ano 2 estiver vazia e este ano estiver definido nas datas colocadas na página 8 -->  Warning
						if ((getColValue("_dias",i).isEmpty()) && (anoI==2014 || anoF==2014)) 
							err_list.add_msg(new CHValid_Msg("nAccao", 'W', "Linha "+(i+1)+": Não existem campos preenchidos para o ano 2014, mas este ano está definido nas datas inseridas para esta ação na página 8"));
						//2) Se a acção decorre apenas em 2014, a coluna do ano 1 tem que estar vazia
						if (anoI==2014 && anoF==2014)
						{
							// 2.1) Se a coluna do ano 1 não estiver vazia e este ano NÃO estiver definido nas datas colocadas na página 8 -->  Warning
							if ((!(getColValue("dias",i).isEmpty()))) 
								err_list.add_msg(new CHValid_Msg("nAccao", 'W', "Linha "+(i+1)+": Existem campos preenchidos para o ano 2013, mas este ano não está definido nas datas inseridas para esta ação na página 8"));	
						}
						// An action that lies wholly within one year should have the other year's
						// day column empty; otherwise a warning is added.
						if (anoI==2013 && anoF==2013)
						{
							// 2.2) Se a coluna do ano 2 não estiver vazia e este ano NÃO estiver definido nas datas colocadas na página 8 -->  Warning
							if ((!(getColValue("_dias",i).isEmpty()))) 
								err_list.add_msg(new CHValid_Msg("nAccao", 'W', "Linha "+(i+1)+": Existem campos preenchidos para o ano 2014, mas este ano não está definido nas datas inseridas para esta ação na página 8"));
						}
					}
				}
			}
			return err_list;
		}
		err_list.add_msg(new CHValid_Msg("lista", "Lista vazia"));
		return err_list;
	}
	
	private String getMask(int row)
	{
		// Required columns under this mask are 0 to 3 (nAccao, nLocal, dataI, dataF), 6
		// (cod_accao_d), 8 (inicio_d) and 10 (fim_d). The mask is the same for every row.
		StringBuffer mask=new StringBuffer("RRRR--R-R-R-------");
		return mask.toString();
	}
	
}
