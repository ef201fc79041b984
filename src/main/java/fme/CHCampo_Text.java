package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

/**
 * Text field: leaving it runs its validator (CFLib), which normalises the value or refuses it
 * with a message, keeping the focus there.
 */
class CHCampo_Text extends CHCampo
{
	JTextComponent jcomp = null;
	CFType vld = null;

	CHCampo_Text(String _tag, JTextComponent _jcomp, CFType _vld)
	{
		this(_tag, _jcomp, _vld, null);
	}

	CHCampo_Text(String _tag, JTextComponent _jcomp, CFType _vld, CBRegisto _dh)
	{
		tag = _tag;
		vld = _vld;
		dh = _dh;
		jcomp = _jcomp;
		// All text fields share one InputVerifier; it finds the field to check through
		// CHCampo_InputVerifier.editing, which the focus listener below sets.
		jcomp.setInputVerifier(CFLib.CHInputVerifier);
		// a widget shared by two fields (RegimeIva taxa and pro_rata) is checked by the first one
		if (jcomp.getClientProperty("handler") == null) jcomp.putClientProperty("handler", this);
		jcomp.addFocusListener(new FocusAdapter() {
			// Takes the field registered on the widget, not always this one, so for a shared
			// widget the first field built does the checking.
			public void focusGained(FocusEvent e) { CHCampo_InputVerifier.editing = (CHCampo) jcomp.getClientProperty("handler"); }
		});
	}

	void extract()
	{
		String b = v;
		String s = jcomp.getText();
		// A value the validator refuses is kept as typed here, with no message; only vldOnline
		// reports it.
		if (vld != null && vld.setString(s)) s = vld.getString();
		v = s;
		// on_change gets the value from before, so it can compare it with v.
		on_change(b);
	}

	void clear()
	{
		// A disabled widget keeps its value when the form is cleared.
		if (!jcomp.isEnabled()) return; // deixa estar
		clearEditaveis();
	}

	void clearEditaveis()
	{
		String b = v;
		v = "";
		jcomp.setText("");
		on_change(b);
	}

	void setStringValue(String _v)
	{
		String b = v;
		v = _v;
		jcomp.setText(_v);
		on_change(b);
	}

	/** A refused value stays in the widget, with the message, until it is corrected. */
	boolean vldOnline()
	{
		String s = jcomp.getText();
		if (vld != null) {
			if (!vld.setString(s)) {
				JOptionPane.showMessageDialog(null, vld.msg, "Valor inválido", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			s = vld.getString();
			// The widget is rewritten only when the validator changed the text, e.g. to normalise
			// it.
			if (!s.equals(jcomp.getText())) jcomp.setText(s);
		}
		String b = v;
		v = s;
		on_change(b);
		return true;
	}

	/** The text being typed is dropped and the widget shows the field's value again. */
	void cancel_editing()
	{
		jcomp.setText(v);
		// Only the field that was being edited gives up that role; another field's editing is left
		// alone.
		if (CHCampo_InputVerifier.editing == this) CHCampo_InputVerifier.editing = null;
	}

	double valueAsDouble()
	{
		return _lib.to_double(v);
	}

	void set_focus()
	{
		show_focus(jcomp);
	}
}
