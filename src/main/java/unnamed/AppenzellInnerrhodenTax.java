/*
 * Appenzell Innerrhoden module on TaxModuleBase with Module.AI constants, fixing three rates in
 * code; rateFactor's 6000 replaces the value the base reads from the constants.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class AppenzellInnerrhodenTax extends TaxModuleBase implements PrimaryRateConfig {

  private static final Logger logger = Logger.getLogger(AppenzellInnerrhodenTax.class.getName());

  public AppenzellInnerrhodenTax(ITaxDataProvider dataProvider, int pteruebergsjahr) {
    super(dataProvider, Module.AI, ModuleType.AI, pteruebergsjahr);
  }

  @Override
  public double primaryRate() {
    return 8000d;
  }

  @Override
  public double rateFactor() {
    return 6000d;
  }

  @Override
  public double secondaryRate() {
    return 20000d;
  }

}
