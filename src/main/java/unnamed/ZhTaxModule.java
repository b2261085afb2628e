/*
 * Passes Module.ZH and ModuleType.ZH to TaxModuleBase for the given data provider and year. It
 * overrides nothing, so all values come from the base class.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class ZhTaxModule extends TaxModuleBase {
    private static final Logger logger = Logger.getLogger(ZhTaxModule.class.getName());

    public ZhTaxModule(ITaxDataProvider dataProvider, int year) {
        super(dataProvider, Module.ZH, ModuleType.ZH, year);
    }
}
