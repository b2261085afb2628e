package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import unnamed.ValueParam;

/**
 * <p>Java class for dateConstraintsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dateConstraintsType", propOrder = {
    "minValue",
    "maxValue",
    "fixedYear"
})
public class DateConstraintsType {

    // The bounds and the fixed year are each optional expressions; null means no constraint is
    // given in the XML.
    @XmlElement(type = ValueParam.class)
    protected ValueParam minValue;
    @XmlElement(type = ValueParam.class)
    protected ValueParam maxValue;
    // Written after minValue and maxValue because of propOrder.
    @XmlElement(type = ValueParam.class)
    protected ValueParam fixedYear;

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
     * Gets the value of the fixedYear property.
     * 
     * @return
     *     possible object is
     *     {@link ValueParam }
     *     
     */
    public ValueParam getFixedYear() {
        return fixedYear;
    }

    /**
     * Sets the value of the fixedYear property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueParam }
     *     
     */
    public void setFixedYear(ValueParam value) {
        this.fixedYear = value;
    }

}
