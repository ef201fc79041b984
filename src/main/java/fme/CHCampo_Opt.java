package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;

/**
 * A group of check boxes of which at most one is ticked; the value is the code (codes[i]) of the
 * ticked box, in the order the boxes were added, or empty. dummy, when set, is the hidden box
 * that a ButtonGroup ticks to show none.
 */
class CHCampo_Opt extends CHCampo
{
	String[] codes;
	Vector<JCheckBox> boxes = new Vector<JCheckBox>();
	JCheckBox dummy = null;

	CHCampo_Opt(String _tag, String[] _codes, CBRegisto _dh)
	{
		tag = _tag;
		codes = _codes;
		dh = _dh;
	}

	void addComponent(JCheckBox box)
	{
		boxes.add(box);
		box.putClientProperty("handler", this);
		box.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JCheckBox src = (JCheckBox) e.getSource();
				// Unticking a box leaves the others as they are, so clicking the ticked box leaves
				// none ticked.
				if (src.isSelected())
					for (int i = 0; i < boxes.size(); i++)
						if (boxes.elementAt(i) != src) boxes.elementAt(i).setSelected(false);
				extract();
			}
		});
	}

	void extract()
	{
		String b = v;
		v = "";
		// The last ticked box wins; boxes without a code are ignored.
		for (int i = 0; i < boxes.size() && i < codes.length; i++)
			if (boxes.elementAt(i).isSelected()) v = codes[i];
		// on_change gets the value held before.
		on_change(b);
	}

	void clear()
	{
		clearEditaveis();
	}

	void clearEditaveis()
	{
		setStringValue("");
	}

	void setStringValue(String _v)
	{
		String b = v;
		v = "";
		for (int i = 0; i < boxes.size(); i++) {
			// A code in no box ticks none and leaves v empty.
			boolean sel = i < codes.length && codes[i].equals(_v);
			boxes.elementAt(i).setSelected(sel);
			if (sel) v = _v;
		}
		// The hidden box is ticked because a ButtonGroup cannot untick all its boxes.
		if (v.length() == 0 && dummy != null) dummy.setSelected(true);
		on_change(b);
	}

	boolean vldOnline()
	{
		extract();
		// Always accepts; it only reads the boxes.
		return true;
	}

	void set_focus()
	{
		if (boxes.size() > 0) show_focus(boxes.elementAt(0));
	}
}
