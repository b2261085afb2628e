/*
 * Declares a fixed set of named attribute objects that all belong to one form node, whose name is
 * "EG_FZ" and whose group is PrimaryCategory.primary. The private field rootForm is built first,
 * and every public static field after it is constructed with rootForm, a key string and a second,
 * empty string; OptionalAttribute fields add a boolean. Static initialization runs top to bottom
 * the first time any field is read, so every attribute is created once, after rootForm. Many field
 * names and keys match the "EG_FO" class, but these objects are separate and some keys carry a
 * different attribute type here.
 */
package unnamed;

public final class TaxFormEgFz extends ModuleNode {

    /**
     * This must stay the first static field. Declaration order sets initialization order, so any
     * attribute above this line would be constructed with rootForm still null. Its name "EG_FZ" is
     * what separates this form node from the "EG_FO" one built by the sibling class.
     */
    private static final TaxFormEgFz rootForm = new TaxFormEgFz(PrimaryCategory.primary, "EG_FZ");

    /**
     * The ahv keys are identical to those in the "EG_FO" class, but these are new objects bound to
     * this class's rootForm. TaxFormEgFz.ahv and TaxFormEgFo.ahv are therefore never the same
     * reference.
     */
    public static final NumberAttribute ahv = new NumberAttribute(rootForm, "AHV", "");

    public static final NumberAttribute ahvContribHaupterwerb = new NumberAttribute(rootForm, "AhvBeitraegeHaupterwerb", "");

    public static final NumberAttribute ahvContribNebenerwerb = new NumberAttribute(rootForm, "AhvBeitraegeNebenerwerb", "");

    /**
     * cb000 to cb015 are ValueAttribute instances whose keys repeat the field suffix, e.g. cb007
     * gives "Cb007". These fields are declared in this class only; the "EG_FO" class has just the
     * two Haupterwerb and Nebenerwerb checkbox fields.
     */
    public static final ValueAttribute cb000 = new ValueAttribute(rootForm, "Cb000", "");

    public static final ValueAttribute cb001 = new ValueAttribute(rootForm, "Cb001", "");

    public static final ValueAttribute cb002 = new ValueAttribute(rootForm, "Cb002", "");

    public static final ValueAttribute cb003 = new ValueAttribute(rootForm, "Cb003", "");

    public static final ValueAttribute cb004 = new ValueAttribute(rootForm, "Cb004", "");

    public static final ValueAttribute cb005 = new ValueAttribute(rootForm, "Cb005", "");

    public static final ValueAttribute cb006 = new ValueAttribute(rootForm, "Cb006", "");

    public static final ValueAttribute cb007 = new ValueAttribute(rootForm, "Cb007", "");

    public static final ValueAttribute cb008 = new ValueAttribute(rootForm, "Cb008", "");

    public static final ValueAttribute cb009 = new ValueAttribute(rootForm, "Cb009", "");

    public static final ValueAttribute cb010 = new ValueAttribute(rootForm, "Cb010", "");

    public static final ValueAttribute cb011 = new ValueAttribute(rootForm, "Cb011", "");

    public static final ValueAttribute cb012 = new ValueAttribute(rootForm, "Cb012", "");

    public static final ValueAttribute cb013 = new ValueAttribute(rootForm, "Cb013", "");

    public static final ValueAttribute cb014 = new ValueAttribute(rootForm, "Cb014", "");

    public static final ValueAttribute cb015 = new ValueAttribute(rootForm, "Cb015", "");

    /**
     * cbHaupterwerb and cbNebenerwerb have the same type and keys as in the "EG_FO" class but
     * belong to this class's form node.
     */
    public static final ValueAttribute cbHaupterwerb = new ValueAttribute(rootForm, "CbHaupterwerb", "");

    public static final ValueAttribute cbNebenerwerb = new ValueAttribute(rootForm, "CbNebenerwerb", "");

    /**
     * These NumberAttribute fields reuse the einkommen keys from the "EG_FO" class, bound here to
     * a different rootForm.
     */
    public static final NumberAttribute einkommen = new NumberAttribute(rootForm, "Einkommen", "");

    public static final NumberAttribute einkommenHaupterwerb = new NumberAttribute(rootForm, "EinkommenHaupterwerb", "");

    public static final NumberAttribute einkommenNebenerwerb = new NumberAttribute(rootForm, "EinkommenNebenerwerb", "");

    public static final NumberAttribute haupterwerb = new NumberAttribute(rootForm, "Haupterwerb", "");

    /**
     * The lb fields are StringAttribute instances. lb000 ("Lb000") and lb132 and lb133 are
     * declared in this class but not in the "EG_FO" class.
     */
    public static final StringAttribute lb000 = new StringAttribute(rootForm, "Lb000", "");

    public static final StringAttribute lb131 = new StringAttribute(rootForm, "Lb131", "");

    public static final StringAttribute lb132 = new StringAttribute(rootForm, "Lb132", "");

    public static final StringAttribute lb133 = new StringAttribute(rootForm, "Lb133", "");

    public static final StringAttribute lbGemeinde = new StringAttribute(rootForm, "LbGemeinde", "");

    public static final StringAttribute lbKanton = new StringAttribute(rootForm, "LbKanton", "");

    /**
     * Key "Lb_Kanton" is distinct from "LbKanton" on the line above. The two are separate
     * attributes, and neither key may be changed into the other.
     */
    public static final StringAttribute lbKantonUnderscore = new StringAttribute(rootForm, "Lb_Kanton", "");

    /**
     * As in the "EG_FO" class, liKanton is the only OptionalAttribute here constructed with true.
     * All the others, including every text field, pass false.
     */
    public static final OptionalAttribute liGemeinde = new OptionalAttribute(rootForm, "LiGemeinde", "", false);

    public static final OptionalAttribute liKanton = new OptionalAttribute(rootForm, "LiKanton", "", true);

    public static final OptionalAttribute link = new OptionalAttribute(rootForm, "Link", "", false);

    public static final NumberAttribute nebenerwerb = new NumberAttribute(rootForm, "Nebenerwerb", "");

    /**
     * nr000 and nr001 are FlagAttribute instances here, while the "EG_FO" class declares both keys
     * as NumberAttribute. Code handling both forms by key must check the type per form.
     */
    public static final FlagAttribute nr000 = new FlagAttribute(rootForm, "Nr000", "");

    public static final FlagAttribute nr001 = new FlagAttribute(rootForm, "Nr001", "");

    /**
     * Every nr field from nr002 through nr081 is a NumberAttribute. That includes nr004, nr005,
     * nr007, nr032 and nr034, which are FlagAttribute in the "EG_FO" class.
     */
    public static final NumberAttribute nr002 = new NumberAttribute(rootForm, "Nr002", "");

    public static final NumberAttribute nr003 = new NumberAttribute(rootForm, "Nr003", "");

    public static final NumberAttribute nr004 = new NumberAttribute(rootForm, "Nr004", "");

    public static final NumberAttribute nr005 = new NumberAttribute(rootForm, "Nr005", "");

    public static final NumberAttribute nr006 = new NumberAttribute(rootForm, "Nr006", "");

    public static final NumberAttribute nr007 = new NumberAttribute(rootForm, "Nr007", "");

    public static final NumberAttribute nr008 = new NumberAttribute(rootForm, "Nr008", "");

    public static final NumberAttribute nr009 = new NumberAttribute(rootForm, "Nr009", "");

    public static final NumberAttribute nr010 = new NumberAttribute(rootForm, "Nr010", "");

    public static final NumberAttribute nr011 = new NumberAttribute(rootForm, "Nr011", "");

    public static final NumberAttribute nr012 = new NumberAttribute(rootForm, "Nr012", "");

    public static final NumberAttribute nr013 = new NumberAttribute(rootForm, "Nr013", "");

    public static final NumberAttribute nr014 = new NumberAttribute(rootForm, "Nr014", "");

    public static final NumberAttribute nr015 = new NumberAttribute(rootForm, "Nr015", "");

    public static final NumberAttribute nr016 = new NumberAttribute(rootForm, "Nr016", "");

    public static final NumberAttribute nr017 = new NumberAttribute(rootForm, "Nr017", "");

    public static final NumberAttribute nr018 = new NumberAttribute(rootForm, "Nr018", "");

    public static final NumberAttribute nr019 = new NumberAttribute(rootForm, "Nr019", "");

    public static final NumberAttribute nr020 = new NumberAttribute(rootForm, "Nr020", "");

    /**
     * The numbering jumps from nr020 to nr027. The key suffix still always equals the field
     * suffix, so nr027 gives "Nr027".
     */
    public static final NumberAttribute nr027 = new NumberAttribute(rootForm, "Nr027", "");

    public static final NumberAttribute nr028 = new NumberAttribute(rootForm, "Nr028", "");

    public static final NumberAttribute nr030 = new NumberAttribute(rootForm, "Nr030", "");

    public static final NumberAttribute nr031 = new NumberAttribute(rootForm, "Nr031", "");

    public static final NumberAttribute nr032 = new NumberAttribute(rootForm, "Nr032", "");

    public static final NumberAttribute nr033 = new NumberAttribute(rootForm, "Nr033", "");

    public static final NumberAttribute nr034 = new NumberAttribute(rootForm, "Nr034", "");

    public static final NumberAttribute nr035 = new NumberAttribute(rootForm, "Nr035", "");

    public static final NumberAttribute nr036 = new NumberAttribute(rootForm, "Nr036", "");

    public static final NumberAttribute nr037 = new NumberAttribute(rootForm, "Nr037", "");

    public static final NumberAttribute nr038 = new NumberAttribute(rootForm, "Nr038", "");

    public static final NumberAttribute nr039 = new NumberAttribute(rootForm, "Nr039", "");

    public static final NumberAttribute nr040 = new NumberAttribute(rootForm, "Nr040", "");

    public static final NumberAttribute nr041 = new NumberAttribute(rootForm, "Nr041", "");

    public static final NumberAttribute nr042 = new NumberAttribute(rootForm, "Nr042", "");

    public static final NumberAttribute nr043 = new NumberAttribute(rootForm, "Nr043", "");

    public static final NumberAttribute nr044 = new NumberAttribute(rootForm, "Nr044", "");

    public static final NumberAttribute nr045 = new NumberAttribute(rootForm, "Nr045", "");

    public static final NumberAttribute nr046 = new NumberAttribute(rootForm, "Nr046", "");

    /**
     * nr048 is declared here as a NumberAttribute with key "Nr048", unlike in the "EG_FO" class.
     */
    public static final NumberAttribute nr048 = new NumberAttribute(rootForm, "Nr048", "");

    public static final NumberAttribute nr049 = new NumberAttribute(rootForm, "Nr049", "");

    public static final NumberAttribute nr050 = new NumberAttribute(rootForm, "Nr050", "");

    public static final NumberAttribute nr051 = new NumberAttribute(rootForm, "Nr051", "");

    public static final NumberAttribute nr052 = new NumberAttribute(rootForm, "Nr052", "");

    public static final NumberAttribute nr053 = new NumberAttribute(rootForm, "Nr053", "");

    public static final NumberAttribute nr054 = new NumberAttribute(rootForm, "Nr054", "");

    public static final NumberAttribute nr056 = new NumberAttribute(rootForm, "Nr056", "");

    public static final NumberAttribute nr057 = new NumberAttribute(rootForm, "Nr057", "");

    public static final NumberAttribute nr058 = new NumberAttribute(rootForm, "Nr058", "");

    public static final NumberAttribute nr059 = new NumberAttribute(rootForm, "Nr059", "");

    public static final NumberAttribute nr060 = new NumberAttribute(rootForm, "Nr060", "");

    public static final NumberAttribute nr061 = new NumberAttribute(rootForm, "Nr061", "");

    public static final NumberAttribute nr062 = new NumberAttribute(rootForm, "Nr062", "");

    public static final NumberAttribute nr063 = new NumberAttribute(rootForm, "Nr063", "");

    public static final NumberAttribute nr064 = new NumberAttribute(rootForm, "Nr064", "");

    /**
     * nr066 is followed directly by nr068, each keyed with its own suffix.
     */
    public static final NumberAttribute nr066 = new NumberAttribute(rootForm, "Nr066", "");

    public static final NumberAttribute nr068 = new NumberAttribute(rootForm, "Nr068", "");

    public static final NumberAttribute nr069 = new NumberAttribute(rootForm, "Nr069", "");

    public static final NumberAttribute nr070 = new NumberAttribute(rootForm, "Nr070", "");

    public static final NumberAttribute nr071 = new NumberAttribute(rootForm, "Nr071", "");

    public static final NumberAttribute nr072 = new NumberAttribute(rootForm, "Nr072", "");

    public static final NumberAttribute nr073 = new NumberAttribute(rootForm, "Nr073", "");

    public static final NumberAttribute nr074 = new NumberAttribute(rootForm, "Nr074", "");

    public static final NumberAttribute nr075 = new NumberAttribute(rootForm, "Nr075", "");

    public static final NumberAttribute nr076 = new NumberAttribute(rootForm, "Nr076", "");

    public static final NumberAttribute nr077 = new NumberAttribute(rootForm, "Nr077", "");

    /**
     * nr078 to nr081 extend the numbering past nr077, where the "EG_FO" class stops.
     */
    public static final NumberAttribute nr078 = new NumberAttribute(rootForm, "Nr078", "");

    public static final NumberAttribute nr079 = new NumberAttribute(rootForm, "Nr079", "");

    public static final NumberAttribute nr080 = new NumberAttribute(rootForm, "Nr080", "");

    public static final NumberAttribute nr081 = new NumberAttribute(rootForm, "Nr081", "");

    /**
     * table000 and table001 follow the "Table" plus suffix key pattern used in the "EG_FO" class.
     */
    public static final ChoiceAttribute table000 = new ChoiceAttribute(rootForm, "Table000", "");

    public static final ChoiceAttribute table001 = new ChoiceAttribute(rootForm, "Table001", "");

    /**
     * This field is keyed "Tb002", not "Table002" as in the "EG_FO" class. Lookups by key for this
     * form must use "Tb002", even though the Java field name matches the other class.
     */
    public static final ChoiceAttribute table002 = new ChoiceAttribute(rootForm, "Tb002", "");

    /**
     * The text fields use the key prefix "Tx" and are all OptionalAttribute instances constructed
     * with false.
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

    /**
     * text012 is followed by text013 ("Tx013"), which only this class declares.
     */
    public static final OptionalAttribute text012 = new OptionalAttribute(rootForm, "Tx012", "", false);

    public static final OptionalAttribute text013 = new OptionalAttribute(rootForm, "Tx013", "", false);

    /**
     * The private constructor allows no instances beyond rootForm. It passes group and name
     * straight to ModuleNode, so PrimaryCategory.primary must be a Module2.
     */
    private TaxFormEgFz(Module2 group, String name) {
        super(group, name);
    }

}
