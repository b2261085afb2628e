/*
 * Provides a reduced-cost service that contributes nothing. requires returns false for every id,
 * and calcReducedCost returns null for any inputs, including none.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;

import java.math.BigDecimal;

/**
 * A no-op calc service: it requires no input and always yields null.
 */
public class EmptyTaxService extends UTCAbstractTaxCalcService<TaxConfigValues> implements ReducedCostService {

    public EmptyTaxService(ITaxRegistry taxRegistry, TaxConfigValues params) {
        super(taxRegistry, params);
    }

    @Override
    public boolean requires(IUtcId input) {
        return false;
    }

    @Override
    public BigDecimal calcReducedCost(IUtcTaxGlobalsCH ctx, TaxInput... inputs) {
        return null;
    }

}
