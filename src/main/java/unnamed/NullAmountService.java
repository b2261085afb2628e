package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;

import java.math.BigDecimal;

/**
 * Fall back service without a usable amount.
 *
 * <p>
 * It requires no values and the value that it calculates is always <code>null</code>.
 * </p>
 */

public class NullAmountService extends UTCAbstractTaxCalcService<TaxConfigValues> implements ModifiedCostService {
    public NullAmountService(ITaxRegistry factory, TaxConfigValues config) {
        super(factory, config);
    }

    @Override
    public boolean requires(IUtcId id) {
        // Requires nothing, so it can run with no input at all.
        return false;
    }

    @Override
    public BigDecimal calcModifiedCost(IUtcTaxGlobalsCH globals, ItemResult... results) {
        // Always null, whatever the results, so it adds nothing to any sum.
        return null;
    }
}
