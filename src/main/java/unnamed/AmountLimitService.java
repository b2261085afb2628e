/*
 * Computes a modified cost as the sum of one flat amount per qualifying item. The flat amount is
 * built from the configured share rate and passed through reduceByTaxDays, and an item qualifies
 * when its own amount is at least that flat amount. requires tells the engine which inputs to
 * supply before calcModifiedCost runs, and subclasses reuse the constructor and requires while
 * replacing the summing rule.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;

import java.math.BigDecimal;

/**
 * Adds a flat amount for every item whose amount reaches that flat amount.
 */

public class AmountLimitService extends UTCAbstractTaxCalcService<TaxConfigValues> implements ModifiedCostService {
    public AmountLimitService(ITaxRegistry registry, TaxConfigValues config) {
        super(registry, config);
    }

    /**
     * Asks for four global fields and, among household fields, only Amount; every other id,
     * including other household fields, is reported as not needed.
     */
    @Override
    public boolean requires(IUtcId id) {
        if (id instanceof IUtcTaxGlobalsCH.GlobalsId) {
            switch ((IUtcTaxGlobalsCH.GlobalsId) id) {
                case TaxYear:
                case ModuleType:
                case PeriodFrom:
                case PeriodTo:
                    return true;
                default:
                    break;
            }
            return false;
        } else if (id instanceof HouseholdField) {
            switch ((HouseholdField) id) {
                case Amount:
                    return true;
                default:
                    break;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public BigDecimal calcModifiedCost(IUtcTaxGlobalsCH globals, ItemResult... results) {
        // Stays null when there are no results or no item qualifies, so callers get null rather
        // than zero in that case.
        BigDecimal amount = null;
        TaxConfigValues config = getServiceConfig();
        for (ItemResult result : results) {
            BigDecimal costs = result.itemAmount();
            if (costs != null) {
                BigDecimal minimum = reduceByTaxDays(globals, new BigDecimal(config.shareRate()));
                // Example: if the adjusted share amount is 300, an item of 300 or 450 adds 300,
                // and an item of 299 adds nothing; the item's own amount is never added.
                if (costs.compareTo(minimum) >= 0)
                    amount = DecimalUtils.add(amount, minimum);
            }
        }
        return amount;
    }

}
