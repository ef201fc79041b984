package fme;

import java.util.HashMap;

import javax.swing.JInternalFrame;

/** A page of the form: an internal frame shown in the page area of fmeFrame. */
abstract class DefaultFrame extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;

	CHPrint print_handler = null;

	/**
	 * Pages that take no parameters from the config keep this empty default.
	 */
	public void set_params(HashMap params)
	{
	}
}
