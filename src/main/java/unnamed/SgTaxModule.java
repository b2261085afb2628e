/*
 * Supplies fixed SG rate values through FloorRateConfig; the constructor binds the module to
 * Module.SG and ModuleType.SG for one year, and all four methods return constants.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

/**
 * Module for the SG code, with three rate levels for FloorRateConfig.
 */
public class SgTaxModule extends TaxModuleBase implements FloorRateConfig {
    private static final Logger logger = Logger.getLogger(SgTaxModule.class.getName());

    public SgTaxModule(ITaxDataProvider dataProvider, int year) {
        super(dataProvider, Module.SG, ModuleType.SG, year);
    }

    @Override
    public double rateFactor() {
        return 7500;
    }

    /**
     * The three levels rise from floor to mid to top, and they do not change with the year.
     */
    @Override
    public double floorRate() {
        return 7200;
    }

    @Override
    public double midRate() {
        return 10200;
    }

    @Override
    public double topRate() {
        return 13000;
    }
}
