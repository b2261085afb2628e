package unnamed;

/**
 * The form 'EG_US' (module 104, the D4 sheet), whose fields are the {@link TaxReportFields}. It
 * has no logic of its own: its name fields follow those of D1 (see
 * {@link ReportingContext}).
 */
public class UsTaxPanel extends FormModule {

	public UsTaxPanel(AbstractTaxDataNP data) {
		super(data, (byte) 104);
	}

	@Override
	public String getTag() {
		return "EG_US";
	}

	@Override
	public void applyActive(boolean active) {
	}
}
