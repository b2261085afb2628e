/*
 * Lookups over an ordered TransportRate table, such as those built by the config's create*Rates
 * factories. findRate and findSubsidy scan in array order and stop at the first tier whose
 * distance reaches the input. getMaxRate reads the last tier's distance.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.logging.Logger;

public abstract class AbstractRateTableCalc extends AbstractNpTaxCalcService {
  private static final Logger LOGGER =
      Logger.getLogger(AbstractRateTableCalc.class.getName());

  public AbstractRateTableCalc(final ITaxRegistry registry, final ServiceConfig config) {
    super(registry, config);
  }

  protected BigDecimal findRate(
      final IUtcTaxGlobalsCH globals,
      final TransportRate[] rates,
      final BigDecimal km) {
    // Null, zero or negative km returns null, and so does a km beyond every non-null distance.
    // Example: with distances 10 and 20 and km 15, the first tier is skipped and the second's
    // amountPerKm is returned.
    if (!(km == null || km.compareTo(BigDecimal.ZERO) <= 0)) {
      for (final TransportRate rate : rates) {
        final BigDecimal limit = rate.getDistance();
        // A null distance matches any km, so such an entry ends the search. Tiers must ascend by
        // distance for the first match to be the intended one.
        if (limit == null || limit.compareTo(km) >= 0) {
          return rate.getAmountPerKm();
        }
      }
    }
    return null;
  }

  protected BigDecimal findSubsidy(
      final IUtcTaxGlobalsCH globals,
      final TransportRate[] rates,
      final BigDecimal value) {
    if (!(value == null || value.compareTo(BigDecimal.ZERO) <= 0)) {
      for (final TransportRate rate : rates) {
        final BigDecimal limit = rate.getDistance();
        // Same scan as findRate, but it returns the matched tier's extraAmount.
        if (limit == null || limit.compareTo(value) >= 0) {
          return rate.getExtraAmount();
        }
      }
    }
    return null;
  }

  protected BigDecimal getMaxRate(
      final IUtcTaxGlobalsCH globals,
      final TransportRate[] rates) {
    // Null for an empty table, or when the last tier has no distance.
    return rates.length > 0 ? rates[rates.length - 1].getDistance() : null;
  }
}
