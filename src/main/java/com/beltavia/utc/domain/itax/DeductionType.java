package com.beltavia.utc.domain.itax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for deductionType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="deductionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="jobExpensesPartner1" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="jobExpensesPartner2" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="amountLiabilitiesInterest" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="paymentAlimony" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="paymentAlimonyChild" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="paymentPensionDeduction" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="provision3aPartner1Deduction" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="provision3aPartner2Deduction" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="insuranceAndInterest" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="furtherDeductionProvision" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="furtherDeductionPoliticalParty" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="furtherDeductionFinancialManagement" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="furtherDeductionHandicap" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="furtherDeductionFreeTextAmount" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="furtherDeductionNonparentalSuperVision" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="employmentBothPartner" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="totalAmountDeduction" type="taxAmountType" minOccurs="0"/>
 *         &lt;element name="moduleExtension" type="moduleExtensionType" minOccurs="0"/>
 *         &lt;element name="paymentPensionTotal" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="provision3aPartner1Effective" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="provision3aPartner2Effective" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="furtherDeductionFreeText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deductionType", propOrder = { "jobExpensesPartner1", "jobExpensesPartner2", "amountLiabilitiesInterest",
        "paymentAlimony", "paymentAlimonyChild", "paymentPensionDeduction", "provision3APartner1Deduction",
        "provision3APartner2Deduction", "insuranceAndInterest", "furtherDeductionProvision", "furtherDeductionPoliticalParty",
        "furtherDeductionFinancialManagement", "furtherDeductionHandicap", "furtherDeductionFreeTextAmount",
        "furtherDeductionNonparentalSuperVision", "employmentBothPartner", "totalAmountDeduction", "moduleExtension",
        "paymentPensionTotal", "provision3APartner1Effective", "provision3APartner2Effective", "furtherDeductionFreeText" })
public class DeductionType {

    // Field order must match propOrder, since propOrder sets the element sequence in the written
    // XML; every field must be listed there exactly once or the JAXB context fails to build.
    protected TaxAmountType jobExpensesPartner1;
    protected TaxAmountType jobExpensesPartner2;
    protected TaxAmountType amountLiabilitiesInterest;
    protected TaxAmountType paymentAlimony;
    protected TaxAmountType paymentAlimonyChild;
    protected TaxAmountType paymentPensionDeduction;
    // The field uses a capital "A" while the schema element uses a lower-case "a"; without this
    // name mapping the element would be written and read under a different name and the value
    // would be lost on input.
    @XmlElement(name = "provision3aPartner1Deduction")
    protected TaxAmountType provision3APartner1Deduction;
    // Same case mapping as for partner 1; propOrder must use the field name with the capital "A",
    // not the element name.
    @XmlElement(name = "provision3aPartner2Deduction")
    protected TaxAmountType provision3APartner2Deduction;
    protected TaxAmountType insuranceAndInterest;
    protected TaxAmountType furtherDeductionProvision;
    protected TaxAmountType furtherDeductionPoliticalParty;
    protected TaxAmountType furtherDeductionFinancialManagement;
    protected TaxAmountType furtherDeductionHandicap;
    protected TaxAmountType furtherDeductionFreeTextAmount;
    protected TaxAmountType furtherDeductionNonparentalSuperVision;
    protected TaxAmountType employmentBothPartner;
    // Stored as given; nothing here sums the other deductions, so keeping this total in line with
    // the single amounts is up to the code that fills it.
    protected TaxAmountType totalAmountDeduction;
    // The accessors below use a lower-case "m", unlike the rest; JAXB maps the field directly, so
    // only bean-style tools are affected by that name.
    protected ModuleExtensionType moduleExtension;
    // Plain Double rather than TaxAmountType, so only a bare number is written here, unlike the
    // deduction amounts above; null means the element is left out.
    protected Double paymentPensionTotal;
    // Element name uses a lower-case "a"; this mapping keeps the capitalised field name from
    // reaching the XML.
    @XmlElement(name = "provision3aPartner1Effective")
    protected Double provision3APartner1Effective;
    // Same case mapping as for partner 1; dropping it would silently change the element name on
    // output and skip the value on input.
    @XmlElement(name = "provision3aPartner2Effective")
    protected Double provision3APartner2Effective;
    // Holds the description that belongs with furtherDeductionFreeTextAmount; the two are separate
    // fields and are not checked against each other, so an amount can exist with no text and the
    // reverse.
    protected String furtherDeductionFreeText;

    /**
     * Gets the value of the jobExpensesPartner1 property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getJobExpensesPartner1() {
        return jobExpensesPartner1;
    }

    /**
     * Sets the value of the jobExpensesPartner1 property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setJobExpensesPartner1(TaxAmountType value) {
        this.jobExpensesPartner1 = value;
    }

    /**
     * Gets the value of the jobExpensesPartner2 property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getJobExpensesPartner2() {
        return jobExpensesPartner2;
    }

    /**
     * Sets the value of the jobExpensesPartner2 property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setJobExpensesPartner2(TaxAmountType value) {
        this.jobExpensesPartner2 = value;
    }

    /**
     * Gets the value of the amountLiabilitiesInterest property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getAmountLiabilitiesInterest() {
        return amountLiabilitiesInterest;
    }

    /**
     * Sets the value of the amountLiabilitiesInterest property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setAmountLiabilitiesInterest(TaxAmountType value) {
        this.amountLiabilitiesInterest = value;
    }

    /**
     * Gets the value of the paymentAlimony property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getPaymentAlimony() {
        return paymentAlimony;
    }

    /**
     * Sets the value of the paymentAlimony property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setPaymentAlimony(TaxAmountType value) {
        this.paymentAlimony = value;
    }

    /**
     * Gets the value of the paymentAlimonyChild property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getPaymentAlimonyChild() {
        return paymentAlimonyChild;
    }

    /**
     * Sets the value of the paymentAlimonyChild property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setPaymentAlimonyChild(TaxAmountType value) {
        this.paymentAlimonyChild = value;
    }

    /**
     * Gets the value of the paymentPensionDeduction property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getPaymentPensionDeduction() {
        return paymentPensionDeduction;
    }

    /**
     * Sets the value of the paymentPensionDeduction property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setPaymentPensionDeduction(TaxAmountType value) {
        this.paymentPensionDeduction = value;
    }

    /**
     * Gets the value of the provision3APartner1Deduction property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getProvision3APartner1Deduction() {
        return provision3APartner1Deduction;
    }

    /**
     * Sets the value of the provision3APartner1Deduction property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setProvision3APartner1Deduction(TaxAmountType value) {
        this.provision3APartner1Deduction = value;
    }

    /**
     * Gets the value of the provision3APartner2Deduction property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getProvision3APartner2Deduction() {
        return provision3APartner2Deduction;
    }

    /**
     * Sets the value of the provision3APartner2Deduction property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setProvision3APartner2Deduction(TaxAmountType value) {
        this.provision3APartner2Deduction = value;
    }

    /**
     * Gets the value of the insuranceAndInterest property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getInsuranceAndInterest() {
        return insuranceAndInterest;
    }

    /**
     * Sets the value of the insuranceAndInterest property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setInsuranceAndInterest(TaxAmountType value) {
        this.insuranceAndInterest = value;
    }

    /**
     * Gets the value of the furtherDeductionProvision property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getFurtherDeductionProvision() {
        return furtherDeductionProvision;
    }

    /**
     * Sets the value of the furtherDeductionProvision property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setFurtherDeductionProvision(TaxAmountType value) {
        this.furtherDeductionProvision = value;
    }

    /**
     * Gets the value of the furtherDeductionPoliticalParty property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getFurtherDeductionPoliticalParty() {
        return furtherDeductionPoliticalParty;
    }

    /**
     * Sets the value of the furtherDeductionPoliticalParty property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setFurtherDeductionPoliticalParty(TaxAmountType value) {
        this.furtherDeductionPoliticalParty = value;
    }

    /**
     * Gets the value of the furtherDeductionFinancialManagement property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getFurtherDeductionFinancialManagement() {
        return furtherDeductionFinancialManagement;
    }

    /**
     * Sets the value of the furtherDeductionFinancialManagement property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setFurtherDeductionFinancialManagement(TaxAmountType value) {
        this.furtherDeductionFinancialManagement = value;
    }

    /**
     * Gets the value of the furtherDeductionHandicap property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getFurtherDeductionHandicap() {
        return furtherDeductionHandicap;
    }

    /**
     * Sets the value of the furtherDeductionHandicap property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setFurtherDeductionHandicap(TaxAmountType value) {
        this.furtherDeductionHandicap = value;
    }

    /**
     * Gets the value of the furtherDeductionFreeTextAmount property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getFurtherDeductionFreeTextAmount() {
        return furtherDeductionFreeTextAmount;
    }

    /**
     * Sets the value of the furtherDeductionFreeTextAmount property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setFurtherDeductionFreeTextAmount(TaxAmountType value) {
        this.furtherDeductionFreeTextAmount = value;
    }

    /**
     * Gets the value of the furtherDeductionNonparentalSuperVision property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getFurtherDeductionNonparentalSuperVision() {
        return furtherDeductionNonparentalSuperVision;
    }

    /**
     * Sets the value of the furtherDeductionNonparentalSuperVision property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setFurtherDeductionNonparentalSuperVision(TaxAmountType value) {
        this.furtherDeductionNonparentalSuperVision = value;
    }

    /**
     * Gets the value of the employmentBothPartner property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getEmploymentBothPartner() {
        return employmentBothPartner;
    }

    /**
     * Sets the value of the employmentBothPartner property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setEmploymentBothPartner(TaxAmountType value) {
        this.employmentBothPartner = value;
    }

    /**
     * Gets the value of the totalAmountDeduction property.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getTotalAmountDeduction() {
        return totalAmountDeduction;
    }

    /**
     * Sets the value of the totalAmountDeduction property.
     * 
     * @param value
     *            allowed object is {@link TaxAmountType }
     * 
     */
    public void setTotalAmountDeduction(TaxAmountType value) {
        this.totalAmountDeduction = value;
    }

    /**
     * Gets the value of the moduleExtension property.
     * 
     * @return possible object is {@link ModuleExtensionType }
     * 
     */
    public ModuleExtensionType getmoduleExtension() {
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
     * Gets the value of the paymentPensionTotal property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getPaymentPensionTotal() {
        return paymentPensionTotal;
    }

    /**
     * Sets the value of the paymentPensionTotal property.
     * 
     * @param value
     *            allowed object is {@link Double }
     * 
     */
    public void setPaymentPensionTotal(Double value) {
        this.paymentPensionTotal = value;
    }

    /**
     * Gets the value of the provision3APartner1Effective property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getProvision3APartner1Effective() {
        return provision3APartner1Effective;
    }

    /**
     * Sets the value of the provision3APartner1Effective property.
     * 
     * @param value
     *            allowed object is {@link Double }
     * 
     */
    public void setProvision3APartner1Effective(Double value) {
        this.provision3APartner1Effective = value;
    }

    /**
     * Gets the value of the provision3APartner2Effective property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getProvision3APartner2Effective() {
        return provision3APartner2Effective;
    }

    /**
     * Sets the value of the provision3APartner2Effective property.
     * 
     * @param value
     *            allowed object is {@link Double }
     * 
     */
    public void setProvision3APartner2Effective(Double value) {
        this.provision3APartner2Effective = value;
    }

    /**
     * Gets the value of the furtherDeductionFreeText property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFurtherDeductionFreeText() {
        return furtherDeductionFreeText;
    }

    /**
     * Sets the value of the furtherDeductionFreeText property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFurtherDeductionFreeText(String value) {
        this.furtherDeductionFreeText = value;
    }

}
