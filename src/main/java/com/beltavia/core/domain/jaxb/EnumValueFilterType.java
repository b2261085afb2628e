package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

import unnamed.ExpressionString;

/**
 * Adds a required enumValue attribute to the expression text inherited from ExpressionString.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enumValueFilterType")
public class EnumValueFilterType
    extends ExpressionString
{

    /**
     * Declared required only in the schema binding; JAXB does not reject a document that lacks it,
     * so the field can still be null.
     */
    @XmlAttribute(name = "enumValue", required = true)
    protected String enumValue;

    /**
     * Gets the value of the enumValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEnumValue() {
        return enumValue;
    }

    /**
     * Sets the value of the enumValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEnumValue(String value) {
        this.enumValue = value;
    }

}
