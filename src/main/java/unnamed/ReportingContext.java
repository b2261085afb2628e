package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.util.logging.Logger;

/**
 * Base class of modular forms: defines the form modules.
 */
public abstract class ReportingContext extends AbstractTaxDataNP {

	private static final Logger logger = Logger.getLogger(ReportingContext.class.getName());

	/** Constructor. */
	public ReportingContext(final ModuleCode moduleCode, final InstanceContext instanceContext) {
		super(moduleCode, instanceContext);
	}

	/** Constructor. */
	public ReportingContext(final AbstractTaxDataNP owner) {
		super(owner);
	}

	/** Returns the module with code 101. */
	public EgD1Form getFormD1() {
		// Each getter returns null if createPage did not make the page or makes another type at
		// that code.
		return (EgD1Form)getPage((byte)101);
	}

	/** Returns the module with code 103. */
	public EgD3Form bindModules() {
		return (EgD3Form)getPage((byte)103);
	}

	/** Returns the module with code 104. */
	public UsTaxPanel getFormD4() {
		return (UsTaxPanel)getPage((byte)104);
	}

	/** Returns the module with code 114. */
	public TaxDataPanel getFormR() {
		return (TaxDataPanel)getPage((byte)114);
	}

	/** Returns the module with code 116. */
	public SaListPanel getFormE() {
		return (SaListPanel)getPage((byte)116);
	}

	/** Helper to transfer values between the different modules. */
	private ResultHolder holder;

	@Override
	protected FormModule createPage(final byte code) {
		// Codes 101 to 117 each make one page; any other code returns null.
		switch (code) { 
		case 101:
			return new EgD1Form(this);
		case 102:
			return new EgD2Form(this);
		case 103:
			return new EgD3Form(this);
		case 104:
			return new UsTaxPanel(this);
		case 105:
			return new ReportPanel(this);
		case 106:
			return new FmHeader(this);
		case 107:
			return new OwnerPairBlock(this);
		case 108:
			return new FaPanelGroup(this);
		case 109:
			return new FiPanelGroup(this);
		case 110:
			return new OwnerGroupBlock(this);
		case 111:
			return new FlHeader(this);
		case 112:
			return new DetailTable(this);
		case 113:
			return new ProfileDetailPanel(this);
		case 114:
			return new TaxDataPanel(this);
		case 115:
			return new EmptyPanel(this);
		case 116:
			return new SaListPanel(this);
		case 117:
			return new SaTaxesPanel(this);
		default:
			return null;
		}
	}

	/**
	 * Returns the result holder (created on first use).
	 * 
	 * @see ResultHolder
	 */
	public ResultHolder getReportHolder() {
		// Created lazily and kept for the life of this object, so all forms share one holder.
		if (holder == null) {
			holder = new ResultHolder();
		}

		return holder;
	}

	/** Not supported here: always throws. */
	@Override
	protected void prepareCommonFormValues() {
		// Subclasses that reach this path must override it.
		throw new AppRuntimeException("Method 'prepareCommonFormValues' is not implemented for Kanton " + AppConfig.getInstance().getModuleCode()
				+ ".");
	}

	@Override
	protected void initForms() {
		super.initForms();

		// Runs after the forms exist, because it reads pages created during super.initForms.
		linkCommonFields();
	}

	/** Links common field values of the forms D1, D3 and D4. */
	private void linkCommonFields() {
		EgD1Form formD1 = getFormD1();
		// Without D1 there is nothing to link to, so D3 and D4 stay unlinked.
		if (formD1 == null) {
			return;
		}

		EgD3Form egD3 = bindModules();
		if (egD3 != null) {
			new ValueSynchronizer(egD3.containsValue(FormD3.tx002), formD1.containsValue(FormD1.tx002));
			new ValueSynchronizer(egD3.containsValue(FormD3.tx003), formD1.containsValue(FormD1.tx003));
		}

		UsTaxPanel usTaxPanel = getFormD4();
		if (usTaxPanel != null) {
			// D4 fields text008 and text009 link to the same D1 fields as D3 tx002 and tx003.
			new ValueSynchronizer(usTaxPanel.containsValue(TaxReportFields.text008), formD1.containsValue(FormD1.tx002));
			new ValueSynchronizer(usTaxPanel.containsValue(TaxReportFields.text009), formD1.containsValue(FormD1.tx003));
		}
	}

	/** Returns the table code values that are marked (<code>null</code> here). */
	public String[] getMarkedCodes() {
		// A null here hides the mark column in D1 and skips MarkColumnUpdater.
		return null;
	}

	/** Returns the listener for the D1 table (<code>null</code> here). */
	public Listener getCommonForm() {
		return null;
	}

	/** Returns a further listener (<code>null</code> here). */
	public Listener getOtherForm() {
		return null;
	}

}
