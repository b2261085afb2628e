package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractEinfachenBetragTarif;
import com.beltavia.tax.data.TarifItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Tarif 13 des Kanton's Aargau's.
 * </p>
 * 
 */
@SuppressWarnings("all")
public class TarifAG_13 extends AbstractEinfachenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(1);

  static {
    // A single row starting at 0, so the same rate applies to the whole amount.
    items.add(new TarifItem(0.0, 0.0, 0.0001));
  }

  /**
   * Defaultkonstruktor für {@link TarifAG_13}.
   */
  public TarifAG_13() {
    super(13);
  }

  @Override
  protected List<TarifItem> getItems() {
    return items;
  }
}
