/*
 * Builds, at class initialisation, one node of the module from TableIds.neInstance and the code
 * "GH", and hangs a long list of typed attributes off it. Each attribute is made by a constructor
 * call that takes that node as parent, a code string and a further string, and the Optional ones
 * also take a boolean. Java runs these initialisers top to bottom the first time any static field
 * of the class is read, so the whole set is built at once and in source order. The fields at the
 * end of the class build nothing new except two. The rest give existing attributes a second name,
 * so callers can reach one object through two fields.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.ChoiceAttribute;
import unnamed.DateAttribute;
import unnamed.FlagAttribute;
import unnamed.Module2;
import unnamed.ModuleNode;
import unnamed.NumberAttribute;
import unnamed.OptionalAttribute;
import unnamed.ValueAttribute;

/**
 * Declares the fixed set of form fields for one group of the NE tax module. Each public constant
 * is an attribute registered on the single rootGroup node. The class holds no state of its own
 * beyond these constants and is final, so no further fields can be added through subclassing.
 */
public final class TaxFormFields2 extends ModuleNode {
  /**
   * Static fields initialise in source order, so this node must stay above every attribute below.
   * If it were moved lower, each attribute would be built while rootGroup is still null and would
   * receive a null parent.
   */
  private static final TaxFormFields2 rootGroup = new TaxFormFields2(TableIds.neInstance, "GH");

  /**
   * The second constructor argument of each attribute is its external code, and it is kept exactly
   * as written, including capitals, underscores and suffixes such as _EG, _ST, _F and _R. Renaming
   * a Java constant is harmless, but changing the code string changes which field the attribute is
   * bound to.
   */
  public static final OptionalAttribute bcPage1 = new OptionalAttribute(rootGroup, "BcPage1", "", false);
  /**
   * Like BcPage1, the other page entries are OptionalAttribute with false as the last argument,
   * the same setting the Tx text fields use further down.
   */
  public static final OptionalAttribute bcPage2 = new OptionalAttribute(rootGroup, "BcPage2", "", false);
  public static final OptionalAttribute bcPage4 = new OptionalAttribute(rootGroup, "BcPage4", "", false);
  /**
   * The numbered Cb codes are not a contiguous range. Cb000 is followed by Cb025, and Cb025 by
   * Cb027, so code that builds codes by counting upward would produce names this group never
   * declares.
   */
  public static final ValueAttribute cb000 = new ValueAttribute(rootGroup, "Cb000", "");
  public static final ValueAttribute cb025 = new ValueAttribute(rootGroup, "Cb025", "");
  public static final ValueAttribute cb027 = new ValueAttribute(rootGroup, "Cb027", "");
  public static final ValueAttribute cb028 = new ValueAttribute(rootGroup, "Cb028", "");
  public static final ValueAttribute cb029 = new ValueAttribute(rootGroup, "Cb029", "");
  public static final ValueAttribute cb030 = new ValueAttribute(rootGroup, "Cb030", "");
  public static final ValueAttribute cb031 = new ValueAttribute(rootGroup, "Cb031", "");
  public static final ValueAttribute cb032 = new ValueAttribute(rootGroup, "Cb032", "");
  public static final ValueAttribute cb033 = new ValueAttribute(rootGroup, "Cb033", "");
  public static final ValueAttribute cb034 = new ValueAttribute(rootGroup, "Cb034", "");
  public static final ValueAttribute cb035 = new ValueAttribute(rootGroup, "Cb035", "");
  public static final ValueAttribute cb037 = new ValueAttribute(rootGroup, "Cb037", "");
  public static final ValueAttribute cb038 = new ValueAttribute(rootGroup, "Cb038", "");
  public static final ValueAttribute cb039 = new ValueAttribute(rootGroup, "Cb039", "");
  public static final ValueAttribute cb040 = new ValueAttribute(rootGroup, "Cb040", "");
  /**
   * Past the numbered ones, the Cb entries are listed by code, roughly alphabetically. Java runs
   * the constructors in exactly this order, so moving a line changes when that attribute is built
   * relative to the others.
   */
  public static final ValueAttribute cbCelibataire = new ValueAttribute(rootGroup, "CbCelibataire", "");
  /**
   * The Java names drop the underscores of the code, for example CbConf_Andere_EG becomes
   * cbConfAndereEg. Lookups by code must use the string literal, not the field name.
   */
  public static final ValueAttribute cbConfAndereEg = new ValueAttribute(rootGroup, "CbConf_Andere_EG", "");
  /**
   * The Conf codes come in pairs that differ only in the _EG or _ST suffix. Each half of a pair is
   * a separate object built by its own constructor call, and nothing in this class links the two
   * halves or keeps them in step.
   */
  public static final ValueAttribute cbConfAndereSt = new ValueAttribute(rootGroup, "CbConf_Andere_ST", "");
  public static final ValueAttribute cbConfCkEg = new ValueAttribute(rootGroup, "CbConf_CK_EG", "");
  public static final ValueAttribute cbConfCkSt = new ValueAttribute(rootGroup, "CbConf_CK_ST", "");
  public static final ValueAttribute cbConfNoEg = new ValueAttribute(rootGroup, "CbConf_NO_EG", "");
  public static final ValueAttribute cbConfNoSt = new ValueAttribute(rootGroup, "CbConf_NO_ST", "");
  public static final ValueAttribute cbConfReEg = new ValueAttribute(rootGroup, "CbConf_RE_EG", "");
  public static final ValueAttribute cbConfReSt = new ValueAttribute(rootGroup, "CbConf_RE_ST", "");
  public static final ValueAttribute cbConfRkEg = new ValueAttribute(rootGroup, "CbConf_RK_EG", "");
  public static final ValueAttribute cbConfRkSt = new ValueAttribute(rootGroup, "CbConf_RK_ST", "");
  public static final ValueAttribute cbContributionsPlus = new ValueAttribute(rootGroup, "CbContributionsPlus", "");
  /**
   * The same _EG / _ST pairing holds for the Dependant, EtudiantApprentiAutre, Independant and
   * Rentier entries below. Adding a new suffix variant means adding a separate constant with its
   * own code string.
   */
  public static final ValueAttribute cbDependantEg = new ValueAttribute(rootGroup, "CbDependant_EG", "");
  public static final ValueAttribute cbDependantSt = new ValueAttribute(rootGroup, "CbDependant_ST", "");
  public static final ValueAttribute cbDivorce = new ValueAttribute(rootGroup, "CbDivorce", "");
  public static final ValueAttribute cbEtudiantApprentiAutreEg = new ValueAttribute(rootGroup, "CbEtudiantApprentiAutre_EG", "");
  public static final ValueAttribute cbEtudiantApprentiAutreSt = new ValueAttribute(rootGroup, "CbEtudiantApprentiAutre_ST", "");
  /**
   * This object is also published as answer2 near the end of the class. Both fields hold the same
   * reference, so they compare equal with == and share any state the attribute keeps.
   */
  public static final ValueAttribute cbGetrenntBesteuert = new ValueAttribute(rootGroup, "CbGetrenntBesteuert", "");
  public static final ValueAttribute cbIndependantEg = new ValueAttribute(rootGroup, "CbIndependant_EG", "");
  public static final ValueAttribute cbIndependantSt = new ValueAttribute(rootGroup, "CbIndependant_ST", "");
  public static final ValueAttribute cbIsAusbildung = new ValueAttribute(rootGroup, "CbIsAusbildung", "");
  /**
   * The four Wohnsitz checkboxes sit beside the LiWohnsitz list entry. Each is an independent
   * ValueAttribute, and nothing here stops more than one of them from holding a value at the same
   * time.
   */
  public static final ValueAttribute cbIsWohnsitzAlternierend = new ValueAttribute(rootGroup, "CbIsWohnsitzAlternierend", "");
  public static final ValueAttribute cbIsWohnsitzAndererElterteil = new ValueAttribute(rootGroup, "CbIsWohnsitzAndererElterteil", "");
  /**
   * This object is also published as answer1 at the end of the class. That field holds the same
   * reference and does not register a second attribute.
   */
  public static final ValueAttribute cbIsWohnsitzDieserElternteil = new ValueAttribute(rootGroup, "CbIsWohnsitzDieserElternteil", "");
  public static final ValueAttribute cbIsWohnsitzEigener = new ValueAttribute(rootGroup, "CbIsWohnsitzEigener", "");
  /**
   * The civil-status checkboxes (Celibataire, Divorce, Konkubinat, Marie, Partenariat, Separe,
   * Veuf) are separate ValueAttribute objects. Any rule that only one may be set must live outside
   * this class.
   */
  public static final ValueAttribute cbKonkubinat = new ValueAttribute(rootGroup, "CbKonkubinat", "");
  public static final ValueAttribute cbMandatPerception = new ValueAttribute(rootGroup, "CbMandatPerception", "");
  public static final ValueAttribute cbMarie = new ValueAttribute(rootGroup, "CbMarie", "");
  public static final ValueAttribute cbNorContriuableEpouse = new ValueAttribute(rootGroup, "CbNorContriuableEpouse", "");
  public static final ValueAttribute cbPartenariat = new ValueAttribute(rootGroup, "CbPartenariat", "");
  public static final ValueAttribute cbRentierEg = new ValueAttribute(rootGroup, "CbRentier_EG", "");
  public static final ValueAttribute cbRentierSt = new ValueAttribute(rootGroup, "CbRentier_ST", "");
  public static final ValueAttribute cbSepare = new ValueAttribute(rootGroup, "CbSepare", "");
  public static final ValueAttribute cbSorgeAndererElternteil = new ValueAttribute(rootGroup, "CbSorgeAndererElternteil", "");
  public static final ValueAttribute cbSorgeDieserElternteil = new ValueAttribute(rootGroup, "CbSorgeDieserElternteil", "");
  public static final ValueAttribute cbSorgeGemeinsam = new ValueAttribute(rootGroup, "CbSorgeGemeinsam", "");
  public static final ValueAttribute cbVeuf = new ValueAttribute(rootGroup, "CbVeuf", "");
  /**
   * The Cbz codes pair a number with the _ow suffix, and that number also appears among the Nrz
   * codes, as Cbz1115_ow does with Nrz1115_R. The link is only in the shared number of the two
   * code strings.
   */
  public static final ValueAttribute cbz1115Ow = new ValueAttribute(rootGroup, "Cbz1115_ow", "");
  public static final ValueAttribute cbz1200FOw = new ValueAttribute(rootGroup, "Cbz1200_F_ow", "");
  public static final ValueAttribute cbz1200ROw = new ValueAttribute(rootGroup, "Cbz1200_R_ow", "");
  public static final ValueAttribute cbz680Leasing = new ValueAttribute(rootGroup, "Cbz680_Leasing", "");
  public static final ValueAttribute cbz840Ow = new ValueAttribute(rootGroup, "Cbz840_ow", "");
  public static final ValueAttribute cbz885Ow = new ValueAttribute(rootGroup, "Cbz885_ow", "");
  public static final ValueAttribute cbz890Ow = new ValueAttribute(rootGroup, "Cbz890_ow", "");
  /**
   * Cbz950_ow and Cbz995_ow share their numbers with Nrz950_R and Nrz995_R further down, again
   * only through the code text.
   */
  public static final ValueAttribute cbz950Ow = new ValueAttribute(rootGroup, "Cbz950_ow", "");
  public static final ValueAttribute cbz995Ow = new ValueAttribute(rootGroup, "Cbz995_ow", "");
  /**
   * These two codes contain "empty" but are still registered like every other checkbox value.
   * Removing them removes them from the group.
   */
  public static final ValueAttribute cbEmpty1 = new ValueAttribute(rootGroup, "Cb_empty_1", "");
  public static final ValueAttribute cbEmpty2 = new ValueAttribute(rootGroup, "Cb_empty_2", "");
  /**
   * Every Dt code is declared as a DateAttribute. Dt000 and Dt001 are followed directly by Dt012,
   * so the numbered dates are not a continuous series.
   */
  public static final DateAttribute dt000 = new DateAttribute(rootGroup, "Dt000", "");
  public static final DateAttribute dt001 = new DateAttribute(rootGroup, "Dt001", "");
  public static final DateAttribute dt012 = new DateAttribute(rootGroup, "Dt012", "");
  public static final DateAttribute dt013 = new DateAttribute(rootGroup, "Dt013", "");
  public static final DateAttribute dt014 = new DateAttribute(rootGroup, "Dt014", "");
  public static final DateAttribute dtAusbildung = new DateAttribute(rootGroup, "DtAusbildung", "");
  /**
   * This object is reused as column2 at the end of the class, so the birth date and that column
   * are one attribute and not two.
   */
  public static final DateAttribute dtBirthday = new DateAttribute(rootGroup, "DtBirthday", "");
  /**
   * The interruption dates form two start and end slots, numbered 1 and 2, and they sit beside
   * TxInterruptionsMotif1 and TxInterruptionsMotif2. Each date is a separate DateAttribute, and no
   * check here requires a start to come before its end.
   */
  public static final DateAttribute dtInterruptionsDebut1 = new DateAttribute(rootGroup, "DtInterruptionsDebut1", "");
  public static final DateAttribute dtInterruptionsDebut2 = new DateAttribute(rootGroup, "DtInterruptionsDebut2", "");
  public static final DateAttribute dtInterruptionsFin1 = new DateAttribute(rootGroup, "DtInterruptionsFin1", "");
  public static final DateAttribute dtInterruptionsFin2 = new DateAttribute(rootGroup, "DtInterruptionsFin2", "");
  /**
   * The birth dates follow the same _EG / _ST split as the checkbox pairs, with one DateAttribute
   * for each side.
   */
  public static final DateAttribute dtNaissanceEg = new DateAttribute(rootGroup, "DtNaissance_EG", "");
  public static final DateAttribute dtNaissanceSt = new DateAttribute(rootGroup, "DtNaissance_ST", "");
  /**
   * Unlike the other OptionalAttribute fields, the Li entries pass true as the last constructor
   * argument.
   */
  public static final OptionalAttribute liPilier2PrzEg = new OptionalAttribute(rootGroup, "LiPilier2_prz_EG", "", true);
  /**
   * The prz list entries exist only for the 2 and 3b pillars, in both an _EG and an _ST version.
   * The numeric NrPilier fields further down cover pillars 1, 2, 3a and 3b.
   */
  public static final OptionalAttribute liPilier2PrzSt = new OptionalAttribute(rootGroup, "LiPilier2_prz_ST", "", true);
  public static final OptionalAttribute liPilier3bPrzEg = new OptionalAttribute(rootGroup, "LiPilier3b_prz_EG", "", true);
  public static final OptionalAttribute liPilier3bPrzSt = new OptionalAttribute(rootGroup, "LiPilier3b_prz_ST", "", true);
  /**
   * liSorge is also exposed as statusChoice at the end of the class. Both fields hold the same
   * reference, which keeps the true last argument.
   */
  public static final OptionalAttribute liSorge = new OptionalAttribute(rootGroup, "LiSorge", "", true);
  /**
   * LiWohnsitz is the list counterpart of the four CbIsWohnsitz checkboxes. It is declared with
   * true, like the other Li entries in this block.
   */
  public static final OptionalAttribute liWohnsitz = new OptionalAttribute(rootGroup, "LiWohnsitz", "", true);
  /**
   * The numbered Nr codes are not contiguous either. The run goes 115 to 118, then 122 to 125,
   * then 129, so each number must be looked up as written.
   */
  public static final NumberAttribute nr115 = new NumberAttribute(rootGroup, "Nr115", "");
  public static final NumberAttribute nr116 = new NumberAttribute(rootGroup, "Nr116", "");
  public static final NumberAttribute nr117 = new NumberAttribute(rootGroup, "Nr117", "");
  public static final NumberAttribute nr118 = new NumberAttribute(rootGroup, "Nr118", "");
  public static final NumberAttribute nr122 = new NumberAttribute(rootGroup, "Nr122", "");
  public static final NumberAttribute nr123 = new NumberAttribute(rootGroup, "Nr123", "");
  public static final NumberAttribute nr124 = new NumberAttribute(rootGroup, "Nr124", "");
  public static final NumberAttribute nr125 = new NumberAttribute(rootGroup, "Nr125", "");
  public static final NumberAttribute nr129 = new NumberAttribute(rootGroup, "Nr129", "");
  /**
   * Nr133 is declared as a FlagAttribute even though its code uses the Nr prefix. The Java type,
   * not the prefix, decides how the value is held, so callers must treat it as a flag.
   */
  public static final FlagAttribute nr133 = new FlagAttribute(rootGroup, "Nr133", "");
  /**
   * Each Beitrag code has a twin with a _T suffix, such as NrBeitragNachAndr and
   * NrBeitragNachAndr_T. These are distinct NumberAttribute objects with distinct codes.
   */
  public static final NumberAttribute nrBeitragNachAndr = new NumberAttribute(rootGroup, "NrBeitragNachAndr", "");
  public static final NumberAttribute nrBeitragNachAndrT = new NumberAttribute(rootGroup, "NrBeitragNachAndr_T", "");
  /**
   * The _ST Beitrag codes put _ST before _T, as in NrBeitragNach_ST_T. A code built by appending
   * the suffixes in the other order would not match.
   */
  public static final NumberAttribute nrBeitragNachSt = new NumberAttribute(rootGroup, "NrBeitragNach_ST", "");
  public static final NumberAttribute nrBeitragNachStT = new NumberAttribute(rootGroup, "NrBeitragNach_ST_T", "");
  public static final NumberAttribute nrBeitragVorAndr = new NumberAttribute(rootGroup, "NrBeitragVorAndr", "");
  public static final NumberAttribute nrBeitragVorAndrT = new NumberAttribute(rootGroup, "NrBeitragVorAndr_T", "");
  public static final NumberAttribute nrBeitragVorSt = new NumberAttribute(rootGroup, "NrBeitragVor_ST", "");
  public static final NumberAttribute nrBeitragVorStT = new NumberAttribute(rootGroup, "NrBeitragVor_ST_T", "");
  /**
   * Net salary has three variants, plain, _BA and _VP, and each comes in _EG and _ST, which gives
   * six separate NumberAttribute entries.
   */
  public static final NumberAttribute nrNettolohnBaEg = new NumberAttribute(rootGroup, "NrNettolohn_BA_EG", "");
  public static final NumberAttribute nrNettolohnBaSt = new NumberAttribute(rootGroup, "NrNettolohn_BA_ST", "");
  public static final NumberAttribute nrNettolohnEg = new NumberAttribute(rootGroup, "NrNettolohn_EG", "");
  public static final NumberAttribute nrNettolohnSt = new NumberAttribute(rootGroup, "NrNettolohn_ST", "");
  public static final NumberAttribute nrNettolohnVpEg = new NumberAttribute(rootGroup, "NrNettolohn_VP_EG", "");
  public static final NumberAttribute nrNettolohnVpSt = new NumberAttribute(rootGroup, "NrNettolohn_VP_ST", "");
  /**
   * The Pilier numbers run 1, 2, 3a and 3b, each with _EG and _ST. The letter is part of the code,
   * so Pilier3a and Pilier3b are unrelated strings.
   */
  public static final NumberAttribute nrPilier1Eg = new NumberAttribute(rootGroup, "NrPilier1_EG", "");
  public static final NumberAttribute nrPilier1St = new NumberAttribute(rootGroup, "NrPilier1_ST", "");
  public static final NumberAttribute nrPilier2Eg = new NumberAttribute(rootGroup, "NrPilier2_EG", "");
  public static final NumberAttribute nrPilier2St = new NumberAttribute(rootGroup, "NrPilier2_ST", "");
  public static final NumberAttribute nrPilier3aEg = new NumberAttribute(rootGroup, "NrPilier3a_EG", "");
  public static final NumberAttribute nrPilier3aSt = new NumberAttribute(rootGroup, "NrPilier3a_ST", "");
  public static final NumberAttribute nrPilier3bEg = new NumberAttribute(rootGroup, "NrPilier3b_EG", "");
  public static final NumberAttribute nrPilier3bSt = new NumberAttribute(rootGroup, "NrPilier3b_ST", "");
  /**
   * Both telephone codes are FlagAttribute, not NumberAttribute, despite the Nr prefix.
   */
  public static final FlagAttribute nrTelefon1 = new FlagAttribute(rootGroup, "NrTelefon1", "");
  public static final FlagAttribute nrTelefon2 = new FlagAttribute(rootGroup, "NrTelefon2", "");
  /**
   * The Nrz codes combine a number with a suffix, and not every number gets the same suffixes.
   * Nrz1115 has only _R, Nrz1160 has _F and _R, and Nrz1180 has only _F.
   */
  public static final NumberAttribute nrz1115R = new NumberAttribute(rootGroup, "Nrz1115_R", "");
  public static final NumberAttribute nrz1140R = new NumberAttribute(rootGroup, "Nrz1140_R", "");
  public static final NumberAttribute nrz1160F = new NumberAttribute(rootGroup, "Nrz1160_F", "");
  public static final NumberAttribute nrz1160R = new NumberAttribute(rootGroup, "Nrz1160_R", "");
  public static final NumberAttribute nrz1180F = new NumberAttribute(rootGroup, "Nrz1180_F", "");
  public static final NumberAttribute nrz1200F = new NumberAttribute(rootGroup, "Nrz1200_F", "");
  public static final NumberAttribute nrz1200R = new NumberAttribute(rootGroup, "Nrz1200_R", "");
  /**
   * Below the thousands, some Nrz numbers use _EG and _ST in place of _F and _R. Nrz120 has _EG
   * and _ST.
   */
  public static final NumberAttribute nrz120Eg = new NumberAttribute(rootGroup, "Nrz120_EG", "");
  public static final NumberAttribute nrz120St = new NumberAttribute(rootGroup, "Nrz120_ST", "");
  public static final NumberAttribute nrz1220F = new NumberAttribute(rootGroup, "Nrz1220_F", "");
  public static final NumberAttribute nrz1220R = new NumberAttribute(rootGroup, "Nrz1220_R", "");
  public static final NumberAttribute nrz140Eg = new NumberAttribute(rootGroup, "Nrz140_EG", "");
  public static final NumberAttribute nrz140St = new NumberAttribute(rootGroup, "Nrz140_ST", "");
  public static final NumberAttribute nrz160Eg = new NumberAttribute(rootGroup, "Nrz160_EG", "");
  public static final NumberAttribute nrz160St = new NumberAttribute(rootGroup, "Nrz160_ST", "");
  /**
   * The suffix sets vary from number to number. Nrz180 has _F and _ST, Nrz200 has _EG and _F, and
   * Nrz220 has _EG, _F and _ST, so no single pattern can generate these codes.
   */
  public static final NumberAttribute nrz180F = new NumberAttribute(rootGroup, "Nrz180_F", "");
  public static final NumberAttribute nrz180St = new NumberAttribute(rootGroup, "Nrz180_ST", "");
  public static final NumberAttribute nrz200Eg = new NumberAttribute(rootGroup, "Nrz200_EG", "");
  public static final NumberAttribute nrz200F = new NumberAttribute(rootGroup, "Nrz200_F", "");
  public static final NumberAttribute nrz220Eg = new NumberAttribute(rootGroup, "Nrz220_EG", "");
  public static final NumberAttribute nrz220F = new NumberAttribute(rootGroup, "Nrz220_F", "");
  public static final NumberAttribute nrz220St = new NumberAttribute(rootGroup, "Nrz220_ST", "");
  public static final NumberAttribute nrz240Eg = new NumberAttribute(rootGroup, "Nrz240_EG", "");
  public static final NumberAttribute nrz240F = new NumberAttribute(rootGroup, "Nrz240_F", "");
  public static final NumberAttribute nrz240St = new NumberAttribute(rootGroup, "Nrz240_ST", "");
  public static final NumberAttribute nrz260Eg = new NumberAttribute(rootGroup, "Nrz260_EG", "");
  public static final NumberAttribute nrz260St = new NumberAttribute(rootGroup, "Nrz260_ST", "");
  public static final NumberAttribute nrz280Eg = new NumberAttribute(rootGroup, "Nrz280_EG", "");
  public static final NumberAttribute nrz280F = new NumberAttribute(rootGroup, "Nrz280_F", "");
  public static final NumberAttribute nrz280St = new NumberAttribute(rootGroup, "Nrz280_ST", "");
  public static final NumberAttribute nrz300Eg = new NumberAttribute(rootGroup, "Nrz300_EG", "");
  public static final NumberAttribute nrz300St = new NumberAttribute(rootGroup, "Nrz300_ST", "");
  public static final NumberAttribute nrz320Eg = new NumberAttribute(rootGroup, "Nrz320_EG", "");
  public static final NumberAttribute nrz320St = new NumberAttribute(rootGroup, "Nrz320_ST", "");
  public static final NumberAttribute nrz340Eg = new NumberAttribute(rootGroup, "Nrz340_EG", "");
  public static final NumberAttribute nrz340St = new NumberAttribute(rootGroup, "Nrz340_ST", "");
  public static final NumberAttribute nrz380Eg = new NumberAttribute(rootGroup, "Nrz380_EG", "");
  public static final NumberAttribute nrz380St = new NumberAttribute(rootGroup, "Nrz380_ST", "");
  public static final NumberAttribute nrz400Eg = new NumberAttribute(rootGroup, "Nrz400_EG", "");
  public static final NumberAttribute nrz400St = new NumberAttribute(rootGroup, "Nrz400_ST", "");
  public static final NumberAttribute nrz420Eg = new NumberAttribute(rootGroup, "Nrz420_EG", "");
  public static final NumberAttribute nrz420St = new NumberAttribute(rootGroup, "Nrz420_ST", "");
  public static final NumberAttribute nrz440Eg = new NumberAttribute(rootGroup, "Nrz440_EG", "");
  public static final NumberAttribute nrz440St = new NumberAttribute(rootGroup, "Nrz440_ST", "");
  public static final NumberAttribute nrz460Eg = new NumberAttribute(rootGroup, "Nrz460_EG", "");
  public static final NumberAttribute nrz460St = new NumberAttribute(rootGroup, "Nrz460_ST", "");
  public static final NumberAttribute nrz480Eg = new NumberAttribute(rootGroup, "Nrz480_EG", "");
  public static final NumberAttribute nrz480St = new NumberAttribute(rootGroup, "Nrz480_ST", "");
  /**
   * Nrz500 has no suffix at all. It is a single attribute, not a base that the suffixed codes
   * extend.
   */
  public static final NumberAttribute nrz500 = new NumberAttribute(rootGroup, "Nrz500", "");
  /**
   * From Nrz520 on, the codes use the _F and _R suffixes, with a few plain or extended ones such
   * as Nrz620_R alone and the _brut and _c forms.
   */
  public static final NumberAttribute nrz520F = new NumberAttribute(rootGroup, "Nrz520_F", "");
  public static final NumberAttribute nrz520R = new NumberAttribute(rootGroup, "Nrz520_R", "");
  public static final NumberAttribute nrz540F = new NumberAttribute(rootGroup, "Nrz540_F", "");
  public static final NumberAttribute nrz560F = new NumberAttribute(rootGroup, "Nrz560_F", "");
  public static final NumberAttribute nrz560R = new NumberAttribute(rootGroup, "Nrz560_R", "");
  public static final NumberAttribute nrz580F = new NumberAttribute(rootGroup, "Nrz580_F", "");
  public static final NumberAttribute nrz580R = new NumberAttribute(rootGroup, "Nrz580_R", "");
  /**
   * Codes ending in _brut sit next to the plain _R code of the same number, so Nrz580_R and
   * Nrz580_R_brut are two separate attributes that must not be merged.
   */
  public static final NumberAttribute nrz580RBrut = new NumberAttribute(rootGroup, "Nrz580_R_brut", "");
  public static final NumberAttribute nrz600F = new NumberAttribute(rootGroup, "Nrz600_F", "");
  public static final NumberAttribute nrz600R = new NumberAttribute(rootGroup, "Nrz600_R", "");
  public static final NumberAttribute nrz600RBrut = new NumberAttribute(rootGroup, "Nrz600_R_brut", "");
  public static final NumberAttribute nrz620R = new NumberAttribute(rootGroup, "Nrz620_R", "");
  public static final NumberAttribute nrz640F = new NumberAttribute(rootGroup, "Nrz640_F", "");
  /**
   * Nrz680 without a suffix sits beside Nrz680_Prix, Nrz680_T and Nrz680_Acquisition. All four are
   * separate attributes registered on the same node.
   */
  public static final NumberAttribute nrz680 = new NumberAttribute(rootGroup, "Nrz680", "");
  /**
   * Nrz680_Acquisition is a flag among the numeric Nrz680 fields. It is related by code to
   * Cbz680_Leasing, Tbz680 and Txz680_Modele only by name; no link between them is enforced here.
   */
  public static final FlagAttribute nrz680Acquisition = new FlagAttribute(rootGroup, "Nrz680_Acquisition", "");
  public static final NumberAttribute nrz680Prix = new NumberAttribute(rootGroup, "Nrz680_Prix", "");
  /**
   * Nrz680_T follows the same _T convention as the Beitrag codes, and it is its own
   * NumberAttribute.
   */
  public static final NumberAttribute nrz680T = new NumberAttribute(rootGroup, "Nrz680_T", "");
  public static final NumberAttribute nrz700F = new NumberAttribute(rootGroup, "Nrz700_F", "");
  public static final NumberAttribute nrz720F = new NumberAttribute(rootGroup, "Nrz720_F", "");
  public static final NumberAttribute nrz720R = new NumberAttribute(rootGroup, "Nrz720_R", "");
  public static final NumberAttribute nrz740R = new NumberAttribute(rootGroup, "Nrz740_R", "");
  public static final NumberAttribute nrz760F = new NumberAttribute(rootGroup, "Nrz760_F", "");
  public static final NumberAttribute nrz760R = new NumberAttribute(rootGroup, "Nrz760_R", "");
  /**
   * A _c code extends an _R code of the same number, as Nrz760_R and Nrz760_R_c do. The same
   * happens for 870, 885 and 950, and each _c entry is a separate attribute.
   */
  public static final NumberAttribute nrz760RC = new NumberAttribute(rootGroup, "Nrz760_R_c", "");
  public static final NumberAttribute nrz780R = new NumberAttribute(rootGroup, "Nrz780_R", "");
  public static final NumberAttribute nrz820R = new NumberAttribute(rootGroup, "Nrz820_R", "");
  /**
   * Number 840 appears in three Nrz forms (_EG, _R, _ST) and also as Cbz840_ow, which gives four
   * attributes tied together only by their code text.
   */
  public static final NumberAttribute nrz840Eg = new NumberAttribute(rootGroup, "Nrz840_EG", "");
  public static final NumberAttribute nrz840R = new NumberAttribute(rootGroup, "Nrz840_R", "");
  public static final NumberAttribute nrz840St = new NumberAttribute(rootGroup, "Nrz840_ST", "");
  /**
   * Nrz850_ST has no _EG or _R partner in this class.
   */
  public static final NumberAttribute nrz850St = new NumberAttribute(rootGroup, "Nrz850_ST", "");
  public static final NumberAttribute nrz870Eg = new NumberAttribute(rootGroup, "Nrz870_EG", "");
  public static final NumberAttribute nrz870R = new NumberAttribute(rootGroup, "Nrz870_R", "");
  /**
   * This is the only attribute in the class with a non-empty third argument. Every other entry
   * passes an empty string, so copying this line as a template for a new field would carry the
   * value along.
   */
  public static final NumberAttribute nrz870RC = new NumberAttribute(rootGroup, "Nrz870_R_c", "z6.7");
  /**
   * The entries after Nrz870_R_c go back to an empty third argument.
   */
  public static final NumberAttribute nrz870St = new NumberAttribute(rootGroup, "Nrz870_ST", "");
  public static final NumberAttribute nrz875R = new NumberAttribute(rootGroup, "Nrz875_R", "");
  public static final NumberAttribute nrz885R = new NumberAttribute(rootGroup, "Nrz885_R", "");
  /**
   * Nrz885_R_c has an empty third argument, unlike its neighbour Nrz870_R_c.
   */
  public static final NumberAttribute nrz885RC = new NumberAttribute(rootGroup, "Nrz885_R_c", "");
  public static final NumberAttribute nrz890R = new NumberAttribute(rootGroup, "Nrz890_R", "");
  public static final NumberAttribute nrz892R = new NumberAttribute(rootGroup, "Nrz892_R", "");
  public static final NumberAttribute nrz895R = new NumberAttribute(rootGroup, "Nrz895_R", "");
  public static final NumberAttribute nrz897R = new NumberAttribute(rootGroup, "Nrz897_R", "");
  /**
   * The 905, 915 and 935 numbers each have an _F and an _R code. The 925 and 930 numbers have only
   * _R.
   */
  public static final NumberAttribute nrz905F = new NumberAttribute(rootGroup, "Nrz905_F", "");
  public static final NumberAttribute nrz905R = new NumberAttribute(rootGroup, "Nrz905_R", "");
  public static final NumberAttribute nrz915F = new NumberAttribute(rootGroup, "Nrz915_F", "");
  public static final NumberAttribute nrz915R = new NumberAttribute(rootGroup, "Nrz915_R", "");
  public static final NumberAttribute nrz925R = new NumberAttribute(rootGroup, "Nrz925_R", "");
  public static final NumberAttribute nrz930R = new NumberAttribute(rootGroup, "Nrz930_R", "");
  public static final NumberAttribute nrz935F = new NumberAttribute(rootGroup, "Nrz935_F", "");
  public static final NumberAttribute nrz935R = new NumberAttribute(rootGroup, "Nrz935_R", "");
  /**
   * Nrz950_R, Nrz950_R_c and Cbz950_ow share the number 950 but are three separate attributes.
   */
  public static final NumberAttribute nrz950R = new NumberAttribute(rootGroup, "Nrz950_R", "");
  public static final NumberAttribute nrz950RC = new NumberAttribute(rootGroup, "Nrz950_R_c", "");
  public static final NumberAttribute nrz995R = new NumberAttribute(rootGroup, "Nrz995_R", "");
  /**
   * The Table and Tb codes are declared as ChoiceAttribute. Their permitted choices are not
   * defined in this class.
   */
  public static final ChoiceAttribute table000 = new ChoiceAttribute(rootGroup, "Table000", "");
  /**
   * The two numbered Table codes are Table000 and Table001.
   */
  public static final ChoiceAttribute table001 = new ChoiceAttribute(rootGroup, "Table001", "");
  /**
   * TbEnfantsPlus is the table whose columns the aliases at the end of the class name. The aliases
   * only point at attributes that are already registered on rootGroup.
   */
  public static final ChoiceAttribute tbEnfantsPlus = new ChoiceAttribute(rootGroup, "TbEnfantsPlus", "");
  public static final ChoiceAttribute tbz680 = new ChoiceAttribute(rootGroup, "Tbz680", "");
  /**
   * Every Tx and Txz entry is an OptionalAttribute with false as the last argument, the opposite
   * of the Li entries. A new text field copied from here gets false.
   */
  public static final OptionalAttribute tx023 = new OptionalAttribute(rootGroup, "Tx023", "", false);
  public static final OptionalAttribute tx024 = new OptionalAttribute(rootGroup, "Tx024", "", false);
  public static final OptionalAttribute tx035 = new OptionalAttribute(rootGroup, "Tx035", "", false);
  public static final OptionalAttribute tx036 = new OptionalAttribute(rootGroup, "Tx036", "", false);
  public static final OptionalAttribute tx049 = new OptionalAttribute(rootGroup, "Tx049", "", false);
  public static final OptionalAttribute tx050 = new OptionalAttribute(rootGroup, "Tx050", "", false);
  /**
   * Each of the seven address lines is its own attribute, numbered from TxAdr1 to TxAdr7, and
   * nothing here joins them into one value.
   */
  public static final OptionalAttribute txAdr1 = new OptionalAttribute(rootGroup, "TxAdr1", "", false);
  public static final OptionalAttribute txAdr2 = new OptionalAttribute(rootGroup, "TxAdr2", "", false);
  public static final OptionalAttribute txAdr3 = new OptionalAttribute(rootGroup, "TxAdr3", "", false);
  public static final OptionalAttribute txAdr4 = new OptionalAttribute(rootGroup, "TxAdr4", "", false);
  public static final OptionalAttribute txAdr5 = new OptionalAttribute(rootGroup, "TxAdr5", "", false);
  public static final OptionalAttribute txAdr6 = new OptionalAttribute(rootGroup, "TxAdr6", "", false);
  public static final OptionalAttribute txAdr7 = new OptionalAttribute(rootGroup, "TxAdr7", "", false);
  public static final OptionalAttribute txAusbildung = new OptionalAttribute(rootGroup, "TxAusbildung", "", false);
  public static final OptionalAttribute txAutresRevenus1 = new OptionalAttribute(rootGroup, "TxAutresRevenus1", "", false);
  public static final OptionalAttribute txAutresRevenus2 = new OptionalAttribute(rootGroup, "TxAutresRevenus2", "", false);
  /**
   * TxClassement and TxHeaderClassement are different codes, as are TxCommune and TxHeaderCommune,
   * so the header version and the body version of a value are stored apart.
   */
  public static final OptionalAttribute txClassement = new OptionalAttribute(rootGroup, "TxClassement", "", false);
  public static final OptionalAttribute txCommune = new OptionalAttribute(rootGroup, "TxCommune", "", false);
  public static final OptionalAttribute txDonations1 = new OptionalAttribute(rootGroup, "TxDonations1", "", false);
  public static final OptionalAttribute txDonations2 = new OptionalAttribute(rootGroup, "TxDonations2", "", false);
  public static final OptionalAttribute txEmail = new OptionalAttribute(rootGroup, "TxEmail", "", false);
  public static final OptionalAttribute txEmployeur1Eg = new OptionalAttribute(rootGroup, "TxEmployeur1_EG", "", false);
  public static final OptionalAttribute txEmployeur1St = new OptionalAttribute(rootGroup, "TxEmployeur1_ST", "", false);
  public static final OptionalAttribute txEmployeur2Eg = new OptionalAttribute(rootGroup, "TxEmployeur2_EG", "", false);
  public static final OptionalAttribute txEmployeur2St = new OptionalAttribute(rootGroup, "TxEmployeur2_ST", "", false);
  public static final OptionalAttribute txEnfantsMineurs1 = new OptionalAttribute(rootGroup, "TxEnfantsMineurs1", "", false);
  public static final OptionalAttribute txEnfantsMineurs2 = new OptionalAttribute(rootGroup, "TxEnfantsMineurs2", "", false);
  public static final OptionalAttribute txHeaderClassement = new OptionalAttribute(rootGroup, "TxHeaderClassement", "", false);
  public static final OptionalAttribute txHeaderCommune = new OptionalAttribute(rootGroup, "TxHeaderCommune", "", false);
  public static final OptionalAttribute txInterruptionsMotif1 = new OptionalAttribute(rootGroup, "TxInterruptionsMotif1", "", false);
  public static final OptionalAttribute txInterruptionsMotif2 = new OptionalAttribute(rootGroup, "TxInterruptionsMotif2", "", false);
  /**
   * Mandataire runs from 1 to 5, with the reference number held separately in TxMandataireNrRef.
   */
  public static final OptionalAttribute txMandataire1 = new OptionalAttribute(rootGroup, "TxMandataire1", "", false);
  public static final OptionalAttribute txMandataire2 = new OptionalAttribute(rootGroup, "TxMandataire2", "", false);
  public static final OptionalAttribute txMandataire3 = new OptionalAttribute(rootGroup, "TxMandataire3", "", false);
  public static final OptionalAttribute txMandataire4 = new OptionalAttribute(rootGroup, "TxMandataire4", "", false);
  public static final OptionalAttribute txMandataire5 = new OptionalAttribute(rootGroup, "TxMandataire5", "", false);
  public static final OptionalAttribute txMandataireNrRef = new OptionalAttribute(rootGroup, "TxMandataireNrRef", "", false);
  public static final OptionalAttribute txNomPrenom = new OptionalAttribute(rootGroup, "TxNomPrenom", "", false);
  /**
   * Observations run from 1 to 6, and each line is registered on its own.
   */
  public static final OptionalAttribute txObservations1 = new OptionalAttribute(rootGroup, "TxObservations1", "", false);
  public static final OptionalAttribute txObservations2 = new OptionalAttribute(rootGroup, "TxObservations2", "", false);
  public static final OptionalAttribute txObservations3 = new OptionalAttribute(rootGroup, "TxObservations3", "", false);
  public static final OptionalAttribute txObservations4 = new OptionalAttribute(rootGroup, "TxObservations4", "", false);
  public static final OptionalAttribute txObservations5 = new OptionalAttribute(rootGroup, "TxObservations5", "", false);
  public static final OptionalAttribute txObservations6 = new OptionalAttribute(rootGroup, "TxObservations6", "", false);
  public static final OptionalAttribute txPrestationsCapital1 = new OptionalAttribute(rootGroup, "TxPrestationsCapital1", "", false);
  public static final OptionalAttribute txPrestationsCapital2 = new OptionalAttribute(rootGroup, "TxPrestationsCapital2", "", false);
  public static final OptionalAttribute txProfessionEg = new OptionalAttribute(rootGroup, "TxProfession_EG", "", false);
  public static final OptionalAttribute txProfessionSt = new OptionalAttribute(rootGroup, "TxProfession_ST", "", false);
  /**
   * TxRef1 to TxRef3 are three independent text attributes.
   */
  public static final OptionalAttribute txRef1 = new OptionalAttribute(rootGroup, "TxRef1", "", false);
  public static final OptionalAttribute txRef2 = new OptionalAttribute(rootGroup, "TxRef2", "", false);
  public static final OptionalAttribute txRef3 = new OptionalAttribute(rootGroup, "TxRef3", "", false);
  public static final OptionalAttribute txSuccessionsNonPartagees1 = new OptionalAttribute(rootGroup, "TxSuccessionsNonPartagees1", "", false);
  public static final OptionalAttribute txSuccessionsNonPartagees2 = new OptionalAttribute(rootGroup, "TxSuccessionsNonPartagees2", "", false);
  /**
   * The Txz codes reuse numbers from the Nrz series, as Txz140 does with Nrz140_EG and Nrz140_ST,
   * and again the link exists only in the code strings.
   */
  public static final OptionalAttribute txz140 = new OptionalAttribute(rootGroup, "Txz140", "", false);
  public static final OptionalAttribute txz560 = new OptionalAttribute(rootGroup, "Txz560", "", false);
  public static final OptionalAttribute txz620 = new OptionalAttribute(rootGroup, "Txz620", "", false);
  /**
   * The suffix _Modele ties this text entry by name to the other 680 codes. It is still an
   * ordinary OptionalAttribute with false.
   */
  public static final OptionalAttribute txz680Modele = new OptionalAttribute(rootGroup, "Txz680_Modele", "", false);
  public static final OptionalAttribute txz700 = new OptionalAttribute(rootGroup, "Txz700", "", false);
  public static final OptionalAttribute txz780 = new OptionalAttribute(rootGroup, "Txz780", "", false);
  /**
   * These two codes start with an underscore, unlike every other code in the group. They are still
   * registered on rootGroup the same way as the others.
   */
  public static final NumberAttribute toPpD1 = new NumberAttribute(rootGroup, "_to_PP_D1", "");
  /**
   * _to_PP_T1 and _to_PP_D1 are NumberAttribute entries like the Nr and Nrz codes, despite their
   * different prefix.
   */
  public static final NumberAttribute toPpT1 = new NumberAttribute(rootGroup, "_to_PP_T1", "");

  /**
   * The constructor is private, so the static rootGroup above is the only node of this type. The
   * module and code are handed straight to ModuleNode.
   */
  private TaxFormFields2(Module2 module, String code) {
    // This constructor runs while the class is still initialising, during the rootGroup
    // initialiser, so no static attribute of this class has been built yet. Anything added here
    // must not read those fields, because they would all still be null.
    super(module, code);
  }

  /*
   * The columns of the further children's table (TbEnfantsPlus) under the names the GH page reads
   * them by when it fills the children's sheets: name, birth date, education and its end, living
   * with this parent, parents taxed apart, and the custody list (1 joint, 2 this parent, 3 the
   * other parent). Who pays more and who receives have no code on the sheet; theirs are named
   * after the lists beside them.
   */
  public static final OptionalAttribute column1 = txNomPrenom;
  /**
   * The column and answer aliases are declared after the fields they copy. Static initialisers run
   * in source order, so moving them above those fields would copy null.
   */
  public static final DateAttribute column2 = dtBirthday;
  public static final OptionalAttribute column3 = txAusbildung;
  /**
   * column4 reuses the DateAttribute for DtAusbildung, so the column and the field share one
   * object.
   */
  public static final DateAttribute column4 = dtAusbildung;
  public static final ValueAttribute answer1 = cbIsWohnsitzDieserElternteil;
  public static final ValueAttribute answer2 = cbGetrenntBesteuert;
  /**
   * statusChoice keeps the OptionalAttribute type of liSorge. Anything typed to the alias sees the
   * same object as liSorge.
   */
  public static final OptionalAttribute statusChoice = liSorge;
  /**
   * Unlike the aliases around it, this creates and registers a new attribute, LiHochLeistung. It
   * is a FlagAttribute, not an OptionalAttribute with true like the other Li codes, so its
   * handling follows its Java type.
   */
  public static final FlagAttribute categoryChoice = new FlagAttribute(rootGroup, "LiHochLeistung", "");
  /**
   * This creates a new ValueAttribute with code CbEmpfaengerP1 and is the last attribute
   * registered on rootGroup. Since it is built after the aliases above, it is the final
   * constructor to run during class initialisation.
   */
  public static final ValueAttribute typeChoice = new ValueAttribute(rootGroup, "CbEmpfaengerP1", "");
}
