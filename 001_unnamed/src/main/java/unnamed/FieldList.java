package unnamed;

/**
 * Provides access to a list of fields.
 */
public interface FieldList extends Disposable {
    
    public ComboValue getBankName();
    public ComboValue getClearing();
    public ComboValue getAccount();
    public ComboValue getIban();
    public ComboValue getAccountOpener();
    public ComboValue getAccountStreet();
    public ComboValue getAccountPostal();
    public ComboValue getAccountCity();
    public ComboValue getPostAccount();
    public ComboValue getPostIban();
    public ComboValue getPostAccountOpener();
    public ComboValue getPostPostal();
    public ComboValue getPostCity();
    public ComboValue getBankPostal();
    public ComboValue getBankCity();
    public ComboValue getBankNameBranch();
    public ComboValue getIbanTrimmed();
    public ComboValue getIbanChTrimmed();
    public ComboValue getPostIbanTrimmed();
    public ComboValue getPostIbanChTrimmed();
}
