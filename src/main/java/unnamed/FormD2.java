/*
 * Declares the form named EG_D2 on FormSchema.INSTANCE as one private static instance and
 * publishes its fields as public static constants built against it. The fields are created once,
 * during class initialization and in declaration order, so formD2 is assigned before the first
 * field reads it. The class holds no behaviour beyond these declarations.
 */
package unnamed;

/**
 * Final, with a private constructor whose only caller is the formD2 initializer, so this class
 * creates exactly one FormD2.
 */
public final class FormD2 extends FormContainer {

  /**
   * Declared first on purpose: a field initializer placed above this line would see null here and
   * pass null as its form.
   */
  final private static FormD2 formD2 = new FormD2(FormSchema.INSTANCE,
      "EG_D2");

  /**
   * Checkbox numbers go from cb007 straight to cb010. Each constant stands on its own, so the gap
   * affects nothing else in this class.
   */
  public static final CheckboxField cb000 = new CheckboxField(formD2,
      "Cb000", "");
  public static final CheckboxField cb001 = new CheckboxField(formD2,
      "Cb001", "");
  public static final CheckboxField cb002 = new CheckboxField(formD2,
      "Cb002", "");
  public static final CheckboxField cb003 = new CheckboxField(formD2,
      "Cb003", "");
  public static final CheckboxField cb004 = new CheckboxField(formD2,
      "Cb004", "");
  public static final CheckboxField cb005 = new CheckboxField(formD2,
      "Cb005", "");
  public static final CheckboxField cb006 = new CheckboxField(formD2,
      "Cb006", "");
  public static final CheckboxField cb007 = new CheckboxField(formD2,
      "Cb007", "");
  public static final CheckboxField cb010 = new CheckboxField(formD2,
      "Cb010", "");
  public static final CheckboxField cb011 = new CheckboxField(formD2,
      "Cb011", "");
  /**
   * The three Li fields pass true as the fourth OptionField argument, while every Tx field and
   * txBestand pass false.
   */
  public static final OptionField li000 = new OptionField(formD2, "Li000",
      "", true);
  public static final OptionField li001 = new OptionField(formD2, "Li001",
      "", true);
  public static final OptionField li002 = new OptionField(formD2, "Li002",
      "", true);
  /**
   * Amount fields run from nr000 to nr019 without a gap, then jump to a separate block, nr500 to
   * nr504. Each string is the Java name with its first letter capitalised.
   */
  public static final AmountField nr000 = new AmountField(formD2, "Nr000",
      "");
  public static final AmountField nr001 = new AmountField(formD2, "Nr001",
      "");
  public static final AmountField nr002 = new AmountField(formD2, "Nr002",
      "");
  public static final AmountField nr003 = new AmountField(formD2, "Nr003",
      "");
  public static final AmountField nr004 = new AmountField(formD2, "Nr004",
      "");
  public static final AmountField nr005 = new AmountField(formD2, "Nr005",
      "");
  public static final AmountField nr006 = new AmountField(formD2, "Nr006",
      "");
  public static final AmountField nr007 = new AmountField(formD2, "Nr007",
      "");
  public static final AmountField nr008 = new AmountField(formD2, "Nr008",
      "");
  public static final AmountField nr009 = new AmountField(formD2, "Nr009",
      "");
  public static final AmountField nr010 = new AmountField(formD2, "Nr010",
      "");
  public static final AmountField nr011 = new AmountField(formD2, "Nr011",
      "");
  public static final AmountField nr012 = new AmountField(formD2, "Nr012",
      "");
  public static final AmountField nr013 = new AmountField(formD2, "Nr013",
      "");
  public static final AmountField nr014 = new AmountField(formD2, "Nr014",
      "");
  public static final AmountField nr015 = new AmountField(formD2, "Nr015",
      "");
  public static final AmountField nr016 = new AmountField(formD2, "Nr016",
      "");
  public static final AmountField nr017 = new AmountField(formD2, "Nr017",
      "");
  public static final AmountField nr018 = new AmountField(formD2, "Nr018",
      "");
  public static final AmountField nr019 = new AmountField(formD2, "Nr019",
      "");
  public static final AmountField nr500 = new AmountField(formD2, "Nr500",
      "");
  public static final AmountField nr501 = new AmountField(formD2, "Nr501",
      "");
  public static final AmountField nr502 = new AmountField(formD2, "Nr502",
      "");
  public static final AmountField nr503 = new AmountField(formD2, "Nr503",
      "");
  public static final AmountField nr504 = new AmountField(formD2, "Nr504",
      "");
  /**
   * This is the form's single table field, built like the others from the shared instance and a
   * name.
   */
  public static final TableField table000 = new TableField(formD2,
      "Table000", "");
  public static final OptionField tx000 = new OptionField(formD2, "Tx000",
      "", false);
  public static final OptionField tx001 = new OptionField(formD2, "Tx001",
      "", false);
  public static final OptionField tx002 = new OptionField(formD2, "Tx002",
      "", false);
  public static final OptionField tx003 = new OptionField(formD2, "Tx003",
      "", false);
  public static final OptionField tx004 = new OptionField(formD2, "Tx004",
      "", false);
  public static final OptionField tx005 = new OptionField(formD2, "Tx005",
      "", false);
  public static final OptionField tx006 = new OptionField(formD2, "Tx006",
      "", false);
  public static final OptionField tx007 = new OptionField(formD2, "Tx007",
      "", false);
  public static final OptionField tx008 = new OptionField(formD2, "Tx008",
      "", false);
  public static final OptionField tx009 = new OptionField(formD2, "Tx009",
      "", false);
  public static final OptionField tx010 = new OptionField(formD2, "Tx010",
      "", false);
  public static final OptionField tx011 = new OptionField(formD2, "Tx011",
      "", false);
  public static final OptionField tx012 = new OptionField(formD2, "Tx012",
      "", false);
  public static final OptionField tx013 = new OptionField(formD2, "Tx013",
      "", false);
  public static final OptionField tx014 = new OptionField(formD2, "Tx014",
      "", false);
  public static final OptionField tx015 = new OptionField(formD2, "Tx015",
      "", false);
  public static final OptionField tx016 = new OptionField(formD2, "Tx016",
      "", false);
  public static final OptionField tx017 = new OptionField(formD2, "Tx017",
      "", false);
  /**
   * FormD1 exposes an option field with the string Bestand, while this form uses TxBestand. The
   * two constants are separate OptionField objects attached to different form instances.
   */
  public static final OptionField txBestand = new OptionField(formD2,
      "TxBestand", "", false);

  /**
   * The constructor forwards group and name to FormContainer without adding state.
   */
  private FormD2(FormGroup group, String name) {
    super(group, name);
  }

}
