package fme;

/**
 * One column of a CBTabela: its XML tag, its title, whether the user may edit it and whether it is
 * shown, and the validator its cells go through. xml_enabled: bit 1 = read from XML, bit 2 =
 * written to XML.
 */
class CHTabColModel
{
	String col_tag;
	String col_name;
	int xml_enabled;
	boolean editable;
	boolean visible;
	/**
	 * Set by CHTabela.set_col_check; it makes the column's cells Booleans.
	 */
	boolean is_check = false;
	/**
	 * null: the cells are stored as typed, trimmed to "" when blank.
	 */
	CFType vld;

	CHTabColModel(String _tag, String _name, int _xml_enabled, boolean _editable, boolean _visible, CFType _vld)
	{
		col_tag = _tag;
		col_name = _name;
		xml_enabled = _xml_enabled;
		editable = _editable;
		visible = _visible;
		vld = _vld;
	}
}
