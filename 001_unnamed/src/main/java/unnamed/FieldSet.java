package unnamed;

/**
 * Provides access to a set of fields on a form.
 */
public interface FieldSet extends Disposable {
    public ComboValue getSetField1();
    public ComboValue getSetField2();
    public ComboValue getSetField3();
    public ComboValue getSetField4();
    public ComboValue getSetField5();
    public ComboValue getSetField6();
    public ComboValue getSetField7();
    public ComboValue getSetField8();
    public ComboValue getSetField9();
    public ComboValue getSetField10();
    public ComboValue getSetField11();    
    public ComboValue getSetField12();    
    public ComboValue getSetField13();
    public ComboValue getSetField14();
    public ComboValue getSetField15();
    public ComboValue getSetField16();
    public ComboValue getSetField17();            
    public FieldGroup getGroup(String name);    
}
