package unnamed;

import com.beltavia.tax.components.interfaces.Berechnungsart;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Calculate the number of days in the given year. Parameters for this function are references to the globals interface for the tax
 * period and optionally a canton.
 */
public class TaxDaysInYearFunction extends AbstractOperandFunction {

    private static final Logger LOGGER = Logger.getLogger(TaxDaysInYearFunction.class.getName());

    /**
     * Used to obtain tax constants from configuration.
     */
    private ITaxDataProvider taxDataProvider;

    /** The globals. */
    private ArrayNode globals;

    /** The parsed globals data. */
    private ResolvableEntity globalsData;

    /**
     * Creates a new instance of <code>TaxDaysInYearFunction</code>.
     */
    public TaxDaysInYearFunction() {}


    @Override
    public String getFunctionName() {
        return "taxDaysInYear";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globals [, canton])";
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
        super.setOperands(operands);

        try {
            this.globals = (ArrayNode) getOperand(0);
            this.globalsData = (ResolvableEntity) this.globals.getElementNode();
        } catch (final ClassCastException e) {
            throw new IllegalArgumentException("First param must be reference to globals interface");
        }
    }

    @Override
    protected final Object evaluate(final ScopeView p_scope) {
        // get globals interface for the tax period
        final ScopeView globalsScope = p_scope.forScope(this.globals.getElements(p_scope).get(0));

        final Number taxyear = (BigDecimal) this.globalsData.lookupValue(IUtcTaxGlobalsCH.GlobalsId.TaxYear.getKey(), globalsScope);
        // Without a tax year the tax tables cannot be chosen, so the result is null.
        if (taxyear == null) {
            return null;
        }

        String canton = (String) this.globalsData.lookupValue(IUtcTaxGlobalsCH.GlobalsId.ModuleType.getKey(), globalsScope);

        // check if an optional canton argument exists
        if (this.getOperandCount() > 1) {
            canton = (String) this.getOperand(1).getValue4(p_scope);
        }

        final ITaxRates rates = this.taxDataProvider.getTaxData(taxyear.intValue());
        // The day count comes from the year's tax tables for this module in the NP calculation
        // mode, reached through the Canton ordinal.
        return BigDecimal.valueOf(rates.getTageimJahr(Module.get(Canton.fromCode(canton).ordinal()), Berechnungsart.NP));
    }

    @Override
    protected int getMinArgCount() {
        return 1;
    }

    @Override
    protected int getMaxArgCount() {
        return 2;
    }

}
