/*
 * A JAXB bean holding a contact mail address plus private and business email, telephone, mobile
 * and fax strings. Each field has a plain getter and setter and is serialized in propOrder
 * sequence.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contactInfoType", propOrder = {
    "contactAddress",
    "emailPrivate",
    "emailBusiness",
    "telefonPrivate",
    "telefonBusiness",
    "mobilePrivate",
    "mobileBusiness",
    "faxPrivate",
    "faxBusiness"
})
public class ContactInfoType {

    // Not created up front, so it stays null until setContactAddress is called and callers must
    // check for null.
    protected MailAddressType contactAddress;
    // All the strings below are stored exactly as given, with no format check; unset values stay
    // null.
    protected String emailPrivate;
    protected String emailBusiness;
    protected String telefonPrivate;
    protected String telefonBusiness;
    protected String mobilePrivate;
    protected String mobileBusiness;
    protected String faxPrivate;
    protected String faxBusiness;

    public MailAddressType getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(MailAddressType contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getEmailPrivate() {
        return emailPrivate;
    }

    // Overwrites without validation; passing null removes the value from the serialized output.
    public void setEmailPrivate(String emailPrivate) {
        this.emailPrivate = emailPrivate;
    }

    public String getEmailBusiness() {
        return emailBusiness;
    }

    public void setEmailBusiness(String emailBusiness) {
        this.emailBusiness = emailBusiness;
    }

    public String getTelefonPrivate() {
        return telefonPrivate;
    }

    public void setTelefonPrivate(String telefonPrivate) {
        this.telefonPrivate = telefonPrivate;
    }

    public String getTelefonBusiness() {
        return telefonBusiness;
    }

    public void setTelefonBusiness(String telefonBusiness) {
        this.telefonBusiness = telefonBusiness;
    }

    public String getMobilePrivate() {
        return mobilePrivate;
    }

    public void setMobilePrivate(String mobilePrivate) {
        this.mobilePrivate = mobilePrivate;
    }

    public String getMobileBusiness() {
        return mobileBusiness;
    }

    public void setMobileBusiness(String mobileBusiness) {
        this.mobileBusiness = mobileBusiness;
    }

    public String getFaxPrivate() {
        return faxPrivate;
    }

    public void setFaxPrivate(String faxPrivate) {
        this.faxPrivate = faxPrivate;
    }

    public String getFaxBusiness() {
        return faxBusiness;
    }

    public void setFaxBusiness(String faxBusiness) {
        this.faxBusiness = faxBusiness;
    }

}
