/*
 * Exposes the year-end rate of a currency as the function currencyYearEndRate(currencyCode), using
 * the base class lookup and per-unit division.
 */
package unnamed;

import com.beltavia.tm.model.CH.Waehrung;

import java.util.logging.Logger;

public class CurrencyYearEndRate extends CurrencyRateBase {

    private static final Logger logger = Logger.getLogger(CurrencyYearEndRate.class.getName());

    @Override
    public String getFunctionName() {
        return "currencyYearEndRate";
    }

    @Override
    protected double getRate(Waehrung waehrung) {
        return waehrung == null ? 0 : waehrung.getYearEndRate();
    }

}
