package com.beltavia.app.tool;

/**
 * Merges bursts of refresh tokens into one refresh, issued after a 500 ms poll finds the queue
 * empty.
 */
class MenuTreeUpdater extends Thread {

	public static final Object STOP_TOKEN = new Object();

	public static final Object FALSE_TOKEN = new Object();

	public static final Object TRUE_TOKEN = new Object();

	private MainModule owner;

	private UpdateQueue source;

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
				// Blocks only when nothing is pending; with a token pending it polls so a quiet
				// spell can be seen.
				if (previous == null) {
					// wait ...
					next = source.take();
				} else {
					next = source.poll();
				}
				if (STOP_TOKEN.equals(next)) {
					return;
				}
				if (next == null) {
					if (previous != null) {
						if (FALSE_TOKEN.equals(previous)) {
							this.owner.scheduleRefresh(false);
						} else if (TRUE_TOKEN.equals(previous)) {
							this.owner.scheduleRefresh(true);
						}
						previous = null;
					}
				} else {
					// The newest token wins, so a TRUE queued after FALSE makes it a full refresh.
					previous = next;
				}
				sleep(500L);
			}
		} catch (InterruptedException ex) {
			// operation stopped
		}
	}

}
