/*
 * Declares read-only accessors for a security role: id, names, description, restrictive flag,
 * document type and XML fragment.
 */
package com.beltavia.dm.model;

/**
 * Represents a security role.
 *
 */
public interface ISecurityRole {

	public int getRoleId();
	
	public String getName();
	
	public String getDisplayName();
	
	public boolean isRestrictive();
	
	public String toXmlFragment();
	
	public String getDescription();	
	
	public int getDocumentType();
}
