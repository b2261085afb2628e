/*
 * Describes an exposed class by its name and the properties it exposes.
 */
package com.beltavia.tm.model.expose;

public interface IExposedClassDescriptor {
	public String getName();
	public IExposedProperty[] getProperties();
}
