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
import unnamed.Form2;
import unnamed.FormattedMessage;
import unnamed.FormModule;
import unnamed.ImportListener;
import unnamed.ImportObserver;
import unnamed.ImportOptions;
import unnamed.IndexHolder;
import unnamed.Page5;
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
 * One property entry of annexe 5.1 for the spouse; the list wraps each entry in this page, and
 * only entries that hold content reach the barcode.
 */
public class EpouseAnnexePage extends AbstractTaxInputRow implements BindingProvider, ImportListener, ImportObserver, PageCallback {

    private static final Logger LOG = Logger.getLogger(EpouseAnnexePage.class.getName());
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
	TaxReferenceForm p = taxData.linkCommonFields();
	p.link(p.getReferencePart1(), field(DataKeys.tx013));
	p.link(p.getReferencePart2(), field(DataKeys.tx014));
	p.link(p.getReferencePart3Full(), field(DataKeys.tx015));
	p.link(p.getSecondaryPerson().getReferencePart(), field(DataKeys.tx000));
    }

    @Override
    public void onPrepare() {
	field(DataKeys.cbST).setVisible(false);
	field(DataKeys.cbNE).setVisible(true);

	field(DataKeys.lbRubrik).applyText("Epouse 2014 (code 240)");
	field(DataKeys.cbSituationNE).setVisible(true);
	field(DataKeys.cbSituationNE).setEnabled(true);
	field(DataKeys.cb000).setEnabled(true);
	field(DataKeys.cb001).setEnabled(true);
	field(DataKeys.cb001).setEnabled(true);

	// LIST
	com.beltavia.app.tool.ComboBoxResource lKt = new com.beltavia.app.tool.ComboBoxResource("SYS.Kantone", false);
	lKt.load();
	String[] i = lKt.getLabels().toArray(new String[lKt.getLabels().size()]);
	field(DataKeys.li000).setOptionsQuiet(i, null);
	field(DataKeys.li000).setEnabled(true);
	field(DataKeys.li000).applyText(Constants.cantonName);
	field(DataKeys.li001).setOptionsQuiet(Constants.municipalityCodesWithoutPLZ, null);

	field(DataKeys.cantonCode).applyText(Constants.defaultCanton);
	new StringConcatenator(new ComboValue[] { field(DataKeys.li001), field(DataKeys.tx003) }, getSummaryField(), "; ");
	// Codes are filled for the one-based position here, while the barcode path refills them with
	// the count of non-empty entries, which can differ when earlier entries are empty.
	fillCodes(getIndex() + 1);
    }

    @Override
    public void applyLifecycle(ValidationChecks checks) {
	// 8
	checks.addInputCheckWith(DataKeys.nr008, false);
	// 13
	checks.addInputCheckWith(DataKeys.nr013, false);
	// 21
	checks.addInputCheckWith(DataKeys.nr021, false);
	// 22
	checks.addInputCheckWith(DataKeys.nr022, false);

    }

    @Override
    public void onImport(FormModule form, ImportOptions options) {
	ValueImporter queue = createImporter(form);
	queue.reset();
	queue.importColumn(DataKeys.li001); // Immeuble Commune
	queue.importColumn(DataKeys.tx003); // Rue, No
	queue.importColumn(DataKeys.cb002);
	queue.importColumn(DataKeys.cb003);
	queue.importColumn(DataKeys.cb004);
	queue.importColumn(DataKeys.cb005);
	queue.importColumn(DataKeys.cb006);
	queue.importColumn(DataKeys.tx040);

	queue.importColumn(DataKeys.nr004);
	queue.importCellByKeyChecked(DataKeys.nr005, ImportKeys.nr005);

	queue.importCellByKeyChecked(DataKeys.nr040, ImportKeys.nr040);

	// The four land value columns are copied only when that option is chosen; otherwise their
	// current values stay.
	if (options.getLandValueOption().isEnabled()) {
	    queue.importColumn(DataKeys.nr014);
	    queue.importColumn(DataKeys.nr015);
	    queue.importColumn(DataKeys.nr016);
	    queue.importColumn(DataKeys.nr017);
	}

	// The importer is filled first and applied once at the end, so a reset before the column list
	// keeps values of an earlier import out.
	applyImport(queue, 1);

    }

    @Override
    public void observeImport(Form2 sourceForm, ImportOptions options) {
	DataImporter importer = getDataImporter();
	Page5 page5B1 = sourceForm.getPage(0);
	// With no first page in the source form nothing is imported and the entry keeps its values.
	if (page5B1 != null) {
	    importer.reset();
	    importer.setValueFromText(field(DataKeys.li001), page5B1.getField("A004"));
	    importer.setValueFromText(field(DataKeys.tx003), page5B1.getField("A005"));
	    importer.setValueFromText(field(DataKeys.cb002), page5B1.getField("A006"));
	    importer.setValueFromText(field(DataKeys.cb003), page5B1.getField("A007"));
	    importer.setValueFromText(field(DataKeys.cb004), page5B1.getField("A008"));
	    importer.setValueFromText(field(DataKeys.cb005), page5B1.getField("A009"));
	    importer.setValueFromText(field(DataKeys.cb006), page5B1.getField("A012"));
	    importer.setValueFromText(field(DataKeys.tx040), page5B1.getField("A010"));

	    importer.setValueFromText(field(DataKeys.nr004), page5B1.getField("N003"));
	    importer.setValueFromText(field(DataKeys.nr005), page5B1.getField("R1000"));
	    importer.setValueFromText(field(DataKeys.nr040), page5B1.getField("R1003"));

	    if (options.getLandValueOption().isEnabled()) {
		importer.setValueFromText(field(DataKeys.nr014), page5B1.getField("N011"));
		importer.setValueFromText(field(DataKeys.nr015), page5B1.getField("N012"));
		importer.setValueFromText(field(DataKeys.nr016), page5B1.getField("N013"));
		importer.setValueFromText(field(DataKeys.nr017), page5B1.getField("N014"));
	    }

	    applyImport(importer, 1);
	}

    }

    public String getEntry(int year) {
	// 4=annexe 5.1
	fillCodes(year);
	return new Annex51Report(this, taxData.linkCommonFields(), year, field(DataKeys.lbRubrik), 4).build();
    }

    @Override
    public boolean isAllowed(int m, int p) {
	// Page 0 is never allowed, page 1 only while the maintenance table is enabled, every later
	// page always.
	if (p == 0) {
	    return false;
	}
	if (p == 1) {
	    return field(DataKeys.table000).isEnabled();
	}

	return true;
    }

    @Override
    public void accept(PageSettings printSettings) {
	field(DataKeys.nrPageImpression).setValue(printSettings.getMonth());

    }

    @Override
    public void onFinish() {
	// One holder is shared by every case built below, so all messages of this entry name the same
	// property number.
	final IndexHolder paragraphIndex = new IndexHolder(getIndexValue());

	// row checks of the maintenance cost table
	new RowCaseManager(this, field(DataKeys.table000)).setRowCaseFactory(new RowCaseFactory() {

	    @Override
	    public RowCase createRowCase(int row) {
		ValidatingCase caseOne = new ValidatingCase();
		caseOne.add(new AnyNonZeroCase(field(DataKeys.table000).getCell(row, DataKeys.tx004),
			field(DataKeys.table000).getCell(row, DataKeys.nr025), field(DataKeys.table000).getCell(row, DataKeys.nr026),
			field(DataKeys.table000).getCell(row, DataKeys.nr027), field(DataKeys.table000).getCell(row, DataKeys.nr023),
			field(DataKeys.table000).getCell(row, DataKeys.tx005)));
		caseOne.add(new ConditionalGroupCase(field(DataKeys.table000).getCell(row, DataKeys.dt000), false, false));

		caseOne.setIndex(paragraphIndex);
		caseOne.setRow(row);
		caseOne.setMessage(createRowMessage(
			"Annexe 5.1, Epouse, Neuchâtel, Immeuble{0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 2 - \"Date facture\" non remplie",
			getIndex(), row));
		return caseOne;
	    }
	});

	new RowCaseManager(this, field(DataKeys.table000)).setRowCaseFactory(new RowCaseFactory() {

	    @Override
	    public RowCase createRowCase(int row) {
		ValidatingCase caseOne = new ValidatingCase();
		caseOne.add(new AnyNonZeroCase(field(DataKeys.table000).getCell(row, DataKeys.dt000),
			field(DataKeys.table000).getCell(row, DataKeys.nr025),
			field(DataKeys.table000).getCell(row, DataKeys.nr026), field(DataKeys.table000).getCell(row, DataKeys.nr027),
			field(DataKeys.table000).getCell(row, DataKeys.nr023), field(DataKeys.table000).getCell(row, DataKeys.tx005)));

		caseOne.add(new ConditionalGroupCase(field(DataKeys.table000).getCell(row, DataKeys.tx004), false, false));

		caseOne.setIndex(paragraphIndex);
		caseOne.setRow(row);
		caseOne.setMessage(createRowMessage(
			"Annexe 5.1, Epouse, Neuchâtel, Immeuble{0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 3 - \"Entreprise\" non remplie",
			getIndex(), row));
		return caseOne;
	    }

	});

	// Any of date, company, column 23 or text 5 being set demands at least one of the three
	// expense amounts.
	new RowCaseManager(this, field(DataKeys.table000)).setRowCaseFactory(new RowCaseFactory() {

	    @Override
	    public RowCase createRowCase(int row) {
		ValidatingCase caseOne = new ValidatingCase();

		caseOne.add(new AnyNonZeroCase(field(DataKeys.table000).getCell(row, DataKeys.dt000),
			field(DataKeys.table000).getCell(row, DataKeys.tx004), field(DataKeys.table000).getCell(row, DataKeys.nr023),
			field(DataKeys.table000).getCell(row, DataKeys.tx005)));

		caseOne.add(new RequiredFieldsRule(
			new AbstractValue[] { field(DataKeys.table000).getCell(row, DataKeys.nr025),
				field(DataKeys.table000).getCell(row, DataKeys.nr026), field(DataKeys.table000).getCell(row, DataKeys.nr027) }));

		caseOne.setIndex(paragraphIndex);
		caseOne.setRow(row);

		caseOne.setMessage(createRowMessage(
			"Annexe 5.1, Epouse, Neuchâtel, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 6, 7 ou 8 - \"Dépenses d''amélioration\", \"économie d''énergie\" ou \"entretien\" non remplies",
			getIndex(), row));

		return caseOne;
	    }
	});

	// The three page-1 checks share one trigger list; each leaves out the field it demands from
	// the trigger, so an entry whose only input is that field is not reported.
	ValidatingCase caseOne = new ValidatingCase();
	caseOne.add(new AnyNonZeroCase(field(DataKeys.tx003), field(DataKeys.cbImmeuble), field(DataKeys.nr004), field(DataKeys.nr008),
		field(DataKeys.nr013), field(DataKeys.nr042), field(DataKeys.nr018), field(DataKeys.nr019), field(DataKeys.nr020),
		field(DataKeys.nr021), field(DataKeys.nr022), field(DataKeys.nrhasTableValue)));
	caseOne.add(new ConditionalGroupCase(field(DataKeys.li001), false, false));
	caseOne.setIndex(paragraphIndex);
	caseOne.setMessage(createMessage(
		"Annexe 5.1, Epouse, Neuchâtel, Immeuble {0}, page 1, Désignation - Commune non remplie", getIndex()));
	addCase(caseOne);

	ValidatingCase caseTwo = new ValidatingCase();
	caseTwo.add(new AnyNonZeroCase(field(DataKeys.li001), field(DataKeys.cbImmeuble), field(DataKeys.nr004), field(DataKeys.nr008),
		field(DataKeys.nr013), field(DataKeys.nr042), field(DataKeys.nr018), field(DataKeys.nr019), field(DataKeys.nr020),
		field(DataKeys.nr021), field(DataKeys.nr022), field(DataKeys.nrhasTableValue)));

	caseTwo.add(new ConditionalGroupCase(field(DataKeys.tx003), false, false));
	caseTwo.setIndex(paragraphIndex);
	caseTwo.setMessage(createMessage(
		"Annexe 5.1, Epouse, Neuchâtel, Immeuble {0}, page 1, Désignation - Rue et numéro non rempli", getIndex()));
	addCase(caseTwo);

	// When anything on the page is filled, at least one property type box must be set.
	ValidatingCase caseNone = new ValidatingCase();
	caseNone.add(new AnyNonZeroCase(field(DataKeys.tx003), field(DataKeys.li001), field(DataKeys.nr004), field(DataKeys.nr008),
		field(DataKeys.nr013), field(DataKeys.nr042), field(DataKeys.nr018), field(DataKeys.nr019), field(DataKeys.nr020),
		field(DataKeys.nr021), field(DataKeys.nr022), field(DataKeys.nrhasTableValue)));
	caseNone.add(new RequiredFieldsRule(
		new AbstractValue[] { field(DataKeys.cb002), field(DataKeys.cb003), field(DataKeys.cb004), field(DataKeys.cb005),
			field(DataKeys.cb006) }));
	caseNone.setIndex(paragraphIndex);
	caseNone.setMessage(createMessage(
		"Annexe 5.1, Epouse, Neuchâtel, Immeuble {0}, page 1, Désignation - Case \"Genre d''immeuble\" non remplie",
		getIndex()));
	addCase(caseNone);

    }

    public boolean hasLargeAmount() {
	Table table = field(DataKeys.table000);
	for (int row = 0; row < table.getMaxLength(); ++row) {
	    // Strictly greater than 5000, so a row of exactly 5000 does not count.
	    if (table.getCell(row, DataKeys.nr999).getDoubleValue() > 5000) {
		return true;
	    }

	}

	return false;
    }

    /**
     * The number argument is ignored; the message always takes the index value.
     */
    private FormattedMessage createMessage(String pattern, int number) {
	return new FormattedMessage(pattern, new AbstractValue[] { getIndexValue() });
    }

    final FormattedMessage createRowMessage(String pattern, int number, int row) {
	// Rows are zero-based internally and shown one-based, so row 0 appears as line 1.
	return new FormattedMessage(pattern, new AbstractValue[] { getIndexValue(), new Counter("row", row + 1) });
    }

    @Override
    public String getNamespaceName() {
	return "Annexe051c_" + getIndex();
    }

    @Override
    public boolean hasFullAccess() {
	return true;
    }

    // fills the three reference codes for the entry with the given number
    private void fillCodes(int number) {

	// The entry number is left-padded to two digits and prefixed with 4, so number 3 gives "403"
	// and number 12 gives "412"; the substring keeps the last two digits, so 123 would give "423".
	String type = String.valueOf(4) + BasicTools.rightSubstring("00" + String.valueOf(number), 2);
	field(DataKeys.referenceCode7).applyText(TaxUtils.buildReference("120", 7, type));
	field(DataKeys.referenceCode8).applyText(TaxUtils.buildReference("120", 8, type));
	field(DataKeys.referenceCode9).applyText(TaxUtils.buildReference("120", 9, type));

    }

    @Override
    protected void onKeysApplied() {
	field(DataKeys.cbNE).refresh();
    }

    @Override
    public List<Binding> provideBindings(final DataModelSession session, final BindingFactory factory, ScopeView rootScope) {

	BusinessPropertyMapper6 mapper = new BusinessPropertyMapper6(this, session, factory) {
	    {
		setConfig(BindingConfig.ONE_WAY);
	    }
	};

	Map<String, String> map = new HashMap<String, String>();
	// The mapper paths name the generic property list; this entry rewrites them to the Neuchâtel
	// list so the one-way bindings read from the right collection.
	map.put("^/properties/personal/businessPropertyX/", "/properties/personal/businessPropertyNE/");

	return mapper.createBindings(rootScope, map);

    }

}
