/*
 * Declares the keys of the BA form group as public constants. One private container instance is
 * registered under NeuchatelTaxDefinition.instance with the name "BA", and each field is built
 * with that instance as its parent and its own key string. Other code reads and writes form data
 * through these constants rather than through the key strings. Java runs static initialisers in
 * textual order, so root must stay first and each alias must stay below the field it points at.
 * The closing blocks reuse existing objects under second names and add two more keys.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.CheckboxField;
import unnamed.FormContainer;
import unnamed.FormGroup;
import unnamed.IntegerDataKey;
import unnamed.LabelField;
import unnamed.OptionField;
import unnamed.TableField;

/**
 * Final, with a private constructor, so root is the only instance there can be and no subclass can
 * add fields to this group.
 */
public final class TaxBaFields extends FormContainer
{
   /**
    * Declared above every field because the fields pass root to their constructors; a field placed
    * above this line would run first and receive null as its parent. Reading
    * NeuchatelTaxDefinition.instance here starts that class's initialisation if it has not run
    * yet.
    */
   private static final TaxBaFields root = new TaxBaFields(NeuchatelTaxDefinition.instance, "BA");

   /**
    * Only hands parent and name on to FormContainer; it adds no state of its own.
    */
   private TaxBaFields(FormGroup parent, String name)
   {
      super(parent, name);
   }

        /**
         * TaxBcFields also declares BcPage1 and BcPage2, but as separate objects built on the BC
         * container, so these two constants are not the same objects as those.
         */
        public static final OptionField    bcPageOne = new OptionField(root, "BcPage1", "", false);

        public static final OptionField    bcPageTwo = new OptionField(root, "BcPage2", "", false);

        public static final CheckboxField    checkBox002 = new CheckboxField(root, "Cb002", "");

        public static final CheckboxField    checkBox006 = new CheckboxField(root, "Cb006", "");

        public static final CheckboxField    checkBox008 = new CheckboxField(root, "Cb008", "");

        /**
         * The _EG and _ST suffixes come in pairs throughout this class; the aliases further down
         * map ST to person 1 (P1) and EG to person 2 (P2).
         */
        public static final CheckboxField    dedForfaitEgOwCheck = new CheckboxField(root, "CbDedForfait_EG_ow", "");

        public static final CheckboxField    dedForfaitStOwCheck = new CheckboxField(root, "CbDedForfait_ST_ow", "");

        /**
         * A checkbox separate from the to875 amount field below, which is the object that carries
         * the insurance fee deduction total.
         */
        public static final CheckboxField    checkTo875Ow = new CheckboxField(root, "Cb_to_875_ow", "");

        /**
         * Label fields, one per person, declared like the inputs but with LabelField as their
         * type.
         */
        public static final LabelField    controlDaysEg = new LabelField(root, "ControlDays_EG", "");

        public static final LabelField    controlDaysSt = new LabelField(root, "ControlDays_ST", "");

        /**
         * Travel cost amounts per person, each its own AmountField with no alias.
         */
        public static final AmountField    travelCostsEg = new AmountField(root, "Fahrkosten_EG", "");

        public static final AmountField    travelCostsSt = new AmountField(root, "Fahrkosten_ST", "");

        public static final LabelField    label009 = new LabelField(root, "Lb009", "");

        public static final LabelField    bilanTitleLabel = new LabelField(root, "LbBilanTitleVisibility", "");

        /**
         * Li000 to Li005 are the only option fields in this class built with true as the last
         * OptionField argument; the BcPage and Tx options pass false.
         */
        public static final OptionField    list000 = new OptionField(root, "Li000", "", true);

        public static final OptionField    list001 = new OptionField(root, "Li001", "", true);

        public static final OptionField    list002 = new OptionField(root, "Li002", "", true);

        public static final OptionField    list003 = new OptionField(root, "Li003", "", true);

        public static final OptionField    list004 = new OptionField(root, "Li004", "", true);

        public static final OptionField    list005 = new OptionField(root, "Li005", "", true);

        /**
         * The Nr keys do not share one type: Nr003, Nr004 and Nr005 are IntegerDataKey here, while
         * TaxBcFields declares the same key names as AmountField. Code using one must use the type
         * declared in its own group.
         */
        public static final IntegerDataKey    number003 = new IntegerDataKey(root, "Nr003", "");

        public static final IntegerDataKey    number004 = new IntegerDataKey(root, "Nr004", "");

        public static final IntegerDataKey    number005 = new IntegerDataKey(root, "Nr005", "");

        public static final AmountField    number006 = new AmountField(root, "Nr006", "");

        public static final AmountField    number007 = new AmountField(root, "Nr007", "");

        public static final AmountField    number008 = new AmountField(root, "Nr008", "");

        public static final AmountField    number010 = new AmountField(root, "Nr010", "");

        public static final AmountField    number011 = new AmountField(root, "Nr011", "");

        public static final AmountField    number012 = new AmountField(root, "Nr012", "");

        public static final AmountField    number013 = new AmountField(root, "Nr013", "");

        public static final AmountField    number014 = new AmountField(root, "Nr014", "");

        /**
         * From Nr015 to Nr020 the types alternate, integer key then amount, so neighbouring
         * numbers cannot be assumed to hold the same kind of value.
         */
        public static final IntegerDataKey    number015 = new IntegerDataKey(root, "Nr015", "");

        public static final AmountField    number016 = new AmountField(root, "Nr016", "");

        public static final IntegerDataKey    number017 = new IntegerDataKey(root, "Nr017", "");

        public static final AmountField    number018 = new AmountField(root, "Nr018", "");

        public static final IntegerDataKey    number019 = new IntegerDataKey(root, "Nr019", "");

        public static final AmountField    number020 = new AmountField(root, "Nr020", "");

        public static final AmountField    number021 = new AmountField(root, "Nr021", "");

        public static final AmountField    number022 = new AmountField(root, "Nr022", "");

        public static final AmountField    number023 = new AmountField(root, "Nr023", "");

        public static final AmountField    number024 = new AmountField(root, "Nr024", "");

        public static final AmountField    number025 = new AmountField(root, "Nr025", "");

        /**
         * Nr027 to Nr029 are integer keys, followed by a run of amounts.
         */
        public static final IntegerDataKey    number027 = new IntegerDataKey(root, "Nr027", "");

        public static final IntegerDataKey    number028 = new IntegerDataKey(root, "Nr028", "");

        public static final IntegerDataKey    number029 = new IntegerDataKey(root, "Nr029", "");

        public static final AmountField    number030 = new AmountField(root, "Nr030", "");

        public static final AmountField    number031 = new AmountField(root, "Nr031", "");

        public static final AmountField    number032 = new AmountField(root, "Nr032", "");

        public static final AmountField    number034 = new AmountField(root, "Nr034", "");

        public static final AmountField    number035 = new AmountField(root, "Nr035", "");

        public static final AmountField    number036 = new AmountField(root, "Nr036", "");

        public static final AmountField    number037 = new AmountField(root, "Nr037", "");

        public static final AmountField    number038 = new AmountField(root, "Nr038", "");

        /**
         * Nr039 to Nr044 alternate between integer and amount in the same way as Nr015 to Nr020.
         */
        public static final IntegerDataKey    number039 = new IntegerDataKey(root, "Nr039", "");

        public static final AmountField    number040 = new AmountField(root, "Nr040", "");

        public static final IntegerDataKey    number041 = new IntegerDataKey(root, "Nr041", "");

        public static final AmountField    number042 = new AmountField(root, "Nr042", "");

        public static final IntegerDataKey    number043 = new IntegerDataKey(root, "Nr043", "");

        public static final AmountField    number044 = new AmountField(root, "Nr044", "");

        public static final AmountField    number045 = new AmountField(root, "Nr045", "");

        public static final AmountField    number046 = new AmountField(root, "Nr046", "");

        public static final AmountField    number047 = new AmountField(root, "Nr047", "");

        public static final AmountField    number048 = new AmountField(root, "Nr048", "");

        public static final AmountField    number049 = new AmountField(root, "Nr049", "");

        /**
         * Nr052 and Nr053 are the last IntegerDataKey fields in this class; from Nr054 on, every
         * Nr key is an amount.
         */
        public static final IntegerDataKey    number052 = new IntegerDataKey(root, "Nr052", "");

        public static final IntegerDataKey    number053 = new IntegerDataKey(root, "Nr053", "");

        /**
         * Also reachable as lifeInsuranceTaxValue further down; both names refer to this one
         * object.
         */
        public static final AmountField    number054 = new AmountField(root, "Nr054", "");

        /**
         * Also reachable as debtInterest further down.
         */
        public static final AmountField    number061 = new AmountField(root, "Nr061", "");

        public static final AmountField    number062 = new AmountField(root, "Nr062", "");

        public static final AmountField    number065 = new AmountField(root, "Nr065", "");

        public static final AmountField    number066 = new AmountField(root, "Nr066", "");

        public static final AmountField    number067 = new AmountField(root, "Nr067", "");

        public static final AmountField    number068 = new AmountField(root, "Nr068", "");

        public static final AmountField    number069 = new AmountField(root, "Nr069", "");

        public static final AmountField    number070 = new AmountField(root, "Nr070", "");

        /**
         * Each pillar field has at least one second name below. pillar3aSt has two, contributionSt
         * and CANTONAL_P1_CONTRIBUTIONS_PILLAR3A, so three names lead to the same key.
         */
        public static final AmountField    pillar2Eg = new AmountField(root, "Pilier_2_EG", "");

        public static final AmountField    pillar2St = new AmountField(root, "Pilier_2_ST", "");

        public static final AmountField    pillar3aEg = new AmountField(root, "Pilier_3a_EG", "");

        public static final AmountField    pillar3aSt = new AmountField(root, "Pilier_3a_ST", "");

        /**
         * Shift work amounts per person; like the travel costs they have no alias.
         */
        public static final AmountField    shiftWorkEgCalc = new AmountField(root, "SchichtArbeit_EG_calc", "");

        public static final AmountField    shiftWorkStCalc = new AmountField(root, "SchichtArbeit_ST_calc", "");

        /**
         * Eight table fields, Table000 to Table007, built on root in the same way as the scalar
         * fields.
         */
        public static final TableField    table000 = new TableField(root, "Table000", "");

        public static final TableField    table001 = new TableField(root, "Table001", "");

        public static final TableField    table002 = new TableField(root, "Table002", "");

        public static final TableField    table003 = new TableField(root, "Table003", "");

        public static final TableField    table004 = new TableField(root, "Table004", "");

        public static final TableField    table005 = new TableField(root, "Table005", "");

        public static final TableField    table006 = new TableField(root, "Table006", "");

        public static final TableField    table007 = new TableField(root, "Table007", "");

        /**
         * These also serve as CANTONAL_P1_JOB_EXPENSES and CANTONAL_P2_JOB_EXPENSES, so a value
         * stored through either name is the value read through the other.
         */
        public static final AmountField    totalEg = new AmountField(root, "Total_EG", "");

        public static final AmountField    totalSt = new AmountField(root, "Total_ST", "");

        /**
         * Text options, each built with false as the last argument, like the BcPage options.
         */
        public static final OptionField    text000 = new OptionField(root, "Tx000", "", false);

        public static final OptionField    text001 = new OptionField(root, "Tx001", "", false);

        public static final OptionField    text002 = new OptionField(root, "Tx002", "", false);

        public static final OptionField    text003 = new OptionField(root, "Tx003", "", false);

        public static final OptionField    text004 = new OptionField(root, "Tx004", "", false);

        public static final OptionField    text005 = new OptionField(root, "Tx005", "", false);

        public static final OptionField    text006 = new OptionField(root, "Tx006", "", false);

        public static final OptionField    text010 = new OptionField(root, "Tx010", "", false);

        public static final OptionField    text011 = new OptionField(root, "Tx011", "", false);

        public static final OptionField    text013 = new OptionField(root, "Tx013", "", false);

        public static final OptionField    text014 = new OptionField(root, "Tx014", "", false);

        public static final OptionField    text015 = new OptionField(root, "Tx015", "", false);

        /**
         * The keys starting with _to_ are plain amount fields. Only _to_875 gets a second name
         * below.
         */
        public static final AmountField    to640 = new AmountField(root, "_to_640", "");

        public static final AmountField    to740 = new AmountField(root, "_to_740", "");

        public static final AmountField    to760Fortune = new AmountField(root, "_to_760_Fortune", "");

        public static final AmountField    to760Revenue = new AmountField(root, "_to_760_Revenue", "");

        public static final AmountField    to760RevenueB = new AmountField(root, "_to_760_Revenue_B", "");

        public static final AmountField    to760RevenueC = new AmountField(root, "_to_760_Revenue_c", "");

        public static final AmountField    to820 = new AmountField(root, "_to_820", "");

        /**
         * Shared with INSURANCE_FEES_CANTONAL_DEDUCTION_TOTAL, which is the same object and not a
         * copy.
         */
        public static final AmountField    to875 = new AmountField(root, "_to_875", "");

        /*
         * The same keys under the names annex 2's checks and the cantonal deductions use: the
         * pillar 3a contribution checked against its maximum, the tax value of a life insurance
         * (column 4 of Table002), the interest of a debt (column 2 of Table003), the pillar
         * contributions and the job expenses of each person.
         */
        public static final AmountField    contributionSt = pillar3aSt;
        /**
         * These lines copy references and create no fields, so no new key is registered: a write
         * through contributionEg is a write to pillar3aEg. They must stay below the fields they
         * name, because a static final read before its own initialiser runs is still null.
         */
        public static final AmountField    contributionEg = pillar3aEg;
        public static final AmountField    lifeInsuranceTaxValue = number054;
        public static final AmountField    debtInterest = number061;
        /**
         * Across the pillar and job expense aliases, P1 pairs with the _ST keys and P2 with the
         * _EG keys.
         */
        public static final AmountField    CANTONAL_P1_CONTRIBUTIONS_PILLAR2 = pillar2St;
        public static final AmountField    CANTONAL_P2_CONTRIBUTIONS_PILLAR2 = pillar2Eg;
        public static final AmountField    CANTONAL_P1_CONTRIBUTIONS_PILLAR3A = pillar3aSt;
        public static final AmountField    CANTONAL_P2_CONTRIBUTIONS_PILLAR3A = pillar3aEg;
        public static final AmountField    CANTONAL_P1_JOB_EXPENSES = totalSt;
        public static final AmountField    CANTONAL_P2_JOB_EXPENSES = totalEg;
        /**
         * Not to be confused with INSURANCE_FEES_EXPENSES_TOTAL below. That one is a new
         * Total_Assurances key, while this one is to875.
         */
        public static final AmountField    INSURANCE_FEES_CANTONAL_DEDUCTION_TOTAL = to875;

        /*
         * Fields the sheet has no code for: the insurance fees and the savings interest.
         */
        public static final AmountField    INSURANCE_FEES_EXPENSES_TOTAL = new AmountField(root, "Total_Assurances", "");
        /**
         * Unlike the aliases above, this calls new, so it adds its own key to root.
         */
        public static final AmountField    interestSavings = new AmountField(root, "InteretsEpargne", "");
}
