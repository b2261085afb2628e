package com.beltavia.dm.model;

import java.security.PrivateKey;
import java.security.cert.Certificate;

/**
 * Interface for PKCS11 
 *
 */
public interface IIaikPkcs11 {
	
	// Properties
	public final static int COMPONENT_ID = 0;
	/**
	 * Indexes into one component row; COMPONENT_MAX_IDENTIFIERS is the row length, so a new index
	 * must stay below it and the max must grow with it.
	 */
	public final static int COMPONENT_NAME = 1;
	public final static int COMPONENT_DLL = 2;
	public final static int COMPONENT_PATH_TO_DLL = 3;
	public final static int COMPONENT_MAX_IDENTIFIERS = 4;

	/**
	 * Column indexes of each inner array returned by getCertificateByModuleKey;
	 * CERT_MAX_IDENTIFIERS is the inner array length.
	 */
	public final static int CERT_LABEL = 0;
	public final static int CERT_DESC = 1;
	public final static int CERT_SLOT_OF_TOKEN = 2;
	public final static int CERT_MAX_IDENTIFIERS = 3;

	public void addPKCS11DLL(String name, String dllName, String dllPath) throws Exception;		
	public void initilize (String accessModuleName) throws Exception;
	public String getDescription (String accessModuleName) throws Throwable;
	public String getFirmwareVersion (String accessModuleName) throws Throwable;
	public String getHardwareVersion (String accessModuleName) throws Throwable;  
	public String getManufacture (String accessModuleName) throws Throwable;  
	public String getCardSerialNo (String accessModuleName) throws Throwable;  	
	public boolean getStatusTest(String accessModuleName) throws Throwable; 
	public boolean isPrivatKeyAvailable(String accessModuleName, int slotOfTokens, String description) throws Exception;	
	/**
	 * Declares no checked exception, so callers can use it for cleanup after any failure above.
	 */
	public void deinitilize (String accessModuleName);	

	/**
	 * searches all certificates on the card and returns with properties depending on the
	 * property indexes.
	 * @return an array of an array of ids, the first index is the id of the certificate, identifyed by the order
	 * the second index describes the idntifier of the certificate see CERT_*.
	 * @throws Throwable
	 */
	public String[][] getCertificateByModuleKey(String accessModuleName) throws Throwable;
	
	/**
	 * Returns a String the caller passes back to removeSunPkcs11Provider as its key.
	 */
	public String addSunPkcs11Provider(String dllName);
	
	/**
	 * Same as the one-argument form but bound to the given slot of the token.
	 */
	public String addSunPkcs11Provider(String dllName, int slot);
	
	public void removeSunPkcs11Provider(String key);
	
	public Certificate getCertificate(String accessModuleName, String label, String desc) throws Exception;
	
	public PrivateKey getPK(String accessModuleName, String label, String desc) throws Exception;
}
