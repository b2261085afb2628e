/*
 * Declares lookups on a tax declaration that return doubles: an amount, a limit and a disability
 * limit, each for a child-parent relation type, plus a debt deduction.
 */
package unnamed;

import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public interface DisabilityReliefRules extends TaxService {

	double getChildRelationAmount(UtdTaxDeclaration taxDeclaration, ChildParentsRelationType relationType);

	double getChildRelationLimit(UtdTaxDeclaration taxDeclaration, ChildParentsRelationType relationType);

	double getDebtDeduction(UtdTaxDeclaration taxDeclaration);

	double getDisabilityLimit(UtdTaxDeclaration taxDeclaration, ChildParentsRelationType relationType);
}
