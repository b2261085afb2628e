package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static class creating a DataSender for the given data.
 *
 *
 */
public class DataSenderFactory {

	private static final Logger logger = Logger.getLogger(DataSenderFactory.class.getName());

	/**
	 * Creates a DataSender suiting the given data.
	 *
	 * @param taxData
	 * the data to be sent
	 * @return an instance of a DataSender or null in case of failure
	 */
	public static DataSender createSender(AbstractTaxData taxData) throws ValueException {
		// OW, NW and FR always get a DataSubmitter; any other module falls back to the sender
		// carried by the data itself.
		switch (AppConfig.getInstance().getModuleInfo()) {
			case OW:
			case NW:
				return new DataSubmitter(taxData);
			case FR:
				return new DataSubmitter(taxData);
			default:
				// A TaxResultSource may still return null from getResult, and that null is
				// returned as is without logging.
				if (taxData instanceof TaxResultSource) return ((TaxResultSource) taxData).getResult();
				break;
		}

		// we resort to null in case if an unsupported module gets requested or if the data provides no sender
		final String moduleCode = AppConfig.getInstance().getModuleCode();
		// The exception is created only to attach a stack trace to the log record; it is never
		// thrown.
		logger.log(Level.SEVERE, "Unexpected.",
				new Exception("DataSender is not implemented for module '" + moduleCode + "'."));

		return null;
	}
}
