/*
 * Computes support amounts for inputs whose age is below the configured stepCount, using a fixed
 * parental amount taken from getBaseAmount. getConfig casts the stored config to VsTaxModule, so
 * the PairRateConfig passed to the constructor must also be one, or the cast throws
 * ClassCastException.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;
import java.util.Set;

public class ParentalAmountCalc extends SupportCalcService {

	public ParentalAmountCalc(ITaxRegistry registry, PairRateConfig config) {
		super(registry, config);
	}

	@Override
	public TaxConfigValues getServiceConfig() {
		return getConfig();
	}
	
	public VsTaxModule getConfig() {
		return (VsTaxModule)super.getServiceConfig();
	}
	
	@Override
	public BigDecimal calcBySupportTypes(Set<CareType> types, IUtcTaxGlobalsCH globals, TaxInput data) {
		BigDecimal result = null;
		if (isAgeBelow(globals, data, getConfig().stepCount())) {
			if (containsSupportType(types, CareType.PARENTAL)) {
				result = calcParental(globals, data); 
			}
			// Runs after the parental branch, so when both types are requested this result
			// replaces the parental one, even when it is null.
			if (containsSupportType(types, CareType.THIRD_PARTY)) {
				result = calcThirdPartyShare(globals, data);
			}
		}
		return result;
	}

	@Override
	protected BigDecimal calcParental(IUtcTaxGlobalsCH globals, TaxInput data) {
		BigDecimal result = null;
		if (data.isParental()) {
			result = DecimalUtils.add(result, new BigDecimal(getConfig().getBaseAmount()));
		}
		return result;
	}

}
