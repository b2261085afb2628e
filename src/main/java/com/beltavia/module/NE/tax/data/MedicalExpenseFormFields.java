/*
 * Declares the keys of the health-costs sheet, group KK under NeuchatelTaxDefinition.instance.
 * Each key is one field object built from the single private instance formGroup. The two names at
 * the end refer to the disease and accident total and the handicap total, so code that uses the
 * health-data names reads the same keys as code that uses the sheet codes.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.DateDataKey;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.OptionField;
import unnamed.TableField;

@SuppressWarnings("nls")
public final class MedicalExpenseFormFields extends FormContainer {
    /**
     * Group code KK. Codes such as Nr009 or Table000 here are separate objects from the same codes
     * in the FM or IF groups.
     */
    private static final MedicalExpenseFormFields formGroup = new MedicalExpenseFormFields(NeuchatelTaxDefinition.instance, "KK");

    public static final OptionField OptionBcPage1 = new OptionField(formGroup, "BcPage1", "", false);
    public static final OptionField OptionBcPagePrintout = new OptionField(formGroup, "BcPagePrintout", "", false);
    public static final OptionField OptionBcPagePrintout2 = new OptionField(formGroup, "BcPagePrintout2", "", false);
    public static final DateDataKey DateDt000 = new DateDataKey(formGroup, "Dt000", "");
    public static final DateDataKey DateDt001 = new DateDataKey(formGroup, "Dt001", "");
    /**
     * The handicap total, also bound as HANDICAP_EXPENSES.
     */
    public static final AmountField NumberHandicapTotal = new AmountField(formGroup, "HandicapTotal", "");
    public static final AmountField NumberMedicauxTotal = new AmountField(formGroup, "MedicauxTotal", "");
    /**
     * MedicauxTotalNetto is a separate key. DISEASE_AND_ACCIDENT_EXPENSES points at MedicauxTotal,
     * not at this net total.
     */
    public static final AmountField NumberMedicauxTotalNetto = new AmountField(formGroup, "MedicauxTotalNetto", "");
    public static final AmountField NumberNr003 = new AmountField(formGroup, "Nr003", "");
    public static final AmountField NumberNr004 = new AmountField(formGroup, "Nr004", "");
    public static final AmountField NumberNr007 = new AmountField(formGroup, "Nr007", "");
    public static final AmountField NumberNr009 = new AmountField(formGroup, "Nr009", "");
    public static final AmountField NumberNr010 = new AmountField(formGroup, "Nr010", "");
    public static final AmountField NumberNr503 = new AmountField(formGroup, "Nr503", "");
    public static final AmountField NumberNr504 = new AmountField(formGroup, "Nr504", "");
    public static final TableField TableTable000 = new TableField(formGroup, "Table000", "");
    public static final TableField TableTable001 = new TableField(formGroup, "Table001", "");
    public static final OptionField TextTx000 = new OptionField(formGroup, "Tx000", "", false);
    public static final OptionField TextTx001 = new OptionField(formGroup, "Tx001", "", false);
    public static final OptionField TextTx002 = new OptionField(formGroup, "Tx002", "", false);
    public static final OptionField TextTx003 = new OptionField(formGroup, "Tx003", "", false);
    public static final OptionField TextTx004 = new OptionField(formGroup, "Tx004", "", false);
    public static final OptionField TextTx005 = new OptionField(formGroup, "Tx005", "", false);

    private MedicalExpenseFormFields(FormGroup group, String name) {
        super(group, name);
    }

    /**
     * The totals under the names of the health data: disease and accident costs, handicap costs.
     */
    public static final AmountField DISEASE_AND_ACCIDENT_EXPENSES = NumberMedicauxTotal;
    /**
     * Aliases of the two totals. Both must stay below the fields they name, since a forward
     * reference by simple name does not compile.
     */
    public static final AmountField HANDICAP_EXPENSES = NumberHandicapTotal;
}
