package com.beltavia.utc.domain.itax;

import com.beltavia.utc.domain.person.BankAccountType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for listOfSecuritiesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listOfSecuritiesType", propOrder = { "bankAccount", "securityEntries", "moduleExtension", "locationAndDate",
		"attachedPCListOfSecurities", "attachedForms", "attachedFormDA1", "attachedClearing", "note",
		"carryOverSupplementary1TaxValue", "carryOverSupplementary1RevenueA", "carryOverSupplementary1RevenueB",
		"carryOverSupplementary2TaxValue", "carryOverSupplementary2RevenueA", "carryOverSupplementary2RevenueB",
		"carryOverFormDA1TaxValue", "carryOverFormDA1RevenueB", "totalQualifiedInvestments", "totalTaxValue",
		"subtotalGrossRevenueA1", "subtotalGrossRevenueB", "subtotalGrossRevenueA2", "totalGrossRevenue", "withholdingTax" })
public class ListOfSecuritiesType {

	// Every field is read and written directly by JAXB because the access type is FIELD, so
	// renaming a field changes binding unless an annotation fixes the XML name. The propOrder list
	// names fields, not elements, and must stay in step with them.
	protected BankAccountType bankAccount;

	// The XML element is singular "securityEntry" and repeats once per entry; the Java field is
	// the plural list holding all of them.
	@XmlElement(name = "securityEntry")
	protected List<SecurityEntryType> securityEntries;

	protected ModuleExtensionType moduleExtension;

	protected String locationAndDate;

	// The attachment counts are boxed Integers so that an absent element stays null rather than
	// reading as zero.
	protected Integer attachedPCListOfSecurities;
	protected Integer attachedForms;
	protected Integer attachedFormDA1;
	protected Integer attachedClearing;

	protected String note;

	// All amounts are boxed Doubles; a null means the element was absent and is left out on
	// marshalling, so callers summing these must handle null before unboxing.
	protected Double carryOverSupplementary1TaxValue;
	protected Double carryOverSupplementary1RevenueA;
	protected Double carryOverSupplementary1RevenueB;
	protected Double carryOverSupplementary2TaxValue;
	protected Double carryOverSupplementary2RevenueA;
	protected Double carryOverSupplementary2RevenueB;
	protected Double carryOverFormDA1TaxValue;
	protected Double carryOverFormDA1RevenueB;
	// The totals and subtotals are stored as given and are never computed here from the entries or
	// carry-overs; nothing in this class keeps them consistent with securityEntries.
	protected Double totalQualifiedInvestments;
	protected Double totalTaxValue;
	protected Double subtotalGrossRevenueA1;
	protected Double subtotalGrossRevenueB;
	protected Double subtotalGrossRevenueA2;
	protected Double totalGrossRevenue;
	protected Double withholdingTax;

	/**
	 * Gets the value of the bankAccount property.
	 * 
	 * @return possible object is {@link BankAccountType }
	 * 
	 */
	public BankAccountType getBankAccount() {
		return bankAccount;
	}

	/**
	 * Sets the value of the bankAccount property.
	 * 
	 * @param value
	 *            allowed object is {@link BankAccountType }
	 * 
	 */
	public void setBankAccount(BankAccountType value) {
		this.bankAccount = value;
	}

	/**
	 * Gets the value of the securityEntries property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
	 * present inside the JAXB object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSecurityEntries().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link SecurityEntryType }
	 * 
	 * 
	 */
	public List<SecurityEntryType> getSecurityEntries() {
		// The list is created lazily, so this getter never returns null, and an empty list
		// marshals to no securityEntry elements at all.
		if (securityEntries == null) {
			securityEntries = new ArrayList<SecurityEntryType>();
		}
		return securityEntries;
	}

	/**
	 * Gets the value of the moduleExtension property.
	 * 
	 * @return possible object is {@link ModuleExtensionType }
	 * 
	 */
	public ModuleExtensionType getmoduleExtension() {
		// The lower-case "m" in this accessor name is kept as it stands; any code that looks it up
		// by name must use the same spelling.
		return moduleExtension;
	}

	/**
	 * Sets the value of the moduleExtension property.
	 * 
	 * @param value
	 *            allowed object is {@link ModuleExtensionType }
	 * 
	 */
	public void setmoduleExtension(ModuleExtensionType value) {
		this.moduleExtension = value;
	}

	/**
	 * Gets the value of the locationAndDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLocationAndDate() {
		return locationAndDate;
	}

	/**
	 * Sets the value of the locationAndDate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLocationAndDate(String value) {
		this.locationAndDate = value;
	}

	/**
	 * Gets the value of the attachedPCListOfSecurities property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getAttachedPCListOfSecurities() {
		return attachedPCListOfSecurities;
	}

	/**
	 * Sets the value of the attachedPCListOfSecurities property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setAttachedPCListOfSecurities(Integer value) {
		this.attachedPCListOfSecurities = value;
	}

	/**
	 * Gets the value of the attachedForms property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getAttachedForms() {
		return attachedForms;
	}

	/**
	 * Sets the value of the attachedForms property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setAttachedForms(Integer value) {
		this.attachedForms = value;
	}

	/**
	 * Gets the value of the attachedFormDA1 property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getAttachedFormDA1() {
		return attachedFormDA1;
	}

	/**
	 * Sets the value of the attachedFormDA1 property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setAttachedFormDA1(Integer value) {
		this.attachedFormDA1 = value;
	}

	/**
	 * Gets the value of the attachedClearing property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getAttachedClearing() {
		return attachedClearing;
	}

	/**
	 * Sets the value of the attachedClearing property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setAttachedClearing(Integer value) {
		this.attachedClearing = value;
	}

	/**
	 * Gets the value of the note property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNote() {
		return note;
	}

	/**
	 * Sets the value of the note property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNote(String value) {
		this.note = value;
	}

	// Simple accessor pairs without lazy defaults: the getters may return null.
	public Double getCarryOverSupplementary1TaxValue() {
		return carryOverSupplementary1TaxValue;
	}

	public void setCarryOverSupplementary1TaxValue(Double carryOverSupplementary1TaxValue) {
		this.carryOverSupplementary1TaxValue = carryOverSupplementary1TaxValue;
	}

	public Double getCarryOverSupplementary1RevenueA() {
		return carryOverSupplementary1RevenueA;
	}

	public void setCarryOverSupplementary1RevenueA(Double carryOverSupplementary1RevenueA) {
		this.carryOverSupplementary1RevenueA = carryOverSupplementary1RevenueA;
	}

	public Double getCarryOverSupplementary1RevenueB() {
		return carryOverSupplementary1RevenueB;
	}

	public void setCarryOverSupplementary1RevenueB(Double carryOverSupplementary1RevenueB) {
		this.carryOverSupplementary1RevenueB = carryOverSupplementary1RevenueB;
	}

	public Double getCarryOverSupplementary2TaxValue() {
		return carryOverSupplementary2TaxValue;
	}

	public void setCarryOverSupplementary2TaxValue(Double carryOverSupplementary2TaxValue) {
		this.carryOverSupplementary2TaxValue = carryOverSupplementary2TaxValue;
	}

	public Double getCarryOverSupplementary2RevenueA() {
		return carryOverSupplementary2RevenueA;
	}

	public void setCarryOverSupplementary2RevenueA(Double carryOverSupplementary2RevenueA) {
		this.carryOverSupplementary2RevenueA = carryOverSupplementary2RevenueA;
	}

	public Double getCarryOverSupplementary2RevenueB() {
		return carryOverSupplementary2RevenueB;
	}

	public void setCarryOverSupplementary2RevenueB(Double carryOverSupplementary2RevenueB) {
		this.carryOverSupplementary2RevenueB = carryOverSupplementary2RevenueB;
	}

	public Double getCarryOverFormDA1TaxValue() {
		return carryOverFormDA1TaxValue;
	}

	public void setCarryOverFormDA1TaxValue(Double carryOverFormDA1TaxValue) {
		this.carryOverFormDA1TaxValue = carryOverFormDA1TaxValue;
	}

	public Double getCarryOverFormDA1RevenueB() {
		return carryOverFormDA1RevenueB;
	}

	public void setCarryOverFormDA1RevenueB(Double carryOverFormDA1RevenueB) {
		this.carryOverFormDA1RevenueB = carryOverFormDA1RevenueB;
	}

	public Double getTotalQualifiedInvestments() {
		return totalQualifiedInvestments;
	}

	public void setTotalQualifiedInvestments(Double totalQualifiedInvestments) {
		this.totalQualifiedInvestments = totalQualifiedInvestments;
	}

	public Double getTotalTaxValue() {
		return totalTaxValue;
	}

	public void setTotalTaxValue(Double totalTaxValue) {
		this.totalTaxValue = totalTaxValue;
	}

	public Double getSubtotalGrossRevenueA1() {
		return subtotalGrossRevenueA1;
	}

	public void setSubtotalGrossRevenueA1(Double subtotalGrossRevenueA1) {
		this.subtotalGrossRevenueA1 = subtotalGrossRevenueA1;
	}

	public Double getSubtotalGrossRevenueB() {
		return subtotalGrossRevenueB;
	}

	public void setSubtotalGrossRevenueB(Double subtotalGrossRevenueB) {
		this.subtotalGrossRevenueB = subtotalGrossRevenueB;
	}

	public Double getSubtotalGrossRevenueA2() {
		return subtotalGrossRevenueA2;
	}

	public void setSubtotalGrossRevenueA2(Double subtotalGrossRevenueA2) {
		this.subtotalGrossRevenueA2 = subtotalGrossRevenueA2;
	}

	public Double getTotalGrossRevenue() {
		return totalGrossRevenue;
	}

	public void setTotalGrossRevenue(Double totalGrossRevenue) {
		this.totalGrossRevenue = totalGrossRevenue;
	}

	public Double getWithholdingTax() {
		return withholdingTax;
	}

	public void setWithholdingTax(Double withholdingTax) {
		this.withholdingTax = withholdingTax;
	}

	// This replaces the list reference outright; after a null is passed here, the next
	// getSecurityEntries call creates a new empty list.
	public void setSecurityEntries(List<SecurityEntryType> securityEntries) {
		this.securityEntries = securityEntries;
	}
}
