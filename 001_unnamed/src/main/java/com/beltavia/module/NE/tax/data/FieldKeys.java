package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.DateDataKey;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.LabelField;
import unnamed.OptionField;
import unnamed.ReferenceAttribute;

/**
 * Field keys of the child-care annex (annex 9, container "AKA"). Each of the three sheets
 * (ChildCareSheet) holds three child slots, numbered 1 to 3 in the constant names; a slot has a
 * first name, a date of birth, its care data, a table of charges (beneficiary and amount) and the
 * value checked for input. The keys are inline literals, so the "nls" warning is suppressed.
 */
@SuppressWarnings("nls")
public final class FieldKeys extends FormContainer {
    /**
     * This must stay first among the statics. Fields declared earlier would be built with a null
     * container.
     */
    private static final FieldKeys formGroup = new FieldKeys(NeuchatelTaxDefinition.instance, "AKA");

    /**
     * The reference parts take Tx013 to Tx015, as on the other annexes.
     */
    public static final OptionField REFERENCE_PART_1 = new OptionField(formGroup, "Tx013", "", false);
    public static final OptionField REFERENCE_PART_2 = new OptionField(formGroup, "Tx014", "", false);
    public static final OptionField REFERENCE_PART_3 = new OptionField(formGroup, "Tx015", "", false);
    public static final OptionField TAXPAYER_REFERENCE = new OptionField(formGroup, "Tx016", "", false);
    public static final OptionField SHEET_REFERENCE = new OptionField(formGroup, "Tx000", "", false);

    public static final OptionField FIRST_NAME_1 = new OptionField(formGroup, "Tx001", "", false);
    public static final OptionField FIRST_NAME_2 = new OptionField(formGroup, "Tx002", "", false);
    public static final OptionField FIRST_NAME_3 = new OptionField(formGroup, "Tx003", "", false);
    public static final DateDataKey BIRTH_DATE_1 = new DateDataKey(formGroup, "Dt001", "");
    public static final DateDataKey BIRTH_DATE_2 = new DateDataKey(formGroup, "Dt002", "");
    public static final DateDataKey BIRTH_DATE_3 = new DateDataKey(formGroup, "Dt003", "");
    public static final OptionField CARE_DATA_1 = new OptionField(formGroup, "Tx004", "", false);
    public static final OptionField CARE_DATA_2 = new OptionField(formGroup, "Tx005", "", false);
    public static final OptionField CARE_DATA_3 = new OptionField(formGroup, "Tx006", "", false);

    /**
     * One table of charges per slot; each has its own beneficiary and amount columns.
     */
    public static final ReferenceAttribute CHARGES_1 = new ReferenceAttribute(formGroup, "Table001", "");
    public static final ReferenceAttribute CHARGES_2 = new ReferenceAttribute(formGroup, "Table002", "");
    public static final ReferenceAttribute CHARGES_3 = new ReferenceAttribute(formGroup, "Table003", "");
    public static final OptionField BENEFICIARY_1 = new OptionField(formGroup, "Tx007", "", false);
    public static final OptionField BENEFICIARY_2 = new OptionField(formGroup, "Tx008", "", false);
    public static final OptionField BENEFICIARY_3 = new OptionField(formGroup, "Tx009", "", false);
    public static final AmountField AMOUNT_1 = new AmountField(formGroup, "Nr001", "");
    public static final AmountField AMOUNT_2 = new AmountField(formGroup, "Nr002", "");
    public static final AmountField AMOUNT_3 = new AmountField(formGroup, "Nr003", "");
    public static final AmountField INPUT_CHECK_1 = new AmountField(formGroup, "Nr004", "");
    public static final AmountField INPUT_CHECK_2 = new AmountField(formGroup, "Nr005", "");
    public static final AmountField INPUT_CHECK_3 = new AmountField(formGroup, "Nr006", "");

    /**
     * Shown on the first sheet only; the follow-up label is shown on the other sheets instead.
     */
    public static final AmountField FIRST_SHEET_FIELD_1 = new AmountField(formGroup, "Nr010", "");
    public static final AmountField FIRST_SHEET_FIELD_2 = new AmountField(formGroup, "Nr011", "");
    public static final AmountField FIRST_SHEET_FIELD_3 = new AmountField(formGroup, "Nr012", "");
    public static final AmountField FIRST_SHEET_FIELD_4 = new AmountField(formGroup, "Nr013", "");
    public static final LabelField FOLLOW_UP_SHEET_FIELD = new LabelField(formGroup, "Lb000", "");

    /**
     * The constructor is private, so only the static formGroup instance exists.
     */
    private FieldKeys(FormGroup group, String name) {
        super(group, name);
    }
}
