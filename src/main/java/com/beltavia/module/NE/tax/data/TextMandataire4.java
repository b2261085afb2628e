/*
 * Declares the "UB_1" container's fields as public static constants owned by the private group,
 * which class initialization builds before any of them. It repeats most codes of TextMandataire5,
 * whose prefix is "UB_2". In their place it has NrGeleistet, the NrKindGeleistet codes, Nrz254 and
 * Nrz255, and three TxEmpfaenger fields, where that class has NrErhalten, NrKindErhalten, Nrz151
 * and Nrz152, and the TxZahlender fields.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.CheckboxField;
import unnamed.DateDataKey;
import unnamed.AmountField;
import unnamed.IntegerDataKey;
import unnamed.OptionField;
import unnamed.TableField;
import unnamed.FormGroup;
import unnamed.FormContainer;

public final class TextMandataire4 extends FormContainer {
  /**
   * The prefix "UB_1" is what keeps these codes apart from the identical ones in TextMandataire5;
   * this line must come first so no constant sees group as null.
   */
  private static final TextMandataire4 group = new TextMandataire4(NeuchatelTaxDefinition.instance, "UB_1");

  public static final CheckboxField CB000 = new CheckboxField(group, "Cb000", "");
  public static final CheckboxField CB001 = new CheckboxField(group, "Cb001", "");
  /**
   * DtVom/DtBis and the two numbered DtKindVom/DtKindBis pairs are DateDataKey fields, and no
   * ordering between a Vom date and its Bis date is enforced here.
   */
  public static final DateDataKey DT_BIS = new DateDataKey(group, "DtBis", "");
  public static final DateDataKey DT_KIND_BIS1 = new DateDataKey(group, "DtKindBis1", "");
  public static final DateDataKey DT_KIND_BIS2 = new DateDataKey(group, "DtKindBis2", "");
  public static final DateDataKey DT_KIND_GEBURTSTAG = new DateDataKey(group, "DtKindGeburtstag", "");
  public static final DateDataKey DT_KIND_VOM1 = new DateDataKey(group, "DtKindVom1", "");
  public static final DateDataKey DT_KIND_VOM2 = new DateDataKey(group, "DtKindVom2", "");
  public static final DateDataKey DT_VOM = new DateDataKey(group, "DtVom", "");
  /**
   * Li000 is the only OptionField here built with true; the Tx OptionFields all pass false.
   */
  public static final OptionField LI000 = new OptionField(group, "Li000", "", true);
  public static final AmountField NR012 = new AmountField(group, "Nr012", "");
  public static final AmountField NR_BEITRAG = new AmountField(group, "NrBeitrag", "");
  public static final AmountField NR_GELEISTET = new AmountField(group, "NrGeleistet", "");
  /**
   * NrKIEntryIndex is the container's only IntegerDataKey; every other Nr or Nrz code is an
   * AmountField.
   */
  public static final IntegerDataKey NR_KI_ENTRY_INDEX = new IntegerDataKey(group, "NrKIEntryIndex", "");
  public static final AmountField NR_KIND_BEITRAG1 = new AmountField(group, "NrKindBeitrag1", "");
  public static final AmountField NR_KIND_BEITRAG2 = new AmountField(group, "NrKindBeitrag2", "");
  public static final AmountField NR_KIND_GELEISTET1 = new AmountField(group, "NrKindGeleistet1", "");
  public static final AmountField NR_KIND_GELEISTET1_ADULT = new AmountField(group, "NrKindGeleistet1Adult", "");
  public static final AmountField NR_KIND_GELEISTET2 = new AmountField(group, "NrKindGeleistet2", "");
  public static final AmountField NR_KIND_GELEISTET2_ADULT = new AmountField(group, "NrKindGeleistet2Adult", "");
  public static final AmountField NR_MONATE = new AmountField(group, "NrMonate", "");
  public static final AmountField NR_MONATE1 = new AmountField(group, "NrMonate1", "");
  public static final AmountField NR_MONATE2 = new AmountField(group, "NrMonate2", "");
  public static final AmountField NRZ254 = new AmountField(group, "Nrz254", "");
  public static final AmountField NRZ255 = new AmountField(group, "Nrz255", "");
  /**
   * The two TableFields are declared the same way as the scalar fields, with group, a code and an
   * empty string.
   */
  public static final TableField TB_KINDER_ALIMENTE = new TableField(group, "TbKinderAlimente", "");
  public static final TableField TB_UNTERHALTSBEITRAEGE = new TableField(group, "TbUnterhaltsbeitraege", "");
  public static final OptionField TX_EMPFAENGER_NAME = new OptionField(group, "TxEmpfaengerName", "", false);
  public static final OptionField TX_EMPFAENGER_VORNAME = new OptionField(group, "TxEmpfaengerVorname", "", false);
  public static final OptionField TX_EMPFAENGER_WOHNORT = new OptionField(group, "TxEmpfaengerWohnort", "", false);
  public static final OptionField TX_VORNAME = new OptionField(group, "TxVorname", "", false);

  /**
   * Private, so group is the one instance; parent and prefix go unchanged to FormContainer.
   */
  private TextMandataire4(FormGroup parent, String prefix) {
    super(parent, prefix);
  }
}
