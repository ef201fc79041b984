package fme;

/**
 * Base of every part of the form that is saved to and read from the XML file: XMLParser keeps a
 * path for each handler, writes xmlPrintBegin + xmlPrint + (children) + xmlPrintEnd, and hands
 * each element read back to the handler of the innermost path it knows.
 */
abstract class XMLDataHandler
{
	String tag = "";
	boolean enabled = true;

	/** Handler for a sub-path the parser does not know, or null to keep this one. */
	XMLDataHandler getHandler(String path)
	{
		return null;
	}

	void xmlBegin(String path)
	{
	}

	void xmlEnd(String path)
	{
	}

	/**
	 * Values under paths this handler does not read are ignored by default.
	 */
	public void xmlValue(String path, String tag, String v)
	{
	}

	String xmlPrintBegin()
	{
		return "<" + tag + ">";
	}

	public String xmlPrint()
	{
		// By default a handler has no content of its own: only its begin and end tags around the
		// children.
		return "";
	}

	String xmlPrintEnd()
	{
		return "</" + tag + ">\n";
	}
}
