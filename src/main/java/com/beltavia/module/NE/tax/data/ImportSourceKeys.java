package com.beltavia.module.NE.tax.data;

import unnamed.Module2;
import unnamed.ModuleNode;
import unnamed.NumberAttribute;

/**
 * Attribute constants for node "A51EH" under TableIds.neInstance: the keys of last year's sheet
 * that OutOfCantonProperty reads by key on import.
 */
public final class ImportSourceKeys extends ModuleNode {

	/**
	 * Must stay ahead of the attribute fields, since static initialisers run in textual order and
	 * each attribute passes this instance in.
	 */
	private static final ImportSourceKeys instance = new ImportSourceKeys( TableIds.neInstance, "A51EH" );

	public static final NumberAttribute nr005 = new NumberAttribute( instance, "Nr005", "" );
	public static final NumberAttribute nr006 = new NumberAttribute( instance, "Nr006", "" );

	private ImportSourceKeys( Module2 parent, String name ) {
		super( parent, name );
	}
}
