/*
 * Describes one qualified investment, bound by JAXB through its fields. Elements are written in
 * the order moduleExtension, originalCurrency, investmentRate,
 * detailedDescriptionInvestmentrights, grossRevenue. It is the item type of both the business and
 * the private investment lists.
 */
package com.beltavia.utc.domain.itax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "qualifiedInvestmentsType", propOrder = {
    "moduleExtension",
	"originalCurrency",
	"investmentRate",
    "detailedDescriptionInvestmentrights",
    "grossRevenue",

})
public class QualifiedInvestmentsType {

	public ModuleExtensionType getmoduleExtension() {
		return moduleExtension;
	}

	public void setmoduleExtension(ModuleExtensionType moduleExtension) {
		this.moduleExtension = moduleExtension;
	}
	
	protected ModuleExtensionType moduleExtension;
	// Currency and description are free strings; nothing here checks a currency code or converts
	// grossRevenue between currencies.
	protected String originalCurrency;
	// investmentRate and grossRevenue are stored independently; no method derives one from the
	// other, and a null value leaves its element out.
	protected Double investmentRate;
    protected String detailedDescriptionInvestmentrights;
    protected Double grossRevenue;

	public String getOriginalCurrency() {
		return originalCurrency;
	}

	public void setOriginalCurrency(String originalCurrency) {
		this.originalCurrency = originalCurrency;
	}

	public Double getInvestmentRate() {
		return investmentRate;
	}

	public void setInvestmentRate(Double investmentRate) {
		this.investmentRate = investmentRate;
	}

	public String getDetailedDescriptionInvestmentrights() {
		return detailedDescriptionInvestmentrights;
	}

	public void setDetailedDescriptionInvestmentrights(String detailedDescriptionInvestmentrights) {
		this.detailedDescriptionInvestmentrights = detailedDescriptionInvestmentrights;
	}

	public Double getGrossRevenue() {
		return grossRevenue;
	}

	public void setGrossRevenue(Double grossRevenue) {
		this.grossRevenue = grossRevenue;
	}

    
	
}
