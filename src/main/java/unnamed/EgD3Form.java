/*
 * Wires the 'EG_D3' form, module code 103, to the tax calculator and fills it from imports.
 * clearCache binds names, address lines and bank values. onPrepare runs the superclass step first,
 * couples the bank fields, links two result fields to the host's ResultHolder when the host is a
 * ReportingContext, and shows or hides result fields by taxpayer type. onImport copies a table and
 * one single field from another form, and handleImport reads the 'D3L' entry in two independent
 * pages.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * The implementation of 'EG_D3'.
 */
public class EgD3Form extends FormModule implements ImportListener, ImportHandler {

	private static final Logger logger = Logger.getLogger(EgD3Form.class.getName());

	/**
	 * Returns the TAG for the form.
	 * 
	 * @return tag 'EG_D3'
	 */
	@Override
	public String getTag() {
		return "EG_D3";
	}

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            the owning tax data
	 */
	public EgD3Form(final AbstractTaxDataNP owner) {
		super(owner, (byte)103);
	}

	@Override
	public void applyActive(final boolean isActive) {
	}

	/** Links the form fields to the calculator values. */
	@Override
	public void clearCache() {
		// The owner is read from getForm() on each call rather than kept in a field; it must be an
		// AbstractTaxDataNP, or the cast throws.
		Calculator core = ((AbstractTaxDataNP)getForm()).getTaxCalculator();

		core.bind(core.getPrimaryPerson().getFullName(), containsValue(FormD3.tx000));
		core.bind(core.getSecondaryPerson().getFullName(), containsValue(FormD3.tx001));

		FieldGroup fs = core.getAddressFields().getGroup("NoNamesAddr4");
		core.bind(fs.getField(0), containsValue(FormD3.tx004));
		core.bind(fs.getField(1), containsValue(FormD3.tx005));
		core.bind(fs.getField(2), containsValue(FormD3.tx006));
		core.bind(fs.getField(3), containsValue(FormD3.tx007));

		FieldList fl = core.getBank();
		containsValue(FormD3.tx012).linkTo(fl.getPostAccount());
		containsValue(FormD3.tx013).linkTo(new FallbackValueBinder(fl).getValue());
		containsValue(FormD3.tx014).linkTo(fl.getBankName());
	}

	/** Sets up the field links and the visibility of the result fields. */
	@Override
	public void onPrepare() {
		super.onPrepare();

		new LinkedStateSync(containsValue(FormD3.cb010), containsValue(FormD3.tx012), containsValue(FormD3.cb011), containsValue(FormD3.tx013));

		// Only a ReportingContext carries a ResultHolder, so other hosts leave nr007 and nr008
		// unlinked; getReportHolder there creates the holder on first use.
		if (getForm() instanceof ReportingContext) {
			ReportingContext host = (ReportingContext)getForm();
			ResultHolder holder = host.getReportHolder();
			if (holder != null) {
				containsValue(FormD3.nr008).linkTo(holder.getSecondary());
				containsValue(FormD3.nr007).linkTo(holder.getPrimary());
			}
		}

		// visible only for NP
		DataKey<?>[] a_keys = { FormD3.nr007, FormD3.nr008 };
		// Visibility follows the configuration on each prepare: nr007 and nr008 are shown when
		// isNpType holds, and below, nr009 to nr011 are shown when isJpType holds.
		for (DataKey<?> key : a_keys) {
			AbstractValue control = getControl(key);
			control.setVisible(AppConfig.getInstance().isNpType());
		}

		// visible only for JP
		a_keys = new DataKey<?>[] { FormD3.nr009, FormD3.nr010, FormD3.nr011 };
		for (DataKey<?> key : a_keys) {
			AbstractValue control = getControl(key);
			control.setVisible(AppConfig.getInstance().isJpType());
		}
	}

	/** Copies the values from the source form. */
	@Override
	public void onImport(final FormModule form, final ImportOptions options) {
		ValueImporter importExec = getLinkHelper(form);

		importExec.reset();
		TableImport imp = new TableImport(importExec, FormD3.table000);
		imp.addColumn(FormD3.tx008);
		imp.addColumn(FormD3.li000);
		imp.addColumn(FormD3.nr015);
		imp.addColumn(FormD3.li001);

		// Ids are kept only for the table copy; tx017 is then imported with the flag off.
		importExec.setKeepIds(true);
		imp.run();
		importExec.setKeepIds(false);
		importExec.importColumn(FormD3.tx017);

		finishImport(importExec, 1);
	}

	/** Imports the entry "D3L" (page 0: table, page 1: single fields). */
	@Override
	public void handleImport(final TypeEntry entry, final ImportOptions options) {
		ImportForm form = entry.getEntry("D3L");
		if (form == null) {
			return;
		}

		DataImporter dependencyTracker = getDependencyTracker();

		ImportPage dp = form.getPage(0);
		if (dp != null) {
			// These are the columns that importRowsForColumns fills from the N054 field.
			DataKey[] a_keys = { FormD3.nr000, FormD3.nr001, FormD3.nr002 };

			dependencyTracker.reset();

			Table table = containsValue(FormD3.table000);
			dependencyTracker.importRowsForColumns(table, dp.getField("N054"), a_keys);

			// remove empty rows
			int row = table.getMaxLength() - 1;
			while (row >= 0) {
				ItemGroup mtr_TableRow = table.getRow(row);
				if (mtr_TableRow.hasAllRequired(true)) {
					table.removeRow(row);
				}
				row--;
			}

			finishImport(dependencyTracker, 1);
		}

		// Page 1 is handled even when page 0 is missing, with its own reset and step number 2.
		// A013 feeds tx017, the same field that onImport copies.
		dp = form.getPage(1);
		if (dp != null) {
			dependencyTracker.reset();

			dependencyTracker.setValueFromText(containsValue(FormD3.cb000), dp.getField("A000"));
			dependencyTracker.setValueFromText(containsValue(FormD3.cb001), dp.getField("A001"));
			dependencyTracker.setValueFromText(containsValue(FormD3.cb002), dp.getField("A002"));
			dependencyTracker.setValueFromText(containsValue(FormD3.cb003), dp.getField("A003"));
			dependencyTracker.setValueFromText(containsValue(FormD3.cb004), dp.getField("A004"));
			dependencyTracker.setValueFromText(containsValue(FormD3.cb005), dp.getField("A005"));
			dependencyTracker.setValueFromText(containsValue(FormD3.tx017), dp.getField("A013"));

			finishImport(dependencyTracker, 2);
		}
	}

	@Override
	public boolean isValid() {
		// Reports the form as valid without checking any field.
		return true;
	}

}
