/*
 * Derives a school-stage rate from the child-stage service and from travel costs, both fetched
 * from the registry for ModuleType.CH. It then scales the age-indexed secondary amount by that
 * rate.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.Set;

public class SchoolRateCalc extends BaseRateCalc {

	public SchoolRateCalc(ITaxRegistry registry, SecondaryConfigValues config) {
		super(registry, config);
	}

	@Override
	public void initService() {
		super.initService();
	}
	
	@Override
	public TaxConfigValues getServiceConfig() {
		return getConfig();
	}

	public SecondaryConfigValues getConfig() {
		return (SecondaryConfigValues)super.getServiceConfig();
	}
	
	@Override
	public BigDecimal calcRate(ChildStage type, IUtcTaxGlobalsCH globals, TaxInput data) {
		// The stage value comes from whichever ChildStageCalcService the registry holds for CH,
		// for the requested type.
		BigDecimal stage = ((ChildStageCalcService)getCalcService(ModuleType.CH, ChildStageCalcService.class)).childStageAmount(type, globals, data);
		// A zero or one, compared by value, passes through unchanged.
		if (stage == null || stage.signum() == 0 || stage.compareTo(BigDecimal.ONE) == 0) {
			return stage;
		}
		// Any other stage value, such as 0.5, depends on travel cost: a nonzero cost gives
		// FULL_AMOUNT, while no cost or a zero cost gives null.
		BigDecimal transCost = ((TransportCostService)getCalcService(ModuleType.CH, TransportCostService.class)).calcTravelCost(globals, data);
		if (transCost == null || transCost.signum() == 0) {
			return null;
		}
		return FULL_AMOUNT;
	}
	
	@Override
	protected BigDecimal calcRevenueBase(Set<ChildStage> types, IUtcTaxGlobalsCH globals, IUtcRevenue revenue, TaxInput data) {
		// The secondary amount is indexed by calcAge. It is multiplied by the standard rate, and
		// adding it to null keeps a null product null.
		BigDecimal base = new BigDecimal(getConfig().secondaryAmountForIndex(calcAge(globals, data)));
		BigDecimal rate = calcRate(ChildStage.STANDARD, globals, data);
		return DecimalUtils.add(null, DecimalUtils.multiply(base, rate));
	}
	
	/**
	 * calcFilteredAmount therefore skips inputs with no rate or a zero rate, and scales upperLimit
	 * by either the stage value or FULL_AMOUNT.
	 */
	@Override
	protected BigDecimal calcAmount(IUtcTaxGlobalsCH globals, TaxInput data) {
		return calcRate(ChildStage.STANDARD, globals, data);
	}
	
}
