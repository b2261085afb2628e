/*
 * Declares transport and travel cost calculations, each computed from globals and varargs TaxInput
 * records.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public interface TransportCostService extends IUtcService, TaxService {

  BigDecimal calcTransportCost( IUtcTaxGlobalsCH globals, TaxInput... inputs);
  
  BigDecimal calcTravelCost( IUtcTaxGlobalsCH globals, TaxInput... inputs);
  
}
