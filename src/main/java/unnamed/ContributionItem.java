/*
 * One contribution entry row: recipient, amount paid, and the parts that cannot and can be
 * deducted.
 */
package unnamed;

import java.util.logging.Logger;

public final class ContributionItem extends BlockEntry {
	private static final Logger logger = Logger.getLogger(ContributionItem.class.getName());

	public final StringUnit recipient = addStringUnit("Empfaenger");
	
	public final DoubleUnit paid = addDoubleUnit("Bezahlt");
	
	public final DoubleUnit nonDeductible = addDoubleUnit("NichtAbziehbar");
	
	public final DoubleUnit deductible = addDoubleUnit("Abziehbar");
}
