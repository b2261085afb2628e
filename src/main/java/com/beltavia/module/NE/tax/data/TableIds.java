/*
 * Root group "NE"; its package-private single instance is the parent of the A51CF and A51CH
 * containers.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.FormGroup;

public final class TableIds extends FormGroup {
	static final TableIds neInstance = new TableIds("NE");

	private TableIds(String id) {
		super(id);
	}
}
