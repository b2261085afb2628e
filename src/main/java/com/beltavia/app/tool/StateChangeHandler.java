/*
 * Change listener that turns on the owner's dirty check when a form list fires an event while the
 * owner's form list is set to forced refresh.
 */
package com.beltavia.app.tool;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.FormList;

class StateChangeHandler implements ChangeListener {
	final MainModule owner;

	StateChangeHandler(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void stateChanged(final ChangeEvent evt) {
		if (evt.getSource() instanceof FormList
				&& owner.formList.isForcedRefresh()) {
			owner.setDirtyCheck(true);
		}
	}
}
