/*
 * An ActionListener that passes each event object unchanged to jButton_Enviar_actionPerformed of
 * the CEnvio it was built with.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the Enviar button's action to CEnvio. */
class CEnvio_jButton_Enviar_actionAdapter implements ActionListener
{
	CEnvio adaptee;

	/**
	 * The adaptee must not be null, since actionPerformed calls it without a check.
	 */
	CEnvio_jButton_Enviar_actionAdapter(CEnvio _adaptee)
	{
		adaptee = _adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton_Enviar_actionPerformed(e);
	}
}
