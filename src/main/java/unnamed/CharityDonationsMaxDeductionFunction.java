/*
 * Returns the limit for charity donation deductions that the CharitableDeductionService derives
 * from the globals (operand 0) and revenue (operand 1) interfaces. The service is chosen by tax
 * year and module type. A missing service gives null, and so does any throwable, after a warning
 * log.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The charity donations max deduction function returns the maximum amount of charity donations that can be deducted
 * in a tax year.
 */
public class CharityDonationsMaxDeductionFunction extends AbstractTaxServiceFunction<CharitableDeductionService> {

    /**
     * Log target.
     */
    private static final Logger LOG = Logger.getLogger(CharityDonationsMaxDeductionFunction.class.getName());

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFunctionName() {
        return "charityDonationsMaxDeduction";
    }

    /**
     * @return the signature of the function. 
     */
    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsIntf, revenueIntf [, targetCanton])";
    }

    /**
     * {@inheritDoc}
     */    
    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            final IUtcTaxGlobalsCH globals = createGlobalsBridge(scope);
            final IUtcRevenue revenue = createRevenueBridge(1, scope);
            // Null when the tax year is not above zero or no service of this class is registered
            // for that year and module.
            final CharitableDeductionService service = getTaxCalcService(getServiceClass(), scope, globals);
            if (service == null) {
                return null;
            }
            // Only globals and revenue feed the limit, unlike charityDonations, which also passes
            // personals and donations.
            return service.donationLimit(globals, revenue);
        } catch (Throwable ex) {
            LOG.log(Level.WARNING, "Unexpected", ex);
            return null;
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
        return 3;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Class<CharitableDeductionService> getServiceClass() {
        return CharitableDeductionService.class;
    }

}
