/*
 * Declares the contract of a calculation service that turns a UtdTaxDeclaration into child-related
 * and disability-related deduction and amount figures. The interface holds no state and no code,
 * so every result comes from an implementing class. Through TaxService it is a TaxCalcService
 * bound to TaxConfigValues, so implementations work against that configuration type. Most methods
 * take only the declaration, some also take a ChildParentsRelationType, and two take a
 * DisabledPersonSupportType. The interface fixes no call order.
 */
package unnamed;

import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;
import com.beltavia.utc.domain.person.DisabledPersonSupportType;

/**
 * Every method returns a plain double rather than BigDecimal, so results carry binary
 * floating-point rounding. The ByRelation variants narrow a deduction to one
 * ChildParentsRelationType.
 */
public interface ChildDeductionService extends TaxService {

	/**
	 * No method here declares a checked exception, so no implementation may throw one. The
	 * signatures also set no rule for a null declaration or a null selector, so that behavior is
	 * up to each implementation.
	 */
	double childDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType);

	double childCareCostByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType);

	double basicChildDeduction(UtdTaxDeclaration decl);

	double childEducationDeduction(UtdTaxDeclaration decl);

	double childCareDeduction(UtdTaxDeclaration decl);

	double childIncomeDeduction(UtdTaxDeclaration decl);

	double childAssetDeduction(UtdTaxDeclaration decl);

	double childInsuranceDeduction(UtdTaxDeclaration decl);

	double childTransportDeduction(UtdTaxDeclaration decl);

	double childMealDeduction(UtdTaxDeclaration decl);

	double childHousingDeduction(UtdTaxDeclaration decl);

	double childHealthDeduction(UtdTaxDeclaration decl);

	double childSupportDeduction(UtdTaxDeclaration decl);

	double childPensionDeduction(UtdTaxDeclaration decl);

	/**
	 * childEducationAmount, childEducationAllowance and childEducationLimit have the same
	 * signature as childEducationDeduction, but the interface does not tie their results to one
	 * another.
	 */
	double childEducationAmount(UtdTaxDeclaration decl);

	double childCareDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType);

	double childIncomeDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType);

	double childOtherDeduction(UtdTaxDeclaration decl);

	double childTaxCreditDeduction(UtdTaxDeclaration decl);

	double childAssetDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType);

	double childInsuranceDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType);

	double childSavingsDeduction(UtdTaxDeclaration decl);

	double childPensionContribution(UtdTaxDeclaration decl);

	double childTransportDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType);

	double childMealDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType);

	double childLoanInterest(UtdTaxDeclaration decl);

	double childHousingDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType);

	/**
	 * disabledSupportDeduction and disabledSupportAmount both take the same
	 * DisabledPersonSupportType selector; they are separate entry points.
	 */
	double disabledSupportDeduction(UtdTaxDeclaration decl, DisabledPersonSupportType supportType);

	/**
	 * The disabled methods take the same UtdTaxDeclaration as the child methods, so one
	 * declaration feeds both groups.
	 */
	double disabledCareDeduction(UtdTaxDeclaration decl);

	double disabledTransportDeduction(UtdTaxDeclaration decl);

	double disabledHousingDeduction(UtdTaxDeclaration decl);

	double disabledSupportAmount(UtdTaxDeclaration decl, DisabledPersonSupportType supportType);

	double disabledMedicalDeduction(UtdTaxDeclaration decl);

	double disabledAidsDeduction(UtdTaxDeclaration decl);

	double childHealthDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType);

	double childEducationAllowance(UtdTaxDeclaration decl);

	double childEducationLimit(UtdTaxDeclaration decl);

	double childSupportDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType);

	double childCustodyDeduction(UtdTaxDeclaration decl);

	double childResidenceDeduction(UtdTaxDeclaration decl);

	double childTravelDeduction(UtdTaxDeclaration decl);

	double childOtherCostDeduction(UtdTaxDeclaration decl);

}
