/*
 * Modal dialog for submitting the application over the Internet and printing a receipt. jbInit
 * lays out two fixed-position panels: one with optional proxy address and port, the send button
 * and the sent-status labels, and one for replacing an earlier submission identified by its
 * provisional reference. setCheck keeps each text field editable only while its checkbox is
 * ticked; it runs from both checkbox listeners and once at the end of jbInit. Sending first checks
 * the replacement reference against CBData.T_FMT, then hands off to CHEnvio.internet. Printing
 * renders the inner Recibo class as a single page built from CBData.T, Params and Titular.
 */
package fme;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

class CEnvio extends JDialog {
  JPanel jPanel_Enviar = new JPanel();
  JLabel jLabel_Enviar = new JLabel();
  JCheckBox jCheckBox_Proxy = new JCheckBox();
  JLabel jLabel_Proxy = new JLabel();
  JLabel jLabel_Porta = new JLabel();
  JTextField jTextField_Proxy = new JTextField();
  JTextField jTextField_Porta = new JTextField();
  JButton jButton_Enviar = new JButton();
  JLabel jLabel_Enviada = new JLabel();
  JLabel jLabel_T = new JLabel();
  JPanel jPanel_Substituir = new JPanel();
  JLabel jLabel_Substituir = new JLabel();
  JCheckBox jCheckBox_Confirmar = new JCheckBox();
  JTextField jTextField_T_Subst = new JTextField();
  JButton jButton_Cancel = new JButton();
  JButton jButton_Print = new JButton();

  public CEnvio(Frame parent, String title, boolean modal) {
    super(parent, title, modal);
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      // A layout failure is only printed; the dialog is still constructed, possibly half built.
      ex.printStackTrace();
    }
  }
  
  public CEnvio() {
    this(null, "", false);
  }


  private void setCheck()
  { 
  	// Disabled fields also get a grey foreground so the locked state is visible, not just
  	// non-editable.
  	boolean b = jCheckBox_Proxy.isSelected();
  	
  	jTextField_Proxy.setEditable(b);
  	jTextField_Porta.setEditable(b);
  	
  	jTextField_Proxy.setForeground(b ? Color.black : SystemColor.inactiveCaptionText);
  	jTextField_Porta.setForeground(b ? Color.black : SystemColor.inactiveCaptionText);

  	b = jCheckBox_Confirmar.isSelected();
  	jTextField_T_Subst.setEditable(b);
  	jTextField_T_Subst.setForeground(b ? Color.black : SystemColor.inactiveCaptionText);
  	
  }
  
  private void jbInit() throws Exception     
  { 
    // A null layout means every component below is placed by its explicit setBounds rectangle.
    getContentPane().setLayout(null);

    
     // Enviar
    jPanel_Enviar.setBorder(fmeFrame.bordo_gravado);
    jPanel_Enviar.setBounds(new Rectangle(16, 19, 528, 155));
    jPanel_Enviar.setLayout(null);
    
    jLabel_Enviar.setBounds(new Rectangle(18, 21, 276, 15));
    jLabel_Enviar.setText("Envio da Candidatura pela Internet");
    jLabel_Enviar.setFont(fmeFrame.letra_titulo);

    jCheckBox_Proxy.setBounds(new Rectangle(22, 46, 234, 50));
    jCheckBox_Proxy.setText("<html><div style='padding-left:6'>Usar um servidor proxy para a LAN (não aplicável a ligações por modem/ADSL ou VPN)</div></html>");  
    // Ticking or unticking the proxy option immediately re-evaluates which fields may be edited.
    jCheckBox_Proxy.addItemListener
    ( 
    	new ItemListener()
    	{
			public void itemStateChanged(ItemEvent e)
			{
				setCheck();
			} 
    	
    	}
    );
    
    
    
    jLabel_Proxy.setBounds(new Rectangle(26, 111, 58, 15));
    jLabel_Proxy.setText("Endereço");

    jTextField_Proxy.setBounds(new Rectangle(82, 109, 90, 19));
    jTextField_Proxy.setBorder(fmeFrame.bordo_simples);

    jLabel_Porta.setBounds(new Rectangle(186, 111, 34, 15));
    jLabel_Porta.setText("Porta");

    jTextField_Porta.setBounds(new Rectangle(221, 109, 37, 19));
    jTextField_Porta.setBorder(fmeFrame.bordo_simples);

    jButton_Enviar.setBounds(new Rectangle(327, 17, 176, 28));
    jButton_Enviar.setText("Enviar Candidatura");
    jButton_Enviar.addActionListener(new CEnvio_jButton_Enviar_actionAdapter(this));

    jLabel_Enviada.setBounds(new Rectangle(328, 61, 178, 15));
    jLabel_Enviada.setHorizontalAlignment(SwingConstants.CENTER); 
    jLabel_Enviada.setText("Candidatura Enviada");
    
    jLabel_T.setBounds(new Rectangle(330, 81, 173, 20));
    jLabel_T.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel_T.setFont(new Font("Dialog", Font.BOLD, 11));
    jLabel_T.setForeground(Color.white);
    jLabel_T.setBackground(Color.red);
    jLabel_T.setOpaque(true);
    
    // Substituir
    jPanel_Substituir.setBorder(fmeFrame.bordo_gravado);
    jPanel_Substituir.setBounds(new Rectangle(17, 185, 528, 103));
    jPanel_Substituir.setLayout(null);
    
    
    jLabel_Substituir.setBounds(new Rectangle(17, 18, 276, 15));
    jLabel_Substituir.setText("Substituição de uma Candidatura");
    jLabel_Substituir.setFont(fmeFrame.letra_titulo);

    jCheckBox_Confirmar.setBounds(new Rectangle(22, 48, 270, 34));
    jCheckBox_Confirmar.setText("<html><div style='padding-left:6'>Pretendo substituir a candidatura que recebeu a seguinte referência provisória:</div></html>");  
    // The replacement checkbox shares setCheck with the proxy checkbox, so one call refreshes both
    // groups of fields.
    jCheckBox_Confirmar.addItemListener
    ( 
    	new ItemListener()
    	{
			public void itemStateChanged(ItemEvent e)
			{
				setCheck();
			} 
    	
    	}
    );

    jTextField_T_Subst.setBounds(new Rectangle(330, 55, 173, 20));
    jTextField_T_Subst.setBorder(fmeFrame.bordo_simples);
    jTextField_T_Subst.setHorizontalAlignment(SwingConstants.CENTER);
    jTextField_T_Subst.setFont(new Font("Dialog", Font.BOLD, 11));

    // Button
    jButton_Cancel.setBounds(new Rectangle(448, 299, 96, 26));
    jButton_Cancel.setText("Fechar");
    jButton_Cancel.addActionListener(new CEnvio_jButton_Cancel_actionAdapter(this));

    jButton_Print.setBounds(new Rectangle(340, 299, 96, 26));
    jButton_Print.setText("Imprimir");
    jButton_Print.addActionListener(new CEnvio_jButton_Print_actionAdapter(this));
    
     
    jPanel_Enviar.add(jLabel_Enviar, null);
    jPanel_Enviar.add(jCheckBox_Proxy, null);
    jPanel_Enviar.add(jLabel_Proxy, null);
    jPanel_Enviar.add(jTextField_Proxy, null);
    jPanel_Enviar.add(jLabel_Porta, null);
    jPanel_Enviar.add(jTextField_Porta, null);
    jPanel_Enviar.add(jButton_Enviar, null);
    jPanel_Enviar.add(jLabel_Enviada, null);
    jPanel_Enviar.add(jLabel_T, null);
   
    jPanel_Substituir.add(jTextField_T_Subst, null);
    jPanel_Substituir.add(jCheckBox_Confirmar, null);
    jPanel_Substituir.add(jLabel_Substituir, null);
 	
    getContentPane().add(jPanel_Enviar, null);
    getContentPane().add(jButton_Cancel, null);
    getContentPane().add(jButton_Print, null);

    this.setResizable(false);
    // This overrides the modal argument given to the constructor, so the dialog is always modal.
    this.setModal(true);
    // Runs once so the fields start in the state matching the initial, unticked checkboxes.
    setCheck();
  }
 
  void jButton_Enviar_actionPerformed(ActionEvent e)
  { 
    // The reference is upper-cased before matching, so lower-case input that otherwise fits T_FMT
    // passes; it is checked only when replacement is ticked.
    if (jCheckBox_Confirmar.isSelected() && !jTextField_T_Subst.getText().toUpperCase().matches(CBData.T_FMT))
    {
      JOptionPane.showMessageDialog(null, "A referência provisória indicada não parece correcta.");
      // Focus and selection go back to the reference field so the user can retype it directly.
      jTextField_T_Subst.requestFocus();
      jTextField_T_Subst.selectAll();
      return;
    }

    CHEnvio.internet();
  }

  void jButton_Cancel_actionPerformed(ActionEvent e)
  {
    // The dialog is hidden, not disposed, so the same instance keeps its field contents if shown
    // again.
    hide();
  }

  void jButton_Print_actionPerformed(ActionEvent e)
  { 
    PrinterJob pj = PrinterJob.getPrinterJob();
    PageFormat pf = pj.defaultPage();
    // The receipt is printed on the printer job's default page format, with no print dialog shown.
    pj.setPrintable(new Recibo(),pf);
    try { pj.print(); } catch (PrinterException e1) { }
  }
  
  
	private class Recibo implements Printable
	{
	    public int print(Graphics g, PageFormat pf, int page) throws PrinterException 
		{
	        // The receipt is a single page; any index other than 0 ends the job.
	        if (page!=0) return Printable.NO_SUCH_PAGE;
	        
	    Graphics2D g2d = (Graphics2D)g;
        // Moving the origin to the imageable area keeps coordinates like (0,0) inside the printer
        // margins.
        g2d.translate(pf.getImageableX(), pf.getImageableY());
	        
	        g.setFont(new Font("SansSerif", Font.PLAIN, 10));
			String d;
			{
				// Characters 1-9 of CBData.T are prefixed with "1" and read as seconds since the
				// epoch, then multiplied by 1000 for Date; T needs at least 10 characters, digits
				// in that range.
				Date t = new Date(1000L*Long.parseLong("1"+CBData.T.substring(1,10)));
				SimpleDateFormat formatter;
				formatter = new SimpleDateFormat ("dd-MM-yyyy");
				d = formatter.format(t);
			}
			g.setColor(Color.BLACK);
			// A 15-pixel black band across the page carries the white heading drawn at baseline
			// 12.
			g.fillRect(0,0,(int)pf.getImageableWidth(),15);
			g.setColor(Color.WHITE);
			g.drawString("PRODER - Programa de Desenvolvimento Rural",2,12);
			g.setColor(Color.BLACK);
			
			int y = 20;
						
			// Each block is drawn only if its data object has been started; y grows with each
			// printed line, for example 20, 40, 80, 100, 150, 170 when both blocks print.
			if (CBData.Params.started)
			{
				String s = CBData.Params.PAG.medida();
				g.drawString(s,8, y += 20);
			}
			
			if (CBData.Titular.started)
			{
				String s = "Titular do Pedido: "+CBData.Titular.getByName("denominacãoSocial").v;
				g.drawString(s,8, y += 40);
				s = "NIPC: "+CBData.Titular.getByName("nipc").v;
				g.drawString(s,8, y += 20);
			}
			{
				String s = "O pedido de apoio foi recebido no dia "+d;
				g.drawString(s,8, y += 50);
				s = "e obteve a referência provisória "+CBData.T;
				g.drawString(s,8, y += 20);
			}
			
	        // The frame starts at y 22 below the band, and its height is the final y, so it grows
	        // with the printed lines.
	        g.drawRect(0,22,(int)pf.getImageableWidth(),y);
			
	        return Printable.PAGE_EXISTS;
	    }
	}

}
