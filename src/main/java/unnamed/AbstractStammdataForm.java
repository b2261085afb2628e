package unnamed;

/**
 * The personal data ("PD") form of a declaration: the taxpayers, their address, bank and contact.
 * Its parts (PostalAddress, BankDetails, the persons …) name its values with fieldKey and take
 * them through the typed getters, which create a value the first time it is asked for.
 */
public abstract class AbstractStammdataForm extends FormModule {

    public static final String TAG = "PD";

    /** The rules (joiners, syncs, checks) that the form's parts added, kept until dispose. */
    private final java.util.List<com.beltavia.app.tool.Disposable> rules =
            new java.util.ArrayList<com.beltavia.app.tool.Disposable>();

    protected AbstractStammdataForm(AbstractTaxData data, byte typeCode) {
        super(data, typeCode);
    }

    /**
     * The full name of a value of the personal data form.
     */
    public static String fieldKey(String name) {
        return AbstractDataKey.makeKey(TAG, name);
    }

    /** Whether the joined name puts the first name before the last name. */
    public abstract boolean isDefaultNameOrder();

    /** Whether a person's address fields are required together. */
    public abstract boolean isRequiredCheckEnabled();

    /** Whether the checks of the AHV and IBAN numbers are turned off. */
    public abstract boolean isValidationDisabled();

    /** Whether the spouse has a tax period of its own. */
    public abstract boolean hasSpouseTaxPeriod();

    /** The fields of the main taxpayer. */
    public abstract PersonFieldSet getStPerson();

    public ComboValue getTextField(String fullName) {
        return valueOf(fullName, ComboValue.class, (byte) 3);
    }

    public ComboValue getChoiceField(String fullName) {
        return valueOf(fullName, ComboValue.class, (byte) 3);
    }

    public BooleanValue getFlag(String fullName) {
        return valueOf(fullName, BooleanValue.class, (byte) 4);
    }

    public DateValue getDateField(String fullName) {
        return valueOf(fullName, DateValue.class, (byte) 5);
    }

    private <V extends AbstractValue> V valueOf(String fullName, Class<V> kind, byte type) {
        AbstractValue value = findNamedValue(fullName, -1);
        if (value == null) {
            value = DataTools.createValue(type, fullName);
            addValue(value);
        }
        return kind.cast(value);
    }

    /**
     * Keeps a rule of one of the form's parts (a joiner, a sync, a check) until the form is
     * disposed.
     */
    public void addRule(com.beltavia.app.tool.Disposable rule) {
        rules.add(rule);
    }

    /**
     * Releases the rules, the last added first.
     */
    public void dispose() {
        for (int i = rules.size() - 1; i >= 0; i--) {
            rules.get(i).dispose();
        }
        rules.clear();
    }

    /** The country whose IBANs the form's bank accounts take: Switzerland. */
    public IbanCountry getIbanSettings() {
        return IbanCountry.CH;
    }

    /** The flag that adds the second name to a joined name. */
    public abstract BooleanValue getJoinMode();

    /** The texts the joined values use (the "and" between two names ...). */
    public abstract TaxDataLabels getLabels();

    /** The postal address fields, with the address line groups the persons build on. */
    public abstract FieldSet getAddress();
}
