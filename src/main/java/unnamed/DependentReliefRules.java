/*
 * Declares dependent relief lookups on a tax declaration, all returning doubles: a relief for each
 * child-parent relation type, plus an overall amount and a limit.
 */
package unnamed;

import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public interface DependentReliefRules extends TaxService {

	double getDependentRelief(UtdTaxDeclaration taxDeclaration, ChildParentsRelationType relationType);

	double getDependentAmount(UtdTaxDeclaration taxDeclaration);

	double getDependentLimit(UtdTaxDeclaration taxDeclaration);
}
