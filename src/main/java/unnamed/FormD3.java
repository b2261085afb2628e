/*
 * Declares the form named EG_D3 on FormSchema.INSTANCE as one private static instance and exposes
 * its checkbox, option, amount and table fields as public static constants built against it.
 * Creation happens once, at class initialization, in declaration order, which is why the instance
 * line comes before every field.
 */
package unnamed;

/**
 * Final, with a private constructor called only from the formD3 initializer.
 */
public final class FormD3 extends FormContainer {

  /**
   * Keep this above the fields: any field declared earlier would be constructed with a null form,
   * because this static would not yet be assigned.
   */
  final private static FormD3 formD3 = new FormD3(FormSchema.INSTANCE,
      "EG_D3");

  /**
   * Checkbox numbers jump from cb005 to cb010; each constant is independent of the others.
   */
  public static final CheckboxField cb000 = new CheckboxField(formD3,
      "Cb000", "");
  public static final CheckboxField cb001 = new CheckboxField(formD3,
      "Cb001", "");
  public static final CheckboxField cb002 = new CheckboxField(formD3,
      "Cb002", "");
  public static final CheckboxField cb003 = new CheckboxField(formD3,
      "Cb003", "");
  public static final CheckboxField cb004 = new CheckboxField(formD3,
      "Cb004", "");
  public static final CheckboxField cb005 = new CheckboxField(formD3,
      "Cb005", "");
  public static final CheckboxField cb010 = new CheckboxField(formD3,
      "Cb010", "");
  public static final CheckboxField cb011 = new CheckboxField(formD3,
      "Cb011", "");
  /**
   * li000 and li001 pass true as the fourth OptionField argument; every Tx field in this form
   * passes false.
   */
  public static final OptionField li000 = new OptionField(formD3, "Li000",
      "", true);
  public static final OptionField li001 = new OptionField(formD3, "Li001",
      "", true);
  /**
   * Amounts form four groups: nr000 to nr011, nr015, nr024 to nr026, and nr124 to nr126. Each
   * string repeats the Java name with a capital first letter.
   */
  public static final AmountField nr000 = new AmountField(formD3, "Nr000",
      "");
  public static final AmountField nr001 = new AmountField(formD3, "Nr001",
      "");
  public static final AmountField nr002 = new AmountField(formD3, "Nr002",
      "");
  public static final AmountField nr003 = new AmountField(formD3, "Nr003",
      "");
  public static final AmountField nr004 = new AmountField(formD3, "Nr004",
      "");
  public static final AmountField nr005 = new AmountField(formD3, "Nr005",
      "");
  public static final AmountField nr006 = new AmountField(formD3, "Nr006",
      "");
  public static final AmountField nr007 = new AmountField(formD3, "Nr007",
      "");
  public static final AmountField nr008 = new AmountField(formD3, "Nr008",
      "");
  public static final AmountField nr009 = new AmountField(formD3, "Nr009",
      "");
  public static final AmountField nr010 = new AmountField(formD3, "Nr010",
      "");
  public static final AmountField nr011 = new AmountField(formD3, "Nr011",
      "");
  public static final AmountField nr015 = new AmountField(formD3, "Nr015",
      "");
  public static final AmountField nr024 = new AmountField(formD3, "Nr024",
      "");
  public static final AmountField nr025 = new AmountField(formD3, "Nr025",
      "");
  public static final AmountField nr026 = new AmountField(formD3, "Nr026",
      "");
  public static final AmountField nr124 = new AmountField(formD3, "Nr124",
      "");
  public static final AmountField nr125 = new AmountField(formD3, "Nr125",
      "");
  public static final AmountField nr126 = new AmountField(formD3, "Nr126",
      "");
  /**
   * This is the only table field in this form.
   */
  public static final TableField table000 = new TableField(formD3,
      "Table000", "");
  /**
   * The Tx numbering runs tx000 to tx008, then resumes at tx012 through tx017.
   */
  public static final OptionField tx000 = new OptionField(formD3, "Tx000",
      "", false);
  public static final OptionField tx001 = new OptionField(formD3, "Tx001",
      "", false);
  public static final OptionField tx002 = new OptionField(formD3, "Tx002",
      "", false);
  public static final OptionField tx003 = new OptionField(formD3, "Tx003",
      "", false);
  public static final OptionField tx004 = new OptionField(formD3, "Tx004",
      "", false);
  public static final OptionField tx005 = new OptionField(formD3, "Tx005",
      "", false);
  public static final OptionField tx006 = new OptionField(formD3, "Tx006",
      "", false);
  public static final OptionField tx007 = new OptionField(formD3, "Tx007",
      "", false);
  public static final OptionField tx008 = new OptionField(formD3, "Tx008",
      "", false);
  public static final OptionField tx012 = new OptionField(formD3, "Tx012",
      "", false);
  public static final OptionField tx013 = new OptionField(formD3, "Tx013",
      "", false);
  public static final OptionField tx014 = new OptionField(formD3, "Tx014",
      "", false);
  public static final OptionField tx015 = new OptionField(formD3, "Tx015",
      "", false);
  public static final OptionField tx016 = new OptionField(formD3, "Tx016",
      "", false);
  public static final OptionField tx017 = new OptionField(formD3, "Tx017",
      "", false);

  /**
   * The constructor hands group and name to FormContainer and keeps nothing itself.
   */
  private FormD3(FormGroup group, String name) {
    super(group, name);
  }

}
