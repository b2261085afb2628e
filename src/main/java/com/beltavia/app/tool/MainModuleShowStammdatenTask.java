/*
 * Runnable that asks the owner to show its Stammdaten when run.
 */
package com.beltavia.app.tool;

class MainModuleShowStammdatenTask implements Runnable {
	final MainModule owner;

	MainModuleShowStammdatenTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.showStammdaten();
	}
}
