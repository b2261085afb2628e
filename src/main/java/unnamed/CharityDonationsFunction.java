/*
 * Computes the deductible charity donation amount by reading the globals, personals, revenue and
 * donations interfaces from operands 0 to 3 and handing them to the CharitableDeductionService
 * found for the globals' tax year and module type. Only the donation type CHARITY is passed. Any
 * throwable from the bridges or the service is logged as a warning and turned into a null result.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcDonations;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The charity donations function returns the amount that can effectively be used as a deduction in a tax year.
 */
public class CharityDonationsFunction extends AbstractTaxServiceFunction<CharitableDeductionService> {

    /**
     * Log target.
     */
    private static final Logger LOG = Logger.getLogger(CharityDonationsFunction.class.getName());

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFunctionName() {
        return "charityDonations";
    }

    /**
     * @return the signature of the function. 
     */
    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsIntf, personalsIntf, revenueIntf, donationsIntf [, targetCanton])";
    }

    /**
     * {@inheritDoc}
     */    
    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            final IUtcTaxGlobalsCH globals = createGlobalsBridge(scope);
            final IUtcPersonalsNPCH personals = createPersonalsBridge(1, scope);
            final IUtcRevenue revenue = createRevenueBridge(2, scope);
            final IUtcDonations donations = createDonationsBridge(3, scope);
            // Null here means the tax year is not above zero or the registry returned no service
            // of this class.
            final CharitableDeductionService service = getTaxCalcService(getServiceClass(), scope, globals);
            if (service == null) {
                return null;
            }
            // Collections.singleton gives an immutable one-element set, so the service is asked
            // about charity donations alone.
            return service.donationDeduction(Collections.singleton(DonationType.CHARITY), globals, personals, revenue, donations);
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
        return 4;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getMaxArgCount() {
        return 5;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Class<CharitableDeductionService> getServiceClass() {
        // The same class drives both the lookup in evaluate and the change filtering in the base
        // class.
        return CharitableDeductionService.class;
    }

}
