/*
 * Groups qualified investments held in a business with their segment figures, bound to XML by JAXB
 * through its fields. The element order follows propOrder, which puts the repeated
 * investmentBusiness entries and segmentAccounting before moduleExtension, unlike the sibling
 * types here that lead with it. Each entry is a QualifiedInvestmentsType, the same item type used
 * by QualifiedInvestmentsPrivateType. All segment amounts are stored as given; nothing here sums
 * or checks them.
 */
package com.beltavia.utc.domain.itax;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "qualifiedInvestmentsBusinessType", propOrder = {
    "investmentBusinesses",
    "segmentAccounting",
    "moduleExtension",
    "segmentEarnings",
    "financingCosts",
    "administrationCosts",
    "clearAmount",
    "deductionPartialTaxation",
    "segmentDeficits",
    "chargingPartialTaxation"
})
public class QualifiedInvestmentsBusinessType {

    // Each list entry is written as one investmentBusiness element, in list order.
    @XmlElement(name = "investmentBusiness")
    protected List<QualifiedInvestmentsType> investmentBusinesses;
    protected SegmentAccountingType segmentAccounting;
    protected ModuleExtensionType moduleExtension;
    // The seven Double amounts can be null, so an unset amount is left out rather than written as
    // zero.
    protected Double segmentEarnings;
    protected Double financingCosts;
    protected Double administrationCosts;
    protected Double clearAmount;
    protected Double deductionPartialTaxation;
    protected Double segmentDeficits;
    protected Double chargingPartialTaxation;

    // Lazily creates the list on first call so items can be added in place. A list passed to
    // setInvestmentBusinesses is kept by reference, so later changes the caller makes to that list
    // show up here.
    public List<QualifiedInvestmentsType> getInvestmentBusinesses() {
        if (investmentBusinesses == null) {
            investmentBusinesses = new ArrayList<QualifiedInvestmentsType>();
        }
        return this.investmentBusinesses;
    }

    public SegmentAccountingType getSegmentAccounting() {
        return segmentAccounting;
    }

    public void setSegmentAccounting(SegmentAccountingType value) {
        this.segmentAccounting = value;
    }

    // Binding uses the field, so this accessor's name does not affect the element name.
    public ModuleExtensionType getmoduleExtension() {
        return moduleExtension;
    }

    public void setmoduleExtension(ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    public Double getSegmentEarnings() {
        return segmentEarnings;
    }

    public void setSegmentEarnings(Double value) {
        this.segmentEarnings = value;
    }

    public Double getFinancingCosts() {
        return financingCosts;
    }

    public void setFinancingCosts(Double value) {
        this.financingCosts = value;
    }

    public Double getAdministrationCosts() {
        return administrationCosts;
    }

    public void setAdministrationCosts(Double value) {
        this.administrationCosts = value;
    }

    public Double getClearAmount() {
        return clearAmount;
    }

    public void setClearAmount(Double value) {
        this.clearAmount = value;
    }

    public Double getDeductionPartialTaxation() {
        return deductionPartialTaxation;
    }

    public void setDeductionPartialTaxation(Double value) {
        this.deductionPartialTaxation = value;
    }

    public Double getSegmentDeficits() {
        return segmentDeficits;
    }

    public void setSegmentDeficits(Double value) {
        this.segmentDeficits = value;
    }

    public Double getChargingPartialTaxation() {
        return chargingPartialTaxation;
    }

    public void setChargingPartialTaxation(Double value) {
        this.chargingPartialTaxation = value;
    }

	public void setInvestmentBusinesses(List<QualifiedInvestmentsType> investmentBusinesses) {
		this.investmentBusinesses = investmentBusinesses;
	}

}
