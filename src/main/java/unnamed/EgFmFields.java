/*
 * Builds one form container, created with PrimaryCategory.primary and the name "EG_FM", and public
 * static attribute constants that each take that container as their first constructor argument.
 * The container is private and its constructor cannot be called from outside, so these constants
 * are the only way callers reach the attributes. All of them are constructed once, during class
 * initialization, in declaration order. The first use of any constant triggers that
 * initialization, and the container field must stay above every attribute so that it is not null
 * when they are created. Attribute kinds are mixed within the Nr series, so each constant's
 * declared type must be checked.
 */
package unnamed;

/**
 * Final with a private constructor, so egFm is the single EgFmFields instance. Every public
 * constant below passes that instance as its owner.
 */
public final class EgFmFields extends FormContainer {

    /**
     * Must stay the first static field. Static fields are initialized in textual order, so any
     * attribute declared above it would receive null as its owner.
     */
    private static final EgFmFields egFm = new EgFmFields(PrimaryCategory.primary, "EG_FM");

    /**
     * The field ahv maps to the all-capitals string "AHV", not "Ahv". Match on the string literal,
     * not on a name computed from the field.
     */
    public static final NumberAttribute ahv = new NumberAttribute(egFm, "AHV", "");
    public static final NumberAttribute ahvBeitraegeHaupterwerb = new NumberAttribute(egFm, "AhvBeitraegeHaupterwerb", "");
    public static final NumberAttribute ahvBeitraegeNebenerwerb = new NumberAttribute(egFm, "AhvBeitraegeNebenerwerb", "");
    /**
     * Only these two Cb constants exist in EG_FM, and both are ValueAttribute. There is no
     * numbered Cb series here.
     */
    public static final ValueAttribute cbHaupterwerb = new ValueAttribute(egFm, "CbHaupterwerb", "");
    public static final ValueAttribute cbNebenerwerb = new ValueAttribute(egFm, "CbNebenerwerb", "");
    /**
     * NumberAttribute constants, each created with an owner, a name string and an empty third
     * argument.
     */
    public static final NumberAttribute einkommen = new NumberAttribute(egFm, "Einkommen", "");
    public static final NumberAttribute einkommenHaupterwerb = new NumberAttribute(egFm, "EinkommenHaupterwerb", "");
    public static final NumberAttribute einkommenNebenerwerb = new NumberAttribute(egFm, "EinkommenNebenerwerb", "");
    public static final NumberAttribute haupterwerb = new NumberAttribute(egFm, "Haupterwerb", "");
    /**
     * StringAttribute constants. Numbers are not contiguous and can carry a letter suffix, as
     * Lb132a after Lb132 shows, so these names cannot be generated from plain integers.
     */
    public static final StringAttribute lb005 = new StringAttribute(egFm, "Lb005", "");
    public static final StringAttribute lb006 = new StringAttribute(egFm, "Lb006", "");
    public static final StringAttribute lb122 = new StringAttribute(egFm, "Lb122", "");
    public static final StringAttribute lb123 = new StringAttribute(egFm, "Lb123", "");
    public static final StringAttribute lb130 = new StringAttribute(egFm, "Lb130", "");
    public static final StringAttribute lb131 = new StringAttribute(egFm, "Lb131", "");
    public static final StringAttribute lb132 = new StringAttribute(egFm, "Lb132", "");
    public static final StringAttribute lb132a = new StringAttribute(egFm, "Lb132a", "");
    public static final StringAttribute lb150 = new StringAttribute(egFm, "Lb150", "");
    public static final StringAttribute lb151 = new StringAttribute(egFm, "Lb151", "");
    public static final StringAttribute lbGemeinde = new StringAttribute(egFm, "LbGemeinde", "");
    public static final StringAttribute lbKanton = new StringAttribute(egFm, "LbKanton", "");
    /**
     * The field lbKantonSub is created with the string "Lb_Kanton", which contains an underscore.
     * That string differs from "LbKanton" on the line above, so the two constants carry different
     * names.
     */
    public static final StringAttribute lbKantonSub = new StringAttribute(egFm, "Lb_Kanton", "");
    /**
     * OptionalAttribute takes an extra boolean argument. Of these three, only liKanton passes
     * true, and every Tx constant below passes false.
     */
    public static final OptionalAttribute liGemeinde = new OptionalAttribute(egFm, "LiGemeinde", "", false);
    public static final OptionalAttribute liKanton = new OptionalAttribute(egFm, "LiKanton", "", true);
    public static final OptionalAttribute link = new OptionalAttribute(egFm, "Link", "", false);
    public static final NumberAttribute nebenerwerb = new NumberAttribute(egFm, "Nebenerwerb", "");
    /**
     * Unlike EG_FI, here Nr000 and Nr001 are NumberAttribute. The same name string does not imply
     * the same attribute type across the two containers.
     */
    public static final NumberAttribute nr000 = new NumberAttribute(egFm, "Nr000", "");
    public static final NumberAttribute nr001 = new NumberAttribute(egFm, "Nr001", "");
    public static final NumberAttribute nr002 = new NumberAttribute(egFm, "Nr002", "");
    public static final NumberAttribute nr003 = new NumberAttribute(egFm, "Nr003", "");
    public static final NumberAttribute nr004 = new NumberAttribute(egFm, "Nr004", "");
    public static final NumberAttribute nr005 = new NumberAttribute(egFm, "Nr005", "");
    public static final NumberAttribute nr006 = new NumberAttribute(egFm, "Nr006", "");
    public static final NumberAttribute nr007 = new NumberAttribute(egFm, "Nr007", "");
    public static final NumberAttribute nr008 = new NumberAttribute(egFm, "Nr008", "");
    public static final NumberAttribute nr009 = new NumberAttribute(egFm, "Nr009", "");
    public static final NumberAttribute nr010 = new NumberAttribute(egFm, "Nr010", "");
    public static final NumberAttribute nr011 = new NumberAttribute(egFm, "Nr011", "");
    public static final NumberAttribute nr012 = new NumberAttribute(egFm, "Nr012", "");
    public static final NumberAttribute nr013 = new NumberAttribute(egFm, "Nr013", "");
    public static final NumberAttribute nr014 = new NumberAttribute(egFm, "Nr014", "");
    public static final NumberAttribute nr015 = new NumberAttribute(egFm, "Nr015", "");
    public static final NumberAttribute nr016 = new NumberAttribute(egFm, "Nr016", "");
    public static final NumberAttribute nr017 = new NumberAttribute(egFm, "Nr017", "");
    /**
     * Nr018 exists here, although the EG_FI container has no constant with that name.
     */
    public static final NumberAttribute nr018 = new NumberAttribute(egFm, "Nr018", "");
    public static final NumberAttribute nr019 = new NumberAttribute(egFm, "Nr019", "");
    public static final NumberAttribute nr020 = new NumberAttribute(egFm, "Nr020", "");
    public static final NumberAttribute nr021 = new NumberAttribute(egFm, "Nr021", "");
    public static final NumberAttribute nr022 = new NumberAttribute(egFm, "Nr022", "");
    public static final NumberAttribute nr023 = new NumberAttribute(egFm, "Nr023", "");
    public static final NumberAttribute nr024 = new NumberAttribute(egFm, "Nr024", "");
    public static final NumberAttribute nr025 = new NumberAttribute(egFm, "Nr025", "");
    public static final NumberAttribute nr026 = new NumberAttribute(egFm, "Nr026", "");
    public static final NumberAttribute nr027 = new NumberAttribute(egFm, "Nr027", "");
    public static final NumberAttribute nr028 = new NumberAttribute(egFm, "Nr028", "");
    public static final NumberAttribute nr029 = new NumberAttribute(egFm, "Nr029", "");
    public static final NumberAttribute nr030 = new NumberAttribute(egFm, "Nr030", "");
    public static final NumberAttribute nr031 = new NumberAttribute(egFm, "Nr031", "");
    /**
     * Nr031 is followed directly by Nr033, so no Nr032 constant is declared.
     */
    public static final NumberAttribute nr033 = new NumberAttribute(egFm, "Nr033", "");
    public static final NumberAttribute nr034 = new NumberAttribute(egFm, "Nr034", "");
    public static final NumberAttribute nr035 = new NumberAttribute(egFm, "Nr035", "");
    /**
     * Nr035 is followed by Nr038, so Nr036 and Nr037 have no constants here.
     */
    public static final NumberAttribute nr038 = new NumberAttribute(egFm, "Nr038", "");
    public static final NumberAttribute nr039 = new NumberAttribute(egFm, "Nr039", "");
    public static final NumberAttribute nr040 = new NumberAttribute(egFm, "Nr040", "");
    public static final NumberAttribute nr041 = new NumberAttribute(egFm, "Nr041", "");
    public static final NumberAttribute nr042 = new NumberAttribute(egFm, "Nr042", "");
    public static final NumberAttribute nr043 = new NumberAttribute(egFm, "Nr043", "");
    public static final NumberAttribute nr044 = new NumberAttribute(egFm, "Nr044", "");
    public static final NumberAttribute nr045 = new NumberAttribute(egFm, "Nr045", "");
    public static final NumberAttribute nr046 = new NumberAttribute(egFm, "Nr046", "");
    public static final NumberAttribute nr047 = new NumberAttribute(egFm, "Nr047", "");
    public static final NumberAttribute nr048 = new NumberAttribute(egFm, "Nr048", "");
    /**
     * Nr049 and Nr050 are FlagAttribute inside an otherwise numeric run, so iterating over the Nr
     * constants as NumberAttribute would fail to compile for these.
     */
    public static final FlagAttribute nr049 = new FlagAttribute(egFm, "Nr049", "");
    public static final FlagAttribute nr050 = new FlagAttribute(egFm, "Nr050", "");
    /**
     * Nr051 returns to NumberAttribute between the flag constants on either side.
     */
    public static final NumberAttribute nr051 = new NumberAttribute(egFm, "Nr051", "");
    /**
     * Nr052 is another FlagAttribute. Together with Nr049, Nr050 and Nr067, it accounts for all
     * four flag constants in this class.
     */
    public static final FlagAttribute nr052 = new FlagAttribute(egFm, "Nr052", "");
    /**
     * Nr053 to Nr066 are all NumberAttribute and contiguous.
     */
    public static final NumberAttribute nr053 = new NumberAttribute(egFm, "Nr053", "");
    public static final NumberAttribute nr054 = new NumberAttribute(egFm, "Nr054", "");
    public static final NumberAttribute nr055 = new NumberAttribute(egFm, "Nr055", "");
    public static final NumberAttribute nr056 = new NumberAttribute(egFm, "Nr056", "");
    public static final NumberAttribute nr057 = new NumberAttribute(egFm, "Nr057", "");
    public static final NumberAttribute nr058 = new NumberAttribute(egFm, "Nr058", "");
    public static final NumberAttribute nr059 = new NumberAttribute(egFm, "Nr059", "");
    public static final NumberAttribute nr060 = new NumberAttribute(egFm, "Nr060", "");
    public static final NumberAttribute nr061 = new NumberAttribute(egFm, "Nr061", "");
    public static final NumberAttribute nr062 = new NumberAttribute(egFm, "Nr062", "");
    public static final NumberAttribute nr063 = new NumberAttribute(egFm, "Nr063", "");
    public static final NumberAttribute nr064 = new NumberAttribute(egFm, "Nr064", "");
    public static final NumberAttribute nr065 = new NumberAttribute(egFm, "Nr065", "");
    public static final NumberAttribute nr066 = new NumberAttribute(egFm, "Nr066", "");
    /**
     * Nr067 is the last FlagAttribute in the series. Every later Nr constant is a NumberAttribute.
     */
    public static final FlagAttribute nr067 = new FlagAttribute(egFm, "Nr067", "");
    /**
     * Numeric run from Nr068 through Nr087 with no gaps, ending the Nr series for EG_FM.
     */
    public static final NumberAttribute nr068 = new NumberAttribute(egFm, "Nr068", "");
    public static final NumberAttribute nr069 = new NumberAttribute(egFm, "Nr069", "");
    public static final NumberAttribute nr070 = new NumberAttribute(egFm, "Nr070", "");
    public static final NumberAttribute nr071 = new NumberAttribute(egFm, "Nr071", "");
    public static final NumberAttribute nr072 = new NumberAttribute(egFm, "Nr072", "");
    public static final NumberAttribute nr073 = new NumberAttribute(egFm, "Nr073", "");
    public static final NumberAttribute nr074 = new NumberAttribute(egFm, "Nr074", "");
    public static final NumberAttribute nr075 = new NumberAttribute(egFm, "Nr075", "");
    public static final NumberAttribute nr076 = new NumberAttribute(egFm, "Nr076", "");
    public static final NumberAttribute nr077 = new NumberAttribute(egFm, "Nr077", "");
    public static final NumberAttribute nr078 = new NumberAttribute(egFm, "Nr078", "");
    public static final NumberAttribute nr079 = new NumberAttribute(egFm, "Nr079", "");
    public static final NumberAttribute nr080 = new NumberAttribute(egFm, "Nr080", "");
    public static final NumberAttribute nr081 = new NumberAttribute(egFm, "Nr081", "");
    public static final NumberAttribute nr082 = new NumberAttribute(egFm, "Nr082", "");
    public static final NumberAttribute nr083 = new NumberAttribute(egFm, "Nr083", "");
    public static final NumberAttribute nr084 = new NumberAttribute(egFm, "Nr084", "");
    public static final NumberAttribute nr085 = new NumberAttribute(egFm, "Nr085", "");
    public static final NumberAttribute nr086 = new NumberAttribute(egFm, "Nr086", "");
    public static final NumberAttribute nr087 = new NumberAttribute(egFm, "Nr087", "");
    /**
     * ChoiceAttribute constants. Table000 to Table002 use the long prefix and Tb003 to Tb009 the
     * short one, but together they number 000 to 009 without a gap.
     */
    public static final ChoiceAttribute table000 = new ChoiceAttribute(egFm, "Table000", "");
    public static final ChoiceAttribute table001 = new ChoiceAttribute(egFm, "Table001", "");
    public static final ChoiceAttribute table002 = new ChoiceAttribute(egFm, "Table002", "");
    public static final ChoiceAttribute tb003 = new ChoiceAttribute(egFm, "Tb003", "");
    public static final ChoiceAttribute tb004 = new ChoiceAttribute(egFm, "Tb004", "");
    public static final ChoiceAttribute tb005 = new ChoiceAttribute(egFm, "Tb005", "");
    public static final ChoiceAttribute tb006 = new ChoiceAttribute(egFm, "Tb006", "");
    public static final ChoiceAttribute tb007 = new ChoiceAttribute(egFm, "Tb007", "");
    public static final ChoiceAttribute tb008 = new ChoiceAttribute(egFm, "Tb008", "");
    public static final ChoiceAttribute tb009 = new ChoiceAttribute(egFm, "Tb009", "");
    /**
     * Tx000 to Tx017 are contiguous OptionalAttribute constants, and every one passes false as the
     * fourth argument.
     */
    public static final OptionalAttribute tx000 = new OptionalAttribute(egFm, "Tx000", "", false);
    public static final OptionalAttribute tx001 = new OptionalAttribute(egFm, "Tx001", "", false);
    public static final OptionalAttribute tx002 = new OptionalAttribute(egFm, "Tx002", "", false);
    public static final OptionalAttribute tx003 = new OptionalAttribute(egFm, "Tx003", "", false);
    public static final OptionalAttribute tx004 = new OptionalAttribute(egFm, "Tx004", "", false);
    public static final OptionalAttribute tx005 = new OptionalAttribute(egFm, "Tx005", "", false);
    public static final OptionalAttribute tx006 = new OptionalAttribute(egFm, "Tx006", "", false);
    public static final OptionalAttribute tx007 = new OptionalAttribute(egFm, "Tx007", "", false);
    public static final OptionalAttribute tx008 = new OptionalAttribute(egFm, "Tx008", "", false);
    public static final OptionalAttribute tx009 = new OptionalAttribute(egFm, "Tx009", "", false);
    public static final OptionalAttribute tx010 = new OptionalAttribute(egFm, "Tx010", "", false);
    public static final OptionalAttribute tx011 = new OptionalAttribute(egFm, "Tx011", "", false);
    public static final OptionalAttribute tx012 = new OptionalAttribute(egFm, "Tx012", "", false);
    public static final OptionalAttribute tx013 = new OptionalAttribute(egFm, "Tx013", "", false);
    public static final OptionalAttribute tx014 = new OptionalAttribute(egFm, "Tx014", "", false);
    public static final OptionalAttribute tx015 = new OptionalAttribute(egFm, "Tx015", "", false);
    public static final OptionalAttribute tx016 = new OptionalAttribute(egFm, "Tx016", "", false);
    public static final OptionalAttribute tx017 = new OptionalAttribute(egFm, "Tx017", "", false);
    /**
     * The sequence jumps from Tx017 to Tx019, so Tx018 has no constant. The series ends at Tx020.
     */
    public static final OptionalAttribute tx019 = new OptionalAttribute(egFm, "Tx019", "", false);
    public static final OptionalAttribute tx020 = new OptionalAttribute(egFm, "Tx020", "", false);

    /**
     * Private, so egFm on the field above is the only caller and no second EG_FM container can be
     * created.
     */
    private EgFmFields(FormGroup group, String name) {
        // Hands the group and name to FormContainer unchanged. This class adds no state of its own
        // beyond its static constants.
        super(group, name);
    }
}
