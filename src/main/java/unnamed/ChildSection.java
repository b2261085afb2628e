/*
 * Exposes one child's tax inputs by reading each value from the section store under a
 * ChildInputField key. The store, scope view and child index go unchanged to the superclass. Most
 * getters are one-line reads: dates through getDate, amounts through getDecimal, and yes/no
 * answers through getBoolean. A yes/no answer is either passed through boxed, or narrowed to a
 * primitive that is true only for a stored TRUE. Only two results are derived: getAlimonyRatio
 * combines four stored amounts, and isExternalCarePaidByOtherParent tests the sign of a stored
 * amount. A static map, built once from every ChildInputField value, lets callers look up an id by
 * its string key.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;

/**
 * One repeated child entry, addressed by its index in the group.
 */
public class ChildSection extends AbstractUtcSection implements TaxInput {
	private static final Logger LOG = Logger.getLogger(ChildSection.class.getName());

	/**
	 * Built once when the class loads, from every ChildInputField constant, and shared by all
	 * instances, so lookups through findId do not depend on any particular child index.
	 */
	private static final Map<String, IUtcId> idsByKey = indexById(ChildInputField.values());

	/**
	 * Static lookup of an id by its string key; under the Map contract a key with no mapping
	 * yields null, so callers must check the result.
	 */
	public static final IUtcId findId(String key) {
		return idsByKey.get(key);
	}

	/**
	 * This class keeps no instance state of its own; every getter below reads through the
	 * superclass using what is passed here.
	 */
	public ChildSection(ResolvableEntity store, ScopeView context, int index) {
		super(store, context, index);
	}

	@Override
	public Date getBirthDate() {
		// Reads the BirthDate key; getDateOfBirth further down reads a separate DateOfBirth key,
		// so the two can return different dates.
		return getDate(ChildInputField.BirthDate);
	}

	@Override
	public BigDecimal getOwnIncome() {
		// Own income and assets are returned as getDecimal reads them, with no defaulting or
		// rounding in this class.
		return getDecimal(ChildInputField.OwnIncome);
	}

	@Override
	public BigDecimal getOwnAssets() {
		return getDecimal(ChildInputField.OwnAssets);
	}

	@Override
	public boolean hasParentsWithSeparateTaxDeclaration() {
		// Boolean getters returning the primitive type treat a missing value as false; those
		// returning Boolean pass null through, so callers can tell "unanswered" apart.
		return Boolean.TRUE.equals(getBoolean(ChildInputField.HasParentsWithSeparateTaxDeclaration));
	}

	@Override
	public boolean hasAdultAlimonyFromTaxablePerson() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.HasAdultAlimonyFromTaxablePerson));
	}

	/**
	 * Unlike hasAdultAlimonyFromTaxablePerson just above, a null from getBoolean reaches the
	 * caller unchanged here.
	 */
	@Override
	public Boolean hasAdultAlimonyFromOtherPerson() {
		return getBoolean(ChildInputField.HasAdultAlimonyFromOtherPerson);
	}

	@Override
	public boolean hasMinorAlimonyFromTaxablePerson() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.HasMinorAlimonyFromTaxablePerson));
	}

	@Override
	public boolean hasMinorAlimonyFromOtherPerson() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.HasMinorAlimonyFromOtherPerson));
	}

	@Override
	public Boolean hasAdultSupportFromBothParents() {
		return getBoolean(ChildInputField.HasAdultSupportFromBothParents);
	}

	@Override
	public Boolean hasHigherSupportFromTaxablePerson() {
		return getBoolean(ChildInputField.HasHigherSupportFromTaxablePerson);
	}

	/**
	 * External care costs minus received contributions minus the part paid by the other parent.
	 */
	@Deprecated
	private BigDecimal getExternalCareNet() {
		// Net care amount is costs minus contributions minus the other parent's share, e.g. 12000
		// - 2000 - 3000 = 7000; null handling is left to DecimalUtils.
		return DecimalUtils.subtract(DecimalUtils.subtract(getExternalCareCosts(), getExternalCareReceivedContributions()), getExternalCarePaidByOtherParent());
	}

	/**
	 * One of the two addends of getAlimonyRatio, and also readable on its own.
	 */
	@Override
	public BigDecimal getAdultTotalAlimonyAmount() {
		return getDecimal(ChildInputField.AdultTotalAlimonyAmount);
	}

	/**
	 * The sum draws on four stored amounts: care costs, received contributions and the other
	 * parent's share through getExternalCareNet, plus the adult alimony total, so changing any of
	 * those getters changes this result.
	 */
	@Override
	public BigDecimal getAlimonyRatio() {
		// Adds the net care amount to the adult alimony amount, e.g. 7000 + 5000 = 12000, so it
		// rests on the deprecated helper above.
		return DecimalUtils.add(getExternalCareNet(), getAdultTotalAlimonyAmount());
	}

	@Override
	public boolean isLivingInTaxablePersonHousehold() {
		// The household flags isLivingInTaxablePersonHousehold, isInHousehold and
		// isLivingInSharedHousehold read three separate keys; none is inferred from another.
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsLivingInTaxablePersonHousehold));
	}

	@Override
	public boolean isInEducation() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsInEducation));
	}

	@Override
	public BigDecimal getIncapacitatedAmount() {
		// The amount and the IsIncapacitated flag are separate keys; a stored amount does not make
		// isIncapacitated return true.
		return getDecimal(ChildInputField.IncapacitatedAmount);
	}

	@Override
	public boolean isIncapacitated() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsIncapacitated));
	}

	@Override
	public boolean hasParentsLivingInConcubinate() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.HasParentsLivingInConcubinate));
	}

	@Override
	public boolean isInJointCustody() {
		// Each custody flag, whether joint, taxable-person or other-person, is read on its own, so
		// the answers are not forced to exclude each other and several can be true at once.
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsInJointCustody));
	}

	@Override
	public boolean isInTaxablePersonCustody() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsInTaxablePersonCustody));
	}

	@Override
	public boolean isResidenceExternal() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsResidenceExternal));
	}

	@Override
	public boolean isLivingInSharedHousehold() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsLivingInSharedHousehold));
	}

	/**
	 * Starting value in getExternalCareNet, so it also feeds getAlimonyRatio.
	 */
	@Override
	public BigDecimal getExternalCareCosts() {
		return getDecimal(ChildInputField.ExternalCareCosts);
	}

	@Override
	public boolean isAllowExternalCare() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.AllowExternalCare));
	}

	/**
	 * External care is needed due to parental illness.
	 */
	@Override
	public boolean hasExternalCareParentalIllness() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.ExternalCareParentalIllness));
	}

	/**
	 * First amount subtracted from the care costs in getExternalCareNet.
	 */
	@Override
	public BigDecimal getExternalCareReceivedContributions() {
		return getDecimal(ChildInputField.ExternalCareReceivedContributions);
	}

	/**
	 * Second amount subtracted in getExternalCareNet, and the value tested by
	 * isExternalCarePaidByOtherParent.
	 */
	@Override
	public BigDecimal getExternalCarePaidByOtherParent() {
		return getDecimal(ChildInputField.ExternalCarePaidByOtherParent);
	}

	/**
	 * True where the other parent pays a part of the external care costs.
	 */
	@Override
	public boolean isExternalCarePaidByOtherParent() {
		// No stored yes/no key is read here; the answer comes from this amount alone.
		BigDecimal paid = getExternalCarePaidByOtherParent();
		// signum() > 0 means strictly positive: null, 0 and -10 all give false, while 250 gives
		// true. The null check must come first, or signum() would throw.
		return paid != null && paid.signum() > 0;
	}

	@Override
	public boolean isInOtherPersonCustody() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsInOtherPersonCustody));
	}
	
	@Override
	public BigDecimal getEducationCosts() {
		return getDecimal(ChildInputField.EducationCosts);
	}

	@Override
	public BigDecimal getDeductionIndex() {
		// Index and count are read as decimals, not integers.
		return getDecimal(ChildInputField.DeductionIndex);
	}
	
	/**
	 * Read as a decimal like the index, so a caller needing a whole count has to convert it.
	 */
	@Override
	public BigDecimal getDeductionCount() {
		return getDecimal(ChildInputField.DeductionCount);
	}

	@Override
	public boolean isResident() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsResident));
	}

	@Override
	public boolean isMarried() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsMarried));
	}

	@Override
	public boolean hasCareDuty() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.HasCareDuty));
	}

	@Override
	public boolean isAbroad() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsAbroad));
	}

	@Override
	public boolean isParent() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsParent));
	}

	@Override
	public boolean isSingleParent() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsSingleParent));
	}

	@Override
	public boolean isPartnered() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsPartnered));
	}

	@Override
	public boolean isSharedCare() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsSharedCare));
	}

	@Override
	public boolean isDisabled() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsDisabled));
	}

	@Override
	public boolean isRetired() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsRetired));
	}

	@Override
	public boolean usesFlatRate() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.UsesFlatRate));
	}

	@Override
	public BigDecimal getAmount() {
		return getDecimal(ChildInputField.Amount);
	}

	@Override
	public BigDecimal getRate() {
		return getDecimal(ChildInputField.Rate);
	}

	@Override
	public BigDecimal getOffset() {
		return getDecimal(ChildInputField.Offset);
	}

	/**
	 * Reads the same Amount key as getAmount, so both always return the same value.
	 */
	@Override
	public BigDecimal amount() {
		return getDecimal(ChildInputField.Amount);
	}

	@Override
	public BigDecimal extraAmount() {
		return getDecimal(ChildInputField.ExtraAmount);
	}

	@Override
	public BigDecimal extraRate() {
		return getDecimal(ChildInputField.ExtraRate);
	}

	@Override
	public BigDecimal getCareCosts() {
		return getDecimal(ChildInputField.CareCosts);
	}

	@Override
	public BigDecimal getCosts() {
		return getDecimal(ChildInputField.Costs);
	}

	/**
	 * Reads the DateOfBirth key, distinct from the BirthDate key read by getBirthDate.
	 */
	@Override
	public Date getDateOfBirth() {
		return getDate(ChildInputField.DateOfBirth);
	}

	@Override
	public BigDecimal getDeclaredAmount() {
		return getDecimal(ChildInputField.DeclaredAmount);
	}

	/**
	 * Boxed return, so a null from getBoolean is handed back as is.
	 */
	@Override
	public Boolean getFlag() {
		return getBoolean(ChildInputField.Flag);
	}

	@Override
	public BigDecimal getGrossIncome() {
		return getDecimal(ChildInputField.GrossIncome);
	}

	@Override
	public BigDecimal getIncome() {
		return getDecimal(ChildInputField.Income);
	}

	@Override
	public BigDecimal getLimit() {
		return getDecimal(ChildInputField.Limit);
	}

	@Override
	public Boolean getLivesWithPartner() {
		return getBoolean(ChildInputField.LivesWithPartner);
	}

	@Override
	public Boolean getLivesWithTaxpayer() {
		return getBoolean(ChildInputField.LivesWithTaxpayer);
	}

	@Override
	public Boolean getParentDisabled() {
		return getBoolean(ChildInputField.ParentDisabled);
	}

	@Override
	public BigDecimal getPartnerIncome() {
		return getDecimal(ChildInputField.PartnerIncome);
	}

	@Override
	public BigDecimal getPeriodNumber() {
		return getDecimal(ChildInputField.PeriodNumber);
	}

	@Override
	public BigDecimal getQuotient() {
		return getDecimal(ChildInputField.Quotient);
	}

	@Override
	public BigDecimal getReduction() {
		return getDecimal(ChildInputField.Reduction);
	}

	@Override
	public BigDecimal getSharedAmount() {
		return getDecimal(ChildInputField.SharedAmount);
	}

	@Override
	public Boolean getSupportPaid() {
		return getBoolean(ChildInputField.SupportPaid);
	}

	@Override
	public boolean hasChildCare() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.HasChildCare));
	}

	@Override
	public boolean hasChildrenInCare() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.HasChildrenInCare));
	}

	@Override
	public boolean hasContact() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.HasContact));
	}

	@Override
	public boolean hasDirectSupport() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.HasDirectSupport));
	}

	@Override
	public boolean hasEarnings() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.HasEarnings));
	}

	/**
	 * Independent of getOwnIncome: it reads its own HasOwnIncome key, so a stored income amount
	 * does not set this answer.
	 */
	@Override
	public Boolean hasOwnIncome() {
		return getBoolean(ChildInputField.HasOwnIncome);
	}

	/**
	 * Likewise kept apart from getPartnerIncome, which reads a different key.
	 */
	@Override
	public Boolean hasPartnerIncome() {
		return getBoolean(ChildInputField.HasPartnerIncome);
	}

	@Override
	public boolean hasPension() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.HasPension));
	}

	@Override
	public Boolean hasSpouseIncome() {
		return getBoolean(ChildInputField.HasSpouseIncome);
	}

	@Override
	public boolean hasThirdParty() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.HasThirdParty));
	}

	@Override
	public boolean isActiveInYear() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsActiveInYear));
	}

	/**
	 * isAdult and isMinor read separate keys and are not derived from either birth date, so both
	 * return false when neither flag holds TRUE.
	 */
	@Override
	public boolean isAdult() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsAdult));
	}

	/**
	 * isAllowanceReceived, isClaimedByOther and isMaintenanceReceived keep the boxed value despite
	 * the is prefix, so a null from getBoolean is returned as is.
	 */
	@Override
	public Boolean isAllowanceReceived() {
		return getBoolean(ChildInputField.IsAllowanceReceived);
	}

	@Override
	public Boolean isClaimedByOther() {
		return getBoolean(ChildInputField.IsClaimedByOther);
	}

	@Override
	public boolean isDependent() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsDependent));
	}

	@Override
	public boolean isEmployed() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsEmployed));
	}

	@Override
	public boolean isEntitled() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsEntitled));
	}

	@Override
	public boolean isExempt() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsExempt));
	}

	@Override
	public boolean isFinanciallySupported() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsFinanciallySupported));
	}

	@Override
	public boolean isFullRate() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsFullRate));
	}

	@Override
	public boolean isFullTime() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsFullTime));
	}

	@Override
	public boolean isInHousehold() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsInHousehold));
	}

	@Override
	public boolean isInInstitution() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsInInstitution));
	}

	@Override
	public boolean isInTraining() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsInTraining));
	}

	@Override
	public boolean isJoint() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsJoint));
	}

	@Override
	public boolean isLimitApplicable() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsLimitApplicable));
	}

	@Override
	public boolean isLivingAlone() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsLivingAlone));
	}

	@Override
	public Boolean isMaintenanceReceived() {
		return getBoolean(ChildInputField.IsMaintenanceReceived);
	}

	@Override
	public boolean isMinor() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsMinor));
	}

	@Override
	public boolean isOwnChild() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsOwnChild));
	}

	@Override
	public boolean isParentEmployed() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsParentEmployed));
	}

	@Override
	public boolean isParentIll() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsParentIll));
	}

	@Override
	public boolean isParentInEducation() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsParentInEducation));
	}

	@Override
	public boolean isParental() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsParental));
	}

	@Override
	public boolean isParentsMarried() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsParentsMarried));
	}

	@Override
	public boolean isSharedCustody() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsSharedCustody));
	}

	/**
	 * isStudying stays boxed while isInEducation and isInTraining are primitive, so only this one
	 * can pass a null through to the caller.
	 */
	@Override
	public Boolean isStudying() {
		return getBoolean(ChildInputField.IsStudying);
	}

	@Override
	public boolean isWidowed() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsWidowed));
	}

	@Override
	public Date period() {
		// Returns the Period key as a Date; getPeriodNumber reads a separate decimal key.
		return getDate(ChildInputField.Period);
	}
}
