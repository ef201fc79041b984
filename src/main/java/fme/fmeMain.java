/*
 * Starts the form application and holds static helpers and state shared with the rest of the
 * program. main reads the command-line flags and builds an fmeMain. Its constructor can delete
 * files left by an earlier run and replace the jar, then builds the fmeFrame from two config
 * names, loads CTabelas and CBData, and can report the download to a server. It then sizes and
 * centres the window and creates a temporary folder. tempFile and the string-based copy and delete
 * helpers need create_TempFolder to have run first. validaCand asks a server whether a submission
 * already exists and warns the user if the reply is "0".
 */
package fme;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;

import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;

/**
 * Classe que disponibiliza métodos de acesso para o formulário
 */

public class fmeMain
{

/**
 * Config file names the frame was built with; index 0 is reused alone when CBData asks for a
 * reconfig.
 */
static String[] Config = null;
static fmeFrame frame = null;
static final String xmlenc = "ISO-8859-1";
/**
 * Built from xmlenc, so the declared encoding always matches that constant.
 */
static final String xmltag = "<?xml version='1.0' encoding='"+xmlenc+"'?>\n";
static final String prefix = "candidatura_";
static final String sufix = ".xml";
static final String lista = "lista_de_candidaturas";
static final String unica = "candidatura_isolada";

/**
 * Set only by create_TempFolder and reset to null by delete_TempFolder.
 */
static File TempFolder = null; // Pasta temporária para o temp_*

static File LastFile = null; // último ficheiro usado

/**
 * Starts at the home directory reported by FileSystemView.
 */
static File    DocDir        = FileSystemView.getFileSystemView().getHomeDirectory(); // localização para os ficheiros de dialogo

static String agrupamento  = null;
static String componente     = null;

/**
 Inicia o formulário; opcionalmente atualiza a aplicação, remove os ficheiros
 de uma atualização anterior e informa o servidor da nova versão.
 */
public fmeMain(boolean update, boolean clean, boolean showmsg)
  {
  
  // remove o jar de arranque, o form.zip e a pasta ./data
  if (clean) try
    {
    // Decodes the running code's URL path from UTF-8 (so %20 becomes a space) and swaps ".jar" for
    // "_run.jar", e.g. /apps/fme.jar becomes /apps/fme_run.jar; replace changes every ".jar" in
    // the path.
    File fme = new File(URLDecoder.decode(getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8").replace(".jar", "_run.jar"));
     
    if (fme.exists()) fme.delete();
    
    File form = new File("form.zip");   
    
    if (form.exists()) form.delete();
      
    File data = new File("./data");
    
    // If ./data does not exist, list() returns null, the loop throws, and the catch below ends the
    // cleanup before data.delete().
    String[] files = data.list();
    
    // Files are removed first because File.delete only removes an empty directory; subdirectories
    // are not descended into.
    for(int i = 0; i != files.length; i++) new File("./data/"+files[i]).delete();
      
    data.delete();
    
    }

  catch(Exception exc)  {exc.printStackTrace();}
     
  if (update)
    {
    System.out.println("Updating...");
    
    try
      {
      FormUpdater formupdater = new FormUpdater();
       
      formupdater.replaceJar();
     
      }
  
    catch(Exception ex)
      {
      JOptionPane.showMessageDialog(null, "Não foi possível actualizar o formulário para a versão 3.04 de 2013-03-27. Por favor dirija-se ao site www.portal.example e descarregue a nova versão do formulário.");
      // A failed update clears showmsg, so the success dialog and the server notification below
      // are skipped.
      showmsg = false;
      ex.printStackTrace();
      }
    }
    
  Config = new String[]{"cfg-default.xml","fme-default.xml"};
  frame = new fmeFrame(Config);
    
  // CBData must be built before its aviso and vs fields are read on the next line.
  new CTabelas();  
  new CBData();
  new FormUpdater(CBData.aviso, CBData.vs);
    
  // Copied before CBData.clear() runs on the following line.
  componente = CBData.componente;
  
  CBData.clear();
  
  if (showmsg) JOptionPane.showMessageDialog(null, "O formulário foi atualizado para a versão 3.04 de 2013-03-27", "Sucesso", JOptionPane.INFORMATION_MESSAGE); 
   
  
   // comunica ao servidor o descarregamento da nova versão
   if (showmsg) try
     {
     System.out.println("Calling https://balcao.portal.example//validacoesform/DownloadIncrement/"+ CBData.aviso+"/" +CBData.vs.replace(" ", "%20"));
    
     // Spaces in vs are replaced by hand because URL does not encode its input; the reply is only
     // logged.
     URL url = new URL("https://balcao.portal.example//validacoes/formDownloadIncrement/"+ CBData.aviso+"/" +CBData.vs.replace(" ", "%20"));
    
    
     BufferedInputStream in = null;
     StringBuffer response = null;
     
     in = new BufferedInputStream (url.openStream ());
     
     ByteArrayOutputStream baos = new ByteArrayOutputStream();
          
     // Reads in 512-byte chunks; readed is the byte count of each chunk, and -1 marks end of
     // stream.
     byte bt[] = new byte[512];
          
     int readed=in.read(bt,0, 512);
          
     while (readed!=-1)
       {
       baos.write(bt,0, readed);
            
       readed=in.read(bt,0, 512);
       }
     in.close();
          
     // The bytes are decoded with the platform default charset.
     response = new StringBuffer(new String(baos.toByteArray()));
                     
     baos.close();
     
     System.out.println("Response: "+ response);
     
     }

 
    catch(Exception ex){ex.printStackTrace();}
    
      
    // The reconfig uses only the first config file, dropping the second.
    if (CBData.reconfig)
    frame.reconfig(new String[]{Config[0]});
    
   frame.select_page(0);
   
  frame.validate();
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  Dimension frameSize = frame.getSize();
  // Clamps the frame to the screen before centring. For example, on a 1366x768 screen an 800x900
  // frame becomes 800x768 and is placed at (283, 0).
  if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
  if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;
  frame.setSize(frameSize);
  frame.setLocation((screenSize.width - frameSize.width) / 2,
            (screenSize.height - frameSize.height) / 2);
  frame.setVisible(true);
  // The temp folder is created after the window is shown, so tempFile calls made before this point
  // have no folder.
  create_TempFolder();  
  
  // Shown on every start, after the window and temp folder are ready.
  JOptionPane.showMessageDialog(null, "<html><p style=\"color:#C11B17;\">A Autoridade de Gestão do PRODER informa que, neste momento, não existem verbas <br>disponíveis para aprovação de novos projetos.<br><br>Poderá, no entanto, submeter o seu Pedido de Apoio e caso venha a existir, de novo, <br>dotação financeira disponível, o mesmo será analisado por ordem de entrada.<br><br>Se submeter o seu Pedido de Apoio ser-lhe-á enviado um recibo comprovativo da receção<br> do mesmo, do qual constará o número, a data e a hora da respetiva entrada.<br><br>Lembramos que a substituição de uma candidatura implica a desistência da anterior <br>e consequentemente a perda do número de ordem de entrada.<br><br>A Autoridade de Gestão do PRODER informá-lo-á, por mail, se vierem a existir condições<br> financeiras que permitam que o seu projeto passe à fase de análise.<br><br></html>", "Aviso", JOptionPane.WARNING_MESSAGE);  
  
  }

// verifica no servidor se já existe candidatura submetida para o NIF e aviso
public static void validaCand()
{
  try
   { 
    
    URL url = null;
    
    // The nipc value of CBData.Titular and CBData.aviso form the last two path segments; both must
    // be set before this is called.
    System.out.println("Calling https://balcao.portal.example/validacoes/validaSubmissaoCandidatura/" + CBData.Titular.getByName("nipc").v + "/" + CBData.aviso);
    
    
     url = new URL("https://balcao.portal.example/validacoes/validaSubmissaoCandidatura/" + CBData.Titular.getByName("nipc").v + "/" + CBData.aviso );
     
     BufferedInputStream in = null;
     StringBuffer response = null;
     
     in = new BufferedInputStream (url.openStream ());
     
     ByteArrayOutputStream baos = new ByteArrayOutputStream();
          
     byte bt[] = new byte[512];
          
     int readed=in.read(bt,0, 512);
          
     while (readed!=-1)
       {
       baos.write(bt,0, readed);
            
       readed=in.read(bt,0, 512);
       }
     in.close();
          
     response = new StringBuffer(new String(baos.toByteArray()));
                     
     baos.close();
    
     System.out.println("Response: "+ response);
     
     // Only the exact reply "0" (case ignored) triggers the warning; any other reply is just
     // logged.
     if (response.toString().equalsIgnoreCase("0")) {
     
     JOptionPane.showMessageDialog(null, "<html>Já existe uma candidatura submetida para este aviso com o mesmo NIF.<br> Se pretende efetuar uma substituição da candidatura existente, deve proceder primeiro à desistência da mesma e posteriormente proceder à submissão de nova.<br> Se não for o caso e esta candidatura corresponder efetivamente a uma nova pretensão, deve continuar a sua submissão</html>", "Submissão de mais do que uma candidatura", JOptionPane.WARNING_MESSAGE);
     
     }
   }

   
   catch (Exception ex)
       {
               
       String routeconnect = "No route to host: connect";
       String linkconnect = "http://172.16.1.116/balcao/";
       
       String link2connect = "balcao.portal.example";
       
           // The checks are independent, so one message matching several texts shows several
           // dialogs.
           if (ex.getMessage().toLowerCase().contains(routeconnect.toLowerCase()))
               {
               JOptionPane.showMessageDialog(null, "<html><center>Não foi possível enviar a candidatura.</center> Por favor, verifique a sua ligação de Internet.</html>"); 
               }
               
               if (ex.getMessage().toLowerCase().contains(linkconnect.toLowerCase()))
               {
               JOptionPane.showMessageDialog(null, "<html>Não foi possível contactar o servidor para submissão da sua candidatura. <br> Volte a tentar, se o problema persistir contacte o suporte do PRODER.</html>");
               }
               
               if (ex.getMessage().toLowerCase().contains(link2connect.toLowerCase()))
               {
               JOptionPane.showMessageDialog(null, "<html>Não foi possível contactar o servidor para submissão da sua candidatura. <br> Volte a tentar, se o problema persistir contacte o suporte do PRODER.</html>");
               }
                 
                    
           // The generic error dialog appears only when none of the three texts matched.
           if (!(ex.getMessage().toLowerCase().contains(routeconnect.toLowerCase())) && !(ex.getMessage().toLowerCase().contains(linkconnect.toLowerCase())) && !(ex.getMessage().toLowerCase().contains(link2connect.toLowerCase())))
               {
               JOptionPane.showMessageDialog(null,"Erro na ligação: "+ex.getMessage());
               }
           
       ex.printStackTrace();
       }

}

public static void main(String[] args)
  {
  
  boolean cleanup = false;
  // Cleanup and update are both read from args[0], so one run can do only one of them; showmsg
  // comes only from args[1]. For example, "-update -showmsg" gives update true, clean false,
  // showmsg true.
  if (args.length > 0 && args[0].equals("-cleanup") ) cleanup = true;
    
  boolean showmsg = false;
  if (args.length > 1 && args[1].equals("-showmsg") ) showmsg = true;
  
  fmeMain app = null;
  
  if (args.length > 0 && args[0].equals("-update") ) app = new fmeMain(true, cleanup, showmsg);
  else                                               app = new fmeMain(false, cleanup, showmsg);
  }

public static void configure(String cfgfilename)
  {
  // Needs frame to be set, i.e. an fmeMain to have been constructed.
  frame.mount_new_config(cfgfilename);
  }

public static void delete(File file)
  {
  try
    {
    // A missing file is skipped; any failure is printed, not thrown.
    if (file.exists()) FileUtil.delete(file);
    }
  catch (Exception e) {e.printStackTrace();}
  }

public static void copy(File from, File to)
  {
  try
    {
    if (from.exists()) FileUtil.copy(from,to);
         }
  catch (Exception e) {e.printStackTrace();}
  }

public static File tempFile(String path)
  {
  // Resolves path inside TempFolder; needs TempFolder to be non-null.
  return new File(TempFolder.getAbsolutePath()+File.separator+path);
  }

public static void delete(String path)
  {
  delete(tempFile(path));
  }

public static void copy(String source, String target)
  {
  copy(tempFile(source),tempFile(target));
  }

public static void delete_TempFolder()
  {
  if (TempFolder != null) delete(TempFolder);
  // Cleared even when the delete fails, so a later create starts fresh.
  TempFolder=null;
  }

public static void create_TempFolder()
  {
  try
    {
    delete_TempFolder();
    // createTempFile reserves a unique name starting with "fme"; the file is deleted and a
    // directory made under the same name. If either step fails, the IOException is caught below
    // and TempFolder stays null.
    File tf = File.createTempFile("fme","");
    if (tf.delete()==false) throw new IOException();
    if (tf.mkdir()==false) throw new IOException();
    TempFolder = tf;
    }
  catch (Exception e) {e.printStackTrace();}
  }}
