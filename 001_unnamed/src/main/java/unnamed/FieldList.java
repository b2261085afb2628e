package unnamed;

/**
 * Provides access to a list of fields.
 */
public interface FieldList extends Disposable {
    
    public ComboValue getListField1();
    public ComboValue getListField2();
    public ComboValue getListField3();
    public ComboValue getListField4();
    public ComboValue getListField5();
    public ComboValue getListField6();
    public ComboValue getListField7();
    public ComboValue getListField8();
    public ComboValue getListField9();
    public ComboValue getListField10();
    public ComboValue getListField11();
    public ComboValue getListField12();    
    public ComboValue getListField13();
    public ComboValue getListField14();    
    public ComboValue getListField15();
    public ComboValue getListField16();
    public ComboValue getListField17();
    public ComboValue getListField18();
    public ComboValue getListField19();
    public ComboValue getListField20();
}
