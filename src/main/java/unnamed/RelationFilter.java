/*
 * Predicate that decides whether a declaration's child relation enters a filtered sum.
 */
package unnamed;

import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public interface RelationFilter {

    boolean matches(final UtdTaxDeclaration utd, ChildParentsRelationType child);

}
