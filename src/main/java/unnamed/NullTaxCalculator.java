/*
 * A PersonalAmountCalculator whose three methods all return null. The children and
 * supported-persons sums built from it therefore stay null, while the basic amount does not come
 * from the calculator and is unaffected.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public class NullTaxCalculator<T extends TaxConfigValues> implements PersonalAmountCalculator {

    private final T service;

    public NullTaxCalculator(T service) {
        this.service = service;
    }

    @Override
    public BigDecimal calculateStandardAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput taxpayer) {
        return null;
    }

    @Override
    public BigDecimal calculateConditionalAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput taxpayer) {
        return null;
    }

    @Override
    public BigDecimal calculateMeasureAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, ItemResult taxpayer) {
        return null;
    }
}
