/*
 * Declares the fixed set of typed data keys for the node that NeuchatelTaxDefinition.instance
 * receives under the name "A51CH". One private instance is created during class initialization,
 * and every public static key is constructed against it, so callers reach the keys only through
 * these fields. The keys are text, date, boolean, double, integer, code and reference keys, each
 * built with a short key-name string. Nothing in the class reads or stores values. It only defines
 * which keys exist and of what type.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.CodeAttribute;
import unnamed.BooleanDataKey;
import unnamed.DateDataKey;
import unnamed.DoubleDataKey;
import unnamed.IntegerDataKey;
import unnamed.TextDataKey;
import unnamed.ReferenceAttribute;
import unnamed.Module2;
import unnamed.ModuleNode;

public final class NumberNrz875R extends ModuleNode {

	/**
	 * This must stay above every key field. Java runs static initializers in textual order, so a
	 * key declared before this line would be constructed with a null owner. Together with the
	 * private constructor, it is the only instance of the node.
	 */
	private static final NumberNrz875R instance = new NumberNrz875R(NeuchatelTaxDefinition.instance, "A51CH");
	
	/**
	 * Code attributes for the page and canton entries. They pass false as the last argument,
	 * unlike the two list-item attributes further down.
	 */
	public static final CodeAttribute bcPage1 = new CodeAttribute(instance, "BcPage1", "", false);
	public static final CodeAttribute bcPage2 = new CodeAttribute(instance, "BcPage2", "", false);
	public static final CodeAttribute bcPagePrintout = new CodeAttribute(instance, "BcPagePrintout", "", false);
	public static final CodeAttribute cantonCode = new CodeAttribute(instance, "CantonCode", "", false);
	/**
	 * The checkbox keys are TextDataKey rather than BooleanDataKey, so each checkbox value is held
	 * as text. The boolean type is used here only for the Lb label keys.
	 */
	public static final TextDataKey checkbox000 = new TextDataKey(instance, "Cb000", "");
	public static final TextDataKey checkbox001 = new TextDataKey(instance, "Cb001", "");
	public static final TextDataKey checkbox002 = new TextDataKey(instance, "Cb002", "");
	public static final TextDataKey checkbox003 = new TextDataKey(instance, "Cb003", "");
	public static final TextDataKey checkbox004 = new TextDataKey(instance, "Cb004", "");
	public static final TextDataKey checkbox005 = new TextDataKey(instance, "Cb005", "");
	public static final TextDataKey checkbox006 = new TextDataKey(instance, "Cb006", "");
	public static final TextDataKey checkbox007 = new TextDataKey(instance, "Cb007", "");
	public static final TextDataKey checkbox008 = new TextDataKey(instance, "Cb008", "");
	public static final TextDataKey checkbox009 = new TextDataKey(instance, "Cb009", "");
	public static final TextDataKey checkbox010 = new TextDataKey(instance, "Cb010", "");
	/**
	 * The key name is "Cbimmeuble" with a lowercase i, while the other checkbox names capitalise
	 * after the Cb prefix. Any lookup by string has to match this exact spelling, not the field
	 * name.
	 */
	public static final TextDataKey checkboxImmeuble = new TextDataKey(instance, "Cbimmeuble", "");
	public static final TextDataKey checkboxLieu = new TextDataKey(instance, "CbLieu", "");
	public static final TextDataKey checkboxNE = new TextDataKey(instance, "CbNE", "");
	public static final TextDataKey checkboxSituationNE = new TextDataKey(instance, "CbSituationNE", "");
	public static final TextDataKey checkboxST = new TextDataKey(instance, "CbST", "");
	/**
	 * This is the only date-typed key on the node.
	 */
	public static final DateDataKey date000 = new DateDataKey(instance, "Dt000", "");
	/**
	 * Boolean keys. Every one on this node carries the Lb name prefix.
	 */
	public static final BooleanDataKey label000 = new BooleanDataKey(instance, "Lb000", "");
	public static final BooleanDataKey labelDesignationAttributes = new BooleanDataKey(instance, "LbDesignationAttributes", "");
	public static final BooleanDataKey labelFortuneVisibility = new BooleanDataKey(instance, "LbFortuneVisibility", "");
	public static final BooleanDataKey labelRevenueVisibility = new BooleanDataKey(instance, "LbRevenueVisibility", "");
	public static final BooleanDataKey labelRubrik = new BooleanDataKey(instance, "LbRubrik", "");
	/**
	 * Li000 and Li001 are the only CodeAttribute fields here that pass true as the last argument.
	 */
	public static final CodeAttribute listItem000 = new CodeAttribute(instance, "Li000", "", true);
	public static final CodeAttribute listItem001 = new CodeAttribute(instance, "Li001", "", true);
	/**
	 * Numbered keys Nr004 through Nr046 are doubles, with Nr023 as the one exception. This node
	 * declares no Nr000 to Nr003.
	 */
	public static final DoubleDataKey number004 = new DoubleDataKey(instance, "Nr004", "");
	public static final DoubleDataKey number005 = new DoubleDataKey(instance, "Nr005", "");
	public static final DoubleDataKey number006 = new DoubleDataKey(instance, "Nr006", "");
	public static final DoubleDataKey number007 = new DoubleDataKey(instance, "Nr007", "");
	public static final DoubleDataKey number008 = new DoubleDataKey(instance, "Nr008", "");
	public static final DoubleDataKey number009 = new DoubleDataKey(instance, "Nr009", "");
	public static final DoubleDataKey number010 = new DoubleDataKey(instance, "Nr010", "");
	public static final DoubleDataKey number011 = new DoubleDataKey(instance, "Nr011", "");
	public static final DoubleDataKey number012 = new DoubleDataKey(instance, "Nr012", "");
	public static final DoubleDataKey number013 = new DoubleDataKey(instance, "Nr013", "");
	public static final DoubleDataKey number014 = new DoubleDataKey(instance, "Nr014", "");
	public static final DoubleDataKey number015 = new DoubleDataKey(instance, "Nr015", "");
	public static final DoubleDataKey number016 = new DoubleDataKey(instance, "Nr016", "");
	public static final DoubleDataKey number017 = new DoubleDataKey(instance, "Nr017", "");
	public static final DoubleDataKey number018 = new DoubleDataKey(instance, "Nr018", "");
	public static final DoubleDataKey number019 = new DoubleDataKey(instance, "Nr019", "");
	public static final DoubleDataKey number020 = new DoubleDataKey(instance, "Nr020", "");
	public static final DoubleDataKey number021 = new DoubleDataKey(instance, "Nr021", "");
	public static final DoubleDataKey number022 = new DoubleDataKey(instance, "Nr022", "");
	/**
	 * Nr023 is the one numbered key built as IntegerDataKey, so its value has the integer type
	 * rather than double.
	 */
	public static final IntegerDataKey number023 = new IntegerDataKey(instance, "Nr023", "");
	public static final DoubleDataKey number024 = new DoubleDataKey(instance, "Nr024", "");
	public static final DoubleDataKey number025 = new DoubleDataKey(instance, "Nr025", "");
	public static final DoubleDataKey number026 = new DoubleDataKey(instance, "Nr026", "");
	public static final DoubleDataKey number027 = new DoubleDataKey(instance, "Nr027", "");
	public static final DoubleDataKey number028 = new DoubleDataKey(instance, "Nr028", "");
	public static final DoubleDataKey number029 = new DoubleDataKey(instance, "Nr029", "");
	public static final DoubleDataKey number030 = new DoubleDataKey(instance, "Nr030", "");
	public static final DoubleDataKey number031 = new DoubleDataKey(instance, "Nr031", "");
	public static final DoubleDataKey number032 = new DoubleDataKey(instance, "Nr032", "");
	public static final DoubleDataKey number033 = new DoubleDataKey(instance, "Nr033", "");
	public static final DoubleDataKey number034 = new DoubleDataKey(instance, "Nr034", "");
	public static final DoubleDataKey number035 = new DoubleDataKey(instance, "Nr035", "");
	public static final DoubleDataKey number036 = new DoubleDataKey(instance, "Nr036", "");
	public static final DoubleDataKey number037 = new DoubleDataKey(instance, "Nr037", "");
	public static final DoubleDataKey number038 = new DoubleDataKey(instance, "Nr038", "");
	public static final DoubleDataKey number039 = new DoubleDataKey(instance, "Nr039", "");
	public static final DoubleDataKey number040 = new DoubleDataKey(instance, "Nr040", "");
	public static final DoubleDataKey number041 = new DoubleDataKey(instance, "Nr041", "");
	public static final DoubleDataKey number042 = new DoubleDataKey(instance, "Nr042", "");
	public static final DoubleDataKey number043 = new DoubleDataKey(instance, "Nr043", "");
	public static final DoubleDataKey number044 = new DoubleDataKey(instance, "Nr044", "");
	public static final DoubleDataKey number045 = new DoubleDataKey(instance, "Nr045", "");
	public static final DoubleDataKey number046 = new DoubleDataKey(instance, "Nr046", "");
	/**
	 * Numbering resumes at Nr128 after Nr046, and no key is declared in between.
	 */
	public static final DoubleDataKey number128 = new DoubleDataKey(instance, "Nr128", "");
	public static final DoubleDataKey number129 = new DoubleDataKey(instance, "Nr129", "");
	public static final DoubleDataKey number130 = new DoubleDataKey(instance, "Nr130", "");
	public static final DoubleDataKey number131 = new DoubleDataKey(instance, "Nr131", "");
	/**
	 * Despite the has prefix, this key and the next are DoubleDataKey, so they hold numbers rather
	 * than booleans.
	 */
	public static final DoubleDataKey hasRowValue = new DoubleDataKey(instance, "NrHasRowValue", "");
	/**
	 * The key name "NrhasTableValue" keeps a lowercase h, unlike "NrHasRowValue" above. The key is
	 * built with this string, not the Java field name.
	 */
	public static final DoubleDataKey hasTableValue = new DoubleDataKey(instance, "NrhasTableValue", "");
	/**
	 * This key is integer-typed, like Nr023.
	 */
	public static final IntegerDataKey pageImpression = new IntegerDataKey(instance, "NrPageImpression", "");
	/**
	 * This is the only ReferenceAttribute on the node.
	 */
	public static final ReferenceAttribute table000 = new ReferenceAttribute(instance, "Table000", "");
	/**
	 * Text code attributes with gaps in their numbering: Tx000, Tx003 to Tx005, Tx013 to Tx015 and
	 * Tx040. Each passes false as the last argument.
	 */
	public static final CodeAttribute text000 = new CodeAttribute(instance, "Tx000", "", false);
	public static final CodeAttribute text003 = new CodeAttribute(instance, "Tx003", "", false);
	public static final CodeAttribute text004 = new CodeAttribute(instance, "Tx004", "", false);
	public static final CodeAttribute text005 = new CodeAttribute(instance, "Tx005", "", false);
	public static final CodeAttribute text013 = new CodeAttribute(instance, "Tx013", "", false);
	public static final CodeAttribute text014 = new CodeAttribute(instance, "Tx014", "", false);
	public static final CodeAttribute text015 = new CodeAttribute(instance, "Tx015", "", false);
	public static final CodeAttribute text040 = new CodeAttribute(instance, "Tx040", "", false);

	/**
	 * The constructor is private so that the static instance above is the only object of this
	 * class. It just forwards the module and node name to ModuleNode.
	 */
	private NumberNrz875R(Module2 module, String name) {
		super(module, name);
	}
	
}
