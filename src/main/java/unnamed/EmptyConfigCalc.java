/*
 * Supplies the per-child amount for the inherited filtering in BaseRateCalc: a child under the
 * default age limit gets the STANDARD stage amount from the child stage service registered under
 * CH, which calcBaseAmount then scales by upperLimit.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class EmptyConfigCalc extends BaseRateCalc {
	
	private static final Logger logger = Logger.getLogger(EmptyConfigCalc.class.getName());
	
	public EmptyConfigCalc(ITaxRegistry registry, EmptyConfig config) {
		super(registry, config);
	}

	@Override
	public TaxConfigValues getServiceConfig() {
		return getConfig();
	}
	
	public EmptyConfig getConfig() {
		// The cast needs the constructor's config to be an EmptyConfig, and getServiceConfig goes
		// through it too.
		return (EmptyConfig)super.getServiceConfig();
	}

	
	@Override
	protected BigDecimal calcAmount(IUtcTaxGlobalsCH globals, TaxInput data) {
		// Above the default age limit the amount is null, so calcFilteredAmount skips the child.
		if (isUnderDefaultAgeLimit(globals, data)) {
			return ((ChildStageCalcService)getCalcService(ModuleType.CH, ChildStageCalcService.class)).childStageAmount(ChildStage.STANDARD, globals, data);
		}
		return null;
	}
	
}
