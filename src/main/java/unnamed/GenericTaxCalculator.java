/*
 * Keeps the registry-based standard amount per taxpayer from RegistryTaxCalculator but makes the
 * conditional and measure amounts null. As a result, only the children sum in
 * AbstractPersonalTaxService gets values, and the supported-persons sum stays null.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public class GenericTaxCalculator<T extends TaxConfigValues> extends RegistryTaxCalculator<T> {

    public GenericTaxCalculator(ITaxRegistry taxRegistry, T serviceConfig) {
        super(taxRegistry, serviceConfig);
    }

    @Override
    public BigDecimal calculateMeasureAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, ItemResult taxpayer) {
        return null;
    }

    @Override
    public BigDecimal calculateConditionalAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput taxpayer) {
        return null;
    }
}
