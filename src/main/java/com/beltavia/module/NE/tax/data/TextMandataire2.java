/*
 * Declares the "PP" container's fields as public static constants, all owned by the private group
 * and built in textual order during class initialization. Apart from one LabelField and four
 * OptionFields, every constant is an AmountField. There is no logic beyond the constructor's
 * hand-off to FormContainer.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.LabelField;
import unnamed.OptionField;
import unnamed.FormGroup;
import unnamed.FormContainer;

/**
 * Holds the amount and text fields under prefix "PP", beneath NeuchatelTaxDefinition.instance. Member names
 * such as NR001 may repeat in other containers, but they sit under a different prefix there.
 */
public final class TextMandataire2 extends FormContainer {
  /**
   * Declared before every constant so that each receives a non-null group;
   * NeuchatelTaxDefinition.instance is read once, when this class initializes.
   */
  private static final TextMandataire2 group = new TextMandataire2(NeuchatelTaxDefinition.instance, "PP");

  /**
   * Coeff_A and Coeff_B are ordinary AmountFields like the Nr codes; no coefficient is applied
   * anywhere in this class.
   */
  public static final AmountField COEFF_A = new AmountField(group, "Coeff_A", "");
  public static final AmountField COEFF_B = new AmountField(group, "Coeff_B", "");
  /**
   * Lb001 is the only LabelField in this container.
   */
  public static final LabelField LB001 = new LabelField(group, "Lb001", "");
  public static final AmountField NR000 = new AmountField(group, "Nr000", "");
  public static final AmountField NR001 = new AmountField(group, "Nr001", "");
  public static final AmountField NR002 = new AmountField(group, "Nr002", "");
  public static final AmountField NR003 = new AmountField(group, "Nr003", "");
  public static final AmountField NR004 = new AmountField(group, "Nr004", "");
  public static final AmountField NR005 = new AmountField(group, "Nr005", "");
  public static final AmountField NR006 = new AmountField(group, "Nr006", "");
  public static final AmountField NR007 = new AmountField(group, "Nr007", "");
  public static final AmountField NR008 = new AmountField(group, "Nr008", "");
  public static final AmountField NR009 = new AmountField(group, "Nr009", "");
  public static final AmountField NR011 = new AmountField(group, "Nr011", "");
  public static final AmountField NR012 = new AmountField(group, "Nr012", "");
  public static final AmountField NR013 = new AmountField(group, "Nr013", "");
  public static final AmountField NR014 = new AmountField(group, "Nr014", "");
  public static final AmountField NR015 = new AmountField(group, "Nr015", "");
  public static final AmountField NR016 = new AmountField(group, "Nr016", "");
  public static final AmountField NR017 = new AmountField(group, "Nr017", "");
  public static final AmountField NR018 = new AmountField(group, "Nr018", "");
  public static final AmountField NR019 = new AmountField(group, "Nr019", "");
  public static final AmountField NR020 = new AmountField(group, "Nr020", "");
  public static final AmountField NR021 = new AmountField(group, "Nr021", "");
  public static final AmountField NR022 = new AmountField(group, "Nr022", "");
  public static final AmountField NR023 = new AmountField(group, "Nr023", "");
  public static final AmountField NR024 = new AmountField(group, "Nr024", "");
  public static final AmountField NR025 = new AmountField(group, "Nr025", "");
  public static final AmountField NR026 = new AmountField(group, "Nr026", "");
  public static final AmountField NR027 = new AmountField(group, "Nr027", "");
  /**
   * All four Tx OptionFields pass false as their last argument.
   */
  public static final OptionField TX000 = new OptionField(group, "Tx000", "", false);
  public static final OptionField TX002 = new OptionField(group, "Tx002", "", false);
  public static final OptionField TX003 = new OptionField(group, "Tx003", "", false);
  public static final OptionField TX004 = new OptionField(group, "Tx004", "", false);
  /**
   * These two codes, "_to_1200_F" and "_to_1200_R", start with an underscore that the constant
   * names drop. Search by the code string rather than the constant name when tracing where a value
   * is kept.
   */
  public static final AmountField TO_1200_F = new AmountField(group, "_to_1200_F", "");
  public static final AmountField TO_1200_R = new AmountField(group, "_to_1200_R", "");

  /**
   * Private, so only group exists; parent and prefix pass straight to FormContainer.
   */
  private TextMandataire2(FormGroup parent, String prefix) {
    super(parent, prefix);
  }
}
