package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import unnamed.ExpressionValueEntity;
import unnamed.StringConstraints;

/**
 * Narrows the inherited constraints to StringConstraints; the getter override keeps that narrower
 * type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stringEntityType", propOrder = {
    "constraints"
})
public class StringEntityType
    extends ExpressionValueEntity
{

    // Optional, so a string entity with no constraints element keeps this field null.
    @XmlElement(type = StringConstraints.class)
    protected StringConstraints constraints;

    /**
     * Gets the value of the constraints property.
     * 
     * @return
     *     possible object is
     *     {@link StringConstraints }
     *     
     */
    @Override
    public StringConstraints getConstraints() {
        return constraints;
    }

    /**
     * Sets the value of the constraints property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringConstraints }
     *     
     */
    public void setConstraints(StringConstraints value) {
        this.constraints = value;
    }

}
