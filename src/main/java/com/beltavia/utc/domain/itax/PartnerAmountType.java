/*
 * Carries one Double amount per partner plus the shared module extension block, bound by field so
 * element order follows propOrder.
 */
package com.beltavia.utc.domain.itax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for partnerAmountType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "partnerAmountType", propOrder = { "moduleExtension", "partnerAmount1", "partnerAmount2" })
public class PartnerAmountType {

	protected ModuleExtensionType moduleExtension;
	// Double rather than double, so an amount that is not given stays null instead of reading as
	// 0.0.
	protected Double partnerAmount1;
	protected Double partnerAmount2;

	// The lowercase name matches the other form types; field access keeps it out of the XML
	// binding.
	public ModuleExtensionType getmoduleExtension() {
		return moduleExtension;
	}

	public void setmoduleExtension(ModuleExtensionType value) {
		this.moduleExtension = value;
	}

	public Double getPartnerAmount1() {
		return partnerAmount1;
	}

	public void setPartnerAmount1(Double value) {
		this.partnerAmount1 = value;
	}

	public Double getPartnerAmount2() {
		return partnerAmount2;
	}

	public void setPartnerAmount2(Double value) {
		this.partnerAmount2 = value;
	}

}
