package com.beltavia.utc.domain.itax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *           <p>
 *           Java-Klasse für insurancePremiumsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insurancePremiumsType", propOrder = { "deductionInsuranceAndInterestMarried",
        "deductionInsuranceAndInterestSingle", "deductionChild", "totalDeductionInsuranceAndInterest", "finalDeduction",
        "moduleExtension", "privateHealthInsurance", "privateAccidentInsurance", "privateLifeAndPensionInsurance",
        "interestSavings", "subtotalAmount", "deductionsPremiumsReduction", "paidInsuranceAndInterest",
        "deductionChildNumber", "cantonalTaxDeductionSupportPersonNumber", "cantonalTaxDeductionSupportPersonAmount",
        "federalTaxDeductionSupportPersonNumber", "federalTaxDeductionSupportPersonAmount" })
public class InsurancePremiumsType {

    // Fields are bound directly by JAXB (FIELD access), and their XML order follows propOrder in
    // the class annotation; every field listed there must exist, and every mapped field must be
    // listed, or the JAXB context fails to build.
    protected TaxAmountType deductionInsuranceAndInterestMarried;
    protected TaxAmountType deductionInsuranceAndInterestSingle;
    protected TaxAmountType deductionChild;
    protected TaxAmountType totalDeductionInsuranceAndInterest;
    protected TaxAmountType finalDeduction;
    // The lowercase getter and setter names for this field do not affect the XML, since JAXB binds
    // the field and not the accessors.
    protected ModuleExtensionType moduleExtension;
    // Amounts are boxed Doubles, so null (element absent) stays distinct from 0.0; binary floating
    // point can show small rounding errors when adding amounts.
    protected Double privateHealthInsurance;
    protected Double privateAccidentInsurance;
    protected Double privateLifeAndPensionInsurance;
    protected Double interestSavings;
    protected Double subtotalAmount;
    protected Double deductionsPremiumsReduction;
    protected Double paidInsuranceAndInterest;
    // Counts are boxed Integers; null means not given, and auto-unboxing a null throws
    // NullPointerException.
    protected Integer deductionChildNumber;
    // Null when the element is absent, which is distinct from zero persons.
    protected Integer cantonalTaxDeductionSupportPersonNumber;
    // Nullable amount; an absent element stays null rather than 0.0.
    protected Double cantonalTaxDeductionSupportPersonAmount;
    // Boxed Integer; null is possible and is not zero.
    protected Integer federalTaxDeductionSupportPersonNumber;
    protected Double federalTaxDeductionSupportPersonAmount;

    /**
     * Ruft den Wert der deductionInsuranceAndInterestMarried-Eigenschaft ab.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getDeductionInsuranceAndInterestMarried() {
        return this.deductionInsuranceAndInterestMarried;
    }

    /**
     * Legt den Wert der deductionInsuranceAndInterestMarried-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link TaxAmountType }
     * 
     */
    public void setDeductionInsuranceAndInterestMarried(final TaxAmountType value) {
        this.deductionInsuranceAndInterestMarried = value;
    }

    /**
     * Ruft den Wert der deductionInsuranceAndInterestSingle-Eigenschaft ab.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getDeductionInsuranceAndInterestSingle() {
        return this.deductionInsuranceAndInterestSingle;
    }

    /**
     * Legt den Wert der deductionInsuranceAndInterestSingle-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link TaxAmountType }
     * 
     */
    public void setDeductionInsuranceAndInterestSingle(final TaxAmountType value) {
        this.deductionInsuranceAndInterestSingle = value;
    }

    /**
     * Ruft den Wert der deductionChild-Eigenschaft ab.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getDeductionChild() {
        return this.deductionChild;
    }

    /**
     * Legt den Wert der deductionChild-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link TaxAmountType }
     * 
     */
    public void setDeductionChild(final TaxAmountType value) {
        this.deductionChild = value;
    }

    /**
     * Ruft den Wert der totalDeductionInsuranceAndInterest-Eigenschaft ab.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getTotalDeductionInsuranceAndInterest() {
        return this.totalDeductionInsuranceAndInterest;
    }

    /**
     * Legt den Wert der totalDeductionInsuranceAndInterest-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link TaxAmountType }
     * 
     */
    public void setTotalDeductionInsuranceAndInterest(final TaxAmountType value) {
        this.totalDeductionInsuranceAndInterest = value;
    }

    /**
     * Ruft den Wert der finalDeduction-Eigenschaft ab.
     * 
     * @return possible object is {@link TaxAmountType }
     * 
     */
    public TaxAmountType getFinalDeduction() {
        return this.finalDeduction;
    }

    /**
     * Legt den Wert der finalDeduction-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link TaxAmountType }
     * 
     */
    public void setFinalDeduction(final TaxAmountType value) {
        this.finalDeduction = value;
    }

    /**
     * Ruft den Wert der moduleExtension-Eigenschaft ab.
     * 
     * @return possible object is {@link ModuleExtensionType }
     * 
     */
    public ModuleExtensionType getmoduleExtension() {
        // The accessor name starts lowercase, unlike the others; callers must use this exact
        // spelling, and the XML is unaffected because of field access.
        return this.moduleExtension;
    }

    /**
     * Legt den Wert der moduleExtension-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link ModuleExtensionType }
     * 
     */
    public void setmoduleExtension(final ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    /**
     * Ruft den Wert der privateHealthInsurance-Eigenschaft ab.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getPrivateHealthInsurance() {
        // Returns null when the element was absent; unboxing it into a double throws.
        return this.privateHealthInsurance;
    }

    /**
     * Legt den Wert der privateHealthInsurance-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Double }
     * 
     */
    public void setPrivateHealthInsurance(final Double value) {
        this.privateHealthInsurance = value;
    }

    /**
     * Ruft den Wert der privateAccidentInsurance-Eigenschaft ab.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getPrivateAccidentInsurance() {
        return this.privateAccidentInsurance;
    }

    /**
     * Legt den Wert der privateAccidentInsurance-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Double }
     * 
     */
    public void setPrivateAccidentInsurance(final Double value) {
        this.privateAccidentInsurance = value;
    }

    /**
     * Ruft den Wert der privateLifeAndPensionInsurance-Eigenschaft ab.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getPrivateLifeAndPensionInsurance() {
        return this.privateLifeAndPensionInsurance;
    }

    /**
     * Legt den Wert der privateLifeAndPensionInsurance-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Double }
     * 
     */
    public void setPrivateLifeAndPensionInsurance(final Double value) {
        this.privateLifeAndPensionInsurance = value;
    }

    /**
     * Ruft den Wert der interestSavings-Eigenschaft ab.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getInterestSavings() {
        return this.interestSavings;
    }

    /**
     * Legt den Wert der interestSavings-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Double }
     * 
     */
    public void setInterestSavings(final Double value) {
        this.interestSavings = value;
    }

    /**
     * Ruft den Wert der subtotalAmount-Eigenschaft ab.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getSubtotalAmount() {
        // May be null; this getter performs no calculation from the other amounts, it only returns
        // the stored value.
        return this.subtotalAmount;
    }

    /**
     * Legt den Wert der subtotalAmount-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Double }
     * 
     */
    public void setSubtotalAmount(final Double value) {
        this.subtotalAmount = value;
    }

    /**
     * Ruft den Wert der deductionsPremiumsReduction-Eigenschaft ab.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getDeductionsPremiumsReduction() {
        return this.deductionsPremiumsReduction;
    }

    /**
     * Legt den Wert der deductionsPremiumsReduction-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Double }
     * 
     */
    public void setDeductionsPremiumsReduction(final Double value) {
        this.deductionsPremiumsReduction = value;
    }

    /**
     * Ruft den Wert der paidInsuranceAndInterest-Eigenschaft ab.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getPaidInsuranceAndInterest() {
        return this.paidInsuranceAndInterest;
    }

    /**
     * Legt den Wert der paidInsuranceAndInterest-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Double }
     * 
     */
    public void setPaidInsuranceAndInterest(final Double value) {
        this.paidInsuranceAndInterest = value;
    }

    /**
     * Ruft den Wert der deductionChildNumber-Eigenschaft ab.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getDeductionChildNumber() {
        // Null when the element was absent; unboxing it into an int throws.
        return this.deductionChildNumber;
    }

    /**
     * Legt den Wert der deductionChildNumber-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Integer }
     * 
     */
    public void setDeductionChildNumber(final Integer value) {
        this.deductionChildNumber = value;
    }

    /**
     * Ruft den Wert der cantonalTaxDeductionSupportPersonNumber-Eigenschaft ab.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getCantonalTaxDeductionSupportPersonNumber() {
        // May return null; check for null before arithmetic.
        return this.cantonalTaxDeductionSupportPersonNumber;
    }

    /**
     * Legt den Wert der cantonalTaxDeductionSupportPersonNumber-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Integer }
     * 
     */
    public void setCantonalTaxDeductionSupportPersonNumber(final Integer value) {
        this.cantonalTaxDeductionSupportPersonNumber = value;
    }

    /**
     * Ruft den Wert der cantonalTaxDeductionSupportPersonAmount-Eigenschaft ab.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getCantonalTaxDeductionSupportPersonAmount() {
        return this.cantonalTaxDeductionSupportPersonAmount;
    }

    /**
     * Legt den Wert der cantonalTaxDeductionSupportPersonAmount-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Double }
     * 
     */
    public void setCantonalTaxDeductionSupportPersonAmount(final Double value) {
        this.cantonalTaxDeductionSupportPersonAmount = value;
    }

    /**
     * Ruft den Wert der federalTaxDeductionSupportPersonNumber-Eigenschaft ab.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getFederalTaxDeductionSupportPersonNumber() {
        // Null when the element was not given; unboxing it throws.
        return this.federalTaxDeductionSupportPersonNumber;
    }

    /**
     * Legt den Wert der federalTaxDeductionSupportPersonNumber-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Integer }
     * 
     */
    public void setFederalTaxDeductionSupportPersonNumber(final Integer value) {
        this.federalTaxDeductionSupportPersonNumber = value;
    }

    /**
     * Ruft den Wert der federalTaxDeductionSupportPersonAmount-Eigenschaft ab.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getFederalTaxDeductionSupportPersonAmount() {
        return this.federalTaxDeductionSupportPersonAmount;
    }

    /**
     * Legt den Wert der federalTaxDeductionSupportPersonAmount-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Double }
     * 
     */
    public void setFederalTaxDeductionSupportPersonAmount(final Double value) {
        this.federalTaxDeductionSupportPersonAmount = value;
    }

}
