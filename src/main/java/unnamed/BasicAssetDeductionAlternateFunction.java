/*
 * Supplies the IncomeDeduction base, through the getTypes override, with a fixed set of three
 * household types: couple, single parent and basic.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class BasicAssetDeductionAlternateFunction extends IncomeDeduction {
    
    private static final Logger LOGGER = Logger.getLogger(BasicAssetDeductionAlternateFunction.class.getName());
    
    /**
     * Filled once by the static block at class load; getTypes returns this same instance each
     * time.
     */
    private final static Set<HouseholdType> types = new HashSet<HouseholdType>();
    static {
        types.add(HouseholdType.COUPLE);
    	types.add(HouseholdType.SINGLE_PARENT);
    	types.add(HouseholdType.BASIC);
    }
    
    @Override
	protected Set<HouseholdType> getTypes() {
        return types;
    }
}
