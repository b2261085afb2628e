/*
 * Runs the inherited income deduction for SINGLE and BASIC households instead of STANDARD by
 * overriding getTypes, which evaluate passes to the household service.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class SingleBasicIncomeDeduction extends IncomeDeduction {

	private static final Logger log=Logger.getLogger(SingleBasicIncomeDeduction.class.getName());
	private static final Set<HouseholdType> types = new HashSet<HouseholdType>();
	static{
		types.add(HouseholdType.SINGLE);
		types.add(HouseholdType.BASIC);
	}

	@Override
	protected Set<HouseholdType> getTypes() {
		return types;
	}

}
