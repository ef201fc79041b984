/*
 * Binds page B2_IdCursos under tag IdCursos and registers itself as the page's CBData_IdCursos; it
 * adds no fields, on_xml returns an empty string, and on_update does nothing.
 */
package fme;

class CBRegisto_IdCursos
    extends CBRegisto
{
    public String getPagina()
    {
        return pag;
    }

    Frame_B2_IdCursos PAG = null;
    String pag = null;
    CBRegisto_IdCursos()
    {
        pag = "B2_IdCursos";
        tag = "IdCursos";

        PAG = (Frame_B2_IdCursos) fmeFrame.Paginas.getPage(pag);
        if (PAG == null)
            return;
        PAG.CBData_IdCursos = this;

        started = true;

    }

    String on_xml(String tag)
    {
       return "";
    }

    void on_update(String tag)
    {

    }

}
