/*
 * Three per-input amounts that AbstractPersonalTaxService sums: a standard and a conditional
 * amount per taxpayer, and a measure amount per item result. A null return means that input adds
 * nothing.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public interface PersonalAmountCalculator {

    BigDecimal calculateStandardAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput taxpayer);

    BigDecimal calculateConditionalAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput taxpayer);

    BigDecimal calculateMeasureAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, ItemResult taxpayer);
}
