/*
 * Edits one two-page EG_FO form for one of two positions and implements DomicileEntry through its
 * postal code and municipality links. fillFormData reads pages 0 and 1 of an imported form,
 * resetting the importer and filling values before it closes each page with fillSection.
 * writeSections repeats the same sequence against another editor's values and closes each page
 * with importSection. clearCache binds the person names and three address lines to the tax
 * calculator, and onPrepare sets link visibility and couples the two links. Only position 1 has
 * full access.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Editor for the EG_FO form.
 */
public class FoEditor extends AbstractTaxContentRow implements DomicileEntry {
	private final static Logger log = Logger.getLogger(FoEditor.class.getName());

	public FoEditor(AbstractTaxData dataModel) {
		super(dataModel, (byte) -2);
	}

	@Override
	public String getTag() {
		return "EG_FO";
	}

	/**
	 * Activation changes nothing in this editor, with or without full access.
	 */
	@Override
	public void applyActive(boolean fullAccess) {}

	/**
	 * Returns a fresh array on each call, holding firstTotal and then secondTotal.
	 */
	@Override
	public AbstractValue[] getTotals() {
		return new AbstractValue[] { 
				getValue(EgFoForm.firstTotal),
				getValue(EgFoForm.secondTotal)
		};
	}
	
	@Override
	public void applyLifecycle(ValidationChecks vc) {
		vc.addInputCheck(EgFoForm.firstCheckedField);
		vc.addInputCheck(EgFoForm.secondCheckedField);
		vc.addInputCheck(EgFoForm.thirdCheckedField);
		vc.addInputCheck(EgFoForm.fourthCheckedField);
		vc.addInputCheck(EgFoForm.fifthCheckedField);
		vc.addInputCheck(EgFoForm.sixthCheckedField);
	}

	@Override
	public void onPrepare() {
		// The postal code and municipality links and their labels are visible only outside the
		// canton version.
		getValue(EgFoForm.linkPostalCode).setVisible(AppConfig.getInstance().isNotKantonVersion());
		getValue(EgFoForm.linkMunicipality).setVisible(AppConfig.getInstance().isNotKantonVersion());
		getValue(EgFoForm.labelPostalCode).setVisible(AppConfig.getInstance().isNotKantonVersion());
		getValue(EgFoForm.labelMunicipality).setVisible(AppConfig.getInstance().isNotKantonVersion());

		// Couples the postal code and municipality link values.
		new MunicipalityListModel(this, EgFoForm.linkPostalCode, EgFoForm.linkMunicipality);
	}

	@Override
	public void clearCache() {
		AbstractTaxDataNP p = (AbstractTaxDataNP) getDataModel();
		Calculator calc = p.getTaxCalculator();

		// Both names are bound on every editor, whatever its position, so each editor shows both
		// the primary name and the spouse name.
		calc.bind(calc.getPrimaryPerson().getFullName(), getValue(EgFoForm.primaryName));
		calc.bind(calc.getSecondaryPerson().getFullName(), getValue(EgFoForm.spouseName));
		
		FieldGroup adr = calc.getAddress().getGroup("NoNamesAddr4");
		calc.bind(adr.getField(0), getValue(EgFoForm.addressLine0));
		calc.bind(adr.getField(1), getValue(EgFoForm.addressLine1));
		calc.bind(adr.getField(2), getValue(EgFoForm.addressLine2));
	}

	
	/**
	 * A page the form lacks is skipped together with its section, so a form with only page 1 fills
	 * section 1 and never calls fillSection for section 2.
	 */
	@SuppressWarnings("unchecked")
	public void fillFormData(DataImporter imp, ImportForm form, ImportOptions flgs) {
		// Page 1
		ImportPage page = form.getPage(0);
		if (page != null) {
			// A013 and A014 are read before the first startSection, so they fall outside section
			// 1.
			imp.setValueFromText(getValue(EgFoForm.page1A013), page.getField("A013"));
			imp.setValueFromText(getValue(EgFoForm.page1A014), page.getField("A014"));

			imp.reset();
			imp.setValueFromText(getValue(EgFoForm.page1A007), page.getField("A007"));
			imp.setValueFromText(getValue(EgFoForm.page1A008), page.getField("A008"));
			imp.setValueFromText(getValue(EgFoForm.page1A009), page.getField("A009"));
			imp.setValueFromText(getValue(EgFoForm.page1N014), page.getField("N014"));
			imp.setValueFromText(getValue(EgFoForm.page1N013), page.getField("N013"));

			// Fills the rows of the single-column page 1 table from field A010.
			imp.importRowsForColumns(getValue(EgFoForm.page1Table), page.getField("A010"),
					new DataKey[]{EgFoForm.page1TableColumn});

			this.fillSection(imp, 1, getPosition());
		}

		// Page 2
		page = form.getPage(1);
		if (page != null) {
			// Page 2 resets the importer again before its fields, matching the reset before page
			// 1's section fields.
			imp.reset();
			imp.setValueFromText(getValue(EgFoForm.page2A000), page.getField("A000"));
			imp.setValueFromText(getValue(EgFoForm.page2A001), page.getField("A001"));
			imp.setValueFromText(getValue(EgFoForm.page2A011), page.getField("A011"));

			imp.setValueFromText(getValue(EgFoForm.page2A002), page.getField("A002"));
			imp.setValueFromText(getValue(EgFoForm.page2A003), page.getField("A003"));
			imp.setValueFromText(getValue(EgFoForm.page2N030), page.getField("N030"));

			imp.importRowsForColumns(getValue(EgFoForm.page2FirstTable), page.getField("A005"),
					new DataKey[]{EgFoForm.page2FirstTableColumn});
			imp.importRowsForColumns(getValue(EgFoForm.page2SecondTable), page.getField("A007"),
					new DataKey[]{EgFoForm.page2SecondTableColumn});

			imp.setValueFromText(getValue(EgFoForm.page2R1011), page.getField("R1011"));
			imp.setValueFromText(getValue(EgFoForm.page2R1012), page.getField("R1012"));

			imp.setValueFromText(getValue(EgFoForm.page2A010), page.getField("A010"));

			this.fillSection(imp, 2, getPosition());
		}
	}

	/**
	 * repl is the source editor; createImporter builds the importer that reads from it.
	 */
	public void writeSections(FormModule repl, ImportOptions options) {
		// The order must match fillFormData page by page: the two fields outside a section, then
		// section 1, then section 2.
		ValueImporter imp = this.createImporter(repl);

		imp.importColumn(EgFoForm.page1A013);
		imp.importColumn(EgFoForm.page1A014);
		imp.reset();

		// basic data
		imp.importColumn(EgFoForm.page1A007);
		imp.importColumn(EgFoForm.page1A008);
		imp.importColumn(EgFoForm.page1A009);
		// These copy only when the check key passes; the other fields are copied unconditionally.
		imp.importCellByKeyChecked(EgFoForm.page1N014, 
				TaxFormEgFo.nr021);
		imp.importCellByKeyChecked(EgFoForm.page1N013, 
				TaxFormEgFo.nr019);

		// Tables are copied through their copy columns, not through the columns fillFormData
		// fills.
		TableImport tbl = new TableImport(imp, EgFoForm.page1Table);
		tbl.addColumn(EgFoForm.page1TableCopyColumn);
		tbl.run();

		// Section 1 closes with importSection and this editor's position, as fillSection does for
		// page 1.
		importSection(imp, 1, getPosition());

		imp.reset();
		imp.importColumn(EgFoForm.page2A000);
		imp.importColumn(EgFoForm.page2A001);
		imp.importColumn(EgFoForm.page2A011);

		imp.importColumn(EgFoForm.page2A002);
		imp.importColumn(EgFoForm.page2A003);
		imp.importColumn(EgFoForm.page2N030);

		tbl = new TableImport(imp, EgFoForm.page2FirstTable);
		tbl.addColumn(EgFoForm.page2FirstTableCopyColumn);
		tbl.run();

		tbl = new TableImport(imp, EgFoForm.page2SecondTable);
		tbl.addColumn(EgFoForm.page2SecondTableCopyColumn);
		tbl.run();

		imp.importCellByKeyChecked(EgFoForm.page2R1011, 
				TaxFormEgFo.nr076);
		imp.importCellByKeyChecked(EgFoForm.page2R1012, 
				TaxFormEgFo.nr077);

		imp.importColumn(EgFoForm.page2A010);

		importSection(imp, 2, getPosition());
	}


	/**
	 * Only position 1 returns true; any other position has no full access.
	 */
	@Override
	public boolean hasFullAccess() {
		return getPosition() == 1;
	}
	
	/**
	 * Both domicile getters return the current text of the links that MunicipalityListModel
	 * couples in onPrepare.
	 */
	@Override
	public String getPostalCode() {
		return getValue(EgFoForm.linkPostalCode).getText();
	}
	
	@Override
	public String getMunicipality() {
		return getValue(EgFoForm.linkMunicipality).getText();
	}
}
