/*
 * Declares the data fields of Neuchâtel sheet 51EN as public static constants that all hang off
 * one private root form. Class loading builds rootForm first, under
 * NeuchatelTaxDefinition.instance with key "A51EN". It then builds each field in source order,
 * each passing rootForm as its parent along with its own storage key. Callers hold no instance;
 * they reach values through the static field objects, whose behaviour lives in the imported field
 * classes. The layout largely mirrors sheet 51EH, but the field types for CantonCode and Li001
 * differ here and no table-column aliases are defined.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.CheckboxField;
import unnamed.DateDataKey;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.IntegerDataKey;
import unnamed.LabelField;
import unnamed.OptionField;
import unnamed.TableField;

/**
 * Feuille 51EN de l'état neuchâtelois
 */
public final class NeTaxForm51EN extends FormContainer {
	/**
	 * Static initialisation runs top to bottom, so this must precede the fields. It registers the
	 * sheet under "A51EN".
	 */
	private static final NeTaxForm51EN rootForm = new NeTaxForm51EN(
		NeuchatelTaxDefinition.instance, "A51EN");

	/**
	 * Private so that rootForm is the only instance. Fields are reached statically through the
	 * class.
	 */
	private NeTaxForm51EN(FormGroup parent, String key) {
		// Passes parent and key on unchanged and does nothing else; its one caller, the rootForm
		// initialiser, supplies NeuchatelTaxDefinition.instance and "A51EN".
		super(parent, key);
	}

	/**
	 * The second argument of each field is its storage key and must match stored data exactly,
	 * case included.
	 */
	public static final OptionField bcPage1 = new OptionField(rootForm, "BcPage1", "", false);
	public static final OptionField bcPage2 = new OptionField(rootForm, "BcPage2", "", false);
	public static final OptionField bcPagePrintout = new OptionField(rootForm, "BcPagePrintout", "", false);
	/**
	 * CantonCode is an OptionField here, while sheet 51EH declares the same key as a
	 * CodeAttribute, so code that handles both sheets must not assume one field type for it.
	 */
	public static final OptionField cantonCode = new OptionField(rootForm, "CantonCode", "", false);
	/**
	 * Cb000 to Cb010 form an unbroken run of eleven checkboxes; sheet 5F continues the run to
	 * Cb013, which this sheet does not declare.
	 */
	public static final CheckboxField cb000 = new CheckboxField(rootForm, "Cb000", "");
	public static final CheckboxField cb001 = new CheckboxField(rootForm, "Cb001", "");
	public static final CheckboxField cb002 = new CheckboxField(rootForm, "Cb002", "");
	public static final CheckboxField cb003 = new CheckboxField(rootForm, "Cb003", "");
	public static final CheckboxField cb004 = new CheckboxField(rootForm, "Cb004", "");
	public static final CheckboxField cb005 = new CheckboxField(rootForm, "Cb005", "");
	public static final CheckboxField cb006 = new CheckboxField(rootForm, "Cb006", "");
	public static final CheckboxField cb007 = new CheckboxField(rootForm, "Cb007", "");
	public static final CheckboxField cb008 = new CheckboxField(rootForm, "Cb008", "");
	public static final CheckboxField cb009 = new CheckboxField(rootForm, "Cb009", "");
	public static final CheckboxField cb010 = new CheckboxField(rootForm, "Cb010", "");
	/**
	 * The key is "Cbimmeuble" with a lowercase i. Keep it as written, or values saved under it
	 * will not be found.
	 */
	public static final CheckboxField cbImmeuble = new CheckboxField(rootForm, "Cbimmeuble", "");
	public static final CheckboxField cbLieu = new CheckboxField(rootForm, "CbLieu", "");
	public static final CheckboxField cbNE = new CheckboxField(rootForm, "CbNE", "");
	public static final CheckboxField cbSituationNE = new CheckboxField(rootForm, "CbSituationNE", "");
	public static final CheckboxField cbST = new CheckboxField(rootForm, "CbST", "");
	/**
	 * Dt000 is the only date field on this sheet.
	 */
	public static final DateDataKey dt000 = new DateDataKey(rootForm, "Dt000", "");

	/**
	 * Unlike 51EH, this sheet has no Lb000 label, so the label fields begin here and code shared
	 * between the two sheets cannot reach an Lb000 through this class.
	 */
	public static final LabelField lbDesignationAttributes = new LabelField(rootForm, "LbDesignationAttributes", "");
	public static final LabelField lbFortuneVisibility = new LabelField(rootForm, "LbFortuneVisibility", "");
	public static final LabelField lbRevenueVisibility = new LabelField(rootForm, "LbRevenueVisibility", "");
	public static final LabelField lbRubrik = new LabelField(rootForm, "LbRubrik", "");
	/**
	 * These two option fields pass true as the last argument, where all the other option fields
	 * pass false.
	 */
	public static final OptionField li000 = new OptionField(rootForm, "Li000", "", true);
	/**
	 * Li001 is an OptionField here but a CodeAttribute on 51EH, although both use the key "Li001"
	 * and the true flag.
	 */
	public static final OptionField li001 = new OptionField(rootForm, "Li001", "", true);
	/**
	 * Amount numbering starts at Nr004; Nr001 to Nr003 are not declared on this sheet, whereas
	 * sheet 5F declares Nr001.
	 */
	public static final AmountField nr004 = new AmountField(rootForm, "Nr004", "");
	public static final AmountField nr005 = new AmountField(rootForm, "Nr005", "");
	public static final AmountField nr006 = new AmountField(rootForm, "Nr006", "");
	public static final AmountField nr007 = new AmountField(rootForm, "Nr007", "");
	public static final AmountField nr008 = new AmountField(rootForm, "Nr008", "");
	public static final AmountField nr009 = new AmountField(rootForm, "Nr009", "");
	public static final AmountField nr010 = new AmountField(rootForm, "Nr010", "");
	public static final AmountField nr011 = new AmountField(rootForm, "Nr011", "");
	public static final AmountField nr012 = new AmountField(rootForm, "Nr012", "");
	public static final AmountField nr013 = new AmountField(rootForm, "Nr013", "");
	public static final AmountField nr014 = new AmountField(rootForm, "Nr014", "");
	public static final AmountField nr015 = new AmountField(rootForm, "Nr015", "");
	public static final AmountField nr016 = new AmountField(rootForm, "Nr016", "");
	public static final AmountField nr017 = new AmountField(rootForm, "Nr017", "");
	public static final AmountField nr018 = new AmountField(rootForm, "Nr018", "");
	public static final AmountField nr019 = new AmountField(rootForm, "Nr019", "");
	public static final AmountField nr020 = new AmountField(rootForm, "Nr020", "");
	public static final AmountField nr021 = new AmountField(rootForm, "Nr021", "");
	public static final AmountField nr022 = new AmountField(rootForm, "Nr022", "");
	/**
	 * Nr023 is an IntegerDataKey, not an amount. Readers that treat every Nr field as an amount
	 * must skip it.
	 */
	public static final IntegerDataKey nr023 = new IntegerDataKey(rootForm, "Nr023", "");
	public static final AmountField nr024 = new AmountField(rootForm, "Nr024", "");
	/**
	 * On 51EH, Nr025, Nr026 and Nr027, together with Tx004 and Tx005, are exposed as
	 * maintenance-cost table columns through col aliases; this class declares no such aliases, so
	 * table logic working on this sheet must name these fields directly.
	 */
	public static final AmountField nr025 = new AmountField(rootForm, "Nr025", "");
	public static final AmountField nr026 = new AmountField(rootForm, "Nr026", "");
	public static final AmountField nr027 = new AmountField(rootForm, "Nr027", "");
	public static final AmountField nr028 = new AmountField(rootForm, "Nr028", "");
	public static final AmountField nr029 = new AmountField(rootForm, "Nr029", "");
	public static final AmountField nr030 = new AmountField(rootForm, "Nr030", "");
	public static final AmountField nr031 = new AmountField(rootForm, "Nr031", "");
	public static final AmountField nr032 = new AmountField(rootForm, "Nr032", "");
	public static final AmountField nr033 = new AmountField(rootForm, "Nr033", "");
	public static final AmountField nr034 = new AmountField(rootForm, "Nr034", "");
	public static final AmountField nr035 = new AmountField(rootForm, "Nr035", "");
	public static final AmountField nr036 = new AmountField(rootForm, "Nr036", "");
	public static final AmountField nr037 = new AmountField(rootForm, "Nr037", "");
	public static final AmountField nr038 = new AmountField(rootForm, "Nr038", "");
	public static final AmountField nr039 = new AmountField(rootForm, "Nr039", "");
	public static final AmountField nr040 = new AmountField(rootForm, "Nr040", "");
	public static final AmountField nr041 = new AmountField(rootForm, "Nr041", "");
	public static final AmountField nr042 = new AmountField(rootForm, "Nr042", "");
	public static final AmountField nr043 = new AmountField(rootForm, "Nr043", "");
	public static final AmountField nr044 = new AmountField(rootForm, "Nr044", "");
	public static final AmountField nr045 = new AmountField(rootForm, "Nr045", "");
	public static final AmountField nr046 = new AmountField(rootForm, "Nr046", "");
	/**
	 * The numbering jumps from Nr046 to Nr128. Fields are looked up by key, not by position.
	 */
	public static final AmountField nr128 = new AmountField(rootForm, "Nr128", "");
	/**
	 * Nr128 through Nr131 run without a gap, four amounts in all.
	 */
	public static final AmountField nr129 = new AmountField(rootForm, "Nr129", "");
	public static final AmountField nr130 = new AmountField(rootForm, "Nr130", "");
	public static final AmountField nr131 = new AmountField(rootForm, "Nr131", "");
	/**
	 * "NrHasRowValue" and "NrhasTableValue" differ in case. Each key must keep its own spelling.
	 */
	public static final AmountField nrHasRowValue = new AmountField(rootForm, "NrHasRowValue", "");
	public static final AmountField nrhasTableValue = new AmountField(rootForm, "NrhasTableValue", "");
	/**
	 * Like Nr023, this is an IntegerDataKey rather than an amount.
	 */
	public static final IntegerDataKey nrPageImpression = new IntegerDataKey(rootForm, "NrPageImpression", "");
	/**
	 * Table000 is registered under rootForm like any scalar field, and none of its columns are
	 * declared in this class.
	 */
	public static final TableField table000 = new TableField(rootForm, "Table000", "");
	/**
	 * The text option keys jump from Tx000 to Tx003, from Tx005 to Tx013 and from Tx015 to Tx040;
	 * as with the Nr fields, lookup is by key, so the gaps need no filler fields.
	 */
	public static final OptionField tx000 = new OptionField(rootForm, "Tx000", "", false);
	public static final OptionField tx003 = new OptionField(rootForm, "Tx003", "", false);
	public static final OptionField tx004 = new OptionField(rootForm, "Tx004", "", false);
	public static final OptionField tx005 = new OptionField(rootForm, "Tx005", "", false);
	public static final OptionField tx013 = new OptionField(rootForm, "Tx013", "", false);
	public static final OptionField tx014 = new OptionField(rootForm, "Tx014", "", false);
	public static final OptionField tx015 = new OptionField(rootForm, "Tx015", "", false);
	/**
	 * Tx040 is the last field; any field added after it still initialises after rootForm, which
	 * keeps its parent non-null.
	 */
	public static final OptionField tx040 = new OptionField(rootForm, "Tx040", "", false);
}
