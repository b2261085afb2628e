/*
 * Supplies this canton's Steuer-Gemeinde objects from a static map keyed by integer id, either one
 * at a time or all together as a list.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.ISGemeinde;
import com.beltavia.tax.data.ISGemeindeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * Diese Klasse definiert die Steuer-Gemeinde des Kanton's Zug's.
 * </p>
 * 
 */
public class SGemeindenZG implements ISGemeindeProvider {
  private static volatile HashMap<Integer, ISGemeinde> sgemeinden = new HashMap<Integer, ISGemeinde>();

  /**
   * @see com.beltavia.tax.data.ISGemeindeProvider#getSGemeinde(int)
   */
  @Override
  public ISGemeinde getSGemeinde(int id) {
    // Returns null when the boxed id is not a key in the map.
    return sgemeinden.get(Integer.valueOf(id));
  }

  /**
   * @see com.beltavia.tax.data.ISGemeindeProvider#getSGemeinden()
   */
  @Override
  public List<ISGemeinde> getSGemeinden() {
    // Returns a detached copy of the values in hash order, not sorted by id, and empty when no
    // entries are stored.
    ArrayList<ISGemeinde> retval = new ArrayList<ISGemeinde>(sgemeinden.values());
    return retval;
  }
}
