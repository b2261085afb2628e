/*
 * Computes a personal cost relief summed over several inputs. Each input flagged full rate
 * receives the configured pair rate as is; any other input counts only with positive costs,
 * limited to the pair limit after that limit is reduced by the tax days. The per-input amounts are
 * accumulated with DecimalUtils.add, and when isProrated() holds the sum also goes through
 * reduceByTaxDays. Configuration is read through getConfig, which casts the inherited config to
 * PairRateConfig.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;

/**
 * Relief service granting the configured pair rate for full-rate inputs;
 * otherwise positive costs are capped at the configured pair limit.
 */
public class ConditionalReliefService extends AbstractFamilyCalcService<TaxConfigValues> implements PersonalCostService {

    public ConditionalReliefService(ITaxRegistry taxRegistry, PairRateConfig params) {
        super(taxRegistry, params);
    }

    /**
     * Calls super.getServiceConfig rather than getServiceConfig, because the override below
     * delegates here and would otherwise recurse endlessly.
     */
    public PairRateConfig getConfig() {
        return (PairRateConfig) super.getServiceConfig();
    }

    @Override
    public BigDecimal calcPersonalCost(IUtcTaxGlobalsCH ctx, TaxInput... inputs) {
        // Starting from null means an empty inputs array yields null, or reduceByTaxDays(ctx,
        // null) when prorated.
        BigDecimal result = null;
        for (TaxInput input : inputs) {
            BigDecimal calc = calculateItem(ctx, input);
            result = DecimalUtils.add(result, calc);
        }
        return isProrated() ? reduceByTaxDays(ctx, result) : result;
    }

    private BigDecimal calculateItem(IUtcTaxGlobalsCH ctx, TaxInput input) {
        // full rate: the configured pair rate is granted as is
        if (input.isFullRate()) {
            return new BigDecimal(getConfig().pairRate());
        }
        // otherwise only positive costs count, capped at the pair limit
        if ((input.getCosts() == null) || (BigDecimal.ZERO.compareTo(input.getCosts()) >= 0)) {
            // Null, zero or negative costs add nothing. For example, costs of 0 make compareTo
            // return 0, which satisfies >= 0.
            return null;
        }
        // The limit is prorated before the comparison. For example, costs of 500 against a reduced
        // limit of 300 give 300, and costs of 200 give 200.
        BigDecimal configured = reduceByTaxDays(ctx, new BigDecimal(getConfig().pairLimit()));
        return DecimalUtils.minNullable(input.getCosts(), configured);
    }

    @Override
    protected BigDecimal calcAmount(IUtcTaxGlobalsCH ctx, TaxInput input) {
        // calcPersonalCost does not use this hook, and it returns null.
        return null;
    }

    @Override
    public boolean requires(IUtcId input) {
        // Only ModuleType, PeriodFrom, PeriodTo and TaxYear among globals are needed. Other global
        // ids fall out of the switch to false.
        if (input instanceof GlobalsId) {
            switch ((GlobalsId) input) {
                case ModuleType:
                case PeriodFrom:
                case PeriodTo:
                case TaxYear:
                    return true;
            }
        } else if (input instanceof ChildInputField) {
            // Every child field except OwnIncome and IsLivingInSharedHousehold is needed.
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
