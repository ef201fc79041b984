package fme;

import javax.swing.InputVerifier;

/**
 * The field validators, shared by the fields (CHCampo_Text) and the table columns (CHTabColModel).
 * Suffix _0: zero is a valid value and is shown ("0"); VLD_NUM (no suffix) refuses zero; S0: the
 * amount may be negative (signed). Numbers are written as _lib.to_string writes them.
 */
class CFLib
{
	/** Amount in euros, negative allowed. */
	static final Valor VLD_VALOR_S0 = new Valor(true);
	/** Amount in euros, zero or more. */
	static final Valor VLD_VALOR_0 = new Valor(false);
	/** Whole number, zero or more. */
	static final Num VLD_NUM_0 = new Num(true);
	/** Whole number greater than zero. */
	static final Num VLD_NUM = new Num(false);
	/** Integer as typed (digits, optional sign); leading zeros are kept. */
	static final Int VLD_INT = new Int();
	/** Percentage from 0 to 100. */
	static final Perc VLD_PERC = new Perc();
	static final Telefone VLD_TELEFONE = new Telefone();
	static final Email VLD_EMAIL = new Email();
	static final Nif VLD_NIF = new Nif();
	static final CodPostal VLD_COD_POSTAL = new CodPostal();
	static final CFType_Data VLD_DATA = new CFType_Data();
	/** Year of the application, from ano_inicial to ano_final (set by CBData.hconfig). */
	static final AnoCand VLD_ANO_CAND = new AnoCand();

	/** Checks a field on leaving it: the CHCampo in the component's "handler" property decides. */
	static final InputVerifier CHInputVerifier = new CHCampo_InputVerifier();

	static class Valor extends CFType
	{
		final boolean signed;

		Valor(boolean signed)
		{
			this.signed = signed;
		}

		String normalise(String t)
		{
			// "€" is removed anywhere in the text. Example: "1.234,56 €" gives 1234.56, written by
			// to_string.
			Double d = CFType.parse_num(t.replace("€", ""));
			if (d == null) {
				msg = "Valor inválido: indique um montante em euros (por exemplo 1234,56)";
				return null;
			}
			if (!signed && d.doubleValue() < 0) {
				msg = "O valor não pode ser negativo";
				return null;
			}
			return _lib.to_string(d.doubleValue());
		}
	}

	static class Num extends CFType
	{
		final boolean zero;

		Num(boolean zero)
		{
			this.zero = zero;
		}

		String normalise(String t)
		{
			Double d = CFType.parse_num(t);
			// Refuses fractions and values above 1e15; that bound keeps the long cast below exact.
			// Example: "12,0" gives "12".
			if (d == null || d.doubleValue() != Math.rint(d.doubleValue()) || Math.abs(d.doubleValue()) > 1e15) {
				msg = "Indique um número inteiro";
				return null;
			}
			long n = (long) d.doubleValue();
			if (n < 0) {
				msg = "O número não pode ser negativo";
				return null;
			}
			// Zero is refused only by VLD_NUM.
			if (n == 0 && !zero) {
				msg = "O número tem de ser superior a zero";
				return null;
			}
			return Long.toString(n);
		}
	}

	static class Int extends CFType
	{
		String normalise(String t)
		{
			t = t.replaceAll("\\s", "");
			if (!t.matches("[-+]?\\d+")) {
				msg = "Indique apenas algarismos";
				return null;
			}
			// Leading zeros stay and a "+" is dropped: "+007" gives "007".
			return t.startsWith("+") ? t.substring(1) : t;
		}
	}

	static class Perc extends CFType
	{
		String normalise(String t)
		{
			Double d = CFType.parse_num(t.replace("%", ""));
			// "%" is removed first: "12,5%" gives 12.5; 100,5 is refused.
			if (d == null || d.doubleValue() < 0 || d.doubleValue() > 100) {
				msg = "Indique uma percentagem entre 0 e 100";
				return null;
			}
			return _lib.to_string(d.doubleValue());
		}
	}

	/** Portuguese number: 9 digits starting with 2, 3, 7, 8 or 9; a +351/00351 prefix is dropped. */
	static class Telefone extends CFType
	{
		String normalise(String t)
		{
			// Spaces, dots, brackets and hyphens go before the prefix check: "+351 912 345 678"
			// gives "912345678".
			t = t.replaceAll("[\\s.()-]", "");
			if (t.startsWith("+351")) t = t.substring(4);
			else if (t.startsWith("00351")) t = t.substring(5);
			if (!t.matches("[23789]\\d{8}")) {
				msg = "Número de telefone inválido: indique 9 algarismos, começando por 2, 3, 7, 8 ou 9";
				return null;
			}
			return t;
		}
	}

	static class Email extends CFType
	{
		String normalise(String t)
		{
			if (!t.matches("[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*"
					+ "@[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}")) {
				msg = "Endereço de email inválido (exemplo: nome@dominio.pt)";
				return null;
			}
			return t;
		}
	}

	/** NIF/NIPC: 9 digits, the last one the mod 11 check digit of the first eight. */
	static class Nif extends CFType
	{
		String normalise(String t)
		{
			t = t.replaceAll("\\s", "");
			if (!t.matches("\\d{9}")) {
				msg = "O NIF tem de ter 9 algarismos";
				return null;
			}
			int sum = 0;
			// Weights 9 down to 2 over the first eight digits. Example: 12345678 sums to 156, 156
			// % 11 = 2, check 11 - 2 = 9, so "123456789" passes.
			for (int i = 0; i < 8; i++) sum += (t.charAt(i) - '0') * (9 - i);
			int r = sum % 11;
			// A remainder of 0 or 1 gives check digit 0.
			int check = r < 2 ? 0 : 11 - r;
			if (check != t.charAt(8) - '0') {
				msg = "NIF inválido: o dígito de controlo não confere";
				return null;
			}
			return t;
		}
	}

	/** nnnn-nnn; "nnnnnnn" and "nnnn nnn" are rewritten that way. */
	static class CodPostal extends CFType
	{
		String normalise(String t)
		{
			// First digit 1 to 9; only the digits are kept: "1000 100" gives "1000-100".
			if (!t.matches("[1-9]\\d{3}\\s*[- ]?\\s*\\d{3}")) {
				msg = "Código postal inválido: use o formato nnnn-nnn";
				return null;
			}
			String d = t.replaceAll("\\D", "");
			return d.substring(0, 4) + "-" + d.substring(4);
		}
	}

	static class AnoCand extends CFType
	{
		public int ano_inicial = 2012;
		public int ano_final = 2014;

		String normalise(String t)
		{
			// Anything but 4 digits becomes -1 and fails the range check.
			int a = t.matches("\\d{4}") ? Integer.parseInt(t) : -1;
			if (a < ano_inicial || a > ano_final) {
				msg = ano_inicial == ano_final ? "O ano tem de ser " + ano_inicial
						: "O ano tem de estar entre " + ano_inicial + " e " + ano_final;
				return null;
			}
			return t;
		}
	}
}
