/*
 * Exposes asset entries of the store as a RevenueDeductionInput, reading each answer through the
 * inherited getters with TaxFieldId identifiers. String codes for kind and administration cost
 * type are turned into a Boolean and a DeductionMode here. findId resolves a key back to its
 * TaxFieldId through a static map built once when the class loads.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;

import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;

public class AssetSection extends AbstractUtcSection implements RevenueDeductionInput {
	private static final Logger LOG = Logger.getLogger(AssetSection.class.getName());

	private static final Map<String, IUtcId> idsByKey = indexById(TaxFieldId.values());

	public static final IUtcId findId(String key) {
		return idsByKey.get(key);
	}

	public AssetSection(ResolvableEntity store, ScopeView context) {
		super(store, context);
	}

	/**
	 * Tax value at the end of the year.
	 */
	@Override
	public BigDecimal getAmount() {
		return getDecimal(TaxFieldId.TaxValueEndOfYear);
	}

	/**
	 * @return true, if the kind is "business"; null, if no kind is set
	 */
	@Override
	public Boolean isSubsidized() {
		final String kind = getString(TaxFieldId.Kind);
		// The match is exact and case-sensitive, so any other non-null kind, including "Business",
		// yields false.
		return kind == null ? null : Boolean.valueOf("business".equals(kind));
	}

	@Override
	public Boolean isFlat() {
		return getBoolean(TaxFieldId.Qualified);
	}

	@Override
	public Boolean isExempt() {
		return getBoolean(TaxFieldId.Lottery);
	}

	@Override
	public BigDecimal getLimit() {
		// The limit is taken from the gross revenue field.
		return getDecimal(TaxFieldId.GrossRevenue);
	}

	@Override
	public DeductionMode getDeductionMode() {
		// Codes are matched exactly and case-sensitively; an unset or unknown code gives null
		// rather than a default mode, so callers must handle null.
		final String costType = getString(TaxFieldId.AdministrationCostType);
		if ("flatRate".equals(costType)) {
			return DeductionMode.Flat;
		} else if ("effective".equals(costType)) {
			return DeductionMode.Effective;
		} else if ("none".equals(costType)) {
			return DeductionMode.None;
		} else {
			return null;
		}
	}
}
