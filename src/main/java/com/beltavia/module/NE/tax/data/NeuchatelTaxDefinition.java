/*
 * Holds the single "NE" form group, created eagerly in a static field; the private constructor
 * keeps other code from making more.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.FormGroup;

public final class NeuchatelTaxDefinition extends FormGroup {
	static final NeuchatelTaxDefinition instance = new NeuchatelTaxDefinition(
		"NE");

	public static NeuchatelTaxDefinition getInstance() {
		return instance;
	}

	private NeuchatelTaxDefinition(final String name) {
		super(name);
	}
}
