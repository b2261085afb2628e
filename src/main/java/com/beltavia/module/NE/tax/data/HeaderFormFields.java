/*
 * Declares the keys of the header sheet, group IF under NeuchatelTaxDefinition.instance. These are
 * the amounts Nr000 to Nr025, the taxable income and the header text fields for the person's
 * identity and address. Each key is one field object built from the single private instance
 * formGroup. The names at the end are extra references to some of those objects, plus one key of
 * its own. Static fields initialize in textual order, so formGroup must stay first and each alias
 * must stay below its target.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.OptionField;

@SuppressWarnings("nls")
public final class HeaderFormFields extends FormContainer {
    /**
     * Group code IF. The other sheets build their own groups (KI, KI_H, FM, KK), so an IF code
     * such as Nr016 is not the KI or FM key of the same code.
     */
    private static final HeaderFormFields formGroup = new HeaderFormFields(NeuchatelTaxDefinition.instance, "IF");

    public static final AmountField NumberNr000 = new AmountField(formGroup, "Nr000", "");
    public static final AmountField NumberNr001 = new AmountField(formGroup, "Nr001", "");
    public static final AmountField NumberNr002 = new AmountField(formGroup, "Nr002", "");
    public static final AmountField NumberNr003 = new AmountField(formGroup, "Nr003", "");
    public static final AmountField NumberNr004 = new AmountField(formGroup, "Nr004", "");
    public static final AmountField NumberNr005 = new AmountField(formGroup, "Nr005", "");
    public static final AmountField NumberNr006 = new AmountField(formGroup, "Nr006", "");
    public static final AmountField NumberNr007 = new AmountField(formGroup, "Nr007", "");
    public static final AmountField NumberNr008 = new AmountField(formGroup, "Nr008", "");
    public static final AmountField NumberNr009 = new AmountField(formGroup, "Nr009", "");
    public static final AmountField NumberNr010 = new AmountField(formGroup, "Nr010", "");
    public static final AmountField NumberNr011 = new AmountField(formGroup, "Nr011", "");
    public static final AmountField NumberNr012 = new AmountField(formGroup, "Nr012", "");
    public static final AmountField NumberNr013 = new AmountField(formGroup, "Nr013", "");
    public static final AmountField NumberNr014 = new AmountField(formGroup, "Nr014", "");
    public static final AmountField NumberNr015 = new AmountField(formGroup, "Nr015", "");
    public static final AmountField NumberNr016 = new AmountField(formGroup, "Nr016", "");
    public static final AmountField NumberNr017 = new AmountField(formGroup, "Nr017", "");
    public static final AmountField NumberNr018 = new AmountField(formGroup, "Nr018", "");
    public static final AmountField NumberNr020 = new AmountField(formGroup, "Nr020", "");
    public static final AmountField NumberNr021 = new AmountField(formGroup, "Nr021", "");
    public static final AmountField NumberNr022 = new AmountField(formGroup, "Nr022", "");
    public static final AmountField NumberNr023 = new AmountField(formGroup, "Nr023", "");
    public static final AmountField NumberNr024 = new AmountField(formGroup, "Nr024", "");
    public static final AmountField NumberNr025 = new AmountField(formGroup, "Nr025", "");
    /**
     * The taxable income key. It has no second name in this class.
     */
    public static final AmountField NumberRevenuImposable = new AmountField(formGroup, "RevenuImposable", "");
    /**
     * The header's commune, name, town, person number, street and first name, each a plain text
     * key.
     */
    public static final OptionField TextHeaderGemeinde = new OptionField(formGroup, "TxHeaderGemeinde", "", false);
    public static final OptionField TextHeaderName = new OptionField(formGroup, "TxHeaderName", "", false);
    public static final OptionField TextHeaderOrt = new OptionField(formGroup, "TxHeaderOrt", "", false);
    public static final OptionField TextHeaderPersNr = new OptionField(formGroup, "TxHeaderPersNr", "", false);
    public static final OptionField TextHeaderStrasse = new OptionField(formGroup, "TxHeaderStrasse", "", false);
    public static final OptionField TextHeaderVorname = new OptionField(formGroup, "TxHeaderVorname", "", false);

    /**
     * Private, so formGroup is the only instance, made with code IF.
     */
    private HeaderFormFields(FormGroup group, String name) {
        super(group, name);
    }

    /**
     * The number of persons the cantonal computation reads; the sheet has no code for it.
     */
    public static final AmountField personCount = new AmountField(formGroup, "NrPersonnes", "");

    /**
     * The cantonal gross total, which the sheet shows only in the canton version.
     */
    public static final AmountField cantonalSection = NumberNr001;

    /**
     * The four federal deduction amounts that make up the total federal deductions (TaxData): the
     * deductions total of the first part, the disease and accident costs, the charity donations and
     * the social deductions total, under the codes TextHeaderClassement gives them. That reading is
     * not checked against the printed form.
     */
    public static final AmountField federalDeduction1 = NumberNr022;
    /**
     * The numbers in these names follow the parts listed in the comment above, not the codes: 1 is
     * Nr022, 2 is Nr009, 3 is Nr005 and 4 is Nr023. All four are aliases, so repointing one
     * changes which existing IF key is read and creates no new key.
     */
    public static final AmountField federalDeduction2 = NumberNr009;
    public static final AmountField federalDeduction3 = NumberNr005;
    public static final AmountField federalDeduction4 = NumberNr023;
}
