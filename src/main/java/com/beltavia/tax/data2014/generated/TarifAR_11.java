package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractEinfachenBetragTarif;
import com.beltavia.tax.data.TarifItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Tarif 11 des Kanton's Appenzells-Ausserrhoden.
 * </p>
 * 
 */
@SuppressWarnings("all")
public class TarifAR_11 extends AbstractEinfachenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(1);

  static {
    // A single row starting at 0, so the same rate applies to the whole amount.
    items.add(new TarifItem(0.0, 0.0, 0.060));
  }

  /**
   * Defaultkonstruktor für {@link TarifAR_11}.
   */
  public TarifAR_11() {
    super(11);
  }

  @Override
  protected List<TarifItem> getItems() {
    return items;
  }
}
