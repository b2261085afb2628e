/*
 * Adds the adjusted share-rate amount per item, but only for items whose amount passes two checks:
 * first against the adjusted reduction-rate amount, then against the share-rate amount itself;
 * required inputs come unchanged from the parent.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;

/**
 * Adds a flat amount for every item whose amount reaches both the reduction rate and the flat amount.
 *
 * @see AmountLimitService
 */

public class AmountThresholdService extends AmountLimitService {
    public AmountThresholdService(ITaxRegistry registry, TaxConfigValues config) {
        super(registry, config);
    }

    @Override
    public BigDecimal calcModifiedCost(IUtcTaxGlobalsCH globals, ItemResult... results) {
        BigDecimal amount = null;
        TaxConfigValues config = getServiceConfig();
        for (ItemResult result : results) {
            BigDecimal costs = result.itemAmount();
            if (costs != null) {
                BigDecimal max = reduceByTaxDays(globals, new BigDecimal(config.reductionRate()));
                // Example: with a reduction amount of 300 and a share amount of 200, an item of
                // 350 adds 200 and an item of 250 adds nothing; the second check filters only when
                // the share amount exceeds the reduction amount.
                if (costs.compareTo(max) >= 0) {
                    BigDecimal min = reduceByTaxDays(globals, new BigDecimal(config.shareRate()));
                    if (costs.compareTo(min) >= 0)
                        amount = DecimalUtils.add(amount, min);
                }
            }
        }
        return amount;
    }
}
