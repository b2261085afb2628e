/*
 * Computes a per-child custody relief. getChildRelationLimit returns an eligibility factor of 1.0
 * or 0.0: unitAmountFor chooses it for children within the age limit and amountForJointDeclaration
 * for older ones. getChildRelationAmount multiplies that factor by the configured rate reduced by
 * tax days. Both checks require income below the inherited incomeLimit, which initService sets
 * from configuration.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public class MinorChildCustodyRelief extends AbstractPerChildDeduction<TaxConfigValues> implements ChildRelationCalc {
	private final double fullRatio = 1.0;	
	private double reductionRate = 0.0;

	public MinorChildCustodyRelief(ITaxRegistry taxRegistry, TaxConfigValues serviceConfig) {
		super(taxRegistry, serviceConfig);
	}

	@Override
	public void initService() {
		super.initService();
		// Rate paid per eligible child; it stays 0.0 until initService runs.
		reductionRate = getServiceConfig().thresholdFactor();
		incomeLimit = getServiceConfig().inflationRate();
	}

	@Override
	public double getChildRelationAmount(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		// No zero guard is needed: a zero factor makes the product zero.
		return  reduceByTaxDays(decl, reductionRate) * getChildRelationLimit(decl, relationType);		
	}

	@Override
	public double getChildRelationLimit(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		if (relationType.getChild().getDateOfBirth() == null)
			return 0.0;

		return isWithinAgeLimit(decl, relationType) ? unitAmountFor(relationType) : amountForJointDeclaration(decl, relationType);
	}

	@Override
	public double unitAmountFor(ChildParentsRelationType relationType) {

		boolean revenueCheck = isIncomeBelowLimit(relationType);
		// True when the relation is not a separate declaration; in that case the income check
		// alone decides.
		boolean individualDeclaration = !relationType.isSeparateTaxDeclaration();
		boolean taxableAlimony = relationType.isAlimonyForMinorChildPaidByTaxablePerson();
		boolean otherAlimony = relationType.isAlimonyForMinorChildPaidByOtherPerson();
		boolean jointCustody = relationType.isJointCustody();
		boolean exclusiveCustody = relationType.isTaxablePersonCustody();
		boolean coParentedJoint = relationType.isLivingInSharedHousehold();
		boolean learningTogetherOrCoParented = relationType.isParentsLivingInConcubinate() 
				|| relationType.isLivingInSharedHousehold();

		// True only for an explicit Boolean.TRUE; null counts as no higher support.
		boolean taxpayerOwnershipForCoParented = Boolean.TRUE.equals(relationType.getIsHigherFinancialSupportFromTaxablePerson());
		boolean taxpayerIsMarried = relationType.isLivingInTaxablePersonHousehold();

		// With a separate declaration, a taxpayerIsMarried case qualifies in three ways: with
		// exclusive custody; with joint custody and other alimony; or with joint custody and no
		// alimony from either side, when the parents neither cohabit nor share a household, or
		// when they do and support is higher. Otherwise a case needs joint custody, no taxable
		// alimony, a shared household and higher support.
		boolean result = revenueCheck && (individualDeclaration 
				|| (!individualDeclaration && taxpayerIsMarried && jointCustody && otherAlimony)					   
					|| (!individualDeclaration && taxpayerIsMarried && jointCustody && !otherAlimony && !taxableAlimony && learningTogetherOrCoParented && taxpayerOwnershipForCoParented)
						|| (!individualDeclaration && taxpayerIsMarried && jointCustody && !otherAlimony && !taxableAlimony && !learningTogetherOrCoParented)
							|| (!individualDeclaration && taxpayerIsMarried && exclusiveCustody)
								|| (!individualDeclaration && !taxpayerIsMarried && jointCustody && !taxableAlimony && coParentedJoint && taxpayerOwnershipForCoParented));

		return result ? fullRatio : 0.0;
	}
		
	@Override
	public double amountForJointDeclaration(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {

		boolean revenueCheck = isIncomeBelowLimit(relationType);
		boolean individualDeclaration = !relationType.isSeparateTaxDeclaration();
		// Older children are judged by the adult-child alimony flags, not by the minor-child flags
		// used in unitAmountFor.
		boolean taxableAlimony = relationType.isAlimonyForAdultChildPaidByTaxablePerson();
		boolean otherAlimony = relationType.isAlimonyForAdultChildPaidByOtherPerson()
				|| Boolean.TRUE.equals(relationType.getAdultChildSupportedByBothParents());
		// Unlike in unitAmountFor, null counts as true here; only an explicit Boolean.FALSE makes
		// it false.
		boolean taxpayerOwnershipForCoParented = !Boolean.FALSE.equals(relationType.getIsHigherFinancialSupportFromTaxablePerson());
		boolean taxpayerIsMarried = relationType.isLivingInTaxablePersonHousehold();
		boolean isOnCohabitating = relationType.isParentsLivingInConcubinate();

		// Every branch needs taxpayerIsMarried and isInEducation, and without a separate
		// declaration that is enough. With a separate declaration, a case passes when the parents
		// do not cohabit and no other alimony is paid; in every other case
		// taxpayerOwnershipForCoParented must hold, whatever the taxable alimony flag.
		boolean result = revenueCheck && ((individualDeclaration && taxpayerIsMarried && relationType.isInEducation())
					|| (!individualDeclaration && taxpayerIsMarried && relationType.isInEducation()
							&& !isOnCohabitating && !otherAlimony)
								|| (!individualDeclaration && taxpayerIsMarried && relationType.isInEducation()
										&& !isOnCohabitating && otherAlimony && taxpayerOwnershipForCoParented)
											|| (!individualDeclaration && taxpayerIsMarried && relationType.isInEducation()
													&& isOnCohabitating && !taxableAlimony && taxpayerOwnershipForCoParented)
														|| (!individualDeclaration && taxpayerIsMarried && relationType.isInEducation()
																&& isOnCohabitating && taxableAlimony && taxpayerOwnershipForCoParented)						
																	|| (!individualDeclaration && taxpayerIsMarried && relationType.isInEducation()
																			&& !isOnCohabitating && !otherAlimony)
																				|| (!individualDeclaration && taxpayerIsMarried && relationType.isInEducation()
																						&& !isOnCohabitating && otherAlimony && taxpayerOwnershipForCoParented));

		return result ? fullRatio : 0.0;
	}
}
