/*
 * Holds the disease and accident expenses section as a JAXB-bound object: each field maps to an
 * XML element, and the elements are written in the order fixed by propOrder. The getters and
 * setters only store and return values and compute nothing. Amounts are nullable Double values, so
 * an amount can be absent rather than zero. The subtotal and total fields are kept exactly as set,
 * and nothing here derives them from the individual expense or allowance amounts. Concerned
 * persons are a repeated element backed by a list that its getter creates on first use.
 */
package com.beltavia.utc.domain.itax;

import com.beltavia.utc.domain.person.PersonType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
	name = "diseaseAndAccidentExpensesType", 
	propOrder = { 
		"concernedPersons",
		"calculationTotalAmountExpenses",
		"calculationPercentageShare",
		"calculationDeduction",
		"moduleExtension",
		"expenseFranchise",
		"expenseDoctor",
		"expenseDentist",
		"expenseNursingStaff",
		"expenseHospital",
		"expenseTherapy",
		"expenseFreeText",
		"expenseFreeTextAmount",
		"expenseTotalAmount1",
		"allowanceInsurance",
		"allowanceCostOfLiving",
		"allowanceFreeText",
		"allowanceFreeTextAmount",
		"allowanceTotalAmount1",
		"expenseTotalAmount2",
		"allowanceTotalAmount2",
		"totalAmountExpenses",
		"totalAmountExpensesFlatrate"
	})
public class DiseaseAndAccidentExpensesType {
	// Each PersonType in the list becomes its own concernedPerson element; the plural field name
	// never appears in the XML.
	@XmlElement(name = "concernedPerson")
	protected List<PersonType> concernedPersons;
    protected TaxAmountType calculationTotalAmountExpenses;
    protected TaxAmountType calculationPercentageShare;
    protected TaxAmountType calculationDeduction;
    protected ModuleExtensionType moduleExtension;
    // A null amount is left out of the marshalled XML, whereas 0.0 writes the element with a zero
    // value; unmarshalling a document without the element leaves the field null.
    protected Double expenseFranchise;
    protected Double expenseDoctor;
    protected Double expenseDentist;
    protected Double expenseNursingStaff;
    protected Double expenseHospital;
    protected Double expenseTherapy;
    // The free-text label and expenseFreeTextAmount are separate fields, and nothing here checks
    // that a label has an amount or the reverse.
    protected String expenseFreeText;
    protected Double expenseFreeTextAmount;
    // The numbered totals are stored values only: changing an individual expense or allowance
    // afterwards leaves them as they were last set.
    protected Double expenseTotalAmount1;
    protected Double allowanceInsurance;
    protected Double allowanceCostOfLiving;
    protected String allowanceFreeText;
    protected Double allowanceFreeTextAmount;
    protected Double allowanceTotalAmount1;
    protected Double expenseTotalAmount2;
    protected Double allowanceTotalAmount2;
    protected Double totalAmountExpenses;
    protected Double totalAmountExpensesFlatrate;

    // Returns the live list, creating an empty one when the field is null, so callers add persons
    // by mutating the returned list. An empty list marshals to no concernedPerson elements at all.
    public List<PersonType> getConcernedPersons() {
        if (concernedPersons == null) {
            concernedPersons = new ArrayList<PersonType>();
        }
        return this.concernedPersons;
    }
    
    public TaxAmountType getCalculationTotalAmountExpenses() {
        return calculationTotalAmountExpenses;
    }
    
    public void setCalculationTotalAmountExpenses(TaxAmountType value) {
        this.calculationTotalAmountExpenses = value;
    }
    
    public TaxAmountType getCalculationPercentageShare() {
        return calculationPercentageShare;
    }
    
    public void setCalculationPercentageShare(TaxAmountType value) {
        this.calculationPercentageShare = value;
    }

    public TaxAmountType getCalculationDeduction() {
        return calculationDeduction;
    }
    
    public void setCalculationDeduction(TaxAmountType value) {
        this.calculationDeduction = value;
    }
    
    public ModuleExtensionType getmoduleExtension() {
        return moduleExtension;
    }

    public void setmoduleExtension(ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    public Double getExpenseFranchise() {
        return expenseFranchise;
    }
    
    public void setExpenseFranchise(Double value) {
        this.expenseFranchise = value;
    }

    public Double getExpenseDoctor() {
        return expenseDoctor;
    }
    
    public void setExpenseDoctor(Double value) {
        this.expenseDoctor = value;
    }

    public Double getExpenseDentist() {
        return expenseDentist;
    }
    
    public void setExpenseDentist(Double value) {
        this.expenseDentist = value;
    }

    public Double getExpenseNursingStaff() {
        return expenseNursingStaff;
    }
    
    public void setExpenseNursingStaff(Double value) {
        this.expenseNursingStaff = value;
    }

    public Double getExpenseHospital() {
        return expenseHospital;
    }

    public void setExpenseHospital(Double value) {
        this.expenseHospital = value;
    }
    
    public Double getExpenseTherapy() {
        return expenseTherapy;
    }
    
    public void setExpenseTherapy(Double value) {
        this.expenseTherapy = value;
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

    public Double getTotalAmountExpenses() {
        return totalAmountExpenses;
    }

    public void setTotalAmountExpenses(Double value) {
        this.totalAmountExpenses = value;
    }

    public Double getTotalAmountExpensesFlatrate() {
        return totalAmountExpensesFlatrate;
    }

    public void setTotalAmountExpensesFlatrate(Double value) {
        this.totalAmountExpensesFlatrate = value;
    }

	// Stores the caller's list reference as is, so later changes to that list show up here.
	// Passing null is accepted, and the next getConcernedPersons call then starts a fresh empty
	// list.
	public void setConcernedPersons(List<PersonType> concernedPersons) {
		this.concernedPersons = concernedPersons;
	}
}
