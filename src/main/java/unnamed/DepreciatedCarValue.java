/*
 * Turns a purchase year and a purchase price into a depreciated car value for an expression
 * function. evaluate reads both operands and derives the age k as the globals tax year minus the
 * purchase year. It then switches on the module type from resolveModuleType and hands k and the
 * price to one of fourteen private schedule methods, a different one per listed type. A schedule
 * either looks up a percentage or factor by k, or multiplies by a constant factor k+1 times; a few
 * also round the result through DecimalMath.roundToStep or clamp it to a minimum. passesFilter
 * accepts only changes to the tax year and module type globals.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.logging.Logger;

/**
 * Computes the depreciated value of a car.
 */
public class DepreciatedCarValue extends InterfaceBridgeProvider {

    private final static Logger logger = Logger.getLogger(DepreciatedCarValue.class.getName());

    /**
     * Shared constants: hundred is the divisor for every percentage table and the rounding step of
     * the FR schedule, fiveHundred is the ZH threshold and thousand is the NE rounding step.
     */
    private static BigDecimal hundred = new BigDecimal(100);
    private static BigDecimal fiveHundred = new BigDecimal(500);
    private static BigDecimal thousand = new BigDecimal(1000);
    /**
     * The factors are built from strings so they hold exact decimal values; new BigDecimal(0.1)
     * would carry the binary approximation of the double instead.
     */
    private static BigDecimal fivePercent = new BigDecimal("0.05");
    private static BigDecimal tenPercent = new BigDecimal("0.1");
    private static BigDecimal fifteenPercent = new BigDecimal("0.15");
    private static BigDecimal twentyPercent = new BigDecimal("0.2");
    private static BigDecimal quarter = new BigDecimal("0.25");
    private static BigDecimal thirtyFivePercent = new BigDecimal("0.35");
    private static BigDecimal fortyPercent = new BigDecimal("0.4");
    private static BigDecimal half = new BigDecimal("0.5");
    private static BigDecimal sixtyPercent = new BigDecimal("0.6");
    private static BigDecimal seventyPercent = new BigDecimal("0.7");
    private static BigDecimal eightyPercent = new BigDecimal("0.8");

    /**
     * Halves the price k+1 times, because the loop runs from 0 through k inclusive; for 10000 and
     * k=2 this gives 1250. Nothing is rounded, so the scale grows by one with each step.
     */
    private BigDecimal applyHalving(int k, BigDecimal value) {
        BigDecimal result = value;

        for (int i = 0; i <= k; ++i) {
            result = result.multiply(half);
        }

        return result;
    }

    /**
     * Multiplies by 0.7 k+1 times, giving price * 0.7^(k+1) without rounding; for 10000 and k=1
     * the result is 4900.00.
     */
    private BigDecimal applySeventyPercentDecay(int k, BigDecimal value) {
        BigDecimal result = value;

        for (int i = 0; i <= k; ++i) {
            result = result.multiply(seventyPercent);
        }

        return result;
    }

    /**
     * Takes 70% of the price, then a further 80% for each year after the first, and passes the
     * product to DecimalMath.roundToStep with FLOOR and a step of hundred. The k==0 branch gives
     * the same product as the general one, since 0.8^0 is 1. For 10000 and k=2 the product before
     * rounding is 10000 * 0.7 * 0.64 = 4480.
     */
    private BigDecimal applyEightyPercentDecay(int k, BigDecimal value) {
        if (k == 0) {
            return DecimalMath.roundToStep(value.multiply(seventyPercent), RoundingMode.FLOOR, hundred);
        } else {
            return DecimalMath.roundToStep(value.multiply(seventyPercent).multiply(eightyPercent.pow(k)), RoundingMode.FLOOR, hundred);
        }
    }

    /**
     * Looks up a percentage by age: 60, 36, 22, 13, 8, 5, 3, 2, and then 1 for every k of 8 and
     * above. It returns value * percent / 100, and the exact divide cannot throw because dividing
     * by 100 always terminates. For 20000 and k=2 the result is 4400.
     */
    private BigDecimal applyOwnershipTable(int k, BigDecimal value) {
        double percent;

        switch (k) {
            case 0:
                percent = 60;
                break;
            case 1:
                percent = 36;
                break;
            case 2:
                percent = 22;
                break;
            case 3:
                percent = 13;
                break;
            case 4:
                percent = 8;
                break;
            case 5:
                percent = 5;
                break;
            case 6:
                percent = 3;
                break;
            case 7:
                percent = 2;
                break;
            case 8:
                percent = 1;
                break;
            default:
                percent = 1;
                break;
        }

        return value.multiply(new BigDecimal(percent)).divide(hundred);
    }

    /**
     * Computes 0.7^(k+1) * price in one step and passes it to DecimalMath.roundToStep with FLOOR
     * and a step of thousand; for 50000 and k=1 the product is 24500 before rounding.
     */
    private BigDecimal applyNetEquityDecay(int k, BigDecimal value) {
        return DecimalMath.roundToStep(seventyPercent.pow(k + 1).multiply(value), RoundingMode.FLOOR, thousand);
    }

    /**
     * Multiplies by 0.6 k+1 times and replaces any result under 500 with 1, which also covers a
     * zero price. For 1000 and k=1 the product is 360, so 1 is returned; for 10000 and k=1 it is
     * 3600.
     */
    private BigDecimal applySixtyPercentDecay(int k, BigDecimal value) {
        BigDecimal result = value;

        for (int i = 0; i <= k; ++i) {
            result = result.multiply(sixtyPercent);
        }

        if (result.compareTo(fiveHundred) < 0) {
            result = BigDecimal.ONE;
        }

        return result;
    }

    /**
     * Uses 60, 40, 30 and 10 percent for k from 0 to 3 and 0 beyond. max(ONE) makes 1 the smallest
     * result, so a k of 4 or more, or a zero price, yields 1. For 10000 and k=1 the result is
     * 4000.
     */
    private BigDecimal applyShareTable(int k, BigDecimal value) {
        double percent;

        switch (k) {
            case 0:
                percent = 60;
                break;
            case 1:
                percent = 40;
                break;
            case 2:
                percent = 30;
                break;
            case 3:
                percent = 10;
                break;
            default:
                percent = 0;
                break;
        }

        return value.multiply(new BigDecimal(percent)).divide(hundred).max(BigDecimal.ONE);
    }

    /**
     * Same shape as the share table, with 80, 60, 40 and 20 percent and then 0, also clamped to at
     * least 1; for 10000 and k=0 the result is 8000.
     */
    private BigDecimal applyTaxGroupTable(int k, BigDecimal value) {
        double percent;

        switch (k) {
            case 0:
                percent = 80;
                break;
            case 1:
                percent = 60;
                break;
            case 2:
                percent = 40;
                break;
            case 3:
                percent = 20;
                break;
            default:
                percent = 0;
                break;
        }

        return value.multiply(new BigDecimal(percent)).divide(hundred).max(BigDecimal.ONE);
    }

    /**
     * Uses 60, 40, 20 and 10 percent, then 0 beyond k=3. Unlike the share and tax-group tables
     * there is no clamp to 1, so from k=4 the result is zero.
     */
    private BigDecimal applyUrbanTable(int k, BigDecimal value) {
        double percent;

        switch (k) {
            case 0:
                percent = 60;
                break;
            case 1:
                percent = 40;
                break;
            case 2:
                percent = 20;
                break;
            case 3:
                percent = 10;
                break;
            default:
                percent = 0;
                break;
        }

        return value.multiply(new BigDecimal(percent)).divide(hundred);
    }

    /**
     * Applies the shared factors directly rather than a percent table. The last rate, 0.1, covers
     * every k of 4 or more, so a positive price never drops to zero. For 10000 and k=3 the result
     * is 2000.
     */
    private BigDecimal applyRentRate(int k, BigDecimal value) {
        BigDecimal rate;

        switch (k) {
            case 0:
                rate = eightyPercent;
                break;
            case 1:
                rate = sixtyPercent;
                break;
            case 2:
                rate = fortyPercent;
                break;
            case 3:
                rate = twentyPercent;
                break;
            default:
                rate = tenPercent;
                break;
        }

        return value.multiply(rate);
    }

    /**
     * Has only two non-zero steps: 70% for k=0 and 50% for k=1, then zero from k=2 on.
     */
    private BigDecimal applyBlTable(int k, BigDecimal value) {
        double percent;

        switch (k) {
            case 0:
                percent = 70;
                break;
            case 1:
                percent = 50;
                break;
            default:
                percent = 0;
                break;
        }

        return value.multiply(new BigDecimal(percent)).divide(hundred);
    }

    /**
     * Uses 65, 42, 27, 18, 12, 8 and 5 percent for k from 0 to 6, then zero; for 10000 and k=3 the
     * result is 1800.
     */
    private BigDecimal applyBeTable(int k, BigDecimal value) {
        double percent;

        switch (k) {
            case 0:
                percent = 65;
                break;
            case 1:
                percent = 42;
                break;
            case 2:
                percent = 27;
                break;
            case 3:
                percent = 18;
                break;
            case 4:
                percent = 12;
                break;
            case 5:
                percent = 8;
                break;
            case 6:
                percent = 5;
                break;
            default:
                percent = 0;
                break;
        }

        return value.multiply(new BigDecimal(percent)).divide(hundred);
    }

    /**
     * Computes price * 0.8^(k+1) in one step, so even k=0 reduces the price: 10000 becomes 8000,
     * and k=2 gives 5120.
     */
    private BigDecimal applyEightyPercentGrowth(int k, BigDecimal value) {
        return value.multiply(eightyPercent.pow(k + 1));
    }

    /**
     * Uses factors 0.7, 0.5, 0.35, 0.25, 0.15, 0.1 and 0.05 for k from 0 to 6, and ZERO beyond;
     * for 10000 and k=2 the result is 3500.
     */
    private BigDecimal applyAgRate(int k, BigDecimal value) {
        BigDecimal factor;

        switch (k) {
            case 0:
                factor = seventyPercent;
                break;
            case 1:
                factor = half;
                break;
            case 2:
                factor = thirtyFivePercent;
                break;
            case 3:
                factor = quarter;
                break;
            case 4:
                factor = fifteenPercent;
                break;
            case 5:
                factor = tenPercent;
                break;
            case 6:
                factor = fivePercent;
                break;
            default:
                factor = BigDecimal.ZERO;
                break;
        }

        return value.multiply(factor);
    }

    @Override
    protected final Object evaluate(ScopeView scope) {
        // The operands are cast straight to BigDecimal, so an operand value of another type ends
        // in a ClassCastException.
        BigDecimal year1 = (BigDecimal) getOperand(1).getValue4(scope);
        BigDecimal price2 = (BigDecimal) getOperand(2).getValue4(scope);
        IUtcTaxGlobalsCH globals = this.createGlobalsBridge(scope);

        // A missing year or price, or a negative price, yields null. A zero price passes and goes
        // through the schedules.
        if (year1 == null || price2 == null) {
            return null;
        }

        if (price2.compareTo(BigDecimal.ZERO) < 0) {
            return null;
        }

        // The age in years: intValue drops any fraction of the year, a purchase in the tax year
        // itself gives k=0, and one a year earlier gives k=1.
        int k = globals.getTaxYear() - year1.intValue();

        // A purchase year after the tax year is rejected with null.
        if (k < 0) {
            return null;
        }

        BigDecimal result = null;

        ModuleType module = resolveModuleType(globals, scope);

        // Each listed module type maps to its own schedule. A type that is not listed reaches
        // default, which logs a warning and leaves result null.
        switch (module) {
            case AG:
                result = applyAgRate(k, price2);
                break;
            case AR:
                result = applyRentRate(k, price2);
                break;
            case BE:
                result = applyBeTable(k, price2);
                break;
            case BL:
                result = applyBlTable(k, price2);
                break;
            case FR:
                result = applyEightyPercentDecay(k, price2);
                break;
            case NE:
                result = applyNetEquityDecay(k, price2);
                break;
            case OW:
                result = applyOwnershipTable(k, price2);
                break;
            case SH:
                result = applyShareTable(k, price2);
                break;
            case SG:
                result = applyEightyPercentGrowth(k, price2);
                break;
            case SO:
                result = applyHalving(k, price2);
                break;
            case GL:
                result = applySeventyPercentDecay(k, price2);
                break;
            case TG:
                result = applyTaxGroupTable(k, price2);
                break;
            case UR:
                result = applyUrbanTable(k, price2);
                break;
            case ZH:
                result = applySixtyPercentDecay(k, price2);
                break;
            default:
                logger.warning("Unimplemented module: " + module);
                break;
        }

        return result;
    }

    @Override
    public String getFunctionName() {
        return "depreciatedCarValue";
    }

    /**
     * Three or four operands: the globals interface, purchase year, purchase price and an optional
     * target canton, matching getSignature.
     */
    @Override
    protected int getMinArgCount() {
        return 3;
    }

    @Override
    protected int getMaxArgCount() {
        return 4;
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsInterface, purchaseYear, purchasePrice [, targetCanton])";
    }

    /**
     * Returns true only when the changed item maps to the TaxYear or ModuleType globals id. Any
     * other globals id, or an id of another kind, gives false.
     */
    @Override
    protected boolean passesFilter(ScopeView scope, ItemChange item) {
        IUtcId id = createInterfaceId(item.getInterfaceName(), item.getItemName());

        if (id instanceof GlobalsId) {
            switch ((GlobalsId) id) {
                case TaxYear:
                case ModuleType:
                    return true;
            }
        }

        return false;
    }
}
