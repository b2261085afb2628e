/*
 * Chooses between a parental and a third-party support amount for inputs whose calcAge lies
 * between 0 and stepCount. calcParental keeps its prorated rate only when it is greater than the
 * third-party share. Otherwise it gives null, and calcBySupportTypes falls through to
 * calcThirdPartyShare.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;
import java.util.Set;

public class ThirdPartyAmountCalc extends SupportCalcService {

	public ThirdPartyAmountCalc(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}
	
	@Override
	public TaxConfigValues getServiceConfig() {
		return getConfig();
	}

	public ExtraRateConfig getConfig() {
		return (ExtraRateConfig)super.getServiceConfig();
	}
	
	@Override
	public BigDecimal calcBySupportTypes(Set<CareType> types, IUtcTaxGlobalsCH globals, TaxInput data) {
		BigDecimal result = null;
		if (isWithinDays(globals, data, getConfig().stepCount())) {
			if (containsSupportType(types, CareType.PARENTAL)) {
				result = calcParental(globals, data); 
			}
			// When both types are present, this call is used only if no parental result was computed above.
			if (result == null && containsSupportType(types, CareType.THIRD_PARTY)) {
				result = calcThirdPartyShare(globals, data);
			}
		}
		return result;
	}
	
	private boolean isWithinDays(IUtcTaxGlobalsCH globals, TaxInput data, int stepCount) {
		// calcAge is read here as a day count; negative values fail the check, and both bounds
		// are inclusive.
		int toTaxDays = calcAge(globals, data);
		return toTaxDays >= 0 && toTaxDays <= stepCount;
	}

	@Override
	protected BigDecimal calcThirdPartyShare(IUtcTaxGlobalsCH globals, TaxInput data) {
		BigDecimal result = null;
		if (data.hasThirdParty()) {
			BigDecimal limit = data.amount();
			if (DecimalUtils.compareNullable(limit, BigDecimal.ZERO) > 0) {
				BigDecimal rate = calcByType(CareType.THIRD_PARTY, globals, data);
				if (rate != null) {
					BigDecimal extraLimit = data.extraAmount();
					BigDecimal extraRate = data.extraRate();
					BigDecimal fullRate = reduceByTaxDays(globals, DecimalUtils.multiply(new BigDecimal(getConfig().rateFactor()), rate));
					// The limit less extraAmount, floored at zero, less extraRate, floored again,
					// is capped by fullRate. With limit 1000, extra amount 200, extra rate 100 and
					// fullRate 500, this runs 800, 700, then 500.
					result = DecimalUtils.minNullable(DecimalUtils.maxNullable(DecimalUtils.subtract(DecimalUtils.maxNullable(DecimalUtils.subtract(limit, extraLimit), BigDecimal.ZERO), extraRate), BigDecimal.ZERO), fullRate);				
					// The cap keeps result at or below fullRate, so the method gives either
					// fullRate or zero; a limit of 500 in the same example leaves 200, which gives
					// zero.
					if (result.doubleValue() < fullRate.doubleValue()) {
						return BigDecimal.ZERO;
					}
				}
			}
		}
		return result;
	}

	@Override
	protected BigDecimal calcParental(IUtcTaxGlobalsCH globals, TaxInput data) {
		BigDecimal result = null;
		if (data.isParental()) {
			BigDecimal parental = calcParentalOverride(globals, data);
			BigDecimal parentalRate = reduceByTaxDays(globals, DecimalUtils.multiply(new BigDecimal(getConfig().rateFactor()), parental));
			BigDecimal thirdParty = calcThirdPartyShare(globals, data);
			// Equal values, such as 500 and 500, leave result null, so calcBySupportTypes uses the
			// third-party share instead.
			if (parentalRate != null && (thirdParty == null || (thirdParty != null && parentalRate.doubleValue() > thirdParty.doubleValue()))) {
				result = parentalRate;
			}
		}
		return result;
	}
	
	/**
	 * The parental base comes from calcThirdPartyRate; calcParental then scales it by rateFactor
	 * and prorates it.
	 */
	@Override
	protected BigDecimal calcParentalOverride(IUtcTaxGlobalsCH globals, TaxInput data) {
		return calcThirdPartyRate(globals, data);
	}
	
}
