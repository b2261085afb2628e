package unnamed;

/**
 * Provides access to a set of fields related to a person.
 */
public interface PersonFieldSet extends ExtendedFieldGroup {
    public ComboValue getPersonField1();
    public ComboValue getPersonField2();
    public ComboValue getPersonField3();
    public DateField2 getPersonDateField1();
    public ComboValue getPersonField4();
    public ComboValue getPersonField5();
    public DateField2 getPersonDateField2();
    public ComboValue getPersonField6();
    public ComboValue getPersonField7();
    public ComboValue getPersonField8();
    public ComboValue getPersonField9();
    public DateField2 getPersonDateField3();
    public ComboValue getPersonField10();
    public ComboValue getPersonField11();
    public ComboValue getPersonField12();
    public BooleanValue getPersonBooleanField1();    
    public BooleanValue getPersonBooleanField2();
    public BooleanValue getPersonBooleanField3();
    public ComboValue getPersonField14();
    public BooleanValue getPersonBooleanField4();    
    public BooleanValue getPersonBooleanField5();
    public DateField2 getPersonDateField4();
    public DateField2 getPersonDateField5();
    public FractionValue getPersonFractionField1();
    public PersonalInfo getPersonalInfo();
    public boolean isComplete();
    public BooleanValue getPersonBooleanField6();
    public BooleanValue getPersonBooleanField7();   
}
