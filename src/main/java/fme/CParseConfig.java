/*
 * Loads settings and page definitions from XML resources into two static collections that load
 * clears and then refills. Each file is parsed by a fresh handler whose pagina, param and text
 * fields track the element being read. A param closed inside a pagina goes into that page's
 * params, any other goes into hconfig, and a pagina joins paginas when it closes. Because the
 * collections are shared across files, a later setting with the same name replaces an earlier one.
 */
package fme;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the configuration files shipped as resources /fme/&lt;name&gt;:
 *
 * &lt;config&gt;
 *   &lt;param name="componente"&gt;...&lt;/param&gt;                   settings, into hconfig
 *   &lt;pagina tag="A0_Params" class="Frame_A0_Params" caption="Página 1 - ..."&gt;
 *     &lt;param name="MEDIDA"&gt;...&lt;/param&gt;                      page parameters
 *   &lt;/pagina&gt;                                                  pages, in order, into paginas
 * &lt;/config&gt;
 *
 * A file may hold settings, pages or both; parameter values are trimmed.
 */
class CParseConfig extends DefaultHandler
{
	static HashMap<String, String> hconfig = new HashMap<String, String>();
	static Vector<Pagina> paginas = new Vector<Pagina>();

	static class Pagina
	{
		String tag;
		String classe;
		String caption;
		HashMap<String, String> params = new HashMap<String, String>();
	}

	/** Clears the settings and the page list, then reads each file in order. */
	static void load(String[] files)
	{
		hconfig.clear();
		paginas.clear();
		for (int i = 0; i < files.length; i++) read(files[i]);
	}

	private static void read(String file)
	{
		// A missing resource is reported and skipped, and load goes on with the next file.
		InputStream in = CParseConfig.class.getResourceAsStream("/fme/" + file);
		if (in == null) {
			System.err.println("Ficheiro de configuração " + file + " não encontrado");
			return;
		}
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// External entities are turned off, so a file's DOCTYPE cannot pull in other content.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser parser = factory.newSAXParser();
			parser.parse(in, new CParseConfig());
		}
		catch (Exception e) {
			System.err.println("Erro ao ler o ficheiro de configuração " + file);
			e.printStackTrace();
		}
		finally {
			try { in.close(); } catch (Exception e) { }
		}
	}

	/**
	 * Per-parse state: the open page, and the open parameter's name (null outside a param).
	 */
	private Pagina pagina = null;
	private String param = null;
	private final StringBuilder text = new StringBuilder();

	public void startElement(String uri, String localName, String qName, Attributes a)
	{
		if (qName.equals("pagina")) {
			pagina = new Pagina();
			pagina.tag = a.getValue("tag");
			pagina.classe = a.getValue("class");
			pagina.caption = a.getValue("caption");
			// A page with no caption attribute takes its tag, so tag A0_Params gives caption
			// A0_Params.
			if (pagina.caption == null) pagina.caption = pagina.tag;
		}
		else if (qName.equals("param")) {
			param = a.getValue("name");
			text.setLength(0);
		}
	}

	public void characters(char[] ch, int start, int length)
	{
		// Text outside a param, such as whitespace between elements, is dropped.
		if (param != null) text.append(ch, start, length);
	}

	public void endElement(String uri, String localName, String qName)
	{
		if (qName.equals("param") && param != null) {
			String v = text.toString().trim();
			// A repeated parameter name keeps its last value.
			if (pagina != null) pagina.params.put(param, v);
			else hconfig.put(param, v);
			param = null;
		}
		else if (qName.equals("pagina") && pagina != null) {
			paginas.add(pagina);
			pagina = null;
		}
	}
}
