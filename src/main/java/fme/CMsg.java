/*
 * Builds a modal dialog that shows an HTML message in a scrolling, read-only pane above a centred
 * OK button that disposes it. The constructor also sizes it to 500 by 500 and centres it on its
 * owner, so the caller only has to make it visible.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Modal dialog with an HTML message (scrollable) and an OK button; the caller sizes, places and
 * shows it.
 */
class CMsg extends JDialog
{
	private static final long serialVersionUID = 1L;

	JEditorPane jEditorPane_Msg = new JEditorPane();
	JButton jButton_OK = new JButton("OK");

	CMsg(JDialog owner, String html)
	{
		super(owner, "Mensagem", true);
		jEditorPane_Msg.setContentType("text/html");
		jEditorPane_Msg.setEditable(false);
		jEditorPane_Msg.setText(html);
		// Moves the caret to the start so a long message opens scrolled to its top.
		jEditorPane_Msg.setCaretPosition(0);
		jButton_OK.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		});
		JPanel jPanel_Botoes = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jPanel_Botoes.add(jButton_OK);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(jEditorPane_Msg), BorderLayout.CENTER);
		getContentPane().add(jPanel_Botoes, BorderLayout.SOUTH);
		// Pressing Enter anywhere in the dialog clicks OK and closes it.
		getRootPane().setDefaultButton(jButton_OK);
		setSize(new Dimension(500, 500));
		setLocationRelativeTo(owner);
	}
}
