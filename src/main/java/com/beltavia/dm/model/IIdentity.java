package com.beltavia.dm.model;

import unnamed.UnspecifiedException;

/**
 * Represents an Identity.
 *
 */
public interface IIdentity {

	/**
	 * Gets the name of the user associated to this identity.
	 * 
	 * @return the user name
	 * @throws UnspecifiedException
	 *             if an error occurs.
	 */
	public abstract String getUserName() throws UnspecifiedException;

	/**
	 * Gets the groups associated to this identity.
	 * 
	 * @return string array of group names
	 * @throws UnspecifiedException
	 *             if an error occurs.
	 */
	public abstract String[] getUserGroups() throws UnspecifiedException;

	/**
	 * Gets the principales or group discriminators.
	 * 
	 * @return The String array.
	 * @throws UnspecifiedException
	 */
	public abstract String[] getPrincipals() throws UnspecifiedException;

	/**
	 * Does the identity has this role?
	 * 
	 * @param role
	 *            The role.
	 * @return if the user has the role.
	 * @throws UnspecifiedException
	 */
	public abstract boolean isInRole(ISecurityRole role) throws UnspecifiedException;

	/**
	 * Does this user has a standard permission
	 * 
	 * @param permission
	 *            a standard permission bit mask
	 * @return flag, if this has the permission
	 */
	public abstract boolean isStandardPermisson(long permission);

}
