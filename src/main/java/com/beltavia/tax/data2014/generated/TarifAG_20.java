/*
 * Defines Aargau tariff 20 as two TarifItem rows, which the AbstractEinfachenBetragTarif base
 * reads through getItems.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractEinfachenBetragTarif;
import com.beltavia.tax.data.TarifItem;
import com.beltavia.tax.data.TarifItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Tarif 20 des Kanton's Aargau's.
 * </p>
 * 
 */
@SuppressWarnings("all")
public class TarifAG_20 extends AbstractEinfachenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(2);

  static {
    items.add(new TarifItem(0.0, 0.0, 0.0));
    // 1200 is 20000 × 0.06, this row's own third value, because the row below carries 0.0.
    items.add(new TarifItem(20000.0, 1200.0, 0.06));
    Collections.sort(items, new TarifItemComparator());
  }

  /**
   * Defaultkonstruktor für {@link TarifAG_20}.
   */
  public TarifAG_20() {
    // Passes 20 to the base class, matching the class name's number.
    super(20);
  }

  @Override
  protected List<TarifItem> getItems() {
    // Returns the shared static list, not a copy.
    return items;
  }
}
