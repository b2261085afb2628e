/*
 * Passes Module.SZ and ModuleType.SZ to TaxModuleBase and gives it two constants: offsetRate from
 * AdultTaxConfig, and rateFactor. Neither depends on the data provider or the year.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class SzTaxModule extends TaxModuleBase implements AdultTaxConfig {
    private static final Logger logger = Logger.getLogger(SzTaxModule.class.getName());

    public SzTaxModule(ITaxDataProvider dataProvider, int year) {
        super(dataProvider, Module.SZ, ModuleType.SZ, year);
    }

    @Override
    public double offsetRate() {
        return 2000;
    }

    @Override
    public double rateFactor() {
        return 6000;
    }
}
