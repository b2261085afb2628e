/*
 * Models one repeatable entry of annex 5.1 for a spouse's foreign building. onPrepare sets field
 * visibility, the canton binder, the title concatenation and the barcode references. clearCache
 * links the shared reference and name fields from the TaxData, and onFinish registers validation
 * cases whose messages carry the entry index. Values arrive through two import paths that fill the
 * same fields: onImport reads columns from a FormModule, and observeImport reads page fields from
 * an ImportForm. Both paths import the four land values only when the land value option is
 * enabled. provideBindings maps generic business property paths onto the AU ones.
 */
package com.beltavia.module.NE.tax.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import unnamed.AbstractTaxData;
import unnamed.AbstractTaxInputRow;
import unnamed.Annex51Report;
import unnamed.AnyNonZeroCase;
import unnamed.BasicTools;
import unnamed.Binding;
import unnamed.BindingConfig;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.AbstractValue;
import unnamed.CantonListBinder;
import unnamed.ComboValue;
import unnamed.ConditionalGroupCase;
import unnamed.AppConfig;
import unnamed.Counter;
import unnamed.DataImporter;
import unnamed.DataModelSession;
import unnamed.ImportForm;
import unnamed.ImportField;
import unnamed.FormModule;
import unnamed.FormattedMessage;
import unnamed.ImportListener;
import unnamed.ImportObserver;
import unnamed.ImportOptions;
import unnamed.IndexHolder;
import unnamed.ImportPage;
import unnamed.PageCallback;
import unnamed.PageSettings;
import unnamed.RequiredFieldsRule;
import unnamed.RowCase;
import unnamed.RowCaseFactory;
import unnamed.RowCaseManager;
import unnamed.ScopeView;
import unnamed.StringConcatenator;
import unnamed.Table;
import unnamed.TaxUtils;
import unnamed.ValidatingCase;
import unnamed.ValidationChecks;
import unnamed.ValueImporter;

/**
 * The class implements its own binding provider, import listener, import observer and page
 * callback, so the framework calls back into this one object for each of those roles.
 */
public class CheckboxCb029 extends AbstractTaxInputRow implements
		BindingProvider, ImportListener, ImportObserver, PageCallback {

	/**
	 * Holds the same object passed to the super constructor, kept under the concrete TaxData type
	 * so linkCommonFields can be called directly.
	 */
	protected TaxData taxData;

	public CheckboxCb029(AbstractTaxData taxData) {
		super(taxData, (byte) -2);
		// The cast throws ClassCastException when the given data is not a TaxData.
		this.taxData = (TaxData) taxData;
	}

	@Override
	public String getTag() {
		// The same tag prefixes the rubric key that applyActive removes.
		return "A51EF";
	}

	@Override
	public void applyActive(boolean active) {
		// For tax years after 2014 only a log line is written and no value is touched. For earlier
		// years, activation drops a stored A51EF/Li001 value and deactivation does nothing.
		if (AppConfig.getInstance().getTaxYear() > 2014) {
			logger10.info("remove code below");
		} else if (active) {
			String rubrik = "A51EF/Li001";
			// removeValue runs only when a value is present.
			if (hasValue(rubrik))
				removeValue(rubrik);
		}
	}

	@Override
	public void clearCache() {
		// linkCommonFields returns the shared reference form; its three reference parts and the
		// secondary person's full name are linked into text013, text014, text015 and text000.
		TaxReferenceForm driver = taxData.linkCommonFields();
		driver.linkField(driver.getReferencePart1(), getField(NumberNrz890R.text013));
		driver.linkField(driver.getReferencePart2(), getField(NumberNrz890R.text014));
		driver.linkField(driver.getReferencePart3Full(), getField(NumberNrz890R.text015));
		driver.linkField(driver.getSecondaryPerson().getFullName(), getField(NumberNrz890R.text000));
		getField(NumberNrz890R.label000).setValue("Immeuble étranger");
	}

	@Override
	public void onPrepare() {
		// checkboxST and checkboxNE are hidden, while checkbox001 is shown and, together with
		// checkboxSituationNE and checkbox000, made editable.
		getField(NumberNrz890R.checkboxST).setVisible(false);
		getField(NumberNrz890R.checkboxNE).setVisible(false);
		getField(NumberNrz890R.checkbox001).setVisible(true);
		getField(NumberNrz890R.checkboxSituationNE).setEnabled(true);
		getField(NumberNrz890R.checkbox000).setEnabled(true);
		getField(NumberNrz890R.checkbox001).setEnabled(true);
		getField(NumberNrz890R.labelRubrik).setValue("Epouse hors canton 2014 (code 220)");

		// binder ////////////////////////////////////////////////////////////////

		new CantonListBinder(getField(NumberNrz890R.checkbox000),
				getField(NumberNrz890R.checkbox001), getField(NumberNrz890R.listItem000));

		// The value is set before keepPresets so that the preset it keeps is "AU"; the same code
		// names the businessPropertyAU paths in provideBindings.
		getField(NumberNrz890R.cantonCode).setValue("AU");
		// Tied to a copy holding the preset, detached, as annex 5's canton code in the canton.
		keepPresets(getField(NumberNrz890R.cantonCode));
		// The entry's title is derived from text009 and text003 joined by "; ", e.g. "Lyon; Rue 4".
		new StringConcatenator(new ComboValue[] { getField(NumberNrz890R.text009),
				getField(NumberNrz890R.text003) }, getTitleValue(), "; ");

		// Barcode references use a one-based position, so the entry at index 0 is written as 1,
		// giving the inner code "201" in fillCodeFields.
		fillCodeFields(getIndex() + 1);
	}

	@Override
	public void applyLifecycle(ValidationChecks checks) {
		// Only these four number fields get input checks, each with the flag false.
		checks.addInputCheckWith(NumberNrz890R.number008, false);
		checks.addInputCheckWith(NumberNrz890R.number013, false);
		checks.addInputCheckWith(NumberNrz890R.number021, false);
		checks.addInputCheckWith(NumberNrz890R.number022, false);
	}

	@Override
	public void onImport(FormModule module, ImportOptions options) {
		ValueImporter importer = createImporter(module);

		// reset is called before the first column is read, and finishImport closes the run at the
		// end.
		importer.reset();

		importer.importColumn(NumberNrz890R.listItem000);
		// text009 is read through the li001 key rather than as a plain column; number010 and
		// number040 below use the checked variant with their own keys.
		importer.importCellByKey(NumberNrz890R.text009, OptionList.li001);
		importer.importColumn(NumberNrz890R.text003);

		importer.importColumn(NumberNrz890R.checkbox002);
		importer.importColumn(NumberNrz890R.checkbox003);
		importer.importColumn(NumberNrz890R.checkbox004);
		importer.importColumn(NumberNrz890R.checkbox005);
		importer.importColumn(NumberNrz890R.checkbox006);

		importer.importColumn(NumberNrz890R.text040);
		importer.importColumn(NumberNrz890R.number009);
		importer.importCellByKeyChecked(NumberNrz890R.number010, OptionList.nr013);
		importer.importCellByKeyChecked(NumberNrz890R.number040, OptionList.nr042);

		// The four land values are imported only when the land value option is loaded; otherwise they keep their
		// current values.
		if (options.getLandValueOption().isEnabled()) {
			importer.importColumn(NumberNrz890R.number014);
			importer.importColumn(NumberNrz890R.number015);
			importer.importColumn(NumberNrz890R.number016);
			importer.importColumn(NumberNrz890R.number017);
		}

		// The same value 1 is passed to finishDataImport at the end of observeImport.
		finishImport(importer, 1);
	}

	@Override
	public void observeImport(ImportForm form, ImportOptions options) {
		DataImporter importer = createDataImporter();
		// Only the first page is read; when it is missing, nothing is imported and
		// finishDataImport is not called.
		ImportPage p1 = form.getPage(0);

		if (p1 != null) {
			importer.reset();
			importer.setValueFromText(getField(NumberNrz890R.checkbox000),
					p1.getField("A001"));
			importer.setValueFromText(getField(NumberNrz890R.checkbox001),
					p1.getField("A002"));

			// A003 carries a canton name that codeFromName turns into a code; when no code
			// matches, the raw text is stored unchanged. A missing A003 leaves listItem000 as it
			// was.
			ImportField f = p1.getField("A003");
			if (f != null) {
				String s = f.getValue();
				String canton = TaxUtils.getCantons().codeFromName(s);
				importer.setStringValue(getField(NumberNrz890R.listItem000),
						canton != null ? canton : s);
			}
			importer.setValueFromText(getField(NumberNrz890R.text009),
					p1.getField("A004"));
			importer.setValueFromText(getField(NumberNrz890R.text003),
					p1.getField("A005"));

			importer.setValueFromText(getField(NumberNrz890R.checkbox002),
					p1.getField("A006"));
			importer.setValueFromText(getField(NumberNrz890R.checkbox003),
					p1.getField("A007"));
			importer.setValueFromText(getField(NumberNrz890R.checkbox004),
					p1.getField("A008"));

			importer.setValueFromText(getField(NumberNrz890R.checkbox005),
					p1.getField("A009"));
			// Page field ids do not follow field order: checkbox006 reads A012, while text040
			// reads A010.
			importer.setValueFromText(getField(NumberNrz890R.checkbox006),
					p1.getField("A012"));

			importer.setValueFromText(getField(NumberNrz890R.text040),
					p1.getField("A010"));
			importer.setValueFromText(getField(NumberNrz890R.number009), p1.getField("N007"));
			importer.setValueFromText(getField(NumberNrz890R.number010), p1.getField("R1001"));
			importer.setValueFromText(getField(NumberNrz890R.number040), p1.getField("R1003"));

			// Same gate as in onImport, so both import paths treat the land values alike.
			if (options.getLandValueOption().isEnabled()) {
				importer.setValueFromText(getField(NumberNrz890R.number014),
						p1.getField("N011"));
				importer.setValueFromText(getField(NumberNrz890R.number015),
						p1.getField("N012"));
				importer.setValueFromText(getField(NumberNrz890R.number016),
						p1.getField("N013"));
				importer.setValueFromText(getField(NumberNrz890R.number017),
						p1.getField("N014"));
			}

			finishDataImport(importer, 1);
		}

	}

	/**
	 * Rewrites the barcode fields for the given index before rendering, so after the call they
	 * hold that index's references, not the ones set in onPrepare.
	 */
	public String getEntry(int index) {
		fillCodeFields(index);
		return new Annex51Report(this, taxData.linkCommonFields(), index,
				getField(NumberNrz890R.labelRubrik), 2).renderDocument();
	}

	@Override
	public boolean isAllowed(int tableIndex, int rowIndex) {
		// Row 0 is never allowed, row 1 only while table000 is enabled, and every other row
		// always; tableIndex is not consulted.
		if (rowIndex == 0)
			return false;
		if (rowIndex == 1) {
			return getField(NumberNrz890R.table000).isEnabled();
		}
		return true;
	}

	@Override
	public void accept(PageSettings pageSettings) {
		// Stores the page index from the settings in pageImpression.
		getField(NumberNrz890R.pageImpression).setInt(pageSettings.getIndex());
	}

	@Override
	public void onFinish() {
		// One holder, built from the entry index holder, is shared by every case below, so all
		// their messages fill {0} from the same index.
		final IndexHolder holder = new IndexHolder(getEntryIndexHolder());

		// Each RowCaseManager on table000 builds cases per row through its factory. This first one
		// pairs a trigger over date000, number025 to number027, number023 and text005 with a group
		// case on text004, reported as the column 3 message.
		new RowCaseManager(this, getField(NumberNrz890R.table000))
				.setRowCaseFactory(new RowCaseFactory() {

					@Override
					public RowCase createRowCase(int row) {
						ValidatingCase pageCase = new ValidatingCase();
						pageCase.add(new AnyNonZeroCase(getField(NumberNrz890R.table000)
								.getCell(row, NumberNrz890R.date000), getField(
								NumberNrz890R.table000).getCell(row, NumberNrz890R.number025), getField(NumberNrz890R.table000)
								.getCell(row, NumberNrz890R.number026), getField(NumberNrz890R.table000)
								.getCell(row, NumberNrz890R.number027), getField(
								NumberNrz890R.table000).getCell(row, NumberNrz890R.number023), getField(NumberNrz890R.table000)
								.getCell(row, NumberNrz890R.text005)));
						pageCase.add(new ConditionalGroupCase(getField(NumberNrz890R.table000).getCell(
								row, NumberNrz890R.text004), false, false));
						pageCase.setIndexProvider(holder);
						pageCase.setRow(row);
						pageCase.setMessageSource(createIndexedCheck(
								"Annexe 5.1, Epouse, Etranger, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 3 - \"Entreprise\" non remplie",
								getIndex(), row));
						return pageCase;
					}
				});

		// The second per-row check swaps the roles: text004 joins the triggers and date000 becomes
		// the checked cell, reported as the column 2 message.
		new RowCaseManager(this, getField(NumberNrz890R.table000))
				.setRowCaseFactory(new RowCaseFactory() {

					@Override
					public RowCase createRowCase(int row) {
						ValidatingCase pageCase = new ValidatingCase();
						pageCase.add(new AnyNonZeroCase(getField(NumberNrz890R.table000)
								.getCell(row, NumberNrz890R.text004), getField(
								NumberNrz890R.table000).getCell(row, NumberNrz890R.number025), getField(NumberNrz890R.table000)
								.getCell(row, NumberNrz890R.number026), getField(NumberNrz890R.table000)
								.getCell(row, NumberNrz890R.number027), getField(
								NumberNrz890R.table000).getCell(row, NumberNrz890R.number023), getField(NumberNrz890R.table000)
								.getCell(row, NumberNrz890R.text005)));
						pageCase.add(new ConditionalGroupCase(getField(NumberNrz890R.table000).getCell(
								row, NumberNrz890R.date000), false, false));
						pageCase.setIndexProvider(holder);
						pageCase.setRow(row);
						pageCase.setMessageSource(createIndexedCheck(
								"Annexe 5.1, Epouse, Etranger, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 2 - \"Date facture\" non remplie",
								getIndex(), row));
						return pageCase;
					}
				});

		// The third per-row check triggers on date000, text004, text005 or number023 and applies a
		// RequiredFieldsRule to the three spending columns number025 to number027.
		new RowCaseManager(this, getField(NumberNrz890R.table000))
				.setRowCaseFactory(new RowCaseFactory() {

					@Override
					public RowCase createRowCase(int row) {
						ValidatingCase pageCase = new ValidatingCase();
						pageCase.add(new AnyNonZeroCase(getField(NumberNrz890R.table000)
								.getCell(row, NumberNrz890R.date000), getField(NumberNrz890R.table000)
								.getCell(row, NumberNrz890R.text004), getField(NumberNrz890R.table000)
								.getCell(row, NumberNrz890R.text005), getField(NumberNrz890R.table000)
								.getCell(row, NumberNrz890R.number023)));
						pageCase.add(new RequiredFieldsRule(new AbstractValue[] {
								getField(NumberNrz890R.table000).getCell(row, NumberNrz890R.number025),
								getField(NumberNrz890R.table000).getCell(row, NumberNrz890R.number026),
								getField(NumberNrz890R.table000).getCell(row, NumberNrz890R.number027) }));
						pageCase.setIndexProvider(holder);
						pageCase.setRow(row);
						pageCase.setMessageSource(createIndexedCheck(
								"Annexe 5.1, Epouse, Etranger, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 6, 7 ou 8 - \"Dépenses d''amélioration\", \"économie d''énergie\" ou \"entretien\" non remplies",
								getIndex(), row));
						return pageCase;
					}
				});

		// The four page-one cases share one trigger list, each leaving out the field it checks:
		// this one checks listItem000, then text009, then text003, then the building-type
		// checkboxes.
		ValidatingCase spcCase = new ValidatingCase();
		spcCase.add(new AnyNonZeroCase(getField(NumberNrz890R.text009),
				getField(NumberNrz890R.text003), getField(NumberNrz890R.checkboxImmeuble),
				getField(NumberNrz890R.number004), getField(NumberNrz890R.number008),
				getField(NumberNrz890R.number009), getField(NumberNrz890R.number013), getField(NumberNrz890R.number042),
				getField(NumberNrz890R.number018), getField(NumberNrz890R.number019), getField(NumberNrz890R.number020),
				getField(NumberNrz890R.number021), getField(NumberNrz890R.number022), getField(NumberNrz890R.hasTableValue)));
		spcCase.add(new ConditionalGroupCase(getField(NumberNrz890R.listItem000), false));
		spcCase.setIndexProvider(holder);
		spcCase.setMessageSource(createMessageCheck(
				"Annexe 5.1, Epouse, Etranger, Immeuble {0}, page 1, Désignation - Lieu de situation non rempli",
				getIndex()));
		addValidation(spcCase);

		// Triggers include listItem000 instead of text009, and the group case is on text009.
		ValidatingCase streetCase = new ValidatingCase();
		streetCase.add(new AnyNonZeroCase(getField(NumberNrz890R.listItem000),
				getField(NumberNrz890R.text003), getField(NumberNrz890R.checkboxImmeuble),
				getField(NumberNrz890R.number004), getField(NumberNrz890R.number008),
				getField(NumberNrz890R.number009), getField(NumberNrz890R.number013), getField(NumberNrz890R.number042),
				getField(NumberNrz890R.number018), getField(NumberNrz890R.number019), getField(NumberNrz890R.number020),
				getField(NumberNrz890R.number021), getField(NumberNrz890R.number022), getField(NumberNrz890R.hasTableValue)));
		streetCase.add(new ConditionalGroupCase(getField(NumberNrz890R.text009), false, false));
		streetCase.setIndexProvider(holder);
		streetCase.setMessageSource(createMessageCheck(
				"Annexe 5.1, Epouse, Etranger, Immeuble {0}, page 1, Désignation - Commune non remplie",
				getIndex()));
		addValidation(streetCase);

		// Triggers include listItem000 and text009, and the group case is on text003.
		ValidatingCase communeCase = new ValidatingCase();
		communeCase.add(new AnyNonZeroCase(getField(NumberNrz890R.listItem000),
				getField(NumberNrz890R.text009), getField(NumberNrz890R.checkboxImmeuble),
				getField(NumberNrz890R.number004), getField(NumberNrz890R.number008),
				getField(NumberNrz890R.number009), getField(NumberNrz890R.number013), getField(NumberNrz890R.number042),
				getField(NumberNrz890R.number018), getField(NumberNrz890R.number019), getField(NumberNrz890R.number020),
				getField(NumberNrz890R.number021), getField(NumberNrz890R.number022), getField(NumberNrz890R.hasTableValue)));
		communeCase.add(new ConditionalGroupCase(getField(NumberNrz890R.text003), false, false));
		communeCase.setIndexProvider(holder);
		communeCase.setMessageSource(createMessageCheck(
				"Annexe 5.1, Epouse, Etranger, Immeuble {0}, page 1, Désignation - Rue et numéro non rempli",
				getIndex()));
		addValidation(communeCase);

		// checkboxImmeuble is not among these triggers; the RequiredFieldsRule spans checkbox002
		// to checkbox006.
		ValidatingCase ilCase = new ValidatingCase();
		ilCase.add(new AnyNonZeroCase(getField(NumberNrz890R.listItem000),
				getField(NumberNrz890R.text009), getField(NumberNrz890R.text003),
				getField(NumberNrz890R.number004), getField(NumberNrz890R.number008),
				getField(NumberNrz890R.number009), getField(NumberNrz890R.number013), getField(NumberNrz890R.number042),
				getField(NumberNrz890R.number018), getField(NumberNrz890R.number019), getField(NumberNrz890R.number020),
				getField(NumberNrz890R.number021), getField(NumberNrz890R.number022), getField(NumberNrz890R.hasTableValue)));
		ilCase.add(new RequiredFieldsRule(new AbstractValue[] {
				getField(NumberNrz890R.checkbox002), getField(NumberNrz890R.checkbox003),
				getField(NumberNrz890R.checkbox004), getField(NumberNrz890R.checkbox005),
				getField(NumberNrz890R.checkbox006) }));
		ilCase.setMessageSource(createMessageCheck(
				"Annexe 5.1, Epouse, Etranger, Immeuble {0}, page 1, Désignation - Case \"Genre d''immeuble\" non remplie",
				getIndex()));
		ilCase.setIndexProvider(holder);
		addValidation(ilCase);
	}

	/**
	 * Scans rows up to the table's max length and returns true at the first number024 above 5000;
	 * exactly 5000 does not count, and a max length of 0 gives false.
	 */
	public boolean hasHighValueRow() {
		Table table = getField(NumberNrz890R.table000);
		for (int r = 0; r < table.getMaxLength(); r++) {
			if (table.getCell(r, NumberNrz890R.number024).getDoubleValue() > 5000)
				return true;
		}
		return false;
	}

	/**
	 * The only message argument is the entry index holder, so {0} is the only placeholder filled.
	 */
	private FormattedMessage createMessageCheck(String template, int index) {
		return new FormattedMessage(template, new AbstractValue[] { getEntryIndexHolder() });
	}

	/**
	 * {0} comes from the entry index holder and {1} from a counter holding row + 1.
	 */
	final FormattedMessage createIndexedCheck(String template, int index, int row) {
		return new FormattedMessage(template, new AbstractValue[] { getEntryIndexHolder(),
				new Counter("row", row + 1) });
	}

	@Override
	public String getNamespaceName() {
		// For example, index 3 gives "Annexe051d_3".
		return "Annexe051d_" + getIndex();
	}

	@Override
	public boolean hasFullAccess() {
		return true;
	}

	private void fillCodeFields(int index) {
		// The inner code is "2" followed by the index padded to two digits, for example index 1
		// gives "2" plus the right two characters of "001", that is "201".
		String inner = String.valueOf(2) + BasicTools.rightSubstring("00" + String.valueOf(index), 2);
		// All three references share "120" and the inner code, differing only in 7, 8 and 9 for
		// page 1, page 2 and the printout.
		getField(NumberNrz890R.bcPage1).setValue(TaxUtils.buildReference("120", 7, inner));
		getField(NumberNrz890R.bcPage2).setValue(TaxUtils.buildReference("120", 8, inner));
		getField(NumberNrz890R.bcPagePrintout).setValue(TaxUtils.buildReference("120", 9, inner));
	}

	@Override
	protected void onKeysApplied() {
		// Resets checkboxNE, which onPrepare also hides.
		getField(NumberNrz890R.checkboxNE).reset();
	}

	@Override
	public List<Binding> provideBindings(DataModelSession dmSession,
			BindingFactory bindingFactory, ScopeView scopeView) {

		// The instance initializer sets BindingConfig.ONE_WAY as the default before createBindings
		// is called below.
		BusinessPropertyMapper4 mapper = new BusinessPropertyMapper4(this,
				dmSession, bindingFactory) {
			{
				setDefaultSettings(BindingConfig.ONE_WAY);
			}
		};

		// the generic business property paths are mapped onto the AU ones
		Map<String, String> expressions = new HashMap<String, String>();
		// The key starts with "^" and points at the generic businessPropertyX path, while the
		// value uses the AU path.
		expressions.put("^/properties/personal/businessPropertyX/",
				"/properties/personal/businessPropertyAU/");

		return mapper.createBindings(scopeView, expressions);
	}

	/**
	 * Used only by applyActive, for tax years after 2014.
	 */
	private static final Logger logger10 = Logger
			.getLogger(CheckboxCb029.class.getName());
}
