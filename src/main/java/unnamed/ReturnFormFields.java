/*
 * Declares the typed field keys for the section named "EG_RE" under TaxAuthorityGroup.INSTANCE,
 * with numbered names instead of descriptive ones. A single private node of this class is the
 * parent of each key, and each key receives that node, its external string and an empty third
 * argument. Keys come in numbered series by prefix: Dt, Lb, Li, Nr, Table and Tx. The Nr series
 * mixes IntegerDataKey and DoubleDataKey, so the class of a number key has to be read from its
 * declaration. Nothing runs beyond static initialization of these constants.
 */
package unnamed;

public final class ReturnFormFields extends ModuleNode {

  /**
   * This field must come before every key below. Static initializers run in textual order, so a
   * key placed above it would receive null as its section.
   */
  private static final ReturnFormFields section = new ReturnFormFields(TaxAuthorityGroup.INSTANCE, "EG_RE");

  /**
   * The six Dt keys run from Dt002 to Dt007, and each is a DateDataKey.
   */
  public static final DateDataKey dt002 = new DateDataKey(ReturnFormFields.section, "Dt002", "");

  public static final DateDataKey dt003 = new DateDataKey(ReturnFormFields.section, "Dt003", "");

  public static final DateDataKey dt004 = new DateDataKey(ReturnFormFields.section, "Dt004", "");

  public static final DateDataKey dt005 = new DateDataKey(ReturnFormFields.section, "Dt005", "");

  public static final DateDataKey dt006 = new DateDataKey(ReturnFormFields.section, "Dt006", "");

  public static final DateDataKey dt007 = new DateDataKey(ReturnFormFields.section, "Dt007", "");

  /**
   * Lb011 and Lb012 are the only LabelField keys in this section.
   */
  public static final LabelField lb011 = new LabelField(ReturnFormFields.section, "Lb011", "");

  public static final LabelField lb012 = new LabelField(ReturnFormFields.section, "Lb012", "");

  /**
   * li000 is built with true as the fourth argument, like every Li key in the other three section
   * classes.
   */
  public static final CodeAttribute li000 = new CodeAttribute(ReturnFormFields.section, "Li000", "", true);

  /**
   * li001 passes false instead, so the flag cannot be inferred from the Li prefix. Check each
   * declaration before copying it.
   */
  public static final CodeAttribute li001 = new CodeAttribute(ReturnFormFields.section, "Li001", "", false);

  /**
   * Nr000 is an IntegerDataKey without a d or n suffix.
   */
  public static final IntegerDataKey nr000 = new IntegerDataKey(ReturnFormFields.section, "Nr000", "");

  /**
   * Numbers 001 to 008, and 014 further down, each come as a pair of IntegerDataKey keys ending in
   * d and n. For example, "Nr001d" becomes nr001d and "Nr001n" becomes nr001n.
   */
  public static final IntegerDataKey nr001d = new IntegerDataKey(ReturnFormFields.section, "Nr001d", "");

  public static final IntegerDataKey nr001n = new IntegerDataKey(ReturnFormFields.section, "Nr001n", "");

  public static final IntegerDataKey nr002d = new IntegerDataKey(ReturnFormFields.section, "Nr002d", "");

  public static final IntegerDataKey nr002n = new IntegerDataKey(ReturnFormFields.section, "Nr002n", "");

  public static final IntegerDataKey nr003d = new IntegerDataKey(ReturnFormFields.section, "Nr003d", "");

  public static final IntegerDataKey nr003n = new IntegerDataKey(ReturnFormFields.section, "Nr003n", "");

  public static final IntegerDataKey nr004d = new IntegerDataKey(ReturnFormFields.section, "Nr004d", "");

  public static final IntegerDataKey nr004n = new IntegerDataKey(ReturnFormFields.section, "Nr004n", "");

  public static final IntegerDataKey nr005d = new IntegerDataKey(ReturnFormFields.section, "Nr005d", "");

  public static final IntegerDataKey nr005n = new IntegerDataKey(ReturnFormFields.section, "Nr005n", "");

  public static final IntegerDataKey nr006d = new IntegerDataKey(ReturnFormFields.section, "Nr006d", "");

  public static final IntegerDataKey nr006n = new IntegerDataKey(ReturnFormFields.section, "Nr006n", "");

  public static final IntegerDataKey nr007d = new IntegerDataKey(ReturnFormFields.section, "Nr007d", "");

  public static final IntegerDataKey nr007n = new IntegerDataKey(ReturnFormFields.section, "Nr007n", "");

  public static final IntegerDataKey nr008d = new IntegerDataKey(ReturnFormFields.section, "Nr008d", "");

  public static final IntegerDataKey nr008n = new IntegerDataKey(ReturnFormFields.section, "Nr008n", "");

  /**
   * Nr009 to Nr013, Nr015, Nr016 and Nr509_T are DoubleDataKey keys. The integer and double
   * numbers are interleaved rather than grouped by class.
   */
  public static final DoubleDataKey nr009 = new DoubleDataKey(ReturnFormFields.section, "Nr009", "");

  public static final DoubleDataKey nr010 = new DoubleDataKey(ReturnFormFields.section, "Nr010", "");

  public static final DoubleDataKey nr011 = new DoubleDataKey(ReturnFormFields.section, "Nr011", "");

  public static final DoubleDataKey nr012 = new DoubleDataKey(ReturnFormFields.section, "Nr012", "");

  public static final DoubleDataKey nr013 = new DoubleDataKey(ReturnFormFields.section, "Nr013", "");

  public static final IntegerDataKey nr014d = new IntegerDataKey(ReturnFormFields.section, "Nr014d", "");

  public static final IntegerDataKey nr014n = new IntegerDataKey(ReturnFormFields.section, "Nr014n", "");

  public static final DoubleDataKey nr015 = new DoubleDataKey(ReturnFormFields.section, "Nr015", "");

  public static final DoubleDataKey nr016 = new DoubleDataKey(ReturnFormFields.section, "Nr016", "");

  /**
   * The underscore in "Nr509_T" is dropped in the Java name, giving nr509T.
   */
  public static final DoubleDataKey nr509T = new DoubleDataKey(ReturnFormFields.section, "Nr509_T", "");

  /**
   * The four Table keys are ReferenceAttribute instances named Table rather than Tb, unlike the
   * other sections.
   */
  public static final ReferenceAttribute table000 = new ReferenceAttribute(ReturnFormFields.section, "Table000", "");

  public static final ReferenceAttribute table001 = new ReferenceAttribute(ReturnFormFields.section, "Table001", "");

  public static final ReferenceAttribute table002 = new ReferenceAttribute(ReturnFormFields.section, "Table002", "");

  public static final ReferenceAttribute table003 = new ReferenceAttribute(ReturnFormFields.section, "Table003", "");

  /**
   * Each Tx key is a CodeAttribute built with false as the fourth argument, and the Java names are
   * the lowered form of the external strings.
   */
  public static final CodeAttribute tx000 = new CodeAttribute(ReturnFormFields.section, "Tx000", "", false);

  public static final CodeAttribute tx001 = new CodeAttribute(ReturnFormFields.section, "Tx001", "", false);

  public static final CodeAttribute tx002 = new CodeAttribute(ReturnFormFields.section, "Tx002", "", false);

  public static final CodeAttribute tx003 = new CodeAttribute(ReturnFormFields.section, "Tx003", "", false);

  public static final CodeAttribute tx004 = new CodeAttribute(ReturnFormFields.section, "Tx004", "", false);

  public static final CodeAttribute tx005 = new CodeAttribute(ReturnFormFields.section, "Tx005", "", false);

  public static final CodeAttribute tx006 = new CodeAttribute(ReturnFormFields.section, "Tx006", "", false);

  public static final CodeAttribute tx007 = new CodeAttribute(ReturnFormFields.section, "Tx007", "", false);

  public static final CodeAttribute tx008 = new CodeAttribute(ReturnFormFields.section, "Tx008", "", false);

  public static final CodeAttribute tx009 = new CodeAttribute(ReturnFormFields.section, "Tx009", "", false);

  public static final CodeAttribute tx010 = new CodeAttribute(ReturnFormFields.section, "Tx010", "", false);

  public static final CodeAttribute tx011 = new CodeAttribute(ReturnFormFields.section, "Tx011", "", false);

  public static final CodeAttribute tx012 = new CodeAttribute(ReturnFormFields.section, "Tx012", "", false);

  public static final CodeAttribute tx013 = new CodeAttribute(ReturnFormFields.section, "Tx013", "", false);

  public static final CodeAttribute tx014 = new CodeAttribute(ReturnFormFields.section, "Tx014", "", false);

  public static final CodeAttribute tx016 = new CodeAttribute(ReturnFormFields.section, "Tx016", "", false);

  public static final CodeAttribute tx017 = new CodeAttribute(ReturnFormFields.section, "Tx017", "", false);

  public static final CodeAttribute tx018 = new CodeAttribute(ReturnFormFields.section, "Tx018", "", false);

  public static final CodeAttribute tx019 = new CodeAttribute(ReturnFormFields.section, "Tx019", "", false);

  public static final CodeAttribute tx020 = new CodeAttribute(ReturnFormFields.section, "Tx020", "", false);

  public static final CodeAttribute tx021 = new CodeAttribute(ReturnFormFields.section, "Tx021", "", false);

  public static final CodeAttribute tx022 = new CodeAttribute(ReturnFormFields.section, "Tx022", "", false);

  public static final CodeAttribute tx023 = new CodeAttribute(ReturnFormFields.section, "Tx023", "", false);

  public static final CodeAttribute tx025 = new CodeAttribute(ReturnFormFields.section, "Tx025", "", false);

  public static final CodeAttribute tx026 = new CodeAttribute(ReturnFormFields.section, "Tx026", "", false);

  public static final CodeAttribute tx027 = new CodeAttribute(ReturnFormFields.section, "Tx027", "", false);

  public static final CodeAttribute tx028 = new CodeAttribute(ReturnFormFields.section, "Tx028", "", false);

  public static final CodeAttribute tx030 = new CodeAttribute(ReturnFormFields.section, "Tx030", "", false);

  public static final CodeAttribute tx031 = new CodeAttribute(ReturnFormFields.section, "Tx031", "", false);

  /**
   * The constructor is private and only forwards the module and name to ModuleNode. It is called
   * once, from the section initializer.
   */
  private ReturnFormFields(final Module2 module, final String name) {
    super(module, name);
  }
}
