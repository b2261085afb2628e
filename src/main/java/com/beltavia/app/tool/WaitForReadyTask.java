/*
 * Progress wait that polls every 500 ms until the owner reports busy or 20 tries pass, about ten
 * seconds at most.
 */
package com.beltavia.app.tool;

import unnamed.FrameProgressWait;

class WaitForReadyTask extends FrameProgressWait {
	final MainModule owner;

	public WaitForReadyTask(final MainModule owner) {
		super(owner.getContext().getMainFrame());
		this.owner = owner;
	}

	@Override
	protected void doWork() {
		// An interrupted sleep is ignored and still counts as a try.
		int counter = 0;
		while (counter < 20 && !owner.isBusy()) {
			try {
				Thread.sleep(500L);
			} catch (InterruptedException ex) {
			}
			counter++;
		}
	}
}
