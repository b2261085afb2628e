package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractEinfachenBetragTarif;
import com.beltavia.tax.data.TarifItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Tarif 12 des
 * Kanton's Appenzells-Innerrhoden.
 * </p>
 * 
 */
@SuppressWarnings("all")
public class TarifAI_12 extends AbstractEinfachenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(1);

  static {
    // A single row starting at 0, so the same rate applies to the whole amount.
    items.add(new TarifItem(0.0, 0.0, 0.0005));
  }

  /**
   * Defaultkonstruktor für {@link TarifAI_12}.
   */
  public TarifAI_12() {
    super(12);
  }

  @Override
  protected List<TarifItem> getItems() {
    return items;
  }
}
