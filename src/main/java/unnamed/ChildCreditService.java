/*
 * Computes a child credit whose allowance units come from the CH module's rules and whose rates
 * come from a PrimaryRateConfig. getChildRelationLimit rounds fractional CH shares to 0 or 1, and
 * extraAmountFor combines that result with the age limit. baseRateFor picks a rate from the
 * child's position in the main form. The insurance and travel deductions are unsupported and
 * throw.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.logging.Logger;

public class ChildCreditService extends ChildBaseDeductionService {

    private final static Logger log = Logger.getLogger(ChildCreditService.class.getName());

    public ChildCreditService(ITaxRegistry taxRegistry, PrimaryRateConfig taxCalcServiceConfig) {
        super(taxRegistry, taxCalcServiceConfig);
    }

    @Override
    public void initService() {
        super.initService();
    }

    /**
     * The constructor only accepts a PrimaryRateConfig, so this cast matches the configured type.
     */
    public PrimaryRateConfig getConfig() {
        return (PrimaryRateConfig) super.getServiceConfig();
    }

    @Override
    public double getInsuranceDeduction(UtdTaxDeclaration utd) {
        // Callers must not ask this service for this deduction; it always throws.
        throw new UnsupportedOperationException("not used");
    }

    @Override
    public double getTravelDeduction(UtdTaxDeclaration utd) {
        throw new UnsupportedOperationException("not used");
    }

    @Override
    public double getChildRelationLimit(UtdTaxDeclaration utd, ChildParentsRelationType child) {
        // Example: a CH limit of 0.5 becomes 1 when the CH ChildRelationCalc limit for the child
        // is positive, and 0 otherwise; values of 0 and values of 1 or more pass through
        // unchanged.
        double l = this.getServiceOf(ModuleType.CH, IncomeDeductionRules.class).getChildRelationLimit(utd, child);
        // a fractional share counts in full only if the CH relation yields an amount
        if (l > 0 && l < 1) {
            if (this.getServiceOf(ModuleType.CH, ChildRelationCalc.class).getChildRelationLimit(utd, child) > 0) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return l;
        }
    }

    @Override
    public double baseRateFor(UtdTaxDeclaration utd, ChildParentsRelationType child) {
        // The rate depends on the child's place in the main form's list, as returned by
        // getChildIndex.
        int position = utd.getContent().getMainForm().getChildIndex(child);
        return getConfig().rateForIndex(position);
    }

    @Override
    public double extraAmountFor(UtdTaxDeclaration utd, ChildParentsRelationType child) {
        // Calls the overridden getChildRelationLimit, so a fractional CH share that rounds to 0
        // also blocks the secondary rate.
        if (isWithinAgeLimit(utd, child) && this.getChildRelationLimit(utd, child) > 0) {
            return getConfig().secondaryRate();
        } else {
            return 0;
        }
    }

    @Override
    public PrimaryRateConfig getServiceConfig() {
        return getConfig();
    }
}
