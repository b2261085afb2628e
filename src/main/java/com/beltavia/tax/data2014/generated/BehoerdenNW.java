/*
 * Supplies the NW authority records through IBehoerdenProvider by looking up a static HashMap that
 * the static initializer fills once when the class is initialized. All instances share that map,
 * and nothing here writes to it after initialization. get returns the stored record for a known id
 * and null for any other.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * Tax authorities of Nidwalden, keyed by authority id.
 * 
 */
public class BehoerdenNW implements IBehoerdenProvider
{
  /**
   * Static and shared by every instance; written only in the static block, which finishes before
   * any instance exists.
   */
  private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();
  
  static
  {
    // Ids 16 and 678 both carry the name Stans. Lookup tells them apart only by id, so get(16) and
    // get(678) give different records.
    data.put(16,new BehoerdeImpl(16, Module.NW,"Stans", "Stans jur. Pers.","Kantonales Steueramt","Abt. jur. Personen", "Postgebäude", "6371", "", "2014-12-31T00:00:00"));
    // Here the third string argument is non-empty, as in 674, 678 and 679 but unlike 671. The
    // constructor receives the values by position and stores whatever is passed, so this record's
    // strings keep this order when read back.
    data.put(670,new BehoerdeImpl(670, Module.NW,"Beckenried", "Beckenried","Gemeindesteueramt", "Emmetterstrasse 3", "Postfach 69", "6375", "", "2014-12-31T00:00:00"));
    data.put(671,new BehoerdeImpl(671, Module.NW,"Buochs", "Buochs","","Steuerverwaltung Buochs", "Beckenriederstrasse 9", "6374", "", "2014-12-31T00:00:00"));
    data.put(672,new BehoerdeImpl(672, Module.NW,"Dallenwil", "Dallenwil","","Steueramt Dallenwil", "Stettlistrasse 1a", "6383", "", "2014-12-31T00:00:00"));
    data.put(673,new BehoerdeImpl(673, Module.NW,"Emmetten", "Emmetten","","Steuerverwaltung Emmetten", "Hinterhostattstrasse 6", "6376", "", "2014-12-31T00:00:00"));
    data.put(674,new BehoerdeImpl(674, Module.NW,"Ennetbürgen", "Ennetbürgen","Gemeindesteueramt", "Friedenstrasse 6", "Postfach 462", "6373", "", "2014-12-31T00:00:00"));
    data.put(675,new BehoerdeImpl(675, Module.NW,"Ennetmoos", "Ennetmoos","","Steueramt Ennetmoos", "Stanserstrasse 2", "6372", "", "2014-12-31T00:00:00"));
    data.put(676,new BehoerdeImpl(676, Module.NW,"Hergiswil (NW)", "Hergiswil (NW)","","Steueramt Hergiswil", "Seestrasse 65", "6052", "", "2014-12-31T00:00:00"));
    data.put(677,new BehoerdeImpl(677, Module.NW,"Oberdorf (NW)", "Oberdorf (NW)","","Steuerverwaltung Oberdorf", "Schulhausstrasse 19", "6370", "", "2014-12-31T00:00:00"));
    data.put(678,new BehoerdeImpl(678, Module.NW,"Stans", "Stans","Steueramt","Stansstaderstrasse 18", "Postfach 442", "6371", "", "2014-12-31T00:00:00"));
    data.put(679,new BehoerdeImpl(679, Module.NW,"Stansstad", "Stansstad","Steuerverwaltung Stansstad", "Achereggstrasse 1", "Postfach 463", "6362", "", "2014-12-31T00:00:00"));
    data.put(680,new BehoerdeImpl(680, Module.NW,"Wolfenschiessen", "Wolfenschiessen","","Steuerverwaltung Wolfenschiessen", "Hauptstrasse 20", "6386", "", "2014-12-31T00:00:00"));
  }
  
  /**
   * Looks up the boxed id. A hit returns the shared record built above, and a miss, for example
   * get(681), returns null.
   */
  @Override
  public IBehoerde get(int id){
    if(data.containsKey(id)){
      return data.get(id);
    }
    return null;
  }
}
