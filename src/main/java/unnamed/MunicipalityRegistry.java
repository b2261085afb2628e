package unnamed;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.IWGemeinde;

import java.util.List;
import java.util.logging.Logger;

/**
 * Registry for looking up tariffs and municipalities of the current tax data.
 */
public class MunicipalityRegistry {

        private static final Logger logger = Logger.getLogger(MunicipalityRegistry.class.getName());

        private static volatile MunicipalityRegistry instance = null;

        private final ITaxRates rates;
        private final IModuleData moduleData;

	/**
	 * Lazily created from the current tax data. The check and assignment are not synchronized, so
	 * concurrent first calls may each build an instance. Later changes to the current tax data are
	 * not picked up once an instance exists.
	 */
	public static MunicipalityRegistry getInstance() {
                if (instance == null) {
                        ITaxRates r = TaxRatesFactory.getCurrentTaxRates();
                        IModuleData x = TaxRatesFactory.getCurrentModuleData();
                        instance = new MunicipalityRegistry(r, x);
                }
		return instance;
	}

        private MunicipalityRegistry(ITaxRates rates, IModuleData moduleData) {
                super();

                // Rates are required. moduleData is not checked, so a null value fails only later,
                // in the canton and municipality lookups.
                if (rates == null) {
                        throw (new NullPointerException("Tax Rates are not available, cannot continue"));
                }
                this.rates = rates;
                this.moduleData = moduleData;
        }

	/**
	 * @return the cantonal tax amount, or 0.0 if the tariff type is not defined
	 */
	public double calculateCantonTax(Tarif tarifType, double amount) {
		ITarif tarif = moduleData.getTarif(tarifType);
                if (tarif != null) {
			return tarif.getSteuerbetrag(amount);
                } else {
			logger.warning("Tarif type " + tarifType + " is not defined for Kanton '" + moduleData.getModule().toString() + "'");
                }
		return 0;
	}

	/**
	 * @return the federal tax amount, or 0.0 if the tariff type is not defined
	 */
	public double calculateFederalTax(Tarif tarifType, double amount) {
		ITarif tarif = rates.getFederalTarif().getTarif(tarifType);
                if (tarif != null) {
			return tarif.getSteuerbetrag(amount);
		} else {
			logger.warning("Tarif type " + tarifType + " is not defined on federal level");
                }
		return 0;
	}

	/**
	 * @param name name of the taxation municipality, compared ignoring case
	 * @return the municipality, or null if none matches
	 */
	public IWGemeinde findWGemeindeByName(String name) {
                if (StringUtils.isBlank(name)) return null;
                // A linear scan returns the first case-insensitive match. Blank names return null
                // without scanning.
                for (IWGemeinde gm : moduleData.getWGemeinden().getWGemeinden()) {
                        if (name.equalsIgnoreCase(gm.getName())) {
                                return gm;
                        }
                }
                return null;
	}

	/**
	 * @param id the numeric municipality id
	 * @return the municipality, or null if none matches
	 */
        public IVGemeinde findVGemeindeById(int id) {
                for (IVGemeinde gm : moduleData.getVGemeinden().getVGemeinden()) {
                        if (gm.getId() == id) {
                                return gm;
                        }
                }
                return null;
        }

	/**
	 * @param name name of the municipality, compared case-sensitively
	 * @return the municipality, or null if none matches
	 */
	public IVGemeinde findVGemeindeByName(String name) {
                if (StringUtils.isBlank(name)) return null;
                for (IVGemeinde gm : moduleData.getVGemeinden().getVGemeinden()) {
                        if (name.equals(gm.getName())) {
                                return gm;
                        }
                }
                return null;
	}

	/**
	 * @param number the numeric municipality id as text; unparsable input falls back to id 0
	 */
	public IVGemeinde findVGemeindeByNumber(String number) {
                int id = 0;
                try {
                        id = Integer.parseInt(number);
                } catch (Exception ex) {
                }
		return moduleData.getVGemeinden().getVGemeinde(id);
	}

        /**
         * Fills in the data only for lookup values that have none yet. A failed name match leaves
         * the value untouched.
         */
        public void resolveMunicipality(ComboValue value) {
                if (value.isLookup() && value.getData() == null) {
                        // Try to look up the municipality by its name
                        IVGemeinde vg = findVGemeindeByName(value.getText());
                        if (vg != null) {
                                value.setData(vg);
                        }
                }
        }

}
