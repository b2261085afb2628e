/*
 * Declares the data keys of the node "A51CFH" under the NE form group: one boolean key Lb000 and
 * four double keys Nr000 to Nr003, each with an empty third argument.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.BooleanDataKey;
import unnamed.DoubleDataKey;
import unnamed.FormGroup;
import unnamed.ModuleNode;

public final class Form51HeaderFields extends ModuleNode {
	/**
	 * Must stay above the keys: static fields initialize in source order, and each key takes this
	 * node as its parent, so moving it below them would hand them a null parent.
	 */
	private static final Form51HeaderFields form51HeaderDefinition = new Form51HeaderFields(
		NeuchatelTaxDefinition.instance,
		"A51CFH");
	public static final BooleanDataKey label000 = new BooleanDataKey(
		form51HeaderDefinition,
		"Lb000",
		"");
	public static final DoubleDataKey number000 = new DoubleDataKey(
		form51HeaderDefinition,
		"Nr000",
		"");
	public static final DoubleDataKey number001 = new DoubleDataKey(
		form51HeaderDefinition,
		"Nr001",
		"");
	public static final DoubleDataKey number002 = new DoubleDataKey(
		form51HeaderDefinition,
		"Nr002",
		"");
	public static final DoubleDataKey number003 = new DoubleDataKey(
		form51HeaderDefinition,
		"Nr003",
		"");

	private Form51HeaderFields(final FormGroup parent, final String name) {
		super(parent, name);
	}
}
