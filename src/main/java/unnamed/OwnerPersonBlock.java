/*
 * One person's row inside the two-row owner group; getIndex tells which person it is. onPrepare
 * sets the visibility of the canton and municipality fields from the app configuration and
 * attaches a municipality list model to them; getPostalCode and getMunicipality later read those
 * same fields. clearCache binds the name and address fields to the tax calculator and syncs Tx013
 * with a person's second total. writeMemberFields fills the row from a two-page import form, and
 * writeTo copies the same fields from another module in the same order and with the same reset
 * points.
 */
package unnamed;

import java.util.logging.Logger;

public class OwnerPersonBlock extends AbstractTaxContentRow implements DomicileEntry {
	private static final Logger logger = Logger.getLogger(OwnerPersonBlock.class.getName());

	public OwnerPersonBlock(AbstractTaxData dataModel2) {
		super(dataModel2, (byte) -2);
	}

	@Override
	public String getTag() {
		return "EG_FZ";
	}

	@Override
	public void applyActive(boolean v) {
		// Only in module SH does this mark the Ahv and Einkommen fields dirty. In every other
		// module it does nothing, and v is never used.
		if (AppConfig.getInstance().getModuleInfo() == ModuleCode.SH) {
			markExempt();
		}
	}

	@Override
	public void onPrepare() {
		// All four canton and municipality lists and labels take the same visibility from
		// isNotKantonVersion.
		getValue(EgFzForm.LiKanton).setVisible(AppConfig.getInstance().isNotKantonVersion());
		getValue(EgFzForm.LiGemeinde).setVisible(AppConfig.getInstance().isNotKantonVersion());
		getValue(EgFzForm.LbKanton).setVisible(AppConfig.getInstance().isNotKantonVersion());
		getValue(EgFzForm.LbGemeinde).setVisible(AppConfig.getInstance().isNotKantonVersion());
		// The list model is built from this row and the two list keys. It is not stored here.
		new MunicipalityListModel(this, EgFzForm.LiKanton, EgFzForm.LiGemeinde);
	}

	@Override
	public void clearCache() {
		Calculator taxCalculator = ((AbstractTaxDataNP) getDataModel()).getTaxCalculator();
		// Every row binds both full names, whatever its index: the primary person's to Tx000 and
		// the secondary person's to Tx001.
		taxCalculator.bind(taxCalculator.getPrimaryPerson().getFullName(), getValue(EgFzForm.Tx000));
		taxCalculator.bind(taxCalculator.getSecondaryPerson().getFullName(), getValue(EgFzForm.Tx001));

		// Fields 0, 1 and 2 of the "NoNamesAddr4" group go to Tx004, Tx005 and Tx006. The group is
		// used without a null check.
		FieldGroup nna = taxCalculator.getAddressFields().getGroup("NoNamesAddr4");

		taxCalculator.bind(nna.getField(0), getValue(EgFzForm.Tx004));
		taxCalculator.bind(nna.getField(1), getValue(EgFzForm.Tx005));
		taxCalculator.bind(nna.getField(2), getValue(EgFzForm.Tx006));

		// the block at index 1 belongs to the second person
		PersonFieldSet main = hasFullAccess() ? taxCalculator.getSecondaryPerson() : taxCalculator.getPrimaryPerson();
		// For example, in row 1 hasFullAccess is true, so Tx013 follows the secondary person's
		// second total. In row 0 it follows the primary person's.
		new ValueSynchronizer(getValue(EgFzForm.Tx013), main.getSecondTotal());
	}

	@Override
	public void applyLifecycle(ValidationChecks vc) {
		// Five fields are registered for input checks. Ahv and Einkommen are also the two that
		// markExempt marks dirty.
		vc.addInputCheck(EgFzForm.Nr015);
		vc.addInputCheck(EgFzForm.Nr020);
		vc.addInputCheck(EgFzForm.Nr048);
		vc.addInputCheck(EgFzForm.Einkommen);
		vc.addInputCheck(EgFzForm.Ahv);
	}

	@Override
	public AbstractValue[] getTotals() {
		// The totals are returned in the order Tx012, then Tx003.
		return new AbstractValue[] { getValue(EgFzForm.Tx012), getValue(EgFzForm.Tx003) };
	}

	/**
	 * Page 0 and page 1 are each optional, and a missing page is skipped entirely. Inside a page,
	 * each import field code is copied into the field key named beside it.
	 */
	public void writeMemberFields(DataImporter u, ImportForm formData, ImportOptions impOp) {
		ImportPage formPage = formData.getPage(0);
		if (formPage != null) {
			u.setValueFromText(getValue(EgFzForm.CbHaupterwerb), formPage.getField("A029"));
			u.setValueFromText(getValue(EgFzForm.CbNebenerwerb), formPage.getField("A030"));
			// reset comes right after the two employment checkboxes, and again at the start of
			// page 1. writeTo resets at the same two points, so both methods must be changed
			// together.
			u.reset();

			u.setValueFromText(getValue(EgFzForm.Cb000), formPage.getField("A007"));
			u.setValueFromText(getValue(EgFzForm.Cb001), formPage.getField("A008"));
			u.setValueFromText(getValue(EgFzForm.Cb002), formPage.getField("A009"));
			u.setValueFromText(getValue(EgFzForm.Cb003), formPage.getField("A010"));
			u.setValueFromText(getValue(EgFzForm.Tx007), formPage.getField("A011"));
			u.setValueFromText(getValue(EgFzForm.Cb004), formPage.getField("A012"));
			u.setValueFromText(getValue(EgFzForm.Cb005), formPage.getField("A013"));
			u.setValueFromText(getValue(EgFzForm.Cb006), formPage.getField("A014"));
			u.setValueFromText(getValue(EgFzForm.Nr000), formPage.getField("N000"));
			u.setValueFromText(getValue(EgFzForm.Cb007), formPage.getField("A015"));
			u.setValueFromText(getValue(EgFzForm.Cb008), formPage.getField("A016"));
			u.setValueFromText(getValue(EgFzForm.Cb009), formPage.getField("A017"));
			u.setValueFromText(getValue(EgFzForm.Cb010), formPage.getField("A018"));
			u.setValueFromText(getValue(EgFzForm.Nr001), formPage.getField("N001"));
			u.setValueFromText(getValue(EgFzForm.Cb011), formPage.getField("A019"));
			u.setValueFromText(getValue(EgFzForm.Cb012), formPage.getField("A020"));
			u.setValueFromText(getValue(EgFzForm.Cb013), formPage.getField("A021"));

			// Each table is filled from one import field into a single column: A022 into
			// Table000's Nr010, and A025 into Table001's Nr012.
			u.importRowsForColumns(getValue(EgFzForm.Table000), formPage.getField("A022"), new DataKey[] { EgFzForm.Nr010 });
			u.importRowsForColumns(getValue(EgFzForm.Table001), formPage.getField("A025"), new DataKey[] { EgFzForm.Nr012 });
		
			// importPageValues is given page number 1 for form page 0, and 2 for form page 1, plus
			// this row's index.
			importPageValues(u, 1, getIndex());
		}
		formPage = formData.getPage(1);
		if (formPage != null) {
			u.reset();
			u.setValueFromText(getValue(EgFzForm.Cb014), formPage.getField("A000"));
			u.setValueFromText(getValue(EgFzForm.Cb015), formPage.getField("A001"));
			u.setValueFromText(getValue(EgFzForm.Nr038), formPage.getField("A002"));
			u.setValueFromText(getValue(EgFzForm.Nr044), formPage.getField("A003"));
			
			// A004 and A005 fill rows 0 and 1 of Tb002's Tx010 column.
			u.setCellByColumn(getValue(EgFzForm.Tb002), 0, EgFzForm.Tx010, formPage.getField("A004"));
			u.setCellByColumn(getValue(EgFzForm.Tb002), 1, EgFzForm.Tx010, formPage.getField("A005"));
			
			u.setValueFromText(getValue(EgFzForm.Nr056), formPage.getField("N023"));
			u.setValueFromText(getValue(EgFzForm.Nr059), formPage.getField("N026"));
			u.setValueFromText(getValue(EgFzForm.Nr062), formPage.getField("N029"));
			u.setValueFromText(getValue(EgFzForm.Nr068), formPage.getField("R1010"));
			u.setValueFromText(getValue(EgFzForm.Nr069), formPage.getField("R1011"));
			// The field codes apply per page: A007 here feeds Tx013, while A007 on page 0 feeds
			// Cb000.
			u.setValueFromText(getValue(EgFzForm.Tx013), formPage.getField("A007"));

			importPageValues(u, 2, getIndex());
		}
	}

	/**
	 * The importer is built from dm, and fields are copied in the same order as writeMemberFields.
	 */
	public void writeTo(FormModule dm, ImportOptions opts) {
		ValueImporter u = createValueImporter(dm);

		u.importColumn(EgFzForm.CbHaupterwerb);
		u.importColumn(EgFzForm.CbNebenerwerb);
		u.reset();
		u.importColumn(EgFzForm.Cb000);
		u.importColumn(EgFzForm.Cb001);
		u.importColumn(EgFzForm.Cb002);
		u.importColumn(EgFzForm.Cb003);
		u.importColumn(EgFzForm.Tx007);
		u.importColumn(EgFzForm.Cb004);
		u.importColumn(EgFzForm.Cb005);
		u.importColumn(EgFzForm.Cb006);
		u.importColumn(EgFzForm.Nr000);
		u.importColumn(EgFzForm.Cb007);
		u.importColumn(EgFzForm.Cb008);
		u.importColumn(EgFzForm.Cb009);
		u.importColumn(EgFzForm.Cb010);
		u.importColumn(EgFzForm.Nr001);
		u.importColumn(EgFzForm.Cb011);
		u.importColumn(EgFzForm.Cb012);
		u.importColumn(EgFzForm.Cb013);

		// Each TableImport copies only the columns added to it before run: Tx008 for Table000 and
		// Tx009 for Table001.
		TableImport ohe = new TableImport(u, EgFzForm.Table000);
		ohe.addColumn(EgFzForm.Tx008);
		ohe.run();

		TableImport nhe = new TableImport(u, EgFzForm.Table001);
		nhe.addColumn(EgFzForm.Tx009);
		nhe.run();

		copyPageValues(u, 1, getIndex());

		u.reset();
		
		u.importColumn(EgFzForm.Cb014);
		u.importColumn(EgFzForm.Cb015);
		u.importColumn(EgFzForm.Nr038);
		u.importColumn(EgFzForm.Nr044);

		TableImport kihe = new TableImport(u, EgFzForm.Tb002);
		kihe.addColumn(EgFzForm.Tx010);
		kihe.run();

		// Each call pairs one EgFzForm key with a TaxFormEgFz key.
		u.importCellByKeyChecked(EgFzForm.Nr056, TaxFormEgFz.nr057);
		u.importCellByKeyChecked(EgFzForm.Nr059, TaxFormEgFz.nr060);
		u.importCellByKeyChecked(EgFzForm.Nr062, TaxFormEgFz.nr063);
		u.importCellByKeyChecked(EgFzForm.Nr068, TaxFormEgFz.nr080);
		u.importCellByKeyChecked(EgFzForm.Nr069, TaxFormEgFz.nr081);
		u.importColumn(EgFzForm.Tx013);

		// The page numbers 1 and 2 given to copyPageValues match those given to importPageValues.
		copyPageValues(u, 2, getIndex());
	}

	private void markExempt() {
		getValue(EgFzForm.Ahv).setDirty(true);
		getValue(EgFzForm.Einkommen).setDirty(true);
	}

	@Override
	public String getPostalCode() {
		// This returns the text of the LiKanton field, the same field that onPrepare shows or
		// hides.
		return getValue(EgFzForm.LiKanton).getText();
	}

	@Override
	public String getMunicipality() {
		return getValue(EgFzForm.LiGemeinde).getText();
	}

	@Override
	public boolean hasFullAccess() {
		// Only the row at index 1 returns true. clearCache uses this to choose the secondary
		// person.
		return getIndex() == 1;
	}
}
