/*
 * Defines the Anexo3 staff table, with six columns for name, role, professional status, social
 * charges, gross monthly pay and training hours. The constructor attaches the table to its page,
 * creates 13 empty rows and sets each column's width and alignment. Edits need no recalculation.
 * validar checks every row against a six-character mask.
 */
package fme;

// Anexo3

class CBTabela_Anexo3 extends CBTabela
{
    public String getPagina()
    { return pag; }
    //----------------------------------------------------------
    //----------------------------------------------------------
    Frame_Anexo3 PAG = null;
    String pag = null;
    //----------------------------------------------------------
    CBTabela_Anexo3()
    {
        pag = "Anexo3";
        tag = "Anexo3";
        PAG = (Frame_Anexo3)fmeFrame.Paginas.getPage(pag);
        // A missing page leaves the table unstarted and without columns or rows.
        if (PAG == null) return;
        PAG.CBData_Anexo3 = this;
        started = true;

        //////////////////////////////////////////////////////
        // Colunas da tabela
        //////////////////////////////////////////////////////
        cols = new CHTabColModel[6];
        cols[0] = new CHTabColModel("nome", "NOME", 3, true, true, null);
        cols[1] = new CHTabColModel("função", "FUNÇÃO", 3, true, true, null);
        cols[2] = new CHTabColModel("situação", "SITUAÇÃO<BR>PROFISSIONAL", 3, true, true, null);
        // The two money columns use value validation, while the hours column uses number
        // validation.
        cols[3] = new CHTabColModel("encargosSociais", "ENCARGOS<BR>SOCIAIS<BR>OBRIGATÓRIOS<BR>(Val.Euros)", 3, true, true, CFLib.VLD_VALOR_0);
        cols[4] = new CHTabColModel("remuneraçãoMensal", "REMUNERAÇÃO<br>MENSAL ILÍQUIDA<br>(Val. Euros)", 3, true, true, CFLib.VLD_VALOR_0);
        cols[5] = new CHTabColModel("afecto", "AFECTO À<br>FORMAÇÃO<br>NºHORAS", 3, true, true, CFLib.VLD_NUM);

        init_dados(13);

        init_handler(PAG.getJTable_Anexo3());
        PAG.getJTable_Anexo3().tab = this;
        PAG.getJTable_Anexo3().setName("Anexo3_Tabela");
        PAG.getJTable_Anexo3().addKeyListener(new TableKeyListener(this));

        handler.width = PAG.getJScrollPane_Anexo3().getWidth();
        handler.set_col_text(0, 0.48, "L");
        handler.set_col_text(1, 0.20, "L");
        handler.set_col_text(2, 0.15, "L");
        handler.set_col_text(3, 0.15, "c");
        handler.set_col_text(4,0.17, "C");
        handler.set_col_text(5, 0.15, "C");

    }

    //----------------------------------------------------------
    // Actualiza valores
    //----------------------------------------------------------
    void on_update(String colname, int nRow, String v, String x)
    {
    }

    //----------------------------------------------------------
    // valida tabela
    //----------------------------------------------------------
    CHValid_Grp validar(CHValid_Grp err_list, String err_text)
    {
        // A group is created when the caller passes none. For a non-empty table, each row adds
        // every error that isIncompletAll reports for it.
        if(err_list==null) err_list= new CHValid_Grp(this, err_text);
        if(!this.isEmpty())
        {
            for(int i=0;i<dados.size();i++)
        	{
                String mask = this.getMask(i);
                    TabError[] e = this.isIncompletAll(i, mask);

                    for(int ii=0;e!=null && ii<e.length;ii++)
                        err_list.add_msg(new CHValid_Msg(e[ii]));
        	}
            return err_list;
        }
        // An empty table reports only "Lista vazia".
        err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));
        return err_list;
    }
    //-----------------------------------------------
    private String getMask(int nRow)
    {
        // The mask has one character per column, six for six.
        return "RRRRRR";
    }
}
