/*
 * Declares the data keys of the child sheet, group KI under NeuchatelTaxDefinition.instance, as
 * public constants that other code reads and writes through. Each key is one field object built
 * from the single private instance formGroup, a code and an empty third argument. The first block
 * creates every key under its sheet code. Most later blocks only bind more public names to those
 * same objects, so a mapper name, a GH-page name and a binding name can all reach one key. A few
 * blocks create extra keys with codes of their own. Static fields initialize in textual order, so
 * formGroup must stay first and each alias must stay below its target, or the class does not
 * compile.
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
 * Holds only constants and no logic. The private constructor makes formGroup the one instance, and
 * every field below uses it as its group.
 */
@SuppressWarnings("nls")
public final class ChildSupportFormFields extends FormContainer {
    /**
     * Built during class initialization from NeuchatelTaxDefinition.instance, so that field is
     * read when this class first loads. ChildFormHeaderFields builds its own group KI_H the same
     * way, so a code such as NrKinderabzug_K there is a separate object from the one here.
     */
    private static final ChildSupportFormFields formGroup = new ChildSupportFormFields(NeuchatelTaxDefinition.instance, "KI");

    /**
     * KiTaxForm reads Cb014 as includeChild. MainFormFields also has a Cb014, but it is a
     * different object under group FM.
     */
    public static final CheckboxField CheckboxCb014 = new CheckboxField(formGroup, "Cb014", "");
    /**
     * The custody boxes. _ST is also statusC, custodyFirstOwner and CUSTODY_OWNER_VARIANT_2. _EG
     * is also statusA, custodySecondOwner and CUSTODY_OWNER_VARIANT_3. CbGemeinsameSorge is the
     * third choice.
     */
    public static final CheckboxField CheckboxElternSorgeEg = new CheckboxField(formGroup, "CbElternSorge_EG", "");
    public static final CheckboxField CheckboxElternSorgeSt = new CheckboxField(formGroup, "CbElternSorge_ST", "");
    /**
     * Alimony received and paid. CbEmpfangen is also incomeGroup1, alimonyFirstType and
     * MINOR_ALIMONY_TYPE_VARIANT_1. CbGeleistet is also incomeGroup2, alimonySecondType and
     * MINOR_ALIMONY_TYPE_VARIANT_2.
     */
    public static final CheckboxField CheckboxEmpfangen = new CheckboxField(formGroup, "CbEmpfangen", "");
    public static final CheckboxField CheckboxGeleistet = new CheckboxField(formGroup, "CbGeleistet", "");
    /**
     * Each Ja/Nein pair is two separate boolean keys, not one choice. Every name block that uses a
     * pair names both boxes, here spouseChildYes and spouseChildNo, and the mapper's
     * TAXABLE_PERSON_AND_PARTNER_AS_PARENTS_VARIANT_2 and _3.
     */
    public static final CheckboxField CheckboxGemeinsamesKindJa = new CheckboxField(formGroup, "CbGemeinsamesKindJa", "");
    public static final CheckboxField CheckboxGemeinsamesKindNein = new CheckboxField(formGroup, "CbGemeinsamesKindNein", "");
    public static final CheckboxField CheckboxGemeinsameSorge = new CheckboxField(formGroup, "CbGemeinsameSorge", "");
    /**
     * _ST is also categoryC, secondContributionYes and
     * HIGHER_SUPPORT_FROM_TAXABLE_PERSON_VARIANT_2. _EG is also categoryA, secondContributionNo
     * and VARIANT_3. The GH page also uses a third box, categoryD (CbHochLeistung_Beide), created
     * further down.
     */
    public static final CheckboxField CheckboxHochLeistungEg = new CheckboxField(formGroup, "CbHochLeistung_EG", "");
    public static final CheckboxField CheckboxHochLeistungSt = new CheckboxField(formGroup, "CbHochLeistung_ST", "");
    /**
     * The taxpayer-household pair has boxes in this list but no label keys. Its labels
     * pensionYesDetail, pensionNoDetail and pensionNote are created at the end under codes of
     * their own.
     */
    public static final CheckboxField CheckboxIhrHaushaltJa = new CheckboxField(formGroup, "CbIhrHaushaltJa", "");
    public static final CheckboxField CheckboxIhrHaushaltNein = new CheckboxField(formGroup, "CbIhrHaushaltNein", "");
    /**
     * The binding setup calls this pair benefitsYes/benefitsNo and the GH page calls it
     * answer2Yes/answer2No. The mapper calls it PARENTS_LIVING_IN_CONCUBINATE_VARIANT_2/3. All
     * three sets of names reach the same two keys.
     */
    public static final CheckboxField CheckboxKonkubinatJa = new CheckboxField(formGroup, "CbKonkubinatJa", "");
    public static final CheckboxField CheckboxKonkubinatNein = new CheckboxField(formGroup, "CbKonkubinatNein", "");
    /**
     * The shared-household pair. The binding names are secondPensionYes/No and the mapper names
     * LIVING_IN_SHARED_HOUSEHOLD_VARIANT_2/3.
     */
    public static final CheckboxField CheckboxObhutJa = new CheckboxField(formGroup, "CbObhutJa", "");
    public static final CheckboxField CheckboxObhutNein = new CheckboxField(formGroup, "CbObhutNein", "");
    /**
     * The receiving parent of the first alimony variant, also typeC/typeA and
     * ALIMONY_RECEIVER_P1/P2_VARIANT_1. The second variant uses the separate keys CbP1_2 and
     * CbP2_2, so setting CbP1 leaves CbP1_2 as it was.
     */
    public static final CheckboxField CheckboxP1 = new CheckboxField(formGroup, "CbP1", "");
    public static final CheckboxField CheckboxP2 = new CheckboxField(formGroup, "CbP2", "");
    /**
     * Support of an adult child by both parents. extraFlag1/2, contributionYes/No and
     * ADULT_SUPPORT_FROM_BOTH_PARENTS_VARIANT_2/3 all point at this pair.
     */
    public static final CheckboxField CheckboxUnterhVjKindBeideElternJa = new CheckboxField(formGroup, "CbUnterhVjKindBeideElternJa", "");
    public static final CheckboxField CheckboxUnterhVjKindBeideElternNein = new CheckboxField(formGroup, "CbUnterhVjKindBeideElternNein", "");
    /**
     * Dt002 and Dt003 are the from and to dates of an alimony row in Tb001. Dt004 is the date
     * column of the external care table.
     */
    public static final DateDataKey DateDt002 = new DateDataKey(formGroup, "Dt002", "");
    public static final DateDataKey DateDt003 = new DateDataKey(formGroup, "Dt003", "");
    public static final DateDataKey DateDt004 = new DateDataKey(formGroup, "Dt004", "");
    /**
     * The child's birth date and end of schooling. The GH page fills them as value2 and value4
     * from last year's children table. That table's own columns are the KI_H keys Dt000 and Dt001
     * in ChildFormHeaderFields.
     */
    public static final DateDataKey DateGeburtsdatum = new DateDataKey(formGroup, "DtGeburtsdatum", "");
    public static final DateDataKey DateSchuleBis = new DateDataKey(formGroup, "DtSchuleBis", "");
    /**
     * The numbered labels from Lb000 on have no second name in this class, so code that needs one
     * must use these names.
     */
    public static final LabelField LabelLb000 = new LabelField(formGroup, "Lb000", "");
    public static final LabelField LabelLb007 = new LabelField(formGroup, "Lb007", "");
    public static final LabelField LabelLb029 = new LabelField(formGroup, "Lb029", "");
    public static final LabelField LabelLb037 = new LabelField(formGroup, "Lb037", "");
    public static final LabelField LabelLb042 = new LabelField(formGroup, "Lb042", "");
    public static final LabelField LabelLb043 = new LabelField(formGroup, "Lb043", "");
    public static final LabelField LabelLb079 = new LabelField(formGroup, "Lb079", "");
    public static final LabelField LabelLb082 = new LabelField(formGroup, "Lb082", "");
    public static final LabelField LabelLb084 = new LabelField(formGroup, "Lb084", "");
    public static final LabelField LabelLb095 = new LabelField(formGroup, "Lb095", "");
    public static final LabelField LabelLb107 = new LabelField(formGroup, "Lb107", "");
    public static final LabelField LabelLb110 = new LabelField(formGroup, "Lb110", "");
    public static final LabelField LabelLb115 = new LabelField(formGroup, "Lb115", "");
    public static final LabelField LabelLb116 = new LabelField(formGroup, "Lb116", "");
    public static final LabelField LabelLb117 = new LabelField(formGroup, "Lb117", "");
    public static final LabelField LabelLb118 = new LabelField(formGroup, "Lb118", "");
    public static final LabelField LabelLb120 = new LabelField(formGroup, "Lb120", "");
    public static final LabelField LabelLb121 = new LabelField(formGroup, "Lb121", "");
    /**
     * The three cover labels are also ALIMONY_DETAILS_COVER, ALIMONY_CONTROLS_COVER and
     * EXTERNAL_CARE_CONTROLS_COVER.
     */
    public static final LabelField LabelAlimonyDetailsCover = new LabelField(formGroup, "LbAlimonyDetailsCover", "");
    public static final LabelField LabelAlter = new LabelField(formGroup, "LbAlter", "");
    public static final LabelField LabelCoverLinesFormula = new LabelField(formGroup, "LbCoverLinesFormula", "");
    public static final LabelField LabelCoverLinesFormula2 = new LabelField(formGroup, "LbCoverLinesFormula2", "");
    /**
     * LbElternSorge is also custodyNote and CUSTODY_OWNER_VARIANT_1. Its _ST and _EG labels are
     * the detail labels custodyFirstOwnerDetail and custodySecondOwnerDetail.
     */
    public static final LabelField LabelElternSorge = new LabelField(formGroup, "LbElternSorge", "");
    public static final LabelField LabelElternSorgeEg = new LabelField(formGroup, "LbElternSorge_EG", "");
    public static final LabelField LabelElternSorgeSt = new LabelField(formGroup, "LbElternSorge_ST", "");
    public static final LabelField LabelEmpfangen = new LabelField(formGroup, "LbEmpfangen", "");
    public static final LabelField LabelGeleistet = new LabelField(formGroup, "LbGeleistet", "");
    public static final LabelField LabelGemeinsamesKindJa = new LabelField(formGroup, "LbGemeinsamesKindJa", "");
    public static final LabelField LabelGemeinsamesKindNein = new LabelField(formGroup, "LbGemeinsamesKindNein", "");
    public static final LabelField LabelGemeinsameSorge = new LabelField(formGroup, "LbGemeinsameSorge", "");
    public static final LabelField LabelHideControls = new LabelField(formGroup, "LbHideControls", "");
    public static final LabelField LabelHochLeistung = new LabelField(formGroup, "LbHochLeistung", "");
    public static final LabelField LabelHochLeistungEg = new LabelField(formGroup, "LbHochLeistung_EG", "");
    public static final LabelField LabelHochLeistungSt = new LabelField(formGroup, "LbHochLeistung_ST", "");
    public static final LabelField LabelKonkubinat = new LabelField(formGroup, "LbKonkubinat", "");
    public static final LabelField LabelKonkubinatJa = new LabelField(formGroup, "LbKonkubinatJa", "");
    public static final LabelField LabelKonkubinatNein = new LabelField(formGroup, "LbKonkubinatNein", "");
    /**
     * LbMessage2 is ALIMONY_WARNING_MESSAGE. The external care warning is the separate key
     * LbMessageFremdbetreuung.
     */
    public static final LabelField LabelMessage2 = new LabelField(formGroup, "LbMessage2", "");
    public static final LabelField LabelObhut = new LabelField(formGroup, "LbObhut", "");
    public static final LabelField LabelObhutJa = new LabelField(formGroup, "LbObhutJa", "");
    public static final LabelField LabelObhutNein = new LabelField(formGroup, "LbObhutNein", "");
    public static final LabelField LabelPage3Cover = new LabelField(formGroup, "LbPage3Cover", "");
    public static final LabelField LabelUnterhaltsbeitraege = new LabelField(formGroup, "LbUnterhaltsbeitraege", "");
    public static final LabelField LabelUnterhVjKindBeideEltern = new LabelField(formGroup, "LbUnterhVjKindBeideEltern", "");
    public static final LabelField LabelUnterhVjKindBeideElternJa = new LabelField(formGroup, "LbUnterhVjKindBeideElternJa", "");
    public static final LabelField LabelUnterhVjKindBeideElternNein = new LabelField(formGroup, "LbUnterhVjKindBeideElternNein", "");
    /**
     * Li001 is the only OptionField in this class built with true as its last argument, and it has
     * no second name.
     */
    public static final OptionField ListLi001 = new OptionField(formGroup, "Li001", "", true);
    /**
     * Nr016 to Nr018 are alimony-row columns: the monthly amount, the amount for a minor child and
     * the amount for an adult child. Nr019, Nr020, Nr025 and Nr026 are external care amounts: the
     * other parent's amount, the amount received, the flat amount received and the taxpayer's
     * amount.
     */
    public static final AmountField NumberNr016 = new AmountField(formGroup, "Nr016", "");
    public static final AmountField NumberNr017 = new AmountField(formGroup, "Nr017", "");
    public static final AmountField NumberNr018 = new AmountField(formGroup, "Nr018", "");
    public static final AmountField NumberNr019 = new AmountField(formGroup, "Nr019", "");
    public static final AmountField NumberNr020 = new AmountField(formGroup, "Nr020", "");
    public static final AmountField NumberNr025 = new AmountField(formGroup, "Nr025", "");
    public static final AmountField NumberNr026 = new AmountField(formGroup, "Nr026", "");
    /**
     * The only IntegerDataKey here: the month count of an alimony row (ALIMONY_DETAILS_MONTHS).
     * The months total NrMonthsTotal is an AmountField.
     */
    public static final IntegerDataKey IntegerNr029 = new IntegerDataKey(formGroup, "Nr029", "");
    /**
     * The amount column of the external care table. Its total is the separate key
     * NrFremdbetreuungTotal (EXTERNAL_CARE_TOTAL).
     */
    public static final AmountField NumberNr043 = new AmountField(formGroup, "Nr043", "");
    /**
     * NrAlimonyTotal is ALIMONY_TOTAL_VARIANT_1. Variants 2 and 3 are the keys NrAlimonyTotal_2
     * and _3, created further down. NrAlimonyAdultTotal is ALIMONY_ADULT_TOTAL.
     */
    public static final AmountField NumberAlimonyAdultTotal = new AmountField(formGroup, "NrAlimonyAdultTotal", "");
    public static final AmountField NumberAlimonyTotal = new AmountField(formGroup, "NrAlimonyTotal", "");
    /**
     * In the mapper names the _B key of each pair gets the _CH suffix. For example,
     * EXTERNAL_CARE_DEDUCTION is the _K key and EXTERNAL_CARE_DEDUCTION_CH is the _B key.
     */
    public static final AmountField NumberDrittbetreuungAbzugB = new AmountField(formGroup, "NrDrittbetreuungAbzug_B", "");
    public static final AmountField NumberDrittbetreuungAbzugK = new AmountField(formGroup, "NrDrittbetreuungAbzug_K", "");
    /**
     * ChildFormHeaderFields uses these codes too, for CHILDREN_DEDUCTION and
     * CHILDREN_DEDUCTION_CH. Those are separate objects under group KI_H, not these.
     */
    public static final AmountField NumberKinderabzugB = new AmountField(formGroup, "NrKinderabzug_B", "");
    public static final AmountField NumberKinderabzugK = new AmountField(formGroup, "NrKinderabzug_K", "");
    public static final AmountField NumberKinderalimenteB = new AmountField(formGroup, "NrKinderalimente_B", "");
    public static final AmountField NumberKinderalimenteK = new AmountField(formGroup, "NrKinderalimente_K", "");
    public static final AmountField NumberMonthsTotal = new AmountField(formGroup, "NrMonthsTotal", "");
    /**
     * The parents' tax reduction, bound as PARENTS_TAX_REDUCTION.
     */
    public static final AmountField NumberSteuerermaessigung = new AmountField(formGroup, "NrSteuerermaessigung", "");
    public static final AmountField NumberUnterschtuetzungsabzugB = new AmountField(formGroup, "NrUnterschtuetzungsabzug_B", "");
    public static final AmountField NumberUnterschtuetzungsabzugK = new AmountField(formGroup, "NrUnterschtuetzungsabzug_K", "");
    public static final AmountField NumberVersicherungB = new AmountField(formGroup, "NrVersicherung_B", "");
    public static final AmountField NumberVersicherungK = new AmountField(formGroup, "NrVersicherung_K", "");
    /**
     * Tb001 is also ALIMONY_DETAILS, amountTable and childData. Whatever the name, it is the
     * alimony table, and its row columns are the keys bound as ALIMONY_DETAILS_*, monthlyAmount,
     * startDate and endDate.
     */
    public static final TableField TableTb001 = new TableField(formGroup, "Tb001", "");
    /**
     * The external care table, also EXTERNAL_CARE_DETAILS and supportData. Its columns are Dt004,
     * Tx011 and Nr043.
     */
    public static final TableField TableFremdbetreuungskosten = new TableField(formGroup, "TbFremdbetreuungskosten", "");
    /**
     * The address column of an external care row (EXTERNAL_CARE_DETAILS_ADDRESS).
     */
    public static final OptionField TextTx011 = new OptionField(formGroup, "Tx011", "", false);
    public static final OptionField TextAdresse = new OptionField(formGroup, "TxAdresse", "", false);
    public static final OptionField TextAusbildungort = new OptionField(formGroup, "TxAusbildungort", "", false);
    /**
     * The other parent's first name, last name and TxTownOtherParent. That last key is the one
     * bound as OTHER_PARENT_ADDRESS.
     */
    public static final OptionField TextFirstnameOtherParent = new OptionField(formGroup, "TxFirstnameOtherParent", "", false);
    public static final OptionField TextName = new OptionField(formGroup, "TxName", "", false);
    public static final OptionField TextNameOtherParent = new OptionField(formGroup, "TxNameOtherParent", "", false);
    public static final OptionField TextTownOtherParent = new OptionField(formGroup, "TxTownOtherParent", "", false);
    public static final OptionField TextVorname = new OptionField(formGroup, "TxVorname", "", false);

    /**
     * Private, so formGroup is the only instance. It passes the parent group and its own code on
     * to FormContainer.
     */
    private ChildSupportFormFields(FormGroup group, String name) {
        super(group, name);
    }

    //------------------------------------------------------------------------
    //  The names the children mapper and the GH page's child import use
    //------------------------------------------------------------------------

    /*
     * The same keys under the names of the child data (children/children/... in the domain model):
     * identity, education, the alimony table (Tb001) and the external care table, the deductions
     * (_K cantonal, _B federal) and the yes/no groups, each label first, then its boxes.
     */
    public static final OptionField LAST_NAME = TextName;
    /**
     * ChildFormHeaderFields binds lastName, firstName and fullName to one Tx023 object. This sheet
     * keeps TxName (LAST_NAME, text1) and TxVorname (FIRST_NAME) as two keys.
     */
    public static final OptionField FIRST_NAME = TextVorname;
    public static final DateDataKey BIRTH_DATE = DateGeburtsdatum;
    public static final OptionField ADDRESS = TextAdresse;
    public static final LabelField AGE_INFO = LabelAlter;
    public static final OptionField EDUCATION_LOCATION = TextAusbildungort;
    public static final DateDataKey ESTIMATED_EDUCATION_END = DateSchuleBis;
    /**
     * The other parent's identity. The GH page names none of these keys, so only the mapper names
     * reach them.
     */
    public static final OptionField OTHER_PARENT_LAST_NAME = TextNameOtherParent;
    public static final OptionField OTHER_PARENT_FIRST_NAME = TextFirstnameOtherParent;
    public static final OptionField OTHER_PARENT_ADDRESS = TextTownOtherParent;
    /**
     * The alimony table and its row columns. Each row has a monthly amount, a date range, a month
     * count and the split into minor and adult amounts.
     */
    public static final TableField ALIMONY_DETAILS = TableTb001;
    public static final AmountField ALIMONY_DETAILS_MONTHLY_AMOUNT = NumberNr016;
    public static final DateDataKey ALIMONY_DETAILS_DATE_FROM = DateDt002;
    public static final DateDataKey ALIMONY_DETAILS_DATE_TO = DateDt003;
    /**
     * An integer key, unlike the AmountField columns around it and unlike the months total.
     */
    public static final IntegerDataKey ALIMONY_DETAILS_MONTHS = IntegerNr029;
    public static final AmountField ALIMONY_DETAILS_AMOUNT_MINOR = NumberNr017;
    public static final AmountField ALIMONY_DETAILS_AMOUNT_ADULT = NumberNr018;
    /**
     * ALIMONY_TOTAL_VARIANT_1 is the plain NrAlimonyTotal key. Its siblings _2 and _3 are created
     * in a later block, so they cannot be moved up here without moving their creation too.
     */
    public static final AmountField ALIMONY_ADULT_TOTAL = NumberAlimonyAdultTotal;
    public static final AmountField ALIMONY_TOTAL_VARIANT_1 = NumberAlimonyTotal;
    public static final AmountField ALIMONY_TOTAL_MONTHS = NumberMonthsTotal;
    public static final LabelField ALIMONY_LABEL = LabelUnterhaltsbeitraege;
    public static final LabelField ALIMONY_DETAILS_COVER = LabelAlimonyDetailsCover;
    public static final LabelField ALIMONY_CONTROLS_COVER = LabelCoverLinesFormula;
    public static final LabelField EXTERNAL_CARE_CONTROLS_COVER = LabelCoverLinesFormula2;
    public static final LabelField ALIMONY_WARNING_MESSAGE = LabelMessage2;
    /**
     * The receiver label is LbEmpfangen and the type label is LbGeleistet, the labels of the
     * received and paid boxes.
     */
    public static final LabelField ALIMONY_RECEIVER_LABEL = LabelEmpfangen;
    public static final LabelField ALIMONY_TYPE_LABEL = LabelGeleistet;
    public static final CheckboxField MINOR_ALIMONY_TYPE_VARIANT_1 = CheckboxEmpfangen;
    public static final CheckboxField MINOR_ALIMONY_TYPE_VARIANT_2 = CheckboxGeleistet;
    /**
     * Only the first receiver variant is bound here. The P1/P2 boxes of variant 2 are separate
     * keys created further down.
     */
    public static final CheckboxField ALIMONY_RECEIVER_P1_VARIANT_1 = CheckboxP1;
    public static final CheckboxField ALIMONY_RECEIVER_P2_VARIANT_1 = CheckboxP2;
    /**
     * Most groups follow one layout: the label is VARIANT_1, the Ja and Nein boxes are 2 and 3,
     * and the Ja and Nein labels, where present, are 4 and 5. Custody uses VARIANT_4 for a third
     * box. The taxpayer-household pair starts its boxes at VARIANT_1 because it has no label key.
     */
    public static final LabelField ADULT_SUPPORT_FROM_BOTH_PARENTS_VARIANT_1 = LabelUnterhVjKindBeideEltern;
    public static final CheckboxField ADULT_SUPPORT_FROM_BOTH_PARENTS_VARIANT_2 = CheckboxUnterhVjKindBeideElternJa;
    public static final CheckboxField ADULT_SUPPORT_FROM_BOTH_PARENTS_VARIANT_3 = CheckboxUnterhVjKindBeideElternNein;
    public static final LabelField HIGHER_SUPPORT_FROM_TAXABLE_PERSON_VARIANT_1 = LabelHochLeistung;
    public static final CheckboxField HIGHER_SUPPORT_FROM_TAXABLE_PERSON_VARIANT_2 = CheckboxHochLeistungSt;
    public static final CheckboxField HIGHER_SUPPORT_FROM_TAXABLE_PERSON_VARIANT_3 = CheckboxHochLeistungEg;
    public static final LabelField CUSTODY_OWNER_VARIANT_1 = LabelElternSorge;
    public static final CheckboxField CUSTODY_OWNER_VARIANT_2 = CheckboxElternSorgeSt;
    public static final CheckboxField CUSTODY_OWNER_VARIANT_3 = CheckboxElternSorgeEg;
    public static final CheckboxField CUSTODY_OWNER_VARIANT_4 = CheckboxGemeinsameSorge;
    public static final LabelField PARENTS_LIVING_IN_CONCUBINATE_VARIANT_1 = LabelKonkubinat;
    public static final CheckboxField PARENTS_LIVING_IN_CONCUBINATE_VARIANT_2 = CheckboxKonkubinatJa;
    public static final CheckboxField PARENTS_LIVING_IN_CONCUBINATE_VARIANT_3 = CheckboxKonkubinatNein;
    public static final LabelField PARENTS_LIVING_IN_CONCUBINATE_VARIANT_4 = LabelKonkubinatJa;
    public static final LabelField PARENTS_LIVING_IN_CONCUBINATE_VARIANT_5 = LabelKonkubinatNein;
    public static final LabelField LIVING_IN_SHARED_HOUSEHOLD_VARIANT_1 = LabelObhut;
    public static final CheckboxField LIVING_IN_SHARED_HOUSEHOLD_VARIANT_2 = CheckboxObhutJa;
    public static final CheckboxField LIVING_IN_SHARED_HOUSEHOLD_VARIANT_3 = CheckboxObhutNein;
    public static final LabelField LIVING_IN_SHARED_HOUSEHOLD_VARIANT_4 = LabelObhutJa;
    public static final LabelField LIVING_IN_SHARED_HOUSEHOLD_VARIANT_5 = LabelObhutNein;
    /**
     * This group starts at VARIANT_2. Its VARIANT_1 label, LbGemeinsamesKind, is a new key created
     * in the next-but-one block.
     */
    public static final CheckboxField TAXABLE_PERSON_AND_PARTNER_AS_PARENTS_VARIANT_2 = CheckboxGemeinsamesKindJa;
    public static final CheckboxField TAXABLE_PERSON_AND_PARTNER_AS_PARENTS_VARIANT_3 = CheckboxGemeinsamesKindNein;
    public static final LabelField TAXABLE_PERSON_AND_PARTNER_AS_PARENTS_VARIANT_4 = LabelGemeinsamesKindJa;
    public static final LabelField TAXABLE_PERSON_AND_PARTNER_AS_PARENTS_VARIANT_5 = LabelGemeinsamesKindNein;
    /**
     * The taxpayer-household boxes, also answer1Yes/No and pensionYes/No.
     */
    public static final CheckboxField LIVING_IN_TAXABLE_PERSON_HOUSEHOLD_VARIANT_1 = CheckboxIhrHaushaltJa;
    public static final CheckboxField LIVING_IN_TAXABLE_PERSON_HOUSEHOLD_VARIANT_2 = CheckboxIhrHaushaltNein;
    /**
     * Each cantonal and federal deduction is an alias of an existing key. No deduction is computed
     * here.
     */
    public static final AmountField DEDUCTION = NumberKinderabzugK;
    public static final AmountField DEDUCTION_CH = NumberKinderabzugB;
    public static final AmountField INSURANCE_DEDUCTION = NumberVersicherungK;
    public static final AmountField INSURANCE_DEDUCTION_CH = NumberVersicherungB;
    public static final AmountField SUPPORT_DEDUCTION = NumberUnterschtuetzungsabzugK;
    public static final AmountField SUPPORT_DEDUCTION_CH = NumberUnterschtuetzungsabzugB;
    public static final AmountField EXTERNAL_CARE_DEDUCTION = NumberDrittbetreuungAbzugK;
    public static final AmountField EXTERNAL_CARE_DEDUCTION_CH = NumberDrittbetreuungAbzugB;
    public static final AmountField PARENTS_TAX_REDUCTION = NumberSteuerermaessigung;
    /**
     * The external care table and its three columns, date, address and amount.
     */
    public static final TableField EXTERNAL_CARE_DETAILS = TableFremdbetreuungskosten;
    public static final DateDataKey EXTERNAL_CARE_DETAILS_DATE = DateDt004;
    public static final OptionField EXTERNAL_CARE_DETAILS_ADDRESS = TextTx011;
    public static final AmountField EXTERNAL_CARE_DETAILS_AMOUNT = NumberNr043;
    /**
     * The external care amounts outside the table: the other parent's share, the amount received,
     * the flat received amount and the taxpayer's share.
     */
    public static final AmountField EXTERNAL_CARE_OTHER_PARENT_AMOUNT = NumberNr019;
    public static final AmountField EXTERNAL_CARE_RECEIVED_AMOUNT = NumberNr020;
    public static final AmountField EXTERNAL_CARE_RECEIVED_AMOUNT_FLAT = NumberNr025;
    public static final AmountField EXTERNAL_CARE_TAXABLE_PERSON_AMOUNT = NumberNr026;

    /*
     * The same keys under the names the GH page uses when it fills a child's sheet from a row of
     * last year's children table: name, birth date, education place and end, the household
     * question, the custody (C taxpayer, A other parent, D both), the higher contribution, the
     * parent who receives (P1, P2), alimony received or paid and its first row.
     */
    public static final OptionField text1 = TextName;
    public static final DateDataKey value2 = DateGeburtsdatum;
    public static final OptionField text3 = TextAusbildungort;
    public static final DateDataKey value4 = DateSchuleBis;
    /**
     * answer1 is the taxpayer-household pair and answer2 the concubinage pair. The
     * shared-household pair has no GH name.
     */
    public static final CheckboxField answer1Yes = CheckboxIhrHaushaltJa;
    public static final CheckboxField answer1No = CheckboxIhrHaushaltNein;
    public static final CheckboxField answer2Yes = CheckboxKonkubinatJa;
    public static final CheckboxField answer2No = CheckboxKonkubinatNein;
    /**
     * statusD is CbGemeinsameSorge, the same object as CUSTODY_OWNER_VARIANT_4 and
     * custodyThirdOwner.
     */
    public static final CheckboxField statusC = CheckboxElternSorgeSt;
    public static final CheckboxField statusA = CheckboxElternSorgeEg;
    public static final CheckboxField statusD = CheckboxGemeinsameSorge;
    /**
     * The GH page has a third higher-contribution box, categoryD. It is created further down as
     * its own key CbHochLeistung_Beide, which no other name shares.
     */
    public static final CheckboxField categoryC = CheckboxHochLeistungSt;
    public static final CheckboxField categoryA = CheckboxHochLeistungEg;
    /**
     * Only the receiver boxes of the first alimony variant, CbP1 and CbP2, have GH names.
     */
    public static final CheckboxField typeC = CheckboxP1;
    public static final CheckboxField typeA = CheckboxP2;
    public static final CheckboxField incomeGroup1 = CheckboxEmpfangen;
    public static final CheckboxField incomeGroup2 = CheckboxGeleistet;
    public static final CheckboxField extraFlag1 = CheckboxUnterhVjKindBeideElternJa;
    public static final CheckboxField extraFlag2 = CheckboxUnterhVjKindBeideElternNein;
    /**
     * Of the Tb001 columns, only the monthly amount and the two dates have GH names. Nr017, Nr018
     * and Nr029 do not.
     */
    public static final TableField amountTable = TableTb001;
    public static final AmountField monthlyAmount = NumberNr016;
    public static final DateDataKey startDate = DateDt002;
    public static final DateDataKey endDate = DateDt003;

    /*
     * Fields the sheet's key list does not hold; their codes are the names the sheet gives the
     * fields beside them.
     */
    public static final AmountField ALIMONY_TOTAL_VARIANT_2 = new AmountField(formGroup, "NrAlimonyTotal_2", "");
    public static final AmountField ALIMONY_TOTAL_VARIANT_3 = new AmountField(formGroup, "NrAlimonyTotal_3", "");
    /**
     * The receiving-parent boxes of the second alimony variant, independent of CbP1 and CbP2.
     */
    public static final CheckboxField ALIMONY_RECEIVER_P1_VARIANT_2 = new CheckboxField(formGroup, "CbP1_2", "");
    public static final CheckboxField ALIMONY_RECEIVER_P2_VARIANT_2 = new CheckboxField(formGroup, "CbP2_2", "");
    /**
     * The label of the common-child group. The mapper numbers it VARIANT_1, although it is
     * declared after variants 2 to 5.
     */
    public static final LabelField TAXABLE_PERSON_AND_PARTNER_AS_PARENTS_VARIANT_1 = new LabelField(formGroup, "LbGemeinsamesKind", "");
    public static final LabelField ALIMONY_OTHER_PERSON_LABEL = new LabelField(formGroup, "LbOtherParent", "");
    /**
     * A text key holding the alimony relation id. Nothing in this class fills it.
     */
    public static final OptionField ALIMONY_RELATION_ID = new OptionField(formGroup, "TxAlimonyRelationId", "", false);
    /**
     * The external care total, a separate key from the table's amount column Nr043.
     */
    public static final AmountField EXTERNAL_CARE_TOTAL = new AmountField(formGroup, "NrFremdbetreuungTotal", "");
    public static final LabelField EXTERNAL_CARE_WARNING_MESSAGE = new LabelField(formGroup, "LbMessageFremdbetreuung", "");
    /**
     * The third higher-contribution choice, used only under this GH name.
     */
    public static final CheckboxField categoryD = new CheckboxField(formGroup, "CbHochLeistung_Beide", "");
    /**
     * The remark text key, reachable only as comment.
     */
    public static final OptionField comment = new OptionField(formGroup, "TxRemarque", "", false);

    /*
     * The child form (KiTaxForm): whether the child counts, and the two tables it checks for input.
     */
    public static final CheckboxField includeChild = CheckboxCb014;
    /**
     * These are the same objects as ALIMONY_DETAILS and EXTERNAL_CARE_DETAILS. A check on
     * childData therefore looks at the alimony rows.
     */
    public static final TableField childData = TableTb001;
    public static final TableField supportData = TableFremdbetreuungskosten;

    /*
     * The same keys under the names the child sheet's binding setup (BindingSetup, KiTaxForm)
     * uses: each yes/no pair of ChildrenFieldMapper with its labels as details (support from both
     * parents, higher support, common child, concubinage, living in the taxpayer's household,
     * shared household), the custody and alimony type boxes, and the notes beside them.
     */
    public static final CheckboxField contributionYes = CheckboxUnterhVjKindBeideElternJa;
    public static final CheckboxField contributionNo = CheckboxUnterhVjKindBeideElternNein;
    /**
     * The higher-support pair. Its detail labels are the _ST and _EG labels of LbHochLeistung.
     */
    public static final CheckboxField secondContributionYes = CheckboxHochLeistungSt;
    public static final CheckboxField secondContributionNo = CheckboxHochLeistungEg;
    public static final LabelField secondContributionYesDetail = LabelHochLeistungSt;
    public static final LabelField secondContributionNoDetail = LabelHochLeistungEg;
    /**
     * The common-child pair with its Ja and Nein labels, the same objects as the mapper's
     * TAXABLE_PERSON_AND_PARTNER_AS_PARENTS variants 2 to 5.
     */
    public static final CheckboxField spouseChildYes = CheckboxGemeinsamesKindJa;
    public static final CheckboxField spouseChildNo = CheckboxGemeinsamesKindNein;
    public static final LabelField spouseChildYesDetail = LabelGemeinsamesKindJa;
    public static final LabelField spouseChildNoDetail = LabelGemeinsamesKindNein;
    /**
     * The concubinage pair. benefitsNote is LbKonkubinat, which is also
     * PARENTS_LIVING_IN_CONCUBINATE_VARIANT_1.
     */
    public static final CheckboxField benefitsYes = CheckboxKonkubinatJa;
    public static final CheckboxField benefitsNo = CheckboxKonkubinatNein;
    public static final LabelField benefitsYesDetail = LabelKonkubinatJa;
    public static final LabelField benefitsNoDetail = LabelKonkubinatNein;
    public static final LabelField benefitsNote = LabelKonkubinat;
    /**
     * The taxpayer-household pair. Its detail labels and note are the keys created in the last
     * block.
     */
    public static final CheckboxField pensionYes = CheckboxIhrHaushaltJa;
    public static final CheckboxField pensionNo = CheckboxIhrHaushaltNein;
    /**
     * The shared-household pair with its Ja and Nein labels, the same objects as
     * LIVING_IN_SHARED_HOUSEHOLD variants 2 to 5.
     */
    public static final CheckboxField secondPensionYes = CheckboxObhutJa;
    public static final CheckboxField secondPensionNo = CheckboxObhutNein;
    public static final LabelField secondPensionYesDetail = LabelObhutJa;
    public static final LabelField secondPensionNoDetail = LabelObhutNein;
    /**
     * The three custody boxes with their detail labels. custodyNote is the group label
     * LbElternSorge.
     */
    public static final CheckboxField custodyFirstOwner = CheckboxElternSorgeSt;
    public static final CheckboxField custodySecondOwner = CheckboxElternSorgeEg;
    public static final CheckboxField custodyThirdOwner = CheckboxGemeinsameSorge;
    public static final LabelField custodyFirstOwnerDetail = LabelElternSorgeSt;
    public static final LabelField custodySecondOwnerDetail = LabelElternSorgeEg;
    public static final LabelField custodyThirdOwnerDetail = LabelGemeinsameSorge;
    public static final LabelField custodyNote = LabelElternSorge;
    /**
     * The received and paid boxes with their labels. alimonyNote is LbUnterhaltsbeitraege, also
     * ALIMONY_LABEL.
     */
    public static final CheckboxField alimonyFirstType = CheckboxEmpfangen;
    public static final CheckboxField alimonySecondType = CheckboxGeleistet;
    public static final LabelField alimonyFirstTypeDetail = LabelEmpfangen;
    public static final LabelField alimonySecondTypeDetail = LabelGeleistet;
    public static final LabelField alimonyNote = LabelUnterhaltsbeitraege;

    /*
     * Fields the sheet has no code for: the labels of the household question, the notes of the
     * child, income and education parts, the kinds chosen from the catalogs and the child's id.
     */
    public static final LabelField pensionYesDetail = new LabelField(formGroup, "LbIhrHaushaltJa", "");
    public static final LabelField pensionNoDetail = new LabelField(formGroup, "LbIhrHaushaltNein", "");
    public static final LabelField pensionNote = new LabelField(formGroup, "LbIhrHaushalt", "");
    public static final LabelField childNote = new LabelField(formGroup, "LbEnfant", "");
    public static final LabelField incomeNote = new LabelField(formGroup, "LbRevenu", "");
    public static final LabelField schoolNote = new LabelField(formGroup, "LbEcole", "");
    public static final LabelField trainingNote = new LabelField(formGroup, "LbApprentissage", "");
    public static final LabelField educationNote = new LabelField(formGroup, "LbFormation", "");
    /**
     * Text keys that hold the kinds chosen from the catalogs. Nothing in this class fills or
     * checks them.
     */
    public static final OptionField alimonyKind = new OptionField(formGroup, "TxAlimonyKind", "", false);
    public static final OptionField incomeKind = new OptionField(formGroup, "TxIncomeKind", "", false);
    public static final OptionField schoolKind = new OptionField(formGroup, "TxSchoolKind", "", false);
    public static final OptionField trainingKind = new OptionField(formGroup, "TxTrainingKind", "", false);
    /**
     * The child's id as its own text key. No other name refers to it.
     */
    public static final OptionField childId = new OptionField(formGroup, "TxChildId", "", false);
}
