/*
 * Binds a JComboBox to a field value through a CTabela code/text table. Combo index 0 is the blank
 * entry and index i > 0 maps to the table's code at i, so extract turns the selection into a code
 * and setStringValue turns a code into the selection with an offset of one. Every change of value
 * goes through on_change, which marks the data dirty and notifies the owning CBRegisto when one
 * was given.
 */
package fme;

import javax.swing.JComboBox;

class CHCampo_Combo extends CHCampo
{
	JComboBox jcomp = null;
	CTabela tab = null;

	public CHCampo_Combo(String _tag, CTabela _tab, JComboBox _jcomp){ // base
		this.setComponent(_jcomp);
	    this.tag = _tag;
		this.tab = _tab;
		tab._populateComboBox(jcomp);	
	}
	public CHCampo_Combo(String _tag, CTabela _tab, JComboBox _jcomp, CBRegisto _dh){ // estendido para dados gerais
		this.setComponent(_jcomp);
		this.tag = _tag;
		this.tab = _tab;
		this.dh = _dh;
		
		tab._populateComboBox(jcomp);	
	}
	
	public void setComponent(JComboBox _jcomp) // base
	{
		this.jcomp = _jcomp;
		this.jcomp.setInputVerifier(CFLib.CHInputVerifier);
	    // The handler is stored on the component so code holding only the combo can reach this
	    // field object.
	    this.jcomp.putClientProperty("handler", this);
	}

	void extract()
	{
		String b = v;
		int v_idx = this.jcomp.getSelectedIndex(); // index do index da tabela code/text
		// Index 0 and -1 (no selection) both yield an empty value.
		if(v_idx > 0)
			v = tab.getCodeFromIndex(v_idx);
		else
			v = "";
		on_change(b);
	}
	
	void clear()
	{
		// A disabled combo keeps its value here; clearEditaveis below clears it regardless.
		if (!jcomp.isEnabled()) return; // deixa estar
		String b = v;
		if (jcomp.getItemCount() > 0) jcomp.setSelectedIndex(0);
		v = "";
		on_change(b);
	}
	
	void clearEditaveis()
	{
		String b = v;
		if (jcomp.getItemCount() > 0) jcomp.setSelectedIndex(0);
		v = "";
		on_change(b);
	}

	void setStringValue(String _v)
	{
		String b = v;
		v = _v;
		// An empty code leaves the combo selection unchanged even though v becomes empty.
		if(_v.length() > 0)
		{
			// Table index 2 maps to combo index 3, because of the blank first entry.
			int v_idx = 1+tab.getIndexFromCode(v);
			jcomp.setSelectedIndex(v_idx);
			if (jcomp == ((Frame_B1_PedidoApoio)fmeFrame.Paginas.getPage("B1_PedidoApoio")).getJComboBox_Abrangencia())
			{
				System.out.println(_v + " rfwefwefwef v_idx: "+v_idx);
			}
		}
		on_change(b);
	}	
	
	boolean vldOnline()
	{
		extract(); 
		// Validation only pulls the current selection into v; it never rejects.
		return true;
	}
	
	void set_focus()
	{
		show_focus(this.jcomp);
	}
		

};
