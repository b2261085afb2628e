package unnamed;

/**
 * Provides access to a list of fields.
 */
public interface FieldList extends Disposable {
    
    public ComboValue getBankName();
    public ComboValue getClearing();
    public ComboValue getAccount();
    public ComboValue getIban();
    /** The IBAN without blanks. */
    public ComboValue getIbanTrimmed();
    /** The Swiss IBAN without blanks and without its "CH". */
    public ComboValue getIbanChTrimmed();
    /** Postal code and city of the bank (branch). */
    public ComboValue getBankPostal();
    public ComboValue getBankCity();
    public ComboValue getAccountOpener();
    public ComboValue getAccountStreet();
    public ComboValue getAccountPostal();
    public ComboValue getAccountCity();
    public ComboValue getPostAccount();
    public ComboValue getPostIban();
    public ComboValue getPostIbanTrimmed();
    public ComboValue getPostIbanChTrimmed();
    public ComboValue getPostAccountOpener();
    public ComboValue getPostPostal();
    public ComboValue getPostCity();
    public ComboValue getBankNameBranch();
}
