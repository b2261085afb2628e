/*
 * Holds an int status property value, reports type code 1, and overrides the integer getters so
 * they return it instead of throwing.
 */
package com.beltavia.dm.core;

import unnamed.CodedException;

/**
 * Represents an Integer property of an Attribute.
 */
final class IntegerProperty extends AbstractStatusProperty
{
    private int m_value;

    IntegerProperty(String statusKey, String m_AttributeKey, int value)
    {
        super(statusKey, m_AttributeKey);
        m_value = value;
    }

    @Override
    protected Object getBoxedValue()
    {
        // Boxes into a new Integer on each call; getIntObject and getValue both go through here.
        return new Integer(m_value);
    }

    // Redeclare below to implement abstract methods

    @Override
    public int getType()
    {
        return 1;
    }

    @Override
    public int getIntValue()
    {
        return m_value;
    }

    @Override
    public Integer getIntObject() throws CodedException
    {
        return (Integer)getBoxedValue();
    }
}
