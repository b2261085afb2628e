/*
 * Declares the field keys of the form container "ZW", which, like WH, hangs under
 * NeuchatelTaxDefinition.instance, as static constants built when the class loads. The private
 * owner is declared first because static fields initialize in source order; every key after it
 * takes that owner and an id that no other key here uses.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.DateDataKey;
import unnamed.AmountField;
import unnamed.OptionField;
import unnamed.TableField;
import unnamed.FormGroup;
import unnamed.FormContainer;

public final class TextObservations5 extends FormContainer {
	/**
	 * Sole instance, since the private constructor below admits no other; the group it names is
	 * initialized before this container is built.
	 */
	private static final TextObservations5 zwInstance = new TextObservations5(NeuchatelTaxDefinition.instance, "ZW");

	public static final OptionField	bcPage1 = new OptionField(zwInstance, "BcPage1", "", false);
	public static final OptionField	bcPagePrintout1 = new OptionField(zwInstance, "BcPagePrintout1", "", false);
	public static final OptionField	bcPagePrintout2 = new OptionField(zwInstance, "BcPagePrintout2", "", false);
	public static final DateDataKey	dt000 = new DateDataKey(zwInstance, "Dt000", "");
	public static final DateDataKey	dt001 = new DateDataKey(zwInstance, "Dt001", "");
	public static final AmountField	nr003 = new AmountField(zwInstance, "Nr003", "");
	public static final AmountField	nr013 = new AmountField(zwInstance, "Nr013", "");
	public static final AmountField	nr104 = new AmountField(zwInstance, "Nr104", "");
	public static final AmountField	nr504 = new AmountField(zwInstance, "Nr504", "");
	/**
	 * The Java names are camel-cased ids, but "NrMontant_hid" keeps its underscore, so a lookup by
	 * id must use the string as written.
	 */
	public static final AmountField	nrMontantHid = new AmountField(zwInstance, "NrMontant_hid", "");
	public static final AmountField	nrTotalBruttoPolitik = new AmountField(zwInstance, "NrTotal_Brutto_Politik", "");
	public static final AmountField	nrTotalNettoPolitikB = new AmountField(zwInstance, "NrTotal_Netto_Politik_B", "");
	public static final AmountField	nrTotalNettoPolitikK = new AmountField(zwInstance, "NrTotal_Netto_Politik_K", "");
	public static final TableField	table000 = new TableField(zwInstance, "Table000", "");
	public static final TableField	table001 = new TableField(zwInstance, "Table001", "");
	public static final AmountField	totalBrutto = new AmountField(zwInstance, "Total_Brutto", "");
	public static final AmountField	totalNetto = new AmountField(zwInstance, "Total_Netto", "");
	/**
	 * Every OptionField in this container passes false as its last argument.
	 */
	public static final OptionField	tx000 = new OptionField(zwInstance, "Tx000", "", false);
	public static final OptionField	tx001 = new OptionField(zwInstance, "Tx001", "", false);
	public static final OptionField	tx002 = new OptionField(zwInstance, "Tx002", "", false);
	public static final OptionField	tx013 = new OptionField(zwInstance, "Tx013", "", false);
	public static final OptionField	tx014 = new OptionField(zwInstance, "Tx014", "", false);
	public static final OptionField	tx015 = new OptionField(zwInstance, "Tx015", "", false);
	public static final OptionField	txRequiredHandler = new OptionField(zwInstance, "TxRequiredHandler", "", false);
	/**
	 * Its id "z613" starts in lower case, unlike every other key in this container.
	 */
	public static final AmountField	z613 = new AmountField(zwInstance, "z613", "");

	private TextObservations5(FormGroup group, String id) {
		super(group, id);
	}
}
