/*
 * Maps a year to a fixed rate, returning null for a null year or for one before the first listed
 * year.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class TaxRateTable {

  private static final Logger LOG = Logger.getLogger(TaxRateTable.class.getName());

  public static BigDecimal rateForYear(Number pYear) {
    if (pYear == null) {
      return null;
    }
    switch (pYear.intValue()) {
      case 2009:
        return new BigDecimal("2.5");
      case 2010:
      case 2011:
        return new BigDecimal("2.0");
      case 2012:
        return new BigDecimal("1.0");
      case 2013:
        return new BigDecimal("1.5");
      default:
        // Any later year reuses the last listed rate, so 2020 gives 1.5, while 2008 falls through
        // to null.
        if (pYear.intValue() > 2013) {
          return new BigDecimal("1.5");
        }
        break;
    }
    return null; // unknown or wrong value
  }
}
