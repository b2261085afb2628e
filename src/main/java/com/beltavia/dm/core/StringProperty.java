package com.beltavia.dm.core;

/**
 * Represents a string property of an Attribute
 */
final class StringProperty extends AbstractStatusProperty
{
    String m_Value;

    StringProperty(String statusKey, String m_AttributeKey, String value)
    {
        super(statusKey, m_AttributeKey);
        m_Value = value;
    }

    @Override
    protected Object getBoxedValue()
    {
        // May be null only when the factory's String overload was given null directly.
        return m_Value;
    }

    // Redeclare below to implement abstract methods

    @Override
    public int getType()
    {
        return 0;
    }

    @Override
    public String getStringValue()
    {
        // Returns the stored text unchanged, which also avoids toString on a null value.
        return m_Value;
    }
}
