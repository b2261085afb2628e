/*
 * Computes a three-stage tax covering pre-school, school-age and external-resident taxpayers. For
 * a STANDARD request, resolveCategory picks one stage from age against adultCount and the resident
 * flag. calcRevenueBase then widens that stage to a cumulative set, so a higher stage also pays
 * for the lower ones. The base is a summed double multiplier from MaxFactorConfig times a single
 * rate. calcRate only checks eligibility and then returns the superclass's STANDARD rate, so every
 * eligible stage shares that rate and a failed check yields null.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * 迁居（外部居民），学龄前，学龄组合的税种
 * 未选择类别时按年龄划分：低于 adultCount 为学龄前；已成年的居住者为外部居民，否则为学龄
 */
public class ResidenceScholarTax extends BaseRateCalc
{
    private static final Logger logger = Logger.getLogger(ResidenceScholarTax.class.getName());
    /**
     * Cumulative stage sets used in place of a STANDARD request. They are shared statics, filled
     * once by the static block and only read afterwards.
     */
    private final static Set<ChildStage> preScholarOnly = new HashSet<ChildStage>();
    private final static Set<ChildStage> preAndScholar = new HashSet<ChildStage>();
    private final static Set<ChildStage> allResidence = new HashSet<ChildStage>();
    static
    {
        preScholarOnly.add(ChildStage.PRE_SCHOLAR);
        
        preAndScholar.add(ChildStage.PRE_SCHOLAR);
        preAndScholar.add(ChildStage.SCHOLAR);
        
        allResidence.add(ChildStage.PRE_SCHOLAR);
        allResidence.add(ChildStage.SCHOLAR);
        allResidence.add(ChildStage.RESIDENCE_EXTERNAL);
    }
    
    /**
     * Config must be a MaxFactorConfig, because config() casts the stored service config back
     * to that type.
     */
    public ResidenceScholarTax(ITaxRegistry registry, MaxFactorConfig config)
    {
        super(registry, config);
    }
    
    public void initService()
    {
        super.initService();
    }
    
    /**
     * Narrows the base config to MaxFactorConfig; it throws ClassCastException if another
     * config type was registered.
     */
    public MaxFactorConfig config()
    {
        return (MaxFactorConfig)super.getServiceConfig();
    }
    
    /** 
     * 计算当前类别的税本金
     */
    @Override
    protected BigDecimal calcRevenueBase(final Set<ChildStage> categories, final IUtcTaxGlobalsCH global,
        final IUtcRevenue revenue, final TaxInput taxpayer)
    {
        Set<ChildStage> realCategories = categories;
        // Age is computed once here and used as the index into amountForIndex for the scholar part
        // in both branches.
        int age = calcAge(global, taxpayer);
        BigDecimal result = null;
        if (realCategories.contains(ChildStage.STANDARD))
        { // 未选择，根据年龄确定
            ChildStage type = resolveCategory(global, taxpayer);
            if (type == null) return null;
            switch (type)
            {
                case PRE_SCHOLAR:
                    realCategories = ResidenceScholarTax.preScholarOnly;
                    break;
                case SCHOLAR:
                    realCategories = ResidenceScholarTax.preAndScholar;
                    break;
                case RESIDENCE_EXTERNAL:
                    realCategories = ResidenceScholarTax.allResidence;
                    break;
                default:
                    return null;
            }
        }
        // The external-resident stage dominates: the scholar and pre-school parts are added to its
        // multiplier instead of using their own rates, so one rate check decides the whole result.
        if (realCategories.contains(ChildStage.RESIDENCE_EXTERNAL))
        { // 计算迁居税
            BigDecimal TaxRate = calcRate(ChildStage.RESIDENCE_EXTERNAL, global, taxpayer);
            // Through STANDARD this branch is reached only for a resident adult. If that taxpayer
            // is unmarried, calcRate gives null and the whole base is null.
            if (TaxRate == null || TaxRate.signum() == 0) return null;
            
            // Example: maxFactor 1.0, amountForIndex(age) 0.5 and rateForIndex(0) 0.25 sum to
            // 1.75, and with a rate of 2 the result is 3.5. The local double shadows the inherited
            // factor.
            double factor = config().maxFactor();
            if (realCategories.contains(ChildStage.SCHOLAR))
            { // 附加学龄税
                factor += config().amountForIndex(age);
            }
            if (realCategories.contains(ChildStage.PRE_SCHOLAR))
            { // 附加学龄前税
                factor += config().rateForIndex(0);
            }
            // BigDecimal.valueOf(double) uses the shortest decimal form of the sum. For example 0.1
            // stays 0.1.
            result = DecimalUtils.multiply(BigDecimal.valueOf(factor),TaxRate);
        }
        else
        {
            if (realCategories.contains(ChildStage.SCHOLAR))
            { // 计算学龄税
                BigDecimal schoolarRate = calcRate(ChildStage.SCHOLAR, global, taxpayer);
                // A null or zero scholar rate, as for a resident or an under-age taxpayer, ends
                // with null instead of falling through to the pre-school branch.
                if (schoolarRate == null || schoolarRate.signum() == 0) return null;
                double factor = config().amountForIndex(age);
                if (realCategories.contains(ChildStage.PRE_SCHOLAR))
                { // 附加计算学龄前税
                    factor += config().rateForIndex(0);
                }
                result = DecimalUtils.multiply(BigDecimal.valueOf(factor),schoolarRate);
            }
            else if (realCategories.contains(ChildStage.PRE_SCHOLAR))
            { // 计算学龄前税
                // No null check here, so a null rate (an adult taxpayer) is passed on to
                // DecimalUtils.multiply.
                BigDecimal schoolarPreRate = calcRate(ChildStage.PRE_SCHOLAR, global, taxpayer);
                result = DecimalUtils.multiply(BigDecimal.valueOf(config().rateForIndex(0)), schoolarPreRate);
            }
        }
        return result;
    }
    
    /**
     * 依据年龄和居住情况确定迁居，学龄前，学龄税种类别
     */
    protected ChildStage resolveCategory(IUtcTaxGlobalsCH global, TaxInput taxpayer)
    {
        int age = calcAge(global, taxpayer);
        // An age equal to adultCount already counts as adult. With adultCount 18, age 17 gives
        // PRE_SCHOLAR and age 18 gives SCHOLAR or RESIDENCE_EXTERNAL.
        if (age < config().adultCount())
        { // 未到法定年龄 统一 学龄前
            return ChildStage.PRE_SCHOLAR;
        }
        else
        { // 已成年，居住者为外部居民，否则为学龄
            if (taxpayer.isResident()) return ChildStage.RESIDENCE_EXTERNAL;
            else return ChildStage.SCHOLAR;
        }
    }
    /**
     * 类别符合年龄和居住条件时返回标准税率，否则返回 null
     */
    @Override
    protected BigDecimal calcRate(ChildStage category, IUtcTaxGlobalsCH global, TaxInput taxpayer)
    {
        int age = calcAge(global, taxpayer);
        // The parameter is reassigned so that a STANDARD request is checked under its resolved
        // stage.
        if (category == ChildStage.STANDARD)
        {
            category = resolveCategory(global, taxpayer);
        }
        ChildStage resultCate = null;
        if (category == ChildStage.PRE_SCHOLAR)
        {
            if (age < config().adultCount())
            {
                resultCate = category;
            }
        }
        else if (category == ChildStage.SCHOLAR)
        {
            // The school-age stage applies only to adults who are not residents; otherwise
            // resultCate stays null.
            if (age < config().adultCount() || taxpayer.isResident())
            {
            }
            else
            {
                resultCate = category;
            }
        }
        else if (category == ChildStage.RESIDENCE_EXTERNAL)
        {
            //已婚和并居住地址符合迁居的
            if (age >= config().adultCount() && taxpayer.isMarried() && taxpayer.isResident())
            {
                resultCate = category;
            }
        }
        if (resultCate != null)
        {
            // The superclass is always asked for the STANDARD rate, whatever stage was checked.
            // Calling through super keeps this override from resolving STANDARD again and
            // re-entering itself.
            return super.calcRate(ChildStage.STANDARD, global, taxpayer);
        }
        else
        {
            return null;
        }
    }
    /**
     * Exposes the MaxFactorConfig through config(), which reads super.getServiceConfig() so the
     * two methods never call each other.
     */
    public TaxConfigValues getServiceConfig()
    {
        return config();
    }
}
