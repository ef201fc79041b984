package fme;

import java.awt.print.Printable;
import java.util.HashMap;

/**
 * What the main window asks of every page: print it, clear it, validate it, and take the
 * parameters its entry in the config file carries.
 */
interface Pagina_Base extends Printable
{
	void print_page();

	void clear_page();

	/**
	 * The page's validation messages; fmeFrame.validar leaves out a null result.
	 */
	CHValid_Grp validar_pg();

	void set_params(HashMap params);
}
