/*
 * Picks the owner's declaration type from the source's rule on the event thread and reports
 * whether loading may go on.
 */
package com.beltavia.app.tool;

import java.util.logging.Level;

import javax.swing.SwingUtilities;

import unnamed.AbstractTaxData;
import unnamed.AppConfig;
import unnamed.ValueRule;

final class LoadChecker {

	private final AbstractTaxData source;

	private boolean result;

	final MainModule owner;

	/**
	 * Creates a new instance of LoadChecker
	 */
	public LoadChecker(final MainModule owner, final AbstractTaxData source) {
		super();
		this.owner = owner;
		this.source = source;
	}

	public boolean checkAndLoad() {
		if (SwingUtilities.isEventDispatchThread()) {
			final ValueRule rule = source.findRule();
			// With a rule, the result is its validation against the shared-config flag and the
			// customer property; a valid rule that the source does not allow still yields false
			// and sets no type.
			if (rule != null) {
				this.result = rule.validate(
						AppConfig.getInstance().isShared(),
						owner.getCustomerProperty());
				if (this.result) {
					if (this.source.isRuleAllowed(rule)) {
						owner.setDeclarationType(rule.getSteType(), rule.getSize2());
					} else {
						result = false;
					}
				}
			} else {
				// keine regeln definiert ...
				result = true;
				// lade erste operation
				owner.setDeclarationType(this.source.getSteTypes()[0], 1);
			}
		} else {
			// Off the event thread the method re-runs itself through invokeAndWait, and the
			// event-thread call sets the field returned below; if the wait fails, a warning is
			// logged and the field keeps its earlier value.
			try {
				SwingUtilities.invokeAndWait(new Runnable() {

					@Override
					public void run() {
						checkAndLoad();
					}

				});
			} catch (Exception ex) {
				MainModule.logger
						.log(Level.WARNING, "unexpected", ex);
			}
		}
		return this.result;
	}
}
