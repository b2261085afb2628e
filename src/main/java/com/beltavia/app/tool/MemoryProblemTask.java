/*
 * Requests garbage collection, shows the memory problem error message, then opens the owner's
 * memory settings.
 */
package com.beltavia.app.tool;

import unnamed.Messages;

class MemoryProblemTask implements Runnable {
	final MainModule owner;

	MemoryProblemTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AppRuntime.collectGarbage();
		MessageBox.showError(Messages
				.get("Framework", "Message.MemoryProblem.text"));

		owner.showMemorySettings();
	}
}
