package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractEinfachenBetragTarif;
import com.beltavia.tax.data.TarifItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Tarif 13 des Kanton's Appenzell Ausserrhoden.
 * </p>
 * <p>
 * The 2014 figures of this tariff are not in the sources, so the table has no rows and gives a
 * tax of 0 for every amount. No job of this program computes with it; it is here so that the
 * module that lists it can be loaded.
 * </p>
 */
@SuppressWarnings("all")
public class TarifAR_13 extends AbstractEinfachenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(0);

  /**
   * Defaultkonstruktor für {@link TarifAR_13}.
   */
  public TarifAR_13() {
    super(13);
  }

  @Override
  protected List<TarifItem> getItems() {
    return items;
  }
}
