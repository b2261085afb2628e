package com.beltavia.app.tool;

/**
 * Merges bursts of refresh tokens into one refresh, issued after a 500 ms poll finds the queue
 * empty.
 */
class MenuTreeUpdater extends Thread {

	public static final Object STOP_TOKEN = new Object();

	public static final Object FALSE_TOKEN = new Object();

	public static final Object TRUE_TOKEN = new Object();

	private volatile MainModule owner;

	private volatile UpdateQueue source;

	/**
	 * Creates a new instance of MenuTreeUpdater
	 */
	public MenuTreeUpdater(final MainModule owner, final UpdateQueue source) {
		super("MenuTreeUpdater");
		this.owner = owner;
		this.source = source;
	}

	/**
	 * Releases the references and interrupts the thread.
	 */
	public void shutdown() {
		// this is not really a thread-safe construct ...
		this.owner = null;
		this.source = null;
		this.interrupt();
	}

	@Override
	public void run() {
		Object previous = null;
		Object next = null;
		try {
			while (true) {
				final UpdateQueue queue = this.source;
				final MainModule module = this.owner;
				if (queue == null || module == null) {
					return;
				}
				// Blocks only when nothing is pending; with a token pending it polls so a quiet
				// spell can be seen.
				if (previous == null) {
					// wait ...
					next = queue.take();
				} else {
					next = queue.poll();
				}
				if (STOP_TOKEN.equals(next)) {
					return;
				}
				if (next == null) {
					if (previous != null) {
						if (FALSE_TOKEN.equals(previous)) {
							module.scheduleRefresh(false);
						} else if (TRUE_TOKEN.equals(previous)) {
							module.scheduleRefresh(true);
						}
						previous = null;
					}
				} else {
					// A pending TRUE is kept, so a full refresh in the burst is never downgraded.
					if (!TRUE_TOKEN.equals(previous)) {
						previous = next;
					}
				}
				sleep(500L);
			}
		} catch (InterruptedException ex) {
			// operation stopped
		}
	}

}
