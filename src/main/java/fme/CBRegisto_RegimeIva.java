/*
 * Binds the VAT regime inputs on the A1_Titular page to named fields: a rate text field, a
 * six-value regime selector spread over six check boxes, and a pro_rata field. The constructor
 * registers the object on the page as CBData_RegimeIva before adding fields. clear() hides the
 * rate field and its label, on_update puts "0" into an empty rate, and validar reports a missing
 * regime and, only while the rate field is visible, an empty rate.
 */
package fme;

// -----------------------------------------------------------
class CBRegisto_RegimeIva extends CBRegisto {
  Frame_A1_Titular PAG=null;
  String pag=null;

  public String getPagina() {
	return pag;
  }

  CBRegisto_RegimeIva() { 
	pag="A1_Titular"; 
	this.tag="RegimeIva";

	PAG=(Frame_A1_Titular)fmeFrame.Paginas.getPage(pag);

	// If the page is not registered, construction stops here without registering on the page,
	// setting started or adding any field.
	if( PAG==null) return;
	PAG.CBData_RegimeIva=this;
	started=true;

	// ------------------------
	Campos.add(new CHCampo_Text("taxa", PAG.getJTextField_Taxa(), CFLib.VLD_PERC, this) );
	
	// Select boxes
	String [] opt5={"0","1","2","3","4","5"};
	CHCampo_Opt iva=new CHCampo_Opt("regime_iva",opt5, this);
	iva.addComponent( PAG.getJCheckBox_AR());
	iva.addComponent( PAG.getJCheckBox_RN());
	iva.addComponent( PAG.getJCheckBox_PR());
	iva.addComponent( PAG.getJCheckBox_art2());
	iva.addComponent( PAG.getJCheckBox_art9());
	iva.addComponent( PAG.getJCheckBox_art53());
	iva.dummy=PAG.jCheckBox_IvaClear;
	Campos.add(iva);
	
	Campos.add(new CHCampo_Text("pro_rata", PAG.getJTextField_Taxa(),null,this) );

  }

  	//--------------------------------------------------------------
	public boolean isIva(){
		// True for every regime value except "1" and "4", so an unselected (empty) regime also
		// counts as VAT; for example "4" gives false and "2" gives true.
		return (!getByName("regime_iva").v.equals("1") && !getByName("regime_iva").v.equals("4")) ;
	}

	// -------------------------------------------------
	void clear() {
		super.clear();
		PAG.getJTextField_Taxa().setVisible(false);
		PAG.jLabel_taxa.setVisible(false);
	}
  
	/**
	 * Runs for every tag, so any update leaves the rate field holding at least "0" rather than
	 * empty.
	 */
	void on_update(String tag) {
		if(PAG.getJTextField_Taxa().getText().isEmpty())
			PAG.getJTextField_Taxa().setText("0");	  
	}
	// --------------------------------------------------
	CHValid_Grp validar (CHValid_Grp err_list, String err_text) {
		if( err_list==null) err_list=new CHValid_Grp(this, "Enquadramento do Regime do IVA");

		extract();

		if( getByName("regime_iva").isEmpty() )
		  err_list.add_msg( new CHValid_Msg(
			"regime_iva", "Tem que escolher o regime de IVA - %o"));
	
		// After clear() hides the rate field, this check is skipped, so no rate error is reported
		// for it.
		if(PAG.getJTextField_Taxa().isVisible())
			if (PAG.getJTextField_Taxa().getText().isEmpty()) {
				err_list.add_msg( new CHValid_Msg(
				"taxa", "Tem indicar a taxa do IVA - %o"));
			}
		return err_list;
	}  
  
}
