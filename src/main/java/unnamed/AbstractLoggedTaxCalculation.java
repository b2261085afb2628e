/*
 * Abstract tax calculation base with its own class logger; the one-argument constructor leaves the
 * locale to the JVM default.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;

import java.util.logging.Logger;

public abstract class AbstractLoggedTaxCalculation extends AbstractTaxCalculation {
	private static final Logger logger = Logger.getLogger(AbstractLoggedTaxCalculation.class.getName());

	public AbstractLoggedTaxCalculation(ITaxDataProvider taxDataProvider) {
		super(taxDataProvider);
	}

}
