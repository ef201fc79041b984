package fme;

import java.util.Vector;

/**
 * A group of validation messages: a page group (caption, from validar_pg) holds the groups of its
 * records and tables (handler, text), which hold the messages.
 */
class CHValid_Grp
{
	String caption = null;
	XMLDataHandler handler = null;
	String text = null;
	Vector<CHValid_Msg> msgs = new Vector<CHValid_Msg>();
	Vector<CHValid_Grp> grps = new Vector<CHValid_Grp>();

	/** Group of a page, captioned "Página N - Título". */
	CHValid_Grp(String caption)
	{
		this.caption = caption;
	}

	/** Group of a record or table; text names it (may be null). */
	CHValid_Grp(XMLDataHandler handler, String text)
	{
		this.handler = handler;
		this.text = text;
	}

	void add_grp(CHValid_Grp g)
	{
		// A null group is ignored.
		if (g != null) grps.add(g);
	}

	void add_msg(CHValid_Msg m)
	{
		if (m == null) return;
		// The message takes this group's handler, replacing any it had; in a page group that is
		// null.
		m.handler = handler;
		msgs.add(m);
	}

	/** Number of messages in this group and all its sub-groups. */
	int count()
	{
		int n = msgs.size();
		// Counts recursively through every level of sub-groups.
		for (int i = 0; i < grps.size(); i++) n += grps.elementAt(i).count();
		return n;
	}
}
