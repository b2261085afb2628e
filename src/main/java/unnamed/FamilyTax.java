/*
 * Computes a family tax whose revenue base is the STANDARD-stage rate scaled by one of two
 * configured multipliers, chosen by marital status. The rate comes from the CH module and is
 * replaced by the inherited factor, or by zero, depending on the CH travel cost. calcAmount yields
 * one only for taxpayers under the default age limit and null otherwise.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.Set;

/**
 * 按婚姻状况选择系数的家庭税种
 */
public class FamilyTax extends BaseRateCalc
{
    public FamilyTax(ITaxRegistry registry, TaxConfigValues config)
    {
        super(registry, config);
    }
    
    public FloorRateConfig config()
    {
        return (FloorRateConfig)super.getServiceConfig();
    }
    
    @Override
    protected BigDecimal calcRevenueBase(final Set<ChildStage> s, final IUtcTaxGlobalsCH global,
        final IUtcRevenue revenue, final TaxInput taxpayer)
    {
        BigDecimal base = null;
        // Marital status alone picks the multiplier, and the rate is always taken for the STANDARD
        // stage. Example: a midRate of 2 with a rate of 0.5 gives a base of 1 for a married
        // taxpayer.
        if (taxpayer.isMarried())
        {
            base = DecimalUtils.add(base, DecimalUtils.multiply(new BigDecimal(config().midRate()), calcRate(ChildStage.STANDARD, global, taxpayer)));
        }
        else
        {
            base = DecimalUtils.add(base, DecimalUtils.multiply(new BigDecimal(config().floorRate()),calcRate(ChildStage.STANDARD, global, taxpayer)));
        }
        
        return base;
    }
    
    /** 
     * 取 CH 模块的税率；非零且不等于系数时，出行费用非零则用系数，否则为零
     */
    @Override
    public BigDecimal calcRate(final ChildStage category, final IUtcTaxGlobalsCH global, final TaxInput taxpayer)
    {
        BigDecimal taxRate = getCalcService(ModuleType.CH,ChildStageCalcService.class).childStageAmount(category, global, taxpayer);
        if (taxRate != null && taxRate.signum() != 0 && (factor == null || taxRate.compareTo(factor) != 0))
        {
            BigDecimal cost = getCalcService(ModuleType.CH, TransportCostService.class).calcTravelCost(global, taxpayer);
            // A null travel cost selects the factor just like a non-zero one; only an explicit
            // zero cost yields BigDecimal.ZERO. Example: rate 0.5, factor 1 and cost 0 give 0.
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
    
    @Override
    protected BigDecimal calcAmount(IUtcTaxGlobalsCH global, final TaxInput taxpayer)
    {
        // The amount is the constant one below the limit, and null rather than zero at or above
        // it.
        if (isUnderDefaultAgeLimit(global, taxpayer))
        {
            return BigDecimal.ONE;
        }
        return null;
    }
    
    public TaxConfigValues getServiceConfig()
    {
        return config();
    }
}
