package com.beltavia.utc.domain.person;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder fixes the element sequence written to XML; the getters below appear in a different
 * order, and that order has no effect.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childAlimonyDetailType", propOrder = { //
		"fromDate", //
		"toDate", //
		"monthlyAmount", //
		"alimonyAmountForMinorChild", //
		"alimonyAmountForAdultChild", //
		"advanced" })
public class ChildAlimonyDetailType {

	/**
	 * Day when the alimony for the child has started. Only amounts for periods
	 * of statutory taxation years can be declared.
	 */
	protected Date fromDate;

	/**
	 * Day when the alimony for the child has ended. Only amounts for periods of
	 * statutory taxation years can be declared.
	 */
	protected Date toDate;

	/**
	 * Monthly amount paid for maintenance and education drained from the bank
	 * account. Declarations are only allowed for local taxes.
	 */
	protected Double monthlyAmount;

	/**
	 * Amount paid for maintenance and education of a child for the tax period
	 * for the specifyed Child that counts for minor child. Declarations are
	 * only allowed for personal taxes.
	 */
	protected Double alimonyAmountForMinorChild;

	/**
	 * Amount paid for maintenance and education of a child for the tax period
	 * for the specifyed Child that counts for adult child. Declarations are
	 * only allowed for personal taxes.
	 */
	protected Double alimonyAmountForAdultChild;

	/**
	 * True in case the maintenance and education costs for this child was
	 * already paid in advance by the receiving party. Therefore the paying
	 * party is also responsible for the declaring of this income in the taxing
	 * location.
	 */
	@XmlElement(required = false, defaultValue = "false")
	protected Boolean advanced;

	/**
	 * Gets the value of the monthlyAmount property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getMonthlyAmount() {
		// Wrapper types are used so that an absent element stays null and is not read as zero.
		return this.monthlyAmount;
	}

	/**
	 * Sets the value of the monthlyAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setMonthlyAmount(Double value) {
		this.monthlyAmount = value;
	}

	/**
	 * Gets the value of the fromDate property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getFromDate() {
		return this.fromDate;
	}

	/**
	 * Sets the value of the fromDate property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setFromDate(Date value) {
		// The Date reference is stored as given, not copied, so a later change to that object
		// alters this record.
		this.fromDate = value;
	}

	/**
	 * Gets the value of the toDate property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getToDate() {
		return this.toDate;
	}

	/**
	 * Sets the value of the toDate property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setToDate(Date value) {
		// Nothing here checks that toDate is on or after fromDate.
		this.toDate = value;
	}

	/**
	 * Gets the value of the alimonyAmountForMinorChild property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getAlimonyAmountForMinorChild() {
		return this.alimonyAmountForMinorChild;
	}

	/**
	 * Sets the value of the alimonyAmountForMinorChild property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setAlimonyAmountForMinorChild(Double value) {
		this.alimonyAmountForMinorChild = value;
	}

	/**
	 * Gets the value of the alimonyAmountForAdultChild property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getAlimonyAmountForAdultChild() {
		return this.alimonyAmountForAdultChild;
	}

	/**
	 * Sets the value of the alimonyAmountForAdultChild property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setAlimonyAmountForAdultChild(Double value) {
		this.alimonyAmountForAdultChild = value;
	}

	/**
	 * Gets the value of the advanced property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean getAdvanced() {
		// May be null when the element is absent; defaultValue only applies when an empty element
		// is read, so callers should treat null as false.
		return this.advanced;
	}

	/**
	 * Sets the value of the advanced property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setAdvanced(Boolean value) {
		this.advanced = value;
	}

}
