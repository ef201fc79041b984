/*
 * Builds and shows a modal, always-on-top and fixed-size about dialog, centred on the screen. On a
 * white panel with absolute positions it shows a logo at the top, an HTML label with the measure
 * number and the running Java VM version, and two logos below. Because the dialog is modal and
 * made visible at the end of jbInit, the constructor blocks until the user closes it.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class fmeAcerca extends JDialog {

	private JPanel jPanel_Acerca;
	private JLabel jLabel_GPP;
	private JLabel jLabel_Funcao;
	private JLabel jLabel_Proder = null;
	private JLabel jLabel_Europa = null;

	/**
	 * This is the default constructor
	 */
	public fmeAcerca() {
		super();
		// An exception from jbInit is only printed, which can leave the dialog partly built.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// With a null layout, every component is placed by the bounds it sets.
		getContentPane().setLayout(null);
		jPanel_Acerca = new JPanel();
		jPanel_Acerca.setBackground(Color.white);
		jPanel_Acerca.setBounds(2, 4, 328, 332);
		jPanel_Acerca.setLayout(null);
		jPanel_Acerca.setBorder(null);
		this.setSize(new Dimension(340, 360));
		this.setAlwaysOnTop(true);
		this.setModal(true);
		this.setResizable(false);
		this.setTitle("Acerca do Formulário");
		// Centres the dialog: on a 1920x1080 screen its 340x360 size gives the location 790,360.
		this.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 2
				- getSize().width / 2,
				Toolkit.getDefaultToolkit().getScreenSize().height / 2
						- getSize().height / 2);
		jLabel_GPP = new JLabel();
		jLabel_GPP.setBounds(new Rectangle(5, 0, 319, 112));
		jLabel_GPP.setIcon(new ImageIcon(fmeFrame.class
				.getResource("logo_PRODER.png")));
		jLabel_GPP.setHorizontalAlignment(SwingConstants.CENTER);
		// The html wrapper makes the label render the centred div and line breaks; the empty
		// strings add nothing to the text.
		String msg = "";
		msg += "<html>";
		msg += "<div align='center' >";
		msg += "<strong><font size=3>Formulário Electrónico de Candidatura ao</font>";
		msg += "<br><br><font size=5>PRODER (Medida "+CBData.medida+")</font></strong>";
		msg += "";
		msg += "Versão 3.04 de 2013-03-27";
		msg += "";
		msg += "Java V.M.: " + System.getProperty("java.vm.version");
		msg += "";
		msg += "</div>";
		msg += "</html>";
		jLabel_Funcao = new JLabel();
		jLabel_Funcao.setBounds(new Rectangle(6, 121, 315, 125));
		jLabel_Funcao.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Funcao.setFont(fmeFrame.letra);
		jLabel_Funcao.setText(msg);

		jLabel_Europa = new JLabel();
		jLabel_Europa.setBounds(new Rectangle(10, 255, 165, 66));
		jLabel_Europa.setIcon(new ImageIcon(fmeFrame.class
				.getResource("logo_UE.JPG")));
		jLabel_Europa.setHorizontalAlignment(SwingConstants.CENTER);

		jLabel_Proder = new JLabel();
		jLabel_Proder.setBounds(new Rectangle(182, 255, 137, 66));
		jLabel_Proder.setIcon(new ImageIcon(fmeFrame.class
				.getResource("logo_MADRP.gif")));
		jLabel_Proder.setHorizontalAlignment(SwingConstants.CENTER);

		jPanel_Acerca.add(jLabel_GPP, null);
		jPanel_Acerca.add(jLabel_Funcao, null);
		jPanel_Acerca.add(jLabel_Proder, null);
		jPanel_Acerca.add(jLabel_Europa, null);
		getContentPane().add(jPanel_Acerca, null);
		// Showing the dialog last matters because a modal dialog blocks here until it is closed.
		this.setVisible(true);

	}
}
