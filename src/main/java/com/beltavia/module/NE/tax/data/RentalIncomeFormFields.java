/*
 * Creates one form container, named VE and owned by NeuchatelTaxDefinition.instance, and exposes
 * its fields as public constants. When the class is first initialized, the static block builds
 * that container first, and each field initializer then passes it as the owner in text order. Each
 * constant carries a key string made of a short prefix and a code. For the numbered fields, the
 * Java name repeats that code, and that shared code is how a constant is matched to its key. There
 * are no methods, only shared final references.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.CheckboxField;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.IntegerDataKey;
import unnamed.LabelField;
import unnamed.OptionField;
import unnamed.TableField;

/**
 * The class is final and its constructor is private, so no subclass or outside caller can build a
 * second container. The object in formInstance is the only one.
 */
public final class RentalIncomeFormFields extends FormContainer {
    /**
     * This field is private and assigned exactly once, in the static block below. Every field
     * constant in the class is built against this one object.
     */
    private static final RentalIncomeFormFields formInstance;
    static {
        // This block must stay above every field declaration, because Java runs static
        // initializers in text order. A field placed between the declaration of formInstance and
        // this block would read it while still null. Reading NeuchatelTaxDefinition.instance here
        // also triggers that class's initialization if it has not happened yet. Whatever value
        // instance holds at that moment becomes the owner.
        formInstance = new RentalIncomeFormFields(NeuchatelTaxDefinition.instance, "VE");
    }
    /**
     * This constructor only forwards owner and name to FormContainer. The class keeps no state of
     * its own beyond its static constants.
     */
    private RentalIncomeFormFields(FormGroup owner, String name) {
        super(owner, name);
    }
    // Check box field
    public static final CheckboxField analysisFailedCheckbox = 
        new CheckboxField(formInstance, "CbAnalysisFailed", "");
    // Label fields
    public static final LabelField label018 = 
        new LabelField(formInstance, "Lb018", "");
    /**
     * Lb054, Lb055 and Lb056 form a run of three labels with no Nr key of the same codes. The
     * amount keys jump straight from Nr053 to Nr068.
     */
    public static final LabelField label054 = 
        new LabelField(formInstance, "Lb054", "");
    public static final LabelField label055 = 
        new LabelField(formInstance, "Lb055", "");
    public static final LabelField label056 = 
        new LabelField(formInstance, "Lb056", "");
    /**
     * Lb107 shares its code with the amount key Nr107, and Lb209 shares its code with Nr209.
     * Earlier, Lb018 does the same with the integer key Nr018. In each pair the label and the
     * number are separate constants of different types.
     */
    public static final LabelField label107 = 
        new LabelField(formInstance, "Lb107", "");
    public static final LabelField label209 = 
        new LabelField(formInstance, "Lb209", "");
    /**
     * The last three labels use descriptive suffixes rather than codes, so their Java names and
     * keys share no code. Match them by the key string rather than by the Java name.
     */
    public static final LabelField fullNameLabel = 
        new LabelField(formInstance, "LbFullName", "");
    public static final LabelField postcodeCityLabel = 
        new LabelField(formInstance, "LbPLZundOrt", "");
    public static final LabelField streetNumberLabel = 
        new LabelField(formInstance, "LbStrasseundNr", "");
    // Number fields
    public static final AmountField numberField000 = 
        new AmountField(formInstance, "Nr000", "");
    /**
     * The amount keys start as an unbroken run from Nr000 to Nr009 and then resume at Nr017. Codes
     * 010 to 016 have no constant in this class.
     */
    public static final AmountField numberField001 = 
        new AmountField(formInstance, "Nr001", "");
    /**
     * Every constructor call in the class passes an empty string as its third argument. Among
     * fields of one type, only the key string differs.
     */
    public static final AmountField numberField002 = 
        new AmountField(formInstance, "Nr002", "");
    public static final AmountField numberField003 = 
        new AmountField(formInstance, "Nr003", "");
    public static final AmountField numberField004 = 
        new AmountField(formInstance, "Nr004", "");
    public static final AmountField numberField005 = 
        new AmountField(formInstance, "Nr005", "");
    public static final AmountField numberField006 = 
        new AmountField(formInstance, "Nr006", "");
    public static final AmountField numberField007 = 
        new AmountField(formInstance, "Nr007", "");
    public static final AmountField numberField008 = 
        new AmountField(formInstance, "Nr008", "");
    public static final AmountField numberField009 = 
        new AmountField(formInstance, "Nr009", "");
    public static final AmountField numberField017 = 
        new AmountField(formInstance, "Nr017", "");
    /**
     * This key is not an AmountField: Nr018 is an IntegerDataKey, as are Nr021, Nr024, Nr024a,
     * Nr149, Nr150, Nr151 and Nr158. Callers see each constant under its declared type. Switching
     * any of them between IntegerDataKey and AmountField therefore changes the static type every
     * caller compiles against.
     */
    public static final IntegerDataKey numberField018 = 
        new IntegerDataKey(formInstance, "Nr018", "");
    public static final AmountField numberField019 = 
        new AmountField(formInstance, "Nr019", "");
    public static final AmountField numberField020 = 
        new AmountField(formInstance, "Nr020", "");
    /**
     * This integer key sits between the amount keys Nr020 and Nr022. Both types are mixed under
     * the Number fields heading, so the heading does not tell which type a key has.
     */
    public static final IntegerDataKey numberField021 = 
        new IntegerDataKey(formInstance, "Nr021", "");
    public static final AmountField numberField022 = 
        new AmountField(formInstance, "Nr022", "");
    public static final AmountField numberField023 = 
        new AmountField(formInstance, "Nr023", "");
    public static final IntegerDataKey numberField024 = 
        new IntegerDataKey(formInstance, "Nr024", "");
    /**
     * Nr024a keeps the IntegerDataKey type of Nr024. A lettered code is its own key string, built
     * independently of Nr024.
     */
    public static final IntegerDataKey numberField024a = 
        new IntegerDataKey(formInstance, "Nr024a", "");
    public static final AmountField numberField025 = 
        new AmountField(formInstance, "Nr025", "");
    public static final AmountField numberField026 = 
        new AmountField(formInstance, "Nr026", "");
    public static final AmountField numberField027 = 
        new AmountField(formInstance, "Nr027", "");
    public static final AmountField numberField028 = 
        new AmountField(formInstance, "Nr028", "");
    /**
     * Gaps begin here: Nr029 and Nr031 have no constant, and further down Nr039, Nr044 and Nr049
     * are missing too. The suffix is therefore the key code, not a position in a sequence.
     */
    public static final AmountField numberField030 = 
        new AmountField(formInstance, "Nr030", "");
    public static final AmountField numberField032 = 
        new AmountField(formInstance, "Nr032", "");
    public static final AmountField numberField033 = 
        new AmountField(formInstance, "Nr033", "");
    public static final AmountField numberField034 = 
        new AmountField(formInstance, "Nr034", "");
    public static final AmountField numberField035 = 
        new AmountField(formInstance, "Nr035", "");
    public static final AmountField numberField036 = 
        new AmountField(formInstance, "Nr036", "");
    public static final AmountField numberField037 = 
        new AmountField(formInstance, "Nr037", "");
    public static final AmountField numberField038 = 
        new AmountField(formInstance, "Nr038", "");
    public static final AmountField numberField040 = 
        new AmountField(formInstance, "Nr040", "");
    public static final AmountField numberField041 = 
        new AmountField(formInstance, "Nr041", "");
    public static final AmountField numberField042 = 
        new AmountField(formInstance, "Nr042", "");
    public static final AmountField numberField043 = 
        new AmountField(formInstance, "Nr043", "");
    public static final AmountField numberField045 = 
        new AmountField(formInstance, "Nr045", "");
    public static final AmountField numberField046 = 
        new AmountField(formInstance, "Nr046", "");
    public static final AmountField numberField047 = 
        new AmountField(formInstance, "Nr047", "");
    public static final AmountField numberField048 = 
        new AmountField(formInstance, "Nr048", "");
    public static final AmountField numberField050 = 
        new AmountField(formInstance, "Nr050", "");
    public static final AmountField numberField051 = 
        new AmountField(formInstance, "Nr051", "");
    public static final AmountField numberField052 = 
        new AmountField(formInstance, "Nr052", "");
    public static final AmountField numberField053 = 
        new AmountField(formInstance, "Nr053", "");
    /**
     * The codes jump from Nr053 to Nr068. Of that range, only the labels Lb054 to Lb056 declared
     * above have constants, and no amount key does.
     */
    public static final AmountField numberField068 = 
        new AmountField(formInstance, "Nr068", "");
    public static final AmountField numberField069 = 
        new AmountField(formInstance, "Nr069", "");
    public static final AmountField numberField071 = 
        new AmountField(formInstance, "Nr071", "");
    public static final AmountField numberField072 = 
        new AmountField(formInstance, "Nr072", "");
    public static final AmountField numberField073 = 
        new AmountField(formInstance, "Nr073", "");
    public static final AmountField numberField074 = 
        new AmountField(formInstance, "Nr074", "");
    /**
     * Nr075 is absent. The run resumes at Nr076 and continues to Nr085 before the next gap.
     */
    public static final AmountField numberField076 = 
        new AmountField(formInstance, "Nr076", "");
    public static final AmountField numberField077 = 
        new AmountField(formInstance, "Nr077", "");
    public static final AmountField numberField078 = 
        new AmountField(formInstance, "Nr078", "");
    public static final AmountField numberField079 = 
        new AmountField(formInstance, "Nr079", "");
    public static final AmountField numberField080 = 
        new AmountField(formInstance, "Nr080", "");
    public static final AmountField numberField081 = 
        new AmountField(formInstance, "Nr081", "");
    public static final AmountField numberField082 = 
        new AmountField(formInstance, "Nr082", "");
    public static final AmountField numberField083 = 
        new AmountField(formInstance, "Nr083", "");
    public static final AmountField numberField084 = 
        new AmountField(formInstance, "Nr084", "");
    public static final AmountField numberField085 = 
        new AmountField(formInstance, "Nr085", "");
    /**
     * Nr086 to Nr088 have no constant. The key NrN086 declared at the end of the class is a
     * different string from Nr086, so a lookup by the name Nr086 would not match it.
     */
    public static final AmountField numberField089 = 
        new AmountField(formInstance, "Nr089", "");
    public static final AmountField numberField090 = 
        new AmountField(formInstance, "Nr090", "");
    public static final AmountField numberField091 = 
        new AmountField(formInstance, "Nr091", "");
    public static final AmountField numberField092 = 
        new AmountField(formInstance, "Nr092", "");
    public static final AmountField numberField093 = 
        new AmountField(formInstance, "Nr093", "");
    public static final AmountField numberField094 = 
        new AmountField(formInstance, "Nr094", "");
    public static final AmountField numberField095 = 
        new AmountField(formInstance, "Nr095", "");
    public static final AmountField numberField096 = 
        new AmountField(formInstance, "Nr096", "");
    public static final AmountField numberField097 = 
        new AmountField(formInstance, "Nr097", "");
    public static final AmountField numberField098 = 
        new AmountField(formInstance, "Nr098", "");
    public static final AmountField numberField099 = 
        new AmountField(formInstance, "Nr099", "");
    public static final AmountField numberField100 = 
        new AmountField(formInstance, "Nr100", "");
    public static final AmountField numberField101 = 
        new AmountField(formInstance, "Nr101", "");
    /**
     * Nr102 is skipped between Nr101 and Nr103.
     */
    public static final AmountField numberField103 = 
        new AmountField(formInstance, "Nr103", "");
    public static final AmountField numberField104 = 
        new AmountField(formInstance, "Nr104", "");
    public static final AmountField numberField105 = 
        new AmountField(formInstance, "Nr105", "");
    public static final AmountField numberField106 = 
        new AmountField(formInstance, "Nr106", "");
    public static final AmountField numberField107 = 
        new AmountField(formInstance, "Nr107", "");
    public static final AmountField numberField108 = 
        new AmountField(formInstance, "Nr108", "");
    /**
     * Codes 109 to 111 are skipped, so Nr112 to Nr114 follow Nr108 directly.
     */
    public static final AmountField numberField112 = 
        new AmountField(formInstance, "Nr112", "");
    public static final AmountField numberField113 = 
        new AmountField(formInstance, "Nr113", "");
    public static final AmountField numberField114 = 
        new AmountField(formInstance, "Nr114", "");
    /**
     * Codes 115 to 120 have no constant, and the run restarts at Nr121.
     */
    public static final AmountField numberField121 = 
        new AmountField(formInstance, "Nr121", "");
    public static final AmountField numberField122 = 
        new AmountField(formInstance, "Nr122", "");
    public static final AmountField numberField123 = 
        new AmountField(formInstance, "Nr123", "");
    public static final AmountField numberField124 = 
        new AmountField(formInstance, "Nr124", "");
    public static final AmountField numberField125 = 
        new AmountField(formInstance, "Nr125", "");
    public static final AmountField numberField126 = 
        new AmountField(formInstance, "Nr126", "");
    public static final AmountField numberField127 = 
        new AmountField(formInstance, "Nr127", "");
    public static final AmountField numberField128 = 
        new AmountField(formInstance, "Nr128", "");
    /**
     * Nr129 is skipped between Nr128 and Nr130.
     */
    public static final AmountField numberField130 = 
        new AmountField(formInstance, "Nr130", "");
    public static final AmountField numberField131 = 
        new AmountField(formInstance, "Nr131", "");
    public static final AmountField numberField132 = 
        new AmountField(formInstance, "Nr132", "");
    public static final AmountField numberField133 = 
        new AmountField(formInstance, "Nr133", "");
    public static final AmountField numberField134 = 
        new AmountField(formInstance, "Nr134", "");
    public static final AmountField numberField135 = 
        new AmountField(formInstance, "Nr135", "");
    public static final AmountField numberField136 = 
        new AmountField(formInstance, "Nr136", "");
    /**
     * Codes 137 to 141 have no constant. This block runs from Nr142 to Nr155 and includes three
     * integer keys, Nr149 to Nr151.
     */
    public static final AmountField numberField142 = 
        new AmountField(formInstance, "Nr142", "");
    public static final AmountField numberField143 = 
        new AmountField(formInstance, "Nr143", "");
    public static final AmountField numberField144 = 
        new AmountField(formInstance, "Nr144", "");
    public static final AmountField numberField145 = 
        new AmountField(formInstance, "Nr145", "");
    public static final AmountField numberField146 = 
        new AmountField(formInstance, "Nr146", "");
    public static final AmountField numberField147 = 
        new AmountField(formInstance, "Nr147", "");
    public static final AmountField numberField148 = 
        new AmountField(formInstance, "Nr148", "");
    /**
     * These three consecutive keys are IntegerDataKey inside a run of AmountField constants. Code
     * that handles Nr142 to Nr155 by type must treat them separately.
     */
    public static final IntegerDataKey numberField149 = 
        new IntegerDataKey(formInstance, "Nr149", "");
    public static final IntegerDataKey numberField150 = 
        new IntegerDataKey(formInstance, "Nr150", "");
    public static final IntegerDataKey numberField151 = 
        new IntegerDataKey(formInstance, "Nr151", "");
    public static final AmountField numberField152 = 
        new AmountField(formInstance, "Nr152", "");
    public static final AmountField numberField153 = 
        new AmountField(formInstance, "Nr153", "");
    public static final AmountField numberField154 = 
        new AmountField(formInstance, "Nr154", "");
    public static final AmountField numberField155 = 
        new AmountField(formInstance, "Nr155", "");
    /**
     * Nr156 and Nr157 are skipped, and Nr158 is the last integer key in the class. Nr159 is also
     * absent before Nr160.
     */
    public static final IntegerDataKey numberField158 = 
        new IntegerDataKey(formInstance, "Nr158", "");
    public static final AmountField numberField160 = 
        new AmountField(formInstance, "Nr160", "");
    /**
     * Codes 161 to 173 have no constant. From here an unbroken run reaches Nr219, with lettered
     * keys added after 204 to 207.
     */
    public static final AmountField numberField174 = 
        new AmountField(formInstance, "Nr174", "");
    public static final AmountField numberField175 = 
        new AmountField(formInstance, "Nr175", "");
    public static final AmountField numberField176 = 
        new AmountField(formInstance, "Nr176", "");
    public static final AmountField numberField177 = 
        new AmountField(formInstance, "Nr177", "");
    public static final AmountField numberField178 = 
        new AmountField(formInstance, "Nr178", "");
    public static final AmountField numberField179 = 
        new AmountField(formInstance, "Nr179", "");
    public static final AmountField numberField180 = 
        new AmountField(formInstance, "Nr180", "");
    public static final AmountField numberField181 = 
        new AmountField(formInstance, "Nr181", "");
    public static final AmountField numberField182 = 
        new AmountField(formInstance, "Nr182", "");
    public static final AmountField numberField183 = 
        new AmountField(formInstance, "Nr183", "");
    public static final AmountField numberField184 = 
        new AmountField(formInstance, "Nr184", "");
    public static final AmountField numberField185 = 
        new AmountField(formInstance, "Nr185", "");
    public static final AmountField numberField186 = 
        new AmountField(formInstance, "Nr186", "");
    public static final AmountField numberField187 = 
        new AmountField(formInstance, "Nr187", "");
    public static final AmountField numberField188 = 
        new AmountField(formInstance, "Nr188", "");
    public static final AmountField numberField189 = 
        new AmountField(formInstance, "Nr189", "");
    public static final AmountField numberField190 = 
        new AmountField(formInstance, "Nr190", "");
    public static final AmountField numberField191 = 
        new AmountField(formInstance, "Nr191", "");
    public static final AmountField numberField192 = 
        new AmountField(formInstance, "Nr192", "");
    public static final AmountField numberField193 = 
        new AmountField(formInstance, "Nr193", "");
    public static final AmountField numberField194 = 
        new AmountField(formInstance, "Nr194", "");
    public static final AmountField numberField195 = 
        new AmountField(formInstance, "Nr195", "");
    public static final AmountField numberField196 = 
        new AmountField(formInstance, "Nr196", "");
    public static final AmountField numberField197 = 
        new AmountField(formInstance, "Nr197", "");
    public static final AmountField numberField198 = 
        new AmountField(formInstance, "Nr198", "");
    public static final AmountField numberField199 = 
        new AmountField(formInstance, "Nr199", "");
    public static final AmountField numberField200 = 
        new AmountField(formInstance, "Nr200", "");
    public static final AmountField numberField201 = 
        new AmountField(formInstance, "Nr201", "");
    public static final AmountField numberField202 = 
        new AmountField(formInstance, "Nr202", "");
    public static final AmountField numberField203 = 
        new AmountField(formInstance, "Nr203", "");
    public static final AmountField numberField204 = 
        new AmountField(formInstance, "Nr204", "");
    /**
     * Each lettered key from Nr204a to Nr207a sits right after its base code. Like Nr024a, each
     * keeps the type of its base code, which here is AmountField.
     */
    public static final AmountField numberField204a = 
        new AmountField(formInstance, "Nr204a", "");
    public static final AmountField numberField205 = 
        new AmountField(formInstance, "Nr205", "");
    public static final AmountField numberField205a = 
        new AmountField(formInstance, "Nr205a", "");
    public static final AmountField numberField206 = 
        new AmountField(formInstance, "Nr206", "");
    public static final AmountField numberField206a = 
        new AmountField(formInstance, "Nr206a", "");
    public static final AmountField numberField207 = 
        new AmountField(formInstance, "Nr207", "");
    public static final AmountField numberField207a = 
        new AmountField(formInstance, "Nr207a", "");
    public static final AmountField numberField208 = 
        new AmountField(formInstance, "Nr208", "");
    /**
     * Nr209 shares its code with the label Lb209 declared earlier.
     */
    public static final AmountField numberField209 = 
        new AmountField(formInstance, "Nr209", "");
    public static final AmountField numberField210 = 
        new AmountField(formInstance, "Nr210", "");
    public static final AmountField numberField211 = 
        new AmountField(formInstance, "Nr211", "");
    public static final AmountField numberField212 = 
        new AmountField(formInstance, "Nr212", "");
    public static final AmountField numberField213 = 
        new AmountField(formInstance, "Nr213", "");
    public static final AmountField numberField214 = 
        new AmountField(formInstance, "Nr214", "");
    public static final AmountField numberField215 = 
        new AmountField(formInstance, "Nr215", "");
    public static final AmountField numberField216 = 
        new AmountField(formInstance, "Nr216", "");
    public static final AmountField numberField217 = 
        new AmountField(formInstance, "Nr217", "");
    public static final AmountField numberField218 = 
        new AmountField(formInstance, "Nr218", "");
    public static final AmountField numberField219 = 
        new AmountField(formInstance, "Nr219", "");
    /**
     * Codes 220 to 223 are skipped. The last unbroken run, Nr224 to Nr257, starts here.
     */
    public static final AmountField numberField224 = 
        new AmountField(formInstance, "Nr224", "");
    public static final AmountField numberField225 = 
        new AmountField(formInstance, "Nr225", "");
    public static final AmountField numberField226 = 
        new AmountField(formInstance, "Nr226", "");
    public static final AmountField numberField227 = 
        new AmountField(formInstance, "Nr227", "");
    public static final AmountField numberField228 = 
        new AmountField(formInstance, "Nr228", "");
    public static final AmountField numberField229 = 
        new AmountField(formInstance, "Nr229", "");
    public static final AmountField numberField230 = 
        new AmountField(formInstance, "Nr230", "");
    public static final AmountField numberField231 = 
        new AmountField(formInstance, "Nr231", "");
    public static final AmountField numberField232 = 
        new AmountField(formInstance, "Nr232", "");
    public static final AmountField numberField233 = 
        new AmountField(formInstance, "Nr233", "");
    public static final AmountField numberField234 = 
        new AmountField(formInstance, "Nr234", "");
    public static final AmountField numberField235 = 
        new AmountField(formInstance, "Nr235", "");
    public static final AmountField numberField236 = 
        new AmountField(formInstance, "Nr236", "");
    public static final AmountField numberField237 = 
        new AmountField(formInstance, "Nr237", "");
    public static final AmountField numberField238 = 
        new AmountField(formInstance, "Nr238", "");
    public static final AmountField numberField239 = 
        new AmountField(formInstance, "Nr239", "");
    public static final AmountField numberField240 = 
        new AmountField(formInstance, "Nr240", "");
    public static final AmountField numberField241 = 
        new AmountField(formInstance, "Nr241", "");
    public static final AmountField numberField242 = 
        new AmountField(formInstance, "Nr242", "");
    public static final AmountField numberField243 = 
        new AmountField(formInstance, "Nr243", "");
    public static final AmountField numberField244 = 
        new AmountField(formInstance, "Nr244", "");
    public static final AmountField numberField245 = 
        new AmountField(formInstance, "Nr245", "");
    public static final AmountField numberField246 = 
        new AmountField(formInstance, "Nr246", "");
    public static final AmountField numberField247 = 
        new AmountField(formInstance, "Nr247", "");
    public static final AmountField numberField248 = 
        new AmountField(formInstance, "Nr248", "");
    public static final AmountField numberField249 = 
        new AmountField(formInstance, "Nr249", "");
    public static final AmountField numberField250 = 
        new AmountField(formInstance, "Nr250", "");
    public static final AmountField numberField251 = 
        new AmountField(formInstance, "Nr251", "");
    public static final AmountField numberField252 = 
        new AmountField(formInstance, "Nr252", "");
    public static final AmountField numberField253 = 
        new AmountField(formInstance, "Nr253", "");
    public static final AmountField numberField254 = 
        new AmountField(formInstance, "Nr254", "");
    public static final AmountField numberField255 = 
        new AmountField(formInstance, "Nr255", "");
    public static final AmountField numberField256 = 
        new AmountField(formInstance, "Nr256", "");
    public static final AmountField numberField257 = 
        new AmountField(formInstance, "Nr257", "");
    /**
     * Nr258 and Nr259 are skipped, and Nr260 is the highest numbered Nr key in the class.
     */
    public static final AmountField numberField260 = 
        new AmountField(formInstance, "Nr260", "");
    // Option fields
    public static final OptionField regNumberField = 
        new OptionField(formInstance, "regNumber", "", false);
    // Table fields
    public static final TableField tableField000 = 
        new TableField(formInstance, "Tb000", "");
    /**
     * Together with Tb000 above, Tb000 to Tb007 are eight consecutive TableField keys with no
     * gaps. As with the Nr keys, the Java name and the key share the code, for example
     * tableField001 and Tb001.
     */
    public static final TableField tableField001 = 
        new TableField(formInstance, "Tb001", "");
    public static final TableField tableField002 = 
        new TableField(formInstance, "Tb002", "");
    public static final TableField tableField003 = 
        new TableField(formInstance, "Tb003", "");
    public static final TableField tableField004 = 
        new TableField(formInstance, "Tb004", "");
    public static final TableField tableField005 = 
        new TableField(formInstance, "Tb005", "");
    public static final TableField tableField006 = 
        new TableField(formInstance, "Tb006", "");
    public static final TableField tableField007 = 
        new TableField(formInstance, "Tb007", "");
    // Text fields
    public static final OptionField textField000 = 
        new OptionField(formInstance, "Tx000", "", false);
    /**
     * The text keys run from Tx000 to Tx010 except Tx006, which has no constant. Each is an
     * OptionField built with an empty third argument and false, the same arguments as regNumber
     * and the text fields of ReferenceCoverTemplate.
     */
    public static final OptionField textField001 = 
        new OptionField(formInstance, "Tx001", "", false);
    public static final OptionField textField002 = 
        new OptionField(formInstance, "Tx002", "", false);
    public static final OptionField textField003 = 
        new OptionField(formInstance, "Tx003", "", false);
    public static final OptionField textField004 = 
        new OptionField(formInstance, "Tx004", "", false);
    public static final OptionField textField005 = 
        new OptionField(formInstance, "Tx005", "", false);
    /**
     * Tx006 is skipped, so textField007 follows textField005 directly.
     */
    public static final OptionField textField007 = 
        new OptionField(formInstance, "Tx007", "", false);
    public static final OptionField textField008 = 
        new OptionField(formInstance, "Tx008", "", false);
    public static final OptionField textField009 = 
        new OptionField(formInstance, "Tx009", "", false);
    /**
     * This is the last of the text keys. The AmountField declared after it lies outside the Number
     * fields group, so that heading does not cover every AmountField in the class.
     */
    public static final OptionField textField010 = 
        new OptionField(formInstance, "Tx010", "", false);
    /**
     * Takes last year's N086 (see VeSection's import); the sources name no code for it, so it is
     * made up after the Nr codes of this form.
     */
    public static final AmountField numberFieldN086 = 
        new AmountField(formInstance, "NrN086", "");
}
