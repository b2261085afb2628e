/*
 * Keeps one value store per calculation key and serves it as the tax details of the owning model.
 * A property change from any listened-to source makes the owner fire a change event covering all
 * data.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Holds one value store per tax calculation key and forwards changes to the owning model.
 */
public class SectionModel implements TaxDetails, PropertyChangeListener {    
    private static final Logger logger = Logger.getLogger(SectionModel.class.getName());
    private final Map<TaxCalcKey, TaxValueStore> sections = new HashMap<>();
    /**
     * Stays null until setTaxPeriod is called.
     */
    private TaxationType taxPeriod;
    private final TaxDataModel taxData;

    public SectionModel(TaxDataModel taxData) {
        this.taxData = taxData;
        // Fills a store for every key up front, so sectionFor and getTaxValues return null only
        // for a null key.
        for(TaxCalcKey key : TaxCalcKey.values()) {
            sections.put(key, new TaxValueStore());
        }
    }

    public TaxValueStore sectionFor(TaxCalcKey key) {
        return sections.get(key);
    }

    @Override
    public TaxationType getTaxPeriod() {
        return this.taxPeriod;
    }

		@Override
    public void setTaxPeriod(TaxationType taxPeriod) {
        this.taxPeriod = taxPeriod;
    }

    /**
     * Get the owning tax data model.
     */
    public TaxDataModel getTaxData() {
        return taxData;
    }
    
    @Override
    public void propertyChange(PropertyChangeEvent event) {    
        // Ignores which property changed and always reports scope ALL with the owning model as
        // source.
        getTaxData().fireEvent(new DataChangeEvent(getTaxData(), DataScope.ALL, null));
    }

		@Override
		public TaxValues getTaxValues(TaxCalcKey key) {        
			return sectionFor(key);
		}
}
