/*
 * Declares relief lookups on a tax declaration that return doubles: a child relief for each
 * relation type, plus an overall relief amount and limit.
 */
package unnamed;

import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public interface ReliefRules extends TaxService {

	double getChildRelief(UtdTaxDeclaration taxDeclaration, ChildParentsRelationType relationType);

	double getReliefAmount(UtdTaxDeclaration taxDeclaration);

	double getReliefLimit(UtdTaxDeclaration taxDeclaration);
}
