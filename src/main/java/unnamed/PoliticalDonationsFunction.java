package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;
import com.beltavia.utc.calc.core.IUtcDonations;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * This etm function takes care of limiting political donations to a given maximum amount.<br>
 * Parameters for this function are references to the globals and personals interface,
 * politicalDonations and optionally a canton.
 */
public class PoliticalDonationsFunction extends AbstractTaxDataFunction {

    private static final Logger LOGGER = Logger.getLogger(PoliticalDonationsFunction.class.getName());

    /**
     * Creates a new instance of <code>PoliticalDonationsFunction</code>.
     */
    public PoliticalDonationsFunction() {}


    @Override
    public String getFunctionName() {
        return "politicalDonations";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsInterface, personalsInterface, politicalDonations [, cantonCode])";
    }

    @Override
    protected final Object evaluate(final ScopeView p_scope) {
        final BigDecimal politicalDonations = (BigDecimal) this.getOperand(2).getValue4(p_scope);
        if (politicalDonations == null) {
            return null;
        }

        // limit the donations by the maximum deduction
        IUtcTaxGlobalsCH globals = createGlobalsBridge(p_scope);
        // Reads the couple flag from personals operand 1; operand 0 is taken as the globals
        // reference by getGlobals.
        final int couple = createPersonalsBridge(1, p_scope).isCouple() ? 1 : 0;


        String cantonCode = null;
        // The canton operand is optional; with null, getModuleConstants is given no canton code.
        if (this.getOperandCount() >= 4) {
            cantonCode = (String) this.getOperand(3).getValue4(p_scope);
        }
        BigDecimal maxDeduction = getMaxDeduction(globals, cantonCode, couple == 1);
        // The result is the donations amount capped at the configured maximum deduction for
        // singles or couples, as looked up below.
        return politicalDonations.min(maxDeduction);
    }

    @Override
    protected boolean passesFilter(final ScopeView p_scope, final ItemChange p_change) {
        if ("donationsIntf".equals(p_change.getInterfaceName())) {
            return this.createInterfaceId(p_change.getInterfaceName(), p_change.getItemName()) == IUtcDonations.DonationsId.POLITICAL;
        }
        else if ("personals".equals(p_change.getInterfaceName())) {
            return this.createInterfaceId(p_change.getInterfaceName(), p_change.getItemName()) == IUtcPersonalsNPCH.PersonalsId.hasPartner;
        }
        else {
            return super.passesFilter(p_scope, p_change);
        }
    }

    private BigDecimal getMaxDeduction(final IUtcTaxGlobalsCH p_globals, final String p_cantonCode, final boolean couple) {
        final IModuleConstantsNp constants = getModuleConstants(p_globals, p_cantonCode);

        // The constant is converted with the BigDecimal constructor, so it keeps the exact value
        // the constants provide.
        return new BigDecimal(constants.get_ZW_Parteien_Max_Abzug(couple));
    }

    @Override
    protected int getMinArgCount() {
        return 3;
    }

    @Override
    protected int getMaxArgCount() {
        return 4;
    }

}
