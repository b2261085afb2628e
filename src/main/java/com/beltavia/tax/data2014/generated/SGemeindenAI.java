/*
 * Serves ISGemeinde lookups for ten ids, each an SGemeindeImpl bound to
 * SGemeindenSteuerFuesseAI.class, from a static map filled once when the class loads. getSGemeinde
 * reads the map directly, while getSGemeinden copies its values into a new list and sorts that
 * copy, leaving the shared map untouched.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.ISGemeinde;
import com.beltavia.tax.data.ISGemeindeProvider;
import com.beltavia.tax.data.SGemeindeComparator;
import com.beltavia.tax.data.SGemeindeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SGemeindenAI implements ISGemeindeProvider {
  private static volatile HashMap<Integer,ISGemeinde> sgemeinden = new HashMap<Integer,ISGemeinde>();
  
  static {
  
    // Ids are sparse (3 and 10 are absent), so getSGemeinde(3) returns null; each put repeats its
    // key as the first constructor argument.
    sgemeinden.put(1, new SGemeindeImpl(1,"Appenzell",SGemeindenSteuerFuesseAI.class));
    sgemeinden.put(2, new SGemeindeImpl(2,"Meisterrüte",SGemeindenSteuerFuesseAI.class));
    sgemeinden.put(4, new SGemeindeImpl(4,"Schwende",SGemeindenSteuerFuesseAI.class));
    sgemeinden.put(5, new SGemeindeImpl(5,"Brülisau",SGemeindenSteuerFuesseAI.class));
    sgemeinden.put(6, new SGemeindeImpl(6,"Steinegg",SGemeindenSteuerFuesseAI.class));
    sgemeinden.put(7, new SGemeindeImpl(7,"Eggerstanden",SGemeindenSteuerFuesseAI.class));
    sgemeinden.put(8, new SGemeindeImpl(8,"Haslen",SGemeindenSteuerFuesseAI.class));
    sgemeinden.put(9, new SGemeindeImpl(9,"Schlatt",SGemeindenSteuerFuesseAI.class));
    sgemeinden.put(11, new SGemeindeImpl(11,"Gonten",SGemeindenSteuerFuesseAI.class));
    sgemeinden.put(12, new SGemeindeImpl(12,"Oberegg",SGemeindenSteuerFuesseAI.class));
  }
  
  public ISGemeinde getSGemeinde(int id) {
    return sgemeinden.get(id);
  }

  public List<ISGemeinde> getSGemeinden() {
      ArrayList<ISGemeinde> retval = new ArrayList<>(sgemeinden.values());
      // Sorting with the comparator set to the Name field fixes an order that HashMap iteration
      // alone does not guarantee.
      Collections.sort(retval, new SGemeindeComparator(SGemeindeComparator.Field.Name));
      return retval;
  }
}
