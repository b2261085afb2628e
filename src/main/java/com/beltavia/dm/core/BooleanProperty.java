/*
 * Holds a boolean status property value and overrides the boolean getters of the base class so
 * they return it instead of throwing; getType reports code 3.
 */
package com.beltavia.dm.core;

import unnamed.CodedException;

/**
 * Represents a boolean property of an Attribute.
 */
final class BooleanProperty extends AbstractStatusProperty
{
    private boolean m_Value;

    BooleanProperty(String statusKey, String m_AttributeKey, boolean value)
    {
        super(statusKey, m_AttributeKey);
        m_Value = value;
    }

    @Override
    protected Object getBoxedValue()
    {
        // Returns the shared Boolean.TRUE or Boolean.FALSE constants, so getBooleanObject casts
        // this result without allocating a new object.
        return m_Value ? Boolean.TRUE : Boolean.FALSE;
    }

    // Redeclare below to implement abstract methods

    @Override
    public int getType()
    {
        return 3;
    }

    @Override
    public boolean getBooleanValue()
    {
        return m_Value;
    }

    @Override
    public Boolean getBooleanObject() throws CodedException
    {
        return (Boolean)getBoxedValue();
    }
}
