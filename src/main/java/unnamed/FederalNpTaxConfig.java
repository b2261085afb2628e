/*
 * Federal variant of DefaultNpTaxConfig. It gives car tiers per-index extra amounts and makes the
 * main lump sum's flat amount equal to its minimum threshold.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.const_np.IBaPauschalHaupterwerb;
import com.beltavia.utc.domain.ModuleType;

public class FederalNpTaxConfig extends DefaultNpTaxConfig {

  public FederalNpTaxConfig(
      final ITaxDataProvider taxDataProvider,
      final Module module,
      final ModuleType moduleType,
      final int taxYear) {
    super(taxDataProvider, module, moduleType, taxYear);
  }

  @Override
  protected double getStepAmount(final int index) {
    // Index 0 and any index above 8 return 0, which TransportRateImpl stores as null.
    // createCarRates calls this once per car tier.
    switch (index) {
      case 0:
        return 0;
      case 1:
        return 5250;
      case 2:
        return 6700;
      case 3:
        return 8000;
      case 4:
        return 9150;
      case 5:
        return 10150;
      case 6:
        return 11000;
      case 7:
        return 12250;
      case 8:
        return 12900;
      default:
        return 0;
    }
  }

  @Override
  protected ExpenseRateConfig createMainLumpSum() {
    final IBaPauschalHaupterwerb data = getConstants().getPauschalHaupterwerb();
    // Unlike the base rule, the minimum threshold is also the flat amount, so calculateLumpSum
    // adds it to value times percent.
    return new LumpSumRuleImpl(
        data.getMinThreshold(),
        data.getMaxValue(),
        data.getMinThreshold(),
        data.getPercent(),
        data.getAltPercent());
  }
}
