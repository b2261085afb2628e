package com.beltavia.core.domain.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import unnamed.ValueParam;

/**
 * <p>Java class for decimalConstraintsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "decimalConstraintsType", propOrder = {
    "minValue",
    "maxValue",
    "maxDigits"
})
public class DecimalConstraintsType {

    // Optional bounds; each stays null when its element is absent.
    @XmlElement(type = ValueParam.class)
    protected ValueParam minValue;
    @XmlElement(type = ValueParam.class)
    protected ValueParam maxValue;
    // The schema restricts this to 1 or more, but the setter does not check it; null means no
    // digit limit was given.
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger maxDigits;

    /**
     * Gets the value of the minValue property.
     * 
     * @return
     *     possible object is
     *     {@link ValueParam }
     *     
     */
    public ValueParam getMinValue() {
        return minValue;
    }

    /**
     * Sets the value of the minValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueParam }
     *     
     */
    public void setMinValue(ValueParam value) {
        this.minValue = value;
    }

    /**
     * Gets the value of the maxValue property.
     * 
     * @return
     *     possible object is
     *     {@link ValueParam }
     *     
     */
    public ValueParam getMaxValue() {
        return maxValue;
    }

    /**
     * Sets the value of the maxValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueParam }
     *     
     */
    public void setMaxValue(ValueParam value) {
        this.maxValue = value;
    }

    /**
     * Gets the value of the maxDigits property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMaxDigits() {
        return maxDigits;
    }

    /**
     * Sets the value of the maxDigits property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMaxDigits(BigInteger value) {
        this.maxDigits = value;
    }

}
