/*
 * Holds one annex 6 entry page, one of eight entries told apart by getEntryIndex: 0 to 3 for the
 * taxpayer and 4 to 7 for the spouse. onPrepare sets up the canton and municipality choices, the
 * listeners and the page references. setControls applies the canton preset again after the
 * controls load, and clearCache ties three reference fields to the shared reference form.
 * buildLayout and loadValues fill the two pages from imported data, and applyLifecycle and
 * onFinish register the input and validation checks. provideBindings maps the activity and paired
 * flags onto a path chosen by the entry index.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.beltavia.app.tool.ComboBoxResource;
import com.beltavia.app.tool.StringUtils;

import unnamed.AbstractControl;
import unnamed.AppConfig;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.ScopeView;
import unnamed.DataModelSession;
import unnamed.AbstractValue;
import unnamed.ComboValue;
import unnamed.Constants;
import unnamed.TaxUtils;
import unnamed.AbstractTaxData;
import unnamed.FormModule;
import unnamed.AbstractBarcodeDataWriter;
import unnamed.AbstractTaxContentRow;
import unnamed.ImportOptions;
import unnamed.ValueImporter;
import unnamed.DataImporter;
import unnamed.TableImport;
import unnamed.BasicTools;
import unnamed.ValidationChecks;
import unnamed.MunicipalityListFiller;
import unnamed.MunicipalityType;
import unnamed.MunicipalityListBinder;
import unnamed.ValidatingCase;
import unnamed.AnyNonZeroCase;
import unnamed.ConditionalGroupCase;
import unnamed.IndexedItem;
import unnamed.IndexHolder;
import unnamed.FormattedMessage;
import unnamed.NumberFormatCase;
import unnamed.BooleanGroupCase;
import unnamed.ImportForm;
import unnamed.ImportPage;
import unnamed.BindingConfig;
import unnamed.BindingMode;
import unnamed.BooleanValue;
import unnamed.BooleanStringConverter;
import unnamed.TwoValueConverter;

public class Annexe060Page extends AbstractTaxContentRow implements BindingProvider {
	/**
	 * Shared with Annexe060Export and entryCode, which log to it when a row or an entry index is
	 * out of range.
	 */
	static final Logger logger4 = Logger.getLogger(Annexe060Page.class.getName());

	/**
	 * This is the same object as the data given to super, cast to TaxData. A data object of any
	 * other type makes the constructor throw ClassCastException.
	 */
	protected TaxData taxData;

	public Annexe060Page(AbstractTaxData data) {
		super(data, (byte) -2);
		taxData = (TaxData) data;
	}

	@Override
	public String getTag() {
		return "FM";
	}

	@Override
	public AbstractValue[] getTotals() {
		// The annex total is the only value this page reports as a total.
		return new AbstractValue[] { containsValue(MainFormFields.annexTotal) };
	}

	@Override
	public void applyActive(boolean active) {
		// Only deactivation changes anything; applyActive(true) leaves the flags as they are.
		// Entries 3 and 7 lock activity type 1 and keep types 2 to 4 editable, because onFinish
		// requires one of those three for them. Every other entry checks type 1 and locks all
		// four.
		if (!active) {
			if ((getEntryIndex() == 3) || (getEntryIndex() == 7)) {
				containsValue(MainFormFields.activityType1)
				.setReadOnly(true);
				containsValue(MainFormFields.activityType2)
				.setReadOnly(false);
				containsValue(MainFormFields.activityType3)
				.setReadOnly(false);
				containsValue(MainFormFields.activityType4)
				.setReadOnly(false);
			}
			else {
				containsValue(MainFormFields.activityType1)
				.setChecked(true);
				containsValue(MainFormFields.activityType1)
				.setReadOnly(true);
				containsValue(MainFormFields.activityType2)
				.setReadOnly(true);
				containsValue(MainFormFields.activityType3)
				.setReadOnly(true);
				containsValue(MainFormFields.activityType4)
				.setReadOnly(true);
			}
		}
	}

	@Override
	public void clearCache() {
		// The same TaxReferenceForm is handed to the export, so the reference parts it collects
		// are the ones linked to these page fields.
		TaxReferenceForm c = taxData.linkCommonFields();
		c.linkField(c.getReferencePart1(), containsValue(MainFormFields.linkedValue1));
		c.linkField(c.getReferencePart2(), containsValue(MainFormFields.linkedValue2));
		c.linkField(c.getReferencePart3Full(), containsValue(MainFormFields.linkedValue3));
	}

	@Override
	public void onPrepare() {
		// The content flag follows the status-relevant data. onFinish tests that same data to
		// decide whether the page 1 checks apply.
		containsValue(MainFormFields.contentFlag)
		.linkTo(getStatusRelevantData());

		// Entries 1 and 5 are the activities outside the canton. Their municipality list is
		// emptied, and their canton list is built from SYS.Kantone without the default canton.
		if ((getEntryIndex() == 1) || (getEntryIndex() == 5)) {
			containsValue(MainFormFields.municipality)
			.setOptionArrays(null, null);

			ComboBoxResource s = new ComboBoxResource("SYS.Kantone");
			s.load();

			List keys = new ArrayList(s.getValues());
			List values = new ArrayList(s.getLabels());

			s.clear();

			// The loop runs backwards, so removing index i does not shift entries it has not yet
			// visited. Keys and labels are removed together so the two lists stay aligned. Blank
			// keys are dropped as well.
			for (int i = keys.size() - 1; i >= 0; i--) {
				if (((String) keys.get(i)).equalsIgnoreCase(Constants.defaultCanton) || StringUtils.isBlank((String) keys.get(i))) {
					keys.remove(i);
					values.remove(i);
				}
			}

			// A leading empty key with a single-space label lets the user leave the canton unset.
			// Example: a list of the default canton, a blank entry and two others ends as the
			// empty entry plus those two.
			keys.add(0, "");
			values.add(0, " ");

			containsValue(MainFormFields.canton)
			.setOptionArrays((String[]) values.toArray(new String[values.size()]), (String[]) keys.toArray(new String[keys.size()]));
		}
		else {
			// All other entries take their municipalities from the VGemeinden list and get a fixed
			// canton option.
			new MunicipalityListFiller(MunicipalityType.VGemeinden, this, MainFormFields.municipality);

			containsValue(MainFormFields.canton)
			.setOptionArrays(new String[] { "==SYS.Kantone[13]" }, null);

			// Set Canton for Other Entries presumable 'NE'
			if (hasCantonPreset()) {
				// Entries 0, 3, 4 and 7 show "NE" read-only. Entries 2 and 6 instead get a
				// listener that sets "NE" once a known municipality is entered.
				containsValue(MainFormFields.canton)
				.setItemIndex(-1);
				containsValue(MainFormFields.canton)
				.applyText("NE");
				containsValue(MainFormFields.canton)
				.setReadOnly(true);
				// Taken over from the preset, as the content flag from the status flag: no value of the
				// entry's own (AbstractTaxData.holdsValues), so an untouched entry is neither printed nor kept in.
				containsValue(MainFormFields.canton)
				.linkTo(new ComboValue(qualifyName("CantonPreset"), "NE"));
			}
			else {
				new CantonSelectionListener(this);
			}
		}

		// The IDE number field is activated before its listener is attached. The listener then
		// reformats valid numbers and fills ideNumberPlain.
		containsValue(MainFormFields.ideNumber)
		.activate();
		new CodeFieldListener(this, containsValue(MainFormFields.ideNumber));

		// Writes this entry's page and detail-table references. It needs the entry index, so it
		// only works once the entry is placed.
		disposeDaos();

		new MunicipalityListBinder(this, MainFormFields.canton, MainFormFields.municipality, "SYS.Laender");

		// Page 2's A006, a page value last year's import fills, is named like a column of Tb001; the
		// set-up makes no page value of a column's name, so it is made here.
		containsValue(MainFormFields.page2A006);
	}

	/**
	 * The layout's controls pass their values to the fields (DataTools.fillValue) as a new
	 * declaration loads its forms, after onPrepare: the canton preset takes its text again.
	 */
	@Override
	public void setControls(List<AbstractControl> controls, int index) {
		super.setControls(controls, index);
		if (hasCantonPreset()) {
			containsValue(MainFormFields.canton).applyText("NE");
		}
	}

	/**
	 * True for entries 0, 3, 4 and 7. Besides onPrepare and setControls, it also decides whether
	 * applyLifecycle checks outsideCantonInfo.
	 */
	private boolean hasCantonPreset() {
		return (getEntryIndex() == 0) || (getEntryIndex() == 4) || (getEntryIndex() == 3) || (getEntryIndex() == 7);
	}

	private void disposeDaos() {
		// The session is the entry code followed by "01". For example, entry 5 has code 4, so its
		// session is "401" and its detail table reference is "030yy03NE401C". An unsupported index
		// gives "-101".
		String session = String.valueOf(entryCode(getEntryIndex())) + "01";
		containsValue(MainFormFields.referencePage1)
		.applyText(TaxUtils.buildReference("030", 1, session));
		containsValue(MainFormFields.referencePage2)
		.applyText(TaxUtils.buildReference("030", 2, session));
		containsValue(MainFormFields.detailTable)
		.getReferenceField()
		.applyText("030yy03NE" + session + "C");
	}

	/**
	 * Taxpayer entries 0 to 3 map to the odd codes 1, 3, 5 and 7, and spouse entries 4 to 7 map to
	 * the even codes 2, 4, 6 and 8. Any other value logs a warning with an exception for its stack
	 * trace and returns -1.
	 */
	static int entryCode(int v) {
		int code = -1;
		switch (v) {
			case 0:
				code = 1;
				break;
			case 1:
				code = 3;
				break;
			case 2:
				code = 5;
				break;
			case 3:
				code = 7;
				break;
			case 4:
				code = 2;
				break;
			case 5:
				code = 4;
				break;
			case 6:
				code = 6;
				break;
			case 7:
				code = 8;
				break;
			default:
				logger4.log(Level.WARNING, "Unexpected.", new Exception("Unsupported entry index: " + v));
		}
		return code;
	}

	@Override
	public AbstractBarcodeDataWriter createBarcodeWriter() {
		// The page serves as both the form and the module of the export. The export receives the
		// shared reference form and this entry's index.
		return new Annexe060Export(this, this, taxData.linkCommonFields(), getEntryIndex());
	}

	public void buildLayout(FormModule f, ImportOptions o) {
		// The importer is reset before each page. Page 1's values are closed off by
		// importPage(imp, 1, ...) before page 2's values are imported.
		ValueImporter imp = createImporter(f);
		imp.reset();
		imp.importValue(MainFormFields.fiscalYearStart);
		imp.importValue(MainFormFields.fiscalYearEnd);
		// The dates are normalized right after they are imported, before the remaining fields.
		BasicTools.normalizeDate(containsValue(MainFormFields.fiscalYearStart));
		BasicTools.normalizeDate(containsValue(MainFormFields.fiscalYearEnd));
		imp.importValue(MainFormFields.companyName);
		imp.importValue(MainFormFields.municipality);
		imp.importValue(MainFormFields.canton);
		imp.importValue(MainFormFields.companySeat);
		imp.importValue(MainFormFields.valueA007);
		imp.importValue(MainFormFields.valueA008);
		imp.importValue(MainFormFields.valueA009);
		imp.importValue(MainFormFields.activityType2);
		imp.importValue(MainFormFields.activityType3);
		imp.importValue(MainFormFields.activityType4);
		// These four values come from differently named import sources, not from fields of the
		// same name.
		imp.importMapped(MainFormFields.valueR1001, ImportFields.sourceR1001);
		imp.importMapped(MainFormFields.valueR1003, ImportFields.sourceR1003);
		imp.importMapped(MainFormFields.valueR1005, ImportFields.sourceR1005);
		imp.importMapped(MainFormFields.valueR1007, ImportFields.sourceR1007);
		// The detail table is imported column by column; run performs the import once all four
		// columns are added.
		TableImport t = new TableImport(imp, MainFormFields.detailTable);
		t.addColumn(MainFormFields.detailLabel);
		t.addColumn(MainFormFields.detailValue);
		t.addColumn(MainFormFields.detailShare);
		t.addColumn(MainFormFields.detailTotal);
		t.run();

		// calculationOption is imported only when the build is not the canton version.
		if (AppConfig.getInstance()
				.isNotKantonVersion()) {
			imp.importValue(MainFormFields.calculationOption);
		}

		importPage(imp, 1, getEntryIndex());
		imp.reset();
		imp.importValue(MainFormFields.page2A000);
		imp.importValue(MainFormFields.page2A006);
		imp.importValue(MainFormFields.page2A001);
		imp.importValue(MainFormFields.page2A002);
		imp.importValue(MainFormFields.page2A003);
		imp.importValue(MainFormFields.page2A004);
		importPage(imp, 2, getEntryIndex());
	}

	@Override
	public void applyLifecycle(ValidationChecks v) {
		v.addInputCheck(MainFormFields.companyName); // Name der Firma/Gesellschaft
		v.addInputCheck(MainFormFields.companySeat);
		v.addInputCheck(MainFormFields.ideNumber); // IdE
		v.addInputCheck(MainFormFields.municipality); // Gemeinde
		v.addInputCheck(MainFormFields.businessInfo);
		// outsideCantonInfo is checked only for entries without the canton preset, which are
		// entries 1, 2, 5 and 6.
		if (!hasCantonPreset()) {
			v.addInputCheck(MainFormFields.outsideCantonInfo);
		}
		v.addInputCheck(MainFormFields.valueA007);
		v.addInputCheck(MainFormFields.valueA008);
		v.addInputCheck(MainFormFields.valueA009);
		v.addInputCheck(MainFormFields.valueA009);
		v.addInputCheck(MainFormFields.fiscalYearStart); // Start Datum
		v.addInputCheck(MainFormFields.fiscalYearEnd); // End Datum
		v.addInputCheck(MainFormFields.fiscalYearInfo);

		v.addInputCheck(MainFormFields.incomeSummary);
		v.addInputCheck(MainFormFields.resultTotal);
		v.addInputCheck(MainFormFields.amountLine1);
		v.addInputCheck(MainFormFields.amountLine2);
		v.addInputCheck(MainFormFields.amountLine3);
		v.addInputCheck(MainFormFields.amountLine4);
		v.addInputCheck(MainFormFields.detailTable);
		v.addInputCheck(MainFormFields.resultLine1);
		v.addInputCheck(MainFormFields.resultLine2);
		v.addInputCheck(MainFormFields.resultLine3);
		v.addInputCheck(MainFormFields.resultLine4);
		v.addInputCheck(MainFormFields.resultLine5);
		v.addInputCheck(MainFormFields.resultLine6);
		v.addInputCheck(MainFormFields.wealthTotal); // Vermoegen
		v.addInputCheck(MainFormFields.incomeTotal);
	}

	@Override
	public void onFinish() {
		// The page position and the content condition are built once and shared by the cases
		// below. Each page 1 case includes the content condition, so it applies only when the
		// status-relevant data holds a non-zero value.
		final IndexHolder index = new IndexHolder(getPosition());
		final AnyNonZeroCase contentChecked = new AnyNonZeroCase(getStatusRelevantData());

		{
			// FM_BAS_01
			ValidatingCase c = new ValidatingCase();
			c.addCondition(contentChecked);
			c.addCondition(new ConditionalGroupCase(containsValue(MainFormFields.companyName), false, false));
			c.addCondition((IndexedItem) index);
			// describeEntry puts the entry into each message. For example, entry 1 gives "Annexe
			// 6, Activité principale hors du canton (contribuable), page 1, ...".
			c.setMessageText("Annexe 6, " + describeEntry(getEntryIndex())
					+ ", page 1, Renseignements concernant l'enterprise - " + '"'
					+ "Raison sociale" + '"' + " non remplie.");
			addCheck(c);
		}
		{
			ValidatingCase c = new ValidatingCase(
					"Annexe 6, " + describeEntry(getEntryIndex())
					+ ", page 1, Renseignements concernant l'enterprise - "
					+ '"' + "Domicile de l'entreprise" + '"' + " non rempli.");
			c.addCondition(contentChecked);
			c.addCondition(new ConditionalGroupCase(containsValue(MainFormFields.municipality), false, false));
			c.addCondition((IndexedItem) index);
			addCheck(c);
		}
		{
			ValidatingCase c = new ValidatingCase(
					"Annexe 6, " + describeEntry(getEntryIndex())
					+ ", page 1, Renseignements concernant l'enterprise - "
					+ '"' + "D\u00E9but d'exercice" + '"' + " non remplie.");
			c.addCondition(contentChecked);
			c.addCondition(new ConditionalGroupCase(containsValue(MainFormFields.fiscalYearStart), false, false));
			c.addCondition((IndexedItem) index);
			addCheck(c);
		}
		{
			ValidatingCase c = new ValidatingCase(
					"Annexe 6, " + describeEntry(getEntryIndex())
					+ ", page 1, Renseignements concernant l'enterprise - "
					+ '"' + "Fin d'exercice" + '"' + " non remplie.");
			c.addCondition(contentChecked);
			c.addCondition(new ConditionalGroupCase(containsValue(MainFormFields.fiscalYearEnd), false, false));
			c.addCondition((IndexedItem) index);
			addCheck(c);
		}

		// FM_FOR_01
		{
			ValidatingCase c = new ValidatingCase("Annexe 6, " + describeEntry(getEntryIndex())
					+ ", page 2, D\u00E9termination de la fortune - Ligne 1 pour la fortune non remplie.");
			// The wealth check does not depend on the content condition. It is driven by the
			// wealth total and the subtotal instead.
			c.addCondition(new AnyNonZeroCase(containsValue(MainFormFields.wealthTotal))); // Total Vermoegen
			c.addCondition(new AnyNonZeroCase(containsValue(MainFormFields.wealthSubtotal), containsValue(MainFormFields.wealthTotal)));
			c.addCondition(new ConditionalGroupCase(containsValue(MainFormFields.wealthLine1), false, false));
			c.addCondition((IndexedItem) index);
			addCheck(c);
		}

		// FM_IND_01
		{
			ValidatingCase c = new ValidatingCase("Annexe 6, " + describeEntry(getEntryIndex())
					+ ", page 2, D\u00E9termination du revenu - Ligne 1 pour le revenu non remplie.");
			c.addCondition(new AnyNonZeroCase(containsValue(MainFormFields.incomeTotal), containsValue(MainFormFields.wealthTotal)));
			// This condition is built with (false, true), while every other ConditionalGroupCase
			// here uses (false, false).
			c.addCondition(new ConditionalGroupCase(containsValue(MainFormFields.incomeLine1), false, true));
			c.addCondition((IndexedItem) index);
			addCheck(c);
		}

		{
			// The IDE format check has no content condition. Its message comes from
			// createIdeMessage, which shows the entered number.
			final ValidatingCase contentChecked2 = new ValidatingCase();
			contentChecked2.addCondition(new NumberFormatCase(containsValue(MainFormFields.ideNumber), false));
			contentChecked2.addCondition((IndexedItem) index);
			contentChecked2.setMessage(createIdeMessage());
			addCheck(contentChecked2);
		}

		// The legal nature check exists only for the Sociétés entries 3 and 7. It covers the same
		// three activity types that applyActive keeps editable for them.
		if ((getEntryIndex() == 3) || (getEntryIndex() == 7)) { // Art d. Gesellschaft/Unternehmens/Vereinigters Sachdaten
			ValidatingCase verifyMandatoryFields = new ValidatingCase(
					"Annexe 6, " + describeEntry(getEntryIndex())
					+ ", page 1, Nature juridique non remplie.");
			verifyMandatoryFields.addCondition(contentChecked);
			verifyMandatoryFields.addCondition((IndexedItem) index);
			verifyMandatoryFields.addCondition(new BooleanGroupCase(containsValue(MainFormFields.activityType2), containsValue(MainFormFields.activityType3), containsValue(MainFormFields.activityType4)));
			addCheck(verifyMandatoryFields);
		}
	}

	/**
	 * Gives the entry description used in the check messages. Any index the switch does not list
	 * returns an empty string.
	 */
	private String describeEntry(int v) {
		String result = "";
		switch (v) {
			case 0:
				result = "Activit\u00E9 principale (contribuable)";
				break;
			case 1:
				result = "Activit\u00E9 principale hors du canton (contribuable)";
				break;
			case 2:
				result = "Activit\u00E9 accessoire (contribuable)";
				break;
			case 3:
				result = "Soci\u00E9t\u00E9s (contribuable)";
				break;
			case 4:
				result = "Activit\u00E9 principale (\u00E9pouse)";
				break;
			case 5:
				result = "Activit\u00E9 principale hors du canton (\u00E9pouse)";
				break;
			case 6:
				result = "Activit\u00E9 accessoire (\u00E9pouse)";
				break;
			case 7:
				result = "Soci\u00E9t\u00E9s (\u00E9pouse)";
				break;
			case 8:
				result = "Activit\u00E9 principale (contribuable)";
				break;
		}
		return result;
	}

	public void loadValues(DataImporter importer, ImportForm f,
			ImportOptions o) {
		// A null form imports nothing. Each page is imported only if the form has it, and the
		// importer is reset before each one.
		if (f == null) {
			return;
		}
		ImportPage p = f.getPage(0);
		if (p != null) {
			importer.reset();
			// Page 1's source field A006 goes to fiscalYearEnd. Page 2's A006 goes to page2A006
			// further down.
			importer.assignValue(containsValue(MainFormFields.fiscalYearStart), p.getField("A004"));
			importer.assignValue(containsValue(MainFormFields.fiscalYearEnd), p.getField("A006"));
			BasicTools.normalizeDate(containsValue(MainFormFields.fiscalYearStart));
			BasicTools.normalizeDate(containsValue(MainFormFields.fiscalYearEnd));
			importer.assignValue(containsValue(MainFormFields.companyName), p.getField("A002"));
			importer.assignValue(containsValue(MainFormFields.canton), p.getField("A025"));
			importer.assignValue(containsValue(MainFormFields.municipality), p.getField("A005"));
			importer.assignValue(containsValue(MainFormFields.companySeat), p.getField("A003"));
			importer.assignValue(containsValue(MainFormFields.valueA007), p.getField("A007"));
			importer.assignValue(containsValue(MainFormFields.valueA008), p.getField("A008"));
			importer.assignValue(containsValue(MainFormFields.valueA009), p.getField("A009"));
			importer.assignValue(containsValue(MainFormFields.activityType2), p.getField("A011"));
			importer.assignValue(containsValue(MainFormFields.activityType3), p.getField("A012"));
			importer.assignValue(containsValue(MainFormFields.activityType4), p.getField("A026"));
			importer.assignValue(containsValue(MainFormFields.valueR1001), p.getField("R1001"));
			importer.assignValue(containsValue(MainFormFields.valueR1003), p.getField("R1003"));
			importer.assignValue(containsValue(MainFormFields.valueR1005), p.getField("R1005"));
			importer.assignValue(containsValue(MainFormFields.valueR1007), p.getField("R1007"));
			importer.assignValue(containsValue(MainFormFields.detailTable), p.getField("A032"));
			loadPage(importer, 1, getEntryIndex());
		}
		ImportPage p2 = f.getPage(1);
		if (p2 != null) {
			importer.reset();
			importer.assignValue(containsValue(MainFormFields.page2A000), p2.getField("A000"));
			importer.assignValue(containsValue(MainFormFields.page2A006), p2.getField("A006"));
			importer.assignValue(containsValue(MainFormFields.page2A001), p2.getField("A001"));
			importer.assignValue(containsValue(MainFormFields.page2A002), p2.getField("A002"));
			importer.assignValue(containsValue(MainFormFields.page2A003), p2.getField("A003"));
			importer.assignValue(containsValue(MainFormFields.page2A004), p2.getField("A004"));
			loadPage(importer, 2, getEntryIndex());
		}
	}

	private FormattedMessage createIdeMessage() {
		// The apostrophes in this pattern are written doubled, unlike the plain messages in
		// onFinish. {0} is filled from the IDE field passed in the array.
		return new FormattedMessage("Annexe 6, " + describeEntry(getEntryIndex())
		+ ", page 1, Renseignements concernant l''enterprise - Votre No IDE n''est pas correct : {0}", new AbstractValue[] { containsValue(MainFormFields.ideNumber) });
	}

	@Override
	public String getNamespaceName() {
		// Each entry gets its own namespace, for example "Annexe060_3" for entry 3.
		return "Annexe060_" + getEntryIndex();
	}

	@Override
	public boolean hasFullAccess() { // entries 4 to 7 are the spouse's
		return getEntryIndex() >= 4 && getEntryIndex() <= 7;
	}

	@Override
	public List<Binding> provideBindings(final DataModelSession context, BindingFactory type, ScopeView valueModel) {
		// The instance initializer of the anonymous subclass sets one-way bindings as the default.
		// It then binds the four activity flags and the two paired options.
		SelfEmployedActivity binding =
				new SelfEmployedActivity(this, context, type) {
					{
						setDefaultConfig(BindingConfig.ONE_WAY);

						List labels = context
								.getDomain()
								.getCatalog("activityTypesNE")
								.getValues();

						BooleanValue[] values = new BooleanValue[] { Annexe060Page.this.containsValue(MainFormFields.activityType1), Annexe060Page.this.containsValue(MainFormFields.activityType2), Annexe060Page.this.containsValue(MainFormFields.activityType3), Annexe060Page.this.containsValue(MainFormFields.activityType4) };
						// All four activity flags share a single converter built from the flags
						// and the catalog's values, passed in list order.
						BooleanStringConverter converter = new BooleanStringConverter(values, (String[]) labels.toArray(new String[0]));

						for (BooleanValue value : values) {
							addBinding(value.getName(), new BindingConfig(BindingMode.OneWay, converter, value));
						}

						BooleanValue[] pair = new BooleanValue[] { Annexe060Page.this.containsValue(MainFormFields.pairedOption1), Annexe060Page.this.containsValue(MainFormFields.pairedOption2) };
						// The two paired options share one converter, and each of them is bound
						// through it.
						TwoValueConverter pairConverter = new TwoValueConverter(pair[0], pair[1]);

						addBinding(pair[0].getName(), new BindingConfig(BindingMode.OneWay, pairConverter, pair[0]));
						addBinding(pair[1].getName(), new BindingConfig(BindingMode.OneWay, pairConverter, pair[1]));
					}
				};

		// The prefix combines taxpayer or spouse with entry % 4. For example, entry 6 gives
		// "/selfemployed/p2/sideline/" and entry 1 gives "/selfemployed/p1/mainNotNE/".
		String prefix = hasFullAccess()
				? "/selfemployed/p2/"
						: "/selfemployed/p1/";

		switch (getEntryIndex() % 4) {
			case 0:
				prefix += "mainNE/";
				break;
			case 1:
				prefix += "mainNotNE/";
				break;
			case 2:
				prefix += "sideline/";
				break;
			case 3:
				prefix += "partnership/";
				break;
		}

		Map<String, String> prefixMapping = new HashMap<String, String>();
		// Paths starting with the generic placeholder are mapped onto this entry's prefix.
		prefixMapping.put("^/selfemployed/pX/typeX/", prefix);

		return binding.createBindings(valueModel, prefixMapping);
	}
}
