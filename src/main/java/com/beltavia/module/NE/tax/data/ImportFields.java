package com.beltavia.module.NE.tax.data;

import unnamed.Module2;
import unnamed.ModuleNode;
import unnamed.NumberAttribute;

/**
 * Attribute constants for node "FM" under TableIds.neInstance: the four amounts of last year's
 * sheet that Annexe060Page maps on import, under the codes the former sheet gave them (R1001 to
 * R1007, as in its older import).
 */
public final class ImportFields extends ModuleNode {

	/**
	 * Must stay ahead of the attribute fields, since static initialisers run in textual order and
	 * each attribute passes this instance in.
	 */
	private static final ImportFields instance = new ImportFields( TableIds.neInstance, "FM" );

	public static final NumberAttribute sourceR1001 = new NumberAttribute( instance, "R1001", "" );
	public static final NumberAttribute sourceR1003 = new NumberAttribute( instance, "R1003", "" );
	public static final NumberAttribute sourceR1005 = new NumberAttribute( instance, "R1005", "" );
	public static final NumberAttribute sourceR1007 = new NumberAttribute( instance, "R1007", "" );

	private ImportFields( Module2 parent, String name ) {
		super( parent, name );
	}
}
