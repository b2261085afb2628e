/*
 * Holds two optional insurance amounts, one per partner, plus an optional module extension, bound
 * to XML through its fields in propOrder order. The accessors only store and return values.
 */
package com.beltavia.utc.domain.itax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
	name = "insurance100Type", 
	propOrder = { 
		"moduleExtension", 
		"partner1Insurance", 
		"partner2Insurance"
	})
public class Insurance100Type {
    protected ModuleExtensionType moduleExtension;
    // A null amount omits that partner's element from the XML; 0.0 writes an explicit zero.
    protected Double partner1Insurance;
    protected Double partner2Insurance;

    public ModuleExtensionType getmoduleExtension() {
        return moduleExtension;
    }

    public void setmoduleExtension(ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    public Double getPartner1Insurance() {
        return partner1Insurance;
    }

    public void setPartner1Insurance(Double value) {
        this.partner1Insurance = value;
    }

    public Double getPartner2Insurance() {
        return partner2Insurance;
    }

    public void setPartner2Insurance(Double value) {
        this.partner2Insurance = value;
    }
}
