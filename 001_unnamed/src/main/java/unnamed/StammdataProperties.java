package unnamed;

import com.beltavia.dm.core.PropertyFactory;
import com.beltavia.dm.model.IProperty;
import com.beltavia.dm.model.IPropertyBag;
import com.beltavia.tax.data.IVGemeinde;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps the coded choices of the personal data form (salutation, religion, gender, civil status)
 * and its tax place in the stored master data: a choice under the position of its entry, the tax
 * place under its commune id and its postal code.
 */
final class StammdataProperties {

    private static final Logger logger = Logger.getLogger(StammdataProperties.class.getName());

    private StammdataProperties() {
    }

    static void saveSalutation(Calculator form, ComboValue value, String name, IPropertyBag bag) {
        saveChoice(value, name, bag);
    }

    static void saveReligion(Calculator form, ComboValue value, String name, IPropertyBag bag) {
        saveChoice(value, name, bag);
    }

    static void saveGender(Calculator form, ComboValue value, String name, IPropertyBag bag) {
        saveChoice(value, name, bag);
    }

    static void saveCivilStatus(Calculator form, ComboValue value, String name, IPropertyBag bag) {
        saveChoice(value, name, bag);
    }

    static void loadSalutation(Calculator form, ComboValue value, String name, IPropertyBag bag) {
        loadChoice(form, value, name, bag);
    }

    static void loadReligion(Calculator form, ComboValue value, String name, IPropertyBag bag) {
        loadChoice(form, value, name, bag);
    }

    static void loadGender(Calculator form, ComboValue value, String name, IPropertyBag bag) {
        loadChoice(form, value, name, bag);
    }

    static void loadCivilStatus(Calculator form, ComboValue value, String name, IPropertyBag bag) {
        loadChoice(form, value, name, bag);
    }

    /**
     * Stores the id of the commune chosen as tax place; nothing where no known commune is chosen.
     */
    static void saveTaxPlaceId(Calculator form, String name, IPropertyBag bag) {
        ComboValue place = form.getTaxPlace().getSecond();
        IVGemeinde gemeinde = place.getData() instanceof IVGemeinde ? (IVGemeinde) place.getData()
                : MunicipalityRegistry.getInstance().findVGemeindeByName(place.getDisplayText());
        if (gemeinde != null) {
            put(bag, PropertyFactory.newProperty(name, gemeinde.getId()));
        }
    }

    /**
     * Stores the postal code of the tax place as text.
     */
    static void saveTaxPlacePlz(Calculator form, String name, IPropertyBag bag) {
        put(bag, PropertyFactory.newProperty(name, form.getTaxPlace().getFirst().getDisplayText()));
    }

    private static void saveChoice(ComboValue value, String name, IPropertyBag bag) {
        if (value != null) {
            put(bag, PropertyFactory.newProperty(name, value.getIndex3()));
        }
    }

    /**
     * Selects the stored position; a missing or unreadable property leaves the choice as it is.
     */
    private static void loadChoice(Calculator form, ComboValue value, String name, IPropertyBag bag) {
        if (value == null || bag == null) {
            return;
        }
        try {
            if (bag.hasProperty(name)) {
                IProperty property = bag.getProperty(name);
                Object stored = property.getValue();
                if (stored instanceof Integer) {
                    form.setIndexIfPresent(value, ((Integer) stored).intValue());
                } else if (stored != null) {
                    form.setIndexIfPresent(value, Integer.parseInt(stored.toString().trim()));
                }
            }
        } catch (ConfigurationException e) {
            logger.log(Level.WARNING, "property " + name + " not read", e);
        } catch (NumberFormatException e) {
            logger.log(Level.WARNING, "property " + name + " is no position", e);
        }
    }

    private static void put(IPropertyBag bag, IProperty property) {
        if (bag == null) {
            return;
        }
        try {
            bag.putProperty(property);
        } catch (ConfigurationException e) {
            logger.log(Level.WARNING, "property " + property.getName() + " not saved", e);
        }
    }
}
