/*
 * Passes Module.ZG and ModuleType.ZG to TaxModuleBase and answers ExtraRateConfig with a fixed
 * extraRate. Everything else is inherited from the base class.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class ZgTaxModule extends TaxModuleBase implements ExtraRateConfig {
    private static final Logger logger = Logger.getLogger(ZgTaxModule.class.getName());

    public ZgTaxModule(ITaxDataProvider dataProvider, int year) {
        super(dataProvider, Module.ZG, ModuleType.ZG, year);
    }

    @Override
    public double extraRate() {
        return 15000;
    }
}
