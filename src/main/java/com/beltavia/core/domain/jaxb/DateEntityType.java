package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import unnamed.DateConstraints2;
import unnamed.ExpressionValueEntity;

/**
 * <p>Java class for dateEntityType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dateEntityType", propOrder = {
    "constraints"
})
public class DateEntityType
    extends ExpressionValueEntity
{

    // Overrides the superclass getter and narrows its type to the date-specific constraints.
    @XmlElement(type = DateConstraints2 .class)
    protected DateConstraints2 constraints;

    /**
     * Gets the value of the constraints property.
     * 
     * @return
     *     possible object is
     *     {@link DateConstraints2 }
     *     
     */
    @Override
    public DateConstraints2 getConstraints() {
        return constraints;
    }

    /**
     * Sets the value of the constraints property.
     * 
     * @param value
     *     allowed object is
     *     {@link DateConstraints2 }
     *     
     */
    public void setConstraints(DateConstraints2 value) {
        this.constraints = value;
    }

}
