/*
 * Allows the inherited basic asset deduction for SINGLE, SINGLE_PARENT and BASIC households, a
 * superset of the single-and-basic variant, via the overridden getAllowedTypes hook.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class SingleParentDeduction extends BasicAssetDeductionFunction {

	private static final Logger log=Logger.getLogger(SingleParentDeduction.class.getName());
	
	private static final Set<HouseholdType> types = new HashSet<HouseholdType>();
	static{
		types.add(HouseholdType.SINGLE);
		types.add(HouseholdType.SINGLE_PARENT);
		types.add(HouseholdType.BASIC);
	}

	@Override
	protected Set<HouseholdType> getAllowedTypes() {
		return types;
	}

}
