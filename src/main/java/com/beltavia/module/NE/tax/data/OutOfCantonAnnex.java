/*
 * One entry of an out-of-canton property annex, a repeatable input row whose controls are
 * prepared, filled by import, validated and rendered per entry. clearCache links shared reference
 * and name values into the header, and onPrepare wires the canton, municipality and title helpers
 * and writes the page references. The two import paths copy values from another form module or
 * from the first page of an import form. onFinish registers row checks on the table and four
 * cases, each reporting one unfilled designation field. The entry index drives the references, the
 * namespace name and message numbering.
 */
package com.beltavia.module.NE.tax.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import unnamed.AbstractTaxData;
import unnamed.AbstractTaxInputRow;
import unnamed.AbstractValue;
import unnamed.Annex51Report;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.BasicTools;
import unnamed.CantonLabelBinder;
import unnamed.CantonListBinder;
import unnamed.ComboValue;
import unnamed.ConditionalGroupCase;
import unnamed.FormModule;
import unnamed.Counter;
import unnamed.DataImporter;
import unnamed.DataModelSession;
import unnamed.ImportListener;
import unnamed.ImportObserver;
import unnamed.ImportOptions;
import unnamed.AnyNonZeroCase;
import unnamed.FormattedMessage;
import unnamed.ImportForm;
import unnamed.ImportField;
import unnamed.IndexHolder;
import unnamed.MunicipalityListModel;
import unnamed.MunicipalityType2;
import unnamed.PageCallback;
import unnamed.PageSettings;
import unnamed.ImportPage;
import unnamed.RequiredFieldsRule;
import unnamed.RowCaseManager;
import unnamed.ScopeView;
import unnamed.StringConcatenator;
import unnamed.Table;
import unnamed.TaxUtils;
import unnamed.ValidatingCase;
import unnamed.ValidationChecks;
import unnamed.ValueImporter;

public class OutOfCantonAnnex extends AbstractTaxInputRow implements BindingProvider, ImportListener, ImportObserver, PageCallback {
	
	private static final Logger logger = Logger.getLogger(OutOfCantonAnnex.class.getName());
	
	protected TaxData taxData;

	/**
	 * The constructor casts the data to TaxData, so any other AbstractTaxData subtype throws
	 * ClassCastException here.
	 */
	public OutOfCantonAnnex(AbstractTaxData data) {
		super(data, (byte)-2);
		this.taxData = (TaxData)data;
	}

	@Override
	public String getTag() {
		return "A51CH";
	}

	@Override
	public void applyActive(boolean selected) {
	}

	@Override
	public void clearCache() {
		// assign common fields
		TaxReferenceForm form = taxData.linkCommonFields();
		// Links the three shared reference parts and the primary person's full name to this
		// entry's header controls, then sets the fixed header label.
		form.linkField(form.getReferencePart1(), getControl(NumberNrz875R.text013));
		form.linkField(form.getReferencePart2(), getControl(NumberNrz875R.text014));
		form.linkField(form.getReferencePart3Full(), getControl(NumberNrz875R.text015));
		form.linkField(form.getPrimaryPerson().getFullName(), getControl(NumberNrz875R.text000));
		getControl(NumberNrz875R.label000).applyText("Immeuble hors canton");
	}

	@Override
	public void onPrepare() {
		// make visible
		getControl(NumberNrz875R.checkboxST).setVisible(true);
		// Of the three checkboxes only checkboxNE is hidden.
		getControl(NumberNrz875R.checkboxNE).setVisible(false);
		getControl(NumberNrz875R.checkbox000).setVisible(true);
		// allow access
		getControl(NumberNrz875R.checkboxSituationNE).setEnabled(true);
		getControl(NumberNrz875R.checkbox000).setEnabled(true);
		getControl(NumberNrz875R.checkbox001).setEnabled(true);
		getControl(NumberNrz875R.labelRubrik).applyText("Contribuable hors canton 2014 (code 220)");
		// The two checkboxes and listItem000 go to the canton list binder, and listItem000 also
		// feeds cantonCode, which the municipality list model below receives as well.
		new CantonListBinder(getControl(NumberNrz875R.checkbox000), getControl(NumberNrz875R.checkbox001), getControl(NumberNrz875R.listItem000));
		new CantonLabelBinder(getControl(NumberNrz875R.listItem000), getControl(NumberNrz875R.cantonCode));
		// joins municipality and street, separated by "; ", into the entry's title
		new StringConcatenator(new ComboValue[] {getControl(NumberNrz875R.listItem001), getControl(NumberNrz875R.text003)}, getTitleValue(), "; ");
		new MunicipalityListModel(this, NumberNrz875R.cantonCode, NumberNrz875R.listItem001, MunicipalityType2.VGemeinden);
		// References are built for the entry after the existing ones, for example 4 when
		// getEntryIndex() is 3.
		setCodeFields(getEntryIndex()  + 1);
	}

	@Override
	public void applyLifecycle(ValidationChecks checks) {
		checks.addInputCheckWith(NumberNrz875R.number008, false);
		checks.addInputCheckWith(NumberNrz875R.number013, false);
		checks.addInputCheckWith(NumberNrz875R.number021, false);
		checks.addInputCheckWith(NumberNrz875R.number022, false);
	}
	
	@Override
	public void onImport(FormModule source, ImportOptions options) {
		ValueImporter importer = createValueImporter(source);
		importer.reset();
		// Canton
		// if entry is set, then the canton is also set.
		if (BasicTools.hasValue(source.getControl(TextPrestationsCapital2.li000))) {
			importer.importColumn(NumberNrz875R.checkbox000);
			importer.importColumn(NumberNrz875R.checkbox001);
		}
		importer.importColumn(NumberNrz875R.listItem000);
		// Gemeinde
		importer.importColumn(NumberNrz875R.listItem001);
		importer.importColumn(NumberNrz875R.text003);
		
		importer.importColumn(NumberNrz875R.checkbox002);
		importer.importColumn(NumberNrz875R.checkbox003);
		importer.importColumn(NumberNrz875R.checkbox004);
		importer.importColumn(NumberNrz875R.checkbox005);
		importer.importColumn(NumberNrz875R.checkbox006);
		importer.importColumn(NumberNrz875R.text040);
		importer.importColumn(NumberNrz875R.number009);
		// These two come from differently named source cells, nr013 and nr042, instead of a
		// matching column.
		importer.importCellByKey(NumberNrz875R.number010, TextPrestationsCapital2.nr013);
		importer.importCellByKey(NumberNrz875R.number040, TextPrestationsCapital2.nr042);
		// number014 to number017 are taken only when the land value option is enabled.
		if (options.getLandValueOption().isEnabled()) {
			importer.importColumn(NumberNrz875R.number014);
			importer.importColumn(NumberNrz875R.number015);
			importer.importColumn(NumberNrz875R.number016);
			importer.importColumn(NumberNrz875R.number017);
		}
		applyImport(importer, 1);

	}


	@Override
	public void observeImport(ImportForm source, ImportOptions options) {
		DataImporter importer = getDataImporter();
		// Only the first page is read; when it is missing, nothing is reset or applied and the
		// entry keeps its values.
		ImportPage page = source.getPage(0);		
		if (page != null) {
			importer.reset();
			ImportField field = page.getField("A003");
			// Without an A003 field the canton is skipped, but the other fields are still
			// imported.
			if (field != null) {
				String canton = field.getValue();
				// A003 may be a canton name
				String cantonCode = TaxUtils.getCantons().codeFromName(canton);
				// When codeFromName returns null, for text that is no known canton name, the text
				// itself is stored unchanged.
				importer.setStringValue(getControl(NumberNrz875R.listItem000), cantonCode != null ? cantonCode : canton);
			}
			importer.setValueFromText(getControl(NumberNrz875R.listItem001), page.getField("A004"));
			importer.setValueFromText(getControl(NumberNrz875R.text003), page.getField("A005"));
			importer.setValueFromText(getControl(NumberNrz875R.checkbox002), page.getField("A006"));
			importer.setValueFromText(getControl(NumberNrz875R.checkbox003), page.getField("A007"));
			importer.setValueFromText(getControl(NumberNrz875R.checkbox004), page.getField("A008"));
			importer.setValueFromText(getControl(NumberNrz875R.checkbox005), page.getField("A009"));
			importer.setValueFromText(getControl(NumberNrz875R.checkbox006), page.getField("A012"));
			importer.setValueFromText(getControl(NumberNrz875R.text040), page.getField("A010"));
			importer.setValueFromText(getControl(NumberNrz875R.number009), page.getField("N007"));
			// The R fields fill number010 and number040, the two controls onImport takes from
			// nr013 and nr042.
			importer.setValueFromText(getControl(NumberNrz875R.number010), page.getField("R1001"));
			importer.setValueFromText(getControl(NumberNrz875R.number040), page.getField("R1003"));
			if (options.getLandValueOption().isEnabled()) {
				importer.setValueFromText(getControl(NumberNrz875R.number014), page.getField("N011"));
				importer.setValueFromText(getControl(NumberNrz875R.number015), page.getField("N012"));
				importer.setValueFromText(getControl(NumberNrz875R.number016), page.getField("N013"));
				importer.setValueFromText(getControl(NumberNrz875R.number017), page.getField("N014"));
			}
			applyImport(importer, 1);
		}
	}

	/**
	 * sets the code fields for the given entry and renders its report
	 */
	public String getEntry(int index) {
		// Overwrites the page references with those of the requested index, e.g. index 2 gives the
		// middle part 102, and they stay that way after rendering.
		setCodeFields(index);
		Annex51Report report = new Annex51Report(this, taxData.linkCommonFields(), index, getControl(NumberNrz875R.labelRubrik), 1);
		return report.renderDocument();
	}

	@Override
	public boolean isAllowed(int row, int col) {
		// Column 0 is never editable, column 1 only while table000 is enabled, and every later
		// column always; the row plays no part.
		if (col==0)
			return false;	
		else if (col == 1) {
			return getControl(NumberNrz875R.table000).isEnabled();
		} else 
			return true;
	}

	@Override
	public void accept(PageSettings settings) {
		// Stores the print settings' index in the pageImpression control.
		getControl(NumberNrz875R.pageImpression).setNumber(settings.getIndex());
	}



	@Override
	public void onFinish() {
		
		// One index holder, built from the entry index holder, is shared by the three row checks
		// and all four cases, so their messages carry the same entry number.
		IndexHolder rowGroup = new IndexHolder(getEntryIndexHolder());
		// Each row check gets its own RowCaseManager on the same table000.
		new RowCaseManager(this, getControl(NumberNrz875R.table000)).setRowCaseFactory(new EnterpriseRowCheck(this, rowGroup));
		new RowCaseManager(this, getControl(NumberNrz875R.table000)).setRowCaseFactory(new InvoiceDateRowCheck(this, rowGroup));
		new RowCaseManager(this, getControl(NumberNrz875R.table000)).setRowCaseFactory(new ImprovementRowCheck(this, rowGroup));
		ValidatingCase pCase = new ValidatingCase();
		// Each case pairs an AnyNonZeroCase over the entry's other fields with a check on the one
		// field left out of that list; here listItem000 is left out and checked, matching the
		// location message.
		pCase.addCase(new AnyNonZeroCase(
			getControl(NumberNrz875R.listItem001), 
			getControl(NumberNrz875R.text003),
			getControl(NumberNrz875R.checkboxImmeuble),
			getControl(NumberNrz875R.number004),
			getControl(NumberNrz875R.number008),
			getControl(NumberNrz875R.number009),
			getControl(NumberNrz875R.number013),
			getControl(NumberNrz875R.number042),			
			getControl(NumberNrz875R.number018),
			getControl(NumberNrz875R.number019),
			getControl(NumberNrz875R.number020),
			getControl(NumberNrz875R.number021),
			getControl(NumberNrz875R.number022),
			getControl(NumberNrz875R.hasTableValue)
		));
		pCase.addCase(new ConditionalGroupCase(getControl(NumberNrz875R.listItem000), false, false));

		pCase.setIndexProvider(rowGroup);
		// The {0} placeholder is filled from the entry index holder through createTitledPage.
		pCase.setMessageSource(createTitledPage("Annexe 5.1, Contribuable, Hors Canton, Immeuble {0}, page 1, D\u00e9signation - Lieu de situation non rempli", getEntryIndex()));
		this.addCase(pCase);

		pCase = new ValidatingCase();
		pCase.addCase(new AnyNonZeroCase(
				getControl(NumberNrz875R.listItem000), 
				getControl(NumberNrz875R.text003),
				getControl(NumberNrz875R.checkboxImmeuble),
				getControl(NumberNrz875R.number004),
				getControl(NumberNrz875R.number008),
				getControl(NumberNrz875R.number009),
				getControl(NumberNrz875R.number013),
				getControl(NumberNrz875R.number042),					
				getControl(NumberNrz875R.number018),
				getControl(NumberNrz875R.number019),
				getControl(NumberNrz875R.number020),
				getControl(NumberNrz875R.number021),
				getControl(NumberNrz875R.number022),
				getControl(NumberNrz875R.hasTableValue)
				));
		// Same pattern, with listItem001, the municipality, left out of the list and checked.
		pCase.addCase(new ConditionalGroupCase(getControl(NumberNrz875R.listItem001), false, false));

		pCase.setIndexProvider(rowGroup);
		pCase.setMessageSource(createTitledPage("Annexe 5.1, Contribuable, Hors Canton, Immeuble {0}, page 1, D\u00e9signation - Commune non remplie", getEntryIndex()));
		this.addCase(pCase);
		
		pCase = new ValidatingCase();
		pCase.addCase(new AnyNonZeroCase(
				getControl(NumberNrz875R.listItem000), 
				getControl(NumberNrz875R.listItem001), 
				getControl(NumberNrz875R.checkboxImmeuble),
				getControl(NumberNrz875R.number004),
				getControl(NumberNrz875R.number008),
				getControl(NumberNrz875R.number009),
				getControl(NumberNrz875R.number013),
				getControl(NumberNrz875R.number042),					
				getControl(NumberNrz875R.number018),
				getControl(NumberNrz875R.number019),
				getControl(NumberNrz875R.number020),
				getControl(NumberNrz875R.number021),
				getControl(NumberNrz875R.number022),
				getControl(NumberNrz875R.hasTableValue)
				));
		// Here text003, street and number, is the field left out and checked.
		pCase.addCase(new ConditionalGroupCase(getControl(NumberNrz875R.text003), false, false));
		
		pCase.setIndexProvider(rowGroup);
		pCase.setMessageSource(createTitledPage("Annexe 5.1, Contribuable, Hors Canton, Immeuble {0}, page 1, D\u00e9signation - Rue et num\u00e9ro non rempli", getEntryIndex()));
		this.addCase(pCase);
		
		pCase = new ValidatingCase();
		pCase.addCase(new AnyNonZeroCase(
				getControl(NumberNrz875R.listItem000), 
				getControl(NumberNrz875R.listItem001), 
				getControl(NumberNrz875R.text003),
				getControl(NumberNrz875R.number004),
				getControl(NumberNrz875R.number008),
				getControl(NumberNrz875R.number009),
				getControl(NumberNrz875R.number013),
				getControl(NumberNrz875R.number042),					
				getControl(NumberNrz875R.number018),
				getControl(NumberNrz875R.number019),
				getControl(NumberNrz875R.number020),
				getControl(NumberNrz875R.number021),
				getControl(NumberNrz875R.number022),
				getControl(NumberNrz875R.hasTableValue)
				));
		// The fourth case leaves checkboxImmeuble out of its list and, instead of a single-field
		// check, attaches a RequiredFieldsRule over the five property-type checkboxes 002 to 006.
		pCase.addRule(new RequiredFieldsRule(new AbstractValue[] {
						getControl(NumberNrz875R.checkbox002),
						getControl(NumberNrz875R.checkbox003),
						getControl(NumberNrz875R.checkbox004),
						getControl(NumberNrz875R.checkbox005),
						getControl(NumberNrz875R.checkbox006)
						}));

		pCase.setIndexProvider(rowGroup);
		pCase.setMessageSource(createTitledPage("Annexe 5.1, Contribuable, Hors Canton, Immeuble {0}, page 1, D\u00e9signation - Case \"Genre d''immeuble\" non remplie", getEntryIndex()));
		this.addCase(pCase);
	}
	
	
	public boolean hasValueAbove5000() {
		boolean result = false;
		Table table = getControl(NumberNrz875R.table000);
		// Stops at the first amount in column number024 strictly above 5000.00: rows of 1200, 5000
		// and 5000.01 return true at the third row, and amounts all at most 5000 return false.
		for (int i = 0; i < table.getMaxLength(); i++) {
			if (table.getCell(i, NumberNrz875R.number024).getAmount() > 5000.00) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	
	private FormattedMessage createTitledPage(String code, int page) {
		// The only message argument is the entry index holder.
		FormattedMessage result = new FormattedMessage(code, new AbstractValue[]{getEntryIndexHolder()});
		return result;
	}
	
	final FormattedMessage createRowPage(String code, int page, int row) {
		// Rows are shown counting from 1, so row index 0 appears as 1 after the entry number.
		FormattedMessage result = new FormattedMessage(code, new AbstractValue[]{getEntryIndexHolder(), new Counter("row" , row + 1)});
		return result;
	}
	
	@Override
	public String getNamespaceName() {
		// Each entry gets its own name, e.g. entry 2 gives Annexe051b_2.
		return "Annexe051b" + "_" + getEntryIndex();
	}

	/**
	 * writes the references of the entry's pages, each carrying the entry number
	 */
	private void setCodeFields(int pos) {
		// The middle part is 1 followed by the last two digits of the zero-padded position: 4
		// gives 104, 12 gives 112, and 123 keeps only 23, giving 123.
		String part23 = String.valueOf(1) + BasicTools.rightSubstring("00" + String.valueOf(pos) , 2);
		// The three references share the first argument 120 and the middle part and differ only in
		// 7, 8 or 9, for page 1, page 2 and the printout.
		getControl(NumberNrz875R.bcPage1).applyText(TaxUtils.buildReference("120", 7, part23));
		getControl(NumberNrz875R.bcPage2).applyText(TaxUtils.buildReference("120", 8, part23));
		getControl(NumberNrz875R.bcPagePrintout).applyText(TaxUtils.buildReference("120", 9, part23));
	}
	
	@Override
	public List<Binding> provideBindings(DataModelSession modelSession, BindingFactory factory, ScopeView view) {

		// The mapper receives this annex in two parameter roles, together with the session and
		// factory.
		BusinessPropertyMapper2 mapper = new AnnexValidationRules(this, this, modelSession, factory);
		
		Map<String, String> rules = new HashMap<String, String>();
		// The only rule maps the businessPropertyX path prefix to businessPropertyOtherCH;
		// createBindings applies it when building the view's bindings.
		rules.put("^/properties/personal/businessPropertyX/", "/properties/personal/businessPropertyOtherCH/");
		
		return mapper.createBindings(view, rules);
	
	}


}
