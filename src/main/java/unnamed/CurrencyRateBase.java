/*
 * Base for one-argument functions that turn a currency code into a per-unit rate looked up in the
 * kursliste2 value of the data context; subclasses choose the function name and which rate of the
 * currency is used.
 */
package unnamed;

import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.Waehrung;

import java.math.BigDecimal;
import java.util.logging.Logger;

abstract class CurrencyRateBase extends AbstractOperandFunction {

    private static final Logger logger = Logger.getLogger(CurrencyRateBase.class.getName());
    private ICHKursliste2 kursliste;

    public CurrencyRateBase() {
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(currencyCode)";
    }

    @Override
    public void bindReferences(DataContext dataContext) {
        super.bindReferences(dataContext);
        // bindReferences must run before evaluate; until then, or if the context holds no
        // kursliste2, evaluate returns null.
        Object ref = dataContext.getValue("kursliste2");
        if (!(ref instanceof ICHKursliste2)) {
            logger.warning("Kursliste2 is missing");
        }
        kursliste = (ICHKursliste2) ref;
    }

    @Override
    protected final Object evaluate(ScopeView scopeView) {
        String currencyCode = (String) getOperand(0).getValue4(scopeView);
        if (currencyCode != null && kursliste != null) {
            Waehrung waehrung = kursliste.getWaehrung(currencyCode);
            // The rate is divided by getPro, with both doubles converted through their string form
            // so each BigDecimal keeps the short decimal; rate 1.2 and pro 100 give 0.012.
            if (waehrung != null)
                return DecimalMath.divide(new BigDecimal(String.valueOf(getRate(waehrung))), new BigDecimal(String.valueOf(waehrung.getPro())));
        }
        return null;
    }

    protected abstract double getRate(Waehrung waehrung);

    /**
     * Minimum and maximum are both 1, so the function takes exactly one operand.
     */
    @Override
    protected int getMinArgCount() {
        return 1;
    }

    @Override
    protected int getMaxArgCount() {
        return 1;
    }

}
