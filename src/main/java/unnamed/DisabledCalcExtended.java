/*
 * Rate counterparts of DisabledCalc: a rate per support type plus base, extra and limit rates,
 * each read from a tax declaration.
 */
package unnamed;

import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.DisabledPersonSupportType;

public interface DisabledCalcExtended extends TaxService {

  double disabledSupportRate( UtdTaxDeclaration decl, DisabledPersonSupportType type);

  double disabledBaseRate( UtdTaxDeclaration decl);

  double disabledExtraRate( UtdTaxDeclaration decl);

  double disabledLimitRate( UtdTaxDeclaration decl);

}
