/*
 * Handles annex 7, a list of values kept in TABLE000, together with its header fields. Values come
 * in two ways. onImport copies them from another form module, and handleImport reads them from the
 * "USL" and "D1V" import forms. onPrepare sets the table up for recalculation in the Kanton
 * version and disables it otherwise. onFinish registers three row validators, each of which
 * reports a different column left empty on rows that are in use. provideBindings supplies field
 * mappings only outside the Kanton version.
 */
package com.beltavia.module.NE.tax.data;

import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import unnamed.AbstractBarcodeDataWriter;
import unnamed.AbstractValue;
import unnamed.AnyNonZeroCase;
import unnamed.AppConfig;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.ConditionalGroupCase;
import unnamed.Counter;
import unnamed.DataImporter;
import unnamed.DataKey;
import unnamed.DataModelSession;
import unnamed.ImportForm;
import unnamed.FormModule;
import unnamed.FormattedMessage;
import unnamed.ImportHandler;
import unnamed.ImportListener;
import unnamed.ImportOptions;
import unnamed.KurslisteMode2;
import unnamed.BestandRowBuilder;
import unnamed.ImportPage;
import unnamed.PageNameSettings;
import unnamed.PageSetupHandler;
import unnamed.RowCase;
import unnamed.RowCaseFactory;
import unnamed.RowCaseManager;
import unnamed.ScopeView;
import unnamed.StringFilter;
import unnamed.TableImport;
import unnamed.TypeEntry;
import unnamed.ValidatingCase;
import unnamed.ValidationChecks;
import unnamed.ValueImporter;

/**
 * Annexe 7 / R-US 164 with its list of values.
 **/

public class UsAnnexSection extends FormModule implements BindingProvider, ImportListener, ImportHandler,
		PageSetupHandler {
	private static final Logger logger = Logger.getLogger(UsAnnexSection.class.getName());
	/**
	 * Keeps the constructor argument typed as TaxData, so linkCommonFields, getLotteryWinnings and
	 * getRecalculator can be called without casting getData().
	 */
	private TaxData data;

	public UsAnnexSection(final TaxData taxData) {
		super(taxData, (byte) 14);
		this.data = taxData;
	}

	@Override
	public String getTag() {
		return "US";
	}

	@Override
	public void applyActive(final boolean active) {
	}

	@Override
	public void applyLifecycle(final ValidationChecks archive) {
		// Registers TABLE000 for input checking within the given validation checks.
		archive.addInputCheck(TextObservations1.TABLE000);
	}

	@Override
	public void clearCache() {
		// Links the shared reference parts and the taxpayer's value field to TX113, TX114, TX115
		// and TX000, the same pattern the cover template uses.
		final TaxReferenceForm refForm = this.data.linkCommonFields();
		refForm.linkField(refForm.getReferencePart1(), getElement(TextObservations1.TX113));
		refForm.linkField(refForm.getReferencePart2(), getElement(TextObservations1.TX114));
		refForm.linkField(refForm.getReferencePart3Full(), getElement(TextObservations1.TX115));
		final ValueHolder taxpayerInfo = refForm.getTaxpayerFields();
		refForm.linkField(taxpayerInfo.getValueField(), getElement(TextObservations1.TX000));
	}

	@Override
	public void onReadOnlyChanged(final boolean readOnly) {
		// The readOnly flag is ignored: every change relinks TX001 to the tx001 field of the
		// lottery winnings data.
		getElement(TextObservations1.TX001)
				.linkTo(this.data.getLotteryWinnings().getField(ColumnIds.tx001));
	}

	@Override
	public AbstractBarcodeDataWriter createBarcodeWriter() {
		// The same instance is passed twice, together with the shared reference form, so the
		// barcode header reads this section's fields.
		final AnnexeHeader annexeHeader = new AnnexeHeader(this, this, this.data.linkCommonFields());
		return annexeHeader;
	}

	@Override
	public void onImport(final FormModule aktName, final ImportOptions strNr) {
		// The helper is bound to the source module and reset first, so nothing left over from an
		// earlier import is carried into this one.
		final ValueImporter ufb = this.getLinkHelper(aktName);
		ufb.reset();
		ufb.importColumn(TextObservations1.TX002);
		ufb.importColumn(TextObservations1.DT000);
		ufb.importColumn(TextObservations1.TX004);
		// The five columns are copied from the source table in the order they are added; NR005,
		// NR006 and NR007 are not among them.
		final TableImport tabImport = new TableImport(ufb, TextObservations1.TABLE000);
		tabImport.addColumn(TextObservations1.CB000);
		tabImport.addColumn(TextObservations1.NR014);
		tabImport.addColumn(TextObservations1.TX011);
		tabImport.addColumn(TextObservations1.NR004);
		tabImport.addColumn(TextObservations1.BESTAND);
		// Row ids are kept only while the table is copied, so imported rows keep their identity;
		// they are switched off again for the plain fields that follow.
		ufb.setKeepIds(true);
		tabImport.run();
		ufb.setKeepIds(false);
		ufb.importColumn(TextObservations1.TX_OBSERVATIONS1);
		ufb.importColumn(TextObservations1.TX_OBSERVATIONS2);
		ufb.importColumn(TextObservations1.TX_ANNEXES);
		// The helper collects all the values above and is applied once at the end with 1.
		this.applyImport(ufb, 1);
	}

	@Override
	public void handleImport(final TypeEntry ticket, final ImportOptions options) {
		// Without a "USL" entry the method returns here, so no "D1V" values are imported either,
		// even when they are present.
		final ImportForm appendix = ticket.getEntry("USL");
		if (appendix == null) {
			return;
		}
		final DataImporter importHelper = this.getDependencyTracker();
		final ImportPage firstPage = appendix.getPage(0);
		if (firstPage != null) {
			importHelper.reset();
			importHelper.setValueFromText(this.getElement(TextObservations1.TX002),
					firstPage.getField("A002"));
			importHelper.setValueFromText(this.getElement(TextObservations1.DT000),
					firstPage.getField("A003"));
			importHelper.setValueFromText(this.getElement(TextObservations1.TX004),
					firstPage.getField("A004"));
		}
		// The value list comes from a separate "D1V" form, read from its first page.
		final ImportForm appVal = ticket.getEntry("D1V");
		if (appVal != null) {
			final ImportPage firstValuPage = appVal.getPage(0);
			if (firstValuPage != null) {
				// The helper is reset only once per import: here when the "USL" page was missing,
				// otherwise in the header block above. This keeps header values already set.
				if (firstPage == null) {
					importHelper.reset();
				}
				final DataKey[] dids = new DataKey[] { TextObservations1.CB000,
						TextObservations1.NR014, TextObservations1.TX011,
						TextObservations1.NR004 };
				// Source columns 0, 1, 2 and 22 map in order onto the four keys in dids; the two
				// arrays must stay the same length.
				final int[] cols = new int[] { 0, 1, 2, 22 };
				// Only rows passing this filter, which checks the source against "US" (4 is passed
				// unchanged), are taken into the table.
				final StringFilter filter = new StringFilter(4, "US");
				// Rows come from the N157 field, with each source column in cols written to the
				// matching key in dids of TABLE000 and rows limited by the filter.
				importHelper.appendRowsOrdered(firstValuPage.getField("N157"),
						this.getElement(TextObservations1.TABLE000), dids, cols, 0, -1, null,
						new StringFilter[] { filter }, -1);
			}
		}
		// Runs even when neither page exists, in which case the helper was never reset in this
		// call.
		this.applyImport(importHelper, 1);
	}

	@Override
	public void onPrepare() {
		// The two version checks are tested separately; in the Kanton version TABLE000 becomes the
		// main table for KurslisteMode2.R_US, and its columns are assigned roles in the
		// recalculation.
		if (AppConfig.getInstance().isKantonVersion()) {
			final BestandRowBuilder bestandTab = this.data.getRecalculator()
					.registerHandler(KurslisteMode2.R_US, this).defineMainTable(TextObservations1.TABLE000);
			bestandTab.setValueAmountColumn(TextObservations1.NR014);
			bestandTab.setNameColumn(TextObservations1.TX011);
			bestandTab.setThirdValueColumn(TextObservations1.NR005);
			bestandTab.setSumColumn(TextObservations1.NR006);
			// holdings is set as a further column after the total column.
			bestandTab.setSerialColumn(TextObservations1.BESTAND);
		}
		if (AppConfig.getInstance().isNotKantonVersion()) {
			// Outside the Kanton version the table is disabled for input, and provideBindings maps
			// its fields instead.
			this.getElement(TextObservations1.TABLE000).setEnabled(false);
		}
	}

	@Override
	public void onFinish() {
		// For every row index, each of the three factories builds a ValidatingCase. The case joins
		// an AnyNonZeroCase over several cells of that row with a ConditionalGroupCase on one
		// target cell, and carries a message naming the target's column. This first case targets
		// TX011.
		RowCaseManager caseManager = new RowCaseManager(this, this.getElement(TextObservations1.TABLE000));
		caseManager.setRowCaseFactory(new RowCaseFactory() {
			@Override
			public RowCase createRowCase(int index) {
				ValidatingCase rowCase = new ValidatingCase();
				rowCase.addCondition(new AnyNonZeroCase(getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.NR005), getElement(TextObservations1.TABLE000)
						.getCell(index, TextObservations1.NR006), getElement(TextObservations1.TABLE000)
						.getCell(index, TextObservations1.CB000), getElement(TextObservations1.TABLE000)
						.getCell(index, TextObservations1.NR014), getElement(TextObservations1.TABLE000)
						.getCell(index, TextObservations1.TX011), getElement(TextObservations1.TABLE000)
						.getCell(index, TextObservations1.NR004), getElement(TextObservations1.TABLE000)
						.getCell(index, TextObservations1.NR007)));
				// This check reports when text011, the label, is left empty on a used row.
				rowCase.addCondition(new ConditionalGroupCase(getElement(TextObservations1.TABLE000)
						.getCell(index, TextObservations1.TX011), false, false));
				rowCase.setRow(index);
				rowCase.setMessage(createMessage(
						"Annexe 7, page 1, Liste des valeurs, en ligne {0}, Colonne 2 - \"Libellé\" non remplie",
						index));
				return rowCase;
			}

		});
		// Reassigning caseManager is fine, since each manager is set up entirely by its
		// constructor and factory call.
		caseManager = new RowCaseManager(this, this.getElement(TextObservations1.TABLE000));
		// This second case targets NR006, and its message names column 9.
		caseManager.setRowCaseFactory(new RowCaseFactory() {
			@Override
			public RowCase createRowCase(int index) {
				ValidatingCase rowCase = new ValidatingCase();
				rowCase.addCondition(new AnyNonZeroCase(getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.TX011), getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.NR005), getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.CB000), getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.NR014), getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.TX011), getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.NR004), getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.NR007)));
				rowCase.addCondition(new ConditionalGroupCase(getElement(TextObservations1.TABLE000)
						.getCell(index, TextObservations1.NR006), false, false));
				rowCase.setRow(index);
				rowCase.setMessage(createMessage(
						"Annexe 7, page 1, Liste des valeurs, en ligne {0}, Colonne 9 - \"Rendement brut\" non remplie",
						index));
				return rowCase;
			}

		});
		caseManager = new RowCaseManager(this, this.getElement(TextObservations1.TABLE000));
		// This third case targets NR005, and its message names column 11.
		caseManager.setRowCaseFactory(new RowCaseFactory() {
			@Override
			public RowCase createRowCase(int index) {
				ValidatingCase rowCase = new ValidatingCase();
				rowCase.addCondition(new AnyNonZeroCase(getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.TX011), getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.NR006), getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.CB000), getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.NR014), getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.TX011), getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.NR004), getElement(TextObservations1.TABLE000).getCell(index,
						TextObservations1.NR007)));
				rowCase.addCondition(new ConditionalGroupCase(getElement(TextObservations1.TABLE000)
						.getCell(index, TextObservations1.NR005), false, false));
				rowCase.setRow(index);
				rowCase.setMessage(createMessage(
						"Annexe 7, page 1, Liste des valeurs, en ligne {0}, Colonne 11 - \"Fortune\" non remplie",
						index));
				return rowCase;
			}

		});
	}

	// Builds a validation message whose {0} is the one-based row number.
	final FormattedMessage createMessage(final String title, final int index) {
		// index is zero-based, so row index 0 becomes Counter value 1 and row index 4 becomes 5.
		return new FormattedMessage(title, new AbstractValue[] { new Counter("row", index + 1) });
	}

	@Override
	public String getNamespaceName() {
		return "Annexe070";
	}

	@Override
	public void handle(final PageNameSettings envelope) {
	}

	@Override
	public boolean isActive() {
		// Unlike the cover template, this section reports itself inactive.
		return false;
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public List<Binding> provideBindings(final DataModelSession session, final BindingFactory bindingFactory,
			final ScopeView scopeView) {
		if (AppConfig.getInstance().isNotKantonVersion()) {
			// Bindings come from RussianSecuritiesFieldMapper only outside the Kanton version; the
			// Kanton version gets an empty list.
			return new RussianSecuritiesFieldMapper(this, session, bindingFactory).createBindings(scopeView);
		}
		return Collections.emptyList();
	}
}
