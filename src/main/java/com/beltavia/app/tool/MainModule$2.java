package com.beltavia.app.tool;

class MainModule$2 implements Runnable {
	final MainModule owner;

	MainModule$2(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Editable data selects mode 1, otherwise mode 2; false is passed as the second flag.
		if (!owner.getTaxData2().isReadOnly()) {
			owner.setMode((byte) 1, false);
		} else {
			owner.setMode((byte) 2, false);
		}
	}
}
