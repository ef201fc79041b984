package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Janela principal: a lista das páginas do formulário à esquerda, a página escolhida numa área
 * com scroll à direita, e o menu (ficheiro, validação, envio, acerca).
 * As páginas são construídas uma vez, a partir da configuração; os registos e tabelas de CBData
 * ligam-se a elas depois (fmeFrame.Paginas.getPage), por isso uma página nunca é reconstruída.
 */
class fmeFrame extends JFrame
{
	private static final long serialVersionUID = 1L;

	static String contexto = "menu";
	/**
	 * The pages in config order; the list's rows and current index into it.
	 */
	static Vector<fmePagina> Load = new Vector<fmePagina>();

	static Font letra = new Font("Dialog", Font.PLAIN, 11);
	static Font letra_bold = new Font("Dialog", Font.BOLD, 11);
	static Font letra_pequena = new Font("Dialog", Font.PLAIN, 9);
	static Font letra_grande = new Font("Dialog", Font.BOLD, 16);
	static Font letra_enorme = new Font("Dialog", Font.BOLD, 24);
	static Font letra_titulo = new Font("Dialog", Font.BOLD, 12);
	static Font letra_pagina = new Font("Dialog", Font.BOLD, 14);
	static Color cinza = new Color(0xEE, 0xEE, 0xEE);
	static Border bordo_vazio = BorderFactory.createEmptyBorder();
	static Border bordo_simples = BorderFactory.createLineBorder(Color.GRAY);
	static Border bordo_gravado = BorderFactory.createEtchedBorder();
	static Border bordo_indentado = BorderFactory.createLoweredBevelBorder();
	static Border bordo_cinzento = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
	static Border bordo_discreto = BorderFactory.createLineBorder(new Color(0xDD, 0xDD, 0xDD));

	/** Index in Load of the page shown, -1 for none. */
	static int current = -1;

	/** The pages of the config: by tag, and the one shown. */
	static class Paginas
	{
		/**
		 * The first page with that tag, or null.
		 */
		static fmePagina get(String tag)
		{
			for (int i = 0; i < Load.size(); i++)
				if (Load.elementAt(i).tag.equals(tag)) return Load.elementAt(i);
			return null;
		}

		static JInternalFrame getPage(String tag)
		{
			fmePagina p = get(tag);
			return p == null ? null : p.frame;
		}

		static String getCaption()
		{
			return current < 0 || current >= Load.size() ? "" : Load.elementAt(current).caption;
		}

		static String getCaption(String tag)
		{
			fmePagina p = get(tag);
			// An unknown tag stands as its own caption.
			return p == null ? tag : p.caption;
		}

		static String getTag()
		{
			return current < 0 || current >= Load.size() ? "" : Load.elementAt(current).tag;
		}

		static int getIndex(String tag)
		{
			for (int i = 0; i < Load.size(); i++)
				if (Load.elementAt(i).tag.equals(tag)) return i;
			return -1;
		}
	}

	DefaultListModel<String> lista_model = new DefaultListModel<String>();
	JList<String> lista = new JList<String>(lista_model);
	JPanel area = new JPanel(new PageLayout());
	JScrollPane area_scroll = new JScrollPane(area);
	JDialog valid_dlg = null;
	/**
	 * True while the code changes the list, so the selection listener does not call select_page
	 * again.
	 */
	boolean selecting = false;
	/** Every page frame this window built, by tag: a page that leaves the config and comes back keeps its frame. */
	HashMap<String, JInternalFrame> frames = new HashMap<String, JInternalFrame>();

	fmeFrame(String[] config)
	{
		// current is static: a new window starts with no page shown.
		current = -1;
		CParseConfig.load(config);
		// The config is read first, as hconfig and mount_pages use what it holds.
		CBData.hconfig();
		mount_pages();

		setTitle("Formulário de Candidatura" + (CBData.medida == null ? "" : " - Medida " + CBData.medida)
				+ " - Versão " + CBData.vs);
		// Closing goes through the exit menu, which asks about unsaved changes first.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				jMenuFile_Exit_actionPerformed(null);
			}
		});
		setJMenuBar(menu());

		lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lista.setFont(letra);
		lista.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				// Only settled selections of a row; changes made by the code (selecting) are
				// ignored.
				if (!selecting && !e.getValueIsAdjusting() && lista.getSelectedIndex() >= 0)
					select_page(lista.getSelectedIndex());
			}
		});
		area.setBackground(cinza);
		area_scroll.getVerticalScrollBar().setUnitIncrement(20);
		area_scroll.getHorizontalScrollBar().setUnitIncrement(20);
		JScrollPane lista_scroll = new JScrollPane(lista);
		// The page list never gets narrower than 150 pixels.
		lista_scroll.setMinimumSize(new Dimension(150, 100));
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, lista_scroll, area_scroll);
		split.setDividerLocation(300);
		getContentPane().add(split, BorderLayout.CENTER);
		setSize(1010, 760);
	}

	/** Builds Load from CParseConfig.paginas, reusing the frames already built, and fills the page list. */
	void mount_pages()
	{
		// Load is rebuilt each time, but the frames survive in frames, so a page keeps its fields
		// and data.
		Load.clear();
		for (int i = 0; i < CParseConfig.paginas.size(); i++)
		{
			CParseConfig.Pagina p = CParseConfig.paginas.elementAt(i);
			// A page without params gets an empty map, never null.
			HashMap params = p.params == null ? new HashMap() : p.params;
			JInternalFrame f = frames.get(p.tag);
			if (f == null) try
			{
				// The class is named in the config, within package fme, and needs a no-argument
				// constructor; its title bar is then removed so the page shows without frame
				// controls.
				f = (JInternalFrame) Class.forName("fme." + p.classe).newInstance();
				((BasicInternalFrameUI) f.getUI()).setNorthPane(null);
				f.setVisible(true);
				frames.put(p.tag, f);
			}
			catch (Exception e)
			{
				System.err.println("Página " + p.tag + " (" + p.classe + ") não foi construída:");
				e.printStackTrace();
				// A page that cannot be built is left out of Load and of the list; the other pages
				// still load.
				continue;
			}
			// A failing set_params is printed and the page is still added.
			try { ((Pagina_Base) f).set_params(params); }
			catch (Exception e) { e.printStackTrace(); }
			Load.add(new fmePagina(p.tag, p.caption, params, f));
		}
		// selecting keeps the rebuilt list from calling select_page.
		selecting = true;
		lista_model.clear();
		for (int i = 0; i < Load.size(); i++) lista_model.addElement(Load.elementAt(i).caption);
		selecting = false;
	}

	/**
	 * Reads the config again: settings, and the page list when the config names pages. Pages
	 * whose tag stays keep their frame (and data); the page shown stays shown when still there.
	 */
	void reconfig(String[] config)
	{
		// The tag, not the index, is kept: the new page list may differ in order and length.
		String tag = Paginas.getTag();
		CParseConfig.load(config);
		CBData.hconfig();
		// A config that names no pages keeps the pages and the page shown.
		if (CParseConfig.paginas.size() == 0) return;
		mount_pages();
		// Reset so that, with no pages built, current does not keep an index of the old list.
		current = -1;
		int i = Paginas.getIndex(tag);
		// The page shown before is gone: the first page.
		select_page(i < 0 ? 0 : i);
	}

	/** Mounts the named config file after the settings file (fmeMain.configure). */
	void mount_new_config(String cfg)
	{
		String base = fmeMain.Config == null ? cfg : fmeMain.Config[0];
		// Config keeps the settings file first: e.g. {"a.xml"} and cfg "b.xml" give {"a.xml",
		// "b.xml"}, a later "c.xml" replaces "b.xml", and "a.xml" itself gives {"a.xml"}.
		fmeMain.Config = base.equals(cfg) ? new String[] {cfg} : new String[] {base, cfg};
		reconfig(fmeMain.Config);
	}

	/** Shows the page at index i of Load in the page area and marks it in the list. */
	void select_page(int i)
	{
		if (i < 0 || i >= Load.size()) return;
		JInternalFrame f = Load.elementAt(i).frame;
		current = i;
		// The page is swapped in only when it is not already the single component, so choosing the
		// page shown keeps its scroll position.
		boolean nova = area.getComponentCount() != 1 || area.getComponent(0) != f;
		if (nova)
		{
			area.removeAll();
			area.add(f);
			// A vetoed selection is ignored; the page is shown all the same.
			try { f.setSelected(true); } catch (Exception e) {}
		}
		selecting = true;
		lista.setSelectedIndex(i);
		lista.ensureIndexIsVisible(i);
		selecting = false;
		// The page's size may have changed (tables grow with their rows), so PageLayout sizes it
		// again.
		f.invalidate();
		area.invalidate();
		area_scroll.validate();
		area.repaint();
		// A newly shown page starts at its top left.
		if (nova) area_scroll.getViewport().setViewPosition(new java.awt.Point(0, 0));
	}

	/** Size a page needs: its preferred size, grown to hold every visible child of its content pane. */
	static Dimension page_size(JInternalFrame f)
	{
		Dimension d = f.getPreferredSize();
		int w = d == null ? 0 : d.width, h = d == null ? 0 : d.height;
		Container cp = f.getContentPane();
		for (int i = 0; i < cp.getComponentCount(); i++)
		{
			Component c = cp.getComponent(i);
			if (!c.isVisible()) continue;
			// 15 pixels of room right of and below the furthest child; e.g. a panel at y 600 and
			// 200 high makes the page 815 high even when its preferred height is less.
			w = Math.max(w, c.getX() + c.getWidth() + 15);
			h = Math.max(h, c.getY() + c.getHeight() + 15);
		}
		return new Dimension(w, h);
	}

	/** Gives a page its size and lays it out, also when it is not on screen (printing). */
	static void fit(JInternalFrame f)
	{
		Dimension d = page_size(f);
		f.setBounds(0, 0, d.width, d.height);
		// Laid out by hand, since Swing does not lay out a page outside the page area, and
		// printing needs its children placed.
		layout_tree(f);
	}

	static void layout_tree(Container c)
	{
		// Parents before children, as a child's layout uses the size its parent just gave it.
		c.doLayout();
		for (int i = 0; i < c.getComponentCount(); i++)
			if (c.getComponent(i) instanceof Container) layout_tree((Container) c.getComponent(i));
	}

	/** Layout of the page area: the page at its own size, at the top left. */
	static class PageLayout implements LayoutManager
	{
		public void addLayoutComponent(String name, Component comp) {}
		public void removeLayoutComponent(Component comp) {}

		public Dimension preferredLayoutSize(Container parent)
		{
			if (parent.getComponentCount() == 0) return new Dimension(0, 0);
			// The only child is the page frame that select_page put there.
			return page_size((JInternalFrame) parent.getComponent(0));
		}

		public Dimension minimumLayoutSize(Container parent)
		{
			return preferredLayoutSize(parent);
		}

		public void layoutContainer(Container parent)
		{
			if (parent.getComponentCount() == 0) return;
			Dimension d = preferredLayoutSize(parent);
			// The page keeps its own size, never stretched to the area; the scroll pane scrolls
			// when it is larger.
			parent.getComponent(0).setBounds(new Rectangle(0, 0, d.width, d.height));
		}
	}

	/** Plain text of an HTML text: line breaks kept as new lines, tags dropped, entities decoded. */
	static String clean(String html)
	{
		if (html == null) return "";
		// Breaks, paragraphs, divs and center become new lines before the remaining tags are
		// dropped.
		String s = html.replaceAll("(?i)<br\\s*/?>|</?p[^>]*>|</?div[^>]*>|</?center>", "\n");
		s = s.replaceAll("<[^>]*>", "");
		s = s.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"");
		StringBuffer sb = new StringBuffer();
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("&#(\\d+);").matcher(s);
		// quoteReplacement keeps a decoded '$' or '\' literal.
		while (m.find()) m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(
				String.valueOf((char) Integer.parseInt(m.group(1)))));
		m.appendTail(sb);
		// &amp; last, so "&amp;lt;" gives "&lt;" and not "<".
		return sb.toString().replace("&amp;", "&").trim();
	}

	/** The text centred, as a label's HTML. */
	static String centered(String text)
	{
		if (text == null) text = "";
		// An <html> wrapper in the text, of any case, is removed so that it is not nested.
		text = text.replaceAll("(?i)</?html>", "");
		return "<html><center>" + text + "</center></html>";
	}

	/* ---------------------------------------------------------------------------------------- menu */

	JMenuBar menu()
	{
		JMenuBar bar = new JMenuBar();
		JMenu ficheiro = new JMenu("Ficheiro");
		ficheiro.add(item("Novo", KeyEvent.VK_N, new ActionListener()
		{
			public void actionPerformed(ActionEvent e) { jMenuFile_New_actionPerformed(e); }
		}));
		ficheiro.add(item("Abrir...", KeyEvent.VK_O, new ActionListener()
		{
			public void actionPerformed(ActionEvent e) { jMenuFile_Open_actionPerformed(e); }
		}));
		ficheiro.add(item("Guardar", KeyEvent.VK_S, new ActionListener()
		{
			public void actionPerformed(ActionEvent e) { jMenuFile_Save_actionPerformed(e, false, false, false); }
		}));
		ficheiro.add(item("Guardar como...", 0, new ActionListener()
		{
			public void actionPerformed(ActionEvent e) { jMenuFile_Save_actionPerformed(e, true, false, false); }
		}));
		ficheiro.addSeparator();
		ficheiro.add(item("Imprimir página", KeyEvent.VK_P, new ActionListener()
		{
			public void actionPerformed(ActionEvent e) { jMenuFile_Print_actionPerformed(e); }
		}));
		ficheiro.addSeparator();
		ficheiro.add(item("Sair", 0, new ActionListener()
		{
			public void actionPerformed(ActionEvent e) { jMenuFile_Exit_actionPerformed(e); }
		}));
		JMenu formulario = new JMenu("Formulário");
		formulario.add(item("Validar", 0, new ActionListener()
		{
			public void actionPerformed(ActionEvent e) { jMenuValidar_actionPerformed(e); }
		}));
		formulario.add(item("Enviar", 0, new ActionListener()
		{
			public void actionPerformed(ActionEvent e) { jMenuEnviar_actionPerformed(e); }
		}));
		JMenu ajuda = new JMenu("Ajuda");
		ajuda.add(item("Acerca", 0, new ActionListener()
		{
			public void actionPerformed(ActionEvent e) { new fmeAcerca(); }
		}));
		bar.add(ficheiro);
		bar.add(formulario);
		bar.add(ajuda);
		return bar;
	}

	JMenuItem item(String text, int key, ActionListener l)
	{
		JMenuItem mi = new JMenuItem(text);
		// key 0 means no shortcut; any other key is taken with Ctrl.
		if (key != 0) mi.setAccelerator(KeyStroke.getKeyStroke(key, InputEvent.CTRL_DOWN_MASK));
		mi.addActionListener(l);
		return mi;
	}

	/** True when there are no unsaved changes, or the user agrees to lose them. */
	boolean pode_perder()
	{
		// Nothing unsaved: no question.
		if (!CBData.dirty) return true;
		return JOptionPane.showConfirmDialog(this,
				"Existem alterações que não foram guardadas.\nDeseja continuar e perder essas alterações?",
				"Alterações não guardadas", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
	}

	void jMenuFile_New_actionPerformed(ActionEvent e)
	{
		if (!pode_perder()) return;
		CBData.clear();
		CBData.Params.mount_config(); // no action has several locations any more
		fmeMain.LastFile = null;
		// A new form starts at the first page.
		select_page(0);
	}

	void jMenuFile_Open_actionPerformed(ActionEvent e)
	{
		if (!pode_perder()) return;
		JFileChooser fc = chooser();
		fc.setDialogTitle("Abrir");
		if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
		open(fc.getSelectedFile());
	}

	/** Reads a saved form into every page; true when it was read. */
	boolean open(File file)
	{
		if (!file.exists()) // the form and the file in use stay as they are
		{
			JOptionPane.showMessageDialog(this, file.getAbsolutePath() + "\nO ficheiro não foi encontrado!");
			return false;
		}
		// DocDir follows the file, so the next file dialog opens in its folder.
		fmeMain.DocDir = file.getAbsoluteFile().getParentFile();
		fmeMain.create_TempFolder(); // nothing of a former file goes into the next save
		CBData.clear();
		// Cleared so a file that names no page opens at the first page.
		CBData.pagina = "";
		try
		{
			CBData.before_open();
			XMLParser.Open(file);
			CBData.after_open();
			CBData.Params.mount_config(); // the pages for what the file holds
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			CBData.reading_xml = false;
			CBData.componente = fmeMain.componente; // not the refused file's
			JOptionPane.showMessageDialog(this, "Não foi possível abrir o ficheiro " + file.getName() + ":\n"
					+ ex.getMessage(), "Abrir", JOptionPane.ERROR_MESSAGE);
			// The partly read data is cleared and no file is in use, so the next save asks for
			// one.
			CBData.clear();
			fmeMain.LastFile = null;
			select_page(0);
			return false;
		}
		fmeMain.LastFile = file;
		// The page recorded in the file, or the first.
		int i = Paginas.getIndex(CBData.pagina);
		select_page(i < 0 ? 0 : i);
		return true;
	}

	JFileChooser chooser()
	{
		JFileChooser fc = new JFileChooser(fmeMain.DocDir);
		fc.setFileFilter(new FileNameExtensionFilter("Ficheiros de candidatura (*." + CBData.extensao + ")", CBData.extensao));
		return fc;
	}

	/**
	 * Saves the form (CBData.extract, then XMLParser.saveInFile) and returns whether it was saved.
	 * save_as: always asks for the file; silent: the save that follows a send (CHEnvio): to the
	 * file in use, never asking for one (false when there is none); ask: asks first whether to
	 * save (before a send). Otherwise the file is asked for when there is none in use yet.
	 */
	boolean jMenuFile_Save_actionPerformed(ActionEvent e, boolean save_as, boolean silent, boolean ask)
	{
		// The cell being edited is ended first, so extract reads what is being typed.
		CBData.stop_editing();
		CBData.extract();
		// The question comes after extract; answering No saves nothing.
		if (ask && JOptionPane.showConfirmDialog(this,
				"O formulário tem de ser guardado antes de continuar.\nDeseja guardá-lo agora?",
				"Guardar", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION)
			return false;
		File file = fmeMain.LastFile;
		// silent never asks for a file: with none in use nothing is saved.
		if (silent && file == null) return false;
		if (!silent && (file == null || save_as))
		{
			JFileChooser fc = chooser();
			fc.setDialogTitle(save_as ? "Guardar como" : "Guardar");
			if (file != null) fc.setSelectedFile(file);
			if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return false;
			file = fc.getSelectedFile();
			// The extension is added when missing, compared without case; e.g. with extensao
			// "xyz", "proj" becomes "proj.xyz" and "proj.XYZ" stays.
			if (!file.getName().toLowerCase().endsWith("." + CBData.extensao.toLowerCase()))
				file = new File(file.getPath() + "." + CBData.extensao);
			// Replacing the file in use is not asked about.
			if (file.exists() && !file.equals(fmeMain.LastFile) && JOptionPane.showConfirmDialog(this,
					"O ficheiro " + file.getName() + " já existe.\nDeseja substituí-lo?", "Guardar",
					JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION)
				return false;
		}
		// Saving needs the temporary folder.
		if (fmeMain.TempFolder == null) fmeMain.create_TempFolder();
		// On a failed save LastFile, DocDir and the unsaved state stay as they were.
		if (!CBData.xml_parser.saveInFile(file)) return false;
		fmeMain.LastFile = file;
		fmeMain.DocDir = file.getAbsoluteFile().getParentFile();
		CBData.resetDirty();
		return true;
	}

	void jMenuFile_Print_actionPerformed(ActionEvent e)
	{
		// No page shown: nothing to print.
		if (current < 0) return;
		CBData.stop_editing();
		CBData.extract();
		((Pagina_Base) Load.elementAt(current).frame).print_page();
	}

	void jMenuFile_Exit_actionPerformed(ActionEvent e)
	{
		if (!pode_perder()) return;
		// The temporary folder goes only after the user agreed to leave.
		fmeMain.delete_TempFolder();
		System.exit(0);
	}

	/** Sends the saved form; a form never saved, or changed since, is saved first. */
	void jMenuEnviar_actionPerformed(ActionEvent e)
	{
		// A declined or failed save stops the send.
		if ((fmeMain.LastFile == null || CBData.dirty) && !jMenuFile_Save_actionPerformed(e, false, false, true))
			return;
		CHEnvio.envio(this);
	}

	/* ---------------------------------------------------------------------------------- validation */

	/** Every page's validar_pg, in page order (pages without validation left out). */
	static Vector<CHValid_Grp> validar()
	{
		CBData.stop_editing();
		CBData.extract();
		Vector<CHValid_Grp> v = new Vector<CHValid_Grp>();
		for (int i = 0; i < Load.size(); i++)
		{
			CHValid_Grp g = ((Pagina_Base) Load.elementAt(i).frame).validar_pg();
			if (g != null && g.caption == null) g.caption = Load.elementAt(i).caption; // a record's group (B5_Declara)
			if (g != null) v.add(g);
		}
		return v;
	}

	/** A message in the validation tree. */
	static class No
	{
		CHValid_Msg msg;
		String text;

		No(CHValid_Msg m, String t)
		{
			msg = m;
			text = t;
		}

		public String toString()
		{
			return text;
		}
	}

	/** Adds the messages of g under node, a sub-group with a text as a node of its own. */
	static void add_msgs(DefaultMutableTreeNode node, CHValid_Grp g)
	{
		for (int i = 0; i < g.msgs.size(); i++)
		{
			CHValid_Msg m = g.msgs.elementAt(i);
			// Type 'W' is shown as a warning, every other type as an error.
			node.add(new DefaultMutableTreeNode(new No(m, (m.type == 'W' ? "Aviso: " : "Erro: ") + clean(m.msg))));
		}
		for (int i = 0; i < g.grps.size(); i++)
		{
			CHValid_Grp s = g.grps.elementAt(i);
			// Empty sub-groups are left out; one with no text puts its messages straight under
			// node.
			if (s.count() == 0) continue;
			DefaultMutableTreeNode n = node;
			if (s.text != null && clean(s.text).length() > 0) node.add(n = new DefaultMutableTreeNode(clean(s.text)));
			add_msgs(n, s);
		}
	}

	/** The validation tree: a node per page (its caption), its messages under it. */
	static DefaultMutableTreeNode valid_tree(Vector<CHValid_Grp> grps)
	{
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("Validação");
		for (int i = 0; i < grps.size(); i++)
		{
			// Pages without messages are left out, so a root with no children means no errors were
			// found.
			if (grps.elementAt(i).count() == 0) continue;
			DefaultMutableTreeNode pg = new DefaultMutableTreeNode(clean(grps.elementAt(i).caption));
			add_msgs(pg, grps.elementAt(i));
			root.add(pg);
		}
		return root;
	}

	void jMenuValidar_actionPerformed(ActionEvent e)
	{
		DefaultMutableTreeNode root = valid_tree(validar());
		// Only one validation dialog: the former one is closed first.
		if (valid_dlg != null) valid_dlg.dispose();
		valid_dlg = null;
		if (root.getChildCount() == 0)
		{
			JOptionPane.showMessageDialog(this, "A validação não encontrou erros.", "Validar", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		final JTree tree = new JTree(root);
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		// getRowCount grows as rows expand, so every level ends up open.
		for (int i = 0; i < tree.getRowCount(); i++) tree.expandRow(i);
		tree.addTreeSelectionListener(new TreeSelectionListener()
		{
			public void valueChanged(TreeSelectionEvent ev)
			{
				TreePath tp = ev.getNewLeadSelectionPath();
				if (tp == null) return;
				Object o = ((DefaultMutableTreeNode) tp.getLastPathComponent()).getUserObject();
				if (o instanceof No) go_to(((No) o).msg);
			}
		});
		// Not modal, so the user can fix fields while the list stays open.
		valid_dlg = new JDialog(this, "Validação do formulário", false);
		valid_dlg.getContentPane().add(new JScrollPane(tree));
		valid_dlg.setSize(480, 400);
		// ao lado da janela quando há espaço no ecrã, senão sobre a lista de páginas, em baixo
		int sw = getToolkit().getScreenSize().width;
		// E.g. a 1920-pixel screen and a 1010-wide window at x 100 leave 810 pixels, so the dialog
		// goes at x 1110; otherwise it sits 405 pixels above the window's bottom (its 400 height
		// and 5 more).
		if (sw - getX() - getWidth() >= 300) valid_dlg.setLocation(Math.min(getX() + getWidth(), sw - 480), getY());
		else valid_dlg.setLocation(getX() + 5, getY() + getHeight() - 405);
		valid_dlg.setVisible(true);
	}

	/** Shows the page of a validation message and puts the focus on its field or table cell. */
	void go_to(final CHValid_Msg m)
	{
		String tag = null;
		if (m.handler instanceof CBRegisto) tag = ((CBRegisto) m.handler).getPagina();
		if (m.handler instanceof CBTabela) tag = ((CBTabela) m.handler).getPagina();
		// A handler that is neither a record nor a table, or whose page is not in Load, shows
		// nothing.
		int i = tag == null ? -1 : Paginas.getIndex(tag);
		if (i < 0) return;
		select_page(i);
		// Run later, after the page is shown and laid out, so the focus lands on a visible
		// component.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if (m.handler instanceof CBRegisto)
				{
					CHCampo c = ((CBRegisto) m.handler).getByName(m.tag);
					if (c != null) c.set_focus();
				}
				else if (((CBTabela) m.handler).handler != null)
				{
					javax.swing.JTable j = ((CBTabela) m.handler).handler.j;
					if (j == null) return;
					CHCampo.show_focus(j);
					if (m.row >= 0 && m.row < j.getRowCount())
					{
						// The message's model column is turned into its view column; a negative
						// one gives the first column.
						int col = m.col < 0 ? 0 : j.convertColumnIndexToView(m.col);
						j.changeSelection(m.row, Math.max(0, col), false, false);
					}
					j.requestFocus();
				}
			}
		});
	}
}
