package unnamed;

/**
 * Provides access to a group of extended fields.
 */
public interface ExtendedFieldGroup extends Disposable {
    public ComboValue getHeaderField1();    
    public ComboValue getHeaderField2();    
    public ComboValue getHeaderField3();    
    public ComboValue getHeaderField4();    
    public ComboValue getHeaderField5();
    public ComboValue getHeaderField6();    
}
