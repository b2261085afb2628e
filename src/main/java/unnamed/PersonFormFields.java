/*
 * Declares the typed field keys for the section named "EG_PE" under TaxAuthorityGroup.INSTANCE,
 * using a single private node of this class as the parent of every key. The keys fall into Person
 * and Expartner name groups and map prefixes to key classes as in the other section classes. There
 * are no methods, so the constants are created once when the class initializes.
 */
package unnamed;

public final class PersonFormFields extends ModuleNode {

  /**
   * This field must precede the public keys, because Java initializes static fields in source
   * order and the keys read it in their constructors.
   */
  private static final PersonFormFields section = new PersonFormFields(TaxAuthorityGroup.INSTANCE, "EG_PE");

  public static final TextDataKey cbPersonImHaushalt = new TextDataKey(PersonFormFields.section, "CbPersonImHaushalt", "");

  public static final TextDataKey cbPersonPflegebeduerftig = new TextDataKey(PersonFormFields.section, "CbPersonPflegebeduerftig", "");

  public static final DateDataKey dtExpartnerGeburtsdatum = new DateDataKey(PersonFormFields.section, "DtExpartnerGeburtsdatum", "");

  public static final DateDataKey dtPersonGeburtsdatum = new DateDataKey(PersonFormFields.section, "DtPersonGeburtsdatum", "");

  /**
   * Both Li keys pass true as the fourth CodeAttribute argument, whereas the Tx keys further down
   * pass false.
   */
  public static final CodeAttribute liPersonVerwandschaftsgrad = new CodeAttribute(PersonFormFields.section, "LiPersonVerwandschaftsgrad", "", true);

  public static final CodeAttribute liPersonWohnort = new CodeAttribute(PersonFormFields.section, "LiPersonWohnort", "", true);

  public static final DoubleDataKey nrExpartnerUnterhaltErhalten = new DoubleDataKey(PersonFormFields.section, "NrExpartnerUnterhaltErhalten", "");

  /**
   * The _T variants lose their underscore in the Java name, so "NrExpartnerUnterhaltErhalten_T"
   * becomes nrExpartnerUnterhaltErhaltenT.
   */
  public static final DoubleDataKey nrExpartnerUnterhaltErhaltenT = new DoubleDataKey(PersonFormFields.section, "NrExpartnerUnterhaltErhalten_T", "");

  public static final DoubleDataKey nrExpartnerUnterhaltGeleistet = new DoubleDataKey(PersonFormFields.section, "NrExpartnerUnterhaltGeleistet", "");

  public static final DoubleDataKey nrExpartnerUnterhaltGeleistetT = new DoubleDataKey(PersonFormFields.section, "NrExpartnerUnterhaltGeleistet_T", "");

  public static final DoubleDataKey nrPersonEinkommen = new DoubleDataKey(PersonFormFields.section, "NrPersonEinkommen", "");

  public static final DoubleDataKey nrPersonHilflosenentschaedigung = new DoubleDataKey(PersonFormFields.section, "NrPersonHilflosenentschaedigung", "");

  public static final DoubleDataKey nrPersonLohnFuerArbeit = new DoubleDataKey(PersonFormFields.section, "NrPersonLohnFuerArbeit", "");

  public static final DoubleDataKey nrPersonUnterstuetzung = new DoubleDataKey(PersonFormFields.section, "NrPersonUnterstuetzung", "");

  public static final DoubleDataKey nrPersonVermoegen = new DoubleDataKey(PersonFormFields.section, "NrPersonVermoegen", "");

  /**
   * This section has two ReferenceAttribute keys, one for the Expartner group and one for the
   * Person group.
   */
  public static final ReferenceAttribute tbExpartner = new ReferenceAttribute(PersonFormFields.section, "TbExpartner", "");

  public static final ReferenceAttribute tbPersonen = new ReferenceAttribute(PersonFormFields.section, "TbPersonen", "");

  public static final CodeAttribute txExpartnerNachname = new CodeAttribute(PersonFormFields.section, "TxExpartnerNachname", "", false);

  public static final CodeAttribute txExpartnerOrt = new CodeAttribute(PersonFormFields.section, "TxExpartnerOrt", "", false);

  public static final CodeAttribute txExpartnerPlz = new CodeAttribute(PersonFormFields.section, "TxExpartnerPlz", "", false);

  public static final CodeAttribute txExpartnerStrasseNr = new CodeAttribute(PersonFormFields.section, "TxExpartnerStrasseNr", "", false);

  public static final CodeAttribute txExpartnerVorname = new CodeAttribute(PersonFormFields.section, "TxExpartnerVorname", "", false);

  public static final CodeAttribute txPersonNachname = new CodeAttribute(PersonFormFields.section, "TxPersonNachname", "", false);

  public static final CodeAttribute txPersonOrt = new CodeAttribute(PersonFormFields.section, "TxPersonOrt", "", false);

  public static final CodeAttribute txPersonPlz = new CodeAttribute(PersonFormFields.section, "TxPersonPlz", "", false);

  public static final CodeAttribute txPersonStrasseNr = new CodeAttribute(PersonFormFields.section, "TxPersonStrasseNr", "", false);

  public static final CodeAttribute txPersonVorname = new CodeAttribute(PersonFormFields.section, "TxPersonVorname", "", false);

  /**
   * The constructor is private and only forwards its arguments to ModuleNode, so the section field
   * is the only instance.
   */
  private PersonFormFields(final Module2 module, final String name) {
    super(module, name);
  }
}
