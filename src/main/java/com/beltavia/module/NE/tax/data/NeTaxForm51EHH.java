/*
 * Declares sheet 51EHH under NeuchatelTaxDefinition.instance with key "A51EHH". A private root
 * container is built first, and then one label and four amount fields, Nr000 to Nr003, are bound
 * to it. Textual static initialization order keeps rootForm set before the fields use it.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.LabelField;

/**
 * Feuille 51EHH de l'état neuchâtelois
 */
public final class NeTaxForm51EHH extends FormContainer {
	private static final NeTaxForm51EHH rootForm = new NeTaxForm51EHH(
		NeuchatelTaxDefinition.instance, "A51EHH");

	private NeTaxForm51EHH(FormGroup parent, String key) {
		super(parent, key);
	}

	public static final LabelField lb000 = new LabelField(rootForm, "Lb000", "");
	public static final AmountField nr000 = new AmountField(rootForm, "Nr000", "");
	public static final AmountField nr001 = new AmountField(rootForm, "Nr001", "");
	public static final AmountField nr002 = new AmountField(rootForm, "Nr002", "");
	public static final AmountField nr003 = new AmountField(rootForm, "Nr003", "");
}
