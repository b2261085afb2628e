/*
 * Computes a two-stage tax for school-age and adult taxpayers. For a STANDARD request,
 * resolveCategory picks the stage by age against minorChildCount, and an adult is then charged for
 * both stages through one combined multiplier. calcRate first checks stage eligibility by age and
 * marital status. It then takes the CH module rate and swaps in the inherited factor, or null,
 * depending on the CH travel cost. calcAmount applies the same travel-cost swap to the STANDARD
 * rate, but tests it against one instead of the factor.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

/**
 * 学龄，成人组合的税种
 * 未选择类别时按年龄划分：低于 minorChildCount 为学龄，否则为成人
 */
public class AdultTax extends BaseRateCalc
{
    /**
     * Fixed stage sets substituted for a STANDARD request. They are shared statics, filled once by
     * the static block and only read afterwards.
     */
    private final static Set<ChildStage> scholarOnly = new HashSet<ChildStage>();
    private final static Set<ChildStage> scholarAndAdult = new HashSet<ChildStage>();
    static
    {
        scholarOnly.add(ChildStage.SCHOLAR);
        
        scholarAndAdult.add(ChildStage.SCHOLAR);
        scholarAndAdult.add(ChildStage.ADULT);
    }
    
    public AdultTax(ITaxRegistry registry, TaxConfigValues config)
    {
        super(registry, config);
    }
    
    public AdultTaxConfig config()
    {
        return (AdultTaxConfig)super.getServiceConfig();
    }
    
    protected ChildStage resolveCategory(IUtcTaxGlobalsCH global, TaxInput taxpayer)
    {
        int age = calcAge(global, taxpayer);
        // An age equal to minorChildCount already counts as adult: with a limit of 18, age 17 is
        // SCHOLAR and age 18 is ADULT.
        if (age < config().minorChildCount())
        { // 未到成年 为学龄
            return ChildStage.SCHOLAR;
        }
        else
        { // 已成年 为成人
            return ChildStage.ADULT;
        }
    }
    
    /** 
     * 计算当前类别的税本金
     */
    @Override
    protected BigDecimal calcRevenueBase(final Set<ChildStage> categories, final IUtcTaxGlobalsCH global,
        final IUtcRevenue revenue, final TaxInput taxpayer)
    {
        Set<ChildStage> realCategories = categories;
        BigDecimal base = null;
        // STANDARD replaces the whole requested set, so any other stages passed with it are
        // ignored.
        if (realCategories.contains(ChildStage.STANDARD))
        { // 未选择，根据年龄确定
            ChildStage type = resolveCategory(global, taxpayer);
            if (type == null) return null;
            switch (type)
            {
                case SCHOLAR:
                    realCategories = AdultTax.scholarOnly;
                    break;
                case ADULT:
                    realCategories = AdultTax.scholarAndAdult;
                    break;
                default:
                    return null;
            }
        }
        // The adult stage takes precedence, and the scholar part is folded into its multiplier
        // instead of being priced with its own rate. A set holding neither stage leaves the base
        // null.
        if (realCategories.contains(ChildStage.ADULT))
        { // 计算成人税
            BigDecimal schoolarRate = calcRate(ChildStage.ADULT, global, taxpayer);
            // A null or zero adult rate makes the whole base null, with no fallback to the scholar
            // branch. Through STANDARD this happens for an unmarried adult.
            if (schoolarRate == null || schoolarRate.signum() == 0) return null;
            
            // This local double shadows the inherited BigDecimal factor, which calcRate still
            // uses. Example: offsetRate 0.5 plus rateForIndex(0) 0.25 gives 0.75, and with an
            // adult rate of 2 the base is 1.5.
            double factor = config().offsetRate();
            if (realCategories.contains(ChildStage.SCHOLAR))
            { // 附加学龄税
                factor += config().rateForIndex(0);
            }
            base = DecimalUtils.add(base, DecimalUtils.multiply(BigDecimal.valueOf(factor), schoolarRate));
        }
        else
        {
            if (realCategories.contains(ChildStage.SCHOLAR))
            { // 计算学龄税
                // No null check, so a null rate is passed to DecimalUtils.multiply.
                BigDecimal schoolarPreRate = calcRate(ChildStage.SCHOLAR, global, taxpayer);
                base = DecimalUtils.add(base, DecimalUtils.multiply(BigDecimal.valueOf(config().rateForIndex(0)),  schoolarPreRate));
            }
        }
        return base;
    }
    /**
     * 类别符合年龄和婚姻条件时取 CH 模块的税率；非零且不等于系数时，出行费用非空非零则用系数，否则为 null
     */
    @Override
    public BigDecimal calcRate(final ChildStage category, final IUtcTaxGlobalsCH global, final TaxInput taxpayer)
    {
        ChildStage curCate = category;
        if (curCate == ChildStage.STANDARD)
        {
            curCate = resolveCategory(global, taxpayer);
        }
        // A STANDARD request has been resolved to SCHOLAR or ADULT by now. Any other stage skips
        // the eligibility checks and goes straight to the CH rate.
        switch(curCate)
        {
        case SCHOLAR:
            if (!isAgeBelow(global, taxpayer, config().minorChildCount()))
            {
                return null;
            }
            break;
        case ADULT:
            // The adult stage needs both a taxpayer past the default age limit and a married
            // taxpayer; failing either gives null rather than zero.
            if (isUnderDefaultAgeLimit(global, taxpayer) || !taxpayer.isMarried())
            {
                return null;
            }
            break;
        default:
            break;
        }
        
        BigDecimal taxRate = getCalcService(ModuleType.CH,ChildStageCalcService.class).childStageAmount(curCate, global, taxpayer);
        if (taxRate != null && taxRate.signum() != 0 && (factor == null || taxRate.compareTo(factor) != 0))
        {
            BigDecimal cost = getCalcService(ModuleType.CH, TransportCostService.class).calcTravelCost(global, taxpayer);
            // A null or zero travel cost turns the rate into null, which calcRevenueBase treats as
            // no tax for that stage. Example: rate 0.5 and factor 1 give null with cost 0 and give
            // 1 with cost 80.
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
    
    @Override
    protected BigDecimal calcAmount(IUtcTaxGlobalsCH global, final TaxInput taxpayer)
    {
        BigDecimal taxRate = getCalcService(ModuleType.CH,ChildStageCalcService.class).childStageAmount(ChildStage.STANDARD, global, taxpayer);
        // The rate is compared with BigDecimal.ONE rather than the factor, so a STANDARD rate of 1
        // at any scale is returned as is. A rate of 0.8 becomes the factor when the travel cost is
        // non-zero, and null otherwise.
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
    
    /**
     * Returns the narrowed config through config(), which reads super.getServiceConfig() so it
     * never calls back into this method.
     */
    public TaxConfigValues getServiceConfig()
    {
        return config();
    }
}
