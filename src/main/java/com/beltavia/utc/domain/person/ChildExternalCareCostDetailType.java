package com.beltavia.utc.domain.person;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childExternalCareCostDetailType", propOrder = { //
		"invoiceDate", //
		"personOrCompanyName", //
		"address", //
		"kind", //
		"reason", //
		"amount" })
public class ChildExternalCareCostDetailType {

	/**
	 * Date of the invoice
	 */
	protected Date invoiceDate;

	/**
	 * Nanme or company name of the service provider for the extern child care.
	 * A natural person is indicated with name and first name (no maiden name).
	 * A legal person is indicated with company name.
	 */
	protected String personOrCompanyName;

	/**
	 * Address of the service provider.
	 */
	protected MailAddressType address;

	/**
	 * The kind of care, such as daycare center, baby sitting, household help,
	 * etc.
	 */
	@XmlElement(required = false)
	protected String kind;

	/**
	 * Reason for the care, those reasons are needed to decide if the costs are
	 * tax deductible or not, e.g. illness, work of tax payer and/or spouse, ...
	 */
	@XmlElement(required = false)
	protected ChildExternalCareCostsReasonType reason;

	/**
	 * Total of invoice amount.
	 */
	protected Double amount;

	/**
	 * Ruft den Wert der invoiceDate-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getInvoiceDate() {
		return invoiceDate;
	}

	/**
	 * Legt den Wert der invoiceDate-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setInvoiceDate(Date value) {
		this.invoiceDate = value;
	}

	/**
	 * Ruft den Wert der personOrCompanyName-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPersonOrCompanyName() {
		return personOrCompanyName;
	}

	/**
	 * Legt den Wert der personOrCompanyName-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPersonOrCompanyName(String value) {
		this.personOrCompanyName = value;
	}

	/**
	 * Ruft den Wert der address-Eigenschaft ab.
	 * 
	 * @return possible object is {@link MailAddressType }
	 * 
	 */
	public MailAddressType getAddress() {
		// The returned address is the stored object itself, so a change to it is visible in this
		// record.
		return address;
	}

	/**
	 * Legt den Wert der address-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link MailAddressType }
	 * 
	 */
	public void setAddress(MailAddressType value) {
		this.address = value;
	}

	/**
	 * Ruft den Wert der amount-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getAmount() {
		return amount;
	}

	/**
	 * Legt den Wert der amount-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setAmount(Double value) {
		this.amount = value;
	}

	
	// Free text and optional; null leaves the element out of the XML.
	public String getKind() {
		return kind;
	}

	
	public void setKind(String kind) {
		this.kind = kind;
	}

	
	// Optional; null means no reason was given, which is not the same as job or illness.
	public ChildExternalCareCostsReasonType getReason() {
		return reason;
	}

	
	public void setReason(ChildExternalCareCostsReasonType reason) {
		this.reason = reason;
	}

}
