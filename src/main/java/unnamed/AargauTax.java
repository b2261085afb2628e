/*
 * Aargau module on TaxModuleBase with Module.AG constants. It fixes rateFactor at 10000 and adds
 * amounts chosen by index, which secondaryAmountForIndex adds to the constants' entry for index 0.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class AargauTax extends TaxModuleBase implements SecondaryConfigValues {

  private static final Logger logger = Logger.getLogger(AargauTax.class.getName());

  public AargauTax(ITaxDataProvider dataProvider, int pteruebergsjahr) {
    super(dataProvider, Module.AG, ModuleType.AG, pteruebergsjahr);
  }

  @Override
  public double amountForIndex(int index) {
    // The tests run top down. If minorChildCount were 18, index 20 gives 4000, 15 or 16 gives 2000
    // and 10 gives 0.
    if (index > minorChildCount()) {
      return 4000d;
    } else if (index >= personCount()) {
      return 2000d;
    } else {
      return 0d;
    }
  }

  @Override
  public double secondaryAmountForIndex(int index) {
    return rateForIndex(0) + amountForIndex(index);
  }

  @Override
  public double rateFactor() {
    return 10000d;
  }

}
