/*
 * Declares the field keys of one form section as public constants. Each constant is bound at class
 * load to a single private container instance, which is built from the group in
 * PrimaryCategory.primary and the name "EG_FA". The key prefix decides the attribute class.
 * NumberAttribute is used for the AHV, Einkommen, Haupterwerb, Nebenerwerb and Nr keys,
 * ValueAttribute for the Cb keys and StringAttribute for the Lb keys. ChoiceAttribute is used for
 * the tables, and OptionalAttribute for the lists, the link and the Tx keys. Every constructor
 * call passes the shared container first, the key second and an empty string third, and
 * OptionalAttribute adds a boolean.
 */
package unnamed;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or
 * instantiated elsewhere. Its one instance exists to be the owner argument passed to every
 * attribute below.
 */
public final class IncomeReportFields extends FormContainer {
    /**
     * This must stay the first static field. Java runs static initializers in textual order, so an
     * attribute declared above this line would receive null as its container. Reading
     * PrimaryCategory.primary here initializes that class first if it has not been initialized
     * yet.
     */
    private static final IncomeReportFields category = new IncomeReportFields(PrimaryCategory.primary, "EG_FA");
    /**
     * The Java field name and the key string are independent. Renaming a field leaves the key
     * unchanged, whereas editing the string changes which key the attribute is bound to.
     */
    public static final NumberAttribute ahv = new NumberAttribute(category, "AHV", "");
    public static final NumberAttribute ahvContributionsMain = new NumberAttribute(category, "AhvBeitraegeHaupterwerb", "");
    public static final NumberAttribute ahvContributionsSecondary = new NumberAttribute(category, "AhvBeitraegeNebenerwerb", "");
    /**
     * Cb000 through Cb016 form an unbroken run of keys. All of them are created as ValueAttribute
     * with the same empty third argument.
     */
    public static final ValueAttribute checkbox000 = new ValueAttribute(category, "Cb000", "");
    public static final ValueAttribute checkbox001 = new ValueAttribute(category, "Cb001", "");
    public static final ValueAttribute checkbox002 = new ValueAttribute(category, "Cb002", "");
    public static final ValueAttribute checkbox003 = new ValueAttribute(category, "Cb003", "");
    public static final ValueAttribute checkbox004 = new ValueAttribute(category, "Cb004", "");
    public static final ValueAttribute checkbox005 = new ValueAttribute(category, "Cb005", "");
    public static final ValueAttribute checkbox006 = new ValueAttribute(category, "Cb006", "");
    public static final ValueAttribute checkbox007 = new ValueAttribute(category, "Cb007", "");
    public static final ValueAttribute checkbox008 = new ValueAttribute(category, "Cb008", "");
    public static final ValueAttribute checkbox009 = new ValueAttribute(category, "Cb009", "");
    public static final ValueAttribute checkbox010 = new ValueAttribute(category, "Cb010", "");
    public static final ValueAttribute checkbox011 = new ValueAttribute(category, "Cb011", "");
    public static final ValueAttribute checkbox012 = new ValueAttribute(category, "Cb012", "");
    public static final ValueAttribute checkbox013 = new ValueAttribute(category, "Cb013", "");
    public static final ValueAttribute checkbox014 = new ValueAttribute(category, "Cb014", "");
    public static final ValueAttribute checkbox015 = new ValueAttribute(category, "Cb015", "");
    public static final ValueAttribute checkbox016 = new ValueAttribute(category, "Cb016", "");
    /**
     * The main and secondary checkbox keys are CbHaupterwerb and CbNebenerwerb. The matching
     * number keys follow as the pairs EinkommenHaupterwerb/EinkommenNebenerwerb and
     * Haupterwerb/Nebenerwerb.
     */
    public static final ValueAttribute checkboxMain = new ValueAttribute(category, "CbHaupterwerb", "");
    public static final ValueAttribute checkboxSecondary = new ValueAttribute(category, "CbNebenerwerb", "");
    /**
     * Einkommen is a separate key from its two suffixed forms. These are three distinct
     * attributes, and nothing in this class links their values.
     */
    public static final NumberAttribute income = new NumberAttribute(category, "Einkommen", "");
    public static final NumberAttribute incomeMain = new NumberAttribute(category, "EinkommenHaupterwerb", "");
    public static final NumberAttribute incomeSecondary = new NumberAttribute(category, "EinkommenNebenerwerb", "");
    public static final NumberAttribute mainEmployment = new NumberAttribute(category, "Haupterwerb", "");
    /**
     * Lb131 to Lb133 are the only numbered label keys; the other labels carry names instead of
     * numbers.
     */
    public static final StringAttribute label131 = new StringAttribute(category, "Lb131", "");
    public static final StringAttribute label132 = new StringAttribute(category, "Lb132", "");
    public static final StringAttribute label133 = new StringAttribute(category, "Lb133", "");
    public static final StringAttribute labelMunicipality = new StringAttribute(category, "LbGemeinde", "");
    /**
     * LbKanton and Lb_Kanton differ only by the underscore, yet they are two separate constants.
     * When wiring a label, copy the exact key string rather than inferring it from the Java name.
     */
    public static final StringAttribute labelCanton = new StringAttribute(category, "LbKanton", "");
    public static final StringAttribute labelCantonAlt = new StringAttribute(category, "Lb_Kanton", "");
    /**
     * The trailing boolean is the only argument that varies among the OptionalAttribute constants.
     * LiKanton passes true, while LiGemeinde, Link and every Tx key pass false.
     */
    public static final OptionalAttribute listMunicipality = new OptionalAttribute(category, "LiGemeinde", "", false);
    public static final OptionalAttribute listCanton = new OptionalAttribute(category, "LiKanton", "", true);
    public static final OptionalAttribute link = new OptionalAttribute(category, "Link", "", false);
    public static final NumberAttribute secondaryEmployment = new NumberAttribute(category, "Nebenerwerb", "");
    /**
     * The Nr keys run from Nr000 to Nr068 but skip Nr018, Nr036 and Nr054. A key therefore cannot
     * be produced by counting from a constant's position, so match each one by its string.
     */
    public static final NumberAttribute number000 = new NumberAttribute(category, "Nr000", "");
    public static final NumberAttribute number001 = new NumberAttribute(category, "Nr001", "");
    public static final NumberAttribute number002 = new NumberAttribute(category, "Nr002", "");
    public static final NumberAttribute number003 = new NumberAttribute(category, "Nr003", "");
    public static final NumberAttribute number004 = new NumberAttribute(category, "Nr004", "");
    public static final NumberAttribute number005 = new NumberAttribute(category, "Nr005", "");
    public static final NumberAttribute number006 = new NumberAttribute(category, "Nr006", "");
    public static final NumberAttribute number007 = new NumberAttribute(category, "Nr007", "");
    public static final NumberAttribute number008 = new NumberAttribute(category, "Nr008", "");
    public static final NumberAttribute number009 = new NumberAttribute(category, "Nr009", "");
    public static final NumberAttribute number010 = new NumberAttribute(category, "Nr010", "");
    public static final NumberAttribute number011 = new NumberAttribute(category, "Nr011", "");
    public static final NumberAttribute number012 = new NumberAttribute(category, "Nr012", "");
    public static final NumberAttribute number013 = new NumberAttribute(category, "Nr013", "");
    public static final NumberAttribute number014 = new NumberAttribute(category, "Nr014", "");
    public static final NumberAttribute number015 = new NumberAttribute(category, "Nr015", "");
    public static final NumberAttribute number016 = new NumberAttribute(category, "Nr016", "");
    public static final NumberAttribute number017 = new NumberAttribute(category, "Nr017", "");
    public static final NumberAttribute number019 = new NumberAttribute(category, "Nr019", "");
    public static final NumberAttribute number020 = new NumberAttribute(category, "Nr020", "");
    public static final NumberAttribute number021 = new NumberAttribute(category, "Nr021", "");
    public static final NumberAttribute number022 = new NumberAttribute(category, "Nr022", "");
    public static final NumberAttribute number023 = new NumberAttribute(category, "Nr023", "");
    public static final NumberAttribute number024 = new NumberAttribute(category, "Nr024", "");
    public static final NumberAttribute number025 = new NumberAttribute(category, "Nr025", "");
    public static final NumberAttribute number026 = new NumberAttribute(category, "Nr026", "");
    public static final NumberAttribute number027 = new NumberAttribute(category, "Nr027", "");
    public static final NumberAttribute number028 = new NumberAttribute(category, "Nr028", "");
    public static final NumberAttribute number029 = new NumberAttribute(category, "Nr029", "");
    public static final NumberAttribute number030 = new NumberAttribute(category, "Nr030", "");
    public static final NumberAttribute number031 = new NumberAttribute(category, "Nr031", "");
    public static final NumberAttribute number032 = new NumberAttribute(category, "Nr032", "");
    public static final NumberAttribute number033 = new NumberAttribute(category, "Nr033", "");
    public static final NumberAttribute number034 = new NumberAttribute(category, "Nr034", "");
    public static final NumberAttribute number035 = new NumberAttribute(category, "Nr035", "");
    public static final NumberAttribute number037 = new NumberAttribute(category, "Nr037", "");
    public static final NumberAttribute number038 = new NumberAttribute(category, "Nr038", "");
    public static final NumberAttribute number039 = new NumberAttribute(category, "Nr039", "");
    public static final NumberAttribute number040 = new NumberAttribute(category, "Nr040", "");
    public static final NumberAttribute number041 = new NumberAttribute(category, "Nr041", "");
    public static final NumberAttribute number042 = new NumberAttribute(category, "Nr042", "");
    public static final NumberAttribute number043 = new NumberAttribute(category, "Nr043", "");
    public static final NumberAttribute number044 = new NumberAttribute(category, "Nr044", "");
    public static final NumberAttribute number045 = new NumberAttribute(category, "Nr045", "");
    public static final NumberAttribute number046 = new NumberAttribute(category, "Nr046", "");
    public static final NumberAttribute number047 = new NumberAttribute(category, "Nr047", "");
    public static final NumberAttribute number048 = new NumberAttribute(category, "Nr048", "");
    public static final NumberAttribute number049 = new NumberAttribute(category, "Nr049", "");
    public static final NumberAttribute number050 = new NumberAttribute(category, "Nr050", "");
    public static final NumberAttribute number051 = new NumberAttribute(category, "Nr051", "");
    public static final NumberAttribute number052 = new NumberAttribute(category, "Nr052", "");
    public static final NumberAttribute number053 = new NumberAttribute(category, "Nr053", "");
    public static final NumberAttribute number055 = new NumberAttribute(category, "Nr055", "");
    public static final NumberAttribute number056 = new NumberAttribute(category, "Nr056", "");
    public static final NumberAttribute number057 = new NumberAttribute(category, "Nr057", "");
    public static final NumberAttribute number058 = new NumberAttribute(category, "Nr058", "");
    public static final NumberAttribute number059 = new NumberAttribute(category, "Nr059", "");
    public static final NumberAttribute number060 = new NumberAttribute(category, "Nr060", "");
    public static final NumberAttribute number061 = new NumberAttribute(category, "Nr061", "");
    public static final NumberAttribute number062 = new NumberAttribute(category, "Nr062", "");
    public static final NumberAttribute number063 = new NumberAttribute(category, "Nr063", "");
    public static final NumberAttribute number064 = new NumberAttribute(category, "Nr064", "");
    public static final NumberAttribute number065 = new NumberAttribute(category, "Nr065", "");
    public static final NumberAttribute number066 = new NumberAttribute(category, "Nr066", "");
    public static final NumberAttribute number067 = new NumberAttribute(category, "Nr067", "");
    /**
     * Nr068 is the highest numbered key in this class, and with the three gaps there are 66 Nr
     * constants in all.
     */
    public static final NumberAttribute number068 = new NumberAttribute(category, "Nr068", "");
    /**
     * Table000 and Table001 use the full Table prefix while Tb002 and Tb003 use the short one,
     * even though all four Java names read tableNNN. The key string, not the field name, is what
     * each ChoiceAttribute receives.
     */
    public static final ChoiceAttribute table000 = new ChoiceAttribute(category, "Table000", "");
    public static final ChoiceAttribute table001 = new ChoiceAttribute(category, "Table001", "");
    public static final ChoiceAttribute table002 = new ChoiceAttribute(category, "Tb002", "");
    public static final ChoiceAttribute table003 = new ChoiceAttribute(category, "Tb003", "");
    /**
     * Tx000 through Tx016 are declared except Tx013. Each one is an OptionalAttribute with false
     * as its flag and an empty third string.
     */
    public static final OptionalAttribute text000 = new OptionalAttribute(category, "Tx000", "", false);
    public static final OptionalAttribute text001 = new OptionalAttribute(category, "Tx001", "", false);
    public static final OptionalAttribute text002 = new OptionalAttribute(category, "Tx002", "", false);
    public static final OptionalAttribute text003 = new OptionalAttribute(category, "Tx003", "", false);
    public static final OptionalAttribute text004 = new OptionalAttribute(category, "Tx004", "", false);
    public static final OptionalAttribute text005 = new OptionalAttribute(category, "Tx005", "", false);
    public static final OptionalAttribute text006 = new OptionalAttribute(category, "Tx006", "", false);
    public static final OptionalAttribute text007 = new OptionalAttribute(category, "Tx007", "", false);
    public static final OptionalAttribute text008 = new OptionalAttribute(category, "Tx008", "", false);
    public static final OptionalAttribute text009 = new OptionalAttribute(category, "Tx009", "", false);
    public static final OptionalAttribute text010 = new OptionalAttribute(category, "Tx010", "", false);
    public static final OptionalAttribute text011 = new OptionalAttribute(category, "Tx011", "", false);
    public static final OptionalAttribute text012 = new OptionalAttribute(category, "Tx012", "", false);
    public static final OptionalAttribute text014 = new OptionalAttribute(category, "Tx014", "", false);
    public static final OptionalAttribute text015 = new OptionalAttribute(category, "Tx015", "", false);
    public static final OptionalAttribute text016 = new OptionalAttribute(category, "Tx016", "", false);

    /**
     * The constructor is private, so the static category above is the only instance. It forwards
     * the group and the name unchanged to FormContainer.
     */
    private IncomeReportFields(FormGroup group, String name) {
        super(group, name);
    }
}
