package fme;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date validator. The form keeps dates as aaaa-mm-dd (callers split them on '-' to get the year);
 * aaaa-m-d, aaaa/mm/dd and dd-mm-aaaa or dd/mm/aaaa are accepted and rewritten as aaaa-mm-dd.
 */
class CFType_Data extends CFType
{
	/**
	 * The two separators may differ: "2013/3-7" is read as 2013-03-07.
	 */
	private static final Pattern YMD = Pattern.compile("(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})");
	private static final Pattern DMY = Pattern.compile("(\\d{1,2})[-/.](\\d{1,2})[-/.](\\d{4})");

	String normalise(String t)
	{
		LocalDate d = to_date(t);
		if (d == null) {
			msg = "Data inválida: indique a data no formato aaaa-mm-dd (por exemplo 2013-03-27)";
			return null;
		}
		return d.toString();
	}

	/** The date written in t, or null when empty or not a real calendar date from 1900 on. */
	static LocalDate to_date(String t)
	{
		if (t == null) return null;
		t = t.trim();
		int y, m, d;
		Matcher x = YMD.matcher(t);
		if (x.matches()) {
			y = Integer.parseInt(x.group(1));
			m = Integer.parseInt(x.group(2));
			d = Integer.parseInt(x.group(3));
		}
		else if ((x = DMY.matcher(t)).matches()) {
			d = Integer.parseInt(x.group(1));
			m = Integer.parseInt(x.group(2));
			y = Integer.parseInt(x.group(3));
		}
		else return null;
		if (y < 1900) return null;
		try {
			// LocalDate.of throws for dates that do not exist, such as 2013-02-30, giving null.
			return LocalDate.of(y, m, d);
		}
		catch (DateTimeException e) {
			return null;
		}
	}

	/** The date (at local midnight), or null when the text is empty or not a valid date. */
	static Date parse_date(String t)
	{
		LocalDate d = to_date(t);
		if (d == null) return null;
		// Midnight in the system's default time zone.
		return Date.from(d.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
