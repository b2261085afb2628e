/*
 * Serves the three NE authority records from a static HashMap filled once at class initialization;
 * get returns the record for a known id and null otherwise.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * Tax authorities of the canton NE, keyed by authority id.
 * 
 */
public class BehoerdenNE implements IBehoerdenProvider
{
  private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();
  
  static
  {
    data.put(15,new BehoerdeImpl(15, Module.NE,"La Chaux-de-Fonds", "La Chaux-de-Fonds","Service des contributions","Office de taxation des personnes physiques", "Rue du Docteur-Coullery 5", "2300", "032/889 64 20", "2014-04-30T00:00:00"));
    data.put(1627,new BehoerdeImpl(1627, Module.NE,"Neuchâtel", "Neuchâtel","Office de perception","Case postale 2316", "Rue du Musée 1", "2000", "032/889 64 12", "2014-04-30T00:00:00"));
    // Shares several string values with id 15 but has its own key, so get(15) and get(1650) return
    // different records.
    data.put(1650,new BehoerdeImpl(1650, Module.NE,"La Chaux-de-Fonds", "NE JP","Service des contributions","Office de taxation des personnes morales", "Rue du Docteur-Coullery 5", "2300", "032/889 64 20", "2014-04-30T00:00:00"));
  }
  
  /**
   * Same lookup as the other providers: containsKey first, then get, with null for any id outside
   * 15, 1627 and 1650.
   */
  @Override
  public IBehoerde get(int id){
    if(data.containsKey(id)){
      return data.get(id);
    }
    return null;
  }
}
