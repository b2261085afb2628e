/*
 * Declares the data keys of sheet 5F under NeuchatelTaxDefinition.instance as public static
 * constants on one private root container keyed "A5F". Class initialization builds the root first,
 * then each field in textual order, handing each one the root and its key string. The constructor
 * is private, so callers reach the sheet only through these constants. Most keys combine a type
 * prefix with a number. A few are descriptive, and their spelling differs from the Java names.
 * Three keys are integers, not amounts.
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
 * Feuille 5F de l'état neuchâtelois
 */
public final class NeTaxForm5F extends FormContainer {
	/**
	 * Must remain the first static declaration. Fields below read rootForm during class
	 * initialization, and any field placed above it would pass null as its container.
	 */
	private static final NeTaxForm5F rootForm = new NeTaxForm5F(NeuchatelTaxDefinition.instance,
		"A5F");

	/**
	 * Private, so rootForm is the only instance. It forwards parent and key to FormContainer.
	 */
	private NeTaxForm5F(FormGroup parent, String key) {
		super(parent, key);
	}

	/**
	 * The page options pass false as the fourth argument, as do cantonCode and every Tx option.
	 * li000 is the only OptionField here that passes true.
	 */
	public static final OptionField bcPage1 = new OptionField(rootForm, "BcPage1", "", false);
	public static final OptionField bcPage2 = new OptionField(rootForm, "BcPage2", "", false);
	public static final OptionField bcPagePrintout = new OptionField(rootForm, "BcPagePrintout", "",
		false);
	/**
	 * An OptionField here, while NeTaxForm51EH declares CantonCode as a CodeAttribute. Shared code
	 * must respect the type each sheet declares.
	 */
	public static final OptionField cantonCode = new OptionField(rootForm, "CantonCode", "", false);
	/**
	 * Fourteen numbered checkboxes, Cb000 to Cb013. The class attaches no order or grouping to the
	 * numbers.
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
	public static final CheckboxField cb011 = new CheckboxField(rootForm, "Cb011", "");
	public static final CheckboxField cb012 = new CheckboxField(rootForm, "Cb012", "");
	public static final CheckboxField cb013 = new CheckboxField(rootForm, "Cb013", "");
	/**
	 * The keys "Cbimmeuble" and "Cbplus10" keep their lower-case letters, unlike the Java names.
	 * Only the string reaches CheckboxField.
	 */
	public static final CheckboxField cbImmeuble = new CheckboxField(rootForm, "Cbimmeuble", "");
	public static final CheckboxField cbLieu = new CheckboxField(rootForm, "CbLieu", "");
	public static final CheckboxField cbNE = new CheckboxField(rootForm, "CbNE", "");
	public static final CheckboxField cbPlus10 = new CheckboxField(rootForm, "Cbplus10", "");
	public static final CheckboxField cbResidence = new CheckboxField(rootForm, "CbResidence", "");
	public static final CheckboxField cbSituationNE = new CheckboxField(rootForm, "CbSituationNE",
		"");
	/**
	 * The key keeps the "_ow" suffix, which the Java name writes as "Ow". The same holds for
	 * CbValeurLocativePrivee_ow below.
	 */
	public static final CheckboxField cbTauxRepartitionOw = new CheckboxField(rootForm,
		"CbTauxRepartition_ow", "");
	public static final CheckboxField cbValeurLocativePriveeOw = new CheckboxField(rootForm,
		"CbValeurLocativePrivee_ow", "");
	/**
	 * The sheet's only DateDataKey.
	 */
	public static final DateDataKey dt000 = new DateDataKey(rootForm, "Dt000", "");
	/**
	 * lb004 is the only numbered label. The other three use descriptive keys.
	 */
	public static final LabelField lb004 = new LabelField(rootForm, "Lb004", "");
	public static final LabelField lbFortuneVisibility = new LabelField(rootForm,
		"LbFortuneVisibility", "");
	public static final LabelField lbRevenueVisibility = new LabelField(rootForm,
		"LbRevenueVisibility", "");
	public static final LabelField lbRubrik = new LabelField(rootForm, "LbRubrik", "");
	/**
	 * Passes true as its fourth argument, unlike every other OptionField in this class. The flag's
	 * effect is decided inside OptionField.
	 */
	public static final OptionField li000 = new OptionField(rootForm, "Li000", "", true);
	/**
	 * Nr001 stands alone, and the amount run then resumes at Nr004. Nr000, Nr002 and Nr003 are not
	 * declared on this sheet.
	 */
	public static final AmountField nr001 = new AmountField(rootForm, "Nr001", "");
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
	/**
	 * Typed as IntegerDataKey inside a run of AmountFields. Callers expecting an amount at every
	 * numbered Nr key must allow for this one.
	 */
	public static final IntegerDataKey nr017 = new IntegerDataKey(rootForm, "Nr017", "");
	public static final AmountField nr018 = new AmountField(rootForm, "Nr018", "");
	public static final AmountField nr019 = new AmountField(rootForm, "Nr019", "");
	public static final AmountField nr020 = new AmountField(rootForm, "Nr020", "");
	public static final AmountField nr021 = new AmountField(rootForm, "Nr021", "");
	public static final AmountField nr022 = new AmountField(rootForm, "Nr022", "");
	public static final AmountField nr023 = new AmountField(rootForm, "Nr023", "");
	public static final AmountField nr024 = new AmountField(rootForm, "Nr024", "");
	public static final AmountField nr025 = new AmountField(rootForm, "Nr025", "");
	public static final AmountField nr026 = new AmountField(rootForm, "Nr026", "");
	public static final AmountField nr027 = new AmountField(rootForm, "Nr027", "");
	public static final AmountField nr028 = new AmountField(rootForm, "Nr028", "");
	public static final AmountField nr029 = new AmountField(rootForm, "Nr029", "");
	public static final AmountField nr030 = new AmountField(rootForm, "Nr030", "");
	public static final AmountField nr031 = new AmountField(rootForm, "Nr031", "");
	public static final AmountField nr032 = new AmountField(rootForm, "Nr032", "");
	public static final AmountField nr033 = new AmountField(rootForm, "Nr033", "");
	/**
	 * Keyed "NetRevenueNotNE", with upper-case NE, while the Java name ends in "Ne". It sits where
	 * Nr034 to Nr036 would fall, and no key in that numbered range exists on this sheet.
	 */
	public static final AmountField netRevenueNotNe = new AmountField(rootForm, "NetRevenueNotNE", "");
	public static final AmountField nr037 = new AmountField(rootForm, "Nr037", "");
	public static final AmountField nr038 = new AmountField(rootForm, "Nr038", "");
	public static final AmountField nr039 = new AmountField(rootForm, "Nr039", "");
	public static final AmountField nr040 = new AmountField(rootForm, "Nr040", "");
	/**
	 * Nr041 is not declared. The numbering then jumps to Nr100 and on to Nr122 through Nr125; each
	 * key is an independent string, so gaps need no placeholders.
	 */
	public static final AmountField nr042 = new AmountField(rootForm, "Nr042", "");
	public static final AmountField nr100 = new AmountField(rootForm, "Nr100", "");
	public static final AmountField nr122 = new AmountField(rootForm, "Nr122", "");
	public static final AmountField nr123 = new AmountField(rootForm, "Nr123", "");
	public static final AmountField nr124 = new AmountField(rootForm, "Nr124", "");
	public static final AmountField nr125 = new AmountField(rootForm, "Nr125", "");
	/**
	 * Typed as an AmountField, like the other descriptive numeric keys that follow, except
	 * nrMonths and nrPageImpression.
	 */
	public static final AmountField nrCoefficient = new AmountField(rootForm, "NrCoefficient", "");
	/**
	 * The key keeps the "_c" suffix that the Java name writes as a trailing "C". The same holds
	 * for NrFraisEntretienForfait_c, NrResult_c and NrValeurLocativePrivee_c.
	 */
	public static final AmountField nrFraisEntretienEffectifC = new AmountField(rootForm,
		"NrFraisEntretienEffectif_c", "");
	public static final AmountField nrFraisEntretienForfaitC = new AmountField(rootForm,
		"NrFraisEntretienForfait_c", "");
	/**
	 * These two keys differ in case ("NrHasRowValue", "NrhasTableValue"). Each is passed exactly
	 * as written.
	 */
	public static final AmountField nrHasRowValue = new AmountField(rootForm, "NrHasRowValue", "");
	public static final AmountField nrhasTableValue = new AmountField(rootForm, "NrhasTableValue",
		"");
	/**
	 * One of the three IntegerDataKeys on this sheet, with nr017 and nrPageImpression.
	 */
	public static final IntegerDataKey nrMonths = new IntegerDataKey(rootForm, "NrMonths", "");
	public static final AmountField nrResultC = new AmountField(rootForm, "NrResult_c", "");
	public static final IntegerDataKey nrPageImpression = new IntegerDataKey(rootForm,
		"NrPageImpression", "");
	public static final AmountField nrValeurLocativePriveeC = new AmountField(rootForm,
		"NrValeurLocativePrivee_c", "");
	/**
	 * The Java name projC and the key "Proz_c" are spelled differently. Only the string goes to
	 * AmountField, so a search for the key will not turn up this constant by name.
	 */
	public static final AmountField projC = new AmountField(rootForm, "Proz_c", "");
	/**
	 * A CheckboxField whose key lacks the Cb prefix. The field type comes from the declared class,
	 * not from the key's prefix.
	 */
	public static final CheckboxField step1 = new CheckboxField(rootForm, "Step1", "");
	/**
	 * The sheet's only TableField. Unlike NeTaxForm51EH, this class declares no column aliases for
	 * it.
	 */
	public static final TableField table000 = new TableField(rootForm, "Table000", "");
	/**
	 * Nine text options on gapped key numbers, each passing false as the fourth argument.
	 */
	public static final OptionField tx000 = new OptionField(rootForm, "Tx000", "", false);
	public static final OptionField tx002 = new OptionField(rootForm, "Tx002", "", false);
	public static final OptionField tx003 = new OptionField(rootForm, "Tx003", "", false);
	public static final OptionField tx004 = new OptionField(rootForm, "Tx004", "", false);
	public static final OptionField tx005 = new OptionField(rootForm, "Tx005", "", false);
	public static final OptionField tx008 = new OptionField(rootForm, "Tx008", "", false);
	public static final OptionField tx013 = new OptionField(rootForm, "Tx013", "", false);
	public static final OptionField tx014 = new OptionField(rootForm, "Tx014", "", false);
	public static final OptionField tx015 = new OptionField(rootForm, "Tx015", "", false);
}
