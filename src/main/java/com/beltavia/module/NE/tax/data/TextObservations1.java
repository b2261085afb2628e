/*
 * Declares fields of five kinds, OptionField, AmountField, CheckboxField, DateDataKey and one
 * TableField, as public static constants owned by the private group. As in the sibling containers,
 * group is built first and the constants follow in textual order. None of them reads another, so
 * their relative order may change as long as group stays first.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.CheckboxField;
import unnamed.DateDataKey;
import unnamed.AmountField;
import unnamed.OptionField;
import unnamed.TableField;
import unnamed.FormGroup;
import unnamed.FormContainer;

/**
 * Holds fields under prefix "US", beneath NeuchatelTaxDefinition.instance, through its single static instance.
 */
public final class TextObservations1 extends FormContainer {
  /**
   * NeuchatelTaxDefinition.instance is read when this line runs during class initialization, and
   * the value it holds then becomes the parent.
   */
  private static final TextObservations1 group = new TextObservations1(NeuchatelTaxDefinition.instance, "US");

  /**
   * The code strings here, "BcPagePrintiout" included, must be kept exactly as written, since the
   * code rather than the constant name identifies the field.
   */
  public static final OptionField BC_PAGE1 = new OptionField(group, "BcPage1", "", false);
  public static final OptionField BC_PAGE_PRINTIOUT = new OptionField(group, "BcPagePrintiout", "", false);
  public static final OptionField BESTAND = new OptionField(group, "Bestand", "", false);
  /**
   * Bruttoertrag and Steuerwert each have a "_B" code that is a separate AmountField, and nothing
   * here ties the two of a pair together.
   */
  public static final AmountField BRUTTOERTRAG = new AmountField(group, "Bruttoertrag", "");
  public static final AmountField BRUTTOERTRAG_B = new AmountField(group, "Bruttoertrag_B", "");
  public static final CheckboxField CB000 = new CheckboxField(group, "Cb000", "");
  /**
   * The "_ow" suffix is lower case in the code but upper case in the constant name, so match on
   * the exact code string.
   */
  public static final CheckboxField CB_DOMICILE_OW = new CheckboxField(group, "CbDomicile_ow", "");
  public static final CheckboxField CB_RETENUE_SUPPL_OW = new CheckboxField(group, "CbRetenueSuppl_ow", "");
  /**
   * Dt000 is the only DateDataKey in this container.
   */
  public static final DateDataKey DT000 = new DateDataKey(group, "Dt000", "");
  public static final AmountField NR004 = new AmountField(group, "Nr004", "");
  public static final AmountField NR005 = new AmountField(group, "Nr005", "");
  public static final AmountField NR006 = new AmountField(group, "Nr006", "");
  public static final AmountField NR007 = new AmountField(group, "Nr007", "");
  public static final AmountField NR008 = new AmountField(group, "Nr008", "");
  public static final AmountField NR009 = new AmountField(group, "Nr009", "");
  public static final AmountField NR010 = new AmountField(group, "Nr010", "");
  public static final AmountField NR014 = new AmountField(group, "Nr014", "");
  /**
   * The Nr codes here are not contiguous, Nr014 is followed by Nr505, so a code cannot be inferred
   * from its neighbours.
   */
  public static final AmountField NR505 = new AmountField(group, "Nr505", "");
  public static final AmountField NR506 = new AmountField(group, "Nr506", "");
  public static final AmountField NR507 = new AmountField(group, "Nr507", "");
  public static final AmountField STEUER = new AmountField(group, "Steuer", "");
  public static final AmountField STEUERWERT = new AmountField(group, "Steuerwert", "");
  public static final AmountField STEUERWERT_B = new AmountField(group, "Steuerwert_B", "");
  /**
   * Table000 is the only TableField in this container.
   */
  public static final TableField TABLE000 = new TableField(group, "Table000", "");
  /**
   * Every OptionField in this class, TxAnnexes and both TxObservations codes included, passes
   * false as its last argument.
   */
  public static final OptionField TX000 = new OptionField(group, "Tx000", "", false);
  public static final OptionField TX001 = new OptionField(group, "Tx001", "", false);
  public static final OptionField TX002 = new OptionField(group, "Tx002", "", false);
  public static final OptionField TX004 = new OptionField(group, "Tx004", "", false);
  public static final OptionField TX011 = new OptionField(group, "Tx011", "", false);
  public static final OptionField TX113 = new OptionField(group, "Tx113", "", false);
  public static final OptionField TX114 = new OptionField(group, "Tx114", "", false);
  public static final OptionField TX115 = new OptionField(group, "Tx115", "", false);
  public static final OptionField TX_ANNEXES = new OptionField(group, "TxAnnexes", "", false);
  public static final OptionField TX_OBSERVATIONS1 = new OptionField(group, "TxObservations1", "", false);
  public static final OptionField TX_OBSERVATIONS2 = new OptionField(group, "TxObservations2", "", false);

  /**
   * Private, so group is the only instance; parent and prefix pass unchanged to FormContainer.
   */
  private TextObservations1(FormGroup parent, String prefix) {
    super(parent, prefix);
  }
}
