package unnamed;

/**
 * Provides access to a group of extended fields.
 */
public interface ExtendedFieldGroup extends Disposable {
    public ComboValue getRepFullName();    
    public ComboValue getRepFullNameStreet();    
    public ComboValue getRepFullAddress();    
    public ComboValue getRepPlzOrt();    
    public ComboValue getRepPoBoxLine();
    public ComboValue getRepStreetNumber();    
}
