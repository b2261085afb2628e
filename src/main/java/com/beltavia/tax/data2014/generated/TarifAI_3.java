package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractVermoegenBetragTarif;
import com.beltavia.tax.data.TarifItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Vermögenstarif
 * des Kanton's Appenzells-Innerrhoden.
 * </p>
 * 
 */
@SuppressWarnings("all")
public class TarifAI_3 extends AbstractVermoegenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(1);

  static {
    // A single row starting at 0, so the same rate applies to the whole amount.
    items.add(new TarifItem(0.0, 0.0, 0.0015));
  }

  /**
   * Defaultkonstruktor für {@link TarifAI_3}.
   */
  public TarifAI_3() {
    super(3);
  }

  @Override
  protected List<TarifItem> getItems() {
    return items;
  }
}
