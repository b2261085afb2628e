package unnamed;

import java.util.logging.Logger;

/**
 * The implementation of 'EG_D2'.
 */
public class EgD2Form extends FormModule {

	private static final Logger logger = Logger.getLogger(EgD2Form.class.getName());

	private AbstractTaxDataNP owner;

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            the owning tax data
	 */
	public EgD2Form(final AbstractTaxDataNP owner) {
		super(owner, (byte)102);
		this.owner = owner;
	}

	/**
	 * Returns the TAG for the form.
	 * 
	 * @return tag 'EG_D2'
	 */
	@Override
	public String getTag() {
		return "EG_D2";
	}

	@Override
	public void applyActive(final boolean isActive) {
	}

	/** Links the form fields to the calculator values. */
	@Override
	public void clearCache() {
		Calculator core = owner.getTaxCalculator();

		// tx000 and tx001 show the taxpayer's and the spouse's full names, tx004 to tx007 the four address lines.
		core.bind(core.getPrimaryPerson().getFullName(), containsValue(FormD2.tx000));
		core.bind(core.getSecondaryPerson().getFullName(), containsValue(FormD2.tx001));

		FieldGroup fs = core.getAddressFields().getGroup("NoNamesAddr4");
		core.bind(fs.getField(0), containsValue(FormD2.tx004));
		core.bind(fs.getField(1), containsValue(FormD2.tx005));
		core.bind(fs.getField(2), containsValue(FormD2.tx006));
		core.bind(fs.getField(3), containsValue(FormD2.tx007));
	}

	/** Sets up the inventory table. */
	@Override
	public void onPrepare() {
		InventoryReport report = owner.getRecalculator().registerHandler(KurslisteMode2.DA_2, this);
		report.setSuppressRefresh(true);
		// Unlike D1 and D3, D2 puts the report in strict mode.
		report.setStrictMode(true);
		BestandRowBuilder m_bestandTable = report.defineMainTable(FormD2.table000);
		// D2 has no import handling, result links or Kanton-dependent columns.
		m_bestandTable.setValueStringColumn(FormD2.tx009);
		m_bestandTable.setNameColumn(FormD2.tx010);
		m_bestandTable.setNoteColumn(FormD2.tx011);
		m_bestandTable.addDisplayColumn(FormD2.nr001);
		m_bestandTable.setSumColumn(FormD2.nr003);
		m_bestandTable.setSerialColumn(FormD2.txBestand);
	}

	/** Always valid. */
	@Override
	public boolean isValid() {
		return true;
	}
}
