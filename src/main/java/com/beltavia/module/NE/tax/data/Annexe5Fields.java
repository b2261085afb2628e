package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.CheckboxField;
import unnamed.CodeAttribute;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.IntegerDataKey;
import unnamed.LabelField;
import unnamed.OptionField;
import unnamed.TableField;

/**
 * Feuille 5N de l'état neuchâtelois: one private property in the canton (Annexe5Neuchatel),
 * registered under "A5N". The sheet has the layout of sheet 5F (NeTaxForm5F), so each key carries
 * the code of the same field there; PAGE1_AMOUNT_1 to _4 take the remaining amount codes of page 1.
 * The keys are inline literals, so the "nls" warning is suppressed.
 */
@SuppressWarnings("nls")
public final class Annexe5Fields extends FormContainer {
    /**
     * Must remain above the field declarations, or they are built with a null parent.
     */
    private static final Annexe5Fields rootForm = new Annexe5Fields(NeuchatelTaxDefinition.instance, "A5N");

    // barcodes of form 110, pages 4 to 6
    public static final OptionField FORM_CODE_4 = new OptionField(rootForm, "BcPage1", "", false);
    public static final OptionField FORM_CODE_5 = new OptionField(rootForm, "BcPage2", "", false);
    public static final OptionField FORM_CODE_6 = new OptionField(rootForm, "BcPagePrintout", "", false);
    // header
    public static final LabelField TITLE = new LabelField(rootForm, "LbRubrik", "");
    public static final OptionField TAXPAYER = new OptionField(rootForm, "Tx002", "", false);
    public static final OptionField REFERENCE_PART_1 = new OptionField(rootForm, "Tx013", "", false);
    public static final OptionField REFERENCE_PART_2 = new OptionField(rootForm, "Tx014", "", false);
    public static final OptionField REFERENCE_PART_3 = new OptionField(rootForm, "Tx015", "", false);
    public static final CheckboxField VISIBLE_HEADER = new CheckboxField(rootForm, "CbNE", "");
    public static final CheckboxField EDITABLE_VISIBLE_HEADER = new CheckboxField(rootForm, "Cb001", "");
    public static final CheckboxField EDITABLE_HEADER_1 = new CheckboxField(rootForm, "CbSituationNE", "");
    public static final CheckboxField EDITABLE_HEADER_2 = new CheckboxField(rootForm, "Cb000", "");
    public static final IntegerDataKey MONTH = new IntegerDataKey(rootForm, "NrMonths", "");
    // location
    public static final OptionField CANTON = new OptionField(rootForm, "Li000", "", true);
    public static final OptionField CANTON_CODE = new OptionField(rootForm, "CantonCode", "", false);
    public static final CodeAttribute MUNICIPALITY = new CodeAttribute(rootForm, "Tx008", "", false);
    public static final OptionField STREET = new OptionField(rootForm, "Tx003", "", false);
    // usage (one of three), age (one of two) and kind (one of five) of the building
    public static final CheckboxField EXCLUSIVE_OPTION_1 = new CheckboxField(rootForm, "Cb002", "");
    public static final CheckboxField EXCLUSIVE_OPTION_2 = new CheckboxField(rootForm, "Cb003", "");
    public static final CheckboxField EXCLUSIVE_OPTION_3 = new CheckboxField(rootForm, "Cb010", "");
    public static final CheckboxField HIGHER_RATE_OPTION = new CheckboxField(rootForm, "Cb008", "");
    public static final CheckboxField LOWER_RATE_OPTION = new CheckboxField(rootForm, "Cb009", "");
    public static final CheckboxField BUILDING_TYPE_1 = new CheckboxField(rootForm, "Cb004", "");
    public static final CheckboxField BUILDING_TYPE_2 = new CheckboxField(rootForm, "Cb005", "");
    public static final CheckboxField BUILDING_TYPE_3 = new CheckboxField(rootForm, "Cb006", "");
    public static final CheckboxField BUILDING_TYPE_4 = new CheckboxField(rootForm, "Cb007", "");
    public static final CheckboxField BUILDING_TYPE_5 = new CheckboxField(rootForm, "Cb011", "");
    // wealth and income of page 1
    public static final AmountField BUILDING_VALUE = new AmountField(rootForm, "Nr004", "");
    public static final AmountField OFFICIAL_VALUE = new AmountField(rootForm, "Nr005", "");
    public static final AmountField PAGE1_AMOUNT_1 = new AmountField(rootForm, "Nr006", "");
    public static final AmountField PAGE1_AMOUNT_2 = new AmountField(rootForm, "Nr012", "");
    public static final AmountField PAGE1_AMOUNT_3 = new AmountField(rootForm, "NrResult_c", "");
    public static final AmountField PAGE1_AMOUNT_4 = new AmountField(rootForm, "Nr015", "");
    public static final AmountField PAGE1_AMOUNT_5 = new AmountField(rootForm, "Nr014", "");
    public static final AmountField PAGE1_AMOUNT_6 = new AmountField(rootForm, "Nr013", "");
    public static final AmountField NET_REVENUE_NOT_NE = new AmountField(rootForm, "NetRevenueNotNE", "");
    /** The tax on the cadastral estimate, computed by WealthTaxListener. */
    public static final AmountField COMPUTED_TAX = new AmountField(rootForm, "NrValeurLocativePrivee_c", "");
    public static final AmountField LAND_VALUE_1 = new AmountField(rootForm, "Nr007", "");
    public static final AmountField LAND_VALUE_2 = new AmountField(rootForm, "Nr008", "");
    public static final AmountField LAND_VALUE_3 = new AmountField(rootForm, "Nr009", "");
    public static final AmountField LAND_VALUE_4 = new AmountField(rootForm, "Nr010", "");
    // maintenance deduction: the larger of the lump sum and the effective costs
    public static final AmountField GROSS_INCOME = new AmountField(rootForm, "Nr011", "");
    public static final AmountField EFFECTIVE_COSTS = new AmountField(rootForm, "Nr029", "");
    public static final AmountField LUMP_SUM_DEDUCTION = new AmountField(rootForm, "NrFraisEntretienForfait_c", "");
    public static final AmountField EFFECTIVE_DEDUCTION = new AmountField(rootForm, "NrFraisEntretienEffectif_c", "");
    // maintenance table and its columns
    public static final TableField MAINTENANCE_TABLE = new TableField(rootForm, "Table000", "");
    public static final AmountField INVOICE_DATE = new AmountField(rootForm, "Nr001", "");
    public static final OptionField COMPANY = new OptionField(rootForm, "Tx004", "", false);
    public static final IntegerDataKey ROW_VALUE_1 = new IntegerDataKey(rootForm, "Nr017", "");
    public static final OptionField ROW_VALUE_2 = new OptionField(rootForm, "Tx005", "", false);
    public static final AmountField ROW_TOTAL = new AmountField(rootForm, "Nr016", "");
    public static final AmountField IMPROVEMENT_COSTS = new AmountField(rootForm, "Nr018", "");
    public static final AmountField ENERGY_SAVING_COSTS = new AmountField(rootForm, "Nr019", "");
    public static final AmountField MAINTENANCE_COSTS = new AmountField(rootForm, "Nr020", "");

    private Annexe5Fields(FormGroup parent, String key) {
        super(parent, key);
    }
}
