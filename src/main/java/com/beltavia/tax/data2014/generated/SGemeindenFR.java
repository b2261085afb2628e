/*
 * Serves ISGemeinde lookups by id from a private static map that this class never fills, so
 * getSGemeinde returns null for every id and getSGemeinden returns a new, empty ArrayList.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.ISGemeinde;
import com.beltavia.tax.data.ISGemeindeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SGemeindenFR implements ISGemeindeProvider {
  private static volatile HashMap<Integer, ISGemeinde> sgemeinden =
    new HashMap<Integer, ISGemeinde>();

  public ISGemeinde getSGemeinde(int id) {
    return sgemeinden.get(id);
  }

  public List<ISGemeinde> getSGemeinden() {
      ArrayList<ISGemeinde> retval = new ArrayList<>(sgemeinden.values());
    return retval;
  }
}
