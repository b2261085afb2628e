package unnamed;

import java.util.Date;

/**
 * The hub's confirmation of one sent part. A receipt number ends the transfer.
 */
public class PartResult {

	private final String receipt;
	private final Date timestamp;

	public PartResult(String receipt, Date timestamp) {
		this.receipt = receipt;
		this.timestamp = timestamp;
	}

	public boolean isFinished() {
		return receipt != null;
	}

	public String getReceipt() {
		return receipt;
	}

	public Date getTimestamp() {
		return timestamp;
	}
}
