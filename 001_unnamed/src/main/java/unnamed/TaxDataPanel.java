package unnamed;

/**
 * The form R (module 114) of the modular forms. It has no logic of its own; its print value is
 * the field that {@code getPrintDocument} of the tax data hands out outside the canton version,
 * where the canton version hands out the SB form's field Nr050.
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

	/** The field Nr050 of this form, or null while the form has none. */
	public AbstractValue getPrintValue() {
		return getValueByKey("Nr050");
	}
}
