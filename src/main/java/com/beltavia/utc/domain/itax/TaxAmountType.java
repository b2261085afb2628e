package com.beltavia.utc.domain.itax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the fields in the order moduleExtension, cantonalTax, federalTax. Adding a
 * field requires a matching propOrder entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "taxAmountType", propOrder = {
	"moduleExtension",
	"cantonalTax",
	"federalTax"
})
public class TaxAmountType {

    protected ModuleExtensionType moduleExtension;
    // The two tax amounts are separate nullable Doubles. Either one can be absent, and then it is
    // omitted from the XML rather than written as zero.
    protected Double cantonalTax;
    protected Double federalTax;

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
     * Gets the value of the cantonalTax property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getCantonalTax() {
        return cantonalTax;
    }

    /**
     * Sets the value of the cantonalTax property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setCantonalTax(Double value) {
        this.cantonalTax = value;
    }

    /**
     * Gets the value of the federalTax property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getFederalTax() {
        return federalTax;
    }

    /**
     * Sets the value of the federalTax property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setFederalTax(Double value) {
        this.federalTax = value;
    }

}
