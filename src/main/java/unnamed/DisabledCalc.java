/*
 * Declares disabled-person amounts read from a tax declaration: one amount per support type, a
 * base amount and an extra amount.
 */
package unnamed;

import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.DisabledPersonSupportType;

public interface DisabledCalc extends TaxService {

  double disabledAmountBySupport( UtdTaxDeclaration decl, DisabledPersonSupportType type);

  double disabledBaseAmount( UtdTaxDeclaration decl);

  double disabledExtraAmount( UtdTaxDeclaration decl);

}
