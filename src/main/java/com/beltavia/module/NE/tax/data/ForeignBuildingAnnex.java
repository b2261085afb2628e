/*
 * Manages one foreign private building entry of annex 5: it wires its fields when prepared,
 * registers validation when finished, imports values from two kinds of source and renders its
 * printed pages. onPrepare sets fixed texts and flags, then creates the updaters, which register
 * as listeners and compute at once, so the derived fields follow edits from then on. onFinish adds
 * the row checks for the maintenance cost table and the page-1 designation checks. The reference
 * codes printed on each page come from a building number, set from the list position when prepared
 * and from the print number when rendered.
 */
package com.beltavia.module.NE.tax.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import unnamed.AbstractTaxData;
import unnamed.AbstractTaxInputRow;
import unnamed.AbstractValue;
import unnamed.Annex5Report;
import unnamed.AnyNonZeroCase;
import unnamed.AppConfig;
import unnamed.BasicTools;
import unnamed.Binding;
import unnamed.BindingConfig;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.CantonListBinder;
import unnamed.ComboValue;
import unnamed.ConditionalGroupCase;
import unnamed.Counter;
import unnamed.DataImporter;
import unnamed.DataModelSession;
import unnamed.FormattedMessage;
import unnamed.FormModule;
import unnamed.ImportListener;
import unnamed.ImportObserver;
import unnamed.ImportOptions;
import unnamed.IndexHolder;
import unnamed.ImportForm;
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
 * Implementing these interfaces lets the same entry answer data-model binding, both import paths
 * and page permission queries.
 */
public class ForeignBuildingAnnex extends AbstractTaxInputRow implements
		BindingProvider, ImportListener, ImportObserver, PageCallback {

	private static final Logger logger = Logger
			.getLogger(ForeignBuildingAnnex.class.getName());

	/**
	 * Same object as the constructor argument, cast to TaxData; constructing with any other
	 * AbstractTaxData subtype throws ClassCastException at that cast.
	 */
	protected TaxData taxData;

	public ForeignBuildingAnnex(final AbstractTaxData anFDataHolderA) {
		super(anFDataHolderA, (byte) -2);
		taxData = (TaxData) anFDataHolderA;
	}

	@Override
	public String getTag() {
		// The value key removed in applyActive starts with this tag.
		return "A5F";
	}

	@Override
	public void applyActive(final boolean anFActivated) {
		final AppConfig config = AppConfig.getInstance();
		// For tax years after 2014 only an info line is logged; for earlier years, activating the
		// entry removes the stored A5F/Li001 value when present, and deactivating does nothing.
		if (config.getTaxYear() > 2014) {
			logger.info("remove code below");
		} else if (anFActivated) {
			final String SV = "A5F/Li001";
			if (hasValue(SV)) {
				removeValue(SV);
			}
		}
	}

	@Override
	public void clearCache() {
		// Links the taxpayer's reference parts and value field from the common tax data to tx013,
		// tx014, tx015 and tx002 of this entry.
		final TaxReferenceForm iTaxR = taxData.linkCommonFields();
		iTaxR.linkField(iTaxR.getReferencePart1(), field(NeTaxForm5F.tx013));
		iTaxR.linkField(iTaxR.getReferencePart2(), field(NeTaxForm5F.tx014));
		iTaxR.linkField(iTaxR.getReferencePart3Full(), field(NeTaxForm5F.tx015));
		iTaxR.linkField(iTaxR.getTaxpayerFields().getValueField(), field(NeTaxForm5F.tx002));
	}

	@Override
	public void onPrepare() {
		// Labels, visibility and read-only flags are fixed here, before the updaters below read
		// any fields.
		field(NeTaxForm5F.lbRubrik).setText("Annexe 5, Etranger");
		field(NeTaxForm5F.cbNE).setVisible(false);
		field(NeTaxForm5F.cbSituationNE).setReadOnlyFlag(true);
		field(NeTaxForm5F.cb000).setReadOnlyFlag(true);
		field(NeTaxForm5F.cb001).setReadOnlyFlag(true);
		field(NeTaxForm5F.cb001).setVisible(true);
		field(NeTaxForm5F.cantonCode).setText("AU");
		// Tied to a copy holding the preset, detached, as annex 5's canton code in the canton.
		keepPresets(field(NeTaxForm5F.cantonCode));

		// Joins the commune and the street with "; " into the entry's title, so the tree shows both
		// parts of the building designation.
		new StringConcatenator(
				new ComboValue[] { field(NeTaxForm5F.tx008),
						field(NeTaxForm5F.tx003) }, getTitleValue(), "; ");

		new CantonListBinder(
				field(NeTaxForm5F.cb000), field(NeTaxForm5F.cb001),
				field(NeTaxForm5F.li000));

		// the updaters register themselves as listeners on the fields they watch
		new ExpenseFlagUpdater(this);
		// Each updater computes once in its constructor, so derived fields such as the flat
		// maintenance cost are already filled at preparation time, before any edit.
		new TaxRegionUpdater(this);
		new WealthTaxCalculator(this);
		new DeductionLimitUpdater(this);
		// Reference codes are 1-based while getIndex() is the 0-based position, so the first
		// building gets suffix 01.
		updateReferenceCodes(getIndex() + 1);
	}

	@Override
	public void applyLifecycle(final ValidationChecks aCheckC) {
		aCheckC.addInputCheckWith(NeTaxForm5F.nr004, false);
		aCheckC.addInputCheckWith(NeTaxForm5F.nr005, false);
		aCheckC.addInputCheckWith(NeTaxForm5F.nr014, false);
		aCheckC.addInputCheckWith(NeTaxForm5F.nr013, false);
	}

	@Override
	public void onFinish() {
		// One index holder is shared by every check below, so all messages of this entry show the
		// same building number.
		final IndexHolder imap = new IndexHolder(getEntryIndexHolder());

		// row checks of the maintenance cost table
		final RowCaseManager r1 = new RowCaseManager(this,
				field(NeTaxForm5F.table000));
		r1.setRowCaseFactory(new RowCaseFactory() {

			@Override
			public RowCase createRowCase(int row) {
				ValidatingCase v = new ValidatingCase();
				// When any other cell of the row is filled, nr001, the invoice-date column named
				// in the message, is checked.
				v.addChecker(new AnyNonZeroCase(field(NeTaxForm5F.table000).getCell(
						row, NeTaxForm5F.tx004), field(NeTaxForm5F.table000).getCell(row,
						NeTaxForm5F.nr018), field(NeTaxForm5F.table000).getCell(row,
						NeTaxForm5F.nr019), field(NeTaxForm5F.table000).getCell(row,
						NeTaxForm5F.nr020),
						field(NeTaxForm5F.table000).getCell(row, NeTaxForm5F.nr017), field(NeTaxForm5F.table000).getCell(row,
								NeTaxForm5F.tx005)));
				v.addChecker(new ConditionalGroupCase(field(NeTaxForm5F.table000).getCell(
						row, NeTaxForm5F.nr001), false, false));
				v.setIndexProvider(imap);
				v.setRow(row);
				v.setMessageSource(createRowMessage(
						"Annexe 5, Etranger, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 2 - \"Date facture\" non remplie",
						getIndex(), row));
				return v;
			}
		});

		final RowCaseManager r2 = new RowCaseManager(this,
				field(NeTaxForm5F.table000));
		r2.setRowCaseFactory(new RowCaseFactory() {

			@Override
			public RowCase createRowCase(int row) {
				ValidatingCase v = new ValidatingCase();
				// Same pattern with the roles swapped: the row's other cells, now including nr001,
				// activate the check on tx004.
				v.addChecker(new AnyNonZeroCase(field(NeTaxForm5F.table000).getCell(
						row, NeTaxForm5F.nr001), field(NeTaxForm5F.table000).getCell(row,
						NeTaxForm5F.nr018), field(NeTaxForm5F.table000).getCell(row,
						NeTaxForm5F.nr019), field(NeTaxForm5F.table000).getCell(row,
						NeTaxForm5F.nr020),
						field(NeTaxForm5F.table000).getCell(row, NeTaxForm5F.nr017), field(NeTaxForm5F.table000).getCell(row,
								NeTaxForm5F.tx005)));
				v.addChecker(new ConditionalGroupCase(field(NeTaxForm5F.table000).getCell(
						row, NeTaxForm5F.tx004), false, false));
				v.setIndexProvider(imap);
				v.setRow(row);
				v.setMessageSource(createRowMessage(
						"Annexe 5, Etranger, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 3 - \"Entreprise\" non remplie",
						getIndex(), row));
				return v;
			}
		});

		final RowCaseManager r3 = new RowCaseManager(this,
				field(NeTaxForm5F.table000));
		r3.setRowCaseFactory(new RowCaseFactory() {

			@Override
			public RowCase createRowCase(final int row) {
				final ValidatingCase v = new ValidatingCase();
				// Here the three amount columns nr018 to nr020 are not triggers; together they
				// form the required group checked by RequiredFieldsRule.
				v.addChecker(new AnyNonZeroCase(
						field(NeTaxForm5F.table000).getCell(row,
								NeTaxForm5F.nr001),
						field(NeTaxForm5F.table000).getCell(row,
								NeTaxForm5F.tx004),
						field(NeTaxForm5F.table000).getCell(row,
								NeTaxForm5F.nr017),
						field(NeTaxForm5F.table000).getCell(row,
								NeTaxForm5F.tx005)));
				v.addChecker(new RequiredFieldsRule(new AbstractValue[] { field(
						NeTaxForm5F.table000).getCell(row,
						NeTaxForm5F.nr018), field(NeTaxForm5F.table000)
						.getCell(row, NeTaxForm5F.nr019),
						field(NeTaxForm5F.table000).getCell(row,
								NeTaxForm5F.nr020) }));
				v.setIndexProvider(imap);
				v.setRow(row);
				v.setMessageSource(createRowMessage(
						"Annexe 5, Etranger, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 6, 7 ou 8 - \"Dépenses d''amélioration\", \"économie d''énergie\" ou \"entretien\" non remplies",
						getIndex(), row));
				return v;
			}
		});

		// checks of the building designation on page 1
		final ValidatingCase case7 = new ValidatingCase();
		case7.addChecker(new AnyNonZeroCase(field(NeTaxForm5F.tx008),
				field(NeTaxForm5F.tx003), field(NeTaxForm5F.cb012), field(NeTaxForm5F.nr004),
				field(NeTaxForm5F.nr005), field(NeTaxForm5F.nr013), field(NeTaxForm5F.nr014),
				field(NeTaxForm5F.nrResultC)));
		case7.addChecker(new ConditionalGroupCase(field(NeTaxForm5F.li000), false));
		case7.setIndexProvider(imap);
		case7.setMessageSource(createRowRule(
				"Annexe 5, Etranger, Immeuble {0}, page 1, Désignation - Lieu de situation non rempli",
				getIndex()));
		// Page-1 checks are registered on the entry with addValidation, whereas the row checks are
		// attached through their RowCaseManager.
		addValidation(case7);

		final ValidatingCase case8 = new ValidatingCase();
		case8.addChecker(new AnyNonZeroCase(field(NeTaxForm5F.li000),
				field(NeTaxForm5F.tx003), field(NeTaxForm5F.cb012), field(NeTaxForm5F.nr004),
				field(NeTaxForm5F.nr005), field(NeTaxForm5F.nr013), field(NeTaxForm5F.nr014),
				field(NeTaxForm5F.nrResultC)));
		case8.addChecker(new ConditionalGroupCase(field(NeTaxForm5F.tx008), false,
				false));
		case8.setIndexProvider(imap);
		case8.setMessageSource(createRowRule(
				"Annexe 5, Etranger, Immeuble {0}, page 1, Désignation - Commune non remplie",
				getIndex()));
		addValidation(case8);

		final ValidatingCase case9 = new ValidatingCase();
		case9.addChecker(new AnyNonZeroCase(field(NeTaxForm5F.li000),
				field(NeTaxForm5F.tx008), field(NeTaxForm5F.cb012), field(NeTaxForm5F.nr004),
				field(NeTaxForm5F.nr005), field(NeTaxForm5F.nr013), field(NeTaxForm5F.nr014),
				field(NeTaxForm5F.nrResultC)));
		case9.addChecker(new ConditionalGroupCase(field(NeTaxForm5F.tx003), false,
				false));
		case9.setIndexProvider(imap);
		case9.setMessageSource(createRowRule(
				"Annexe 5, Etranger, Immeuble {0}, page 1, Désignation - Rue et numéro non rempli",
				getIndex()));
		addValidation(case9);

		final ValidatingCase case10 = new ValidatingCase();
		case10.addChecker(new AnyNonZeroCase(field(NeTaxForm5F.li000),
				field(NeTaxForm5F.tx008), field(NeTaxForm5F.tx003),
				field(NeTaxForm5F.nr004), field(NeTaxForm5F.nr005), field(NeTaxForm5F.nr013),
				field(NeTaxForm5F.nr014), field(NeTaxForm5F.nrResultC)));
		// The building type is checked as a group of five checkboxes, cb004 to cb007 and cb011,
		// rather than as a single field.
		case10.addChecker(new RequiredFieldsRule(new AbstractValue[] { field(NeTaxForm5F.cb004),
				field(NeTaxForm5F.cb005), field(NeTaxForm5F.cb006), field(NeTaxForm5F.cb007),
				field(NeTaxForm5F.cb011) }));
		case10.setIndexProvider(imap);
		case10.setMessageSource(createRowRule(
				"Annexe 5, Etranger, Immeuble {0}, page 1, Désignation - Case \"Genre d''immeuble\" non remplie",
				getIndex()));
		addValidation(case10);

		final ValidatingCase case11 = new ValidatingCase();
		case11.addChecker(new AnyNonZeroCase(field(NeTaxForm5F.li000),
				field(NeTaxForm5F.tx008), field(NeTaxForm5F.tx003),
				field(NeTaxForm5F.cb012), field(NeTaxForm5F.nr004), field(NeTaxForm5F.nr013),
				field(NeTaxForm5F.nr014), field(NeTaxForm5F.nrResultC)));
		case11.addChecker(new ConditionalGroupCase(field(NeTaxForm5F.nr005), false,
				false));
		case11.setIndexProvider(imap);
		case11.setMessageSource(createRowRule(
				"Annexe 5, Etranger, Immeuble {0}, page 1, Désignation - Valeur officielle non rempli",
				getIndex()));
		addValidation(case11);

		final ValidatingCase case12 = new ValidatingCase();
		// This trigger list is narrower than in the checks above: only the location, commune,
		// street, cb012 and the official value activate the coefficient check.
		case12.addChecker(new AnyNonZeroCase(field(NeTaxForm5F.li000),
				field(NeTaxForm5F.tx008), field(NeTaxForm5F.tx003),
				field(NeTaxForm5F.cb012), field(NeTaxForm5F.nr005)));
		case12.addChecker(new ConditionalGroupCase(field(NeTaxForm5F.nrCoefficient), false, true));
		case12.setIndexProvider(imap);
		case12.setMessageSource(createRowRule(
				"Annexe 5, Etranger, Immeuble {0}, page 1, Fortune - Le coefficient ne doit pas être nul.",
				getIndex()));
		addValidation(case12);
	}

	@Override
	public void accept(final PageSettings p) {
		// nrMonths takes its count from the month of the page settings.
		field(NeTaxForm5F.nrMonths).setCount(p.getMonth());
	}

	@Override
	public boolean isAllowed(final int aN, final int aPage) {
		// Page 0 is never allowed, page 1 only while table000 is enabled, and every later page
		// always.
		if (aPage == 0)
			return false;
		if (aPage == 1) {
			return field(NeTaxForm5F.table000).isEnabled();
		}
		return true;
	}

	@Override
	public void onImport(final FormModule aDataHolderImport,
			final ImportOptions aCheckOptions) {
		final ValueImporter importer = createImporter(aDataHolderImport);
		importer.importColumn(NeTaxForm5F.cb002);
		importer.importColumn(NeTaxForm5F.cb003);
		importer.importColumn(NeTaxForm5F.cb010);
		importer.importColumn(NeTaxForm5F.cb008);
		importer.importColumn(NeTaxForm5F.cb009);
		importer.reset();
		// The situation checkboxes cb000 and cb001 are imported only when the source has a
		// SITUATION value; the commune is then taken by key instead of by column.
		if (BasicTools.hasValue(aDataHolderImport.getValue(ImportKeys.SITUATION))) {
			importer.importColumn(NeTaxForm5F.cb000);
			importer.importColumn(NeTaxForm5F.cb001);
		}
		importer.importColumn(NeTaxForm5F.li000);

		importer.importCellByKey(NeTaxForm5F.tx008, ImportKeys.COMMUNE);

		importer.importColumn(NeTaxForm5F.tx003);
		importer.importColumn(NeTaxForm5F.cb004);
		importer.importColumn(NeTaxForm5F.cb005);
		importer.importColumn(NeTaxForm5F.cb006);
		importer.importColumn(NeTaxForm5F.cb007);
		importer.importColumn(NeTaxForm5F.cb011);
		importer.importColumn(NeTaxForm5F.nr005);
		importer.importColumn(NeTaxForm5F.nrCoefficient);
		// The land-value fields nr007 to nr010 are imported only when the import options enable
		// that option.
		if (aCheckOptions.getLandValueOption().isEnabled()) {
			importer.importColumn(NeTaxForm5F.nr007);
			importer.importColumn(NeTaxForm5F.nr008);
			importer.importColumn(NeTaxForm5F.nr009);
			importer.importColumn(NeTaxForm5F.nr010);
		}
		applyImporter(importer, 1);
	}

	@Override
	public void observeImport(final ImportForm aImport,
			final ImportOptions aCheckOptions) {
		final DataImporter importer = getImporter();
		final ImportPage page = aImport.getPage(0);
		// Only page 0 of the imported form is read; without it nothing is imported.
		if (page != null) {
			importer.reset();
			// cb002, cb003 and cb010 form one exclusive group and cb008 and cb009 another. Each
			// field is set from its own source field (A006, A007, A014, A012, A013) within its
			// group.
			importer.setValueExclusive(field(NeTaxForm5F.cb002),
					page.getField("A006"), field(NeTaxForm5F.cb002),
					field(NeTaxForm5F.cb003), field(NeTaxForm5F.cb010));
			importer.setValueExclusive(field(NeTaxForm5F.cb003),
					page.getField("A007"), field(NeTaxForm5F.cb002),
					field(NeTaxForm5F.cb003), field(NeTaxForm5F.cb010));
			importer.setValueExclusive(field(NeTaxForm5F.cb010),
					page.getField("A014"), field(NeTaxForm5F.cb002),
					field(NeTaxForm5F.cb003), field(NeTaxForm5F.cb010));
			importer.setValueExclusive(field(NeTaxForm5F.cb008),
					page.getField("A012"), field(NeTaxForm5F.cb008),
					field(NeTaxForm5F.cb009));
			importer.setValueExclusive(field(NeTaxForm5F.cb009),
					page.getField("A013"), field(NeTaxForm5F.cb008),
					field(NeTaxForm5F.cb009));
			importer.setValueFromText(field(NeTaxForm5F.cb000),
					page.getField("A001"));
			importer.setValueFromText(field(NeTaxForm5F.cb001),
					page.getField("A002"));

			if (page.getField("A003") != null) {
				String importedField = page.getField("A003").getValue();
				// Converts the imported canton name to its code; when no code is found, the raw
				// imported text is stored instead.
				String stringValue = TaxUtils.getCantons().codeFromName(
						importedField);
				importer.setStringValue(field(NeTaxForm5F.li000), stringValue != null ? stringValue : importedField);
			}

			importer.setValueFromText(field(NeTaxForm5F.tx008),
					page.getField("A004"));
			importer.setValueFromText(field(NeTaxForm5F.tx003),
					page.getField("A005"));
			importer.setValueFromText(field(NeTaxForm5F.cb004),
					page.getField("A008"));
			importer.setValueFromText(field(NeTaxForm5F.cb005),
					page.getField("A009"));
			importer.setValueFromText(field(NeTaxForm5F.cb006),
					page.getField("A010"));
			importer.setValueFromText(field(NeTaxForm5F.cb007),
					page.getField("A011"));
			importer.setValueFromText(field(NeTaxForm5F.cb011),
					page.getField("A015"));
			importer.setValueFromText(field(NeTaxForm5F.nr005),
					page.getField("N004"));

			if (aCheckOptions.getLandValueOption().isEnabled()) {
				// Only when D001 is checked is nr007 detached and set from N006; otherwise nr007
				// keeps its current value or connection.
				if (page.isChecked("D001")) {
					field(NeTaxForm5F.nr007).detach();
					importer.setValueFromText(field(NeTaxForm5F.nr007),
							page.getField("N006"));
				}
				importer.setValueFromText(field(NeTaxForm5F.nr008),
						page.getField("N007"));
				importer.setValueFromText(field(NeTaxForm5F.nr009),
						page.getField("N008"));
				importer.setValueFromText(field(NeTaxForm5F.nr010),
						page.getField("N009"));

			}
			applyDataImporter(importer, 1);
		}
	}

	public String getEntry(final int aN) {
		// Reference codes are recomputed from the print number before rendering, so they can
		// differ from the getIndex()+1 numbering set in onPrepare when earlier entries are
		// skipped.
		updateReferenceCodes(aN);
		return new Annex5Report(this, taxData.linkCommonFields(), aN, 2)
				.renderDocument();
	}

	public boolean hasHighValueEntry() {
		// Scans every row up to the table's maximum length; the test is strictly greater than
		// 5000, so a row of exactly 5000 does not count.
		final Table ltd = field(NeTaxForm5F.table000);
		for (int x = 0; x < ltd.getMaxLength(); x++) {
			if (ltd.getIntCell(x, NeTaxForm5F.nr016).getAmount() > 5000)
				return true;
		}
		return false;
	}

	/**
	 * The {0} placeholder is filled from the entry index holder, not from the number argument.
	 */
	private FormattedMessage createRowRule(final String pattern, final int aNumber) {
		final FormattedMessage msg = new FormattedMessage(pattern,
				new AbstractValue[] { getEntryIndexHolder() });
		return msg;
	}

	final FormattedMessage createRowMessage(final String pattern, int number,
			int indexRow) {
		final FormattedMessage msg = new FormattedMessage(pattern, new AbstractValue[] {
				getEntryIndexHolder(), new Counter("row", indexRow + 1) });
		return msg;
	}

	@Override
	public String getNamespaceName() {
		// Uses the zero-based index, so the first building gives Annexe050b_0.
		return "Annexe050b_" + getIndex();
	}

	private void updateReferenceCodes(final int aNumber) {
		// The number is prefixed with "00" and its two rightmost characters kept, so 3 gives type
		// "203" and 12 gives "212"; from 100 upward only the last two digits remain, so 123 gives
		// "223".
		final String type = "2" + BasicTools.rightSubstring("00" + String.valueOf(aNumber), 2);
		// The three page codes share the prefix "110" and the type, and differ only in the second
		// argument: 4, 5 and 6.
		field(NeTaxForm5F.bcPage1).setText(TaxUtils.buildReference("110", 4, type));
		field(NeTaxForm5F.bcPage2).setText(TaxUtils.buildReference("110", 5, type));
		field(NeTaxForm5F.bcPagePrintout).setText(TaxUtils.buildReference("110", 6, type));
	}

	@Override
	public List<Binding> provideBindings(final DataModelSession aSessionC,
			final BindingFactory ap, final ScopeView aRefScopeX) {
		final PrivatePropertyMapper1 mapper = new PrivatePropertyMapper1(this,
				aSessionC, ap) {
			{
				// Entry bindings default to one-way, while the list that owns the entries binds
				// the collection two-way.
				setDefaultSettings(BindingConfig.ONE_WAY);
			}
		};
		Map<String, String> tpath = new HashMap<String, String>();
		// Rewrites paths under privatePropertyX to the privatePropertyAU path that the list binds
		// its collection to.
		tpath.put("^/properties/privatePropertyX/",
				"/properties/privatePropertyAU/");
		return mapper.createBindings(aRefScopeX, tpath);
	}
}
