/*
 * Passes Module.LU and ModuleType.LU to TaxModuleBase and answers ScholarTaxConfig with fixed
 * values. The only logic is the index test in amountForIndex.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class LuTaxModule extends TaxModuleBase implements ScholarTaxConfig {
    private static final Logger logger = Logger.getLogger(LuTaxModule.class.getName());

    public LuTaxModule(ITaxDataProvider dataProvider, int year) {
        super(dataProvider, Module.LU, ModuleType.LU, year);
    }

    @Override
    public double amountForIndex(int index) {
        // Indexes from adultCount() upward get 500 and lower ones get 0, e.g. with adultCount() at
        // 2, index 2 gives 500 and index 1 gives 0.
        return index >= adultCount() ? 500 : 0;
    }

    @Override
    public double rateFactor() {
        return 4700;
    }

    public double getSecondLimit() {
        return 2000;
    }

    @Override
    public double startRate() {
        return 10000;
    }

    @Override
    public double endRate() {
        return 5300;
    }
}
