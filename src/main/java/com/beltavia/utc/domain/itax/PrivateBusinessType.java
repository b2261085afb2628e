/*
 * Carries a fiscal value and a business portion plus a module extension for JAXB field binding,
 * written in the order moduleExtension, fiscalValue, businessPortion.
 */
package com.beltavia.utc.domain.itax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "privateBusinessType", propOrder = {
    "moduleExtension",
	"fiscalValue",
	"businessPortion",
    
})
public class PrivateBusinessType {
	public ModuleExtensionType getmoduleExtension() {
		return moduleExtension;
	}

	public void setmoduleExtension(ModuleExtensionType moduleExtension) {
		this.moduleExtension = moduleExtension;
	}
	
	// No accessor derives one value from another; each field is set and read as given, and a null
	// one is left out of the XML.
	protected ModuleExtensionType moduleExtension;
	protected Double fiscalValue;
	protected Double businessPortion;

	public Double getFiscalValue() {
		return fiscalValue;
	}

	public void setFiscalValue(Double fiscalValue) {
		this.fiscalValue = fiscalValue;
	}

	public Double getBusinessPortion() {
		return businessPortion;
	}

	public void setBusinessPortion(Double businessPortion) {
		this.businessPortion = businessPortion;
	}


}
