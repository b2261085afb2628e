package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * This etm function takes care of adding the amount to be deducted for a couple to the total taxExemptions.
 * It applies a pro-rating according to the calendar days of the couple life in the given tax period.<br>
 * Parameters for this function are references to the globals interface, boolean hasPartner and optionally a canton.
 */
public class TaxExemptCoupleFunction extends AbstractTaxDataFunction {

    private static final Logger LOGGER = Logger.getLogger(TaxExemptCoupleFunction.class.getName());

    /**
     * Creates a new instance of <code>TaxExemptCoupleFunction</code>.
     */
    public TaxExemptCoupleFunction() {}


    @Override
    public String getFunctionName() {
        return "taxExemptCouple";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsInterface, hasPartner [, cantonCode])";
    }

    @Override
    protected final Object evaluate(final ScopeView p_scope) {
        final Boolean couple = (Boolean) this.getOperand(1).getValue4(p_scope);
        // A null or false partner flag returns null, not zero, so no couple deduction is added.
        if (Boolean.TRUE.equals(couple)) {

            IUtcTaxGlobalsCH globals = createGlobalsBridge(p_scope);
            String cantonCode = null;
            if (this.getOperandCount() >= 3) {
                cantonCode = (String) this.getOperand(2).getValue4(p_scope);
            }
            BigDecimal deductionCouple = this.getCoupleDeduction(globals, cantonCode);

            // prorate the couple deduction to the tax period
            return prorateByPeriod(deductionCouple, globals, cantonCode);
        }
        else {
            return null;
        }

    }

    private BigDecimal getCoupleDeduction(final IUtcTaxGlobalsCH p_globals, final String p_cantonCode) {
        final IModuleConstantsNp constants = getModuleConstants(p_globals, p_cantonCode);

        return new BigDecimal(constants.get_GH_AbzugEhegatten());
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
