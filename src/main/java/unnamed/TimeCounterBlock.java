package unnamed;

/**
 * The administration form of a declaration: who handles it for the client and under which fee,
 * and the time counter the remarks bar runs over it (the hours spent, and whether the counter
 * is running). It is not listed among the declaration's forms.
 */
public abstract class TimeCounterBlock extends FormModule {

    protected TimeCounterBlock(final AbstractTaxData host) {
        super(host, (byte) -2);
    }

    /** The hours counted so far. */
    public abstract FractionValue getElapsedTime();

    /** Set while the time counter runs. */
    public abstract BooleanValue getCounterRunning();

    public abstract ComboValue getMandantsleiter();

    public abstract ComboValue getMandantsleiterId();

    public abstract ComboValue getSachbearbeiter();

    public abstract ComboValue getSachbearbeiterId();

    public abstract BooleanValue getLaufkunde();

    public abstract BooleanValue getNebensteuerdomizil();

    public abstract BooleanValue getAuftragUndVollmacht();

    public abstract NumberValue getFuKontrolNr();

    public abstract ComboValue getFeeCategory();

    public abstract ComboValue getFeeControlNo();
}
