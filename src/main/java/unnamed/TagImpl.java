/*
 * A chain of non-blank labels linked through parent(), with equality and hashing over the whole
 * chain rather than the first label alone. toString joins the labels with slashes, and the
 * equality key joins them with a control character.
 */
package unnamed;

/**
 * A hierarchical name made of a chain of name parts.
 */
public class TagImpl implements AttachmentTag
{

	private final String name;
	/**
	 * addChild overwrites this link, so it replaces the rest of the chain rather than appending to
	 * it.
	 */
	private AttachmentTag next;

	public TagImpl(String name) throws ValueException
	{
		this(name, null);
	}

	public TagImpl(String name, AttachmentTag incr) throws ValueException
	{
		// Whitespace-only names are rejected as well as null and empty ones.
		if ( name == null || name.trim().length() < 1 )
			throw new ValueException("name cannot be empty");

		this.name = name;
		this.next = incr;
	}

	/**
	 * @see unnamed.AttachmentTag#label()
	 */
	@Override
	public String label()
	{
		return name;
	}

	/**
	 * @see unnamed.AttachmentTag#parent()
	 */
	@Override
	public AttachmentTag parent()
	{
		return next;
	}

	/**
	 * @see unnamed.AttachmentTag#addChild(unnamed.AttachmentTag)
	 */
	@Override
	public void addChild(AttachmentTag node)
	{
		this.next = node;
	}

	/**
	 * Joins all name parts with a control character separator.
	 */
	private String toKey()
	{
		StringBuffer out = new StringBuffer(name);
		for ( AttachmentTag node = parent(); node != null; node = node.parent() )
		{
			// Using '\002' instead of '/' keeps a single label a/b from equaling the two-label
			// chain a, b, as long as labels hold no '\002'.
			out.append('\002');
			out.append(node.label());
		}
		return out.toString();
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o)
	{
		if ( o instanceof TagImpl )
			return toKey().equals(((TagImpl) o).toKey());
		return false;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		return toKey().hashCode();
	}

	@Override
	public String toString()
	{
		StringBuffer out = new StringBuffer(name);
		for ( AttachmentTag node = parent(); node != null; node = node.parent() )
		{
			out.append('/');
			out.append(node.label());
		}
		return out.toString();
	}
}
