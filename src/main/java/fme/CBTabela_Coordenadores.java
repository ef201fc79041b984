/*
 * Defines the coordinators table on page Anexo1_3 with ten model columns. Two hidden code columns
 * each pair with a description column chosen from a combo box. Two checkbox columns each pair with
 * a text column that shows "Sim" or "Não". A two-row grouped header sits over the visible columns.
 * on_update keeps each pair in step, and validar() reports empty lists or rows missing required
 * cells.
 */
package fme;

class CBTabela_Coordenadores extends CBTabela{
  @Override public String getPagina(){return pag;}
  Frame_Anexo1_3 PAG=null;
  String pag=null;
 public CBTabela_Coordenadores(){
    pag="Anexo1_3";
    tag="Coordenadores";
    PAG=(Frame_Anexo1_3)fmeFrame.Paginas.getPage(pag);
    if(PAG==null)return;
    PAG.CBData_Coordenadores=this;
    started=true;
    // Column order is fixed: decide() and on_update address the checkbox and text columns by
    // indexes 3–6.
    cols=new CHTabColModel[10];
    
    cols[0]=new CHTabColModel("nome","Nome",3,true,true,null);
    cols[1]=new CHTabColModel("habilitacoes","",3,false,false,null);
    cols[2]=new CHTabColModel("habilitacoes_d","Habilitações Académicas",3,true,true,null);
    cols[3]=new CHTabColModel("caf","CAP",3,true,true,null);
    cols[3].is_check=true;
    cols[4]=new CHTabColModel("s_nCaf","CAP",3,true,true,null);
    cols[5]=new CHTabColModel("cf","C.F.Coord A.F.P.A",3,true,true,null);
    cols[5].is_check=true;
    cols[6]=new CHTabColModel("s_nCf","C.F.Coord A.F.P.A",3,true,true,null);
    cols[7]=new CHTabColModel("organismo","Organismo",3,true,true,null);  
    cols[8]=new CHTabColModel("int_ext","",3,false,false,null);
    cols[9]=new CHTabColModel("int_ext_d","Int./Ext.",3,true,true,null);  
    
    // Header positions run 0–7 while the model has ten columns, matching the eight columns given
    // handlers below (all but codes 1 and 8). The span of 2 on C.A.P. and C.F.Coord covers each
    // checkbox together with its text column.
    ui=new GroupableTableHeaderUI();
    
    ui.setH(2,PAG.getJTable_Coordenadores());
    ui.add_col(0,0,1,2,"Nome");
    ui.add_col(1,0,1,2,"Habilitações Académicas");
    ui.add_col(2,0,2,2,"C.A.P.");
    ui.add_col(4,0,2,2,"C.F.Coord<br>A.F.P.A");
    ui.add_col(6,0,1,2,"Organismo");
    ui.add_col(7,0,1,2,"Int./Ext.");
 
    PAG.getJTable_Coordenadores().getTableHeader().setUI(ui); 
    
    // The table starts with ten rows.
    init_dados(10);
    
    init_handler(new CHTabela(),PAG.getJTable_Coordenadores());
    PAG.getJTable_Coordenadores().tab=this;
    PAG.getJTable_Coordenadores().setName("Coordenadores_Tabela");
    PAG.getJTable_Coordenadores().addKeyListener(new TableKeyListener(this));
    
    handler.width=PAG.getJScrollPane_Coordenadores().getWidth();
    
    handler.set_col_text(0, .35d, "C");
    // The description combo reads CTabelas.Habilitacoes, the same table used when syncing the
    // hidden "habilitacoes" code in on_update.
    handler.set_col_comboS(2,.30d, "L", CTabelas.Habilitacoes,1,150);
    handler.set_col_check(3, .05d);
    handler.set_col_text(4, .10d, "C");
    handler.set_col_check(5, .05d);
    handler.set_col_text(6, .10d, "C");
    handler.set_col_text(7, .30d, "C");
    // The Int./Ext. combo uses CTabelas.SituacaoFuncional, which pairs with the hidden "int_ext"
    // code.
    handler.set_col_comboS(9,.10d, "L", CTabelas.SituacaoFuncional,2,150);
      
  }

  @Override void on_update(String colname,int nRow,String v,String x)
  {
    // Toggling a checkbox rewrites its companion text cell and repaints only that cell, column 4
    // for caf and column 6 for cf.
    if(colname.equals("caf"))
    {
      decide("s_nCaf",nRow,3);
      handler.fireTableCellUpdated(nRow,4);
    }
    if(colname.equals("cf"))
    {
      decide("s_nCf",nRow,5);
      handler.fireTableCellUpdated(nRow,6);
    }
    // Code and description columns are synced both ways: a code edit goes through setFromCode and
    // a description edit through setFromDesign, each with the same reference table as its combo.
    if(colname.equals("habilitacoes")){setFromCode(colname,nRow,v,CTabelas.Habilitacoes);}
    if(colname.equals("int_ext")){setFromCode(colname,nRow,v,CTabelas.SituacaoFuncional);}
    if(colname.equals("habilitacoes_d")){setFromDesign(colname,nRow,v,CTabelas.Habilitacoes);}
    if(colname.equals("int_ext_d")){setFromDesign(colname,nRow,v,CTabelas.SituacaoFuncional);}
    
  }
  
  void decide(String nomeCol, int row, int col)
  {
    // Only a checkbox value of "1" (case-insensitive) yields "Sim"; empty or any other value
    // yields "Não".
    if(dados.elementAt(row)[col].equalsIgnoreCase("1"))
      setColValue(nomeCol,row,"Sim");
    else
      setColValue(nomeCol,row,"Não");
  }
  
  /**
   * Resets both text columns to "Não" on every row without reading the checkbox values.
   */
  void actualizaChecks()
  {
    for(int i=0; i<dados.size(); i++)
    {
      setColValue("s_nCaf",i,"Não");
      setColValue("s_nCf",i,"Não");
    }
  }
  
  CHValid_Grp validar(CHValid_Grp err_list, String err_text)
  {
    String mask;
    if(err_list==null)
      err_list=new CHValid_Grp(this,err_text);
    
    // An empty table yields a single "Lista vazia" message instead of per-row checks.
    if(!isEmpty())
    {
      for(int i=0;i<dados.size();i++)
      {
        mask=getMask(i);
        TabError list[]=this.isIncompletAll(i,mask);
        for (int ii=0;list!=null && ii<list.length;ii++ )
        {
          // Each TabError is wrapped directly, so its own text, row and column become the message.
          err_list.add_msg(new CHValid_Msg(list[ii]));
        }
      }
    } else
    {
      err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));
    }
    return err_list;
  }
  
  private String getMask(int nRow)
  {
    // Every row gets the same mask, with R at positions 0, 2, 7 and 9: name, qualification
    // description, organisation and Int./Ext. description.
    return "R-R----R-R";
  }
  
}
