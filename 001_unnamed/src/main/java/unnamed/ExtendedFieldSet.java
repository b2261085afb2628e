package unnamed;

/**
 * A named collection of fields.
 */
public interface ExtendedFieldSet extends ExtendedFieldGroup{
    public ComboValue getRepSalutation();    
    public ComboValue getRepFirm();
    public ComboValue getRepSupplement();
    public ComboValue getFirmNameSupplement();
    public ComboValue getRepLastName();
    public ComboValue getRepFirstName();
    public ComboValue getRepAddress();
    public ComboValue getRepHouseNumber();
    public ComboValue getRepPoBox();
    public ComboValue getRepPostalCode();    
    public ComboValue getRepCity();    
    public ComboValue getRepPhone();    
    public FieldGroup getGroup(String name);
    public ComboValue getRepEmail();
    public ComboValue getRepFax();
    public ComboValue getRepPid();
    public ComboValue getRepVatNumber();
    public ComboValue getRepFullNameText();
    public BooleanValue getRepFlagPrimary();
    public BooleanValue getRepFlagSecondary();    
}
