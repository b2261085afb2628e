/*
 * Declares the deduction lookups for a tax declaration, each returning a double. They cover
 * child-relation amounts and limits for each relation type, an allowance amount and limit, and a
 * series of category deductions such as income, wealth, debt, pension and donations.
 */
package unnamed;

import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public interface IncomeDeductionRules extends TaxService {

	double getChildRelationAmount(UtdTaxDeclaration taxDeclaration, ChildParentsRelationType relationType);

	double getAllowanceAmount(UtdTaxDeclaration taxDeclaration);

	double getChildRelationLimit(UtdTaxDeclaration taxDeclaration, ChildParentsRelationType relationType);

	double getAllowanceLimit(UtdTaxDeclaration taxDeclaration);

	double getIncomeDeduction(UtdTaxDeclaration taxDeclaration);

	double getWealthDeduction(UtdTaxDeclaration taxDeclaration);

	double getDebtDeduction(UtdTaxDeclaration taxDeclaration);

	double getInsuranceDeduction(UtdTaxDeclaration taxDeclaration);

	double getTravelDeduction(UtdTaxDeclaration taxDeclaration);

	double getCareDeduction(UtdTaxDeclaration taxDeclaration);

	double getEducationDeduction(UtdTaxDeclaration taxDeclaration);

	double getPensionDeduction(UtdTaxDeclaration taxDeclaration);

	double getChildcareDeduction(UtdTaxDeclaration taxDeclaration);

	double getDonationDeduction(UtdTaxDeclaration taxDeclaration);

	double getOtherDeduction(UtdTaxDeclaration taxDeclaration);

	/**
	 * Unlike the other lookups, this one takes an age range as well as the declaration.
	 */
	double getPersonDeduction(UtdTaxDeclaration taxDeclaration, AgeRange range);
}
