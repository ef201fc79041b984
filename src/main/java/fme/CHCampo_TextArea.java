package fme;

import javax.swing.JTextArea;

/** Free text over several lines; no validator. */
class CHCampo_TextArea extends CHCampo_Text
{
	CHCampo_TextArea(String _tag, JTextArea _jcomp, CBRegisto _dh)
	{
		// No validator, so extract and vldOnline keep the text exactly as typed.
		super(_tag, _jcomp, null, _dh);
	}
}
