/*
 * Adds one free-text field, dominio, to page B5_Declara, the page that also shows the declarations
 * list, and registers itself in the page's CBData_Dados slot. validar ties it to the declarations
 * record: dominio is required only when CBData.Declaracoes has decl_5 equal to "1".
 */
package fme;

class CBRegisto_Dominio
    extends CBRegisto
{
    public String getPagina()
    {
        return pag;
    }

    Frame_B5_Declara PAG = null;
    
    String pag = null;
    
    CBRegisto_Dominio()
    {
        pag = "B5_Declara";
        tag = "Dominio";

        PAG =
            (Frame_B5_Declara) fmeFrame.Paginas.getPage(pag);
        if (PAG == null)
            return;
        PAG.CBData_Dados = this;

        started = true;
        

        Campos.add(new CHCampo_TextArea(
            "dominio",
            PAG.getJTextArea_Criterios(),
            this
        ));
    }

    String on_xml(String tag)
    {

       return "";
    }

    void on_update(String tag)
    {
    }
    CHValid_Grp validar(
        CHValid_Grp err_list,
        String err_text
    )
    {

        if (err_list == null)
            err_list = new CHValid_Grp(this, err_text);
        
        if (CBData.Declaracoes.getByName("decl_5").v.equals("1") && 
        		getByName("dominio").isEmpty() )
    	{
        err_list.add_msg(new CHValid_Msg(
            "dominio",
            "Identifique os dominios em que os serviços a contactar se inserem  - %o")
            );
    	}

        // The length cap is checked on its own, so 10001 characters adds this message even when
        // decl_5 is not "1".
        if (getByName("dominio").v.length()>10000)
    	{
        err_list.add_msg(new CHValid_Msg(
            "dominio",
            "Identifique os dominios em que os serviços a contactar se inserem. Tamanho máximo: 10000 caracteres")
            );
    	}
        
        return err_list;
    }
}
