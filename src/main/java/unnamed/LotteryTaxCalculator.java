/*
 * Computes a flat lottery tax of 10% on winnings above 4000, returned as a single tax part, or
 * null when nothing is taxable. When the amount is not marked as net, only 95% of it is taxed, and
 * the reported percent becomes the effective rate. Nothing is written back into the parameters.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.BooleanParameter;
import com.beltavia.tax.components.tools.Round;

import java.util.Locale;

/**
 * Lotterie Steuerkalkulator.
 * 
 * Es werden 10% Steuern auf über 4000 Frs ausgezahlte 
 * Lotteriegewinne erhoben.
 */
public class LotteryTaxCalculator extends AbstractTaxCalculation {

    /**
     * @param taxDataProvider Steuerdaten-Provider.
     * @param locale Locale der Kalkulation.
     */
    public LotteryTaxCalculator(final ITaxDataProvider taxDataProvider, final Locale locale) {
        super(taxDataProvider, locale);
    }

    /**
     * Lotterie Steuerkalkulation.
     * 
     * Liefert null, wenn kein steuerbarer Gewinn vorliegt.
     * 
     * @param parameters Parameter
     * @return SteuerKalkulationTeil mit der Höhe der Lotteriesteuer
     */
    public SteuerKalkulationTeil lotteryTax(final IParameters parameters) {
        MethodResult result = new MethodResult();
        result.setResult(new SteuerKalkulation());

        AmountParameter param = (AmountParameter)
            parameters.get(Gp.SpielGewinnBetrag, AmountParameter.class);
        // No winnings parameter means no lottery tax.
        if (param == null) {
            return null;
        }

        final double lotteryAmount = param.getValue();

        if (lotteryAmount <= 0.0) {
            return null;
        }

        // Winnings of exactly 4000 are untaxed. Above that, the tax applies to the whole amount,
        // not just the excess.
        if (lotteryAmount <= 4000.0) {
            return null;
        }

        double percent = 0.1;
        double factor = 1.0;

        BooleanParameter bParam = (BooleanParameter)
            parameters.get(Gp.SpielGewinnBetragIstNetto, BooleanParameter.class);

        // A missing flag counts as gross. A flag whose value is anything but Boolean.FALSE,
        // including null, counts as net.
        final boolean isNetto = bParam != null
                                     && !Boolean.FALSE.equals(bParam.getValue());

        if (!isNetto) {
            factor = 0.95;
        }

        // Example: gross winnings of 10000 give round05(9500) times 0.1, which is 950, and percent
        // 950/10000, which is 0.095. Net winnings of 10000 give 1000 at percent 0.1.
        final double amount = Round.round05(Round.round05(lotteryAmount * factor) * 0.1);

        if (!isNetto) {
            percent = Round.trimPercent(amount / lotteryAmount);
        }

        // The part carries the untouched winnings as its base, the percent and the rounded tax.
        return new SteuerKalkulationTeil(
            Cpid.StaatsEinkommenssteuerAufLotterieGewinn,
            lotteryAmount, percent, amount);
    }
}
