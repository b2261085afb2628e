package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * This etm function prorates an annual amount to the tax period value, applying a pro-rating according to the calendar days of the
 * tax period.<br>
 * Parameters for this function are references to the globals interface, the prorated value and optionally a canton.<br>
 * Function signature: reduceToTaxPeriod(&lt;globals&gt;, &lt;value&gt; [, &lt;canton&gt;])
 */
public class ReduceToTaxPeriodFunction extends AbstractTaxDataFunction {

    private static final Logger LOGGER = Logger.getLogger(ReduceToTaxPeriodFunction.class.getName());

    /**
     * Creates a new instance of <code>ReduceToTaxPeriodFunction</code>.
     */
    public ReduceToTaxPeriodFunction() {}


    @Override
    public String getFunctionName() {
        return "reduceToTaxPeriod";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globals, value [, canton])";
    }

    @Override
    protected final Object evaluate(final ScopeView p_scope) {
        final BigDecimal value = (BigDecimal) this.getOperand(1).getValue4(p_scope);
        if (value == null) {
            return null;
        }

        IUtcTaxGlobalsCH globals = createGlobalsBridge(p_scope);
        String cantonCode = null;
        // A canton operand, when given, is passed on to prorateByPeriod; otherwise the code passes
        // null.
        if (this.getOperandCount() > 2) {
            cantonCode = (String) this.getOperand(2).getValue4(p_scope);
        }

        return prorateByPeriod(value, globals, cantonCode);

    }

    @Override
    protected int getMinArgCount() {
        return 2;
    }

    @Override
    protected int getMaxArgCount() {
        return 3;
    }

}
