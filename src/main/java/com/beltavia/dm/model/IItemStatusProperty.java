package com.beltavia.dm.model;

import java.util.Date;

import unnamed.CodedException;

public interface IItemStatusProperty {

	/**
	 * Type codes returned by getType; each typed getter below is only supported for its matching
	 * code.
	 */
	public static final int TYPE_STRING = 0;

	public static final int TYPE_INTEGER = 1;

	public static final int TYPE_DOUBLE = 2;

	public static final int TYPE_BOOLEAN = 3;

	public static final int TYPE_DATE = 4;
	
	/**
	 * Attribute keys as returned by getAttributeKey, picking which value of a status the property
	 * holds.
	 */
	public static final String ATTR_VALUE = "VALUE";
	public static final String ATTR_DATE_DUE = "DATE_DUE";
	public static final String ATTR_DATE_COMPLETED = "DATE_COMPLETED";	
	
	/**
	 * The property name.
	 */
	public String getName();
	/**
	 * Together with getAttributeKey names the status entry this property belongs to.
	 */
	public String getStatusKey();
	public String getAttributeKey();
	
	public int getType();
	
	/**
	 * Returns the property's value as object.
	 */
	public Object getValue();
	
	/**
	 * Retrieves the stings value.
	 * Only supoorted when the type is TYPE_STRING.
	 * @return The string value.
	 */
	public String getStringValue();
	
	/**
	 * Retrieves the int value.
	 * Only supoorted when the type is TYPE_INTEGER.
	 * @return The int value.
	 */
	public int getIntValue() throws CodedException;
	/**
	 * Boxed form of getIntValue, for callers that need an object rather than a primitive.
	 */
	public Integer getIntObject() throws CodedException;
	
	/**
	 * Retrieves the double value.
	 * Only supoorted when the type is TYPE_DOUBLE.
	 * @return The double value.
	 */
	public double getDoubleValue() throws CodedException;
	/**
	 * Boxed form of getDoubleValue.
	 */
	public Double getDoubleObject() throws CodedException;
	/**
	 * Retrieves the boolean value.
	 * Only supoorted when the type is TYPE_BOOLEAN.
	 * @return The boolean value.
	 */
	public boolean getBooleanValue() throws CodedException;
	/**
	 * Boxed form of getBooleanValue.
	 */
	public Boolean getBooleanObject() throws CodedException;
	/**
	 * Retrieves the date value.
	 * Only supoorted when the type is TYPE_DATE.
	 * @return The Date value.
	 */
	public Date getDateValue() throws CodedException;
	
	/**
	 * Created on.
	 */
	public Date getCreatedOn();
	
	/**
	 * Last changed on.
	 */
	public Date getLastChangedOn();
	
	/**
	 * Set last changed on.
	 */
	public void setLastChangedOn(Date lastChangedOn);
	
	
	/**
	 * Last changed by.
	 */
	public String getLastChangedBy();
	
	/**
	 * Set last changed by.
	 */
	public void setLastChangedBy(String lastChangedBy);
}
