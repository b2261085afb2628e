/*
 * Declares lookups on a tax declaration that return doubles: a child-relation amount and a partner
 * limit, both for a relation type, plus a debt deduction and an allowance limit.
 */
package unnamed;

import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public interface PartnerReliefRules extends TaxService {

	double getChildRelationAmount(UtdTaxDeclaration taxDeclaration, ChildParentsRelationType relationType);

	double getDebtDeduction(UtdTaxDeclaration taxDeclaration);

	double getAllowanceLimit(UtdTaxDeclaration taxDeclaration);

	double getPartnerLimit(UtdTaxDeclaration taxDeclaration, ChildParentsRelationType relationType);

}
