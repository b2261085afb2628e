/*
 * Handles a module without church tax. prepare does nothing, doCalculate sets an empty
 * KirchensteuerKalkulation as the result whatever the mode and preset bases, and no confession is
 * supported.
 */
package unnamed;

import com.beltavia.tax.components.impl.KirchensteuerKalkulation;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.Konfession;
import com.beltavia.tax.components.interfaces.Module;

/**
 * No church tax.
 */
class KirchensteuerKeine extends AbstractChurchTax {

    /**
     * Same object as passed to super; it is not used in this class.
     */
    final ChurchTaxCalculator calculator;

    /**
     * Constructor.
     * 
     * @param gs2
     *            instance of surrounding calculator
     * @param module
     *            module
     * @param steuerjahr
     *            tax year
     */
    public KirchensteuerKeine(final ChurchTaxCalculator gs2, final Module module, final int steuerjahr) {

        super(gs2, module, steuerjahr);
        this.calculator = gs2;
    }

    

    @Override
    @SuppressWarnings("unchecked")
    protected void prepare(boolean forecastMode, IParameters parameter, MethodResult<IKirchensteuerKalkulation> result) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doCalculate(final IParameters parameters, MethodResult<IKirchensteuerKalkulation> result,
            final boolean presetMode, final double basisEinkommen, final double basisVermoegen)
        throws Exception {


        // The preset bases and parameters are ignored; the result always holds a fresh empty
        // calculation.
        result.setResult(new KirchensteuerKalkulation());

    }

    @Override
    protected Konfession[] getSupportedDenominations() {
        // An empty array: no confession is supported.
        return new Konfession[] { };
    }


}
