/*
 * Supplies the tax declaration and UtcContext that ModuleFunction reads from its formula context.
 */
package unnamed;

import com.beltavia.utc.calc.core.UtcContext;
import com.beltavia.utc.domain.UtdTaxDeclaration;

public interface TaxDeclarationContextProvider {

    UtdTaxDeclaration getTaxDeclaration();

    UtcContext getUtcContext();
}
