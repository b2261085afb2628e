/*
 * Holds Aargau's income tariff as fixed TarifItem rows and passes them to the
 * AbstractEinkommenBetragTarif base through getItems. The static block fills and sorts one shared
 * list at class load, and every instance returns that same list.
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
 * Diese Klasse definiert den Einkommenstarif des Kanton's Aargau's.
 * </p>
 * 
 */
@SuppressWarnings("all")
public class TarifAG_1 extends AbstractEinkommenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(15);

  static {
    items.add(new TarifItem(0.0, 0.0, 0.00));
    items.add(new TarifItem(4000.0, 0.0, 0.01));
    items.add(new TarifItem(7500.0, 35.0, 0.02));
    // Each row's second value equals the previous row's second value plus the gap in first values
    // times the previous third value. For example, 35 + (11100 - 7500) × 0.02 = 107, and the last
    // row gives 11679.5 + 156000 × 0.105 = 28059.5.
    items.add(new TarifItem(11100.0, 107.0, 0.03));
    items.add(new TarifItem(15100.0, 227.0, 0.04));
    items.add(new TarifItem(19100.0, 387.0, 0.05));
    items.add(new TarifItem(23500.0, 607.0, 0.06));
    items.add(new TarifItem(28500.0, 907.0, 0.07));
    items.add(new TarifItem(37000.0, 1502.0, 0.08));
    items.add(new TarifItem(46000.0, 2222.0, 0.0875));
    items.add(new TarifItem(55000.0, 3009.5, 0.09));
    items.add(new TarifItem(65000.0, 3909.5, 0.095));
    items.add(new TarifItem(91000.0, 6379.5, 0.1));
    items.add(new TarifItem(144000.0, 11679.5, 0.105));
    items.add(new TarifItem(300000.0, 28059.5, 0.11125));
    // After sorting, the list order is set by TarifItemComparator, not by the order of the add
    // calls.
    Collections.sort(items, new TarifItemComparator());
  }

  /**
   * Defaultkonstruktor für {@link TarifAG_1}.
   */
  public TarifAG_1() {
    super(1);
  }

  @Override
  protected List<TarifItem> getItems() {
    // Returns the shared static list itself, not a copy, so a caller's change affects every
    // instance.
    return items;
  }
}
