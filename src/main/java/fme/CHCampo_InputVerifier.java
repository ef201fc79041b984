package fme;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

/**
 * Checks a field when the focus leaves it: the field's handler (client property "handler") runs
 * its validator and keeps the focus on a refused value. editing is the field that holds the focus.
 */
class CHCampo_InputVerifier extends InputVerifier
{
	static CHCampo editing = null;

	public boolean verify(JComponent c)
	{
		Object h = c.getClientProperty("handler");
		// Components without a CHCampo handler always let the focus go.
		if (!(h instanceof CHCampo)) return true;
		boolean ok = ((CHCampo) h).vldOnline();
		// editing is cleared only on an accepted value, so a refused field stays the one being
		// edited.
		if (ok && editing == h) editing = null;
		return ok;
	}
}
