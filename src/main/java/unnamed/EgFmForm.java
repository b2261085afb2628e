/*
 * Declares the named fields of a second form as public static constants, all bound to one private
 * EgFmForm instance created with TaxAuthorityGroup.INSTANCE as its group and "EG_FM" as its name.
 * Its layout follows the pattern of EgFiForm but holds more labels, tables and Tx option fields.
 * Only two of its checkboxes are declared here. Every field constructor takes the shared
 * container, a string key and an empty string, and OptionField also takes a boolean. The container
 * is declared first because static initialisers run in textual order, and every field below reads
 * it while being built.
 */
package unnamed;

/**
 * The class is final with a private constructor, so egFiForm's counterpart egFmForm is the only
 * instance, and nothing outside this class can create or subclass another.
 */
public final class EgFmForm extends FormContainer {

	/**
	 * Forwards the group and name unchanged to FormContainer; the class adds no instance state of
	 * its own.
	 */
	private EgFmForm(final FormGroup group, final String name) {
		super(group, name);
	}

	/**
	 * This must come before every field constant. A field declared above it would be initialised
	 * while this is still null and would be handed a null container.
	 */
	private static final EgFmForm egFmForm = new EgFmForm(
			TaxAuthorityGroup.INSTANCE, "EG_FM");

	/**
	 * The three AHV amounts use the same keys as in EgFiForm but are bound to this form's
	 * container, so they are separate objects from EgFiForm's.
	 */
	public final static AmountField ahvContribution = new AmountField(egFmForm,
			"AHV", "");

	public final static AmountField ahvContributionMainJob = new AmountField(
			egFmForm, "AhvBeitraegeHaupterwerb", "");

	public final static AmountField ahvContributionSideJob = new AmountField(
			egFmForm, "AhvBeitraegeNebenerwerb", "");

	/**
	 * Unlike EgFiForm, this form declares only these two checkboxes and no numbered Cb keys.
	 */
	public final static CheckboxField checkBoxMainJob = new CheckboxField(
			egFmForm, "CbHaupterwerb", "");

	public final static CheckboxField checkBoxSideJob = new CheckboxField(
			egFmForm, "CbNebenerwerb", "");

	/**
	 * Income and the main-job and side-job amounts mirror EgFiForm's keys. As with the AHV trio,
	 * the constants belong to this container only.
	 */
	public final static AmountField income = new AmountField(egFmForm,
			"Einkommen", "");

	public final static AmountField incomeMainJob = new AmountField(egFmForm,
			"EinkommenHaupterwerb", "");

	public final static AmountField incomeSideJob = new AmountField(egFmForm,
			"EinkommenNebenerwerb", "");

	public final static AmountField mainJob = new AmountField(egFmForm,
			"Haupterwerb", "");

	/**
	 * Label keys mostly follow the three-digit Lb pattern. "Lb132a" is its own key next to
	 * "Lb132", and its constant gets the matching a suffix.
	 */
	public final static LabelField label005 = new LabelField(egFmForm, "Lb005",
			"");

	public final static LabelField label006 = new LabelField(egFmForm, "Lb006",
			"");

	public final static LabelField label122 = new LabelField(egFmForm, "Lb122",
			"");

	public final static LabelField label123 = new LabelField(egFmForm, "Lb123",
			"");

	public final static LabelField label130 = new LabelField(egFmForm, "Lb130",
			"");

	public final static LabelField label131 = new LabelField(egFmForm, "Lb131",
			"");

	public final static LabelField label132 = new LabelField(egFmForm, "Lb132",
			"");

	public final static LabelField label132a = new LabelField(egFmForm,
			"Lb132a", "");

	public final static LabelField label150 = new LabelField(egFmForm, "Lb150",
			"");

	public final static LabelField label151 = new LabelField(egFmForm, "Lb151",
			"");

	/**
	 * The descriptive labels below pair the main-job and side-job entries with their own
	 * LabelField constants. EgFiForm has none of these.
	 */
	public final static LabelField labelMunicipality = new LabelField(egFmForm,
			"LbGemeinde", "");

	public final static LabelField labelMainJob = new LabelField(egFmForm,
			"LbHaupterwerb", "");

	public final static LabelField labelCanton = new LabelField(egFmForm,
			"LbKanton", "");

	public final static LabelField labelSideJob = new LabelField(egFmForm,
			"LbNebenerwerb", "");

	/**
	 * labelCantonAlt uses "Lb_Kanton", which differs from labelCanton's "LbKanton" only by the
	 * underscore. They are distinct strings, so each constant carries its own key.
	 */
	public final static LabelField labelCantonAlt = new LabelField(egFmForm,
			"Lb_Kanton", "");

	/**
	 * As in EgFiForm, linkCanton is the only OptionField here that passes true as its last
	 * argument; every link and Tx option passes false.
	 */
	public final static OptionField linkMunicipality = new OptionField(
			egFmForm, "LiGemeinde", "", false);

	public final static OptionField linkCanton = new OptionField(egFmForm,
			"LiKanton", "", true);

	public final static OptionField link = new OptionField(egFmForm, "Link",
			"", false);

	public final static AmountField sideJob = new AmountField(egFmForm,
			"Nebenerwerb", "");

	/**
	 * Numbered amounts here start at Nr000 as AmountField, whereas in EgFiForm the first two Nr
	 * keys are IntegerDataKey. The same key can carry a different field type from one form to the
	 * other.
	 */
	public final static AmountField number000 = new AmountField(egFmForm,
			"Nr000", "");

	public final static AmountField number001 = new AmountField(egFmForm,
			"Nr001", "");

	public final static AmountField number002 = new AmountField(egFmForm,
			"Nr002", "");

	public final static AmountField number003 = new AmountField(egFmForm,
			"Nr003", "");

	public final static AmountField number004 = new AmountField(egFmForm,
			"Nr004", "");

	public final static AmountField number005 = new AmountField(egFmForm,
			"Nr005", "");

	public final static AmountField number006 = new AmountField(egFmForm,
			"Nr006", "");

	public final static AmountField number007 = new AmountField(egFmForm,
			"Nr007", "");

	public final static AmountField number008 = new AmountField(egFmForm,
			"Nr008", "");

	public final static AmountField number009 = new AmountField(egFmForm,
			"Nr009", "");

	public final static AmountField number010 = new AmountField(egFmForm,
			"Nr010", "");

	public final static AmountField number011 = new AmountField(egFmForm,
			"Nr011", "");

	public final static AmountField number012 = new AmountField(egFmForm,
			"Nr012", "");

	public final static AmountField number013 = new AmountField(egFmForm,
			"Nr013", "");

	public final static AmountField number014 = new AmountField(egFmForm,
			"Nr014", "");

	public final static AmountField number015 = new AmountField(egFmForm,
			"Nr015", "");

	public final static AmountField number016 = new AmountField(egFmForm,
			"Nr016", "");

	public final static AmountField number017 = new AmountField(egFmForm,
			"Nr017", "");

	public final static AmountField number018 = new AmountField(egFmForm,
			"Nr018", "");

	public final static AmountField number019 = new AmountField(egFmForm,
			"Nr019", "");

	public final static AmountField number020 = new AmountField(egFmForm,
			"Nr020", "");

	public final static AmountField number021 = new AmountField(egFmForm,
			"Nr021", "");

	public final static AmountField number022 = new AmountField(egFmForm,
			"Nr022", "");

	public final static AmountField number023 = new AmountField(egFmForm,
			"Nr023", "");

	public final static AmountField number024 = new AmountField(egFmForm,
			"Nr024", "");

	public final static AmountField number025 = new AmountField(egFmForm,
			"Nr025", "");

	public final static AmountField number026 = new AmountField(egFmForm,
			"Nr026", "");

	public final static AmountField number027 = new AmountField(egFmForm,
			"Nr027", "");

	public final static AmountField number028 = new AmountField(egFmForm,
			"Nr028", "");

	public final static AmountField number029 = new AmountField(egFmForm,
			"Nr029", "");

	public final static AmountField number030 = new AmountField(egFmForm,
			"Nr030", "");

	public final static AmountField number031 = new AmountField(egFmForm,
			"Nr031", "");

	public final static AmountField number033 = new AmountField(egFmForm,
			"Nr033", "");

	public final static AmountField number034 = new AmountField(egFmForm,
			"Nr034", "");

	public final static AmountField number035 = new AmountField(egFmForm,
			"Nr035", "");

	public final static AmountField number038 = new AmountField(egFmForm,
			"Nr038", "");

	public final static AmountField number039 = new AmountField(egFmForm,
			"Nr039", "");

	public final static AmountField number040 = new AmountField(egFmForm,
			"Nr040", "");

	public final static AmountField number041 = new AmountField(egFmForm,
			"Nr041", "");

	public final static AmountField number042 = new AmountField(egFmForm,
			"Nr042", "");

	public final static AmountField number043 = new AmountField(egFmForm,
			"Nr043", "");

	public final static AmountField number044 = new AmountField(egFmForm,
			"Nr044", "");

	public final static AmountField number045 = new AmountField(egFmForm,
			"Nr045", "");

	public final static AmountField number046 = new AmountField(egFmForm,
			"Nr046", "");

	public final static AmountField number047 = new AmountField(egFmForm,
			"Nr047", "");

	public final static AmountField number048 = new AmountField(egFmForm,
			"Nr048", "");

	/**
	 * number049 and number050 are IntegerDataKey in the middle of a run of AmountField constants,
	 * as are number052 and number067 below. The declared type, not the Nr prefix, decides which
	 * kind of object a caller gets.
	 */
	public final static IntegerDataKey number049 = new IntegerDataKey(egFmForm,
			"Nr049", "");

	public final static IntegerDataKey number050 = new IntegerDataKey(egFmForm,
			"Nr050", "");

	public final static AmountField number051 = new AmountField(egFmForm,
			"Nr051", "");

	/**
	 * Another IntegerDataKey, set between number051 and number053, which are both amounts.
	 */
	public final static IntegerDataKey number052 = new IntegerDataKey(egFmForm,
			"Nr052", "");

	public final static AmountField number053 = new AmountField(egFmForm,
			"Nr053", "");

	public final static AmountField number054 = new AmountField(egFmForm,
			"Nr054", "");

	public final static AmountField number055 = new AmountField(egFmForm,
			"Nr055", "");

	public final static AmountField number056 = new AmountField(egFmForm,
			"Nr056", "");

	public final static AmountField number057 = new AmountField(egFmForm,
			"Nr057", "");

	public final static AmountField number058 = new AmountField(egFmForm,
			"Nr058", "");

	public final static AmountField number059 = new AmountField(egFmForm,
			"Nr059", "");

	public final static AmountField number060 = new AmountField(egFmForm,
			"Nr060", "");

	public final static AmountField number061 = new AmountField(egFmForm,
			"Nr061", "");

	public final static AmountField number062 = new AmountField(egFmForm,
			"Nr062", "");

	public final static AmountField number063 = new AmountField(egFmForm,
			"Nr063", "");

	public final static AmountField number064 = new AmountField(egFmForm,
			"Nr064", "");

	public final static AmountField number065 = new AmountField(egFmForm,
			"Nr065", "");

	public final static AmountField number066 = new AmountField(egFmForm,
			"Nr066", "");

	/**
	 * number067 is the last IntegerDataKey in this form; the numbered constants after it, up to
	 * number087, are all AmountField.
	 */
	public final static IntegerDataKey number067 = new IntegerDataKey(egFmForm,
			"Nr067", "");

	public final static AmountField number068 = new AmountField(egFmForm,
			"Nr068", "");

	public final static AmountField number069 = new AmountField(egFmForm,
			"Nr069", "");

	public final static AmountField number070 = new AmountField(egFmForm,
			"Nr070", "");

	public final static AmountField number071 = new AmountField(egFmForm,
			"Nr071", "");

	public final static AmountField number072 = new AmountField(egFmForm,
			"Nr072", "");

	public final static AmountField number073 = new AmountField(egFmForm,
			"Nr073", "");

	public final static AmountField number074 = new AmountField(egFmForm,
			"Nr074", "");

	public final static AmountField number075 = new AmountField(egFmForm,
			"Nr075", "");

	public final static AmountField number076 = new AmountField(egFmForm,
			"Nr076", "");

	public final static AmountField number077 = new AmountField(egFmForm,
			"Nr077", "");

	public final static AmountField number078 = new AmountField(egFmForm,
			"Nr078", "");

	public final static AmountField number079 = new AmountField(egFmForm,
			"Nr079", "");

	public final static AmountField number080 = new AmountField(egFmForm,
			"Nr080", "");

	public final static AmountField number081 = new AmountField(egFmForm,
			"Nr081", "");

	public final static AmountField number082 = new AmountField(egFmForm,
			"Nr082", "");

	public final static AmountField number083 = new AmountField(egFmForm,
			"Nr083", "");

	public final static AmountField number084 = new AmountField(egFmForm,
			"Nr084", "");

	public final static AmountField number085 = new AmountField(egFmForm,
			"Nr085", "");

	public final static AmountField number086 = new AmountField(egFmForm,
			"Nr086", "");

	public final static AmountField number087 = new AmountField(egFmForm,
			"Nr087", "");

	/**
	 * Table keys switch spelling partway through: "Table000" to "Table002" use the long form,
	 * while "Tb003" to "Tb009" use the short one. The constant names keep one pattern, so read the
	 * string to learn the real key.
	 */
	public final static TableField table000 = new TableField(egFmForm,
			"Table000", "");

	public final static TableField table001 = new TableField(egFmForm,
			"Table001", "");

	public final static TableField table002 = new TableField(egFmForm,
			"Table002", "");

	public final static TableField table003 = new TableField(egFmForm,
			"Tb003", "");

	public final static TableField table004 = new TableField(egFmForm,
			"Tb004", "");

	public final static TableField table005 = new TableField(egFmForm,
			"Tb005", "");

	public final static TableField table006 = new TableField(egFmForm,
			"Tb006", "");

	public final static TableField table007 = new TableField(egFmForm,
			"Tb007", "");

	public final static TableField table008 = new TableField(egFmForm,
			"Tb008", "");

	public final static TableField table009 = new TableField(egFmForm,
			"Tb009", "");

	/**
	 * The Tx keys run from Tx000 to Tx020, each an OptionField with the flag false. Each
	 * constant's suffix matches its key's digits.
	 */
	public final static OptionField text000 = new OptionField(egFmForm,
			"Tx000", "", false);

	public final static OptionField text001 = new OptionField(egFmForm,
			"Tx001", "", false);

	public final static OptionField text002 = new OptionField(egFmForm,
			"Tx002", "", false);

	public final static OptionField text003 = new OptionField(egFmForm,
			"Tx003", "", false);

	public final static OptionField text004 = new OptionField(egFmForm,
			"Tx004", "", false);

	public final static OptionField text005 = new OptionField(egFmForm,
			"Tx005", "", false);

	public final static OptionField text006 = new OptionField(egFmForm,
			"Tx006", "", false);

	public final static OptionField text007 = new OptionField(egFmForm,
			"Tx007", "", false);

	public final static OptionField text008 = new OptionField(egFmForm,
			"Tx008", "", false);

	public final static OptionField text009 = new OptionField(egFmForm,
			"Tx009", "", false);

	public final static OptionField text010 = new OptionField(egFmForm,
			"Tx010", "", false);

	public final static OptionField text011 = new OptionField(egFmForm,
			"Tx011", "", false);

	public final static OptionField text012 = new OptionField(egFmForm,
			"Tx012", "", false);

	public final static OptionField text013 = new OptionField(egFmForm,
			"Tx013", "", false);

	public final static OptionField text014 = new OptionField(egFmForm,
			"Tx014", "", false);

	public final static OptionField text015 = new OptionField(egFmForm,
			"Tx015", "", false);

	public final static OptionField text016 = new OptionField(egFmForm,
			"Tx016", "", false);

	public final static OptionField text017 = new OptionField(egFmForm,
			"Tx017", "", false);

	public final static OptionField text019 = new OptionField(egFmForm,
			"Tx019", "", false);

	/**
	 * text020 is the last constant. A new one appended after it still sees egFmForm built, because
	 * the container's initialiser runs before every field declared below it.
	 */
	public final static OptionField text020 = new OptionField(egFmForm,
			"Tx020", "", false);

}
