/*
 * Declares the attribute keys of the form container "A51CH" under TableIds.neInstance, matching
 * TextPrestationsCapital1's "A51CF" entry for entry in names, types, ids and flags. Static fields
 * initialize in source order, so the private owner form51Ch is built first and every key after it
 * receives that owner with its id; reading TableIds.neInstance initializes TableIds before this
 * container exists. The two classes differ only in owner variable and container id, so keys with
 * the same Java name in each address different containers.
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
 * Final and privately constructed: form51Ch is the only instance, and these keys are not attached
 * to any other container.
 */
public final class TextPrestationsCapital2 extends FormContainer {
	/**
	 * Kept above all keys, since one declared earlier would receive a null owner; "A51CH" is the
	 * only string that tells this container apart from A51CF.
	 */
	private static final TextPrestationsCapital2 form51Ch = new TextPrestationsCapital2(TableIds.neInstance, "A51CH");

	/**
	 * Only Li000 among the OptionalAttributes in this class passes true as the last argument; the
	 * page keys and every Tx key pass false.
	 */
	public static final OptionalAttribute	bcPage1 = new OptionalAttribute(form51Ch, "BcPage1", "", false);
	public static final OptionalAttribute	bcPage2 = new OptionalAttribute(form51Ch, "BcPage2", "", false);
	public static final OptionalAttribute	bcPagePrintout = new OptionalAttribute(form51Ch, "BcPagePrintout", "", false);
	/**
	 * Cb000 to Cb010 are eleven ValueAttributes built from owner, id and an empty string only,
	 * followed by five named ones.
	 */
	public static final ValueAttribute		cb000 = new ValueAttribute(form51Ch, "Cb000", "");
	public static final ValueAttribute		cb001 = new ValueAttribute(form51Ch, "Cb001", "");
	public static final ValueAttribute		cb002 = new ValueAttribute(form51Ch, "Cb002", "");
	public static final ValueAttribute		cb003 = new ValueAttribute(form51Ch, "Cb003", "");
	public static final ValueAttribute		cb004 = new ValueAttribute(form51Ch, "Cb004", "");
	public static final ValueAttribute		cb005 = new ValueAttribute(form51Ch, "Cb005", "");
	public static final ValueAttribute		cb006 = new ValueAttribute(form51Ch, "Cb006", "");
	public static final ValueAttribute		cb007 = new ValueAttribute(form51Ch, "Cb007", "");
	public static final ValueAttribute		cb008 = new ValueAttribute(form51Ch, "Cb008", "");
	public static final ValueAttribute		cb009 = new ValueAttribute(form51Ch, "Cb009", "");
	public static final ValueAttribute		cb010 = new ValueAttribute(form51Ch, "Cb010", "");
	/**
	 * Ids keep their own spelling: "Cbimmeuble" and "CbST" do not match the case of their constant
	 * names, so string lookups must use the ids as written.
	 */
	public static final ValueAttribute		cbImmeuble = new ValueAttribute(form51Ch, "Cbimmeuble", "");
	public static final ValueAttribute		cbLieu = new ValueAttribute(form51Ch, "CbLieu", "");
	public static final ValueAttribute		cbNE = new ValueAttribute(form51Ch, "CbNE", "");
	public static final ValueAttribute		cbSituationNE = new ValueAttribute(form51Ch, "CbSituationNE", "");
	public static final ValueAttribute		cbSt = new ValueAttribute(form51Ch, "CbST", "");
	public static final DateAttribute		dt000 = new DateAttribute(form51Ch, "Dt000", "");
	public static final StringAttribute		lb000 = new StringAttribute(form51Ch, "Lb000", "");
	public static final StringAttribute		lbDesignationAttributes = new StringAttribute(form51Ch, "LbDesignationAttributes", "");
	public static final StringAttribute		lbFortuneVisibility = new StringAttribute(form51Ch, "LbFortuneVisibility", "");
	public static final StringAttribute		lbRevenueVisibility = new StringAttribute(form51Ch, "LbRevenueVisibility", "");
	public static final StringAttribute		lbRubrik = new StringAttribute(form51Ch, "LbRubrik", "");
	public static final OptionalAttribute	li000 = new OptionalAttribute(form51Ch, "Li000", "", true);
	public static final OptionalAttribute	li001 = new OptionalAttribute(form51Ch, "Li001", "", false);
	/**
	 * Nr004 to Nr046 form an unbroken run of 43 keys, then Nr128 to Nr131 follow; all are
	 * NumberAttributes except Nr023.
	 */
	public static final NumberAttribute		nr004 = new NumberAttribute(form51Ch, "Nr004", "");
	public static final NumberAttribute		nr005 = new NumberAttribute(form51Ch, "Nr005", "");
	public static final NumberAttribute		nr006 = new NumberAttribute(form51Ch, "Nr006", "");
	public static final NumberAttribute		nr007 = new NumberAttribute(form51Ch, "Nr007", "");
	public static final NumberAttribute		nr008 = new NumberAttribute(form51Ch, "Nr008", "");
	public static final NumberAttribute		nr009 = new NumberAttribute(form51Ch, "Nr009", "");
	public static final NumberAttribute		nr010 = new NumberAttribute(form51Ch, "Nr010", "");
	public static final NumberAttribute		nr011 = new NumberAttribute(form51Ch, "Nr011", "");
	public static final NumberAttribute		nr012 = new NumberAttribute(form51Ch, "Nr012", "");
	public static final NumberAttribute		nr013 = new NumberAttribute(form51Ch, "Nr013", "");
	public static final NumberAttribute		nr014 = new NumberAttribute(form51Ch, "Nr014", "");
	public static final NumberAttribute		nr015 = new NumberAttribute(form51Ch, "Nr015", "");
	public static final NumberAttribute		nr016 = new NumberAttribute(form51Ch, "Nr016", "");
	public static final NumberAttribute		nr017 = new NumberAttribute(form51Ch, "Nr017", "");
	public static final NumberAttribute		nr018 = new NumberAttribute(form51Ch, "Nr018", "");
	public static final NumberAttribute		nr019 = new NumberAttribute(form51Ch, "Nr019", "");
	public static final NumberAttribute		nr020 = new NumberAttribute(form51Ch, "Nr020", "");
	public static final NumberAttribute		nr021 = new NumberAttribute(form51Ch, "Nr021", "");
	public static final NumberAttribute		nr022 = new NumberAttribute(form51Ch, "Nr022", "");
	/**
	 * The one numbered key built as a FlagAttribute rather than a NumberAttribute, matching Nr023
	 * in A51CF.
	 */
	public static final FlagAttribute		nr023 = new FlagAttribute(form51Ch, "Nr023", "");
	public static final NumberAttribute		nr024 = new NumberAttribute(form51Ch, "Nr024", "");
	public static final NumberAttribute		nr025 = new NumberAttribute(form51Ch, "Nr025", "");
	public static final NumberAttribute		nr026 = new NumberAttribute(form51Ch, "Nr026", "");
	public static final NumberAttribute		nr027 = new NumberAttribute(form51Ch, "Nr027", "");
	public static final NumberAttribute		nr028 = new NumberAttribute(form51Ch, "Nr028", "");
	public static final NumberAttribute		nr029 = new NumberAttribute(form51Ch, "Nr029", "");
	public static final NumberAttribute		nr030 = new NumberAttribute(form51Ch, "Nr030", "");
	public static final NumberAttribute		nr031 = new NumberAttribute(form51Ch, "Nr031", "");
	public static final NumberAttribute		nr032 = new NumberAttribute(form51Ch, "Nr032", "");
	public static final NumberAttribute		nr033 = new NumberAttribute(form51Ch, "Nr033", "");
	public static final NumberAttribute		nr034 = new NumberAttribute(form51Ch, "Nr034", "");
	public static final NumberAttribute		nr035 = new NumberAttribute(form51Ch, "Nr035", "");
	public static final NumberAttribute		nr036 = new NumberAttribute(form51Ch, "Nr036", "");
	public static final NumberAttribute		nr037 = new NumberAttribute(form51Ch, "Nr037", "");
	public static final NumberAttribute		nr038 = new NumberAttribute(form51Ch, "Nr038", "");
	public static final NumberAttribute		nr039 = new NumberAttribute(form51Ch, "Nr039", "");
	public static final NumberAttribute		nr040 = new NumberAttribute(form51Ch, "Nr040", "");
	public static final NumberAttribute		nr041 = new NumberAttribute(form51Ch, "Nr041", "");
	public static final NumberAttribute		nr042 = new NumberAttribute(form51Ch, "Nr042", "");
	public static final NumberAttribute		nr043 = new NumberAttribute(form51Ch, "Nr043", "");
	public static final NumberAttribute		nr044 = new NumberAttribute(form51Ch, "Nr044", "");
	public static final NumberAttribute		nr045 = new NumberAttribute(form51Ch, "Nr045", "");
	public static final NumberAttribute		nr046 = new NumberAttribute(form51Ch, "Nr046", "");
	public static final NumberAttribute		nr128 = new NumberAttribute(form51Ch, "Nr128", "");
	public static final NumberAttribute		nr129 = new NumberAttribute(form51Ch, "Nr129", "");
	public static final NumberAttribute		nr130 = new NumberAttribute(form51Ch, "Nr130", "");
	public static final NumberAttribute		nr131 = new NumberAttribute(form51Ch, "Nr131", "");
	/**
	 * Two NumberAttributes with has-style names; the second id is "NrhasTableValue", with a
	 * lower-case h, unlike the camel case of its constant.
	 */
	public static final NumberAttribute		nrHasRowValue = new NumberAttribute(form51Ch, "NrHasRowValue", "");
	public static final NumberAttribute		nrHasTableValue = new NumberAttribute(form51Ch, "NrhasTableValue", "");
	/**
	 * NrPageImpression is the second FlagAttribute in this class, besides Nr023.
	 */
	public static final FlagAttribute		nrPageImpression = new FlagAttribute(form51Ch, "NrPageImpression", "");
	/**
	 * A ChoiceAttribute under the id "Table000", the only one of that type here.
	 */
	public static final ChoiceAttribute		table000 = new ChoiceAttribute(form51Ch, "Table000", "");
	/**
	 * Eight Tx keys in all: Tx000, Tx003 to Tx005, Tx013 to Tx015, and Tx040.
	 */
	public static final OptionalAttribute	tx000 = new OptionalAttribute(form51Ch, "Tx000", "", false);
	public static final OptionalAttribute	tx003 = new OptionalAttribute(form51Ch, "Tx003", "", false);
	public static final OptionalAttribute	tx004 = new OptionalAttribute(form51Ch, "Tx004", "", false);
	public static final OptionalAttribute	tx005 = new OptionalAttribute(form51Ch, "Tx005", "", false);
	public static final OptionalAttribute	tx013 = new OptionalAttribute(form51Ch, "Tx013", "", false);
	public static final OptionalAttribute	tx014 = new OptionalAttribute(form51Ch, "Tx014", "", false);
	public static final OptionalAttribute	tx015 = new OptionalAttribute(form51Ch, "Tx015", "", false);
	public static final OptionalAttribute	tx040 = new OptionalAttribute(form51Ch, "Tx040", "", false);

	/**
	 * Private; its single call hands TableIds.neInstance and "A51CH" to FormContainer, so no
	 * second A51CH instance can be made from outside.
	 */
	private TextPrestationsCapital2(FormGroup group, String id) {
		super(group, id);
	}
}
