package unnamed;

/**
 * A named collection of fields.
 */
public interface ExtendedFieldSet extends ExtendedFieldGroup{
    public BooleanValue getRepFlagPrimary();
    public BooleanValue getRepFlagSecondary();
    public ComboValue getRepSalutation();
    public ComboValue getRepFirm();
    public ComboValue getRepSupplement();
    public ComboValue getRepLastName();
    public ComboValue getRepFirstName();
    public ComboValue getRepNameLine();
    public ComboValue getRepFullNameField();
    public ComboValue getRepDisplayName();
    public ComboValue getRepAddress();
    public ComboValue getRepHouseNumber();
    public ComboValue getRepPoBoxLine();
    public ComboValue getRepPostalCode();
    public ComboValue getRepCity();
    public ComboValue getRepPhone();
    public ComboValue getRepEmail();
    public ComboValue getRepFax();
    public ComboValue getRepPid();
    public ComboValue getRepVatNumber();
    public FieldGroup getGroup(String name);
    public ComboValue getFirmNameSupplement();
    public ComboValue getRepPoBox();
    public ComboValue getRepFullNameText();
}
