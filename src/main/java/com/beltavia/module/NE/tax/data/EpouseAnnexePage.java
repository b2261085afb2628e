/*
 * Models one building entry of the annex for the spouse. It configures the fields on preparation
 * and takes values either from a ValueImporter column by column or from the first page of an
 * ImportForm by field code. On finish it registers validation cases for the page and for each row
 * of the maintenance table, and it renders the entry as an Annex51Report. fillCodes is called from
 * onPrepare with the entry's own index plus one and from getEntry with the number it receives, so
 * the last call decides the reference codes.
 */
package com.beltavia.module.NE.tax.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import unnamed.AbstractTaxData;
import unnamed.AbstractTaxInputRow;
import unnamed.AbstractValue;
import unnamed.AnyNonZeroCase;
import unnamed.Annex51Report;
import unnamed.BasicTools;
import unnamed.Binding;
import unnamed.BindingConfig;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.ComboValue;
import unnamed.ConditionalGroupCase;
import unnamed.Constants;
import unnamed.Counter;
import unnamed.DataImporter;
import unnamed.DataModelSession;
import unnamed.ImportForm;
import unnamed.FormattedMessage;
import unnamed.FormModule;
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

public class EpouseAnnexePage extends AbstractTaxInputRow implements BindingProvider, ImportListener, ImportObserver, PageCallback {

    private static final Logger LOG = Logger.getLogger(EpouseAnnexePage.class.getName());
    /**
     * Holds the same data object given to the superclass, cast to TaxData; the constructor throws
     * a ClassCastException if another AbstractTaxData subtype is passed.
     */
    protected TaxData taxData;

    public EpouseAnnexePage(AbstractTaxData data) {
	super(data, (byte) -2);
	this.taxData = (TaxData) data;
    }

    @Override
    public String getTag() {
	return "A51EN";
    }

    @Override
    public void applyActive(boolean active) {
    }

    @Override
    public void clearCache() {
	// Links three reference parts and the secondary person's full name from the shared reference
	// form into tx013, tx014, tx015 and tx000 of this entry.
	TaxReferenceForm p = taxData.linkCommonFields();
	p.linkField(p.getReferencePart1(), field(NeTaxForm51EN.tx013));
	p.linkField(p.getReferencePart2(), field(NeTaxForm51EN.tx014));
	p.linkField(p.getReferencePart3Full(), field(NeTaxForm51EN.tx015));
	p.linkField(p.getSecondaryPerson().getFullName(), field(NeTaxForm51EN.tx000));
    }

    @Override
    public void onPrepare() {
	field(NeTaxForm51EN.cbST).setVisible(false);
	field(NeTaxForm51EN.cbNE).setVisible(true);

	field(NeTaxForm51EN.lbRubrik).applyText("Epouse 2014 (code 240)");
	field(NeTaxForm51EN.cbSituationNE).setVisible(true);
	field(NeTaxForm51EN.cbSituationNE).setEnabled(true);
	field(NeTaxForm51EN.cb000).setEnabled(true);
	field(NeTaxForm51EN.cb001).setEnabled(true);
	field(NeTaxForm51EN.cb001).setEnabled(true);

	// LIST
	com.beltavia.app.tool.ComboBoxResource lKt = new com.beltavia.app.tool.ComboBoxResource("SYS.Kantone", false);
	// The resource must be loaded before its labels are read; those labels become the options of
	// li000, which then shows the canton name as its text.
	lKt.load();
	String[] i = lKt.getLabels().toArray(new String[lKt.getLabels().size()]);
	field(NeTaxForm51EN.li000).setOptionsQuiet(i, null);
	field(NeTaxForm51EN.li000).setEnabled(true);
	field(NeTaxForm51EN.li000).applyText(Constants.cantonName);
	field(NeTaxForm51EN.li001).setOptionsQuiet(Constants.municipalityCodesWithoutPLZ, null);

	field(NeTaxForm51EN.cantonCode).applyText(Constants.defaultCanton);
	// Tied to copies holding the presets, as annex 6's canton, but detached, so a canton typed over
	// them stays: while they hold the presets, no values of the building's own
	// (AbstractTaxData.holdsValues), so an untouched one is neither printed nor kept in.
	keepPresets(field(NeTaxForm51EN.li000), field(NeTaxForm51EN.cantonCode));
	// Joins the commune (li001) and the street and number (tx003) with "; " into the title value.
	new StringConcatenator(new ComboValue[] { field(NeTaxForm51EN.li001), field(NeTaxForm51EN.tx003) }, getTitleValue(), "; ");
	// Index 0 gives number 1, which fillCodes turns into type "401".
	fillCodes(getIndex() + 1);
    }

    @Override
    public void applyLifecycle(ValidationChecks checks) {
	// 8
	checks.addInputCheckWith(NeTaxForm51EN.nr008, false);
	// 13
	checks.addInputCheckWith(NeTaxForm51EN.nr013, false);
	// 21
	checks.addInputCheckWith(NeTaxForm51EN.nr021, false);
	// 22
	checks.addInputCheckWith(NeTaxForm51EN.nr022, false);

    }

    @Override
    public void onImport(FormModule form, ImportOptions options) {
	// The queue is reset first, so values queued by an earlier import are not applied again.
	ValueImporter queue = createImporter(form);
	queue.reset();
	queue.importColumn(NeTaxForm51EN.li001); // Immeuble Commune
	queue.importColumn(NeTaxForm51EN.tx003); // Rue, No
	queue.importColumn(NeTaxForm51EN.cb002);
	queue.importColumn(NeTaxForm51EN.cb003);
	queue.importColumn(NeTaxForm51EN.cb004);
	queue.importColumn(NeTaxForm51EN.cb005);
	queue.importColumn(NeTaxForm51EN.cb006);
	queue.importColumn(NeTaxForm51EN.tx040);

	queue.importColumn(NeTaxForm51EN.nr004);
	// nr005 and nr040 are taken by their ImportKeys entries, and only if the check passes, instead
	// of by column like the rest.
	queue.importCellByKeyChecked(NeTaxForm51EN.nr005, ImportKeys.nr005);

	queue.importCellByKeyChecked(NeTaxForm51EN.nr040, ImportKeys.nr040);

	// The land-value amounts nr014 to nr017 are imported only when the options enable that;
	// otherwise their current values stay.
	if (options.getLandValueOption().isEnabled()) {
	    queue.importColumn(NeTaxForm51EN.nr014);
	    queue.importColumn(NeTaxForm51EN.nr015);
	    queue.importColumn(NeTaxForm51EN.nr016);
	    queue.importColumn(NeTaxForm51EN.nr017);
	}

	// Nothing is written until this call, so every queued column is applied together.
	applyImport(queue, 1);

    }

    @Override
    public void observeImport(ImportForm sourceForm, ImportOptions options) {
	DataImporter importer = getDataImporter();
	// Only the first page of the source form is read; if it is absent, the method changes nothing.
	ImportPage page5B1 = sourceForm.getPage(0);
	if (page5B1 != null) {
	    importer.reset();
	    // Takes the same fields as onImport, but addresses the source by field code, for example
	    // A004 for li001 and R1000 for nr005.
	    importer.setValueFromText(field(NeTaxForm51EN.li001), page5B1.getField("A004"));
	    importer.setValueFromText(field(NeTaxForm51EN.tx003), page5B1.getField("A005"));
	    importer.setValueFromText(field(NeTaxForm51EN.cb002), page5B1.getField("A006"));
	    importer.setValueFromText(field(NeTaxForm51EN.cb003), page5B1.getField("A007"));
	    importer.setValueFromText(field(NeTaxForm51EN.cb004), page5B1.getField("A008"));
	    importer.setValueFromText(field(NeTaxForm51EN.cb005), page5B1.getField("A009"));
	    importer.setValueFromText(field(NeTaxForm51EN.cb006), page5B1.getField("A012"));
	    importer.setValueFromText(field(NeTaxForm51EN.tx040), page5B1.getField("A010"));

	    importer.setValueFromText(field(NeTaxForm51EN.nr004), page5B1.getField("N003"));
	    importer.setValueFromText(field(NeTaxForm51EN.nr005), page5B1.getField("R1000"));
	    importer.setValueFromText(field(NeTaxForm51EN.nr040), page5B1.getField("R1003"));

	    if (options.getLandValueOption().isEnabled()) {
		importer.setValueFromText(field(NeTaxForm51EN.nr014), page5B1.getField("N011"));
		importer.setValueFromText(field(NeTaxForm51EN.nr015), page5B1.getField("N012"));
		importer.setValueFromText(field(NeTaxForm51EN.nr016), page5B1.getField("N013"));
		importer.setValueFromText(field(NeTaxForm51EN.nr017), page5B1.getField("N014"));
	    }

	    applyImport(importer, 1);
	}

    }

    public String getEntry(int year) {
	// 4=annexe 5.1
	fillCodes(year);
	// Refreshes the codes with the given number before rendering, so the report shows that number
	// and the codes stay set to it afterwards.
	return new Annex51Report(this, taxData.linkCommonFields(), year, field(NeTaxForm51EN.lbRubrik), 4).renderDocument();
    }

    @Override
    public boolean isAllowed(int m, int p) {
	// Page 0 is never allowed, page 1 only while the maintenance table is enabled, and any other
	// page always; m does not affect the result.
	if (p == 0) {
	    return false;
	}
	if (p == 1) {
	    return field(NeTaxForm51EN.table000).isEnabled();
	}

	return true;
    }

    @Override
    public void accept(PageSettings printSettings) {
	// Stores the print page index given by the settings in nrPageImpression.
	field(NeTaxForm51EN.nrPageImpression).setValue(printSettings.getIndex());

    }

    @Override
    public void onFinish() {
	// All page and row cases share this holder, so their messages show the same entry number.
	final IndexHolder paragraphIndex = new IndexHolder(getEntryIndexHolder());

	// row checks of the maintenance cost table
	new RowCaseManager(this, field(NeTaxForm51EN.table000)).setRowCaseFactory(new RowCaseFactory() {

	    @Override
	    public RowCase createRowCase(int row) {
		ValidatingCase caseOne = new ValidatingCase();
		caseOne.add(new AnyNonZeroCase(field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.tx004),
			field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.nr025), field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.nr026),
			field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.nr027), field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.nr023),
			field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.tx005)));
		caseOne.add(new ConditionalGroupCase(field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.dt000), false, false));

		caseOne.setIndex(paragraphIndex);
		caseOne.setRow(row);
		caseOne.setMessage(createRowMessage(
			"Annexe 5.1, Epouse, Neuchâtel, Immeuble{0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 2 - \"Date facture\" non remplie",
			getIndex(), row));
		return caseOne;
	    }
	});

	// The same pattern applied to the company column tx004, triggered by the date, the amounts or
	// the text of that row.
	new RowCaseManager(this, field(NeTaxForm51EN.table000)).setRowCaseFactory(new RowCaseFactory() {

	    @Override
	    public RowCase createRowCase(int row) {
		ValidatingCase caseOne = new ValidatingCase();
		caseOne.add(new AnyNonZeroCase(field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.dt000),
			field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.nr025),
			field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.nr026), field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.nr027),
			field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.nr023), field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.tx005)));

		caseOne.add(new ConditionalGroupCase(field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.tx004), false, false));

		caseOne.setIndex(paragraphIndex);
		caseOne.setRow(row);
		caseOne.setMessage(createRowMessage(
			"Annexe 5.1, Epouse, Neuchâtel, Immeuble{0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 3 - \"Entreprise\" non remplie",
			getIndex(), row));
		return caseOne;
	    }

	});

	new RowCaseManager(this, field(NeTaxForm51EN.table000)).setRowCaseFactory(new RowCaseFactory() {

	    @Override
	    public RowCase createRowCase(int row) {
		ValidatingCase caseOne = new ValidatingCase();

		// The trigger is a date, company, nr023 or text in the row, and the RequiredFieldsRule
		// covers the three expense columns nr025, nr026 and nr027 named in the message.
		caseOne.add(new AnyNonZeroCase(field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.dt000),
			field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.tx004), field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.nr023),
			field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.tx005)));

		caseOne.add(new RequiredFieldsRule(
			new AbstractValue[] { field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.nr025),
				field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.nr026), field(NeTaxForm51EN.table000).getCell(row, NeTaxForm51EN.nr027) }));

		caseOne.setIndex(paragraphIndex);
		caseOne.setRow(row);

		caseOne.setMessage(createRowMessage(
			"Annexe 5.1, Epouse, Neuchâtel, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 6, 7 ou 8 - \"Dépenses d''amélioration\", \"économie d''énergie\" ou \"entretien\" non remplies",
			getIndex(), row));

		return caseOne;
	    }
	});

	ValidatingCase caseOne = new ValidatingCase();
	// The page-level cases use the same trigger-and-check pattern: any of the other designation
	// fields, the amounts or nrhasTableValue being nonzero makes the commune (li001) subject to
	// its check.
	caseOne.add(new AnyNonZeroCase(field(NeTaxForm51EN.tx003), field(NeTaxForm51EN.cbImmeuble), field(NeTaxForm51EN.nr004), field(NeTaxForm51EN.nr008),
		field(NeTaxForm51EN.nr013), field(NeTaxForm51EN.nr042), field(NeTaxForm51EN.nr018), field(NeTaxForm51EN.nr019), field(NeTaxForm51EN.nr020),
		field(NeTaxForm51EN.nr021), field(NeTaxForm51EN.nr022), field(NeTaxForm51EN.nrhasTableValue)));
	caseOne.add(new ConditionalGroupCase(field(NeTaxForm51EN.li001), false, false));
	caseOne.setIndex(paragraphIndex);
	caseOne.setMessage(createMessage(
		"Annexe 5.1, Epouse, Neuchâtel, Immeuble {0}, page 1, Désignation - Commune non remplie", getIndex()));
	addCase(caseOne);

	// The same as the commune case, but the check is on street and number (tx003), and the commune
	// takes tx003's place in the trigger.
	ValidatingCase caseTwo = new ValidatingCase();
	caseTwo.add(new AnyNonZeroCase(field(NeTaxForm51EN.li001), field(NeTaxForm51EN.cbImmeuble), field(NeTaxForm51EN.nr004), field(NeTaxForm51EN.nr008),
		field(NeTaxForm51EN.nr013), field(NeTaxForm51EN.nr042), field(NeTaxForm51EN.nr018), field(NeTaxForm51EN.nr019), field(NeTaxForm51EN.nr020),
		field(NeTaxForm51EN.nr021), field(NeTaxForm51EN.nr022), field(NeTaxForm51EN.nrhasTableValue)));

	caseTwo.add(new ConditionalGroupCase(field(NeTaxForm51EN.tx003), false, false));
	caseTwo.setIndex(paragraphIndex);
	caseTwo.setMessage(createMessage(
		"Annexe 5.1, Epouse, Neuchâtel, Immeuble {0}, page 1, Désignation - Rue et numéro non rempli", getIndex()));
	addCase(caseTwo);

	ValidatingCase caseNone = new ValidatingCase();
	caseNone.add(new AnyNonZeroCase(field(NeTaxForm51EN.tx003), field(NeTaxForm51EN.li001), field(NeTaxForm51EN.nr004), field(NeTaxForm51EN.nr008),
		field(NeTaxForm51EN.nr013), field(NeTaxForm51EN.nr042), field(NeTaxForm51EN.nr018), field(NeTaxForm51EN.nr019), field(NeTaxForm51EN.nr020),
		field(NeTaxForm51EN.nr021), field(NeTaxForm51EN.nr022), field(NeTaxForm51EN.nrhasTableValue)));
	// The building-type check covers the five checkboxes cb002 to cb006.
	caseNone.add(new RequiredFieldsRule(
		new AbstractValue[] { field(NeTaxForm51EN.cb002), field(NeTaxForm51EN.cb003), field(NeTaxForm51EN.cb004), field(NeTaxForm51EN.cb005),
			field(NeTaxForm51EN.cb006) }));
	caseNone.setIndex(paragraphIndex);
	caseNone.setMessage(createMessage(
		"Annexe 5.1, Epouse, Neuchâtel, Immeuble {0}, page 1, Désignation - Case \"Genre d''immeuble\" non remplie",
		getIndex()));
	addCase(caseNone);

    }

    public boolean hasLargeAmount() {
	Table table = field(NeTaxForm51EN.table000);
	// Every row up to the table's maximum length is scanned, and the comparison is strict: 5000
	// exactly does not count, 5000.01 does.
	for (int row = 0; row < table.getMaxLength(); ++row) {
	    if (table.getCell(row, NeTaxForm51EN.nr024).getDoubleValue() > 5000) {
		return true;
	    }

	}

	return false;
    }

    private FormattedMessage createMessage(String pattern, int number) {
	// {0} in the pattern is filled from the entry index holder, not from the number argument.
	return new FormattedMessage(pattern, new AbstractValue[] { getEntryIndexHolder() });
    }

    final FormattedMessage createRowMessage(String pattern, int number, int row) {
	// {1} is the row shown one-based, so row 0 appears as "1".
	return new FormattedMessage(pattern, new AbstractValue[] { getEntryIndexHolder(), new Counter("row", row + 1) });
    }

    @Override
    public String getNamespaceName() {
	// Each entry gets its own namespace, for example index 2 gives "Annexe051c_2".
	return "Annexe051c_" + getIndex();
    }

    @Override
    public boolean hasFullAccess() {
	return true;
    }

    // fills the three reference codes for the entry with the given number
    private void fillCodes(int number) {

	// Only the last two digits of the number are kept after the leading "4": 7 gives "407", 12
	// gives "412" and 123 gives "423". The three codes then differ only in their part number, 7, 8
	// or 9.
	String type = String.valueOf(4) + BasicTools.rightSubstring("00" + String.valueOf(number), 2);
	field(NeTaxForm51EN.bcPage1).applyText(TaxUtils.buildReference("120", 7, type));
	field(NeTaxForm51EN.bcPage2).applyText(TaxUtils.buildReference("120", 8, type));
	field(NeTaxForm51EN.bcPagePrintout).applyText(TaxUtils.buildReference("120", 9, type));

    }

    @Override
    protected void onKeysApplied() {
	// Resets cbNE after the keys have been applied.
	field(NeTaxForm51EN.cbNE).reset();
    }

    @Override
    public List<Binding> provideBindings(final DataModelSession session, final BindingFactory factory, ScopeView rootScope) {

	BusinessPropertyMapper6 mapper = new BusinessPropertyMapper6(this, session, factory) {
	    {
		// This page's bindings default to one way, unlike the two-way collection binding that
		// encloses them in the list.
		setDefaultSettings(BindingConfig.ONE_WAY);
	    }
	};

	Map<String, String> map = new HashMap<String, String>();
	// Redirects the shared mapper's generic businessPropertyX paths to this annex's
	// businessPropertyNE collection.
	map.put("^/properties/personal/businessPropertyX/", "/properties/personal/businessPropertyNE/");

	return mapper.createBindings(rootScope, map);

    }

}
