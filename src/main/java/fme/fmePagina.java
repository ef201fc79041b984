package fme;

import java.util.HashMap;

import javax.swing.JInternalFrame;

/** A page as the config file lists it: tag, caption, parameters and the frame built for it. */
class fmePagina
{
	String tag;
	String caption;
	HashMap params;
	JInternalFrame frame;

	/**
	 * Keeps the caller's map and frame themselves, so later changes to either show here.
	 */
	fmePagina(String _tag, String _caption, HashMap _params, JInternalFrame _frame)
	{
		tag = _tag;
		caption = _caption;
		params = _params;
		frame = _frame;
	}
}
