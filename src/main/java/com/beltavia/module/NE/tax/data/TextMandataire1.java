/*
 * Declares the fields of the "PD" container as public static constants, each owned by the private
 * group instance. Class initialization creates group first and then every constant top to bottom.
 * That includes the two constants written after the constructor, which is valid because they still
 * come after group. Many codes come in pairs ending "_ST" and "_EG", such as Name_ST and Name_EG,
 * and each member of a pair is an independent field of the same type. The class adds nothing
 * beyond passing parent and prefix to FormContainer.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.CheckboxField;
import unnamed.DateDataKey;
import unnamed.IntegerDataKey;
import unnamed.LabelField;
import unnamed.OptionField;
import unnamed.FormGroup;
import unnamed.FormContainer;

/**
 * Holds the form fields under prefix "PD", beneath NeuchatelTaxDefinition.instance. Every constant below is
 * built with the single private instance as its group, so all of them belong to this one
 * container.
 */
public final class TextMandataire1 extends FormContainer {
  /**
   * This line must stay above every field. Static initializers run in textual order, so a field
   * declared earlier would be built with group still null. NeuchatelTaxDefinition.instance must already be set
   * when this class first loads.
   */
  private static final TextMandataire1 group = new TextMandataire1(NeuchatelTaxDefinition.instance, "PD");

  /**
   * Arbeitgeber2_EG and Arbeitgeber2_ST, like every _EG/_ST pair here, are two independent
   * OptionFields, and nothing in this class links them. Code that fills one side must fill the
   * other itself if both are wanted.
   */
  public static final OptionField ARBEITGEBER2_EG = new OptionField(group, "Arbeitgeber2_EG", "", false);
  public static final OptionField ARBEITGEBER2_ST = new OptionField(group, "Arbeitgeber2_ST", "", false);
  public static final OptionField ARBEITGEBER_EG = new OptionField(group, "Arbeitgeber_EG", "", false);
  public static final OptionField ARBEITGEBER_ST = new OptionField(group, "Arbeitgeber_ST", "", false);
  public static final OptionField BERUF_EG = new OptionField(group, "Beruf_EG", "", false);
  public static final OptionField BERUF_ST = new OptionField(group, "Beruf_ST", "", false);
  /**
   * ClassNr1 and ClassNr3 are IntegerDataKey, but ClassNr2 between them is an OptionField built
   * with false, so the three are reached through different types.
   */
  public static final IntegerDataKey CLASS_NR1 = new IntegerDataKey(group, "ClassNr1", "");
  public static final OptionField CLASS_NR2 = new OptionField(group, "ClassNr2", "", false);
  public static final IntegerDataKey CLASS_NR3 = new IntegerDataKey(group, "ClassNr3", "");
  public static final OptionField EMAIL_ST = new OptionField(group, "EMail_ST", "", false);
  /**
   * Geburtsdatum_EG and Geburtsdatum_ST are the only DateDataKey fields in this container.
   */
  public static final DateDataKey GEBURTSDATUM_EG = new DateDataKey(group, "Geburtsdatum_EG", "");
  public static final DateDataKey GEBURTSDATUM_ST = new DateDataKey(group, "Geburtsdatum_ST", "");
  /**
   * Only eight OptionFields here pass true as the last argument: Geschlecht, Konfession and
   * Situation for both _EG and _ST, plus SteuergemeindeOrt and Zivilstand. All the others,
   * Heimatort_ST included, pass false.
   */
  public static final OptionField GESCHLECHT_EG = new OptionField(group, "Geschlecht_EG", "", true);
  public static final OptionField GESCHLECHT_ST = new OptionField(group, "Geschlecht_ST", "", true);
  public static final OptionField KONFESSION_EG = new OptionField(group, "Konfession_EG", "", true);
  public static final OptionField KONFESSION_ST = new OptionField(group, "Konfession_ST", "", true);
  public static final LabelField LBL_STEUERGEMEINDE_ORT = new LabelField(group, "LblSteuergemeindeOrt", "");
  public static final OptionField NAME_EG = new OptionField(group, "Name_EG", "", false);
  public static final OptionField NAME_ST = new OptionField(group, "Name_ST", "", false);
  public static final OptionField NEUE_AHV_NUMMER_EG = new OptionField(group, "NeueAHVNummer_EG", "", false);
  public static final OptionField NEUE_AHV_NUMMER_ST = new OptionField(group, "NeueAHVNummer_ST", "", false);
  /**
   * Pensionskasse_Ja and Pensionskasse_Nein give four separate CheckboxFields, one of each for _EG
   * and _ST, with no link between the boxes in this class.
   */
  public static final CheckboxField PENSIONSKASSE_JA_EG = new CheckboxField(group, "Pensionskasse_Ja_EG", "");
  public static final CheckboxField PENSIONSKASSE_JA_ST = new CheckboxField(group, "Pensionskasse_Ja_ST", "");
  public static final CheckboxField PENSIONSKASSE_NEIN_EG = new CheckboxField(group, "Pensionskasse_Nein_EG", "");
  public static final CheckboxField PENSIONSKASSE_NEIN_ST = new CheckboxField(group, "Pensionskasse_Nein_ST", "");
  public static final OptionField POST_ADRESSE_NAME = new OptionField(group, "Post_AdresseName", "", false);
  public static final OptionField POST_ANREDE = new OptionField(group, "Post_Anrede", "", false);
  public static final OptionField POST_CHEZ_PAR = new OptionField(group, "Post_ChezPar", "", false);
  public static final OptionField POST_LAND = new OptionField(group, "Post_Land", "", false);
  public static final OptionField POST_PLZ = new OptionField(group, "Post_PLZ", "", false);
  public static final OptionField POST_POSTFACH = new OptionField(group, "Post_Postfach", "", false);
  public static final OptionField POST_STRASSE_NUMMER = new OptionField(group, "Post_StrasseNummer", "", false);
  public static final OptionField POST_WOHNORT = new OptionField(group, "Post_Wohnort", "", false);
  public static final OptionField POST_ZUSATZ_NAME = new OptionField(group, "Post_ZusatzName", "", false);
  /**
   * The three ReferenceNr codes and the two check-digit codes are plain OptionFields. This class
   * computes nothing; it only declares where these values are kept.
   */
  public static final OptionField REFERENCE_NR_1 = new OptionField(group, "ReferenceNr_1", "", false);
  public static final OptionField REFERENCE_NR_2 = new OptionField(group, "ReferenceNr_2", "", false);
  public static final OptionField REFERENCE_NR_3 = new OptionField(group, "ReferenceNr_3", "", false);
  public static final OptionField REFERENCE_NR_3_CHECK_DIGIT = new OptionField(group, "ReferenceNr_3_CheckDigit", "", false);
  public static final OptionField REFERENCE_NR_CHECK_DIGIT = new OptionField(group, "ReferenceNr_CheckDigit", "", false);
  public static final OptionField REF_NR_INPUT_1 = new OptionField(group, "RefNrInput_1", "", false);
  public static final OptionField REF_NR_INPUT_2 = new OptionField(group, "RefNrInput_2", "", false);
  /**
   * RefNr_Year is a LabelField, unlike the OptionFields around it.
   */
  public static final LabelField REF_NR_YEAR = new LabelField(group, "RefNr_Year", "");
  public static final OptionField SITUATION_EG = new OptionField(group, "Situation_EG", "", true);
  public static final OptionField SITUATION_ST = new OptionField(group, "Situation_ST", "", true);
  public static final OptionField STEUERGEMEINDE_ORT = new OptionField(group, "SteuergemeindeOrt", "", true);
  /**
   * No constant reads another while being built, so the order among these declarations,
   * TelP_Number before TelP_Prefix for instance, can change freely as long as all stay below
   * group.
   */
  public static final IntegerDataKey TEL_P_NUMBER = new IntegerDataKey(group, "TelP_Number", "");
  public static final IntegerDataKey TEL_P_PREFIX = new IntegerDataKey(group, "TelP_Prefix", "");
  public static final OptionField VERTRETER_PID_NR = new OptionField(group, "VertreterPidNr", "", false);
  public static final OptionField VERTRETER_PID_TYPE = new OptionField(group, "VertreterPidType", "", false);
  public static final OptionField VERTRETER_ADRESSE = new OptionField(group, "Vertreter_Adresse", "", false);
  public static final OptionField VERTRETER_ANREDE = new OptionField(group, "Vertreter_Anrede", "", false);
  public static final OptionField VERTRETER_NAME = new OptionField(group, "Vertreter_Name", "", false);
  public static final OptionField VERTRETER_ORT = new OptionField(group, "Vertreter_Ort", "", false);
  public static final OptionField VERTRETER_PID = new OptionField(group, "Vertreter_Pid", "", false);
  public static final OptionField VERTRETER_PLZ = new OptionField(group, "Vertreter_PLZ", "", false);
  public static final OptionField VERTRETER_TEL = new OptionField(group, "Vertreter_Tel", "", false);
  /**
   * Vertretung is a single CheckboxField, declared independently of the Vertreter_ OptionFields
   * around it, so this class neither clears nor requires them based on the box.
   */
  public static final CheckboxField VERTRETUNG = new CheckboxField(group, "Vertretung", "");
  public static final OptionField VORNAME_EG = new OptionField(group, "Vorname_EG", "", false);
  public static final OptionField VORNAME_ST = new OptionField(group, "Vorname_ST", "", false);
  public static final OptionField ZIVILSTAND = new OptionField(group, "Zivilstand", "", true);

  /**
   * Private, so group is the only instance created here; the parent and prefix go to FormContainer
   * unchanged.
   */
  private TextMandataire1(FormGroup parent, String prefix) {
    super(parent, prefix);
  }

  /**
   * The taxpayer's place of origin (code 0036 of the header barcode). The sources name no code for
   * it; "Heimatort_ST" is made up after the other _ST person fields of this container.
   */
  public static final OptionField HEIMATORT_ST = new OptionField(group, "Heimatort_ST", "", false);

  /**
   * The box that has the representative saved (the save button SaveButtonToggler enables while no
   * agent reference is given). The sources name no code for it; "Vertreter_Speichern" is made up
   * after the other Vertreter_ fields of this container.
   */
  public static final CheckboxField VERTRETER_SPEICHERN = new CheckboxField(group, "Vertreter_Speichern", "");
}
