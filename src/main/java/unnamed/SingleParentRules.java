/*
 * Declares a single-parent amount and limit read from a tax declaration, both returned as doubles.
 */
package unnamed;

import com.beltavia.utc.domain.UtdTaxDeclaration;

public interface SingleParentRules extends TaxService {

	double getSingleParentAmount(UtdTaxDeclaration taxDeclaration);

	double getSingleParentLimit(UtdTaxDeclaration taxDeclaration);
}
