package com.beltavia.utc.domain.person;

import com.beltavia.utc.domain.utils.DateUtils;
import com.beltavia.utc.xml.xmladapter.Adapter3;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for personType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "personType", propOrder = {
		"personId",
		"firstName",
		"lastName",
		"homeAddress",
		"contactInfo",
		"sex",
		"religion",
		"maritalStatus",
		"dateOfBirth",
		"nameAndAddress"
})
public class PersonType {

	// Starts non-null so callers can fill the ID without creating it first; setPersonId may still
	// set it to null.
	protected PersonIdentificationType personId = new PersonIdentificationType();
    
	@XmlElement(required = true) 
	protected String firstName;
    
	protected String lastName;
	
	// Starts non-null, but setHomeAddress or clearFullAddressDetails can set it to null, so
	// readers must check.
	protected MailAddressType homeAddress = new MailAddressType();
    
	protected ContactInfoType contactInfo = new ContactInfoType();
    
	protected SexType sex;
    
	protected ReligionType religion;
    
	protected MaritalStatusType maritalStatus;
    
	// Written to XML as a string with an xs:date schema type; Adapter3 converts between that
	// string and Date.
	@XmlElement(type = String.class)
	@XmlJavaTypeAdapter(Adapter3 .class)
	@XmlSchemaType(name = "date")
	protected Date dateOfBirth;
    
	protected String nameAndAddress;

	    /**
     * Age on the given date (first and last day are included, e.g. same day means age = 0).
     * @param date the reference date.
     * @return -1 if no date of birth is set. Negative years are returned if date is before 'date of birth'.
     */
    public int calcAge(Date date)
    {
      // With no birth date there is no age, so -1 is returned instead of calling DateUtils with
      // null.
      if (null == dateOfBirth) {
      	return -1;
      }
      return new DateUtils(dateOfBirth).calcAge(date);
    }

    /**
     * Gets the value of the personId property.
     * 
     * @return
     *     possible object is
     *     {@link PersonIdentificationType }
     *     
     */
    public PersonIdentificationType getPersonId() {
        return personId;
    }

    /**
     * Sets the value of the personId property.
     * 
     * @param value
     *     allowed object is
     *     {@link PersonIdentificationType }
     *     
     */
    public void setPersonId(PersonIdentificationType value) {
        this.personId = value;
    }

    /**
     * Gets the value of the firstName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Sets the value of the firstName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFirstName(String value) {
        this.firstName = value;
    }

    /**
     * Gets the value of the lastName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Sets the value of the lastName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastName(String value) {
        this.lastName = value;
    }

    /**
     * Gets the value of the homeAddress property.
     * 
     * @return
     *     possible object is
     *     {@link MailAddressType }
     *     
     */
    public MailAddressType getHomeAddress() {
        return homeAddress;
    }

    /**
     * Sets the value of the homeAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link MailAddressType }
     *     
     */
    public void setHomeAddress(MailAddressType value) {
        this.homeAddress = value;
    }

    /**
     * Gets the value of the contactInfo property.
     * 
     * @return
     *     possible object is
     *     {@link ContactInfoType }
     *     
     */
    public ContactInfoType getContactInfo() {
        return contactInfo;
    }

    /**
     * Sets the value of the contactInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactInfoType }
     *     
     */
    public void setContactInfo(ContactInfoType value) {
        this.contactInfo = value;
    }

    /**
     * Gets the value of the sex property.
     * 
     * @return
     *     possible object is
     *     {@link SexType }
     *     
     */
    public SexType getSex() {
        return sex;
    }

    /**
     * Sets the value of the sex property.
     * 
     * @param value
     *     allowed object is
     *     {@link SexType }
     *     
     */
    public void setSex(SexType value) {
        this.sex = value;
    }

    /**
     * Gets the value of the religion property.
     * 
     * @return
     *     possible object is
     *     {@link ReligionType }
     *     
     */
    public ReligionType getReligion() {
        return religion;
    }

    /**
     * Sets the value of the religion property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReligionType }
     *     
     */
    public void setReligion(ReligionType value) {
        this.religion = value;
    }

    /**
     * Gets the value of the maritalStatus property.
     * 
     * @return
     *     possible object is
     *     {@link MaritalStatusType }
     *     
     */
    public MaritalStatusType getMaritalStatus() {
        return maritalStatus;
    }

    /**
     * Sets the value of the maritalStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link MaritalStatusType }
     *     
     */
    public void setMaritalStatus(MaritalStatusType value) {
        this.maritalStatus = value;
    }

    /**
     * Gets the value of the dateOfBirth property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Sets the value of the dateOfBirth property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setDateOfBirth(Date value) {
        this.dateOfBirth = value;
    }

    /**
     * Joins first name and last name.
     */
    protected String composeFullNameFromDetails() {
    	// Trimming removes the space that joins the two parts.
    	String name = ((firstName != null ? firstName : "") + " "
    			+ (lastName != null ? lastName : "")).trim();
    	return name;
    }

    /**
     * Clears all name parts.
     */
    protected void clearFullNameDetails() {
    	firstName = null;
    	lastName = null;
    }

    protected String composeFullAddressFromDetails() {
    	// The null check is needed because clearFullAddressDetails sets homeAddress to null.
    	if (homeAddress != null) {
    		return getHomeAddress().getFullAddress();
    	} else {
    		return "";
    	}
    }

    protected void clearFullAddressDetails() {
    	homeAddress = null;
    }

    /**
     * Adds <code>fullName</code> and <code>fullAddress</code> in one string.
     * 
     * @see #composeFullNameFromDetails()
     * @see #composeFullAddressFromDetails()
     */
    protected String composeNameAddressFromDetails() {
    	// Only the ends are trimmed, so the ", " between the two parts always stays.
    	String composedNameAddress =
            (composeFullNameFromDetails() + ", " + composeFullAddressFromDetails())
                .trim();
    	return composedNameAddress;
    }
    
    protected void clearNameAddressDetails() {
    	// Name and address are cleared together so a composed value cannot be mixed with an
    	// explicit nameAndAddress.
    	clearFullNameDetails();
    	clearFullAddressDetails();
    }
//------------------------------------------------------------------------------
    // BEGIN: namenAndAddress to set+get
//------------------------------------------------------------------------------
    /**
     * Gets the value of the nameAndAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNameAndAddress() {
    	// Compose the result from other attributes
    	if (nameAndAddress == null) {
    		// With no explicit value, the result is built from the name and address fields each
    		// time, so it follows later changes to them.
    		return composeNameAddressFromDetails();
    	}
        return nameAndAddress;
    }

    /**
     * Sets the value of the <code>nameAndAddress</code> property. A non-empty value
     * clears <code>firstName</code>, <code>lastName</code> and <code>homeAddress</code>,
     * so that <code>nameAndAddress</code> has priority over those fields.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNameAddress(String value) {
    	// Only a non-empty value clears the details. An empty string is still stored, so
    	// afterwards the getter returns "" and not the composed value.
    	if ((value != null) && (value.length() > 0)) {
    		// Clean up all naming details
    		clearNameAddressDetails();
    	}
        this.nameAndAddress = value;
    }
//------------------------------------------------------------------------------
    // END: namenAndAddress to set+get
//------------------------------------------------------------------------------

	@Override
	public String toString() {
		// nameAndAddress, address and IDs are left out; only names and birth date are printed.
		return "PersonType [firstName=" + firstName + ", lastName=" + lastName
				+ ", dateOfBirth=" + dateOfBirth + "]";
	}
}
