package fme;

/**
 * Base of the field validators (CFLib.VLD_*): setString receives the text as typed, normalises it
 * and tells whether it is valid; getString gives the normalised text, or the text as typed when it
 * was refused, in which case msg says why. Empty (or blank) input is always valid and gives "".
 */
abstract class CFType
{
	String msg = "";
	String s = "";

	boolean setString(String txt)
	{
		// The CFLib validators are shared, so msg and s hold only the last call; read them right
		// after setString.
		msg = "";
		if (txt == null) txt = "";
		String t = txt.trim();
		// Blank input is always valid and clears s; a required value must be checked elsewhere.
		if (t.length() == 0) {
			s = "";
			return true;
		}
		String r = normalise(t);
		if (r == null) {
			if (msg.length() == 0) msg = "Valor inválido";
			// A refused value keeps the text as typed, untrimmed, so the user sees his own input.
			s = txt;
			return false;
		}
		s = r;
		return true;
	}

	String getString()
	{
		return s;
	}

	/** Normalised form of a non-empty, trimmed text, or null (with msg set) when invalid. */
	abstract String normalise(String t);

	/**
	 * Reads a number written the Portuguese way ("1.234,56", "12,5") or with a decimal point
	 * ("3.04"); spaces are ignored. Dots followed by groups of three digits before the decimal
	 * comma, or with no comma at all ("1.234", "12.345.678"), are thousands separators; a single
	 * other dot is the decimal point. Returns null when the text is not a number.
	 */
	static Double parse_num(String txt)
	{
		if (txt == null) return null;
		// Non-breaking and narrow non-breaking spaces are removed too.
		String t = txt.replaceAll("[\\s\\u00a0\\u202f]", "");
		if (t.length() == 0) return null;
		String sign = "";
		if (t.charAt(0) == '-' || t.charAt(0) == '+') {
			if (t.charAt(0) == '-') sign = "-";
			t = t.substring(1);
		}
		String ip, fp = "";
		int comma = t.indexOf(',');
		if (comma >= 0) {
			ip = t.substring(0, comma);
			fp = t.substring(comma + 1);
			if (!fp.matches("\\d+")) return null;
			if (ip.length() == 0) ip = "0";
			// Example: "1.234,56" gives 1234.56; "12.34,5" is not in groups of three and gives
			// null.
			if (ip.matches("\\d{1,3}(\\.\\d{3})+")) ip = ip.replace(".", "");
			if (!ip.matches("\\d+")) return null;
		}
		else if (t.indexOf('.') >= 0) {
			// With no comma, "1.234" is 1234, while "3.04" is 3.04, ".5" is 0.5 and "5." is 5.
			if (t.matches("\\d{1,3}(\\.\\d{3})+")) ip = t.replace(".", "");
			else if (t.matches("\\d*\\.\\d+|\\d+\\.")) {
				int dot = t.indexOf('.');
				ip = dot == 0 ? "0" : t.substring(0, dot);
				fp = t.substring(dot + 1);
			}
			else return null;
		}
		else {
			if (!t.matches("\\d+")) return null;
			ip = t;
		}
		return Double.valueOf(sign + ip + (fp.length() > 0 ? "." + fp : ""));
	}
}
