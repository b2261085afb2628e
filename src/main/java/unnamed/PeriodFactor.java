package unnamed;

import com.beltavia.tax.components.interfaces.Berechnungsart;
import com.beltavia.tax.components.interfaces.Module;

/**
 * The factor that scales a yearly amount to the tax period of a declaration: 1 for a whole-year
 * declaration, and for a part-year one the share of the year's days that the period covers.
 */
public class PeriodFactor {

    private final AbstractTaxData data;

    public PeriodFactor(AbstractTaxData data) {
        this.data = data;
    }

    public double getFactor() {
        if (!data.isUnterjaehrig() || data.getStartDate() == null || data.getEndDate() == null) {
            return 1d;
        }
        Module module = Module.get(Canton.fromCode(data.getModuleCode().getConstantName()).ordinal());
        int daysInYear = TaxRatesFactory.getTaxRates(data.getTaxYear()).getTageimJahr(module, Berechnungsart.NP);
        return PeriodUtil.dayFraction(data.getStartDate(), data.getEndDate(), daysInYear).doubleValue();
    }
}
