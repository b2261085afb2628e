package unnamed;

import java.util.Date;
import java.util.logging.Logger;

/**
 * Transfer result from the server. Holds a receipt number in case of successful
 * transfer or message and error code number in case of unsuccessful transfer.
 */
public class TransferResult {

	/**
	 * Either a success with receipt and timestamp or a failure with code and message.
	 */
	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(TransferResult.class
			.getName());

	private boolean error;
	private int code;
	private String message;
	private String receipt;
	private Date timestamp;

	public TransferResult(String receipt, Date timestamp) {
		this.receipt = receipt;
		this.timestamp = timestamp;
		reset();
	}

	public TransferResult(int code, String message) {
		this.code = code;
		this.message = message;
		// This constructor always describes a failure, even without a message.
		this.error = true;
		receipt = null;
		timestamp = null;
	}

	private void reset() {
		error = false;
		// no error code set
		code = -10000;
		message = null;
	}

	public boolean isError() {
		return error;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getReceipt() {
		return receipt;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	@Override
	public String toString() {
		if (isError()) {
			return "Error: " + getMessage();
		} else {
			return "Success: " + getReceipt();
		}
	}

}
