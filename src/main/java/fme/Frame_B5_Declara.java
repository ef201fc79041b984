/*
 * Builds a fixed-layout declaration page made of two bordered panels: a declaration box with a
 * resizable answer column and notes, and a free-text criteria area below it. setComponentSize lets
 * outside code grow the column and notes, and it restacks the notes and panel height to match.
 * Printing, clearing and validating follow the same page pattern. Clearing works on
 * CBData_Declaracoes, and validation uses the shared CBData.dominio record.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_B5_Declara extends DefaultFrame implements Pagina_Base
{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	public CBRegisto_Dominio CBData_Dados = null;
	private JScrollPane jScrollPane_criterios11 = null;
	private JPanel jPanel_Declara = null;
	private JLabel jLabel_Declara = null;
	private JLabel jLabel_Design = null;
	private JLabel jLabel_DesignFrame = null;
	public JLabel jLabel_ColunaFrame = null;
	public JLabel jLabel_Notas = null;
	public JPanel jPanel_criterios = null;
	
	/**
	 * Column geometry. The declaration box starts at x 14 and is 610 wide. The answer column is
	 * one_width (43) wide, and all_width equals it.
	 */
	public static final int box_left = 14;
	public static final int box_width = 610;
	public static final int one_width = 43;
	public static final int all_width = one_width;

	/**
	 * Holds the declaration label's text, captured once in initialize.
	 */
	private String design = null;
	/**
	 * Recomputed by setComponentSize as the bottom of the declaration panel plus 30.
	 */
	private int my_height = 800;
	private int my_width = 670;

	public CBRegisto_Declaracoes CBData_Declaracoes = null;
	private JTextArea jTextArea_Criterios = null;
	private JLabel jLabel_Avaliacao11 = null;

	
	public Frame_B5_Declara()
	{
		super();
		initialize();
	}

	/**
	 * Método que recalcula os limites dos indivíduos da página
	 * de modo a que a página fique do tamanho correcto
	 */
	public void setComponentSize(int col_height, int notes)
	{
		// Worked case for col_height 100 and notes 3. The column (y 67) becomes 43×100. Notes move
		// to y 67+100+6 = 173 with height 39. The panel becomes 173+39+9 = 221 tall, and my_height
		// = 50+221+30 = 301.
		jLabel_ColunaFrame.setSize(all_width, col_height);
		jLabel_Notas.setLocation(box_left, jLabel_ColunaFrame.getY() + jLabel_ColunaFrame.getHeight() + 6);
		jLabel_Notas.setSize(box_width, 13 * notes);							

		jPanel_Declara.setSize(640, jLabel_Notas.getY() + jLabel_Notas.getHeight() + 9);
		my_height = jPanel_Declara.getY() + jPanel_Declara.getHeight() + 30;
		// Revalidate is needed because the sizes changed directly under a null layout and the
		// frame must repaint with the new bounds.
		revalidate();
	}
	public Dimension getPreferredSize()
	{
		// Returns a fixed 670×750, whatever setComponentSize computed.
		return new Dimension(my_width, 750);
	}

	private void initialize()
	{
		this.setSize(670, 670);
		this.setContentPane(getJContentPane());
		this.setResizable(false);			// impedir modificar o tamanho da janela
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// This must follow setContentPane above, because jLabel_Design is created only inside
		// getJContentPane.
		design = jLabel_Design.getText();
	}

	// Retorna o container principal da página
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(15, 10, 640, 30);
			jLabel_Titulo.setText("CARACTERIZA\u00c7\u00C3O DO PROMOTOR");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new Dimension(655, 590));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_Declara(), null);
		    // The criteria panel goes at y 328, just below the declaration panel, which ends at
		    // 50+272 = 322.
		    jContentPane.add(getJPanelCriterios());

		}
		return jContentPane;
	}

	public JPanel getJPanelCriterios()
	{
		// Only the panel is cached. The label creation and the settings below run on every call,
		// so each call adds another label instance to the panel.
		if (jPanel_criterios == null)
		{
			jPanel_criterios = new JPanel();
		}
		jLabel_Avaliacao11 = new JLabel();
		jLabel_Avaliacao11.setBounds(new Rectangle(17, 10, 628, 33));
		jLabel_Avaliacao11.setText("<html>Identifique os dominios em que os servi\u00e7os a contratar se inserem, conforme previsto no n\u00ba5 do quadro anterior.");
		jLabel_Avaliacao11.setFont(fmeFrame.letra_titulo);
		jPanel_criterios.add(jLabel_Avaliacao11, null);
		jPanel_criterios.setBorder(fmeFrame.bordo_gravado);
		jPanel_criterios.setLayout(null);
		jPanel_criterios.setBounds(15, 328, 640, 250);
		jPanel_criterios.add(getJScrollPane_criterios11(), null);
		jPanel_criterios.setName("criterios_texto");
		return jPanel_criterios;
	}

	public JPanel getJPanel_Declara()
	{
		if (jPanel_Declara == null)
		{
			jLabel_Declara = new JLabel();
			jLabel_Declara.setBounds(new Rectangle(12, 6, 360, 18));
			jLabel_Declara.setText("<html>Condi\u00e7\u00f5es de elegibilidade dos candidatos</html>");
			jLabel_Declara.setFont(fmeFrame.letra_titulo);
			jLabel_DesignFrame = new JLabel();
			// Outer frame of the declaration heading: x 14, y 34, 610 by 34.
			jLabel_DesignFrame.setBounds(box_left,                       34, box_width,                      34);
			jLabel_DesignFrame.setBorder(fmeFrame.bordo_simples);
			jLabel_Design = new JLabel();
			// Inset 8 px inside the frame and leaves room for the column. That gives x 22, y 42,
			// width 610−43−16 = 551, height 34−16 = 18.
			jLabel_Design.setBounds(jLabel_DesignFrame.getX() + 8, jLabel_DesignFrame.getY() + 8, jLabel_DesignFrame.getWidth() - all_width - 16, jLabel_DesignFrame.getHeight() - 16);
			jLabel_Design.setText("O promotor declara:");
			jLabel_Design.setFont(fmeFrame.letra_bold);

			jLabel_ColunaFrame = new JLabel();
			// Right-aligned under the frame and overlapping its bottom border by 1 px. That gives
			// x 14+610−43 = 581, y 34+34−1 = 67, 43 by 43.
			jLabel_ColunaFrame.setBounds(jLabel_DesignFrame.getX() + jLabel_DesignFrame.getWidth() - all_width, jLabel_DesignFrame.getY() + jLabel_DesignFrame.getHeight() - 1, all_width, 43);
			jLabel_ColunaFrame.setBorder(fmeFrame.bordo_simples);

			jLabel_Notas = new JLabel();
			// Starts 6 px below the column (67+43+6 = 116) with one 13 px line. setComponentSize
			// restacks it.
			jLabel_Notas.setBounds(box_left, jLabel_ColunaFrame.getY() + jLabel_ColunaFrame.getHeight() + 6, box_width, 13);
			jLabel_Notas.setFont(fmeFrame.letra_pequena);
			

			jPanel_Declara = new JPanel();
			jPanel_Declara.setLayout(null);
			jPanel_Declara.setBounds(15, 50, 640, 272);
			jPanel_Declara.setBorder(fmeFrame.bordo_gravado);
			jPanel_Declara.add(jLabel_Declara, null);
			jPanel_Declara.add(jLabel_DesignFrame, null);

			jPanel_Declara.add(jLabel_Design, null);
			jPanel_Declara.add(jLabel_ColunaFrame, null);
			jPanel_Declara.add(jLabel_Notas, null);
		}
		return jPanel_Declara;
	}
	
	/**
	 * Método que é chamado quando se carrega no botão de impressão da página
	 */
	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();

		// With dx_expand at 0, the scale width is 1.05 × 640 = 672, truncated from the declaration
		// panel width.
		print_handler.dx_expand = 0;
		int w = jPanel_Declara.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int) (1.05 * w));
		print_handler.margem_x = 10;		// tamanho da margem esquerda de cada pgina em pixels
		print_handler.margem_y = 50;		// tamanho da margem inferior de cada pgina em pixels
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);

		print_handler.footer_promotor = CBData.Titular.getByName("denominacãoSocial").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Método que limpa o conteúdo da página
	 */
	public void clear_page()
	{
		// Fails with NullPointerException unless CBData_Declaracoes has been assigned, since this
		// class never sets it.
		CBData_Declaracoes.clear();
	}

	/**
	 * Método que valida os conteúdos da página, retornando um bloco de validação CHValid_Grp
	 */
	public CHValid_Grp validar_pg()
	{

		// Validates the shared CBData.dominio record, not this frame's CBData_Dados field.
		return (CBData.dominio.validar(null, "Declarações Promotor"));
	}
	/**
	 * This method initializes jScrollPane_criterios11
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_criterios11()
	{
		if (jScrollPane_criterios11 == null)
		{
			jScrollPane_criterios11 = new JScrollPane();
			jScrollPane_criterios11.setBounds(17, 45, 590, 191);
			jScrollPane_criterios11.setPreferredSize(new Dimension(250, 250));
			// Vertical scrolling appears only when the text exceeds the 191 px viewport.
			// Horizontal scrolling is not needed because the text area wraps.
			jScrollPane_criterios11.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_criterios11.setViewportView(getJTextArea_Criterios());
			jScrollPane_criterios11.setBorder(fmeFrame.bordo_simples);
		}
		return jScrollPane_criterios11;
	}
/**
 * This method initializes jTextArea_Criterios
 * 
 * @return javax.swing.JTextArea
 */
public JTextArea getJTextArea_Criterios()
{
	if (jTextArea_Criterios == null)
	{
		jTextArea_Criterios = new JTextArea();
		// Wrapping by word keeps lines within the viewport width and breaks them only between
		// words.
		jTextArea_Criterios.setLineWrap(true);
		jTextArea_Criterios.setWrapStyleWord(true);
		jTextArea_Criterios.setFont(fmeFrame.letra);
	}
	return jTextArea_Criterios;
}
}
