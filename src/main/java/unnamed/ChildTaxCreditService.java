/*
 * Child tax credit variant driven by a MultiRateConfig. It tightens the income test with an asset
 * ceiling and pays the config's fourthRate as the extra amount for qualifying children within the
 * age limit.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public class ChildTaxCreditService extends ChildBaseDeductionService {

    public ChildTaxCreditService(ITaxRegistry taxRegistry, TaxConfigValues taxCalcServiceConfig) {
        super(taxRegistry, taxCalcServiceConfig);
    }

    @Override
    public void initService() {
        super.initService();
    }

    /**
     * The constructor accepts any TaxConfigValues, so this cast fails unless a MultiRateConfig was
     * supplied.
     */
    public MultiRateConfig getConfig() {
        return (MultiRateConfig) super.getServiceConfig();
    }

    @Override
    protected boolean isIncomeBelowLimit(ChildParentsRelationType child) {
        // Revenue and assets must both stay strictly below their config ceilings; a null value for
        // either counts as passing.
        return (child.getRevenue() == null || child.getRevenue() < getConfig().inflationRate()) &&
                (child.getAssets() == null || child.getAssets() < getConfig().thirdRate());
    }

    @Override
    public double extraAmountFor(UtdTaxDeclaration utd, ChildParentsRelationType child) {
        if (isWithinAgeLimit(utd, child) && this.getChildRelationLimit(utd, child) > 0) {
            return getConfig().fourthRate();
        }
        return 0;
    }

    @Override
    public MultiRateConfig getServiceConfig() {
        return getConfig();
    }
}
