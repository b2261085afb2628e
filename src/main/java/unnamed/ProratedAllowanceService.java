/*
 * Computes a per-child deduction by multiplying a configured rate with a rate factor from
 * calcRate, then summing the products over the inputs. The configured rate depends on the child's
 * age and an index and is reduced by tax days. calcRate reads the standard child-stage amount and
 * the travel cost from CH-module services. The index either counts the eligible inputs or comes
 * from the input's period number.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.Set;

public class ProratedAllowanceService extends BaseRateCalc {

    public ProratedAllowanceService(ITaxRegistry registry, PairRateConfig config) {
        super(registry, config);
    }

    public PairRateConfig getConfig() {
        return (PairRateConfig) super.getServiceConfig();
    }

    @Override
    public BigDecimal childStageDeduction(Set<ChildStage> standards,
                                          IUtcTaxGlobalsCH tc, IUtcRevenue revenue,
                                          TaxInput... taxPeriodInputs) {
        BigDecimal eligibleAmount = null;
        // -1 means no index has been counted yet, and with a single input it stays -1, so the
        // period number is used instead. With three eligible inputs the indexes are 0, 1 and 2.
        int cntr = -1;
        for (TaxInput taxInput : taxPeriodInputs) {
            BigDecimal rate = calcRate(ChildStage.STANDARD, tc, taxInput);

            // A null or zero rate skips the input, so it adds nothing and does not advance the
            // index. BigDecimal.equals is scale-sensitive, so a rate of 0.00 is not treated as
            // zero here.
            if (rate != null && !BigDecimal.ZERO.equals(rate)) {

                // with several inputs the index counts the eligible inputs,
                // with a single input it is taken from its period number
                if (taxPeriodInputs.length > 1) {
                    cntr++;
                }

                eligibleAmount = DecimalUtils.add(eligibleAmount,
                        DecimalUtils.multiply(calculateAmount(standards, tc, taxInput, (cntr != -1) ? cntr : getPeriodIndex(taxInput)), rate));
            }
        }
        return eligibleAmount;
    }

    // configured rate for the child's age and the given index, reduced by tax days
    private BigDecimal calculateAmount(Set<ChildStage> standards,
                                       IUtcTaxGlobalsCH tc, TaxInput taxPeriodInputs, int cntr) {

        int age = calcAge(tc, taxPeriodInputs);
        BigDecimal amount = new BigDecimal(getConfig().pairRateForIndexes(age, cntr));

        return reduceByTaxDays(tc, amount);
    }

    // period number of the input, or 0 if it is not set
    private int getPeriodIndex(TaxInput taxPeriodInputs) {
        if (taxPeriodInputs.getPeriodNumber() == null) {
            return 0;
        } else {
            return taxPeriodInputs.getPeriodNumber().intValue();
        }
    }


    @Override
    public BigDecimal calcRate(ChildStage standard,
                               IUtcTaxGlobalsCH tc, TaxInput taxPeriodInputs) {

        BigDecimal baseCost = getCalcService(ModuleType.CH, ChildStageCalcService.class)
                .childStageAmount(standard, tc, taxPeriodInputs);

        // The base cost is returned as is when it is null, zero or equal in value to FULL_AMOUNT.
        if (baseCost != null && baseCost.signum() != 0
                && baseCost.compareTo(FULL_AMOUNT) != 0) {
            BigDecimal transportCost = getCalcService(ModuleType.CH, TransportCostService.class)
                    .calcTravelCost(tc, taxPeriodInputs);
            // A null travel cost, like a nonzero one, gives FULL_AMOUNT.
            if (transportCost == null || transportCost.signum() != 0) {
                return FULL_AMOUNT;
            }
            return BigDecimal.ZERO;
        }
        return baseCost;
    }

    @Override
    public TaxConfigValues getServiceConfig() {
        return getConfig();
    }

}
