/*
 * Computes a tax whose revenue base is the taxpayer's adjusted net revenue, cut down in steps of
 * 1000, then limited by a config rule keyed on the deduction count, then multiplied by the
 * STANDARD-stage rate. The rate comes from the CH module's child-stage service. It is replaced by
 * the inherited factor, or by zero, depending on the CH travel cost. requires marks AdjustedNet as
 * the only revenue id this tax depends on.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Set;

/**
 * 按调整后净收益（向下取整到1000）计算的税种
 */
public class AdjustedNetTax extends BaseRateCalc
{
    public AdjustedNetTax(ITaxRegistry registry, TaxConfigValues config)
    {
        super(registry, config);
    }
    
    /**
     * Narrows the stored config. It calls super.getServiceConfig(), not the override below,
     * because that override returns config() and the two would recurse endlessly.
     */
    public AdjustedNetTaxConfig config()
    {
        return (AdjustedNetTaxConfig)super.getServiceConfig();
    }
    
    @Override
    protected BigDecimal calcRevenueBase(final Set<ChildStage> s, final IUtcTaxGlobalsCH global,
        final IUtcRevenue revenue, final TaxInput taxpayer)
    {
        BigDecimal base = null;
        // RoundingMode.DOWN truncates toward zero, so with a step of 1000 an adjusted net of
        // 12,345 becomes 12,000 and -12,345 becomes -12,000.
        BigDecimal againCutAmount = DecimalUtils.roundToStep(revenue.getAdjustedNet(), RoundingMode.DOWN, new BigDecimal(1000));
        // The cut amount is limited by the config according to the deduction count, then multiplied by the
        // STANDARD rate.
        base = DecimalUtils.multiply(config().multiplyLimit(taxpayer.getDeductionCount(), againCutAmount), calcRate(ChildStage.STANDARD, global, taxpayer));
        return base;
    }
    
    /** 
     * 取 CH 模块的税率；非零且不等于系数时，出行费用非零则用系数，否则为零
     */
    @Override
    public BigDecimal calcRate(final ChildStage category, final IUtcTaxGlobalsCH global, final TaxInput taxpayer)
    {
        // The rate comes from the CH module's ChildStageCalcService, so that service must be registered.
        BigDecimal taxRate = getCalcService(ModuleType.CH,ChildStageCalcService.class).childStageAmount(category, global, taxpayer);
        // compareTo ignores scale, so a rate of 1.00 matches a factor of 1. A null rate, a zero
        // rate or a rate equal to the factor is returned unchanged. Example: rate 0.5, factor 1
        // and travel cost 200 give 1, while the same inputs with cost 0 give 0.
        if (taxRate != null && taxRate.signum() != 0 && (factor == null || taxRate.compareTo(factor) != 0))
        {
            BigDecimal cost = getCalcService(ModuleType.CH, TransportCostService.class).calcTravelCost(global, taxpayer);
            // A null travel cost also selects the factor here; only an explicit zero cost yields
            // BigDecimal.ZERO.
            if (cost == null || cost.signum() != 0)
            {
                taxRate = factor;
            }
            else
            {
                taxRate = BigDecimal.ZERO;
            }
        }
        return taxRate;
    }
    /**
     * Revenue ids are decided here without consulting the superclass: AdjustedNet is true and
     * every other revenue id is false. All other id kinds go to super.requires.
     */
    public boolean requires(IUtcId id)
    {
        if (id instanceof IUtcRevenue.RevenueId)
        {
            switch ((IUtcRevenue.RevenueId)id)
            {
                case AdjustedNet:
                    return true;
            }
            return false;
        }
        else
        {
            return super.requires(id);
        }
    }
    
    public TaxConfigValues getServiceConfig()
    {
        return config();
    }
}
