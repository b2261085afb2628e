/*
 * Describes a child's relation to the other parent: separate tax declaration, cohabitation flag,
 * an optional partner record, a free-text name and address, and whether the taxable person
 * provides more support. The two main flags each have two readers: isX maps null to FALSE, and
 * getIsX returns the raw value. The name-and-address reader prefers the partner record over the
 * stored string, and setting the string removes the partner.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parentRelationType", propOrder = {
        "isSeparateTaxDeclaration",
        "isLivingInConcubinate",
        "concubinatePartner",
        "otherPersonNameAddress",
        "isHigherFinancialSupportFromTaxablePerson"
})
public class ParentRelationType {

	// Nullable so JAXB can leave the element out when it is unset; isSeparateTaxDeclaration
	// converts null to FALSE for callers.
	protected Boolean isSeparateTaxDeclaration;
	protected Boolean isLivingInConcubinate;
	protected PersonType concubinatePartner;
	protected String otherPersonNameAddress;
    // No defaulting reader exists for this flag, so null (unknown) reaches callers such as
    // ChildParentsRelationType.
    protected Boolean isHigherFinancialSupportFromTaxablePerson;

    // JAXB needs a no-argument constructor; ChildParentsRelationType also uses it to create the
    // relation lazily.
    public ParentRelationType() {
    }

    // Converts null to FALSE so callers can unbox the result without a null check.
    public Boolean isSeparateTaxDeclaration() {
        return isSeparateTaxDeclaration!=null ? isSeparateTaxDeclaration : Boolean.FALSE;
    }

    public void setIsSeparateTaxDeclaration(Boolean value) {
        this.isSeparateTaxDeclaration = value;
    }

    public Boolean isLivingInConcubinate() {
        return isLivingInConcubinate!=null ? isLivingInConcubinate : Boolean.FALSE;
    }

    public void setIsLivingInConcubinate(Boolean value) {
        this.isLivingInConcubinate = value;
    }

    public Boolean getIsHigherFinancialSupportFromTaxablePerson() {
        return isHigherFinancialSupportFromTaxablePerson;
    }

    public PersonType getConcubinatePartner() {
        return concubinatePartner;
    }

    public void setConcubinatePartner(PersonType concubinatePartner) {
        this.concubinatePartner = concubinatePartner;
    }

    public void setIsHigherFinancialSupportFromTaxablePerson(Boolean value) {
        this.isHigherFinancialSupportFromTaxablePerson = value;
    }

    // Raw value, null when never set; use isSeparateTaxDeclaration for a defaulted answer.
    public Boolean getIsSeparateTaxDeclaration() {
        return isSeparateTaxDeclaration;
    }

    public Boolean getIsLivingInConcubinate() {
        return isLivingInConcubinate;
    }

    // The partner record takes precedence: when both are set, the partner's getNameAndAddress
    // result is returned and the stored string is ignored.
    public String getOtherPersonNameAddress() {
        return concubinatePartner!=null ? concubinatePartner.getNameAndAddress() : otherPersonNameAddress;
    }

    public void setOtherPersonNameAddress(String otherPersonNameAddress) {
        // Clearing the partner first lets the string just stored win in getOtherPersonNameAddress.
        this.concubinatePartner = null;
        this.otherPersonNameAddress = otherPersonNameAddress;
    }

}
