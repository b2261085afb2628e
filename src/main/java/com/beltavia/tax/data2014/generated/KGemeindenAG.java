/*
 * Serves records by integer id from a static map, either one at a time or all of them as a list.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.IKGemeinde;
import com.beltavia.tax.data.IKGemeindeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KGemeindenAG implements IKGemeindeProvider {

    private static volatile HashMap<Integer,IKGemeinde> kgemeinden = new HashMap<Integer,IKGemeinde>();

    public IKGemeinde getKGemeinde(int id) {
        // Returns null when no record has this id; the int argument is autoboxed to Integer for
        // the lookup.
        return kgemeinden.get(id);
    }

    public List<IKGemeinde> getKGemeinden() {
        // Copies the values into a new list in HashMap iteration order, not id order, so a caller
        // changing the list does not change the map.
        ArrayList<IKGemeinde> retval = new ArrayList<IKGemeinde>(kgemeinden.values());
        return retval;
    }
}
