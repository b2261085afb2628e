package com.beltavia.app.tool;

import java.text.MessageFormat;

import unnamed.AbstractTaxData;
import unnamed.Messages;

/**
 * Checks, before a new declaration is prepared, that the storage may take one more: an edition
 * holds at most as many declarations as its licence allows (5 for the canton version).
 */
final class DeclarationCheck {

	private final MainModule owner;

	private final AbstractTaxData data;

	DeclarationCheck(final MainModule owner, final AbstractTaxData data) {
		this.owner = owner;
		this.data = data;
	}

	/**
	 * False, after telling the user, when no tax data could be made or the storage is full.
	 */
	boolean execute() {
		if (data == null) {
			return false;
		}
		final int max = owner.getMaxEntries();
		final int count = owner.getEntryCount();
		if (max != -1 && count != -1 && count >= max) {
			MessageBox.showMessage(MessageFormat.format(
					Messages.getMessage("Framework", "Message.DeclarationLimit.text"), max));
			return false;
		}
		return true;
	}
}
