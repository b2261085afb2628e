/*
 * Declares a fixed set of named attribute objects that all belong to one form node, whose name is
 * "EG_FO" and whose group is PrimaryCategory.primary. The private field rootForm is built first.
 * Every public static field after it is constructed with rootForm as its first argument, a key
 * string and a second, empty string; OptionalAttribute fields also take a boolean. Java runs
 * static initializers in textual order the first time the class is initialized, so reading any
 * public field builds rootForm and then every attribute once, from top to bottom. The private
 * constructor is called only for rootForm, so callers work through the static fields rather than
 * through instances.
 */
package unnamed;

public final class TaxFormEgFo extends ModuleNode {

    /**
     * This must stay the first static field. Static fields initialize in declaration order, so an
     * attribute declared above this line would be passed null instead of the form node. For
     * example, moving this line below ahv means ahv's constructor receives rootForm as null.
     */
    private static final TaxFormEgFo rootForm = new TaxFormEgFo(PrimaryCategory.primary, "EG_FO");

    /**
     * The key string passed to each constructor is a literal, not derived from the field name.
     * Here the field is ahv but the key is the upper-case "AHV", so anything looking an attribute
     * up by key must use the literal. The qualified unnamed.NumberAttribute refers to the same
     * class as the plain NumberAttribute in the sibling form class, because both sit in package
     * unnamed.
     */
    public static final NumberAttribute ahv = new unnamed.NumberAttribute(rootForm, "AHV", "");

    /**
     * Field name and key differ in more than case: ahvContribHaupterwerb carries the key
     * "AhvBeitraegeHaupterwerb". Renaming the field leaves the key untouched, and editing the key
     * leaves every Java reference to the field untouched.
     */
    public static final NumberAttribute ahvContribHaupterwerb = new unnamed.NumberAttribute(rootForm, "AhvBeitraegeHaupterwerb", "");

    public static final NumberAttribute ahvContribNebenerwerb = new unnamed.NumberAttribute(rootForm, "AhvBeitraegeNebenerwerb", "");

    /**
     * These two are ValueAttribute instances rather than NumberAttribute, so a different
     * constructor runs for them. The sibling class for "EG_FZ" declares the same field names with
     * the same keys and the same type.
     */
    public static final ValueAttribute cbHaupterwerb = new unnamed.ValueAttribute(rootForm, "CbHaupterwerb", "");

    public static final ValueAttribute cbNebenerwerb = new unnamed.ValueAttribute(rootForm, "CbNebenerwerb", "");

    /**
     * These three NumberAttribute fields reuse keys that also appear in the "EG_FZ" form class.
     * They are still separate objects, because each class builds its own attributes against its
     * own rootForm.
     */
    public static final NumberAttribute einkommen = new unnamed.NumberAttribute(rootForm, "Einkommen", "");

    public static final NumberAttribute einkommenHaupterwerb = new unnamed.NumberAttribute(rootForm, "EinkommenHaupterwerb", "");

    public static final NumberAttribute einkommenNebenerwerb = new unnamed.NumberAttribute(rootForm, "EinkommenNebenerwerb", "");

    /**
     * The haupterwerb and nebenerwerb fields are plain NumberAttribute instances, declared apart
     * from the ahv and einkommen groups but attached to the same rootForm.
     */
    public static final NumberAttribute haupterwerb = new unnamed.NumberAttribute(rootForm, "Haupterwerb", "");

    /**
     * The lb fields are StringAttribute instances. Their keys keep the field's suffix verbatim, so
     * lb131a maps to "Lb131a" and lb106 maps to "Lb106".
     */
    public static final StringAttribute lb106 = new unnamed.StringAttribute(rootForm, "Lb106", "");

    public static final StringAttribute lb107 = new unnamed.StringAttribute(rootForm, "Lb107", "");

    public static final StringAttribute lb131 = new unnamed.StringAttribute(rootForm, "Lb131", "");

    public static final StringAttribute lb131a = new unnamed.StringAttribute(rootForm, "Lb131a", "");

    public static final StringAttribute lb131b = new unnamed.StringAttribute(rootForm, "Lb131b", "");

    public static final StringAttribute lbGemeinde = new unnamed.StringAttribute(rootForm, "LbGemeinde", "");

    /**
     * lbKanton (key "LbKanton") and lbKantonUnderscore (key "Lb_Kanton") are two distinct
     * attributes whose keys differ only by the underscore. Merging them or changing either key
     * would collapse or swap two separate entries.
     */
    public static final StringAttribute lbKanton = new unnamed.StringAttribute(rootForm, "LbKanton", "");

    public static final StringAttribute lbKantonUnderscore = new unnamed.StringAttribute(rootForm, "Lb_Kanton", "");

    /**
     * OptionalAttribute takes a fourth, boolean argument. In this class, liKanton is the only one
     * constructed with true; liGemeinde, link and every text field pass false. Flipping the value
     * changes only the attribute on that line.
     */
    public static final OptionalAttribute liGemeinde = new OptionalAttribute(rootForm, "LiGemeinde", "", false);

    public static final OptionalAttribute liKanton = new OptionalAttribute(rootForm, "LiKanton", "", true);

    /**
     * The field link has the key "Link" and is constructed like liGemeinde, with false.
     */
    public static final OptionalAttribute link = new OptionalAttribute(rootForm, "Link", "", false);

    public static final NumberAttribute nebenerwerb = new unnamed.NumberAttribute(rootForm, "Nebenerwerb", "");

    /**
     * Each nr field's key is "Nr" plus the same three-digit, zero-padded suffix as the field, e.g.
     * nr006 gives "Nr006". The key "Nr000" is a NumberAttribute here, but the "EG_FZ" class uses a
     * FlagAttribute for the same key, so code shared between the two forms must not assume one
     * type per key.
     */
    public static final NumberAttribute nr000 = new unnamed.NumberAttribute(rootForm, "Nr000", "");

    public static final NumberAttribute nr001 = new unnamed.NumberAttribute(rootForm, "Nr001", "");

    public static final NumberAttribute nr002 = new unnamed.NumberAttribute(rootForm, "Nr002", "");

    public static final NumberAttribute nr003 = new unnamed.NumberAttribute(rootForm, "Nr003", "");

    /**
     * nr004 and nr005 are FlagAttribute instances set among number fields. The "EG_FZ" class
     * declares both keys as NumberAttribute, so the type of an attribute depends on which form
     * class it comes from.
     */
    public static final FlagAttribute nr004 = new unnamed.FlagAttribute(rootForm, "Nr004", "");

    public static final FlagAttribute nr005 = new unnamed.FlagAttribute(rootForm, "Nr005", "");

    public static final NumberAttribute nr006 = new unnamed.NumberAttribute(rootForm, "Nr006", "");

    /**
     * nr007 is another FlagAttribute. The same key is a NumberAttribute in the "EG_FZ" class.
     */
    public static final FlagAttribute nr007 = new unnamed.FlagAttribute(rootForm, "Nr007", "");

    public static final NumberAttribute nr008 = new unnamed.NumberAttribute(rootForm, "Nr008", "");

    public static final NumberAttribute nr009 = new unnamed.NumberAttribute(rootForm, "Nr009", "");

    public static final NumberAttribute nr010 = new unnamed.NumberAttribute(rootForm, "Nr010", "");

    public static final NumberAttribute nr011 = new unnamed.NumberAttribute(rootForm, "Nr011", "");

    public static final NumberAttribute nr012 = new unnamed.NumberAttribute(rootForm, "Nr012", "");

    public static final NumberAttribute nr013 = new unnamed.NumberAttribute(rootForm, "Nr013", "");

    public static final NumberAttribute nr014 = new unnamed.NumberAttribute(rootForm, "Nr014", "");

    public static final NumberAttribute nr015 = new unnamed.NumberAttribute(rootForm, "Nr015", "");

    public static final NumberAttribute nr016 = new unnamed.NumberAttribute(rootForm, "Nr016", "");

    public static final NumberAttribute nr017 = new unnamed.NumberAttribute(rootForm, "Nr017", "");

    public static final NumberAttribute nr018 = new unnamed.NumberAttribute(rootForm, "Nr018", "");

    public static final NumberAttribute nr019 = new unnamed.NumberAttribute(rootForm, "Nr019", "");

    public static final NumberAttribute nr020 = new unnamed.NumberAttribute(rootForm, "Nr020", "");

    public static final NumberAttribute nr021 = new unnamed.NumberAttribute(rootForm, "Nr021", "");

    public static final NumberAttribute nr022 = new unnamed.NumberAttribute(rootForm, "Nr022", "");

    public static final NumberAttribute nr023 = new unnamed.NumberAttribute(rootForm, "Nr023", "");

    public static final NumberAttribute nr024 = new unnamed.NumberAttribute(rootForm, "Nr024", "");

    public static final NumberAttribute nr025 = new unnamed.NumberAttribute(rootForm, "Nr025", "");

    public static final NumberAttribute nr026 = new unnamed.NumberAttribute(rootForm, "Nr026", "");

    public static final NumberAttribute nr027 = new unnamed.NumberAttribute(rootForm, "Nr027", "");

    public static final NumberAttribute nr028 = new unnamed.NumberAttribute(rootForm, "Nr028", "");

    public static final NumberAttribute nr029 = new unnamed.NumberAttribute(rootForm, "Nr029", "");

    public static final NumberAttribute nr030 = new unnamed.NumberAttribute(rootForm, "Nr030", "");

    /**
     * nr032 and nr034 are FlagAttribute instances placed between number fields. The "EG_FZ" class
     * declares both keys as NumberAttribute.
     */
    public static final FlagAttribute nr032 = new unnamed.FlagAttribute(rootForm, "Nr032", "");

    public static final NumberAttribute nr033 = new unnamed.NumberAttribute(rootForm, "Nr033", "");

    public static final FlagAttribute nr034 = new unnamed.FlagAttribute(rootForm, "Nr034", "");

    public static final NumberAttribute nr035 = new unnamed.NumberAttribute(rootForm, "Nr035", "");

    public static final NumberAttribute nr036 = new unnamed.NumberAttribute(rootForm, "Nr036", "");

    public static final NumberAttribute nr038 = new unnamed.NumberAttribute(rootForm, "Nr038", "");

    public static final NumberAttribute nr039 = new unnamed.NumberAttribute(rootForm, "Nr039", "");

    public static final NumberAttribute nr040 = new unnamed.NumberAttribute(rootForm, "Nr040", "");

    public static final NumberAttribute nr041 = new unnamed.NumberAttribute(rootForm, "Nr041", "");

    public static final NumberAttribute nr042 = new unnamed.NumberAttribute(rootForm, "Nr042", "");

    public static final NumberAttribute nr043 = new unnamed.NumberAttribute(rootForm, "Nr043", "");

    public static final NumberAttribute nr044 = new unnamed.NumberAttribute(rootForm, "Nr044", "");

    public static final NumberAttribute nr045 = new unnamed.NumberAttribute(rootForm, "Nr045", "");

    public static final NumberAttribute nr046 = new unnamed.NumberAttribute(rootForm, "Nr046", "");

    public static final NumberAttribute nr047 = new unnamed.NumberAttribute(rootForm, "Nr047", "");

    /**
     * Declaration order is construction order. Each attribute's constructor runs in the sequence
     * listed here during class initialization, always after rootForm.
     */
    public static final NumberAttribute nr049 = new unnamed.NumberAttribute(rootForm, "Nr049", "");

    public static final NumberAttribute nr050 = new unnamed.NumberAttribute(rootForm, "Nr050", "");

    public static final NumberAttribute nr051 = new unnamed.NumberAttribute(rootForm, "Nr051", "");

    public static final NumberAttribute nr052 = new unnamed.NumberAttribute(rootForm, "Nr052", "");

    public static final NumberAttribute nr053 = new unnamed.NumberAttribute(rootForm, "Nr053", "");

    public static final NumberAttribute nr054 = new unnamed.NumberAttribute(rootForm, "Nr054", "");

    public static final NumberAttribute nr056 = new unnamed.NumberAttribute(rootForm, "Nr056", "");

    public static final NumberAttribute nr057 = new unnamed.NumberAttribute(rootForm, "Nr057", "");

    public static final NumberAttribute nr058 = new unnamed.NumberAttribute(rootForm, "Nr058", "");

    public static final NumberAttribute nr059 = new unnamed.NumberAttribute(rootForm, "Nr059", "");

    public static final NumberAttribute nr060 = new unnamed.NumberAttribute(rootForm, "Nr060", "");

    public static final NumberAttribute nr061 = new unnamed.NumberAttribute(rootForm, "Nr061", "");

    public static final NumberAttribute nr062 = new unnamed.NumberAttribute(rootForm, "Nr062", "");

    public static final NumberAttribute nr063 = new unnamed.NumberAttribute(rootForm, "Nr063", "");

    public static final NumberAttribute nr064 = new unnamed.NumberAttribute(rootForm, "Nr064", "");

    /**
     * From here to nr077 every nr field is a NumberAttribute bound to rootForm with its matching
     * "Nr" key.
     */
    public static final NumberAttribute nr065 = new unnamed.NumberAttribute(rootForm, "Nr065", "");

    public static final NumberAttribute nr066 = new unnamed.NumberAttribute(rootForm, "Nr066", "");

    public static final NumberAttribute nr067 = new unnamed.NumberAttribute(rootForm, "Nr067", "");

    public static final NumberAttribute nr068 = new unnamed.NumberAttribute(rootForm, "Nr068", "");

    public static final NumberAttribute nr069 = new unnamed.NumberAttribute(rootForm, "Nr069", "");

    public static final NumberAttribute nr070 = new unnamed.NumberAttribute(rootForm, "Nr070", "");

    public static final NumberAttribute nr071 = new unnamed.NumberAttribute(rootForm, "Nr071", "");

    public static final NumberAttribute nr072 = new unnamed.NumberAttribute(rootForm, "Nr072", "");

    public static final NumberAttribute nr073 = new unnamed.NumberAttribute(rootForm, "Nr073", "");

    public static final NumberAttribute nr074 = new unnamed.NumberAttribute(rootForm, "Nr074", "");

    public static final NumberAttribute nr075 = new unnamed.NumberAttribute(rootForm, "Nr075", "");

    public static final NumberAttribute nr076 = new unnamed.NumberAttribute(rootForm, "Nr076", "");

    /**
     * nr077 is the last numbered field in this class. The "EG_FZ" class continues its numbering
     * past this point.
     */
    public static final NumberAttribute nr077 = new unnamed.NumberAttribute(rootForm, "Nr077", "");

    /**
     * The table fields are ChoiceAttribute instances keyed "Table000" to "Table002". In the
     * "EG_FZ" class, the field table002 is keyed "Tb002" instead, so the same field name maps to
     * different key strings across the two forms.
     */
    public static final ChoiceAttribute table000 = new ChoiceAttribute(rootForm, "Table000", "");

    public static final ChoiceAttribute table001 = new ChoiceAttribute(rootForm, "Table001", "");

    public static final ChoiceAttribute table002 = new ChoiceAttribute(rootForm, "Table002", "");

    /**
     * The text fields use the prefix "text" in Java but "Tx" in their keys, e.g. text005 gives
     * "Tx005". All are OptionalAttribute instances constructed with false.
     */
    public static final OptionalAttribute text000 = new OptionalAttribute(rootForm, "Tx000", "", false);

    public static final OptionalAttribute text001 = new OptionalAttribute(rootForm, "Tx001", "", false);

    public static final OptionalAttribute text002 = new OptionalAttribute(rootForm, "Tx002", "", false);

    public static final OptionalAttribute text003 = new OptionalAttribute(rootForm, "Tx003", "", false);

    public static final OptionalAttribute text004 = new OptionalAttribute(rootForm, "Tx004", "", false);

    public static final OptionalAttribute text005 = new OptionalAttribute(rootForm, "Tx005", "", false);

    public static final OptionalAttribute text006 = new OptionalAttribute(rootForm, "Tx006", "", false);

    public static final OptionalAttribute text007 = new OptionalAttribute(rootForm, "Tx007", "", false);

    public static final OptionalAttribute text008 = new OptionalAttribute(rootForm, "Tx008", "", false);

    public static final OptionalAttribute text009 = new OptionalAttribute(rootForm, "Tx009", "", false);

    public static final OptionalAttribute text010 = new OptionalAttribute(rootForm, "Tx010", "", false);

    public static final OptionalAttribute text011 = new OptionalAttribute(rootForm, "Tx011", "", false);

    public static final OptionalAttribute text012 = new OptionalAttribute(rootForm, "Tx012", "", false);

    /**
     * The private constructor blocks instantiation from outside the class; its only call is the
     * rootForm initializer. It forwards group and name unchanged to ModuleNode, so
     * PrimaryCategory.primary must be assignable to Module2.
     */
    private TaxFormEgFo(Module2 group, String name) {
        super(group, name);
    }

}
