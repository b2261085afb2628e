package unnamed;

/**
 * The form R (module 114) of the modular forms. It has no logic of its own; its print value is
 * the value that {@code getTaxPayableValue} of the tax data hands out outside the canton version:
 * the tax payable, the calculation SB's field Nr050, which the canton version hands out directly.
 */
public class TaxDataPanel extends FormModule {

	public TaxDataPanel(AbstractTaxDataNP data) {
		super(data, (byte) 114);
	}

	@Override
	public String getTag() {
		return "EG_R";
	}

	@Override
	public void applyActive(boolean active) {
	}

	/** The tax payable: the field Nr050 of the calculation SB, or null without SB. */
	public AbstractValue getPrintValue() {
		return getData().findValue("SB/Nr050", -1);
	}
}
