/*
 * Runs the Annexe 4 page (tag "ZW", namespace "Annexe040"), which holds two payment tables.
 * Voluntary donations go in table000 (date dt000, institution tx001, amount nr003) and payments to
 * political parties in table001 (date dt001, party tx002, amount nr013). onFinish attaches six row
 * validators, one per column, each carrying a message that names that column as not filled.
 * handleImport pulls dates and amounts from the "ZWL" import entry, and onImport copies the names
 * from another module. Reference fields are linked to the TaxReferenceForm from taxData, and
 * createBarcodeWriter hands that same form to Annexe4Section.
 */
package com.beltavia.module.NE.tax.data;

import java.util.List;
import java.util.logging.Logger;

import unnamed.AbstractBarcodeDataWriter;
import unnamed.AbstractValue;
import unnamed.Binding;
import unnamed.BindingConfig;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.Counter;
import unnamed.DataKey;
import unnamed.DataImporter;
import unnamed.DataModelSession;
import unnamed.ImportForm;
import unnamed.FormattedMessage;
import unnamed.FormModule;
import unnamed.FractionValue;
import unnamed.ImportHandler;
import unnamed.ImportListener;
import unnamed.ImportOptions;
import unnamed.IndexHolder;
import unnamed.ImportPage;
import unnamed.PageNameSettings;
import unnamed.PageSetupHandler;
import unnamed.RowCase;
import unnamed.RowCaseFactory;
import unnamed.RowCaseManager;
import unnamed.ScopeView;
import unnamed.TableImport;
import unnamed.TypeEntry;
import unnamed.ValidatingCase;
import unnamed.AnyNonZeroCase;
import unnamed.ConditionalGroupCase;
import unnamed.ValidationChecks;
import unnamed.ValueImporter;

public class Annexe4Page extends FormModule implements BindingProvider,
		ImportListener, ImportHandler, PageSetupHandler {
	private static final Logger logger = Logger
		.getLogger(Annexe4Page.class.getName());
	/**
	 * Context passed to the constructor; its linkCommonFields result feeds both clearCache and the
	 * barcode writer.
	 */
	private TaxData taxData;
	/**
	 * In this class only applyActive assigns it, binding it to totalBrutto; before that call it is
	 * null.
	 */
	public FractionValue zwField;

	public Annexe4Page(final TaxData context) {
		super(context, (byte) 16);
		taxData = context;
	}

	@Override
	public String getTag() {
		return "ZW";
	}

	@Override
	public void applyActive(final boolean flag) {
		// The flag is ignored: every call rebinds the field to the same totalBrutto value.
		zwField = bindFractionValue(TextObservations5.totalBrutto);
	}

	@Override
	public void applyLifecycle(final ValidationChecks handler) {
		// Registers input checks for both totals and both tables.
		handler.addInputCheck(TextObservations5.totalBrutto);
		handler.addInputCheck(TextObservations5.nrTotalBruttoPolitik);
		handler.addInputCheck(TextObservations5.table000);
		handler.addInputCheck(TextObservations5.table001);
	}

	@Override
	public void clearCache() {
		// Each call ties reference parts 1, 2 and full part 3 and the taxpayer value field to this
		// page's text fields tx013, tx014, tx015 and tx000.
		final TaxReferenceForm links = taxData.linkCommonFields();
		links.linkField(links.getReferencePart1(),
			bindTextValue(TextObservations5.tx013));
		links.linkField(links.getReferencePart2(),
			bindTextValue(TextObservations5.tx014));
		links.linkField(links.getReferencePart3Full(),
			bindTextValue(TextObservations5.tx015));
		links.linkField(links.getTaxpayerFields().getValueField(),
			bindTextValue(TextObservations5.tx000));
	}

	@Override
	public void onPrepare() {
		// Table000's column ids are replaced by a one-element array holding txRequiredHandler.
		bindTableValue(TextObservations5.table000).setColumnIds(
			new DataKey[] {TextObservations5.txRequiredHandler});
	}

	@Override
	public void onFinish() {
		// Six managers follow, three per table, one for each column: the checked cell goes into
		// ConditionalGroupCase and the row's other two cells into AnyNonZeroCase. The amount
		// columns (nr003, nr013) pass true as the third ConditionalGroupCase argument, while the
		// date and name columns pass false.
		new RowCaseManager(this, bindTableValue(TextObservations5.table000))
			.setRowCaseFactory(new RowCaseFactory() {
				@Override
				public RowCase createRowCase(final int rowNum) {
					final ValidatingCase rc = new ValidatingCase();
					rc.addChecker(new AnyNonZeroCase(bindTableValue(
						TextObservations5.table000).getCell(rowNum, TextObservations5.tx001),
						bindTableValue(TextObservations5.table000).getCell(rowNum,
							TextObservations5.nr003)));
					rc
						.addChecker(new ConditionalGroupCase(bindTableValue(
							TextObservations5.table000).getCell(rowNum,
							TextObservations5.dt000), false, false));
					// Index and row are both rowNum, the zero-based row; only the message shows it
					// one-based.
					rc.setIndexProvider(new IndexHolder(rowNum));
					rc.setRow(rowNum);
					rc
						.setMessageSource(createRowRef(
							"Annexe 4, page 1, Versements b\u00E9n\u00E9voles, en ligne {0}, Colonne 1 - \"Date de paiement\" non remplie",
							rowNum));
					return rc;
				}
			});
		new RowCaseManager(this, bindTableValue(TextObservations5.table000))
			.setRowCaseFactory(new RowCaseFactory() {
				@Override
				public RowCase createRowCase(final int rowNum) {
					final ValidatingCase rc = new ValidatingCase();
					rc.addChecker(new AnyNonZeroCase(bindTableValue(
						TextObservations5.table000).getCell(rowNum, TextObservations5.dt000),
						bindTableValue(TextObservations5.table000).getCell(rowNum,
							TextObservations5.nr003)));
					rc.addChecker(new ConditionalGroupCase(bindTableValue(
						TextObservations5.table000).getCell(rowNum, TextObservations5.tx001),
						false, false));
					rc.setIndexProvider(new IndexHolder(rowNum));
					rc.setRow(rowNum);
					rc
						.setMessageSource(createRowRef(
							"Annexe 4, page 1, Versements b\u00E9n\u00E9voles, en ligne {0}, Colonne 2 - \"Nom de l''institution\" non remplie",
							rowNum));
					return rc;
				}
			});
		new RowCaseManager(this, bindTableValue(TextObservations5.table000))
			.setRowCaseFactory(new RowCaseFactory() {
				@Override
				public RowCase createRowCase(final int rowNum) {
					final ValidatingCase rc = new ValidatingCase();
					rc.addChecker(new AnyNonZeroCase(bindTableValue(
						TextObservations5.table000).getCell(rowNum, TextObservations5.dt000),
						bindTableValue(TextObservations5.table000).getCell(rowNum,
							TextObservations5.tx001)));
					rc
						.addChecker(new ConditionalGroupCase(bindTableValue(
							TextObservations5.table000).getCell(rowNum,
							TextObservations5.nr003), false, true));
					rc.setIndexProvider(new IndexHolder(rowNum));
					rc.setRow(rowNum);
					rc
						.setMessageSource(createRowRef(
							"Annexe 4, page 1, Versements b\u00E9n\u00E9voles, en ligne {0}, Colonne 3 - \"Montant\" non remplie",
							rowNum));
					return rc;
				}
			});
		// Same three checks for the party table, with dt001, tx002 and nr013 in place of dt000,
		// tx001 and nr003.
		new RowCaseManager(this, bindTableValue(TextObservations5.table001))
			.setRowCaseFactory(new RowCaseFactory() {
				@Override
				public RowCase createRowCase(final int rowNum) {
					final ValidatingCase rc = new ValidatingCase();
					rc.addChecker(new AnyNonZeroCase(bindTableValue(
						TextObservations5.table001).getCell(rowNum, TextObservations5.tx002),
						bindTableValue(TextObservations5.table001).getCell(rowNum,
							TextObservations5.nr013)));
					rc
						.addChecker(new ConditionalGroupCase(bindTableValue(
							TextObservations5.table001).getCell(rowNum,
							TextObservations5.dt001), false, false));
					rc.setIndexProvider(new IndexHolder(rowNum));
					rc.setRow(rowNum);
					rc
						.setMessageSource(createRowRef(
							"Annexe 4, page 1, Versements aux partis politique, en ligne {0}, Colonne 1 - \"Date de paiement\" non remplie",
							rowNum));
					return rc;
				}
			});
		new RowCaseManager(this, bindTableValue(TextObservations5.table001))
			.setRowCaseFactory(new RowCaseFactory() {
				@Override
				public RowCase createRowCase(final int rowNum) {
					final ValidatingCase rc = new ValidatingCase();
					rc.addChecker(new AnyNonZeroCase(bindTableValue(
						TextObservations5.table001).getCell(rowNum, TextObservations5.dt001),
						bindTableValue(TextObservations5.table001).getCell(rowNum,
							TextObservations5.nr013)));
					rc.addChecker(new ConditionalGroupCase(bindTableValue(
						TextObservations5.table001).getCell(rowNum, TextObservations5.tx002),
						false, false));
					rc.setIndexProvider(new IndexHolder(rowNum));
					rc.setRow(rowNum);
					rc
						.setMessageSource(createRowRef(
							"Annexe 4, page 1, Versements aux partis politique, en ligne {0}, Colonne 2 - \"Nom du parti\" non remplie",
							rowNum));
					return rc;
				}
			});
		new RowCaseManager(this, bindTableValue(TextObservations5.table001))
			.setRowCaseFactory(new RowCaseFactory() {
				@Override
				public RowCase createRowCase(final int rowNum) {
					final ValidatingCase rc = new ValidatingCase();
					rc.addChecker(new AnyNonZeroCase(bindTableValue(
						TextObservations5.table001).getCell(rowNum, TextObservations5.dt001),
						bindTableValue(TextObservations5.table001).getCell(rowNum,
							TextObservations5.tx002)));
					rc
						.addChecker(new ConditionalGroupCase(bindTableValue(
							TextObservations5.table001).getCell(rowNum,
							TextObservations5.nr013), false, true));
					rc.setIndexProvider(new IndexHolder(rowNum));
					rc.setRow(rowNum);
					rc
						.setMessageSource(createRowRef(
							"Annexe 4, page 1, Versements aux partis politique, en ligne {0}, Colonne 3 - \"Montant\" non remplie",
							rowNum));
					return rc;
				}
			});
	}

	@Override
	public AbstractBarcodeDataWriter createBarcodeWriter() {
		// The page serves as both the Annexe4Page and the parent module of the section.
		return new Annexe4Section(this, this, taxData.linkCommonFields());
	}

	final FormattedMessage createRowRef(final String pattern,
		final int rowNum) {
		// The Counter gets rowNum + 1 as the first message argument, so row 0 is reported as "en
		// ligne 1" through the {0} placeholder.
		return new FormattedMessage(pattern,
			new AbstractValue[] {new Counter("row", rowNum + 1)});
	}

	@Override
	public String getNamespaceName() {
		return "Annexe040";
	}

	@Override
	public void handle(final PageNameSettings settings) {
	}

	@Override
	public boolean isActive() {
		// Fixed answers: the page reports itself inactive here and valid in isValid.
		return false;
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public List<Binding> provideBindings(final DataModelSession context,
		final BindingFactory factory, final ScopeView scope) {
		// The anonymous EffectiveExpenses subclass sets ONE_WAY as its default binding setting in
		// an instance initializer, which runs during construction, before createBindings is called
		// on it.
		return new EffectiveExpenses(this, context, factory) {
			{
				setDefaultSettings(BindingConfig.ONE_WAY);
			}
		}.createBindings(scope);
	}

	@Override
	public void handleImport(final TypeEntry document,
		final ImportOptions options) {
		// Without a "ZWL" entry the import leaves both tables untouched.
		ImportForm form = document.getEntry("ZWL");
		if (form == null) {
			return;
		}
		final DataImporter importer = getDependencyTracker();
		// Only page 0 is read; if it is missing nothing is imported.
		ImportPage page = form.getPage(0);
		if (page != null) {
			// The importer is reset before the two row imports, then applyDataImport applies them
			// with argument 1.
			importer.reset();
			// Field N033 fills table000's date and amount columns, and A037 those of table001; the
			// name columns are left to onImport.
			importer.importRowsForColumns(bindTableValue(TextObservations5.table000),
				page.getField("N033"), new DataKey[] {TextObservations5.dt000,
					TextObservations5.nr003});
			importer.importRowsForColumns(bindTableValue(TextObservations5.table001),
				page.getField("A037"), new DataKey[] {TextObservations5.dt001,
					TextObservations5.nr013});
			applyDataImport(importer, 1);
		}
	}

	@Override
	public void onImport(final FormModule source, final ImportOptions options) {
		// Copies only the name columns, tx001 of table000 and tx002 of table001, from the source
		// module.
		final ValueImporter importer = getLinkHelper(source);
		final TableImport tableImport1 = new TableImport(importer,
			TextObservations5.table000);
		tableImport1.addColumn(TextObservations5.tx001);
		tableImport1.run();
		final TableImport tableImport2 = new TableImport(importer,
			TextObservations5.table001);
		tableImport2.addColumn(TextObservations5.tx002);
		tableImport2.run();
	}
}
