/*
 * Declares, as static constants, every field key of the form container "WH", which hangs under
 * NeuchatelTaxDefinition.instance. Each key is built when the class loads, from the shared private
 * owner, a string id and further arguments, and callers reach form values through these constants
 * instead of through raw ids. The REGULAR_ block at the end builds no new keys; it gives second
 * names to keys already created above, for the columns of the securities table. Java runs static
 * initializers top to bottom, so the owner has to come first and the aliases last.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.CheckboxField;
import unnamed.DateDataKey;
import unnamed.AmountField;
import unnamed.LabelField;
import unnamed.OptionField;
import unnamed.TableField;
import unnamed.FormGroup;
import unnamed.FormContainer;

/**
 * Final, with a private constructor, so whInstance is the one container of this type and every key
 * below belongs to it; loading the class builds all of them at once.
 */
public final class ColumnIds extends FormContainer {
	/**
	 * Declared before every key because static fields initialize in source order: a key placed
	 * above this line would be built with a null owner. Its group is
	 * NeuchatelTaxDefinition.instance, so that class is initialized before this container exists.
	 */
	private static final ColumnIds whInstance = new ColumnIds(NeuchatelTaxDefinition.instance, "WH");

	/**
	 * The id string, not the Java name, is what a key carries, and no id appears twice in this
	 * class; renaming a constant leaves its id untouched, while editing an id changes what the key
	 * addresses.
	 */
	public static final OptionField		bcPage1 = new OptionField(whInstance, "BcPage1", "", false);
	public static final OptionField		bcPage2 = new OptionField(whInstance, "BcPage2", "", false);
	public static final OptionField		bcPage3 = new OptionField(whInstance, "BcPage3", "", false);
	public static final OptionField		bcPagePrintout = new OptionField(whInstance, "BcPagePrintout", "", false);
	public static final OptionField		bestand = new OptionField(whInstance, "Bestand", "", false);
	public static final AmountField		bruttoertrag = new AmountField(whInstance, "Bruttoertrag", "");
	/**
	 * Cb002 and Cb007 are reused below as a securities row's business and lottery-gain flags;
	 * Cb000 and Cb001 get no alias.
	 */
	public static final CheckboxField	cb000 = new CheckboxField(whInstance, "Cb000", "");
	public static final CheckboxField	cb001 = new CheckboxField(whInstance, "Cb001", "");
	public static final CheckboxField	cb002 = new CheckboxField(whInstance, "Cb002", "");
	public static final CheckboxField	cb007 = new CheckboxField(whInstance, "Cb007", "");
	public static final CheckboxField	cbDeductionForfaitaireOw = new CheckboxField(whInstance, "CbDeductionForfaitaire_ow", "");
	public static final CheckboxField	cbNr044Ow = new CheckboxField(whInstance, "CbNr044_ow", "");
	public static final CheckboxField	cbSkipContextMessageWhPage2 = new CheckboxField(whInstance, "CbSkipContextMessage_WH_PAGE_2", "");
	/**
	 * Dt000 and Dt001 become a row's addition and divestiture dates through the aliases; Dt002 and
	 * Dt003 are not aliased.
	 */
	public static final DateDataKey		dt000 = new DateDataKey(whInstance, "Dt000", "");
	public static final DateDataKey		dt001 = new DateDataKey(whInstance, "Dt001", "");
	public static final DateDataKey		dt002 = new DateDataKey(whInstance, "Dt002", "");
	public static final DateDataKey		dt003 = new DateDataKey(whInstance, "Dt003", "");
	public static final AmountField		impot = new AmountField(whInstance, "Impot", "");
	public static final AmountField		impotVorjahr = new AmountField(whInstance, "ImpotVorjahr", "");
	public static final AmountField		imputationD1 = new AmountField(whInstance, "Imputation_D1", "");
	public static final CheckboxField	isActive = new CheckboxField(whInstance, "isActive", "");
	public static final LabelField		lb001 = new LabelField(whInstance, "Lb001", "");
	public static final LabelField		lb002 = new LabelField(whInstance, "Lb002", "");
	public static final LabelField		lb745 = new LabelField(whInstance, "Lb745", "");
	/**
	 * LiAdminCostType and LiWaehrung are the only OptionFields in this class built with true as
	 * the last argument; every other OptionField passes false, so that flag alone sets them apart.
	 */
	public static final OptionField		liAdminCostType = new OptionField(whInstance, "LiAdminCostType", "", true);
	public static final OptionField		liWaehrung = new OptionField(whInstance, "LiWaehrung", "", true);
	public static final AmountField		lott4000 = new AmountField(whInstance, "Lott_4000", "");
	public static final AmountField		lott4000Ifd = new AmountField(whInstance, "Lott_4000_IFD", "");
	/**
	 * Nr005 to Nr010 back the quantity, per-unit and gross-revenue columns of the REGULAR_ block;
	 * the other Nr keys up to Nr046 have no alias here.
	 */
	public static final AmountField		nr005 = new AmountField(whInstance, "Nr005", "");
	public static final AmountField		nr006 = new AmountField(whInstance, "Nr006", "");
	public static final AmountField		nr007 = new AmountField(whInstance, "Nr007", "");
	public static final AmountField		nr008 = new AmountField(whInstance, "Nr008", "");
	public static final AmountField		nr009 = new AmountField(whInstance, "Nr009", "");
	public static final AmountField		nr010 = new AmountField(whInstance, "Nr010", "");
	public static final AmountField		nr011 = new AmountField(whInstance, "Nr011", "");
	public static final AmountField		nr012 = new AmountField(whInstance, "Nr012", "");
	public static final AmountField		nr013 = new AmountField(whInstance, "Nr013", "");
	public static final AmountField		nr014 = new AmountField(whInstance, "Nr014", "");
	public static final AmountField		nr015 = new AmountField(whInstance, "Nr015", "");
	public static final AmountField		nr016 = new AmountField(whInstance, "Nr016", "");
	public static final AmountField		nr017 = new AmountField(whInstance, "Nr017", "");
	public static final AmountField		nr018 = new AmountField(whInstance, "Nr018", "");
	public static final AmountField		nr019 = new AmountField(whInstance, "Nr019", "");
	public static final AmountField		nr020 = new AmountField(whInstance, "Nr020", "");
	public static final AmountField		nr021 = new AmountField(whInstance, "Nr021", "");
	public static final AmountField		nr022 = new AmountField(whInstance, "Nr022", "");
	/**
	 * The four Nr022 variants are separate objects with their own ids, not aliases of nr022.
	 */
	public static final AmountField		nr022Effective = new AmountField(whInstance, "Nr022_effective", "");
	public static final AmountField		nr022Flat = new AmountField(whInstance, "Nr022_flat", "");
	public static final AmountField		nr022Pro = new AmountField(whInstance, "Nr022_pro", "");
	public static final AmountField		nr022TPro = new AmountField(whInstance, "Nr022_T_Pro", "");
	public static final AmountField		nr023 = new AmountField(whInstance, "Nr023", "");
	public static final AmountField		nr029 = new AmountField(whInstance, "Nr029", "");
	public static final AmountField		nr030 = new AmountField(whInstance, "Nr030", "");
	public static final AmountField		nr033 = new AmountField(whInstance, "Nr033", "");
	public static final AmountField		nr034 = new AmountField(whInstance, "Nr034", "");
	public static final AmountField		nr035 = new AmountField(whInstance, "Nr035", "");
	public static final AmountField		nr036 = new AmountField(whInstance, "Nr036", "");
	public static final AmountField		nr038 = new AmountField(whInstance, "Nr038", "");
	public static final AmountField		nr044 = new AmountField(whInstance, "Nr044", "");
	public static final AmountField		nr046 = new AmountField(whInstance, "Nr046", "");
	/**
	 * Nr506, Nr507 and Nr509 are the only keys here with a non-empty third argument, all three the
	 * same "z3.1"; every other constructor call in this class passes an empty string there.
	 */
	public static final AmountField		nr506 = new AmountField(whInstance, "Nr506", "z3.1");
	public static final AmountField		nr507 = new AmountField(whInstance, "Nr507", "z3.1");
	public static final AmountField		nr509 = new AmountField(whInstance, "Nr509", "z3.1");
	public static final AmountField		nrDeductions = new AmountField(whInstance, "NrDeductions", "");
	public static final AmountField		nrFraisAdminTitresTot = new AmountField(whInstance, "NrFraisAdminTitres_tot", "");
	public static final AmountField		nrLotto = new AmountField(whInstance, "NrLotto", "");
	public static final AmountField		nrLottoB = new AmountField(whInstance, "NrLotto_B", "");
	public static final AmountField		nrPercent = new AmountField(whInstance, "NrPercent", "");
	public static final AmountField		nrRendementBrut = new AmountField(whInstance, "NrRendementBrut", "");
	public static final AmountField		nrRendementBrutTot = new AmountField(whInstance, "NrRendementBrut_tot", "");
	public static final OptionField		postWohnort = new OptionField(whInstance, "Post_Wohnort", "", false);
	public static final AmountField		retenueUsa = new AmountField(whInstance, "Retenue_USA", "");
	/**
	 * Table001, Table001_pro and TbParticipations are separate table keys with no column aliases
	 * in this class.
	 */
	public static final TableField		table000 = new TableField(whInstance, "Table000", "");
	public static final TableField		table001 = new TableField(whInstance, "Table001", "");
	public static final TableField		table001Pro = new TableField(whInstance, "Table001_pro", "");
	public static final TableField		tbParticipations = new TableField(whInstance, "TbParticipations", "");
	public static final AmountField		totalIiFortune = new AmountField(whInstance, "Total_II_Fortune", "");
	public static final AmountField		totalIiFortuneC = new AmountField(whInstance, "Total_II_Fortune_c", "");
	public static final AmountField		totalIiRevenue = new AmountField(whInstance, "Total_II_Revenue", "");
	public static final AmountField		totalIiRevenueC = new AmountField(whInstance, "Total_II_Revenue_c", "");
	public static final OptionField		tx000 = new OptionField(whInstance, "Tx000", "", false);
	public static final OptionField		tx001 = new OptionField(whInstance, "Tx001", "", false);
	public static final OptionField		tx002 = new OptionField(whInstance, "Tx002", "", false);
	public static final OptionField		tx003 = new OptionField(whInstance, "Tx003", "", false);
	public static final OptionField		tx004 = new OptionField(whInstance, "Tx004", "", false);
	public static final OptionField		tx005 = new OptionField(whInstance, "Tx005", "", false);
	public static final OptionField		tx006 = new OptionField(whInstance, "Tx006", "", false);
	public static final OptionField		tx010 = new OptionField(whInstance, "Tx010", "", false);
	public static final OptionField		tx011 = new OptionField(whInstance, "Tx011", "", false);
	public static final OptionField		tx013 = new OptionField(whInstance, "Tx013", "", false);
	public static final OptionField		tx014 = new OptionField(whInstance, "Tx014", "", false);
	public static final OptionField		tx015 = new OptionField(whInstance, "Tx015", "", false);
	public static final OptionField		tx016 = new OptionField(whInstance, "Tx016", "", false);
	/**
	 * The only key of this type in the class, written with its full package name because
	 * CodeAttribute is not imported; it still takes the same owner, an id, an empty third argument
	 * and false, like the OptionFields around it.
	 */
	public static final unnamed.CodeAttribute	tx016Pro = new unnamed.CodeAttribute(whInstance, "Tx016_pro", "", false);
	public static final OptionField		tx017 = new OptionField(whInstance, "Tx017", "", false);
	public static final OptionField		txDesignation = new OptionField(whInstance, "TxDesignation", "", false);
	/**
	 * The id keeps its leading underscore, "_to_1180", which is not at the front of the Java name;
	 * any lookup by id must include it.
	 */
	public static final AmountField		to_1180 = new AmountField(whInstance, "_to_1180", "");

	/**
	 * Private, so whInstance is the only instance; its single call passes
	 * NeuchatelTaxDefinition.instance and "WH" on to FormContainer.
	 */
	private ColumnIds(FormGroup group, String id) {
		super(group, id);
	}

	/*
	 * The columns of the securities list Table000 under the names of the data model's rows
	 * (AssetAndSecuritiesFieldMapper, /securities/regular). Columns 8 to 11 are Nr006 to Nr009,
	 * as NumberNrz500's checks name them; the columns without a telling code take the sheet's
	 * remaining text, flag and date codes, which is not checked against the printed form. The
	 * quantity is Nr005, the row's quantity column on the page (as the canton edition's price list
	 * reads it); the holding column Bestand has no width, so nothing could be typed into it.
	 */
	public static final AmountField		REGULAR_FACE_VALUE_QUANTITY = nr005;
	/**
	 * Each alias copies a reference, so it is the very same key object as the field it names, and
	 * == between the two is true. Aliases must stay below their targets: moved above them, static
	 * initialization would copy a field that is still null.
	 */
	public static final CheckboxField	REGULAR_BUSINESS = cb002;
	public static final CheckboxField	REGULAR_LOTTERY_GAIN = cb007;
	public static final OptionField		REGULAR_SECURITIES_NUMBER = tx002;
	public static final OptionField		REGULAR_DETAILED_DESCRIPTION = txDesignation;
	public static final DateDataKey		REGULAR_ADDITION = dt000;
	public static final DateDataKey		REGULAR_DIVESTITURE = dt001;
	public static final AmountField		REGULAR_REVENUE_PER_UNIT = nr010;
	public static final AmountField		REGULAR_GROSS_REVENUE_A = nr006;
	public static final AmountField		REGULAR_GROSS_REVENUE_B = nr007;
	public static final AmountField		REGULAR_TAX_VALUE_PER_UNIT = nr008;
	/**
	 * The qualified-input column and the two unmapped ones take the text keys Tx003, Tx004 and
	 * Tx005, next to Tx002 for the security number; Tx000, Tx001, Tx006 and the higher Tx keys
	 * have no alias.
	 */
	public static final OptionField		REGULAR_QUALIFIED_INPUT = tx003;
	public static final AmountField		REGULAR_TAX_VALUE_END_OF_YEAR = nr009;
	public static final OptionField		REGULAR_UNMAPPED_COLUMN_1 = tx004;
	public static final OptionField		REGULAR_UNMAPPED_COLUMN_2 = tx005;
}
