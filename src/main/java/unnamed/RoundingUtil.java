/*
 * Computes one percent of an amount, floored at 100, then rounds it; e.g. 5000 yields 100 before
 * rounding.
 */
package unnamed;

import java.util.logging.Logger;

public class RoundingUtil {
   private static final Logger LOGGER    = Logger.getLogger(RoundingUtil.class.getName());

   public static double percentOfAmount(final double amount) {
      return CellValue.round(Math.max(100.0, amount * 0.01));
   }
}
