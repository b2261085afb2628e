/*
 * Computes a personal cost relief as the sum, over all inputs, of each input's costs limited to
 * the configured top rate, with that rate reduced by the tax days first. The sum is returned
 * without any further proration step. The config is held as FloorRateConfig, and getServiceConfig
 * returns it through getConfig.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;

/**
 * Relief service that caps the costs of each input at the configured top rate,
 * reduced by the tax days.
 */
public class FlatReliefService extends AbstractFamilyCalcService<TaxConfigValues> implements PersonalCostService {

    public FlatReliefService(ITaxRegistry taxRegistry, FloorRateConfig params) {
        super(taxRegistry, params);
    }

    /**
     * Uses super.getServiceConfig because the override at the end delegates here; calling the
     * override would recurse.
     */
    public FloorRateConfig getConfig() {
        return (FloorRateConfig) super.getServiceConfig();
    }

    @Override
    public BigDecimal calcPersonalCost(IUtcTaxGlobalsCH ctx, TaxInput... inputs) {
        // With no inputs the loop is skipped and null is returned.
        BigDecimal result = null;
        for (TaxInput input : inputs) {
            BigDecimal calc = calculateItem(ctx, input);
            result = DecimalUtils.add(result, calc);
        }
        return result;
    }

    private BigDecimal calculateItem(IUtcTaxGlobalsCH ctx, TaxInput input) {
        // The cap is rebuilt for each input. With a reduced top rate of 600, costs of 800 give 600
        // and costs of 200 give 200.
        BigDecimal configured = reduceByTaxDays(ctx, new BigDecimal(getConfig().topRate()));
        return DecimalUtils.minNullable(input.getCosts(), configured);
    }

    @Override
    protected BigDecimal calcAmount(IUtcTaxGlobalsCH ctx, TaxInput input) {
        return null;
    }

    @Override
    public boolean requires(IUtcId input) {
        // Requires the four period and module globals and every child field except OwnIncome and
        // IsLivingInSharedHousehold.
        if (input instanceof GlobalsId) {
            switch ((GlobalsId) input) {
                case ModuleType:
                case PeriodFrom:
                case PeriodTo:
                case TaxYear:
                    return true;
            }
        } else if (input instanceof ChildInputField) {
            switch ((ChildInputField) input) {
                case OwnIncome:
                case IsLivingInSharedHousehold:
                    return false;
                default:
                    return true;
            }
        }
        return false;
    }

	@Override
	public TaxConfigValues getServiceConfig() {
		return getConfig();
	}
}
