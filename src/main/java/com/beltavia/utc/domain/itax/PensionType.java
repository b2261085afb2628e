/*
 * Carries a pension block of three optional amounts plus a module extension for JAXB field
 * binding. Elements are written in the order moduleExtension, amount100, percentage, amountFinal.
 */
package com.beltavia.utc.domain.itax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pensionType", propOrder = {
    "moduleExtension",
		"amount100",
		"percentage",
		"amountFinal",
    
})
public class PensionType {
	public ModuleExtensionType getmoduleExtension() {
		return moduleExtension;
	}

	public void setmoduleExtension(ModuleExtensionType moduleExtension) {
		this.moduleExtension = moduleExtension;
	}
	
	// Binding goes through these fields, so a field left null is left out of the XML; no link
	// between amount100, percentage and amountFinal is computed here.
	protected ModuleExtensionType moduleExtension;
	protected Double amount100;
	protected Double percentage;
	protected Double amountFinal;

	public Double getAmount100() {
		return amount100;
	}

	public void setAmount100(Double amount100) {
		this.amount100 = amount100;
	}

	public Double getPercentage() {
		return percentage;
	}

	public void setPercentage(Double percentage) {
		this.percentage = percentage;
	}

	public Double getAmountFinal() {
		return amountFinal;
	}

	public void setAmountFinal(Double amountFinal) {
		this.amountFinal = amountFinal;
	}
}
