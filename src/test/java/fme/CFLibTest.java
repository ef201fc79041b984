/*
 * Checks the field validators of CFLib by feeding raw text through v. v returns the normalised
 * text when setString accepts the input. When setString refuses it, v returns null and asserts
 * that msg explains why and that the refused text is still held as typed. The tests cover blank
 * input for every validator, NIF check digits, email, phone, postal code, dates, amounts,
 * integers, percentages and the inclusive candidacy-year range.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Test;

public class CFLibTest
{
	/** The normalised text, or null when the validator refuses s (then msg must say why). */
	private static String v(CFType t, String s)
	{
		// getString after an accepted setString gives the normalised form, e.g. "123 456 789"
		// comes back as "123456789".
		if (t.setString(s)) return t.getString();
		assertTrue(t.msg.length() > 0);
		// A refused value is still stored verbatim, so the widget can keep showing what was typed.
		assertEquals(s, t.getString());
		return null;
	}

	@Test
	public void emptyIsValidForAll()
	{
		CFType[] all = { CFLib.VLD_VALOR_S0, CFLib.VLD_VALOR_0, CFLib.VLD_NUM_0, CFLib.VLD_NUM, CFLib.VLD_INT,
			CFLib.VLD_PERC, CFLib.VLD_TELEFONE, CFLib.VLD_EMAIL, CFLib.VLD_NIF, CFLib.VLD_COD_POSTAL,
			CFLib.VLD_DATA, CFLib.VLD_ANO_CAND };
		// Two spaces trim to empty, and each listed validator accepts empty and gives "" back.
		for (CFType t : all) assertEquals("", v(t, "  "));
	}

	@Test
	public void nifCheckDigit()
	{
		assertEquals("123456789", v(CFLib.VLD_NIF, "123 456 789"));
		assertEquals("500000000", v(CFLib.VLD_NIF, "500000000")); // soma 45, resto 1 -> dígito 0
		assertEquals("100000010", v(CFLib.VLD_NIF, "100000010")); // soma 11, resto 0 -> dígito 0
		// Same first eight digits as the valid 123456789, so only the wrong final check digit
		// makes it fail.
		assertNull(v(CFLib.VLD_NIF, "123456780"));
		assertNull(v(CFLib.VLD_NIF, "12345678"));
		assertNull(v(CFLib.VLD_NIF, "12345678A"));
	}

	@Test
	public void emailPhonePostalCode()
	{
		assertEquals("ana.silva@quinta-exemplo.pt", v(CFLib.VLD_EMAIL, " ana.silva@quinta-exemplo.pt "));
		assertNull(v(CFLib.VLD_EMAIL, "ana.silva@quinta"));
		assertNull(v(CFLib.VLD_EMAIL, "ana silva@quinta.pt"));
		assertNull(v(CFLib.VLD_EMAIL, "@quinta.pt"));
		assertEquals("212345678", v(CFLib.VLD_TELEFONE, "21 234 56 78"));
		// The leading +351 and the hyphens are dropped, leaving the nine digits.
		assertEquals("912345678", v(CFLib.VLD_TELEFONE, "+351 912-345-678"));
		assertNull(v(CFLib.VLD_TELEFONE, "12345678"));
		// Nine digits alone are not enough: a number starting with 4 is refused.
		assertNull(v(CFLib.VLD_TELEFONE, "412345678"));
		// Seven digits are split four plus three with a hyphen; a space separator gives the same
		// form.
		assertEquals("1000-001", v(CFLib.VLD_COD_POSTAL, "1000001"));
		assertEquals("4700-123", v(CFLib.VLD_COD_POSTAL, "4700 123"));
		assertNull(v(CFLib.VLD_COD_POSTAL, "0700-123"));
		assertNull(v(CFLib.VLD_COD_POSTAL, "4700-12"));
	}

	@Test
	public void dates()
	{
		// Single-digit month and day are padded, and day/month/year input is rewritten as
		// year-month-day.
		assertEquals("2013-03-07", v(CFLib.VLD_DATA, "2013-3-7"));
		assertEquals("2013-03-27", v(CFLib.VLD_DATA, "27/03/2013"));
		assertEquals("2012-02-29", v(CFLib.VLD_DATA, "2012-02-29"));
		// 2013 is not a leap year, while 2012-02-29 above passes.
		assertNull(v(CFLib.VLD_DATA, "2013-02-29"));
		assertNull(v(CFLib.VLD_DATA, "2013-13-01"));
		assertNull(v(CFLib.VLD_DATA, "ontem"));
		// parse_date gives null for empty text and for impossible days instead of rolling them
		// over into the next month.
		assertNull(CFType_Data.parse_date(""));
		assertNull(CFType_Data.parse_date("2013-02-30"));
		assertTrue(CFType_Data.parse_date("2013-1-1").before(CFType_Data.parse_date("2013-01-02")));
	}

	@Test
	public void numbersAndPercentages()
	{
		// The thousands dot and the euro sign are dropped and the decimal comma is kept. A dot
		// followed by one digit counts as a decimal point and is padded to "12,50". A dot followed
		// by three digits, as in "1.500", is read as a thousands separator.
		assertEquals("1234,56", v(CFLib.VLD_VALOR_0, "1.234,56 €"));
		assertEquals("12,50", v(CFLib.VLD_VALOR_0, "12.5"));
		assertEquals("1500", v(CFLib.VLD_VALOR_0, "1.500"));
		assertEquals("0", v(CFLib.VLD_VALOR_0, "0,00"));
		// VALOR_0 refuses negatives, while VALOR_S0 accepts "-5".
		assertNull(v(CFLib.VLD_VALOR_0, "-5"));
		assertEquals("-5", v(CFLib.VLD_VALOR_S0, "-5"));
		assertNull(v(CFLib.VLD_VALOR_0, "12,3,4"));
		assertEquals("0", v(CFLib.VLD_NUM_0, "0"));
		assertEquals("1234", v(CFLib.VLD_NUM_0, "1.234"));
		// NUM_0 takes whole numbers from zero up, NUM refuses zero itself, and INT keeps a leading
		// zero as typed.
		assertNull(v(CFLib.VLD_NUM_0, "2,5"));
		assertNull(v(CFLib.VLD_NUM, "0"));
		assertEquals("0123", v(CFLib.VLD_INT, "0123"));
		assertNull(v(CFLib.VLD_INT, "12a"));
		assertEquals("23", v(CFLib.VLD_PERC, "23%"));
		assertEquals("12,50", v(CFLib.VLD_PERC, "12,5"));
		assertNull(v(CFLib.VLD_PERC, "100,01"));
	}

	@Test
	public void candidacyYear()
	{
		// The bounds are inclusive and are read on each check: raising ano_final on the same
		// instance makes 2015 pass.
		CFLib.AnoCand a = new CFLib.AnoCand();
		a.ano_inicial = 2012;
		a.ano_final = 2014;
		assertEquals("2013", v(a, "2013"));
		assertNull(v(a, "2011"));
		assertNull(v(a, "2015"));
		a.ano_final = 2015;
		assertEquals("2015", v(a, "2015"));
	}
}
