/*
 * Editor row for the EG_FM form that also reports a postal code and municipality as a
 * DomicileEntry. clearCache binds the two persons' names and three address lines from the tax
 * calculator. onPrepare shows or hides the canton and municipality links and labels based on the
 * app configuration, then couples the two links. fillFormData imports two pages, each closed by
 * fillSection. writeSections copies values column by column and table by table from another module
 * and closes sections 1 and 2 with importSection.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Editor for the EG_FM form.
 */
public class FmEditor extends AbstractTaxContentRow implements DomicileEntry {
	private final static Logger log = Logger.getLogger(FmEditor.class.getName());

	public FmEditor(AbstractTaxData dataModel) {
		super(dataModel, (byte) -2);
	}
	
	@Override
	public void applyActive(boolean fullAccess) {
		// Only the SH module code marks the optional fields; the fullAccess argument is not
		// consulted.
		if(AppConfig.getInstance().getModuleInfo() == ModuleCode.SH){
			this.hideOptionals();
		}
	}
	
	@Override
	public void applyLifecycle(ValidationChecks vc) {
		// Input checks cover number023, income, the AHV contribution, number042 and number043.
		vc.addInputCheck(EgFmForm.number023);
		vc.addInputCheck(EgFmForm.income);
		vc.addInputCheck(EgFmForm.ahvContribution);
		vc.addInputCheck(EgFmForm.number042);
		vc.addInputCheck(EgFmForm.number043);
	}

	@Override
	public String getTag() {
		return "EG_FM";
	}

	@Override
	public void clearCache() {
		// Throws ClassCastException if the data model is not an AbstractTaxDataNP.
		AbstractTaxDataNP p = (AbstractTaxDataNP) getDataModel();
		Calculator calc = p.getTaxCalculator();

		calc.bind(calc.getPrimaryPerson().getFullName(), getValue(EgFmForm.text000));
		calc.bind(calc.getSecondaryPerson().getFullName(), getValue(EgFmForm.text001));

		// The address group comes from getAddressFields(), and its fields 0 to 2 go to text004 to
		// text006.
		FieldGroup adr = calc.getAddressFields().getGroup("NoNamesAddr4");
		calc.bind(adr.getField(0), getValue(EgFmForm.text004));
		calc.bind(adr.getField(1), getValue(EgFmForm.text005));
		calc.bind(adr.getField(2), getValue(EgFmForm.text006));
	}

	@Override
	public AbstractValue[] getTotals() {
		// Two totals, text002 then text003.
		return new AbstractValue[] { 
				getValue(EgFmForm.text002),
				getValue(EgFmForm.text003)
		};
	}

	@Override
	public void onPrepare() {
		// All four visibility flags use the same configuration check, so the links and their
		// labels are shown or hidden together.
		getValue(EgFmForm.linkCanton).setVisible(AppConfig.getInstance().isNotKantonVersion());
		getValue(EgFmForm.linkMunicipality).setVisible(AppConfig.getInstance().isNotKantonVersion());
		getValue(EgFmForm.labelCanton).setVisible(AppConfig.getInstance().isNotKantonVersion());
		getValue(EgFmForm.labelMunicipality).setVisible(AppConfig.getInstance().isNotKantonVersion());

		// Couples the postal code and municipality link values.
		new MunicipalityListModel(this, EgFmForm.linkCanton, 
			EgFmForm.linkMunicipality);
	}


	@SuppressWarnings("unchecked")
	public void fillFormData(DataImporter imp, ImportForm form, ImportOptions flgs) {
		// Page 1
		ImportPage page = form.getPage(0);
		if (page != null) {
			// check boxes
			imp.setValueFromText(getValue(EgFmForm.checkBoxMainJob), page.getField("A015"));
			imp.setValueFromText(getValue(EgFmForm.checkBoxSideJob), page.getField("A016"));

			imp.reset();
			imp.setValueFromText(getValue(EgFmForm.text007), page.getField("A007"));
			imp.setCellByColumn(getValue(EgFmForm.table004), 0, 
					EgFmForm.text008, page.getField("A008"));
			imp.setCellByColumn(getValue(EgFmForm.table005), 0, 
					EgFmForm.text009, page.getField("A009"));

			// Each call fills rows of one table from one page field, with a one-element key array
			// that names the target column.
			imp.importRowsForColumns(getValue(EgFmForm.table000), page.getField("A010"),
					new DataKey[]{
							EgFmForm.number017
			});
			imp.importRowsForColumns(getValue(EgFmForm.table001), page.getField("N021"),
					new DataKey[]{
						EgFmForm.number021
			});
			imp.importRowsForColumns(getValue(EgFmForm.table002), page.getField("N022"),
					new DataKey[]{
						EgFmForm.number022
			});

			this.fillSection(imp, 1, getPosition());
		}

		// Page 2
		page = form.getPage(1);
		if (page != null) {
			imp.reset();
			imp.setCellByColumn(getValue(EgFmForm.table006), 0, EgFmForm.text013, 
					page.getField("A000"));
			// number038 and number040 come from N009 and N010, while the next group comes from
			// A-prefixed fields.
			imp.setValueFromText(getValue(EgFmForm.number038), page.getField("N009"));
			imp.setValueFromText(getValue(EgFmForm.number040), page.getField("N010"));

			imp.setValueFromText(getValue(EgFmForm.number049), page.getField("A001"));
			imp.setValueFromText(getValue(EgFmForm.number050), page.getField("A002"));
			imp.setValueFromText(getValue(EgFmForm.number052), page.getField("A003"));

			imp.setValueFromText(getValue(EgFmForm.number067), page.getField("A005"));
			imp.setCellByColumn(getValue(EgFmForm.table008), 0, EgFmForm.text014,
				page.getField("A006"));
			imp.setCellByColumn(getValue(EgFmForm.table009), 0, EgFmForm.text015,
				page.getField("A007"));
			imp.setValueFromText(getValue(EgFmForm.text017), page.getField("A010"));

			// Closes page 2 with section 2 at this row's position.
			fillSection(imp, 2, getPosition());
		}
	}

	public void writeSections(FormModule repl, ImportOptions options) {
		ValueImporter imp = this.createImporter(repl);

		imp.importColumn(EgFmForm.checkBoxMainJob);
		imp.importColumn(EgFmForm.checkBoxSideJob);

		imp.reset();

		// basic data
		imp.importColumn(EgFmForm.text007);

		// Each table uses the same pattern: a new TableImport, one added column, then run(); the
		// tbl variable is reused.
		TableImport tbl = new TableImport(imp, EgFmForm.table004);
		tbl.addColumn(EgFmForm.text008);
		tbl.run();
		tbl = new TableImport(imp, EgFmForm.table005);
		tbl.addColumn(EgFmForm.text009);
		tbl.run();

		tbl = new TableImport(imp, EgFmForm.table000);
		tbl.addColumn(EgFmForm.text010);
		tbl.run();

		tbl = new TableImport(imp, EgFmForm.table001);
		tbl.addColumn(EgFmForm.text011);
		tbl.run();

		tbl = new TableImport(imp, EgFmForm.table002);
		tbl.addColumn(EgFmForm.text012);
		tbl.run();

		// done with page 1 //
		importSection(imp, 1, getPosition());

		imp.reset();
		tbl = new TableImport(imp, EgFmForm.table006);
		tbl.addColumn(EgFmForm.text013);
		tbl.run();

		// Checked key-based import for two pairs: number038 with nr039, and number040 with nr041.
		imp.importCellByKeyChecked(EgFmForm.number038, 
				EgFmFields.nr039);
		imp.importCellByKeyChecked(EgFmForm.number040, 
				EgFmFields.nr041);

		imp.importColumn(EgFmForm.number049);
		imp.importColumn(EgFmForm.number050);
		imp.importColumn(EgFmForm.number052);
		imp.importColumn(EgFmForm.number067);
		
		tbl = new TableImport(imp, EgFmForm.table008);
		tbl.addColumn(EgFmForm.text014);
		tbl.run();

		tbl = new TableImport(imp, EgFmForm.table009);
		tbl.addColumn(EgFmForm.text015);
		tbl.run();

		imp.importColumn(EgFmForm.text017);

		// Section 2 is imported after all the page-2 values, matching the order in fillFormData.
		importSection(imp, 2, getPosition());
	}

	private void hideOptionals(){
		// Marks ahvContribution and income dirty; both fields also have input checks in
		// applyLifecycle.
		getValue(EgFmForm.ahvContribution).setDirty(true);
		getValue(EgFmForm.income).setDirty(true);
	}
  

	@Override
	public boolean hasFullAccess() {
		// Only position 1 has full access.
		return getPosition() == 1;
	}
	
	@Override
	public String getPostalCode() {
		// The postal code is read from the text of the linkCanton value, one of the two links
		// coupled in onPrepare.
		return getValue(EgFmForm.linkCanton).getText();
	}
	
	@Override
	public String getMunicipality() {
		return getValue(EgFmForm.linkMunicipality).getText();
	}
}
