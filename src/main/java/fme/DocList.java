package fme;

/** The type of CBRegisto_Docs.mostra, a field that nothing in the program fills. */
class DocList
{
}
