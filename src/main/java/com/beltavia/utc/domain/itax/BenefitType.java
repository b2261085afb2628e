package com.beltavia.utc.domain.itax;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for benefitType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="benefitType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="payment" type="paymentType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="restBenefitPaymentReceived" type="restBenefitType" minOccurs="0"/>
 *         &lt;element name="restBenefitPaidOut" type="restBenefitType" minOccurs="0"/>
 *         &lt;element name="moduleExtension" type="moduleExtensionType" minOccurs="0"/>
 *         &lt;element name="benefitNote" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="paymentAmountTotal" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "benefitType", propOrder = { "payments", "restBenefitPaymentReceived", "restBenefitPaidOut", "moduleExtension",
        "benefitNote", "paymentAmountTotal" })
public class BenefitType {

    // The list is written as repeated "payment" elements with no wrapper element; the name here
    // must match the schema element name rather than the plural field name.
    @XmlElement(name = "payment")
    protected List<PaymentType> payments;
    // Field names stand for element names because field access is used; renaming a field changes
    // the XML it reads and writes unless an element name is given.
    protected RestBenefitType restBenefitPaymentReceived;
    protected RestBenefitType restBenefitPaidOut;
    protected ModuleExtensionType moduleExtension;
    protected String benefitNote;
    // Boxed Double so an absent element stays null and is told apart from an amount of zero.
    protected Double paymentAmountTotal;

    /**
     * Gets the value of the payment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPayments().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PaymentType }
     * 
     * 
     */
    public List<PaymentType> getPayments() {
        // Lazy creation means the getter never returns null, even when the XML had no payment
        // elements; an empty input and an absent list both read back as an empty list.
        if (payments == null) {
            payments = new ArrayList<PaymentType>();
        }
        // The live list is returned, so callers add payments through it; a copy here would
        // silently drop those additions.
        return this.payments;
    }

    /**
     * Gets the value of the restBenefitPaymentReceived property.
     * 
     * @return possible object is {@link RestBenefitType }
     * 
     */
    public RestBenefitType getRestBenefitPaymentReceived() {
        return restBenefitPaymentReceived;
    }

    /**
     * Sets the value of the restBenefitPaymentReceived property.
     * 
     * @param value
     *            allowed object is {@link RestBenefitType }
     * 
     */
    public void setRestBenefitPaymentReceived(RestBenefitType value) {
        this.restBenefitPaymentReceived = value;
    }

    /**
     * Gets the value of the restBenefitPaidOut property.
     * 
     * @return possible object is {@link RestBenefitType }
     * 
     */
    public RestBenefitType getRestBenefitPaidOut() {
        return restBenefitPaidOut;
    }

    /**
     * Sets the value of the restBenefitPaidOut property.
     * 
     * @param value
     *            allowed object is {@link RestBenefitType }
     * 
     */
    public void setRestBenefitPaidOut(RestBenefitType value) {
        this.restBenefitPaidOut = value;
    }

    /**
     * Gets the value of the moduleExtension property.
     * 
     * @return possible object is {@link ModuleExtensionType }
     * 
     */
    public ModuleExtensionType getmoduleExtension() {
        return moduleExtension;
    }

    /**
     * Sets the value of the moduleExtension property.
     * 
     * @param value
     *            allowed object is {@link ModuleExtensionType }
     * 
     */
    public void setmoduleExtension(ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    /**
     * Gets the value of the benefitNote property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBenefitNote() {
        return benefitNote;
    }

    /**
     * Sets the value of the benefitNote property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBenefitNote(String value) {
        this.benefitNote = value;
    }

    /**
     * Gets the value of the paymentAmountTotal property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getPaymentAmountTotal() {
        return paymentAmountTotal;
    }

    /**
     * Sets the value of the paymentAmountTotal property.
     * 
     * @param value
     *            allowed object is {@link Double }
     * 
     */
    public void setPaymentAmountTotal(Double value) {
        this.paymentAmountTotal = value;
    }

    // Replaces the list wholesale, including with null; a later getPayments call then creates a
    // fresh empty list, and changes to the passed list stay visible because it is kept, not
    // copied.
    public void setPayments(List<PaymentType> list) {
        this.payments = list;
        
    }

}
