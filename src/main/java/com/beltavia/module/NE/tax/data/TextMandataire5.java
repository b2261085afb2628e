/*
 * Declares the "UB_2" container's fields as public static constants owned by the private group,
 * built before them. It shares most codes with TextMandataire4 under "UB_1". It differs in
 * NrErhalten, the four NrKindErhalten codes, Nrz151, Nrz152 and three TxZahlender fields. Because
 * the codes match, the prefix alone decides which container a lookup reaches.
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

public final class TextMandataire5 extends FormContainer {
  /**
   * Must stay above the constants so each gets a non-null owner; the parent is whatever
   * NeuchatelTaxDefinition.instance holds when this class initializes.
   */
  private static final TextMandataire5 group = new TextMandataire5(NeuchatelTaxDefinition.instance, "UB_2");

  public static final CheckboxField CB000 = new CheckboxField(group, "Cb000", "");
  public static final CheckboxField CB001 = new CheckboxField(group, "Cb001", "");
  public static final DateDataKey DT_BIS = new DateDataKey(group, "DtBis", "");
  public static final DateDataKey DT_KIND_BIS1 = new DateDataKey(group, "DtKindBis1", "");
  public static final DateDataKey DT_KIND_BIS2 = new DateDataKey(group, "DtKindBis2", "");
  public static final DateDataKey DT_KIND_GEBURTSTAG = new DateDataKey(group, "DtKindGeburtstag", "");
  public static final DateDataKey DT_KIND_VOM1 = new DateDataKey(group, "DtKindVom1", "");
  public static final DateDataKey DT_KIND_VOM2 = new DateDataKey(group, "DtKindVom2", "");
  public static final DateDataKey DT_VOM = new DateDataKey(group, "DtVom", "");
  /**
   * Li000 passes true; the four Tx OptionFields at the end pass false.
   */
  public static final OptionField LI000 = new OptionField(group, "Li000", "", true);
  public static final AmountField NR012 = new AmountField(group, "Nr012", "");
  public static final AmountField NR_BEITRAG = new AmountField(group, "NrBeitrag", "");
  public static final AmountField NR_ERHALTEN = new AmountField(group, "NrErhalten", "");
  /**
   * NrKIEntryIndex is the only IntegerDataKey here, beside AmountFields for every other number
   * code.
   */
  public static final IntegerDataKey NR_KI_ENTRY_INDEX = new IntegerDataKey(group, "NrKIEntryIndex", "");
  public static final AmountField NR_KIND_BEITRAG1 = new AmountField(group, "NrKindBeitrag1", "");
  public static final AmountField NR_KIND_BEITRAG2 = new AmountField(group, "NrKindBeitrag2", "");
  public static final AmountField NR_KIND_ERHALTEN1 = new AmountField(group, "NrKindErhalten1", "");
  /**
   * The "Adult" codes are separate AmountFields next to NrKindErhalten1 and NrKindErhalten2, and
   * this class does not link them.
   */
  public static final AmountField NR_KIND_ERHALTEN1_ADULT = new AmountField(group, "NrKindErhalten1Adult", "");
  public static final AmountField NR_KIND_ERHALTEN2 = new AmountField(group, "NrKindErhalten2", "");
  public static final AmountField NR_KIND_ERHALTEN2_ADULT = new AmountField(group, "NrKindErhalten2Adult", "");
  public static final AmountField NR_MONATE = new AmountField(group, "NrMonate", "");
  public static final AmountField NR_MONATE1 = new AmountField(group, "NrMonate1", "");
  public static final AmountField NR_MONATE2 = new AmountField(group, "NrMonate2", "");
  public static final AmountField NRZ151 = new AmountField(group, "Nrz151", "");
  public static final AmountField NRZ152 = new AmountField(group, "Nrz152", "");
  /**
   * Two TableFields with the same codes as in TextMandataire4, kept apart by the "UB_2" prefix.
   */
  public static final TableField TB_KINDER_ALIMENTE = new TableField(group, "TbKinderAlimente", "");
  public static final TableField TB_UNTERHALTSBEITRAEGE = new TableField(group, "TbUnterhaltsbeitraege", "");
  public static final OptionField TX_VORNAME = new OptionField(group, "TxVorname", "", false);
  public static final OptionField TX_ZAHLENDER_ADRESSE = new OptionField(group, "TxZahlenderAdresse", "", false);
  public static final OptionField TX_ZAHLENDER_NAME = new OptionField(group, "TxZahlenderName", "", false);
  public static final OptionField TX_ZAHLENDER_VORNAME = new OptionField(group, "TxZahlenderVorname", "", false);

  /**
   * Private, so group is the only instance created.
   */
  private TextMandataire5(FormGroup parent, String prefix) {
    super(parent, prefix);
  }
}
