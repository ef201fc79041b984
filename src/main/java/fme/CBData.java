/*
 * Holds the whole form's data as static registers and tables, plus the header values that are
 * written to and read back from the saved XML file. Constructing an instance replaces every static
 * register and table and creates the XML parser for it. hconfig then resets the settings to
 * defaults and applies configuration overrides. Opening a file runs before_open, then the parser's
 * xmlValue calls for header tags, then after_open. extract, stop_editing and after_open reach the
 * registers and tables by reflection over this class's static fields, so a newly declared register
 * field is included in those walks without further wiring.
 */
package fme;

import java.lang.reflect.Field;

import javax.swing.JOptionPane;

class CBData extends XMLDataHandler {
    static final boolean teste      = false;
    static final boolean activos    = false;
    
    static final String SERVER = "atendedor.proder.pt";
    static String ATEND = "atend-cand/atend_crypt.php";
        
    /**
     * Pattern for a T reference: the letter T, nine digits, a dash and eight digits, e.g.
     * "T123456789-12345678"; the backslashes are doubled for Java, so the regex sees \d.
     */
    static final String T_FMT = "T\\d{9}-\\d{8}";
    public static final String       VSN   = "3.04";
    static final String                 VSD   = "2013-03-27";
    static final String                 vs    = VSN+" de "+VSD;
    /**
     * Version text read from an opened file; it starts equal to vs, so a file with no vs tag
     * raises no warning in compara_vs.
     */
    static String vs_lida = vs;

    /**
     * Header flag kept as text; after_open turns an empty value read from a file back into "0".
     */
    static String   exportado   = "0";
    
    static String       T       = "";
    static String       T_subst = "";
    static String pagina  = "";

    static String medida = "";
    /**
     * Set of one-letter scope codes that no_ambito searches; hconfig restarts it at "T" and
     * appends the configured characters.
     */
    static String ambito = "T";
    static String componente = null;
    static String extensao = "zip";
    static String server = SERVER;
    static String atend = ATEND;
    /**
     * Initial value only; hconfig sets it to null unless the configuration supplies one.
     */
    static String aviso = "03-421-2013";
    static String cfg_param = null;
    static boolean reconfig = false;

    static XMLParser    xml_parser;

    public static CBRegisto_Params Params;
    public static CBRegisto_Titular Titular;
    public static CBRegisto_RegimeIva RegimeIva;
    public static CBTabela_EntCFinsLucrativos EntCFinsLucrativos;
    public static CBTabela_EntSFinsLucrativos EntSFinsLucrativos;
    public static CBTabela_Outros Outros;
    public static CBRegisto_Dominio dominio;
    public static CBRegisto_Dados Dados;
    public static CBTabela_DadosEmprego DadosEmprego;
    public static CBTabela_DadosPessoalFormacao  DadosPessoalFormacao;
    public static CBTabela_NumPessoasAccoes NumPessoasAccoes;
    public static CBTabela_ApoiosRecebidos ApoiosRecebidos;
    public static CBRegisto_EstruturaFisica OutrosDados;
    public static CBRegisto_PedidoApoio PedidoApoio;
    public static CBRegisto_IdCursos IdCursos;
    public static CBTabela_Id Id;
    public static CBTabela_Organizacao Organizacao;
    public static CBTabela_OrganizacaoCont OrganizacaoCont;
    public static CBTabela_aprov_concluir DadosQuali;
    public static CBTabela_EntidadesFormador EntidadesFormador;
    public static CBTabela_LocaisFormacao Locais;
    public static CBRegisto_CustosReceitas CustosReceitas;
    public static CBTabela_CustosElegiveis CustosElegiveis;
    public static CBTabela_CustosHora CustosHora;
    public static CBTabela_Distribuicao Distribuicao;
    public static CBRegisto_Declaracoes Declaracoes;
    public static CBTabela_Anexo1_2 Anexo1_2;
    public static CBTabela_Custos_A Custos_A;
    public static CBTabela_Custos_B Custos_B;
    public static CBTabela_Custos_C Custos_C;
    public static CBTabela_Custos_D Custos_D;
    public static CBTabela_Custos_E Custos_E;
    public static CBTabela_Custos_F Custos_F;
    public static CBRegisto_XmlPath Anexo1_3;
    public static CBTabela_Formadores Formadores;
    public static CBTabela_Coordenadores Coordenadores;
    public static CBTabela_Anexo3 Anexo3;
    public static CBTabela_aprov_concluir1 dadosAcad;
    public static CBTabela_Anexo2 Anexo2;
    public static CBRegisto_Anexo2 _Anexo2;
    public static CBRegisto_Observ Observ = null;
    public static CBRegisto_Docs Docs = null;
    
    /**
     * Change flag for the loaded data; clear and after_open both reset it.
     */
    static boolean dirty = false;
    /**
     * True from before_open until after_open starts, i.e. while the parser is feeding values from
     * a file.
     */
    static boolean reading_xml = false;
    public static void setDirty() { dirty = true; }
    public static void resetDirty() { dirty = false; }

    /**
     * Builds every register and table afresh and stores them in the static fields, so a second
     * instance discards the previous data objects; the parser is created last and is given this
     * instance.
     */
    public CBData() {
        // Name of the root element; child handlers match paths that start with it, such as
        // "/Medida421/CustosReceitas/Distribuicao".
        tag = "Medida421";
        
        Params          = new CBRegisto_Params();
        Titular         = new CBRegisto_Titular();
        RegimeIva       = new CBRegisto_RegimeIva();

        EntCFinsLucrativos = new CBTabela_EntCFinsLucrativos();
        EntSFinsLucrativos = new CBTabela_EntSFinsLucrativos();
        Outros = new CBTabela_Outros();
        Dados = new CBRegisto_Dados();
        DadosQuali = new CBTabela_aprov_concluir();
        DadosEmprego    = new CBTabela_DadosEmprego();
        DadosPessoalFormacao     = new CBTabela_DadosPessoalFormacao();
        NumPessoasAccoes = new CBTabela_NumPessoasAccoes();
        ApoiosRecebidos = new CBTabela_ApoiosRecebidos();
        OutrosDados = new CBRegisto_EstruturaFisica();
        dadosAcad = new CBTabela_aprov_concluir1();
        PedidoApoio = new CBRegisto_PedidoApoio();
        IdCursos = new CBRegisto_IdCursos();
            Id = new CBTabela_Id();
            Organizacao = new CBTabela_Organizacao();
            OrganizacaoCont = new CBTabela_OrganizacaoCont();
            Observ = new CBRegisto_Observ();
        EntidadesFormador = new CBTabela_EntidadesFormador();
        Locais = new CBTabela_LocaisFormacao();
        CustosReceitas = new CBRegisto_CustosReceitas();
        CustosElegiveis = new CBTabela_CustosElegiveis();
        CustosHora = new CBTabela_CustosHora();
        Distribuicao = new CBTabela_Distribuicao();
        Declaracoes = new CBRegisto_Declaracoes();
        Anexo1_2 = new CBTabela_Anexo1_2();
        Custos_A = new CBTabela_Custos_A();
        Custos_B = new CBTabela_Custos_B();
        Custos_C = new CBTabela_Custos_C();
        Custos_D = new CBTabela_Custos_D();
        Custos_E = new CBTabela_Custos_E();
        Custos_F = new CBTabela_Custos_F();
        Anexo1_3 = new CBRegisto_XmlPath("Anexo1_3");
        Formadores = new CBTabela_Formadores();
        Coordenadores = new CBTabela_Coordenadores();
        Anexo3 = new CBTabela_Anexo3();
        dominio         = new CBRegisto_Dominio();
        Anexo2          = new CBTabela_Anexo2();
        _Anexo2         = new CBRegisto_Anexo2();
        Docs = new CBRegisto_Docs();
        xml_parser      = new XMLParser(this);
    }
    
    /**
     * Every setting is reset first, so repeated calls keep no earlier override; ambito restarts at
     * "T" before the configured characters are appended, e.g. a configured "AB" gives "TAB".
     */
    static void hconfig() {
        // defaults:
        CFLib.VLD_ANO_CAND.ano_inicial = 2012;
        CFLib.VLD_ANO_CAND.ano_final = 2014;
        componente = null;
        extensao = "zip";
        medida = null;
        CBData.ambito = "T";
        server = SERVER;
        atend = ATEND;
        aviso = null;
        cfg_param = null;
        reconfig = false;
        // overrides:
        if(CParseConfig.hconfig.get("ano_cand_inicial")!=null) CFLib.VLD_ANO_CAND.ano_inicial = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_inicial"));
        if(CParseConfig.hconfig.get("ano_cand_final")!=null) CFLib.VLD_ANO_CAND.ano_final = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_final"));
        if(CParseConfig.hconfig.get("componente")!=null) componente = CParseConfig.hconfig.get("componente");
        if(CParseConfig.hconfig.get("extensao")!=null) extensao = CParseConfig.hconfig.get("extensao");
        if(CParseConfig.hconfig.get("medida")!=null) medida = CParseConfig.hconfig.get("medida");
        if(CParseConfig.hconfig.get("aviso")!=null) aviso = CParseConfig.hconfig.get("aviso");
        if(CParseConfig.hconfig.get("server")!=null) server = CParseConfig.hconfig.get("server");
        if(CParseConfig.hconfig.get("atend")!=null) atend = CParseConfig.hconfig.get("atend");
        if(CParseConfig.hconfig.get("cfg_param")!=null) cfg_param = CParseConfig.hconfig.get("cfg_param");
        if(CParseConfig.hconfig.get("ambito")!=null) CBData.ambito += CParseConfig.hconfig.get("ambito");
        // Only the exact text "S" turns reconfig on; "s" or any other value leaves it false.
        if(CParseConfig.hconfig.get("reconfig")!=null) reconfig = CParseConfig.hconfig.get("reconfig").equals("S");
    }    

    /**
     * Calls extract on each static field holding a CBRegisto; null fields and other types fail the
     * instanceof test, and any exception, including one thrown by extract, is swallowed so the
     * remaining registers are still processed. Reflection gives no guaranteed field order, so the
     * calls must not depend on order.
     */
    static void extract() {
        // percorre todos os registos em CBData e chama o seu extract
        Field[] fld = CBData.class.getDeclaredFields();
        for(int i = 0 ; i<fld.length ; i++) {
            try {
                Object sf = fld[i].get(null);
                // confirme se esta' inicializado
                if (sf instanceof CBRegisto) ((CBRegisto)sf).extract();
            }
            catch (Exception ex) { continue; }
        }
    }

    /**
     * Returns the form to an empty, unmodified state: header values reset, context back to menu,
     * active edits ended, then each loaded page cleared.
     */
    static void clear() {
        exportado = "0";
        T = T_subst = "";
        fmeFrame.contexto = "menu";
        // Edits are ended before the pages are emptied, so no table editor or field editor is left
        // holding a value from the old data.
        stop_editing();
        // clean all pages
        for(int i = 0 ; i<fmeFrame.Load.size() ; i++) {
            // Each element must be an fmePagina whose frame is a Pagina_Base, otherwise the casts
            // throw ClassCastException.
            fmePagina f = (fmePagina) fmeFrame.Load.elementAt(i);
            ((Pagina_Base)f.frame).clear_page();
        }
        resetDirty();
    }
    
    static void before_open() {
        reading_xml = true;
    }

    /**
     * Runs once the parser has delivered all values: warns if the file is from a later form
     * version, normalises exportado, lets every table react to the loaded data, and marks the data
     * unchanged.
     */
    static void after_open() {
        reading_xml = false;
        compara_vs();
        if(exportado.equals("")) exportado = "0";
        
        // Same reflective walk as extract, but over CBTabela fields; an exception in one table's
        // after_open is skipped and the rest still run.
        Field[] fld = CBData.class.getDeclaredFields();
        for(int i = 0 ; i<fld.length ; i++) {
            try {
                Object sf = fld[i].get(null);
                // confirme se esta' inicializado
                if (sf instanceof CBTabela) ((CBTabela)sf).after_open();
            }
            catch (Exception ex) { continue; }
        }
        
        // Anything the table after_open calls mark as changed would otherwise leave a file that
        // was just opened flagged as modified.
        resetDirty();   // TRICKY: last call !
    }
    
    static void compara_vs() {
        // Comparison is lexicographic over the whole "version de date" text, character by
        // character, not numeric; equal strings give 0 and no warning.
        if(vs_lida.compareTo(vs)>0) {
            String msg = "O ficheiro de pedido de apoio que abriu é de uma versão posterior ("+vs_lida+") à do formulário ("+vs+").\n"+
                         "Poderão ocorrer alguns problemas!";
            JOptionPane.showMessageDialog(null,msg,"Aviso",JOptionPane.WARNING_MESSAGE);
        }
    }
    /**
     * Writes only the header block; values are concatenated without encoding, and a null medida or
     * componente appears as the text "null". The pagina element takes the current page tag from
     * fmeFrame.Paginas, not the pagina field.
     */
    public String xmlPrint() {
        String xml = "\n<Header>\n";
        xml += "<vs>"+vs+"</vs>\n";
        xml += "<medida>"+medida+"</medida>\n";
        xml += "<componente>"+componente+"</componente>\n";
        xml += "<pagina>"+fmeFrame.Paginas.getTag()+"</pagina>\n";
        xml += "<exportado>"+exportado+"</exportado>\n";
        xml += "<T_subst>"+T_subst+"</T_subst>\n";
        xml += "<T>"+T+"</T>\n";
        xml += "</Header>\n";
        return xml;
    }

    /**
     * Tags other than these seven are ignored; XMLParser.Open refuses a file whose componente is not
     * this form's.
     */
    public void xmlValue(String path, String tag, String v) {
        // Tag names are matched exactly and case-sensitively, and a repeated tag overwrites the
        // earlier value; vs_lida is checked later by compara_vs.
        if(tag.equals("vs")) vs_lida = v;
        if(tag.equals("medida")) medida = v;
        if(tag.equals("componente")) componente = v;
        if(tag.equals("pagina")) pagina = v;
        if(tag.equals("exportado")) exportado = v;
        if(tag.equals("T_subst")) T_subst = v;
        if(tag.equals("T")) T = v;
    }
    
    
    /**
     * Ends editing in every CBTabela found by reflection, then cancels the one field editor that
     * CHCampo_InputVerifier.editing points to, if any.
     */
    static void stop_editing() {
        // percorre todos os registos em CBData e chama o seu stop_editing
        Field[] fld = CBData.class.getDeclaredFields();
        for(int i = 0 ; i<fld.length ; i++) {
            try {
                Object sf = fld[i].get(null);
                // confirme se esta' inicializado
                if (sf instanceof CBTabela) ((CBTabela) sf).stop_editing();
            }
            catch (Exception ex) { continue; }
        }
        if(CHCampo_InputVerifier.editing != null) CHCampo_InputVerifier.editing.cancel_editing();
    }

    /**
     * True when at least one character of ref occurs in ambito, e.g. with ambito "TA", "XA" gives
     * true and "XY" false; an empty ref gives false.
     */
    static boolean no_ambito(String ref) {
        for(int i = 0 ; i<ref.length() ; i++) if(ambito.indexOf(ref.charAt(i))>=0) return true;
        return false;
    }
}
