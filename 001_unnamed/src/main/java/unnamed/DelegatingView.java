package unnamed;

/**
 * {@link ContextModule} that reads its values from the owning tax data.
 */
public class DelegatingView extends ContextModule {

	/** Created in {@link #releaseChildren()}. */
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
	protected void releaseChildren() {
		super.releaseChildren();

		// Rebuilt from the module after the superclass has released its children, so the counters
		// returned later always belong to the current module.
		state = new ObjectCollections(getModule());
	}

	protected AbstractTaxDataNP getHost() {
		return (AbstractTaxDataNP)getModule();
	}

	@Override
	public BooleanValue getExtraSheet() {
		return getHost().getSheetValues();
	}

	@Override
	public BooleanValue getDefaultSheet() {
		return getHost().getTaxCalculator().getSheets().getDefaultValue();
	}

	@Override
	public ObjectCollections getCounters() {
		// Null until releaseChildren has run at least once.
		return state;
	}

}
