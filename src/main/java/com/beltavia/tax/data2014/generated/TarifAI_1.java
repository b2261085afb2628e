/*
 * Holds Appenzell-Innerrhoden's income tariff as fourteen TarifItem rows, which the static block
 * loads and sorts once. Every instance returns that same list to the AbstractEinkommenBetragTarif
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
 * Diese Klasse definiert den Einkommenstarif des Kanton's Appenzell-Innerrhoden.
 * </p>
 * 
 */
@SuppressWarnings("all")
public class TarifAI_1 extends AbstractEinkommenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(14);

  static {
    items.add(new TarifItem(0.0, 0.0, 0.00));
    items.add(new TarifItem(3000.0, 0.0, 0.01));
    // Second values accumulate the gap times the previous third value. For example, 0 + 3000 ×
    // 0.01 = 30, and later 450 + 4000 × 0.06 = 690.
    items.add(new TarifItem(6000.0, 30.0, 0.02));
    items.add(new TarifItem(9000.0, 90.0, 0.03));
    items.add(new TarifItem(12000.0, 180.0, 0.04));
    items.add(new TarifItem(15000.0, 300.0, 0.05));
    items.add(new TarifItem(18000.0, 450.0, 0.06));
    items.add(new TarifItem(22000.0, 690.0, 0.07));
    items.add(new TarifItem(26000.0, 970.0, 0.075));
    items.add(new TarifItem(30000.0, 1270.0, 0.08));
    items.add(new TarifItem(40000.0, 2070.0, 0.085));
    items.add(new TarifItem(74000.0, 4960.0, 0.09));
    // Third values fall here from 0.09 to 0.085 and then to 0.08, yet the second values follow the
    // same rule: 4960 + 66000 × 0.09 = 10900, and 10900 + 60000 × 0.085 = 16000.
    items.add(new TarifItem(140000.0, 10900.0, 0.085));
    items.add(new TarifItem(200000.0, 16000.0, 0.08));
    Collections.sort(items, new TarifItemComparator());
  }

  /**
   * Defaultkonstruktor für {@link TarifAI_1}.
   */
  public TarifAI_1() {
    super(1);
  }

  @Override
  protected List<TarifItem> getItems() {
    // Returns the shared static list, not a copy.
    return items;
  }
}
