/*
 * Declares the fixed set of field attributes for the form created under the name "WH" with
 * TableIds.neInstance as its parent group. A single private instance, rootForm, is built during
 * class initialization, and every public constant passes it as the first constructor argument. The
 * attribute class chosen for each constant (number, date, string, value, choice or optional) sets
 * its kind, and the second argument is the field key, spelled as the form expects it. Mappers and
 * other code refer to these constants rather than to key strings.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.ChoiceAttribute;
import unnamed.DateAttribute;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.NumberAttribute;
import unnamed.OptionalAttribute;
import unnamed.StringAttribute;
import unnamed.ValueAttribute;

/**
 * Fields of the WH form.
 */
public final class TaxFormFields3 extends FormContainer
{   
    /**
     * Private, and the class is final, so the rootForm field below is the only instance that can
     * exist.
     */
    private TaxFormFields3(FormGroup parent, String name)
    {
        super(parent, name);
    }
    
    /**
     * Static fields are initialized in textual order, so this field must stay above every
     * attribute that uses it; moved below them, those attributes would be constructed with a null
     * parent.
     */
    private static final TaxFormFields3 rootForm = new TaxFormFields3(TableIds.neInstance, "WH");

    /**
     * Page 1
     */
    public static final OptionalAttribute bcPage1 = new OptionalAttribute(rootForm, "BcPage1", "", false);

    /**
     * Page 2
     */
    public static final OptionalAttribute bcPage2 = new OptionalAttribute(rootForm, "BcPage2", "", false);

    /**
     * Page 3
     */
    public static final OptionalAttribute bcPage3 = new OptionalAttribute(rootForm, "BcPage3", "", false);

    /**
     * Page printout
     */
    public static final OptionalAttribute bcPagePrintout = new OptionalAttribute(rootForm, "BcPagePrintout", "", false);

    /**
     * Stock
     */
    public static final OptionalAttribute holdings = new OptionalAttribute(rootForm, "Bestand", "", false);

    /**
     * Gross return
     */
    public static final NumberAttribute grossYield = new NumberAttribute(rootForm, "Bruttoertrag", "");

    /**
     * ValueAttribute is used for the Cb-prefixed keys and for the isActive flag; the six checkbox
     * constants take only a parent and key, with an empty third argument.
     */
    public static final ValueAttribute checkbox000 = new ValueAttribute(rootForm, "Cb000", "");

    public static final ValueAttribute checkbox001 = new ValueAttribute(rootForm, "Cb001", "");

    public static final ValueAttribute checkbox002 = new ValueAttribute(rootForm, "Cb002", "");

    /**
     * The key keeps its underscore and mixed case exactly; the Java name is only an alias, so
     * renaming the constant is safe but changing the key string is not.
     */
    public static final ValueAttribute checkboxDeductionForfaitaireOw = new ValueAttribute(rootForm, "CbDeductionForfaitaire_ow", "");

    public static final ValueAttribute checkboxNr044Ow = new ValueAttribute(rootForm, "CbNr044_ow", "");

    public static final ValueAttribute checkboxSkipContextMessageWhPage2 = new ValueAttribute(rootForm, "CbSkipContextMessage_WH_PAGE_2", "");

    /**
     * The four DateAttribute constants are the only date-typed fields on this form.
     */
    public static final DateAttribute date000 = new DateAttribute(rootForm, "Dt000", "");

    public static final DateAttribute date001 = new DateAttribute(rootForm, "Dt001", "");

    public static final DateAttribute date002 = new DateAttribute(rootForm, "Dt002", "");

    public static final DateAttribute date003 = new DateAttribute(rootForm, "Dt003", "");

    /**
     * Tax and imputation values are plain number attributes with empty third arguments, like most
     * numeric fields here.
     */
    public static final NumberAttribute tax = new NumberAttribute(rootForm, "Impot", "");

    public static final NumberAttribute imputationD1 = new NumberAttribute(rootForm, "Imputation_D1", "");

    /**
     * Contains an information whether this section is active or not
     */
    public static final ValueAttribute activeFlag = new ValueAttribute(rootForm, "isActive", "");

    /**
     * label001 and label002 are the only StringAttribute constants in this class.
     */
    public static final StringAttribute label001 = new StringAttribute(rootForm, "Lb001", "");

    public static final StringAttribute label002 = new StringAttribute(rootForm, "Lb002", "");

    /**
     * Currency
     */
    public static final OptionalAttribute liCurrency = new OptionalAttribute(rootForm, "LiWaehrung", "", true);

    /**
     * lot4000 and lot4000Ifd are separate keys; the suffix is part of the key, not a variant of
     * the same field.
     */
    public static final NumberAttribute lot4000 = new NumberAttribute(rootForm, "Lott_4000", "");

    public static final NumberAttribute lot4000Ifd = new NumberAttribute(rootForm, "Lott_4000_IFD", "");

    /**
     * The numbered fields from 005 to 023 are contiguous, but later ones skip numbers, so a
     * missing constant for a number does not mean a mistake in the list.
     */
    public static final NumberAttribute number005 = new NumberAttribute(rootForm, "Nr005", "");

    public static final NumberAttribute number006 = new NumberAttribute(rootForm, "Nr006", "");

    public static final NumberAttribute number007 = new NumberAttribute(rootForm, "Nr007", "");

    public static final NumberAttribute number008 = new NumberAttribute(rootForm, "Nr008", "");

    public static final NumberAttribute number009 = new NumberAttribute(rootForm, "Nr009", "");

    public static final NumberAttribute number010 = new NumberAttribute(rootForm, "Nr010", "");

    public static final NumberAttribute number011 = new NumberAttribute(rootForm, "Nr011", "");

    public static final NumberAttribute number012 = new NumberAttribute(rootForm, "Nr012", "");

    public static final NumberAttribute number013 = new NumberAttribute(rootForm, "Nr013", "");

    public static final NumberAttribute number014 = new NumberAttribute(rootForm, "Nr014", "");

    public static final NumberAttribute number015 = new NumberAttribute(rootForm, "Nr015", "");

    public static final NumberAttribute number016 = new NumberAttribute(rootForm, "Nr016", "");

    public static final NumberAttribute number017 = new NumberAttribute(rootForm, "Nr017", "");

    public static final NumberAttribute number018 = new NumberAttribute(rootForm, "Nr018", "");

    public static final NumberAttribute number019 = new NumberAttribute(rootForm, "Nr019", "");

    public static final NumberAttribute number020 = new NumberAttribute(rootForm, "Nr020", "");

    public static final NumberAttribute number021 = new NumberAttribute(rootForm, "Nr021", "");

    public static final NumberAttribute number022 = new NumberAttribute(rootForm, "Nr022", "");

    public static final NumberAttribute number023 = new NumberAttribute(rootForm, "Nr023", "");

    public static final NumberAttribute number029 = new NumberAttribute(rootForm, "Nr029", "");

    public static final NumberAttribute number030 = new NumberAttribute(rootForm, "Nr030", "");

    public static final NumberAttribute number033 = new NumberAttribute(rootForm, "Nr033", "");

    public static final NumberAttribute number034 = new NumberAttribute(rootForm, "Nr034", "");

    public static final NumberAttribute number035 = new NumberAttribute(rootForm, "Nr035", "");

    public static final NumberAttribute number036 = new NumberAttribute(rootForm, "Nr036", "");

    public static final NumberAttribute number037 = new NumberAttribute(rootForm, "Nr037", "");

    public static final NumberAttribute number038 = new NumberAttribute(rootForm, "Nr038", "");

    public static final NumberAttribute number044 = new NumberAttribute(rootForm, "Nr044", "");

    public static final NumberAttribute number046 = new NumberAttribute(rootForm, "Nr046", "");

    /**
     * number506, number507 and number509 are the only attributes given the non-empty third
     * argument "z3.1"; every other constant passes an empty string there.
     */
    public static final NumberAttribute number506 = new NumberAttribute(rootForm, "Nr506", "z3.1");

    public static final NumberAttribute number507 = new NumberAttribute(rootForm, "Nr507", "z3.1");

    public static final NumberAttribute number509 = new NumberAttribute(rootForm, "Nr509", "z3.1");

    /**
     * The key here is NrDeductions, although the Java name drops the Nr prefix.
     */
    public static final NumberAttribute deductions = new NumberAttribute(rootForm, "NrDeductions", "");

    /**
     * Total Admin Fee
     */
    public static final NumberAttribute adminFeeSecuritiesTotal = new NumberAttribute(rootForm, "NrFraisAdminTitres_tot", "");

    /**
     * Key NrPercent; like the other Nr-prefixed number attributes, it carries an empty third
     * argument.
     */
    public static final NumberAttribute percent = new NumberAttribute(rootForm, "NrPercent", "");

    /**
     * grossReturn and grossReturnTotal differ only by the _tot suffix on the key, the same pattern
     * as adminFeeSecuritiesTotal; grossYield above is bound to a different key.
     */
    public static final NumberAttribute grossReturn = new NumberAttribute(rootForm, "NrRendementBrut", "");

    public static final NumberAttribute grossReturnTotal = new NumberAttribute(rootForm, "NrRendementBrut_tot", "");

    /**
     * The key Retenue_USA is used verbatim, including the underscore and capitals.
     */
    public static final NumberAttribute withholdingUsa = new NumberAttribute(rootForm, "Retenue_USA", "");

    /**
     * table000, table001 and tableParticipations are the three ChoiceAttribute constants on this
     * form.
     */
    public static final ChoiceAttribute table000 = new ChoiceAttribute(rootForm, "Table000", "");

    public static final ChoiceAttribute table001 = new ChoiceAttribute(rootForm, "Table001", "");

    /**
     * Participations
     */
    public static final ChoiceAttribute tableParticipations = new ChoiceAttribute(rootForm, "TbParticipations", "");

    /**
     * The four Total_II constants come in pairs, each with a _c variant that is a separate key.
     */
    public static final NumberAttribute totalIiFortune = new NumberAttribute(rootForm, "Total_II_Fortune", "");

    public static final NumberAttribute totalIiFortuneC = new NumberAttribute(rootForm, "Total_II_Fortune_c", "");

    public static final NumberAttribute totalIiRevenue = new NumberAttribute(rootForm, "Total_II_Revenue", "");

    public static final NumberAttribute totalIiRevenueC = new NumberAttribute(rootForm, "Total_II_Revenue_c", "");

    /**
     * Every OptionalAttribute in this class passes false as its last argument except liCurrency,
     * which passes true.
     */
    public static final OptionalAttribute text000 = new OptionalAttribute(rootForm, "Tx000", "", false);

    public static final OptionalAttribute text001 = new OptionalAttribute(rootForm, "Tx001", "", false);

    public static final OptionalAttribute text002 = new OptionalAttribute(rootForm, "Tx002", "", false);

    public static final OptionalAttribute text003 = new OptionalAttribute(rootForm, "Tx003", "", false);

    public static final OptionalAttribute text004 = new OptionalAttribute(rootForm, "Tx004", "", false);

    public static final OptionalAttribute text005 = new OptionalAttribute(rootForm, "Tx005", "", false);

    public static final OptionalAttribute text006 = new OptionalAttribute(rootForm, "Tx006", "", false);

    /**
     * Text numbering skips 007 to 009 and 012; only the keys declared here exist on this form.
     */
    public static final OptionalAttribute text010 = new OptionalAttribute(rootForm, "Tx010", "", false);

    public static final OptionalAttribute text011 = new OptionalAttribute(rootForm, "Tx011", "", false);

    public static final OptionalAttribute text013 = new OptionalAttribute(rootForm, "Tx013", "", false);

    public static final OptionalAttribute text014 = new OptionalAttribute(rootForm, "Tx014", "", false);

    public static final OptionalAttribute text015 = new OptionalAttribute(rootForm, "Tx015", "", false);

    public static final OptionalAttribute text016 = new OptionalAttribute(rootForm, "Tx016", "", false);

    public static final OptionalAttribute text017 = new OptionalAttribute(rootForm, "Tx017", "", false);

    public static final OptionalAttribute textDesignation = new OptionalAttribute(rootForm, "TxDesignation", "", false);

    /**
     * The key begins with an underscore, and the Java name keeps the digits but drops that prefix.
     */
    public static final NumberAttribute to1180 = new NumberAttribute(rootForm, "_to_1180", "");


}
