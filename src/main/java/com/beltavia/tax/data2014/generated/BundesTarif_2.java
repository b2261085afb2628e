package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractEinkommenBetragTarif;
import com.beltavia.tax.data.TarifItem;
import com.beltavia.tax.data.TarifItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Einkommenstarif der direkten Bundessteuer für Verheiratete (und
 * Alleinstehende mit Kindern), 2014.
 * </p>
 * <p>
 * Source: DBG art. 36 al. 2 in the version of art. 1 of the Verordnung über den Ausgleich der
 * Folgen der kalten Progression bei der direkten Bundessteuer (VKP, SR 642.119.2), in force from
 * the tax period 2012 and unchanged for 2014 (ESTV, Tarife für die Berechnung der direkten
 * Bundessteuer, Steuerperiode 2014). The reduction of 251 francs per child (art. 36 al. 2bis) is
 * not part of the table; it is {@code get_ElterntarifAbzug()} of the federal constants.
 * </p>
 */
@SuppressWarnings("all")
public class BundesTarif_2 extends AbstractEinkommenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(17);

  static {
    // In each row, the second value equals the previous second value plus the previous rate times
    // the gap between the first values. Example: 226 = 0 + (50900 - 28300) * 0.01. Above 896 000
    // the tax is 11.5 % of the whole income.
    items.add(new TarifItem(0.0, 0.0, 0.0));
    items.add(new TarifItem(28300.0, 0.0, 0.01));
    items.add(new TarifItem(50900.0, 226.0, 0.02));
    items.add(new TarifItem(58400.0, 376.0, 0.03));
    items.add(new TarifItem(75300.0, 883.0, 0.04));
    items.add(new TarifItem(90300.0, 1483.0, 0.05));
    items.add(new TarifItem(103400.0, 2138.0, 0.06));
    items.add(new TarifItem(114700.0, 2816.0, 0.07));
    items.add(new TarifItem(124200.0, 3481.0, 0.08));
    items.add(new TarifItem(131700.0, 4081.0, 0.09));
    items.add(new TarifItem(137300.0, 4585.0, 0.10));
    items.add(new TarifItem(141200.0, 4975.0, 0.11));
    items.add(new TarifItem(143100.0, 5184.0, 0.12));
    items.add(new TarifItem(145000.0, 5412.0, 0.13));
    items.add(new TarifItem(895900.0, 103029.0, 0.13));
    items.add(new TarifItem(896000.0, 103040.0, 0.115));
    Collections.sort(items, new TarifItemComparator());
  }

  /**
   * Defaultkonstruktor für {@link BundesTarif_2}.
   */
  public BundesTarif_2() {
    super(2);
  }

  @Override
  protected List<TarifItem> getItems() {
    return items;
  }
}
