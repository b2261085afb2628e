package unnamed;

/**
 * The data keys of the administration form (tag "ADMIN", see AdminForm): who handles the
 * declaration for the client (the mandate head and the case worker, each with the id the tax
 * manager knows them by), the client's flags (walk-in customer, secondary tax domicile, mandate
 * and power of attorney), the fee, and the time counter of the remarks bar.
 * <p>
 * The sources give no codes for this form; the codes below are made up after the names the
 * form's getters use (TimeCounterBlock: Mandantsleiter, Sachbearbeiter, Laufkunde ...).
 */
public final class AdminFieldGroup extends FormContainer {

    /**
     * Must stay the first static field: every key below registers with it while the class is
     * initialised.
     */
    private static final AdminFieldGroup group = new AdminFieldGroup(TaxAuthorityGroup.INSTANCE, "ADMIN");

    public static final OptionField MANDANT_HEAD = new OptionField(group, "Mandantsleiter", "", false);
    public static final OptionField MANDANT_HEAD_ID = new OptionField(group, "MandantsleiterId", "", false);
    public static final OptionField CASE_WORKER = new OptionField(group, "Sachbearbeiter", "", false);
    public static final OptionField CASE_WORKER_ID = new OptionField(group, "SachbearbeiterId", "", false);

    public static final CheckboxField WALK_IN_CUSTOMER = new CheckboxField(group, "Laufkunde", "");
    public static final CheckboxField SECONDARY_TAX_DOMICILE = new CheckboxField(group, "Nebensteuerdomizil", "");
    public static final CheckboxField MANDATE = new CheckboxField(group, "AuftragUndVollmacht", "");

    public static final OptionField FEE_CATEGORY = new OptionField(group, "FeeCategory", "", false);
    public static final OptionField FEE_CONTROL_NO = new OptionField(group, "FeeControlNo", "", false);
    /** The number field the fee control getter (getFuKontrolNr) reads; code made up after its name. */
    public static final DoubleDataKey FEE_REQUESTED_ON = new DoubleDataKey(group, "FeeRequestedOn", "");

    /** The hours the time counter has counted so far. */
    public static final DoubleDataKey ELAPSED_TIME = new DoubleDataKey(group, "ElapsedTime", "");
    /** Set while the time counter runs. */
    public static final CheckboxField COUNTER_RUNNING = new CheckboxField(group, "CounterRunning", "");

    private AdminFieldGroup(Module2 module, String name) {
        super(module, name);
    }
}
