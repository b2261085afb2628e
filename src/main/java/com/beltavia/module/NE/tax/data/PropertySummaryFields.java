package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.LabelField;

/**
 * Feuille 5NH de l'état neuchâtelois: the list of private properties in the canton
 * (PrivatePropertyModule), laid out as sheet 5FH (NeTaxForm5FH).
 */
public final class PropertySummaryFields extends FormContainer {
	/**
	 * Must precede the fields so they get a non-null parent. All fields below belong to "A5NH".
	 */
	private static final PropertySummaryFields rootForm = new PropertySummaryFields(NeuchatelTaxDefinition.instance,
		"A5NH");

	private PropertySummaryFields(FormGroup parent, String key) {
		super(parent, key);
	}

	public static final LabelField TITLE = new LabelField(rootForm, "Lb000", "");
	public static final LabelField ESTIMATE_LABEL = new LabelField(rootForm, "Lb001", "");
	/** Total of the cadastral estimates of all properties. */
	public static final AmountField ESTIMATE_TOTAL = new AmountField(rootForm, "Nr000", "");
	/** Total of the second amounts (distribution values) of all properties. */
	public static final AmountField SECONDARY_TOTAL = new AmountField(rootForm, "Nr003", "");
}
