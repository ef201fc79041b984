/*
 * Backs the Docs page with at most one field: the manter option, created only when the page's
 * manter flag is set. validar requires that option to be non-empty and files the message under
 * manter. It then calls the inherited extract before returning the group.
 */
package fme;

class CBRegisto_Docs
    extends CBRegisto
{
    public String getPagina()
    {
        return "Docs";
    }

    DocList            mostra = null;
    Frame_Docs        PAG = null;

    CBRegisto_Docs()
    {
        tag = "Docs";
        PAG = (Frame_Docs) fmeFrame.Paginas.getPage("Docs");
        if (PAG == null)
            return;
        started = true;
        PAG.CBData_Docs = this;



        // The single code "1" matches the single checkbox added to the field.
        String[] chk = {"1"};


        if (PAG.manter)
        {
            CHCampo_Opt  manter = new CHCampo_Opt(
                    "manter",
                    chk,
                    this
                );
                manter.addComponent(PAG.getJCheckBox_Manter());
                manter.dummy = PAG.jCheckBox_Manter_Clear;
            Campos.add(manter);
        }
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
        if (err_list == null)
            err_list =
                new CHValid_Grp(
                    this,
                    "Elementos a remeter à entidade gestora"
                );
        if (getByName("manter").isEmpty())
            err_list.add_msg(new CHValid_Msg(
                    "manter",
                    "Compromisso de organização do dossier - %o"
                )
            );

        extract();
        return err_list;
    }

}
