/*
 * Declares a fixed catalogue of typed field keys for the section named "EG_KI" under
 * TaxAuthorityGroup.INSTANCE, so other code can refer to each form field through a compile-time
 * constant rather than a raw string. One private instance of the class is the parent node, and
 * each public constant is built from that node, the field's external name and an empty third
 * argument. The Java type of a key follows its name prefix: Cb gives TextDataKey, Dt gives
 * DateDataKey, Lb gives LabelField, Li and Tx give CodeAttribute, Tb gives ReferenceAttribute, and
 * Nr gives IntegerDataKey or DoubleDataKey. There are no methods, so all the work happens once,
 * during static initialization.
 */
package unnamed;

/**
 * The class is final and its only constructor is private, so the node held in section is the only
 * instance that can exist.
 */
public final class ChildFormFields extends ModuleNode {

  /**
   * This field must stay above every key constant. Java runs static initializers in textual order,
   * so a key declared above this line would be built while section is still null.
   * ChildHouseholdFormFields builds its own node the same way under the name "EG_KIH".
   */
  private static final ChildFormFields section = new ChildFormFields(TaxAuthorityGroup.INSTANCE, "EG_KI");

  /**
   * Each Java name is the external string with its first letter lowered and any underscores
   * dropped: "CbAusbildungAuswaertigeKosten" becomes cbAusbildungAuswaertigeKosten. Every Cb key
   * in this file is a TextDataKey with "" as its third argument. When renaming a constant, keep
   * the string unchanged, because the key object receives the string, not the Java name.
   */
  public static final TextDataKey cbAusbildungAuswaertigeKosten = new TextDataKey(ChildFormFields.section, "CbAusbildungAuswaertigeKosten", "");

  public static final TextDataKey cbAusbildungAuswaertigerAufenthalt = new TextDataKey(ChildFormFields.section, "CbAusbildungAuswaertigerAufenthalt", "");

  public static final TextDataKey cbAusbildungKostenSelbstBezahlt = new TextDataKey(ChildFormFields.section, "CbAusbildungKostenSelbstBezahlt", "");

  public static final TextDataKey cbElternGetrenntBesteuert = new TextDataKey(ChildFormFields.section, "CbElternGetrenntBesteuert", "");

  public static final TextDataKey cbErstausbildung = new TextDataKey(ChildFormFields.section, "CbErstausbildung", "");

  public static final TextDataKey cbGemeinsamMitKonkubinatspartner = new TextDataKey(ChildFormFields.section, "CbGemeinsamMitKonkubinatspartner", "");

  public static final TextDataKey cbHoeheresEinkommen = new TextDataKey(ChildFormFields.section, "CbHoeheresEinkommen", "");

  /**
   * cbInUse is declared like the other Cb keys, and nothing in this class gives it a special role.
   */
  public static final TextDataKey cbInUse = new TextDataKey(ChildFormFields.section, "CbInUse", "");

  /**
   * The four Konfession checkbox keys sit beside the liKonfession CodeAttribute further down, and
   * cbMaennlich and cbWeiblich sit beside liGeschlecht. This class keeps them as separate,
   * unlinked keys, so any rule that keeps the two forms consistent lives elsewhere.
   */
  public static final TextDataKey cbKonfessionAndere = new TextDataKey(ChildFormFields.section, "CbKonfessionAndere", "");

  public static final TextDataKey cbKonfessionKeine = new TextDataKey(ChildFormFields.section, "CbKonfessionKeine", "");

  public static final TextDataKey cbKonfessionRef = new TextDataKey(ChildFormFields.section, "CbKonfessionRef", "");

  public static final TextDataKey cbKonfessionRoemKath = new TextDataKey(ChildFormFields.section, "CbKonfessionRoemKath", "");

  public static final TextDataKey cbMaennlich = new TextDataKey(ChildFormFields.section, "CbMaennlich", "");

  public static final TextDataKey cbPflegebeduerftig = new TextDataKey(ChildFormFields.section, "CbPflegebeduerftig", "");

  public static final TextDataKey cbSchulsitzAusserKanton = new TextDataKey(ChildFormFields.section, "CbSchulsitzAusserKanton", "");

  public static final TextDataKey cbSchulsitzImKanton = new TextDataKey(ChildFormFields.section, "CbSchulsitzImKanton", "");

  public static final TextDataKey cbSchulsitzInGemeinde = new TextDataKey(ChildFormFields.section, "CbSchulsitzInGemeinde", "");

  public static final TextDataKey cbSorgeAndererElternteil = new TextDataKey(ChildFormFields.section, "CbSorgeAndererElternteil", "");

  public static final TextDataKey cbSorgeDieserElternteil = new TextDataKey(ChildFormFields.section, "CbSorgeDieserElternteil", "");

  public static final TextDataKey cbSorgeGemeinsam = new TextDataKey(ChildFormFields.section, "CbSorgeGemeinsam", "");

  public static final TextDataKey cbTaetigkeitAndere = new TextDataKey(ChildFormFields.section, "CbTaetigkeitAndere", "");

  public static final TextDataKey cbTaetigkeitErwerb = new TextDataKey(ChildFormFields.section, "CbTaetigkeitErwerb", "");

  public static final TextDataKey cbTaetigkeitLehre = new TextDataKey(ChildFormFields.section, "CbTaetigkeitLehre", "");

  public static final TextDataKey cbTaetigkeitSchule = new TextDataKey(ChildFormFields.section, "CbTaetigkeitSchule", "");

  public static final TextDataKey cbTaetigkeitStudium = new TextDataKey(ChildFormFields.section, "CbTaetigkeitStudium", "");

  public static final TextDataKey cbTaetigkeitVorschulalter = new TextDataKey(ChildFormFields.section, "CbTaetigkeitVorschulalter", "");

  public static final TextDataKey cbVolljaehrigSteuerperiodeBeginn = new TextDataKey(ChildFormFields.section, "CbVolljaehrigSteuerperiodeBeginn", "");

  public static final TextDataKey cbVolljaehrigSteuerperiodeEnde = new TextDataKey(ChildFormFields.section, "CbVolljaehrigSteuerperiodeEnde", "");

  public static final TextDataKey cbWeiblich = new TextDataKey(ChildFormFields.section, "CbWeiblich", "");

  public static final TextDataKey cbWohnsitzAlternierend = new TextDataKey(ChildFormFields.section, "CbWohnsitzAlternierend", "");

  public static final TextDataKey cbWohnsitzAndererElternteil = new TextDataKey(ChildFormFields.section, "CbWohnsitzAndererElternteil", "");

  public static final TextDataKey cbWohnsitzEigener = new TextDataKey(ChildFormFields.section, "CbWohnsitzEigener", "");

  public static final TextDataKey cbWohnsitzImHaushalt = new TextDataKey(ChildFormFields.section, "CbWohnsitzImHaushalt", "");

  /**
   * Each of the four Dt keys is a DateDataKey. Two of them share the Taetigkeit stem with the Cb
   * and Tx Taetigkeit keys, but they are linked by name only.
   */
  public static final DateDataKey dtAndererElternteilGeburtsdatum = new DateDataKey(ChildFormFields.section, "DtAndererElternteilGeburtsdatum", "");

  public static final DateDataKey dtGeburtsdatum = new DateDataKey(ChildFormFields.section, "DtGeburtsdatum", "");

  public static final DateDataKey dtTaetigkeitBeginn = new DateDataKey(ChildFormFields.section, "DtTaetigkeitBeginn", "");

  public static final DateDataKey dtTaetigkeitEnde = new DateDataKey(ChildFormFields.section, "DtTaetigkeitEnde", "");

  /**
   * Lb042 is the only LabelField in this section. Like the other keys, it receives an empty third
   * argument.
   */
  public static final LabelField lb042 = new LabelField(ChildFormFields.section, "Lb042", "");

  /**
   * The two Li keys are the only CodeAttribute constants in this file built with true as the
   * fourth argument, while every Tx key below passes false. The flag is given per key and is not
   * derived from the name, so set it deliberately when adding a field.
   */
  public static final CodeAttribute liGeschlecht = new CodeAttribute(ChildFormFields.section, "LiGeschlecht", "", true);

  public static final CodeAttribute liKonfession = new CodeAttribute(ChildFormFields.section, "LiKonfession", "", true);

  /**
   * The two age keys are the only Nr entries typed IntegerDataKey, and every other Nr key in this
   * file is a DoubleDataKey. Pick the key class from the kind of value, because the prefix alone
   * does not decide it.
   */
  public static final IntegerDataKey nrAlterSteuerperiodeBeginn = new IntegerDataKey(ChildFormFields.section, "NrAlterSteuerperiodeBeginn", "");

  public static final IntegerDataKey nrAlterSteuerperiodeEnde = new IntegerDataKey(ChildFormFields.section, "NrAlterSteuerperiodeEnde", "");

  public static final DoubleDataKey nrBetreuungAbziehbar = new DoubleDataKey(ChildFormFields.section, "NrBetreuungAbziehbar", "");

  public static final DoubleDataKey nrBetreuungAndererElternteil = new DoubleDataKey(ChildFormFields.section, "NrBetreuungAndererElternteil", "");

  public static final DoubleDataKey nrBetreuungBezahlt = new DoubleDataKey(ChildFormFields.section, "NrBetreuungBezahlt", "");

  public static final DoubleDataKey nrBetreuungDieserElternteil = new DoubleDataKey(ChildFormFields.section, "NrBetreuungDieserElternteil", "");

  public static final DoubleDataKey nrBetreuungErhalteneBeitraege = new DoubleDataKey(ChildFormFields.section, "NrBetreuungErhalteneBeitraege", "");

  public static final DoubleDataKey nrBetreuungNichtAbziehbar = new DoubleDataKey(ChildFormFields.section, "NrBetreuungNichtAbziehbar", "");

  /**
   * The _B and _K suffixes stay in the external string but are merged into the Java name:
   * "NrBetreuungsabzug_B" becomes nrBetreuungsabzugB and "NrBetreuungsabzug_K" becomes
   * nrBetreuungsabzugK. ChildHouseholdFormFields declares keys with these same strings, but hangs
   * them from its own section node.
   */
  public static final DoubleDataKey nrBetreuungsabzugB = new DoubleDataKey(ChildFormFields.section, "NrBetreuungsabzug_B", "");

  public static final DoubleDataKey nrBetreuungsabzugK = new DoubleDataKey(ChildFormFields.section, "NrBetreuungsabzug_K", "");

  public static final DoubleDataKey nrBetreuungTatsaechlich = new DoubleDataKey(ChildFormFields.section, "NrBetreuungTatsaechlich", "");

  /**
   * The underscore in "NrBetreuung_zwtot" is dropped too, and the letter after it is capitalised,
   * giving nrBetreuungZwtot.
   */
  public static final DoubleDataKey nrBetreuungZwtot = new DoubleDataKey(ChildFormFields.section, "NrBetreuung_zwtot", "");

  public static final DoubleDataKey nrEinkommen = new DoubleDataKey(ChildFormFields.section, "NrEinkommen", "");

  public static final DoubleDataKey nrElterntarifB = new DoubleDataKey(ChildFormFields.section, "NrElterntarif_B", "");

  public static final DoubleDataKey nrKinderabzugB = new DoubleDataKey(ChildFormFields.section, "NrKinderabzug_B", "");

  public static final DoubleDataKey nrUnterhaltAndererElternteilMinderjaehrig = new DoubleDataKey(ChildFormFields.section, "NrUnterhaltAndererElternteilMinderjaehrig", "");

  public static final DoubleDataKey nrUnterhaltAndererElternteilVolljaehrig = new DoubleDataKey(ChildFormFields.section, "NrUnterhaltAndererElternteilVolljaehrig", "");

  public static final DoubleDataKey nrUnterhaltDieserElternteilMinderjaehrig = new DoubleDataKey(ChildFormFields.section, "NrUnterhaltDieserElternteilMinderjaehrig", "");

  public static final DoubleDataKey nrUnterhaltDieserElternteilVolljaehrig = new DoubleDataKey(ChildFormFields.section, "NrUnterhaltDieserElternteilVolljaehrig", "");

  public static final DoubleDataKey nrUnterstuetzungsabzugB = new DoubleDataKey(ChildFormFields.section, "NrUnterstuetzungsabzug_B", "");

  public static final DoubleDataKey nrVermoegen = new DoubleDataKey(ChildFormFields.section, "NrVermoegen", "");

  public static final DoubleDataKey nrVersicherungsabzugB = new DoubleDataKey(ChildFormFields.section, "NrVersicherungsabzug_B", "");

  /**
   * TbBetreuungskosten is the only ReferenceAttribute in this section.
   */
  public static final ReferenceAttribute tbBetreuungskosten = new ReferenceAttribute(ChildFormFields.section, "TbBetreuungskosten", "");

  /**
   * Each Tx name maps to a CodeAttribute with false as the fourth argument, unlike the two Li keys
   * above.
   */
  public static final CodeAttribute txAhvNr = new CodeAttribute(ChildFormFields.section, "TxAhvNr", "", false);

  public static final CodeAttribute txAndererElternteilNachname = new CodeAttribute(ChildFormFields.section, "TxAndererElternteilNachname", "", false);

  public static final CodeAttribute txAndererElternteilOrt = new CodeAttribute(ChildFormFields.section, "TxAndererElternteilOrt", "", false);

  public static final CodeAttribute txAndererElternteilPlz = new CodeAttribute(ChildFormFields.section, "TxAndererElternteilPlz", "", false);

  public static final CodeAttribute txAndererElternteilStrasseNr = new CodeAttribute(ChildFormFields.section, "TxAndererElternteilStrasseNr", "", false);

  public static final CodeAttribute txAndererElternteilVorname = new CodeAttribute(ChildFormFields.section, "TxAndererElternteilVorname", "", false);

  /**
   * These _B and _K variants follow the same suffix scheme as the NrBetreuungsabzug pair. The
   * match is by name only, and nothing in this class ties the two pairs together.
   */
  public static final CodeAttribute txBetreuungBerechnungB = new CodeAttribute(ChildFormFields.section, "TxBetreuungBerechnung_B", "", false);

  public static final CodeAttribute txBetreuungBerechnungK = new CodeAttribute(ChildFormFields.section, "TxBetreuungBerechnung_K", "", false);

  public static final CodeAttribute txBetreuungEmpfaenger = new CodeAttribute(ChildFormFields.section, "TxBetreuungEmpfaenger", "", false);

  public static final CodeAttribute txEigenerWohnsitzOrt = new CodeAttribute(ChildFormFields.section, "TxEigenerWohnsitzOrt", "", false);

  public static final CodeAttribute txEigenerWohnsitzPlz = new CodeAttribute(ChildFormFields.section, "TxEigenerWohnsitzPlz", "", false);

  public static final CodeAttribute txEigenerWohnsitzStrasseNr = new CodeAttribute(ChildFormFields.section, "TxEigenerWohnsitzStrasseNr", "", false);

  public static final CodeAttribute txNachname = new CodeAttribute(ChildFormFields.section, "TxNachname", "", false);

  public static final CodeAttribute txPersonenNr = new CodeAttribute(ChildFormFields.section, "TxPersonenNr", "", false);

  public static final CodeAttribute txTaetigkeitBezeichnung = new CodeAttribute(ChildFormFields.section, "TxTaetigkeitBezeichnung", "", false);

  public static final CodeAttribute txTaetigkeitOrt = new CodeAttribute(ChildFormFields.section, "TxTaetigkeitOrt", "", false);

  public static final CodeAttribute txVorname = new CodeAttribute(ChildFormFields.section, "TxVorname", "", false);

  /**
   * The constructor is private so that only the static section field creates a node. It just
   * forwards the module and name to ModuleNode, and TaxAuthorityGroup.INSTANCE is accepted here as
   * a Module2.
   */
  private ChildFormFields(final Module2 module, final String name) {
    super(module, name);
  }
}
