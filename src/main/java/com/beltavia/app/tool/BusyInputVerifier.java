/*
 * Input verifier whose verify result is simply the flag; false makes Swing refuse to move focus
 * away.
 */
package com.beltavia.app.tool;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

class BusyInputVerifier extends InputVerifier {
	private boolean blocking;

	public void setBlocking(boolean blocking) {
		this.blocking = blocking;
	}

	@Override
	public boolean verify(JComponent input) {
		return blocking;
	}
}
