/*
 * Holds one foreign property entry of annex 5.1 as an input row of the tax data, with its fields
 * reached through bindValue and Form51Fields keys. onPrepare presets the checkboxes and labels,
 * joins municipality and street into the entry title and writes the barcode references, and
 * getEntry rewrites those references for a given position before rendering the printed annex.
 * Values arrive on two paths: onImport reads cells of last year's module, and observeImport reads
 * the coded fields of page 0 of an import form. Both paths read the land value fields only when
 * that option is enabled. onFinish registers the row and entry validation cases, and
 * provideBindings maps the entry onto the data model.
 */
package com.beltavia.module.NE.tax.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import unnamed.AbstractTaxData;
import unnamed.AbstractTaxInputRow;
import unnamed.AbstractValue;
import unnamed.AppConfig;
import unnamed.Annex51Report;
import unnamed.AnyNonZeroCase;
import unnamed.Binding;
import unnamed.BindingConfig;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.BasicTools;
import unnamed.CantonListBinder;
import unnamed.ComboValue;
import unnamed.ConditionalGroupCase;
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

public class ForeignPropertyAnnex extends AbstractTaxInputRow implements BindingProvider,
		ImportListener, ImportObserver, PageCallback {
	
	private static final Logger log = Logger.getLogger(ForeignPropertyAnnex.class.getName());
	
	protected TaxData taxData;
	
	public ForeignPropertyAnnex(AbstractTaxData d) {
		super(d, (byte) -2);
		// The cast throws ClassCastException for any other AbstractTaxData, so the row must be
		// built on a TaxData; the typed field gives clearCache and getEntry access to
		// linkCommonFields.
		taxData = (TaxData)d;
	}
	
	@Override
	public String getTag(){
		return "A51CF";
	}
	
	@Override
	public void applyActive(boolean isActive){
		// Tax years after 2014 only write a log line. For earlier years, making the entry active
		// drops any stored A51CF/Li001 value, and making it inactive changes nothing.
		if (AppConfig.getInstance().getTaxYear()>2014){
			log.info("remove code below");
		}else if(isActive){
			String liKey = "A51CF/Li001";
			if (hasValue(liKey)){
				removeValue(liKey);
			}
		}
	}
	
	@Override
	public void clearCache(){
		// Links the shared reference parts and the primary person's full name from the common form
		// into this entry's header fields, then sets the fixed label text.
		TaxReferenceForm refForm = taxData.linkCommonFields();
		refForm.linkField(refForm.getReferencePart1(), bindValue(Form51Fields.text013));
		refForm.linkField(refForm.getReferencePart2(), bindValue(Form51Fields.text014));
		refForm.linkField(refForm.getReferencePart3Full(), bindValue(Form51Fields.text015));
		refForm.linkField(refForm.getPrimaryPerson().getFullName(), bindValue(Form51Fields.text000));
		this.bindValue(Form51Fields.label000).applyText("Immeuble étranger");
	}

	@Override
	public void onPrepare() {
		// Whatever was stored before, checkboxST and checkbox001 end up checked and checkboxNE
		// unchecked.
		bindValue(Form51Fields.checkboxST).setChecked(true);
		bindValue(Form51Fields.checkboxNE).setChecked(false);
		bindValue(Form51Fields.checkbox001).setChecked(true);
		// The status flag and both choice fields are marked read-only; setting the checked state
		// alone does not mark them.
		bindValue(Form51Fields.checkboxSituationNE).setReadOnlyFlag(true);
		bindValue(Form51Fields.checkbox000).setReadOnlyFlag(true); 
		bindValue(Form51Fields.checkbox001).setReadOnlyFlag(true);		
		bindValue(Form51Fields.labelRubrik).applyText("Contribuable hors canton 2014 (code 220)");
		new CantonListBinder(bindValue(Form51Fields.checkbox000),
				bindValue(Form51Fields.checkbox001),
				bindValue(Form51Fields.list000));
		bindValue(Form51Fields.cantonCode).applyText("AU");
		// Tied to a copy holding the preset, detached, as annex 5's canton code in the canton.
		keepPresets(bindValue(Form51Fields.cantonCode));
		// Joins municipality and street into the entry's title, separated by "; ", for example
		// "Lyon; Rue X 3".
		new StringConcatenator(
			new ComboValue[]{bindValue(Form51Fields.text009), 
					bindValue(Form51Fields.text003)},
					getTitleValue(), 
					"; ");
		// The codes use the entry index plus one, so index 0 gives the suffix "101" in
		// fillCodeFields.
		fillCodeFields(getEntryIndex() + 1);
	}
	
	@Override
	public void applyLifecycle(final ValidationChecks validationChecks){
		//values that are not exported
		validationChecks.addInputCheckWith(Form51Fields.number008, false);
		validationChecks.addInputCheckWith(Form51Fields.number013, false);
		validationChecks.addInputCheckWith(Form51Fields.number022, false);
	}
	
	@Override
	public void onImport(FormModule m, ImportOptions o){
		// The importer is reset before any column is queued. Most fields copy the same column of
		// last year's module, while text009, number010 and number040 take cells under differently
		// named TextPrestationsCapital1 keys.
		final ValueImporter importer = createValueImporter(m);
		importer.reset();
		importer.importColumn(Form51Fields.list000);
		importer.importCellByKey(Form51Fields.text009, TextPrestationsCapital1.li001);
		importer.importColumn(Form51Fields.text003);
		importer.importColumn(Form51Fields.checkbox002);
		importer.importColumn(Form51Fields.checkbox003);
		importer.importColumn(Form51Fields.checkbox004);
		importer.importColumn(Form51Fields.checkbox005);
		importer.importColumn(Form51Fields.checkbox006);
		importer.importColumn(Form51Fields.text040);
		importer.importColumn(Form51Fields.number009);
		importer.importCellByKey(Form51Fields.number010, TextPrestationsCapital1.nr013);
		importer.importCellByKey(Form51Fields.number040, TextPrestationsCapital1.nr042);
		// number014 to number017 are copied only when the import options enable land values, the
		// same gate observeImport uses.
		if (o.getLandValueOption().isEnabled()){
			importer.importColumn(Form51Fields.number014);
			importer.importColumn(Form51Fields.number015);
			importer.importColumn(Form51Fields.number016);
			importer.importColumn(Form51Fields.number017);
		}
		applyValueImporter(importer, 1);
	}
	
	@Override
	public void observeImport(ImportForm aFormToImport, ImportOptions o){
		DataImporter importer = createDataImporter();
		ImportPage aPage = aFormToImport.getPage(0);
	    // A form without page 0 returns before reset, so no value is set at all.
	    if (aPage == null) return;
	    importer.reset();
		ImportField f = aPage.getField("A003");
		if (f != null) {
			String s = f.getValue();
			// A003 holds a canton code, which is stored as the canton's name; a code that
			// nameFromCode cannot resolve (null) is stored as given.
			String s2 = TaxUtils.getCantons().nameFromCode(s);
			importer.setStringValue(bindValue(Form51Fields.list000), s2 != null ? s2 : s);
		}
		// Each remaining field copies one coded field of the page; the lookup result goes to the
		// importer unchecked, unlike A003 above.
		importer.setValueFromText(bindValue(Form51Fields.text009), aPage.getField("A004"));
		importer.setValueFromText(bindValue(Form51Fields.text003), aPage.getField("A005"));
		importer.setValueFromText(bindValue(Form51Fields.checkbox002), aPage.getField("A006"));
		importer.setValueFromText(bindValue(Form51Fields.checkbox003), aPage.getField("A007"));
		importer.setValueFromText(bindValue(Form51Fields.checkbox004), aPage.getField("A008"));
		importer.setValueFromText(bindValue(Form51Fields.checkbox005), aPage.getField("A009"));
		importer.setValueFromText(bindValue(Form51Fields.checkbox006), aPage.getField("A012"));
		importer.setValueFromText(bindValue(Form51Fields.text040), aPage.getField("A010"));
		importer.setValueFromText(bindValue(Form51Fields.number009), aPage.getField("N007"));
		importer.setValueFromText(bindValue(Form51Fields.number010), aPage.getField("R1001"));
		importer.setValueFromText(bindValue(Form51Fields.number040), aPage.getField("R1003"));
		if (o.getLandValueOption().isEnabled()){
			importer.setValueFromText(bindValue(Form51Fields.number014), aPage.getField("N011"));
			importer.setValueFromText(bindValue(Form51Fields.number015), aPage.getField("N012"));
			importer.setValueFromText(bindValue(Form51Fields.number016), aPage.getField("N013"));
			importer.setValueFromText(bindValue(Form51Fields.number017), aPage.getField("N014"));
		}
		applyDataImporter(importer, 1);
	}
	
	public String getEntry(int index) {
		// The barcode fields are rewritten for the index passed in and keep that index afterwards,
		// replacing the codes onPrepare wrote.
		fillCodeFields(index);
		return new Annex51Report(this, taxData.linkCommonFields(), index, bindValue(Form51Fields.labelRubrik), 1).renderDocument();
	}

	@Override
	public boolean isAllowed(final int row, final int column){
		// Column 0 is never editable, column 1 only while the table is enabled, and every other
		// column always.
		if (column==0){
			return false;
		}else if(column==1){
			return this.bindValue(Form51Fields.table000).isEnabled();
		}
		return true;
	}
	
	@Override
	public void accept(PageSettings aSettings){
		// Stores the printing page index from the settings in pageImpression.
		bindValue(Form51Fields.pageImpression).setNumber(aSettings.getIndex());
	}

@Override
public void onFinish(){
	// One IndexHolder, copied from the entry index holder, is the index provider of every case
	// built below.
	IndexHolder ih = new IndexHolder(getEntryIndexHolder());
	//validate expenses
	//any other value in the row requires the company column
	RowCaseManager manager =new RowCaseManager(this, 
			bindValue(Form51Fields.table000));
	// The factory is called per row with its index. Each call builds a fresh case whose first
	// checker covers the row's other cells (date, the three amounts, number023 and text005) and
	// whose second names text004, the company column of the message.
	manager.setRowCaseFactory(new RowCaseFactory(){
		@Override
		public RowCase createRowCase(final int row){
			ValidatingCase validationCase = new ValidatingCase();
			validationCase.addChecker(new AnyNonZeroCase(
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.date000),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.number025),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.number026),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.number027),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.number023),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.text005)));
			validationCase.addChecker(new ConditionalGroupCase(
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.text004),
					false,
					false));
			// Row cases carry both the index provider and their row; createRowPage turns the row
			// into the line number of the message.
			validationCase.setIndexProvider(ih);
			validationCase.setRow(row);			
			validationCase.setMessageSource(
					createRowPage("Annexe 5.1, Contribuable, Etranger, Immeuble {0}, page 2, "
							+ "Frais d''entretien d''immeuble, en ligne {1}, "
							+ "Colonne 3 - \"Entreprise\" non remplie",
							getEntryIndex(),
							row));
			return validationCase;
		}
	});
	//any other value in the row requires the invoice date
	manager =new RowCaseManager(this, 
			bindValue(Form51Fields.table000));
	// Same layout with the roles swapped: text004 joins the cells of the first checker, and the
	// invoice date date000 is the one checked.
	manager.setRowCaseFactory(new RowCaseFactory(){
		@Override
		public RowCase createRowCase(final int row){
			ValidatingCase validationCase = new ValidatingCase();
			validationCase.addChecker(new AnyNonZeroCase(
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.text004),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.number025),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.number026),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.number027),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.number023),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.text005)));
			validationCase.addChecker(new ConditionalGroupCase(
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.date000),
					false,
					false));
			validationCase.setIndexProvider(ih);
			validationCase.setRow(row);
			validationCase.setMessageSource(
					createRowPage("Annexe 5.1, Contribuable, Etranger, " +
					"Immeuble {0}, page 2, " +
					"Frais d''entretien d''immeuble, en ligne {1}, " +
					"Colonne 2 - \"Date facture\" non remplie",
					getEntryIndex(),
					row));
			return validationCase;
		}
	});
	
	//a filled row requires one of the columns 6, 7 or 8
	manager =new RowCaseManager(this, 
			bindValue(Form51Fields.table000));
	manager.setRowCaseFactory(new RowCaseFactory(){
		@Override
		public RowCase createRowCase(final int row){
			ValidatingCase validationCase = new ValidatingCase();
			// Here the first checker leaves out the three amounts, and RequiredFieldsRule lists
			// number025, number026 and number027, the columns 6, 7 and 8 of the message.
			validationCase.addChecker(new AnyNonZeroCase(
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.date000),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.text004),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.number023),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.text005)));
			validationCase.addChecker(new RequiredFieldsRule(new AbstractValue[]{
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.number025),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.number026),
					bindValue(Form51Fields.table000).getCell(row, Form51Fields.number027)
				}));
			validationCase.setIndexProvider(ih);
			validationCase.setRow(row);			
			validationCase.setMessageSource(
					createRowPage("Annexe 5.1, Contribuable, Etranger, " +
					"Immeuble {0}, page 2, " +
					"Frais d''entretien d''immeuble, en ligne {1}, " +
					"Colonne 6, 7 ou 8 - " +
					"\"Dépenses d''amélioration\", \"économie d''énergie\" "
					+ "ou \"entretien\" non remplies",
					getEntryIndex(),
					row));
			return validationCase;
		}
	});
	
	//any other value requires the designation fields
	
	ValidatingCase validationCase = new ValidatingCase();
	// The four entry-level cases share one list of designation and amount fields in the first
	// checker. Each case leaves out the field it checks; here that is list000, the place of
	// situation.
	validationCase.addChecker(new AnyNonZeroCase(
			bindValue(Form51Fields.text009),
			bindValue(Form51Fields.text003),
			bindValue(Form51Fields.checkboxImmeuble),
			bindValue(Form51Fields.number004),
			bindValue(Form51Fields.number008),
			bindValue(Form51Fields.number009),
			bindValue(Form51Fields.number013),
			bindValue(Form51Fields.number042),
			bindValue(Form51Fields.number018),
			bindValue(Form51Fields.number019),
			bindValue(Form51Fields.number020),
			bindValue(Form51Fields.number021),
			bindValue(Form51Fields.number022),
			bindValue(Form51Fields.hasTableValue)));
	validationCase.addChecker(
			new ConditionalGroupCase(bindValue(Form51Fields.list000), false, false));
	
	validationCase.setIndexProvider(ih);
	validationCase.setMessageSource(
			newTitledPage("Annexe 5.1, Contribuable, Etranger, " +
			"Immeuble {0}, page 1, " +
			"Désignation - Lieu de situation non rempli",
			getEntryIndex()));
			
	// Entry-level cases have no row and go straight to addCase, unlike the row cases built by the
	// RowCaseManager factories.
	addCase(validationCase);
	
	validationCase = new ValidatingCase();
	// Same list with text009, the municipality, left out and checked instead.
	validationCase.addChecker(new AnyNonZeroCase(
			bindValue(Form51Fields.list000),
			bindValue(Form51Fields.text003),
			bindValue(Form51Fields.checkboxImmeuble),
			bindValue(Form51Fields.number004),
			bindValue(Form51Fields.number008),
			bindValue(Form51Fields.number009),
			bindValue(Form51Fields.number013),
			bindValue(Form51Fields.number042),
			bindValue(Form51Fields.number018),
			bindValue(Form51Fields.number019),
			bindValue(Form51Fields.number020),
			bindValue(Form51Fields.number021),
			bindValue(Form51Fields.number022),
			bindValue(Form51Fields.hasTableValue)));
	validationCase.addChecker(
			new ConditionalGroupCase(bindValue(Form51Fields.text009), false, false));
	validationCase.setIndexProvider(ih);
	validationCase.setMessageSource(
			newTitledPage("Annexe 5.1, Contribuable, Etranger, " +
			"Immeuble {0}, page 1, Désignation - Commune non remplie",
			getEntryIndex()));
			
	addCase(validationCase);
	
	validationCase = new ValidatingCase();
	// Same again for text003, street and number.
	validationCase.addChecker(new AnyNonZeroCase(
			bindValue(Form51Fields.list000),
			bindValue(Form51Fields.text009),
			bindValue(Form51Fields.checkboxImmeuble),
			bindValue(Form51Fields.number004),
			bindValue(Form51Fields.number008),
			bindValue(Form51Fields.number009),
			bindValue(Form51Fields.number013),
			bindValue(Form51Fields.number042),
			bindValue(Form51Fields.number018),
			bindValue(Form51Fields.number019),
			bindValue(Form51Fields.number020),
			bindValue(Form51Fields.number021),
			bindValue(Form51Fields.number022),
			bindValue(Form51Fields.hasTableValue)));
	validationCase.addChecker(
			new ConditionalGroupCase(bindValue(Form51Fields.text003), false, false));
	
	validationCase.setIndexProvider(ih);
	validationCase.setMessageSource(
			newTitledPage("Annexe 5.1, Contribuable, Etranger, " +
			"Immeuble {0}, page 1, " +
			"Désignation - Rue et numéro non rempli",
			getEntryIndex()));
			
	addCase(validationCase);
	
	validationCase = new ValidatingCase();
	// Here checkboxImmeuble leaves the list, and RequiredFieldsRule looks at the five
	// building-type boxes checkbox002 to checkbox006.
	validationCase.addChecker(new AnyNonZeroCase(
			bindValue(Form51Fields.list000),
			bindValue(Form51Fields.text009),
			bindValue(Form51Fields.text003),
			bindValue(Form51Fields.number004),
			bindValue(Form51Fields.number008),
			bindValue(Form51Fields.number009),
			bindValue(Form51Fields.number013),
			bindValue(Form51Fields.number042),
			bindValue(Form51Fields.number018),
			bindValue(Form51Fields.number019),
			bindValue(Form51Fields.number020),
			bindValue(Form51Fields.number021),
			bindValue(Form51Fields.number022),
			bindValue(Form51Fields.hasTableValue)));
	validationCase.addChecker(
			new RequiredFieldsRule(new AbstractValue[]{
					bindValue(Form51Fields.checkbox002),
					bindValue(Form51Fields.checkbox003),
					bindValue(Form51Fields.checkbox004),
					bindValue(Form51Fields.checkbox005),
					bindValue(Form51Fields.checkbox006)}));
	
	validationCase.setIndexProvider(ih);
	validationCase.setMessageSource(
			newTitledPage("Annexe 5.1, Contribuable, Etranger, " +
			"Immeuble {0}, page 1, " +
			"Désignation - Case \"Genre d''immeuble\" non remplie",
			getEntryIndex()));
			
	addCase(validationCase);
	
}

public boolean hasHighValueProperty(){
	// Walks rows 0 to getMaxLength()-1 and stops at the first number024 cell above 5000; a value
	// of exactly 5000, or an empty table, gives false.
	Table foreignProperties = this.bindValue(Form51Fields.table000);
	for ( int i = 0;i< foreignProperties.getMaxLength(); i++){
		if (foreignProperties.getCell(i, Form51Fields.number024).getDoubleValue() > 5000){
			return true;
		}
	}
	return false;
}

private FormattedMessage newTitledPage(final String key, final int row){
	// The entry index holder fills {0} of the message.
	return new FormattedMessage(key, new AbstractValue[]{
			getEntryIndexHolder(),
			});
}

final FormattedMessage createRowPage(final String key, final int index, final int row){
	return new FormattedMessage(key, new AbstractValue[]{
			 getEntryIndexHolder(),
			 new Counter("row", row + 1)
		});
}

	@Override
public String getNamespaceName(){
		// Entry index 2 gives the namespace "Annexe051b_2".
		return "Annexe051b_" + this.getEntryIndex();
	}

	private void fillCodeFields(int aIndex){
		//"1" followed by the index as two digits
		final String suffix = String.valueOf(1) + BasicTools.rightSubstring("00" + String.valueOf(aIndex), 2);
		// The three references share "120" and the suffix and differ only in 7, 8 and 9, for page
		// 1, page 2 and the printout. Index 12 gives "0012", then "12", then the suffix "112".
		bindValue(Form51Fields.barcodePage1).applyText(TaxUtils.buildReference("120", 7, suffix));
		bindValue(Form51Fields.barcodePage2).applyText(TaxUtils.buildReference("120", 8, suffix));
		bindValue(Form51Fields.barcodePagePrintout).applyText(TaxUtils.buildReference("120", 9, suffix));
	}
	
	@Override
	public List<Binding> provideBindings(DataModelSession session, final BindingFactory factory,
			ScopeView scope){
		BusinessPropertyMapper1 mapper = new BusinessPropertyMapper1(this, session, factory){
			{
				// The instance initializer sets one-way as the default before createBindings runs.
				setDefaultSettings(BindingConfig.ONE_WAY);
			}
		};
		Map<String, String> replaceMap = new HashMap<String, String>();
		// createBindings receives one replacement pair, from the businessPropertyX path prefix
		// (written with a leading ^) to businessPropertyAU.
		replaceMap
				.put("^/properties/personal/businessPropertyX/",
						"/properties/personal/businessPropertyAU/");
		return mapper.createBindings(scope, replaceMap);
	}
}
