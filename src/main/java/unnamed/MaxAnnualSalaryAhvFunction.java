/*
 * Returns a fixed per-year amount from a table that the constructor fills for the years 1985
 * through 2015, keyed by year as BigDecimal. A missing year operand returns null silently; a year
 * absent from the table logs a warning and also returns null.
 */
package unnamed;

import static java.math.BigDecimal.valueOf;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.logging.Logger;

public class MaxAnnualSalaryAhvFunction extends AbstractOperandFunction {

    /**
     * Log target.
     */
    private static final Logger LOG = Logger.getLogger(MaxAnnualSalaryAhvFunction.class.getName());

    /**
     * Map of years to annual salary limits.
     */
    final HashMap<BigDecimal, BigDecimal> annualSalaries = new HashMap<>();

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFunctionName() {
        return "maxAnnualSalaryAHV";
    }

    /**
     * @return the signature of the function. 
     */    
    @Override
    public String getSignature() {
        return getFunctionName() + " (year)";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final Object evaluate(ScopeView scope) {
        // The operand must evaluate to a BigDecimal or null; any other type fails with
        // ClassCastException.
        BigDecimal year = (BigDecimal) getOperand(0).getValue4(scope);
        if (year == null) {
            return null;
        }
        // HashMap lookup uses BigDecimal.equals, which also compares scale, so a year of 2010.0
        // misses the key stored for 2010 and yields null with a warning, while 2010 itself gives
        // 82080.
        BigDecimal result = annualSalaries.get(year);
        if (result == null) {
            LOG.warning("max annual AHV salary not defined for year " + year);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getMinArgCount() {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getMaxArgCount() {
        return 1;
    }

    /**
     * Fills the table per instance with one entry per year and no repeated keys, so no put
     * overwrites another; many consecutive years share a value, e.g. 2013 and 2014 both map to
     * 84240 while 2015 maps to 84600.
     */
    public MaxAnnualSalaryAhvFunction() {
        annualSalaries.put(valueOf(1985L), valueOf(49680L));
        annualSalaries.put(valueOf(1986L), valueOf(51840L));
        annualSalaries.put(valueOf(1987L), valueOf(51840L));
        annualSalaries.put(valueOf(1988L), valueOf(54000L));
        annualSalaries.put(valueOf(1989L), valueOf(54000L));
        annualSalaries.put(valueOf(1990L), valueOf(57600L));
        annualSalaries.put(valueOf(1991L), valueOf(57600L));
        annualSalaries.put(valueOf(1992L), valueOf(64800L));
        annualSalaries.put(valueOf(1993L), valueOf(67680L));
        annualSalaries.put(valueOf(1994L), valueOf(67680L));
        annualSalaries.put(valueOf(1995L), valueOf(69840L));
        annualSalaries.put(valueOf(1996L), valueOf(69840L));
        annualSalaries.put(valueOf(1997L), valueOf(71640L));
        annualSalaries.put(valueOf(1998L), valueOf(71640L));
        annualSalaries.put(valueOf(1999L), valueOf(72360L));
        annualSalaries.put(valueOf(2000L), valueOf(72360L));
        annualSalaries.put(valueOf(2001L), valueOf(74160L));
        annualSalaries.put(valueOf(2002L), valueOf(74160L));
        annualSalaries.put(valueOf(2003L), valueOf(75960L));
        annualSalaries.put(valueOf(2004L), valueOf(75960L));
        annualSalaries.put(valueOf(2005L), valueOf(77400L));
        annualSalaries.put(valueOf(2006L), valueOf(77400L));
        annualSalaries.put(valueOf(2007L), valueOf(79560L));
        annualSalaries.put(valueOf(2008L), valueOf(79560L));
        annualSalaries.put(valueOf(2009L), valueOf(82080L));
        annualSalaries.put(valueOf(2010L), valueOf(82080L));
        annualSalaries.put(valueOf(2011L), valueOf(83520L));
        annualSalaries.put(valueOf(2012L), valueOf(83520L));
        annualSalaries.put(valueOf(2013L), valueOf(84240L));
        annualSalaries.put(valueOf(2014L), valueOf(84240L));
        annualSalaries.put(valueOf(2015L), valueOf(84600L));
    }
}
