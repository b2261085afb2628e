package com.beltavia.dm.core;

import com.beltavia.dm.model.IItemStatusProperty;

import java.util.Date;

import unnamed.CodedException;

/**
 * Represents a property of an Attribute.
 */
abstract class AbstractStatusProperty implements IItemStatusProperty
{
    private String m_statusKey;
    private String m_attributeKey;
    private Date m_createdOn;
    private Date m_lastChangedOn;
    private String m_lastChangedBy;

    /**
     * Constructs a new Property.
     */
    protected AbstractStatusProperty(String statusKey, String m_AttributeKey)
    {
        // The keys are stored as given; a null key shows up as "null" in getName.
        m_statusKey = statusKey;
        m_attributeKey = m_AttributeKey;
    }

    /**
     * Returns the name of the property.
     */
    @Override
    public String getName()
    {
        // The name joins both keys with a dot, for example status "S" and attribute "A" give
        // "S.A".
        return m_statusKey + "." + m_attributeKey;
    }

    /**
     * Gets the name of the Status
     */
    @Override
    public String getStatusKey()
    {
        return m_statusKey;
    }

    /**
     * Gets the name of the Attribute
     */
    @Override
    public String getAttributeKey()
    {
        return m_attributeKey;
    }

    /**
     * Returns the boolean property value. Throws an exception on all but
     * BooleanProperty objects
     */
    @Override
    public boolean getBooleanValue() throws CodedException
    {
        // Each typed getter here fails by default, and only the matching subclass overrides it;
        // the message includes the current value to help diagnose the mismatch.
        throw new CodedException(getName(), "Property " + getName() + " is not boolean (" + getValue() + ")");
    }

    /**
     * Returns the boolean property object value. Throws an exception on all but
     * BooleanProperty objects
     */
    @Override
    public Boolean getBooleanObject() throws CodedException
    {
        throw new CodedException(getName(), "Property " + getName() + " is not boolean (" + getValue() + ")");
    }

    /**
     * Returns the date property value. Throws an exception on all but
     * DateProperty objects
     */
    @Override
    public Date getDateValue() throws CodedException
    {
        throw new CodedException(getName(), "Property " + getName() + " is not a Date (" + getValue() + ")");
    }

    /**
     * Returns the double property value. Throws an exception on all but
     * DoubleProperty objects
     */
    @Override
    public double getDoubleValue() throws CodedException
    {
        throw new CodedException(getName(), "Property " + getName() + " is not a double value (" + getValue() + ")");
    }

    /**
     * Returns the double property object value. Throws an exception on all but
     * DoubleProperty objects
     */
    @Override
    public Double getDoubleObject() throws CodedException
    {
        throw new CodedException(getName(), "Property " + getName() + " is not a double value (" + getValue() + ")");
    }

    /**
     * Returns the int property value. Throws an exception on all but
     * IntegerProperty objects
     */
    @Override
    public int getIntValue() throws CodedException
    {
        throw new CodedException(getName(), "Property " + getName() + " is not an integer value (" + getValue() + ")");
    }

    /**
     * Returns the int property object value. Throws an exception on all but
     * IntegerProperty objects
     */
    @Override
    public Integer getIntObject() throws CodedException
    {
        throw new CodedException(getName(), "Property " + getName() + " is not an integer value (" + getValue() + ")");
    }

    /**
     * Returns the string representation of the property.
     */
    @Override
    public String getStringValue()
    {
        // Throws NullPointerException when the boxed value is null, which is why NullProperty
        // overrides this method.
        return getBoxedValue().toString();
    }

    /**
     * Returns the object representation of the property.
     */
    @Override
    public Object getValue()
    {
        return getBoxedValue();
    }

    /**
     * Returns the value as an object (primitives in their wrapper type)
     */
    protected abstract Object getBoxedValue();

    /**
     * The stored Date is returned as is, so callers that change it change this property's
     * timestamp too.
     */
    @Override
    public final Date getCreatedOn()
    {
        return m_createdOn;
    }

    @Override
    public final Date getLastChangedOn()
    {
        return m_lastChangedOn;
    }

    @Override
    public final String getLastChangedBy()
    {
        return m_lastChangedBy;
    }

    /**
     * Only the factory and subclasses set the creation time, while the change fields are public
     * through the interface.
     */
    protected void setCreatedOn(Date date)
    {
        m_createdOn = date;
    }

    @Override
    public void setLastChangedOn(Date date)
    {
        m_lastChangedOn = date;
    }

    @Override
    public void setLastChangedBy(String userKey)
    {
        m_lastChangedBy = userKey;
    }

    /**
     * Returns the string representation of the property.
     */
    @Override
    public String toString()
    {
        // Relies on getStringValue, so a DateProperty with a null date fails here too.
        return getName() + " : " + getStringValue();
    }
}
