/*
 * Concrete logged tax calculation that only passes the data provider upward, so the locale falls
 * back to the JVM default.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;

import java.util.logging.Logger;

public class LoggedTaxCalculation extends AbstractLoggedTaxCalculation {
	private static final Logger logger = Logger.getLogger(LoggedTaxCalculation.class.getName());

	public LoggedTaxCalculation(ITaxDataProvider taxDataProvider) {
		super(taxDataProvider);
	}

}
