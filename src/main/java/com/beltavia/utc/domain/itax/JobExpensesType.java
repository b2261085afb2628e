package com.beltavia.utc.domain.itax;

import com.beltavia.utc.xml.xmladapter.Adapter6;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 
 *           <p>
 *           Java-Klasse für jobExpensesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jobExpensesType", propOrder = { "ticketCostPublicTransport", "bicycleOrSmallMotorbike",
        "detailsMotorvehiclePartner1S", "detailsMotorvehiclePartner2S", "amountMotorvehicle", "cateringSubsidized",
        "cateringNonSubsidized", "cateringShiftWork", "remainingJobCostFlatrate", "remainingJobCostEffective",
        "weekdayStay", "furtherEducationFlatrate", "furtherEducationEffective", "sidelineFlatrate",
        "sidelineEffective", "totalAmountJobExpenses", "moduleExtension", "vehicleTypeCarPartner1",
        "vehicleTypeCarPartner2", "vehicleTypeMotorbikePartner1", "vehicleTypeMotorbikePartner2",
        "vehicleLeasedPartner1", "vehicleLeasedPartner2", "placeOfWorkPartner1", "placeOfWorkPartner2",
        "cateringShiftWorkNumberOfDaysPartner1", "cateringShiftWorkNumberOfDaysPartner2",
        "reasonPrivateMotorvehiclePartner1S", "reasonPrivateMotorvehiclePartner2S" })
public class JobExpensesType {

    // JAXB reads and writes the fields directly (FIELD access), so getter and setter names play no
    // part in marshalling. Every field is a nullable reference, and null means the element is
    // absent.
    protected PartnerAmountType ticketCostPublicTransport;
    protected PartnerAmountType bicycleOrSmallMotorbike;
    // The field name ends in "S" but the XML element is singular, so each list entry is written as
    // its own repeated detailsMotorvehiclePartner1 element; renaming the field alone leaves the
    // XML unchanged because this annotation fixes the element name.
    @XmlElement(name = "detailsMotorvehiclePartner1")
    protected List<CarOrMotorbikeType> detailsMotorvehiclePartner1S;
    // Same mapping as for partner 1: the field may be renamed freely, but the element name here
    // must match the schema, and every list item becomes one repeated detailsMotorvehiclePartner2
    // element.
    @XmlElement(name = "detailsMotorvehiclePartner2")
    protected List<CarOrMotorbikeType> detailsMotorvehiclePartner2S;
    protected PartnerAmountType amountMotorvehicle;
    protected PartnerAmountType cateringSubsidized;
    protected PartnerAmountType cateringNonSubsidized;
    protected PartnerAmountType cateringShiftWork;
    protected PartnerAmountType remainingJobCostFlatrate;
    protected PartnerAmountType remainingJobCostEffective;
    protected PartnerAmountType weekdayStay;
    protected PartnerAmountType furtherEducationFlatrate;
    protected PartnerAmountType furtherEducationEffective;
    protected PartnerAmountType sidelineFlatrate;
    protected PartnerAmountType sidelineEffective;
    protected PartnerAmountType totalAmountJobExpenses;
    // The getter and setter for this field use a lowercase "m"; marshalling is not affected
    // because access goes through the field.
    protected ModuleExtensionType moduleExtension;
    // The value crosses XML as a String and is converted to and from Boolean by Adapter6; the
    // annotation type must stay String.class for that adapter to be applied. The schema type is
    // still declared boolean for generated schemas.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean vehicleTypeCarPartner1;
    // Same adapter setup as vehicleTypeCarPartner1: the element is handled as text, Adapter6 does
    // the Boolean conversion, and null means the element is absent.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean vehicleTypeCarPartner2;
    // Converted through Adapter6 like the other Boolean flags; keep the three annotations
    // together, since dropping the adapter changes how the text is read.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean vehicleTypeMotorbikePartner1;
    // Same String-to-Boolean mapping through Adapter6; a null value leaves the element out of the
    // output.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean vehicleTypeMotorbikePartner2;
    // Adapter6 handles the conversion between the element text and this Boolean; null stands for
    // no element.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean vehicleLeasedPartner1;
    // Same String-to-Boolean mapping via Adapter6 as the other partner flags.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter6.class)
    @XmlSchemaType(name = "boolean")
    protected Boolean vehicleLeasedPartner2;
    // Free text; null leaves the element out, while an empty string is written as an empty
    // element.
    protected String placeOfWorkPartner1;
    protected String placeOfWorkPartner2;
    // A boxed Integer so that "not given" (null) can be told apart from zero days.
    protected Integer cateringShiftWorkNumberOfDaysPartner1;
    protected Integer cateringShiftWorkNumberOfDaysPartner2;
    // The element name is singular while the field ends in "S"; each String in the list is
    // marshalled as a separate reasonPrivateMotorvehiclePartner1 element, in list order.
    @XmlElement(name = "reasonPrivateMotorvehiclePartner1")
    protected List<String> reasonPrivateMotorvehiclePartner1S;
    // Repeated reasonPrivateMotorvehiclePartner2 elements map to this list; changing the name in
    // this annotation changes the XML contract, not just the Java side.
    @XmlElement(name = "reasonPrivateMotorvehiclePartner2")
    protected List<String> reasonPrivateMotorvehiclePartner2S;

    /**
     * Ruft den Wert der ticketCostPublicTransport-Eigenschaft ab.
     * 
     * @return possible object is {@link PartnerAmountType }
     * 
     */
    public PartnerAmountType getTicketCostPublicTransport() {
        return this.ticketCostPublicTransport;
    }

    /**
     * Legt den Wert der ticketCostPublicTransport-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link PartnerAmountType }
     * 
     */
    public void setTicketCostPublicTransport(final PartnerAmountType value) {
        this.ticketCostPublicTransport = value;
    }

    /**
     * Ruft den Wert der bicycleOrSmallMotorbike-Eigenschaft ab.
     * 
     * @return possible object is {@link PartnerAmountType }
     * 
     */
    public PartnerAmountType getBicycleOrSmallMotorbike() {
        return this.bicycleOrSmallMotorbike;
    }

    /**
     * Legt den Wert der bicycleOrSmallMotorbike-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link PartnerAmountType }
     * 
     */
    public void setBicycleOrSmallMotorbike(final PartnerAmountType value) {
        this.bicycleOrSmallMotorbike = value;
    }

    /**
     * Ruft den Wert der detailsMotorvehiclePartner1 property.
     * 
     * <p>
     * Dieses Accessor-Verfahren gibt eine live 'View' zum eigentlichen Listen-Objekt zurück, was bedeutet, dass Sie jedes Element direkt hinzufügen oder entfernen können, in dem Sie die Oper <CODE>add(...)</CODE> und <CODE>remove(...)</CODE> direkt an dem zurückgegebenen Objekt aufrufen.
     * <p>
     * Zum Beispiel, um ein neues Element hinzufügen, tun Sie folgendes:
     * 
     * <pre>
     * getDetailsMotorvehiclePartner1s().add(newItem);
     * </pre>
     * 
     * <p>
     * Objekte des folgenden Typs sind in der Liste erlaubt {@link CarOrMotorbikeType }
     * 
     * 
     */
    public List<CarOrMotorbikeType> getDetailsMotorvehiclePartner1s() {
        // Lazy creation means this getter never returns null, so callers can add items directly;
        // it also means calling it turns an absent list into an empty one held by this object.
        if (this.detailsMotorvehiclePartner1S == null) {
            // The new list is stored in the field, so items added through the returned reference
            // become part of this object and are marshalled.
            this.detailsMotorvehiclePartner1S = new ArrayList<CarOrMotorbikeType>();
        }
        // The field itself is returned, not a copy; changes made through it change this object.
        return this.detailsMotorvehiclePartner1S;
    }

    /**
     * Ruft den Wert der detailsMotorvehiclePartner2 property.
     * 
     * <p>
     * Dieses Accessor-Verfahren gibt eine live 'View' zum eigentlichen Listen-Objekt zurück, was bedeutet, dass Sie jedes Element direkt hinzufügen oder entfernen können, in dem Sie die Oper <CODE>add(...)</CODE> und <CODE>remove(...)</CODE> direkt an dem zurückgegebenen Objekt aufrufen.
     * <p>
     * Zum Beispiel, um ein neues Element hinzufügen, tun Sie folgendes:
     * 
     * <pre>
     * getDetailsMotorvehiclePartner2s().add(newItem);
     * </pre>
     * 
     * <p>
     * Objekte des folgenden Typs sind in der Liste erlaubt {@link CarOrMotorbikeType }
     * 
     * 
     */
    public List<CarOrMotorbikeType> getDetailsMotorvehiclePartner2s() {
        // Never returns null; an absent list is replaced by an empty ArrayList stored in the
        // field, so later calls return the same instance.
        if (this.detailsMotorvehiclePartner2S == null) {
            this.detailsMotorvehiclePartner2S = new ArrayList<CarOrMotorbikeType>();
        }
        // Returns the live field list; additions and removals go straight into this object.
        return this.detailsMotorvehiclePartner2S;
    }

    /**
     * Ruft den Wert der amountMotorvehicle-Eigenschaft ab.
     * 
     * @return possible object is {@link PartnerAmountType }
     * 
     */
    public PartnerAmountType getAmountMotorvehicle() {
        return this.amountMotorvehicle;
    }

    /**
     * Legt den Wert der amountMotorvehicle-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link PartnerAmountType }
     * 
     */
    public void setAmountMotorvehicle(final PartnerAmountType value) {
        this.amountMotorvehicle = value;
    }

    /**
     * Ruft den Wert der cateringSubsidized-Eigenschaft ab.
     * 
     * @return possible object is {@link PartnerAmountType }
     * 
     */
    public PartnerAmountType getCateringSubsidized() {
        return this.cateringSubsidized;
    }

    /**
     * Legt den Wert der cateringSubsidized-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link PartnerAmountType }
     * 
     */
    public void setCateringSubsidized(final PartnerAmountType value) {
        this.cateringSubsidized = value;
    }

    /**
     * Ruft den Wert der cateringNonSubsidized-Eigenschaft ab.
     * 
     * @return possible object is {@link PartnerAmountType }
     * 
     */
    public PartnerAmountType getCateringNonSubsidized() {
        return this.cateringNonSubsidized;
    }

    /**
     * Legt den Wert der cateringNonSubsidized-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link PartnerAmountType }
     * 
     */
    public void setCateringNonSubsidized(final PartnerAmountType value) {
        this.cateringNonSubsidized = value;
    }

    /**
     * Ruft den Wert der cateringShiftWork-Eigenschaft ab.
     * 
     * @return possible object is {@link PartnerAmountType }
     * 
     */
    public PartnerAmountType getCateringShiftWork() {
        return this.cateringShiftWork;
    }

    /**
     * Legt den Wert der cateringShiftWork-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link PartnerAmountType }
     * 
     */
    public void setCateringShiftWork(final PartnerAmountType value) {
        this.cateringShiftWork = value;
    }

    /**
     * Ruft den Wert der remainingJobCostFlatrate-Eigenschaft ab.
     * 
     * @return possible object is {@link PartnerAmountType }
     * 
     */
    public PartnerAmountType getRemainingJobCostFlatrate() {
        return this.remainingJobCostFlatrate;
    }

    /**
     * Legt den Wert der remainingJobCostFlatrate-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link PartnerAmountType }
     * 
     */
    public void setRemainingJobCostFlatrate(final PartnerAmountType value) {
        this.remainingJobCostFlatrate = value;
    }

    /**
     * Ruft den Wert der remainingJobCostEffective-Eigenschaft ab.
     * 
     * @return possible object is {@link PartnerAmountType }
     * 
     */
    public PartnerAmountType getRemainingJobCostEffective() {
        return this.remainingJobCostEffective;
    }

    /**
     * Legt den Wert der remainingJobCostEffective-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link PartnerAmountType }
     * 
     */
    public void setRemainingJobCostEffective(final PartnerAmountType value) {
        this.remainingJobCostEffective = value;
    }

    /**
     * Ruft den Wert der weekdayStay-Eigenschaft ab.
     * 
     * @return possible object is {@link PartnerAmountType }
     * 
     */
    public PartnerAmountType getWeekdayStay() {
        return this.weekdayStay;
    }

    /**
     * Legt den Wert der weekdayStay-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link PartnerAmountType }
     * 
     */
    public void setWeekdayStay(final PartnerAmountType value) {
        this.weekdayStay = value;
    }

    /**
     * Ruft den Wert der furtherEducationFlatrate-Eigenschaft ab.
     * 
     * @return possible object is {@link PartnerAmountType }
     * 
     */
    public PartnerAmountType getFurtherEducationFlatrate() {
        return this.furtherEducationFlatrate;
    }

    /**
     * Legt den Wert der furtherEducationFlatrate-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link PartnerAmountType }
     * 
     */
    public void setFurtherEducationFlatrate(final PartnerAmountType value) {
        this.furtherEducationFlatrate = value;
    }

    /**
     * Ruft den Wert der furtherEducationEffective-Eigenschaft ab.
     * 
     * @return possible object is {@link PartnerAmountType }
     * 
     */
    public PartnerAmountType getFurtherEducationEffective() {
        return this.furtherEducationEffective;
    }

    /**
     * Legt den Wert der furtherEducationEffective-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link PartnerAmountType }
     * 
     */
    public void setFurtherEducationEffective(final PartnerAmountType value) {
        this.furtherEducationEffective = value;
    }

    /**
     * Ruft den Wert der sidelineFlatrate-Eigenschaft ab.
     * 
     * @return possible object is {@link PartnerAmountType }
     * 
     */
    public PartnerAmountType getSidelineFlatrate() {
        return this.sidelineFlatrate;
    }

    /**
     * Legt den Wert der sidelineFlatrate-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link PartnerAmountType }
     * 
     */
    public void setSidelineFlatrate(final PartnerAmountType value) {
        this.sidelineFlatrate = value;
    }

    /**
     * Ruft den Wert der sidelineEffective-Eigenschaft ab.
     * 
     * @return possible object is {@link PartnerAmountType }
     * 
     */
    public PartnerAmountType getSidelineEffective() {
        return this.sidelineEffective;
    }

    /**
     * Legt den Wert der sidelineEffective-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link PartnerAmountType }
     * 
     */
    public void setSidelineEffective(final PartnerAmountType value) {
        this.sidelineEffective = value;
    }

    /**
     * Ruft den Wert der totalAmountJobExpenses-Eigenschaft ab.
     * 
     * @return possible object is {@link PartnerAmountType }
     * 
     */
    public PartnerAmountType getTotalAmountJobExpenses() {
        return this.totalAmountJobExpenses;
    }

    /**
     * Legt den Wert der totalAmountJobExpenses-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link PartnerAmountType }
     * 
     */
    public void setTotalAmountJobExpenses(final PartnerAmountType value) {
        this.totalAmountJobExpenses = value;
    }

    /**
     * Ruft den Wert der moduleExtension-Eigenschaft ab.
     * 
     * @return possible object is {@link ModuleExtensionType }
     * 
     */
    public ModuleExtensionType getmoduleExtension() {
        // The lowercase accessor name matches the one in InsurancePremiumsType; with field access
        // it has no effect on the XML.
        return this.moduleExtension;
    }

    /**
     * Legt den Wert der moduleExtension-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link ModuleExtensionType }
     * 
     */
    public void setmoduleExtension(final ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    /**
     * Ruft den Wert der vehicleTypeCarPartner1-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isVehicleTypeCarPartner1() {
        // Returns the boxed value as is; unboxing it into a boolean throws NullPointerException
        // when the element was absent.
        return this.vehicleTypeCarPartner1;
    }

    /**
     * Legt den Wert der vehicleTypeCarPartner1-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Boolean }
     * 
     */
    public void setVehicleTypeCarPartner1(final Boolean value) {
        this.vehicleTypeCarPartner1 = value;
    }

    /**
     * Ruft den Wert der vehicleTypeCarPartner2-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isVehicleTypeCarPartner2() {
        // May return null; check for null before unboxing.
        return this.vehicleTypeCarPartner2;
    }

    /**
     * Legt den Wert der vehicleTypeCarPartner2-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Boolean }
     * 
     */
    public void setVehicleTypeCarPartner2(final Boolean value) {
        this.vehicleTypeCarPartner2 = value;
    }

    /**
     * Ruft den Wert der vehicleTypeMotorbikePartner1-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isVehicleTypeMotorbikePartner1() {
        // Null when the element was absent; unboxing it throws.
        return this.vehicleTypeMotorbikePartner1;
    }

    /**
     * Legt den Wert der vehicleTypeMotorbikePartner1-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Boolean }
     * 
     */
    public void setVehicleTypeMotorbikePartner1(final Boolean value) {
        this.vehicleTypeMotorbikePartner1 = value;
    }

    /**
     * Ruft den Wert der vehicleTypeMotorbikePartner2-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isVehicleTypeMotorbikePartner2() {
        // Boxed result; null is possible and means the flag was not given.
        return this.vehicleTypeMotorbikePartner2;
    }

    /**
     * Legt den Wert der vehicleTypeMotorbikePartner2-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Boolean }
     * 
     */
    public void setVehicleTypeMotorbikePartner2(final Boolean value) {
        this.vehicleTypeMotorbikePartner2 = value;
    }

    /**
     * Ruft den Wert der vehicleLeasedPartner1-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isVehicleLeasedPartner1() {
        // May be null; treat null separately from false.
        return this.vehicleLeasedPartner1;
    }

    /**
     * Legt den Wert der vehicleLeasedPartner1-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Boolean }
     * 
     */
    public void setVehicleLeasedPartner1(final Boolean value) {
        this.vehicleLeasedPartner1 = value;
    }

    /**
     * Ruft den Wert der vehicleLeasedPartner2-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isVehicleLeasedPartner2() {
        // Null means the flag was not given; unboxing it throws.
        return this.vehicleLeasedPartner2;
    }

    /**
     * Legt den Wert der vehicleLeasedPartner2-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Boolean }
     * 
     */
    public void setVehicleLeasedPartner2(final Boolean value) {
        this.vehicleLeasedPartner2 = value;
    }

    /**
     * Ruft den Wert der placeOfWorkPartner1-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPlaceOfWorkPartner1() {
        return this.placeOfWorkPartner1;
    }

    /**
     * Legt den Wert der placeOfWorkPartner1-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link String }
     * 
     */
    public void setPlaceOfWorkPartner1(final String value) {
        this.placeOfWorkPartner1 = value;
    }

    /**
     * Ruft den Wert der placeOfWorkPartner2-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPlaceOfWorkPartner2() {
        return this.placeOfWorkPartner2;
    }

    /**
     * Legt den Wert der placeOfWorkPartner2-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link String }
     * 
     */
    public void setPlaceOfWorkPartner2(final String value) {
        this.placeOfWorkPartner2 = value;
    }

    /**
     * Ruft den Wert der cateringShiftWorkNumberOfDaysPartner1-Eigenschaft ab.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getCateringShiftWorkNumberOfDaysPartner1() {
        // Null when the element is absent; unboxing it into an int throws.
        return this.cateringShiftWorkNumberOfDaysPartner1;
    }

    /**
     * Legt den Wert der cateringShiftWorkNumberOfDaysPartner1-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Integer }
     * 
     */
    public void setCateringShiftWorkNumberOfDaysPartner1(final Integer value) {
        this.cateringShiftWorkNumberOfDaysPartner1 = value;
    }

    /**
     * Ruft den Wert der cateringShiftWorkNumberOfDaysPartner2-Eigenschaft ab.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getCateringShiftWorkNumberOfDaysPartner2() {
        // May return null; that is not the same as zero days.
        return this.cateringShiftWorkNumberOfDaysPartner2;
    }

    /**
     * Legt den Wert der cateringShiftWorkNumberOfDaysPartner2-Eigenschaft fest.
     * 
     * @param value
     *          allowed object is {@link Integer }
     * 
     */
    public void setCateringShiftWorkNumberOfDaysPartner2(final Integer value) {
        this.cateringShiftWorkNumberOfDaysPartner2 = value;
    }

    /**
     * Ruft den Wert der reasonPrivateMotorvehiclePartner1 property.
     * 
     * <p>
     * Dieses Accessor-Verfahren gibt eine live 'View' zum eigentlichen Listen-Objekt zurück, was bedeutet, dass Sie jedes Element direkt hinzufügen oder entfernen können, in dem Sie die Oper <CODE>add(...)</CODE> und <CODE>remove(...)</CODE> direkt an dem zurückgegebenen Objekt aufrufen.
     * <p>
     * Zum Beispiel, um ein neues Element hinzufügen, tun Sie folgendes:
     * 
     * <pre>
     * getReasonPrivateMotorvehiclePartner1s().add(newItem);
     * </pre>
     * 
     * <p>
     * Objekte des folgenden Typs sind in der Liste erlaubt {@link String }
     * 
     * 
     */
    public List<String> getReasonPrivateMotorvehiclePartner1s() {
        // Creates and keeps an empty list on first access, so this getter never returns null, even
        // when the XML held no such element.
        if (this.reasonPrivateMotorvehiclePartner1S == null) {
            this.reasonPrivateMotorvehiclePartner1S = new ArrayList<String>();
        }
        // The stored list itself is returned; callers share it with this object.
        return this.reasonPrivateMotorvehiclePartner1S;
    }

    /**
     * Ruft den Wert der reasonPrivateMotorvehiclePartner2 property.
     * 
     * <p>
     * Dieses Accessor-Verfahren gibt eine live 'View' zum eigentlichen Listen-Objekt zurück, was bedeutet, dass Sie jedes Element direkt hinzufügen oder entfernen können, in dem Sie die Oper <CODE>add(...)</CODE> und <CODE>remove(...)</CODE> direkt an dem zurückgegebenen Objekt aufrufen.
     * <p>
     * Zum Beispiel, um ein neues Element hinzufügen, tun Sie folgendes:
     * 
     * <pre>
     * getReasonPrivateMotorvehiclePartner2s().add(newItem);
     * </pre>
     * 
     * <p>
     * Objekte des folgenden Typs sind in der Liste erlaubt {@link String }
     * 
     * 
     */
    public List<String> getReasonPrivateMotorvehiclePartner2s() {
        // Same lazy creation as for partner 1: the result is never null and stays the same
        // instance on later calls.
        if (this.reasonPrivateMotorvehiclePartner2S == null) {
            this.reasonPrivateMotorvehiclePartner2S = new ArrayList<String>();
        }
        // Live list; edits through the returned reference are marshalled with this object.
        return this.reasonPrivateMotorvehiclePartner2S;
    }

    // Replaces the list reference as given, with no copy; a later change to the passed list shows
    // up here. Passing null is allowed, and the getter then creates a new empty list on its next
    // call.
    public void setDetailsMotorvehiclePartner1s(final List<CarOrMotorbikeType> detailsMotorvehiclePartner1S) {
        this.detailsMotorvehiclePartner1S = detailsMotorvehiclePartner1S;
    }

    // Stores the caller's list itself; null resets the property so that the getter creates an
    // empty list again.
    public void setDetailsMotorvehiclePartner2s(final List<CarOrMotorbikeType> detailsMotorvehiclePartner2S) {
        this.detailsMotorvehiclePartner2S = detailsMotorvehiclePartner2S;
    }

    // The given list is kept by reference and not copied; with null the next getter call starts a
    // fresh empty list.
    public void setReasonPrivateMotorvehiclePartner1s(final List<String> reasonPrivateMotorvehiclePartner1S) {
        this.reasonPrivateMotorvehiclePartner1S = reasonPrivateMotorvehiclePartner1S;
    }

    // Keeps the caller's list object itself; null is accepted and the getter turns it into an
    // empty list on demand.
    public void setReasonPrivateMotorvehiclePartner2s(final List<String> reasonPrivateMotorvehiclePartner2S) {
        this.reasonPrivateMotorvehiclePartner2S = reasonPrivateMotorvehiclePartner2S;
    }

}
