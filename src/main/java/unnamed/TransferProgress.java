/*
 * Turns transfer status callbacks into progress bar movement and a final TransferResult.
 * reportError marks the start of a step. Steps 3 and 4 each advance stepIndex and begin a new
 * slice of the bar; any other step stops progress updates. reportProgress fills the current slice,
 * and setLevel decides how many slices exist. promptChoice and confirmAction keep the last error.
 * recordEntry builds the result and wakes every thread waiting on the sender's data object.
 */
package unnamed;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JProgressBar;

public class TransferProgress implements StatusSink {

	private static final Logger logger = Logger
			.getLogger(TransferProgress.class.getName());

	/**
	 * The sender's data object serves as the shared monitor; recordEntry calls notifyAll on it
	 * when the transfer ends.
	 */
	private final Object lock;
	private int code;
	private String message;
	private int stepCount;
	/**
	 * Starts at -1, so the first phase step moves it to 0 and begins at the bottom of the bar.
	 */
	private int stepIndex = -1;
	private int maxValue;
	private boolean running = false;
	private JProgressBar progressBar;
	private boolean debug = false;

	private TransferResult result = null;

	public TransferProgress(DataSender sender, JProgressBar progressBar) {
		lock = sender.getData();
		this.progressBar = progressBar;
		stepCount = 1;
		maxValue = this.progressBar.getMaximum();
		this.progressBar.setVisible(true);
	}

	private boolean isPhaseStep(int step) {
		switch (step) {
		case 3:
		case 4:
			return true;
		}
		return false;
	}

	@Override
	public void setLevel(int totalSteps) {
		// One slice more than totalSteps. Example: setLevel(1) on a bar with maximum 100 gives two
		// slices of 50.
		stepCount = (totalSteps + 1);
	}

	@Override
	public boolean reportProgress(double value) {
		if (running) {

			// Example: maximum 100, two slices, second phase step (stepIndex 1), value 0.5: 50 +
			// (int)(50 * 0.5) = 75.
			int progress = getStepStart() + (int) (getStepSize() * value);
			if (progress != progressBar.getValue()) {
				progressBar.setValue(progress);

				if (debug) {
					logger.info("Progress " + (value * 100) + "%, value: "
							+ progress);
				}
			}
		}

		return false;
	}

	@Override
	public void reportError(int step, String errorMessage) {

		if (debug) {
			logger.info("Started step " + step + ". name=" + errorMessage);
		}

		if (isPhaseStep(step)) {
			running = true;
			stepIndex++;

			progressBar.setValue(getStepStart());

		} else {
			running = false;
		}
	}

	private int getStepStart() {
		return getStepSize() * stepIndex;
	}

	/**
	 * Integer division can leave part of the bar unused: maximum 100 with three slices gives 33
	 * each, and the bar can reach at most 99.
	 */
	private int getStepSize() {
		return maxValue / stepCount;
	}

	@Override
	public boolean confirmAction(int code, String reason) {

		if (debug) {
			logger.log(Level.WARNING, "HTTP Error " + code + ", message: "
					+ reason);
		}

		// Only the message changes here, so a later failure result keeps whatever code was stored
		// before (0 if none).
		this.message = "HTTP Error [" + code + "] "
				+ reason;
		return true;
	}

	@Override
	public boolean promptChoice(int code, String field, boolean mustFix) {

		if (debug) {
			logger.log(Level.WARNING, "Server error, code: " + code
					+ "; message: " + field);
		}

		this.code = code;
		this.message = field;

		return true;
	}

	@Override
	public void recordEntry(String receipt, Date timestamp) {

		boolean success = (receipt != null);

		if (debug) {
			logger.info("Transfer completed "
					+ (success ? "successfully with receipt " + receipt
							: "with error"));
		}

		if (success) {
			logger.info("Timestamp " + timestamp);
			result = new TransferResult(receipt, timestamp);
		} else {
			// A missing receipt builds a failure result from the last stored code and message.
			result = new TransferResult(code, message);
		}
		// notifyAll needs the monitor held, hence the synchronized block on the same lock the
		// waiters use.
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	public TransferResult getResult() {
		return result;
	}
}
