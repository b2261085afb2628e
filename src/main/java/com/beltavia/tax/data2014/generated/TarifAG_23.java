package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractEinfachenBetragTarif;
import com.beltavia.tax.data.TarifItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Tarif 23 des Kanton's Aargau's.
 * </p>
 * 
 */
@SuppressWarnings("all")
public class TarifAG_23 extends AbstractEinfachenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(1);

  static {
    // The only row starts at 1.0 rather than 0, unlike most single-row tariffs here.
    items.add(new TarifItem(1.0, 0.0, 0.50));
  }

  /**
   * Defaultkonstruktor für {@link TarifAG_23}.
   */
  public TarifAG_23() {
    super(23);
  }

  @Override
  protected List<TarifItem> getItems() {
    return items;
  }
}
