/*
 * Wires the 'EG_D1' form, module code 101, to the tax calculator and to the other forms of its
 * ReportingContext, and fills it from imports. clearCache binds person names, city, address lines
 * and bank values. onPrepare sets up the mark column, registers the inventory table with the
 * recalculator and links three result fields to the host's shared ResultHolder. onImport copies
 * table columns from another form module, and handleImport reads the 'D1L' entry page by page,
 * closing each page with its own finishImport step.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * The implementation of 'EG_D1'.
 */
public class EgD1Form extends FormModule implements ImportListener, ImportHandler {

	private static final Logger logger = Logger.getLogger(EgD1Form.class.getName());

	/** Listener handed to the main table. */
	private Listener listener;

	/** The owning tax data. */
	ReportingContext host = (ReportingContext)getForm();

	/**
	 * Returns the TAG for the form.
	 * 
	 * @return tag 'EG_D1'
	 */
	@Override
	public String getTag() {
		return "EG_D1";
	}

	/**
	 * Constructor.
	 * 
	 * @param host
	 *            the owning tax data
	 */
	public EgD1Form(final ReportingContext host) {
		super(host, (byte)101);
	}

	@Override
	public void applyActive(final boolean parentActive) {
	}

	/** Links the form fields to the calculator values. */
	@Override
	public void clearCache() {
		Calculator core = host.getTaxCalculator();

		core.bind(core.getPrimaryPerson().getFullName(), containsValue(FormD1.tx000));
		core.bind(core.getSecondaryPerson().getFullName(), containsValue(FormD1.tx001));

		// Both tx002 and tx003 are kept in sync with the calculator's city value.
		new ValueSynchronizer(containsValue(FormD1.tx002), core.getAddressFields().getCity());
		new ValueSynchronizer(containsValue(FormD1.tx003), core.getAddressFields().getCity());

		FieldGroup fs = core.getAddressFields().getGroup("NoNamesAddr4");
		core.bind(fs.getField(0), containsValue(FormD1.tx004));
		core.bind(fs.getField(1), containsValue(FormD1.tx005));
		core.bind(fs.getField(2), containsValue(FormD1.tx006));
		core.bind(fs.getField(3), containsValue(FormD1.tx007));

		FieldList fl = core.getBank();
		containsValue(FormD1.tx012).linkTo(fl.getPostAccount());
		containsValue(FormD1.tx013).linkTo(new FallbackValueBinder(fl).getValue());
		containsValue(FormD1.tx014).linkTo(fl.getBankName());
	}

	/** Sets up the mark column, the inventory table and the result links. */
	@Override
	public void onPrepare() {
		// Marked codes decide two things: whether a MarkColumnUpdater keeps tx019 filled, and
		// whether that column is shown; with null codes, tx019 is hidden.
		boolean qFlag = host.getMarkedCodes() != null;
		if (qFlag) {
			new MarkColumnUpdater(this, containsValue(FormD1.table000), FormD1.li000, FormD1.tx019);
		}
		containsValue(FormD1.table000).setColumnHiddenById(FormD1.tx019, !qFlag);

		listener = host.getCommonForm();

		InventoryReport report = host.getRecalculator().registerHandler(KurslisteMode2.DA_1, this);
		report.setSuppressRefresh(true);
		BestandRowBuilder m_bestandTable = report.defineMainTable(FormD1.table000);
		m_bestandTable.setValueAmountColumn(FormD1.nr024);
		m_bestandTable.setNameColumn(FormD1.tx009);
		m_bestandTable.setNoteColumn(FormD1.tx010);
		m_bestandTable.addDisplayColumn(FormD1.nr000);
		m_bestandTable.setSumColumn(FormD1.nr001);
		m_bestandTable.setSerialColumn(FormD1.bestand);
		// When isNotKantonVersion holds, the table gets further value, tax, ratio, option,
		// interest and bonus columns. The common-form listener is attached only when the
		// recalculator is not in domain-model mode.
		if (AppConfig.getInstance().isNotKantonVersion()) {
			m_bestandTable.setValueStringColumn(FormD1.li001);
			m_bestandTable.setSecondaryAmountColumn(FormD1.nr016);
			m_bestandTable.addTaxColumn(FormD1.nr002);
			m_bestandTable.setRatioColumn(FormD1.nr003);
			m_bestandTable.addColumn(FormD1.cbNoFlatAdminCosts);
			m_bestandTable.addOptionColumn(FormD1.cbNoSavingsCapital);
			m_bestandTable.addInterestColumn(FormD1.nrSavingsInterest);
			m_bestandTable.setBonusColumn(FormD1.nrStockBonusIncome);
			if (!host.getRecalculator().isDomainModelMode()) {
				m_bestandTable.setListener(listener);
			}
		}

		ResultHolder holder = host.getReportHolder();
		containsValue(FormD1.nr014).linkTo(holder.getSecondary());
		containsValue(FormD1.nr013).linkTo(holder.getPrimary());
		containsValue(FormD1.nr015).linkTo(holder.getSummary());

		// Couples cb010 and tx012 with cb011 and tx013; tx012 and tx013 are the post account and
		// bank value linked in clearCache.
		new LinkedStateSync(containsValue(FormD1.cb010), containsValue(FormD1.tx012), containsValue(FormD1.cb011), containsValue(FormD1.tx013));
	}

	/** Adds the input check of the main table. */
	@Override
	public void applyLifecycle(final ValidationChecks checks) {
		checks.addInputCheck(FormD1.table000);
	}

	/** Copies the values from the source form. */
	@Override
	public void onImport(final FormModule form, final ImportOptions options) {
		ValueImporter importExec = getLinkHelper(form);

		importExec.reset();

		TableImport imp = new TableImport(importExec, FormD1.table000);
		imp.addColumn(FormD1.nr024);
		imp.addColumn(FormD1.li000);
		imp.addColumn(FormD1.tx009);
		imp.addColumn(FormD1.li001);
		imp.addColumn(FormD1.tx010);
		imp.addColumn(FormD1.nr016);
		imp.addColumn(FormD1.bestand);

		// Row ids are kept only while the table is copied. Turning the flag off afterwards keeps
		// it from affecting the rest of the import.
		importExec.setKeepIds(true);
		imp.run();
		importExec.setKeepIds(false);

		finishImport(importExec, 1);
		// The reset between the two steps lets step 2 be finished from a fresh importer state
		// rather than the table step's.
		importExec.reset();

		finishImport(importExec, 2);
	}

	/** Imports the entry "D1L" (page 0: table, page 1: single fields). */
	@Override
	public void handleImport(final TypeEntry entry, final ImportOptions options) {
		ImportForm form = entry.getEntry("D1L");
		if (form == null) {
			return;
		}

		DataImporter dependencyTracker = getDependencyTracker();

		ImportPage dp = form.getPage(0);
		if (dp != null) {
			dependencyTracker.reset();

			DataKey[] a_keys = { FormD1.nr024, FormD1.li000, FormD1.tx009, FormD1.tx019, FormD1.li001, FormD1.nr016 };
			// Pairs with a_keys by position: nr024 with 0, li000 with 1, tx009 with 2, tx019 with
			// 3, li001 with 4 and nr016 with 8.
			int[] a_binding = { 0, 1, 2, 3, 4, 8 };
			Table table = containsValue(FormD1.table000);
			int row = 0;
			int idx = -1;
			dependencyTracker.appendRows(dp.getField("N084"), table, a_keys, a_binding, row, idx);

			// remove empty rows
			row = table.getMaxLength() - 1;
			while (row >= 0) {
				ItemGroup mtr_TableRow = table.getRow(row);
				if (mtr_TableRow.hasAllRequired(true)) {
					table.removeRow(row);
				}
				row--;
			}

			finishImport(dependencyTracker, 1);
		}

		dp = form.getPage(1);
		if (dp != null) {
			dependencyTracker.reset();

			// Page 1 fills cb000 to cb008 from the text of A009 to A016 and A029, then closes as
			// import step 2.
			dependencyTracker.setValueFromText(containsValue(FormD1.cb000), dp.getField("A009"));
			dependencyTracker.setValueFromText(containsValue(FormD1.cb001), dp.getField("A010"));
			dependencyTracker.setValueFromText(containsValue(FormD1.cb002), dp.getField("A011"));
			dependencyTracker.setValueFromText(containsValue(FormD1.cb003), dp.getField("A012"));
			dependencyTracker.setValueFromText(containsValue(FormD1.cb004), dp.getField("A013"));
			dependencyTracker.setValueFromText(containsValue(FormD1.cb005), dp.getField("A014"));
			dependencyTracker.setValueFromText(containsValue(FormD1.cb006), dp.getField("A015"));
			dependencyTracker.setValueFromText(containsValue(FormD1.cb007), dp.getField("A016"));
			dependencyTracker.setValueFromText(containsValue(FormD1.cb008), dp.getField("A029"));

			finishImport(dependencyTracker, 2);
		}
	}

	@Override
	public boolean isValid() {
		// Reports the form as valid without inspecting fields; the table's input check is added
		// separately in applyLifecycle.
		return true;
	}

}
