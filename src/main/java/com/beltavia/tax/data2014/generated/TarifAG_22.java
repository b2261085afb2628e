/*
 * Defines Aargau tariff 22 as two TarifItem rows, which the AbstractEinfachenBetragTarif base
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
 * Diese Klasse definiert den Tarif 22 des Kanton's Aargau's.
 * </p>
 * 
 */
@SuppressWarnings("all")
public class TarifAG_22 extends AbstractEinfachenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(2);

  static {
    // Both rows carry 0.0 and 0.40 and differ only in the first value, 1.0 versus 2.0.
    items.add(new TarifItem(1.0, 0.0, 0.40));
    items.add(new TarifItem(2.0, 0.0, 0.40));
    Collections.sort(items, new TarifItemComparator());
  }

  /**
   * Defaultkonstruktor für {@link TarifAG_22}.
   */
  public TarifAG_22() {
    // Passes 22 to the base class, matching the class name's number.
    super(22);
  }

  @Override
  protected List<TarifItem> getItems() {
    // Returns the shared static list, not a copy.
    return items;
  }
}
