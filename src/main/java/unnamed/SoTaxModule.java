/*
 * Passes Module.SO and ModuleType.SO to TaxModuleBase for the given data provider and year. It
 * overrides nothing, so all its values come from the base class.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class SoTaxModule extends TaxModuleBase {
    private static final Logger logger = Logger.getLogger(SoTaxModule.class.getName());

    public SoTaxModule(ITaxDataProvider dataProvider, int year) {
        super(dataProvider, Module.SO, ModuleType.SO, year);
    }
}
