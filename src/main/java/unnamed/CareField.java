/*
 * Enum of the named parameters that the care form processor binds. Each constant pairs a dotted
 * name with a direction. fromValue turns a name back into its constant. The constants also report
 * whether a parameter is optional or repeatable.
 */
package unnamed;

public enum CareField implements ParameterDescriptor
//==================================================
{
	care("care", ParameterDirection.BIDI), careChooser("care.chooser", ParameterDirection.INPUT), careUuid("care.uuid", ParameterDirection.BIDI_DIRECT), 
	child("child", ParameterDirection.BIDI), childUuid("child.uuid", ParameterDirection.BIDI_DIRECT),
	formHolder("formHolder", ParameterDirection.BIDI),;

	private final String m_value;
	private final ParameterDirection m_nature;
	private final boolean m_optional;
	private final boolean m_list;
	
	/**
	 * A descriptor is optional only when its direction is OUTPUT, and it is never repeatable; no
	 * constant here uses OUTPUT, so every one is required.
	 */
	CareField(String value, ParameterDirection nature)
	{
		this(value, nature, nature == ParameterDirection.OUTPUT, false);
	}
	
	CareField(String value, ParameterDirection nature, boolean optional, boolean list)
	{
		m_value = value;
		m_nature = nature;
		m_optional = optional;
		m_list = list;
	}
	
	@Override
	public ParameterDirection getDirection()
	{
		return m_nature;
	}
	
	@Override
	public boolean isOptional()
	{
		return m_optional;
	}

	@Override
	public boolean isRepeatable()
	{
		return m_list;
	}

	/**
	 * Linear, case-sensitive scan over the constants. A null or unmatched name throws
	 * IllegalArgumentException and never yields null.
	 */
	public static CareField fromValue(final String value)
	{
		for (CareField argument : CareField.values())
		{
			if (argument.m_value.equals(value)) return argument;
		}
		throw new IllegalArgumentException("Unknown argument name: " + value);
	}

}
