/*
 * Declares the typed fields of one form container, prefix "SB", as public static constants. Class
 * initialization builds the private group first and then each constant in textual order. Each
 * constant passes group as its owner, then a code string, then an empty string, and an OptionField
 * also passes a boolean. Other code reaches a form value only by naming one of these constants.
 * Apart from the constructor's hand-off to FormContainer there is no logic, so what matters is the
 * initialization order and the pairing of each constant with its code.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.IntegerDataKey;
import unnamed.LabelField;
import unnamed.OptionField;
import unnamed.FormGroup;
import unnamed.FormContainer;

/**
 * Despite the name, this class holds form fields under prefix "SB", beneath NeuchatelTaxDefinition.instance,
 * and builds no panels. Its single instance is the static group.
 */
public final class PanelFactory extends FormContainer {
  /**
   * Must stay the first static field, because Java runs static initializers top to bottom and a
   * constant declared above this line would receive group as null. NeuchatelTaxDefinition.instance
   * is read once, when this class initializes, so the parent is whatever that field holds at that
   * moment.
   */
  private static final PanelFactory group = new PanelFactory(NeuchatelTaxDefinition.instance, "SB");

  /**
   * The second argument is the field's code, for example "AnzPers" for ANZ_PERS. The constant name
   * is only an upper-case rendering of it, so renaming a constant keeps the code, while editing
   * the string gives a different field.
   */
  public static final AmountField ANZ_PERS = new AmountField(group, "AnzPers", "");
  public static final LabelField LB024 = new LabelField(group, "Lb024", "");
  /**
   * Li000 to Li004 pass true as their last argument, while Tx000 to Tx004 below pass false; that
   * flag is the only difference in how the two groups are built.
   */
  public static final OptionField LI000 = new OptionField(group, "Li000", "", true);
  public static final OptionField LI001 = new OptionField(group, "Li001", "", true);
  public static final OptionField LI002 = new OptionField(group, "Li002", "", true);
  public static final OptionField LI003 = new OptionField(group, "Li003", "", true);
  public static final OptionField LI004 = new OptionField(group, "Li004", "", true);
  /**
   * Nr001 and Nr002 are IntegerDataKey, as are Nr051 and Nr052 further down; every other Nr code
   * here is an AmountField, so callers must use the matching type.
   */
  public static final IntegerDataKey NR001 = new IntegerDataKey(group, "Nr001", "");
  public static final IntegerDataKey NR002 = new IntegerDataKey(group, "Nr002", "");
  public static final AmountField NR005 = new AmountField(group, "Nr005", "");
  /**
   * A "_c" code is a separate AmountField beside its base code, so Nr005 and Nr005_c are two
   * distinct fields. The same pairing holds for Nr006, Nr009, Nr010, Nr042 and Nr043.
   */
  public static final AmountField NR005_C = new AmountField(group, "Nr005_c", "");
  public static final AmountField NR006 = new AmountField(group, "Nr006", "");
  public static final AmountField NR006_C = new AmountField(group, "Nr006_c", "");
  public static final AmountField NR007 = new AmountField(group, "Nr007", "");
  public static final AmountField NR008 = new AmountField(group, "Nr008", "");
  public static final AmountField NR009 = new AmountField(group, "Nr009", "");
  public static final AmountField NR009_C = new AmountField(group, "Nr009_c", "");
  public static final AmountField NR010 = new AmountField(group, "Nr010", "");
  public static final AmountField NR010_C = new AmountField(group, "Nr010_c", "");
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
  public static final AmountField NR026 = new AmountField(group, "Nr026", "");
  public static final AmountField NR027 = new AmountField(group, "Nr027", "");
  public static final AmountField NR028 = new AmountField(group, "Nr028", "");
  public static final AmountField NR034 = new AmountField(group, "Nr034", "");
  public static final AmountField NR035 = new AmountField(group, "Nr035", "");
  public static final AmountField NR036 = new AmountField(group, "Nr036", "");
  public static final AmountField NR037 = new AmountField(group, "Nr037", "");
  public static final AmountField NR038 = new AmountField(group, "Nr038", "");
  public static final AmountField NR039 = new AmountField(group, "Nr039", "");
  public static final AmountField NR040 = new AmountField(group, "Nr040", "");
  public static final AmountField NR041 = new AmountField(group, "Nr041", "");
  public static final AmountField NR042 = new AmountField(group, "Nr042", "");
  public static final AmountField NR042_C = new AmountField(group, "Nr042_c", "");
  public static final AmountField NR043 = new AmountField(group, "Nr043", "");
  public static final AmountField NR043_C = new AmountField(group, "Nr043_c", "");
  public static final AmountField NR044 = new AmountField(group, "Nr044", "");
  public static final AmountField NR045 = new AmountField(group, "Nr045", "");
  public static final AmountField NR046 = new AmountField(group, "Nr046", "");
  public static final AmountField NR047 = new AmountField(group, "Nr047", "");
  public static final AmountField NR048 = new AmountField(group, "Nr048", "");
  public static final AmountField NR049 = new AmountField(group, "Nr049", "");
  public static final AmountField NR050 = new AmountField(group, "Nr050", "");
  public static final IntegerDataKey NR051 = new IntegerDataKey(group, "Nr051", "");
  public static final IntegerDataKey NR052 = new IntegerDataKey(group, "Nr052", "");
  public static final AmountField NR053 = new AmountField(group, "Nr053", "");
  public static final AmountField NR054 = new AmountField(group, "Nr054", "");
  public static final AmountField NR055 = new AmountField(group, "Nr055", "");
  public static final AmountField NR056 = new AmountField(group, "Nr056", "");
  public static final AmountField NR057 = new AmountField(group, "Nr057", "");
  public static final AmountField NR058 = new AmountField(group, "Nr058", "");
  public static final AmountField NR059 = new AmountField(group, "Nr059", "");
  /**
   * Like AnzPers, this code follows no numbered pattern; the constant name turns the mixed-case
   * code into upper-case words joined by underscores.
   */
  public static final AmountField RATE_ABZUG_ELTERNTARIF_B = new AmountField(group, "RateAbzugElterntarif_B", "");
  /**
   * TextMandataire2 and TextObservations1 also declare Tx000, but under their own prefixes, so
   * these are different fields.
   */
  public static final OptionField TX000 = new OptionField(group, "Tx000", "", false);
  public static final OptionField TX001 = new OptionField(group, "Tx001", "", false);
  public static final OptionField TX002 = new OptionField(group, "Tx002", "", false);
  public static final OptionField TX003 = new OptionField(group, "Tx003", "", false);
  public static final OptionField TX004 = new OptionField(group, "Tx004", "", false);

  /**
   * Private, so group is the only instance built in this class; parent and prefix go to
   * FormContainer unchanged.
   */
  private PanelFactory(FormGroup parent, String prefix) {
    super(parent, prefix);
  }
}
