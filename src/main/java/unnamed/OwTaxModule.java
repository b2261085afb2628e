/*
 * Supplies fixed OW rate values through CeilingRateValues; the constructor registers the module
 * under Module.OW and ModuleType.OW for the given year, and both methods return constants.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

/**
 * Module for the OW code, with a fixed factor and ceiling for CeilingRateValues.
 */
public class OwTaxModule extends TaxModuleBase implements CeilingRateValues {
    private static final Logger logger = Logger.getLogger(OwTaxModule.class.getName());

    public OwTaxModule(ITaxDataProvider dataProvider, int year) {
        super(dataProvider, Module.OW, ModuleType.OW, year);
    }

    /**
     * Neither value depends on the year passed to the constructor, so every tax year gets the same
     * factor and ceiling.
     */
    @Override
    public double rateFactor() {
        return 10000;
    }

    @Override
    public double ceilingRate() {
        return 5100;
    }
}
