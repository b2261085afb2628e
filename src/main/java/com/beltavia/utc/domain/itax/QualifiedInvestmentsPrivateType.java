/*
 * Groups privately held qualified investments with their total gross revenue and partial-taxation
 * deduction. JAXB binds it through its fields in the order investmentsPrivate entries,
 * moduleExtension, totalGrossRevenuePrivate, deductionPartialTaxation. Entries use
 * QualifiedInvestmentsType, which is shared with the business variant.
 */
package com.beltavia.utc.domain.itax;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "qualifiedInvestmentsPrivateType", propOrder = {
    "investmentsPrivates",
    "moduleExtension",
    "totalGrossRevenuePrivate",
    "deductionPartialTaxation",
})
public class QualifiedInvestmentsPrivateType {
	
    // Each item becomes one investmentsPrivate element; the XML carries the singular element name,
    // not the plural field name.
    @XmlElement(name = "investmentsPrivate")
    protected List<QualifiedInvestmentsType> investmentsPrivates;
    protected ModuleExtensionType moduleExtension;
    protected Double totalGrossRevenuePrivate;
    protected Double deductionPartialTaxation;
    

    // Returns the live list, creating an empty one on first call so callers can add to it without
    // a null check; setInvestmentsPrivates stores the caller's list itself.
    public List<QualifiedInvestmentsType> getInvestmentsPrivates() {
        if (investmentsPrivates == null) {
            investmentsPrivates = new ArrayList<QualifiedInvestmentsType>();
        }
        return this.investmentsPrivates;
    }

    public ModuleExtensionType getmoduleExtension() {
        return moduleExtension;
    }

    public void setmoduleExtension(ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    public Double getTotalGrossRevenuePrivate() {
        return totalGrossRevenuePrivate;
    }

    public void setTotalGrossRevenuePrivate(Double value) {
        this.totalGrossRevenuePrivate = value;
    }

    public Double getDeductionPartialTaxation() {
        return deductionPartialTaxation;
    }

    public void setDeductionPartialTaxation(Double value) {
        this.deductionPartialTaxation = value;
    }

	public void setInvestmentsPrivates(List<QualifiedInvestmentsType> investmentsPrivates) {
		this.investmentsPrivates = investmentsPrivates;
	}

}
