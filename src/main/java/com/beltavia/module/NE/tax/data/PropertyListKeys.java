package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.LabelField;

/**
 * Feuille 5HH de l'état neuchâtelois: the list of private properties outside the canton
 * (OutsideCantonAnnexList), laid out as sheet 5FH (NeTaxForm5FH).
 */
public final class PropertyListKeys extends FormContainer {
	/**
	 * Must precede the fields so they get a non-null parent. All fields below belong to "A5HH".
	 */
	private static final PropertyListKeys rootForm = new PropertyListKeys(NeuchatelTaxDefinition.instance,
		"A5HH");

	private PropertyListKeys(FormGroup parent, String key) {
		super(parent, key);
	}

	public static final LabelField TITLE = new LabelField(rootForm, "Lb000", "");
	public static final LabelField DISTRIBUTION_LABEL = new LabelField(rootForm, "Lb001", "");
	/** Total of the tax bases (PrivatePropertyKeys2.TAX_BASE) of all properties. */
	public static final AmountField TAX_BASE_TOTAL = new AmountField(rootForm, "Nr000", "");
	/** Total of the distribution values (PrivatePropertyKeys2.DISTRIBUTION_VALUE) of all properties. */
	public static final AmountField DISTRIBUTION_TOTAL = new AmountField(rootForm, "Nr003", "");
}
