/*
 * Keeps a one-row summary of training volume and cost on page B5_CustosReceitas. updateCustoHora()
 * reads CBData.Organizacao, CBData.Id and CBData.Anexo2 and writes the results into row 0.
 * CustosElegiveis calls it after each edit. validar() warns when the derived unit value exceeds
 * 2.5.
 */
package fme;

class CBTabela_CustosHora extends CBTabela{
  @Override public String getPagina(){return pag;}
  Frame_B5_CustosReceitas PAG=null;
  String pag=null;  
  public boolean vermelho=false;
  
  CBTabela_CustosHora(){
    pag="B5_CustosReceitas";
    tag="CustosHora";
    PAG=(Frame_B5_CustosReceitas)fmeFrame.Paginas.getPage(pag);
    if(PAG==null) return;
    PAG.CBData_CustosHora=this;
    started=true;
    force_xml=true;

    cols=new CHTabColModel[5];
    cols[0]=new CHTabColModel("totformandos","Total de Formandos",3,false,true,CFLib.VLD_NUM);    
    cols[1]=new CHTabColModel("volTotal","Vol. Formação Total",3,false,true,CFLib.VLD_NUM);
    cols[2]=new CHTabColModel("total","Total a Financiar",3,false,true,CFLib.VLD_VALOR_0);   
    cols[3]=new CHTabColModel("rubrica","Rubrica C à F",3,false,true,CFLib.VLD_VALOR_0);    
    cols[4]=new CHTabColModel("valorUnitForm","Valor Unitário<br>Formando",3,false,true,CFLib.VLD_VALOR_0);
    
    // There is a single row, so every read and write in this class uses row 0.
    init_dados(1);
    
    init_handler(PAG.getJTable_CustosHora());
    PAG.getJTable_CustosHora().tab=this;
    PAG.getJTable_CustosHora().setName(tag);
    PAG.getJTable_CustosHora().addKeyListener(new TableKeyListener(this));
    
    handler.width=PAG.getJScrollPane_CustosHora().getWidth();
    
    handler.set_col_text(0, 0.2, "C");
    handler.set_col_text(1, 0.199, "C");
    handler.set_col_text(2, 0.199, "C");
    handler.set_col_text(3, 0.199, "C");
    handler.set_col_text(4, 0.2, "C");
  }
  
  void updateCustoHora()  
  {
    int formandos=0;
    int numformandosAno1=0;
    int numformandosAno2=0;
    int vol_tab_org=0;
    int numformandos1=0;
    int numformandos2=0;
    int numHoras=0;
    int numHoras1=0;
    int numHoras2=0;
    int vol1=0;
    int vol2=0;
   
    // Only Organizacao rows with a non-empty nFormandos count. Each adds
    // formAmb+qualidP+gest+outras to vol_tab_org, so 10, 5, 0 and 5 add 20. Each value is cast to
    // int first, so 2.7 counts as 2.
    for(int nRow=0;nRow<CBData.Organizacao.dados.size();nRow++)
    {
      if(!CBData.Organizacao.getColValue("nFormandos",nRow).equals(""))
      {
        formandos=formandos+((int)_lib.to_double(CBData.Organizacao.getColValue("nFormandos",nRow)));
        numHoras=numHoras+((int)_lib.to_double(CBData.Organizacao.getColValue("total",nRow)));
	vol_tab_org=vol_tab_org+((int)_lib.to_double(CBData.Organizacao.getColValue("formAmb",nRow)));
	vol_tab_org=vol_tab_org+((int)_lib.to_double(CBData.Organizacao.getColValue("qualidP",nRow)));
	vol_tab_org=vol_tab_org+((int)_lib.to_double(CBData.Organizacao.getColValue("gest",nRow)));
	vol_tab_org=vol_tab_org+((int)_lib.to_double(CBData.Organizacao.getColValue("outras",nRow)));

      }
    }

    // Id rows are read only when the Id table is not empty. Non-empty "externos" cells are summed
    // into numformandosAno1, and vol1 adds externos times the Organizacao "total" at the same row
    // index.
    for(int nRow=0;nRow<CBData.Id.dados.size();nRow++)
    {
      if(!CBData.Id.isEmpty()){
      if(!CBData.Id.getColValue("externos",nRow).equals(""))
        numformandosAno1=numformandosAno1+((int)_lib.to_double(CBData.Id.getColValue("externos",nRow)));
      numformandos1=((int)_lib.to_double(CBData.Id.getColValue("externos",nRow)));
      numHoras1=((int)_lib.to_double(CBData.Organizacao.getColValue("total",nRow)));
      numHoras2=((int)_lib.to_double(CBData.Organizacao.getColValue("total",nRow)));
      vol1+=numformandos1*numHoras1;
      }
    }
    
    // totformandos is the integer sum of the Id table's externos column.
    CBData.CustosHora.setColValue("totformandos",0,_lib.to_string(numformandosAno1));

    boolean variosLocais=false;

    // If any Organizacao row has locais equal to "1", volTotal keeps its previous value instead of
    // the summed volume.
    for(int i=0;i<CBData.Organizacao.dados.size();i++){

      if(CBData.Organizacao.getColValue("locais",i).equals("1")){
         variosLocais=true;
         break;
      }
    }
    
    if(!variosLocais)
      CBData.CustosHora.setColValue("volTotal",0,_lib.to_string(vol_tab_org));
    
    // rubrica is the sum of both year columns on Anexo2 rows 12, 19, 25 and 31.
    double rubricaValor=_lib.to_double(CBData.Anexo2.getColValue("ano1",12))+_lib.to_double(CBData.Anexo2.getColValue("ano2",12))
            +_lib.to_double(CBData.Anexo2.getColValue("ano1",19))+_lib.to_double(CBData.Anexo2.getColValue("ano2",19))
            +_lib.to_double(CBData.Anexo2.getColValue("ano1",25))+_lib.to_double(CBData.Anexo2.getColValue("ano2",25))
            +_lib.to_double(CBData.Anexo2.getColValue("ano1",31))+_lib.to_double(CBData.Anexo2.getColValue("ano2",31));
    
    CBData.CustosHora.setColValue("rubrica",0,_lib.to_string(rubricaValor));

    // total is ano1 plus ano2 on Anexo2 row 42.
    CBData.CustosHora.setColValue("total",0,_lib.to_string(_lib.to_double(CBData.Anexo2.getColValue("ano1",42))+_lib.to_double(CBData.Anexo2.getColValue("ano2",42))));

    // The unit value divides rubricaValor by the summed volume vol_tab_org, not by the volTotal
    // cell. For example, 1000 over 500 gives 2.0. A zero volume gives Infinity, or NaN when
    // rubrica is also 0, with no exception.
    if(!getColValue("rubrica",0).isEmpty() && !getColValue("volTotal",0).isEmpty()){

      double volFormTT=vol_tab_org;
      double volUnitF=rubricaValor/volFormTT;

      CBData.CustosHora.setColValue("valorUnitForm",0,_lib.to_string(volUnitF));

    }

    // Repaint so the recomputed cells show without waiting for another table event.
    CBData.CustosHora.handler.j.repaint();

  }

  
  CHValid_Grp validar(CHValid_Grp err_list, String err_text)
  {
    if(err_list==null) err_list=new CHValid_Grp(this,err_text);
    
    // An empty unit value produces no message. Otherwise a value above 2.5 adds a 'W' warning
    // rather than an error, so 2.5 passes and 3.0 warns.
    if(!getColValue("valorUnitForm", 0).isEmpty())
    {
      double valoUnit=_lib.to_double(getColValue("valorUnitForm", 0));

      if(valoUnit>2.5)
        err_list.add_msg(new CHValid_Msg("valorUnitForm", 'W', "O Valor Unitário Formando: Este valor é superior ao máximo estipulado (2.50 Euros)"));
    }
    
    return err_list;
  }
  
}
