/*
 * Report module with code 105 and tag EG_RE. onPrepare wires five FractionSumBinding objects over
 * table001, each reading one column pair and writing into one pair of result fields. clearCache
 * binds the two persons' full names through the tax calculator. Activation changes are ignored and
 * isValid always returns true.
 */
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
		// The first three bindings use range start 7, while the last two use 0. The column pairs
		// nr002 and nr003 therefore each feed two result pairs: nr005 and nr008 for nr002, and
		// nr006 and nr007 for nr003.
		new FractionSumBinding(containsValue(ReturnFormFields.table001),
			new KeyPair(ReturnFormFields.nr001n, ReturnFormFields.nr001d),
			new CellPair(containsValue(ReturnFormFields.nr004n), containsValue(ReturnFormFields.nr004d)))
				.setRange(7, -1);

		new FractionSumBinding(containsValue(ReturnFormFields.table001),
			new KeyPair(ReturnFormFields.nr002n, ReturnFormFields.nr002d),
			new CellPair(containsValue(ReturnFormFields.nr005n), containsValue(ReturnFormFields.nr005d)))
				.setRange(7, -1);

		new FractionSumBinding(containsValue(ReturnFormFields.table001),
			new KeyPair(ReturnFormFields.nr003n, ReturnFormFields.nr003d),
			new CellPair(containsValue(ReturnFormFields.nr006n), containsValue(ReturnFormFields.nr006d)))
				.setRange(7, -1);

		new FractionSumBinding(containsValue(ReturnFormFields.table001),
			new KeyPair(ReturnFormFields.nr002n, ReturnFormFields.nr002d),
			new CellPair(containsValue(ReturnFormFields.nr008n), containsValue(ReturnFormFields.nr008d)))
				.setRange(0, -1);

		new FractionSumBinding(containsValue(ReturnFormFields.table001),
			new KeyPair(ReturnFormFields.nr003n, ReturnFormFields.nr003d),
			new CellPair(containsValue(ReturnFormFields.nr007n), containsValue(ReturnFormFields.nr007d)))
				.setRange(0, -1);
	}

	@Override
	public void clearCache() {
		// Clearing the cache also links the taxpayer's full name to tx000 and the spouse's to
		// tx001, as the D forms do.
		Calculator taxCalculator = ((AbstractTaxDataNP)getForm()).getTaxCalculator();
		taxCalculator.bind(taxCalculator.getPrimaryPerson().getFullName(), containsValue(ReturnFormFields.tx000));
		taxCalculator.bind(taxCalculator.getSecondaryPerson().getFullName(), containsValue(ReturnFormFields.tx001));
	}

	@Override
	public boolean isValid() {
		return true;
	}

}
