/*
 * Declares the data keys of the EG_FZ form, each a public static final constant attached to one
 * private ModuleNode instance created under TaxAuthorityGroup.INSTANCE with the name "EG_FZ". A
 * key pairs a field with a code string and an empty third argument, and callers reach form values
 * only through these constants. Unlike the EG_FO class, it has no block of editor-facing aliases
 * or page-prefixed keys. Each field here is a directly coded key, built in declaration order right
 * after root.
 */
package unnamed;

/**
 * Final with a private constructor, so root is the only instance and the key set is fixed at class
 * initialization.
 */
public final class EgFzForm extends ModuleNode {

	/**
	 * Must stay above every key: static fields initialize in textual order, and a key declared
	 * earlier would be built with a null owner.
	 */
	private static final EgFzForm root = new EgFzForm(TaxAuthorityGroup.INSTANCE, "EG_FZ");

	/**
	 * The field name Ahv maps to the code "AHV"; lookups by code must use the string, not the Java
	 * name.
	 */
	public static final DoubleDataKey Ahv = new DoubleDataKey(root, "AHV", "");
	public static final DoubleDataKey AhvBeitraegeHaupterwerb = new DoubleDataKey(root, "AhvBeitraegeHaupterwerb", "");
	public static final DoubleDataKey AhvBeitraegeNebenerwerb = new DoubleDataKey(root, "AhvBeitraegeNebenerwerb", "");
	/**
	 * Sixteen numbered text keys, Cb000 to Cb015, then the two named Cb keys; all are
	 * TextDataKeys, so their values are text rather than numbers.
	 */
	public static final TextDataKey Cb000 = new TextDataKey(root, "Cb000", "");
	public static final TextDataKey Cb001 = new TextDataKey(root, "Cb001", "");
	public static final TextDataKey Cb002 = new TextDataKey(root, "Cb002", "");
	public static final TextDataKey Cb003 = new TextDataKey(root, "Cb003", "");
	public static final TextDataKey Cb004 = new TextDataKey(root, "Cb004", "");
	public static final TextDataKey Cb005 = new TextDataKey(root, "Cb005", "");
	public static final TextDataKey Cb006 = new TextDataKey(root, "Cb006", "");
	public static final TextDataKey Cb007 = new TextDataKey(root, "Cb007", "");
	public static final TextDataKey Cb008 = new TextDataKey(root, "Cb008", "");
	public static final TextDataKey Cb009 = new TextDataKey(root, "Cb009", "");
	public static final TextDataKey Cb010 = new TextDataKey(root, "Cb010", "");
	public static final TextDataKey Cb011 = new TextDataKey(root, "Cb011", "");
	public static final TextDataKey Cb012 = new TextDataKey(root, "Cb012", "");
	public static final TextDataKey Cb013 = new TextDataKey(root, "Cb013", "");
	public static final TextDataKey Cb014 = new TextDataKey(root, "Cb014", "");
	public static final TextDataKey Cb015 = new TextDataKey(root, "Cb015", "");
	public static final TextDataKey CbHaupterwerb = new TextDataKey(root, "CbHaupterwerb", "");
	public static final TextDataKey CbNebenerwerb = new TextDataKey(root, "CbNebenerwerb", "");
	public static final DoubleDataKey Einkommen = new DoubleDataKey(root, "Einkommen", "");
	public static final DoubleDataKey EinkommenHaupterwerb = new DoubleDataKey(root, "EinkommenHaupterwerb", "");
	public static final DoubleDataKey EinkommenNebenerwerb = new DoubleDataKey(root, "EinkommenNebenerwerb", "");
	public static final DoubleDataKey Haupterwerb = new DoubleDataKey(root, "Haupterwerb", "");
	/**
	 * Lb keys are all BooleanDataKeys; this form numbers them Lb000 and Lb131 to Lb133.
	 */
	public static final BooleanDataKey Lb000 = new BooleanDataKey(root, "Lb000", "");
	public static final BooleanDataKey Lb131 = new BooleanDataKey(root, "Lb131", "");
	public static final BooleanDataKey Lb132 = new BooleanDataKey(root, "Lb132", "");
	public static final BooleanDataKey Lb133 = new BooleanDataKey(root, "Lb133", "");
	public static final BooleanDataKey LbGemeinde = new BooleanDataKey(root, "LbGemeinde", "");
	public static final BooleanDataKey LbKanton = new BooleanDataKey(root, "LbKanton", "");
	/**
	 * A different key from LbKanton: its code is "Lb_Kanton", with an underscore.
	 */
	public static final BooleanDataKey LbKantonUnderscore = new BooleanDataKey(root, "Lb_Kanton", "");
	/**
	 * Of the CodeAttributes here, only LiKanton passes true as the fourth argument; LiGemeinde,
	 * Link and every Tx key pass false.
	 */
	public static final CodeAttribute LiGemeinde = new CodeAttribute(root, "LiGemeinde", "", false);
	public static final CodeAttribute LiKanton = new CodeAttribute(root, "LiKanton", "", true);
	public static final CodeAttribute Link = new CodeAttribute(root, "Link", "", false);
	public static final DoubleDataKey Nebenerwerb = new DoubleDataKey(root, "Nebenerwerb", "");
	/**
	 * Nr000 and Nr001 are IntegerDataKeys here, while EgFoForm declares Nr000 as a DoubleDataKey.
	 * The two forms share code strings but build keys on their own root, so code that handles both
	 * forms must use each class's own field. All the other Nr keys here are DoubleDataKeys.
	 */
	public static final IntegerDataKey Nr000 = new IntegerDataKey(root, "Nr000", "");
	public static final IntegerDataKey Nr001 = new IntegerDataKey(root, "Nr001", "");
	public static final DoubleDataKey Nr002 = new DoubleDataKey(root, "Nr002", "");
	public static final DoubleDataKey Nr003 = new DoubleDataKey(root, "Nr003", "");
	public static final DoubleDataKey Nr004 = new DoubleDataKey(root, "Nr004", "");
	public static final DoubleDataKey Nr005 = new DoubleDataKey(root, "Nr005", "");
	public static final DoubleDataKey Nr006 = new DoubleDataKey(root, "Nr006", "");
	public static final DoubleDataKey Nr007 = new DoubleDataKey(root, "Nr007", "");
	public static final DoubleDataKey Nr008 = new DoubleDataKey(root, "Nr008", "");
	public static final DoubleDataKey Nr009 = new DoubleDataKey(root, "Nr009", "");
	public static final DoubleDataKey Nr010 = new DoubleDataKey(root, "Nr010", "");
	public static final DoubleDataKey Nr011 = new DoubleDataKey(root, "Nr011", "");
	public static final DoubleDataKey Nr012 = new DoubleDataKey(root, "Nr012", "");
	public static final DoubleDataKey Nr013 = new DoubleDataKey(root, "Nr013", "");
	public static final DoubleDataKey Nr014 = new DoubleDataKey(root, "Nr014", "");
	public static final DoubleDataKey Nr015 = new DoubleDataKey(root, "Nr015", "");
	public static final DoubleDataKey Nr016 = new DoubleDataKey(root, "Nr016", "");
	public static final DoubleDataKey Nr017 = new DoubleDataKey(root, "Nr017", "");
	public static final DoubleDataKey Nr018 = new DoubleDataKey(root, "Nr018", "");
	public static final DoubleDataKey Nr019 = new DoubleDataKey(root, "Nr019", "");
	public static final DoubleDataKey Nr020 = new DoubleDataKey(root, "Nr020", "");
	/**
	 * The numbering jumps from Nr020 to Nr027 and skips other values further on, so these codes
	 * cannot be generated by counting.
	 */
	public static final DoubleDataKey Nr027 = new DoubleDataKey(root, "Nr027", "");
	public static final DoubleDataKey Nr028 = new DoubleDataKey(root, "Nr028", "");
	public static final DoubleDataKey Nr030 = new DoubleDataKey(root, "Nr030", "");
	public static final DoubleDataKey Nr031 = new DoubleDataKey(root, "Nr031", "");
	public static final DoubleDataKey Nr032 = new DoubleDataKey(root, "Nr032", "");
	public static final DoubleDataKey Nr033 = new DoubleDataKey(root, "Nr033", "");
	public static final DoubleDataKey Nr034 = new DoubleDataKey(root, "Nr034", "");
	public static final DoubleDataKey Nr035 = new DoubleDataKey(root, "Nr035", "");
	public static final DoubleDataKey Nr036 = new DoubleDataKey(root, "Nr036", "");
	public static final DoubleDataKey Nr037 = new DoubleDataKey(root, "Nr037", "");
	public static final DoubleDataKey Nr038 = new DoubleDataKey(root, "Nr038", "");
	public static final DoubleDataKey Nr039 = new DoubleDataKey(root, "Nr039", "");
	public static final DoubleDataKey Nr040 = new DoubleDataKey(root, "Nr040", "");
	public static final DoubleDataKey Nr041 = new DoubleDataKey(root, "Nr041", "");
	public static final DoubleDataKey Nr042 = new DoubleDataKey(root, "Nr042", "");
	public static final DoubleDataKey Nr043 = new DoubleDataKey(root, "Nr043", "");
	public static final DoubleDataKey Nr044 = new DoubleDataKey(root, "Nr044", "");
	public static final DoubleDataKey Nr045 = new DoubleDataKey(root, "Nr045", "");
	public static final DoubleDataKey Nr046 = new DoubleDataKey(root, "Nr046", "");
	public static final DoubleDataKey Nr048 = new DoubleDataKey(root, "Nr048", "");
	public static final DoubleDataKey Nr049 = new DoubleDataKey(root, "Nr049", "");
	public static final DoubleDataKey Nr050 = new DoubleDataKey(root, "Nr050", "");
	public static final DoubleDataKey Nr051 = new DoubleDataKey(root, "Nr051", "");
	public static final DoubleDataKey Nr052 = new DoubleDataKey(root, "Nr052", "");
	public static final DoubleDataKey Nr053 = new DoubleDataKey(root, "Nr053", "");
	public static final DoubleDataKey Nr054 = new DoubleDataKey(root, "Nr054", "");
	public static final DoubleDataKey Nr056 = new DoubleDataKey(root, "Nr056", "");
	public static final DoubleDataKey Nr057 = new DoubleDataKey(root, "Nr057", "");
	public static final DoubleDataKey Nr058 = new DoubleDataKey(root, "Nr058", "");
	public static final DoubleDataKey Nr059 = new DoubleDataKey(root, "Nr059", "");
	public static final DoubleDataKey Nr060 = new DoubleDataKey(root, "Nr060", "");
	public static final DoubleDataKey Nr061 = new DoubleDataKey(root, "Nr061", "");
	public static final DoubleDataKey Nr062 = new DoubleDataKey(root, "Nr062", "");
	public static final DoubleDataKey Nr063 = new DoubleDataKey(root, "Nr063", "");
	public static final DoubleDataKey Nr064 = new DoubleDataKey(root, "Nr064", "");
	public static final DoubleDataKey Nr066 = new DoubleDataKey(root, "Nr066", "");
	public static final DoubleDataKey Nr068 = new DoubleDataKey(root, "Nr068", "");
	public static final DoubleDataKey Nr069 = new DoubleDataKey(root, "Nr069", "");
	public static final DoubleDataKey Nr070 = new DoubleDataKey(root, "Nr070", "");
	public static final DoubleDataKey Nr071 = new DoubleDataKey(root, "Nr071", "");
	public static final DoubleDataKey Nr072 = new DoubleDataKey(root, "Nr072", "");
	public static final DoubleDataKey Nr073 = new DoubleDataKey(root, "Nr073", "");
	public static final DoubleDataKey Nr074 = new DoubleDataKey(root, "Nr074", "");
	public static final DoubleDataKey Nr075 = new DoubleDataKey(root, "Nr075", "");
	public static final DoubleDataKey Nr076 = new DoubleDataKey(root, "Nr076", "");
	public static final DoubleDataKey Nr077 = new DoubleDataKey(root, "Nr077", "");
	public static final DoubleDataKey Nr078 = new DoubleDataKey(root, "Nr078", "");
	public static final DoubleDataKey Nr079 = new DoubleDataKey(root, "Nr079", "");
	public static final DoubleDataKey Nr080 = new DoubleDataKey(root, "Nr080", "");
	public static final DoubleDataKey Nr081 = new DoubleDataKey(root, "Nr081", "");
	/**
	 * Two tables use the Table prefix, but the third has the code "Tb002", so a lookup by
	 * "Table002" would not find it.
	 */
	public static final ReferenceAttribute Table000 = new ReferenceAttribute(root, "Table000", "");
	public static final ReferenceAttribute Table001 = new ReferenceAttribute(root, "Table001", "");
	public static final ReferenceAttribute Tb002 = new ReferenceAttribute(root, "Tb002", "");
	/**
	 * Tx keys run from Tx000 to Tx010 and then continue at Tx012, so an index-based loop over Tx
	 * codes would miss the gap.
	 */
	public static final CodeAttribute Tx000 = new CodeAttribute(root, "Tx000", "", false);
	public static final CodeAttribute Tx001 = new CodeAttribute(root, "Tx001", "", false);
	public static final CodeAttribute Tx002 = new CodeAttribute(root, "Tx002", "", false);
	public static final CodeAttribute Tx003 = new CodeAttribute(root, "Tx003", "", false);
	public static final CodeAttribute Tx004 = new CodeAttribute(root, "Tx004", "", false);
	public static final CodeAttribute Tx005 = new CodeAttribute(root, "Tx005", "", false);
	public static final CodeAttribute Tx006 = new CodeAttribute(root, "Tx006", "", false);
	public static final CodeAttribute Tx007 = new CodeAttribute(root, "Tx007", "", false);
	public static final CodeAttribute Tx008 = new CodeAttribute(root, "Tx008", "", false);
	public static final CodeAttribute Tx009 = new CodeAttribute(root, "Tx009", "", false);
	public static final CodeAttribute Tx010 = new CodeAttribute(root, "Tx010", "", false);
	public static final CodeAttribute Tx012 = new CodeAttribute(root, "Tx012", "", false);
	public static final CodeAttribute Tx013 = new CodeAttribute(root, "Tx013", "", false);

	/**
	 * Passes the owning module and the form name to ModuleNode; TaxAuthorityGroup.INSTANCE is
	 * given here, so it must be assignable to Module2.
	 */
	private EgFzForm(Module2 module, String name) {
		super(module, name);
	}

}
