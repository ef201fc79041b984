/*
 * Holds one free-text field, observ, on page B3_OrganizacaoCont, registered as the page's
 * CBData_Observ.
 */
package fme;

class CBRegisto_Observ
    extends CBRegisto
{
    public String getPagina()
    {
        return pag;
    }

    Frame_B3_OrganizacaoCont PAG = null;
    String pag = null;

    CBRegisto_Observ()
    {
        pag = "B3_OrganizacaoCont";
        tag = "Observ";
        PAG =(Frame_B3_OrganizacaoCont) fmeFrame.Paginas.getPage(pag);
        if (PAG == null)
            return;
        PAG.CBData_Observ = this;

        started = true;
        
        Campos.add(new CHCampo_TextArea(
            "observ",
            PAG.getJTextArea_Observacoes(),
            this
        ));
    }

    void clear()
    {
        super.clear();
    }

    void on_update(String tag)
    {
    }

    /**
     * Adds no checks and returns the argument unchanged, so a null group comes back null rather
     * than as a new group.
     */
    CHValid_Grp validar(
        CHValid_Grp err_list,
        String err_text
    )
    {
        return err_list;
    }

}
