package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

import unnamed.ExpressionString;

/**
 * Carries the ExpressionString content plus an optional mode attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valueExpressionStringType")
public class ValueExpressionStringType
    extends ExpressionString
{

    @XmlAttribute(name = "mode")
    protected ValueExpressionMode mode;

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link ValueExpressionMode }
     *     
     */
    public ValueExpressionMode getMode() {
        // With no mode attribute the expression reads as STANDARD; the stored field remains null.
        if (mode == null) {
            return ValueExpressionMode.STANDARD;
        } else {
            return mode;
        }
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueExpressionMode }
     *     
     */
    public void setMode(ValueExpressionMode value) {
        this.mode = value;
    }

}
