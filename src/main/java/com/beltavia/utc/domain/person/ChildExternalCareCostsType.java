package com.beltavia.utc.domain.person;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Childs are qualified for care reduction if costs arised for day mother,
 * kindergarden, etc.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childExternalCareCostsType", propOrder = { //
		"costDetails", //
		"totalCostAmount", //
		"totalCostCausedByIllness", //
		"receivedAmount", //
		"receivedAmountIsFlat", //
		"otherParentAmount" })
public class ChildExternalCareCostsType {

	/**
	 * Details of expenses
	 */
	private List<ChildExternalCareCostDetailType> costDetails = new ArrayList<ChildExternalCareCostDetailType>();

	/**
	 * Total amount for external care cost paid during one year. (Tax period for
	 * personal taxes)
	 */
	private Double totalCostAmount;

	/**
	 * Total bill of costs for this child in connection within one year, caused
	 * by an illness (tax period for local taxes)
	 */
	private Double totalCostCausedByIllness;

	/**
	 * Total received amount for external care costs paid for a child within a
	 * year. Tax period for average taxes.
	 */
	private Double receivedAmount;	
	
	/**
	 * Is the received amount flat, then the amount has to be taken from the
	 * total care costs paid first and whats left over will be counted as so
	 * called average taxes kurapauschale. Otherwise (flat == false) the received
	 * amount is added to the taxable income and the number of days needs to be
	 * taken from the TaxUtilizationType.
	 */
	private Boolean receivedAmountIsFlat;

	// Carries no element-level JAXB annotation; it is written as the last element, following
	// propOrder.
	private Double otherParentAmount;

	/**
	 * Ruft den Wert der eigenschaft totalCostCausedByIllness ab.
	 * 
	 * @return mögliches objekt ist {@link Double }
	 * 
	 */
	public Double getTotalCostCausedByIllness() {
		return totalCostCausedByIllness;
	}

	/**
	 * Legt den Wert der eigenschaft totalCostCausedByIllness fest.
	 * 
	 * @param value
	 *            zulässiges objekt ist {@link Double }
	 */
	public void setTotalCostCausedByIllness(Double value) {
		this.totalCostCausedByIllness = value;
	}

	// Returns the live list, so additions through it are marshalled; nothing keeps totalCostAmount
	// in step with the details.
	public List<ChildExternalCareCostDetailType> getCostDetails() {
		return costDetails;
	}

	public void setCostDetails(List<ChildExternalCareCostDetailType> value) {
		this.costDetails = value;
	}

	public Double getTotalCostAmount() {
		return totalCostAmount;
	}

	// Treats each missing amount as zero; for example 5000 total minus 1200 received minus 800
	// from the other parent gives 3000. The result can be negative and receivedAmountIsFlat is not
	// taken into account.
	public double calcTotalCostAmountPaidByTaxablePerson() {
		double sum = 0; 
		sum+=(this.totalCostAmount == null ? 0 : this.totalCostAmount);
		sum-=(this.receivedAmount == null ? 0 : this.receivedAmount);
		sum-=(this.otherParentAmount == null ? 0 : this.otherParentAmount);
		return sum;
	}
	
	public void setTotalCostAmount(Double value) {
		this.totalCostAmount = value;
	}

	/**
	 * Gets the value of the receivedAmount property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getReceivedAmount() {
		return this.receivedAmount;
	}

	/**
	 * Sets the value of the receivedAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setReceivedAmount(Double value) {
		this.receivedAmount = value;
	}

	public Double getOtherParentAmount() {
		return otherParentAmount;
	}

	public void setOtherParentAmount(Double otherParentAmount) {
		this.otherParentAmount = otherParentAmount;
	}

	// Can be null; use isReceivedAmountFlat() for a null-safe check.
	public Boolean getReceivedAmountIsFlat() {
		return receivedAmountIsFlat;
	}

	public void setReceivedAmountIsFlat(Boolean receivedAmountIsFlat) {
		this.receivedAmountIsFlat = receivedAmountIsFlat;
	}

	// A null flag counts as not flat.
	public boolean isReceivedAmountFlat() {
		return Boolean.TRUE.equals(receivedAmountIsFlat);
	}
}
