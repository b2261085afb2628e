/*
 * Narrows the basic asset deduction to couple and basic households by overriding getAllowedTypes.
 * The evaluation inherited from the parent class stays unchanged.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class BasicAssetDeductionCoupleFunction extends BasicAssetDeductionFunction {

    private static final Logger LOGGER = Logger.getLogger(BasicAssetDeductionCoupleFunction.class.getName());

    private final static Set<HouseholdType> types = new HashSet<>();
    static {
        types.add(HouseholdType.COUPLE);
        types.add(HouseholdType.BASIC);
    }

    /**
     * Replaces the parent's standard-only set on every call of the inherited evaluate.
     */
    @Override
    protected Set<HouseholdType> getAllowedTypes() {
        return types;
    }

}
