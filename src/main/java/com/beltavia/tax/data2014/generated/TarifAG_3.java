/*
 * Holds Aargau's wealth tariff as ten TarifItem rows, which the static block loads and sorts once.
 * Every instance hands this one list to the AbstractVermoegenBetragTarif base through getItems.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractVermoegenBetragTarif;
import com.beltavia.tax.data.TarifItem;
import com.beltavia.tax.data.TarifItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Vermögenstarif des Kanton's Aargau's.
 * </p>
 * 
 */
@SuppressWarnings("all")
public class TarifAG_3 extends AbstractVermoegenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(10);

  static {
    items.add(new TarifItem(0.0, 0.0, 0.0011));
    // 110 = 100000 × 0.0011. Each later second value adds the previous gap times the previous
    // third value, e.g. 690 + 100000 × 0.0017 = 860.
    items.add(new TarifItem(100000.0, 110.0, 0.0013));
    items.add(new TarifItem(200000.0, 240.0, 0.0014));
    items.add(new TarifItem(300000.0, 380.0, 0.0015));
    items.add(new TarifItem(400000.0, 530.0, 0.0016));
    items.add(new TarifItem(500000.0, 690.0, 0.0017));
    items.add(new TarifItem(600000.0, 860.0, 0.0018));
    // The gaps widen here from 100000 to 200000, giving 860 + 200000 × 0.0018 = 1220, and later
    // 1600 + 200000 × 0.0020 = 2000.
    items.add(new TarifItem(800000.0, 1220.0, 0.0019));
    items.add(new TarifItem(1000000.0, 1600.0, 0.0020));
    items.add(new TarifItem(1200000.0, 2000.0, 0.0021));
    Collections.sort(items, new TarifItemComparator());
  }

  /**
   * Defaultkonstruktor für {@link TarifAG_3}.
   */
  public TarifAG_3() {
    super(3);
  }

  @Override
  protected List<TarifItem> getItems() {
    // Returns the shared static list itself, so changes made through it reach every instance.
    return items;
  }
}
