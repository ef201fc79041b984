/*
 * Runs the modal dialog that uploads the current candidature file to a remote server and records
 * the reply. envio stores the frame, builds the dialog, seeds its proxy fields from the JVM system
 * properties and shows it. internet applies any changed proxy settings, streams fmeMain.LastFile
 * to a URL built from CBData values, and splits the reply into STAT, REF and MSG parts. _make_msg
 * turns those parts into HTML. On an "OK!" status, internet saves the file and calls _show_envio,
 * which locks the dialog. All methods share the static dlg and f, so they depend on envio having
 * set them first.
 */
package fme;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Properties;

import javax.swing.JOptionPane;

class CHEnvio
{
  /**
   * Cleared once envio's show call returns, so internet and _show_envio, which both dereference
   * it, work only while envio is still running.
   */
  static CEnvio		dlg;
  /**
   * Last proxy values applied or read, compared by internet so the system properties are rewritten
   * only when the user changed something.
   */
  static String		proxyHost	= null;
  static String		proxyPort	= null;
  static boolean	proxySet	= false;

  /**
   * Frame whose save action internet calls after a successful upload.
   */
  static fmeFrame f;

  static void envio(fmeFrame _f)
  {
    f = _f;

    dlg = new CEnvio(f,"Enviar Candidatura",true);

    // Candidature validation runs before the dialog is sized and shown.
    fmeMain.validaCand();
    dlg.setSize(new Dimension(565,370));
    // Centres the dialog with integer halves; on a 1920-pixel-wide screen x = 960 - 565/2 = 960 -
    // 282 = 678.
    dlg.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width/2-dlg.getSize().width/2,Toolkit.getDefaultToolkit().getScreenSize().height/2-dlg.getSize().height/2);

    Properties systemSettings	= System.getProperties();
    proxyHost					= (String)systemSettings.get("proxyHost");
    proxyPort					= (String)systemSettings.get("proxyPort");
    // A proxy counts as set only when the host property exists and is non-empty.
    proxySet					= (proxyHost != null && proxyHost.length() > 0);
    
    // With a host but no port property, the port falls back to "80".
    if (proxySet && proxyPort==null)
      proxyPort = "80";

    dlg.jCheckBox_Proxy.setSelected(proxySet);
    dlg.jTextField_Proxy.setText(proxyHost);
    dlg.jTextField_Porta.setText(proxyPort);

    // Applies the already-exported state before showing, so a candidature sent earlier opens with
    // its inputs locked.
    _show_envio();

    dlg.show();
    dlg = null;
  }

  static void internet()
  {
    try
    {
      String proxy		= dlg.jTextField_Proxy.getText();
      String port		= dlg.jTextField_Porta.getText();
      boolean proxy_set	= dlg.jCheckBox_Proxy.isSelected();
      
      // A null cached host never equals the field text, so the first call with no host property
      // always takes this branch and writes the properties.
      if (proxy_set != proxySet || !proxy.equals(proxyHost) || !port.equals(proxyPort))
      {
        proxyHost	= proxy;
        proxyPort	= port;
        proxySet	= proxy_set;

        Properties systemSettings 	= System.getProperties();
        if (proxy_set)
        {
          systemSettings.put("proxySet",  "true");
          systemSettings.put("proxyHost", proxy);
          systemSettings.put("proxyPort", port);
        }
        else
        {
          // When the proxy is off, host and port are blanked rather than removed.
          systemSettings.put("proxySet",  "false");
          systemSettings.put("proxyHost", "");
          systemSettings.put("proxyPort", "");
        }
        System.setProperties(systemSettings);
      }
      
      // The replacement reference is sent only when its checkbox is ticked, and it is upper-cased;
      // otherwise it is empty and the R parameter is left out.
      String T_subst = (dlg.jCheckBox_Confirmar.isSelected())?dlg.jTextField_T_Subst.getText().toUpperCase():"";
      
      File f_zip		= new File(fmeMain.LastFile.getCanonicalPath());
      // Each query value is URL-encoded, e.g. a file named "a b.zip" goes out as FILE=a+b.zip.
      String name		= "http://"+CBData.server+"/"+CBData.atend;
          	  name		+= "?FILE="+URLEncoder.encode(f_zip.getName());
              name		+= "&VS="+URLEncoder.encode(CBData.vs);
              name		+= "&CLASSE="+URLEncoder.encode(CBData.extensao);
              name		+= "&AVISO="+URLEncoder.encode(CBData.aviso);
              name		+= ((T_subst.length() > 0)?"&R="+URLEncoder.encode(T_subst):"");
      URL url			= new URL(name);
      URLConnection conn= url.openConnection();
      // Needed before getOutputStream, which carries the file bytes as the request body.
      conn.setDoOutput(true);

	  // Copies the file in chunks of up to 2048 bytes, writing only the n bytes each read returns.
	  byte[] data			= new byte[2048];
      int n;
      // The output stream must be closed before getInputStream(), or the request is not complete
      // when the reply is read; both streams are closed on an error too.
      try (BufferedInputStream in = new BufferedInputStream(new DataInputStream(new FileInputStream(f_zip)));
           BufferedOutputStream out = new BufferedOutputStream(new DataOutputStream(conn.getOutputStream())))
      {
        while ((n = in.read(data)) != -1)
          out.write(data,0,n);
      }

      String s;
      // Every reply line is re-joined with a trailing newline, so a multi-line MSG part keeps its
      // line breaks.
      String msg		= "";
      try (BufferedReader r	= new BufferedReader(new InputStreamReader(conn.getInputStream())))
      {
        while ((s = r.readLine()) != null)
          msg += s + "\n";
      }
      // server reply: fields separated by "###" (STAT=, REF=, MSG=)
      String ggp_stat	= "";
      String ggp_msg	= "";
      String ggp_t		= "";
      // A later token with the same prefix overwrites an earlier one, and a missing part stays
      // empty; "STAT=OK!###REF=123\n###MSG=x" gives stat "OK!", REF "123\n" and msg "x".
      String [] tok = msg.split("###");
      for (int i = 0; i < tok.length; i++)
      {
        if (tok[i].startsWith("STAT="))
          ggp_stat = tok[i].substring(5);
        if (tok[i].startsWith("REF="))
          ggp_t = tok[i].substring(4);
        if (tok[i].startsWith("MSG="))
          ggp_msg	= tok[i].substring(4);
      }
      // Newlines are stripped from the status and reference so the exact "OK!" comparison and the
      // stored reference are not spoiled; MSG keeps them for _make_msg.
      ggp_stat	= ggp_stat.replaceAll("\n","");
      ggp_t		= ggp_t.replaceAll("\n","");
      msg		= _make_msg(ggp_stat,ggp_t,ggp_msg);

      CMsg m = new CMsg(dlg,msg);
      m.setSize(new Dimension(500,500));
      m.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width/2-m.getSize().width/2,Toolkit.getDefaultToolkit().getScreenSize().height/2-m.getSize().height/2);
      m.show();

      // Only this exact status updates CBData; any other reply just shows the message.
      if (ggp_stat.equals("OK!"))
      {
        CBData.exportado = "2";
        CBData.T = ggp_t;
        CBData.T_subst = T_subst;
        // Saving after the three CBData fields are set writes the exported state and reference to
        // the file; _show_envio then locks the dialog.
        f.jMenuFile_Save_actionPerformed(null,false,true,false);
        _show_envio ();
      }
    }
    catch (Exception e)
    {
      // Any failure in building the URL, uploading, reading or showing lands here, before CBData
      // is changed.
      JOptionPane.showMessageDialog(null,"Erro na ligação: "+e.getMessage());
    }
  }
  /**
   * Builds the HTML shown in CMsg: a red failure heading, or a blue success heading plus the
   * reference, followed by the server observations and the text of a second request.
   */
  static String _make_msg (String ggp_stat, String ggp_T, String ggp_msg)
  {
    String msg = "<html>";
    if (!ggp_stat.equals("OK!"))
      msg += "<p align=center><font color=red size=4><b>O ficheiro não foi exportado!</font></b></p>";
    else
    {
      msg += "<p align=center><font color=blue size=4><b>O ficheiro foi exportado com sucesso!</font></b></p><br>";
      msg += "O seu ficheiro de pedido de apoio foi aceite e recebeu a referência provisória:<br>";
      msg += "<p align=center><font size=3><b>" + ggp_T + "</b></font></p><br>";
    }
    msg += "Observações: <br><br>";
    // Reply newlines become HTML breaks so the message keeps its lines inside the label.
    ggp_msg = ggp_msg.replaceAll("\n", "<br>");
    msg += ggp_msg;

    try {
          URL url = null;
          System.out.println("Calling https://balcao.proder.pt/validacoes/validaDotacao/"+CBData.aviso);
              // The path ends with CBData.aviso, the same notice value sent with the upload.
              url =  new URL("https://balcao.proder.pt/validacoes/validaDotacao/"+ CBData.aviso);
          BufferedInputStream in = null;
          StringBuffer response = null;
          in = new BufferedInputStream(url.openStream());
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          byte[] data = new byte[512];
          // Reads up to 512 bytes at a time into baos until the end of the stream.
          int readed = in.read(data,0,512);
          while (readed != -1)
          {
                    baos.write(data,0,readed);
                    readed = in.read(data,0,512);
                }
                in.close();
                // The bytes are decoded with the platform default charset.
                response = new StringBuffer(new String(baos.toByteArray()));
                baos.close();
                System.out.println("Response_dotacao: "+ response);
                msg += "<br>";
                msg += response;
          } catch (Exception ex) {
                // A failure here only prints the trace; the message built so far is still closed
                // and returned.
                ex.printStackTrace();
            }

    msg += "</html>";

    return(msg);
  }
  
  /**
   * Resets the reference widgets to hidden, then shows and locks them when CBData.exportado is
   * "2", so calling it after each change keeps the dialog in step with CBData.
   */
  static void _show_envio ()
  {
    dlg.jLabel_Enviada.setVisible(false);
    dlg.jLabel_T.setVisible(false);
    dlg.jButton_Print.setVisible(false);

    if (CBData.exportado.equals("2"))
    {
      dlg.jLabel_Enviada.setVisible(true);
      dlg.jLabel_T.setVisible(true);
      dlg.jLabel_T.setText(CBData.T);
      dlg.jTextField_T_Subst.setText(CBData.T_subst);
      // The confirmation checkbox is ticked exactly when a replacement reference was stored.
      dlg.jCheckBox_Confirmar.setSelected(CBData.T_subst.length() > 0);
      // Print is offered only when the stored reference matches CBData.T_FMT and there are no
      // unsaved changes.
      dlg.jButton_Print.setVisible(CBData.T.matches(CBData.T_FMT)&&!CBData.dirty);
      // Sending, the proxy settings and the replacement reference are all locked once the file is
      // marked as exported.
      dlg.jButton_Enviar.setEnabled(false);
      dlg.jCheckBox_Proxy.setEnabled(false);
      dlg.jTextField_Proxy.setEditable(false);
      dlg.jTextField_Porta.setEditable(false);
      dlg.jCheckBox_Confirmar.setEnabled(false);
      dlg.jTextField_T_Subst.setEditable(false);
    }    
  }
}
