/*
 * Holds five option fields on page A2_Dados about physical structures, training experience and
 * trainer qualification, under tag OutrosDados, and registers itself as the page's
 * CBData_OutrosDados. The constructor builds each CHCampo_Opt from the shared code list opt4,
 * attaches the page checkboxes and a dummy box, and adds it to Campos. validar then requires every
 * one of the five to be non-empty. CBRegisto_Dados uses the same page but registers through
 * CBData_Dados instead.
 */
package fme;

class CBRegisto_EstruturaFisica
    extends CBRegisto
{
    public String getPagina()
    {
        return pag;
    }

    Frame_A2_Dados    PAG = null;
    ElegList        mostra = null;
    ElegList        mostraNivelInsercao = null;
    ElegList        mostraExperienciaActividade = null;
    ElegList        mostraReparticaoActividade = null;
    ElegList        mostraVinculoRH = null;
    ElegList        mostraReparticaoFormadores = null;
    ElegList        mostraQualificacaoFormadores = null;
    ElegList        mostraExperienciaActividade2 = null;
    ElegList        mostraExperienciaProfissional = null;

    final static String prefix = "estfis";
    final static String prefixNivelInsercao = "nivins";
    final static String prefixExperienciaActividade = "expact";
    final static String prefixReparticaoActividade = "repact";
    final static String prefixVinculoRH = "vinrh";
    final static String prefixReparticaoFormadores = "repform";
    final static String prefixExperienciaActividade2 = "expact2";
    final static String prefixQualificacaoFormadores = "quaform";
    final static String prefixExperienciaProfissional = "exppro";


    String pag = null;
    String reg_letra;
    String reg_valor;

    /**
     * When the page lookup fails, the constructor returns before started is set to true and before
     * any field is added.
     */
    CBRegisto_EstruturaFisica()
    {
        pag = "A2_Dados";
        tag = "OutrosDados";

        PAG =(Frame_A2_Dados)fmeFrame.Paginas.getPage(pag);
        if (PAG == null)
            return;
        PAG.CBData_OutrosDados = this;

        started = true;

        // All five fields share this one array of four codes; formativa_jovens gets two checkboxes
        // and the other four fields get three.
        String[] opt4 = {"0", "1", "2", "4"};
        CHCampo_Opt estruturas;
        estruturas = new CHCampo_Opt(
            "estruturas",
            opt4,
            this
        );
        estruturas.addComponent(PAG.getJCheckBox_possui_salas());
        estruturas.addComponent(PAG.getJCheckBox_possui_salas1());
        estruturas.addComponent(PAG.getJCheckBox_possui_salas2());
        estruturas.dummy = PAG.jCheckBox_possui_salas_Clear;
        Campos.add(estruturas);


        CHCampo_Opt actividade;
        actividade = new CHCampo_Opt(
        		"actividade",
            opt4,
            this
        );
        actividade.addComponent(PAG.getJCheckBox_actividade());
        actividade.addComponent(PAG.getJCheckBox_actividade2());
        actividade.addComponent(PAG.getJCheckBox_actividade3());
        actividade.dummy = PAG.jCheckBox_actividade_Clear;
        Campos.add(actividade);

        CHCampo_Opt formativa;
        // validar looks the field up by the tag formativa_jovens, not by the variable name
        // formativa.
        formativa = new CHCampo_Opt(
        		"formativa_jovens",
            opt4,
            this
        );
        formativa.addComponent(PAG.getJCheckBox_formativa());
        formativa.addComponent(PAG.getJCheckBox_formativa2());
        formativa.dummy = PAG.jCheckBox_formativa_Clear;
        Campos.add(formativa);

        CHCampo_Opt qualificacao;
        qualificacao = new CHCampo_Opt(
        		"qualificacao",
            opt4,
            this
        );
        qualificacao.addComponent(PAG.getJCheckBox_qualificacao());
        qualificacao.addComponent(PAG.getJCheckBox_qualificacao2());
        qualificacao.addComponent(PAG.getJCheckBox_qualificacao3());
        qualificacao.dummy = PAG.jCheckBox_qualificacao_Clear;
        Campos.add(qualificacao);

        CHCampo_Opt formandores;
        formandores = new CHCampo_Opt(
        		"formandores",
            opt4,
            this
        );
        formandores.addComponent(PAG.getJCheckBox_formandores());
        formandores.addComponent(PAG.getJCheckBox_formandores2());
        formandores.addComponent(PAG.getJCheckBox_formandores3());
        formandores.dummy = PAG.jCheckBox_formandores_Clear;
        Campos.add(formandores);

    }

    /**
     * Appends to the group passed in, or creates one titled err_text when it is null. Each empty
     * field adds one message under its own tag, in the order estruturas, actividade,
     * formativa_jovens, qualificacao, formandores. Fields are found by tag, so renaming a tag in
     * the constructor needs the same change here.
     */
    CHValid_Grp validar(CHValid_Grp err_list, String err_text)
    {
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        if (getByName("estruturas").isEmpty()) err_list.add_msg(new CHValid_Msg("estruturas", "Estruturas Físicas (Próprias, Arrendadas ou Protocoladas) - %o"));
        if (getByName("actividade").isEmpty()) err_list.add_msg(new CHValid_Msg("actividade", "Experiência na atividade formativa agrícola, silvícola, agro-alimentar - %o"));
        if (getByName("formativa_jovens").isEmpty()) err_list.add_msg(new CHValid_Msg("formativa_jovens", "Experiência na atividade formativa de jovens em anteriores anúncios de abertura PRODER - %o"));
        if (getByName("qualificacao").isEmpty()) err_list.add_msg(new CHValid_Msg("qualificacao", "Qualificação dos formadores da entidade - %o"));
        if (getByName("formandores").isEmpty()) err_list.add_msg(new CHValid_Msg("formandores", "Experiência na atividade formativa dos formadores da entidade - %o"));
        return err_list;
    }

    /**
     * A change to any of these fields triggers nothing in this record.
     */
    void on_update(String tag)
    {
    }

}
