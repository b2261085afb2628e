/*
 * Declares one form instance, named EG_D1 and built on FormSchema.INSTANCE, and exposes its
 * checkbox, amount, option, label and table fields as public static constants. Each field is
 * constructed with that instance as its first argument, so the instance has to exist before any
 * field initializer runs. Java runs static initializers in textual order when the class is first
 * initialized, which happens on the first access to any of these constants. Until that access,
 * neither the form nor its fields are created.
 */
package unnamed;

/**
 * The class is final and its constructor is private, so the only call to the constructor is the
 * formD1 initializer below.
 */
public final class FormD1 extends FormContainer {

  /**
   * This declaration must stay above every field. Static fields are assigned top to bottom, so a
   * field declared before it would read the still-unassigned static and pass null as its form.
   */
  final private static FormD1 formD1 = new FormD1(FormSchema.INSTANCE,
      "EG_D1");

  /**
   * The fourth OptionField argument is false here and for every Tx field, and true for li000 and
   * li001; no other value appears in this class.
   */
  public static final OptionField bestand = new OptionField(formD1,
      "Bestand", "", false);
  public static final AmountField bruttoertrag = new AmountField(formD1,
      "Bruttoertrag", "");
  public static final CheckboxField cb000 = new CheckboxField(formD1,
      "Cb000", "");
  public static final CheckboxField cb001 = new CheckboxField(formD1,
      "Cb001", "");
  public static final CheckboxField cb002 = new CheckboxField(formD1,
      "Cb002", "");
  public static final CheckboxField cb003 = new CheckboxField(formD1,
      "Cb003", "");
  public static final CheckboxField cb004 = new CheckboxField(formD1,
      "Cb004", "");
  public static final CheckboxField cb005 = new CheckboxField(formD1,
      "Cb005", "");
  public static final CheckboxField cb006 = new CheckboxField(formD1,
      "Cb006", "");
  public static final CheckboxField cb007 = new CheckboxField(formD1,
      "Cb007", "");
  public static final CheckboxField cb008 = new CheckboxField(formD1,
      "Cb008", "");
  public static final CheckboxField cb009 = new CheckboxField(formD1,
      "Cb009", "");
  public static final CheckboxField cb010 = new CheckboxField(formD1,
      "Cb010", "");
  public static final CheckboxField cb011 = new CheckboxField(formD1,
      "Cb011", "");
  /**
   * For this constant and the next, the Java name and the string differ. The string literal is
   * what goes to the field constructor, so renaming the Java constant leaves the form's field name
   * unchanged.
   */
  public static final CheckboxField cbNoFlatAdminCosts = new CheckboxField(
      formD1, "CbKeinePauschVerwKosten", "");
  public static final CheckboxField cbNoSavingsCapital = new CheckboxField(
      formD1, "CbKeineSparkapitalie", "");
  /**
   * Label fields, like amount, checkbox and table fields, take only the form and two strings; they
   * have no fourth flag.
   */
  public static final LabelField lb024 = new LabelField(formD1, "Lb024", "");
  public static final LabelField lb026 = new LabelField(formD1, "Lb026", "");
  public static final LabelField lb056 = new LabelField(formD1, "Lb056", "");
  public static final LabelField lb058 = new LabelField(formD1, "Lb058", "");
  public static final LabelField lb059 = new LabelField(formD1, "Lb059", "");
  public static final LabelField lb060 = new LabelField(formD1, "Lb060", "");
  public static final LabelField lb062 = new LabelField(formD1, "Lb062", "");
  public static final OptionField li000 = new OptionField(formD1, "Li000",
      "", true);
  public static final OptionField li001 = new OptionField(formD1, "Li001",
      "", true);
  /**
   * Amount numbering is not contiguous. It runs nr000 to nr009, then nr013 to nr016, then nr024,
   * then nr103 to nr105. Each constant is bound to the string with the same number, and nothing
   * derives one name from another.
   */
  public static final AmountField nr000 = new AmountField(formD1, "Nr000",
      "");
  public static final AmountField nr001 = new AmountField(formD1, "Nr001",
      "");
  public static final AmountField nr002 = new AmountField(formD1, "Nr002",
      "");
  public static final AmountField nr003 = new AmountField(formD1, "Nr003",
      "");
  public static final AmountField nr004 = new AmountField(formD1, "Nr004",
      "");
  public static final AmountField nr005 = new AmountField(formD1, "Nr005",
      "");
  public static final AmountField nr006 = new AmountField(formD1, "Nr006",
      "");
  public static final AmountField nr007 = new AmountField(formD1, "Nr007",
      "");
  public static final AmountField nr008 = new AmountField(formD1, "Nr008",
      "");
  public static final AmountField nr009 = new AmountField(formD1, "Nr009",
      "");
  public static final AmountField nr013 = new AmountField(formD1, "Nr013",
      "");
  public static final AmountField nr014 = new AmountField(formD1, "Nr014",
      "");
  public static final AmountField nr015 = new AmountField(formD1, "Nr015",
      "");
  public static final AmountField nr016 = new AmountField(formD1, "Nr016",
      "");
  public static final AmountField nr024 = new AmountField(formD1, "Nr024",
      "");
  public static final AmountField nr103 = new AmountField(formD1, "Nr103",
      "");
  public static final AmountField nr104 = new AmountField(formD1, "Nr104",
      "");
  public static final AmountField nr105 = new AmountField(formD1, "Nr105",
      "");
  /**
   * These three constants also have descriptive Java names that differ from their strings, as with
   * the two checkboxes above.
   */
  public static final AmountField nrEffectiveAdminCost = new AmountField(
      formD1, "NrEffVerwKosten", "");
  public static final AmountField nrStockBonusIncome = new AmountField(formD1,
      "NrErtragAusGratisaktien", "");
  public static final AmountField nrSavingsInterest = new AmountField(formD1,
      "NrZinsenAufSparkapitalien", "");
  public static final AmountField steuer = new AmountField(formD1, "Steuer",
      "");
  public static final AmountField steuerwert = new AmountField(formD1,
      "Steuerwert", "");
  /**
   * This is the only TableField in the form.
   */
  public static final TableField table000 = new TableField(formD1,
      "Table000", "");
  public static final OptionField tx000 = new OptionField(formD1, "Tx000",
      "", false);
  public static final OptionField tx001 = new OptionField(formD1, "Tx001",
      "", false);
  public static final OptionField tx002 = new OptionField(formD1, "Tx002",
      "", false);
  public static final OptionField tx003 = new OptionField(formD1, "Tx003",
      "", false);
  public static final OptionField tx004 = new OptionField(formD1, "Tx004",
      "", false);
  public static final OptionField tx005 = new OptionField(formD1, "Tx005",
      "", false);
  public static final OptionField tx006 = new OptionField(formD1, "Tx006",
      "", false);
  public static final OptionField tx007 = new OptionField(formD1, "Tx007",
      "", false);
  public static final OptionField tx009 = new OptionField(formD1, "Tx009",
      "", false);
  public static final OptionField tx010 = new OptionField(formD1, "Tx010",
      "", false);
  public static final OptionField tx012 = new OptionField(formD1, "Tx012",
      "", false);
  public static final OptionField tx013 = new OptionField(formD1, "Tx013",
      "", false);
  public static final OptionField tx014 = new OptionField(formD1, "Tx014",
      "", false);
  public static final OptionField tx015 = new OptionField(formD1, "Tx015",
      "", false);
  public static final OptionField tx016 = new OptionField(formD1, "Tx016",
      "", false);
  public static final OptionField tx017 = new OptionField(formD1, "Tx017",
      "", false);
  public static final OptionField tx019 = new OptionField(formD1, "Tx019",
      "", false);

  /**
   * The constructor forwards group and name to FormContainer and adds no state of its own.
   */
  private FormD1(FormGroup group, String name) {
    super(group, name);
  }

}
