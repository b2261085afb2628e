package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;

public class StandardAmountService extends AbstractFamilyCalcService<TaxConfigValues> implements PersonalCostService {

    protected ChildStageCalcService childStageCalc;

    public StandardAmountService(ITaxRegistry ctx, FixedRateConfig config) {
        super(ctx, config);
    }

    public FixedRateConfig getConfig() {
        return (FixedRateConfig) super.getServiceConfig();
    }

    @Override
    public void initService() {
        super.initService();
        // This must run before calculateStandard is used, and destroyService clears it again.
        childStageCalc = getCalcService(ChildStageCalcService.class);
    }

    @Override
    public void destroyService() {
        childStageCalc = null;
        super.destroyService();
    }

    /**
     * Returns the standard child stage rate for the input.
     */
    protected BigDecimal calculateStandard(FlatKind flatKind, IUtcTaxGlobalsCH tc,
                                           TaxInput taxPeriodInputs) {
        return childStageCalc.childStageAmount(ChildStage.STANDARD, tc, taxPeriodInputs);
    }

    @Override
    public BigDecimal calcPersonalCost(IUtcTaxGlobalsCH tc,
                                       TaxInput... taxPeriodInputs) {
        BigDecimal eligibleAmount = null;
        for (TaxInput taxInput : taxPeriodInputs) {
            eligibleAmount = DecimalUtils
                    .add(eligibleAmount, calculateRecord(tc, taxInput));
        }

        // Each record's cap is already reduced by tax days.
        return eligibleAmount;
    }


    /**
     * Returns the smaller of the declared amount and the fixed rate reduced by
     * tax days and multiplied by the standard rate, or null if there is no
     * declared amount or no rate.
     */
    private BigDecimal calculateRecord(IUtcTaxGlobalsCH tc,
                                       TaxInput taxPeriodInputs) {
        if (taxPeriodInputs.getDeclaredAmount() == null) return null;

        BigDecimal rate = calculateStandard(FlatKind.STANDARD, tc, taxPeriodInputs);
        // fixed rate reduced by tax days and scaled by the rate
        BigDecimal eligibleSum = new BigDecimal(getConfig().fixedRate());
        eligibleSum = reduceByTaxDays(tc, eligibleSum);
        // The rate is applied after the tax-day reduction. With a fixed rate of 1200 reduced to
        // 600 and a rate of 0.5, the result is 300, then capped by the declared amount.
        eligibleSum = DecimalUtils.multiply(eligibleSum, rate);

        // A null rate makes the record contribute nothing, even though DecimalUtils.multiply was already
        // called with it.
        BigDecimal allowance = rate != null ?
                DecimalUtils.minNullable(taxPeriodInputs.getDeclaredAmount(), eligibleSum) :
                null;

        return allowance;
    }

    @Override
    public boolean requires(IUtcId id) {
        if (id instanceof GlobalsId) {
            switch ((GlobalsId) id) {
                case PeriodFrom:
                case PeriodTo:
                case TaxYear:
                case ModuleType:
                    return true;
                default:
                    return false;
            }
        } else if (id instanceof ChildInputField) {
            switch ((ChildInputField) id) {
                default:
                    return true;
            }
        }
        return false;
    }

    @Override
    protected BigDecimal calcAmount(IUtcTaxGlobalsCH tc,
                                    TaxInput taxPeriodInputs) {
        return null;
    }

    @Override
    public TaxConfigValues getServiceConfig() {
        return getConfig();
    }

}
