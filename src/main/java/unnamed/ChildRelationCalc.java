/*
 * Declares child amount and limit lookups, each read from a tax declaration and a
 * ChildParentsRelationType and returned as double.
 */
package unnamed;

import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public interface ChildRelationCalc extends TaxService {

  double getChildRelationAmount( UtdTaxDeclaration decl, ChildParentsRelationType rel);

  double getChildRelationLimit( UtdTaxDeclaration decl, ChildParentsRelationType rel);

}
