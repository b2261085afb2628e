package com.beltavia.utc.domain.itax;

import com.beltavia.utc.xml.xmladapter.Adapter3;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Field access binds the fields below in propOrder sequence. A field that is added must also be
 * listed in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "securityEntryType", propOrder = {
	"moduleExtension",
	"code",
	"originalCurrency",
	"faceValueQuantity",
	"securitiesNumber",
	"detailedDescription",
	"addition",
	"divestiture",
	"taxValueEndOfYear",
	"grossRevenueA",
	"grossRevenueB"
})
public class SecurityEntryType {

    // The moduleExtension element comes first here, unlike in RevenueType, where it sits in the
    // middle. The order follows each class's own propOrder.
    protected ModuleExtensionType moduleExtension;
    protected String code;
    protected String originalCurrency;
    // The quantity is a nullable Integer. Null omits the element, while zero writes an explicit 0.
    // Unboxing a null value throws NullPointerException.
    protected Integer faceValueQuantity;
    protected String securitiesNumber;
    protected String detailedDescription;
    // The field's Java type is Date, but @XmlElement(type = String.class) together with Adapter3
    // makes JAXB marshal it through a String. The text format of the date is whatever Adapter3
    // produces, and XmlSchemaType "date" declares it as an xs:date in a generated schema.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(value = Adapter3 .class)
    @XmlSchemaType(name = "date")
    protected Date addition;
    // This is bound the same way as addition. Changing the adapter for one of the two dates and
    // not the other would give them different formats in the same entry.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(value = Adapter3 .class)
    @XmlSchemaType(name = "date")
    protected Date divestiture;
    // The tax value and the two gross revenue figures are independent nullable Doubles, and
    // nothing in this class derives one from another.
    protected Double taxValueEndOfYear;
    protected Double grossRevenueA;
    protected Double grossRevenueB;

    /**
     * Gets the value of the moduleExtension property.
     *
     * @return
     *     possible object is
     *     {@link ModuleExtensionType }
     *
     */
    public ModuleExtensionType getmoduleExtension() {
        return moduleExtension;
    }

    /**
     * Sets the value of the moduleExtension property.
     *
     * @param value
     *     allowed object is
     *     {@link ModuleExtensionType }
     *
     */
    public void setmoduleExtension(ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    /**
     * Gets the value of the code property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the originalCurrency property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOriginalCurrency() {
        return originalCurrency;
    }

    /**
     * Sets the value of the originalCurrency property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOriginalCurrency(String value) {
        this.originalCurrency = value;
    }

    /**
     * Gets the value of the faceValueQuantity property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getFaceValueQuantity() {
        return faceValueQuantity;
    }

    /**
     * Sets the value of the faceValueQuantity property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setFaceValueQuantity(Integer value) {
        this.faceValueQuantity = value;
    }

    /**
     * Gets the value of the securitiesNumber property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSecuritiesNumber() {
        return securitiesNumber;
    }

    /**
     * Sets the value of the securitiesNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSecuritiesNumber(String value) {
        this.securitiesNumber = value;
    }

    /**
     * Gets the value of the detailedDescription property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDetailedDescription() {
        return detailedDescription;
    }

    /**
     * Sets the value of the detailedDescription property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDetailedDescription(String value) {
        this.detailedDescription = value;
    }

    /**
     * Gets the value of the addition property.
     *
     * @return
     *     possible object is
     *     {@link Date }
     *
     */
    public Date getAddition() {
        return addition;
    }

    /**
     * Sets the value of the addition property.
     *
     * @param value
     *     allowed object is
     *     {@link Date }
     *
     */
    public void setAddition(Date value) {
        this.addition = value;
    }

    /**
     * Gets the value of the divestiture property.
     *
     * @return
     *     possible object is
     *     {@link Date }
     *
     */
    public Date getDivestiture() {
        return divestiture;
    }

    /**
     * Sets the value of the divestiture property.
     *
     * @param value
     *     allowed object is
     *     {@link Date }
     *
     */
    public void setDivestiture(Date value) {
        this.divestiture = value;
    }

    /**
     * Gets the value of the taxValueEndOfYear property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getTaxValueEndOfYear() {
        return taxValueEndOfYear;
    }

    /**
     * Sets the value of the taxValueEndOfYear property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setTaxValueEndOfYear(Double value) {
        this.taxValueEndOfYear = value;
    }

    /**
     * Gets the value of the grossRevenueA property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getGrossRevenueA() {
        return grossRevenueA;
    }

    /**
     * Sets the value of the grossRevenueA property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setGrossRevenueA(Double value) {
        this.grossRevenueA = value;
    }

    /**
     * Gets the value of the grossRevenueB property.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getGrossRevenueB() {
        return grossRevenueB;
    }

    /**
     * Sets the value of the grossRevenueB property.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setGrossRevenueB(Double value) {
        this.grossRevenueB = value;
    }

}
