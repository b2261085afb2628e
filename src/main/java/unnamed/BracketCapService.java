/*
 * Contract for applying tax brackets to an income given as a double, plus a check for whether any
 * brackets exist.
 */
package unnamed;

import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.calc.core.TaxCalcService;

public interface BracketCapService extends TaxCalcService<TaxCalcConfig> {

    Double applyBrackets(Double incomeAmount, boolean isCouple);

    boolean isApplicable();
}
