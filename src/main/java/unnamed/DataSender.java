package unnamed;

/**
 *
 * This interface provides methods necessary to upload documents.
 */
public interface DataSender {

	/**
	 * Contract for a sender chosen by DataSenderFactory.
	 */
	boolean isEnabled();

	String getName();

	/**
	 * @return the data to be transmitted.
	 */
	Object getData();

	/**
	 * @return true if the data is ready for upload
	 */
	boolean isAvailable();

	/**
	 * Performs final check before sending.
	 *
	 * @return true, if the data could be used for upload
	 */
	boolean canSend(StatusSink sink);
}
