package fme;

/**
 * Table bound to page "A2_Dados"; it defines no columns and on_update does nothing.
 */
class CBTabela_DadosEmprego extends CBTabela 
{
	@Override
	public String getPagina() { return pag; } // define, por CBTabelas, a pagina a que esta tabela pertence
	Frame_A2_Dados PAG = null;
	String pag = null;
	int totalELD = -1;

	CBTabela_DadosEmprego() 
	{ 
		pag = "A2_Dados";
		tag = "DadosEmprego";
		
		PAG = (Frame_A2_Dados) fmeFrame.Paginas.getPage(pag);
		if (PAG == null ) return;
		
		PAG.CBData_DadosEmprego = this;
		started = true;
	}
 

	@Override
	void on_update(String colname, int nRow, String v, String x){	}

	
	
}
