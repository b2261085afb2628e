/*
 * Federal module: it passes a null Module, so TaxModuleBase loads the federal constants and asks
 * for the year's days with a null module, then fixes rateFactor at 10100 and thresholdFactor at
 * 251.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

/**
 * The part of the taxes which goes to confoederatio helveticae.
 *
 */
public class FederalTax extends TaxModuleBase {

  private static final Logger logger = Logger.getLogger(FederalTax.class.getName());

  public FederalTax(ITaxDataProvider dataProvider, int pteruebergsjahr) {
    super(dataProvider, null, ModuleType.CH, pteruebergsjahr);
  }

  @Override
  public double rateFactor() {
    return 10100d;
  }

  @Override
  public double thresholdFactor() {
    return 251;
  }

  @Override
  public double reductionRate() {
    return 12000d;
  }

}
