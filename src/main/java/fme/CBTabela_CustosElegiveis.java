/*
 * Sets up the eligible-costs table on page B5_CustosReceitas. It has a key code, an HTML
 * description, two fixed year columns and a totals column, with rows loaded from
 * CTabelas.CustosElegiveis. Every row is editable, and some carry autocalc formulas from the
 * reference data. Each edit makes the shared CustosHora summary recompute from the current data.
 */
package fme;

import java.util.Calendar;

class CBTabela_CustosElegiveis extends CBTabela{
  @Override public String getPagina(){return pag;}
  Frame_B5_CustosReceitas PAG=null;
  String pag=null;  
  
  CBTabela_CustosElegiveis(){
    pag="B5_CustosReceitas";
    tag="CustosElegiveis";
    PAG=(Frame_B5_CustosReceitas)fmeFrame.Paginas.getPage(pag);
    if(PAG==null) return;
    PAG.CBData_CustosElegiveis=this;
    started=true;
    force_xml=true;

    cols=new CHTabColModel[5];
    // The year columns come from a fixed base year plus one, not from the calendar.
    int ano=2010;
    keyCol=0;
    cols[0]=new CHTabColModel("codigo","",3,false,false,null);
    cols[1]=new CHTabColModel("descritivo","",0,false,true,null);
    cols[2]=new CHTabColModel("ano1",_lib.to_string(ano),3,true,true,CFLib.VLD_VALOR_0);    
    cols[3]=new CHTabColModel("ano2",_lib.to_string(ano+1),3,true,true,CFLib.VLD_VALOR_0);    
    cols[4]=new CHTabColModel("totais","",3,true,true,CFLib.VLD_VALOR_0);   
    
    // Builds a two-row header: a blank cell, "Anos de Execução" spanning both year columns with
    // one year label under each, and "Totais" spanning both rows.
    initUI(Calendar.getInstance().get(Calendar.YEAR));
    
    init_dados(CTabelas.CustosElegiveis.data_table.size());
    init_handler(new CHTabQuadro(),PAG.getJTable_Custos());
    
    String row[]=null;
    int h=0;
    for(int i=0;i<df_nlines;i++){
      row=CTabelas.CustosElegiveis.data_table.elementAt(i);
      // row[1] holds the number of text lines of the description
      int rowHeight=4+14*Integer.parseInt(row[1]);
      handler.j.setRowHeight(i,rowHeight);
      h+=rowHeight;
      dados.elementAt(i)[0]=row[0];
      dados.elementAt(i)[1]="<html>"+row[2]+"</html>";
      ((CHTabQuadro)handler).row_editable[i]=true;
      // A non-empty fifth field becomes the row's autocalc expression.
      if(!row[4].equals(""))
        ((CHTabQuadro)handler).row_autocalc[i]=row[4];
    }
  }
  
  void initUI(int anoCand)
  {
    ui=new GroupableTableHeaderUI();
    ui.setH(2,PAG.getJTable_Custos());
    ui.add_col(0,0,1,2,"");
    ui.add_col(1,0,2,1,"Anos de Execução");
    ui.add_col(1,1,1,1,_lib.to_string(2010.0));
    ui.add_col(2,1,1,1,_lib.to_string(2011.0));
    ui.add_col(3,0,1,2,"Totais");
    PAG.getJTable_Custos().getTableHeader().setUI(ui);
  }
  
  @Override void on_update(String col_name,int nRow,String v,String x)
  {
    // The hourly-cost summary is refreshed first, so it reflects this edit before the drap code is
    // read.
    updateCustoHoras(nRow);
    String drap=CBData.PedidoApoio.getByName("drap").v;
    boolean uniRegional=true;
    if(!(CBData.PedidoApoio.getByName("abrangencia").equals("Uni-Regional"))) uniRegional=false;
    
    testDraps(drap);
  }
  
  /**
   * Maps drap codes "101" to "105" to indexes 0–4, so "103" gives 2; any other code gives -1.
   */
  int testDraps(String drap)
  {
    if(drap.equals("101"))return 0;
    if(drap.equals("102"))return 1;
    if(drap.equals("103"))return 2;
    if(drap.equals("104"))return 3;
    if(drap.equals("105"))return 4;
    return -1;
  }
  
  void updateCell(int line,int nRow,int drapIndex)
  {
  }
  
  void updateCustoHoras(int nRow)
  {
    // Delegates to the shared CBData.CustosHora instance rather than to this table.
    CBData.CustosHora.updateCustoHora();
  }
  
  double calcCaF()
  {
    return 0;
  }
  
  void calcTotAnosEx(int nRow)
  {
    double total=0;
  }
  
  void calcTotAnos()
  {
    // Applies the per-row total to each of the df_nlines rows loaded from reference data.
    for(int i=0; i<df_nlines; i++)
      calcTotAnosEx(i);
  }
  
}
