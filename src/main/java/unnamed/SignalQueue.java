package unnamed;

import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * Synchronized queue for signals, suppresses multiple signals of the same kind.
 */
public class SignalQueue {

	private LinkedList signals = new LinkedList();

	public synchronized void requestStart() {
		// START is added only to an empty queue, so pending starts collapse into one.
		if (signals.size() == 0) {
			signals.addLast(UpdaterSignal.START);
			notify();
		}
	}

	public synchronized void requestShutdown() {
		// purge previous signals
		signals.clear();
		signals.addLast(UpdaterSignal.SHUTDOWN);
		notify();
	}

	public synchronized Object take() throws InterruptedException {
		while (signals.isEmpty()) {
			wait();
		}
		return signals.removeFirst();
	}

	/**
	 * Returns null instead of blocking when nothing is pending.
	 */
	public synchronized Object poll() {
		try {
			return signals.removeFirst();
		} catch (NoSuchElementException paraE) {
			return null;
		}
	}

	/** purges all pending signals */
	public synchronized void clearSignals() {
		signals.clear();
	}

}
