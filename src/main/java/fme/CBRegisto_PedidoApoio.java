/*
 * Collects the support-request fields of page B1_PedidoApoio and reacts to their changes by
 * adjusting the page and other records. The constructor adds text, combo and text-area fields to
 * Campos and presets tipologia, accao and their descriptions, which clear keeps. In on_update,
 * tipologia toggles disableJust or enableJust, and tipoEntidade shows or hides the process
 * controls. numProcessAcred is copied into CBData.EntidadesFormador, and abrangencia together with
 * the drap code decides which CustosReceitas distribution tables, columns and rows can be edited.
 * validar requires tipoEntidade and, for type "01", the process number.
 */
package fme;

class CBRegisto_PedidoApoio
    extends CBRegisto
{
    public String getPagina()
    {
        return pag;
    }

    Frame_B1_PedidoApoio PAG = null;
    String pag = null;
 
    CBRegisto_PedidoApoio()
    {
        pag = "B1_PedidoApoio";
        tag = "PedidoApoio";

        PAG = (Frame_B1_PedidoApoio) fmeFrame.Paginas.getPage(pag);
        if (PAG == null)
            return;
        PAG.CBData_PedidoApoio = this;

        started = true;
        
        // drap, drap_d, durTipoCandidatura, abrangencia, tipologia, accao and their descriptions
        // are built with null as the last argument. tipoEntidade, numProcessAcred and the three
        // text areas pass this instead.
        Campos.add(new CHCampo_Text(
            "drap",
            PAG.getJTextField_Drap(),
            null
        ));

        Campos.add(new CHCampo_Text(
                "drap_d",
                PAG.getJTextField_Drap_d(),
                null
            ));	
        
        Campos.add(new CHCampo_Text(
                "durTipoCandidatura",
                PAG.getJTextField_DurCandidatura(),
                null
            ));	
        
        Campos.add(new CHCampo_Combo(
                "abrangencia",
	            CTabelas.Abrangencia,
                PAG.getJComboBox_Abrangencia(),
                null
            ));
        
        Campos.add(new CHCampo_Combo(
                "tipoEntidade",
	            CTabelas.TipoEntidade,
                PAG.getJComboBox_TipoEntidade(),
                this
            ));
        
        Campos.add(new CHCampo_Text(
                "numProcessAcred",
                PAG.getJTextField_NumProcessAcred(),
                null,
                this));
        
        Campos.add(new CHCampo_TextArea(
                "adeqaccoes",
                PAG.getJTextArea_Criterios(),
                this));
        
        Campos.add(new CHCampo_TextArea(
                "demonstQua",
                PAG.getJTextArea_Criterios1(),
                this));
        
        Campos.add(new CHCampo_TextArea(
                "demonstRel",
                PAG.getJTextArea_Criterios11(),
                this));
        
        Campos.add(new CHCampo_Text(
                "tipologia",
                PAG.getJTextField_Tipologia(),
                null));
	
        Campos.add(new CHCampo_Text(
                "tipologia_d",
                PAG.getJTextField_Tipologia2(),
                null));
        
        
        Campos.add(new CHCampo_Text(
                "accao",
                PAG.getJTextField_Accao(),
                null));
	
        Campos.add(new CHCampo_Text(
                "accao_d",
                PAG.getJTextField_Accao2(),
                null));
        
        // These are the preset values that clear leaves in place: tipologia "1" with its
        // description, and accao "1" with its description.
        this.getByName("tipologia").setStringValue("1");
        this.getByName("tipologia_d").setStringValue("1 - Formação de Jovens Agricultores");
        
        this.getByName("accao").setStringValue("1");
        this.getByName("accao_d").setStringValue("Formação Especializada");
        
    }

    /** New keeps only the values set when the record is built (tipologia, accao and their descriptions). */
    void clear()
    {
        // matches requires the whole tag to fit the pattern, so any tag starting with tipologia or
        // accao is kept; here that is tipologia, tipologia_d, accao and accao_d. Every other field
        // is cleared.
        for (int i = 0; i < Campos.size(); i++)
            if (!Campos.elementAt(i).tag.matches("tipologia.*|accao.*")) Campos.elementAt(i).clear();
    }

    String on_xml(String tag)
    {
        // Only tipoEntidade produces output, through on_xml_d with the TipoEntidade table; every
        // other tag yields an empty string.
        if (tag.equals("tipoEntidade"))
            return on_xml_d(tag, CTabelas.TipoEntidade); 
        
       return "";
    }

    void on_update(String tag)
    {
    	if (tag.equals("durTipoCandidatura"))
    	{
    		String durCandidatura = this.getByName("durTipoCandidatura").v;
    		if (durCandidatura.equals("Anual")) {
    		}
    	}
    		

        if (tag.equals("tipologia"))
        {
        	// tipologia "1", the preset value, calls disableJust, and any other value calls
        	// enableJust; the page is repainted either way.
        	if (this.getByName("tipologia").v.equals("1"))  { 
        		PAG.disableJust();
        	}
        	else {
        		PAG.enableJust();
        	}
        	PAG.repaint();
        	
        }
        if (tag.equals("tipoEntidade"))
        {
        	// Type "01" shows the process controls; any other value, the empty one included, hides
        	// them.
        	if (this.getByName("tipoEntidade").v.equals("01")) { 
        		PAG.showProce();
        	}
        	else {
        		PAG.hideProce();
        	}
        	if(this.getByName("tipoEntidade").isEmpty()) {
        		PAG.hideProce();
        	}
        	PAG.repaint();
        	
        }
        if (tag.equals("numProcessAcred") && !this.getByName("numProcessAcred").equals(""))
        {
        	// The number is written into row 0, column nProcesso, of CBData.EntidadesFormador.
        	// That table's on_update is then called with row 0 and empty strings.
        	CBData.EntidadesFormador.setColValue("nProcesso", 0, this.getByName("numProcessAcred").v);
        	CBData.EntidadesFormador.on_update("", 0, "", "");
        	
        }
        if (tag.equals("abrangencia"))
        {
        	String abrangencia = this.getByName("abrangencia").v;
        	String drap = this.getByName("drap").v;
        	// For example, drap "103" gives 2. With Uni-Regional, Distribuicao is filled first.
        	// Then every table except table 2 and the last loses edit on columns 2 and 3, table
        	// 2's rows 4 to 6 are locked, and its row 7 label becomes "Custo total financiar".
        	int drapIndex = testDraps(drap);
			
			
        	if (abrangencia.equals("Uni-Regional")) {     
        		CBData.Distribuicao.preencher();
        	
        		if (drapIndex != -1) {
        			disableTabsCols(drapIndex);
        			
        			
        			if (drapIndex >= 0) {
        				String[] row_CCFinanciamento = ((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(drapIndex)).dados.elementAt(7);
        				row_CCFinanciamento[1] = "<html>Custo total financiar</html>";
        			}
        		}
        	} else if (abrangencia.equals("Pluri-Regional")) {
        		// Pluri-Regional runs even when drapIndex is -1. In that case no table is skipped
        		// and the row lock at the end of enableTabsCols is not applied.
        		enableTabsCols(drapIndex);
        	}
		}
        if (tag.equals("tipologia") )
        {
        	
        }
        	
    }
    
    /**
     * The loop stops one short of the list size, so the last table is never changed. Tables other
     * than drapIndex get columns 2 and 3 set read-only and their headers repainted. The drapIndex
     * table then gets rows 4 to 6 locked, column 2 editable, and column 3 editable only when
     * CBData.Id.testeVariosAnos is false. drapIndex must be a valid index here; the caller passes
     * it only when it is not -1.
     */
    void disableTabsCols(int drapIndex) {
    	for (int i=0; i < CBData.CustosReceitas.Lista_Curricula.size()-1; i++) {
    		if (i != drapIndex) { 
    			((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(i)).cols[2].editable = false;
    			((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(i)).cols[3].editable = false;
    			((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(i)).handler.repaint_col_names();
    		}
    	}
    	
    	changeEditable(false, drapIndex);
    	((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(drapIndex)).cols[2].editable = true;
    	if (!CBData.Id.testeVariosAnos()) {
    		((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(drapIndex)).cols[3].editable = true;
    	}
    		
    }
    
	/**
	 * For tables other than drapIndex, except the last, column 2 becomes editable, column 3 does
	 * too unless testeVariosAnos is true, and headers are repainted. The drapIndex table's column
	 * flags stay as they were, while its rows 4 to 6 are set read-only and its header repainted.
	 */
	void enableTabsCols(int drapIndex) {
		for (int i = 0; i < CBData.CustosReceitas.Lista_Curricula.size() - 1; i++) {
			if (i != drapIndex) {
				((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula
						.elementAt(i)).cols[2].editable = true;
				if (!CBData.Id.testeVariosAnos()) {
					((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula
							.elementAt(i)).cols[3].editable = true;
				}
				((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula
						.elementAt(i)).handler.repaint_col_names();
			}
		}
		if (drapIndex != -1) {
			((CHTabQuadro) ((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula
					.elementAt(drapIndex)).handler).row_editable[4] = false;
			((CHTabQuadro) ((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula
					.elementAt(drapIndex)).handler).row_editable[5] = false;
			((CHTabQuadro) ((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula
					.elementAt(drapIndex)).handler).row_editable[6] = false;

			((CBTabela_Distribuicao) CBData.CustosReceitas.Lista_Curricula
					.elementAt(drapIndex)).handler.repaint_col_names();
		}
	}
    
    /**
     * Sets rows 4, 5 and 6 of the drapIndex table's handler, cast to CHTabQuadro, to b.
     */
    void changeEditable(boolean b, int drapIndex) {
    	((CHTabQuadro) ((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(drapIndex)).handler).row_editable[4] = b;
		((CHTabQuadro) ((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(drapIndex)).handler).row_editable[5] = b;
		((CHTabQuadro) ((CBTabela_Distribuicao)CBData.CustosReceitas.Lista_Curricula.elementAt(drapIndex)).handler).row_editable[6] = b;
    }
    
    // Maps a regional directorate code to its table index, -1 when unknown
    int testDraps(String drap) {
    	// Codes "101" to "105" give 0 to 4 in order, and any other string gives -1. The index
    	// selects a table in CBData.CustosReceitas.Lista_Curricula.
    	if (drap.equals("101"))
    		return 0;
    	else if (drap.equals("102"))
    		return 1;
    	else if (drap.equals("103"))
    		return 2;
    	else if (drap.equals("104"))
    		return 3;
    	else if (drap.equals("105"))
    		return 4;
    	else return -1;
    		
    	
    }

    
    /**
     * Appends to the given group, or to a new one titled err_text when it is null. An empty
     * tipoEntidade adds one message. Type "01" with an empty numProcessAcred adds another, which
     * is also filed under tipoEntidade rather than numProcessAcred.
     */
    CHValid_Grp validar(
        CHValid_Grp err_list,
        String err_text
    )
    {
    	if (err_list == null)
            err_list = new CHValid_Grp(this, err_text);
    	
    	if (this.getByName("tipoEntidade").isEmpty())
    	{
        err_list.add_msg(new CHValid_Msg(
            "tipoEntidade",
            "Tipo de Entidade a que se candidata - %o")
            );
    	}
    	
    	if (this.getByName("tipoEntidade").v.equals("01") && this.getByName("numProcessAcred").isEmpty())
    	{
        err_list.add_msg(new CHValid_Msg(
            "tipoEntidade",
            "Número Processo Acreditação - %o")
            );
    	}
    	
    	
        

    	return err_list;
    	
    }
    

}
