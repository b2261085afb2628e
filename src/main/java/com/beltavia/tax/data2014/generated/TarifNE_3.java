package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractVermoegenBetragTarif;
import com.beltavia.tax.data.TarifItem;
import com.beltavia.tax.data.TarifItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert den Vermögenstarif des Kanton's Neuenburg (impôt de base, before the
 * cantonal and communal coefficients).
 * </p>
 * <p>
 * Source: Loi sur les contributions directes du canton de Neuchâtel (LCdir, RSN 631.0),
 * barème de l'impôt sur la fortune for the tax year 2014. The text of the law was not at hand when
 * this table was written: the rows are recalled, not copied, and every row must be checked
 * against the LCdir before the figures are relied on (see the README).
 * </p>
 */
@SuppressWarnings("all")
public class TarifNE_3 extends AbstractVermoegenBetragTarif {
  private static volatile ArrayList<TarifItem> items = new ArrayList<TarifItem>(4);

  static {
    // In each row, the second value equals the previous second value plus the previous rate times
    // the gap between the first values. Example: 450 = 0 + (200000 - 50000) * 0.003.
    items.add(new TarifItem(0.0, 0.0, 0.0));
    items.add(new TarifItem(50000.0, 0.0, 0.003));
    items.add(new TarifItem(200000.0, 450.0, 0.004));
    items.add(new TarifItem(350000.0, 1050.0, 0.005));
    Collections.sort(items, new TarifItemComparator());
  }

  /**
   * Defaultkonstruktor für {@link TarifNE_3}.
   */
  public TarifNE_3() {
    super(3);
  }

  @Override
  protected List<TarifItem> getItems() {
    return items;
  }
}
