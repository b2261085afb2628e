/*
 * Declares the six fields of the "UB_H1" container. TextNomPrenom repeats four of these codes
 * under "UB_H2", while NrChildren and NrPartner exist only here.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AmountField;
import unnamed.OptionField;
import unnamed.TableField;
import unnamed.FormGroup;
import unnamed.FormContainer;

public final class TextMandataireNrRef extends FormContainer {
  /**
   * Must precede the six constants so each receives a non-null owner.
   */
  private static final TextMandataireNrRef group = new TextMandataireNrRef(NeuchatelTaxDefinition.instance, "UB_H1");

  public static final AmountField NR_CHILDREN = new AmountField(group, "NrChildren", "");
  public static final AmountField NR_PARTNER = new AmountField(group, "NrPartner", "");
  public static final TableField TB_ALIMENTE_PERSONEN = new TableField(group, "TbAlimentePersonen", "");
  public static final OptionField TX_ADRESSE = new OptionField(group, "TxAdresse", "", false);
  public static final OptionField TX_NAME = new OptionField(group, "TxName", "", false);
  public static final OptionField TX_VORNAME = new OptionField(group, "TxVorname", "", false);

  private TextMandataireNrRef(FormGroup parent, String prefix) {
    super(parent, prefix);
  }
}
