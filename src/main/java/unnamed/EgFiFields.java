/*
 * Builds one form container, created with PrimaryCategory.primary and the name "EG_FI", and a set
 * of public static attribute constants that each take that container as their first constructor
 * argument. Callers reach the attributes only through these constants, because the container
 * itself is private and the constructor cannot be called from outside. Everything is created once,
 * during class initialization, in declaration order. The container field therefore has to come
 * before every attribute declaration, and the first access to any public constant causes all of
 * them to be constructed together.
 */
package unnamed;

/**
 * The class is final and its constructor is private, so egFi is the only EgFiFields instance. The
 * attributes below are static fields rather than instance fields, so every one of them is tied to
 * that single object.
 */
public final class EgFiFields extends FormContainer {

    /**
     * This must remain the first static field. Java runs static initializers in textual order, so
     * if this line were moved below an attribute, that attribute would be constructed with egFi
     * still null.
     */
    private static final EgFiFields egFi = new EgFiFields(PrimaryCategory.primary, "EG_FI");

    /**
     * The string name cannot be derived mechanically from the Java field name. Here the field is
     * ahv while the string is "AHV", whereas the fields below only lower-case the first letter.
     * Look up the string literal itself when matching a name used elsewhere.
     */
    public static final NumberAttribute ahv = new NumberAttribute(egFi, "AHV", "");
    public static final NumberAttribute ahvBeitraegeHaupterwerb = new NumberAttribute(egFi, "AhvBeitraegeHaupterwerb", "");
    public static final NumberAttribute ahvBeitraegeNebenerwerb = new NumberAttribute(egFi, "AhvBeitraegeNebenerwerb", "");
    /**
     * Cb000 to Cb010 are ValueAttribute constants. The numbering jumps from Cb007 to Cb009, so
     * loops or lookups that build names from a counter will find no field for Cb008.
     */
    public static final ValueAttribute cb000 = new ValueAttribute(egFi, "Cb000", "");
    public static final ValueAttribute cb001 = new ValueAttribute(egFi, "Cb001", "");
    public static final ValueAttribute cb002 = new ValueAttribute(egFi, "Cb002", "");
    public static final ValueAttribute cb003 = new ValueAttribute(egFi, "Cb003", "");
    public static final ValueAttribute cb004 = new ValueAttribute(egFi, "Cb004", "");
    public static final ValueAttribute cb005 = new ValueAttribute(egFi, "Cb005", "");
    public static final ValueAttribute cb006 = new ValueAttribute(egFi, "Cb006", "");
    public static final ValueAttribute cb007 = new ValueAttribute(egFi, "Cb007", "");
    public static final ValueAttribute cb009 = new ValueAttribute(egFi, "Cb009", "");
    public static final ValueAttribute cb010 = new ValueAttribute(egFi, "Cb010", "");
    /**
     * These two are also ValueAttribute, like the numbered Cb constants, while the similarly named
     * haupterwerb and nebenerwerb constants are NumberAttribute. The Java type, not the name,
     * decides which kind of attribute a constant is.
     */
    public static final ValueAttribute cbHaupterwerb = new ValueAttribute(egFi, "CbHaupterwerb", "");
    public static final ValueAttribute cbNebenerwerb = new ValueAttribute(egFi, "CbNebenerwerb", "");
    /**
     * The constants from einkommen to haupterwerb are all NumberAttribute and use the same
     * three-argument form: owner, name string and an empty third argument.
     */
    public static final NumberAttribute einkommen = new NumberAttribute(egFi, "Einkommen", "");
    public static final NumberAttribute einkommenHaupterwerb = new NumberAttribute(egFi, "EinkommenHaupterwerb", "");
    public static final NumberAttribute einkommenNebenerwerb = new NumberAttribute(egFi, "EinkommenNebenerwerb", "");
    public static final NumberAttribute haupterwerb = new NumberAttribute(egFi, "Haupterwerb", "");
    /**
     * StringAttribute constants. Lb131 to Lb133 are consecutive, followed by two named labels.
     */
    public static final StringAttribute lb131 = new StringAttribute(egFi, "Lb131", "");
    public static final StringAttribute lb132 = new StringAttribute(egFi, "Lb132", "");
    public static final StringAttribute lb133 = new StringAttribute(egFi, "Lb133", "");
    public static final StringAttribute lbGemeinde = new StringAttribute(egFi, "LbGemeinde", "");
    public static final StringAttribute lbKanton = new StringAttribute(egFi, "LbKanton", "");
    /**
     * OptionalAttribute is the only type here with a fourth, boolean argument. Among these
     * constants, liKanton alone passes true and every other OptionalAttribute in this class passes
     * false.
     */
    public static final OptionalAttribute liGemeinde = new OptionalAttribute(egFi, "LiGemeinde", "", false);
    public static final OptionalAttribute liKanton = new OptionalAttribute(egFi, "LiKanton", "", true);
    public static final OptionalAttribute link = new OptionalAttribute(egFi, "Link", "", false);
    public static final NumberAttribute nebenerwerb = new NumberAttribute(egFi, "Nebenerwerb", "");
    /**
     * Unlike the later Nr constants, Nr000 and Nr001 are FlagAttribute. Code that treats every
     * Nr-prefixed constant as a NumberAttribute would mis-handle these two.
     */
    public static final FlagAttribute nr000 = new FlagAttribute(egFi, "Nr000", "");
    public static final FlagAttribute nr001 = new FlagAttribute(egFi, "Nr001", "");
    /**
     * From Nr002 onward every Nr constant in this class is a NumberAttribute, up to and including
     * Nr300.
     */
    public static final NumberAttribute nr002 = new NumberAttribute(egFi, "Nr002", "");
    public static final NumberAttribute nr003 = new NumberAttribute(egFi, "Nr003", "");
    public static final NumberAttribute nr004 = new NumberAttribute(egFi, "Nr004", "");
    public static final NumberAttribute nr005 = new NumberAttribute(egFi, "Nr005", "");
    public static final NumberAttribute nr006 = new NumberAttribute(egFi, "Nr006", "");
    public static final NumberAttribute nr007 = new NumberAttribute(egFi, "Nr007", "");
    public static final NumberAttribute nr008 = new NumberAttribute(egFi, "Nr008", "");
    public static final NumberAttribute nr009 = new NumberAttribute(egFi, "Nr009", "");
    public static final NumberAttribute nr010 = new NumberAttribute(egFi, "Nr010", "");
    public static final NumberAttribute nr011 = new NumberAttribute(egFi, "Nr011", "");
    public static final NumberAttribute nr012 = new NumberAttribute(egFi, "Nr012", "");
    public static final NumberAttribute nr013 = new NumberAttribute(egFi, "Nr013", "");
    public static final NumberAttribute nr014 = new NumberAttribute(egFi, "Nr014", "");
    public static final NumberAttribute nr015 = new NumberAttribute(egFi, "Nr015", "");
    public static final NumberAttribute nr016 = new NumberAttribute(egFi, "Nr016", "");
    public static final NumberAttribute nr017 = new NumberAttribute(egFi, "Nr017", "");
    /**
     * The sequence goes straight from Nr017 to Nr019, so no constant exists for Nr018 in EG_FI.
     */
    public static final NumberAttribute nr019 = new NumberAttribute(egFi, "Nr019", "");
    public static final NumberAttribute nr020 = new NumberAttribute(egFi, "Nr020", "");
    public static final NumberAttribute nr021 = new NumberAttribute(egFi, "Nr021", "");
    public static final NumberAttribute nr022 = new NumberAttribute(egFi, "Nr022", "");
    public static final NumberAttribute nr023 = new NumberAttribute(egFi, "Nr023", "");
    public static final NumberAttribute nr024 = new NumberAttribute(egFi, "Nr024", "");
    public static final NumberAttribute nr025 = new NumberAttribute(egFi, "Nr025", "");
    public static final NumberAttribute nr026 = new NumberAttribute(egFi, "Nr026", "");
    public static final NumberAttribute nr027 = new NumberAttribute(egFi, "Nr027", "");
    public static final NumberAttribute nr028 = new NumberAttribute(egFi, "Nr028", "");
    public static final NumberAttribute nr029 = new NumberAttribute(egFi, "Nr029", "");
    public static final NumberAttribute nr030 = new NumberAttribute(egFi, "Nr030", "");
    public static final NumberAttribute nr031 = new NumberAttribute(egFi, "Nr031", "");
    public static final NumberAttribute nr032 = new NumberAttribute(egFi, "Nr032", "");
    public static final NumberAttribute nr033 = new NumberAttribute(egFi, "Nr033", "");
    public static final NumberAttribute nr034 = new NumberAttribute(egFi, "Nr034", "");
    public static final NumberAttribute nr035 = new NumberAttribute(egFi, "Nr035", "");
    /**
     * Nr035 is followed by Nr037, so Nr036 has no constant here.
     */
    public static final NumberAttribute nr037 = new NumberAttribute(egFi, "Nr037", "");
    public static final NumberAttribute nr038 = new NumberAttribute(egFi, "Nr038", "");
    public static final NumberAttribute nr039 = new NumberAttribute(egFi, "Nr039", "");
    public static final NumberAttribute nr040 = new NumberAttribute(egFi, "Nr040", "");
    public static final NumberAttribute nr041 = new NumberAttribute(egFi, "Nr041", "");
    public static final NumberAttribute nr042 = new NumberAttribute(egFi, "Nr042", "");
    public static final NumberAttribute nr043 = new NumberAttribute(egFi, "Nr043", "");
    public static final NumberAttribute nr044 = new NumberAttribute(egFi, "Nr044", "");
    public static final NumberAttribute nr045 = new NumberAttribute(egFi, "Nr045", "");
    public static final NumberAttribute nr046 = new NumberAttribute(egFi, "Nr046", "");
    public static final NumberAttribute nr047 = new NumberAttribute(egFi, "Nr047", "");
    public static final NumberAttribute nr048 = new NumberAttribute(egFi, "Nr048", "");
    public static final NumberAttribute nr049 = new NumberAttribute(egFi, "Nr049", "");
    public static final NumberAttribute nr050 = new NumberAttribute(egFi, "Nr050", "");
    public static final NumberAttribute nr051 = new NumberAttribute(egFi, "Nr051", "");
    public static final NumberAttribute nr052 = new NumberAttribute(egFi, "Nr052", "");
    public static final NumberAttribute nr053 = new NumberAttribute(egFi, "Nr053", "");
    /**
     * Nr053 is followed by Nr055, so Nr054 has no constant here.
     */
    public static final NumberAttribute nr055 = new NumberAttribute(egFi, "Nr055", "");
    public static final NumberAttribute nr056 = new NumberAttribute(egFi, "Nr056", "");
    public static final NumberAttribute nr057 = new NumberAttribute(egFi, "Nr057", "");
    public static final NumberAttribute nr058 = new NumberAttribute(egFi, "Nr058", "");
    public static final NumberAttribute nr059 = new NumberAttribute(egFi, "Nr059", "");
    public static final NumberAttribute nr060 = new NumberAttribute(egFi, "Nr060", "");
    public static final NumberAttribute nr061 = new NumberAttribute(egFi, "Nr061", "");
    public static final NumberAttribute nr062 = new NumberAttribute(egFi, "Nr062", "");
    public static final NumberAttribute nr063 = new NumberAttribute(egFi, "Nr063", "");
    public static final NumberAttribute nr064 = new NumberAttribute(egFi, "Nr064", "");
    public static final NumberAttribute nr065 = new NumberAttribute(egFi, "Nr065", "");
    public static final NumberAttribute nr066 = new NumberAttribute(egFi, "Nr066", "");
    public static final NumberAttribute nr067 = new NumberAttribute(egFi, "Nr067", "");
    public static final NumberAttribute nr068 = new NumberAttribute(egFi, "Nr068", "");
    /**
     * Nr300 stands apart from the Nr000–Nr068 run, so a range built from the contiguous numbers
     * will not reach it.
     */
    public static final NumberAttribute nr300 = new NumberAttribute(egFi, "Nr300", "");
    /**
     * ChoiceAttribute constants. The first two use the "Table" prefix and the third uses "Tb", so
     * the name strings do not share one prefix.
     */
    public static final ChoiceAttribute table000 = new ChoiceAttribute(egFi, "Table000", "");
    public static final ChoiceAttribute table001 = new ChoiceAttribute(egFi, "Table001", "");
    public static final ChoiceAttribute tb002 = new ChoiceAttribute(egFi, "Tb002", "");
    /**
     * Every Tx constant passes false as the fourth argument. Tx300 to Tx302 sit outside the
     * low-numbered run, which itself is not contiguous.
     */
    public static final OptionalAttribute tx000 = new OptionalAttribute(egFi, "Tx000", "", false);
    public static final OptionalAttribute tx001 = new OptionalAttribute(egFi, "Tx001", "", false);
    public static final OptionalAttribute tx006 = new OptionalAttribute(egFi, "Tx006", "", false);
    public static final OptionalAttribute tx007 = new OptionalAttribute(egFi, "Tx007", "", false);
    public static final OptionalAttribute tx012 = new OptionalAttribute(egFi, "Tx012", "", false);
    public static final OptionalAttribute tx015 = new OptionalAttribute(egFi, "Tx015", "", false);
    public static final OptionalAttribute tx016 = new OptionalAttribute(egFi, "Tx016", "", false);
    public static final OptionalAttribute tx300 = new OptionalAttribute(egFi, "Tx300", "", false);
    public static final OptionalAttribute tx301 = new OptionalAttribute(egFi, "Tx301", "", false);
    public static final OptionalAttribute tx302 = new OptionalAttribute(egFi, "Tx302", "", false);
    /**
     * These two named OptionalAttribute constants also pass false, the same as the Tx series.
     */
    public static final OptionalAttribute txAnrede = new OptionalAttribute(egFi, "TxAnrede", "", false);
    public static final OptionalAttribute txNameVorname = new OptionalAttribute(egFi, "TxNameVorname", "", false);

    /**
     * Private, so no code outside this class can create a second container. Only the egFi field
     * above calls it.
     */
    private EgFiFields(FormGroup group, String name) {
        // Passes the group and name straight to FormContainer. Nothing else is set up here, so any
        // further state belongs to the superclass.
        super(group, name);
    }
}
