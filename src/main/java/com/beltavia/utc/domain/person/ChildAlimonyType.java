package com.beltavia.utc.domain.person;

import com.beltavia.utc.domain.common.DoubleType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Child alimony paid or received, with the other person and its periods.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childAlimonyType", propOrder = { //
		"alimonyType", // 
		"person", //
		"alimonyDetails", //
		"totalAlimonyAmountForMinorChild", //
		"totalAlimonyAmountForAdultChild" })
public class ChildAlimonyType {

	/**
	 * Type of alimony.
	 */
	protected AlimonyType alimonyType;

	// Created in the constructor so getPerson() is never null until a caller sets it to null.
	protected PersonType person;

	// Starts as an empty list so a new object can be filled through getAlimonyDetails().add
	// without a null check.
	protected List<ChildAlimonyDetailType> alimonyDetails = new ArrayList<ChildAlimonyDetailType>();

	/**
	 * Amount paid for maintenance and education over the whole period of one
	 * child for a statutory tax year for one specific child. Only amounts of
	 * statutory tax periods can be declared.
	 */
	protected DoubleType totalAlimonyAmountForMinorChild = new DoubleType();

	/**
	 * Amount paid for maintenance and education over the whole period of one
	 * child for a statutory tax year for one specific child. Only amounts of
	 * statutory tax periods can be declared.
	 */
	protected DoubleType totalAlimonyAmountForAdultChild = new DoubleType();

	// The wrappers for the two totals are created eagerly, so the Double convenience accessors
	// below work on a new object.
	public ChildAlimonyType() {

		person = new PersonType();
	}

	/**
	 * Ruft den Wert der alimonyType-Eigenschaft ab.
	 * 
	 * @return possible object is {@link AlimonyType }
	 * 
	 */
	public AlimonyType getAlimonyType() {
		return alimonyType;
	}

	/**
	 * Legt den Wert der alimonyType-Eigenschaft fest.
	 * 
	 * @param alimonyType
	 *            allowed object is {@link AlimonyType }
	 * 
	 */
	public void setAlimonyType(AlimonyType alimonyType) {
		this.alimonyType = alimonyType;
	}

	// Uses equals on the constant so that a null alimonyType gives false instead of throwing.
	public boolean isPaidAlimony() {
		return AlimonyType.paid.equals(this.alimonyType);
	}

	public boolean isReceivedAlimony() {
		return AlimonyType.received.equals(this.alimonyType);
	}

	/**
	 * The other person of this alimony.
	 * 
	 * @return The value of the person property.
	 */
	public PersonType getPerson() {
		return this.person;
	}

	/**
	 * Sets the value of the person property.
	 * 
	 * @param value
	 *            Allowed object is {@link PersonType }
	 */
	public void setPerson(PersonType value) {
		this.person = value;
	}

	/**
	 * Gets the value of the alimonyDetails property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAlimonyDetails().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ChildAlimonyDetailType }
	 * 
	 * @return the value of alimonyDetails property
	 */
	public List<ChildAlimonyDetailType> getAlimonyDetails() {
		return alimonyDetails;
	}

	/**
	 * Sets the value of the alimonyDetails property.
	 * 
	 * @param value
	 *            The new list.
	 */
	public void setAlimonyDetails(List<ChildAlimonyDetailType> value) {
		// Replaces the live list; passing null makes getAlimonyDetails() return null.
		this.alimonyDetails = value;
	}

	/**
	 * Ruft den Wert der totalAlimonyAmountForMinorChild-Eigenschaft ab.
	 * 
	 * @return possible object is {@link DoubleType }
	 * 
	 */
	public DoubleType getTotalAlimonyAmountForMinorChildElement() {
		return totalAlimonyAmountForMinorChild;
	}

	/**
	 * Legt den Wert der totalAlimonyAmountForMinorChild-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link DoubleType }
	 * 
	 */
	public void setTotalAlimonyAmountForMinorChildElement(DoubleType value) {
		// Setting this wrapper to null makes the Double accessors for the minor-child total throw
		// NullPointerException.
		this.totalAlimonyAmountForMinorChild = value;
	}

	/**
	 * Ruft den Wert der totalAlimonyAmountForAdultChild-Eigenschaft ab.
	 * 
	 * @return possible object is {@link DoubleType }
	 * 
	 */
	public DoubleType getTotalAlimonyAmountForAdultChildElement() {
		return totalAlimonyAmountForAdultChild;
	}

	/**
	 * Legt den Wert der totalAlimonyAmountForAdultChild-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link DoubleType }
	 * 
	 */
	public void setTotalAlimonyAmountForAdultChildElement(DoubleType value) {
		this.totalAlimonyAmountForAdultChild = value;
	}

	// Unwraps the DoubleType element; callers that only need the number use this pair rather than
	// the Element pair.
	public Double getTotalAlimonyAmountForMinorChild() {
		return getTotalAlimonyAmountForMinorChildElement().getValue();
	}

	// Writes into the existing wrapper rather than replacing it, so every holder of that wrapper
	// sees the change.
	public void setTotalAlimonyAmountForMinorChild(Double amount) {
		getTotalAlimonyAmountForMinorChildElement().setValue(amount);
	}

	public Double getTotalAlimonyAmountForAdultChild() {
		return getTotalAlimonyAmountForAdultChildElement().getValue();
	}

	public void setTotalAlimonyAmountForAdultChild(Double amount) {
		getTotalAlimonyAmountForAdultChildElement().setValue(amount);
	}

}
