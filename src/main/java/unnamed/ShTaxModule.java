/*
 * Passes Module.SH and ModuleType.SH to TaxModuleBase for the given data provider and year. It
 * overrides only rateFactor, which returns a constant.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class ShTaxModule extends TaxModuleBase {

    private static final Logger logger = Logger.getLogger(ShTaxModule.class.getName());

    public ShTaxModule(ITaxDataProvider dataProvider, int year) {
        super(dataProvider, Module.SH, ModuleType.SH, year);
    }

    @Override
    public double rateFactor() {
        return 9400;
    }
}
