package unnamed;

/**
 * Gives access to the sheet values {@link BooleanValue} of the tax calculator.
 */
public class DefaultViewAccess extends ContributionModule {

	/**
	 * Kept for the owner; the sheet values come from the tax data passed to the superclass.
	 */
	final AbstractTaxDataNP owner;

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            owning tax data
	 * @param taxData
	 *            tax data handed to the module
	 */
	public DefaultViewAccess(final AbstractTaxDataNP owner, final AbstractTaxDataNP taxData) {
		super(taxData);
		this.owner = owner;
	}

	protected AbstractTaxDataNP getTaxData() {
		return (AbstractTaxDataNP)getModule();
	}

	@Override
	public final BooleanValue getSheetB() {
		// Sheets B and C are the taxpayer's pension fund yes/no boxes, D and E the spouse's,
		// each as yes then no.
		return getTaxData().getTaxCalculator().getStPerson().getPensionFundYes();
	}

	@Override
	public BooleanValue getSheetC() {
		return getTaxData().getTaxCalculator().getStPerson().getPensionFundNo();
	}

	@Override
	public final BooleanValue getSheetD() {
		return getTaxData().getTaxCalculator().getEgPerson().getPensionFundYes();
	}

	@Override
	public BooleanValue getSheetE() {
		return getTaxData().getTaxCalculator().getEgPerson().getPensionFundNo();
	}

}
