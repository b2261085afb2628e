/*
 * Represents a missing value that keeps the type code given at creation; getValue and
 * getStringValue return null, and the typed getters still throw.
 */
package com.beltavia.dm.core;

final class NullProperty extends AbstractStatusProperty
{
	private final int m_propertyType;

	NullProperty(String statusKey, String m_AttributeKey, int propertyType)
	{
		super(statusKey, m_AttributeKey);
		m_propertyType = propertyType;
	}

	@Override
	protected Object getBoxedValue()
	{
		return null;
	}

	@Override
	public String getStringValue()
	{
		// Overridden because the base version calls toString on the boxed value, which is null
		// here.
		return null;
	}

	@Override
	public int getType()
	{
		return m_propertyType;
	}
}
