/*
 * Answers the three per-input amounts by asking calc services that the registry holds for the
 * config's tax year and module type. The standard amount comes from ChildStageCalcService. The
 * conditional amount is one when ReducedCostService reports a positive cost, and the measure
 * amount is one when an item reaches a share rate prorated to the tax period, so these last two
 * act as counts.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcService;
import com.beltavia.utc.calc.core.TaxRegistryId;

import java.math.BigDecimal;
import java.util.Date;

public class RegistryTaxCalculator<T extends TaxConfigValues> implements PersonalAmountCalculator {

    private final ITaxRegistry registry;
    private final T service;

    public RegistryTaxCalculator(ITaxRegistry registry, T service) {
        this.registry = registry;
        this.service = service;
    }

    public T getService() {
        return service;
    }

    protected <M extends TaxCalcService> M getCalcService(Class<M> clazz) {
        // Every call looks the registry up again, using the year and module type of the config
        // held here.
        return getRegistry().get(new TaxRegistryId(service.getTaxYear(), service.getModuleType())).getTaxCalcService(clazz);
    }

    @Override
    public BigDecimal calculateStandardAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput taxpayer) {
        ChildStageCalcService src = getCalcService(ChildStageCalcService.class);
        // A missing ChildStageCalcService gives null instead of an error.
        return src != null ? src.childStageAmount(ChildStage.STANDARD, globals, taxpayer) : null;
    }

    @Override
    public BigDecimal calculateConditionalAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput taxpayer) {
        ReducedCostService src = getCalcService(ReducedCostService.class);
        if (src != null) {
            BigDecimal reducedCost = src.calcReducedCost(globals, taxpayer);
            // A zero, negative or null cost gives null rather than zero, so the taxpayer is left
            // out of the count.
            return reducedCost != null && reducedCost.compareTo(BigDecimal.ZERO) > 0 ? BigDecimal.ONE : null;
        }
        return null;
    }

    @Override
    public BigDecimal calculateMeasureAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, ItemResult taxpayer) {
        BigDecimal reducedTaxAmount = prorateByTaxDays(globals, new BigDecimal(service.shareRate()));
        // The threshold is shareRate scaled to the period, and reaching it exactly counts, e.g. an
        // item of 3000 against a threshold of 3000 gives one.
        return DecimalUtils.compareNullable(taxpayer.itemAmount(), reducedTaxAmount) >= 0 ? BigDecimal.ONE : null;
    }

    public BigDecimal prorateByTaxDays(IUtcTaxGlobalsCH globals, BigDecimal amount) {
        if (amount == null) {
            return null;
        }
        TaxConfigValues serviceConfig = getService();
        Date periodFrom = globals.getPeriodFrom();
        // Missing period bounds fall back to the start and end of the config's tax year.
        if (periodFrom == null) {
            periodFrom = TaxDateUtils.startOfYear(serviceConfig.getTaxYear());
        }
        Date periodTo = globals.getPeriodTo();
        if (periodTo == null) {
            periodTo = TaxDateUtils.endOfYear(serviceConfig.getTaxYear());
        }
        // The amount is scaled by the days in the period over getTaxDays() of the config, e.g.
        // 6000 with 180 of 360 days gives 3000.
        return amount.multiply(DecimalUtils.divide(new BigDecimal(serviceConfig.getTaxDays(periodFrom, periodTo)), new BigDecimal(serviceConfig.getTaxDays())));
    }

    public ITaxRegistry getRegistry() {
        return registry;
    }
}
