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

    /*
     * The same keys under the names of the child-care data (childrenExpenses/formHolder/careN in
     * the domain model): the child and its chooser, the table of charges (address of the care and
     * amount), the slot's total, and the sheet totals shown on the first sheet.
     */
    public static final OptionField CARE1_FIRST_NAME = FIRST_NAME_1;
    public static final OptionField CARE2_FIRST_NAME = FIRST_NAME_2;
    public static final OptionField CARE3_FIRST_NAME = FIRST_NAME_3;
    public static final DateDataKey CARE1_BIRTH_DATE = BIRTH_DATE_1;
    public static final DateDataKey CARE2_BIRTH_DATE = BIRTH_DATE_2;
    public static final DateDataKey CARE3_BIRTH_DATE = BIRTH_DATE_3;
    public static final OptionField CARE1_CARE_UUID_CHOOSER = CARE_DATA_1;
    public static final OptionField CARE2_CARE_UUID_CHOOSER = CARE_DATA_2;
    public static final OptionField CARE3_CARE_UUID_CHOOSER = CARE_DATA_3;
    public static final ReferenceAttribute CARE1_EXTERNAL_CARE_DETAILS = CHARGES_1;
    public static final ReferenceAttribute CARE2_EXTERNAL_CARE_DETAILS = CHARGES_2;
    public static final ReferenceAttribute CARE3_EXTERNAL_CARE_DETAILS = CHARGES_3;
    public static final OptionField CARE1_EXTERNAL_CARE_ADDRESS = BENEFICIARY_1;
    public static final OptionField CARE2_EXTERNAL_CARE_ADDRESS = BENEFICIARY_2;
    public static final OptionField CARE3_EXTERNAL_CARE_ADDRESS = BENEFICIARY_3;
    public static final AmountField CARE1_EXTERNAL_CARE_AMOUNT = AMOUNT_1;
    public static final AmountField CARE2_EXTERNAL_CARE_AMOUNT = AMOUNT_2;
    public static final AmountField CARE3_EXTERNAL_CARE_AMOUNT = AMOUNT_3;
    public static final AmountField CARE1_EXTERNAL_CARE_TOTAL = INPUT_CHECK_1;
    public static final AmountField CARE2_EXTERNAL_CARE_TOTAL = INPUT_CHECK_2;
    public static final AmountField CARE3_EXTERNAL_CARE_TOTAL = INPUT_CHECK_3;
    public static final AmountField CARE_TOTAL = FIRST_SHEET_FIELD_1;
    public static final AmountField CARE_TOTAL_CH = FIRST_SHEET_FIELD_2;
    public static final AmountField CARE_ELEMENT_TOTAL = FIRST_SHEET_FIELD_3;
    public static final AmountField CARE_CARRY_OVER = FIRST_SHEET_FIELD_4;

    /*
     * Per slot, what the other parent pays, what was received and the deduction; the sheet has no
     * codes of its own for them, so they follow on from Nr020.
     */
    public static final AmountField CARE1_OTHER_PARENT_AMOUNT = new AmountField(formGroup, "Nr020", "");
    public static final AmountField CARE1_RECEIVED_AMOUNT = new AmountField(formGroup, "Nr021", "");
    public static final AmountField CARE1_EXTERNAL_CARE_DEDUCTION = new AmountField(formGroup, "Nr022", "");
    public static final AmountField CARE2_OTHER_PARENT_AMOUNT = new AmountField(formGroup, "Nr023", "");
    public static final AmountField CARE2_RECEIVED_AMOUNT = new AmountField(formGroup, "Nr024", "");
    public static final AmountField CARE2_EXTERNAL_CARE_DEDUCTION = new AmountField(formGroup, "Nr025", "");
    public static final AmountField CARE3_OTHER_PARENT_AMOUNT = new AmountField(formGroup, "Nr026", "");
    public static final AmountField CARE3_RECEIVED_AMOUNT = new AmountField(formGroup, "Nr027", "");
    public static final AmountField CARE3_EXTERNAL_CARE_DEDUCTION = new AmountField(formGroup, "Nr028", "");
}
