package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractEinfachenBetragTarif;
import com.beltavia.tax.data.TarifItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Tarif 21 des Kanton's Obwalden.
 * </p>
 * <p>
 * The 2014 figures of this tariff are not in the sources, so the table has no rows and gives a
 * tax of 0 for every amount. No job of this program computes with it; it is here so that the
 * module that lists it can be loaded.
 * </p>
 */
@SuppressWarnings("all")
public class TarifOW_21 extends AbstractEinfachenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(0);

  /**
   * Defaultkonstruktor für {@link TarifOW_21}.
   */
  public TarifOW_21() {
    super(21);
  }

  @Override
  protected List<TarifItem> getItems() {
    return items;
  }
}
