/*
 * Grants an education relief per child when the taxable person pays for the education, or when the
 * child lives externally and the AI module grants a child allowance. The per-child relief is the
 * config's primaryRate passed through reduceByTaxDays. getReliefAmount sums these reliefs, and
 * getReliefLimit counts the children who receive any.
 */
package unnamed;

import com.beltavia.utc.calc.core.AbstractTaxCalcService;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.calc.core.TaxRegistryId;
import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public class EducationDeductionService extends AbstractTaxCalcService<TaxConfigValues> implements ReliefRules {

    public EducationDeductionService(ITaxRegistry taxRegistry, TaxConfigValues taxCalcServiceConfig) {
        super(taxRegistry, taxCalcServiceConfig);
    }

    /**
     * The constructor accepts any TaxConfigValues, so this cast fails unless a PrimaryRateConfig
     * was supplied.
     */
    public PrimaryRateConfig getConfig() {
        return (PrimaryRateConfig) super.getServiceConfig();
    }

    @Override
    public double getChildRelief(UtdTaxDeclaration utd, ChildParentsRelationType child) {
        // Only an explicit TRUE counts here; null is treated like FALSE and falls through to the
        // residence check.
        if (Boolean.TRUE.equals(child.getEducationPaidByTaxable()) || this.hasExternalResidenceCharge(utd, child)) {
            return reduceByTaxDays(utd, this.getConfig().primaryRate());
        } else {
            return 0;
        }
    }

    private boolean hasExternalResidenceCharge(UtdTaxDeclaration utd, ChildParentsRelationType child) {
        // Requires both a positive child allowance from the AI module and an external residence;
        // the registry lookup runs on every call.
        return getTaxRegistry().get(
                    new TaxRegistryId(getTaxYear(), ModuleType.AI)).getTaxCalcService(IncomeDeductionRules.class).getChildRelationLimit(utd, child) > 0 &&
                child.isResidenceExternal() ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public double getReliefAmount(UtdTaxDeclaration utd) {
        double result = 0;
        for (ChildParentsRelationType child : utd.getContent().getMainForm().getChildParentRelationsSnapshot()) {
            result += this.getChildRelief(utd, child);
        }
        return result;
    }

    @Override
    public double getReliefLimit(UtdTaxDeclaration utd) {
        double result = 0;
        for (ChildParentsRelationType child : utd.getContent().getMainForm().getChildParentRelationsSnapshot()) {
            // Counts children, not amounts: two children with any positive relief give 2.0.
            if (this.getChildRelief(utd, child) > 0) {
                result++;
            }
        }
        return result;
    }

    @Override
    public TaxConfigValues getServiceConfig() {
        return getConfig();
    }
}
