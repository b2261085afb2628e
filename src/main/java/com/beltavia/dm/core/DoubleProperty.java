/*
 * Holds a double status property value, reports type code 2, and overrides the double getters so
 * they return it instead of throwing.
 */
package com.beltavia.dm.core;

import unnamed.CodedException;

/**
 * Represents a double property of an Attribute.
 */
final class DoubleProperty extends AbstractStatusProperty
{
    private double m_Value;

    DoubleProperty(String statusKey, String m_AttributeKey, double value)
    {
        super(statusKey, m_AttributeKey);
        m_Value = value;
    }

    @Override
    protected Object getBoxedValue()
    {
        // Boxes into a new Double on each call; getDoubleObject and getValue both go through here.
        return new Double(m_Value);
    }

    // Redeclare below to implement abstract methods

    @Override
    public int getType()
    {
        return 2;
    }

    @Override
    public double getDoubleValue()
    {
        return m_Value;
    }

    @Override
    public Double getDoubleObject() throws CodedException
    {
        return (Double)getBoxedValue();
    }
}
