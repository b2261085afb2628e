package unnamed;

/**
 * A named collection of fields.
 */
public interface ExtendedFieldSet extends ExtendedFieldGroup{
    public ComboValue getExtendedField1();    
    public ComboValue getExtendedField2();
    public ComboValue getExtendedField3();
    public ComboValue getExtendedField4();
    public ComboValue getExtendedField5();
    public ComboValue getExtendedField6();
    public ComboValue getExtendedField7();
    public ComboValue getExtendedField8();
    public ComboValue getExtendedField9();
    public ComboValue getExtendedField10();    
    public ComboValue getExtendedField11();    
    public ComboValue getExtendedField12();    
    public FieldGroup getGroup(String name);
    public ComboValue getExtendedField13();
    public ComboValue getExtendedField14();
    public ComboValue getExtendedField15();
    public ComboValue getExtendedField16();
    public ComboValue getExtendedField17();
    public BooleanValue getExtendedFlag1();
    public BooleanValue getExtendedFlag2();    
}
