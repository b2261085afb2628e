/*
 * Appenzell Ausserrhoden module on TaxModuleBase with Module.AR constants, supplying three
 * BigDecimal amounts: two fixed in code and one read from the constants.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class AppenzellAusserrhodenTax extends TaxModuleBase implements ExtendedAmounts {

  private static final Logger logger = Logger.getLogger(AppenzellAusserrhodenTax.class.getName());

  public AppenzellAusserrhodenTax(ITaxDataProvider dataProvider, int pteruebergsjahr) {
    super(dataProvider, Module.AR, ModuleType.AR, pteruebergsjahr);
  }

  @Override
  public BigDecimal tertiaryAmount() {
    return new BigDecimal("1000");
  }

  @Override
  public BigDecimal secondaryAmount() {
    // Built from the constants at call time, so it follows the tax year loaded in the base
    // constructor.
    return new BigDecimal(constants.get_KindAusbildungskostenMax());
  }

  @Override
  public BigDecimal primaryAmount() {
    return new BigDecimal("2000");
  }

  @Override
  public BigDecimal basicAmount() {
    return null;
  }

}
