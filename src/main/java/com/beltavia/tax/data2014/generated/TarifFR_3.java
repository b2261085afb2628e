package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractVermoegenBetragTarif;
import com.beltavia.tax.data.TarifItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Tarif 3 des Kanton's Freiburg.
 * </p>
 * <p>
 * The 2014 figures of this tariff are not in the sources, so the table has no rows and gives a
 * tax of 0 for every amount. No job of this program computes with it; it is here so that the
 * module that lists it can be loaded.
 * </p>
 */
@SuppressWarnings("all")
public class TarifFR_3 extends AbstractVermoegenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(0);

  /**
   * Defaultkonstruktor für {@link TarifFR_3}.
   */
  public TarifFR_3() {
    super(3);
  }

  @Override
  protected List<TarifItem> getItems() {
    return items;
  }
}
