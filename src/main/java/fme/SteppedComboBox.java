package fme;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Combo box whose drop-down list may be wider than the box itself (setPopupWidth), so long
 * descriptions stay readable inside narrow table cells.
 */
class SteppedComboBox extends JComboBox
{
	private static final long serialVersionUID = 1L;
	int popupWidth = 0;
	private boolean layingOut = false;

	SteppedComboBox()
	{
		super();
	}

	SteppedComboBox(Vector items)
	{
		super(items);
	}

	void setPopupWidth(int width)
	{
		popupWidth = width;
	}

	public void doLayout()
	{
		try {
			layingOut = true;
			// While the box lays out its own button and editor they see its real width, not
			// popupWidth; finally resets the flag even when layout fails.
			super.doLayout();
		}
		finally {
			layingOut = false;
		}
	}

	/** The drop-down takes its width from getSize: at least popupWidth, except while laying out. */
	public Dimension getSize()
	{
		Dimension d = super.getSize();
		// A popupWidth not above the box's width leaves the box's width.
		if (!layingOut && popupWidth > d.width) d.width = popupWidth;
		return d;
	}
}
