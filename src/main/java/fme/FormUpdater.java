/*
 * Updates the running jar across two launches. The constructor asks a web service for the latest
 * version of CBData.aviso. If the user accepts an offered update, it downloads the package to
 * form.zip, copies its own jar to a "_run.jar" twin, starts that twin with -update and exits.
 * replaceJar expects to run from that twin: it maps its path back to the original name, unpacks
 * form.zip into ./data, copies the packaged jar over the original and relaunches it with -cleanup
 * -showmsg. form.zip and ./data are resolved against the working directory.
 */
package fme;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.JOptionPane;

public class FormUpdater {
	String aviso;
	String versao;
	
	public FormUpdater(){}
	
	public FormUpdater(String _aviso, String _versao) {
		this.aviso = _aviso;
		this.versao = _versao;
		System.out.println(_aviso);
		System.out.println(_versao);
		
		try {
			//Get appfile name
			String appfilename = getAppFilename(URLDecoder.decode(this.getClass().getProtectionDomain().getCodeSource().getLocation().getPath(),"UTF-8"));
			//Verifica actualizacao no site
			String update_link = this.hasUpdate();
			if(update_link != null){
				//Se existe, sugere actualizar
				String[] opts = {"Sim", "Não"};
				int result = JOptionPane.showOptionDialog(null, "Existe uma actualização deste formulário disponível. Deseja actualizar?", "Actualização", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, opts, "Sim");
				// 0 is the first option, "Sim"; "Não" or closing the dialog leaves the program
				// running unchanged.
				if(result == 0){
					//Caso queira, download da nova versao (passando a função o link para download)
					this.getFormFile(update_link); 
					//E copia este Jar para outro nome
					String appfile = URLDecoder.decode(this.getClass().getProtectionDomain().getCodeSource().getLocation().getPath(),"UTF-8");
					System.out.println(appfile);
					// The copy gives the next process a different file to run from than the one
					// replaceJar will overwrite.
					this.copyfile(appfile, appfile.replace(".jar","_run.jar"));
					//Executa esse novo ficheiro com -update
					String jar = appfilename.replace(".jar", "_run.jar");
					System.out.println("Executing " + jar);
					Runtime.getRuntime().exec(new String[] {"java", "-cp", jar, "fme.fmeMain", "-update"});
					System.exit(0);
				}
			}
		}catch (Exception ex){
			JOptionPane.showMessageDialog(null, "Não foi possível actualizar o formulário. Por favor dirija-se ao site www.candidaturas.example e descarregue a nova versão do formulário.");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Returns the download link when the service reports a newer version, otherwise null. Every
	 * exception here, whether from the network or from parsing, also yields null, meaning no
	 * update.
	 */
	public String hasUpdate(){
		 URL url;
		 
		  try {
			  url = new URL("https://balcao.candidaturas.example/validacoes/formValidaVersao/" + CBData.aviso);
			  System.out.println(url.getHost());
			  System.out.println(url.getFile());
			  System.out.println(url.getContent());
			  
			  BufferedInputStream in=null;
			  StringBuffer response=null;
			  in = new BufferedInputStream(url.openStream());
			  ByteArrayOutputStream baos = new ByteArrayOutputStream();
			  byte[] data = new byte[512];
			  int readed = in.read(data, 0, 512);
			  while (readed != -1) {
				  baos.write(data, 0, readed);
				  readed = in.read(data, 0, 512);
			  }
			  in.close();
			  // Decoded with the platform default charset.
			  response = new StringBuffer(new String(baos.toByteArray()));
			  baos.close();
			  System.out.println(response);
			  
			  String aviso = this.getContent(response, "aviso");
			  System.out.println(aviso);
	    
			  String versao = this.getContent(response, "versao");
			  System.out.println(versao);
			  
			  String dataversao = this.getContent(response, "dataversao");
			  System.out.println(dataversao);
		  
			  String link = this.getContent(response, "link");
			  System.out.println(link);
			  
			  // If none of the four tags is present, there is no update.
			  if(aviso == null && versao == null && dataversao == null && link == null){
				  return null;
			  }else{
				  // The first five characters of each version string are compared as numbers and
				  // the last ten as dates; either the number being higher or the date being later
				  // is enough for an update.
				  double form_vsnum = _lib.to_double(CBData.vs.substring(0, 5));
				  System.out.println("form_vsnum: " + form_vsnum);
				  double update_vsnum = _lib.to_double(versao.substring(0, 5));
				  System.out.println("update_vsnum: " + update_vsnum);
				  Date form_date = CFType_Data.parse_date(CBData.vs.substring(CBData.vs.length() - 10, CBData.vs.length()));
				  System.out.println("form_date: " + form_date);
				  Date update_date = CFType_Data.parse_date(versao.substring(versao.length() - 10, versao.length()));
				  System.out.println("update_date: " + update_date);
				  
				  if(update_vsnum > form_vsnum || update_date.after(form_date)){
					  System.out.println("Has update...");
					  return link;
				  }else{
					  System.out.println("No update...");
					  return null;
				  }
			  }
		  
		  } catch (Exception e1) {
			  return null;
		  }
	  
	}
	
	/**
	 * Overwrites form.zip in the working directory; exceptions go to the constructor's catch.
	 */
	public void getFormFile(String ufile) throws Exception{
		System.out.println("Getting file... " + ufile);		
		URL url = new URL(ufile);
		BufferedInputStream in=null;
		in = new BufferedInputStream(url.openStream());
		FileOutputStream fos = new FileOutputStream("form.zip");
		BufferedOutputStream bos = new BufferedOutputStream(fos);
		byte data[] = new byte[1024];
		int readed = in.read(data,0,1024);
		while (readed != -1) {
		    bos.write(data,0,readed);
		    readed = in.read(data,0,1024);
		}
		in.close();
		bos.close();
	}

	private static void copyfile(String srFile, String dtFile) throws Exception{
	    File f1 = new File(srFile);
	    File f2 = new File(dtFile);
	    try (InputStream in = new FileInputStream(f1); OutputStream out = new FileOutputStream(f2)) {
	      byte[] buf = new byte[1024];
	      int len;
	      while ((len = in.read(buf)) > 0){
	        out.write(buf, 0, len);
	      }
	    }
	    System.out.println("File copied.");
	}
	
	public void replaceJar() throws Exception{
		String jar = URLDecoder.decode(this.getClass().getProtectionDomain().getCodeSource().getLocation().getPath(),"UTF-8").replace("_run.jar", ".jar");
		jar = getAppFilename(jar);
		File zip = new File("form.zip");
		File temp_folder = new File("./data");
		// With no form.zip, nothing happens and the method returns.
		if(zip.exists()){
			this.unzip(zip, temp_folder);
			String main_jar = this.getMainJarFilename();
			System.out.println("Copy file " + main_jar + " to " + jar);
			this.copyfile("./data/" + main_jar, jar);
			System.out.println("Executing " + jar + " -cleanup -showmsg");
			Runtime.getRuntime().exec(new String[] {"java", "-cp", jar, "fme.fmeMain", "-cleanup", "-showmsg"});
			System.exit(0);
		}
	}
	
	public static void unzip(File zip, File dir) throws Exception {
        // The trailing separator keeps a sibling such as "./dataX" from matching the prefix test
        // below.
        String outPathPrefix = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while((entry = in.getNextEntry()) != null) {
                File target = new File(outPathPrefix+entry.getName());
                // Ignora entradas que sairiam da pasta de destino
                if(!target.getCanonicalPath().startsWith(outPathPrefix)) {
                    continue;
                }
                if(entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File par = target.getParentFile();
                if(!par.exists()) {
                    par.mkdirs();
                }
                // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                // copies exactly one entry while in stays open for the next.
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] data = new byte[2048];
                    int count;
                    while ((count = in.read(data)) > 0) {
                        out.write(data, 0, count);
                    }
                }
            }
        }
     }
	
	/**
	 * Returns the first name in ./data that has the fixed prefix and ends in ".jar", or null if
	 * none does; File.list gives no order, so with several matches the choice is arbitrary.
	 */
	public String getMainJarFilename(){
		File f = new File("./data");
		String[] files = f.list();
		for(int i=0; i!=files.length; i++){
			if(files[i].startsWith("Proder") && files[i].endsWith(".jar")){return files[i];}
		}
		return null;
	}
	
	public String getContent(StringBuffer src, String t){
	  // Skips past the opening tag: for t = "link", "<link>" has t.length() + 2 = 6 characters.
	  int idx1 = src.indexOf("<" + t + ">") + t.length() + 2;
	  int idx2 = src.indexOf("</" +  t + ">");
	  if(idx1 > 0 && idx2 > 0){
		   return (String)src.subSequence(idx1, idx2);
	  }else{
		   return null;
	  }
	}
	/**
	 * Returns the text after the last backslash, or after the last slash when there is no
	 * backslash; "/opt/x/app.jar" gives "app.jar", and a name with neither separator gives "".
	 */
	public String getAppFilename(String s){
		StringBuffer sb = new StringBuffer(s);
		int lastidx = sb.lastIndexOf("\\");
		if( lastidx == -1){
			lastidx = sb.lastIndexOf("/");
		}
		if( lastidx < 0){
			return "";
		}else{
			return sb.substring(lastidx + 1, sb.length());
		}
	}
	
}
