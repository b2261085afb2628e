package unnamed;

/**
 * {@link ContextModule} that reads its values from the owning tax data.
 */
public class DelegatingView extends ContextModule {

	/** Created in {@link #initialize()}. */
	private ObjectCollections state;

	/**
	 * Kept for the owner of this view; the values themselves are read from the module passed to
	 * the superclass.
	 */
	final AbstractTaxDataNP owner;

	/**
	 * Constructor.
	 * 
	 * @param tax
	 *            owning tax data
	 * @param m_container
	 *            tax data handed to the module
	 */
	public DelegatingView(final AbstractTaxDataNP tax, final AbstractTaxDataNP m_container) {
		super(m_container);
		this.owner = tax;
	}

	@Override
	protected void initialize() {
		super.initialize();

		// Built from the module once the superclass is initialized, so the counters returned later
		// belong to this view's module.
		state = new ObjectCollections(getModule());
	}

	protected AbstractTaxDataNP getHost() {
		return (AbstractTaxDataNP)getModule();
	}

	@Override
	public BooleanValue getExtraSheet() {
		return getHost().getTaxCalculator().getHasPartner();
	}

	@Override
	public BooleanValue getDefaultSheet() {
		return ((PersonFormBase) getHost().getTaxCalculator().getPrimaryPerson()).isSeniorCitizen();
	}

	@Override
	public ObjectCollections getCounters() {
		// Null until initialize has run.
		return state;
	}

}
