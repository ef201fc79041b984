package fme;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small helpers shared by the pages, records and tables.
 *
 * Numbers: values are kept as text in the form the validators write (CFLib): whole numbers as
 * plain digits ("1234"), amounts and percentages with a decimal comma and two decimals only when
 * they have cents ("1234,5" is written "1234,50"); no thousands separator. to_double also reads
 * what a user may type ("1.234,56", "12,5", "3.04").
 *
 * Captions: a page caption is "Página N - Título" (see fme-default.xml); get_pagina gives the
 * "Página N" part and get_titulo the title, split at the first " - ".
 */
class _lib
{
	private static final String SEP = " - ";

	/** The number in s, or 0 when s is empty or not a number. */
	static double to_double(String s)
	{
		Double d = CFType.parse_num(s);
		// Empty or unreadable text counts as 0, so a blank amount adds nothing to a sum.
		return d == null ? 0.0 : d.doubleValue();
	}

	static String to_string(int i)
	{
		return Integer.toString(i);
	}

	/**
	 * Rounded to cents; whole values with no decimals ("2010"), others with a decimal comma and two
	 * decimals ("12,50"). Not a number or infinite gives "".
	 */
	static String to_string(double d)
	{
		if (Double.isNaN(d) || Double.isInfinite(d)) return "";
		// BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 rounds to
		// 2,68 and not to the 2,67 of its binary value.
		BigDecimal b = BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP);
		// Anything that rounds to zero, also -0.001, is written "0".
		if (b.signum() == 0) return "0";
		// E.g. 1234.0 gives "1234" while 1234.5 gives "1234,50", as the scale stays 2.
		if (b.remainder(BigDecimal.ONE).signum() == 0) return b.setScale(0).toPlainString();
		return b.toPlainString().replace('.', ',');
	}

	/** Rounded half-up to two decimals (cents). */
	static double round(double d)
	{
		if (Double.isNaN(d) || Double.isInfinite(d)) return d;
		// NaN and infinities are returned unchanged.
		return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	/** "Identificação do Titular" from "Página 2 - Identificação do Titular". */
	static String get_titulo(String caption)
	{
		if (caption == null) return "";
		int i = caption.indexOf(SEP);
		// Without " - " the whole caption is the title.
		return i < 0 ? caption.trim() : caption.substring(i + SEP.length()).trim();
	}

	/** "Página 2" from "Página 2 - Identificação do Titular"; "" when the caption has no " - ". */
	static String get_pagina(String caption)
	{
		if (caption == null) return "";
		int i = caption.indexOf(SEP);
		return i < 0 ? "" : caption.substring(0, i).trim();
	}

	/**
	 * "&lt;tag&gt;v&lt;/tag&gt;\n" with v escaped for XML. The form file is written in ISO-8859-1,
	 * so characters beyond it become character references; invalid control characters are dropped.
	 */
	static String xml_encode(String tag, String v)
	{
		StringBuilder b = new StringBuilder();
		b.append('<').append(tag).append('>');
		if (v != null) for (int i = 0; i < v.length(); i++) {
			char c = v.charAt(i);
			switch (c) {
				case '&': b.append("&amp;"); break;
				case '<': b.append("&lt;"); break;
				case '>': b.append("&gt;"); break;
				case '"': b.append("&quot;"); break;
				case '\'': b.append("&apos;"); break;
				default:
					// Control characters other than tab, new line and carriage return are dropped,
					// as XML 1.0 does not allow them.
					if (c < 0x20 && c != '\t' && c != '\n' && c != '\r') break;
					// Beyond ISO-8859-1 a character becomes a decimal reference to its code point,
					// a surrogate pair read as one (its low half skipped); e.g. U+20AC becomes
					// "&#8364;".
					if (c > 0xFF) {
						int cp = v.codePointAt(i);
						if (Character.charCount(cp) == 2) i++;
						b.append("&#").append(cp).append(';');
					}
					else b.append(c);
			}
		}
		b.append("</").append(tag).append(">\n");
		return b.toString();
	}
}
