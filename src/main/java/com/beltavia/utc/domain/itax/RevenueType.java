package com.beltavia.utc.domain.itax;

import com.beltavia.utc.domain.person.PersonType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB binds the declared fields directly and ignores the getters and setters,
 * so renaming a field changes the XML element name. Every field must also appear exactly once in
 * propOrder below, or building the JAXB context fails. The position in that list fixes the order
 * in which elements are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "revenueType", propOrder = {
	"employedMainRevenue",
	"employedSidelineRevenue",
	"selfemployedMainRevenue",
	"selfemployedSidelineRevenue",
	"insuranceAHVIV100",
	"insuranceAHVIV100Amount",
	"pension1Partner1",
	"pension2FPartner1",
	"pension1Partner2",
	"pension2FPartner2",
	"unemploymentInsurance",
	"childAllowances",
	"identificationPersonAlimony",
	"moduleExtension",
	"securitiesRevenue",
	"securitiesRevenueQualified",
	"restRevenueAlimony",
	"restRevenueAlimonyChild",
	"restRevenueInheritanceEtc",
	"restRevenueFreeText",
	"restRevenueFreeTextAmount",
	"restRevenueLumpSumSettlementMonths",
	"restRevenueLumpSumSettlementAmount",
	"restRevenueLumpSumSettlementText",
	"propertyNotionalRentalValue",
	"propertyRevenueRent",
	"propertyRevenueGross",
	"propertyDeductionFlatrate",
	"propertyDeductionEffective",
	"propertyRemainingRevenue",
	"propertyRevenueOtherProperty",
	"totalAmountRevenue"
})
public class RevenueType {

    // The four employment and self-employment figures use PartnerAmountType rather than a plain
    // Double, so one element can carry an amount per partner. A null field is left out of the
    // marshalled XML, not written as zero.
    protected PartnerAmountType employedMainRevenue;
    protected PartnerAmountType employedSidelineRevenue;
    protected PartnerAmountType selfemployedMainRevenue;
    protected PartnerAmountType selfemployedSidelineRevenue;
    // Two elements cover this insurance item: this one holds the Insurance100Type block, and
    // insuranceAHVIV100Amount holds the per-partner amount. They are set independently, and
    // nothing here keeps them consistent.
    protected Insurance100Type insuranceAHVIV100;
    protected PartnerAmountType insuranceAHVIV100Amount;
    // Pensions are held in four separate fields, one for each pair of kind and partner, rather
    // than in a list. A household with only one partner leaves the two Partner2 fields null, and
    // they are then omitted from the output.
    protected PensionType pension1Partner1;
    protected PensionType pension2FPartner1;
    protected PensionType pension1Partner2;
    protected PensionType pension2FPartner2;
    protected PartnerAmountType unemploymentInsurance;
    protected PartnerAmountType childAllowances;
    // This holds a PersonType rather than an amount. It sits between the partner amounts and the
    // Double totals because propOrder puts it there, not because it is grouped by type.
    protected PersonType identificationPersonAlimony;
    // Its accessors are spelled getmoduleExtension and setmoduleExtension. Because JAXB uses field
    // access, the element is still named moduleExtension.
    protected ModuleExtensionType moduleExtension;
    // From here on, amounts are nullable Double wrappers. Null means "not given" and is omitted on
    // output, while 0.0 is written as an explicit zero. Callers that add these values up must
    // check for null first, because auto-unboxing null throws NullPointerException.
    protected Double securitiesRevenue;
    protected Double securitiesRevenueQualified;
    protected Double restRevenueAlimony;
    protected Double restRevenueAlimonyChild;
    protected Double restRevenueInheritanceEtc;
    // The free-text description and its amount are separate nullable fields. One may be set
    // without the other, and no check here ties them together.
    protected String restRevenueFreeText;
    protected Double restRevenueFreeTextAmount;
    // The month count is a Double, not an Integer, so fractional values such as 1.5 are accepted
    // and written as they are.
    protected Double restRevenueLumpSumSettlementMonths;
    protected Double restRevenueLumpSumSettlementAmount;
    protected String restRevenueLumpSumSettlementText;
    protected Double propertyNotionalRentalValue;
    protected Double propertyRevenueRent;
    protected Double propertyRevenueGross;
    protected Double propertyDeductionFlatrate;
    protected Double propertyDeductionEffective;
    protected Double propertyRemainingRevenue;
    protected Double propertyRevenueOtherProperty;
    // This total is stored as a plain value. It is never calculated from the other fields in this
    // class, so it stays as the caller sets it, even when the parts change.
    protected Double totalAmountRevenue;

    /**
     * Gets the value of the employedMainRevenue property.
     *
     * @return
     *     possible object is
     *     {@link PartnerAmountType }
     *
     */
    public PartnerAmountType getEmployedMainRevenue() {
        return employedMainRevenue;
    }

    /**
     * Sets the value of the employedMainRevenue property.
     *
     * @param value
     *     allowed object is
     *     {@link PartnerAmountType }
     *
     */
    public void setEmployedMainRevenue(PartnerAmountType value) {
        this.employedMainRevenue = value;
    }

    /**
     * Gets the value of the employedSidelineRevenue property.
     *
     * @return
     *     possible object is
     *     {@link PartnerAmountType }
     *
     */
    public PartnerAmountType getEmployedSidelineRevenue() {
        return employedSidelineRevenue;
    }

    /**
     * Sets the value of the employedSidelineRevenue property.
     *
     * @param value
     *     allowed object is
     *     {@link PartnerAmountType }
     *
     */
    public void setEmployedSidelineRevenue(PartnerAmountType value) {
        this.employedSidelineRevenue = value;
    }

    /**
     * Gets the value of the selfemployedMainRevenue property.
     *
     * @return
     *     possible object is
     *     {@link PartnerAmountType }
     *
     */
    public PartnerAmountType getSelfemployedMainRevenue() {
        return selfemployedMainRevenue;
    }

    /**
     * Sets the value of the selfemployedMainRevenue property.
     *
     * @param value
     *     allowed object is
     *     {@link PartnerAmountType }
     *
     */
    public void setSelfemployedMainRevenue(PartnerAmountType value) {
        this.selfemployedMainRevenue = value;
    }

    /**
     * Gets the value of the selfemployedSidelineRevenue property.
     *
     * @return
     *     possible object is
     *     {@link PartnerAmountType }
     *
     */
    public PartnerAmountType getSelfemployedSidelineRevenue() {
        return selfemployedSidelineRevenue;
    }

    /**
     * Sets the value of the selfemployedSidelineRevenue property.
     *
     * @param value
     *     allowed object is
     *     {@link PartnerAmountType }
     *
     */
    public void setSelfemployedSidelineRevenue(PartnerAmountType value) {
        this.selfemployedSidelineRevenue = value;
    }

    /**
     * Gets the value of the insuranceAHVIV100 property.
     *
     * @return
     *     possible object is
     *     {@link Insurance100Type }
     *
     */
    public Insurance100Type getInsuranceAHVIV100() {
        return insuranceAHVIV100;
    }

    /**
     * Sets the value of the insuranceAHVIV100 property.
     *
     * @param value
     *     allowed object is
     *     {@link Insurance100Type }
     *
     */
    public void setInsuranceAHVIV100(Insurance100Type value) {
        this.insuranceAHVIV100 = value;
    }

    /**
     * Gets the value of the insuranceAHVIV100Amount property.
     *
     * @return
     *     possible object is
     *     {@link PartnerAmountType }
     *
     */
    public PartnerAmountType getInsuranceAHVIV100Amount() {
        return insuranceAHVIV100Amount;
    }

    /**
     * Sets the value of the insuranceAHVIV100Amount property.
     *
     * @param value
     *     allowed object is
     *     {@link PartnerAmountType }
     *
     */
    public void setInsuranceAHVIV100Amount(PartnerAmountType value) {
        this.insuranceAHVIV100Amount = value;
    }

    /**
     * Gets the value of the pension1Partner1 property.
     *
     * @return
     *     possible object is
     *     {@link PensionType }
     *
     */
    public PensionType getPension1Partner1() {
        return pension1Partner1;
    }

    /**
     * Sets the value of the pension1Partner1 property.
     *
     * @param value
     *     allowed object is
     *     {@link PensionType }
     *
     */
    public void setPension1Partner1(PensionType value) {
        this.pension1Partner1 = value;
    }

    /**
     * Gets the value of the pension2FPartner1 property.
     *
     * @return
     *     possible object is
     *     {@link PensionType }
     *
     */
    public PensionType getPension2FPartner1() {
        return pension2FPartner1;
    }

    /**
     * Sets the value of the pension2FPartner1 property.
     *
     * @param value
     *     allowed object is
     *     {@link PensionType }
     *
     */
    public void setPension2FPartner1(PensionType value) {
        this.pension2FPartner1 = value;
    }

    /**
     * Gets the value of the pension1Partner2 property.
     *
     * @return
     *     possible object is
     *     {@link PensionType }
     *
     */
    public PensionType getPension1Partner2() {
        return pension1Partner2;
    }

    /**
     * Sets the value of the pension1Partner2 property.
     *
     * @param value
     *     allowed object is
     *     {@link PensionType }
     *
     */
    public void setPension1Partner2(PensionType value) {
        this.pension1Partner2 = value;
    }

    /**
     * Gets the value of the pension2FPartner2 property.
     *
     * @return
     *     possible object is
     *     {@link PensionType }
     *
     */
    public PensionType getPension2FPartner2() {
        return pension2FPartner2;
    }

    /**
     * Sets the value of the pension2FPartner2 property.
     *
     * @param value
     *     allowed object is
     *     {@link PensionType }
     *
     */
    public void setPension2FPartner2(PensionType value) {
        this.pension2FPartner2 = value;
    }

    /**
     * Gets the value of the unemploymentInsurance property.
     *
     * @return
     *     possible object is
     *     {@link PartnerAmountType }
     *
     */
    public PartnerAmountType getUnemploymentInsurance() {
        return unemploymentInsurance;
    }

    /**
     * Sets the value of the unemploymentInsurance property.
     *
     * @param value
     *     allowed object is
     *     {@link PartnerAmountType }
     *
     */
    public void setUnemploymentInsurance(PartnerAmountType value) {
        this.unemploymentInsurance = value;
    }

    /**
     * Gets the value of the childAllowances property.
     *
     * @return
     *     possible object is
     *     {@link PartnerAmountType }
     *
     */
    public PartnerAmountType getChildAllowances() {
        return childAllowances;
    }

    /**
     * Sets the value of the childAllowances property.
     *
     * @param value
     *     allowed object is
     *     {@link PartnerAmountType }
     *
     */
    public void setChildAllowances(PartnerAmountType value) {
        this.childAllowances = value;
    }

    /**
     * Gets the value of the identificationPersonAlimony property.
     *
     * @return
     *     possible object is
     *     {@link PersonType }
     *
     */
    public PersonType getIdentificationPersonAlimony() {
        return identificationPersonAlimony;
    }

    /**
     * Sets the value of the identificationPersonAlimony property.
     *
     * @param value
     *     allowed object is
     *     {@link PersonType }
     *
     */
    public void setIdentificationPersonAlimony(PersonType value) {
        this.identificationPersonAlimony = value;
    }

    /**
     * Gets the value of the moduleExtension property.
     *
     * @return
     *     possible object is
     *     {@link ModuleExtensionType }
     *
     */
    public ModuleExtensionType getmoduleExtension() {
        return moduleExtension;
    }

    /**
     * Sets the value of the moduleExtension property.
     *
     * @param value
     *     allowed object is
     *     {@link ModuleExtensionType }
     *
     */
    public void setmoduleExtension(ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    /**
     * Gets the value of the securitiesRevenue property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getSecuritiesRevenue() {
        return securitiesRevenue;
    }

    /**
     * Sets the value of the securitiesRevenue property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setSecuritiesRevenue(Double value) {
        this.securitiesRevenue = value;
    }

    /**
     * Gets the value of the securitiesRevenueQualified property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getSecuritiesRevenueQualified() {
        return securitiesRevenueQualified;
    }

    /**
     * Sets the value of the securitiesRevenueQualified property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setSecuritiesRevenueQualified(Double value) {
        this.securitiesRevenueQualified = value;
    }

    /**
     * Gets the value of the restRevenueAlimony property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getRestRevenueAlimony() {
        return restRevenueAlimony;
    }

    /**
     * Sets the value of the restRevenueAlimony property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setRestRevenueAlimony(Double value) {
        this.restRevenueAlimony = value;
    }

    /**
     * Gets the value of the restRevenueAlimonyChild property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getRestRevenueAlimonyChild() {
        return restRevenueAlimonyChild;
    }

    /**
     * Sets the value of the restRevenueAlimonyChild property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setRestRevenueAlimonyChild(Double value) {
        this.restRevenueAlimonyChild = value;
    }

    /**
     * Gets the value of the restRevenueInheritanceEtc property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getRestRevenueInheritanceEtc() {
        return restRevenueInheritanceEtc;
    }

    /**
     * Sets the value of the restRevenueInheritanceEtc property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setRestRevenueInheritanceEtc(Double value) {
        this.restRevenueInheritanceEtc = value;
    }

    /**
     * Gets the value of the restRevenueFreeText property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRestRevenueFreeText() {
        return restRevenueFreeText;
    }

    /**
     * Sets the value of the restRevenueFreeText property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRestRevenueFreeText(String value) {
        this.restRevenueFreeText = value;
    }

    /**
     * Gets the value of the restRevenueFreeTextAmount property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getRestRevenueFreeTextAmount() {
        return restRevenueFreeTextAmount;
    }

    /**
     * Sets the value of the restRevenueFreeTextAmount property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setRestRevenueFreeTextAmount(Double value) {
        this.restRevenueFreeTextAmount = value;
    }

    /**
     * Gets the value of the restRevenueLumpSumSettlementMonths property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getRestRevenueLumpSumSettlementMonths() {
        return restRevenueLumpSumSettlementMonths;
    }

    /**
     * Sets the value of the restRevenueLumpSumSettlementMonths property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setRestRevenueLumpSumSettlementMonths(Double value) {
        this.restRevenueLumpSumSettlementMonths = value;
    }

    /**
     * Gets the value of the restRevenueLumpSumSettlementAmount property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getRestRevenueLumpSumSettlementAmount() {
        return restRevenueLumpSumSettlementAmount;
    }

    /**
     * Sets the value of the restRevenueLumpSumSettlementAmount property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setRestRevenueLumpSumSettlementAmount(Double value) {
        this.restRevenueLumpSumSettlementAmount = value;
    }

    /**
     * Gets the value of the restRevenueLumpSumSettlementText property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRestRevenueLumpSumSettlementText() {
        return restRevenueLumpSumSettlementText;
    }

    /**
     * Sets the value of the restRevenueLumpSumSettlementText property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRestRevenueLumpSumSettlementText(String value) {
        this.restRevenueLumpSumSettlementText = value;
    }

    /**
     * Gets the value of the propertyNotionalRentalValue property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getPropertyNotionalRentalValue() {
        return propertyNotionalRentalValue;
    }

    /**
     * Sets the value of the propertyNotionalRentalValue property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setPropertyNotionalRentalValue(Double value) {
        this.propertyNotionalRentalValue = value;
    }

    /**
     * Gets the value of the propertyRevenueRent property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getPropertyRevenueRent() {
        return propertyRevenueRent;
    }

    /**
     * Sets the value of the propertyRevenueRent property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setPropertyRevenueRent(Double value) {
        this.propertyRevenueRent = value;
    }

    /**
     * Gets the value of the propertyRevenueGross property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getPropertyRevenueGross() {
        return propertyRevenueGross;
    }

    /**
     * Sets the value of the propertyRevenueGross property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setPropertyRevenueGross(Double value) {
        this.propertyRevenueGross = value;
    }

    /**
     * Gets the value of the propertyDeductionFlatrate property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getPropertyDeductionFlatrate() {
        return propertyDeductionFlatrate;
    }

    /**
     * Sets the value of the propertyDeductionFlatrate property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setPropertyDeductionFlatrate(Double value) {
        this.propertyDeductionFlatrate = value;
    }

    /**
     * Gets the value of the propertyDeductionEffective property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getPropertyDeductionEffective() {
        return propertyDeductionEffective;
    }

    /**
     * Sets the value of the propertyDeductionEffective property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setPropertyDeductionEffective(Double value) {
        this.propertyDeductionEffective = value;
    }

    /**
     * Gets the value of the propertyRemainingRevenue property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getPropertyRemainingRevenue() {
        return propertyRemainingRevenue;
    }

    /**
     * Sets the value of the propertyRemainingRevenue property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setPropertyRemainingRevenue(Double value) {
        this.propertyRemainingRevenue = value;
    }

    /**
     * Gets the value of the propertyRevenueOtherProperty property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getPropertyRevenueOtherProperty() {
        return propertyRevenueOtherProperty;
    }

    /**
     * Sets the value of the propertyRevenueOtherProperty property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setPropertyRevenueOtherProperty(Double value) {
        this.propertyRevenueOtherProperty = value;
    }

    /**
     * Gets the value of the totalAmountRevenue property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getTotalAmountRevenue() {
        return totalAmountRevenue;
    }

    /**
     * Sets the value of the totalAmountRevenue property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setTotalAmountRevenue(Double value) {
        this.totalAmountRevenue = value;
    }

}
