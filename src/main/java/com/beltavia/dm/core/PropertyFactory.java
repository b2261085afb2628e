/*
 * Creates immutable name, type and value properties for strings, integers and dates through the
 * overloaded newProperty methods, each wrapping its value in a private Property with the matching
 * IProperty type code. Typed getters check that code and throw CodedException on a mismatch.
 * getStringValue serves any type and formats dates through StatusPropertyFactory's date format.
 */
package com.beltavia.dm.core;

import com.beltavia.dm.model.IProperty;

import java.util.Date;

import unnamed.CodedException;

/**
 * The property factory: creates the named, typed properties kept in a property bag.
 */
public final class PropertyFactory
{
    private PropertyFactory()
    {
        // Throws so that even reflective instantiation fails; the class offers only static
        // methods.
        throw new AbstractMethodError("Attempt to instantiate PropertyFactory class");
    }

    /**
     * Constructs a new string property.
     */
    public static IProperty newProperty(String name, String value)
    {
        return new Property(name, IProperty.TYPE_STRING, value);
    }

    /**
     * Constructs a new integer property.
     */
    public static IProperty newProperty(String name, int value)
    {
        // The int is boxed here, and getIntObject later casts that Integer back.
        return new Property(name, IProperty.TYPE_INTEGER, Integer.valueOf(value));
    }

    /**
     * Constructs a new date property.
     */
    public static IProperty newProperty(String name, Date value)
    {
        return new Property(name, IProperty.TYPE_DATE, value);
    }

    /**
     * A named value of one of the IProperty types; each typed getter only serves its own type.
     */
    private static final class Property implements IProperty
    {
        private final String m_name;
        private final int m_type;
        private final Object m_value;

        Property(String name, int type, Object value)
        {
            m_name = name;
            m_type = type;
            m_value = value;
        }

        @Override
        public String getName()
        {
            return m_name;
        }

        @Override
        public int getType()
        {
            return m_type;
        }

        @Override
        public Object getValue()
        {
            return m_value;
        }

        @Override
        public String getStringValue()
        {
            // Dates go through the shared date format; every other type falls to toString, and a
            // null value of any type yields null.
            if (m_type == TYPE_DATE && m_value != null)
                return StatusPropertyFactory.getDateFormat().format((Date) m_value);
            return m_value == null ? null : m_value.toString();
        }

        @Override
        public int getIntValue() throws CodedException
        {
            // typed throws CodedException before any unboxing when the property is not an integer.
            return getIntObject().intValue();
        }

        @Override
        public Integer getIntObject() throws CodedException
        {
            return (Integer) typed(TYPE_INTEGER, "integer");
        }

        @Override
        public double getDoubleValue() throws CodedException
        {
            return getDoubleObject().doubleValue();
        }

        @Override
        public Double getDoubleObject() throws CodedException
        {
            return (Double) typed(TYPE_DOUBLE, "double");
        }

        @Override
        public boolean getBooleanValue() throws CodedException
        {
            return getBooleanObject().booleanValue();
        }

        @Override
        public Boolean getBooleanObject() throws CodedException
        {
            return (Boolean) typed(TYPE_BOOLEAN, "boolean");
        }

        @Override
        public Date getDateValue() throws CodedException
        {
            return (Date) typed(TYPE_DATE, "date");
        }

        /**
         * Shared type check. It returns the raw value when the stored type code equals the
         * requested one; otherwise it throws with the name as code and a message naming the
         * property, the expected type and the value. For example, an integer property age holding
         * 42 asked for a date gives "Property age is not date (42)".
         */
        private Object typed(int type, String typeName) throws CodedException
        {
            if (m_type != type)
                throw new CodedException(m_name, "Property " + m_name + " is not " + typeName + " (" + m_value + ")");
            return m_value;
        }

        @Override
        public String toString()
        {
            // Renders as name=string value, so an integer property count holding 3 prints count=3.
            return m_name + "=" + getStringValue();
        }
    }
}
