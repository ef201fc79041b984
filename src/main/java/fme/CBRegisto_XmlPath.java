package fme;

/**
 * A record known only by its XML element name; it has no page of its own, so it holds no fields
 * until a page adds them.
 */
class CBRegisto_XmlPath extends CBRegisto
{
	CBRegisto_XmlPath(String _tag)
	{
		// Only the element name is set here; Campos starts empty.
		tag = _tag;
	}
}
