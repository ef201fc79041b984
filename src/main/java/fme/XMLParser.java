/*
 * Maps slash-separated element paths to data handlers, routes begin, value and end events to them
 * while a form document is read, and rebuilds the XML from the same handler tree when saving. The
 * constructor registers the root path and a path for each section whose started flag is set.
 * xmlBegin pushes a handler onto a stack, xmlValue feeds the handler on top, and xmlEnd pops it
 * when its path closes. Saving writes the XML, encrypted or plain, into the temporary folder and
 * zips that folder into the form file. Open unzips a form file, decrypts the XML and parses it
 * with a CParse handler.
 */
package fme;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringBufferInputStream;
import java.nio.charset.Charset;
import java.security.spec.KeySpec;
import java.util.EmptyStackException;
import java.util.Stack;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.swing.JOptionPane;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Parser da Classe de Dados.
 */
class XMLParser
{

  /**
   * Registered path/handler pairs, in insertion order; xmlSave emits child sections in this same
   * order.
   */
  Vector tlist = new Vector();
  /**
   * Active levels while parsing; the entry on top receives every event whose path is not
   * registered.
   */
  Stack stk = new Stack();
  /**
   * Root data object; its tag forms the root path that saveInFile serializes.
   */
  CBData cdata;

  /**
   * Auxiliar para transformar um Handler num String. Exemplo:
   * <br>
   * //Form/PedidoApoio
   */
  class xml_tag_handler
  {
    /**
     * Absolute path such as //Form/Section, compared by exact string equality in xmlBegin, xmlEnd
     * and xmlSave.
     */
    public String path;
    public XMLDataHandler handler;

    xml_tag_handler(String p, XMLDataHandler o)
    {
      path = p;
      handler = o;
    }

  }

  /**
   * Creates a new instance of XMLParser
   */
  XMLParser(CBData d)
  {
    // Every registered path builds on this prefix; with tag Form, the Params section becomes
    // //Form/Params.
    String dt = "//" + d.tag;
	cdata = d;
    tlist.add(new xml_tag_handler(dt, d));
    // A section whose started flag is false gets no path, so its elements fall through to the
    // handler on top of the stack, and xmlSave never emits it.
    if (CBData.Params.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Params", CBData.Params));
    }
    if (CBData.Titular.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Titular", CBData.Titular));
      // A subsection adds one more segment, which lets xmlSave nest it inside its parent, because
      // its last slash falls right after the parent path.
      tlist.add(new xml_tag_handler(dt + "/Titular/RegimeIva", CBData.RegimeIva));
      tlist.add(new xml_tag_handler(dt + "/Titular/EntCfinsLucrativos", CBData.EntCFinsLucrativos));
      tlist.add(new xml_tag_handler(dt + "/Titular/EntSfinsLucrativos", CBData.EntSFinsLucrativos));
      tlist.add(new xml_tag_handler(dt + "/Titular/Outros", CBData.Outros));
    }
    if (CBData.Dados.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Dados", CBData.Dados));
      tlist.add(new xml_tag_handler(dt + "/Dados/dadosQuali", CBData.DadosQuali));
      tlist.add(new xml_tag_handler(dt + "/Dados/DadosPessoalFormacao", CBData.DadosPessoalFormacao));
      tlist.add(new xml_tag_handler(dt + "/Dados/NumPessoasAccoes", CBData.NumPessoasAccoes));
      tlist.add(new xml_tag_handler(dt + "/Dados/ApoiosRecebidos", CBData.ApoiosRecebidos));
      tlist.add(new xml_tag_handler(dt + "/Dados/OutrosDados", CBData.OutrosDados));
    }
    if (CBData.PedidoApoio.started)
    {
      tlist.add(new xml_tag_handler(dt + "/PedidoApoio", CBData.PedidoApoio));
    }
    if (CBData.IdCursos.started)
    {
      tlist.add(new xml_tag_handler(dt + "/IdCursos", CBData.IdCursos));
      tlist.add(new xml_tag_handler(dt + "/IdCursos/Id", CBData.Id));
    }
    if (CBData.EntidadesFormador.started)
    {
      tlist.add(new xml_tag_handler(dt + "/EntidadesFormador", CBData.EntidadesFormador));
    }
    if (CBData.Locais.started)
    {
      tlist.add(new xml_tag_handler(dt + "/LocaisFormacao", CBData.Locais));
    }
    if (CBData.Organizacao.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Organizacao", CBData.Organizacao));
    }

    if (CBData.Observ.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Observ", CBData.Observ));
    }
    if (CBData.Declaracoes.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Declaracoes", CBData.Declaracoes));
    }
    if (CBData.dominio.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Dominio", CBData.dominio));
    }
    if (CBData.Anexo1_2.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Anexo1_2", CBData.Anexo1_2));
    }
    if (CBData.Custos_A.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Custos_A", CBData.Custos_A));
    }
    if (CBData.Custos_B.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Custos_B", CBData.Custos_B));
    }
    if (CBData.Custos_C.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Custos_C", CBData.Custos_C));
    }
    if (CBData.Custos_D.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Custos_D", CBData.Custos_D));
    }
    if (CBData.Custos_E.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Custos_E", CBData.Custos_E));
    }
    if (CBData.Custos_F.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Custos_F", CBData.Custos_F));
    }
    if (CBData.Anexo2.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Anexo2", CBData.Anexo2));
    }
    if (CBData._Anexo2.started)
    {
      tlist.add(new xml_tag_handler(dt + "/RegAnexo2", CBData._Anexo2));
    }
    if (CBData.OrganizacaoCont.started)
    {
      tlist.add(new xml_tag_handler(dt + "/OrganizacaoCont", CBData.OrganizacaoCont));
    }
    // All three entries depend on the Formadores flag alone, including the Anexo1_3 parent.
    if (CBData.Formadores.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Anexo1_3", CBData.Anexo1_3));
      tlist.add(new xml_tag_handler(dt + "/Anexo1_3/Formadores", CBData.Formadores));
      tlist.add(new xml_tag_handler(dt + "/Anexo1_3/Coordenadores", CBData.Coordenadores));
    }
    if (CBData.Anexo3.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Anexo3", CBData.Anexo3));
    }
    if (CBData.CustosReceitas.started)
    {
      tlist.add(new xml_tag_handler(dt + "/CustosReceitas", CBData.CustosReceitas));
      tlist.add(new xml_tag_handler(dt + "/CustosReceitas/CustosHora", CBData.CustosHora));
      tlist.add(new xml_tag_handler(dt + "/CustosReceitas/Distribuicao", CBData.Distribuicao));
    }
    if (CBData.Docs.started)
    {
      tlist.add(new xml_tag_handler(dt + "/Docs", CBData.Docs));
    }
    
  }

  /**
   * O que fazer quando encontrar inicio de uma "tag".
   * <BR>Exemplo:<BR>
   * path: //Form/PedidoApoio --> handler: CBData.PedidoApoio
   * @param path String
   */
  public void xmlBegin(String path)
  {

    // An exact match on a registered path takes priority over any child handler the current top
    // could offer.
    for (int i = 0; i < tlist.size(); i++)
    {
      String s = ( (xml_tag_handler) tlist.elementAt(i)).path;
      if (path.equals(s))
      {
        stk.push(tlist.elementAt(i));
        return;
      }
    }

    // peek throws EmptyStackException when the first element does not match a registered path;
    // Open catches that exception to reject files of another form.
    XMLDataHandler h = ( (xml_tag_handler) stk.peek()).handler.getHandler(path);
    if (h != null)
    {
      // A handler offered by the current top becomes a new level under the full path, so the end
      // tag with that same path pops it.
      stk.push(new xml_tag_handler(path, h));
      /** @todo deal with invalid level !!!!*/
      return;
    }

    ( (xml_tag_handler) stk.peek()).handler.xmlBegin(path);
  }

  /**
   * O que Fazer quando encontrar o fim de uma "tag".
   * @param path String
   */
  public void xmlEnd(String path)
  {
    // Only the top level is compared; an end tag with its path pops it, for example ending
    // //Form/Dados pops the Dados entry, and any other end tag goes to the top handler.
    String s = ( (xml_tag_handler) stk.peek()).path;

    if (path.equals(s))
    {
      stk.pop();
      return;
    }
    /** @todo deal with invalid level !!!!*/
    ( (xml_tag_handler) stk.peek()).handler.xmlEnd(path);
  }

  /**
   * O que fazer quando encontrar um valor entre "tags".
   * @param path String
   * @param tag String
   * @param v String
   */
  public void xmlValue(String path, String tag, String v)
  {
    // A value that arrives while no level is active is dropped.
    if (stk.size() >= 1)
    {
      /** @todo deal with invalid level !!!!*/
      ( (xml_tag_handler) stk.peek()).handler.xmlValue(path, tag, v);
    }
  }

  /**
   * Dumps data of an &lt;Item&gt; or an especial &lt;MULTI_ITEM&gt;
   * @param path String
   * @return String
   */
  public String xmlSave(String path)
  {
    System.out.println("1");
    int i;
    // Linear search for the requested path; i equals tlist.size() when no entry matches.
    for (i = 0; i < tlist.size(); i++)
    {
      String s = ( (xml_tag_handler) tlist.elementAt(i)).path;
      System.out.println(s);
      if (path.equals(s))
      {
        break;
      }
    }
    System.out.println("2");
    if (i == tlist.size())
    {
      // An unregistered path yields a question mark instead of XML.
      return "?";
    }
    // A disabled handler contributes nothing, and neither do its registered descendants, because
    // the child loop below is never reached.
    if (!( ( (xml_tag_handler) tlist.elementAt(i)).handler.enabled)) return "";
    System.out.println("3");
    System.out.println("4");
    String xml = ( (xml_tag_handler) tlist.elementAt(i)).handler.xmlPrintBegin();
    System.out.println(i);
    xml += ( (xml_tag_handler) tlist.elementAt(i)).handler.xmlPrint();
    System.out.println("8");
    // Direct children are the paths that start with this path and whose last slash sits at
    // path.length(). For //Form/Titular (length 14), //Form/Titular/Outros has its last slash at
    // index 14 and is included, while //Form/Titular itself has its last slash at 6 and is
    // skipped.
    for (int k = 0; k < tlist.size(); k++)
    {
      String s = ( (xml_tag_handler) tlist.elementAt(k)).path;
      System.out.println(s);
      if (s.startsWith(path))
      {
        if (s.lastIndexOf('/') == path.length())
        {
          xml += xmlSave(s);
          System.out.println(xml);
        }
      }
    }
    System.out.println("6");
    // The closing text is appended after the recursive children so that it wraps them.
    xml += ( (xml_tag_handler) tlist.elementAt(i)).handler.xmlPrintEnd();
    System.out.println("7");
    return xml;
  }

  /**
   * Boot a parser from data in file. Parser must be already initialized to the
   * expected data layout.
   * @param nome String Nome do ficheiro.
   */
  public void loadFromTemp(String nome)
  {
    try
    {
      // A missing file becomes an IOException that the catch below only prints, so the handlers
      // keep their current data.
      File xml = fmeMain.tempFile(nome + ".xml");
      if (!xml.exists()) throw new IOException();
      SAXParserFactory factory = SAXParserFactory.newInstance();
      // Both external entity features are off, so the parser does not fetch content that the
      // document references from outside.
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      SAXParser saxParser = factory.newSAXParser();
      // The file is parsed as it is, without the decryption step that Open applies.
      saxParser.parse(xml, new CParse());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Save data of &lt;MULTI_ITEM&gt; parser in file For now, use the global
   * temporary file from DATA.
   * @param path String
   * @param nome String
   */
  public void saveInTemp(String path, String nome) throws IOException
  {
    // The stream is closed by try-with-resources; a failure is printed and then rethrown so that
    // saveInFile can report its message.
    try (FileOutputStream fos = new FileOutputStream(fmeMain.tempFile(nome + ".xml")))
    {
      // The XML declaration and the serialized tree are encrypted as one block; the ISO-8859-1
      // round trip first turns any character outside Latin-1 into a question mark.
      fos.write(encrypt(fmeMain.xmltag
        +new String(xmlSave(path).getBytes(Charset.forName("ISO-8859-1")), Charset.forName("ISO-8859-1"))));
      fos.flush();
    }
    catch (Exception e)
    {
      System.out.println("O Erro foi aqui!!!");
      e.printStackTrace();
      throw e;
    }
  }

  /**
   * Save data of &lt;MULTI_ITEM&gt; parser in file For now, use the global
   * temporary file from DATA.
   * @param path String
   * @param nome String
   */
  public void saveInTempUncrypted(String path, String nome)
  {
    try
    {
      // Writes the same file name as saveInTemp, but as plain ISO-8859-1 text; decrypt falls back
      // to reading such a file as it is.
      FileWriter out = new FileWriter(fmeMain.tempFile(nome + ".xml"), Charset.forName("ISO-8859-1"));
      out.write(fmeMain.xmltag);
      out.write(xmlSave(path));
      out.flush();
      out.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * DES-encrypts the UTF-8 bytes of the text with a key built from a fixed string, and returns
   * null on any failure.
   */
  private byte[] encrypt(String buffer)
  {
    try
    {
      Cipher cipher = Cipher.getInstance("DES");
      String keyStr = "fme_form";
      KeySpec ks = new DESKeySpec(keyStr.getBytes("UTF8"));
      SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
      SecretKey ky = kf.generateSecret(ks);
      cipher.init(Cipher.ENCRYPT_MODE, ky);
      byte[] enc = cipher.doFinal(buffer.getBytes("UTF8"));
      return enc;
    }
    catch (Exception ex)
    {
      return null;
    }
  }

  /**
   * Reads the whole file and DES-decrypts it with the same fixed key as encrypt. If decryption
   * fails after the read, the raw bytes are returned as ISO-8859-1 text, so unencrypted files
   * still load.
   */
  private static String decrypt(File xml)
  {
    String original_data = null;
    try
    {
      Cipher cipher = Cipher.getInstance("DES");
      String keyStr = "fme_form";
      KeySpec ks = new DESKeySpec(keyStr.getBytes("UTF8"));
      SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
      SecretKey ky = kf.generateSecret(ks);
      cipher.init(Cipher.DECRYPT_MODE, ky);
      long file_length = xml.length(); // file to byte[]
      System.out.println("file length: " + file_length);
      byte[] buffer = new byte[(int) file_length];
      FileInputStream rdr = new FileInputStream(xml);
      rdr.read(buffer, 0, (int) file_length);
      rdr.close();
      // The raw text is kept before doFinal so that the catch block can return it.
      original_data = new String(buffer, Charset.forName("ISO-8859-1"));
      String decrypted = new String(cipher.doFinal(buffer), "UTF8");
      // The Latin-1 round trip replaces decrypted characters outside ISO-8859-1 with question
      // marks.
      return new String(decrypted.getBytes(Charset.forName("ISO-8859-1")), Charset.forName("ISO-8859-1"));
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return new String(original_data.getBytes(Charset.forName("ISO-8859-1")), Charset.forName("ISO-8859-1"));
    }
  }

  /**
   * Save data (XML) in a file. For now this parser must be "MULTI_ITEM" structure,
   * for form (xml) data is simple: install a "MULTI_ITEM DATA.form1Handler" in the
   * parser, and invoke this method.
   * @param file File
   * @return boolean
   */
  public boolean saveInFile(File file)
  {
    try
    {
      // The file name comes from fmeMain.unica, the same name Open looks for after unzipping.
      saveInTemp("//" + cdata.tag, fmeMain.unica);
      zip(fmeMain.TempFolder, file);
	// The dirty flag is cleared only after both the temp write and the zip succeed.
	CBData.dirty = false;
      return true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "Erro '" + e.getMessage() +
                                    "' ao guardar o ficheiro.");
      return false;
    }
  }

  /**
   * Adds a file as an entry named by the prefix plus its own name; a directory recurses with its
   * name and separator appended, so img/x.png inside the temp folder becomes the entry img/x.png.
   */
  private static void saveInZip(ZipOutputStream out, File source, String soFar) throws
      Exception
  {
    if (!source.isDirectory())
    {
      out.putNextEntry(new ZipEntry(soFar + source.getName()));
      InputStream in = new FileInputStream(source);
      byte data[] = new byte[2048];
      int count;
      while ((count = in.read(data)) != -1)
      {
        out.write(data, 0, count);
      }
      in.close();
      return;
    }

    File list[] = source.listFiles();
    String soNew = soFar + source.getName() + File.separator;
    for (int i = 0; i < list.length; i++)
    {
      saveInZip(out, list[i], soNew);
    }
    return;
  }

  public static void zip(File dir, File zip) throws Exception
  {
    // The archive is first written to a sibling .temp file, and the existing file is deleted only
    // after the archive has been closed; a failed rename raises IOException.
    File temp = new File(zip.getCanonicalPath() + ".temp");
    ZipOutputStream out = new ZipOutputStream(new FileOutputStream(temp));
    // Top-level items start with an empty prefix, so the temp folder's own name never appears in
    // entry names.
    File list[] = dir.listFiles();
    for (int i = 0; i < list.length; i++)
    {
      saveInZip(out, list[i], "");
    }
    out.close();
    if (zip.exists())
    {
      zip.delete();
    }
    if (!temp.renameTo(zip))
    {
      throw new IOException();
    }

  }

  public static void unzip(File zip, File dir) throws Exception
  {
    // The trailing separator makes the prefix check reject sibling folders whose names merely
    // start with the same text.
    String tempSlash = dir.getCanonicalPath() + File.separator;
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip)))
    {
      ZipEntry entry;

      while ( (entry = in.getNextEntry()) != null)
      {
        File target = new File(tempSlash + entry.getName());
        // entries that would land outside the target folder are skipped
        if (!target.getCanonicalPath().startsWith(tempSlash))
        {
          continue;
        }
        if (entry.isDirectory())
        {
          target.mkdirs();
          continue;
        }
        // Parent folders are created for file entries whose directory entries are absent or come
        // later.
        File par = target.getParentFile();
        if (!par.exists())
        {
          par.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target))
        {
          byte data[] = new byte[2048];
          int count;
          // read stops at the end of the current entry, so each target file gets only its own
          // entry's bytes.
          while ( (count = in.read(data)) > 0)
          {
            out.write(data, 0, count);
          }
        }
      }
    }
  }

  /**
   * Open (load) the form file.
   * @param file File
   * @throws Exception
   */
  public static void Open(File file) throws Exception
  {
    // A missing file shows a dialog and returns without an exception.
    if (!file.exists())
    {
      JOptionPane.showMessageDialog(null, file.getCanonicalPath()+"\nO ficheiro não foi encontrado!");
      return;
    }
    // Entries are extracted over whatever the temp folder already holds.
    unzip(file, fmeMain.TempFolder);
    String tempSlash = fmeMain.TempFolder.getCanonicalPath() + File.separator;
    File xml;
    // Only the XML named by fmeMain.unica is parsed; other extracted files stay in the temp
    // folder.
    boolean r = (xml = new File(tempSlash + fmeMain.unica + ".xml")).exists();
    if (r)
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      try
      {
        factory.newSAXParser().parse(new StringBufferInputStream(decrypt(xml)),
          new CParse());
      }
      catch (EmptyStackException ex)
      {
        r = false; // the root element is not this form's
      }
      // Opening succeeds only if the parse finished and CBData.componente, read after parsing,
      // equals fmeMain.componente; every other path reaches the exception below.
      if (r && CBData.componente.equals(fmeMain.componente)) {return;}
    }
    throw new Exception("Formato de ficheiro inadequado, utilize outro formulário.");
  }
}
