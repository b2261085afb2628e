package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import unnamed.DecimalConstraints2;
import unnamed.DecimalRoundDefaults;
import unnamed.ExpressionValueEntity;

/**
 * <p>Java class for decimalEntityType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "decimalEntityType", propOrder = {
    "constraints",
    "round"
})
public class DecimalEntityType
    extends ExpressionValueEntity
{

    // Narrows the inherited constraints getter to the decimal-specific type.
    @XmlElement(type = DecimalConstraints2 .class)
    protected DecimalConstraints2 constraints;
    // Optional; stays null when no round element is present.
    @XmlElement(type = DecimalRoundDefaults.class)
    protected DecimalRoundDefaults round;

    /**
     * Gets the value of the constraints property.
     * 
     * @return
     *     possible object is
     *     {@link DecimalConstraints2 }
     *     
     */
    @Override
    public DecimalConstraints2 getConstraints() {
        return constraints;
    }

    /**
     * Sets the value of the constraints property.
     * 
     * @param value
     *     allowed object is
     *     {@link DecimalConstraints2 }
     *     
     */
    public void setConstraints(DecimalConstraints2 value) {
        this.constraints = value;
    }

    /**
     * Gets the value of the round property.
     * 
     * @return
     *     possible object is
     *     {@link DecimalRoundDefaults }
     *     
     */
    public DecimalRoundDefaults getRound() {
        return round;
    }

    /**
     * Sets the value of the round property.
     * 
     * @param value
     *     allowed object is
     *     {@link DecimalRoundDefaults }
     *     
     */
    public void setRound(DecimalRoundDefaults value) {
        this.round = value;
    }

}
