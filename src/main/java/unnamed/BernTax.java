/*
 * Bern module on TaxModuleBase with Module.BE constants. It fixes rateFactor at 3100 and adds a
 * fixedRate of 6200, twice that factor; neither value depends on the tax year.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class BernTax extends TaxModuleBase implements FixedRateConfig {

  private static final Logger logger = Logger.getLogger(BernTax.class.getName());

  public BernTax(ITaxDataProvider dataProvider, int pteruebergsjahr) {
    super(dataProvider, Module.BE, ModuleType.BE, pteruebergsjahr);
  }

  @Override
  public double rateFactor() {
    return 3100d;
  }

  @Override
  public double fixedRate() {
    return 6200d;
  }

}
