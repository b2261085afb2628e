package com.beltavia.utc.domain.person;

import com.beltavia.utc.domain.itax.ModuleExtensionType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A bankAccountType is the base type for all account numbers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bankAccountType", propOrder = { //
		"moduleExtension", //
		"ibanNumber", //
		"postAccountNumber", //
		"bankAccountNumber", //
		"bankName", //
		"bankClearingNumber", //
		"accountOwner" })
public class BankAccountType {

	/**
	 * You may define module specific information as well. Nevertheless the
	 * ability of interchaging the file in between the modules should be
	 * supported.
	 */
	protected ModuleExtensionType moduleExtension;

	/**
	 * International Bank Account Number
	 */
	protected String ibanNumber;

	/**
	 * Post account number.
	 */
	protected String postAccountNumber;

	/**
	 * The bank account number, if the bank account is not in "IBAN" format
	 */
	protected String bankAccountNumber;

	/**
	 * The name of the bank.
	 */
	protected String bankName;

	/**
	 * The bank clearing number (bank code), if the bank account is not in
	 * "IBAN" format.
	 */
	protected String bankClearingNumber;

	/**
	 * Name and first name or company name of the account owner.
	 */
	protected String accountOwner;

	/**
	 * Gets the value of the moduleExtension property.
	 * 
	 * @return possible object is {@link ModuleExtensionType }
	 * 
	 */
	public ModuleExtensionType getmoduleExtension() {
		// With FIELD access JAXB reads the fields directly, so these accessors never take part in
		// marshalling.
		return this.moduleExtension;
	}

	/**
	 * Sets the value of the moduleExtension property.
	 * 
	 * @param value
	 *            allowed object is {@link ModuleExtensionType }
	 * 
	 */
	public void setmoduleExtension(ModuleExtensionType value) {
		// The lower-case "m" in the accessor names is kept as it stands; a bean tool that looks
		// for "getModuleExtension" will not find this property.
		this.moduleExtension = value;
	}

	/**
	 * Gets the value of the ibanNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIbanNumber() {
		// The class stores the IBAN and the non-IBAN fields side by side and does not enforce that
		// only one of them is set; a caller may fill any combination.
		return this.ibanNumber;
	}

	/**
	 * Sets the value of the ibanNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIbanNumber(String value) {
		// The value is stored as given, without any check of format or check digits.
		this.ibanNumber = value;
	}

	/**
	 * Gets the value of the postAccountNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPostAccountNumber() {
		return this.postAccountNumber;
	}

	/**
	 * Sets the value of the postAccountNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPostAccountNumber(String value) {
		this.postAccountNumber = value;
	}

	/**
	 * Gets the value of the bankAccountNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBankAccountNumber() {
		// Only meaningful together with bankClearingNumber, for accounts that are not in IBAN
		// format.
		return this.bankAccountNumber;
	}

	/**
	 * Sets the value of the bankAccountNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBankAccountNumber(String value) {
		this.bankAccountNumber = value;
	}

	/**
	 * Gets the value of the bankName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBankName() {
		return this.bankName;
	}

	/**
	 * Sets the value of the bankName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBankName(String value) {
		this.bankName = value;
	}

	/**
	 * Gets the value of the bankClearingNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBankClearingNumber() {
		return this.bankClearingNumber;
	}

	/**
	 * Sets the value of the bankClearingNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBankClearingNumber(String value) {
		this.bankClearingNumber = value;
	}

	/**
	 * Gets the value of the accountOwner property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAccountOwner() {
		// Null means the owner element is simply left out of the XML.
		return this.accountOwner;
	}

	/**
	 * Sets the value of the accountOwner property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAccountOwner(String value) {
		this.accountOwner = value;
	}

}
