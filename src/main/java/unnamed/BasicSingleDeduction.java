/*
 * Limits the inherited deduction to the household types SINGLE and BASIC, which it hands back from
 * the overridden getAllowedTypes hook.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class BasicSingleDeduction extends BasicAssetDeductionFunction {

	private static final Logger log = Logger
			.getLogger(BasicSingleDeduction.class.getName());

	private static final Set<HouseholdType> types = new HashSet<HouseholdType>();

	static {
		types.add(HouseholdType.SINGLE);
		types.add(HouseholdType.BASIC);
	}

	@Override
	protected Set<HouseholdType> getAllowedTypes() {
		return types;
	}

}
