package com.beltavia.core.domain.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for arrayConstraintsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "arrayConstraintsType", propOrder = {
    "minSize"
})
public class ArrayConstraintsType {

    // The schema type says positiveInteger, meaning 1 or more, but the setter does not check it;
    // null means the element is absent.
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger minSize;

    /**
     * Gets the value of the minSize property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMinSize() {
        return minSize;
    }

    /**
     * Sets the value of the minSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMinSize(BigInteger value) {
        this.minSize = value;
    }

}
