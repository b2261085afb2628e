/*
 * Defines the basic tax, which computes its amount from the CH module's STANDARD-stage rate,
 * swapped for the inherited factor or for null depending on the CH travel cost; rate and revenue
 * base logic is inherited.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * 基础税种
 */
public class BaseTax extends BaseRateCalc
{
    private static final Logger logger = Logger.getLogger(BaseTax.class.getName());
    
    public BaseTax(ITaxRegistry registry, TaxConfigValues config)
    {
        super(registry, config);
    }
    
    public void initService()
    {
        super.initService();
    }
    
    /**
     * The cast keeps the base config type. It reads super.getServiceConfig() because
     * getServiceConfig below delegates here and would otherwise recurse.
     */
    public TaxConfigValues config()
    {
        return (TaxConfigValues)super.getServiceConfig();
    }
    
    /** 
     * 标准类别税率非零且不为1时，出行费用非空非零则用系数，否则为 null
     */
    @Override
    protected BigDecimal calcAmount(IUtcTaxGlobalsCH global, final TaxInput taxpayer)
    {
        BigDecimal taxRate = getCalcService(ModuleType.CH,ChildStageCalcService.class).childStageAmount(ChildStage.STANDARD, global, taxpayer);
        // compareTo ignores scale, so 1, 1.0 and 1.00 all skip the swap and are returned
        // unchanged, as are null and zero rates.
        if (taxRate != null && taxRate.signum() != 0 && taxRate.compareTo(BigDecimal.ONE) != 0)
        {
            BigDecimal cost = getCalcService(ModuleType.CH, TransportCostService.class).calcTravelCost(global, taxpayer);
            if (cost != null && cost.signum() != 0)
            {
                taxRate = factor;
            }
            else
            {
                taxRate = null;
            }
        }
        return taxRate;
    }
    
    public TaxConfigValues getServiceConfig()
    {
        return config();
    }
}
