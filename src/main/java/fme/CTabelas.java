/*
 * Declares static CTabela fields, each built from a name string, for other code to reach through
 * CTabelas. Java runs static field initialisers in textual order when the class is first
 * initialised, so every table is built then. The three CTabelaF1 fields wrap tables declared above
 * them, which must keep that order. Several field names differ from the string passed in, and two
 * fields pass the same string.
 */
package fme;

public class CTabelas
{
	/**
	 * The constructor receives the quoted string, not the field name; DesignacaoAccao below, for
	 * example, passes "Designacao".
	 */
	static CTabela Distritos			= new CTabela("Distritos");
	static CTabela Concelhos			= new CTabela("Concelhos");
	static CTabela DesignacaoAccao		= new CTabela("Designacao");
	static CTabela Freguesias			= new CTabela("Freguesias");
	static CTabela CaracJur				= new CTabela("CaracJur");
	static CTabela RegimeIVA			= new CTabela("RegimeIVA");
	static CTabela SectAct				= new CTabela("SectAct");
	static CTabela TipoEnt				= new CTabela("TipoEnt");
	static CTabela NUT2					= new CTabela("NUT2");
	static CTabela NUT3					= new CTabela("NUT3");
	static CTabela Cae					= new CTabela("Cae");
	static CTabela Declara				= new CTabela("Declara");
	static CTabela Documentos			= new CTabela("Documentos");
	static CTabela Estatistica			= new CTabela("Estatistica");
	static CTabela EnquadraLog			= new CTabela("EnquadraLog");
	static CTabela PlanoGlobal			= new CTabela("PlanoGlobal");
	static CTabela PlanoAnual			= new CTabela("PlanoAnual");
	static CTabela PlanoMedida			= new CTabela("PlanoMedida");
	static CTabela EstratLocal			= new CTabela("EstratLocal");
	static CTabela Pessoal				= new CTabela("Pessoal");
	/**
	 * Concelhos, Freguesias and DesignacaoAccao are declared above, so they are already built when
	 * these wrappers receive them; a wrapper moved above its table would receive null.
	 */
	static CTabelaF1 ConcelhosF1		= new CTabelaF1(Concelhos);
	static CTabelaF1 FreguesiasF1		= new CTabelaF1(Freguesias);
	static CTabelaF1 DesignacaoF1		= new CTabelaF1(DesignacaoAccao);
    static CTabela EntCFinsLucrativos	= new CTabela("EntCFinsLucrativos");
	static CTabela EntSFinsLucrativos	= new CTabela("EntSFinsLucrativos");
    static CTabela Outros				= new CTabela("Outros");
    static CTabela DadosEmprego			= new CTabela("DadosEmprego");
	static CTabela DadosQualificacao	= new CTabela("DadosQualificacao");
	static CTabela DadosAcademicos		= new CTabela("DadosAcademicos");
    static CTabela DadosPessoalFormacao	= new CTabela("DadosPessoalFormacao");
	static CTabela NumPessoasAccoes		= new CTabela("NumPessoasAccoes");
    static CTabela ApoiosRecebidos		= new CTabela("ApoiosRecebidos");
	static CTabela OutrosDados			= new CTabela("OutrosDados");

	static CTabela TipoCandidatura		= new CTabela("TipoCandidatura");
	static CTabela Drap					= new CTabela("Drap");
	static CTabela DurTipoCandidatura	= new CTabela("DurTipoCandidatura");

	static CTabela Abrangencia			= new CTabela("Abrangencia");	
	
	static CTabela Accao				= new CTabela("Accao");
	static CTabela Accao2				= new CTabela("Accao2");
    static CTabela Tipologia			= new CTabela("Tipologia");
    static CTabela TipologiaActivos		= new CTabela("TipologiaActivos");
    static CTabela Accao3				= new CTabela("Accao3");
	
	static CTabela TipoEntidade			= new CTabela("TipoEntidade");
	static CTabela NCertificado			= new CTabela("NCertificado");
    /**
     * The field is Id, but the string passed is "IdCursos".
     */
    static CTabela Id					= new CTabela("IdCursos");
    static CTabela Qualificacao			= new CTabela("Qualificacao");
    static CTabela QualificacaoActivos	= new CTabela("QualificacaoActivos");
	static CTabela Locais				= new CTabela("Locais");
	static CTabela CustosElegiveis		= new CTabela("CustosElegiveis");
    static CTabela Distribuicao			= new CTabela("Distribuicao");
    static CTabela DistribuicaoActivos	= new CTabela("DistribuicaoActivos");

	/**
	 * The string passed has a leading underscore, unlike the field name.
	 */
	static CTabela Declaracoes			= new CTabela("_Declaracoes");
	static CTabela EntidadesFormador	= new CTabela("EntidadesFormador");
	/**
	 * Passes "DadosEmprego" again, so this field and DadosEmprego are separate CTabela objects
	 * built from the same string.
	 */
	static CTabela testeDadosEmprego	= new CTabela("DadosEmprego");

	static CTabela Habilitacoes			= new CTabela("Habilitacoes");
	static CTabela SituacaoFuncional	= new CTabela("SituacaoFuncional");
	/**
	 * The field is Anexo2, but the string passed is "Encargos".
	 */
	static CTabela Anexo2				= new CTabela("Encargos");
	static CTabela EstruturasFisicas	= new CTabela("EstruturasFisicas");
    static CTabela NivelInsercao		= new CTabela("NivelInsercao");
    static CTabela ExperienciaActividade= new CTabela("ExperienciaActividade");
    static CTabela ReparticaoActividade	= new CTabela("ReparticaoActividade");
    static CTabela VinculoRH			= new CTabela("VinculoRH");
    static CTabela ReparticaoFormadores	= new CTabela("ReparticaoFormadores");
    static CTabela QualificacaoFormadores= new CTabela("QualificacaoFormadores");
    static CTabela ExperienciaActividade2= new CTabela("ExperienciaActividade2");
    static CTabela ExperienciaProfissional= new CTabela("ExperienciaProfissional");
}
