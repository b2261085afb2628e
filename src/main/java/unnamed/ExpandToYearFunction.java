/*
 * Scales an amount for the tax period up to a full year. It reads tax year, module code and period
 * dates from the globals operand, gets the number of days in the year from the tax data for that
 * year and module, and divides the value by the period's day fraction. setOperands must accept a
 * globals reference as first operand, and bindReferences must supply the tax data provider, before
 * evaluate runs.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Berechnungsart;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.logging.Logger;

public class ExpandToYearFunction extends AbstractOperandFunction {

    /**
     * Log target.
     */
    private static final Logger LOG = Logger.getLogger(ExpandToYearFunction.class.getName());

    /**
     * Access to the tax rates.
     */
    private ITaxDataProvider taxDataProvider;

    /**
     * The array node for the globals argument.
     */
    private ArrayNode globalsArgument;

    /**
     * The entity node for the globals argument.
     */
    private ResolvableEntity globalsAccessor;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFunctionName() {
        return "expandToYear";
    }

    /**
     * @return the signature of the function. 
     */
    @Override
    public String getSignature() {
        return getFunctionName() + "(" + "globals, value [, canton])";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void bindReferences(DataContext context) {
        super.bindReferences(context);
        final Object obj = context.getValue("taxDataProvider");
        // Binding fails when the context lacks a tax data provider, so evaluate never runs without
        // one from this path.
        if (!(obj instanceof ITaxDataProvider)) {
            throw new IllegalStateException("taxDataProvider is missing");
        }
        this.taxDataProvider = (ITaxDataProvider) obj;
    }

    @Override
    public void setOperands(ValueNode... arguments) throws IllegalArgumentException {
        super.setOperands(arguments);
        try {
            // Both casts share one try, so a non-array first operand and an array whose element is
            // no resolvable entity raise the same IllegalArgumentException.
            this.globalsArgument = (ArrayNode) getOperand(0);
            this.globalsAccessor = (ResolvableEntity) globalsArgument.getElementNode();
        } catch (ClassCastException ex) {
            throw new IllegalArgumentException("First param must be reference to globals interface");
        }
    }

    /**
     * {@inheritDoc}
     */    
    @Override
    protected final Object evaluate(ScopeView scope) {
        BigDecimal value = (BigDecimal) getOperand(1).getValue4(scope);
        if (value == null) {
            return null;
        }

        // Only the first scope node of the globals reference is used, so the list must hold at
        // least one.
        final ScopeView subScope = scope.forScope(globalsArgument.getScopeNodes(scope).get(0));
        // The tax year is read as BigDecimal and later narrowed with intValue; a missing year
        // short-circuits to null.
        BigDecimal taxYear = (BigDecimal) globalsAccessor.lookupValue(GlobalsId.TaxYear.getKey(), subScope);
        if (taxYear == null) {
            return null;
        }
        String canton = (String) globalsAccessor.lookupValue(GlobalsId.ModuleType.getKey(), subScope);
        Date from = (Date) globalsAccessor.lookupValue(GlobalsId.PeriodFrom.getKey(), subScope);
        Date to = (Date) globalsAccessor.lookupValue(GlobalsId.PeriodTo.getKey(), subScope);

        // A third operand replaces the globals' module code, even when it evaluates to null.
        if (getOperandCount() > 2) {
            canton = (String) getOperand(2).getValue4(scope);
        }

        // The Module is picked by the Canton's ordinal position, so both must list codes in the
        // same order; the value is divided by the fraction, so a fraction of 0.5 turns 1000 into
        // 2000.
        return DecimalUtils.divide(value, PeriodUtil.dayFraction(from, to, taxDataProvider.getTaxData(taxYear.intValue()).getTageimJahr(Module.get(Canton.fromCode(canton).ordinal()), Berechnungsart.NP)));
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
        return 3;
    }

}
