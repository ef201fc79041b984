package fme;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Lookup table: rows of text columns, read from the resource fme/tabelas/&lt;name&gt;.txt (UTF-8,
 * one row a line, columns separated by a TAB; empty lines and lines starting with '#' are
 * skipped). cCol is the code column, dCol the description column shown in combos.
 * new CTabela() is an empty table the caller fills (with rows of a form table whose column 0 is
 * the number both kept and shown, so cCol = dCol = 0).
 *
 * Tables and their columns (by the name passed to new CTabela):
 *  code/description tables, [0] code, [1] description: Distritos, CaracJur (3 = with profit,
 *    4 = without profit, see CBRegisto_Titular), RegimeIVA, SectAct, TipoEnt, Cae, Declara,
 *    Documentos, Estatistica, EnquadraLog, PlanoGlobal, PlanoAnual, PlanoMedida, EstratLocal,
 *    Pessoal, TipoCandidatura, DurTipoCandidatura, Abrangencia (codes "Uni-Regional",
 *    "Pluri-Regional"), Tipologia, TipologiaActivos, Accao2, Accao3, TipoEntidade (01 needs the
 *    accreditation number), NCertificado, EstruturasFisicas, NivelInsercao,
 *    ExperienciaActividade, ExperienciaActividade2, ExperienciaProfissional, ReparticaoActividade,
 *    VinculoRH, ReparticaoFormadores, QualificacaoFormadores;
 *    NUT2 and Drap share the codes 101..105 (the DRAP of a NUT II region has its code), NUT3.
 *  Concelhos: [0] code DDCC, [1] name, [2] district code DD, [3] NUT III, [4] NUT II, [5] DRAP.
 *  Freguesias: [0] code DDCCFF, [1] name, [2] council code DDCC.
 *  Designacao, IdCursos: [0] design code 01..04, [1] designation, [2] tipologia code,
 *    [3] action code (cod_accao).
 *  Qualificacao, QualificacaoActivos, Habilitacoes, SituacaoFuncional: [0] code,
 *    [1] description, [2] long description.
 *  Accao, Locais, EntidadesFormador: [0] number, [1] text; cCol = dCol = 0 (the number). The
 *    table combos replace these rows with the form's own (FilteredCellEditor).
 *  _Declaracoes (ElegList): [0] code (field decl_&lt;code&gt;), [1] text lines, [2] short name,
 *    [3] text, [4] flags (B new box, S yes, N no, X not applicable, G one of a group),
 *    [5] scope letters (shown when one is in CBData.ambito, "T" always), [6] number of notes,
 *    [7] notes.
 *  Fixed-row tables (CHTabQuadro): [0] code, [1] text lines, [2] text, [3] editable S/N,
 *    [4] autocalc formula: EntCFinsLucrativos, EntSFinsLucrativos, Outros, DadosEmprego,
 *    DadosQualificacao (row 8 excludes rows 0-7), DadosAcademicos (row 7 excludes rows 0-6),
 *    DadosPessoalFormacao, NumPessoasAccoes, ApoiosRecebidos, OutrosDados, CustosElegiveis,
 *    Distribuicao, DistribuicaoActivos.
 *  Encargos (Anexo2): [0] internal code, [1] text lines, [2] code, [3] designation,
 *    [4] editable S/N, [5] autocalc formula; 51 rows, the rows the Custos_A..F tables fill
 *    (1-3, 7-10, 14-17, 20-23, 26-29, 32-37) and those read by CustosHora (12, 19, 25, 31
 *    groups C to F, 42 total to finance) and CBTabela_Anexo2 (48, 49) are where they expect.
 *
 * Autocalc formula: "SUM:r1,r2,..." = the sum of the rows r1, r2, ... (1-based row numbers of
 * the same table) in the same column.
 */
class CTabela
{
	String name = "";
	Vector<String[]> data_table = new Vector<String[]>();
	int cCol = 0;
	/**
	 * Description in column 1 by default; the empty table and the numbered tables use column 0.
	 */
	int dCol = 1;

	CTabela()
	{
		dCol = 0;
	}

	CTabela(String name)
	{
		this.name = name;
		if (name.equals("Accao") || name.equals("Locais") || name.equals("EntidadesFormador")) dCol = 0;
		load();
	}

	private void load()
	{
		// Relative path: resolved under the class's package, fme/tabelas/.
		InputStream in = CTabela.class.getResourceAsStream("tabelas/" + name + ".txt");
		if (in == null) {
			System.err.println("Tabela " + name + " não encontrada");
			// A missing file leaves an empty table; lookups then give "" and combos only the empty
			// item.
			return;
		}
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = r.readLine()) != null) {
				// The byte order mark is removed before the empty-line and "#" tests, so a first
				// line of "#" is still skipped.
				if (line.startsWith("\uFEFF")) line = line.substring(1);
				if (line.trim().length() == 0 || line.startsWith("#")) continue;
				// Limit -1 keeps trailing empty columns: "01\tX\t\t" gives 4 columns.
				data_table.add(line.split("\t", -1));
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static String col(String[] row, int c)
	{
		// A missing or null column reads as "".
		return c >= 0 && c < row.length && row[c] != null ? row[c] : "";
	}

	/** Column resultCol of the first row whose column col equals value; "" when none. */
	String lookup(int col, String value, int resultCol)
	{
		if (value == null) return "";
		for (int i = 0; i < data_table.size(); i++) {
			String[] row = data_table.elementAt(i);
			// With repeated values, the first row wins.
			if (col(row, col).equals(value)) return col(row, resultCol);
		}
		return "";
	}

	/** Description of the code; "" when the code is not in the table. */
	String getDesign(String code)
	{
		return lookup(cCol, code, dCol);
	}

	/** Code of the combo item comboIndex (item 0 is the empty choice, so row comboIndex-1). */
	String getCodeFromIndex(int comboIndex)
	{
		// Example: combo item 3 is row 2; item 0, the empty choice, gives "".
		int i = comboIndex - 1;
		if (i < 0 || i >= data_table.size()) return "";
		return col(data_table.elementAt(i), cCol);
	}

	/** Row index of the code, -1 when absent (the combo item is that index + 1). */
	int getIndexFromCode(String code)
	{
		if (code == null) return -1;
		for (int i = 0; i < data_table.size(); i++)
			if (col(data_table.elementAt(i), cCol).equals(code)) return i;
		return -1;
	}

	/** An empty first item, then each row's description. */
	void _populateComboBox(JComboBox jc)
	{
		jc.removeAllItems();
		jc.addItem("");
		for (int i = 0; i < data_table.size(); i++) jc.addItem(col(data_table.elementAt(i), dCol));
	}

	/**
	 * For a table cell's combo (FilteredCellEditor): an empty first item, then each row's
	 * description, with the cell's current value (what the cell shows) selected. A value that is
	 * not in the list is added at the end, so opening the cell does not lose it.
	 */
	void _populateComboBox(JComboBox jc, String currentValue)
	{
		_populateComboBox(jc);
		if (currentValue == null || currentValue.length() == 0) {
			jc.setSelectedIndex(0);
			return;
		}
		// Starts at 1, skipping the empty item.
		for (int i = 1; i < jc.getItemCount(); i++)
			if (currentValue.equals(jc.getItemAt(i))) {
				jc.setSelectedIndex(i);
				return;
			}
		// The added item has no row, so getCodeFromIndex gives "" for it.
		jc.addItem(currentValue);
		jc.setSelectedIndex(jc.getItemCount() - 1);
	}
}
