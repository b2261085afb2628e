/*
 * Creates status property objects either from typed values or from a type code plus a string.
 * Typed overloads pick the matching subclass, and a null wrapper or Date becomes a NullProperty
 * that keeps the type code. The string overloads parse by code (0 string, 1 integer, 2 double, 3
 * boolean, 4 date) and also set the creation and change metadata. getDateFormat supplies the
 * pattern shared with DateProperty for both formatting and parsing.
 */
package com.beltavia.dm.core;

import com.beltavia.dm.model.IItemStatusProperty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import unnamed.CodedException;

/**
 * The property factory.
 */
public final class StatusPropertyFactory
{
    /**
     * Builds a new SimpleDateFormat on each call, so callers never share one instance; that class
     * keeps parse state and is not thread-safe.
     */
    static SimpleDateFormat getDateFormat()
    {
        // format is yyyy-MM-dd HH:mm:ss.SSS-TZ
        // with TZ like: +0100 for Europe/Amsterdam
        // Time zone will always be GMT.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");

        // Fixing the zone to GMT makes formatted output print offset +0000 on any host; when
        // parsing, the offset written in the input text is still applied.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat;
    }

    private StatusPropertyFactory()
    {
        // Throws even when reached by reflection, so the class serves only as a holder of static
        // methods.
        throw new AbstractMethodError("Attempt to instantiate PropertyFactory class");
    }

    /**
     * Constructs a new StringProperty.
     */
    public static IItemStatusProperty newStatusProperty(String statusKey, String m_AttributeKey, String value)
    {
        return new StringProperty(statusKey, m_AttributeKey, value);
    }

    /**
     * Constructs a new IntegerProperty.
     * 
     */
    public static IItemStatusProperty newStatusProperty(String statusKey, String m_AttributeKey, int value)
    {
        return new IntegerProperty(statusKey, m_AttributeKey, value);
    }

    /**
     * Constructs a new IntegerProperty.
     * 
     */
    public static IItemStatusProperty newStatusProperty(String statusKey, String m_AttributeKey, Integer value)
    {
        if (value == null)
        {
            // Type code 1 matches IntegerProperty's code, so the null keeps its intended type.
            return new NullProperty(statusKey, m_AttributeKey, 1);
        }

        // The explicit intValue call selects the int overload; passing the Integer itself would
        // resolve back to this method.
        return newStatusProperty(statusKey, m_AttributeKey, value.intValue());
    }

    /**
     * Constructs a new DoubleProperty.
     */
    public static IItemStatusProperty newStatusProperty(String statusKey, String m_AttributeKey, double value)
    {
        return new DoubleProperty(statusKey, m_AttributeKey, value);
    }

    /**
     * Constructs a new DoubleProperty.
     * 
     */
    public static IItemStatusProperty newStatusProperty(String statusKey, String m_AttributeKey, Double value)
    {
        if (value == null)
        {
            // Type code 2 matches DoubleProperty's code.
            return new NullProperty(statusKey, m_AttributeKey, 2);
        }

        // The explicit doubleValue call selects the double overload rather than recursing here.
        return newStatusProperty(statusKey, m_AttributeKey, value.doubleValue());
    }

    /**
     * Constructs a new BooleanProperty.
     */
    public static IItemStatusProperty newStatusProperty(String statusKey, String m_AttributeKey, boolean value)
    {
        return new BooleanProperty(statusKey, m_AttributeKey, value);
    }

    /**
     * Constructs a new BooleanProperty.
     * 
     */
    public static IItemStatusProperty newStatusProperty(String statusKey, String m_AttributeKey, Boolean value)
    {
        if (value == null)
        {
            // Type code 3 matches BooleanProperty's code.
            return new NullProperty(statusKey, m_AttributeKey, 3);
        }

        // The Boolean is unboxed into the constructor's boolean parameter; null was excluded
        // above, so unboxing cannot throw.
        return new BooleanProperty(statusKey, m_AttributeKey, value);
    }

    /**
     * Constructs a new DateProperty..
     * 
     */
    public static IItemStatusProperty newStatusProperty(String statusKey, String m_AttributeKey, Date value)
    {
        if (value == null)
        {
            // The type code 4 marks the null as a missing date.
            return new NullProperty(statusKey, m_AttributeKey, 4);
        }

        return new DateProperty(statusKey, m_AttributeKey, value);
    }

    /** convert a string value to status property object */
    public static IItemStatusProperty newStatusProperty(String statusKey, String m_AttributeKey, int type, String value) throws CodedException
    {
        return newStatusProperty(statusKey, m_AttributeKey, type, value, null, null, null);
    }

    /** convert a string value to status property object */
    public static IItemStatusProperty newStatusProperty(String statusKey,
                                                        String m_AttributeKey,
                                                        int type,
                                                        String value,
                                                        Date createdOn,
                                                        Date lastChangedOn,
                                                        String lastChangedBy) throws CodedException
    {
        if (value == null)
        {
            // Any type code is kept as given, even one outside 0 to 4, and the metadata below is
            // not set on this path.
            return new NullProperty(statusKey, m_AttributeKey, type);
        }

        AbstractStatusProperty property = null;

        // type codes: 0 string, 1 integer, 2 double, 3 boolean, 4 date
        switch (type)
        {
            case 3:
            {
                // Boolean.valueOf yields true only for "true" in any case; text such as "yes" or
                // "1" gives false rather than an error.
                boolean booleanValue = Boolean.valueOf(value).booleanValue();
                property = new BooleanProperty(statusKey, m_AttributeKey, booleanValue);
                break;
            }
            case 4:
            {
                Date dateValue = null;
                try
                {
                    // Text that does not match the pattern raises ParseException, which is
                    // rewrapped as a CodedException.
                    dateValue = getDateFormat().parse(value);
                }
                catch (ParseException ex)
                {
                    throw new CodedException("Invalid Date Format", ex);
                }
                property = new DateProperty(statusKey, m_AttributeKey, dateValue);
                break;
            }
            case 2:
            {
                // For example "1.5" gives 1.5; bad text throws the unchecked
                // NumberFormatException, which reaches the caller without wrapping.
                double doubleValue = Double.parseDouble(value);
                property = new DoubleProperty(statusKey, m_AttributeKey, doubleValue);
                break;
            }
            case 1:
            {
                // Only decimal text within int range is accepted; "2147483648" or "1.0" throws
                // NumberFormatException, passed on unwrapped.
                int intValue = Integer.parseInt(value);
                property = new IntegerProperty(statusKey, m_AttributeKey, intValue);
                break;
            }
            case 0:
            {
                property = new StringProperty(statusKey, m_AttributeKey, value);
                break;
            }
            default:
            {
                // Reached only with a non-null value whose code lies outside 0 to 4.
                throw new CodedException("Unknown property type " + type);
            }
        }

        if (property != null)
        {
            // Outside this package the creation date can be set only here, since setCreatedOn is
            // protected; properties from the typed overloads keep it null.
            property.setCreatedOn(createdOn);
            property.setLastChangedOn(lastChangedOn);
            property.setLastChangedBy(lastChangedBy);
        }

        return property;
    }
}
