/*
 * Computes the largest balance a pillar 3a account could reach by an end year, paying the yearly
 * cap every year from the year a person turns 25, but no earlier than 1987. evaluate walks the
 * years in order. For each year it first adds interest on the running total, using the rate from
 * getInterestRate, and then adds that year's cap from the maxContributions table filled in the
 * constructor. The rate switch and the table together cover 1987 to 2015, and any year without a
 * rate or a cap logs a warning.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * This function calculates max pension 3A asset value.<br>
 * Parameters: 1. yearOfBirth, 2. endYear . <br>
 * Example: maxPension3aAsset(personals.birthYear, 2015)
 */
public class MaxPension3aAssetFunction extends AbstractOperandFunction {

    /**
     * Runs after the field initializer for maxContributions, so the map already exists here even
     * though it is declared below. Every key is built with valueOf on a whole number, giving scale
     * 0, so the keys equal the lookup keys made in evaluate.
     */
    public MaxPension3aAssetFunction() {
        // max annual contributions for 3a pension
        this.maxContributions.put(MIN_YEAR, BigDecimal.valueOf(4147));
        this.maxContributions.put(BigDecimal.valueOf(1988L), BigDecimal.valueOf(4320L));
        this.maxContributions.put(BigDecimal.valueOf(1989L), BigDecimal.valueOf(4320L));
        this.maxContributions.put(BigDecimal.valueOf(1990L), BigDecimal.valueOf(4608L));
        this.maxContributions.put(BigDecimal.valueOf(1991L), BigDecimal.valueOf(4608L));
        this.maxContributions.put(BigDecimal.valueOf(1992L), BigDecimal.valueOf(5184L));
        this.maxContributions.put(BigDecimal.valueOf(1993L), BigDecimal.valueOf(5414L));
        this.maxContributions.put(BigDecimal.valueOf(1994L), BigDecimal.valueOf(5414L));
        this.maxContributions.put(BigDecimal.valueOf(1995L), BigDecimal.valueOf(5587L));
        this.maxContributions.put(BigDecimal.valueOf(1996L), BigDecimal.valueOf(5587L));
        this.maxContributions.put(BigDecimal.valueOf(1997L), BigDecimal.valueOf(5731L));
        this.maxContributions.put(BigDecimal.valueOf(1998L), BigDecimal.valueOf(5731L));
        this.maxContributions.put(BigDecimal.valueOf(1999L), BigDecimal.valueOf(5789L));
        this.maxContributions.put(BigDecimal.valueOf(2000L), BigDecimal.valueOf(5789L));
        this.maxContributions.put(BigDecimal.valueOf(2001L), BigDecimal.valueOf(5933L));
        this.maxContributions.put(BigDecimal.valueOf(2002L), BigDecimal.valueOf(5933L));
        this.maxContributions.put(BigDecimal.valueOf(2003L), BigDecimal.valueOf(6077L));
        this.maxContributions.put(BigDecimal.valueOf(2004L), BigDecimal.valueOf(6077L));
        this.maxContributions.put(BigDecimal.valueOf(2005L), BigDecimal.valueOf(6192L));
        this.maxContributions.put(BigDecimal.valueOf(2006L), BigDecimal.valueOf(6192L));
        this.maxContributions.put(BigDecimal.valueOf(2007L), BigDecimal.valueOf(6365L));
        this.maxContributions.put(BigDecimal.valueOf(2008L), BigDecimal.valueOf(6365L));
        this.maxContributions.put(BigDecimal.valueOf(2009L), BigDecimal.valueOf(6566L));
        this.maxContributions.put(BigDecimal.valueOf(2010L), BigDecimal.valueOf(6566L));
        this.maxContributions.put(BigDecimal.valueOf(2011L), BigDecimal.valueOf(6682L));
        this.maxContributions.put(BigDecimal.valueOf(2012L), BigDecimal.valueOf(6682L));
        this.maxContributions.put(BigDecimal.valueOf(2013L), BigDecimal.valueOf(6739L));
        this.maxContributions.put(BigDecimal.valueOf(2014L), BigDecimal.valueOf(6739L));
        this.maxContributions.put(BigDecimal.valueOf(2015L), BigDecimal.valueOf(6768L));
    }

    private static final Logger LOGGER = Logger.getLogger(MaxPension3aAssetFunction.class.getName());

    private static final BigDecimal MIN_YEAR = BigDecimal.valueOf(1987);


    /**
     * BigDecimal equality includes scale, so a lookup with a key like 2015.0 would not match these
     * scale-0 year keys.
     */
    final HashMap<BigDecimal, BigDecimal> maxContributions = new HashMap<>();


    /**
     * Years 1985 to 2002 share one rate and later years up to 2015 have their own. A null year, or
     * one before 1985 or after 2015, yields null. The year is truncated to an int before the
     * checks.
     */
    private BigDecimal getInterestRate(final BigDecimal year) {
        // annual interest rate for 3a savings, null for unknown years
        if (year == null || year.intValue() < 1985) {
            return null;
        }

        if (year.intValue() >= 1985 && year.intValue() <= 2002) {
            return new BigDecimal("0.0400");
        }
        switch (year.intValue()) {
            case 2003:
                return new BigDecimal("0.0325");
            case 2004:
                return new BigDecimal("0.0225");
            case 2005:
            case 2006:
            case 2007:
                return new BigDecimal("0.0250");
            case 2008:
                return new BigDecimal("0.0275");
            case 2009:
            case 2010:
            case 2011:
                return new BigDecimal("0.0200");
            case 2012:
            case 2013:
                return new BigDecimal("0.0150");
            case 2014:
            case 2015:
                return new BigDecimal("0.0175");
            default:
                return null;
        }
    }


    @Override
    public String getFunctionName() {
        return "maxPension3aAsset";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + " (yearOfBirth, endYear)";
    }

    /**
     * Each year's interest is charged on the balance carried from earlier years before that year's
     * payment is added, so a payment earns interest only from the following year on.
     */
    @Override
    protected final Object evaluate(final ScopeView scope) {
        // Read the parameters and evaluate the expression nodes
        final BigDecimal startYear = (BigDecimal) getOperand(0).getValue4(scope);
        final BigDecimal endYear = (BigDecimal) getOperand(1).getValue4(scope);

        if (startYear == null || endYear == null) {
            return null;
        }

        // Contributions start in the year of the 25th birthday. For a birth year of 1960 this
        // gives 1985, which the clamp below raises to 1987.
        BigDecimal beginYear = DecimalMath.add(startYear, BigDecimal.valueOf(25));
        BigDecimal total = BigDecimal.ZERO;

        if (DecimalMath.compareNullable(beginYear, MIN_YEAR) < 0) {
            beginYear = MIN_YEAR;
        }

        // An end year before the first contribution year yields null rather than zero.
        if (DecimalMath.compareNullable(beginYear, endYear) > 0) {
            return null;
        }

        // Both bounds are truncated with intValue, and the end year is included. Trace for birth
        // year 1960 and end year 1988: in 1987 the interest on 0 is 0 and 4147 is added; in 1988
        // the interest is 4147 times 0.04, which is 165.88 before rounding, and then 4320 is
        // added.
        for (int year = beginYear.intValue(); year <= endYear.intValue(); year++) {

            BigDecimal currYear = BigDecimal.valueOf(year);
            BigDecimal interestRate = getInterestRate(currYear);

            // total contribs plus interest plus current max contribution amount
            // according to calculated year; the interest is rounded to the step
            total = DecimalMath.add(total, DecimalMath.roundToStep(DecimalMath.multiply(total, interestRate), RoundingMode.HALF_UP, DecimalMath.TWENTIETH));

            BigDecimal maxContribution = this.maxContributions.get(currYear);
            total = DecimalMath.add(total, maxContribution);

            // This check runs after both values have already gone into the sums above, so it only
            // reports the gap and does not skip the year.
            if (interestRate == null || maxContribution == null) {
                LOGGER.warning("Interest rate or/and max contribution not exists for year " + currYear);
            }
        }

        return total;
    }

    @Override
    protected int getMinArgCount() {
        return 2;
    }

    @Override
    protected int getMaxArgCount() {
        return 2;
    }

}
