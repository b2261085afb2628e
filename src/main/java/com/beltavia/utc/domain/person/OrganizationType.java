/*
 * Holds an organization's name and mail address. Both are created up front, so the getters return
 * usable objects unless a setter replaces them with null.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "organizationType", propOrder = {
    "name",
    "mailAddress"
})
public class OrganizationType {
	
	// Created up front so callers can fill in the name parts without calling setName first.
	protected OrganizationNameType name = new OrganizationNameType();
	protected MailAddressType mailAddress = new MailAddressType();

	public OrganizationNameType getName() {
		return name;
	}

	public void setName(OrganizationNameType name) {
		this.name = name;
	}

	public MailAddressType getMailAddress() {
		return mailAddress;
	}

	public void setMailAddress(MailAddressType mailAddress) {
		this.mailAddress = mailAddress;
	}


}
