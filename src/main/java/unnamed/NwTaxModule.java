/*
 * Passes Module.NW and ModuleType.NW to TaxModuleBase and answers IndexedRateConfig with fixed
 * values, two of which depend on an index.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class NwTaxModule extends TaxModuleBase implements IndexedRateConfig {
    private static final Logger logger = Logger.getLogger(NwTaxModule.class.getName());

    public NwTaxModule(ITaxDataProvider dataProvider, int year) {
        super(dataProvider, Module.NW, ModuleType.NW, year);
    }

    @Override
    public double rateFactor() {
        return 7900;
    }

    @Override
    public double ratioByIndex(int index) {
        // Index 1 gives 5400, any higher index gives 7600, and 0 or a negative index gives 0.
        return index == 1 ? 5400 : (index > 1 ? 7600 : 0);
    }

    @Override
    public double defaultRate() {
        return 1600;
    }

    @Override
    public double extraByIndex(int index) {
        // Every index below 15, negatives included, gives 3000; 15 and above give 0.
        return index < 15 ? 3000 : 0;
    }
}
