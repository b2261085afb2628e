package unnamed;

import java.util.logging.Logger;

public class ReportPanel extends FormModule {

	private static final Logger logger = Logger.getLogger(ReportPanel.class.getName());

	public ReportPanel(AbstractTaxDataNP taxData) {
		super(taxData, (byte) 105);
	}

	@Override
	public String getTag() {
		return "EG_RE";
	}

	@Override
	public void applyActive(boolean active) {
	}

	@Override
	public void onPrepare() {
		// The first three bindings sum each fraction column over rows starting at 7; the -1
		// appears to mean no upper bound. The last two sum over rows starting at 0. Columns nr002
		// and nr003 each feed two results, one per range.
		new FractionSumBinding(containsValue(ReportFormFields.table001),
			new KeyPair(ReportFormFields.nr001n, ReportFormFields.nr001d),
			new CellPair(containsValue(ReportFormFields.nr004n), containsValue(ReportFormFields.nr004d)))
				.setRange(7, -1);

		new FractionSumBinding(containsValue(ReportFormFields.table001),
			new KeyPair(ReportFormFields.nr002n, ReportFormFields.nr002d),
			new CellPair(containsValue(ReportFormFields.nr005n), containsValue(ReportFormFields.nr005d)))
				.setRange(7, -1);

		new FractionSumBinding(containsValue(ReportFormFields.table001),
			new KeyPair(ReportFormFields.nr003n, ReportFormFields.nr003d),
			new CellPair(containsValue(ReportFormFields.nr006n), containsValue(ReportFormFields.nr006d)))
				.setRange(7, -1);

		new FractionSumBinding(containsValue(ReportFormFields.table001),
			new KeyPair(ReportFormFields.nr002n, ReportFormFields.nr002d),
			new CellPair(containsValue(ReportFormFields.nr008n), containsValue(ReportFormFields.nr008d)))
				.setRange(0, -1);

		new FractionSumBinding(containsValue(ReportFormFields.table001),
			new KeyPair(ReportFormFields.nr003n, ReportFormFields.nr003d),
			new CellPair(containsValue(ReportFormFields.nr007n), containsValue(ReportFormFields.nr007d)))
				.setRange(0, -1);
	}

	@Override
	public void clearCache() {
		// Clearing the cache also points the calculator's default-key output at tx000 and its
		// first input's output at tx001.
		Calculator taxCalculator = ((AbstractTaxDataNP)getForm()).getTaxCalculator();
		taxCalculator.setOutput(taxCalculator.getDefaultKey(), containsValue(ReportFormFields.tx000));
		// getFirst throws if the calculator has no inputs.
		taxCalculator.setOutput(taxCalculator.getInputs().getFirst(), containsValue(ReportFormFields.tx001));
	}

	@Override
	public boolean isValid() {
		return true;
	}

}
