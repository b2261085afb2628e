package com.beltavia.utc.domain.itax;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "segmentAccountingType", propOrder = {
	"assetLists",
	"passiveLists",
	"operationalRevenue",
	"investmentRevenueDividend",
	"investmentRevenueAmortization",
	"investmentRevenueTransfer",
	"investmentRevenueBookentry",
	"investmentRevenueAcrual",
	"remainingRevenue",
	"operationalCosts",
	"financingCosts",
	"investmentCostsWriteoff",
	"investmentCostsAcrual",
	"investmentCostsTransfer",
	"remainingCosts",
	"profitOrLoss",
	"total",
	"moduleExtension",
	"operationalAssets",
	"totalAssets",
	"outsideCapital",
	"equityCapital",
	"totalPassive"
})
public class SegmentAccountingType {

    // Each list item is written as its own repeated assetList element, with no wrapping element.
    // An empty list and a null list both produce no elements at all.
    @XmlElement(name = "assetList")
    protected List<AssetPassiveListType> assetLists;
    @XmlElement(name = "passiveList")
    protected List<AssetPassiveListType> passiveLists;
    // Each revenue and cost line is a SegmentListType, so one line can carry costs, revenue and a
    // segment investment together. Any of these lines may be null and is then left out.
    protected SegmentListType operationalRevenue;
    protected SegmentListType investmentRevenueDividend;
    protected SegmentListType investmentRevenueAmortization;
    protected SegmentListType investmentRevenueTransfer;
    protected SegmentListType investmentRevenueBookentry;
    protected SegmentListType investmentRevenueAcrual;
    protected SegmentListType remainingRevenue;
    protected SegmentListType operationalCosts;
    protected SegmentListType financingCosts;
    protected SegmentListType investmentCostsWriteoff;
    protected SegmentListType investmentCostsAcrual;
    protected SegmentListType investmentCostsTransfer;
    protected SegmentListType remainingCosts;
    protected SegmentListType profitOrLoss;
    // The total field is stored, not computed from the lines above it, so it reflects only what
    // the caller last set.
    protected SegmentListType total;
    protected ModuleExtensionType moduleExtension;
    // The balance-sheet figures are nullable Doubles, written after moduleExtension as propOrder
    // requires. totalAssets and totalPassive are not derived from the asset and passive lists.
    protected Double operationalAssets;
    protected Double totalAssets;
    protected Double outsideCapital;
    protected Double equityCapital;
    protected Double totalPassive;

    /**
     * Gets the value of the assetLists property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAssetLists().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AssetPassiveListType }
     *
     */
    public List<AssetPassiveListType> getAssetLists() {
        // The list is created lazily, so this getter never returns null. A caller can add entries
        // straight to the returned list, and those entries are what gets marshalled.
        if (assetLists == null) {
            assetLists = new ArrayList<AssetPassiveListType>();
        }
        return this.assetLists;
    }

    /**
     * Gets the value of the passiveLists property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPassiveLists().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AssetPassiveListType }
     *
     */
    public List<AssetPassiveListType> getPassiveLists() {
        // This uses the same lazy creation as getAssetLists. The returned list is the field
        // itself, so changes made through it show up in this object.
        if (passiveLists == null) {
            passiveLists = new ArrayList<AssetPassiveListType>();
        }
        return this.passiveLists;
    }

    /**
     * Gets the value of the operationalRevenue property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getOperationalRevenue() {
        return operationalRevenue;
    }

    /**
     * Sets the value of the operationalRevenue property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setOperationalRevenue(SegmentListType value) {
        this.operationalRevenue = value;
    }

    /**
     * Gets the value of the investmentRevenueDividend property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getInvestmentRevenueDividend() {
        return investmentRevenueDividend;
    }

    /**
     * Sets the value of the investmentRevenueDividend property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setInvestmentRevenueDividend(SegmentListType value) {
        this.investmentRevenueDividend = value;
    }

    /**
     * Gets the value of the investmentRevenueAmortization property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getInvestmentRevenueAmortization() {
        return investmentRevenueAmortization;
    }

    /**
     * Sets the value of the investmentRevenueAmortization property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setInvestmentRevenueAmortization(SegmentListType value) {
        this.investmentRevenueAmortization = value;
    }

    /**
     * Gets the value of the investmentRevenueTransfer property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getInvestmentRevenueTransfer() {
        return investmentRevenueTransfer;
    }

    /**
     * Sets the value of the investmentRevenueTransfer property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setInvestmentRevenueTransfer(SegmentListType value) {
        this.investmentRevenueTransfer = value;
    }

    /**
     * Gets the value of the investmentRevenueBookentry property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getInvestmentRevenueBookentry() {
        return investmentRevenueBookentry;
    }

    /**
     * Sets the value of the investmentRevenueBookentry property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setInvestmentRevenueBookentry(SegmentListType value) {
        this.investmentRevenueBookentry = value;
    }

    /**
     * Gets the value of the investmentRevenueAcrual property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getInvestmentRevenueAcrual() {
        return investmentRevenueAcrual;
    }

    /**
     * Sets the value of the investmentRevenueAcrual property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setInvestmentRevenueAcrual(SegmentListType value) {
        this.investmentRevenueAcrual = value;
    }

    /**
     * Gets the value of the remainingRevenue property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getRemainingRevenue() {
        return remainingRevenue;
    }

    /**
     * Sets the value of the remainingRevenue property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setRemainingRevenue(SegmentListType value) {
        this.remainingRevenue = value;
    }

    /**
     * Gets the value of the operationalCosts property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getOperationalCosts() {
        return operationalCosts;
    }

    /**
     * Sets the value of the operationalCosts property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setOperationalCosts(SegmentListType value) {
        this.operationalCosts = value;
    }

    /**
     * Gets the value of the financingCosts property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getFinancingCosts() {
        return financingCosts;
    }

    /**
     * Sets the value of the financingCosts property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setFinancingCosts(SegmentListType value) {
        this.financingCosts = value;
    }

    /**
     * Gets the value of the investmentCostsWriteoff property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getInvestmentCostsWriteoff() {
        return investmentCostsWriteoff;
    }

    /**
     * Sets the value of the investmentCostsWriteoff property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setInvestmentCostsWriteoff(SegmentListType value) {
        this.investmentCostsWriteoff = value;
    }

    /**
     * Gets the value of the investmentCostsAcrual property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getInvestmentCostsAcrual() {
        return investmentCostsAcrual;
    }

    /**
     * Sets the value of the investmentCostsAcrual property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setInvestmentCostsAcrual(SegmentListType value) {
        this.investmentCostsAcrual = value;
    }

    /**
     * Gets the value of the investmentCostsTransfer property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getInvestmentCostsTransfer() {
        return investmentCostsTransfer;
    }

    /**
     * Sets the value of the investmentCostsTransfer property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setInvestmentCostsTransfer(SegmentListType value) {
        this.investmentCostsTransfer = value;
    }

    /**
     * Gets the value of the remainingCosts property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getRemainingCosts() {
        return remainingCosts;
    }

    /**
     * Sets the value of the remainingCosts property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setRemainingCosts(SegmentListType value) {
        this.remainingCosts = value;
    }

    /**
     * Gets the value of the profitOrLoss property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getProfitOrLoss() {
        return profitOrLoss;
    }

    /**
     * Sets the value of the profitOrLoss property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setProfitOrLoss(SegmentListType value) {
        this.profitOrLoss = value;
    }

    /**
     * Gets the value of the total property.
     *
     * @return
     *     possible object is
     *     {@link SegmentListType }
     *
     */
    public SegmentListType getTotal() {
        return total;
    }

    /**
     * Sets the value of the total property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentListType }
     *
     */
    public void setTotal(SegmentListType value) {
        this.total = value;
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
     * Gets the value of the operationalAssets property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getOperationalAssets() {
        return operationalAssets;
    }

    /**
     * Sets the value of the operationalAssets property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setOperationalAssets(Double value) {
        this.operationalAssets = value;
    }

    /**
     * Gets the value of the totalAssets property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getTotalAssets() {
        return totalAssets;
    }

    /**
     * Sets the value of the totalAssets property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setTotalAssets(Double value) {
        this.totalAssets = value;
    }

    /**
     * Gets the value of the outsideCapital property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getOutsideCapital() {
        return outsideCapital;
    }

    /**
     * Sets the value of the outsideCapital property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setOutsideCapital(Double value) {
        this.outsideCapital = value;
    }

    /**
     * Gets the value of the equityCapital property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getEquityCapital() {
        return equityCapital;
    }

    /**
     * Gets the value of the totalPassive property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getTotalPassive() {
        return totalPassive;
    }

    /**
     * Sets the value of the totalPassive property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setTotalPassive(Double value) {
        this.totalPassive = value;
    }

    // This setter stores its argument as given, the same way the generated setters do.
    public void setEquityCapital(Double equityCapital) {
        this.equityCapital = equityCapital;
    }

    // This replaces the list reference itself, with no copy. Later changes the caller makes to the
    // list it passed in therefore show up in this object. Passing null is allowed, and the next
    // getAssetLists call then creates a new empty list.
    public void setAssetLists(List<AssetPassiveListType> assetLists) {
        this.assetLists = assetLists;
    }

    // This behaves like setAssetLists. It stores the caller's reference as it is, and null makes
    // the next getter call create a fresh empty list.
    public void setPassiveLists(List<AssetPassiveListType> passiveLists) {
        this.passiveLists = passiveLists;
    }
}
