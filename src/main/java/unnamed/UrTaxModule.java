/*
 * Passes Module.UR and ModuleType.UR to TaxModuleBase and answers MultiRateConfig with four fixed
 * rates, read by number from first to fourth. None of them depends on the data provider or the
 * year given to the constructor.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class UrTaxModule extends TaxModuleBase implements MultiRateConfig {
    private static final Logger logger = Logger.getLogger(UrTaxModule.class.getName());

    public UrTaxModule(ITaxDataProvider dataProvider, int year) {
        super(dataProvider, Module.UR, ModuleType.UR, year);
    }

    @Override
    public double firstRate() {
        return 12900;
    }

    @Override
    public double secondRate() {
        return 4300;
    }

    @Override
    public double thirdRate() {
        return 50000;
    }

    @Override
    public double fourthRate() {
        return 30200;
    }
}
