package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractEinkommenBetragTarif;
import com.beltavia.tax.data.TarifItem;
import com.beltavia.tax.data.TarifItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Einkommenstarif der direkten Bundessteuer für Alleinstehende, 2014.
 * </p>
 * <p>
 * Source: DBG art. 36 al. 1 in the version of art. 1 of the Verordnung über den Ausgleich der
 * Folgen der kalten Progression bei der direkten Bundessteuer (VKP, SR 642.119.2), in force from
 * the tax period 2012 and unchanged for 2014 (ESTV, Tarife für die Berechnung der direkten
 * Bundessteuer, Steuerperiode 2014). The law gives the tax per full 100 francs; the figures below
 * are those of the law, which rounds each row's tax: the chain from the row before gives 131.67 for
 * 31 600 (law 131.65) and 1 428.64 for 78 100 (law 1 428.60); each row chains from the law's figures.
 * </p>
 */
@SuppressWarnings("all")
public class BundesTarif_1 extends AbstractEinkommenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(12);

  static {
    // In each row, the second value equals the previous second value plus the previous rate times
    // the gap between the first values. Above 755 300 the tax is 11.5 % of the whole income.
    items.add(new TarifItem(0.0, 0.0, 0.0));
    items.add(new TarifItem(14500.0, 0.0, 0.0077));
    items.add(new TarifItem(31600.0, 131.65, 0.0088));
    items.add(new TarifItem(41400.0, 217.90, 0.0264));
    items.add(new TarifItem(55200.0, 582.20, 0.0297));
    items.add(new TarifItem(72500.0, 1096.00, 0.0594));
    items.add(new TarifItem(78100.0, 1428.60, 0.066));
    items.add(new TarifItem(103600.0, 3111.60, 0.088));
    items.add(new TarifItem(134600.0, 5839.60, 0.11));
    items.add(new TarifItem(176000.0, 10393.60, 0.132));
    items.add(new TarifItem(755200.0, 86848.00, 0.132));
    items.add(new TarifItem(755300.0, 86859.50, 0.115));
    Collections.sort(items, new TarifItemComparator());
  }

  /**
   * Defaultkonstruktor für {@link BundesTarif_1}.
   */
  public BundesTarif_1() {
    super(1);
  }

  @Override
  protected List<TarifItem> getItems() {
    return items;
  }
}
