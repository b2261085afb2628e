package com.beltavia.module.NE.tax.data;

import unnamed.Module2;
import unnamed.ModuleNode;
import unnamed.NumberAttribute;
import unnamed.OptionalAttribute;

/**
 * Keys of last year's sheets under TableIds.neInstance that the import reads by key: Nr005 and
 * Nr040 of sheet "A51EN" (EpouseAnnexePage), and the location (Li000) and commune (Li001) of
 * sheet "A5F" (ForeignBuildingAnnex), as in the other last-year sheets (OptionList, Messages).
 */
public final class ImportKeys {

	/**
	 * A node of last year's sheets; the two instances below are the only ones.
	 */
	private static final class SourceNode extends ModuleNode {
		SourceNode( Module2 parent, String name ) {
			super( parent, name );
		}
	}

	/**
	 * Must stay ahead of the attribute fields, since static initialisers run in textual order.
	 */
	private static final SourceNode a51en = new SourceNode( TableIds.neInstance, "A51EN" );
	private static final SourceNode a5f = new SourceNode( TableIds.neInstance, "A5F" );

	public static final NumberAttribute nr005 = new NumberAttribute( a51en, "Nr005", "" );
	public static final NumberAttribute nr040 = new NumberAttribute( a51en, "Nr040", "" );

	public static final OptionalAttribute SITUATION = new OptionalAttribute( a5f, "Li000", "", true );
	public static final OptionalAttribute COMMUNE = new OptionalAttribute( a5f, "Li001", "", false );

	private ImportKeys() {
	}
}
