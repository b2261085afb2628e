package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

import unnamed.ValueParam;

/**
 * <p>Java class for defaultExpressionStringType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "defaultExpressionStringType")
public class DefaultExpressionStringType
    extends ValueParam
{

    @XmlAttribute(name = "dynamic")
    protected Boolean dynamic;

    /**
     * Gets the value of the dynamic property.
     * 
     * @return
     *     possible object is
     *     {@link boolean }
     *     
     */
    public boolean isDynamic() {
        // When the attribute is absent the expression is treated as dynamic.
        if (dynamic == null) {
            return true;
        } else {
            return dynamic;
        }
    }

    /**
     * Sets the value of the dynamic property.
     * 
     * @param value
     *     allowed object is
     *     {@link boolean }
     *     
     */
    public void setDynamic(Boolean value) {
        this.dynamic = value;
    }

}
