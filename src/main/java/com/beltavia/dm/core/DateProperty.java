/*
 * Holds a Date status property value, reports type code 4, and returns the stored date from
 * getDateValue instead of throwing.
 */
package com.beltavia.dm.core;

import java.util.Date;

/**
 * Represents a java.util.Date property of an Attribute.
 *  
 */
final class DateProperty extends AbstractStatusProperty
{
    private Date m_Value;

    DateProperty(String statusKey, String m_AttributeKey, Date value)
    {
        super(statusKey, m_AttributeKey);
        m_Value = value;
    }

    @Override
    protected Object getBoxedValue()
    {
        return m_Value;
    }

    // Redeclare below to implement abstract methods

    @Override
    public int getType()
    {
        return 4;
    }

    @Override
    public Date getDateValue()
    {
        return m_Value;
    }

    @Override
    public String getStringValue()
    {
        // Formats with the factory's GMT pattern, the same pattern the factory parses for type 4,
        // so a string produced here can be read back by that overload.
        return StatusPropertyFactory.getDateFormat().format(m_Value);
    }
}
