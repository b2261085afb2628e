/*
 * Declares the cantonal tax sheet's data keys as public static constants, all built against one
 * private node that is created from NeuchatelTaxDefinition.instance under the name "GH". The first
 * block builds each key once: its class (text, double, integer, date, boolean, code or reference)
 * fixes the value type, and its string is the key code. The middle block gives some of those same
 * objects further names for page code, so it creates no keys. The last block builds keys whose
 * codes the first block lacks and aliases a few of them. Java runs the static initializers in
 * textual order during class initialization, so rootModule must stay first and each alias must
 * stay below its target.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.BooleanDataKey;
import unnamed.CodeAttribute;
import unnamed.DateDataKey;
import unnamed.DoubleDataKey;
import unnamed.IntegerDataKey;
import unnamed.Module2;
import unnamed.ModuleNode;
import unnamed.ReferenceAttribute;
import unnamed.TextDataKey;

/**
 * The tax data field definitions for the canton of Neuchatel.
 */
public final class TaxDataFields extends ModuleNode
{
	//------------------------------------------------------------------------
	//  Fields
	//------------------------------------------------------------------------

    private static final TaxDataFields rootModule = new TaxDataFields(NeuchatelTaxDefinition.instance, "GH");
	/**
	 * The Java field names reverse the word order of their codes: PageBc1 carries the code
	 * "BcPage1". A lookup by code must use the string, not the field name. Every text-like
	 * CodeAttribute in the class passes false as its last argument. Only the Li list keys pass
	 * true.
	 */
	public static final CodeAttribute PageBc1 = new CodeAttribute(rootModule, "BcPage1", "", false);
	public static final CodeAttribute PageBc2 = new CodeAttribute(rootModule, "BcPage2", "", false);
	public static final CodeAttribute PageBc4 = new CodeAttribute(rootModule, "BcPage4", "", false);
	/**
	 * Each check box is held in a TextDataKey, so its value type is text, not boolean. Cb027 to
	 * Cb034 are aliased below as checkField1 to checkField8, and Cb037 to Cb040 as point2Option1
	 * to point2Option4.
	 */
	public static final TextDataKey CheckboxCb000 = new TextDataKey(rootModule, "Cb000", "");
	public static final TextDataKey CheckboxCb027 = new TextDataKey(rootModule, "Cb027", "");
	public static final TextDataKey CheckboxCb028 = new TextDataKey(rootModule, "Cb028", "");
	public static final TextDataKey CheckboxCb029 = new TextDataKey(rootModule, "Cb029", "");
	public static final TextDataKey CheckboxCb030 = new TextDataKey(rootModule, "Cb030", "");
	public static final TextDataKey CheckboxCb031 = new TextDataKey(rootModule, "Cb031", "");
	public static final TextDataKey CheckboxCb032 = new TextDataKey(rootModule, "Cb032", "");
	public static final TextDataKey CheckboxCb033 = new TextDataKey(rootModule, "Cb033", "");
	public static final TextDataKey CheckboxCb034 = new TextDataKey(rootModule, "Cb034", "");
	public static final TextDataKey CheckboxCb035 = new TextDataKey(rootModule, "Cb035", "");
	public static final TextDataKey CheckboxCb037 = new TextDataKey(rootModule, "Cb037", "");
	public static final TextDataKey CheckboxCb038 = new TextDataKey(rootModule, "Cb038", "");
	public static final TextDataKey CheckboxCb039 = new TextDataKey(rootModule, "Cb039", "");
	public static final TextDataKey CheckboxCb040 = new TextDataKey(rootModule, "Cb040", "");
	/**
	 * Etat civil
	 */
	public static final TextDataKey CheckboxCelibataire = new TextDataKey(rootModule, "CbCelibataire", "");
	/**
	 * Confession boxes come in _ST/_EG pairs. The alias block maps _ST to primaryOption and _EG to
	 * secondaryOption, in the order RE, RK, CK, NO, Andere rather than the alphabetical order used
	 * here.
	 */
	public static final TextDataKey CheckboxConfAndereEg = new TextDataKey(rootModule, "CbConf_Andere_EG", "");
	public static final TextDataKey CheckboxConfAndereSt = new TextDataKey(rootModule, "CbConf_Andere_ST", "");
	public static final TextDataKey CheckboxConfCkEg = new TextDataKey(rootModule, "CbConf_CK_EG", "");
	public static final TextDataKey CheckboxConfCkSt = new TextDataKey(rootModule, "CbConf_CK_ST", "");
	public static final TextDataKey CheckboxConfNoEg = new TextDataKey(rootModule, "CbConf_NO_EG", "");
	public static final TextDataKey CheckboxConfNoSt = new TextDataKey(rootModule, "CbConf_NO_ST", "");
	public static final TextDataKey CheckboxConfReEg = new TextDataKey(rootModule, "CbConf_RE_EG", "");
	public static final TextDataKey CheckboxConfReSt = new TextDataKey(rootModule, "CbConf_RE_ST", "");
	public static final TextDataKey CheckboxConfRkEg = new TextDataKey(rootModule, "CbConf_RK_EG", "");
	public static final TextDataKey CheckboxConfRkSt = new TextDataKey(rootModule, "CbConf_RK_ST", "");
	public static final TextDataKey CheckboxContributionsPlus = new TextDataKey(rootModule, "CbContributionsPlus", "");
	/**
	 * The _ST key is aliased twice, as primaryStatus1 and taxpayerSituation1. The _EG key is
	 * aliased as secondaryStatus1 and spouseSituation1, so four names reach these two objects.
	 */
	public static final TextDataKey CheckboxDependantEg = new TextDataKey(rootModule, "CbDependant_EG", "");
	public static final TextDataKey CheckboxDependantSt = new TextDataKey(rootModule, "CbDependant_ST", "");
	/**
	 * Divorce
	 */
	public static final TextDataKey CheckboxDivorce = new TextDataKey(rootModule, "CbDivorce", "");
	/**
	 * Etudiant
	 */
	public static final TextDataKey CheckboxEtudiantApprentiAutreEg = new TextDataKey(rootModule, "CbEtudiantApprentiAutre_EG", "");
	/**
	 * Etudiant
	 */
	public static final TextDataKey CheckboxEtudiantApprentiAutreSt = new TextDataKey(rootModule, "CbEtudiantApprentiAutre_ST", "");
	/**
	 * These codes keep their German words as they stand. Like every key here, each is a separate
	 * object, so the same wording in two codes does not link their values.
	 */
	public static final TextDataKey CheckboxGetrenntBesteuert = new TextDataKey(rootModule, "CbGetrenntBesteuert", "");
	public static final TextDataKey CheckboxIndependantEg = new TextDataKey(rootModule, "CbIndependant_EG", "");
	public static final TextDataKey CheckboxIndependantSt = new TextDataKey(rootModule, "CbIndependant_ST", "");
	public static final TextDataKey CheckboxIsAusbildung = new TextDataKey(rootModule, "CbIsAusbildung", "");
	/**
	 * The four CbIsWohnsitz boxes and the list key LiWohnsitz further down are separate keys.
	 * Nothing in this class sets one from the other, and the same holds for the CbSorge boxes and
	 * LiSorge.
	 */
	public static final TextDataKey CheckboxIsWohnsitzAlternierend = new TextDataKey(rootModule, "CbIsWohnsitzAlternierend", "");
	public static final TextDataKey CheckboxIsWohnsitzAndererElterteil = new TextDataKey(rootModule, "CbIsWohnsitzAndererElterteil", "");
	public static final TextDataKey CheckboxIsWohnsitzDieserElternteil = new TextDataKey(rootModule, "CbIsWohnsitzDieserElternteil", "");
	public static final TextDataKey CheckboxIsWohnsitzEigener = new TextDataKey(rootModule, "CbIsWohnsitzEigener", "");
	/**
	 * Concubinat
	 */
	public static final TextDataKey CheckboxKonkubinat = new TextDataKey(rootModule, "CbKonkubinat", "");
	/**
	 * Unlike most person-related boxes, this key and CbGetrenntBesteuert have no _ST/_EG pair and
	 * stand for the return as a whole.
	 */
	public static final TextDataKey CheckboxMandatPerception = new TextDataKey(rootModule, "CbMandatPerception", "");
	/**
	 * Marie
	 */
	public static final TextDataKey CheckboxMarie = new TextDataKey(rootModule, "CbMarie", "");
	/**
	 * The code is spelled exactly as in this string, and a lookup by code must match it letter for
	 * letter.
	 */
	public static final TextDataKey CheckboxNorContriuableEpouse = new TextDataKey(rootModule, "CbNorContriuableEpouse", "");
	public static final TextDataKey CheckboxPartenariat = new TextDataKey(rootModule, "CbPartenariat", "");
	/**
	 * Si rentier cocher
	 */
	public static final TextDataKey CheckboxRentierEg = new TextDataKey(rootModule, "CbRentier_EG", "");
	/**
	 * Si rentier cocher
	 */
	public static final TextDataKey CheckboxRentierSt = new TextDataKey(rootModule, "CbRentier_ST", "");
	/**
	 * Separe
	 */
	public static final TextDataKey CheckboxSepare = new TextDataKey(rootModule, "CbSepare", "");
	/**
	 * These three boxes share the Sorge stem with the list key LiSorge, but no alias in this class
	 * ties them together.
	 */
	public static final TextDataKey CheckboxSorgeAndererElternteil = new TextDataKey(rootModule, "CbSorgeAndererElternteil", "");
	public static final TextDataKey CheckboxSorgeDieserElternteil = new TextDataKey(rootModule, "CbSorgeDieserElternteil", "");
	public static final TextDataKey CheckboxSorgeGemeinsam = new TextDataKey(rootModule, "CbSorgeGemeinsam", "");
	/**
	 * Veuf
	 */
	public static final TextDataKey CheckboxVeuf = new TextDataKey(rootModule, "CbVeuf", "");
	/**
	 * Each _ow box shares its number with amount keys further down. For example, Cbz1115_ow goes
	 * with Nrz1115_R, and Cbz1200_F_ow and Cbz1200_R_ow go with Nrz1200_F and Nrz1200_R.
	 */
	public static final TextDataKey Checkboxz1115Ow = new TextDataKey(rootModule, "Cbz1115_ow", "");
	public static final TextDataKey Checkboxz1200FOw = new TextDataKey(rootModule, "Cbz1200_F_ow", "");
	public static final TextDataKey Checkboxz1200ROw = new TextDataKey(rootModule, "Cbz1200_R_ow", "");
	/**
	 * The vehicle group aliases this box as vehicleLeasing, next to Tbz680, Txz680_Modele,
	 * Nrz680_Acquisition and Nrz680_Prix.
	 */
	public static final TextDataKey Checkboxz680Leasing = new TextDataKey(rootModule, "Cbz680_Leasing", "");
	public static final TextDataKey Checkboxz840Ow = new TextDataKey(rootModule, "Cbz840_ow", "");
	public static final TextDataKey Checkboxz885Ow = new TextDataKey(rootModule, "Cbz885_ow", "");
	public static final TextDataKey Checkboxz890Ow = new TextDataKey(rootModule, "Cbz890_ow", "");
	public static final TextDataKey Checkboxz950Ow = new TextDataKey(rootModule, "Cbz950_ow", "");
	public static final TextDataKey Checkboxz995Ow = new TextDataKey(rootModule, "Cbz995_ow", "");
	/**
	 * The point 2 block aliases these two boxes as taxpayerChoice and spouseChoice, so page code
	 * refers to them by those names.
	 */
	public static final TextDataKey CheckboxEmpty1 = new TextDataKey(rootModule, "Cb_empty_1", "");
	public static final TextDataKey CheckboxEmpty2 = new TextDataKey(rootModule, "Cb_empty_2", "");
	/**
	 * This field's name matches its code exactly. It is a DoubleDataKey, so the factor may hold a
	 * fraction, and it is aliased as childrenField4.
	 */
	public static final DoubleDataKey ChildDeductionFactor = new DoubleDataKey(rootModule, "ChildDeductionFactor", "");
	/**
	 * Dt012, Dt013 and Dt014 become childBirthDate1 to childBirthDate3, in that order, in the
	 * children alias group.
	 */
	public static final DateDataKey DateDt012 = new DateDataKey(rootModule, "Dt012", "");
	public static final DateDataKey DateDt013 = new DateDataKey(rootModule, "Dt013", "");
	public static final DateDataKey DateDt014 = new DateDataKey(rootModule, "Dt014", "");
	public static final DateDataKey DateAusbildung = new DateDataKey(rootModule, "DtAusbildung", "");
	/**
	 * Date de naissance
	 */
	public static final DateDataKey DateBirthday = new DateDataKey(rootModule, "DtBirthday", "");
	/**
	 * Date de debut interruption
	 */
	public static final DateDataKey DateInterruptionsDebut1 = new DateDataKey(rootModule, "DtInterruptionsDebut1", "");
	/**
	 * Date de debut interruption
	 */
	public static final DateDataKey DateInterruptionsDebut2 = new DateDataKey(rootModule, "DtInterruptionsDebut2", "");
	/**
	 * Date de fin interruption
	 */
	public static final DateDataKey DateInterruptionsFin1 = new DateDataKey(rootModule, "DtInterruptionsFin1", "");
	/**
	 * Date de fin interruption
	 */
	public static final DateDataKey DateInterruptionsFin2 = new DateDataKey(rootModule, "DtInterruptionsFin2", "");
	/**
	 * Date de naissance
	 */
	public static final DateDataKey DateNaissanceEg = new DateDataKey(rootModule, "DtNaissance_EG", "");
	/**
	 * Date de naissance
	 */
	public static final DateDataKey DateNaissanceSt = new DateDataKey(rootModule, "DtNaissance_ST", "");
	/**
	 * The four Lb keys are the only BooleanDataKey declarations in the class. LbCoverPro1 to
	 * LbCoverPro3 are aliased as infoField1 to infoField3.
	 */
	public static final BooleanDataKey LabelCoverPro1 = new BooleanDataKey(rootModule, "LbCoverPro1", "");
	public static final BooleanDataKey LabelCoverPro2 = new BooleanDataKey(rootModule, "LbCoverPro2", "");
	public static final BooleanDataKey LabelCoverPro3 = new BooleanDataKey(rootModule, "LbCoverPro3", "");
	/**
	 * The code keeps its spelling as it stands, so a lookup by code must use "LbVisability".
	 */
	public static final BooleanDataKey LabelVisability = new BooleanDataKey(rootModule, "LbVisability", "");
	/**
	 * Only the Li list keys pass true as the last CodeAttribute argument. Every other
	 * CodeAttribute in the class passes false, so copy the flag with care when adding a list.
	 */
	public static final CodeAttribute ListLi004 = new CodeAttribute(rootModule, "Li004", "", true);
	public static final CodeAttribute ListLi005 = new CodeAttribute(rootModule, "Li005", "", true);
	public static final CodeAttribute ListLi006 = new CodeAttribute(rootModule, "Li006", "", true);
	/**
	 * The alias block reads these percentages as percent22Taxpayer and percent22Spouse. Their
	 * amounts, NrPilier2_ST and NrPilier2_EG, become the matching Trigger aliases.
	 */
	public static final CodeAttribute ListPilier2PrzEg = new CodeAttribute(rootModule, "LiPilier2_prz_EG", "", true);
	public static final CodeAttribute ListPilier2PrzSt = new CodeAttribute(rootModule, "LiPilier2_prz_ST", "", true);
	/**
	 * Pilier 3b EG
	 */
	public static final CodeAttribute ListPilier3bPrzEg = new CodeAttribute(rootModule, "LiPilier3b_prz_EG", "", true);
	/**
	 * Pilier 3b ST
	 */
	public static final CodeAttribute ListPilier3bPrzSt = new CodeAttribute(rootModule, "LiPilier3b_prz_ST", "", true);
	/**
	 * Two list keys with no _ST/_EG split, declared beside the Pilier percentage lists but not
	 * aliased in this class.
	 */
	public static final CodeAttribute ListSorge = new CodeAttribute(rootModule, "LiSorge", "", true);
	public static final CodeAttribute ListWohnsitz = new CodeAttribute(rootModule, "LiWohnsitz", "", true);
	/**
	 * Plain Nr keys are DoubleDataKeys and so hold fractional amounts. NumberNr133 further down is
	 * the only integer key in this numbered run.
	 */
	public static final DoubleDataKey NumberNr115 = new DoubleDataKey(rootModule, "Nr115", "");
	public static final DoubleDataKey NumberNr116 = new DoubleDataKey(rootModule, "Nr116", "");
	public static final DoubleDataKey NumberNr117 = new DoubleDataKey(rootModule, "Nr117", "");
	public static final DoubleDataKey NumberNr118 = new DoubleDataKey(rootModule, "Nr118", "");
	/**
	 * Total
	 */
	public static final DoubleDataKey NumberNr120TotalEg = new DoubleDataKey(rootModule, "Nr120Total_EG", "");
	/**
	 * Total
	 */
	public static final DoubleDataKey NumberNr120TotalSt = new DoubleDataKey(rootModule, "Nr120Total_ST", "");
	/**
	 * These codes share the Nr stem with the Nr115 to Nr118 group but each is its own key.
	 */
	public static final DoubleDataKey NumberNr122 = new DoubleDataKey(rootModule, "Nr122", "");
	public static final DoubleDataKey NumberNr123 = new DoubleDataKey(rootModule, "Nr123", "");
	public static final DoubleDataKey NumberNr124 = new DoubleDataKey(rootModule, "Nr124", "");
	public static final DoubleDataKey NumberNr125 = new DoubleDataKey(rootModule, "Nr125", "");
	public static final DoubleDataKey NumberNr129 = new DoubleDataKey(rootModule, "Nr129", "");
	/**
	 * An IntegerDataKey among double amounts, so its value is a whole number, unlike its
	 * neighbours.
	 */
	public static final IntegerDataKey NumberNr133 = new IntegerDataKey(rootModule, "Nr133", "");
	/**
	 * Each total exists once for _EG and once for _ST, like Nr120Total above. The numbers 120, 140
	 * and 160 recur in the Tbz, Nrz and Txz keys.
	 */
	public static final DoubleDataKey NumberNr140TotalEg = new DoubleDataKey(rootModule, "Nr140Total_EG", "");
	public static final DoubleDataKey NumberNr140TotalSt = new DoubleDataKey(rootModule, "Nr140Total_ST", "");
	public static final DoubleDataKey NumberNr160TotalEg = new DoubleDataKey(rootModule, "Nr160Total_EG", "");
	public static final DoubleDataKey NumberNr160TotalSt = new DoubleDataKey(rootModule, "Nr160Total_ST", "");
	/**
	 * Beitrag nach Andere
	 */
	public static final DoubleDataKey NumberBeitragNachAndr = new DoubleDataKey(rootModule, "NrBeitragNachAndr", "");

	/**
	 * Each Beitrag key has a twin with the same stem plus _T. Only the four keys without _T are
	 * aliased below, as insuranceField1 to insuranceField4.
	 */
	public static final DoubleDataKey NumberBeitragNachAndrT = new DoubleDataKey(rootModule, "NrBeitragNachAndr_T", "");
	/**
	 * Beitrag nach St
	 */
	public static final DoubleDataKey NumberBeitragNachSt = new DoubleDataKey(rootModule, "NrBeitragNach_ST", "");
	/**
	 * This is the _T twin of NrBeitragNach_ST. Its Java name drops the underscore before T and
	 * keeps St as written.
	 */
	public static final DoubleDataKey NumberBeitragNachStT = new DoubleDataKey(rootModule, "NrBeitragNach_ST_T", "");
	/**
	 * Beitrag vor Andere
	 */
	public static final DoubleDataKey NumberBeitragVorAndr = new DoubleDataKey(rootModule, "NrBeitragVorAndr", "");
	/**
	 * This is the _T twin of NrBeitragVorAndr, and it has no alias of its own.
	 */
	public static final DoubleDataKey NumberBeitragVorAndrT = new DoubleDataKey(rootModule, "NrBeitragVorAndr_T", "");
	/**
	 * Beitrag vor St
	 */
	public static final DoubleDataKey NumberBeitragVorSt = new DoubleDataKey(rootModule, "NrBeitragVor_ST", "");
	/**
	 * This is the _T twin of NrBeitragVor_ST. The non-_T key is insuranceField1 in the alias
	 * block.
	 */
	public static final DoubleDataKey NumberBeitragVorStT = new DoubleDataKey(rootModule, "NrBeitragVor_ST_T", "");
	/**
	 * The BA pair becomes firstOtherDeduction and secondOtherDeduction below, where _ST maps to
	 * first and _EG to second.
	 */
	public static final DoubleDataKey NumberNettolohnBaEg = new DoubleDataKey(rootModule, "NrNettolohn_BA_EG", "");
	public static final DoubleDataKey NumberNettolohnBaSt = new DoubleDataKey(rootModule, "NrNettolohn_BA_ST", "");
	/**
	 * NrNettolohn_ST and NrNettolohn_EG carry the most names in the class. They are
	 * firstEarnedIncome and secondEarnedIncome, and again slotRAmount and slotSAmount at the end.
	 */
	public static final DoubleDataKey NumberNettolohnEg = new DoubleDataKey(rootModule, "NrNettolohn_EG", "");
	public static final DoubleDataKey NumberNettolohnSt = new DoubleDataKey(rootModule, "NrNettolohn_ST", "");
	/**
	 * The VP pair becomes firstPensionDeduction and secondPensionDeduction. As elsewhere, _ST is
	 * the first person and _EG the second.
	 */
	public static final DoubleDataKey NumberNettolohnVpEg = new DoubleDataKey(rootModule, "NrNettolohn_VP_EG", "");
	public static final DoubleDataKey NumberNettolohnVpSt = new DoubleDataKey(rootModule, "NrNettolohn_VP_ST", "");
	/**
	 * The pillar amounts follow the same _EG/_ST split. Only the Pilier2 and Pilier3b amounts are
	 * aliased, as the percentage Trigger keys.
	 */
	public static final DoubleDataKey NumberPilier1Eg = new DoubleDataKey(rootModule, "NrPilier1_EG", "");
	public static final DoubleDataKey NumberPilier1St = new DoubleDataKey(rootModule, "NrPilier1_ST", "");
	public static final DoubleDataKey NumberPilier2Eg = new DoubleDataKey(rootModule, "NrPilier2_EG", "");
	public static final DoubleDataKey NumberPilier2St = new DoubleDataKey(rootModule, "NrPilier2_ST", "");
	public static final DoubleDataKey NumberPilier3aEg = new DoubleDataKey(rootModule, "NrPilier3a_EG", "");
	public static final DoubleDataKey NumberPilier3aSt = new DoubleDataKey(rootModule, "NrPilier3a_ST", "");
	/**
	 * EG pilier 3b
	 */
	public static final DoubleDataKey NumberPilier3bEg = new DoubleDataKey(rootModule, "NrPilier3b_EG", "");
	/**
	 * ST pilier 3b
	 */
	public static final DoubleDataKey NumberPilier3bSt = new DoubleDataKey(rootModule, "NrPilier3b_ST", "");
	/**
	 * Number of supported persons
	 */
	public static final DoubleDataKey NumberSupportedPersonsCount = new DoubleDataKey(rootModule, "NrSupportedPersonsCount", "");
	/**
	 * Both telephone parts are IntegerDataKeys, aliased below as phoneAreaCode and phoneNumber, so
	 * each holds a whole number.
	 */
	public static final IntegerDataKey PhoneTelefon1 = new IntegerDataKey(rootModule, "NrTelefon1", "");
	public static final IntegerDataKey PhoneTelefon2 = new IntegerDataKey(rootModule, "NrTelefon2", "");
	/**
	 * Java names of the Nrz keys come from the code by dropping underscores and capitalising each
	 * suffix part. For example, "Nrz760_R_c" becomes NumberNrz760Rc and "Nrz580_R_brut" becomes
	 * NumberNrz580RBrut.
	 */
	public static final DoubleDataKey NumberNrz1115R = new DoubleDataKey(rootModule, "Nrz1115_R", "");
	public static final DoubleDataKey NumberNrz1140R = new DoubleDataKey(rootModule, "Nrz1140_R", "");
	public static final DoubleDataKey NumberNrz1160F = new DoubleDataKey(rootModule, "Nrz1160_F", "");
	public static final DoubleDataKey NumberNrz1160R = new DoubleDataKey(rootModule, "Nrz1160_R", "");
	public static final DoubleDataKey NumberNrz1180F = new DoubleDataKey(rootModule, "Nrz1180_F", "");
	public static final DoubleDataKey NumberNrz1200F = new DoubleDataKey(rootModule, "Nrz1200_F", "");
	public static final DoubleDataKey NumberNrz1200R = new DoubleDataKey(rootModule, "Nrz1200_R", "");
	public static final DoubleDataKey NumberNrz1200RepartitionF = new DoubleDataKey(rootModule, "Nrz1200_Repartition_F", "");
	public static final DoubleDataKey NumberNrz1200RepartitionR = new DoubleDataKey(rootModule, "Nrz1200_Repartition_R", "");
	/**
	 * The _EG/_ST suffixes on Nrz keys follow the same person split as elsewhere. _F and _R are
	 * further suffixes kept as they stand.
	 */
	public static final DoubleDataKey NumberNrz120Eg = new DoubleDataKey(rootModule, "Nrz120_EG", "");
	public static final DoubleDataKey NumberNrz120St = new DoubleDataKey(rootModule, "Nrz120_ST", "");
	public static final DoubleDataKey NumberNrz1220F = new DoubleDataKey(rootModule, "Nrz1220_F", "");
	public static final DoubleDataKey NumberNrz1220R = new DoubleDataKey(rootModule, "Nrz1220_R", "");
	public static final DoubleDataKey NumberNrz140Eg = new DoubleDataKey(rootModule, "Nrz140_EG", "");
	public static final DoubleDataKey NumberNrz140St = new DoubleDataKey(rootModule, "Nrz140_ST", "");
	public static final DoubleDataKey NumberNrz160Eg = new DoubleDataKey(rootModule, "Nrz160_EG", "");
	public static final DoubleDataKey NumberNrz160St = new DoubleDataKey(rootModule, "Nrz160_ST", "");
	public static final DoubleDataKey NumberNrz180F = new DoubleDataKey(rootModule, "Nrz180_F", "");
	public static final DoubleDataKey NumberNrz180St = new DoubleDataKey(rootModule, "Nrz180_ST", "");
	public static final DoubleDataKey NumberNrz200Eg = new DoubleDataKey(rootModule, "Nrz200_EG", "");
	public static final DoubleDataKey NumberNrz200F = new DoubleDataKey(rootModule, "Nrz200_F", "");
	public static final DoubleDataKey NumberNrz220Eg = new DoubleDataKey(rootModule, "Nrz220_EG", "");
	public static final DoubleDataKey NumberNrz220F = new DoubleDataKey(rootModule, "Nrz220_F", "");
	public static final DoubleDataKey NumberNrz220St = new DoubleDataKey(rootModule, "Nrz220_ST", "");
	public static final DoubleDataKey NumberNrz240Eg = new DoubleDataKey(rootModule, "Nrz240_EG", "");
	public static final DoubleDataKey NumberNrz240F = new DoubleDataKey(rootModule, "Nrz240_F", "");
	public static final DoubleDataKey NumberNrz240St = new DoubleDataKey(rootModule, "Nrz240_ST", "");
	public static final DoubleDataKey NumberNrz260Eg = new DoubleDataKey(rootModule, "Nrz260_EG", "");
	public static final DoubleDataKey NumberNrz260St = new DoubleDataKey(rootModule, "Nrz260_ST", "");
	public static final DoubleDataKey NumberNrz280Eg = new DoubleDataKey(rootModule, "Nrz280_EG", "");
	public static final DoubleDataKey NumberNrz280F = new DoubleDataKey(rootModule, "Nrz280_F", "");
	public static final DoubleDataKey NumberNrz280St = new DoubleDataKey(rootModule, "Nrz280_ST", "");
	public static final DoubleDataKey NumberNrz300Eg = new DoubleDataKey(rootModule, "Nrz300_EG", "");
	public static final DoubleDataKey NumberNrz300St = new DoubleDataKey(rootModule, "Nrz300_ST", "");
	public static final DoubleDataKey NumberNrz320Eg = new DoubleDataKey(rootModule, "Nrz320_EG", "");
	public static final DoubleDataKey NumberNrz320St = new DoubleDataKey(rootModule, "Nrz320_ST", "");
	public static final DoubleDataKey NumberNrz340Eg = new DoubleDataKey(rootModule, "Nrz340_EG", "");
	public static final DoubleDataKey NumberNrz340St = new DoubleDataKey(rootModule, "Nrz340_ST", "");
	public static final DoubleDataKey NumberNrz380Eg = new DoubleDataKey(rootModule, "Nrz380_EG", "");
	public static final DoubleDataKey NumberNrz380St = new DoubleDataKey(rootModule, "Nrz380_ST", "");
	public static final DoubleDataKey NumberNrz400Eg = new DoubleDataKey(rootModule, "Nrz400_EG", "");
	public static final DoubleDataKey NumberNrz400St = new DoubleDataKey(rootModule, "Nrz400_ST", "");
	public static final DoubleDataKey NumberNrz420Eg = new DoubleDataKey(rootModule, "Nrz420_EG", "");
	public static final DoubleDataKey NumberNrz420St = new DoubleDataKey(rootModule, "Nrz420_ST", "");
	public static final DoubleDataKey NumberNrz440Eg = new DoubleDataKey(rootModule, "Nrz440_EG", "");
	public static final DoubleDataKey NumberNrz440St = new DoubleDataKey(rootModule, "Nrz440_ST", "");
	public static final DoubleDataKey NumberNrz460Eg = new DoubleDataKey(rootModule, "Nrz460_EG", "");
	public static final DoubleDataKey NumberNrz460St = new DoubleDataKey(rootModule, "Nrz460_ST", "");
	public static final DoubleDataKey NumberNrz480Eg = new DoubleDataKey(rootModule, "Nrz480_EG", "");
	public static final DoubleDataKey NumberNrz480St = new DoubleDataKey(rootModule, "Nrz480_ST", "");
	/**
	 * This is one of the few Nrz keys with no suffix at all, like Nrz680 below.
	 */
	public static final DoubleDataKey NumberNrz500 = new DoubleDataKey(rootModule, "Nrz500", "");
	public static final DoubleDataKey NumberNrz520F = new DoubleDataKey(rootModule, "Nrz520_F", "");
	public static final DoubleDataKey NumberNrz520R = new DoubleDataKey(rootModule, "Nrz520_R", "");
	public static final DoubleDataKey NumberNrz540F = new DoubleDataKey(rootModule, "Nrz540_F", "");
	public static final DoubleDataKey NumberNrz560F = new DoubleDataKey(rootModule, "Nrz560_F", "");
	public static final DoubleDataKey NumberNrz560R = new DoubleDataKey(rootModule, "Nrz560_R", "");
	public static final DoubleDataKey NumberNrz580F = new DoubleDataKey(rootModule, "Nrz580_F", "");
	public static final DoubleDataKey NumberNrz580R = new DoubleDataKey(rootModule, "Nrz580_R", "");
	/**
	 * A separate key with the _brut suffix, next to Nrz580_R. The two hold independent values.
	 */
	public static final DoubleDataKey NumberNrz580RBrut = new DoubleDataKey(rootModule, "Nrz580_R_brut", "");
	public static final DoubleDataKey NumberNrz600F = new DoubleDataKey(rootModule, "Nrz600_F", "");
	public static final DoubleDataKey NumberNrz600R = new DoubleDataKey(rootModule, "Nrz600_R", "");
	public static final DoubleDataKey NumberNrz600RBrut = new DoubleDataKey(rootModule, "Nrz600_R_brut", "");
	public static final DoubleDataKey NumberNrz620R = new DoubleDataKey(rootModule, "Nrz620_R", "");
	public static final DoubleDataKey NumberNrz640F = new DoubleDataKey(rootModule, "Nrz640_F", "");
	/**
	 * The 680 group mixes types. Nrz680, Nrz680_T and Nrz680_Prix are doubles, while
	 * Nrz680_Acquisition is an integer and becomes vehicleColumn2.
	 */
	public static final DoubleDataKey NumberNrz680 = new DoubleDataKey(rootModule, "Nrz680", "");
	public static final IntegerDataKey NumberNrz680Acquisition = new IntegerDataKey(rootModule, "Nrz680_Acquisition", "");
	/**
	 * This price key is aliased as vehiclePurchasePrice in the vehicle group.
	 */
	public static final DoubleDataKey NumberNrz680Prix = new DoubleDataKey(rootModule, "Nrz680_Prix", "");
	public static final DoubleDataKey NumberNrz680T = new DoubleDataKey(rootModule, "Nrz680_T", "");
	public static final DoubleDataKey NumberNrz700F = new DoubleDataKey(rootModule, "Nrz700_F", "");
	public static final DoubleDataKey NumberNrz720F = new DoubleDataKey(rootModule, "Nrz720_F", "");
	public static final DoubleDataKey NumberNrz720R = new DoubleDataKey(rootModule, "Nrz720_R", "");
	public static final DoubleDataKey NumberNrz740R = new DoubleDataKey(rootModule, "Nrz740_R", "");
	public static final DoubleDataKey NumberNrz760F = new DoubleDataKey(rootModule, "Nrz760_F", "");
	public static final DoubleDataKey NumberNrz760R = new DoubleDataKey(rootModule, "Nrz760_R", "");
	/**
	 * Aliased as deductionLimit in the debt-interest group, so both names reach this one key.
	 */
	public static final DoubleDataKey NumberNrz760Rc = new DoubleDataKey(rootModule, "Nrz760_R_c", "");
	public static final DoubleDataKey NumberNrz780R = new DoubleDataKey(rootModule, "Nrz780_R", "");
	public static final DoubleDataKey NumberNrz820R = new DoubleDataKey(rootModule, "Nrz820_R", "");
	public static final DoubleDataKey NumberNrz840Eg = new DoubleDataKey(rootModule, "Nrz840_EG", "");
	public static final DoubleDataKey NumberNrz840R = new DoubleDataKey(rootModule, "Nrz840_R", "");
	public static final DoubleDataKey NumberNrz840St = new DoubleDataKey(rootModule, "Nrz840_ST", "");
	public static final DoubleDataKey NumberNrz850St = new DoubleDataKey(rootModule, "Nrz850_ST", "");
	public static final DoubleDataKey NumberNrz870Eg = new DoubleDataKey(rootModule, "Nrz870_EG", "");
	public static final DoubleDataKey NumberNrz870R = new DoubleDataKey(rootModule, "Nrz870_R", "");
	/**
	 * This is the only key in the class built with a non-empty third argument. Keep that string
	 * exactly as it is if the key is rebuilt or copied.
	 */
	public static final DoubleDataKey NumberNrz870Rc = new DoubleDataKey(rootModule, "Nrz870_R_c", "z6.7");
	public static final DoubleDataKey NumberNrz870St = new DoubleDataKey(rootModule, "Nrz870_ST", "");
	public static final DoubleDataKey NumberNrz875R = new DoubleDataKey(rootModule, "Nrz875_R", "");
	/**
	 * Aliased as secondEarnerDeduction beside the new CbZva boxes, which tie an existing sheet
	 * amount to the two-earner group.
	 */
	public static final DoubleDataKey NumberNrz885R = new DoubleDataKey(rootModule, "Nrz885_R", "");
	public static final DoubleDataKey NumberNrz885Rc = new DoubleDataKey(rootModule, "Nrz885_R_c", "");
	public static final DoubleDataKey NumberNrz890R = new DoubleDataKey(rootModule, "Nrz890_R", "");
	public static final DoubleDataKey NumberNrz892R = new DoubleDataKey(rootModule, "Nrz892_R", "");
	public static final DoubleDataKey NumberNrz895R = new DoubleDataKey(rootModule, "Nrz895_R", "");
	public static final DoubleDataKey NumberNrz897R = new DoubleDataKey(rootModule, "Nrz897_R", "");
	public static final DoubleDataKey NumberNrz905F = new DoubleDataKey(rootModule, "Nrz905_F", "");
	public static final DoubleDataKey NumberNrz905R = new DoubleDataKey(rootModule, "Nrz905_R", "");
	public static final DoubleDataKey NumberNrz915F = new DoubleDataKey(rootModule, "Nrz915_F", "");
	public static final DoubleDataKey NumberNrz915R = new DoubleDataKey(rootModule, "Nrz915_R", "");
	public static final DoubleDataKey NumberNrz925R = new DoubleDataKey(rootModule, "Nrz925_R", "");
	public static final DoubleDataKey NumberNrz930R = new DoubleDataKey(rootModule, "Nrz930_R", "");
	public static final DoubleDataKey NumberNrz935F = new DoubleDataKey(rootModule, "Nrz935_F", "");
	public static final DoubleDataKey NumberNrz935R = new DoubleDataKey(rootModule, "Nrz935_R", "");
	public static final DoubleDataKey NumberNrz950R = new DoubleDataKey(rootModule, "Nrz950_R", "");
	public static final DoubleDataKey NumberNrz950Rc = new DoubleDataKey(rootModule, "Nrz950_R_c", "");
	public static final DoubleDataKey NumberNrz995R = new DoubleDataKey(rootModule, "Nrz995_R", "");
	/**
	 * Table001 is aliased twice, as dependentsTable and childrenTable, so both names reach one
	 * table. TbEnfantsPlus becomes childrenSection.
	 */
	public static final ReferenceAttribute Table001 = new ReferenceAttribute(rootModule, "Table001", "");
	public static final ReferenceAttribute TableEnfantsPlus = new ReferenceAttribute(rootModule, "TbEnfantsPlus", "");
	/**
	 * The reference tables share the numbers 120, 140, 160 and 680 with Nrz and Txz keys. Tbz680
	 * is aliased as vehicleTable.
	 */
	public static final ReferenceAttribute TableZ120 = new ReferenceAttribute(rootModule, "Tbz120", "");
	public static final ReferenceAttribute TableZ140 = new ReferenceAttribute(rootModule, "Tbz140", "");
	public static final ReferenceAttribute TableZ160 = new ReferenceAttribute(rootModule, "Tbz160", "");
	public static final ReferenceAttribute TableZ680 = new ReferenceAttribute(rootModule, "Tbz680", "");
	/**
	 * These numbered text keys have no alias in this class and pass false like every non-list
	 * CodeAttribute.
	 */
	public static final CodeAttribute TextTx035 = new CodeAttribute(rootModule, "Tx035", "", false);
	public static final CodeAttribute TextTx036 = new CodeAttribute(rootModule, "Tx036", "", false);
	public static final CodeAttribute TextTx049 = new CodeAttribute(rootModule, "Tx049", "", false);
	public static final CodeAttribute TextTx050 = new CodeAttribute(rootModule, "Tx050", "", false);
	public static final CodeAttribute TextTx057 = new CodeAttribute(rootModule, "Tx057", "", false);
	public static final CodeAttribute TextTx058 = new CodeAttribute(rootModule, "Tx058", "", false);
	/**
	 * Adresse 1
	 */
	public static final CodeAttribute TextAdr1 = new CodeAttribute(rootModule, "TxAdr1", "", false);
	/**
	 * Adresse 2
	 */
	public static final CodeAttribute TextAdr2 = new CodeAttribute(rootModule, "TxAdr2", "", false);
	/**
	 * Adresse 3
	 */
	public static final CodeAttribute TextAdr3 = new CodeAttribute(rootModule, "TxAdr3", "", false);
	/**
	 * Adresse 4
	 */
	public static final CodeAttribute TextAdr4 = new CodeAttribute(rootModule, "TxAdr4", "", false);
	/**
	 * Adresse 5
	 */
	public static final CodeAttribute TextAdr5 = new CodeAttribute(rootModule, "TxAdr5", "", false);
	/**
	 * Adresse 6
	 */
	public static final CodeAttribute TextAdr6 = new CodeAttribute(rootModule, "TxAdr6", "", false);
	/**
	 * Adresse 7
	 */
	public static final CodeAttribute TextAdr7 = new CodeAttribute(rootModule, "TxAdr7", "", false);
	/**
	 * The numbered pairs here, such as AutresRevenus1/2 and Donations1/2, are separate keys, one
	 * for each line of text.
	 */
	public static final CodeAttribute TextAusbildung = new CodeAttribute(rootModule, "TxAusbildung", "", false);
	public static final CodeAttribute TextAutresRevenus1 = new CodeAttribute(rootModule, "TxAutresRevenus1", "", false);
	public static final CodeAttribute TextAutresRevenus2 = new CodeAttribute(rootModule, "TxAutresRevenus2", "", false);
	/**
	 * TxClassement becomes classification and TxHeaderClassement becomes classificationCopy.
	 * TxCommune and TxHeaderCommune have no alias here.
	 */
	public static final CodeAttribute TextClassement = new CodeAttribute(rootModule, "TxClassement", "", false);
	public static final CodeAttribute TextCommune = new CodeAttribute(rootModule, "TxCommune", "", false);
	public static final CodeAttribute TextDonations1 = new CodeAttribute(rootModule, "TxDonations1", "", false);
	public static final CodeAttribute TextDonations2 = new CodeAttribute(rootModule, "TxDonations2", "", false);
	/**
	 * Email
	 */
	public static final CodeAttribute TextEmail = new CodeAttribute(rootModule, "TxEmail", "", false);
	/**
	 * Employeur
	 */
	public static final CodeAttribute TextEmployeur1Eg = new CodeAttribute(rootModule, "TxEmployeur1_EG", "", false);
	/**
	 * The three ST text keys are aliased as primaryAmount1 to primaryAmount3 (profession, first
	 * and second employer), and the EG ones as secondaryAmount1 to secondaryAmount3.
	 */
	public static final CodeAttribute TextEmployeur1St = new CodeAttribute(rootModule, "TxEmployeur1_ST", "", false);
	public static final CodeAttribute TextEmployeur2Eg = new CodeAttribute(rootModule, "TxEmployeur2_EG", "", false);
	public static final CodeAttribute TextEmployeur2St = new CodeAttribute(rootModule, "TxEmployeur2_ST", "", false);
	public static final CodeAttribute TextEnfantsMineurs1 = new CodeAttribute(rootModule, "TxEnfantsMineurs1", "", false);
	public static final CodeAttribute TextEnfantsMineurs2 = new CodeAttribute(rootModule, "TxEnfantsMineurs2", "", false);
	public static final CodeAttribute TextHeaderClassement = new CodeAttribute(rootModule, "TxHeaderClassement", "", false);
	public static final CodeAttribute TextHeaderCommune = new CodeAttribute(rootModule, "TxHeaderCommune", "", false);
	/**
	 * The two reasons go with DtInterruptionsDebut1/Fin1 and DtInterruptionsDebut2/Fin2 by their
	 * trailing digit. Each is its own key.
	 */
	public static final CodeAttribute TextInterruptionsMotif1 = new CodeAttribute(rootModule, "TxInterruptionsMotif1", "", false);
	public static final CodeAttribute TextInterruptionsMotif2 = new CodeAttribute(rootModule, "TxInterruptionsMotif2", "", false);
	/**
	 * Mandataire1 to Mandataire5 become representativeAddress1 to representativeAddress5 in the
	 * same order. MandataireNrRef becomes representativeContact.
	 */
	public static final CodeAttribute TextMandataire1 = new CodeAttribute(rootModule, "TxMandataire1", "", false);
	public static final CodeAttribute TextMandataire2 = new CodeAttribute(rootModule, "TxMandataire2", "", false);
	public static final CodeAttribute TextMandataire3 = new CodeAttribute(rootModule, "TxMandataire3", "", false);
	public static final CodeAttribute TextMandataire4 = new CodeAttribute(rootModule, "TxMandataire4", "", false);
	public static final CodeAttribute TextMandataire5 = new CodeAttribute(rootModule, "TxMandataire5", "", false);
	public static final CodeAttribute TextMandataireNrRef = new CodeAttribute(rootModule, "TxMandataireNrRef", "", false);
	public static final CodeAttribute TextNomPrenom = new CodeAttribute(rootModule, "TxNomPrenom", "", false);
	/**
	 * Six one-line observation keys, kept separate, with no alias in this class.
	 */
	public static final CodeAttribute TextObservations1 = new CodeAttribute(rootModule, "TxObservations1", "", false);
	public static final CodeAttribute TextObservations2 = new CodeAttribute(rootModule, "TxObservations2", "", false);
	public static final CodeAttribute TextObservations3 = new CodeAttribute(rootModule, "TxObservations3", "", false);
	public static final CodeAttribute TextObservations4 = new CodeAttribute(rootModule, "TxObservations4", "", false);
	public static final CodeAttribute TextObservations5 = new CodeAttribute(rootModule, "TxObservations5", "", false);
	public static final CodeAttribute TextObservations6 = new CodeAttribute(rootModule, "TxObservations6", "", false);
	public static final CodeAttribute TextPrestationsCapital1 = new CodeAttribute(rootModule, "TxPrestationsCapital1", "", false);
	public static final CodeAttribute TextPrestationsCapital2 = new CodeAttribute(rootModule, "TxPrestationsCapital2", "", false);
	/**
	 * Profession
	 */
	public static final CodeAttribute TextProfessionEg = new CodeAttribute(rootModule, "TxProfession_EG", "", false);
	public static final CodeAttribute TextProfessionSt = new CodeAttribute(rootModule, "TxProfession_ST", "", false);
	/**
	 * TxRef1 and TxRef2 become referencePart1 and referencePart2, while TxRef3 becomes
	 * referenceNumber.
	 */
	public static final CodeAttribute TextRef1 = new CodeAttribute(rootModule, "TxRef1", "", false);
	public static final CodeAttribute TextRef2 = new CodeAttribute(rootModule, "TxRef2", "", false);
	public static final CodeAttribute TextRef3 = new CodeAttribute(rootModule, "TxRef3", "", false);
	/**
	 * The Java names add Nr before the digit but the codes do not: TextSuccessionsNonPartageesNr1
	 * carries "TxSuccessionsNonPartagees1".
	 */
	public static final CodeAttribute TextSuccessionsNonPartageesNr1 = new CodeAttribute(rootModule, "TxSuccessionsNonPartagees1", "", false);
	public static final CodeAttribute TextSuccessionsNonPartageesNr2 = new CodeAttribute(rootModule, "TxSuccessionsNonPartagees2", "", false);
	/**
	 * The Txz keys share their numbers with Nrz and Tbz keys. Txz680_Modele is aliased twice, as
	 * vehicleKeyColumn and as vehicleColumn1.
	 */
	public static final CodeAttribute TextZ140 = new CodeAttribute(rootModule, "Txz140", "", false);
	public static final CodeAttribute TextZ560 = new CodeAttribute(rootModule, "Txz560", "", false);
	public static final CodeAttribute TextZ620 = new CodeAttribute(rootModule, "Txz620", "", false);
	public static final CodeAttribute TextZ680Modele = new CodeAttribute(rootModule, "Txz680_Modele", "", false);
	public static final CodeAttribute TextZ700 = new CodeAttribute(rootModule, "Txz700", "", false);
	public static final CodeAttribute TextZ780 = new CodeAttribute(rootModule, "Txz780", "", false);
	/**
	 * Both codes begin with an underscore that the Java names drop, so match by the full string
	 * "_to_PP_D1".
	 */
	public static final DoubleDataKey NumberToPpD1 = new DoubleDataKey(rootModule, "_to_PP_D1", "");
	public static final DoubleDataKey NumberToPpT1 = new DoubleDataKey(rootModule, "_to_PP_T1", "");
	/**
	 * Alimonies the cantonal mapper binds to the data model (revenue and cantonal deductions) and
	 * that no other key of the sheet holds: received for the partner, for minor and for adult
	 * children, paid for the partner and for children, the date a child came of age and the name
	 * of the other party.
	 */
	public static final DoubleDataKey NumberPartnerAlimonies = new DoubleDataKey(rootModule, "NrPensionConjoint_R", "");
	/**
	 * The received side has two minor-child amounts (the second with _2), one adult amount and one
	 * majority date. The paid side below has two of each.
	 */
	public static final DoubleDataKey NumberChildMinorAlimonies = new DoubleDataKey(rootModule, "NrPensionEnfantsMineurs_R", "");
	public static final DoubleDataKey NumberChildMinorAlimonies2 = new DoubleDataKey(rootModule, "NrPensionEnfantsMineurs_R_2", "");
	public static final DoubleDataKey NumberChildAdultAlimonies = new DoubleDataKey(rootModule, "NrPensionEnfantsMajeurs_R", "");
	/**
	 * The _R date goes with the received adult amount, while DtMajorite_K and DtMajorite_K_2 go
	 * with the two paid adult amounts.
	 */
	public static final DateDataKey DateChildAdult0 = new DateDataKey(rootModule, "DtMajorite_R", "");
	public static final CodeAttribute TextReceiverName0 = new CodeAttribute(rootModule, "TxPensionDebiteur_R", "", false);
	/**
	 * A pair of text check boxes for the received pension, _ST before _EG. No alias in this class
	 * refers to them.
	 */
	public static final TextDataKey CheckboxReceiverSt = new TextDataKey(rootModule, "CbPensionRecue_ST", "");
	public static final TextDataKey CheckboxReceiverEg = new TextDataKey(rootModule, "CbPensionRecue_EG", "");
	/**
	 * The paid amounts use _K where the received ones use _R. The second minor and adult entries
	 * add _2 to the code.
	 */
	public static final DoubleDataKey NumberPartnerAlimoniesPaid = new DoubleDataKey(rootModule, "NrPensionConjoint_K", "");
	public static final DoubleDataKey NumberChildAlimoniesPaid = new DoubleDataKey(rootModule, "NrPensionEnfantsMineurs_K", "");
	public static final DoubleDataKey NumberChildAlimoniesPaid2 = new DoubleDataKey(rootModule, "NrPensionEnfantsMineurs_K_2", "");
	public static final DoubleDataKey NumberChildAdultAlimoniesPaid = new DoubleDataKey(rootModule, "NrPensionEnfantsMajeurs_K", "");
	public static final DoubleDataKey NumberChildAdultAlimoniesPaid2 = new DoubleDataKey(rootModule, "NrPensionEnfantsMajeurs_K_2", "");
	/**
	 * The two paid majority dates match the adult-paid amounts by suffix: DtMajorite_K with
	 * NrPensionEnfantsMajeurs_K, and _K_2 with _K_2.
	 */
	public static final DateDataKey DateChildAdultPaid0 = new DateDataKey(rootModule, "DtMajorite_K", "");
	public static final DateDataKey DateChildAdultPaid2 = new DateDataKey(rootModule, "DtMajorite_K_2", "");
	/**
	 * The name of the other party on the paid side, the _K counterpart of TxPensionDebiteur_R.
	 */
	public static final CodeAttribute TextPayerName0 = new CodeAttribute(rootModule, "TxPensionBeneficiaire_K", "", false);

	/**
	 * Private, so rootModule is the only instance. It takes the parent module and node name and
	 * passes both to ModuleNode.
	 */
	private TaxDataFields(Module2 parent, String name) {
		super(parent, name);
	}

	//------------------------------------------------------------------------
	//  The names the GH page, its listeners and the reference form use
	//------------------------------------------------------------------------

	/*
	 * Where the sheet already holds the field, the name is the same key under the page's name:
	 * header and addresses, the person blocks (birth date, profession and employers, the four
	 * situations and the five confessions), the six civil states, the pillar percentages of
	 * rubriques 2.2 (2nd pillar) and 2.4 (pillar 3b) and the vehicle table of point 5.3.
	 */
	public static final CodeAttribute classification = TextClassement;
	/**
	 * Each alias copies the reference of a key declared above, so both names reach the same
	 * object. Java rejects a simple-name forward reference here, so an alias must stay below its
	 * target.
	 */
	public static final CodeAttribute classificationCopy = TextHeaderClassement;
	public static final CodeAttribute referencePart1 = TextRef1;
	public static final CodeAttribute referencePart2 = TextRef2;
	public static final CodeAttribute referenceNumber = TextRef3;
	public static final CodeAttribute taxpayerAddress1 = TextAdr1;
	public static final CodeAttribute taxpayerAddress2 = TextAdr2;
	public static final CodeAttribute taxpayerAddress3 = TextAdr3;
	public static final CodeAttribute taxpayerAddress4 = TextAdr4;
	public static final CodeAttribute taxpayerAddress5 = TextAdr5;
	public static final CodeAttribute taxpayerAddress6 = TextAdr6;
	public static final CodeAttribute taxpayerAddress7 = TextAdr7;
	public static final CodeAttribute representativeAddress1 = TextMandataire1;
	public static final CodeAttribute representativeAddress2 = TextMandataire2;
	public static final CodeAttribute representativeAddress3 = TextMandataire3;
	public static final CodeAttribute representativeAddress4 = TextMandataire4;
	public static final CodeAttribute representativeAddress5 = TextMandataire5;
	/**
	 * Like the address lines, this contact key keeps its sheet code TxMandataireNrRef. Only the
	 * Java name is new.
	 */
	public static final CodeAttribute representativeContact = TextMandataireNrRef;
	/** The taxpayer's e-mail address, shown under the representative. */
	public static final CodeAttribute totalAmount = TextEmail;
	/**
	 * Both parts are IntegerDataKeys, so a value set through phoneAreaCode is read back as an
	 * integer through PhoneTelefon1.
	 */
	public static final IntegerDataKey phoneAreaCode = PhoneTelefon1;
	public static final IntegerDataKey phoneNumber = PhoneTelefon2;
		/**
		 * The ST date becomes primaryBirthDate and the EG date secondaryBirthDate. DtBirthday
		 * above is a different key and is not aliased here.
		 */
		public static final DateDataKey primaryBirthDate = DateNaissanceSt;
	public static final DateDataKey secondaryBirthDate = DateNaissanceEg;
	/** Civil state, in the order of its list: célibataire, marié, divorcé, séparé, veuf, partenariat. */
	public static final TextDataKey statusFlag1 = CheckboxCelibataire;
	/**
	 * Worked example of the six-entry order: statusFlag4 resolves to CheckboxSepare, code
	 * "CbSepare", and statusFlag6 to "CbPartenariat".
	 */
	public static final TextDataKey statusFlag2 = CheckboxMarie;
	public static final TextDataKey statusFlag3 = CheckboxDivorce;
	public static final TextDataKey statusFlag4 = CheckboxSepare;
	public static final TextDataKey statusFlag5 = CheckboxVeuf;
	public static final TextDataKey statusFlag6 = CheckboxPartenariat;
	/** Situation: salarié, indépendant, rentier, étudiant/apprenti/autre. */
	public static final TextDataKey primaryStatus1 = CheckboxDependantSt;
	/**
	 * Each primaryStatusN is the same object as taxpayerSituationN below. For example,
	 * primaryStatus3 == taxpayerSituation3 == CheckboxRentierSt, so retargeting one name without
	 * the other splits two names that page code treats as one.
	 */
	public static final TextDataKey primaryStatus2 = CheckboxIndependantSt;
	public static final TextDataKey primaryStatus3 = CheckboxRentierSt;
	public static final TextDataKey primaryStatus4 = CheckboxEtudiantApprentiAutreSt;
	/**
	 * The EG side repeats the ST pattern: secondaryStatusN and spouseSituationN both point to the
	 * same _EG box.
	 */
	public static final TextDataKey secondaryStatus1 = CheckboxDependantEg;
	public static final TextDataKey secondaryStatus2 = CheckboxIndependantEg;
	public static final TextDataKey secondaryStatus3 = CheckboxRentierEg;
	public static final TextDataKey secondaryStatus4 = CheckboxEtudiantApprentiAutreEg;
	/**
	 * A second set of names for the four ST situation boxes. It adds no keys, only references.
	 */
	public static final TextDataKey taxpayerSituation1 = CheckboxDependantSt;
	public static final TextDataKey taxpayerSituation2 = CheckboxIndependantSt;
	public static final TextDataKey taxpayerSituation3 = CheckboxRentierSt;
	public static final TextDataKey taxpayerSituation4 = CheckboxEtudiantApprentiAutreSt;
	public static final TextDataKey spouseSituation1 = CheckboxDependantEg;
	public static final TextDataKey spouseSituation2 = CheckboxIndependantEg;
	public static final TextDataKey spouseSituation3 = CheckboxRentierEg;
	public static final TextDataKey spouseSituation4 = CheckboxEtudiantApprentiAutreEg;
	/** Profession, first and second employer. */
	public static final CodeAttribute primaryAmount1 = TextProfessionSt;
	/**
	 * These CodeAttributes hold text for profession and employers despite the Amount names. They
	 * are the ST keys, and the next three lines are the EG ones.
	 */
	public static final CodeAttribute primaryAmount2 = TextEmployeur1St;
	public static final CodeAttribute primaryAmount3 = TextEmployeur2St;
	public static final CodeAttribute secondaryAmount1 = TextProfessionEg;
	public static final CodeAttribute secondaryAmount2 = TextEmployeur1Eg;
	public static final CodeAttribute secondaryAmount3 = TextEmployeur2Eg;
	/** Confession: réformée, catholique romaine, catholique chrétienne, sans, autre. */
	public static final TextDataKey primaryOption1 = CheckboxConfReSt;
	/**
	 * The index follows the confession order of the list above. For example, primaryOption4 is
	 * CbConf_NO_ST and secondaryOption5 is CbConf_Andere_EG.
	 */
	public static final TextDataKey primaryOption2 = CheckboxConfRkSt;
	public static final TextDataKey primaryOption3 = CheckboxConfCkSt;
	public static final TextDataKey primaryOption4 = CheckboxConfNoSt;
	public static final TextDataKey primaryOption5 = CheckboxConfAndereSt;
	public static final TextDataKey secondaryOption1 = CheckboxConfReEg;
	public static final TextDataKey secondaryOption2 = CheckboxConfRkEg;
	public static final TextDataKey secondaryOption3 = CheckboxConfCkEg;
	public static final TextDataKey secondaryOption4 = CheckboxConfNoEg;
	public static final TextDataKey secondaryOption5 = CheckboxConfAndereEg;
	/**
	 * The 22 names point to the Pilier2 lists and the 24 names to the Pilier3b lists. All four are
	 * list CodeAttributes built with true.
	 */
	public static final CodeAttribute percent22Taxpayer = ListPilier2PrzSt;
	public static final CodeAttribute percent22Spouse = ListPilier2PrzEg;
	public static final CodeAttribute percent24Taxpayer = ListPilier3bPrzSt;
	public static final CodeAttribute percent24Spouse = ListPilier3bPrzEg;
	/**
	 * Each Trigger is the amount key whose list above shares the same person and pillar. For
	 * example, percent24SpouseTrigger is NrPilier3b_EG, the partner of percent24Spouse.
	 */
	public static final DoubleDataKey percent22TaxpayerTrigger = NumberPilier2St;
	public static final DoubleDataKey percent22SpouseTrigger = NumberPilier2Eg;
	public static final DoubleDataKey percent24TaxpayerTrigger = NumberPilier3bSt;
	public static final DoubleDataKey percent24SpouseTrigger = NumberPilier3bEg;
	/**
	 * The table key, its key column and the first column all use 680 codes. vehicleKeyColumn and
	 * vehicleColumn1 are one object.
	 */
	public static final ReferenceAttribute vehicleTable = TableZ680;
	public static final CodeAttribute vehicleKeyColumn = TextZ680Modele;
	public static final CodeAttribute vehicleColumn1 = TextZ680Modele;
	/**
	 * The second column is an IntegerDataKey, unlike the double price and the text model.
	 */
	public static final IntegerDataKey vehicleColumn2 = NumberNrz680Acquisition;
	public static final DoubleDataKey vehiclePurchasePrice = NumberNrz680Prix;
	public static final TextDataKey vehicleLeasing = Checkboxz680Leasing;
	/** Net salary of each person, and what comes off it before the two-earner deduction. */
	public static final DoubleDataKey firstEarnedIncome = NumberNettolohnSt;
	/**
	 * The ST amounts are the first of each pair and the EG amounts the second, as in
	 * firstEarnedIncome = NrNettolohn_ST.
	 */
	public static final DoubleDataKey secondEarnedIncome = NumberNettolohnEg;
	/**
	 * The VP pair becomes the pension deductions and the BA pair becomes the other deductions,
	 * each still split by person.
	 */
	public static final DoubleDataKey firstPensionDeduction = NumberNettolohnVpSt;
	public static final DoubleDataKey secondPensionDeduction = NumberNettolohnVpEg;
	public static final DoubleDataKey firstOtherDeduction = NumberNettolohnBaSt;
	public static final DoubleDataKey secondOtherDeduction = NumberNettolohnBaEg;
	/** The three birth dates checked against the age limit, and the further children. */
	public static final DateDataKey childBirthDate1 = DateDt012;
	/**
	 * Three date keys only: any further children go through childrenSection, the reference table
	 * TbEnfantsPlus.
	 */
	public static final DateDataKey childBirthDate2 = DateDt013;
	public static final DateDataKey childBirthDate3 = DateDt014;
	public static final ReferenceAttribute childrenSection = TableEnfantsPlus;
	public static final CodeAttribute childrenField1 = TextEnfantsMineurs1;
	public static final CodeAttribute childrenField2 = TextEnfantsMineurs2;
	/**
	 * A DoubleDataKey, so a count of supported persons is stored as a double. childrenField4 is
	 * the double factor key.
	 */
	public static final DoubleDataKey childrenField3 = NumberSupportedPersonsCount;
	public static final DoubleDataKey childrenField4 = ChildDeductionFactor;
	/** The eight check boxes that isAllowed requires empty. */
	public static final TextDataKey checkField1 = CheckboxCb027;
	/**
	 * The eight names map in order onto the consecutive keys Cb027 to Cb034, for example
	 * checkField5 to CheckboxCb031.
	 */
	public static final TextDataKey checkField2 = CheckboxCb028;
	public static final TextDataKey checkField3 = CheckboxCb029;
	public static final TextDataKey checkField4 = CheckboxCb030;
	public static final TextDataKey checkField5 = CheckboxCb031;
	public static final TextDataKey checkField6 = CheckboxCb032;
	public static final TextDataKey checkField7 = CheckboxCb033;
	public static final TextDataKey checkField8 = CheckboxCb034;
	/** Point 2 of page 4: its options and the "contribuable ou épouse" boxes. */
	public static final TextDataKey point2Option1 = CheckboxCb037;
	/**
	 * The four options are Cb037 to Cb040 in order. The two choice boxes are the Cb_empty keys,
	 * whose codes carry no meaning of their own.
	 */
	public static final TextDataKey point2Option2 = CheckboxCb038;
	public static final TextDataKey point2Option3 = CheckboxCb039;
	public static final TextDataKey point2Option4 = CheckboxCb040;
	public static final TextDataKey taxpayerChoice = CheckboxEmpty1;
	public static final TextDataKey spouseChoice = CheckboxEmpty2;
	/**
	 * The only boolean aliases in the class, one for each CoverPro label key.
	 */
	public static final BooleanDataKey infoField1 = LabelCoverPro1;
	public static final BooleanDataKey infoField2 = LabelCoverPro2;
	public static final BooleanDataKey infoField3 = LabelCoverPro3;
	/**
	 * The order is VorSt, VorAndr, NachSt, NachAndr. The _T twins of these keys are not part of
	 * this group.
	 */
	public static final DoubleDataKey insuranceField1 = NumberBeitragVorSt;
	public static final DoubleDataKey insuranceField2 = NumberBeitragVorAndr;
	public static final DoubleDataKey insuranceField3 = NumberBeitragNachSt;
	public static final DoubleDataKey insuranceField4 = NumberBeitragNachAndr;
	/** The persons in charge: name, first name, year of birth, in or out of the household. */
	public static final ReferenceAttribute dependentsTable = Table001;
	/**
	 * The same object as dependentsTable, so rows reached through childrenTable are the rows of
	 * Table001.
	 */
	public static final ReferenceAttribute childrenTable = Table001;

	/*
	 * Fields the sheet's key list does not hold; their codes are the page's names for them.
	 */
	public static final DateDataKey filingDate = new DateDataKey(rootModule, "DtEtat", "");
	/**
	 * Two independent new date keys. Unlike classification and classificationCopy, neither is an
	 * alias of an existing sheet key.
	 */
	public static final DateDataKey filingDateCopy = new DateDataKey(rootModule, "DtEtatCopie", "");
	/**
	 * A new identity key exists only for the ST side, and no _EG counterpart is declared.
	 */
	public static final CodeAttribute primaryIdentifier = new CodeAttribute(rootModule, "TxIdentite_ST", "", false);
	/**
	 * The column codes share 001 with Table001. The year of birth is an IntegerDataKey, while the
	 * household markers and row flag are text check boxes.
	 */
	public static final TextDataKey dependentColumn0 = new TextDataKey(rootModule, "Cb001_Rempli", "");
	public static final CodeAttribute dependentColumn1 = new CodeAttribute(rootModule, "Tx001_Nom", "", false);
	public static final CodeAttribute dependentColumn2 = new CodeAttribute(rootModule, "Tx001_Prenom", "", false);
	public static final IntegerDataKey dependentColumn3 = new IntegerDataKey(rootModule, "Nr001_Annee", "");
	public static final TextDataKey dependentColumn5 = new TextDataKey(rootModule, "Cb001_Menage", "");
	public static final TextDataKey dependentColumn6 = new TextDataKey(rootModule, "Cb001_HorsMenage", "");
	/**
	 * These six names are second references to the dependentColumn keys above. For example,
	 * lastName == dependentColumn1 == the "Tx001_Nom" key.
	 */
	public static final TextDataKey rowFilled = dependentColumn0;
	public static final CodeAttribute lastName = dependentColumn1;
	public static final CodeAttribute firstName = dependentColumn2;
	public static final IntegerDataKey birthYear = dependentColumn3;
	public static final TextDataKey inHousehold = dependentColumn5;
	public static final TextDataKey outsideHousehold = dependentColumn6;
	/**
	 * The totals the cantonal computation reads from the page (DependentsPage.income, wealth,
	 * incomeSource, wealthSource, deduction): taxable income and wealth, the income and wealth
	 * that set the rate, and the deduction.
	 */
	public static final DoubleDataKey ageValue = new DoubleDataKey(rootModule, "NrRevenuImposable", "");
	/**
	 * New DoubleDataKeys whose Java names do not follow their codes. Match them by code: ageValue
	 * carries "NrRevenuImposable" and relationValue carries "NrDeduction".
	 */
	public static final DoubleDataKey nameValue = new DoubleDataKey(rootModule, "NrFortuneImposable", "");
	public static final DoubleDataKey birthDateValue = new DoubleDataKey(rootModule, "NrRevenuTaux", "");
	public static final DoubleDataKey dependentValue = new DoubleDataKey(rootModule, "NrFortuneTaux", "");
	public static final DoubleDataKey relationValue = new DoubleDataKey(rootModule, "NrDeduction", "");
	/** Page 2 (A000 to A005 of last year's sheet) and page 3. */
	public static final CodeAttribute page2Field0 = new CodeAttribute(rootModule, "TxPage2_0", "", false);
	/**
	 * New text keys for page 2 and page 3. Each TxPage code carries the same suffix digit as its
	 * field name.
	 */
	public static final CodeAttribute page2Field1 = new CodeAttribute(rootModule, "TxPage2_1", "", false);
	public static final CodeAttribute page2Field2 = new CodeAttribute(rootModule, "TxPage2_2", "", false);
	public static final CodeAttribute page2Field4 = new CodeAttribute(rootModule, "TxPage2_4", "", false);
	public static final CodeAttribute page2Field5 = new CodeAttribute(rootModule, "TxPage2_5", "", false);
	public static final CodeAttribute page3Field1 = new CodeAttribute(rootModule, "TxPage3_1", "", false);
	public static final CodeAttribute page3Field2 = new CodeAttribute(rootModule, "TxPage3_2", "", false);
	/**
	 * Further new text keys built like the rest, with false as the last argument.
	 */
	public static final CodeAttribute childDetailField = new CodeAttribute(rootModule, "TxEnfantDetail", "", false);
	public static final CodeAttribute extraField1 = new CodeAttribute(rootModule, "TxComplement1", "", false);
	public static final CodeAttribute extraField2 = new CodeAttribute(rootModule, "TxComplement2", "", false);
	/** Two-earner deduction: whether it applies to the taxpayer, the spouse or neither, and its amount. */
	public static final TextDataKey primaryChoice = new TextDataKey(rootModule, "CbZva_ST", "");
	/**
	 * Four new text check boxes: one for each person, one for neither, and CbZva_Non. Only
	 * secondEarnerDeduction reuses an existing sheet key.
	 */
	public static final TextDataKey secondaryChoice = new TextDataKey(rootModule, "CbZva_EG", "");
	public static final TextDataKey tertiaryChoice = new TextDataKey(rootModule, "CbZva_Aucun", "");
	public static final TextDataKey zvaOptOut = new TextDataKey(rootModule, "CbZva_Non", "");
	public static final DoubleDataKey secondEarnerDeduction = NumberNrz885R;
	/** Debt interest and the limit of its deduction. */
	public static final DoubleDataKey firstInterestDeduction = new DoubleDataKey(rootModule, "NrInterets_ST", "");
	/**
	 * New double keys for each person's interest and for other income. The limit is the existing
	 * key Nrz760_R_c.
	 */
	public static final DoubleDataKey secondInterestDeduction = new DoubleDataKey(rootModule, "NrInterets_EG", "");
	public static final DoubleDataKey otherIncome = new DoubleDataKey(rootModule, "NrAutresRevenus", "");
	public static final DoubleDataKey deductionLimit = NumberNrz760Rc;
	/** Pensions and annuities, net income and the allowance that follows from them. */
	public static final DoubleDataKey pensionAmount = new DoubleDataKey(rootModule, "NrPensions", "");
	/**
	 * Four new double keys, all created here, with none aliasing a sheet key.
	 */
	public static final DoubleDataKey annuityAmount = new DoubleDataKey(rootModule, "NrRentes", "");
	public static final DoubleDataKey netIncome = new DoubleDataKey(rootModule, "NrRevenuNet", "");
	public static final DoubleDataKey allowanceAmount = new DoubleDataKey(rootModule, "NrAllocation", "");
	/** The amounts the cantonal computation reads by slot. */
	public static final DoubleDataKey slotFAmount = new DoubleDataKey(rootModule, "NrSlotF", "");
	/**
	 * Slots F to L are new keys. Slots R and S reuse the net salary keys, so they add no keys.
	 */
	public static final DoubleDataKey slotGAmount = new DoubleDataKey(rootModule, "NrSlotG", "");
	public static final DoubleDataKey slotHAmount = new DoubleDataKey(rootModule, "NrSlotH", "");
	public static final DoubleDataKey slotIAmount = new DoubleDataKey(rootModule, "NrSlotI", "");
	public static final DoubleDataKey slotJAmount = new DoubleDataKey(rootModule, "NrSlotJ", "");
	public static final DoubleDataKey slotKAmount = new DoubleDataKey(rootModule, "NrSlotK", "");
	public static final DoubleDataKey slotLAmount = new DoubleDataKey(rootModule, "NrSlotL", "");
	/**
	 * Because slotRAmount is NumberNettolohnSt, it is also firstEarnedIncome, so a value written
	 * under any of these names reads back under the others.
	 */
	public static final DoubleDataKey slotRAmount = NumberNettolohnSt;
	/**
	 * Likewise slotSAmount, secondEarnedIncome and NumberNettolohnEg are one object with code
	 * "NrNettolohn_EG".
	 */
	public static final DoubleDataKey slotSAmount = NumberNettolohnEg;
}
