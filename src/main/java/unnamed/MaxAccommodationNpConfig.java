/*
 * DefaultNpTaxConfig variant whose accommodation cap is 10000.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;

public class MaxAccommodationNpConfig extends DefaultNpTaxConfig {

  public MaxAccommodationNpConfig(
      final ITaxDataProvider taxDataProvider,
      final Module module,
      final ModuleType moduleType,
      final int taxYear) {
    super(taxDataProvider, module, moduleType, taxYear);
  }

  @Override
  public BigDecimal getMaxAccommodation() {
    // Returns a new value on each call and bypasses the field filled by createMaxAccommodation,
    // which stays null.
    return new BigDecimal(10000);
  }
}
