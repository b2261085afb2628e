/*
 * Placeholder reduction for modules without a rule. It validates nothing and always sets an empty
 * SteuerKalkulation as the result, so no deduction parts are produced.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;

final class EmptyReduction extends AbstractReduction {

    final WealthTaxReduction taxContext;
    
    public EmptyReduction(WealthTaxReduction context, Module module) {
        super(context,module);
        taxContext = context;
    }

    @Override
    protected void prepare(IParameters request, MethodResult<ISteuerKalkulation> result) {
    }

    @Override
    protected void calculate(IParameters request, MethodResult<ISteuerKalkulation> result) throws Exception {
        // Sets a fresh SteuerKalkulation on the result, so it carries no parts.
        result.setResult(new SteuerKalkulation());
    }
}
