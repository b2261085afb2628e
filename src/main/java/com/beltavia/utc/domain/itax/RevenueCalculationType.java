/*
 * Holds a revenue calculation as fourteen TaxAmountType figures plus a module extension, bound to
 * XML by JAXB through its fields. propOrder writes the revenue and deduction totals, net and
 * adjusted net income, the four social deductions, then the fiscal revenue figures.
 * moduleExtension comes last rather than first as in the sibling types. No arithmetic happens
 * here: each figure is set and read as a separate object, so consistency between them rests with
 * whoever fills them in.
 */
package com.beltavia.utc.domain.itax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "revenueCalculationType", propOrder = {
        "totalAmountRevenue",
        "totalAmountDeduction",
        "netIncome",
        "deductionDiseaseAndAccident",
        "deductionCharity",
        "adjustedNetIncome",
        "socialDeductionHomeChild",
        "socialDeductionExternalChild",
        "socialDeductionSupportedPerson",
        "socialDeductionPartner",
        "totalAmountFiscalRevenue",
        "fiscalRevenueOtherCanton",
        "fiscalRevenueAbroad",
        "resultingFiscalRevenue",
        "moduleExtension"
})
public class RevenueCalculationType {
    // Each figure is a TaxAmountType object rather than a number. A null field leaves out its
    // whole element, and a setter stores the given object by reference, so two fields set to the
    // same instance share it.
    protected TaxAmountType totalAmountRevenue;
    protected TaxAmountType totalAmountDeduction;
    protected TaxAmountType netIncome;
    protected TaxAmountType deductionDiseaseAndAccident;
    protected TaxAmountType deductionCharity;
    protected TaxAmountType adjustedNetIncome;
    // The four social deductions are separate fields, written in the order home child, external
    // child, supported person, partner.
    protected TaxAmountType socialDeductionHomeChild;
    protected TaxAmountType socialDeductionExternalChild;
    protected TaxAmountType socialDeductionSupportedPerson;
    protected TaxAmountType socialDeductionPartner;
    // These four make up the fiscal revenue part. The class does not compute
    // resultingFiscalRevenue from the others, so it must be set explicitly.
    protected TaxAmountType totalAmountFiscalRevenue;
    protected TaxAmountType fiscalRevenueOtherCanton;
    protected TaxAmountType fiscalRevenueAbroad;
    protected TaxAmountType resultingFiscalRevenue;
    // Declared and ordered last, so its element follows resultingFiscalRevenue in the XML.
    protected ModuleExtensionType moduleExtension;

	public TaxAmountType getTotalAmountRevenue() {
		return totalAmountRevenue;
	}

	public void setTotalAmountRevenue(TaxAmountType totalAmountRevenue) {
		this.totalAmountRevenue = totalAmountRevenue;
	}

	public TaxAmountType getTotalAmountDeduction() {
		return totalAmountDeduction;
	}

	public void setTotalAmountDeduction(TaxAmountType totalAmountDeduction) {
		this.totalAmountDeduction = totalAmountDeduction;
	}

	public TaxAmountType getNetIncome() {
		return netIncome;
	}

	public void setNetIncome(TaxAmountType netIncome) {
		this.netIncome = netIncome;
	}

	public TaxAmountType getDeductionDiseaseAndAccident() {
		return deductionDiseaseAndAccident;
	}

	public void setDeductionDiseaseAndAccident(TaxAmountType deductionDiseaseAndAccident) {
		this.deductionDiseaseAndAccident = deductionDiseaseAndAccident;
	}

	public TaxAmountType getDeductionCharity() {
		return deductionCharity;
	}

	public void setDeductionCharity(TaxAmountType deductionCharity) {
		this.deductionCharity = deductionCharity;
	}

	public TaxAmountType getAdjustedNetIncome() {
		return adjustedNetIncome;
	}

	public void setAdjustedNetIncome(TaxAmountType adjustedNetIncome) {
		this.adjustedNetIncome = adjustedNetIncome;
	}

	public TaxAmountType getSocialDeductionHomeChild() {
		return socialDeductionHomeChild;
	}

	public void setSocialDeductionHomeChild(TaxAmountType socialDeductionHomeChild) {
		this.socialDeductionHomeChild = socialDeductionHomeChild;
	}

	public TaxAmountType getSocialDeductionExternalChild() {
		return socialDeductionExternalChild;
	}

	public void setSocialDeductionExternalChild(TaxAmountType socialDeductionExternalChild) {
		this.socialDeductionExternalChild = socialDeductionExternalChild;
	}

	public TaxAmountType getSocialDeductionSupportedPerson() {
		return socialDeductionSupportedPerson;
	}

	public void setSocialDeductionSupportedPerson(TaxAmountType socialDeductionSupportedPerson) {
		this.socialDeductionSupportedPerson = socialDeductionSupportedPerson;
	}

	public TaxAmountType getSocialDeductionPartner() {
		return socialDeductionPartner;
	}

	public void setSocialDeductionPartner(TaxAmountType socialDeductionPartner) {
		this.socialDeductionPartner = socialDeductionPartner;
	}

	public TaxAmountType getTotalAmountFiscalRevenue() {
		return totalAmountFiscalRevenue;
	}

	public void setTotalAmountFiscalRevenue(TaxAmountType totalAmountFiscalRevenue) {
		this.totalAmountFiscalRevenue = totalAmountFiscalRevenue;
	}

	public TaxAmountType getFiscalRevenueOtherCanton() {
		return fiscalRevenueOtherCanton;
	}

	public void setFiscalRevenueOtherCanton(TaxAmountType fiscalRevenueOtherCanton) {
		this.fiscalRevenueOtherCanton = fiscalRevenueOtherCanton;
	}

	public TaxAmountType getFiscalRevenueAbroad() {
		return fiscalRevenueAbroad;
	}

	public void setFiscalRevenueAbroad(TaxAmountType fiscalRevenueAbroad) {
		this.fiscalRevenueAbroad = fiscalRevenueAbroad;
	}

	public TaxAmountType getResultingFiscalRevenue() {
		return resultingFiscalRevenue;
	}

	public void setResultingFiscalRevenue(TaxAmountType resultingFiscalRevenue) {
		this.resultingFiscalRevenue = resultingFiscalRevenue;
	}

	// Binding uses the field, so the lowercase accessor name does not change the element name.
	public ModuleExtensionType getmoduleExtension() {
		return moduleExtension;
	}

	public void setmoduleExtension(ModuleExtensionType moduleExtension) {
		this.moduleExtension = moduleExtension;
	}

}
