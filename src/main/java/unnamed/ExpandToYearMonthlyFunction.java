/*
 * Scales an amount for the tax period up to a full year by month: it reads the tax year and period
 * dates from the globals operand and divides the value by PeriodUtil.monthFraction of the period.
 * setOperands must accept a globals reference as first operand, and bindReferences must find a tax
 * data provider, before evaluate runs.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.logging.Logger;

public class ExpandToYearMonthlyFunction extends AbstractOperandFunction {

    /**
     * Log target.
     */
    private static final Logger LOG = Logger.getLogger(ExpandToYearMonthlyFunction.class.getName());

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
        return "expandToYearMonthly";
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
        if (!(obj instanceof ITaxDataProvider)) {
            // Binding fails when the context lacks a tax data provider, before any evaluation can
            // start.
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
        BigDecimal taxYear = (BigDecimal) globalsAccessor.lookupValue(GlobalsId.TaxYear.getKey(), subScope);
        // A missing tax year yields null even though the month fraction depends only on the period
        // dates.
        if (taxYear == null) {
            return null;
        }
        String canton = (String) globalsAccessor.lookupValue(GlobalsId.ModuleType.getKey(), subScope);
        Date from = (Date) globalsAccessor.lookupValue(GlobalsId.PeriodFrom.getKey(), subScope);
        Date to = (Date) globalsAccessor.lookupValue(GlobalsId.PeriodTo.getKey(), subScope);

        if (getOperandCount() > 2) {
            canton = (String) getOperand(2).getValue4(scope);
        }

        // The value is divided by the month fraction, so a fraction of 0.5 turns 1000 into 2000.
        return DecimalUtils.divide(value, PeriodUtil.monthFraction(from, to));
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
