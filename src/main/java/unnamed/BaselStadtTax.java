/*
 * Basel-Stadt module on TaxModuleBase with Module.BS constants; its only change is a rateFactor
 * fixed at 10000 rather than read from the constants for the year.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class BaselStadtTax extends TaxModuleBase implements EmptyConfig {

  private static final Logger logger = Logger.getLogger(BaselStadtTax.class.getName());

  public BaselStadtTax(ITaxDataProvider dataProvider, int pteruebergsjahr) {
    super(dataProvider, Module.BS, ModuleType.BS, pteruebergsjahr);
  }

  @Override
  public double rateFactor() {
    return 10000d;
  }

}
