package fme;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for the form file: keeps the path of open elements (//Medida421/Titular/...) and
 * hands each element's start, text (of elements without children) and end to CBData.xml_parser.
 */
class CParse extends DefaultHandler
{
	String path = "/";
	StringBuffer text = new StringBuffer();
	boolean leaf = false;

	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		// path starts as "/", so the root element gives "//" plus its name.
		path += "/" + qName;
		// Clearing on each start drops text a parent had before its first child.
		text.setLength(0);
		leaf = true;
		CBData.xml_parser.xmlBegin(path);
	}

	public void characters(char[] ch, int start, int length)
	{
		// The parser may deliver an element's text in several pieces; they are joined here.
		text.append(ch, start, length);
	}

	public void endElement(String uri, String localName, String qName)
	{
		// A child's end sets leaf to false, so a parent with children never reports a value.
		if (leaf) CBData.xml_parser.xmlValue(path, qName, text.toString());
		text.setLength(0);
		leaf = false;
		CBData.xml_parser.xmlEnd(path);
		// The path drops its last "/name" and is back at the parent.
		path = path.substring(0, path.lastIndexOf('/'));
	}
}
