/*
 * Daemon thread that runs an update check for the owner's context, passing the force flag, away
 * from the calling thread.
 */
package com.beltavia.app.tool;

final class UpdateThread extends Thread {

	/**
	 * forceUpdate flag.
	 */
	private final boolean forceUpdate;

	final MainModule owner;

	public UpdateThread(final MainModule owner, final boolean forceUpdate) {
		super("Update Thread");
		setDaemon(true);
		this.owner = owner;
		this.forceUpdate = forceUpdate;
	}

	@Override
	public void run() {
		new UpdateChecker(owner.getContext(), this.forceUpdate)
				.checkForUpdates();
	}
}
