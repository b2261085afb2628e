/*
 * Computes a travel amount for the last table row by multiplying its distance by a unit price that
 * depends on the selected type. Before pricing, calculateAmount rescans rows 0 through getLength()
 * and resets the two flags. The second flag is set when any row with a positive distance selects
 * the isTwo type, and the first flag when one selects the isThree type.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Calculates an amount from the distance and the selected vehicle type
 * of each table row (Zurich).
 */
public class ChildStatusCalculator extends AbstractTravelCalculator {
	private final static Logger logger = Logger.getLogger(ChildStatusCalculator.class.getName());

//-------------------------------------------------------------------------------------------

	/**
	 * Constructor.
	 */
    public ChildStatusCalculator(Table table, int length, BooleanValue firstFlag, BooleanValue secondFlag) {
    	super(Canton.ZH, table, 4, 5, length, firstFlag, secondFlag);
    }

//-------------------------------------------------------------------------------------------

	/**
	 * Updates the flags from the rows with a positive distance.
	 */
	private void updateFlags() {
		// Both flags are cleared first, so a table that no longer has a matching row turns them
		// off.
		setSecondFlag(false);
		setFirstFlag(false);

		boolean hasFlag02 = false;
		boolean hasFlag03 = false;

		// The bound is inclusive, so getLength() + 1 rows are read, and the row priced afterwards
		// is the last of them.
		for (int i = 0; i <= this.getLength(); i++) {
			FractionValue distance = (FractionValue)this.getCaf().getCellAt(i, this.getCanton());
			ComboValue combo = (ComboValue)this.getCaf().getCellAt(i, this.getQuantity());
			if (DataTools.getDoubleValue(distance) > 0.0) {
				if (isTwo(combo.getItemIndex())) {
					hasFlag02 = true;
				}
				else if (isThree(combo.getItemIndex())) {
					hasFlag03 = true;
				}
			}
		}

		setSecondFlag(hasFlag02);
		setFirstFlag(hasFlag03);
	}

    //-------------------------------------------------------------------------------------------

	public double calculateAmount() {
		double result = 0.0;

		updateFlags();

		FractionValue distance = (FractionValue)this.getCaf().getCellAt(this.getLength(), this.getCanton());
		ComboValue combo = (ComboValue)this.getCaf().getCellAt(this.getLength(), this.getQuantity());
		double value = DataTools.getDoubleValue(distance);

		if (value > 0.0) {
			if (combo.getItemIndex() == -1) {
				// The default is written back into the table, so an unset selection on a row with
				// a positive distance stays index 1 for later calls too.
				combo.setItemIndex(1); // default if no value is present
			}
			if (isTwo(combo.getItemIndex())) {
				result = getAutoPrice(0) * value;
			}
			else if (isThree(combo.getItemIndex())) {
				result = getMotoPrice() * value;
			}
		}

		return result;
	}
}
