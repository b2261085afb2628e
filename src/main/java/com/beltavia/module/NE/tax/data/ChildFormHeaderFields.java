package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.CheckboxField;
import unnamed.DateDataKey;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.OptionField;
import unnamed.ReferenceAttribute;
import unnamed.TableField;

/**
 * The keys are inline literals, so the "nls" warning is suppressed.
 */
@SuppressWarnings("nls")
public final class ChildFormHeaderFields extends FormContainer {
    /**
     * This must be declared before the fields, because static initialization runs in source order.
     */
    private static final ChildFormHeaderFields formGroup = new ChildFormHeaderFields(NeuchatelTaxDefinition.instance, "KI_H");

    public static final CheckboxField CheckboxCb025 = new CheckboxField(formGroup, "Cb025", "");
    public static final DateDataKey DateDt000 = new DateDataKey(formGroup, "Dt000", "");
    public static final DateDataKey DateDt001 = new DateDataKey(formGroup, "Dt001", "");
    public static final AmountField NumberKinderabzugB = new AmountField(formGroup, "NrKinderabzug_B", "");
    public static final AmountField NumberKinderabzugK = new AmountField(formGroup, "NrKinderabzug_K", "");
    public static final ReferenceAttribute TableTable000 = new ReferenceAttribute(formGroup, "Table000", "");
    public static final OptionField TextTx023 = new OptionField(formGroup, "Tx023", "", false);
    public static final OptionField TextTx024 = new OptionField(formGroup, "Tx024", "", false);

    /**
     * The children table and its seven columns under the names the pages and the mapper use. The
     * columns follow the mapper's order (flag, first name, birth date, place of education, expected
     * end of education, cantonal and federal deduction) in the order of their codes.
     */
    public static final ReferenceAttribute CHILDREN = TableTable000;
    public static final CheckboxField CHILDREN_UNMAPPED_COLUMN = CheckboxCb025;
    public static final OptionField CHILDREN_FIRST_NAME = TextTx023;
    public static final DateDataKey CHILDREN_BIRTH_DATE = DateDt000;
    public static final OptionField CHILDREN_EDUCATION_LOCATION = TextTx024;
    public static final DateDataKey CHILDREN_ESTIMATED_EDUCATION_END = DateDt001;
    public static final AmountField CHILDREN_DEDUCTION = NumberKinderabzugK;
    public static final AmountField CHILDREN_DEDUCTION_CH = NumberKinderabzugB;
    public static final ReferenceAttribute childTable = TableTable000;
    public static final CheckboxField rowFilled = CheckboxCb025;
    public static final OptionField fullName = TextTx023;
    public static final OptionField firstName = TextTx023;
    public static final DateDataKey birthDate = DateDt000;
    public static final OptionField schoolName = TextTx024;
    public static final DateDataKey trainingEndDate = DateDt001;

    /**
     * The constructor is private, so a single instance is created above.
     */
    private ChildFormHeaderFields(FormGroup group, String name) {
        super(group, name);
    }

    /** The child's name as TaxDeclarationTable reads it: the one name field Tx023. */
    public static final OptionField lastName = TextTx023;
}
