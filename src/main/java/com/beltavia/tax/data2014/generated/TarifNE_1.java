package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractEinkommenBetragTarif;
import com.beltavia.tax.data.TarifItem;
import com.beltavia.tax.data.TarifItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Einkommenstarif des Kanton's Neuenburg (impôt de base, before the
 * cantonal coefficient of {@link ModuleNE#getModuleSteuerfuss()} and the communal ones).
 * </p>
 * <p>
 * Source: Loi sur les contributions directes du canton de Neuchâtel (LCdir, RSN 631.0), art. 40,
 * barème de l'impôt sur le revenu for the tax year 2014. The text of the law was not at hand when
 * this table was written: the rows are recalled, not copied, and every row must be checked
 * against art. 40 LCdir before the figures are relied on (see the README). The income of spouses
 * is taxed at the rate of 52 % of it ({@code TaxRates.getEinkommenSplittingSatz}).
 * </p>
 */
@SuppressWarnings("all")
public class TarifNE_1 extends AbstractEinkommenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(10);

  static {
    // In each row, the second value equals the previous second value plus the previous rate times
    // the gap between the first values. Example: 100 = 0 + (10000 - 5000) * 0.02. Keep this chain
    // intact when editing a row.
    items.add(new TarifItem(0.0, 0.0, 0.0));
    items.add(new TarifItem(5000.0, 0.0, 0.02));
    items.add(new TarifItem(10000.0, 100.0, 0.04));
    items.add(new TarifItem(20000.0, 500.0, 0.06));
    items.add(new TarifItem(30000.0, 1100.0, 0.08));
    items.add(new TarifItem(40000.0, 1900.0, 0.1));
    items.add(new TarifItem(60000.0, 3900.0, 0.12));
    items.add(new TarifItem(80000.0, 6300.0, 0.13));
    items.add(new TarifItem(120000.0, 11500.0, 0.14));
    items.add(new TarifItem(200000.0, 22700.0, 0.145));
    Collections.sort(items, new TarifItemComparator());
  }

  /**
   * Defaultkonstruktor für {@link TarifNE_1}.
   */
  public TarifNE_1() {
    super(1);
  }

  @Override
  protected List<TarifItem> getItems() {
    return items;
  }
}
