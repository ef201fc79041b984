/*
 * Loads the XML config resources with CParseConfig.load and checks the settings map hconfig and
 * the page list paginas that the load fills. A second load with another file must replace both
 * rather than add to them. checkPages holds every page list to the TAGS order, the Frame_ class
 * naming and the caption format.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Test;

public class CParseConfigTest
{
	/**
	 * Expected page order, 19 tags, so index 8 is B4_LocaisFormacao.
	 */
	static final String[] TAGS = { "A0_Params", "A1_Titular", "A2_Dados", "B1_PedidoApoio", "B2_IdCursos",
		"B3_EntidadesFormador", "B3_Organizacao", "B3_OrganizacaoCont", "B4_LocaisFormacao", "B5_CustosReceitas",
		"B5_Distribuicao", "B5_Declara", "Custos_1", "Custos_2", "Anexo1_2", "Anexo1_3", "Anexo2", "Anexo3", "Docs" };

	@Test
	public void readsSettingsAndPages()
	{
		CParseConfig.load(new String[] { "cfg-default.xml", "fme-default.xml" });
		assertEquals("03-421-2013", CParseConfig.hconfig.get("aviso"));
		assertEquals("2012", CParseConfig.hconfig.get("ano_cand_inicial"));
		assertEquals("2014", CParseConfig.hconfig.get("ano_cand_final"));
		assertEquals("zip", CParseConfig.hconfig.get("extensao"));
		// A key that no loaded file sets gives null.
		assertNull(CParseConfig.hconfig.get("reconfig"));
		checkPages();
		CParseConfig.Pagina p = CParseConfig.paginas.elementAt(0);
		// The MEDIDA text keeps backslash-n as two literal characters, not as a line break.
		assertTrue(p.params.get("MEDIDA").contains("\\n"));
		assertNotNull(p.params.get("AVISO"));
		assertNotNull(p.params.get("SELECTED"));
		assertNotNull(CParseConfig.paginas.lastElement().params.get("M_TEXT"));
	}

	@Test
	public void loadReplacesEarlierConfig()
	{
		CParseConfig.load(new String[] { "cfg-default.xml", "fme-default.xml" });
		String one = CParseConfig.paginas.elementAt(0).params.get("SELECTED");
		// Loading only a page file leaves hconfig empty, so each load clears the earlier settings
		// rather than merging.
		CParseConfig.load(new String[] { "fme-default2.xml" });
		assertTrue(CParseConfig.hconfig.isEmpty());
		checkPages();
		assertEquals("B4_LocaisFormacao", CParseConfig.paginas.elementAt(8).tag);
		// The first page's SELECTED differs between the two files, which shows the pages were
		// re-read.
		assertNotEquals(one, CParseConfig.paginas.elementAt(0).params.get("SELECTED"));
	}

	private static void checkPages()
	{
		assertEquals(TAGS.length, CParseConfig.paginas.size());
		for (int i = 0; i < TAGS.length; i++) {
			CParseConfig.Pagina p = CParseConfig.paginas.elementAt(i);
			assertEquals(TAGS[i], p.tag);
			// Each class name is "Frame_" plus the tag. Each caption yields a 1-based "Página n"
			// and a non-empty title through _lib.
			assertEquals("Frame_" + TAGS[i], p.classe);
			assertEquals("Página " + (i + 1), _lib.get_pagina(p.caption));
			assertTrue(_lib.get_titulo(p.caption).length() > 0);
		}
	}
}
