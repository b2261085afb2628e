package unnamed;

import com.beltavia.dm.core.PropertyFactory;
import com.beltavia.dm.model.IProperty;
import com.beltavia.dm.model.IPropertyBag;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The main block of a declaration: the personal data ("PD") form that holds the taxpayers,
 * their address and the tax period. The other forms and the lists of stored declarations read
 * the persons, the commune and the period through it; its values are kept in and restored from
 * property bags (the stored master data, the representative, the caseworker).
 */
public abstract class AbstractDocumentBlock extends AbstractStammdataForm {

    private static final Logger logger = Logger.getLogger(AbstractDocumentBlock.class.getName());

    /** The listeners, binders and checks the block set up; dispose releases them. */
    private final List<Object> registered = new ArrayList<Object>();

    /** The share of the tax year the period covers; made on first use. */
    private YearFractionModel period;

    private YearFractionUpdater periodUpdater;

    protected AbstractDocumentBlock(AbstractTaxData data, byte typeCode) {
        super(data, typeCode);
    }

    /**
     * A block of the same declaration and type as the given one.
     */
    protected AbstractDocumentBlock(AbstractDocumentBlock parent) {
        super(parent.getTaxData(), parent.getTypeCode());
    }

    // ---- what the other forms read --------------------------------------------------------

    public abstract AbstractValue getLastName();

    public abstract AbstractValue getFirstName();

    public abstract AbstractValue getPostalCode();

    public abstract AbstractValue getCity();

    public abstract AbstractValue getTaxMunicipality();

    /** The start of the tax period of the main person. */
    public abstract DateValue getTaxFrom();

    public abstract DateValue getTaxTo();

    /** The start of the tax period of the spouse. */
    public abstract DateValue getTaxFromEg();

    public abstract DateValue getTaxToEg();

    /** The first day of the declaration's period. */
    public abstract DateValue getStartDate();

    /** The last day of the declaration's period. */
    public abstract DateValue getEndDate();

    public abstract BooleanValue getHasPartner();

    public abstract BooleanValue getSecondTaxDomicile();

    public abstract boolean usesRegionalPairs();

    public abstract boolean usesSingleLinker();

    public abstract AbstractValue[] getAllFields();

    public abstract String buildSummary();

    public abstract String buildAddressSummary();

    public abstract AbstractValue getTaxPlaceAddress();

    public abstract AbstractValue getNotAvailableValue();

    public abstract AbstractValue getFirstNameValue();

    public abstract AbstractValue getLastNameValue();

    // ---- the representative, caseworker and mandate leader ---------------------------------

    /** Sets the representative from a bag of the address book (firm, names, address, contact). */
    public abstract void loadFromBag(IPropertyBag bag);

    /** Clears the representative's values. */
    public abstract void clearRepresentative();

    public abstract void clearMandatsleiterInternal();

    public abstract void clearCaseworkerInternal();

    /** Clears the values the block computed from the others. */
    public abstract void resetData();

    /** Writes the block's values to the bag the declaration is stored with. */
    public abstract void finish(IPropertyBag bag);

    /** Fills the block with the values of a test declaration. */
    public abstract void prepareTestData(TestDataGenerator generator);

    /**
     * The name of a person of the address book: first name and last name, or the firm where the
     * bag names no person; an empty text for no bag.
     */
    public String formatName(IPropertyBag bag) {
        String first = getProperty("firstName", bag);
        String last = getProperty("lastName", bag);
        StringBuilder name = new StringBuilder();
        if (first != null && first.trim().length() > 0) {
            name.append(first.trim());
        }
        if (last != null && last.trim().length() > 0) {
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(last.trim());
        }
        if (name.length() == 0) {
            String firm = getProperty("companyName", bag);
            if (firm != null) {
                name.append(firm.trim());
            }
        }
        return name.toString();
    }

    /**
     * The share of the tax year that the declaration's period covers, in days and in months; it
     * follows the start and end dates of the block.
     */
    public YearFractionModel getPeriod() {
        if (period == null) {
            period = new YearFractionModel();
            periodUpdater = new YearFractionUpdater(period, getTaxData().getTaxYear(), getStartDate(), getEndDate());
        }
        return period;
    }

    // ---- life cycle -------------------------------------------------------------------------

    /**
     * The block's own values keep their state; subclasses set their defaults.
     */
    @Override
    public void applyActive(boolean active) {
    }

    /** Sets up the block's bindings to the declaration document. */
    public abstract void initializeBindings(boolean toDocument);

    /** Registers the checks of the block's values. */
    public abstract void validateForm();

    /** Called before values are imported into the block. */
    public void onImportSetup() {
    }

    /**
     * Keeps a listener, binder or check of the block so that dispose releases it.
     */
    protected void register(Disposable item) {
        registered.add(item);
    }

    protected void register(com.beltavia.app.tool.Disposable item) {
        registered.add(item);
    }

    /**
     * Adds a check of the block's values and keeps it for dispose.
     */
    protected void register(RowCase check) {
        addCase(check);
        registered.add(check);
    }

    /**
     * Releases the registered listeners, binders and checks, the last registered first.
     */
    public void dispose() {
        for (int i = registered.size() - 1; i >= 0; i--) {
            Object item = registered.get(i);
            try {
                if (item instanceof Disposable) {
                    ((Disposable) item).dispose();
                } else if (item instanceof com.beltavia.app.tool.Disposable) {
                    ((com.beltavia.app.tool.Disposable) item).dispose();
                }
            } catch (RuntimeException e) {
                logger.log(Level.WARNING, "dispose of " + item + " failed", e);
            }
        }
        registered.clear();
        if (periodUpdater != null) {
            periodUpdater.detach();
            periodUpdater = null;
        }
        super.dispose();
    }

    /** Joined names take the second name while the block has a partner. */
    public BooleanValue getJoinMode() {
        return getHasPartner();
    }

    /** Releases the field groups of the block. */
    public void disposeFields() {
    }

    /**
     * Keeps a field of a form equal to a value of the block: the field takes the value now and
     * on each of its changes, until the block is disposed.
     */
    public void bind(final AbstractValue value, final AbstractValue field) {
        final PropertyChangeListener copier = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                field.assignValue(value.getValue());
            }
        };
        field.assignValue(value.getValue());
        value.addListener(copier);
        register(new Disposable() {
            @Override
            public void dispose() {
                value.removeListener(copier);
            }
        });
    }

    // ---- values -----------------------------------------------------------------------------

    public DisplayField getLabelValue(String fullName) {
        AbstractValue value = findNamedValue(fullName, -1);
        if (value == null) {
            value = DataTools.createValue((byte) 9, fullName);
            addValue(value);
        }
        return (DisplayField) value;
    }

    /**
     * A text of the TaxData bundle, such as the message of a check.
     */
    public String getLocalizedText(String key) {
        return Messages.getString("TaxData", key);
    }

    // ---- property bags ----------------------------------------------------------------------

    /**
     * The text stored under the name, or null where the bag holds none.
     */
    protected String getProperty(String name, IPropertyBag bag) {
        IProperty property = findProperty(name, bag);
        if (property == null || property.getValue() == null) {
            return null;
        }
        return property.getStringValue();
    }

    /**
     * Stores a value in the bag: a date as a date, any other value as its text.
     */
    protected void savePropertyValue(AbstractValue value, String name, IPropertyBag bag) {
        if (value == null || bag == null) {
            return;
        }
        try {
            if (value instanceof DateValue) {
                Date date = value.isEmpty() ? null : ((DateValue) value).getDate();
                bag.putProperty(PropertyFactory.newProperty(name, date));
            } else if (value instanceof BooleanValue) {
                bag.putProperty(PropertyFactory.newProperty(name, String.valueOf(((BooleanValue) value).isChecked())));
            } else {
                bag.putProperty(PropertyFactory.newProperty(name, DataTools.getAsString(value)));
            }
        } catch (ConfigurationException e) {
            logger.log(Level.WARNING, "property " + name + " not saved", e);
        }
    }

    protected void loadPropertyValue(AbstractValue value, String name, IPropertyBag bag) {
        loadPropertyValueOpt(value, name, bag, true);
    }

    /**
     * Sets a value from the bag; a property the bag lacks leaves the value as it is, and so does an
     * empty one unless acceptEmpty is set.
     */
    protected void loadPropertyValueOpt(AbstractValue value, String name, IPropertyBag bag, boolean acceptEmpty) {
        if (value == null) {
            return;
        }
        IProperty property = findProperty(name, bag);
        if (property == null) {
            return;
        }
        Object stored = property.getValue();
        String text = stored == null ? null : property.getStringValue();
        if (!acceptEmpty && (text == null || text.trim().length() == 0)) {
            return;
        }
        if (value instanceof DateValue && (stored == null || stored instanceof Date)) {
            ((DateValue) value).setDate((Date) stored);
        } else if (value instanceof BooleanValue) {
            ((BooleanValue) value).setChecked(Boolean.parseBoolean(text));
        } else if (value instanceof ComboValue) {
            ((ComboValue) value).applyText(text);
        } else {
            value.assignValue(text);
        }
    }

    private IProperty findProperty(String name, IPropertyBag bag) {
        if (bag == null) {
            return null;
        }
        try {
            return bag.hasProperty(name) ? bag.getProperty(name) : null;
        } catch (ConfigurationException e) {
            logger.log(Level.WARNING, "property " + name + " not read", e);
            return null;
        }
    }

    /**
     * Whether the declaration names no taxpayer yet, so that the start shows the home page first.
     */
    public boolean isWelcomePending() {
        AbstractValue last = getLastName();
        return last == null || last.isEmpty();
    }

    /**
     * Takes over the audit office chosen in the address book. The personal declaration names no
     * audit office, so the base keeps nothing of it.
     */
    public void setRevisionsstelle(IPropertyBag bag) {
    }

    /**
     * Whether the block's values are calculated rather than entered; the base's values are
     * entered.
     */
    protected boolean isCalculated() {
        return false;
    }
}
