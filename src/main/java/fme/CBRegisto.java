package fme;

import java.util.Vector;

/**
 * A record of the form: a list of fields (Campos) written to the XML file as one element each,
 * under the record's tag, and read back into the same fields.
 */
class CBRegisto extends XMLDataHandler
{
	/**
	 * Looked up by tag with a linear search; the first field with that tag wins.
	 */
	Vector<CHCampo> Campos = new Vector<CHCampo>();
	boolean started = false;

	public String getPagina()
	{
		return null;
	}

	CHCampo getByName(String tag)
	{
		for (int i = 0; i < Campos.size(); i++)
			if (Campos.elementAt(i).tag.equals(tag)) return Campos.elementAt(i);
		return null;
	}

	void extract()
	{
		for (int i = 0; i < Campos.size(); i++) Campos.elementAt(i).extract();
	}

	void clear()
	{
		for (int i = 0; i < Campos.size(); i++) Campos.elementAt(i).clear();
	}

	void on_update(String tag)
	{
	}

	CHValid_Grp validar(CHValid_Grp err_list, String err_text)
	{
		// The caller's list is reused so several records can add to one group; a new group is made
		// only when none is passed.
		if (err_list == null) err_list = new CHValid_Grp(this, err_text);
		return err_list;
	}

	/** XML written for a field instead of its plain value; empty keeps the plain value. */
	String on_xml(String tag)
	{
		return "";
	}

	/** The field's value followed by its description in tab, under the tag with "_d" added. */
	String on_xml_d(String tag, CTabela tab)
	{
		// getByName gives null for an unknown tag, so tag must name a field of this record.
		String v = getByName(tag).v;
		return _lib.xml_encode(tag, v) + _lib.xml_encode(tag + "_d", tab.getDesign(v));
	}

	public String xmlPrint()
	{
		String xml = "\n";
		for (int i = 0; i < Campos.size(); i++) {
			CHCampo c = Campos.elementAt(i);
			if (!c.xml_enabled) continue;
			String x = on_xml(c.tag);
			// Only an empty result from on_xml falls back to the plain element; anything else
			// replaces it whole.
			xml += x.length() == 0 ? _lib.xml_encode(c.tag, c.v) : x;
		}
		return xml;
	}

	public void xmlValue(String path, String tag, String v)
	{
		CHCampo c = getByName(tag);
		// Elements with no matching field, or whose field is not xml_enabled, are ignored.
		if (c != null && c.xml_enabled) c.setStringValue(v);
	}
}
