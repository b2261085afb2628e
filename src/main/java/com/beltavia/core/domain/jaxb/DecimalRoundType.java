package com.beltavia.core.domain.jaxb;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for decimalRoundType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "decimalRoundType", propOrder = {
    "mode",
    "multiplier",
    "keepExact"
})
public class DecimalRoundType {

    // The schema defaults apply only to present but empty elements; an absent element leaves the
    // field null rather than HALF_UP.
    @XmlElement(defaultValue = "half-up")
    protected DecimalRoundMode mode;
    // Defaults to 0 only for an empty element; otherwise null when absent.
    @XmlElement(defaultValue = "0")
    protected BigDecimal multiplier;
    @XmlElement(defaultValue = "false")
    protected Boolean keepExact;

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link DecimalRoundMode }
     *     
     */
    public DecimalRoundMode getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link DecimalRoundMode }
     *     
     */
    public void setMode(DecimalRoundMode value) {
        this.mode = value;
    }

    /**
     * Gets the value of the multiplier property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getMultiplier() {
        return multiplier;
    }

    /**
     * Sets the value of the multiplier property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setMultiplier(BigDecimal value) {
        this.multiplier = value;
    }

    /**
     * Gets the value of the keepExact property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isKeepExact() {
        // Returns the wrapper Boolean, unlike the boolean getters elsewhere, so an absent element
        // gives null rather than false.
        return keepExact;
    }

    /**
     * Sets the value of the keepExact property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setKeepExact(Boolean value) {
        this.keepExact = value;
    }

}
