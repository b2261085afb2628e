/*
 * Provides the single OW authority record, id 17, from a static map built at class initialization;
 * get returns it for 17 and null for every other id.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * Tax authorities of Obwalden, keyed by authority id.
 * 
 */
public class BehoerdenOW implements IBehoerdenProvider
{
  private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();
  
  static
  {
    data.put(17,new BehoerdeImpl(17, Module.OW,"Sarnen", "Sarnen","Kantonale Steuerverwaltung OW","St. Antonistrasse 4", "Postfach 1564", "6061", "", "2014-12-31T00:00:00"));
  }
  

  /**
   * Any id other than 17 fails containsKey and falls through to the null return.
   */
  @Override
  public IBehoerde get(int id){
    if(data.containsKey(id)){
      return data.get(id);
    }
    return null;
  }
}
