package fme;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * Base class of a form field: v holds the value, extract pulls it from the widget, and
 * setStringValue pushes it to the widget.
 */
abstract class CHCampo
{
	public String nome = "";
	public String tag = "";
	
	String v = "";
	CBRegisto dh = null;
	
	abstract void extract(); // preenche o campo com o valor do widget
	abstract void clear(); // limpa o campo e widget
	abstract void clearEditaveis(); // limpa o campo e widget
	abstract void setStringValue(String _v); // distribui o valor do campo para o widget
	abstract boolean vldOnline();
	abstract void set_focus();
	
	boolean xml_enabled = true;

	double valueAsDouble() {return 0.0;};
	
	String getStringValue()
	{
		extract();
		return v;
	}
	
	void cancel_editing()
	{
	}
	
	/**
	 * Null, empty and blank-only values all count as empty.
	 */
	boolean isEmpty()
	{
		if (v==null) return true;
		if (v.trim().length()==0) return true;
		return false;
	}
	
	/**
	 * b is the value before the change. Only a real difference marks the data dirty and notifies
	 * the owning record.
	 */
	void on_change(String b)
	{
		if (!b.equals(v)) 
		{
			CBData.setDirty();
			if (dh!=null) dh.on_update(tag);
		}
	}
	
	/**
	 * Scrolls the nearest enclosing JScrollPane so the component, with a 64-pixel margin on each
	 * side, is in view, then gives it focus.
	 */
	static void show_focus(JComponent jcomp)
	{
		Rectangle rect = jcomp.getBounds();
		Container sp = jcomp.getParent();
		
		int nsp = 0;
		int want_scroll_panes = 1;
		
		if (sp instanceof JViewport)
		{
			rect = sp.getBounds(); // jtables vem dentro de um Viewport...
		}
		// Inside a table the first JScrollPane met is skipped, and the loop stops at the second
		// one.
		if (sp.getParent() instanceof JScrollPane)
		{
			want_scroll_panes = 2; // jtables vivem 2 contentores abaixo do ScrollPane (o Viewport está lá pelo meio)
		}
		
		// contar coordenadas relativas até encontrar um contentor ScrollPane
		while(nsp < want_scroll_panes) 
		{ 
			rect.x += sp.getX(); rect.y += sp.getY(); 
			sp = sp.getParent();
			if (sp instanceof JScrollPane) nsp++;
		}

		JViewport viewport;
		{	
			JScrollPane jsp = (JScrollPane)sp; // to get the viewport
			viewport = jsp.getViewport(); // viewport é a janela que "ve" o panel
		}
	
		viewport.scrollRectToVisible(new Rectangle(rect.x - 64, rect.y - 64, rect.width + 128, rect.height + 128));
		
		jcomp.requestFocus(); // focus no jfield
	}

}
