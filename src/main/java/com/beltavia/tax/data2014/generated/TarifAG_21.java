/*
 * Defines Aargau tariff 21 as two TarifItem rows, which the AbstractEinfachenBetragTarif base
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
 * Diese Klasse definiert den Tarif 21 des Kanton's Aargau's.
 * </p>
 * 
 */
@SuppressWarnings("all")
public class TarifAG_21 extends AbstractEinfachenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(2);

  static {
    items.add(new TarifItem(0.0, 0.0, 0.0));
    // 62.50 is 50000 × 0.00125, this row's own third value, because the first row adds nothing.
    items.add(new TarifItem(50000.0, 62.50, 0.00125));
    Collections.sort(items, new TarifItemComparator());
  }

  /**
   * Defaultkonstruktor für {@link TarifAG_21}.
   */
  public TarifAG_21() {
    // Passes 21 to the base class, matching the class name's number.
    super(21);
  }

  @Override
  protected List<TarifItem> getItems() {
    // Returns the one static list that all instances share.
    return items;
  }
}
