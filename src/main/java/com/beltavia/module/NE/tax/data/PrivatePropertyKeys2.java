/*
 * Declares the field keys of sheet "A5H" as public static constants built against one private
 * FormContainer registered under NeuchatelTaxDefinition.instance. Section comments group them into
 * barcodes, header, location, building usage and kind, wealth, income, and a maintenance table
 * with its columns. Every field is constructed at class load in declaration order, each passing
 * rootForm as its parent.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.CheckboxField;
import unnamed.CodeAttribute;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.IntegerDataKey;
import unnamed.LabelField;
import unnamed.OptionField;
import unnamed.TableField;

/**
 * Feuille 5H de l'état neuchâtelois: one private property outside the canton (OutsideCantonAnnex5Page).
 * The sheet has the layout of sheet 5F (NeTaxForm5F), so each key carries the code of the same
 * field there.
 */
public final class PrivatePropertyKeys2 extends FormContainer {
	/**
	 * Must remain above the field declarations, or they are built with a null parent. Registers
	 * the sheet under "A5H".
	 */
	private static final PrivatePropertyKeys2 rootForm = new PrivatePropertyKeys2(NeuchatelTaxDefinition.instance,
		"A5H");

	/**
	 * The constructor sits between rootForm and the fields. Constructors take no part in static
	 * initialisation order, so only the position of rootForm matters.
	 */
	private PrivatePropertyKeys2(FormGroup parent, String key) {
		super(parent, key);
	}

	// barcodes of form 110, pages 4 to 6
	public static final OptionField BARCODE_1 = new OptionField(rootForm, "BcPage1", "", false);
	public static final OptionField BARCODE_2 = new OptionField(rootForm, "BcPage2", "", false);
	public static final OptionField BARCODE_3 = new OptionField(rootForm, "BcPagePrintout", "", false);
	// header
	public static final LabelField TITLE = new LabelField(rootForm, "LbRubrik", "");
	/**
	 * The taxpayer id uses Tx002, while the reference parts below reuse Tx013 to Tx015 as
	 * FieldKeys does.
	 */
	public static final OptionField TAXPAYER_ID = new OptionField(rootForm, "Tx002", "", false);
	public static final OptionField REFERENCE_PART_1 = new OptionField(rootForm, "Tx013", "", false);
	public static final OptionField REFERENCE_PART_2 = new OptionField(rootForm, "Tx014", "", false);
	public static final OptionField REFERENCE_PART_3 = new OptionField(rootForm, "Tx015", "", false);
	public static final CheckboxField HIDDEN_SECTION = new CheckboxField(rootForm, "CbNE", "");
	public static final CheckboxField LOCKED_FIELD = new CheckboxField(rootForm, "CbSituationNE", "");
	/**
	 * NrMonths is one of the two IntegerDataKeys on this sheet; WORK_DESCRIPTION in the
	 * maintenance table is the other.
	 */
	public static final IntegerDataKey MONTHS = new IntegerDataKey(rootForm, "NrMonths", "");
	// location
	public static final CheckboxField OTHER_CANTON = new CheckboxField(rootForm, "Cb000", "");
	public static final CheckboxField FOREIGN_COUNTRY = new CheckboxField(rootForm, "Cb001", "");
	/**
	 * LOCATION is the only OptionField here created with true as its last argument; every other
	 * OptionField passes false.
	 */
	public static final OptionField LOCATION = new OptionField(rootForm, "Li000", "", true);
	/**
	 * CANTON_LABEL and MUNICIPALITY are CodeAttributes rather than OptionFields, and both pass
	 * false.
	 */
	public static final CodeAttribute CANTON_LABEL = new CodeAttribute(rootForm, "CantonCode", "", false);
	public static final CodeAttribute MUNICIPALITY = new CodeAttribute(rootForm, "Tx008", "", false);
	public static final OptionField STREET = new OptionField(rootForm, "Tx003", "", false);
	/**
	 * Proz_c, NrValeurLocativePrivee_c, NrResult_c and both NrFraisEntretien keys end in "_c" and
	 * must be kept exactly as written.
	 */
	public static final AmountField TAX_RATE = new AmountField(rootForm, "Proz_c", "");
	// usage, age and kind of the building
	public static final CheckboxField USAGE_OWN = new CheckboxField(rootForm, "Cb002", "");
	public static final CheckboxField USAGE_RENTED = new CheckboxField(rootForm, "Cb003", "");
	/**
	 * Across the sheet each of Cb000 to Cb012 is used once, but not in numeric order. USAGE_MIXED
	 * takes Cb010, and the building age and kind boxes take Cb008, Cb009, Cb004 to Cb007, Cb011
	 * and Cb012, so a new checkbox needs a code checked against all of them.
	 */
	public static final CheckboxField USAGE_MIXED = new CheckboxField(rootForm, "Cb010", "");
	public static final CheckboxField OLD_BUILDING = new CheckboxField(rootForm, "Cb008", "");
	public static final CheckboxField NEW_BUILDING = new CheckboxField(rootForm, "Cb009", "");
	public static final CheckboxField KIND_HOUSE = new CheckboxField(rootForm, "Cb004", "");
	public static final CheckboxField KIND_CONDOMINIUM = new CheckboxField(rootForm, "Cb005", "");
	public static final CheckboxField KIND_BUILDING_LAND = new CheckboxField(rootForm, "Cb006", "");
	public static final CheckboxField KIND_AGRICULTURAL = new CheckboxField(rootForm, "Cb007", "");
	public static final CheckboxField KIND_OTHER = new CheckboxField(rootForm, "Cb011", "");
	/**
	 * REMARKS is a CheckboxField keyed Cb012, not a text field.
	 */
	public static final CheckboxField REMARKS = new CheckboxField(rootForm, "Cb012", "");
	// wealth
	public static final AmountField ESTIMATED_VALUE = new AmountField(rootForm, "Nr004", "");
	public static final AmountField OFFICIAL_VALUE = new AmountField(rootForm, "Nr005", "");
	public static final AmountField COEFFICIENT = new AmountField(rootForm, "NrCoefficient", "");
	/**
	 * PropertyListKeys documents its TAX_BASE_TOTAL as the total of this field over all
	 * properties, and its DISTRIBUTION_TOTAL as the total of DISTRIBUTION_VALUE below.
	 */
	public static final AmountField TAX_BASE = new AmountField(rootForm, "Nr006", "");
	public static final AmountField COMPUTED_TAX = new AmountField(rootForm, "NrValeurLocativePrivee_c", "");
	public static final AmountField DISTRIBUTION_VALUE = new AmountField(rootForm, "Nr013", "");
	public static final AmountField TAXABLE_WEALTH = new AmountField(rootForm, "NrResult_c", "");
	// income
	public static final AmountField NET_INCOME = new AmountField(rootForm, "Nr014", "");
	/**
	 * NetRevenueNotNE is the only income key without an Nr prefix.
	 */
	public static final AmountField NET_INCOME_NOT_NE = new AmountField(rootForm, "NetRevenueNotNE", "");
	public static final AmountField LAND_VALUE_TAX = new AmountField(rootForm, "Nr007", "");
	public static final AmountField LAND_VALUE_BASE = new AmountField(rootForm, "Nr008", "");
	public static final AmountField LAND_VALUE_INCOME = new AmountField(rootForm, "Nr009", "");
	public static final AmountField LAND_VALUE_EXPENSES = new AmountField(rootForm, "Nr010", "");
	public static final AmountField GROSS_RENT = new AmountField(rootForm, "Nr011", "");
	public static final AmountField MAINTENANCE_DEDUCTION = new AmountField(rootForm, "Nr012", "");
	public static final AmountField ACTUAL_COSTS = new AmountField(rootForm, "Nr029", "");
	public static final AmountField FLAT_DEDUCTION = new AmountField(rootForm, "NrFraisEntretienForfait_c", "");
	public static final AmountField ACTUAL_DEDUCTION = new AmountField(rootForm, "NrFraisEntretienEffectif_c", "");
	// maintenance table and its columns
	public static final TableField MAINTENANCE_TABLE = new TableField(rootForm, "Table000", "");
	public static final AmountField INVOICE_DATE = new AmountField(rootForm, "Nr001", "");
	public static final OptionField COMPANY = new OptionField(rootForm, "Tx004", "", false);
	public static final IntegerDataKey WORK_DESCRIPTION = new IntegerDataKey(rootForm, "Nr017", "");
	public static final OptionField ADDITIONAL_COSTS = new OptionField(rootForm, "Tx005", "", false);
	public static final AmountField INVOICE_TOTAL = new AmountField(rootForm, "Nr016", "");
	public static final AmountField IMPROVEMENT_COSTS = new AmountField(rootForm, "Nr018", "");
	public static final AmountField ENERGY_SAVING_COSTS = new AmountField(rootForm, "Nr019", "");
	public static final AmountField MAINTENANCE_COSTS = new AmountField(rootForm, "Nr020", "");
}
