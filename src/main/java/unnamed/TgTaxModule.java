/*
 * Passes Module.TG and ModuleType.TG to TaxModuleBase and fills CountLimitConfig with constants.
 * Three factors and a reduction rate are doubles, while a person count, a count limit and a year
 * limit are ints. No value here depends on the data provider or the year passed to the
 * constructor.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public class TgTaxModule extends TaxModuleBase implements CountLimitConfig {
    private static final Logger logger = Logger.getLogger(TgTaxModule.class.getName());

    public TgTaxModule(ITaxDataProvider dataProvider, int year) {
        super(dataProvider, Module.TG, ModuleType.TG, year);
    }

    @Override
    public double countFactor() {
        return 1000;
    }

    @Override
    public double sumFactor() {
        return 3000;
    }

    @Override
    public double rateFactor() {
        return 4000;
    }

    @Override
    public double reductionRate() {
        return 12000;
    }

    @Override
    public int personCount() {
        return 16;
    }

    @Override
    public int countLimit() {
        return 20;
    }

    @Override
    public int yearLimit() {
        return 25;
    }
}
