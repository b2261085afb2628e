package unnamed;

/**
 * The EG_FI keys as FiPanel uses them: each constant is a field of {@link EgFiForm}, named after
 * the role it plays in FiPanel (calculator links, totals, checks) or after the field code of last
 * year's form page it is imported from (PAGE1_A008 is field A008 of page 1).
 * <p>
 * The sources give no other record of which EgFiForm field each role or code stands for; the
 * assignment below follows the EG_FM editor ({@link FmEditor}), whose form shares EG_FI's keys,
 * and is to be checked against the EG_FI layout.
 */
public final class FiKeys {

    private FiKeys() {
    }

    // links to the calculator and the header totals
    public static final OptionField CALC_PRIMARY = EgFiForm.text000;
    public static final OptionField CALC_SECONDARY = EgFiForm.text001;
    public static final OptionField NO_NAMES_ADDR_0 = EgFiForm.text006;
    public static final OptionField NO_NAMES_ADDR_1 = EgFiForm.text007;
    public static final OptionField NO_NAMES_ADDR_2 = EgFiForm.text012;
    public static final AmountField TOTAL_FIRST = EgFiForm.incomeMainJob;
    public static final AmountField TOTAL_SECOND = EgFiForm.incomeSideJob;

    // place of the activity, shown outside the canton version only
    public static final OptionField POSTAL_CODE = EgFiForm.linkCanton;
    public static final OptionField MUNICIPALITY = EgFiForm.linkMunicipality;
    public static final LabelField NON_CANTON_FIRST = EgFiForm.labelCanton;
    public static final LabelField NON_CANTON_SECOND = EgFiForm.labelMunicipality;

    // input checks; the SH module marks the two defaults as set
    public static final AmountField CHECKED_FIRST = EgFiForm.number042;
    public static final AmountField CHECKED_SECOND = EgFiForm.number043;
    public static final AmountField SH_DEFAULT_FIRST = EgFiForm.ahvContribution;
    public static final AmountField SH_DEFAULT_SECOND = EgFiForm.income;

    // page 1
    public static final CheckboxField PAGE1_A025 = EgFiForm.checkBoxMainJob;
    public static final CheckboxField PAGE1_A026 = EgFiForm.checkBoxSideJob;
    public static final AmountField PAGE1_A008 = EgFiForm.number002;
    public static final AmountField PAGE1_A009 = EgFiForm.number003;
    public static final AmountField PAGE1_A010 = EgFiForm.number004;
    public static final AmountField PAGE1_A011 = EgFiForm.number005;
    public static final AmountField PAGE1_A012 = EgFiForm.number006;
    public static final AmountField PAGE1_N000 = EgFiForm.number007;
    public static final AmountField PAGE1_A013 = EgFiForm.number008;
    public static final AmountField PAGE1_A014 = EgFiForm.number009;
    public static final AmountField PAGE1_N001 = EgFiForm.number010;
    public static final AmountField PAGE1_A015 = EgFiForm.number011;

    // page 1 tables: imported through a number column, copied through a text column
    public static final TableField TABLE_A016 = EgFiForm.table000;
    public static final DataKey[] TABLE_A016_IMPORT_COLUMN = { EgFiForm.number017 };
    public static final OptionField TABLE_A016_COPY_COLUMN = EgFiForm.text015;
    public static final TableField TABLE_A021 = EgFiForm.table001;
    public static final DataKey[] TABLE_A021_IMPORT_COLUMN = { EgFiForm.number021 };
    public static final OptionField TABLE_A021_COPY_COLUMN = EgFiForm.text016;

    // page 2
    public static final AmountField PAGE2_A000 = EgFiForm.number049;
    public static final AmountField PAGE2_A001 = EgFiForm.number050;
    public static final AmountField PAGE2_A002 = EgFiForm.number051;
    public static final AmountField PAGE2_A003 = EgFiForm.number052;
    public static final TableField TABLE_A004 = EgFiForm.table002;
    public static final OptionField TABLE_A004_COLUMN = EgFiForm.text300;
    public static final AmountField PAGE2_N023 = EgFiForm.number038;
    public static final AmountField PAGE2_N026 = EgFiForm.number040;
    public static final AmountField PAGE2_N029 = EgFiForm.number044;
    public static final AmountField PAGE2_R1010 = EgFiForm.number046;
    public static final AmountField PAGE2_R1011 = EgFiForm.number048;
    public static final OptionField PAGE2_A007 = EgFiForm.text301;
}
