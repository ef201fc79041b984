/*
 * Holds the applicant identity, address, contact, legal and responsible-person fields of the
 * A1_Titular page, and reacts to edits by updating dependent data held in CBData. The constructor
 * registers the object on the page as CBData_Titular and adds each field to Campos. init seeds the
 * application year and then calls on_update so the yearly tables are built. on_update is where a
 * change spreads: the year rebuilds several yearly tables and the Id, the municipality fills in
 * the NUTS codes, the region on PedidoApoio and the district, the district filters the
 * municipality list, and the legal nature decides which income tables may be edited. validar_0,
 * validar_1 and validar_2 each add their own required-field messages to one shared error group.
 */
package fme;

import java.util.Calendar;
import java.util.Date;

//--------------------------------------------------------
class CBRegisto_Titular extends CBRegisto { 
	Frame_A1_Titular PAG=null;
	String pag=null;
	/**
	 * Year last worked out in on_update from the anoCand field, with the current calendar year
	 * used when the field yields 0.
	 */
	int anoCand=0;
	boolean lineInserted=false;

	public String getPagina() {
		return pag;
	}

	CBRegisto_Titular() { 
		pag="A1_Titular"; 
		tag="Titular";

		PAG=(Frame_A1_Titular)fmeFrame.Paginas.getPage(pag);
		// Without the page, the constructor returns before registering on it or adding any field,
		// and started is not set.
		if( PAG==null) return;
		PAG.CBData_Titular=this;
		started=true;

		Campos.add(new CHCampo_Text("anoCand", PAG.getJTextField_AnoCand(), CFLib.VLD_ANO_CAND, this) );

		CHCampo_Opt aut=new CHCampo_Opt("aut_dados", new String[]{"1","0"}, this);
		aut.addComponent( PAG.getJCheckBox_AutSim());
		Campos.add(aut);

		Campos.add(new CHCampo_Text("acron", PAG.getJTextField_Acron(), null, this) );
		Campos.add(new CHCampo_Text("local", PAG.getJTextField_Local(), null, this) );
		Campos.add(new CHCampo_Text("url", PAG.getJTextField_Url(), null, this) );
		Campos.add(new CHCampo_Text("cont", PAG.getJTextField_InicioContabilidade(), null, this) );

		Campos.add(new CHCampo_Text("denominacãoSocial", PAG.getjTextField_DenominacaoS(), null, this) );
		Campos.add(new CHCampo_Text("nipc", PAG.getjTextField_NIPC(), CFLib.VLD_NIF, this) );

		Campos.add(new CHCampo_Text("endereço", PAG.getJTextField_Morada(), null, this) );

		Campos.add(new CHCampo_Text("codPostal", PAG.getJTextField_CodPostal(), CFLib.VLD_COD_POSTAL, this) );
		Campos.add(new CHCampo_Text("loc", PAG.getJTextField_Loc(), null, this) );

		Campos.add(new CHCampo_Text("telefone", PAG.getJTextField_Telefone(), CFLib.VLD_TELEFONE, this) );
		Campos.add(new CHCampo_Text("fax", PAG.getjTextField_Fax(), CFLib.VLD_TELEFONE, this) );
		Campos.add(new CHCampo_Text("email", PAG.getJTextField_EMail(), CFLib.VLD_EMAIL, this) );

		Campos.add(new CHCampo_Text("capSocial", PAG.getJTextField_CapitalSocial(), null, this) );
		Campos.add(new CHCampo_Text("matricula", PAG.getJTextField_Matricula(), null, this) );
		Campos.add(new CHCampo_Text("regMatricula", PAG.getJTextField_RegistoMatricula(), null, this) );

		// CORRIGIR Checks de DATAS
		Campos.add(new CHCampo_Text("dataConst", PAG.getjTextField_DataConstituicao(), CFLib.VLD_DATA, this) );
		Campos.add(new CHCampo_Text("inicioActividade", PAG.getJTextField_InicioActividade(), CFLib.VLD_DATA, this) );

		Campos.add(new CHCampo_Text("nib", PAG.getJTextField_Nib(), null, this) ); // --- SEIB --------------

		Campos.add(new CHCampo_Text("nomeResponsavel", PAG.getJTextField_Pessoa(), null, this) );
		Campos.add(new CHCampo_Text("cargo", PAG.getJTextField_Cargo(), null, this) );
		Campos.add(new CHCampo_Text("telefResponsavel", PAG.getJTextField_TelflRepresentante(), CFLib.VLD_TELEFONE, this) );
		Campos.add(new CHCampo_Text("emailResponsavel", PAG.getJTextField_EmailRepresentante(), CFLib.VLD_EMAIL, this) );

		Campos.add(new CHCampo_Text("nut2", PAG.getJTextField_NutsII(), null) );
		Campos.add(new CHCampo_Text("nut2_d", PAG.getJTextField_NutsIID(), null) );
		Campos.add(new CHCampo_Text("nut3", PAG.getJTextField_NutsIII(), null) );
		Campos.add(new CHCampo_Text("nut3_d", PAG.getJTextField_NutsIIID(), null) );

		/* Listas */
		Campos.add(new CHCampo_Combo("concelho", CTabelas.ConcelhosF1, PAG.getJComboBox_Concelho(), this ));
		// The municipality combo reads from CTabelas.ConcelhosF1, the filterable list that the
		// distrito branch of on_update narrows, while on_xml describes the value with the full
		// CTabelas.Concelhos table.
		Campos.add(new CHCampo_Combo("distrito", CTabelas.Distritos, PAG.getJComboBox_Distrito(), this ));
		Campos.add(new CHCampo_Combo("naturezaJuridica", CTabelas.CaracJur, PAG.getJComboBox_NaturezaJuridica(), this ));
		Campos.add(new CHCampo_Combo("cae", CTabelas.Cae, PAG.getJComboBox_CodAct(), this ));
		Campos.add(new CHCampo_Combo("caeSec", CTabelas.Cae, PAG.getJComboBox_CodActSec(), this ));
		
		Campos.add(new CHCampo_Text("nifap", PAG.getJTextField_NIFAP(),  CFLib.VLD_INT ) );

	}
  
	/**
	 * Only the five combo tags get text from on_xml_d with their table; every other tag gives an
	 * empty string.
	 */
	String on_xml(String tag) {
		System.out.println("Entrei no on XML");
		if( tag.equals("concelho")) return on_xml_d(tag, CTabelas.Concelhos);
		else if( tag.equals("distrito")) return on_xml_d(tag, CTabelas.Distritos);
		else if( tag.equals("naturezaJuridica")) return on_xml_d(tag, CTabelas.CaracJur);
		else if( tag.equals("cae")) return on_xml_d(tag, CTabelas.Cae);
		else if( tag.equals("caeSec")) return on_xml_d(tag, CTabelas.Cae);
		else
			return "";
	}

	/**
	 * Writes the starting year from the year validator and then calls on_update, because the
	 * yearly tables and the Id are only built in the anoCand branch there.
	 */
	void init() {
		getByName("anoCand").setStringValue(Integer.toString(CFLib.VLD_ANO_CAND.ano_inicial));
		on_update("anoCand");
	}

	// -------------------------------------------------
	void on_update(String tag) {
		// The rate field lives on the same page, so each update of this record also fills an empty
		// rate with "0".
		if(PAG.getJTextField_Taxa().getText().isEmpty())
			PAG.getJTextField_Taxa().setText("0");
		
		if (tag.equals("numProcessAcred")) {
			if(!getByName("numProcessAcred").equals("")) {
				CBData.EntidadesFormador.setColValue("nProcesso", 0, getByName("numProcessAcred").v);
				CBData.EntidadesFormador.on_update("",0,"","");
			}
		}
		if (tag.equals("denominacãoSocial")) {
			// Copied to the first EntidadesFormador row only when the value equals "01", ignoring case.
			if (getByName(tag).v.equalsIgnoreCase("01")){
				CBData.EntidadesFormador.setColValue("denomSocial", 0, getByName("denominacãoSocial").v);
				CBData.EntidadesFormador.on_update("",0,"","");
			}
		}
		
		if( tag.equals("anoCand")) {
			// The text is parsed as a double and cut to an int; a result of 0 falls back to the
			// current year, so the tables below are always built for a nonzero year.
			anoCand=(int)_lib.to_double(getByName("anoCand").v);
			if(anoCand==0) anoCand = Calendar.getInstance().get(Calendar.YEAR);
			// Each yearly table is rebuilt for the year and then has its column headers repainted
			// so they show the new year.
			CBData.EntCFinsLucrativos.createTab(anoCand);
			CBData.EntCFinsLucrativos.handler.repaint_col_names();
			CBData.EntSFinsLucrativos.createTab(anoCand);
			CBData.EntSFinsLucrativos.handler.repaint_col_names();
			CBData.Outros.createTab(anoCand);
			CBData.Outros.handler.repaint_col_names();
			CBData.NumPessoasAccoes.createTab(anoCand);
			CBData.NumPessoasAccoes.handler.repaint_col_names();
			CBData.ApoiosRecebidos.createTab(anoCand);
			CBData.ApoiosRecebidos.handler.repaint_col_names();
            
			// set Current ID, 
			CBData.Id.initUI( anoCand);
			// This runs after initUI and the tables have been built, so a year of 2009 is turned
			// into 2010 only for later reads of anoCand.
			if(anoCand==2009) anoCand=2010;			
			
			
		}

		// ----------------------------------------
		if( tag.equals("concelho")) {
			String concelho = getByName("concelho").getStringValue();
			// An empty municipality falls to the else branch, which blanks the four NUTS fields
			// and leaves distrito and the PedidoApoio region as they were.
			if(concelho.length()>0){				
				String nut2=CTabelas.Concelhos.lookup(0,concelho,4);
				String nut3=CTabelas.Concelhos.lookup(0,concelho,3);
				// The region code is found through the NUT2 code, so nut2 must be looked up first.
				String drap=CTabelas.NUT2.lookup(0,nut2, 0);
				getByName("nut2").setStringValue(nut2);
				getByName("nut2_d").setStringValue(CTabelas.NUT2.getDesign(nut2));
				getByName("nut3").setStringValue(nut3);
				getByName("nut3_d").setStringValue(CTabelas.NUT3.getDesign(nut3));
				CBData.PedidoApoio.getByName("drap").setStringValue(drap);
				CBData.PedidoApoio.getByName("drap_d").setStringValue(CTabelas.Drap.getDesign(drap));
				// The district is taken as the first two characters of the municipality code; for
				// example a code "0103" sets distrito to "01".
				getByName("distrito").setStringValue(concelho.substring(0,2));
				// Runs after the drap field on PedidoApoio has been set, since updateDrapTabs
				// reads it back.
				updateDrapTabs();
			} else {
				getByName("nut3_d").setStringValue("");
				getByName("nut3").setStringValue("");
				getByName("nut2_d").setStringValue("");
				getByName("nut2").setStringValue("");
			}
		}

		if( tag.equals("distrito")) {
			String distrito = getByName("distrito").getStringValue();
			String concelho = getByName("concelho").getStringValue();
			
			// An empty district removes the filter and lists every municipality again.
			if(distrito.length()==0){
				CTabelas.ConcelhosF1.clear_filter();
				CTabelas.ConcelhosF1._populateComboBox( PAG.getJComboBox_Concelho() );	 
			} else if(concelho.length()==0 || !distrito.equals(concelho.substring(0, 2)) ){
				CTabelas.ConcelhosF1.set_filter(2,distrito);
				CTabelas.ConcelhosF1._populateComboBox( PAG.getJComboBox_Concelho() );
			}
				
		}

		// ----------------------------------------
		if( tag.equals("naturezaJuridica")) {
			// An empty legal nature only hides a pane of the page and leaves the tables' editable
			// state untouched.
			if( getByName(tag).v.equals("")){
				PAG.hidepane();
			}
			else {
				// Code 3 opens only the "with profit" table for editing; code 4 opens "Outros" and
				// "without profit"; any other code locks all three. Each table that gets locked is
				// cleared too.
				if (getByName("naturezaJuridica").v.equals("3")){
					CBData.Outros.clear();
					CBData.Outros.getCol("ano1").editable=false;
					CBData.Outros.getCol("ano2").editable=false;
					CBData.EntSFinsLucrativos.clear();
					CBData.EntSFinsLucrativos.getCol("ano1").editable=false;
					CBData.EntSFinsLucrativos.getCol("ano2").editable=false;
					CBData.EntCFinsLucrativos.getCol("ano1").editable=true;
					CBData.EntCFinsLucrativos.getCol("ano2").editable=true;
				} else if (getByName("naturezaJuridica").v.equals("4")){
					CBData.Outros.getCol("ano1").editable=true;
					CBData.Outros.getCol("ano2").editable=true;
					CBData.EntSFinsLucrativos.getCol("ano1").editable=true;
					CBData.EntSFinsLucrativos.getCol("ano2").editable=true;
					CBData.EntCFinsLucrativos.clear();
					CBData.EntCFinsLucrativos.getCol("ano1").editable=false;
					CBData.EntCFinsLucrativos.getCol("ano2").editable=false;
				} else {
					CBData.Outros.clear();
					CBData.Outros.getCol("ano1").editable=false;
					CBData.Outros.getCol("ano2").editable=false;
					CBData.EntSFinsLucrativos.clear();
					CBData.EntSFinsLucrativos.getCol("ano1").editable=false;
					CBData.EntSFinsLucrativos.getCol("ano2").editable=false;
					CBData.EntCFinsLucrativos.clear();
					CBData.EntCFinsLucrativos.getCol("ano1").editable=false;
					CBData.EntCFinsLucrativos.getCol("ano2").editable=false;
				}
				// Codes 3 and 4 switch off the page fields tied to the legal nature; every other
				// non-empty code switches them on.
				if (getByName("naturezaJuridica").v.equals("3") || getByName("naturezaJuridica").v.equals("4")){
					PAG.offFieldsOnNatureza();
				} else {
					PAG.onFieldsOnNatureza();
				}
			}
		}		
				
		// end of natures
		CBData.Outros.handler.j.repaint();
		CBData.EntSFinsLucrativos.handler.j.repaint();
		CBData.EntCFinsLucrativos.handler.j.repaint();
	}

	//------------------------------------------------------------------
	int testDraps(String drap){
		// Maps region codes "101" to "105" onto indexes 0 to 4; for example "103" gives 2, and any
		// other code, empty included, gives -1.
		if (drap.equals("101")){return 0;}
        else if (drap.equals("102")){return 1;}
        else if (drap.equals("103")){return 2;}
        else if (drap.equals("104")){return 3;}
        else if (drap.equals("105")){return 4;}
        else return -1;
    }	
   //------------------------------------------------------------------
	public void updateDrapTabs(){
		int drapIndex = -1;
		// Reads the region that the concelho branch of on_update has just written to PedidoApoio.
		String drapValue=CBData.PedidoApoio.getByName("drap").v;
		
        
		drapIndex=testDraps(drapValue);

		if(drapIndex!=-1){
			String v = CBData.PedidoApoio.getByName("abrangencia").v;
		}
		
		// The hourly costs are always recomputed and the table told that its data changed,
		// whatever the region index.
		CBData.CustosHora.updateCustoHora();
		CBData.CustosHora.handler.fireTableDataChanged();
	}
	//-------------------------------------------------------------------
	void changeEditable(boolean b, int drapIndex){
		((CHTabQuadro) ((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula.elementAt(drapIndex)).handler).row_editable[4]=b;
		((CHTabQuadro) ((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula.elementAt(drapIndex)).handler).row_editable[5]=b;
		((CHTabQuadro) ((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula.elementAt(drapIndex)).handler).row_editable[6]=b;
	}
	//-------------------------------------------------------------------
	void enableTabsCols(int drapIndex){
		// The loop stops one short of the list size, so the last curricula table is never touched,
		// and the table at drapIndex is skipped too.
		for (int i =0; i<CBData.CustosReceitas.Lista_Curricula.size()-1; i++){
			if(i!=drapIndex){
				((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula.elementAt(i)).cols[2].editable=true;
				// Column 3 becomes editable only when testeVariosAnos is false; column 2 is made
				// editable either way.
				if(!CBData.Id.testeVariosAnos()){
					((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula.elementAt(i)).cols[3].editable=true;
				}
				((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula.elementAt(i)).handler.repaint_col_names();
			}
		}
	}
	//-------------------------------------------------------------------
	void disableTabsCols(int drapIndex){
		for (int i =0; i<CBData.CustosReceitas.Lista_Curricula.size()-1; i++){
		}
	}

	// ------------------------------------------------------------
	CHValid_Grp validar_0 (CHValid_Grp err_list, String err_text) {
		// Each validar method builds a new group only when none is passed, so callers can chain
		// them to gather all messages in one list.
		if( err_list==null) err_list=new CHValid_Grp(this, err_text);

		// Only the authorisation choice is required at this step.
		if( getByName("aut_dados").isEmpty() )
			err_list.add_msg( new CHValid_Msg("aut_dados", "Autorização - %o"));

		return err_list;
	}

	// ------------------------------------------------------------
	CHValid_Grp validar_1 (CHValid_Grp err_list, String err_text) {
		if( err_list==null) err_list=new CHValid_Grp(this, err_text);

		// -------------------------------------------------------
		if( getByName("denominacãoSocial").isEmpty() )
			err_list.add_msg( new CHValid_Msg("denominacãoSocial", "Denominação - %o"));

		if( getByName("nipc").isEmpty() )
			err_list.add_msg( new CHValid_Msg("nipc", "NIF  - %o"));

		// --------------------------------------------------
		if( getByName("endereço").isEmpty() )
			err_list.add_msg( new CHValid_Msg("endereço", "Endereço - %o"));
		if( getByName("codPostal").isEmpty() )
			err_list.add_msg( new CHValid_Msg("codPostal", "Código Postal - %o"));
		if( getByName("loc").isEmpty() )
			err_list.add_msg( new CHValid_Msg("loc", "Localidade do Código Postal - %o"));
		if( getByName("local").isEmpty() )
			err_list.add_msg( new CHValid_Msg("local", "Localidade - %o"));

		// --------------------------------------------------

		if( getByName("telefone").isEmpty() )
			err_list.add_msg( new CHValid_Msg("telefone", "Telefone - %o"));
		if( getByName("fax").isEmpty() )
			err_list.add_msg( new CHValid_Msg("fax", "Fax - %o"));

		if( getByName("email").isEmpty() )
			err_list.add_msg( new CHValid_Msg("email", "Email - %o"));
		// --------------------------------------------------

		if( getByName("concelho").isEmpty() )
			err_list.add_msg( new CHValid_Msg("concelho", "Conselho de localização de Sede Social - %o"));
		
		if( getByName("distrito").isEmpty() )
			err_list.add_msg( new CHValid_Msg("distrito", "Distrito - %o"));

		if( getByName("naturezaJuridica").isEmpty() )
			err_list.add_msg( new CHValid_Msg("naturezaJuridica", "Natureza jurídica - %o"));

		// The two dates are parsed here, but the checks below only test whether the date fields
		// are empty.
		Date inicio = CFType_Data.parse_date(getByName("inicioActividade").v );
		Date cont = CFType_Data.parse_date(getByName("dataConst").v );
		Date hoje=new Date();

		if (getByName("dataConst").isEmpty())
			err_list.add_msg( new CHValid_Msg("dataConst", "Data de Constituição - %o"));

		if( getByName("inicioActividade").isEmpty() )
			err_list.add_msg( new CHValid_Msg("inicioActividade", "Data de Início de Atividade - %o"));

		// The accounting start date is kept in the field named "cont".
		if( getByName("cont").isEmpty() )
			err_list.add_msg( new CHValid_Msg("cont", "Data de Início de de Contabilidade - %o"));

		if( getByName("cae").isEmpty() )
			err_list.add_msg( new CHValid_Msg("cae", "Atividade Principal (CAE) - %o"));

		/* Bloco de SEIB */
		if( getByName("nib").isEmpty() )
			err_list.add_msg( new CHValid_Msg("nib", "Nº Identificação Bancária - %o"));

		// Bank number and NIFAP are required here as well, next to the address, contact and
		// activity fields.
		if( getByName("nifap").isEmpty() )
			err_list.add_msg( new CHValid_Msg("nifap", "NIFAP - %o"));


		return err_list;
	}

	// ------------------------------------------------------------
	CHValid_Grp validar_2 (CHValid_Grp err_list, String err_text) {
		// Checks only that the four fields about the person responsible for the application are
		// filled in.
		if( err_list==null) err_list=new CHValid_Grp(this, err_text);

		if( getByName("nomeResponsavel").isEmpty() )
			err_list.add_msg( new CHValid_Msg("nomeResponsavel", "Nome do responsável pela candidatura - %o"));

		if( getByName("cargo").isEmpty() )
			err_list.add_msg( new CHValid_Msg("cargo", "Função do responsável pela candidatura - %o"));

		if( getByName("telefResponsavel").isEmpty() )
			err_list.add_msg( new CHValid_Msg("telefResponsavel", "Telefone do responsável pela candidatura - %o"));

		if( getByName("emailResponsavel").isEmpty() )
			err_list.add_msg( new CHValid_Msg("emailResponsavel", "Email do responsável pela candidatura - %o"));

		return err_list;
	}
}
