/*
 * Declares a fixed catalogue of typed data keys that all belong to one shared node, ROOT, which is
 * created under TaxAuthorityGroup.INSTANCE with the name "EG_FL". Every public constant is built
 * during class initialization by passing ROOT and a distinct string key, plus further arguments,
 * to one of DoubleDataKey, IntegerDataKey, TextDataKey, BooleanDataKey, DateDataKey,
 * ReferenceAttribute or CodeAttribute. The class declares no mutable fields of its own and no
 * methods, so callers just reference the constants. The ordering rule that matters is that ROOT is
 * initialized before any key that receives it, and the declaration order guarantees this.
 */
package unnamed;

/**
 * The class is final and has only a private constructor, so code outside cannot subclass it or
 * create another node of this type, and ROOT below is the instance it builds. ROOT is typed as
 * this class and therefore is a ModuleNode, and it is the owner argument handed to every key
 * constructor in the list.
 */
public final class TaxFormFields extends ModuleNode {

    /**
     * This must stay the first static field. Java runs static initializers in source order, so any
     * key declared above this line would be constructed while ROOT is still null and would be
     * handed null as its owner. The node is created through the private constructor with
     * TaxAuthorityGroup.INSTANCE as its module and "EG_FL" as its name. Reading INSTANCE here is
     * what first triggers initialization of TaxAuthorityGroup if it has not already run.
     */
    private static final TaxFormFields ROOT = new TaxFormFields(TaxAuthorityGroup.INSTANCE, "EG_FL");

    /**
     * A Double-typed key. As with every constant here, the Java field name and the string passed
     * to the constructor are independent: renaming the field changes only Java references. Among
     * sibling keys of the same type, the string is the only constructor argument that differs, so
     * it alone distinguishes this key from the others under ROOT.
     */
    public static final DoubleDataKey AhvContributionsMainJob = new DoubleDataKey(ROOT, "AhvBeitraegeHaupterwerb", ""
    );

    /**
     * This is the second of two Double keys whose strings share a stem. It is built the same way
     * as the one above, with owner ROOT plus its own string, and nothing in this class links the
     * two values.
     */
    public static final DoubleDataKey AhvContributionsSideJob = new DoubleDataKey(ROOT, "AhvBeitraegeNebenerwerb", ""
    );

    /**
     * Unlike the two keys above, this string key uses an uppercase stem and an underscore
     * separator. Any lookup that relies on these strings must reproduce each one exactly rather
     * than derive it from the field name.
     */
    public static final DoubleDataKey AhvWithMember = new DoubleDataKey(ROOT, "AHV_Mit", ""
    );

    /**
     * This key is paired by name with the AHV_Mit key above, and both are Double keys with
     * underscore-style strings. This class places no constraint between them; for example, it
     * neither sums them nor makes them exclusive.
     */
    public static final DoubleDataKey AhvWithoutMember = new DoubleDataKey(ROOT, "AHV_Ohne", ""
    );

    /**
     * Despite the CheckBox prefix in the field names, these constants are TextDataKey instances
     * rather than BooleanDataKey, so whatever they hold is typed as text. Readers should not
     * assume a boolean type. Their string keys follow the pattern Cb plus the same three digits as
     * the field; for example, CheckBox007 uses "Cb007".
     */
    public static final TextDataKey CheckBox000 = new TextDataKey(ROOT, "Cb000", ""
    );

    public static final TextDataKey CheckBox001 = new TextDataKey(ROOT, "Cb001", ""
    );

    public static final TextDataKey CheckBox002 = new TextDataKey(ROOT, "Cb002", ""
    );

    public static final TextDataKey CheckBox003 = new TextDataKey(ROOT, "Cb003", ""
    );

    public static final TextDataKey CheckBox004 = new TextDataKey(ROOT, "Cb004", ""
    );

    public static final TextDataKey CheckBox005 = new TextDataKey(ROOT, "Cb005", ""
    );

    public static final TextDataKey CheckBox006 = new TextDataKey(ROOT, "Cb006", ""
    );

    public static final TextDataKey CheckBox007 = new TextDataKey(ROOT, "Cb007", ""
    );

    public static final TextDataKey CheckBox008 = new TextDataKey(ROOT, "Cb008", ""
    );

    public static final TextDataKey CheckBox009 = new TextDataKey(ROOT, "Cb009", ""
    );

    public static final TextDataKey CheckBox010 = new TextDataKey(ROOT, "Cb010", ""
    );

    public static final TextDataKey CheckBox011 = new TextDataKey(ROOT, "Cb011", ""
    );

    public static final TextDataKey CheckBox012 = new TextDataKey(ROOT, "Cb012", ""
    );

    public static final TextDataKey CheckBox013 = new TextDataKey(ROOT, "Cb013", ""
    );

    public static final TextDataKey CheckBox014 = new TextDataKey(ROOT, "Cb014", ""
    );

    public static final TextDataKey CheckBox015 = new TextDataKey(ROOT, "Cb015", ""
    );

    public static final TextDataKey CheckBox016 = new TextDataKey(ROOT, "Cb016", ""
    );

    public static final TextDataKey CheckBox017 = new TextDataKey(ROOT, "Cb017", ""
    );

    public static final TextDataKey CheckBox018 = new TextDataKey(ROOT, "Cb018", ""
    );

    /**
     * The numbered check-box keys jump here from Cb018 to Cb020, so CheckBox018 and CheckBox020
     * are adjacent constants. The three-digit suffix is an identifier, not an index, and nothing
     * in this class treats these keys as a range or an array.
     */
    public static final TextDataKey CheckBox020 = new TextDataKey(ROOT, "Cb020", ""
    );

    public static final TextDataKey CheckBox021 = new TextDataKey(ROOT, "Cb021", ""
    );

    public static final TextDataKey CheckBox022 = new TextDataKey(ROOT, "Cb022", ""
    );

    public static final TextDataKey CheckBox023 = new TextDataKey(ROOT, "Cb023", ""
    );

    /**
     * From here the check-box strings switch from numeric suffixes to word suffixes. These four
     * are still TextDataKey and are built exactly like the numbered ones, but their field names do
     * not spell their string keys. Map between the two by reading the constructor argument.
     */
    public static final TextDataKey CheckBoxRecords = new TextDataKey(ROOT, "CbAufzeichnungen", ""
    );

    public static final TextDataKey CheckBoxAccounting = new TextDataKey(ROOT, "CbBuchhaltung", ""
    );

    public static final TextDataKey CheckBoxMainJob = new TextDataKey(ROOT, "CbHaupterwerb", ""
    );

    public static final TextDataKey CheckBoxSideJob = new TextDataKey(ROOT, "CbNebenerwerb", ""
    );

    /**
     * This is the single DateDataKey in the class. Its string "Dt002" carries a number although no
     * other date key is declared here, so the number does not count date keys.
     */
    public static final DateDataKey Date002 = new DateDataKey(ROOT, "Dt002", ""
    );

    /**
     * These four Double keys have strings shaped like the four Ahv keys at the top: two
     * stem-plus-suffix strings and two with the underscore style. They are declared independently,
     * and this class computes nothing from them.
     */
    public static final DoubleDataKey IncomeMainJob = new DoubleDataKey(ROOT, "EinkommenHaupterwerb", ""
    );

    public static final DoubleDataKey IncomeSideJob = new DoubleDataKey(ROOT, "EinkommenNebenerwerb", ""
    );

    public static final DoubleDataKey IncomeWithMember = new DoubleDataKey(ROOT, "Einkommen_Mit", ""
    );

    public static final DoubleDataKey IncomeWithoutMember = new DoubleDataKey(ROOT, "Einkommen_Ohne", ""
    );

    /**
     * MainJob and the later SideJob are Double keys, separate from CheckBoxMainJob and
     * CheckBoxSideJob, which are text keys. A numeric value and a text flag therefore live under
     * different strings even though the field names share a stem.
     */
    public static final DoubleDataKey MainJob = new DoubleDataKey(ROOT, "Haupterwerb", ""
    );

    /**
     * This is a BooleanDataKey, unlike the CheckBox fields. The Label prefix of the field name
     * corresponds to the "Lb" at the start of the string. Its number 137 is not tied by any code
     * here to the Nr137 Double key further down.
     */
    public static final BooleanDataKey Label137 = new BooleanDataKey(ROOT, "Lb137", ""
    );

    /**
     * This is the second BooleanDataKey. Its string "Lb_Kanton" contains an underscore and the
     * field name does not, so the field name is not a mechanical copy of the key.
     */
    public static final BooleanDataKey LabelCanton = new BooleanDataKey(ROOT, "Lb_Kanton", ""
    );

    /**
     * A Double key. Its counterpart by name, WithoutAccounting, is declared near the end of the
     * field list rather than beside it, and the two are independent keys with no shared logic in
     * this class.
     */
    public static final DoubleDataKey WithAccounting = new DoubleDataKey(ROOT, "MitBuha", ""
    );

    /**
     * This is the Double key for the SideJob name, set apart from the text-typed CheckBoxSideJob,
     * just as MainJob is set apart from CheckBoxMainJob.
     */
    public static final DoubleDataKey SideJob = new DoubleDataKey(ROOT, "Nebenerwerb", ""
    );

    /**
     * This starts the long run of numbered Double keys. Each NumberNNN field is built with the
     * string "Nr" followed by the same three digits; for example, Number042 uses "Nr042", so in
     * this group the field name gives the key directly. The exceptions are the ListNumber fields
     * further down, which keep the Nr strings but are IntegerDataKey.
     */
    public static final DoubleDataKey Number000 = new DoubleDataKey(ROOT, "Nr000", ""
    );

    public static final DoubleDataKey Number001 = new DoubleDataKey(ROOT, "Nr001", ""
    );

    public static final DoubleDataKey Number002 = new DoubleDataKey(ROOT, "Nr002", ""
    );

    public static final DoubleDataKey Number003 = new DoubleDataKey(ROOT, "Nr003", ""
    );

    public static final DoubleDataKey Number004 = new DoubleDataKey(ROOT, "Nr004", ""
    );

    public static final DoubleDataKey Number005 = new DoubleDataKey(ROOT, "Nr005", ""
    );

    public static final DoubleDataKey Number006 = new DoubleDataKey(ROOT, "Nr006", ""
    );

    public static final DoubleDataKey Number007 = new DoubleDataKey(ROOT, "Nr007", ""
    );

    public static final DoubleDataKey Number008 = new DoubleDataKey(ROOT, "Nr008", ""
    );

    public static final DoubleDataKey Number009 = new DoubleDataKey(ROOT, "Nr009", ""
    );

    public static final DoubleDataKey Number010 = new DoubleDataKey(ROOT, "Nr010", ""
    );

    public static final DoubleDataKey Number011 = new DoubleDataKey(ROOT, "Nr011", ""
    );

    public static final DoubleDataKey Number012 = new DoubleDataKey(ROOT, "Nr012", ""
    );

    public static final DoubleDataKey Number013 = new DoubleDataKey(ROOT, "Nr013", ""
    );

    public static final DoubleDataKey Number014 = new DoubleDataKey(ROOT, "Nr014", ""
    );

    public static final DoubleDataKey Number015 = new DoubleDataKey(ROOT, "Nr015", ""
    );

    public static final DoubleDataKey Number016 = new DoubleDataKey(ROOT, "Nr016", ""
    );

    public static final DoubleDataKey Number017 = new DoubleDataKey(ROOT, "Nr017", ""
    );

    /**
     * The sequence jumps from Nr017 to Nr020 here. Adjacent fields in the source do not imply
     * adjacent numbers, and no code in this class iterates over the keys, so adding or removing
     * one affects nothing else here.
     */
    public static final DoubleDataKey Number020 = new DoubleDataKey(ROOT, "Nr020", ""
    );

    public static final DoubleDataKey Number021 = new DoubleDataKey(ROOT, "Nr021", ""
    );

    public static final DoubleDataKey Number022 = new DoubleDataKey(ROOT, "Nr022", ""
    );

    public static final DoubleDataKey Number023 = new DoubleDataKey(ROOT, "Nr023", ""
    );

    public static final DoubleDataKey Number024 = new DoubleDataKey(ROOT, "Nr024", ""
    );

    public static final DoubleDataKey Number025 = new DoubleDataKey(ROOT, "Nr025", ""
    );

    public static final DoubleDataKey Number026 = new DoubleDataKey(ROOT, "Nr026", ""
    );

    public static final DoubleDataKey Number027 = new DoubleDataKey(ROOT, "Nr027", ""
    );

    public static final DoubleDataKey Number028 = new DoubleDataKey(ROOT, "Nr028", ""
    );

    public static final DoubleDataKey Number029 = new DoubleDataKey(ROOT, "Nr029", ""
    );

    public static final DoubleDataKey Number030 = new DoubleDataKey(ROOT, "Nr030", ""
    );

    public static final DoubleDataKey Number031 = new DoubleDataKey(ROOT, "Nr031", ""
    );

    public static final DoubleDataKey Number032 = new DoubleDataKey(ROOT, "Nr032", ""
    );

    public static final DoubleDataKey Number033 = new DoubleDataKey(ROOT, "Nr033", ""
    );

    public static final DoubleDataKey Number034 = new DoubleDataKey(ROOT, "Nr034", ""
    );

    public static final DoubleDataKey Number035 = new DoubleDataKey(ROOT, "Nr035", ""
    );

    public static final DoubleDataKey Number036 = new DoubleDataKey(ROOT, "Nr036", ""
    );

    public static final DoubleDataKey Number037 = new DoubleDataKey(ROOT, "Nr037", ""
    );

    public static final DoubleDataKey Number038 = new DoubleDataKey(ROOT, "Nr038", ""
    );

    public static final DoubleDataKey Number039 = new DoubleDataKey(ROOT, "Nr039", ""
    );

    public static final DoubleDataKey Number040 = new DoubleDataKey(ROOT, "Nr040", ""
    );

    public static final DoubleDataKey Number041 = new DoubleDataKey(ROOT, "Nr041", ""
    );

    public static final DoubleDataKey Number042 = new DoubleDataKey(ROOT, "Nr042", ""
    );

    public static final DoubleDataKey Number043 = new DoubleDataKey(ROOT, "Nr043", ""
    );

    public static final DoubleDataKey Number044 = new DoubleDataKey(ROOT, "Nr044", ""
    );

    public static final DoubleDataKey Number045 = new DoubleDataKey(ROOT, "Nr045", ""
    );

    public static final DoubleDataKey Number046 = new DoubleDataKey(ROOT, "Nr046", ""
    );

    public static final DoubleDataKey Number047 = new DoubleDataKey(ROOT, "Nr047", ""
    );

    public static final DoubleDataKey Number048 = new DoubleDataKey(ROOT, "Nr048", ""
    );

    public static final DoubleDataKey Number049 = new DoubleDataKey(ROOT, "Nr049", ""
    );

    public static final DoubleDataKey Number050 = new DoubleDataKey(ROOT, "Nr050", ""
    );

    public static final DoubleDataKey Number051 = new DoubleDataKey(ROOT, "Nr051", ""
    );

    public static final DoubleDataKey Number052 = new DoubleDataKey(ROOT, "Nr052", ""
    );

    public static final DoubleDataKey Number053 = new DoubleDataKey(ROOT, "Nr053", ""
    );

    public static final DoubleDataKey Number054 = new DoubleDataKey(ROOT, "Nr054", ""
    );

    public static final DoubleDataKey Number055 = new DoubleDataKey(ROOT, "Nr055", ""
    );

    public static final DoubleDataKey Number056 = new DoubleDataKey(ROOT, "Nr056", ""
    );

    public static final DoubleDataKey Number057 = new DoubleDataKey(ROOT, "Nr057", ""
    );

    public static final DoubleDataKey Number058 = new DoubleDataKey(ROOT, "Nr058", ""
    );

    public static final DoubleDataKey Number059 = new DoubleDataKey(ROOT, "Nr059", ""
    );

    public static final DoubleDataKey Number060 = new DoubleDataKey(ROOT, "Nr060", ""
    );

    public static final DoubleDataKey Number061 = new DoubleDataKey(ROOT, "Nr061", ""
    );

    public static final DoubleDataKey Number062 = new DoubleDataKey(ROOT, "Nr062", ""
    );

    public static final DoubleDataKey Number063 = new DoubleDataKey(ROOT, "Nr063", ""
    );

    public static final DoubleDataKey Number064 = new DoubleDataKey(ROOT, "Nr064", ""
    );

    public static final DoubleDataKey Number065 = new DoubleDataKey(ROOT, "Nr065", ""
    );

    public static final DoubleDataKey Number066 = new DoubleDataKey(ROOT, "Nr066", ""
    );

    public static final DoubleDataKey Number067 = new DoubleDataKey(ROOT, "Nr067", ""
    );

    public static final DoubleDataKey Number068 = new DoubleDataKey(ROOT, "Nr068", ""
    );

    public static final DoubleDataKey Number069 = new DoubleDataKey(ROOT, "Nr069", ""
    );

    public static final DoubleDataKey Number070 = new DoubleDataKey(ROOT, "Nr070", ""
    );

    public static final DoubleDataKey Number071 = new DoubleDataKey(ROOT, "Nr071", ""
    );

    public static final DoubleDataKey Number072 = new DoubleDataKey(ROOT, "Nr072", ""
    );

    public static final DoubleDataKey Number073 = new DoubleDataKey(ROOT, "Nr073", ""
    );

    public static final DoubleDataKey Number074 = new DoubleDataKey(ROOT, "Nr074", ""
    );

    public static final DoubleDataKey Number075 = new DoubleDataKey(ROOT, "Nr075", ""
    );

    public static final DoubleDataKey Number076 = new DoubleDataKey(ROOT, "Nr076", ""
    );

    public static final DoubleDataKey Number077 = new DoubleDataKey(ROOT, "Nr077", ""
    );

    public static final DoubleDataKey Number078 = new DoubleDataKey(ROOT, "Nr078", ""
    );

    public static final DoubleDataKey Number079 = new DoubleDataKey(ROOT, "Nr079", ""
    );

    public static final DoubleDataKey Number080 = new DoubleDataKey(ROOT, "Nr080", ""
    );

    public static final DoubleDataKey Number081 = new DoubleDataKey(ROOT, "Nr081", ""
    );

    public static final DoubleDataKey Number082 = new DoubleDataKey(ROOT, "Nr082", ""
    );

    public static final DoubleDataKey Number083 = new DoubleDataKey(ROOT, "Nr083", ""
    );

    public static final DoubleDataKey Number084 = new DoubleDataKey(ROOT, "Nr084", ""
    );

    public static final DoubleDataKey Number085 = new DoubleDataKey(ROOT, "Nr085", ""
    );

    public static final DoubleDataKey Number086 = new DoubleDataKey(ROOT, "Nr086", ""
    );

    public static final DoubleDataKey Number087 = new DoubleDataKey(ROOT, "Nr087", ""
    );

    public static final DoubleDataKey Number088 = new DoubleDataKey(ROOT, "Nr088", ""
    );

    public static final DoubleDataKey Number089 = new DoubleDataKey(ROOT, "Nr089", ""
    );

    public static final DoubleDataKey Number090 = new DoubleDataKey(ROOT, "Nr090", ""
    );

    public static final DoubleDataKey Number091 = new DoubleDataKey(ROOT, "Nr091", ""
    );

    public static final DoubleDataKey Number092 = new DoubleDataKey(ROOT, "Nr092", ""
    );

    public static final DoubleDataKey Number093 = new DoubleDataKey(ROOT, "Nr093", ""
    );

    public static final DoubleDataKey Number094 = new DoubleDataKey(ROOT, "Nr094", ""
    );

    public static final DoubleDataKey Number095 = new DoubleDataKey(ROOT, "Nr095", ""
    );

    public static final DoubleDataKey Number096 = new DoubleDataKey(ROOT, "Nr096", ""
    );

    public static final DoubleDataKey Number097 = new DoubleDataKey(ROOT, "Nr097", ""
    );

    public static final DoubleDataKey Number098 = new DoubleDataKey(ROOT, "Nr098", ""
    );

    public static final DoubleDataKey Number099 = new DoubleDataKey(ROOT, "Nr099", ""
    );

    public static final DoubleDataKey Number100 = new DoubleDataKey(ROOT, "Nr100", ""
    );

    public static final DoubleDataKey Number101 = new DoubleDataKey(ROOT, "Nr101", ""
    );

    public static final DoubleDataKey Number102 = new DoubleDataKey(ROOT, "Nr102", ""
    );

    public static final DoubleDataKey Number103 = new DoubleDataKey(ROOT, "Nr103", ""
    );

    public static final DoubleDataKey Number104 = new DoubleDataKey(ROOT, "Nr104", ""
    );

    public static final DoubleDataKey Number105 = new DoubleDataKey(ROOT, "Nr105", ""
    );

    public static final DoubleDataKey Number106 = new DoubleDataKey(ROOT, "Nr106", ""
    );

    public static final DoubleDataKey Number107 = new DoubleDataKey(ROOT, "Nr107", ""
    );

    public static final DoubleDataKey Number108 = new DoubleDataKey(ROOT, "Nr108", ""
    );

    public static final DoubleDataKey Number109 = new DoubleDataKey(ROOT, "Nr109", ""
    );

    public static final DoubleDataKey Number110 = new DoubleDataKey(ROOT, "Nr110", ""
    );

    public static final DoubleDataKey Number111 = new DoubleDataKey(ROOT, "Nr111", ""
    );

    public static final DoubleDataKey Number112 = new DoubleDataKey(ROOT, "Nr112", ""
    );

    public static final DoubleDataKey Number113 = new DoubleDataKey(ROOT, "Nr113", ""
    );

    public static final DoubleDataKey Number114 = new DoubleDataKey(ROOT, "Nr114", ""
    );

    public static final DoubleDataKey Number115 = new DoubleDataKey(ROOT, "Nr115", ""
    );

    public static final DoubleDataKey Number116 = new DoubleDataKey(ROOT, "Nr116", ""
    );

    public static final DoubleDataKey Number117 = new DoubleDataKey(ROOT, "Nr117", ""
    );

    public static final DoubleDataKey Number118 = new DoubleDataKey(ROOT, "Nr118", ""
    );

    public static final DoubleDataKey Number119 = new DoubleDataKey(ROOT, "Nr119", ""
    );

    public static final DoubleDataKey Number120 = new DoubleDataKey(ROOT, "Nr120", ""
    );

    public static final DoubleDataKey Number121 = new DoubleDataKey(ROOT, "Nr121", ""
    );

    public static final DoubleDataKey Number122 = new DoubleDataKey(ROOT, "Nr122", ""
    );

    public static final DoubleDataKey Number123 = new DoubleDataKey(ROOT, "Nr123", ""
    );

    public static final DoubleDataKey Number124 = new DoubleDataKey(ROOT, "Nr124", ""
    );

    public static final DoubleDataKey Number125 = new DoubleDataKey(ROOT, "Nr125", ""
    );

    public static final DoubleDataKey Number126 = new DoubleDataKey(ROOT, "Nr126", ""
    );

    public static final DoubleDataKey Number127 = new DoubleDataKey(ROOT, "Nr127", ""
    );

    public static final DoubleDataKey Number128 = new DoubleDataKey(ROOT, "Nr128", ""
    );

    public static final DoubleDataKey Number129 = new DoubleDataKey(ROOT, "Nr129", ""
    );

    public static final DoubleDataKey Number130 = new DoubleDataKey(ROOT, "Nr130", ""
    );

    public static final DoubleDataKey Number131 = new DoubleDataKey(ROOT, "Nr131", ""
    );

    public static final DoubleDataKey Number132 = new DoubleDataKey(ROOT, "Nr132", ""
    );

    public static final DoubleDataKey Number133 = new DoubleDataKey(ROOT, "Nr133", ""
    );

    public static final DoubleDataKey Number134 = new DoubleDataKey(ROOT, "Nr134", ""
    );

    public static final DoubleDataKey Number135 = new DoubleDataKey(ROOT, "Nr135", ""
    );

    public static final DoubleDataKey Number136 = new DoubleDataKey(ROOT, "Nr136", ""
    );

    public static final DoubleDataKey Number137 = new DoubleDataKey(ROOT, "Nr137", ""
    );

    public static final DoubleDataKey Number138 = new DoubleDataKey(ROOT, "Nr138", ""
    );

    public static final DoubleDataKey Number139 = new DoubleDataKey(ROOT, "Nr139", ""
    );

    public static final DoubleDataKey Number140 = new DoubleDataKey(ROOT, "Nr140", ""
    );

    public static final DoubleDataKey Number141 = new DoubleDataKey(ROOT, "Nr141", ""
    );

    public static final DoubleDataKey Number142 = new DoubleDataKey(ROOT, "Nr142", ""
    );

    public static final DoubleDataKey Number143 = new DoubleDataKey(ROOT, "Nr143", ""
    );

    public static final DoubleDataKey Number144 = new DoubleDataKey(ROOT, "Nr144", ""
    );

    public static final DoubleDataKey Number145 = new DoubleDataKey(ROOT, "Nr145", ""
    );

    public static final DoubleDataKey Number146 = new DoubleDataKey(ROOT, "Nr146", ""
    );

    public static final DoubleDataKey Number147 = new DoubleDataKey(ROOT, "Nr147", ""
    );

    public static final DoubleDataKey Number148 = new DoubleDataKey(ROOT, "Nr148", ""
    );

    public static final DoubleDataKey Number149 = new DoubleDataKey(ROOT, "Nr149", ""
    );

    public static final DoubleDataKey Number150 = new DoubleDataKey(ROOT, "Nr150", ""
    );

    public static final DoubleDataKey Number151 = new DoubleDataKey(ROOT, "Nr151", ""
    );

    public static final DoubleDataKey Number152 = new DoubleDataKey(ROOT, "Nr152", ""
    );

    public static final DoubleDataKey Number153 = new DoubleDataKey(ROOT, "Nr153", ""
    );

    public static final DoubleDataKey Number154 = new DoubleDataKey(ROOT, "Nr154", ""
    );

    public static final DoubleDataKey Number155 = new DoubleDataKey(ROOT, "Nr155", ""
    );

    public static final DoubleDataKey Number156 = new DoubleDataKey(ROOT, "Nr156", ""
    );

    public static final DoubleDataKey Number157 = new DoubleDataKey(ROOT, "Nr157", ""
    );

    public static final DoubleDataKey Number158 = new DoubleDataKey(ROOT, "Nr158", ""
    );

    public static final DoubleDataKey Number159 = new DoubleDataKey(ROOT, "Nr159", ""
    );

    public static final DoubleDataKey Number160 = new DoubleDataKey(ROOT, "Nr160", ""
    );

    public static final DoubleDataKey Number161 = new DoubleDataKey(ROOT, "Nr161", ""
    );

    public static final DoubleDataKey Number162 = new DoubleDataKey(ROOT, "Nr162", ""
    );

    public static final DoubleDataKey Number163 = new DoubleDataKey(ROOT, "Nr163", ""
    );

    public static final DoubleDataKey Number164 = new DoubleDataKey(ROOT, "Nr164", ""
    );

    public static final DoubleDataKey Number165 = new DoubleDataKey(ROOT, "Nr165", ""
    );

    public static final DoubleDataKey Number166 = new DoubleDataKey(ROOT, "Nr166", ""
    );

    public static final DoubleDataKey Number167 = new DoubleDataKey(ROOT, "Nr167", ""
    );

    public static final DoubleDataKey Number168 = new DoubleDataKey(ROOT, "Nr168", ""
    );

    public static final DoubleDataKey Number169 = new DoubleDataKey(ROOT, "Nr169", ""
    );

    public static final DoubleDataKey Number170 = new DoubleDataKey(ROOT, "Nr170", ""
    );

    public static final DoubleDataKey Number171 = new DoubleDataKey(ROOT, "Nr171", ""
    );

    public static final DoubleDataKey Number172 = new DoubleDataKey(ROOT, "Nr172", ""
    );

    /**
     * Numbering resumes at Nr174 directly after Nr172. As elsewhere, match keys by their exact
     * string rather than by position in the list.
     */
    public static final DoubleDataKey Number174 = new DoubleDataKey(ROOT, "Nr174", ""
    );

    public static final DoubleDataKey Number175 = new DoubleDataKey(ROOT, "Nr175", ""
    );

    public static final DoubleDataKey Number176 = new DoubleDataKey(ROOT, "Nr176", ""
    );

    public static final DoubleDataKey Number177 = new DoubleDataKey(ROOT, "Nr177", ""
    );

    public static final DoubleDataKey Number178 = new DoubleDataKey(ROOT, "Nr178", ""
    );

    public static final DoubleDataKey Number179 = new DoubleDataKey(ROOT, "Nr179", ""
    );

    public static final DoubleDataKey Number180 = new DoubleDataKey(ROOT, "Nr180", ""
    );

    public static final DoubleDataKey Number181 = new DoubleDataKey(ROOT, "Nr181", ""
    );

    public static final DoubleDataKey Number182 = new DoubleDataKey(ROOT, "Nr182", ""
    );

    public static final DoubleDataKey Number183 = new DoubleDataKey(ROOT, "Nr183", ""
    );

    public static final DoubleDataKey Number184 = new DoubleDataKey(ROOT, "Nr184", ""
    );

    public static final DoubleDataKey Number185 = new DoubleDataKey(ROOT, "Nr185", ""
    );

    /**
     * The key after Nr185 is Nr212, a larger jump. The numbers are labels chosen per field, and
     * this class enforces no meaning for the gaps between them.
     */
    public static final DoubleDataKey Number212 = new DoubleDataKey(ROOT, "Nr212", ""
    );

    public static final DoubleDataKey Number213 = new DoubleDataKey(ROOT, "Nr213", ""
    );

    public static final DoubleDataKey Number214 = new DoubleDataKey(ROOT, "Nr214", ""
    );

    public static final DoubleDataKey Number215 = new DoubleDataKey(ROOT, "Nr215", ""
    );

    public static final DoubleDataKey Number216 = new DoubleDataKey(ROOT, "Nr216", ""
    );

    public static final DoubleDataKey Number217 = new DoubleDataKey(ROOT, "Nr217", ""
    );

    public static final DoubleDataKey Number218 = new DoubleDataKey(ROOT, "Nr218", ""
    );

    public static final DoubleDataKey Number219 = new DoubleDataKey(ROOT, "Nr219", ""
    );

    public static final DoubleDataKey Number220 = new DoubleDataKey(ROOT, "Nr220", ""
    );

    public static final DoubleDataKey Number221 = new DoubleDataKey(ROOT, "Nr221", ""
    );

    public static final DoubleDataKey Number222 = new DoubleDataKey(ROOT, "Nr222", ""
    );

    public static final DoubleDataKey Number223 = new DoubleDataKey(ROOT, "Nr223", ""
    );

    /**
     * Numbering resumes at Nr227 after Nr223. The field name still mirrors the string digit for
     * digit.
     */
    public static final DoubleDataKey Number227 = new DoubleDataKey(ROOT, "Nr227", ""
    );

    public static final DoubleDataKey Number228 = new DoubleDataKey(ROOT, "Nr228", ""
    );

    public static final DoubleDataKey Number229 = new DoubleDataKey(ROOT, "Nr229", ""
    );

    public static final DoubleDataKey Number230 = new DoubleDataKey(ROOT, "Nr230", ""
    );

    public static final DoubleDataKey Number231 = new DoubleDataKey(ROOT, "Nr231", ""
    );

    public static final DoubleDataKey Number232 = new DoubleDataKey(ROOT, "Nr232", ""
    );

    /**
     * This key is declared as IntegerDataKey although its string follows the same "Nr" pattern as
     * the Double keys around it. The List prefix on the field name is the only hint in the name,
     * so a value stored under Nr233 is typed as an integer. Changing the declared type would
     * change the Java type of this public constant, and code that uses it as an IntegerDataKey
     * would no longer compile.
     */
    public static final IntegerDataKey ListNumber233 = new IntegerDataKey(ROOT, "Nr233", ""
    );

    /**
     * DoubleDataKey resumes at Nr234. When scanning by number, check each declaration's type
     * rather than assume that a run of NumberNNN-style fields shares one type.
     */
    public static final DoubleDataKey Number234 = new DoubleDataKey(ROOT, "Nr234", ""
    );

    public static final DoubleDataKey Number235 = new DoubleDataKey(ROOT, "Nr235", ""
    );

    public static final DoubleDataKey Number236 = new DoubleDataKey(ROOT, "Nr236", ""
    );

    public static final DoubleDataKey Number237 = new DoubleDataKey(ROOT, "Nr237", ""
    );

    public static final DoubleDataKey Number238 = new DoubleDataKey(ROOT, "Nr238", ""
    );

    public static final DoubleDataKey Number239 = new DoubleDataKey(ROOT, "Nr239", ""
    );

    public static final DoubleDataKey Number240 = new DoubleDataKey(ROOT, "Nr240", ""
    );

    public static final DoubleDataKey Number241 = new DoubleDataKey(ROOT, "Nr241", ""
    );

    public static final DoubleDataKey Number242 = new DoubleDataKey(ROOT, "Nr242", ""
    );

    public static final DoubleDataKey Number243 = new DoubleDataKey(ROOT, "Nr243", ""
    );

    public static final DoubleDataKey Number244 = new DoubleDataKey(ROOT, "Nr244", ""
    );

    public static final DoubleDataKey Number245 = new DoubleDataKey(ROOT, "Nr245", ""
    );

    public static final DoubleDataKey Number246 = new DoubleDataKey(ROOT, "Nr246", ""
    );

    public static final DoubleDataKey Number247 = new DoubleDataKey(ROOT, "Nr247", ""
    );

    public static final DoubleDataKey Number248 = new DoubleDataKey(ROOT, "Nr248", ""
    );

    public static final DoubleDataKey Number249 = new DoubleDataKey(ROOT, "Nr249", ""
    );

    public static final DoubleDataKey Number250 = new DoubleDataKey(ROOT, "Nr250", ""
    );

    public static final DoubleDataKey Number251 = new DoubleDataKey(ROOT, "Nr251", ""
    );

    public static final DoubleDataKey Number252 = new DoubleDataKey(ROOT, "Nr252", ""
    );

    public static final DoubleDataKey Number253 = new DoubleDataKey(ROOT, "Nr253", ""
    );

    /**
     * This is the second integer-typed key in this stretch. Nr233 and Nr254 bracket a block of
     * Double keys, but nothing in this class couples the integer to the values between them.
     */
    public static final IntegerDataKey ListNumber254 = new IntegerDataKey(ROOT, "Nr254", ""
    );

    /**
     * Numbering resumes at Nr299 after Nr254, and the Double type continues.
     */
    public static final DoubleDataKey Number299 = new DoubleDataKey(ROOT, "Nr299", ""
    );

    public static final DoubleDataKey Number300 = new DoubleDataKey(ROOT, "Nr300", ""
    );

    public static final DoubleDataKey Number301 = new DoubleDataKey(ROOT, "Nr301", ""
    );

    public static final DoubleDataKey Number302 = new DoubleDataKey(ROOT, "Nr302", ""
    );

    /**
     * From Nr303 to Nr309, the odd-numbered strings are IntegerDataKey (ListNumber303, 305, 307
     * and 309) and the even-numbered ones between them are DoubleDataKey. Keep this alternating
     * pattern in mind when editing or copying this block; together with Nr233 and Nr254, these
     * make six integer keys in the class.
     */
    public static final IntegerDataKey ListNumber303 = new IntegerDataKey(ROOT, "Nr303", ""
    );

    public static final DoubleDataKey Number304 = new DoubleDataKey(ROOT, "Nr304", ""
    );

    public static final IntegerDataKey ListNumber305 = new IntegerDataKey(ROOT, "Nr305", ""
    );

    public static final DoubleDataKey Number306 = new DoubleDataKey(ROOT, "Nr306", ""
    );

    public static final IntegerDataKey ListNumber307 = new IntegerDataKey(ROOT, "Nr307", ""
    );

    public static final DoubleDataKey Number308 = new DoubleDataKey(ROOT, "Nr308", ""
    );

    public static final IntegerDataKey ListNumber309 = new IntegerDataKey(ROOT, "Nr309", ""
    );

    /**
     * From Nr310 the keys are all Double again, up to Nr329.
     */
    public static final DoubleDataKey Number310 = new DoubleDataKey(ROOT, "Nr310", ""
    );

    public static final DoubleDataKey Number311 = new DoubleDataKey(ROOT, "Nr311", ""
    );

    public static final DoubleDataKey Number312 = new DoubleDataKey(ROOT, "Nr312", ""
    );

    public static final DoubleDataKey Number313 = new DoubleDataKey(ROOT, "Nr313", ""
    );

    public static final DoubleDataKey Number314 = new DoubleDataKey(ROOT, "Nr314", ""
    );

    public static final DoubleDataKey Number315 = new DoubleDataKey(ROOT, "Nr315", ""
    );

    public static final DoubleDataKey Number316 = new DoubleDataKey(ROOT, "Nr316", ""
    );

    public static final DoubleDataKey Number317 = new DoubleDataKey(ROOT, "Nr317", ""
    );

    public static final DoubleDataKey Number318 = new DoubleDataKey(ROOT, "Nr318", ""
    );

    public static final DoubleDataKey Number319 = new DoubleDataKey(ROOT, "Nr319", ""
    );

    public static final DoubleDataKey Number320 = new DoubleDataKey(ROOT, "Nr320", ""
    );

    public static final DoubleDataKey Number321 = new DoubleDataKey(ROOT, "Nr321", ""
    );

    public static final DoubleDataKey Number322 = new DoubleDataKey(ROOT, "Nr322", ""
    );

    public static final DoubleDataKey Number323 = new DoubleDataKey(ROOT, "Nr323", ""
    );

    public static final DoubleDataKey Number324 = new DoubleDataKey(ROOT, "Nr324", ""
    );

    public static final DoubleDataKey Number325 = new DoubleDataKey(ROOT, "Nr325", ""
    );

    public static final DoubleDataKey Number326 = new DoubleDataKey(ROOT, "Nr326", ""
    );

    public static final DoubleDataKey Number327 = new DoubleDataKey(ROOT, "Nr327", ""
    );

    public static final DoubleDataKey Number328 = new DoubleDataKey(ROOT, "Nr328", ""
    );

    public static final DoubleDataKey Number329 = new DoubleDataKey(ROOT, "Nr329", ""
    );

    /**
     * Nr340 follows Nr329, and this block of four, up to Nr343, contains the last NumberNNN
     * constants.
     */
    public static final DoubleDataKey Number340 = new DoubleDataKey(ROOT, "Nr340", ""
    );

    public static final DoubleDataKey Number341 = new DoubleDataKey(ROOT, "Nr341", ""
    );

    public static final DoubleDataKey Number342 = new DoubleDataKey(ROOT, "Nr342", ""
    );

    public static final DoubleDataKey Number343 = new DoubleDataKey(ROOT, "Nr343", ""
    );

    /**
     * This is the counterpart by name to WithAccounting earlier in the list. Both are Double keys
     * owned by ROOT, and no code here relates their values.
     */
    public static final DoubleDataKey WithoutAccounting = new DoubleDataKey(ROOT, "OhneBuha", ""
    );

    /**
     * These ReferenceAttribute constants are a different kind of key from the data keys above, but
     * they are built with the same owner-plus-string arguments. The first two strings are
     * "Table000" and "Table001", spelled in full, while the rest use "Tb" plus three digits. The
     * field names are uniform, so never rebuild the string from the field name.
     */
    public static final ReferenceAttribute Table000 = new ReferenceAttribute(ROOT, "Table000", ""
    );

    public static final ReferenceAttribute Table001 = new ReferenceAttribute(ROOT, "Table001", ""
    );

    /**
     * From here the strings switch to the short Tb form and continue the same three-digit counter
     * up to Tb012.
     */
    public static final ReferenceAttribute Table002 = new ReferenceAttribute(ROOT, "Tb002", ""
    );

    public static final ReferenceAttribute Table003 = new ReferenceAttribute(ROOT, "Tb003", ""
    );

    public static final ReferenceAttribute Table004 = new ReferenceAttribute(ROOT, "Tb004", ""
    );

    public static final ReferenceAttribute Table005 = new ReferenceAttribute(ROOT, "Tb005", ""
    );

    public static final ReferenceAttribute Table006 = new ReferenceAttribute(ROOT, "Tb006", ""
    );

    public static final ReferenceAttribute Table007 = new ReferenceAttribute(ROOT, "Tb007", ""
    );

    public static final ReferenceAttribute Table008 = new ReferenceAttribute(ROOT, "Tb008", ""
    );

    public static final ReferenceAttribute Table009 = new ReferenceAttribute(ROOT, "Tb009", ""
    );

    public static final ReferenceAttribute Table010 = new ReferenceAttribute(ROOT, "Tb010", ""
    );

    public static final ReferenceAttribute Table011 = new ReferenceAttribute(ROOT, "Tb011", ""
    );

    public static final ReferenceAttribute Table012 = new ReferenceAttribute(ROOT, "Tb012", ""
    );

    /**
     * CodeAttribute constants take a fourth constructor argument, which is false for every one
     * declared here. No other key type in this class receives that extra boolean. Field TextNNN
     * maps to string TxNNN; for example, Text012 uses "Tx012".
     */
    public static final CodeAttribute Text000 = new CodeAttribute(ROOT, "Tx000", "", false
    );

    public static final CodeAttribute Text001 = new CodeAttribute(ROOT, "Tx001", "", false
    );

    public static final CodeAttribute Text002 = new CodeAttribute(ROOT, "Tx002", "", false
    );

    public static final CodeAttribute Text003 = new CodeAttribute(ROOT, "Tx003", "", false
    );

    public static final CodeAttribute Text004 = new CodeAttribute(ROOT, "Tx004", "", false
    );

    public static final CodeAttribute Text005 = new CodeAttribute(ROOT, "Tx005", "", false
    );

    public static final CodeAttribute Text006 = new CodeAttribute(ROOT, "Tx006", "", false
    );

    public static final CodeAttribute Text007 = new CodeAttribute(ROOT, "Tx007", "", false
    );

    public static final CodeAttribute Text008 = new CodeAttribute(ROOT, "Tx008", "", false
    );

    public static final CodeAttribute Text009 = new CodeAttribute(ROOT, "Tx009", "", false
    );

    public static final CodeAttribute Text010 = new CodeAttribute(ROOT, "Tx010", "", false
    );

    public static final CodeAttribute Text011 = new CodeAttribute(ROOT, "Tx011", "", false
    );

    public static final CodeAttribute Text012 = new CodeAttribute(ROOT, "Tx012", "", false
    );

    public static final CodeAttribute Text013 = new CodeAttribute(ROOT, "Tx013", "", false
    );

    public static final CodeAttribute Text014 = new CodeAttribute(ROOT, "Tx014", "", false
    );

    public static final CodeAttribute Text015 = new CodeAttribute(ROOT, "Tx015", "", false
    );

    public static final CodeAttribute Text016 = new CodeAttribute(ROOT, "Tx016", "", false
    );

    public static final CodeAttribute Text017 = new CodeAttribute(ROOT, "Tx017", "", false
    );

    public static final CodeAttribute Text018 = new CodeAttribute(ROOT, "Tx018", "", false
    );

    public static final CodeAttribute Text019 = new CodeAttribute(ROOT, "Tx019", "", false
    );

    public static final CodeAttribute Text020 = new CodeAttribute(ROOT, "Tx020", "", false
    );

    public static final CodeAttribute Text021 = new CodeAttribute(ROOT, "Tx021", "", false
    );

    public static final CodeAttribute Text022 = new CodeAttribute(ROOT, "Tx022", "", false
    );

    public static final CodeAttribute Text023 = new CodeAttribute(ROOT, "Tx023", "", false
    );

    /**
     * The Text counter jumps from Tx023 to Tx025, so Text023 and Text025 are adjacent fields.
     */
    public static final CodeAttribute Text025 = new CodeAttribute(ROOT, "Tx025", "", false
    );

    public static final CodeAttribute Text026 = new CodeAttribute(ROOT, "Tx026", "", false
    );

    public static final CodeAttribute Text027 = new CodeAttribute(ROOT, "Tx027", "", false
    );

    public static final CodeAttribute Text028 = new CodeAttribute(ROOT, "Tx028", "", false
    );

    public static final CodeAttribute Text029 = new CodeAttribute(ROOT, "Tx029", "", false
    );

    public static final CodeAttribute Text030 = new CodeAttribute(ROOT, "Tx030", "", false
    );

    public static final CodeAttribute Text031 = new CodeAttribute(ROOT, "Tx031", "", false
    );

    public static final CodeAttribute Text032 = new CodeAttribute(ROOT, "Tx032", "", false
    );

    public static final CodeAttribute Text033 = new CodeAttribute(ROOT, "Tx033", "", false
    );

    public static final CodeAttribute Text034 = new CodeAttribute(ROOT, "Tx034", "", false
    );

    public static final CodeAttribute Text035 = new CodeAttribute(ROOT, "Tx035", "", false
    );

    /**
     * The counter jumps again, from Tx035 to Tx037, with the same false flag and ROOT owner as the
     * rest of the group.
     */
    public static final CodeAttribute Text037 = new CodeAttribute(ROOT, "Tx037", "", false
    );

    public static final CodeAttribute Text038 = new CodeAttribute(ROOT, "Tx038", "", false
    );

    /**
     * This is the last constant. Tx300 follows Tx038, far above the otherwise low numbering of the
     * Text group, and it is built with the same false flag as the others.
     */
    public static final CodeAttribute Text300 = new CodeAttribute(ROOT, "Tx300", "", false
    );

    /**
     * The constructor is private, so code outside cannot create further nodes. The only call is
     * the ROOT initializer, which supplies the module and node name.
     */
    private TaxFormFields(Module2 module, String name) {
        // Both arguments go unchanged to the ModuleNode constructor. This class adds no instance
        // fields, so everything the node holds lives in the superclass.
        super(module, name);
    }

}
