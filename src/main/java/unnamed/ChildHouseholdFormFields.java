/*
 * Declares the typed field keys for the section named "EG_KIH" under TaxAuthorityGroup.INSTANCE,
 * all hung from one private node of this class. Most keys are DoubleDataKey constants that come as
 * triples: a base name plus _T and _T2 variants, each for a _B and a _K suffix. Three
 * CodeAttribute text keys and one ReferenceAttribute complete the set. As in ChildFormFields,
 * there is no behaviour beyond building these constants once during static initialization.
 */
package unnamed;

/**
 * The class is final and its constructor is private, so the section field holds the only instance.
 */
public final class ChildHouseholdFormFields extends ModuleNode {

  /**
   * This field has to be declared before the keys because static fields initialize top to bottom.
   * Moving it below them would pass null to every key constructor.
   */
  private static final ChildHouseholdFormFields section = new ChildHouseholdFormFields(TaxAuthorityGroup.INSTANCE, "EG_KIH");

  /**
   * Several external strings, such as "NrBetreuungsabzug_B", also appear in ChildFormFields. Here
   * they are attached to the "EG_KIH" node instead of "EG_KI", so the two constants are separate
   * objects.
   */
  public static final DoubleDataKey nrBetreuungsabzugB = new DoubleDataKey(ChildHouseholdFormFields.section, "NrBetreuungsabzug_B", "");

  /**
   * The suffix is folded into the Java name with underscores removed: "NrBetreuungsabzug_B_T"
   * becomes nrBetreuungsabzugBT and "NrBetreuungsabzug_B_T2" becomes nrBetreuungsabzugBT2. Keep
   * the string and the Java name in step when adding another variant.
   */
  public static final DoubleDataKey nrBetreuungsabzugBT = new DoubleDataKey(ChildHouseholdFormFields.section, "NrBetreuungsabzug_B_T", "");

  public static final DoubleDataKey nrBetreuungsabzugBT2 = new DoubleDataKey(ChildHouseholdFormFields.section, "NrBetreuungsabzug_B_T2", "");

  public static final DoubleDataKey nrBetreuungsabzugK = new DoubleDataKey(ChildHouseholdFormFields.section, "NrBetreuungsabzug_K", "");

  public static final DoubleDataKey nrBetreuungsabzugKT = new DoubleDataKey(ChildHouseholdFormFields.section, "NrBetreuungsabzug_K_T", "");

  public static final DoubleDataKey nrBetreuungsabzugKT2 = new DoubleDataKey(ChildHouseholdFormFields.section, "NrBetreuungsabzug_K_T2", "");

  public static final DoubleDataKey nrElterntarifB = new DoubleDataKey(ChildHouseholdFormFields.section, "NrElterntarif_B", "");

  public static final DoubleDataKey nrElterntarifBT = new DoubleDataKey(ChildHouseholdFormFields.section, "NrElterntarif_B_T", "");

  public static final DoubleDataKey nrElterntarifBT2 = new DoubleDataKey(ChildHouseholdFormFields.section, "NrElterntarif_B_T2", "");

  public static final DoubleDataKey nrKinderabzugB = new DoubleDataKey(ChildHouseholdFormFields.section, "NrKinderabzug_B", "");

  public static final DoubleDataKey nrKinderabzugBT = new DoubleDataKey(ChildHouseholdFormFields.section, "NrKinderabzug_B_T", "");

  public static final DoubleDataKey nrKinderabzugBT2 = new DoubleDataKey(ChildHouseholdFormFields.section, "NrKinderabzug_B_T2", "");

  public static final DoubleDataKey nrKinderabzugK = new DoubleDataKey(ChildHouseholdFormFields.section, "NrKinderabzug_K", "");

  public static final DoubleDataKey nrKinderabzugKT = new DoubleDataKey(ChildHouseholdFormFields.section, "NrKinderabzug_K_T", "");

  public static final DoubleDataKey nrKinderabzugKT2 = new DoubleDataKey(ChildHouseholdFormFields.section, "NrKinderabzug_K_T2", "");

  /**
   * The Unterhalt keys have no _B or _K split. They carry only the base, _T and _T2 forms.
   */
  public static final DoubleDataKey nrUnterhaltErhaltenMinderjaehrig = new DoubleDataKey(ChildHouseholdFormFields.section, "NrUnterhaltErhaltenMinderjaehrig", "");

  public static final DoubleDataKey nrUnterhaltErhaltenMinderjaehrigT = new DoubleDataKey(ChildHouseholdFormFields.section, "NrUnterhaltErhaltenMinderjaehrig_T", "");

  public static final DoubleDataKey nrUnterhaltErhaltenMinderjaehrigT2 = new DoubleDataKey(ChildHouseholdFormFields.section, "NrUnterhaltErhaltenMinderjaehrig_T2", "");

  public static final DoubleDataKey nrUnterhaltGeleistetMinderjaehrig = new DoubleDataKey(ChildHouseholdFormFields.section, "NrUnterhaltGeleistetMinderjaehrig", "");

  public static final DoubleDataKey nrUnterhaltGeleistetMinderjaehrigT = new DoubleDataKey(ChildHouseholdFormFields.section, "NrUnterhaltGeleistetMinderjaehrig_T", "");

  public static final DoubleDataKey nrUnterhaltGeleistetMinderjaehrigT2 = new DoubleDataKey(ChildHouseholdFormFields.section, "NrUnterhaltGeleistetMinderjaehrig_T2", "");

  public static final DoubleDataKey nrUnterstuetzungsabzugB = new DoubleDataKey(ChildHouseholdFormFields.section, "NrUnterstuetzungsabzug_B", "");

  public static final DoubleDataKey nrUnterstuetzungsabzugBT = new DoubleDataKey(ChildHouseholdFormFields.section, "NrUnterstuetzungsabzug_B_T", "");

  public static final DoubleDataKey nrUnterstuetzungsabzugBT2 = new DoubleDataKey(ChildHouseholdFormFields.section, "NrUnterstuetzungsabzug_B_T2", "");

  public static final DoubleDataKey nrUnterstuetzungsabzugK = new DoubleDataKey(ChildHouseholdFormFields.section, "NrUnterstuetzungsabzug_K", "");

  public static final DoubleDataKey nrUnterstuetzungsabzugKT = new DoubleDataKey(ChildHouseholdFormFields.section, "NrUnterstuetzungsabzug_K_T", "");

  public static final DoubleDataKey nrUnterstuetzungsabzugKT2 = new DoubleDataKey(ChildHouseholdFormFields.section, "NrUnterstuetzungsabzug_K_T2", "");

  public static final DoubleDataKey nrVersicherungsabzugB = new DoubleDataKey(ChildHouseholdFormFields.section, "NrVersicherungsabzug_B", "");

  public static final DoubleDataKey nrVersicherungsabzugBT = new DoubleDataKey(ChildHouseholdFormFields.section, "NrVersicherungsabzug_B_T", "");

  public static final DoubleDataKey nrVersicherungsabzugBT2 = new DoubleDataKey(ChildHouseholdFormFields.section, "NrVersicherungsabzug_B_T2", "");

  public static final DoubleDataKey nrVersicherungsabzugK = new DoubleDataKey(ChildHouseholdFormFields.section, "NrVersicherungsabzug_K", "");

  public static final DoubleDataKey nrVersicherungsabzugKT = new DoubleDataKey(ChildHouseholdFormFields.section, "NrVersicherungsabzug_K_T", "");

  public static final DoubleDataKey nrVersicherungsabzugKT2 = new DoubleDataKey(ChildHouseholdFormFields.section, "NrVersicherungsabzug_K_T2", "");

  /**
   * TbKinder is the single ReferenceAttribute in this section.
   */
  public static final ReferenceAttribute tbKinder = new ReferenceAttribute(ChildHouseholdFormFields.section, "TbKinder", "");

  /**
   * Each of the three Tx keys is a CodeAttribute built with false as the fourth argument. This
   * section declares no Li key.
   */
  public static final CodeAttribute txClipboard = new CodeAttribute(ChildHouseholdFormFields.section, "TxClipboard", "", false);

  public static final CodeAttribute txNachname = new CodeAttribute(ChildHouseholdFormFields.section, "TxNachname", "", false);

  public static final CodeAttribute txVorname = new CodeAttribute(ChildHouseholdFormFields.section, "TxVorname", "", false);

  /**
   * The constructor only forwards the module and name to ModuleNode. It is called just once, from
   * the section field initializer.
   */
  private ChildHouseholdFormFields(final Module2 module, final String name) {
    super(module, name);
  }
}
