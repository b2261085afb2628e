/*
 * Daemon thread that checks for updates away from the event thread and, when some are found, posts
 * the install prompt with the owner's context to the event thread.
 */
package com.beltavia.app.tool;

import javax.swing.SwingUtilities;

import unnamed.UpdateManager;

final class KvUpdateThread extends Thread {

	/**
	 * full update flag.
	 */
	private final boolean fullUpdate;

	final MainModule owner;

	public KvUpdateThread(final MainModule owner, final boolean fullUpdate) {
		super("KV Update Thread");
		this.owner = owner;
		// Being a daemon, a pending check does not keep the JVM running.
		setDaemon(true);
		this.fullUpdate = fullUpdate;
	}

	@Override
	public void run() {
		final UpdateManager manager = new UpdateManager(this.fullUpdate);
		if (manager.checkForUpdates()) {
			// finished check -- found updates
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					manager.promptInstall(owner.context);
				}
			});
		}
	}
}
