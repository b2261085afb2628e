/*
 * Passes Module.VS and ModuleType.VS to TaxModuleBase and answers PairRateConfig. Besides
 * constants, pairRateForIndexes builds a rate from the inherited rateForIndex of the second index
 * plus fixed extras that depend on the first index.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class VsTaxModule extends TaxModuleBase implements PairRateConfig {
    private static final Logger logger = Logger.getLogger(VsTaxModule.class.getName());

    public VsTaxModule(ITaxDataProvider dataProvider, int year) {
        super(dataProvider, Module.VS, ModuleType.VS, year);
    }

    public double getBaseAmount() {
        return 3000;
    }

    @Override
    public double pairRate() {
        return 5000;
    }

    @Override
    public double pairLimit() {
        return 5470;
    }

    @Override
    public double pairRateForIndexes(int first, int second) {
        double rate = rateForIndex(second);

        // The two extras add up: a first index of 16 adds 1050 + 2850 = 3900 to
        // rateForIndex(second), a first index of 6 adds only 1050, and below 6 nothing is added.
        if (first >= 6) {
            rate += 1050;
        }
        if (first >= 16) {
            rate += 2850;
        }

        return rate;
    }
}
