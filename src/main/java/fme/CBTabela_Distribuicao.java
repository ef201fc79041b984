/*
 * Builds one Swing table for the B5_CustosReceitas page and fills it with per-region training
 * figures gathered from other data blocks. initialize lays out six columns (code, action text, two
 * year columns, totals, financing percentage), loads its rows from CTabelas.Distribuicao and
 * registers the table on the page. fillFormandos and fillVolumeFormacao walk the Organizacao rows
 * and resolve each action's location through Locais to a region code. testDraps maps that code to
 * one of the regional tables in CBData.CustosReceitas.Lista_Curricula, whose row 0 (trainees) or
 * row 1 (days) receives the sums; for "Pluri-Regional" requests the regional rows are also summed
 * into the table at index 5. volTotalFormacao turns those rows into the volTotal value of
 * CustosHora, and any cell edit triggers CustosHora.updateCustoHora.
 */
package fme;

class CBTabela_Distribuicao extends CBTabela
{
	@Override
	public String getPagina(){
		return pag;
	}

	/**
	 * Page that owns the JTable; while it is null, initialize returns early and no table is wired.
	 */
	Frame_B5_CustosReceitas PAG=null;
	String pag=null;
	int anoActual; 
	/**
	 * Set when the constructor gets tabNumber 5, and makes initialize call createTabFinal instead
	 * of createTab.
	 */
	boolean lastTab=false;
	CBTabela_Distribuicao(Frame_B5_CustosReceitas pagina, int anoActual, int tabNumber ) 
	{ 
		super();
		pag="B5_CustosReceitas";
		PAG=pagina;       
		this.anoActual = anoActual;    
		if(tabNumber ==5)
		{
			lastTab = true;   
		}
		initialize();
	}
	/**
	 * Looks the page up by name; if the page is not registered yet it returns before initialize,
	 * leaving the table unbuilt.
	 */
	CBTabela_Distribuicao() 
	{
		super();
		pag= "B5_CustosReceitas";
		PAG=(Frame_B5_CustosReceitas) fmeFrame.Paginas.getPage(getPagina());
		if( PAG ==null) return;
		initialize();
	}

	void initialize()
	{
		pag="B5_CustosReceitas";
		tag="Distribuicao";
		if( PAG ==null) return;
		// Publishes this instance on the page; when several instances share one page, the last one
		// initialized is the one stored there.
		PAG.CBData_Distribuicao = this;
		started=true;
		force_xml=true;
		// The column headers take this fixed value, not the constructor argument: createTab labels
		// ano1 as 2013 and ano2 as 2014.
		anoActual = 2013;
		if( lastTab ){
		createTabFinal(anoActual);	
		}else{
		createTab(anoActual);
		}
		init_dados(CTabelas.Distribuicao.data_table.size());
		init_handler( new CHTabQuadro(), PAG.getJTable_Distribuicao());
		PAG.getJTable_Distribuicao().tab=this;
		PAG.getJTable_Distribuicao().setName(tag);
		PAG.getJTable_Distribuicao().addKeyListener(new TableKeyListener(this));
		((CHTabQuadro)handler).width = PAG.getJScrollPane_Distribuicao1().getWidth();
		((CHTabQuadro)handler).start_rows();
		// Column 0 (the code) gets no width or alignment here; columns 1 to 5 get a width fraction
		// and left or centered text.
		handler.set_col_text(1,0.400,"L");
		handler.set_col_text(2,0.198,"C");
		handler.set_col_text(3,0.198,"C");
		handler.set_col_text(4,0.200,"C");
		handler.set_col_text(5,0.100,"C");

		int h=0;
		for (int i=0;i<df_nlines;i++)
		{
			String[] row=null;
			row=CTabelas.Distribuicao.data_table.elementAt(i);
			// row[1] is the number of text lines in the row: 4 pixels of padding plus 14 per line,
			// so "2" gives 32. A non-numeric value throws NumberFormatException.
			int rowHeight=4+(14*(Integer.parseInt(row[1])));
			handler.j.setRowHeight(i,rowHeight);
			h+=rowHeight;
			dados.elementAt(i)[0]=row[0];  
			// Wrapping the description in html lets the Swing renderer show markup and line breaks
			// in the cell.
			dados.elementAt(i)[1]="<html>"+row[2]+"</html>";

			// A row is editable only when row[3] is "S".
			if(row[3].equals("S")) 
				((CHTabQuadro)handler).row_editable[i]=true  ;                 
			if(!row[3].equals("S")) 
				((CHTabQuadro)handler).row_editable[i]=false;
			// A non-empty row[4] is kept as that row's autocalc expression; an empty one leaves
			// the handler's default.
			if(!row[4].equals("")) {                        
				((CHTabQuadro)handler).row_autocalc[i]=row[4]; 
			}               
		}
	}

	/**
	 * Organizacao rows with localFor 0 skip the lookup. Otherwise the first Locais row with the
	 * same nLocal supplies the region, and the "externos" value of Id row nAccao-1 is added to
	 * that region's counter, so action 1 reads Id row 0.
	 */
	void fillFormandos()
	{   
		String atribuiuLocalFormacao ;
		String regiao;
		int formandosAno1[] = new int[5];
		int formandosAno2[] = new int[5];
		int temDrap = -1;
		String abrangencia = CBData.PedidoApoio.getByName("abrangencia").v;
		if(!abrangencia.equals("")){
			int nAccao=0;int localFormacao=0;  
			for (int j=0;j<CBData.Organizacao.dados.size();j++)
			{
				nAccao = (int) _lib.to_double( CBData.Organizacao.getColValue("nAccao", j)  );
				String col = "localFor";
				atribuiuLocalFormacao=""; 
				localFormacao  = (int) _lib.to_double( CBData.Organizacao.getColValue(col, j)  );
				if(localFormacao != 0)
				{    
					regiao = "";
					for (int k=0;k<CBData.Locais.dados.size();k++)
					{
						if(localFormacao == (int) _lib.to_double( CBData.Locais.getColValue("nLocal", k)  ) ){
							regiao = CBData.Locais.getColValue("drap", k);						
							break;
						}
					} 
					// testDraps returns -1 for an unknown or empty region; such an action is not
					// counted.
					temDrap = testDraps(regiao);
					if(temDrap != -1) formandosAno1[temDrap] += (int)_lib.to_double(CBData.Id.getColValue("externos",(nAccao-1 )));
				}

				// The counters are running sums, so each write overwrites row 0 of the region's
				// table with the total so far, and the last Organizacao row for a region leaves
				// the full sum. When localFor is 0, temDrap keeps the previous row's region.
				if(temDrap != -1){
					((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(temDrap)).setColValue("ano1", 0, _lib.to_string(formandosAno1[temDrap])  );
					((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(temDrap)).setColValue("ano2", 0, _lib.to_string(formandosAno2[temDrap])   );
					((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(temDrap)).calcTotal(0);

					// Columns 2, 3 and 4 of row 0 are summed over every table except the last,
					// then written to the table at index 5. For example, regional totals of 10 and
					// 5 put 15 there.
					if(abrangencia.equals("Pluri-Regional")){
						double somaTotais =0; double somaAno2 =0; double somaAno1 =0;
						for(int p= 0; p< 	CBData.CustosReceitas.Lista_Curricula.size()-1 ;  p++){
							somaTotais +=  _lib.to_double(  ((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(p) ).dados.elementAt(0)[4]) ;
							somaAno2 +=  _lib.to_double(  ((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(p) ).dados.elementAt(0)[3]) ;
							somaAno1 +=  _lib.to_double(  ((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(p) ).dados.elementAt(0)[2]) ;
						}
						(((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(5))).setColValue("totais", 0,_lib.to_string(  somaTotais  ) );
						(((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(5))).setColValue("ano1", 0,_lib.to_string(  somaAno1  ) );
						(((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(5))).setColValue("ano2", 0,_lib.to_string(  somaAno2  ) );
						(((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(5))).calcTotal(0);  

					}
				}
			}
		}
	}

	/**
	 * Follows the same path as fillFormandos, but adds the Id columns "dias" to year 1 and "_dias"
	 * to year 2, and writes row 1 of the regional tables.
	 */
	void fillVolumeFormacao()
	{
		String atribuiuLocalFormacao ;
		String regiao;
		int volumeFormacao1[] = new int[5];
		int volumeFormacao2[] = new int[5];
		int temDrap = -1;
		String abrangencia = CBData.PedidoApoio.getByName("abrangencia").v;
		if(!abrangencia.equals("")){
			int nAccao=0;int localFormacao=0;  
			for (int j=0;j<CBData.Organizacao.dados.size();j++)
			{
				nAccao = (int) _lib.to_double( CBData.Organizacao.getColValue("nAccao", j)  );
				String col = "localFor";
				atribuiuLocalFormacao=""; 
				localFormacao  = (int) _lib.to_double( CBData.Organizacao.getColValue(col, j)  );
				if(localFormacao != 0)
				{    
					regiao = "";
					for (int k=0;k<CBData.Locais.dados.size();k++)
					{
						if(localFormacao == (int) _lib.to_double( CBData.Locais.getColValue("nLocal", k)  ) ){
							regiao = CBData.Locais.getColValue("drap", k);						
							break;
						}
					} 

					temDrap = testDraps(regiao);
					if(temDrap != -1) volumeFormacao1[temDrap] += (int)_lib.to_double(CBData.Id.getColValue("dias",(nAccao-1 )));
					if(temDrap != -1) volumeFormacao2[temDrap] += (int)_lib.to_double(CBData.Id.getColValue("_dias",(nAccao-1 )));
				}
				if(temDrap != -1){
					((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(temDrap)).setColValue("ano1", 1, _lib.to_string(volumeFormacao1[temDrap])  );
					((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(temDrap)).setColValue("ano2", 1, _lib.to_string( volumeFormacao2[temDrap])  );
					((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(temDrap)).calcTotal(1);


					if(abrangencia.equals("Pluri-Regional")){
						double somaTotais =0; double somaAno2 =0; double somaAno1 =0;
						for(int p= 0; p< 	CBData.CustosReceitas.Lista_Curricula.size()-1 ;  p++){
							somaTotais +=  _lib.to_double(  ((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(p) ).dados.elementAt(1)[4]) ;
							somaAno2 +=  _lib.to_double(  ((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(p) ).dados.elementAt(1)[3]) ;
							somaAno1 +=  _lib.to_double(  ((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(p) ).dados.elementAt(1)[2]) ;
						}
						(((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(5))).setColValue("totais", 1,_lib.to_string(  somaTotais  ) );
						(((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(5))).setColValue("ano1", 1,_lib.to_string(  somaAno1  ) );
						(((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(5))).setColValue("ano2", 1,_lib.to_string(  somaAno2  ) );
						(((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(5))).calcTotal(1);  

					}
				}
			}
		}
	}

	@Override
	void on_update(String colname, int nRow, String v, String x)
	{
		CBData.CustosHora.updateCustoHora();
	}

	void calcTabFinalSomas(){
		String drap = CBData.PedidoApoio.getByName("drap").v;
		String abrangencia  = CBData.PedidoApoio.getByName("abrangencia").v;
		int temDrap = testDraps(drap);
		// Only "Uni-Regional" requests run preencher. divisaoTotalParcial then runs for each line
		// of this table.
		if(abrangencia.equals("Uni-Regional")){
			preencher();
		}

		for(int i = 0; i<df_nlines;i++){
			divisaoTotalParcial(i);
		}
	}

	/**
	 * Adds columns 2 and 3 of rows 0 and 1 over every table except the last. The trainee total
	 * times the day total goes into volTotal: trainees 10+5 and days 3+2 give 15*5 = 75.
	 */
	void volTotalFormacao(){
		double somaAno1[] = new double[2];
		double somaAno2[] = new double[2];
		double vTotal[] = new double[2];
		int k =0;
		int p = 0;
		for( p= 0; p< 	CBData.CustosReceitas.Lista_Curricula.size()-1 ;  p++){
			for( k= 0; k< 	2 ;  k++){
				somaAno1[k] +=  _lib.to_double(  ((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(p) ).dados.elementAt(k)[2]  ) ;
				somaAno2[k] +=  _lib.to_double(  ((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(p) ).dados.elementAt(k)[3]  ) ;
			}
		}
		vTotal[0] = somaAno1[0] + somaAno2[0];
		vTotal[1] = somaAno1[1] + somaAno2[1];
		CBData.CustosHora.setColValue("volTotal", 0,_lib.to_string(vTotal[1]*vTotal[0])); 
		// Repaint so the new volTotal shows in the CustosHora table at once.
		CBData.CustosHora.handler.j.repaint();
	}

	void divisaoTotalParcial(int linha){

	}
	void preencher(){
		double[] somas = new double[2];
		formulaEstranha();
		for(int linha = 0;linha < 10;linha++)
		{

			for(int tab = 0; tab< 	CBData.CustosReceitas.Lista_Curricula.size()-1 ;  tab++)
			{
	
				if(linha == 0)
				{
					double formandos = 0;
					for(int p= 0; p< 	CBData.CustosReceitas.Lista_Curricula.size()-1 ;  p++){
						formandos+= _lib.to_double(  ((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(p) ).dados.elementAt(0)[4]);
					}
				}

				if(linha == 5) { divisao(linha,4);}
				else if(linha == 6) {divisao(linha,4);}
				else if(linha == 7) {divisao(linha,4);}
				else if(linha == 8) {divisao(linha,4);}
				else if(linha == 9) {
					divisao(linha,4); 
					}
				else if(linha == 4) {

				}


			}
			somas[0] = 0;
			somas[1] = 0; 
		}
	}

	/**
	 * Returns 1 for a Pluri-Regional request of type "Anual", 2 for "Pluri-Anual", and 0 in every
	 * other case.
	 */
	int formulaEstranha(){
		if(CBData.PedidoApoio.getByName("abrangencia").v.equals("Pluri-Regional")){
			if(CBData.PedidoApoio.getByName("durTipoCandidatura").v.equals("Anual")){

				return 1;
			}
			else if((CBData.PedidoApoio.getByName("durTipoCandidatura").v.equals("Pluri-Anual"))){
				return 2;
			}
			else return 0;
		}
		else return 0;
	}

	void divisao(int total, int dividendo)
	{
	}
	void preencherAPartirElegiveis(int total,int dividendo, int resultado)
	{

	}

	void calcContrPublicaNac(int linhaInicio, int linhaActualizar)
	{
	}
	void calcFEADER (){
	}
	void calcFinanciamentoTotal(int inicio, int linhaActualizar){
	}
	void calcFinanciamento(int linhaAc){
	}
	/**
	 * Gives the index in Lista_Curricula for each of the five known region codes. Any other
	 * string, empty included, gives -1, and callers skip the write in that case.
	 */
	int	testDraps(String drap){
		if(drap.equals("101"))	return 0;
		if(drap.equals("102")) return 1;
		if(drap.equals("103")) return 2;
		if(drap.equals("104")) return 3;
		if(drap.equals("105")) return 4;
		else return -1;
	}

	public void calcTotaisAnexo(){

		// Tells the table that all its data changed, so every cell is redrawn.
		handler.fireTableDataChanged();
	}

	/**
	 * Does nothing unless the request's own region maps to an index. For each other non-empty
	 * regional table, it recalculates rows 4 to 6 of this table and refreshes it when nRow is
	 * between 4 and 6.
	 */
	void clearTabs(int nRow){
		String abrangencia = CBData.PedidoApoio.getByName("abrangencia").v;
		String drap = CBData.PedidoApoio.getByName("drap").v;
		int temDrap = testDraps(drap);
		if(temDrap != -1){
			for(int i = 0; i< CBData.CustosReceitas.Lista_Curricula.size()-1; i++){
				if(i != temDrap && !((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(i)).isEmpty()){
					calcTotal(4);
					calcTotal(5);
					calcTotal(6);
					if(nRow > 3 && nRow < 7){
						calcTotaisAnexo();
					}
				}
			}
		}
	}

	/**
	 * keyCol 0 makes the code column the row key. The two year headers are ano and ano+1, and the
	 * "<br>" splits the financing header over two lines.
	 */
	void createTab( int ano ) 
	{ 
		this.cols=new CHTabColModel[6]; 
		keyCol=0;
		this.cols[0]=new CHTabColModel("codigo", "", 3, false, false, null);                                                                             
		this.cols[1]=new CHTabColModel("accao","", 3, false, true,null);     
		this.cols[2]=new CHTabColModel("ano1", _lib.to_string(ano),3, true, true,  CFLib.VLD_VALOR_0);             
		this.cols[3]=new CHTabColModel("ano2", _lib.to_string(ano+1),3, true, true, CFLib.VLD_VALOR_0);                                                                                  
		this.cols[4]=new CHTabColModel("totais", "TOTAIS",3, true, true, CFLib.VLD_VALOR_0); 
		this.cols[5]=new CHTabColModel("financ", "%Finan-<br>ciamento",3, true, false,  CFLib.VLD_PERC );
	}
	void createTabFinal( int ano)
	{ 
	}

	void calcTotal(int nRow){

		double total = 0;
	}
	void calcTotal(){
	}
}
