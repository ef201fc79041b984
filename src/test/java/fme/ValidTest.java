/*
 * Checks three things through their results: how a table error builds its message text and becomes
 * a validation message, how validation groups collect messages, and how FileUtil copies a file and
 * deletes a folder tree in a temporary folder.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ValidTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void tableErrorText()
	{
		// The expected texts show how the placeholders fill in: %L is the row plus one (row 2
		// gives "Linha 3"), %T is the title with "-<br>" removed, and %o depends on the type ('R'
		// required, 'N' must stay empty).
		TabError r = new TabError(2, 5, 'R', "financ", "%Finan-<br>ciamento");
		assertEquals("Linha 3 incompleta: %Financiamento - de preenchimento obrigatório",
			r.msg("Linha %L incompleta: %T - %o"));
		assertEquals("Linha 1: dataI - não deve ser preenchido",
			new TabError(0, 2, 'N', "dataI", "").msg("Linha %L: %T - %o"));
		CHValid_Msg m = new CHValid_Msg(r);
		assertEquals(2, m.row);
		assertEquals(5, m.col);
		assertEquals('E', m.type);
	}

	@Test
	public void groupsCollectMessages()
	{
		XMLDataHandler rec = new XMLDataHandler() { };
		CHValid_Grp page = new CHValid_Grp("Página 2 - Caracterização do Promotor");
		CHValid_Grp g = new CHValid_Grp(rec, "Identificação");
		CHValid_Msg m = new CHValid_Msg("nipc", "NIF - %o");
		g.add_msg(m);
		g.add_msg(new CHValid_Msg("x", 'W', "aviso", 1, 2));
		page.add_grp(g);
		// A null group is expected to be skipped: grps keeps one entry, and count() totals the two
		// messages of g.
		page.add_grp(null);
		assertSame(rec, m.handler);
		assertEquals("NIF - de preenchimento obrigatório", m.msg);
		assertEquals(-1, m.row);
		assertEquals(1, page.grps.size());
		assertEquals(2, page.count());
	}

	@Test
	public void copyAndDeleteFolders() throws Exception
	{
		File a = tmp.newFile("a.txt");
		Files.write(a.toPath(), "olá".getBytes("UTF-8"));
		File b = new File(tmp.getRoot(), "b.txt");
		FileUtil.copy(a, b);
		assertEquals("olá", new String(Files.readAllBytes(b.toPath()), "UTF-8"));
		File d = tmp.newFolder("d", "e");
		FileUtil.copy(a, new File(d, "c.txt"));
		FileUtil.delete(new File(tmp.getRoot(), "d"));
		assertFalse(new File(tmp.getRoot(), "d").exists());
	}
}
