/*
 * Marker interface joining IUtcService to TaxCalcService over ServiceConfig; it adds no members.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.TaxCalcService;

public interface NpTaxService extends IUtcService, TaxCalcService<ServiceConfig> {

}
