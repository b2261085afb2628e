/*
 * Tells whether a date operand falls within the period bounds held in the globals interface.
 * evaluate gives null when any of the three dates is missing, and otherwise a boolean from
 * isInsideTaxPeriod. passesFilter lets an item change through only for the two period items.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;

import java.util.Date;
import java.util.logging.Logger;

/**
 * Returns true, if the specified date lies within the tax period.
 */
public class DateInsideTaxPeriodFunction extends InterfaceBridgeProvider {

    /**
     * Log target.
     */
    private static final Logger LOG = Logger.getLogger(DateInsideTaxPeriodFunction.class.getName());

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFunctionName() {
        return "dateInsideTaxPeriod";
    }

    /**
     * @return the signature of the function. 
     */
    @Override
    public String getSignature() {
        return getFunctionName() + "(globals, date)";
    }

    /**
     * {@inheritDoc}
     */    
    @Override
    protected Object evaluate(ScopeView scope) {
        final IUtcTaxGlobalsCH globals = createGlobalsBridge(scope);
        // Null rather than false when either bound is missing, so callers can tell an unknown
        // result from a date outside the period.
        if (globals.getPeriodFrom() == null || globals.getPeriodTo() == null) {
            return null;
        }
        // The second operand must evaluate to a Date or null; any other type fails with
        // ClassCastException.
        final Date date = (Date) getOperand(1).getValue4(scope);
        if (date == null) {
            return null;
        }
        return isInsideTaxPeriod(date, globals.getPeriodFrom(), globals.getPeriodTo());
    }

    protected boolean isInsideTaxPeriod(Date date, Date periodFrom, Date periodTo) {
        // Both bounds are inclusive and Date comparison includes the time of day: with periodTo at
        // midnight on the last day, a date at noon that day compares greater and gives false.
        return date != null && periodFrom != null && periodTo != null && date.compareTo(periodFrom) >= 0
                && date.compareTo(periodTo) <= 0;
    }

    /**
     * {@inheritDoc}
     */    
    @Override
    protected boolean passesFilter(ScopeView scope, ItemChange itemChange) {
        // Changes to TaxYear, ModuleType or items of other interfaces are rejected.
        final IUtcId itemId = createInterfaceId(itemChange.getInterfaceName(), itemChange.getItemName());
        if (itemId instanceof GlobalsId) {
            switch ((GlobalsId) itemId) {
            case PeriodFrom:
            case PeriodTo:
                return true;
            default:
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getMinArgCount() {
        return 2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getMaxArgCount() {
        return 2;
    }

}
