/*
 * Declares the attribute keys of node "A51CN", a child of TableIds.neInstance, as public static
 * constants that all share one private node instance. The class loads on first use of any
 * constant. It then builds that node and each attribute in declaration order, every one against
 * the same instance. Most keys are NumberAttributes or OptionalAttributes, with a few Value, Date,
 * String, Flag and Choice attributes. Several key strings here also appear on other sheets of this
 * package, under other nodes.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.ChoiceAttribute;
import unnamed.DateAttribute;
import unnamed.FlagAttribute;
import unnamed.Module2;
import unnamed.ModuleNode;
import unnamed.NumberAttribute;
import unnamed.OptionalAttribute;
import unnamed.StringAttribute;
import unnamed.ValueAttribute;

/**
 * Attribute constants for node "A51CN" under TableIds.neInstance; each constant registers itself
 * on the single private instance as the class loads.
 */
public final class Messages extends ModuleNode {

	/**
	 * Declared before every attribute, so it is already built when the static initialisers below
	 * pass it in; moving it lower would hand them null.
	 */
	private static final Messages instance = new Messages( TableIds.neInstance, "A51CN" );

	/**
	 * The quoted names are the keys used by the model and must stay as written, including their
	 * mixed case.
	 */
	public static final OptionalAttribute bcPage1 = new OptionalAttribute( instance, "BcPage1", "", false );

	/**
	 * BcPage2 and BcPagePrintout use the same key strings as BARCODE_2 and BARCODE_3 of sheet A5H
	 * in PrivatePropertyKeys2, where they are OptionFields on a FormContainer and not
	 * OptionalAttributes on a ModuleNode.
	 */
	public static final OptionalAttribute bcPage2 = new OptionalAttribute( instance, "BcPage2", "", false );

	public static final OptionalAttribute bcPagePrintout = new OptionalAttribute( instance, "BcPagePrintout", "", false );

	/**
	 * The ValueAttribute, DateAttribute and StringAttribute constructors here take only the node,
	 * a key and an empty second string.
	 */
	public static final ValueAttribute cb000 = new ValueAttribute( instance, "Cb000", "" );

	/**
	 * With Cb000 above, Cb001 to Cb010 form an unbroken run of ValueAttributes; the named Cb keys
	 * after them are not in alphabetical order of their key strings.
	 */
	public static final ValueAttribute cb001 = new ValueAttribute( instance, "Cb001", "" );

	public static final ValueAttribute cb002 = new ValueAttribute( instance, "Cb002", "" );

	public static final ValueAttribute cb003 = new ValueAttribute( instance, "Cb003", "" );

	public static final ValueAttribute cb004 = new ValueAttribute( instance, "Cb004", "" );

	public static final ValueAttribute cb005 = new ValueAttribute( instance, "Cb005", "" );

	public static final ValueAttribute cb006 = new ValueAttribute( instance, "Cb006", "" );

	public static final ValueAttribute cb007 = new ValueAttribute( instance, "Cb007", "" );

	public static final ValueAttribute cb008 = new ValueAttribute( instance, "Cb008", "" );

	public static final ValueAttribute cb009 = new ValueAttribute( instance, "Cb009", "" );

	public static final ValueAttribute cb010 = new ValueAttribute( instance, "Cb010", "" );

	public static final ValueAttribute cbImmeuble = new ValueAttribute( instance, "Cbimmeuble", "" );

	public static final ValueAttribute cbLieu = new ValueAttribute( instance, "CbLieu", "" );

	/**
	 * CbNE and CbSituationNE are also the keys of HIDDEN_SECTION and LOCKED_FIELD on sheet A5H in
	 * PrivatePropertyKeys2, where they are CheckboxFields.
	 */
	public static final ValueAttribute cbNe = new ValueAttribute( instance, "CbNE", "" );

	public static final ValueAttribute cbSituationNe = new ValueAttribute( instance, "CbSituationNE", "" );

	public static final ValueAttribute cbSt = new ValueAttribute( instance, "CbST", "" );

	/**
	 * Dt000 is the only DateAttribute on this node.
	 */
	public static final DateAttribute dt000 = new DateAttribute( instance, "Dt000", "" );

	/**
	 * All four Lb keys are StringAttributes here, while the same "LbRubrik" key on sheet A5H is
	 * declared as a LabelField.
	 */
	public static final StringAttribute lbDesignationAttributes = new StringAttribute( instance, "LbDesignationAttributes", "" );

	public static final StringAttribute lbFortuneVisibility = new StringAttribute( instance, "LbFortuneVisibility", "" );

	public static final StringAttribute lbRevenueVisibility = new StringAttribute( instance, "LbRevenueVisibility", "" );

	public static final StringAttribute lbRubrik = new StringAttribute( instance, "LbRubrik", "" );

	/**
	 * Li000 is the only OptionalAttribute here created with true as its last argument; all others
	 * pass false.
	 */
	public static final OptionalAttribute li000 = new OptionalAttribute( instance, "Li000", "", true );

	/**
	 * Li001 matches the key of COMMUNE on node A5F in ImportKeys, which also passes false, while
	 * Li000 there (SITUATION) passes true like li000 here.
	 */
	public static final OptionalAttribute li001 = new OptionalAttribute( instance, "Li001", "", false );

	/**
	 * The plain NumberAttribute keys run from Nr004 to Nr046 and then from Nr128 to Nr131; Nr023
	 * inside the first run is the one key of another type.
	 */
	public static final NumberAttribute nr004 = new NumberAttribute( instance, "Nr004", "" );

	public static final NumberAttribute nr005 = new NumberAttribute( instance, "Nr005", "" );

	public static final NumberAttribute nr006 = new NumberAttribute( instance, "Nr006", "" );

	public static final NumberAttribute nr007 = new NumberAttribute( instance, "Nr007", "" );

	public static final NumberAttribute nr008 = new NumberAttribute( instance, "Nr008", "" );

	public static final NumberAttribute nr009 = new NumberAttribute( instance, "Nr009", "" );

	public static final NumberAttribute nr010 = new NumberAttribute( instance, "Nr010", "" );

	public static final NumberAttribute nr011 = new NumberAttribute( instance, "Nr011", "" );

	public static final NumberAttribute nr012 = new NumberAttribute( instance, "Nr012", "" );

	public static final NumberAttribute nr013 = new NumberAttribute( instance, "Nr013", "" );

	public static final NumberAttribute nr014 = new NumberAttribute( instance, "Nr014", "" );

	public static final NumberAttribute nr015 = new NumberAttribute( instance, "Nr015", "" );

	public static final NumberAttribute nr016 = new NumberAttribute( instance, "Nr016", "" );

	public static final NumberAttribute nr017 = new NumberAttribute( instance, "Nr017", "" );

	public static final NumberAttribute nr018 = new NumberAttribute( instance, "Nr018", "" );

	public static final NumberAttribute nr019 = new NumberAttribute( instance, "Nr019", "" );

	public static final NumberAttribute nr020 = new NumberAttribute( instance, "Nr020", "" );

	public static final NumberAttribute nr021 = new NumberAttribute( instance, "Nr021", "" );

	public static final NumberAttribute nr022 = new NumberAttribute( instance, "Nr022", "" );

	/**
	 * Nr023 is a FlagAttribute, not a NumberAttribute, although it shares the Nr prefix.
	 */
	public static final FlagAttribute nr023 = new FlagAttribute( instance, "Nr023", "" );

	public static final NumberAttribute nr024 = new NumberAttribute( instance, "Nr024", "" );

	public static final NumberAttribute nr025 = new NumberAttribute( instance, "Nr025", "" );

	public static final NumberAttribute nr026 = new NumberAttribute( instance, "Nr026", "" );

	public static final NumberAttribute nr027 = new NumberAttribute( instance, "Nr027", "" );

	public static final NumberAttribute nr028 = new NumberAttribute( instance, "Nr028", "" );

	public static final NumberAttribute nr029 = new NumberAttribute( instance, "Nr029", "" );

	public static final NumberAttribute nr030 = new NumberAttribute( instance, "Nr030", "" );

	public static final NumberAttribute nr031 = new NumberAttribute( instance, "Nr031", "" );

	public static final NumberAttribute nr032 = new NumberAttribute( instance, "Nr032", "" );

	public static final NumberAttribute nr033 = new NumberAttribute( instance, "Nr033", "" );

	public static final NumberAttribute nr034 = new NumberAttribute( instance, "Nr034", "" );

	public static final NumberAttribute nr035 = new NumberAttribute( instance, "Nr035", "" );

	public static final NumberAttribute nr036 = new NumberAttribute( instance, "Nr036", "" );

	public static final NumberAttribute nr037 = new NumberAttribute( instance, "Nr037", "" );

	public static final NumberAttribute nr038 = new NumberAttribute( instance, "Nr038", "" );

	public static final NumberAttribute nr039 = new NumberAttribute( instance, "Nr039", "" );

	public static final NumberAttribute nr040 = new NumberAttribute( instance, "Nr040", "" );

	public static final NumberAttribute nr041 = new NumberAttribute( instance, "Nr041", "" );

	public static final NumberAttribute nr042 = new NumberAttribute( instance, "Nr042", "" );

	public static final NumberAttribute nr043 = new NumberAttribute( instance, "Nr043", "" );

	public static final NumberAttribute nr044 = new NumberAttribute( instance, "Nr044", "" );

	public static final NumberAttribute nr045 = new NumberAttribute( instance, "Nr045", "" );

	public static final NumberAttribute nr046 = new NumberAttribute( instance, "Nr046", "" );

	/**
	 * The numbering jumps from Nr046 to Nr128; the keys are used as they stand.
	 */
	public static final NumberAttribute nr128 = new NumberAttribute( instance, "Nr128", "" );

	public static final NumberAttribute nr129 = new NumberAttribute( instance, "Nr129", "" );

	public static final NumberAttribute nr130 = new NumberAttribute( instance, "Nr130", "" );

	public static final NumberAttribute nr131 = new NumberAttribute( instance, "Nr131", "" );

	/**
	 * NrHasRowValue and NrhasTableValue are NumberAttributes; Nr023 above and NrPageImpression
	 * below are the only FlagAttributes on this node.
	 */
	public static final NumberAttribute nrHasRowValue = new NumberAttribute( instance, "NrHasRowValue", "" );

	/**
	 * The key is spelled "NrhasTableValue" with a lower-case h, unlike the field name and unlike
	 * "NrHasRowValue" above.
	 */
	public static final NumberAttribute nrHasTableValue = new NumberAttribute( instance, "NrhasTableValue", "" );

	/**
	 * NrPageImpression is a FlagAttribute, not a NumberAttribute.
	 */
	public static final FlagAttribute nrPageImpression = new FlagAttribute( instance, "NrPageImpression", "" );

	/**
	 * Table000 is a ChoiceAttribute on this node, whereas sheet A5H declares its own Table000 as a
	 * TableField.
	 */
	public static final ChoiceAttribute table000 = new ChoiceAttribute( instance, "Table000", "" );

	/**
	 * The Tx keys are exactly Tx000, Tx003 to Tx005, Tx013 to Tx015 and Tx040. Tx013 to Tx015
	 * carry the same key strings as the reference parts in FieldKeys and PrivatePropertyKeys2.
	 */
	public static final OptionalAttribute tx000 = new OptionalAttribute( instance, "Tx000", "", false );

	public static final OptionalAttribute tx003 = new OptionalAttribute( instance, "Tx003", "", false );

	public static final OptionalAttribute tx004 = new OptionalAttribute( instance, "Tx004", "", false );

	public static final OptionalAttribute tx005 = new OptionalAttribute( instance, "Tx005", "", false );

	public static final OptionalAttribute tx013 = new OptionalAttribute( instance, "Tx013", "", false );

	public static final OptionalAttribute tx014 = new OptionalAttribute( instance, "Tx014", "", false );

	public static final OptionalAttribute tx015 = new OptionalAttribute( instance, "Tx015", "", false );

	public static final OptionalAttribute tx040 = new OptionalAttribute( instance, "Tx040", "", false );

	/**
	 * Private so that the static instance stays the only node of this class.
	 */
	private Messages( Module2 parent, String name ) {
		// Hands the parent and the key "A51CN" to ModuleNode. Its only caller is the static
		// initialiser of instance, so it runs once per class load.
		super( parent, name );
	}

}
