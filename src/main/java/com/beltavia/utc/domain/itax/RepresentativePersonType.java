/*
 * Holds a representative's person name, company name, mail address and contact info for JAXB field
 * binding, written in that order. All four parts are types from the person package, so their inner
 * structure is defined there; this class only stores and returns the references.
 */
package com.beltavia.utc.domain.itax;

import com.beltavia.utc.domain.person.ContactInfoType;
import com.beltavia.utc.domain.person.MailAddressType;
import com.beltavia.utc.domain.person.OrganizationNameType;
import com.beltavia.utc.domain.person.PersonNameType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "representativePersonType", propOrder = {"personName","companyName","mailAddress","contactInfo"})
public class RepresentativePersonType {	
	// Person name and company name are independent fields; nothing here requires either one, and a
	// null one is simply left out of the XML.
	protected PersonNameType personName;
	protected OrganizationNameType companyName;
	protected MailAddressType mailAddress;
	protected ContactInfoType contactInfo;
	
	public PersonNameType getPersonName() {
		return personName;
	}
	public void setPersonName(PersonNameType personName) {
		this.personName = personName;
	}
	public OrganizationNameType getCompanyName() {
		return companyName;
	}
	public void setCompanyName(OrganizationNameType companyName) {
		this.companyName = companyName;
	}
	public MailAddressType getMailAddress() {
		return mailAddress;
	}
	public void setMailAddress(MailAddressType mailAddress) {
		this.mailAddress = mailAddress;
	}
	public ContactInfoType getContactInfo() {
		return contactInfo;
	}
	public void setContactInfo(ContactInfoType contactInfo) {
		this.contactInfo = contactInfo;
	}
	
}
