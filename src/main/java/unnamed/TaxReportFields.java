/*
 * Lists the tax-report section's field keys as public constants, all bound to one private
 * container named "EG_US" under TaxAuthorityGroup.INSTANCE. Amounts, checkboxes, labels, options
 * and a table each use their own field class chosen by key prefix, with an empty second string
 * throughout. Keys such as Cb000, Nr000, Tx000 and Table000 also occur in IncomeReportFields.
 * There they are different objects of other classes, bound to another container instance.
 */
package unnamed;

public final class TaxReportFields extends FormContainer {
    /**
     * This is the first static field so that every constant below receives a non-null container.
     * Moving it further down would hand null to the constants above it.
     */
    private static final TaxReportFields category = new TaxReportFields(TaxAuthorityGroup.INSTANCE, "EG_US");
    public static final OptionField stock = new OptionField(category, "Bestand", "", false);
    /**
     * Bruttoertrag and Steuerwert each appear once without a suffix and once for each of B, BG,
     * BP, F, G, GF and Q. That gives one AmountField per suffix in each series.
     */
    public static final AmountField grossIncome = new AmountField(category, "Bruttoertrag", "");
    public static final AmountField grossIncomeB = new AmountField(category, "Bruttoertrag_B", "");
    public static final AmountField grossIncomeBG = new AmountField(category, "Bruttoertrag_BG", "");
    public static final AmountField grossIncomeBP = new AmountField(category, "Bruttoertrag_BP", "");
    public static final AmountField grossIncomeF = new AmountField(category, "Bruttoertrag_F", "");
    public static final AmountField grossIncomeG = new AmountField(category, "Bruttoertrag_G", "");
    public static final AmountField grossIncomeGF = new AmountField(category, "Bruttoertrag_GF", "");
    public static final AmountField grossIncomeQ = new AmountField(category, "Bruttoertrag_Q", "");
    public static final CheckboxField checkbox000 = new CheckboxField(category, "Cb000", "");
    public static final CheckboxField checkbox001 = new CheckboxField(category, "Cb001", "");
    /**
     * The two CbKeine checkboxes sit beside amount keys with related names, NrEffVerwKosten,
     * EffVerwKosten_Total, NrZinsenAufSparkapitalien and ZinsenAusSparkapitalien_Total. Nothing in
     * this class links a checkbox to an amount.
     */
    public static final CheckboxField checkboxNoFlatAdminCosts = new CheckboxField(category, "CbKeinePauschVerwKosten", "");
    public static final CheckboxField checkboxNoSavingsCapital = new CheckboxField(category, "CbKeineSparkapitalie", "");
    public static final AmountField effectiveAdminCostsTotal = new AmountField(category, "EffVerwKosten_Total", "");
    public static final LabelField label024 = new LabelField(category, "Lb024", "");
    public static final LabelField label026 = new LabelField(category, "Lb026", "");
    public static final LabelField label056 = new LabelField(category, "Lb056", "");
    public static final LabelField label062 = new LabelField(category, "Lb062", "");
    /**
     * Li000 is the only OptionField here that passes true; Ml000 and all Tx keys pass false.
     */
    public static final OptionField list000 = new OptionField(category, "Li000", "", true);
    public static final OptionField memo000 = new OptionField(category, "Ml000", "", false);
    /**
     * The Nr keys are sparse: Nr000 to Nr002, Nr006 to Nr008, Nr012, Nr029 and Nr106 to Nr108.
     * Their numbers say nothing about position or count, so match each key by its string.
     */
    public static final AmountField number000 = new AmountField(category, "Nr000", "");
    public static final AmountField number001 = new AmountField(category, "Nr001", "");
    public static final AmountField number002 = new AmountField(category, "Nr002", "");
    public static final AmountField number006 = new AmountField(category, "Nr006", "");
    public static final AmountField number007 = new AmountField(category, "Nr007", "");
    public static final AmountField number008 = new AmountField(category, "Nr008", "");
    public static final AmountField number012 = new AmountField(category, "Nr012", "");
    public static final AmountField number029 = new AmountField(category, "Nr029", "");
    public static final AmountField number106 = new AmountField(category, "Nr106", "");
    public static final AmountField number107 = new AmountField(category, "Nr107", "");
    public static final AmountField number108 = new AmountField(category, "Nr108", "");
    public static final AmountField numberEffAdminCosts = new AmountField(category, "NrEffVerwKosten", "");
    public static final AmountField numberGratisShareIncome = new AmountField(category, "NrErtragAusGratisaktien", "");
    public static final AmountField numberSavingsInterest = new AmountField(category, "NrZinsenAufSparkapitalien", "");
    public static final AmountField tax = new AmountField(category, "Steuer", "");
    public static final AmountField taxValue = new AmountField(category, "Steuerwert", "");
    public static final AmountField taxValueB = new AmountField(category, "Steuerwert_B", "");
    public static final AmountField taxValueBG = new AmountField(category, "Steuerwert_BG", "");
    public static final AmountField taxValueBP = new AmountField(category, "Steuerwert_BP", "");
    public static final AmountField taxValueF = new AmountField(category, "Steuerwert_F", "");
    public static final AmountField taxValueG = new AmountField(category, "Steuerwert_G", "");
    public static final AmountField taxValueGF = new AmountField(category, "Steuerwert_GF", "");
    public static final AmountField taxValueQ = new AmountField(category, "Steuerwert_Q", "");
    public static final TableField table000 = new TableField(category, "Table000", "");
    /**
     * Tx000 to Tx019 are present except Tx014. This class builds its Tx keys as OptionField,
     * whereas IncomeReportFields uses OptionalAttribute for the same prefix.
     */
    public static final OptionField text000 = new OptionField(category, "Tx000", "", false);
    public static final OptionField text001 = new OptionField(category, "Tx001", "", false);
    public static final OptionField text002 = new OptionField(category, "Tx002", "", false);
    public static final OptionField text003 = new OptionField(category, "Tx003", "", false);
    public static final OptionField text004 = new OptionField(category, "Tx004", "", false);
    public static final OptionField text005 = new OptionField(category, "Tx005", "", false);
    public static final OptionField text006 = new OptionField(category, "Tx006", "", false);
    public static final OptionField text007 = new OptionField(category, "Tx007", "", false);
    public static final OptionField text008 = new OptionField(category, "Tx008", "", false);
    public static final OptionField text009 = new OptionField(category, "Tx009", "", false);
    public static final OptionField text010 = new OptionField(category, "Tx010", "", false);
    public static final OptionField text011 = new OptionField(category, "Tx011", "", false);
    public static final OptionField text012 = new OptionField(category, "Tx012", "", false);
    public static final OptionField text013 = new OptionField(category, "Tx013", "", false);
    public static final OptionField text015 = new OptionField(category, "Tx015", "", false);
    public static final OptionField text016 = new OptionField(category, "Tx016", "", false);
    public static final OptionField text017 = new OptionField(category, "Tx017", "", false);
    public static final OptionField text018 = new OptionField(category, "Tx018", "", false);
    public static final OptionField text019 = new OptionField(category, "Tx019", "", false);

    /**
     * Like every constant, this one only needs to come after category for static initialization to
     * pass it a non-null container.
     */
    public static final AmountField savingsInterestTotal = new AmountField(category, "ZinsenAusSparkapitalien_Total", "");

    /**
     * The constructor is private, so only the static category instance exists. It forwards the
     * group and the name to FormContainer.
     */
    private TaxReportFields(FormGroup group, String name) {
        super(group, name);
    }
}
