/*
 * Checks the _lib text helpers: numbers with dot thousands and comma decimals, read and written
 * back, rounding to cents, splitting page captions and XML escaping. It also checks that the
 * output of one CFLib validator reads back through to_double.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Test;

public class LibTest
{
	@Test
	public void readsNumbers()
	{
		assertEquals(1234.56, _lib.to_double("1.234,56"), 1e-9);
		assertEquals(12.5, _lib.to_double("12,5"), 1e-9);
		// Without a comma the dot reads as the decimal mark, and trailing blanks are ignored.
		assertEquals(3.04, _lib.to_double("3.04 "), 1e-9);
		assertEquals(-7, _lib.to_double("-7"), 1e-9);
		assertEquals(0, _lib.to_double(""), 0);
		assertEquals(0, _lib.to_double(null), 0);
		assertEquals(0, _lib.to_double("abc"), 0);
	}

	@Test
	public void numbersRoundTrip()
	{
		assertEquals("2010", _lib.to_string(2010.0));
		assertEquals("12,50", _lib.to_string(12.5));
		assertEquals("-0,10", _lib.to_string(-0.1));
		assertEquals("", _lib.to_string(1.0 / 0));
		assertEquals("7", _lib.to_string(7));
		double[] ds = { 0, 1234.56, 0.05, -99.9, 1e7 + 0.01 };
		for (double d : ds) assertEquals(d, _lib.to_double(_lib.to_string(d)), 1e-9);
		// o que os validadores escrevem lê-se de volta
		CFLib.VLD_VALOR_0.setString("1.234.567,891");
		// The validator drops the thousands dots and keeps two decimals: "1.234.567,891" is stored
		// as "1234567,89".
		assertEquals("1234567,89", CFLib.VLD_VALOR_0.getString());
		assertEquals(1234567.89, _lib.to_double(CFLib.VLD_VALOR_0.getString()), 1e-9);
	}

	@Test
	public void roundsHalfUpToCents()
	{
		// The double nearest 1.005 lies just below it, yet round gives exactly 1.01, and -1.005
		// gives -1.01.
		assertEquals(1.01, _lib.round(1.005), 0);
		assertEquals(2.0, _lib.round(1.004) + _lib.round(1.004), 1e-9);
		assertEquals(-1.01, _lib.round(-1.005), 0);
	}

	@Test
	public void captions()
	{
		String c = "Página 15 - Anexo 1.2 - Conteúdo Temático das Acções";
		assertEquals("Página 15", _lib.get_pagina(c));
		assertEquals("Anexo 1.2 - Conteúdo Temático das Acções", _lib.get_titulo(c));
		assertEquals("", _lib.get_pagina("Sem número"));
		assertEquals("Sem número", _lib.get_titulo("Sem número"));
	}

	@Test
	public void xmlEncode()
	{
		assertEquals("<nome>A &amp; B &lt;C&gt; \"x\"</nome>\n".replace("\"x\"", "&quot;x&quot;"),
			_lib.xml_encode("nome", "A & B <C> \"x\""));
		// The euro sign becomes a numeric character reference while é is left as it is.
		assertEquals("<v>€ é</v>\n".replace("€", "&#8364;"), _lib.xml_encode("v", "€ é"));
		assertEquals("<v></v>\n", _lib.xml_encode("v", null));
	}
}
