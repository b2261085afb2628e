/*
 * Declares the keys of the self-employment annex, group FM under NeuchatelTaxDefinition.instance.
 * Each key appears first under its sheet code and then under the names the annex code and the
 * data-model bindings use. Every later name refers to an object from the first block, so two names
 * for one code reach one key. For example, valueA007 and number007 are both Nr007, and REVENUE
 * reaches Revenu through incomeTotal. Static initializers run in textual order and a forward
 * reference by simple name does not compile. So formGroup must stay first, and the chained aliases
 * at the end must stay below the names they copy.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.CheckboxField;
import unnamed.DateDataKey;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.LabelField;
import unnamed.OptionField;
import unnamed.TableField;

/**
 * Holds only constants. Nothing here computes or checks a value.
 */
@SuppressWarnings("nls")
public final class MainFormFields extends FormContainer {
    /**
     * Group code FM. Codes such as Nr025 or Cb014 also exist in the KI and IF groups, but there
     * they are separate objects.
     */
    private static final MainFormFields formGroup = new MainFormFields(NeuchatelTaxDefinition.instance, "FM");

    public static final OptionField PageBc1 = new OptionField(formGroup, "BcPage1", "", false);
    public static final OptionField PageBc2 = new OptionField(formGroup, "BcPage2", "", false);
    /**
     * Cb000 to Cb003 are the four activity-type boxes and Cb004/Cb005 the purchase and sale pair.
     * Each box is its own boolean key.
     */
    public static final CheckboxField CheckboxCb000 = new CheckboxField(formGroup, "Cb000", "");
    public static final CheckboxField CheckboxCb001 = new CheckboxField(formGroup, "Cb001", "");
    public static final CheckboxField CheckboxCb002 = new CheckboxField(formGroup, "Cb002", "");
    public static final CheckboxField CheckboxCb003 = new CheckboxField(formGroup, "Cb003", "");
    public static final CheckboxField CheckboxCb004 = new CheckboxField(formGroup, "Cb004", "");
    public static final CheckboxField CheckboxCb005 = new CheckboxField(formGroup, "Cb005", "");
    public static final CheckboxField CheckboxCb009 = new CheckboxField(formGroup, "Cb009", "");
    public static final CheckboxField CheckboxCb010 = new CheckboxField(formGroup, "Cb010", "");
    public static final CheckboxField CheckboxCb013 = new CheckboxField(formGroup, "Cb013", "");
    public static final CheckboxField CheckboxCb014 = new CheckboxField(formGroup, "Cb014", "");
    public static final CheckboxField CheckboxCb015 = new CheckboxField(formGroup, "Cb015", "");
    public static final CheckboxField CheckboxCb016 = new CheckboxField(formGroup, "Cb016", "");
    /**
     * Dt000 and Dt001 are the start and end of the fiscal year. Dt002 is the purchase or sale
     * date.
     */
    public static final DateDataKey DateDt000 = new DateDataKey(formGroup, "Dt000", "");
    public static final DateDataKey DateDt001 = new DateDataKey(formGroup, "Dt001", "");
    public static final DateDataKey DateDt002 = new DateDataKey(formGroup, "Dt002", "");
    /**
     * Fortune and Revenu are the wealth and income totals of page 2, also bound as
     * wealthTotal/TAX_VALUE and incomeTotal/REVENUE. Fortune_c and Revenu_c are separate keys with
     * no second name.
     */
    public static final AmountField NumberFortune = new AmountField(formGroup, "Fortune", "");
    public static final AmountField NumberFortuneC = new AmountField(formGroup, "Fortune_c", "");
    /**
     * The content flag of the annex, bound as contentFlag.
     */
    public static final CheckboxField CheckboxIsActive = new CheckboxField(formGroup, "isActive", "");
    public static final LabelField LabelLb005 = new LabelField(formGroup, "Lb005", "");
    /**
     * The annex title label, bound as annexTitle.
     */
    public static final LabelField LabelRubrik = new LabelField(formGroup, "LbRubrik", "");
    /**
     * Li000 is the canton and Li002 the municipality. Li002 is built with true as its last
     * argument, Li000 with false.
     */
    public static final OptionField ListLi000 = new OptionField(formGroup, "Li000", "", false);
    public static final OptionField ListLi002 = new OptionField(formGroup, "Li002", "", true);
    /**
     * Nr003 has no role name in the page blocks. It is reached only through the binding name
     * EQUITY_CAPITAL.
     */
    public static final AmountField NumberNr003 = new AmountField(formGroup, "Nr003", "");
    public static final AmountField NumberNr004 = new AmountField(formGroup, "Nr004", "");
    public static final AmountField NumberNr005 = new AmountField(formGroup, "Nr005", "");
    public static final AmountField NumberNr006 = new AmountField(formGroup, "Nr006", "");
    /**
     * Nr007 to Nr009 are the A007 to A009 amounts of page 1. Nr010 to Nr012 are the value, share
     * and total columns of the detail table.
     */
    public static final AmountField NumberNr007 = new AmountField(formGroup, "Nr007", "");
    public static final AmountField NumberNr008 = new AmountField(formGroup, "Nr008", "");
    public static final AmountField NumberNr009 = new AmountField(formGroup, "Nr009", "");
    public static final AmountField NumberNr010 = new AmountField(formGroup, "Nr010", "");
    public static final AmountField NumberNr011 = new AmountField(formGroup, "Nr011", "");
    public static final AmountField NumberNr012 = new AmountField(formGroup, "Nr012", "");
    public static final AmountField NumberNr013 = new AmountField(formGroup, "Nr013", "");
    public static final AmountField NumberNr014 = new AmountField(formGroup, "Nr014", "");
    /**
     * Nr013 is the rowAmount column of the barcode table Tb001.
     */
    public static final AmountField NumberNr015 = new AmountField(formGroup, "Nr015", "");
    public static final AmountField NumberNr016 = new AmountField(formGroup, "Nr016", "");
    /**
     * Last year's R100x amounts sit on Nr025, Nr026, Nr027 and Nr029.
     */
    public static final AmountField NumberNr025 = new AmountField(formGroup, "Nr025", "");
    public static final AmountField NumberNr026 = new AmountField(formGroup, "Nr026", "");
    public static final AmountField NumberNr027 = new AmountField(formGroup, "Nr027", "");
    public static final AmountField NumberNr029 = new AmountField(formGroup, "Nr029", "");
    public static final AmountField NumberNr030 = new AmountField(formGroup, "Nr030", "");
    public static final AmountField NumberNr031 = new AmountField(formGroup, "Nr031", "");
    public static final AmountField NumberNr034 = new AmountField(formGroup, "Nr034", "");
    public static final AmountField NumberNr035 = new AmountField(formGroup, "Nr035", "");
    public static final AmountField NumberNr036 = new AmountField(formGroup, "Nr036", "");
    public static final AmountField NumberNr037 = new AmountField(formGroup, "Nr037", "");
    public static final AmountField NumberNr038 = new AmountField(formGroup, "Nr038", "");
    public static final AmountField NumberNr039 = new AmountField(formGroup, "Nr039", "");
    /**
     * Nr040 to Nr059 are the wealth and income lines of page 2, bound below as page2A000 to
     * page2A004, amountLine1 to 4, resultLine1 to 6, resultTotal and the wealth and income lines.
     */
    public static final AmountField NumberNr040 = new AmountField(formGroup, "Nr040", "");
    public static final AmountField NumberNr041 = new AmountField(formGroup, "Nr041", "");
    public static final AmountField NumberNr042 = new AmountField(formGroup, "Nr042", "");
    public static final AmountField NumberNr043 = new AmountField(formGroup, "Nr043", "");
    public static final AmountField NumberNr044 = new AmountField(formGroup, "Nr044", "");
    public static final AmountField NumberNr045 = new AmountField(formGroup, "Nr045", "");
    public static final AmountField NumberNr046 = new AmountField(formGroup, "Nr046", "");
    public static final AmountField NumberNr047 = new AmountField(formGroup, "Nr047", "");
    public static final AmountField NumberNr048 = new AmountField(formGroup, "Nr048", "");
    public static final AmountField NumberNr049 = new AmountField(formGroup, "Nr049", "");
    public static final AmountField NumberNr050 = new AmountField(formGroup, "Nr050", "");
    public static final AmountField NumberNr051 = new AmountField(formGroup, "Nr051", "");
    public static final AmountField NumberNr052 = new AmountField(formGroup, "Nr052", "");
    public static final AmountField NumberNr053 = new AmountField(formGroup, "Nr053", "");
    public static final AmountField NumberNr054 = new AmountField(formGroup, "Nr054", "");
    public static final AmountField NumberNr055 = new AmountField(formGroup, "Nr055", "");
    public static final AmountField NumberNr056 = new AmountField(formGroup, "Nr056", "");
    public static final AmountField NumberNr057 = new AmountField(formGroup, "Nr057", "");
    public static final AmountField NumberNr058 = new AmountField(formGroup, "Nr058", "");
    public static final AmountField NumberNr059 = new AmountField(formGroup, "Nr059", "");
    public static final AmountField NumberNr060 = new AmountField(formGroup, "Nr060", "");
    public static final AmountField NumberNr061 = new AmountField(formGroup, "Nr061", "");
    public static final AmountField NumberNr063 = new AmountField(formGroup, "Nr063", "");
    public static final AmountField NumberNr065 = new AmountField(formGroup, "Nr065", "");
    public static final AmountField NumberNr068 = new AmountField(formGroup, "Nr068", "");
    public static final AmountField NumberNr069 = new AmountField(formGroup, "Nr069", "");
    public static final AmountField NumberNr074 = new AmountField(formGroup, "Nr074", "");
    public static final AmountField NumberNr075 = new AmountField(formGroup, "Nr075", "");
    public static final AmountField NumberNr076 = new AmountField(formGroup, "Nr076", "");
    public static final AmountField NumberNr077 = new AmountField(formGroup, "Nr077", "");
    public static final AmountField NumberNr078 = new AmountField(formGroup, "Nr078", "");
    public static final AmountField NumberNr079 = new AmountField(formGroup, "Nr079", "");
    /**
     * The annex total, bound as annexTotal.
     */
    public static final AmountField NumberNr209 = new AmountField(formGroup, "Nr209", "");
    public static final OptionField ListRepriseBc = new OptionField(formGroup, "Reprise_BC", "", false);
    public static final AmountField NumberRevenu = new AmountField(formGroup, "Revenu", "");
    public static final AmountField NumberRevenuC = new AmountField(formGroup, "Revenu_c", "");
    /**
     * Table000 is the detail table of page 1 and Tb001 the barcode table of page 2.
     */
    public static final TableField TableTable000 = new TableField(formGroup, "Table000", "");
    public static final TableField TableTb001 = new TableField(formGroup, "Tb001", "");
    /**
     * Tx000 to Tx005 hold the business text of page 1: name, seat, business info, outside-canton
     * info, fiscal year info and the calculation option.
     */
    public static final OptionField TextTx000 = new OptionField(formGroup, "Tx000", "", false);
    public static final OptionField TextTx001 = new OptionField(formGroup, "Tx001", "", false);
    public static final OptionField TextTx002 = new OptionField(formGroup, "Tx002", "", false);
    public static final OptionField TextTx003 = new OptionField(formGroup, "Tx003", "", false);
    public static final OptionField TextTx004 = new OptionField(formGroup, "Tx004", "", false);
    public static final OptionField TextTx005 = new OptionField(formGroup, "Tx005", "", false);
    public static final OptionField TextTx008 = new OptionField(formGroup, "Tx008", "", false);
    public static final OptionField TextTx014 = new OptionField(formGroup, "Tx014", "", false);
    public static final OptionField TextTx015 = new OptionField(formGroup, "Tx015", "", false);
    public static final OptionField TextTx016 = new OptionField(formGroup, "Tx016", "", false);
    public static final OptionField TextTx017 = new OptionField(formGroup, "Tx017", "", false);
    public static final OptionField TextTx018 = new OptionField(formGroup, "Tx018", "", false);
    public static final OptionField TextTx019 = new OptionField(formGroup, "Tx019", "", false);
    public static final OptionField TextTx021 = new OptionField(formGroup, "Tx021", "", false);
    public static final OptionField TextTx022 = new OptionField(formGroup, "Tx022", "", false);
    public static final OptionField TextTx023 = new OptionField(formGroup, "Tx023", "", false);
    public static final OptionField TextTx030 = new OptionField(formGroup, "Tx030", "", false);
    /**
     * The three reference parts bound as linkedValue1 to 3.
     */
    public static final OptionField TextTx113 = new OptionField(formGroup, "Tx113", "", false);
    public static final OptionField TextTx114 = new OptionField(formGroup, "Tx114", "", false);
    public static final OptionField TextTx115 = new OptionField(formGroup, "Tx115", "", false);
    /**
     * TxIDE is ideNumber and TxIDE_c is ideNumberPlain. They are two keys, so writing one leaves
     * the other as it was.
     */
    public static final OptionField TextTxIde = new OptionField(formGroup, "TxIDE", "", false);
    public static final OptionField TextTxIdeC = new OptionField(formGroup, "TxIDE_c", "", false);

    /**
     * Private, so formGroup is the only instance, made with code FM.
     */
    private MainFormFields(FormGroup group, String name) {
        super(group, name);
    }

    /*
     * The fields under the names the self-employment annex (Annexe060Page, its export and
     * listeners, SelfEmployedActivity) uses. Page 1 holds the business data (name, seat, commune,
     * canton, IDE, fiscal year, activity type, the A007-A009 amounts, last year's R100x amounts and
     * the detail table Table000), page 2 the wealth and income lines and the table Tb001 that the
     * barcodes number. Which code carries which role is taken from the fields' types, the codes of
     * last year's sheet and the order the annex uses them in; it is not checked against the
     * printed form.
     */
    // reference parts, as Tx013-Tx015 on the other annexes
    public static final OptionField linkedValue1 = TextTx113;
    public static final OptionField linkedValue2 = TextTx114;
    public static final OptionField linkedValue3 = TextTx115;
    /**
     * These use this group's own Tx014 and Tx015, which are separate from the Tx113 to Tx115
     * reference parts above.
     */
    public static final OptionField referencePage1 = TextTx014;
    public static final OptionField referencePage2 = TextTx015;
    public static final LabelField annexTitle = LabelRubrik;
    public static final CheckboxField contentFlag = CheckboxIsActive;
    // page 1: the business
    public static final OptionField companyName = TextTx000;
    /**
     * The business text fields of page 1, each an alias of one of Tx000 to Tx005.
     */
    public static final OptionField companySeat = TextTx001;
    public static final OptionField businessInfo = TextTx002;
    public static final OptionField outsideCantonInfo = TextTx003;
    public static final OptionField fiscalYearInfo = TextTx004;
    public static final OptionField calculationOption = TextTx005;
    /**
     * The canton and municipality list keys. The binding names CANTON and MUNICIPALITY copy these
     * aliases further down.
     */
    public static final OptionField canton = ListLi000;
    public static final OptionField municipality = ListLi002;
    /**
     * The plain IDE number is the separate key TxIDE_c, not a derived form of TxIDE.
     */
    public static final OptionField ideNumber = TextTxIde;
    public static final OptionField ideNumberPlain = TextTxIdeC;
    /**
     * The fiscal year bounds. The purchase or sale date Dt002 is bound only under
     * PURCHASE_OR_SALE_DATE.
     */
    public static final DateDataKey fiscalYearStart = DateDt000;
    public static final DateDataKey fiscalYearEnd = DateDt001;
    /**
     * The binding names ACTIVITY_* copy these four aliases further down, so they reach Cb000 to
     * Cb003 as well.
     */
    public static final CheckboxField activityType1 = CheckboxCb000;
    public static final CheckboxField activityType2 = CheckboxCb001;
    public static final CheckboxField activityType3 = CheckboxCb002;
    public static final CheckboxField activityType4 = CheckboxCb003;
    /**
     * The binding names PURCHASE and SALE copy these two.
     */
    public static final CheckboxField pairedOption1 = CheckboxCb004;
    public static final CheckboxField pairedOption2 = CheckboxCb005;
    public static final AmountField valueA007 = NumberNr007;
    public static final AmountField valueA008 = NumberNr008;
    public static final AmountField valueA009 = NumberNr009;
    /**
     * The same Nr007 object as valueA007, so writing through either name changes the one key.
     */
    public static final AmountField number007 = NumberNr007;
    /**
     * The R1001 to R1007 names step by two, and the codes are Nr025, Nr026, Nr027 and then Nr029.
     */
    public static final AmountField valueR1001 = NumberNr025;
    public static final AmountField valueR1003 = NumberNr026;
    public static final AmountField valueR1005 = NumberNr027;
    public static final AmountField valueR1007 = NumberNr029;
    /**
     * The detail table of page 1 with its label column Tx016 and the three amount columns Nr010 to
     * Nr012.
     */
    public static final TableField detailTable = TableTable000;
    public static final OptionField detailLabel = TextTx016;
    public static final AmountField detailValue = NumberNr010;
    public static final AmountField detailShare = NumberNr011;
    public static final AmountField detailTotal = NumberNr012;
    // page 2: wealth and income
    public static final AmountField page2A000 = NumberNr040;
    public static final AmountField page2A001 = NumberNr041;
    public static final AmountField page2A002 = NumberNr042;
    public static final AmountField page2A003 = NumberNr043;
    public static final AmountField page2A004 = NumberNr044;
    /**
     * The barcode table Tb001 and its row amount Nr013.
     */
    public static final TableField barcodeTable = TableTb001;
    public static final AmountField rowAmount = NumberNr013;
    /**
     * A text key (Tx017) named in the same page2A series as the amounts around it.
     */
    public static final OptionField page2A006 = TextTx017;
    /**
     * Four amount lines on Nr045 to Nr048.
     */
    public static final AmountField amountLine1 = NumberNr045;
    public static final AmountField amountLine2 = NumberNr046;
    public static final AmountField amountLine3 = NumberNr047;
    public static final AmountField amountLine4 = NumberNr048;
    /**
     * Six result lines on Nr049 to Nr054, with resultTotal on Nr055.
     */
    public static final AmountField resultLine1 = NumberNr049;
    public static final AmountField resultLine2 = NumberNr050;
    public static final AmountField resultLine3 = NumberNr051;
    public static final AmountField resultLine4 = NumberNr052;
    public static final AmountField resultLine5 = NumberNr053;
    public static final AmountField resultLine6 = NumberNr054;
    public static final AmountField resultTotal = NumberNr055;
    /**
     * The wealth and income lines and subtotals on Nr056 to Nr059.
     */
    public static final AmountField wealthLine1 = NumberNr056;
    public static final AmountField incomeLine1 = NumberNr057;
    public static final AmountField wealthSubtotal = NumberNr058;
    public static final AmountField incomeSummary = NumberNr059;
    /**
     * The page-2 totals, which the binding names TAX_VALUE and REVENUE copy below.
     */
    public static final AmountField wealthTotal = NumberFortune;
    public static final AmountField incomeTotal = NumberRevenu;
    /**
     * Nr209 is the one amount code in this group above Nr079.
     */
    public static final AmountField annexTotal = NumberNr209;
    // the same fields under the names of the data model's bindings (/selfemployed/pX/typeX/)
    public static final CheckboxField ACTIVITY_COMMERCIAL_AND_TECHNICAL_MANAGEMENT = activityType1;
    public static final CheckboxField ACTIVITY_FINANCE = activityType2;
    public static final CheckboxField ACTIVITY_TECHNICAL_OR_CREATIVE = activityType3;
    public static final CheckboxField ACTIVITY_TRADE = activityType4;
    public static final OptionField CANTON = canton;
    public static final OptionField MUNICIPALITY = municipality;
    /**
     * The only binding name here that points straight at a sheet code with no role name in
     * between.
     */
    public static final AmountField EQUITY_CAPITAL = NumberNr003;
    /**
     * PURCHASE and SALE are Cb004 and Cb005, reached through pairedOption1 and pairedOption2.
     */
    public static final CheckboxField PURCHASE = pairedOption1;
    public static final CheckboxField SALE = pairedOption2;
    /**
     * Dt002 has no role name in the page blocks, only this binding name.
     */
    public static final DateDataKey PURCHASE_OR_SALE_DATE = DateDt002;
    /**
     * REVENUE reaches Revenu and TAX_VALUE reaches Fortune through incomeTotal and wealthTotal.
     */
    public static final AmountField REVENUE = incomeTotal;
    public static final AmountField TAX_VALUE = wealthTotal;
}
