/*
 * Describes one exposed property: its namespace, name, caption, one of the TYPE_ codes below, how
 * its value is read from a container object, and a Swing formatter for editing it.
 */
package com.beltavia.tm.model.expose;

import javax.swing.JFormattedTextField;

public interface IExposedProperty {
	public static final int TYPE_STRING  = 1;
	public static final int TYPE_DOUBLE  = 2;
	public static final int TYPE_INTEGER = 3;
	public static final int TYPE_DATE    = 4;
	public static final int TYPE_BOOLEAN = 5;
	
	/**
	 * @return namespace which is used to group exposedProperties on Namespace-Level.
	 */
	public String getNamespace();
	
	public String getName();
	public String getCaption();
	public int getType();
	public Object getValue(Object container);
	
	public JFormattedTextField.AbstractFormatter getFormatter();
}
