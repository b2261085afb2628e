package com.beltavia.core.domain.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import unnamed.StringEnumeration;

/**
 * Both children are optional, and maxChars is written after enumeration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stringConstraintsType", propOrder = {
    "enumeration",
    "maxChars"
})
public class StringConstraintsType {

    @XmlElement(type = StringEnumeration.class)
    protected StringEnumeration enumeration;
    // The schema type is positiveInteger, but nothing here checks it, so zero or a negative value
    // set in Java is still marshalled.
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger maxChars;

    /**
     * Gets the value of the enumeration property.
     * 
     * @return
     *     possible object is
     *     {@link StringEnumeration }
     *     
     */
    public StringEnumeration getEnumeration() {
        return enumeration;
    }

    /**
     * Sets the value of the enumeration property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringEnumeration }
     *     
     */
    public void setEnumeration(StringEnumeration value) {
        this.enumeration = value;
    }

    /**
     * Gets the value of the maxChars property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMaxChars() {
        return maxChars;
    }

    /**
     * Sets the value of the maxChars property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMaxChars(BigInteger value) {
        this.maxChars = value;
    }

}
