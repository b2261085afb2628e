package com.beltavia.app.tool;

import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.FormList;

/**
 * Tracks an original form list and a current one, which may be the same object.
 */
public final class FormListHolder {

	private static final Logger logger = Logger.getLogger(FormListHolder.class.getName());
	private FormList current = null;
	private FormList original = null;

	/**
	 * If current and original are the same object, dispose is called on it twice.
	 */
	public void disposeAll() {
		if (current != null) {
			current.dispose();
			current = null;
		}
		if (original != null) {
			original.dispose();
			original = null;
		}
	}

	public FormList getCurrent() {
		return current;
	}

	/**
	 * Sets both current and original to the given list.
	 */
	public void setOriginal(final FormList original) {
		this.original = original;
		this.current = original;
	}

	public void setCurrent(final FormList current) {
		this.current = current;
	}

	/**
	 * When no original is set, this is only logged, and current is left unchanged.
	 */
	public void resetToOriginal() {
		if (original == null) {
			logger.log(Level.WARNING, "FormListHolder. Original form list is not set!");
			return;
		}
		this.current = original;
	}

	public FormList getFormList() {
		return getCurrent();
	}

	public void setFormList(final FormList formList) {
		setOriginal(formList);
	}

	/**
	 * Goes back to the original list, e.g. after printing replaced the current one.
	 */
	public void refresh() {
		resetToOriginal();
	}

	/**
	 * Drops a list made for a single job, e.g. a print, by going back to the original one.
	 */
	public void clear() {
		resetToOriginal();
	}
}
