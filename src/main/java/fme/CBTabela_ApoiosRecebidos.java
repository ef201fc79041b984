/*
 * Builds the read-mostly "support received" table on page A2_Dados. The constructor registers
 * itself with the page, then defines four columns: a key code, an HTML description and two numeric
 * columns headed with the two years before the current one. It then fills one row per entry of
 * CTabelas.ApoiosRecebidos. Rows take their height, editability and autocalc formula from that
 * reference data. Every edit reruns autocalc(), and validar() requires both year cells on each
 * row.
 */
package fme;

import java.util.Calendar;

class CBTabela_ApoiosRecebidos extends CBTabela{
  @Override public String getPagina(){return pag;}
  Frame_A2_Dados PAG=null;
  String pag=null;
  int totalELD=-1;
  int anoActual=0;

  CBTabela_ApoiosRecebidos(){
    pag="A2_Dados";
    tag="ApoiosRecebidos";
    PAG=(Frame_A2_Dados)fmeFrame.Paginas.getPage(pag);
    // Without the page the constructor stops here, so started stays false and no columns, data or
    // handler are set up.
    if(PAG==null)return;
    
    PAG.CBData_ApoiosRecebidos=this;
    started=true;
    
    anoActual=Calendar.getInstance().get(Calendar.YEAR);
    
    createTab(anoActual);
   
    init_dados(CTabelas.ApoiosRecebidos.data_table.size());
    
    init_handler(new CHTabQuadro(), PAG.getJTable_ApoiosRecebidos());
    PAG.getJTable_ApoiosRecebidos().tab=this;
    PAG.getJTable_ApoiosRecebidos().setName(tag);
    PAG.getJTable_ApoiosRecebidos().addKeyListener(new TableKeyListener(this));
        
    handler.width=PAG.getJScrollPane_ApoiosRecebidos().getWidth();
    ((CHTabQuadro)handler).start_rows();
    handler.set_col_text(1, .70d, "L");
    handler.set_col_text(2, .15d, "C");
    handler.set_col_text(3, .15d, "C");
    
    String row[]=null;
    int h=0;
    for(int i=0;i<df_nlines;i++){
      row=CTabelas.ApoiosRecebidos.data_table.elementAt(i);
      // row[1] holds the number of text lines of the description
      int rowHeight=4+14*Integer.parseInt(row[1]);
      // The height grows with the description's line count: a two-line description gives 4+14*2=32
      // pixels, and h keeps the running total.
      handler.j.setRowHeight(i,rowHeight);
      h+=rowHeight;
      dados.elementAt(i)[0]=row[0];
      dados.elementAt(i)[1]="<html>"+row[2]+"</html>";
      // Only rows whose fourth reference field is exactly "S" stay editable; any other value,
      // including empty, locks the row.
      if(!row[3].equals("S"))
        ((CHTabQuadro)handler).row_editable[i]=false;
      // A non-empty fifth field is kept as that row's autocalc expression.
      if(!row[4].equals(""))
        ((CHTabQuadro)handler).row_autocalc[i]=row[4];
    }
  }

  @Override void on_update(String colname,int nRow,String v,String x)
  {
    // Every update reruns autocalc(), whatever column changed.
    autocalc();
  }

void createTab(int ano){

  cols=new CHTabColModel[4];
  keyCol=0;
  cols[0]=new CHTabColModel("codigo","",3,false,false,null);
  cols[1]=new CHTabColModel("Descritivo","",0,false,true,null);
  // Year headers are relative to the year passed in, so Ano1 is one year back and Ano2 two years
  // back.
  cols[2]=new CHTabColModel("Ano1",_lib.to_string(ano-1),3,true,true,CFLib.VLD_NUM_0);
  cols[3]=new CHTabColModel("Ano2",_lib.to_string(ano-2),3,true,true,CFLib.VLD_NUM_0);
 

}


  /**
   * When err_list is null, a fresh group is returned at once and no rows are checked; only a
   * supplied group gets row messages.
   */
  CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
    if(err_list==null)
      {
        err_list=new CHValid_Grp(this,err_text);
        return err_list;
      }
      // The mask has one character per column, with R on the two year columns, so the
      // incompleteness check looks at those cells and reports each gap as an 'E' message with its
      // row and column.
      String mask="--RR";
      for (int i=0;i<dados.size();i++ ) {
        TabError list[]=isIncompletAll(i,mask);
        for (int ii=0;list!=null && ii<list.length;ii++ ) {
          err_list.add_msg(new CHValid_Msg("incomplet",'E',list[ii].msg("Linha %L incompleta: %T - %o"),list[ii].row,list[ii].col));
        }
      }
      return err_list;
  }  
  
}
