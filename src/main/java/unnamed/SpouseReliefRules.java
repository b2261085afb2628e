/*
 * Declares lookups on a tax declaration that return doubles: a child-relation amount and a spouse
 * limit for each relation type, a debt deduction and a spouse amount.
 */
package unnamed;

import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public interface SpouseReliefRules extends TaxService {

	double getChildRelationAmount(UtdTaxDeclaration taxDeclaration, ChildParentsRelationType relationType);

	double getSpouseLimit(UtdTaxDeclaration taxDeclaration, ChildParentsRelationType relationType);

	double getDebtDeduction(UtdTaxDeclaration taxDeclaration);

	double getSpouseAmount(UtdTaxDeclaration taxDeclaration);
}
