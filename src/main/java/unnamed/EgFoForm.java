/*
 * Declares the fixed set of data keys that make up the EG_FO form, all attached to one private
 * ModuleNode instance created under TaxAuthorityGroup.INSTANCE with the name "EG_FO". Each key is
 * a public static final constant built from that instance, a code string and an empty third
 * argument, so callers read and write form values through these constants rather than through raw
 * code strings. The lower block gives editor-facing names. Some are aliases that point at the same
 * objects as the coded keys above. Others are new keys whose codes carry a page prefix. Class
 * initialization builds root first, then every key in declaration order.
 */
package unnamed;

/**
 * Final with a private constructor, so root is the only instance and no subclass can add keys to
 * this form.
 */
public final class EgFoForm extends ModuleNode {

	/**
	 * Must stay above every key: static fields initialize in textual order, and a key declared
	 * before root would receive null as its owner. Being private, it is reached from outside only
	 * through the keys built on it.
	 */
	private static final EgFoForm root = new EgFoForm(TaxAuthorityGroup.INSTANCE, "EG_FO");

	/**
	 * Field name and code string can differ: this field is Ahv but its code is "AHV", so any
	 * lookup by code must use the string, not the Java name.
	 */
	public static final DoubleDataKey Ahv = new DoubleDataKey(root, "AHV", "");
	public static final DoubleDataKey AhvBeitraegeHaupterwerb = new DoubleDataKey(root, "AhvBeitraegeHaupterwerb", "");
	public static final DoubleDataKey AhvBeitraegeNebenerwerb = new DoubleDataKey(root, "AhvBeitraegeNebenerwerb", "");
	/**
	 * The two Cb keys are TextDataKeys set among numeric keys, so their values are read as text,
	 * not as numbers.
	 */
	public static final TextDataKey CbHaupterwerb = new TextDataKey(root, "CbHaupterwerb", "");
	public static final TextDataKey CbNebenerwerb = new TextDataKey(root, "CbNebenerwerb", "");
	public static final DoubleDataKey Einkommen = new DoubleDataKey(root, "Einkommen", "");
	public static final DoubleDataKey EinkommenHaupterwerb = new DoubleDataKey(root, "EinkommenHaupterwerb", "");
	public static final DoubleDataKey EinkommenNebenerwerb = new DoubleDataKey(root, "EinkommenNebenerwerb", "");
	public static final DoubleDataKey Haupterwerb = new DoubleDataKey(root, "Haupterwerb", "");
	/**
	 * Lb keys are all BooleanDataKeys; the editor block below reuses LbKanton and LbGemeinde as
	 * its two labels.
	 */
	public static final BooleanDataKey Lb106 = new BooleanDataKey(root, "Lb106", "");
	public static final BooleanDataKey Lb107 = new BooleanDataKey(root, "Lb107", "");
	public static final BooleanDataKey Lb131 = new BooleanDataKey(root, "Lb131", "");
	public static final BooleanDataKey Lb131a = new BooleanDataKey(root, "Lb131a", "");
	public static final BooleanDataKey Lb131b = new BooleanDataKey(root, "Lb131b", "");
	public static final BooleanDataKey LbGemeinde = new BooleanDataKey(root, "LbGemeinde", "");
	public static final BooleanDataKey LbHaupterwerb = new BooleanDataKey(root, "LbHaupterwerb", "");
	public static final BooleanDataKey LbKanton = new BooleanDataKey(root, "LbKanton", "");
	public static final BooleanDataKey LbNebenerwerb = new BooleanDataKey(root, "LbNebenerwerb", "");
	/**
	 * A separate key from LbKanton: its code is "Lb_Kanton" with an underscore, and the
	 * labelPostalCode alias below points at LbKanton, not at this field.
	 */
	public static final BooleanDataKey LbKantonUnderscore = new BooleanDataKey(root, "Lb_Kanton", "");
	/**
	 * Among the CodeAttributes in this class, only LiKanton passes true as the fourth argument;
	 * LiGemeinde, Link and every Tx key pass false.
	 */
	public static final CodeAttribute LiGemeinde = new CodeAttribute(root, "LiGemeinde", "", false);
	public static final CodeAttribute LiKanton = new CodeAttribute(root, "LiKanton", "", true);
	public static final CodeAttribute Link = new CodeAttribute(root, "Link", "", false);
	public static final DoubleDataKey Nebenerwerb = new DoubleDataKey(root, "Nebenerwerb", "");
	/**
	 * Nr keys are DoubleDataKeys except Nr004, Nr005, Nr007, Nr032 and Nr034, which are
	 * IntegerDataKeys, so check the type before reading one as a decimal. The numbering skips
	 * values (Nr030 is followed by Nr032), so these codes cannot be produced by counting up from
	 * Nr000.
	 */
	public static final DoubleDataKey Nr000 = new DoubleDataKey(root, "Nr000", "");
	public static final DoubleDataKey Nr001 = new DoubleDataKey(root, "Nr001", "");
	public static final DoubleDataKey Nr002 = new DoubleDataKey(root, "Nr002", "");
	public static final DoubleDataKey Nr003 = new DoubleDataKey(root, "Nr003", "");
	public static final IntegerDataKey Nr004 = new IntegerDataKey(root, "Nr004", "");
	public static final IntegerDataKey Nr005 = new IntegerDataKey(root, "Nr005", "");
	public static final DoubleDataKey Nr006 = new DoubleDataKey(root, "Nr006", "");
	public static final IntegerDataKey Nr007 = new IntegerDataKey(root, "Nr007", "");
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
	public static final DoubleDataKey Nr021 = new DoubleDataKey(root, "Nr021", "");
	public static final DoubleDataKey Nr022 = new DoubleDataKey(root, "Nr022", "");
	public static final DoubleDataKey Nr023 = new DoubleDataKey(root, "Nr023", "");
	public static final DoubleDataKey Nr024 = new DoubleDataKey(root, "Nr024", "");
	public static final DoubleDataKey Nr025 = new DoubleDataKey(root, "Nr025", "");
	public static final DoubleDataKey Nr026 = new DoubleDataKey(root, "Nr026", "");
	public static final DoubleDataKey Nr027 = new DoubleDataKey(root, "Nr027", "");
	public static final DoubleDataKey Nr028 = new DoubleDataKey(root, "Nr028", "");
	public static final DoubleDataKey Nr029 = new DoubleDataKey(root, "Nr029", "");
	public static final DoubleDataKey Nr030 = new DoubleDataKey(root, "Nr030", "");
	public static final IntegerDataKey Nr032 = new IntegerDataKey(root, "Nr032", "");
	public static final DoubleDataKey Nr033 = new DoubleDataKey(root, "Nr033", "");
	public static final IntegerDataKey Nr034 = new IntegerDataKey(root, "Nr034", "");
	public static final DoubleDataKey Nr035 = new DoubleDataKey(root, "Nr035", "");
	public static final DoubleDataKey Nr036 = new DoubleDataKey(root, "Nr036", "");
	public static final DoubleDataKey Nr038 = new DoubleDataKey(root, "Nr038", "");
	public static final DoubleDataKey Nr039 = new DoubleDataKey(root, "Nr039", "");
	public static final DoubleDataKey Nr040 = new DoubleDataKey(root, "Nr040", "");
	public static final DoubleDataKey Nr041 = new DoubleDataKey(root, "Nr041", "");
	public static final DoubleDataKey Nr042 = new DoubleDataKey(root, "Nr042", "");
	public static final DoubleDataKey Nr043 = new DoubleDataKey(root, "Nr043", "");
	public static final DoubleDataKey Nr044 = new DoubleDataKey(root, "Nr044", "");
	public static final DoubleDataKey Nr045 = new DoubleDataKey(root, "Nr045", "");
	public static final DoubleDataKey Nr046 = new DoubleDataKey(root, "Nr046", "");
	public static final DoubleDataKey Nr047 = new DoubleDataKey(root, "Nr047", "");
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
	public static final DoubleDataKey Nr065 = new DoubleDataKey(root, "Nr065", "");
	public static final DoubleDataKey Nr066 = new DoubleDataKey(root, "Nr066", "");
	public static final DoubleDataKey Nr067 = new DoubleDataKey(root, "Nr067", "");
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
	/**
	 * The three tables are ReferenceAttributes; each is paired further down with an Amount column
	 * key and a Copy column key.
	 */
	public static final ReferenceAttribute Table000 = new ReferenceAttribute(root, "Table000", "");
	public static final ReferenceAttribute Table001 = new ReferenceAttribute(root, "Table001", "");
	public static final ReferenceAttribute Table002 = new ReferenceAttribute(root, "Table002", "");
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
	public static final CodeAttribute Tx011 = new CodeAttribute(root, "Tx011", "", false);
	public static final CodeAttribute Tx012 = new CodeAttribute(root, "Tx012", "", false);

	/**
	 * Hands the owning module and the form name to ModuleNode; TaxAuthorityGroup.INSTANCE is
	 * passed here, so it must be assignable to Module2.
	 */
	private EgFoForm(Module2 module, String name) {
		super(module, name);
	}

	/*
	 * The keys FoEditor reads and fills, under its names. Where the editor's copy step names the
	 * key it copies from (TaxFormEgFo's Nr021, Nr019, Nr076, Nr077), the key is that one; the
	 * canton and municipality lists and their labels are the Li/Lb keys above (MunicipalityListModel
	 * fills the municipalities of the canton); the three tables are Table000 to Table002 in page
	 * order; the names and address lines bound to the calculator are Tx000, Tx001 and Tx004 to
	 * Tx006, as in the EG_FL and EG_FM editors. The others have no code of their own in the
	 * form: they take the code of the form field they are filled from, prefixed with the page
	 * ("P1A013").
	 */
	public static final CodeAttribute linkPostalCode = LiKanton;
	/**
	 * These aliases, like linkPostalCode above, are the same objects as the coded keys, not
	 * copies, so a read or write through either name reaches one key. Each must stay below its
	 * target, or static initialization would store null in it.
	 */
	public static final CodeAttribute linkMunicipality = LiGemeinde;
	public static final BooleanDataKey labelPostalCode = LbKanton;
	public static final BooleanDataKey labelMunicipality = LbGemeinde;

	/**
	 * The name and address aliases skip Tx002 and Tx003: addressLine0 begins at Tx004.
	 */
	public static final CodeAttribute primaryName = Tx000;
	public static final CodeAttribute spouseName = Tx001;
	public static final CodeAttribute addressLine0 = Tx004;
	public static final CodeAttribute addressLine1 = Tx005;
	public static final CodeAttribute addressLine2 = Tx006;

	/**
	 * Unlike the aliases, these lines create new keys on root with codes of their own, so their
	 * values stay separate from every Nr key.
	 */
	public static final DoubleDataKey firstTotal = new DoubleDataKey(root, "TotalFirst", "");
	public static final DoubleDataKey secondTotal = new DoubleDataKey(root, "TotalSecond", "");
	/**
	 * Six Checked keys, numbered 1 to 6 in their codes, all DoubleDataKeys on root.
	 */
	public static final DoubleDataKey firstCheckedField = new DoubleDataKey(root, "Checked1", "");
	public static final DoubleDataKey secondCheckedField = new DoubleDataKey(root, "Checked2", "");
	public static final DoubleDataKey thirdCheckedField = new DoubleDataKey(root, "Checked3", "");
	public static final DoubleDataKey fourthCheckedField = new DoubleDataKey(root, "Checked4", "");
	public static final DoubleDataKey fifthCheckedField = new DoubleDataKey(root, "Checked5", "");
	public static final DoubleDataKey sixthCheckedField = new DoubleDataKey(root, "Checked6", "");

	/**
	 * The first page keys are declared out of code order (A013 and A014 before A007 to A009);
	 * declaration order only fixes when each is built, not its code.
	 */
	public static final DoubleDataKey page1A013 = new DoubleDataKey(root, "P1A013", "");
	public static final DoubleDataKey page1A014 = new DoubleDataKey(root, "P1A014", "");
	public static final DoubleDataKey page1A007 = new DoubleDataKey(root, "P1A007", "");
	public static final DoubleDataKey page1A008 = new DoubleDataKey(root, "P1A008", "");
	public static final DoubleDataKey page1A009 = new DoubleDataKey(root, "P1A009", "");
	/**
	 * Here page 1 switches to aliases: page1N014 is Nr021 and page1N013 is Nr019, so a write
	 * through either alias changes that Nr key itself.
	 */
	public static final DoubleDataKey page1N014 = Nr021;
	public static final DoubleDataKey page1N013 = Nr019;
	public static final ReferenceAttribute page1Table = Table000;
	/**
	 * Both column keys are built on root, not on the table: page1Table (Table000) pairs with the
	 * codes "P1A010Amount" and "P1A010Copy".
	 */
	public static final DoubleDataKey page1TableColumn = new DoubleDataKey(root, "P1A010Amount", "");
	public static final DoubleDataKey page1TableCopyColumn = new DoubleDataKey(root, "P1A010Copy", "");

	/**
	 * Page 2 keys follow the same pattern; page2A011 sits between A001 and A002 in declaration
	 * order only.
	 */
	public static final DoubleDataKey page2A000 = new DoubleDataKey(root, "P2A000", "");
	public static final DoubleDataKey page2A001 = new DoubleDataKey(root, "P2A001", "");
	public static final DoubleDataKey page2A011 = new DoubleDataKey(root, "P2A011", "");
	public static final DoubleDataKey page2A002 = new DoubleDataKey(root, "P2A002", "");
	public static final DoubleDataKey page2A003 = new DoubleDataKey(root, "P2A003", "");
	/**
	 * P2N030 is a new key, unlike page1N013 and page1N014, which alias existing Nr keys.
	 */
	public static final DoubleDataKey page2N030 = new DoubleDataKey(root, "P2N030", "");
	/**
	 * page2FirstTable (Table001) takes the P2A005 column pair, and page2SecondTable (Table002)
	 * takes the P2A007 pair; each pair is a new key on root.
	 */
	public static final ReferenceAttribute page2FirstTable = Table001;
	public static final DoubleDataKey page2FirstTableColumn = new DoubleDataKey(root, "P2A005Amount", "");
	public static final DoubleDataKey page2FirstTableCopyColumn = new DoubleDataKey(root, "P2A005Copy", "");
	public static final ReferenceAttribute page2SecondTable = Table002;
	public static final DoubleDataKey page2SecondTableColumn = new DoubleDataKey(root, "P2A007Amount", "");
	public static final DoubleDataKey page2SecondTableCopyColumn = new DoubleDataKey(root, "P2A007Copy", "");
	/**
	 * The last two page-2 aliases reuse Nr076 and Nr077, so they share values with those keys.
	 */
	public static final DoubleDataKey page2R1011 = Nr076;
	public static final DoubleDataKey page2R1012 = Nr077;
	public static final DoubleDataKey page2A010 = new DoubleDataKey(root, "P2A010", "");
}
