/*
 * Basel-Landschaft module on TaxModuleBase with Module.BL constants; its only change is a
 * rateFactor fixed at 5500 instead of the base's get_KinderbetreuungskostenabzugMax value.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class BaselLandschaftTax extends TaxModuleBase {

  private static final Logger logger = Logger.getLogger(BaselLandschaftTax.class.getName());

  public BaselLandschaftTax(ITaxDataProvider dataProvider, int pteruebergsjahr) {
    super(dataProvider, Module.BL, ModuleType.BL, pteruebergsjahr);
  }

  @Override
  public double rateFactor() {
    return 5500d;
  }

}
