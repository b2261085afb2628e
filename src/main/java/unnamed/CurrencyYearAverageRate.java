/*
 * Exposes the year-average rate of a currency as the function
 * currencyYearAverageRate(currencyCode); a null currency would give 0, though the base class never
 * passes one.
 */
package unnamed;

import com.beltavia.tm.model.CH.Waehrung;

import java.util.logging.Logger;

public class CurrencyYearAverageRate extends CurrencyRateBase {

    private static final Logger logger = Logger.getLogger(CurrencyYearAverageRate.class.getName());

    @Override
    public String getFunctionName() {
        return "currencyYearAverageRate";
    }

    @Override
    protected double getRate(Waehrung waehrung) {
        return waehrung == null ? 0 : waehrung.getYearAverageRate();
    }
}
