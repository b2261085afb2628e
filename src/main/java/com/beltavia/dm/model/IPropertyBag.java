/*
 * Declares a name-keyed collection of IProperty values that can be fetched, stored, tested,
 * removed by name or listed in full.
 */
package com.beltavia.dm.model;

import unnamed.ConfigurationException;

public interface IPropertyBag {
	
	public IProperty getProperty(String name) throws ConfigurationException;
	
	public IProperty putProperty(IProperty prop) throws ConfigurationException;
	
	public boolean hasProperty(String name) throws ConfigurationException;
	
	public IProperty deleteProperty(String name) throws ConfigurationException;
	
	public IProperty[] getAllProperties();
}
