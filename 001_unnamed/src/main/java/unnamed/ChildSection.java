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

	private static final Map<String, IUtcId> idsByKey = indexById(ChildInputField.values());

	public static final IUtcId findId(String key) {
		return idsByKey.get(key);
	}

	public ChildSection(ResolvableEntity store, ScopeView context, int index) {
		super(store, context, index);
	}

	@Override
	public Date getBirthDate() {
		return getDate(ChildInputField.BirthDate);
	}

	@Override
	public BigDecimal getOwnIncome() {
		return getDecimal(ChildInputField.OwnIncome);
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
		// - 2000 - 3000 = 7000; null handling is left to DecimalUtil.
		return DecimalUtil.subtract(DecimalUtil.subtract(getExternalCareCosts(), getExternalCareReceivedContributions()), getExternalCarePaidByOtherParent());
	}

	@Override
	public BigDecimal getAdultTotalAlimonyAmount() {
		return getDecimal(ChildInputField.AdultTotalAlimonyAmount);
	}

	@Override
	public BigDecimal getAlimonyRatio() {
		// Adds the net care amount to the adult alimony amount, e.g. 7000 + 5000 = 12000, so it
		// rests on the deprecated helper above.
		return DecimalUtil.add(getExternalCareNet(), getAdultTotalAlimonyAmount());
	}

	@Override
	public boolean isLivingInTaxablePersonHousehold() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsLivingInTaxablePersonHousehold));
	}

	@Override
	public boolean isInEducation() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.IsInEducation));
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

	@Override
	public BigDecimal getExternalCareCosts() {
		return getDecimal(ChildInputField.ExternalCareCosts);
	}

	@Override
	public boolean allowsExternalCare() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.AllowExternalCare));
	}

	/**
	 * External care is needed due to parental illness.
	 */
	@Override
	public boolean hasExternalCareParentalIllness() {
		return Boolean.TRUE.equals(getBoolean(ChildInputField.ExternalCareParentalIllness));
	}

	@Override
	public BigDecimal getExternalCareReceivedContributions() {
		return getDecimal(ChildInputField.ExternalCareReceivedContributions);
	}

	@Override
	public BigDecimal getExternalCarePaidByOtherParent() {
		return getDecimal(ChildInputField.ExternalCarePaidByOtherParent);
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
}
