/*
 * Declares the data keys of node "A51CF", whose parent is the "NE" module definition, as public
 * static constants that other code uses by reference. The node is a private singleton built before
 * any key, and every key points back to it. The keys cover code, text, date, boolean, double,
 * integer and reference types. Callers must use the key type declared here, because the same kind
 * of field is not always the same type: for example, one number is an integer key while the rest
 * are double keys.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.BooleanDataKey;
import unnamed.CodeAttribute;
import unnamed.DateDataKey;
import unnamed.DoubleDataKey;
import unnamed.IntegerDataKey;
import unnamed.FormGroup;
import unnamed.ModuleNode;
import unnamed.ReferenceAttribute;
import unnamed.TextDataKey;

/**
 * Field keys of node "A51CF". Each key gets this node, its own name and an empty third argument.
 */
public final class Form51Fields extends ModuleNode {
	/**
	 * This must stay above the keys. Static fields are initialised in text order, so a key
	 * declared earlier would receive null as its node.
	 */
	private static final Form51Fields form51Definition = new Form51Fields(
		NeuchatelTaxDefinition.instance,
		"A51CF");
	/**
	 * The Java names differ from the key strings, for example barcodePage1 is "BcPage1". Search by
	 * the string when matching data.
	 */
	public static final CodeAttribute barcodePage1 = new CodeAttribute(
		form51Definition,
		"BcPage1",
		"",
		false);
	/**
	 * Built like barcodePage1, with false as the last argument. The three barcode keys differ only
	 * in their key strings.
	 */
	public static final CodeAttribute barcodePage2 = new CodeAttribute(
		form51Definition,
		"BcPage2",
		"",
		false);
	public static final CodeAttribute barcodePagePrintout = new CodeAttribute(
		form51Definition,
		"BcPagePrintout",
		"",
		false);
	/**
	 * Also a code attribute with false as its last argument. Unlike the text fields, its key
	 * string is a full word ("CantonCode") rather than a prefix and a number.
	 */
	public static final CodeAttribute cantonCode = new CodeAttribute(
		form51Definition,
		"CantonCode",
		"",
		false);
	/**
	 * The checkbox keys are text keys, not boolean keys.
	 */
	public static final TextDataKey checkbox000 = new TextDataKey(
		form51Definition,
		"Cb000",
		"");
	/**
	 * Cb000 to Cb010 form an unbroken run of eleven keys. The named checkboxes after them use word
	 * suffixes instead of numbers.
	 */
	public static final TextDataKey checkbox001 = new TextDataKey(
		form51Definition,
		"Cb001",
		"");
	public static final TextDataKey checkbox002 = new TextDataKey(
		form51Definition,
		"Cb002",
		"");
	public static final TextDataKey checkbox003 = new TextDataKey(
		form51Definition,
		"Cb003",
		"");
	public static final TextDataKey checkbox004 = new TextDataKey(
		form51Definition,
		"Cb004",
		"");
	public static final TextDataKey checkbox005 = new TextDataKey(
		form51Definition,
		"Cb005",
		"");
	public static final TextDataKey checkbox006 = new TextDataKey(
		form51Definition,
		"Cb006",
		"");
	public static final TextDataKey checkbox007 = new TextDataKey(
		form51Definition,
		"Cb007",
		"");
	public static final TextDataKey checkbox008 = new TextDataKey(
		form51Definition,
		"Cb008",
		"");
	public static final TextDataKey checkbox009 = new TextDataKey(
		form51Definition,
		"Cb009",
		"");
	public static final TextDataKey checkbox010 = new TextDataKey(
		form51Definition,
		"Cb010",
		"");
	/**
	 * The key string is "Cbimmeuble" with a lowercase i, while the other named checkboxes, such as
	 * "CbLieu", capitalise the word after "Cb". A lookup must use this exact string.
	 */
	public static final TextDataKey checkboxImmeuble = new TextDataKey(
		form51Definition,
		"Cbimmeuble",
		"");
	public static final TextDataKey checkboxLieu = new TextDataKey(
		form51Definition,
		"CbLieu",
		"");
	public static final TextDataKey checkboxNE = new TextDataKey(
		form51Definition,
		"CbNE",
		"");
	public static final TextDataKey checkboxSituationNE = new TextDataKey(
		form51Definition,
		"CbSituationNE",
		"");
	public static final TextDataKey checkboxST = new TextDataKey(
		form51Definition,
		"CbST",
		"");
	/**
	 * date000 is the only date key in this node.
	 */
	public static final DateDataKey date000 = new DateDataKey(
		form51Definition,
		"Dt000",
		"");
	/**
	 * The labels are boolean keys, one for each named label.
	 */
	public static final BooleanDataKey label000 = new BooleanDataKey(
		form51Definition,
		"Lb000",
		"");
	public static final BooleanDataKey labelDesignationAttributes = new BooleanDataKey(
		form51Definition,
		"LbDesignationAttributes",
		"");
	public static final BooleanDataKey labelFortuneVisibility = new BooleanDataKey(
		form51Definition,
		"LbFortuneVisibility",
		"");
	public static final BooleanDataKey labelRevenueVisibility = new BooleanDataKey(
		form51Definition,
		"LbRevenueVisibility",
		"");
	public static final BooleanDataKey labelRubrik = new BooleanDataKey(
		form51Definition,
		"LbRubrik",
		"");
	/**
	 * list000 is the only CodeAttribute here whose last argument is true. All the other codes pass
	 * false.
	 */
	public static final CodeAttribute list000 = new CodeAttribute(
		form51Definition,
		"Li000",
		"",
		true);
	/**
	 * The numbers are double keys except number023, which is an integer key. The numbering jumps
	 * from 046 to 128.
	 */
	public static final DoubleDataKey number004 = new DoubleDataKey(
		form51Definition,
		"Nr004",
		"");
	/**
	 * Nr004 to Nr046 run without a gap. Nr000 to Nr003 are not declared here, while node A51CFH
	 * declares keys with those strings.
	 */
	public static final DoubleDataKey number005 = new DoubleDataKey(
		form51Definition,
		"Nr005",
		"");
	public static final DoubleDataKey number006 = new DoubleDataKey(
		form51Definition,
		"Nr006",
		"");
	public static final DoubleDataKey number007 = new DoubleDataKey(
		form51Definition,
		"Nr007",
		"");
	public static final DoubleDataKey number008 = new DoubleDataKey(
		form51Definition,
		"Nr008",
		"");
	public static final DoubleDataKey number009 = new DoubleDataKey(
		form51Definition,
		"Nr009",
		"");
	public static final DoubleDataKey number010 = new DoubleDataKey(
		form51Definition,
		"Nr010",
		"");
	public static final DoubleDataKey number011 = new DoubleDataKey(
		form51Definition,
		"Nr011",
		"");
	public static final DoubleDataKey number012 = new DoubleDataKey(
		form51Definition,
		"Nr012",
		"");
	public static final DoubleDataKey number013 = new DoubleDataKey(
		form51Definition,
		"Nr013",
		"");
	public static final DoubleDataKey number014 = new DoubleDataKey(
		form51Definition,
		"Nr014",
		"");
	public static final DoubleDataKey number015 = new DoubleDataKey(
		form51Definition,
		"Nr015",
		"");
	public static final DoubleDataKey number016 = new DoubleDataKey(
		form51Definition,
		"Nr016",
		"");
	public static final DoubleDataKey number017 = new DoubleDataKey(
		form51Definition,
		"Nr017",
		"");
	public static final DoubleDataKey number018 = new DoubleDataKey(
		form51Definition,
		"Nr018",
		"");
	public static final DoubleDataKey number019 = new DoubleDataKey(
		form51Definition,
		"Nr019",
		"");
	public static final DoubleDataKey number020 = new DoubleDataKey(
		form51Definition,
		"Nr020",
		"");
	public static final DoubleDataKey number021 = new DoubleDataKey(
		form51Definition,
		"Nr021",
		"");
	public static final DoubleDataKey number022 = new DoubleDataKey(
		form51Definition,
		"Nr022",
		"");
	public static final IntegerDataKey number023 = new IntegerDataKey(
		form51Definition,
		"Nr023",
		"");
	public static final DoubleDataKey number024 = new DoubleDataKey(
		form51Definition,
		"Nr024",
		"");
	public static final DoubleDataKey number025 = new DoubleDataKey(
		form51Definition,
		"Nr025",
		"");
	public static final DoubleDataKey number026 = new DoubleDataKey(
		form51Definition,
		"Nr026",
		"");
	public static final DoubleDataKey number027 = new DoubleDataKey(
		form51Definition,
		"Nr027",
		"");
	public static final DoubleDataKey number028 = new DoubleDataKey(
		form51Definition,
		"Nr028",
		"");
	public static final DoubleDataKey number029 = new DoubleDataKey(
		form51Definition,
		"Nr029",
		"");
	public static final DoubleDataKey number030 = new DoubleDataKey(
		form51Definition,
		"Nr030",
		"");
	public static final DoubleDataKey number031 = new DoubleDataKey(
		form51Definition,
		"Nr031",
		"");
	public static final DoubleDataKey number032 = new DoubleDataKey(
		form51Definition,
		"Nr032",
		"");
	public static final DoubleDataKey number033 = new DoubleDataKey(
		form51Definition,
		"Nr033",
		"");
	public static final DoubleDataKey number034 = new DoubleDataKey(
		form51Definition,
		"Nr034",
		"");
	public static final DoubleDataKey number035 = new DoubleDataKey(
		form51Definition,
		"Nr035",
		"");
	public static final DoubleDataKey number036 = new DoubleDataKey(
		form51Definition,
		"Nr036",
		"");
	public static final DoubleDataKey number037 = new DoubleDataKey(
		form51Definition,
		"Nr037",
		"");
	public static final DoubleDataKey number038 = new DoubleDataKey(
		form51Definition,
		"Nr038",
		"");
	public static final DoubleDataKey number039 = new DoubleDataKey(
		form51Definition,
		"Nr039",
		"");
	public static final DoubleDataKey number040 = new DoubleDataKey(
		form51Definition,
		"Nr040",
		"");
	public static final DoubleDataKey number041 = new DoubleDataKey(
		form51Definition,
		"Nr041",
		"");
	public static final DoubleDataKey number042 = new DoubleDataKey(
		form51Definition,
		"Nr042",
		"");
	public static final DoubleDataKey number043 = new DoubleDataKey(
		form51Definition,
		"Nr043",
		"");
	public static final DoubleDataKey number044 = new DoubleDataKey(
		form51Definition,
		"Nr044",
		"");
	public static final DoubleDataKey number045 = new DoubleDataKey(
		form51Definition,
		"Nr045",
		"");
	public static final DoubleDataKey number046 = new DoubleDataKey(
		form51Definition,
		"Nr046",
		"");
	public static final DoubleDataKey number128 = new DoubleDataKey(
		form51Definition,
		"Nr128",
		"");
	public static final DoubleDataKey number129 = new DoubleDataKey(
		form51Definition,
		"Nr129",
		"");
	public static final DoubleDataKey number130 = new DoubleDataKey(
		form51Definition,
		"Nr130",
		"");
	public static final DoubleDataKey number131 = new DoubleDataKey(
		form51Definition,
		"Nr131",
		"");
	/**
	 * The key string's case differs between the two: "NrHasRowValue" and "NrhasTableValue".
	 */
	public static final DoubleDataKey hasRowValue = new DoubleDataKey(
		form51Definition,
		"NrHasRowValue",
		"");
	public static final DoubleDataKey hasTableValue = new DoubleDataKey(
		form51Definition,
		"NrhasTableValue",
		"");
	/**
	 * This is an integer key, unlike most numbers here.
	 */
	public static final IntegerDataKey pageImpression = new IntegerDataKey(
		form51Definition,
		"NrPageImpression",
		"");
	/**
	 * table000 is the only reference attribute in this node.
	 */
	public static final ReferenceAttribute table000 = new ReferenceAttribute(
		form51Definition,
		"Table000",
		"");
	/**
	 * The text fields are code attributes, and their numbers have gaps: 000, 003 to 005, 009, 013
	 * to 015 and 040.
	 */
	public static final CodeAttribute text000 = new CodeAttribute(
		form51Definition,
		"Tx000",
		"",
		false);
	public static final CodeAttribute text003 = new CodeAttribute(
		form51Definition,
		"Tx003",
		"",
		false);
	public static final CodeAttribute text004 = new CodeAttribute(
		form51Definition,
		"Tx004",
		"",
		false);
	public static final CodeAttribute text005 = new CodeAttribute(
		form51Definition,
		"Tx005",
		"",
		false);
	public static final CodeAttribute text009 = new CodeAttribute(
		form51Definition,
		"Tx009",
		"",
		false);
	public static final CodeAttribute text013 = new CodeAttribute(
		form51Definition,
		"Tx013",
		"",
		false);
	public static final CodeAttribute text014 = new CodeAttribute(
		form51Definition,
		"Tx014",
		"",
		false);
	public static final CodeAttribute text015 = new CodeAttribute(
		form51Definition,
		"Tx015",
		"",
		false);
	public static final CodeAttribute text040 = new CodeAttribute(
		form51Definition,
		"Tx040",
		"",
		false);

	/**
	 * Private, so the static field above is the only instance.
	 */
	private Form51Fields(final FormGroup parent, final String name) {
		// The only call is the static field initialiser, so the parent is always
		// NeuchatelTaxDefinition.instance and the name is always "A51CF".
		super(parent, name);
	}
}
