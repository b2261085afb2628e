/*
 * Declares sheet 5FH under NeuchatelTaxDefinition.instance with key "A5FH". A private root
 * container is built first, and then two labels and four amount fields, Nr000 to Nr003, are bound
 * to it in textual order. The private constructor keeps that root the only instance.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.LabelField;

/**
* Feuille 5FH de l'état neuchâtelois
*/
public final class NeTaxForm5FH extends FormContainer{
	private static final NeTaxForm5FH rootForm = new NeTaxForm5FH(NeuchatelTaxDefinition.instance,
		"A5FH");

	private NeTaxForm5FH(FormGroup parent, String key) {
		super(parent, key);
	}

	public static final LabelField lb000 = new LabelField(rootForm, "Lb000", "");
	public static final LabelField lb001 = new LabelField(rootForm, "Lb001", "");
	public static final AmountField nr000 = new AmountField(rootForm, "Nr000", "");
	public static final AmountField nr001 = new AmountField(rootForm, "Nr001", "");
	public static final AmountField nr002 = new AmountField(rootForm, "Nr002", "");
	public static final AmountField nr003 = new AmountField(rootForm, "Nr003", "");
}
