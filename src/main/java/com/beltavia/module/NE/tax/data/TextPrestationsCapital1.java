/*
 * Declares the attribute keys of the form container "A51CF", which hangs under the group
 * TableIds.neInstance rather than under NeuchatelTaxDefinition.instance. All keys are static
 * constants created at class load in source order, each taking the private owner form51Cf and an
 * id; reading TableIds.neInstance here makes Java initialize TableIds first.
 * TextPrestationsCapital2 declares the same field names, types, ids and flags under "A51CH", so
 * the two lists line up entry for entry.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.ValueAttribute;
import unnamed.DateAttribute;
import unnamed.NumberAttribute;
import unnamed.FlagAttribute;
import unnamed.StringAttribute;
import unnamed.OptionalAttribute;
import unnamed.ChoiceAttribute;
import unnamed.FormGroup;
import unnamed.FormContainer;

/**
 * Final with a private constructor, so form51Cf is its only instance and each key belongs to that
 * one container.
 */
public final class TextPrestationsCapital1 extends FormContainer {
	/**
	 * Must stay the first static field: a key declared above it would be built while form51Cf is
	 * still null. TableIds.neInstance is package-private, so this reference compiles only because
	 * the class shares TableIds's package.
	 */
	private static final TextPrestationsCapital1 form51Cf = new TextPrestationsCapital1(TableIds.neInstance, "A51CF");

	/**
	 * BcPage1, BcPage2 and BcPagePrintout pass false as the last argument; among the
	 * OptionalAttributes in this class only Li000 passes true.
	 */
	public static final OptionalAttribute	bcPage1 = new OptionalAttribute(form51Cf, "BcPage1", "", false);
	public static final OptionalAttribute	bcPage2 = new OptionalAttribute(form51Cf, "BcPage2", "", false);
	public static final OptionalAttribute	bcPagePrintout = new OptionalAttribute(form51Cf, "BcPagePrintout", "", false);
	/**
	 * Eleven numbered ValueAttributes, Cb000 to Cb010, come first, then five named ones; none of
	 * these constructors takes a flag, only owner, id and an empty string.
	 */
	public static final ValueAttribute		cb000 = new ValueAttribute(form51Cf, "Cb000", "");
	public static final ValueAttribute		cb001 = new ValueAttribute(form51Cf, "Cb001", "");
	public static final ValueAttribute		cb002 = new ValueAttribute(form51Cf, "Cb002", "");
	public static final ValueAttribute		cb003 = new ValueAttribute(form51Cf, "Cb003", "");
	public static final ValueAttribute		cb004 = new ValueAttribute(form51Cf, "Cb004", "");
	public static final ValueAttribute		cb005 = new ValueAttribute(form51Cf, "Cb005", "");
	public static final ValueAttribute		cb006 = new ValueAttribute(form51Cf, "Cb006", "");
	public static final ValueAttribute		cb007 = new ValueAttribute(form51Cf, "Cb007", "");
	public static final ValueAttribute		cb008 = new ValueAttribute(form51Cf, "Cb008", "");
	public static final ValueAttribute		cb009 = new ValueAttribute(form51Cf, "Cb009", "");
	public static final ValueAttribute		cb010 = new ValueAttribute(form51Cf, "Cb010", "");
	/**
	 * The id "Cbimmeuble" has a lower-case i while the constant is cbImmeuble, and "CbST" below
	 * differs in case from cbSt; lookups by id must use the strings exactly as written.
	 */
	public static final ValueAttribute		cbImmeuble = new ValueAttribute(form51Cf, "Cbimmeuble", "");
	public static final ValueAttribute		cbLieu = new ValueAttribute(form51Cf, "CbLieu", "");
	public static final ValueAttribute		cbNE = new ValueAttribute(form51Cf, "CbNE", "");
	public static final ValueAttribute		cbSituationNE = new ValueAttribute(form51Cf, "CbSituationNE", "");
	public static final ValueAttribute		cbSt = new ValueAttribute(form51Cf, "CbST", "");
	public static final DateAttribute		dt000 = new DateAttribute(form51Cf, "Dt000", "");
	public static final StringAttribute		lb000 = new StringAttribute(form51Cf, "Lb000", "");
	public static final StringAttribute		lbDesignationAttributes = new StringAttribute(form51Cf, "LbDesignationAttributes", "");
	public static final StringAttribute		lbFortuneVisibility = new StringAttribute(form51Cf, "LbFortuneVisibility", "");
	public static final StringAttribute		lbRevenueVisibility = new StringAttribute(form51Cf, "LbRevenueVisibility", "");
	public static final StringAttribute		lbRubrik = new StringAttribute(form51Cf, "LbRubrik", "");
	public static final OptionalAttribute	li000 = new OptionalAttribute(form51Cf, "Li000", "", true);
	public static final OptionalAttribute	li001 = new OptionalAttribute(form51Cf, "Li001", "", false);
	/**
	 * Number keys run without a gap from Nr004 to Nr046, 43 in all, then jump to Nr128 to Nr131.
	 */
	public static final NumberAttribute		nr004 = new NumberAttribute(form51Cf, "Nr004", "");
	public static final NumberAttribute		nr005 = new NumberAttribute(form51Cf, "Nr005", "");
	public static final NumberAttribute		nr006 = new NumberAttribute(form51Cf, "Nr006", "");
	public static final NumberAttribute		nr007 = new NumberAttribute(form51Cf, "Nr007", "");
	public static final NumberAttribute		nr008 = new NumberAttribute(form51Cf, "Nr008", "");
	public static final NumberAttribute		nr009 = new NumberAttribute(form51Cf, "Nr009", "");
	public static final NumberAttribute		nr010 = new NumberAttribute(form51Cf, "Nr010", "");
	public static final NumberAttribute		nr011 = new NumberAttribute(form51Cf, "Nr011", "");
	public static final NumberAttribute		nr012 = new NumberAttribute(form51Cf, "Nr012", "");
	public static final NumberAttribute		nr013 = new NumberAttribute(form51Cf, "Nr013", "");
	public static final NumberAttribute		nr014 = new NumberAttribute(form51Cf, "Nr014", "");
	public static final NumberAttribute		nr015 = new NumberAttribute(form51Cf, "Nr015", "");
	public static final NumberAttribute		nr016 = new NumberAttribute(form51Cf, "Nr016", "");
	public static final NumberAttribute		nr017 = new NumberAttribute(form51Cf, "Nr017", "");
	public static final NumberAttribute		nr018 = new NumberAttribute(form51Cf, "Nr018", "");
	public static final NumberAttribute		nr019 = new NumberAttribute(form51Cf, "Nr019", "");
	public static final NumberAttribute		nr020 = new NumberAttribute(form51Cf, "Nr020", "");
	public static final NumberAttribute		nr021 = new NumberAttribute(form51Cf, "Nr021", "");
	public static final NumberAttribute		nr022 = new NumberAttribute(form51Cf, "Nr022", "");
	/**
	 * Nr023 is built as a FlagAttribute even though its id follows the numeric pattern of its
	 * neighbours; code reading it gets the flag type, not a NumberAttribute.
	 */
	public static final FlagAttribute		nr023 = new FlagAttribute(form51Cf, "Nr023", "");
	public static final NumberAttribute		nr024 = new NumberAttribute(form51Cf, "Nr024", "");
	public static final NumberAttribute		nr025 = new NumberAttribute(form51Cf, "Nr025", "");
	public static final NumberAttribute		nr026 = new NumberAttribute(form51Cf, "Nr026", "");
	public static final NumberAttribute		nr027 = new NumberAttribute(form51Cf, "Nr027", "");
	public static final NumberAttribute		nr028 = new NumberAttribute(form51Cf, "Nr028", "");
	public static final NumberAttribute		nr029 = new NumberAttribute(form51Cf, "Nr029", "");
	public static final NumberAttribute		nr030 = new NumberAttribute(form51Cf, "Nr030", "");
	public static final NumberAttribute		nr031 = new NumberAttribute(form51Cf, "Nr031", "");
	public static final NumberAttribute		nr032 = new NumberAttribute(form51Cf, "Nr032", "");
	public static final NumberAttribute		nr033 = new NumberAttribute(form51Cf, "Nr033", "");
	public static final NumberAttribute		nr034 = new NumberAttribute(form51Cf, "Nr034", "");
	public static final NumberAttribute		nr035 = new NumberAttribute(form51Cf, "Nr035", "");
	public static final NumberAttribute		nr036 = new NumberAttribute(form51Cf, "Nr036", "");
	public static final NumberAttribute		nr037 = new NumberAttribute(form51Cf, "Nr037", "");
	public static final NumberAttribute		nr038 = new NumberAttribute(form51Cf, "Nr038", "");
	public static final NumberAttribute		nr039 = new NumberAttribute(form51Cf, "Nr039", "");
	public static final NumberAttribute		nr040 = new NumberAttribute(form51Cf, "Nr040", "");
	public static final NumberAttribute		nr041 = new NumberAttribute(form51Cf, "Nr041", "");
	public static final NumberAttribute		nr042 = new NumberAttribute(form51Cf, "Nr042", "");
	public static final NumberAttribute		nr043 = new NumberAttribute(form51Cf, "Nr043", "");
	public static final NumberAttribute		nr044 = new NumberAttribute(form51Cf, "Nr044", "");
	public static final NumberAttribute		nr045 = new NumberAttribute(form51Cf, "Nr045", "");
	public static final NumberAttribute		nr046 = new NumberAttribute(form51Cf, "Nr046", "");
	public static final NumberAttribute		nr128 = new NumberAttribute(form51Cf, "Nr128", "");
	public static final NumberAttribute		nr129 = new NumberAttribute(form51Cf, "Nr129", "");
	public static final NumberAttribute		nr130 = new NumberAttribute(form51Cf, "Nr130", "");
	public static final NumberAttribute		nr131 = new NumberAttribute(form51Cf, "Nr131", "");
	/**
	 * NrHasRowValue and NrhasTableValue are NumberAttributes despite their yes-or-no names, and
	 * the second id spells "has" in lower case while the constant capitalizes it;
	 * NrPageImpression, by contrast, is a FlagAttribute.
	 */
	public static final NumberAttribute		nrHasRowValue = new NumberAttribute(form51Cf, "NrHasRowValue", "");
	public static final NumberAttribute		nrHasTableValue = new NumberAttribute(form51Cf, "NrhasTableValue", "");
	public static final FlagAttribute		nrPageImpression = new FlagAttribute(form51Cf, "NrPageImpression", "");
	/**
	 * Table000 is a ChoiceAttribute here, unlike the table keys in the WH and ZW containers, and
	 * it is the only ChoiceAttribute in this class.
	 */
	public static final ChoiceAttribute		table000 = new ChoiceAttribute(form51Cf, "Table000", "");
	/**
	 * The Tx keys jump from Tx000 to Tx003 and from Tx005 to Tx013, and end with Tx040; this
	 * container has no Tx001 or Tx002.
	 */
	public static final OptionalAttribute	tx000 = new OptionalAttribute(form51Cf, "Tx000", "", false);
	public static final OptionalAttribute	tx003 = new OptionalAttribute(form51Cf, "Tx003", "", false);
	public static final OptionalAttribute	tx004 = new OptionalAttribute(form51Cf, "Tx004", "", false);
	public static final OptionalAttribute	tx005 = new OptionalAttribute(form51Cf, "Tx005", "", false);
	public static final OptionalAttribute	tx013 = new OptionalAttribute(form51Cf, "Tx013", "", false);
	public static final OptionalAttribute	tx014 = new OptionalAttribute(form51Cf, "Tx014", "", false);
	public static final OptionalAttribute	tx015 = new OptionalAttribute(form51Cf, "Tx015", "", false);
	public static final OptionalAttribute	tx040 = new OptionalAttribute(form51Cf, "Tx040", "", false);

	/**
	 * Private; its single call passes TableIds.neInstance and "A51CF" on to FormContainer.
	 */
	private TextPrestationsCapital1(FormGroup group, String id) {
		super(group, id);
	}
}
