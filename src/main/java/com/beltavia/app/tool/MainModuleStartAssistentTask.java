/*
 * Starts the assistant at the saved step, else at the form tree's current form, else by moving to
 * the next step; then closes the splash and, unless silent, shows Stammdaten or the welcome.
 */
package com.beltavia.app.tool;

import unnamed.AppConfig;

class MainModuleStartAssistentTask implements Runnable {
	final boolean allowBulk;
	final MainModule owner;

	MainModuleStartAssistentTask(final MainModule owner, final boolean allowBulk) {
		this.owner = owner;
		this.allowBulk = allowBulk;
	}

	@Override
	public void run() {
		// The current form is taken as the saved step only when none was saved before.
		if (owner.assistentStep == null) {
			owner.assistentStep = owner.getFormTree().getCurrent();
		}
		if (owner.assistentStep == null) {
			owner.gotoNextStep();
		} else {
			owner.getFormTree().setCurrent(owner.assistentStep);
		}
		AppRuntime.closeSplash();
		if (!AppConfig.getInstance().isSilentMode()) {
			if (allowBulk
					&& AppConfig.getInstance().isNotKantonVersionAlt()) {
				owner.showStammdaten();
			} else {
				owner.showWelcomeIfNeeded();
			}
		}
	}
}
