/*
 * Declares four fields under prefix "UB_H2"; every code also appears in TextMandataireNrRef under
 * "UB_H1".
 */
package com.beltavia.module.NE.tax.data;

import unnamed.OptionField;
import unnamed.TableField;
import unnamed.FormGroup;
import unnamed.FormContainer;

public final class TextNomPrenom extends FormContainer {
  /**
   * Must be built before the four constants that take it as their owner.
   */
  private static final TextNomPrenom group = new TextNomPrenom(NeuchatelTaxDefinition.instance, "UB_H2");

  public static final TableField TB_ALIMENTE_PERSONEN = new TableField(group, "TbAlimentePersonen", "");
  public static final OptionField TX_ADRESSE = new OptionField(group, "TxAdresse", "", false);
  public static final OptionField TX_NAME = new OptionField(group, "TxName", "", false);
  public static final OptionField TX_VORNAME = new OptionField(group, "TxVorname", "", false);

  private TextNomPrenom(FormGroup parent, String prefix) {
    super(parent, prefix);
  }
}
