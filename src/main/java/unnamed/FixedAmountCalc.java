/*
 * Gives a flat upperLimit for each input whose standard calcRate is neither null nor zero. The
 * config has to be a FixedRateConfig, because getConfig casts to it.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;
import java.util.Set;
import java.util.logging.Logger;

public class FixedAmountCalc extends BaseRateCalc {
	
	private static final Logger logger = Logger.getLogger(FixedAmountCalc.class.getName());
	
	public FixedAmountCalc(ITaxRegistry registry, FixedRateConfig config) {
		super(registry, config);
	}

	@Override
	public TaxConfigValues getServiceConfig() {
		return getConfig();
	}
	
	public FixedRateConfig getConfig() {
		return (FixedRateConfig)super.getServiceConfig();
	}
	
	/**
	 * Returns upperLimit without scaling, so three counted inputs add up to three times
	 * upperLimit.
	 */
	@Override
	protected BigDecimal calcBaseAmount(Set<DefaultKind> kinds, IUtcTaxGlobalsCH globals, TaxInput data) {
		return getConfig().upperLimit();
	}
	
	@Override
	protected BigDecimal calcAmount(IUtcTaxGlobalsCH globals, TaxInput data) {
		return calcRate(ChildStage.STANDARD, globals, data);
	}
	
}
