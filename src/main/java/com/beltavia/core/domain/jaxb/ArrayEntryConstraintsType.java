package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import unnamed.ValueParam;

/**
 * <p>Java class for arrayEntryConstraintsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "arrayEntryConstraintsType", propOrder = {
    "active",
    "enable"
})
public class ArrayEntryConstraintsType {

    // Unlike the fields in AbstractEntityType, these carry no default value, so an empty element
    // gives no implied true.
    @XmlElement(type = ValueParam.class)
    protected ValueParam active;
    @XmlElement(type = ValueParam.class)
    protected ValueParam enable;

    /**
     * Gets the value of the active property.
     * 
     * @return
     *     possible object is
     *     {@link ValueParam }
     *     
     */
    public ValueParam getActive() {
        return active;
    }

    /**
     * Sets the value of the active property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueParam }
     *     
     */
    public void setActive(ValueParam value) {
        this.active = value;
    }

    /**
     * Gets the value of the enable property.
     * 
     * @return
     *     possible object is
     *     {@link ValueParam }
     *     
     */
    public ValueParam getEnable() {
        return enable;
    }

    /**
     * Sets the value of the enable property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueParam }
     *     
     */
    public void setEnable(ValueParam value) {
        this.enable = value;
    }

}
