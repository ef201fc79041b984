/*
 * Binds the training-structure section of page A2_Dados to named fields and checks them. The
 * constructor finds the page, registers this record on it as CBData_Dados, and adds three option
 * fields and four text fields to Campos. validar later fetches those fields through getByName
 * using the same tag strings, so a tag renamed in one place must be renamed in the other. on_xml
 * returns an empty string for every tag, and on_update does nothing.
 */
package fme;

import javax.swing.JCheckBox;

class CBRegisto_Dados
    extends CBRegisto
{
    public String getPagina()
    {
        return pag;
    }

    Frame_A2_Dados PAG = null;
    String pag = null;
    /**
     * When the page lookup fails, the constructor returns before started is set to true and before
     * any field is added.
     */
    CBRegisto_Dados()
    {
        pag = "A2_Dados";
        tag = "Dados";

        PAG =
            (Frame_A2_Dados) fmeFrame.Paginas.getPage(pag);
        if (PAG == null)
            return;
        PAG.CBData_Dados = this;

        started = true;

        CHCampo_Opt      estrutura;
        // The field gets the code list {"1","0"} and then, in order, the Sim and Nao boxes; its
        // dummy is a further page checkbox.
        estrutura = new CHCampo_Opt(
            "estrutura",
            new String[] {"1", "0"},
            this
        );
        estrutura.addComponent(PAG.getJCheckBox_Consult_Sim());
        estrutura.addComponent(PAG.getJCheckBox_Consult_Nao());
        estrutura.dummy = PAG.jCheckBox_DadosPessoalFormacaoClear;
        Campos.add(estrutura);
        
        CHCampo_Opt      apoioPedag;
        apoioPedag = new CHCampo_Opt(
            "apoioPedag",
            new String[] {"1", "0"},
            this
        );
        apoioPedag.addComponent(PAG.getJCheckBox_ApoioPedagogicoS());
        apoioPedag.addComponent(PAG.getJCheckBox_ApoioPedagogicoN());
        apoioPedag.dummy = PAG.jCheckBox_ApoioPedagogicoClear;
        Campos.add(apoioPedag);

        CHCampo_Opt      entidadeExterna;
        entidadeExterna = new CHCampo_Opt(
            "entidadeExterna",
            new String[] {"1", "0"},
            this
        );
        // entidadeExterna gets only one page checkbox, and its dummy is a new JCheckBox created
        // here rather than one taken from the page.
        entidadeExterna.addComponent(PAG.getJCheckBox_EntidadeExterna());
        entidadeExterna.dummy = new JCheckBox();
        Campos.add(entidadeExterna);
        
        Campos.add(new CHCampo_Text(
            "nomeResp",
            PAG.getJTextField_RespNome(),
            null,
            this
        ));

        // The phone and email fields get a CFLib validator, while the name and other-entity fields
        // pass null.
        Campos.add(new CHCampo_Text(
            "telefResp",
            PAG.getJTextField_RespTelefone(),
            CFLib.VLD_TELEFONE,
            this
        ));


        Campos.add(new CHCampo_Text(
            "emailResp",
            PAG.getJTextField_RespEmail(),
            CFLib.VLD_EMAIL,
            this
        ));

        Campos.add(new CHCampo_Text(
            "outraEntidade",
            PAG.getJTextField_NomeEntidadeFormadora(),
            null,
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

        // Messages are appended to the group passed in; a new group titled err_text is made only
        // when that argument is null.
        if (err_list == null)
            err_list = new CHValid_Grp(this, err_text);
        // Each required field that is empty adds one message, in this order: estrutura, nomeResp,
        // telefResp, emailResp, apoioPedag.
        if (getByName("estrutura").isEmpty())
{
        err_list.add_msg(new CHValid_Msg(
            "estrutura",
            "Estrutura de formação - %o")
            );
}
        if (getByName("nomeResp").isEmpty())
    	{
        err_list.add_msg(new CHValid_Msg(
            "nomeResp",
            "Nome responsável pela formação - %o")
            );
    	}
        
        if (getByName("telefResp").isEmpty())
    	{
        err_list.add_msg(new CHValid_Msg(
            "telefResp",
            "Telefone responsável pela formação - %o")
            );
    	}
        
        if (getByName("emailResp").isEmpty())
    	{
        err_list.add_msg(new CHValid_Msg(
            "emailResp",
            "Email responsável pela formação - %o")
            );
    	}
        
        if (getByName("apoioPedag").isEmpty())
    	{
        err_list.add_msg(new CHValid_Msg(
            "apoioPedag",
            "Apoio pedagógico  - %o")
            );
    	}
        
        // When apoioPedag's v is "1", exactly one of outraEntidade and entidadeExterna must be
        // filled. Both empty adds the first message, both filled adds the second, and one of each
        // adds none; both messages are filed under apoioPedag.
        if (getByName("apoioPedag").v.equals("1")) {
        	if (getByName("outraEntidade").isEmpty() && getByName("entidadeExterna").isEmpty()) {
            	err_list.add_msg(new CHValid_Msg(
                		"apoioPedag",
                		"Preenchimento obrigatório de Entidade formadora Externa ou Outra  - %o")
                		);	
        	}
        	if (!getByName("outraEntidade").isEmpty() && !getByName("entidadeExterna").isEmpty()) {
            	err_list.add_msg(new CHValid_Msg(
                		"apoioPedag",
                		"Preencher apenas Entidade formadora Externa ou Outra  - %o")
                		);	
        	}
        }

        return err_list;
    }

}
