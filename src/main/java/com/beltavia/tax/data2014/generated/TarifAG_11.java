/*
 * Defines Aargau tariff 11 as two TarifItem rows, supplied to the AbstractEinfachenBetragTarif
 * base through getItems.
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
 * Diese Klasse definiert den Tarif 11 des Kanton's Aargau's.
 * </p>
 * 
 */
@SuppressWarnings("all")
public class TarifAG_11 extends AbstractEinfachenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(2);

  static {
    items.add(new TarifItem(0.0, 0.0, 0.060));
    // 9000 equals 150000 × 0.06, the third value of the row below it.
    items.add(new TarifItem(150000.0, 9000.0, 0.090));
    Collections.sort(items, new TarifItemComparator());
  }

  /**
   * Defaultkonstruktor für {@link TarifAG_11}.
   */
  public TarifAG_11() {
    // Passes 11 to the base class, the same number as in the class name.
    super(11);
  }

  @Override
  protected List<TarifItem> getItems() {
    // Every instance shares this one static list.
    return items;
  }
}
