package com.beltavia.dm.model;

import unnamed.ConfigurationException;

/**
 * A property bag for searches.
 * Values in the properties are used as search parameters.
 * The properties can be define as exact or not.
 * In derived attributes not exact properties will be used as * wildcard search.
 *
 */
public interface ISearchPropertyBag extends IPropertyBag {

	/**
	 * Is the property exact?
	 * @param name to check.
	 * @return flag, isExact.
	 */
	public boolean isExact(String name) throws ConfigurationException;
	
	
	/**
	 * Sets the exact flag.
	 * @param name of the property to set exact
	 * @param exact flag, exact or not.
	 */
	public void setExact(String name, boolean exact) throws ConfigurationException;
	
	/**
	 * Gets the search value of the property like "*ABCD*" (in the middle) or "ABCD".
	 * @param prop to search for.
	 * @return The search value.
	 */
	public String getPropertySearchValue(IProperty prop) throws ConfigurationException;
	
	/**
	 * Gets the search value of the property like "*ABCD*" (in the middle) or "ABCD".
	 * @param name of the property to search for.
	 * @return The search value.
	 */
	public String getPropertySearchValue(String name) throws ConfigurationException;
}
