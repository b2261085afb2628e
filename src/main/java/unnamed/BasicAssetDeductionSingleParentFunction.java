/*
 * Widens the basic asset deduction to couple, single-parent and basic households by overriding
 * getAllowedTypes. Evaluation stays in the parent class.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class BasicAssetDeductionSingleParentFunction extends BasicAssetDeductionFunction {
    
    private static final Logger LOGGER = Logger.getLogger(BasicAssetDeductionSingleParentFunction.class.getName());
    
    /**
     * Holds the same three types as the alternate variant and is built once at class load.
     */
    private final static Set<HouseholdType> types = new HashSet<HouseholdType>();
    static {
        types.add(HouseholdType.COUPLE);
    	types.add(HouseholdType.SINGLE_PARENT);
    	types.add(HouseholdType.BASIC);
    }
    
    @Override
    protected Set<HouseholdType> getAllowedTypes() {
        return types;
    }
    
}
