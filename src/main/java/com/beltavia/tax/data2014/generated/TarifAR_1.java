/*
 * Holds Appenzell-Ausserrhoden's income tariff as eleven TarifItem rows, which the static block
 * loads and sorts once. Every instance passes that same list to the AbstractEinkommenBetragTarif
 * base through getItems.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractEinkommenBetragTarif;
import com.beltavia.tax.data.TarifItem;
import com.beltavia.tax.data.TarifItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Einkommenstarif des Kanton's Appenzell-Ausserrhoden.
 * </p>
 * 
 */
@SuppressWarnings("all")
public class TarifAR_1 extends AbstractEinkommenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(11);

  static {
    // No row starts at 0.0. The lowest first value is 8000.0.
    items.add(new TarifItem(8000.0, 0.0, 0.006));
    // 9 = 1500 × 0.006. Later rows keep adding the gap times the previous third value, e.g. 84 +
    // 11000 × 0.018 = 282, and 2730 + 130000 × 0.029 = 6500.
    items.add(new TarifItem(9500.0, 9, 0.01));
    items.add(new TarifItem(11000.0, 24, 0.015));
    items.add(new TarifItem(15000.0, 84, 0.018));
    items.add(new TarifItem(26000.0, 282.0, 0.022));
    items.add(new TarifItem(40000.0, 590.0, 0.024));
    items.add(new TarifItem(52000.0, 878.0, 0.026));
    items.add(new TarifItem(71000.0, 1372, 0.027));
    items.add(new TarifItem(85000.0, 1750, 0.028));
    items.add(new TarifItem(120000.0, 2730, 0.029));
    items.add(new TarifItem(250000.0, 6500, 0.026));
    // Sorting leaves the order to TarifItemComparator, whatever order the rows are added in.
    Collections.sort(items, new TarifItemComparator());
  }

  /**
   * Defaultkonstruktor für {@link TarifAR_1}.
   */
  public TarifAR_1() {
    super(1);
  }

  @Override
  protected List<TarifItem> getItems() {
    // Returns the shared static list itself, so changes made through it affect every instance.
    return items;
  }
}
