/*
 * Adds the same adjusted share-rate amount once for each item whose flag is present and ignores
 * item amounts entirely; it keeps the parent's constructor but widens the set of required inputs.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;

/**
 * Service to add a flat amount for every item whose flag is set.
 *
 * @see AmountLimitService
 */

public class AmountMinimumService extends AmountLimitService {
    public AmountMinimumService(ITaxRegistry registry, TaxConfigValues config) {
        super(registry, config);
    }

    /**
     * Unlike the parent, this method reports every household field as required, not just Amount,
     * and it asks for the same four global fields.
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
        } else if (id instanceof HouseholdField) {
            return true;
        }
        return false;
    }

    @Override
    public BigDecimal calcModifiedCost(IUtcTaxGlobalsCH globals, ItemResult... results) {
        BigDecimal amount = null;
        TaxConfigValues config = getServiceConfig();
        for (ItemResult result : results) {
            // Only null counts as unset, so any non-null flag value adds the amount; with no
            // flagged item the result stays null.
            if (result.itemFlag() != null) {
                amount = DecimalUtils.add(amount, reduceByTaxDays(globals, new BigDecimal(config.shareRate())));
            }
        }
        return amount;
    }
}
