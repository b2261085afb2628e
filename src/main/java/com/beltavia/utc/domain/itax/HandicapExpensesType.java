/*
 * Holds the handicap expenses section as a JAXB-bound object whose fields map directly to XML
 * elements in the order given by propOrder. Expense amounts, allowance amounts, their numbered
 * subtotals and the deduction totals are independent nullable Double values: none is computed from
 * another here, so a subtotal stays as set even when an item changes. The flat-rate deduction has
 * a separate description string. Affected persons are a repeated element held in a list that the
 * getter creates on demand. All other accessors only store and return values.
 */
package com.beltavia.utc.domain.itax;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access JAXB binds the fields, not the getters and setters, so element names follow
 * the field names. propOrder must name every bound field, and its order is the order of elements
 * in the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
	name = "handicapExpensesType", 
	propOrder = { 
		"concernedPersonHandicaps",
		"moduleExtension",
		"expenseIVAllowances",
		"expenseReliefStay",
		"expenseFreeText",
		"expenseFreeTextAmount",
		"expenseTotalAmount1",
		"allowanceInsurance",
		"allowanceHelplessCompensation",
		"allowanceCostOfLiving",
		"allowanceFreeText",
		"allowanceFreeTextAmount",
		"allowanceTotalAmount1",
		"expenseTotalAmount2",
		"allowanceTotalAmount2",
		"totalAmountDeduction",
		"totalAmountDeductionFlatrate",
		"totalAmountDeductionFlatrateDescription"
	})
public class HandicapExpensesType {
	// Each list entry is written as a separate concernedPersonHandicap element, and an empty list
	// produces none.
	@XmlElement(name = "concernedPersonHandicap")
    protected List<HandicapConcernedPersonHandicapType> concernedPersonHandicaps;
    protected ModuleExtensionType moduleExtension;
    // A null amount leaves its element out of the marshalled XML, while 0.0 writes an explicit
    // zero; absent elements unmarshal back to null.
    protected Double expenseIVAllowances;
    protected Double expenseReliefStay;
    // The free-text label and its amount are unrelated fields as far as this code goes, so either
    // can be set without the other.
    protected String expenseFreeText;
    protected Double expenseFreeTextAmount;
    protected Double expenseTotalAmount1;
    protected Double allowanceInsurance;
    protected Double allowanceHelplessCompensation;
    protected Double allowanceCostOfLiving;
    protected String allowanceFreeText;
    protected Double allowanceFreeTextAmount;
    protected Double allowanceTotalAmount1;
    protected Double expenseTotalAmount2;
    protected Double allowanceTotalAmount2;
    // The deduction totals and the flat-rate figure are stored side by side; nothing here picks
    // one over the other or checks that they agree.
    protected Double totalAmountDeduction;
    protected Double totalAmountDeductionFlatrate;
    protected String totalAmountDeductionFlatrateDescription;

    // Returns the live list and creates an empty one when the field is null, so entries are added
    // by mutating the returned list.
    public List<HandicapConcernedPersonHandicapType> getConcernedPersonHandicaps() {
        if (concernedPersonHandicaps == null) {
            concernedPersonHandicaps = new ArrayList<HandicapConcernedPersonHandicapType>();
        }
        return this.concernedPersonHandicaps;
    }
    
    public ModuleExtensionType getmoduleExtension() {
        return moduleExtension;
    }
    
    public void setmoduleExtension(ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    public Double getExpenseIVAllowances() {
        return expenseIVAllowances;
    }

    public void setExpenseIVAllowances(Double value) {
        this.expenseIVAllowances = value;
    }

    public Double getExpenseReliefStay() {
        return expenseReliefStay;
    }

    public void setExpenseReliefStay(Double value) {
        this.expenseReliefStay = value;
    }

    public String getExpenseFreeText() {
        return expenseFreeText;
    }

    public void setExpenseFreeText(String value) {
        this.expenseFreeText = value;
    }

    public Double getExpenseFreeTextAmount() {
        return expenseFreeTextAmount;
    }

    public void setExpenseFreeTextAmount(Double value) {
        this.expenseFreeTextAmount = value;
    }

    public Double getExpenseTotalAmount1() {
        return expenseTotalAmount1;
    }

    public void setExpenseTotalAmount1(Double value) {
        this.expenseTotalAmount1 = value;
    }

    public Double getAllowanceInsurance() {
        return allowanceInsurance;
    }

    public void setAllowanceInsurance(Double value) {
        this.allowanceInsurance = value;
    }

    public Double getAllowanceHelplessCompensation() {
        return allowanceHelplessCompensation;
    }

    public void setAllowanceHelplessCompensation(Double value) {
        this.allowanceHelplessCompensation = value;
    }

    public Double getAllowanceCostOfLiving() {
        return allowanceCostOfLiving;
    }

    public void setAllowanceCostOfLiving(Double value) {
        this.allowanceCostOfLiving = value;
    }

    public String getAllowanceFreeText() {
        return allowanceFreeText;
    }

    public void setAllowanceFreeText(String value) {
        this.allowanceFreeText = value;
    }

    public Double getAllowanceFreeTextAmount() {
        return allowanceFreeTextAmount;
    }

    public void setAllowanceFreeTextAmount(Double value) {
        this.allowanceFreeTextAmount = value;
    }

    public Double getAllowanceTotalAmount1() {
        return allowanceTotalAmount1;
    }

    public void setAllowanceTotalAmount1(Double value) {
        this.allowanceTotalAmount1 = value;
    }

    public Double getExpenseTotalAmount2() {
        return expenseTotalAmount2;
    }

    public void setExpenseTotalAmount2(Double value) {
        this.expenseTotalAmount2 = value;
    }

    public Double getAllowanceTotalAmount2() {
        return allowanceTotalAmount2;
    }

    public void setAllowanceTotalAmount2(Double value) {
        this.allowanceTotalAmount2 = value;
    }

    public Double getTotalAmountDeduction() {
        return totalAmountDeduction;
    }

    public void setTotalAmountDeduction(Double value) {
        this.totalAmountDeduction = value;
    }

    public Double getTotalAmountDeductionFlatrate() {
        return totalAmountDeductionFlatrate;
    }

    public void setTotalAmountDeductionFlatrate(Double value) {
        this.totalAmountDeductionFlatrate = value;
    }

    public String getTotalAmountDeductionFlatrateDescription() {
        return totalAmountDeductionFlatrateDescription;
    }

    public void setTotalAmountDeductionFlatrateDescription(String value) {
        this.totalAmountDeductionFlatrateDescription = value;
    }

	// Keeps the passed list reference without copying it. A null argument is allowed, and the next
	// getConcernedPersonHandicaps call then replaces it with a new empty list.
	public void setConcernedPersonHandicaps(
			List<HandicapConcernedPersonHandicapType> concernedPersonHandicaps) {
		this.concernedPersonHandicaps = concernedPersonHandicaps;
	}
}
