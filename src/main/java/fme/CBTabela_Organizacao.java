/*
 * Builds and maintains the "Organizacao" grid of training actions. The constructor looks up its
 * page, defines 23 column models, a grouped header and the column editors, then binds itself to
 * the page's table. sync keeps one row per action in the same order as the rows of CBData.Id.
 * on_update reacts to edits by recomputing hour costs, clearing the extra location columns and
 * extending the sub-action list held in subAccoes. validar checks each numbered row's hour and day
 * totals against their parts and against the trainee count.
 */
package fme;

import java.util.Vector;

class CBTabela_Organizacao extends CBTabela
{ Frame_B3_Organizacao PAG=null;
  /**
   * Running counter for sub-action entries; it is only ever incremented, so each newly added code
   * gets a higher number.
   */
  int numSubAccoes; 
  /**
   * Flat list of pairs: a sub-action code such as "4.2", followed by the counter value it was
   * given as a string.
   */
  Vector<String> subAccoes; 
  String pag=null;
  CBTabela_Organizacao()
  { subAccoes = new Vector<String>();
    pag="B3_Organizacao";
    tag="Organizacao";
    // If the page is not found, the constructor returns here and columns, header and handlers are
    // never set up.
    PAG = (Frame_B3_Organizacao)fmeFrame.Paginas.getPage(pag);
    if (PAG==null) return;
    PAG.CBData_Organizacao=this;
    force_xml=true;
    started=true;
    ordCol=0;
    numSubAccoes=0;

    int idx=0;
    // Column order matters: handler indices below, the validation mask and hasUserData all address
    // columns by position, e.g. 18 is entForm and 19 is the locais check column.
    cols = new CHTabColModel[23];
    cols[idx++]=new CHTabColModel("nAccao", "",3, false,true,null);
    
    //Horas Formação Contratadas
    cols[idx++]=new CHTabColModel("nFormandos","Número de Formandos",3,false,true,CFLib.VLD_NUM_0);
    cols[idx++]=new CHTabColModel("total","Total",3,false,true,null);
    cols[idx++]=new CHTabColModel("ct","CT",3,false,true,CFLib.VLD_NUM_0);
    cols[idx++]=new CHTabColModel("ps","PS",3,false,true,CFLib.VLD_NUM_0);
    cols[idx++]=new CHTabColModel("pct","PCT",3,false,true,CFLib.VLD_NUM_0);
   
    //Volume de horas de formação - específicas
    cols[idx++]=new CHTabColModel("formAmb","Form. Amb.",3,false,true,CFLib.VLD_NUM_0);
    cols[idx++]=new CHTabColModel("qualidP","Qualidade dos Produtos",3,false,true,CFLib.VLD_NUM_0);
    cols[idx++]=new CHTabColModel("gest","Gestão",3,false,true,CFLib.VLD_NUM_0);
    cols[idx++]=new CHTabColModel("outras","Outras",3,false,true,CFLib.VLD_NUM_0);
    
    // Volumes de formação - Totais
    cols[idx++]=new CHTabColModel("totais","Total",3,false,true,null);
    cols[idx++]=new CHTabColModel("horLabHor","Volume de horas de formação - Horário Laboral",3,true,true,CFLib.VLD_NUM_0);
    cols[idx++]=new CHTabColModel("horFHorLab", "Volume de horas de formação - Fora Horário",3,true,true,CFLib.VLD_NUM_0);
    
    cols[idx++]=new CHTabColModel("totais2", "Total",3,false,true,null);
    cols[idx++]=new CHTabColModel("horLabDias", "Volume de dias de formação - Horário Laboral",3,true,true,CFLib.VLD_NUM_0);
    cols[idx++]=new CHTabColModel("horFHorLabDias", "Volume de dias de formação - Fora Horário",3,true,true,CFLib.VLD_NUM_0);
    
    cols[idx++]=new CHTabColModel("numDiasForEstr", "Nº dias formação estrangeiro",3,true,false,CFLib.VLD_NUM_0);
    cols[idx++]=new CHTabColModel("volDiasForEst", "Volume de dias de formação no estrangeiro",3,false,false,null);
    
    cols[idx++]=new CHTabColModel("entForm","Entidade formadora",3,true,true,null);
    cols[idx]=new CHTabColModel("locais","Vários Locais",3,true,true,null);
      	cols[idx++].is_check=true;
    cols[idx++]=new CHTabColModel("localFor","Local de formação",3,true,false,null);
    cols[idx++]=new CHTabColModel("localFor1","Local de formação",3,true,false,null);
    cols[idx]=new CHTabColModel("localFor2","Local de formação",3,true,false,null);

    // Header labels sit in bands at vertical offsets 0, 4 and 8 of the height 12 given to setH; a
    // group label such as "Horas Formação" starts at column 2 above its sub-labels at columns 2 to
    // 5.
    ui = new GroupableTableHeaderUI();  
    ui.setH(12, PAG.getJTable_Organizacao());
    
    //Horas de Formação
    ui.add_col(0, 0, 1, 12,"Acção<br> Nº");
    ui.add_col(1, 0, 1, 12,"Nº <br>Formandos");

    ui.add_col(2, 0, 4, 4, "Horas Formação"); 
    ui.add_col(2, 4, 1, 8, "Total"); 
    ui.add_col(3, 4, 2, 4, "Formação Sala");
    ui.add_col(3, 8, 1, 4, "CT");
    ui.add_col(4, 8, 1, 4, "PS");
    ui.add_col(5, 4, 1, 8, "PCT"); 
    
    ui.add_col(6, 0, 4, 4, "Volume de horas de formação específicas"); 
    ui.add_col(6, 4, 1, 8, "Form. Amb.");
    ui.add_col(7, 4, 1, 8, "Qualidade dos Produtos");
    ui.add_col(8, 4, 1, 8, "Gestão");
    ui.add_col(9, 4, 1, 8, "Outras");
  
    ui.add_col(10,0,6,4,"Volumes de Formação (Totais)");
    ui.add_col(10,4,3,4, "Volume de horas de formação");
    ui.add_col(10,8,1,4,"Total");
    ui.add_col(11, 8, 1,4,"Horário laboral");
    ui.add_col(12,8,1,4,"Fora horário laboral");
    
    ui.add_col(13,4,3,4,"Volumes de dias de formação");
    ui.add_col(13,8,1,4,"Total");
    ui.add_col(14,8,1,4,"Horário laboral");
    ui.add_col(15,8,1,4,"Fora horário laboral");

    ui.add_col(16, 0, 1, 12, "Entidade Formadora");
    
    PAG.getJTable_Organizacao().getTableHeader().setUI(ui);

    init_dados(0);	
	init_handler(PAG.getJTable_Organizacao());
	PAG.getJTable_Organizacao().tab=this;
    PAG.getJTable_Organizacao().setName("Organizacao_Tabela");
    PAG.getJScrollPane_Organizacao().setName("Organizacao_ScrollPane");
    PAG.getJTable_Organizacao().addKeyListener(new TableKeyListener(this));
	// Column widths below are given as fractions, so the scroll pane width must be read before
	// they are set.
	handler.width=PAG.getJScrollPane_Organizacao().getWidth();
	handler.set_col_text(0,0.08,"C");
	handler.set_col_text(1,0.1,"C");
	handler.set_col_text(2,0.08,"C");
	handler.set_col_text(3,0.08,"C");
	handler.set_col_text(4,0.08,"C");
	handler.set_col_text(5,0.08,"C");
	handler.set_col_text(6,0.1,"C");
	handler.set_col_text(7,0.1,"C");
	handler.set_col_text(8,0.1,"C");
	handler.set_col_text(9,0.1,"C");
	handler.set_col_text(10,0.15,"C");
	handler.set_col_text(11,0.15,"C");
	handler.set_col_text(12,0.15,"C");
	handler.set_col_text(13,0.15,"C");
	handler.set_col_text(14,0.15,"C");
	handler.set_col_text(15,0.15,"C");
    handler.set_col_text(16,0.15,"C");
    // Columns 18 and 20 to 22 get combo editors filled from the trainer-entity and location
    // tables, and column 19 a check box.
    handler.set_col_comboF(18,0.13,"C",CTabelas.EntidadesFormador,0,70);
    handler.set_col_check(19,0.08);
    handler.set_col_comboF(20,0.1,"C",CTabelas.Locais,0,50);
    handler.set_col_comboF(21,0.1,"C",CTabelas.Locais,0,50);
    handler.set_col_comboF(22,0.1,"C",CTabelas.Locais,0,50);
	}
   
  @Override
  public String getPagina()
  { return pag;
  } 
  /**
   * Walks the Id table by index i and makes row i here carry the same nAccao, moving or creating
   * rows as needed. Example: Id holds actions 1,2 and this table 2,1; at i=0 the row for "1" is
   * taken out by getAccaoRow and reinserted at 0, giving 1,2, and i=1 then matches.
   */
  public void sync(){ // aligns the rows of this table with the rows of the Id table
	System.out.println("Dados size: "+dados.size());
     int i;
     for(i=0;i!=CBData.Id.dados.size();i++){
     	//For each Id row, find the row of this table with the same nAccao
     	String id_accao =CBData.Id.getColValue("nAccao", i);
     	if (id_accao.equals("85"))
     	     	System.out.println();   
     	// Past the end of this table, a new row is added instead (else branch below).
     	if(dados.size()>i){
     		Vector<Integer> rows=this.getAccaoRows(id_accao);
     		if (this.getColValue("nAccao",i).equalsIgnoreCase(id_accao))
     		{
     			if(!id_accao.isEmpty()){
					System.out.println("Found line: "+i);
					// Indices from getAccaoRows are ascending, so walking from the end stops at i
					// itself. Example: matches at 1,4,6 with i=1 remove 6, then 4, and keep 1;
					// removing from the end keeps the lower indices valid.
					if(rows.size()>1){ //Duplicated=> Need to remove the ones after this row
						System.out.println("Repeated line: "+i);
						for(int r=rows.size()-1;rows.get(r).intValue()>i;r--){
							this.dados.remove(rows.get(r).intValue());
							System.out.println("Removed line: "+rows.get(r).intValue());
						}
					}
     			}
     		}
     		else
     		{ 
     			// Keeps only the first (lowest) matching row, so getAccaoRow below finds exactly
     			// one row to move.
     			if(rows.size()>1){ //Duplicated=> Need to remove all the old ones
     					for(int r=rows.size()-1;r!=0;r--){
     						this.dados.remove(rows.get(r).intValue());
     						System.out.println("Removed line: "+rows.get(r).intValue());
     					}
     				}
     			// getAccaoRow removes the matching row from dados, so it must be reinserted at i;
     			// otherwise a blank row is created.
     			String[] row=this.getAccaoRow(id_accao); 
     			if (row==null){
     				System.out.println("Dados size1: "+dados.size());
     				// Only the first cols.length entries are set to empty strings; any further
     				// slots of the array stay null.
     				String[] toadd =new String[25];
     				for(int j=0;j<this.cols.length;j++) toadd[j]="";
     				System.out.println("Dados size2: "+dados.size());
     				// A blank row is inserted at i and the last row is dropped unless it holds user
     				// data, so the table size stays the same. For example, 10 rows stay 10 rows with
     				// the new one at position i.
     				dados.add(i,toadd);
     				if(!hasUserData(dados.size()-1)) dados.removeElementAt(dados.size()-1);
     				this.setColValue("nAccao", i, id_accao);
     				System.out.println("Added line: "+i);
     				System.out.println("Dados size3: "+dados.size());
     				
     			}
     			else //exists in dados vector but not in the row of Id Table, get Information and put it
     				dados.add(i, row);
     		}
     	}
     	else{
     		this.add_row();
			this.setColValue("nAccao", i, id_accao);
			System.out.println("Added2 line: "+i);
     	}
     	//calculate numforms
     	CBData.Id.calcNumFormandos(i);
     	// Recomputes the "totais" hours sum of row i from its two hour columns.
     	this.calcularTotais("ct",i);
     	this.calcularTotais("horLabHor",i);
     }
     System.out.println("Dados size final: "+dados.size());
}
  public void checkNAccao() //Numbers the nAccao column when it is empty and the Id table has actions
  {
   // Numbering happens only when every nAccao here is empty and the Id table has some; rows are
   // then numbered by position, "1", "2", "3" and so on.
   if(!this.isColEmpty("nAccao") || CBData.Id.isColEmpty("nAccao"))
	  return;
   for (int j=0; j!=this.dados.size();j++)
    	 this.setColValue("nAccao", j,(j+1)+"");     
  }
  /**
   * Removes every row whose nAccao equals acc exactly (case-sensitive) and returns the last one
   * removed, or null when none matches.
   */
  public String[] getAccaoRow(String acc){
	  String[] ret=null;
	  for(int i=0;i!=this.dados.size();i++)
	     	if(this.getColValue("nAccao",i).equals(acc)){
	     		ret=this.dados.get(i);
	     		// The decrement re-tests index i, which now holds the row that shifted down after
	     		// the removal.
	     		dados.removeElementAt(i--);
	     	}
	  return ret;
  }
  /**
   * Returns matching row indices in ascending order; sync relies on that order when deleting
   * duplicates.
   */
  public Vector<Integer> getAccaoRows(String acc){
	  Vector<Integer> ret= new Vector<Integer>();
	  for(int i=0;i!=this.dados.size();i++)
	     	if(this.getColValue("nAccao",i).equals(acc))
	     		ret.add(new Integer(i));
	  return ret;
 }
  /**
   * True when any column that is both visible and editable holds a non-empty value; nrow must be a
   * valid row index.
   */
  public boolean hasUserData(int nrow) {
  boolean has=false;  
	String row[]= dados.get(nrow);
   for(int i=0;i!=cols.length;i++)
	  if(this.cols[i].visible&&cols[i].editable&&row[i]!=null&&
	   !row[i].isEmpty()){
    	has=true;
    }
    System.out.println("has user data "+nrow+" "+has);
   return has;}

	@Override
	void on_update(String colname,int nRow,String v,String x){
		
		// Runs for every edited column, before the column-specific handling below.
		CBData.CustosHora.updateCustoHora();
		CBData.CustosHora.handler.fireTableDataChanged();
		if(colname.equals("locais"))
		{  // Se numero de locais for igual a 1, limpamos as colunas dos locais de formacao 1 e 2
		   if(getColValue("locais",nRow).equals("1"))
		     { setColValue("localFor1", nRow, "");  
		       setColValue("localFor2", nRow, "");		   
		       enableVolume_Formandos(nRow);
		     }
		   // Runs for any change of locais, whatever the new value.
		   CBData.Params.mount_config();
		}
		
		
		// Edits to any of the three location columns end here by extending the sub-action list and
		// returning.
		if((colname.equals("localFor") || colname.equals("localFor1") || colname.equals("localFor2")) && dados.size()>0) {
			// Se não houver mais que um local, deixar as colunas de locais 1 e 2 em branco
			if(!getColValue("locais", nRow).equals("1")) {
				setColValue("localFor1", nRow, "");
				setColValue("localFor2", nRow, "");
			}

			// Verificar se alguma acção tem vários locais
			boolean variosLocais = false;
			// Reads the table held in CBData.Organizacao and stops at the first row with locais
			// "1".
			for(int i=0; i<CBData.Organizacao.dados.size(); i++) {
				if(CBData.Organizacao.getColValue("locais", i).equals("1")) {
					variosLocais = true;
					break;
				}
			}
			
			
			// With no multi-location action, the Distribuicao trainee and volume data are
			// refilled; otherwise the location scan runs instead.
			if(!variosLocais) {
				CBData.Distribuicao.fillFormandos();
				CBData.Distribuicao.fillVolumeFormacao();
			}
			else {
				enableVolume_Formandos(nRow);
			}
			
			// Actualizar a lista de sub-accoes
			preencherSubAccoes(colname,nRow);
			return;
		}
	}
	/**
	 * For every action row and each of its three location columns, finds the location's "drap"
	 * value in CBData.Locais and marks the index testDraps returns in activeDraps; that index must
	 * be below 5.
	 */
	void enableVolume_Formandos(int nRow)
	{
		    int accao,drapIndex,locais;
		    boolean[] activeDraps= new boolean[5];
		    	for(accao=0; accao<CBData.Organizacao.dados.size(); accao++){
		    	for(locais=0; locais<3; locais++){
		    		String local="localFor";
				    String concat="";
		    		// Column index 0 maps to "localFor", 1 and 2 to "localFor1" and "localFor2".
		    		concat=local+(locais==0?"":_lib.to_string(locais));
		    		int localFormacao=0;
		        	drapIndex=0;
		    		localFormacao=(int)_lib.to_double(CBData.Organizacao.getColValue(concat,accao));
         			if (localFormacao!=0){
         				String drap="";
         		    	// When no Locais row has this nLocal, drap stays empty and is still passed
         		    	// to testDraps.
         		    	for(int _k=0;_k<CBData.Locais.dados.size();_k++)
	         		    { if (localFormacao==(int)_lib.to_double(CBData.Locais.getColValue("nLocal",_k)))
	         		           { drap=CBData.Locais.getColValue("drap",_k);
	         		             break;
	         		        }
	         		    }
		    		    drapIndex = CBData.CustosElegiveis.testDraps(drap);
		    		     if (drapIndex!=-1)
		    		     {   activeDraps[drapIndex]=true;
		         		     
		    		     }
		    		}
		    	}
			
		    }
		    for (int i=0;i<activeDraps.length;i++)
		    { 
		    }  
	}
	void removeRow(int i)
	{ dados.remove(i); 
	}
	/**
	 * An action counts as having several locations only when its locais value is exactly "1".
	 */
	boolean testaLocaisAccao(int n)
	{ boolean variosLocais=false;
	if (getColValue("locais", n).equals("1")) {
		variosLocais = true;
	}
	return variosLocais;
		
	}
	/**
	 * For each numbered row with locais "1", builds a code per filled location column, suffix
	 * ".1", ".2" or ".3" for localFor, localFor1 and localFor2, and appends unseen codes to
	 * subAccoes with the next counter value. Example: action "4" with localFor and localFor2
	 * filled and counter 0 adds "4.1","0","4.3","1". Nothing is ever removed from subAccoes here.
	 */
	void preencherSubAccoes(String colname, int nRow)
	{ CTabela N_locais = new CTabela();
	  Vector<String> codLocais = new Vector<String>();
	  N_locais.dCol=0;
	  N_locais.cCol=0;
	  boolean variosLocais;
	  if(!dados.isEmpty()) {
		  for(int i=0;i<dados.size();i++) {
			  variosLocais = testaLocaisAccao(i);
			  String[] aux1 = new String[1];
			  String[] aux2 = new String[1];
			  String[] aux3 = new String[1];
			  // Rows with an empty nAccao or without the multi-location flag add no sub-actions.
			  if(!getColValue("nAccao", i).equalsIgnoreCase("") && !codLocais.contains(CBData.Organizacao.getColValue("nAccao", i)) && variosLocais) {
				  aux1[0] = getColValue("nAccao", i);
				  if(!getColValue("localFor", i).equals("")) {
					  aux1[0] = aux1[0].concat(".1");
					  N_locais.data_table.add(aux1);
					  codLocais.add(aux1[0]);
					  if(!contemSubAccao(aux1[0])) {
						  subAccoes.add(aux1[0]);
						  subAccoes.add(_lib.to_string(numSubAccoes++));
					  }
				  }
				  if(!getColValue("localFor1", i).equals("")) {
					  aux2[0] = getColValue("nAccao", i);
					  aux2[0] = aux2[0].concat(".2");
					  N_locais.data_table.add(aux2);
					  codLocais.add(aux2[0]);
					  if(!contemSubAccao(aux2[0])) {
						  subAccoes.add(aux2[0]);
						  subAccoes.add(_lib.to_string(numSubAccoes++));
					  }
				  }
				  if(!getColValue("localFor2", i).equals("")) {
					  aux3[0] = getColValue("nAccao", i);
					  aux3[0] = aux3[0].concat(".3");
					  N_locais.data_table.add(aux3);
					  codLocais.add(aux3[0]);
					  if(!contemSubAccao(aux3[0])) {
						  subAccoes.add(aux3[0]);
						  subAccoes.add(_lib.to_string(numSubAccoes++));
					  }
				  }
				  
			  }
		  }
	  }
	  else
		  N_locais.data_table = new Vector<String[]>();
	  }
	/**
	 * Scans every entry, counters included; counter strings hold no ".", so they never equal a
	 * code.
	 */
	boolean contemSubAccao(String subAccao) {
		boolean alreadyIn=false;
		for(int j=0;j<subAccoes.size();j++) {
			if(subAccoes.elementAt(j).equals(subAccao)) {
					alreadyIn=true; break;
			}
		}
		return alreadyIn;
	}	
	/*Funcao auxiliar para numerar a coluna indicada*/ 
	void meuNumerar(int nCol){
        int n = 1;
        for(int i=0; i < dados.size(); i++) {
            // Writes straight into the row arrays, numbering column nCol 1 to n by row position.
            dados.elementAt(i)[nCol] = Integer.toString(n++); 
        }
    }
	
	// Calcula o total do Volume de horas de Formação em Horário Laboral e Fora
	void calcularTotais(String colname, int nRow) {
		double total=0;
		// Only the two hour columns trigger the sum; any other column name leaves the row
		// unchanged. Blank values count as zero, and text that is not a whole number makes
		// Integer.parseInt throw NumberFormatException. Example: 6 and 2 give a total of 8.
		if(colname.equals("horLabHor") || colname.equals("horFHorLab")) {
			
			if(!getColValue("horLabHor", nRow).isEmpty())
				total+=Integer.parseInt(getColValue("horLabHor", nRow));
			if(!getColValue("horFHorLab", nRow).isEmpty())
				total+=Integer.parseInt(getColValue("horFHorLab", nRow));
			setColValue("totais", nRow, _lib.to_string(total));
	
		}
	}
	/**
	 * Offers only locations whose nLocal code is one or two characters long, with the row's
	 * current localFor value passed as the selection.
	 */
	void _populate_localFor(SteppedComboBox cboFiltered,int row){
		String local=this.getColValue("localFor", row);
		CTabela LocaisF = new CTabela();
		if(!CBData.Locais.dados.isEmpty()) {
			for(int i=0; i<CBData.Locais.dados.size(); i++) {
				if(!CBData.Locais.getColValue("nLocal", i).equalsIgnoreCase("") && CBData.Locais.getColValue("nLocal", i).length()>0 && CBData.Locais.getColValue("nLocal", i).length()<3) {
					LocaisF.data_table.add(CBData.Locais.dados.elementAt(i));
				}
			}
		}
		else {
			LocaisF.data_table = new Vector<String[]>();
		}
		LocaisF._populateComboBox(cboFiltered, local);
	}
	
	/**
	 * Same filter as for locations, applied to nEntidade, with the row's current entForm value
	 * passed as the selection.
	 */
	void _populate_entidadeFor(SteppedComboBox cboFiltered,int row){
		String entidade=this.getColValue("entForm", row);
		CTabela EntidadesF = new CTabela();
		if(!CBData.EntidadesFormador.dados.isEmpty()) {
			for(int i=0; i<CBData.EntidadesFormador.dados.size(); i++) {
				if(!CBData.EntidadesFormador.getColValue("nEntidade", i).equalsIgnoreCase("") && CBData.EntidadesFormador.getColValue("nEntidade", i).length()>0 && CBData.EntidadesFormador.getColValue("nEntidade", i).length()<3) {
					EntidadesF.data_table.add(CBData.EntidadesFormador.dados.elementAt(i));
				}
			}
		}
		else {
			EntidadesF.data_table = new Vector<String[]>();
		}
		EntidadesF._populateComboBox(cboFiltered, entidade);
	}

	/**
	 * Adds to err_list when one is given, otherwise to a new group for this table; an empty table
	 * yields only a "Lista vazia" message.
	 */
	CHValid_Grp validar(CHValid_Grp err_list,String err_text)
    {err_list=((err_list==null)?								// lista de erros
				new CHValid_Grp(this,err_text):					// obter erros de tabela
				err_list);
     if (!this.isEmpty())
     {
    	 for (int i=0;i<this.dados.size();i++)
    	 {  String  mask = getMask(i);
    	 	TabError[] e=isIncompletAll(i,mask);
    	 	for(int ii=0;e!=null&&ii<e.length;ii++) 
    	 		err_list.add_msg(new CHValid_Msg(e[ii]));
    	 	
    	 	int vol_horas_total;
    	 	int horas_laboral;
    	 	int horas_fora;
    	 	if(!getColValue("nAccao", i).isEmpty()) 
    	 	{	vol_horas_total = (int)_lib.to_double(getColValue("totais",i));
    	 		horas_laboral = (int)_lib.to_double(getColValue("horLabHor", i));
    	 		horas_fora = (int)_lib.to_double(getColValue("horFHorLab", i));
    	 		// Values are truncated to int through to_double, so blank cells count as 0 in
    	 		// these sums.
    	 		if(vol_horas_total != (horas_laboral + horas_fora))
			 		err_list.add_msg(new CHValid_Msg("",'E',"Linha "+(i+1)+" incorrecta: "
							+ "O Total do Volume de horas de formação deve ser igual ao somatório do Horário laboral e Fora horário "));
    	 			
    	 		int vol_dias_total;
    	 		int dias_laboral;
    	 		int dias_fora;
    	 		vol_dias_total = (int)_lib.to_double(getColValue("totais2",i));
    	 		dias_laboral = (int)_lib.to_double(getColValue("horLabDias", i));
    	 		dias_fora = (int)_lib.to_double(getColValue("horFHorLabDias", i));
    	 		if(vol_dias_total != (dias_laboral + dias_fora))
			 		err_list.add_msg(new CHValid_Msg("",'E',"Linha "+(i+1)+" incorrecta: "
							+ "O Total do Volume de dias de formação deve ser igual ao somatório do Horário laboral e Fora horário "));		
			 	
    	 		
    	 		
    	 		int num_dias=0;
    	 		int num_formandos = (int)_lib.to_double(getColValue("nFormandos",i));
    	 		if(!getColValue("totais2",i).isEmpty() && num_formandos!=0){
    	 			// Integer division gives days per trainee. Example: 30 days for 4 trainees
    	 			// gives 7.
    	 			num_dias=vol_dias_total/num_formandos;     		
    	 		}
    	 		
    	 		int horas_total = (int)_lib.to_double(getColValue("total", i));
    	 		// Warns when the action's hour total is below the days per trainee, only if a
    	 		// total hours volume was entered.
    	 		if(horas_total<(num_dias) && !getColValue("totais",i).isEmpty()){
    	 			err_list.add_msg(new CHValid_Msg("",'W',"Linha "+(i+1)+" incorrecta: "
							+ "O número de dias de formação inserido parece excessivo "
							+ "para o número de horas da formação permitidas "));
    	 		}
    	 		
    	 		// Converts hours to 8-hour days, truncating. Example: 40 hours gives 5; with 9
    	 		// days for 3 trainees, num_dias is 3 and 5 > 3 raises the "not enough days"
    	 		// warning.
    	 		int horas_em_dias = horas_total/8;
    	 		if(horas_em_dias>num_dias && !getColValue("totais2",i).isEmpty()){
    	 			err_list.add_msg(new CHValid_Msg("",'W',"Linha "+(i+1)+" incorrecta: "
							+ "O número de dias de formação inserido parece não ser suficiente "
							+ "para o número de horas da formação "));
    	 		}
   	
    	 	}
    	 	
    	 	
    	 }
	    }
     else
       err_list.add_msg(new CHValid_Msg("lista","Lista vazia" ));
	 return err_list;
    }
  private String getMask(int nRow)
  {   StringBuffer mask = new StringBuffer("-----------RR-RR--R---");
  return mask.toString();
  }

}
