/*
 * Routes each child and disabled-person deduction query to a rules service found in the tax
 * registry and returns that service's single result unchanged. Every public method calls
 * findService with one rules interface, which builds a key from this facade's tax year and module
 * type and asks that registry entry for the service; nothing is cached, combined or adjusted here.
 * Several rules services in turn query each other, for example ChildSupportDeduction reading the
 * income and disability limits, so one facade call can set off several registry lookups.
 */
package unnamed;

import com.beltavia.utc.calc.core.AbstractTaxCalcService;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.TaxCalcService;
import com.beltavia.utc.calc.core.TaxRegistryId;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;
import com.beltavia.utc.domain.person.DisabledPersonSupportType;

import java.util.logging.Logger;

/**
 * The public methods map onto ten rules interfaces and appear in blocks grouped by the interface
 * they call, so a new deduction belongs in the block of the service that computes it.
 */
public class TaxCalcFacade extends AbstractTaxCalcService<TaxConfigValues> implements ChildDeductionService {
	/*
	 * Делегирование различных услуг группам классов. Реализация класса скрыта от
	 * классов-потребителей Каждая группа классов отвечает за свой вид вычетов
	 * (соответственно ей)
	 */

	private static final Logger logger = Logger.getLogger(TaxCalcFacade.class.getName());

	public TaxCalcFacade(ITaxRegistry taxRegistry, TaxConfigValues serviceConfig) {
		super(taxRegistry, serviceConfig);
	}

	/**
	 * Looks the service up fresh on every call, keyed by this facade's tax year and module type,
	 * so each delegate must be registered for that same pair.
	 */
	private <T extends TaxCalcService> T findService(Class<T> svcClass) {
		// DisabledPersonSupportService builds the same kind of key but from its configured
		// moduleType, so a facade call and that service's own internal lookups can land on
		// different registry entries when the two module types differ.
		TaxRegistryId taxRegId = new TaxRegistryId(getTaxYear(), getModuleType());

		return getTaxRegistry().get(taxRegId).getTaxCalcService(svcClass);

	}

	/**
	 * Left empty because the facade owns no state of its own to release.
	 */
	@Override
	public void destroyService() {
	}

	@Override
	public double childDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		// The IncomeDeductionRules group backs most child deductions; each facade method maps to
		// one rules method whose name may differ.
		return findService(IncomeDeductionRules.class).getChildRelationAmount(decl, relationType);
	}

	/**
	 * Returns the IncomeDeductionRules limit rather than the amount; ChildSupportDeduction reads
	 * this same limit and multiplies it by its day-reduced ratio, so a zero here also makes that
	 * partner amount zero.
	 */
	@Override
	public double childCareCostByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		return findService(IncomeDeductionRules.class).getChildRelationLimit(decl, relationType);
	}

	@Override
	public double basicChildDeduction(UtdTaxDeclaration decl) {
		// The basic deduction maps to getAllowanceLimit, while childCareDeduction uses
		// getAllowanceAmount; keep the pairing unchanged when editing.
		return findService(IncomeDeductionRules.class).getAllowanceLimit(decl);
	}

	@Override
	public double childEducationDeduction(UtdTaxDeclaration decl) {
		return findService(IncomeDeductionRules.class).getDebtDeduction(decl);
	}

	@Override
	public double childCareDeduction(UtdTaxDeclaration decl) {
		return findService(IncomeDeductionRules.class).getAllowanceAmount(decl);
	}

	@Override
	public double childIncomeDeduction(UtdTaxDeclaration decl) {
		return findService(IncomeDeductionRules.class).getInsuranceDeduction(decl);
	}

	@Override
	public double childAssetDeduction(UtdTaxDeclaration decl) {
		return findService(IncomeDeductionRules.class).getTravelDeduction(decl);
	}

	@Override
	public double childEducationAllowance(UtdTaxDeclaration decl) {
		return findService(IncomeDeductionRules.class).getEducationDeduction(decl);
	}

	@Override
	public double childHealthDeduction(UtdTaxDeclaration decl) {
		return findService(IncomeDeductionRules.class).getIncomeDeduction(decl);
	}

	@Override
	public double childMealDeduction(UtdTaxDeclaration decl) {
		return findService(IncomeDeductionRules.class).getPensionDeduction(decl);
	}

	@Override
	public double childSupportDeduction(UtdTaxDeclaration decl) {
		return findService(IncomeDeductionRules.class).getWealthDeduction(decl);
	}

	@Override
	public double childHousingDeduction(UtdTaxDeclaration decl) {
		return findService(IncomeDeductionRules.class).getChildcareDeduction(decl);
	}

	@Override
	public double childInsuranceDeduction(UtdTaxDeclaration decl) {
		return findService(IncomeDeductionRules.class).getCareDeduction(decl);
	}

	@Override
	public double childTransportDeduction(UtdTaxDeclaration decl) {
		return findService(IncomeDeductionRules.class).getDonationDeduction(decl);
	}

	@Override
	public double childOtherDeduction(UtdTaxDeclaration decl) {
		return findService(IncomeDeductionRules.class).getOtherDeduction(decl);
	}

	@Override
	public double childCareDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		// PartnerReliefRules answers both this relation amount and childIncomeDeductionByRelation,
		// which uses getPartnerLimit.
		return findService(PartnerReliefRules.class).getChildRelationAmount(decl, relationType);
	}

	@Override
	public double childSavingsDeduction(UtdTaxDeclaration decl) {
		return findService(PartnerReliefRules.class).getAllowanceLimit(decl);
	}

	@Override
	public double childPensionContribution(UtdTaxDeclaration decl) {
		return findService(PartnerReliefRules.class).getDebtDeduction(decl);
	}

	@Override
	public double childAssetDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		// SpouseReliefRules serves both the per-relation amount and limit and two per-declaration
		// totals.
		return findService(SpouseReliefRules.class).getChildRelationAmount(decl, relationType);
	}

	@Override
	public double childInsuranceDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		return findService(SpouseReliefRules.class).getSpouseLimit(decl, relationType);
	}

	@Override
	public double childPensionDeduction(UtdTaxDeclaration decl) {
		return findService(SpouseReliefRules.class).getDebtDeduction(decl);
	}

	@Override
	public double childLoanInterest(UtdTaxDeclaration decl) {
		return findService(SpouseReliefRules.class).getSpouseAmount(decl);
	}

	/**
	 * With AdultChildAlimonyRelief as the DisabilityReliefRules service, this is nonzero only when
	 * paid support times the relation factor reaches the day-reduced maxAmount, and then exactly
	 * that limit is returned; a missing support amount gives 0.0.
	 */
	@Override
	public double childTransportDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		return findService(DisabilityReliefRules.class).getChildRelationAmount(decl, relationType);
	}

	@Override
	public double childTaxCreditDeduction(UtdTaxDeclaration decl) {
		return findService(DisabilityReliefRules.class).getDebtDeduction(decl);
	}

	@Override
	public double childMealDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		// Uses the disability limit, which DisabilityReliefRules implementations may compute
		// separately from their relation amount.
		return findService(DisabilityReliefRules.class).getDisabilityLimit(decl, relationType);
	}

	/**
	 * With MinorChildCustodyRelief registered, the result is the day-reduced rate times 1.0 or
	 * 0.0, e.g. a reduced rate of 300 gives 300 for a qualifying child and 0.0 for any other.
	 */
	@Override
	public double childHousingDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		return findService(ChildRelationCalc.class).getChildRelationAmount(decl, relationType);
	}

	@Override
	public double disabledSupportDeduction(UtdTaxDeclaration decl, DisabledPersonSupportType disabledPersonSupport) {
		// Rates come from DisabledCalcExtended and amounts from DisabledCalc; the two are looked
		// up separately.
		return findService(DisabledCalcExtended.class).disabledSupportRate(decl, disabledPersonSupport);
	}

	@Override
	public double disabledCareDeduction(UtdTaxDeclaration decl) {
		return findService(DisabledCalcExtended.class).disabledBaseRate(decl);
	}

	@Override
	public double disabledHousingDeduction(UtdTaxDeclaration decl) {
		return findService(DisabledCalcExtended.class).disabledLimitRate(decl);
	}

	@Override
	public double disabledTransportDeduction(UtdTaxDeclaration decl) {
		return findService(DisabledCalcExtended.class).disabledExtraRate(decl);
	}

	/**
	 * DisabledPersonSupportService answers with its full day-reduced rate whenever the
	 * DisabledCalcExtended rate for the person is positive, so the value from
	 * disabledSupportDeduction acts only as a gate here, not as a factor.
	 */
	@Override
	public double disabledSupportAmount(UtdTaxDeclaration decl, DisabledPersonSupportType disabledPersonSupportType) {
		return findService(DisabledCalc.class).disabledAmountBySupport(decl, disabledPersonSupportType);
	}

	/**
	 * In DisabledPersonSupportService this adds the per-support amounts and then each child's
	 * partner limit from PartnerReliefRules, so it overlaps with what
	 * childIncomeDeductionByRelation returns per child.
	 */
	@Override
	public double disabledMedicalDeduction(UtdTaxDeclaration decl) {
		return findService(DisabledCalc.class).disabledBaseAmount(decl);
	}

	/**
	 * Counts entries instead of summing them: two supports with positive amounts and one child
	 * with a positive partner limit give 3.0, whatever the amounts are.
	 */
	@Override
	public double disabledAidsDeduction(UtdTaxDeclaration decl) {
		return findService(DisabledCalc.class).disabledExtraAmount(decl);
	}

	/**
	 * ChildSupportDeduction computes this as its day-reduced ratio times the DisabilityReliefRules
	 * relation limit; with AdultChildAlimonyRelief that limit is 0.0 for any child within the age
	 * limit, so only adult children can contribute.
	 */
	@Override
	public double childIncomeDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		return findService(PartnerReliefRules.class).getPartnerLimit(decl, relationType);
	}

	@Override
	public double childHealthDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		// ReliefRules, DependentReliefRules and SingleParentRules results depend on which
		// implementation is registered for the year and module.
		return findService(ReliefRules.class).getChildRelief(decl, relationType);

	}

	/**
	 * ReliefRules covers one relation-level relief plus a declaration-wide amount and limit; the
	 * amount and limit come from separate calls and are not checked against each other here.
	 */
	@Override
	public double childEducationAmount(UtdTaxDeclaration decl) {
		return findService(ReliefRules.class).getReliefAmount(decl);
	}

	@Override
	public double childEducationLimit(UtdTaxDeclaration decl) {
		return findService(ReliefRules.class).getReliefLimit(decl);
	}

	@Override
	public double childSupportDeductionByRelation(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		// Same split as ReliefRules: one per-relation relief here, then a declaration-wide amount
		// and limit in the next two methods.
		return findService(DependentReliefRules.class).getDependentRelief(decl, relationType);
	}

	@Override
	public double childCustodyDeduction(UtdTaxDeclaration decl) {
		return findService(DependentReliefRules.class).getDependentAmount(decl);
	}

	@Override
	public double childResidenceDeduction(UtdTaxDeclaration decl) {
		return findService(DependentReliefRules.class).getDependentLimit(decl);
	}

	/**
	 * The pairing crosses the facade names: the travel deduction returns the single-parent limit
	 * and the other-cost deduction returns the single-parent amount.
	 */
	@Override
	public double childTravelDeduction(UtdTaxDeclaration decl) {
		return findService(SingleParentRules.class).getSingleParentLimit(decl);
	}

	@Override
	public double childOtherCostDeduction(UtdTaxDeclaration decl) {
		return findService(SingleParentRules.class).getSingleParentAmount(decl);
	}

}
