/*
 * Graubünden module on TaxModuleBase with Module.GR constants, adding a per-index amount and a
 * maxFactor fixed at 9300.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class GraubuendenTax extends TaxModuleBase implements MaxFactorConfig {

  private static final Logger logger = Logger.getLogger(GraubuendenTax.class.getName());

  public GraubuendenTax(ITaxDataProvider dataProvider, int pteruebergsjahr) {
    super(dataProvider, Module.GR, ModuleType.GR, pteruebergsjahr);
  }

  @Override
  public double amountForIndex(int index) {
    // adultCount is 6 in the base, so index 5 gives 0 while 6 and above give 3100.
    if (index >= adultCount()) {
      return 3100d;
    } else {
      return 0d;
    }
  }

  @Override
  public double maxFactor() {
    return 9300d;
  }

}
