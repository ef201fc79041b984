/*
 * Binds page A0_Params and, in mount_config, picks the configuration files that the main frame is
 * rebuilt with.
 */
package fme;

class CBRegisto_Params
    extends CBRegisto
{
    public String getPagina()
    {
        return pag;
    }

    Frame_A0_Params        PAG = null;
    String pag = null;

    CBRegisto_Params()
    {
        pag = "A0_Params";
        tag = "Params";

        PAG = (Frame_A0_Params) fmeFrame.Paginas.getPage(pag);
        if (PAG == null)
            return;
        PAG.CBData_Params = this;
        started = true;
    }


    void on_update(String tag)
    {
    }

    void mount_config()
    {
        String[] config = {"cfg-default.xml", "fme-default.xml"};

        // Counts the rows of CBData.Id whose nAccao is not empty, then checks that many leading
        // rows of CBData.Organizacao for locais "1". For example, nAccao values "", "5", "7" give
        // 2, so Organizacao rows 0 and 1 are checked.
        int numAccoes = 0;
		for (int i = 0; i < CBData.Id.dados.size(); i++) {
			if (!CBData.Id.getColValue("nAccao",i).equals("")) {
				numAccoes++;
			}
			
		}
		
		boolean variosLocais = false;
		for (int i = 0; i < numAccoes; i++) {
			if (CBData.Organizacao.getColValue("locais",i).equals("1")) {
				variosLocais = true;
				break;
			}
		}

		// Any matching row replaces the second file with fme-default2.xml before reconfig.
		if (variosLocais) {
			config[1] = "fme-default2.xml";
		}
		fmeMain.frame.reconfig(config);
		
        
		// Page 8 is selected only when the data is not being read from XML.
		if (!CBData.reading_xml)
            fmeMain.frame.select_page(8);
		
    }

    CHValid_Grp validar(
        CHValid_Grp err_list,
        String err_text
    )
    {
        return err_list;
    }

}
