/*
 * Declares the keys of the NeuchatelTaxDefinition node named "A51EFH", which has the same shape as
 * NumberNrz885R: one boolean label plus doubles Nr000 to Nr003. All keys are bound to a single
 * private instance created first.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.BooleanDataKey;
import unnamed.DoubleDataKey;
import unnamed.Module2;
import unnamed.ModuleNode;

public final class NumberNrz892R extends ModuleNode {

	/**
	 * This must come before the keys, because static fields initialize in order and a key built
	 * earlier would see null.
	 */
	private static final NumberNrz892R instance = new NumberNrz892R(NeuchatelTaxDefinition.instance, "A51EFH");
	
	public static final BooleanDataKey label000 = new BooleanDataKey(instance, "Lb000", "");
	public static final DoubleDataKey number000 = new DoubleDataKey(instance, "Nr000", "");
	public static final DoubleDataKey number001 = new DoubleDataKey(instance, "Nr001", "");
	public static final DoubleDataKey number002 = new DoubleDataKey(instance, "Nr002", "");
	public static final DoubleDataKey number003 = new DoubleDataKey(instance, "Nr003", "");

	private NumberNrz892R(Module2 module, String name) {
		super(module, name);
	}
	
}
