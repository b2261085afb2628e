/*
 * Declares the module node FB of the Neuchâtel tax definition and its keys. These are one barcode
 * attribute, text and boolean keys, and text attributes named for bank and post IBANs and holders.
 * Each key is owned by the single formFB instance, which is built first so that no key gets a null
 * owner.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.TextDataKey;
import unnamed.BooleanDataKey;
import unnamed.CodeAttribute;
import unnamed.Module2;
import unnamed.ModuleNode;

public final class FormFB extends ModuleNode
{
  private static final FormFB formFB = new FormFB(NeuchatelTaxDefinition.instance, "FB");

  public static final CodeAttribute bcPage1 = new CodeAttribute(formFB, "BcPage1", "", false);
  public static final TextDataKey cb004 = new TextDataKey(formFB, "Cb004", "");
  public static final TextDataKey cb005 = new TextDataKey(formFB, "Cb005", "");
  public static final TextDataKey cb011 = new TextDataKey(formFB, "Cb011", "");
  public static final TextDataKey cb012 = new TextDataKey(formFB, "Cb012", "");
  public static final BooleanDataKey lb002 = new BooleanDataKey(formFB, "Lb002", "");
  public static final BooleanDataKey lb011 = new BooleanDataKey(formFB, "Lb011", "");
  public static final CodeAttribute ml000 = new CodeAttribute(formFB, "Ml000", "", false);
  public static final CodeAttribute tx009 = new CodeAttribute(formFB, "Tx009", "", false);
  public static final CodeAttribute txIbanBank = new CodeAttribute(formFB, "TxIbanBank", "", false);
  public static final CodeAttribute txIbanPost = new CodeAttribute(formFB, "TxIbanPost", "", false);
  public static final CodeAttribute txTitulaireBank =
    new CodeAttribute(formFB, "TxTitulaireBank", "", false);
  public static final CodeAttribute txTitulairePost =
    new CodeAttribute(formFB, "TxTitulairePost", "", false);
  
  /**
   * Private, so formFB is the only instance; it passes the module and the suffix "FB" to
   * ModuleNode.
   */
  private FormFB(Module2 module, String suffix)
  {
    super(module, suffix);
  }
}
