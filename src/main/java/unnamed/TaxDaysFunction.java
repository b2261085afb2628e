package unnamed;

import com.beltavia.tax.components.interfaces.Berechnungsart;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Calculate the number of days in the given year or an optional period. Parameters for
 * this function are references to the globals interface for the tax period. The optional
 * from to period is limited to the tax period. If no optional module parameter
 * exists, the canton of the globals interface will be used.
 */
public class TaxDaysFunction extends AbstractOperandFunction {

    private static final Logger LOGGER = Logger.getLogger(TaxDaysFunction.class.getName());

    /**
     * Used to obtain tax constants from configuration.
     */
    private ITaxDataProvider taxDataProvider;

    /** The globals. */
    private ArrayNode globals;

    /** The parsed globals data. */
    private ResolvableEntity globalsData;

    /**
     * Creates a new instance of <code>TaxDaysFunction</code>.
     */
    public TaxDaysFunction() {}


    @Override
    public String getFunctionName() {
        return "taxDays";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globals [, from, to [, canton]])";
    }

    @Override
    public void bindReferences(final DataContext dataContext) {
        super.bindReferences(dataContext);
        final Object ror = dataContext.getValue("taxDataProvider");
        if (!(ror instanceof ITaxDataProvider)) {
            throw new IllegalStateException("taxDataProvider is missing");
        }
        this.taxDataProvider = (ITaxDataProvider) ror;

    }

    @Override
    public void setOperands(final ValueNode... operands) throws IllegalArgumentException {
        // The base class validates the operand count before the globals reference is extracted
        // here.
        super.setOperands(operands);

        try {
            this.globals = (ArrayNode) getOperand(0);
            this.globalsData = (ResolvableEntity) this.globals.getElementNode();
        } catch (final ClassCastException e) {
            throw new IllegalArgumentException("First param must be reference to globals interface.");
        }


        // A count of two means a from date without a to date, which is rejected because the dates
        // come as a pair.
        if (operands.length == 2) {
            throw new IllegalArgumentException("Tax period from and to dates must be provided/omitted together.");
        }

    }

    @Override
    protected final Object evaluate(final ScopeView p_scope) {

        // get globals interface for the tax period
        final ScopeView globalsScope = p_scope.forScope(this.globals.getElements(p_scope).get(0));

        final Number taxyear = (BigDecimal) this.globalsData.lookupValue(IUtcTaxGlobalsCH.GlobalsId.TaxYear.getKey(), globalsScope);
        if (taxyear == null) {
            return null;
        }

        String canton = (String) this.globalsData.lookupValue(IUtcTaxGlobalsCH.GlobalsId.ModuleType.getKey(), globalsScope);
        Date periodFrom = (Date) this.globalsData.lookupValue(IUtcTaxGlobalsCH.GlobalsId.PeriodFrom.getKey(), globalsScope);
        Date periodTo = (Date) this.globalsData.lookupValue(IUtcTaxGlobalsCH.GlobalsId.PeriodTo.getKey(), globalsScope);
        Date from;
        Date to;

        // check if an optional period arguments exists
        if (this.getOperandCount() > 2) {
            from = (Date) this.getOperand(1).getValue4(p_scope);
            to = (Date) this.getOperand(2).getValue4(p_scope);
            // An absent or out-of-range bound is clamped to the tax period, so the count never
            // extends past the period.
            if (from == null || from.before(periodFrom)) {
                from = periodFrom;
            }
            if (to == null || to.after(periodTo)) {
                to = periodTo;
            }
        }
        else {
            from = periodFrom;
            to = periodTo;
        }
        // A fourth operand overrides the canton read from globals, even when it evaluates to null.
        if (this.getOperandCount() > 3) {
            canton = (String) this.getOperand(3).getValue4(p_scope);
        }

        final ITaxRates rates = this.taxDataProvider.getTaxData(taxyear.intValue());
        // The canton code is mapped to a Module through its ordinal, so the order of Canton must
        // match the Module numbering.
        int daysInYear = rates.getTageimJahr(Module.get(Canton.fromCode(canton).ordinal()), Berechnungsart.NP);

        // dayCount receives the year length from the tax tables, which can differ from the
        // calendar year.
        return BigDecimal.valueOf(TaxDateUtils.countTaxDays(from, to, daysInYear));
    }

    @Override
    protected int getMinArgCount() {
        return 1;
    }

    @Override
    protected int getMaxArgCount() {
        return 4;
    }

}
