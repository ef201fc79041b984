/*
 * Shows the declarations list from CTabelas.Declaracoes on page B5_Declara through an ElegList
 * with prefix decl, and keeps the page sized to it. The constructor builds the list only after the
 * page is found and then calls refresh. refresh lays the list out again from the column label's y
 * position, puts its notes in the notes label as HTML, and resizes the page from the list height
 * and note count.
 */
package fme;

class CBRegisto_Declaracoes
    extends CBRegisto
{
    public String getPagina()
    {
        return pag;
    }

    Frame_B5_Declara    PAG = null;
    ElegList        mostra = null;
    String pag = null;

    CBRegisto_Declaracoes()
    {
        pag = "B5_Declara";
        tag = "Declaracoes";
        PAG = (Frame_B5_Declara) fmeFrame.Paginas.getPage(pag);
        if (PAG == null)
            return;
        PAG.CBData_Declaracoes = this;

        started = true;

        mostra =
            new ElegList(
                this,
                CTabelas.Declaracoes,
                PAG.getJPanel_Declara(),
                PAG.jLabel_ColunaFrame.getY(),
                "decl",
                Frame_B5_Declara.box_left,
                Frame_B5_Declara.box_width,
                Frame_B5_Declara.all_width,
                Frame_B5_Declara.one_width
            );

        refresh();
    }

    void refresh()
    {
        mostra.refresh(PAG.jLabel_ColunaFrame.getY());
        PAG.jLabel_Notas.setText("<html>"+mostra.notas+"</html>");
        PAG.setComponentSize(mostra.height, mostra.n_notas);
    }

    void on_update(String tag)
    {
    }

}
