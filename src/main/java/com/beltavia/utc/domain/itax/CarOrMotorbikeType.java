package com.beltavia.utc.domain.itax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for carOrMotorbikeType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="carOrMotorbikeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="moduleExtension" type="moduleExtensionType" minOccurs="0"/>
 *         &lt;element name="placeOfWork" type="stringType" minOccurs="0"/>
 *         &lt;element name="numberOfWorkdays" type="shortType" minOccurs="0"/>
 *         &lt;element name="distance" type="integer4Type" minOccurs="0"/>
 *         &lt;element name="numberOfTrips" type="shortType" minOccurs="0"/>
 *         &lt;element name="distancePerYear" type="integer4Type" minOccurs="0"/>
 *         &lt;element name="amountPerDistance" type="doubleType" minOccurs="0"/>
 *         &lt;element name="totalAmountDetailVehicle" type="doubleType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "carOrMotorbikeType", propOrder = { "moduleExtension", "placeOfWork", "numberOfWorkdays", "distance", "numberOfTrips",
        "distancePerYear", "amountPerDistance", "totalAmountDetailVehicle" })
public class CarOrMotorbikeType {

    // Field order follows propOrder, which fixes the element sequence on output; a new field must
    // be added to propOrder too, or JAXB rejects the class.
    protected ModuleExtensionType moduleExtension;
    protected String placeOfWork;
    // The schema calls this a shortType, but it is held as Integer; values are not range-checked
    // here, so anything beyond a short is only caught if schema validation is switched on.
    protected Integer numberOfWorkdays;
    protected Integer distance;
    protected Integer numberOfTrips;
    // Stored as given and never derived from distance and trips here; keeping it consistent with
    // those fields is up to the caller.
    protected Integer distancePerYear;
    // Boxed types keep every field optional: null means the element was missing, which differs
    // from zero.
    protected Double amountPerDistance;
    // Likewise stored, not computed, so it can disagree with amountPerDistance times
    // distancePerYear unless the caller sets both together.
    protected Double totalAmountDetailVehicle;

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
     * Gets the value of the placeOfWork property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPlaceOfWork() {
        return placeOfWork;
    }

    /**
     * Sets the value of the placeOfWork property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPlaceOfWork(String value) {
        this.placeOfWork = value;
    }

    /**
     * Gets the value of the numberOfWorkdays property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getNumberOfWorkdays() {
        return numberOfWorkdays;
    }

    /**
     * Sets the value of the numberOfWorkdays property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setNumberOfWorkdays(Integer value) {
        this.numberOfWorkdays = value;
    }

    /**
     * Gets the value of the distance property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getDistance() {
        return distance;
    }

    /**
     * Sets the value of the distance property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setDistance(Integer value) {
        this.distance = value;
    }

    /**
     * Gets the value of the numberOfTrips property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getNumberOfTrips() {
        return numberOfTrips;
    }

    /**
     * Sets the value of the numberOfTrips property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setNumberOfTrips(Integer value) {
        this.numberOfTrips = value;
    }

    /**
     * Gets the value of the distancePerYear property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getDistancePerYear() {
        return distancePerYear;
    }

    /**
     * Sets the value of the distancePerYear property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setDistancePerYear(Integer value) {
        this.distancePerYear = value;
    }

    /**
     * Gets the value of the amountPerDistance property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getAmountPerDistance() {
        return amountPerDistance;
    }

    /**
     * Sets the value of the amountPerDistance property.
     * 
     * @param value
     *            allowed object is {@link Double }
     * 
     */
    public void setAmountPerDistance(Double value) {
        this.amountPerDistance = value;
    }

    /**
     * Gets the value of the totalAmountDetailVehicle property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getTotalAmountDetailVehicle() {
        return totalAmountDetailVehicle;
    }

    /**
     * Sets the value of the totalAmountDetailVehicle property.
     * 
     * @param value
     *            allowed object is {@link Double }
     * 
     */
    public void setTotalAmountDetailVehicle(Double value) {
        this.totalAmountDetailVehicle = value;
    }

}
