/*
 * Computes a relief for children educated in another canton without returning home, using a rate
 * from an IndexedRateConfig chosen by the child's rank among such children. Eligibility needs a
 * positive child allowance from the NW module's IncomeDeductionRules and the otherCantonNoReturn
 * education location. getReliefAmount sums only children flagged with an external residence.
 * getReliefLimit counts those children whether or not they qualify.
 */
package unnamed;

import com.beltavia.utc.calc.core.AbstractTaxCalcService;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.calc.core.TaxRegistryId;
import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;
import com.beltavia.utc.domain.person.EducationLocationType;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ExternalResidenceService extends AbstractTaxCalcService<TaxConfigValues> implements ReliefRules {

    private final static Logger log = Logger.getLogger(ExternalResidenceService.class.getName());

    public ExternalResidenceService(ITaxRegistry taxRegistry, TaxConfigValues taxCalcServiceConfig) {
        super(taxRegistry, taxCalcServiceConfig);
    }

    public IndexedRateConfig getConfig() {
        return (IndexedRateConfig) super.getServiceConfig();
    }

    @Override
    public double getChildRelief(UtdTaxDeclaration utd, ChildParentsRelationType child) {
        // The index is 1-based among qualifying children, because externalChildIndex counts the
        // child itself before returning.
        return this.isOtherCantonNoReturn(utd, child) ?
                getConfig().ratioByIndex(this.externalChildIndex(utd, child)) : 0;
    }

    @Override
    public double getReliefAmount(UtdTaxDeclaration utd) {
        double result = 0;
        for (ChildParentsRelationType child : utd.getContent().getMainForm().getChildParentRelationsSnapshot()) {
            // A child without this flag adds nothing, even if it would qualify under
            // isOtherCantonNoReturn.
            if (child.isResidenceExternal()) {
                result += this.getChildRelief(utd, child);
            }
        }
        return result;
    }

    private boolean isOtherCantonNoReturn(UtdTaxDeclaration utd, ChildParentsRelationType child) {
        // The NW registry lookup runs on every call, including once per earlier child inside
        // externalChildIndex.
        return this.getTaxRegistry().get(
                new TaxRegistryId(this.getTaxYear(), ModuleType.NW)).getTaxCalcService(IncomeDeductionRules.class).getChildRelationLimit(utd, child) > 0 &&
                EducationLocationType.otherCantonNoReturn.equals(child.getEducationLocation()) ?
                Boolean.TRUE : Boolean.FALSE;
    }

    private int externalChildIndex(UtdTaxDeclaration utd, ChildParentsRelationType child) {
        int result = 0;
        // Counts qualifying relations up to and including the given one, compared by identity.
        // Example: A qualifies, B does not and C qualifies, so C gets index 2.
        for (ChildParentsRelationType c : utd.getContent().getMainForm().getChildParentRelationsSnapshot()) {
            if (this.isOtherCantonNoReturn(utd, c)) {
                result++;
            }
            if (c == child) {
                return result;
            }
        }
        // Reached only when the relation isn't in the snapshot; the returned value is then the
        // total number of qualifying children.
        log.log(Level.WARNING, "unexpected, child not found");
        return result;
    }

    @Override
    public double getReliefLimit(UtdTaxDeclaration utd) {
        double result = 0;
        for (ChildParentsRelationType child : utd.getContent().getMainForm().getChildParentRelationsSnapshot()) {
            // Counts every externally resident child, not just those with a non-zero relief.
            if (child.isResidenceExternal()) {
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
