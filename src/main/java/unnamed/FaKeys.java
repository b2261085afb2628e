package unnamed;

/**
 * The data keys of one row of the EG_FA group (FaPanel). The keys of the form's two pages carry
 * the code of the form field they are filled from, prefixed with the page ("P1A008" is field A008
 * of page 1), because both pages have an A008.
 * <p>
 * Inferred from FaPanel, the only user (the canton and municipality keys take the codes EG_FO's
 * editor uses for them): the checkboxes A012, A014 and A022 each gate the text
 * that RequiredFieldsValidator requires with it (N000, N001, A031); the canton and the
 * municipality are code attributes because MunicipalityListModel links them; the remaining page
 * fields, the totals and the checked inputs are amounts.
 */
public final class FaKeys extends FormContainer {

    /**
     * Must stay the first static field: every key below registers with it while the class is
     * initialised.
     */
    private static final FaKeys row = new FaKeys(TaxAuthorityGroup.INSTANCE, "EG_FA");

    // names and address bound into the tax calculator (Tx000, Tx001, Tx004 to Tx006, as in the
    // other EG editors)
    public static final CodeAttribute CALC_PRIMARY = new CodeAttribute(row, "Tx000", "", false);
    public static final CodeAttribute CALC_SECONDARY = new CodeAttribute(row, "Tx001", "", false);
    public static final CodeAttribute NO_NAMES_ADDR_0 = new CodeAttribute(row, "Tx004", "", false);
    public static final CodeAttribute NO_NAMES_ADDR_1 = new CodeAttribute(row, "Tx005", "", false);
    public static final CodeAttribute NO_NAMES_ADDR_2 = new CodeAttribute(row, "Tx006", "", false);

    // totals of the two persons
    public static final AmountField TOTAL_FIRST = new AmountField(row, "TotalFirst", "");
    public static final AmountField TOTAL_SECOND = new AmountField(row, "TotalSecond", "");

    // domicile outside the canton: the canton and its municipalities (MunicipalityListModel
    // fills the municipalities of the canton), with their labels; shown outside the canton
    // version only
    public static final CodeAttribute POSTAL_CODE = new CodeAttribute(row, "LiKanton", "", true);
    public static final CodeAttribute MUNICIPALITY = new CodeAttribute(row, "LiGemeinde", "", false);
    public static final LabelField NON_CANTON_FIRST = new LabelField(row, "LbKanton", "");
    public static final LabelField NON_CANTON_SECOND = new LabelField(row, "LbGemeinde", "");

    // input checks, and the SH defaults
    public static final AmountField CHECKED_FIRST = new AmountField(row, "CheckedFirst", "");
    public static final AmountField CHECKED_SECOND = new AmountField(row, "CheckedSecond", "");
    public static final AmountField SH_DEFAULT_FIRST = new AmountField(row, "ShDefaultFirst", "");
    public static final AmountField SH_DEFAULT_SECOND = new AmountField(row, "ShDefaultSecond", "");

    // page 1
    public static final AmountField PAGE1_A032 = new AmountField(row, "P1A032", "");
    public static final AmountField PAGE1_A033 = new AmountField(row, "P1A033", "");
    public static final AmountField PAGE1_A008 = new AmountField(row, "P1A008", "");
    public static final AmountField PAGE1_A009 = new AmountField(row, "P1A009", "");
    public static final AmountField PAGE1_A010 = new AmountField(row, "P1A010", "");
    public static final AmountField PAGE1_A011 = new AmountField(row, "P1A011", "");
    public static final CheckboxField PAGE1_A012 = new CheckboxField(row, "P1A012", "");
    public static final CodeAttribute PAGE1_N000 = new CodeAttribute(row, "P1N000", "", false);
    public static final AmountField PAGE1_A013 = new AmountField(row, "P1A013", "");
    public static final CheckboxField PAGE1_A014 = new CheckboxField(row, "P1A014", "");
    public static final CodeAttribute PAGE1_N001 = new CodeAttribute(row, "P1N001", "", false);
    public static final AmountField PAGE1_A015 = new AmountField(row, "P1A015", "");
    public static final AmountField PAGE1_A016 = new AmountField(row, "P1A016", "");
    public static final AmountField PAGE1_A017 = new AmountField(row, "P1A017", "");
    public static final AmountField PAGE1_A018 = new AmountField(row, "P1A018", "");
    public static final AmountField PAGE1_A019 = new AmountField(row, "P1A019", "");
    public static final AmountField PAGE1_A020 = new AmountField(row, "P1A020", "");
    public static final AmountField PAGE1_A021 = new AmountField(row, "P1A021", "");
    public static final CheckboxField PAGE1_A022 = new CheckboxField(row, "P1A022", "");
    public static final CodeAttribute PAGE1_A031 = new CodeAttribute(row, "P1A031", "", false);

    public static final TableField TABLE_A023 = new TableField(row, "P1A023", "");
    public static final AmountField TABLE_A023_COPY_COLUMN = new AmountField(row, "P1A023Copy", "");
    public static final DataKey[] TABLE_A023_IMPORT_COLUMN = {new AmountField(row, "P1A023Amount", "")};
    public static final TableField TABLE_A027 = new TableField(row, "P1A027", "");
    public static final AmountField TABLE_A027_COPY_COLUMN = new AmountField(row, "P1A027Copy", "");
    public static final DataKey[] TABLE_A027_IMPORT_COLUMN = {new AmountField(row, "P1A027Amount", "")};

    // page 2
    public static final AmountField PAGE2_A000 = new AmountField(row, "P2A000", "");
    public static final AmountField PAGE2_A001 = new AmountField(row, "P2A001", "");
    public static final AmountField PAGE2_A002 = new AmountField(row, "P2A002", "");
    public static final AmountField PAGE2_A003 = new AmountField(row, "P2A003", "");
    public static final TableField TABLE_A004 = new TableField(row, "P2A004", "");
    public static final AmountField TABLE_A004_COLUMN = new AmountField(row, "P2A004Amount", "");
    public static final TableField TABLE_A006 = new TableField(row, "P2A006", "");
    public static final AmountField TABLE_A006_COLUMN = new AmountField(row, "P2A006Amount", "");
    public static final NumberAttribute PAGE2_N023 = new NumberAttribute(row, "P2N023", "");
    public static final NumberAttribute PAGE2_N026 = new NumberAttribute(row, "P2N026", "");
    public static final AmountField PAGE2_N029 = new AmountField(row, "P2N029", "");
    public static final NumberAttribute PAGE2_R1010 = new NumberAttribute(row, "P2R1010", "");
    public static final NumberAttribute PAGE2_R1011 = new NumberAttribute(row, "P2R1011", "");
    public static final AmountField PAGE2_A008 = new AmountField(row, "P2A008", "");

    private FaKeys(FormGroup group, String name) {
        super(group, name);
    }
}
