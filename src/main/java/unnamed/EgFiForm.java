/*
 * Declares the named fields of one form as public static constants, all attached to a single
 * private EgFiForm instance created with TaxAuthorityGroup.INSTANCE as its group and "EG_FI" as
 * its name. Callers reach a field by naming its constant, such as EgFiForm.income. The class has
 * no behaviour beyond its constructor. Each field constructor takes the shared container first and
 * a string key second, then an empty string, and OptionField also takes a boolean. Static
 * initialisers run in textual order, so the container must be built before any field that refers
 * to it.
 */
package unnamed;

/**
 * The class is final and its constructor is private, so no other class can subclass it or make
 * another instance; the one instance is the one held in egFiForm.
 */
public final class EgFiForm extends FormContainer {

	/**
	 * Hands the group and name directly to FormContainer and adds no state of its own.
	 */
	private EgFiForm(final FormGroup group, final String name) {
		super(group, name);
	}

	/**
	 * This must stay above every field constant. Static fields initialise top to bottom, so a
	 * field declared before this line would receive null as its container.
	 */
	private static final EgFiForm egFiForm = new EgFiForm(
			TaxAuthorityGroup.INSTANCE, "EG_FI");

	/**
	 * The string in the second argument is the field's key; the Java constant name is only a
	 * handle for callers. Renaming a constant leaves the key unchanged, while editing the string
	 * changes it.
	 */
	public final static AmountField ahvContribution = new AmountField(egFiForm,
			"AHV", "");

	public final static AmountField ahvContributionMainJob = new AmountField(
			egFiForm, "AhvBeitraegeHaupterwerb", "");

	public final static AmountField ahvContributionSideJob = new AmountField(
			egFiForm, "AhvBeitraegeNebenerwerb", "");

	/**
	 * Each checkbox constant's suffix repeats the digits of its key; for example, checkBox007
	 * carries "Cb007". Keep the two in step when adding one so a key can be traced to its constant
	 * by eye.
	 */
	public final static CheckboxField checkBox000 = new CheckboxField(egFiForm,
			"Cb000", "");

	public final static CheckboxField checkBox001 = new CheckboxField(egFiForm,
			"Cb001", "");

	public final static CheckboxField checkBox002 = new CheckboxField(egFiForm,
			"Cb002", "");

	public final static CheckboxField checkBox003 = new CheckboxField(egFiForm,
			"Cb003", "");

	public final static CheckboxField checkBox004 = new CheckboxField(egFiForm,
			"Cb004", "");

	public final static CheckboxField checkBox005 = new CheckboxField(egFiForm,
			"Cb005", "");

	public final static CheckboxField checkBox006 = new CheckboxField(egFiForm,
			"Cb006", "");

	public final static CheckboxField checkBox007 = new CheckboxField(egFiForm,
			"Cb007", "");

	public final static CheckboxField checkBox009 = new CheckboxField(egFiForm,
			"Cb009", "");

	public final static CheckboxField checkBox010 = new CheckboxField(egFiForm,
			"Cb010", "");

	/**
	 * The main-job and side-job checkboxes use descriptive keys rather than the numbered Cb
	 * pattern, but they are built the same way.
	 */
	public final static CheckboxField checkBoxMainJob = new CheckboxField(
			egFiForm, "CbHaupterwerb", "");

	public final static CheckboxField checkBoxSideJob = new CheckboxField(
			egFiForm, "CbNebenerwerb", "");

	/**
	 * Income and the two job amounts are plain AmountField constants, separate from the numbered
	 * Nr amounts further down.
	 */
	public final static AmountField income = new AmountField(egFiForm,
			"Einkommen", "");

	public final static AmountField incomeMainJob = new AmountField(egFiForm,
			"EinkommenHaupterwerb", "");

	public final static AmountField incomeSideJob = new AmountField(egFiForm,
			"EinkommenNebenerwerb", "");

	public final static AmountField mainJob = new AmountField(egFiForm,
			"Haupterwerb", "");

	/**
	 * Label constants take the same container and empty third argument as the amount fields; only
	 * the key and the LabelField type set them apart.
	 */
	public final static LabelField label131 = new LabelField(egFiForm, "Lb131",
			"");

	public final static LabelField label132 = new LabelField(egFiForm, "Lb132",
			"");

	public final static LabelField label133 = new LabelField(egFiForm, "Lb133",
			"");

	public final static LabelField labelMunicipality = new LabelField(egFiForm,
			"LbGemeinde", "");

	public final static LabelField labelCanton = new LabelField(egFiForm,
			"LbKanton", "");

	/**
	 * The three link constants are built alike except for the last boolean: linkCanton passes
	 * true, and every other OptionField in this form passes false.
	 */
	public final static OptionField linkMunicipality = new OptionField(
			egFiForm, "LiGemeinde", "", false);

	public final static OptionField linkCanton = new OptionField(egFiForm,
			"LiKanton", "", true);

	public final static OptionField link = new OptionField(egFiForm, "Link",
			"", false);

	public final static AmountField sideJob = new AmountField(egFiForm,
			"Nebenerwerb", "");

	/**
	 * number000 and number001 are IntegerDataKey, not AmountField, even though they share the Nr
	 * prefix with the amount constants that follow. Code that reads them has to work with that
	 * type, so check the declared type rather than the prefix.
	 */
	public final static IntegerDataKey number000 = new IntegerDataKey(egFiForm,
			"Nr000", "");

	public final static IntegerDataKey number001 = new IntegerDataKey(egFiForm,
			"Nr001", "");

	/**
	 * From here, each numbered key up to Nr068 is an AmountField whose constant suffix matches the
	 * key's three digits, for example number042 with "Nr042".
	 */
	public final static AmountField number002 = new AmountField(egFiForm,
			"Nr002", "");

	public final static AmountField number003 = new AmountField(egFiForm,
			"Nr003", "");

	public final static AmountField number004 = new AmountField(egFiForm,
			"Nr004", "");

	public final static AmountField number005 = new AmountField(egFiForm,
			"Nr005", "");

	public final static AmountField number006 = new AmountField(egFiForm,
			"Nr006", "");

	public final static AmountField number007 = new AmountField(egFiForm,
			"Nr007", "");

	public final static AmountField number008 = new AmountField(egFiForm,
			"Nr008", "");

	public final static AmountField number009 = new AmountField(egFiForm,
			"Nr009", "");

	public final static AmountField number010 = new AmountField(egFiForm,
			"Nr010", "");

	public final static AmountField number011 = new AmountField(egFiForm,
			"Nr011", "");

	public final static AmountField number012 = new AmountField(egFiForm,
			"Nr012", "");

	public final static AmountField number013 = new AmountField(egFiForm,
			"Nr013", "");

	public final static AmountField number014 = new AmountField(egFiForm,
			"Nr014", "");

	public final static AmountField number015 = new AmountField(egFiForm,
			"Nr015", "");

	public final static AmountField number016 = new AmountField(egFiForm,
			"Nr016", "");

	public final static AmountField number017 = new AmountField(egFiForm,
			"Nr017", "");

	public final static AmountField number019 = new AmountField(egFiForm,
			"Nr019", "");

	public final static AmountField number020 = new AmountField(egFiForm,
			"Nr020", "");

	public final static AmountField number021 = new AmountField(egFiForm,
			"Nr021", "");

	public final static AmountField number022 = new AmountField(egFiForm,
			"Nr022", "");

	public final static AmountField number023 = new AmountField(egFiForm,
			"Nr023", "");

	public final static AmountField number024 = new AmountField(egFiForm,
			"Nr024", "");

	public final static AmountField number025 = new AmountField(egFiForm,
			"Nr025", "");

	public final static AmountField number026 = new AmountField(egFiForm,
			"Nr026", "");

	public final static AmountField number027 = new AmountField(egFiForm,
			"Nr027", "");

	public final static AmountField number028 = new AmountField(egFiForm,
			"Nr028", "");

	public final static AmountField number029 = new AmountField(egFiForm,
			"Nr029", "");

	public final static AmountField number030 = new AmountField(egFiForm,
			"Nr030", "");

	public final static AmountField number031 = new AmountField(egFiForm,
			"Nr031", "");

	public final static AmountField number032 = new AmountField(egFiForm,
			"Nr032", "");

	public final static AmountField number033 = new AmountField(egFiForm,
			"Nr033", "");

	public final static AmountField number034 = new AmountField(egFiForm,
			"Nr034", "");

	public final static AmountField number035 = new AmountField(egFiForm,
			"Nr035", "");

	public final static AmountField number037 = new AmountField(egFiForm,
			"Nr037", "");

	public final static AmountField number038 = new AmountField(egFiForm,
			"Nr038", "");

	public final static AmountField number039 = new AmountField(egFiForm,
			"Nr039", "");

	public final static AmountField number040 = new AmountField(egFiForm,
			"Nr040", "");

	public final static AmountField number041 = new AmountField(egFiForm,
			"Nr041", "");

	public final static AmountField number042 = new AmountField(egFiForm,
			"Nr042", "");

	public final static AmountField number043 = new AmountField(egFiForm,
			"Nr043", "");

	public final static AmountField number044 = new AmountField(egFiForm,
			"Nr044", "");

	public final static AmountField number045 = new AmountField(egFiForm,
			"Nr045", "");

	public final static AmountField number046 = new AmountField(egFiForm,
			"Nr046", "");

	public final static AmountField number047 = new AmountField(egFiForm,
			"Nr047", "");

	public final static AmountField number048 = new AmountField(egFiForm,
			"Nr048", "");

	public final static AmountField number049 = new AmountField(egFiForm,
			"Nr049", "");

	public final static AmountField number050 = new AmountField(egFiForm,
			"Nr050", "");

	public final static AmountField number051 = new AmountField(egFiForm,
			"Nr051", "");

	public final static AmountField number052 = new AmountField(egFiForm,
			"Nr052", "");

	public final static AmountField number053 = new AmountField(egFiForm,
			"Nr053", "");

	public final static AmountField number055 = new AmountField(egFiForm,
			"Nr055", "");

	public final static AmountField number056 = new AmountField(egFiForm,
			"Nr056", "");

	public final static AmountField number057 = new AmountField(egFiForm,
			"Nr057", "");

	public final static AmountField number058 = new AmountField(egFiForm,
			"Nr058", "");

	public final static AmountField number059 = new AmountField(egFiForm,
			"Nr059", "");

	public final static AmountField number060 = new AmountField(egFiForm,
			"Nr060", "");

	public final static AmountField number061 = new AmountField(egFiForm,
			"Nr061", "");

	public final static AmountField number062 = new AmountField(egFiForm,
			"Nr062", "");

	public final static AmountField number063 = new AmountField(egFiForm,
			"Nr063", "");

	public final static AmountField number064 = new AmountField(egFiForm,
			"Nr064", "");

	public final static AmountField number065 = new AmountField(egFiForm,
			"Nr065", "");

	public final static AmountField number066 = new AmountField(egFiForm,
			"Nr066", "");

	public final static AmountField number067 = new AmountField(egFiForm,
			"Nr067", "");

	public final static AmountField number068 = new AmountField(egFiForm,
			"Nr068", "");

	/**
	 * Nr300 stands apart from the Nr0xx run, as do the Tx300 to Tx302 option fields below.
	 */
	public final static AmountField number300 = new AmountField(egFiForm,
			"Nr300", "");

	/**
	 * The first two table keys are spelled "Table000" and "Table001", but table002 uses the
	 * shorter "Tb002". The constant names follow one pattern while the strings do not, so match on
	 * the string when tracing a key.
	 */
	public final static TableField table000 = new TableField(egFiForm,
			"Table000", "");

	public final static TableField table001 = new TableField(egFiForm,
			"Table001", "");

	public final static TableField table002 = new TableField(egFiForm,
			"Tb002", "");

	/**
	 * The Tx keys are declared as OptionField, not as a separate text type, and each passes false
	 * as its flag.
	 */
	public final static OptionField text000 = new OptionField(egFiForm,
			"Tx000", "", false);

	public final static OptionField text001 = new OptionField(egFiForm,
			"Tx001", "", false);

	public final static OptionField text006 = new OptionField(egFiForm,
			"Tx006", "", false);

	public final static OptionField text007 = new OptionField(egFiForm,
			"Tx007", "", false);

	public final static OptionField text012 = new OptionField(egFiForm,
			"Tx012", "", false);

	public final static OptionField text015 = new OptionField(egFiForm,
			"Tx015", "", false);

	public final static OptionField text016 = new OptionField(egFiForm,
			"Tx016", "", false);

	/**
	 * text300 to text302 use the same 300 range as number300.
	 */
	public final static OptionField text300 = new OptionField(egFiForm,
			"Tx300", "", false);

	public final static OptionField text301 = new OptionField(egFiForm,
			"Tx301", "", false);

	public final static OptionField text302 = new OptionField(egFiForm,
			"Tx302", "", false);

	/**
	 * The last two option constants have descriptive names over the keys "TxAnrede" and
	 * "TxNameVorname". Search by the string, not by the constant name, to connect them.
	 */
	public final static OptionField textSalutation = new OptionField(egFiForm,
			"TxAnrede", "", false);

	public final static OptionField textNameFirstName = new OptionField(
			egFiForm, "TxNameVorname", "", false);

}
