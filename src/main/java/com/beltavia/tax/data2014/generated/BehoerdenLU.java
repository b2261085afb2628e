/*
 * Holds a fixed table of LU authority records in a static HashMap and answers lookups by numeric
 * id through the IBehoerdenProvider get method. The static initializer builds every BehoerdeImpl
 * once, when the class is initialized, and stores each under the same int it passes as the first
 * constructor argument. Nothing in this class changes the map after that. Because the map is
 * static, all instances share one table, so creating several providers adds no records. A lookup
 * for an id with no entry yields null rather than an exception, so callers must check the result.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * Tax authorities of the canton LU, keyed by authority id.
 * 
 */
public class BehoerdenLU implements IBehoerdenProvider
{
  /**
   * Shared by every instance of the class; keys are boxed authority ids. Only the field reference
   * is volatile and the HashMap itself is unsynchronized. All writes happen in the static block
   * below, and the JVM completes class initialization before any instance can be created and call
   * get.
   */
  private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();
  /**
   * Runs once, at class initialization. Each put uses the id as key and repeats it as the first
   * BehoerdeImpl argument, so a record's key and id agree. A second put with an existing key would
   * silently replace the earlier record, because HashMap.put overwrites. Every record here is
   * built with Module.LU. The remaining strings are passed positionally, so their order must match
   * the BehoerdeImpl constructor.
   */
  static
  {
    // Ids are not contiguous, so a gap such as 23 followed by 563 means get returns null for any
    // number in between, for example get(100). This entry also passes non-empty text as the third
    // string argument, as do 604, 605, 630 and 635, while most other entries pass an empty string
    // there; the constructor receives it unchanged.
    data.put(23,new BehoerdeImpl(23, Module.LU,"Luzern", "Luzern","Kantonale Steuerverwaltung des","Kantons Luzern", "Buobenmatt 1", "6002", "", "2015-09-30T00:00:00"));
    data.put(563,new BehoerdeImpl(563, Module.LU,"Doppleschwand", "Doppleschwand","","Gemeindesteueramt", "Postfach", "6112", "", "2015-09-30T00:00:00"));
    data.put(564,new BehoerdeImpl(564, Module.LU,"Entlebuch", "Entlebuch","","Gemeindesteueramt", "Postfach 164", "6162", "", "2015-09-30T00:00:00"));
    data.put(565,new BehoerdeImpl(565, Module.LU,"Marbach", "Marbach","","Steueramt Escholzmatt-Marbach", "Dorfstrasse 13", "6196", "", "2015-09-30T00:00:00"));
    data.put(567,new BehoerdeImpl(567, Module.LU,"Hasle (LU)", "Hasle (LU)","","Gemeindesteueramt", "Postfach 95", "6166", "", "2015-09-30T00:00:00"));
    data.put(569,new BehoerdeImpl(569, Module.LU,"Romoos", "Romoos","","Steueramt", "Gemeindehaus", "6113", "", "2015-09-30T00:00:00"));
    data.put(570,new BehoerdeImpl(570, Module.LU,"Schüpfheim", "Schüpfheim","","Steueramt Schüpfheim-Flühli", "Postfach 68", "6170", "", "2015-09-30T00:00:00"));
    data.put(572,new BehoerdeImpl(572, Module.LU,"Aesch (LU)", "Aesch (LU)","","Gemeindesteueramt", "Kreuzplatz", "6287", "", "2015-09-30T00:00:00"));
    data.put(573,new BehoerdeImpl(573, Module.LU,"Altwis", "Altwis","","Gemeindesteueramt", "Schulhausstrasse 9", "6286", "", "2015-09-30T00:00:00"));
    data.put(574,new BehoerdeImpl(574, Module.LU,"Ballwil", "Ballwil","","Gemeindesteueramt", "Ambar 2", "6275", "", "2015-09-30T00:00:00"));
    // The first two name strings can differ, here Emmenbrücke and Emmen. Each is stored as given,
    // and neither takes part in lookup, which uses only the integer key.
    data.put(575,new BehoerdeImpl(575, Module.LU,"Emmenbrücke", "Emmen","","Steueramt Emmen", "Rüeggisingerstrasse 22", "6021", "", "2015-09-30T00:00:00"));
    data.put(576,new BehoerdeImpl(576, Module.LU,"Ermensee", "Ermensee","","Gemeindesteueramt", "Schulhausstrasse 16", "6294", "", "2015-09-30T00:00:00"));
    data.put(577,new BehoerdeImpl(577, Module.LU,"Eschenbach (LU)", "Eschenbach (LU)","","Gemeindesteueramt", "Oeggenringenstrasse 12", "6274", "", "2015-09-30T00:00:00"));
    data.put(581,new BehoerdeImpl(581, Module.LU,"Hitzkirch", "Hitzkirch","","Steueramt", "Luzernerstrasse 8", "6285", "", "2015-09-30T00:00:00"));
    data.put(582,new BehoerdeImpl(582, Module.LU,"Hochdorf", "Hochdorf","","Gemeindesteueramt", "Hauptstrasse 3", "6280", "", "2015-09-30T00:00:00"));
    data.put(583,new BehoerdeImpl(583, Module.LU,"Hohenrain", "Hohenrain","","Steueramt", "Unterdorfstrasse 3", "6276", "", "2015-09-30T00:00:00"));
    data.put(584,new BehoerdeImpl(584, Module.LU,"Inwil", "Inwil","","Gemeindesteueramt", "Hauptstrasse 38", "6034", "", "2015-09-30T00:00:00"));
    data.put(588,new BehoerdeImpl(588, Module.LU,"Rain", "Rain","","Gemeindesteueramt", "Dorfstrasse 22", "6026", "", "2015-09-30T00:00:00"));
    data.put(590,new BehoerdeImpl(590, Module.LU,"Römerswil", "Römerswil","","Steueramt", "Postfach 18", "6027", "", "2015-09-30T00:00:00"));
    data.put(591,new BehoerdeImpl(591, Module.LU,"Rothenburg", "Rothenburg","","Gemeindesteueramt", "Stationsstrasse 4", "6023", "", "2015-09-30T00:00:00"));
    data.put(592,new BehoerdeImpl(592, Module.LU,"Schongau", "Schongau","","Gemeindesteueramt", "Schulweg 2", "6288", "", "2015-09-30T00:00:00"));
    data.put(594,new BehoerdeImpl(594, Module.LU,"Adligenswil", "Adligenswil","","Gemeindesteueramt", "Dorfstrasse 4", "6043", "", "2015-09-30T00:00:00"));
    data.put(595,new BehoerdeImpl(595, Module.LU,"Buchrain", "Buchrain","","Gemeindesteueramt", "Postfach 261", "6033", "", "2015-09-30T00:00:00"));
    data.put(596,new BehoerdeImpl(596, Module.LU,"Dierikon", "Dierikon","","Gemeindesteueramt", "Rigistrasse 15", "6036", "", "2015-09-30T00:00:00"));
    data.put(597,new BehoerdeImpl(597, Module.LU,"Ebikon", "Ebikon","","Steueramt", "Riedmattstrasse 14", "6030", "", "2015-09-30T00:00:00"));
    data.put(598,new BehoerdeImpl(598, Module.LU,"Gisikon", "Gisikon","","Gemeindesteueramt", "Mühlehofstrasse 5", "6038", "", "2015-09-30T00:00:00"));
    data.put(601,new BehoerdeImpl(601, Module.LU,"Horw", "Horw","","Gemeindesteueramt", "Gemeindehausplatz 1", "6048", "", "2015-09-30T00:00:00"));
    data.put(602,new BehoerdeImpl(602, Module.LU,"Kriens", "Kriens","","Steueramt", "Postfach 1247", "6010", "", "2015-09-30T00:00:00"));
    // Shares the name Luzern with id 23 but is a separate entry. Since the map is keyed by id,
    // both coexist, and a caller reaches one or the other only by choosing the right id, never by
    // name.
    data.put(604,new BehoerdeImpl(604, Module.LU,"Luzern", "Luzern","Steueramt","der Stadt Luzern", "Postfach", "6000", "", "2015-09-30T00:00:00"));
    // Here the fourth string carries a combined label for several places under one record. Looking
    // up the other place names does not reach this entry, because the table has no name index and
    // only id 605 maps to it.
    data.put(605,new BehoerdeImpl(605, Module.LU,"Malters", "Malters","Regionales Steueramt","Malters-Schwarzenberg-Werthenstein", "Postfach 161", "6102", "", "2015-09-30T00:00:00"));
    data.put(606,new BehoerdeImpl(606, Module.LU,"Meggen", "Meggen","","Gemeindesteueramt", "Am Dorfplatz 3", "6045", "", "2015-09-30T00:00:00"));
    data.put(608,new BehoerdeImpl(608, Module.LU,"Root", "Root","","Gemeindesteueramt", "Schulstrasse 14", "6037", "", "2015-09-30T00:00:00"));
    data.put(610,new BehoerdeImpl(610, Module.LU,"Udligenswil", "Udligenswil","","Gemeindesteueramt", "Schlössligasse 2", "6044", "", "2015-09-30T00:00:00"));
    data.put(612,new BehoerdeImpl(612, Module.LU,"Weggis", "Weggis","","Regionales Steueramt", "Parkstrasse 1", "6353", "", "2015-09-30T00:00:00"));
    data.put(613,new BehoerdeImpl(613, Module.LU,"Beromünster", "Beromünster","","Steueramt", "Fläcke 1", "6215", "", "2015-09-30T00:00:00"));
    data.put(614,new BehoerdeImpl(614, Module.LU,"Büron", "Büron","","Gemeindesteueramt", "Postfach 54", "6233", "", "2015-09-30T00:00:00"));
    data.put(615,new BehoerdeImpl(615, Module.LU,"Buttisholz", "Buttisholz","","Gemeindesteueramt", "Oberdorf 4", "6018", "", "2015-09-30T00:00:00"));
    data.put(617,new BehoerdeImpl(617, Module.LU,"Geuensee", "Geuensee","","Gemeindesteueramt", "Chäppelimatt 7", "6232", "", "2015-09-30T00:00:00"));
    data.put(618,new BehoerdeImpl(618, Module.LU,"Grosswangen", "Grosswangen","","Gemeindesteueramt", "Dorfstrasse 6d", "6022", "", "2015-09-30T00:00:00"));
    data.put(620,new BehoerdeImpl(620, Module.LU,"Hildisrieden", "Hildisrieden","","Steueramt", "Luzernerstrasse 19", "6024", "", "2015-09-30T00:00:00"));
    data.put(621,new BehoerdeImpl(621, Module.LU,"Knutwil", "Knutwil","","Steueramt Knutwil", "Büelstrasse 3", "6213", "", "2015-09-30T00:00:00"));
    data.put(625,new BehoerdeImpl(625, Module.LU,"Neuenkirch", "Neuenkirch","","Gemeindesteueramt", "Luzernstrasse 16", "6206", "", "2015-09-30T00:00:00"));
    data.put(626,new BehoerdeImpl(626, Module.LU,"Nottwil", "Nottwil","","Gemeindesteueramt", "Postfach 1", "6207", "", "2015-09-30T00:00:00"));
    data.put(627,new BehoerdeImpl(627, Module.LU,"Oberkirch", "Oberkirch","","Gemeindesteueramt", "Luzernstrasse 68", "6208", "", "2015-09-30T00:00:00"));
    data.put(629,new BehoerdeImpl(629, Module.LU,"Rickenbach (LU)", "Rickenbach (LU)","","Regionales Steueramt", "Kirchplatz 1", "6221", "", "2015-09-30T00:00:00"));
    data.put(630,new BehoerdeImpl(630, Module.LU,"Ruswil", "Ruswil","Regionales Steueramt","Ruswil", "Schwerzistrasse 7", "6017", "", "2015-09-30T00:00:00"));
    data.put(631,new BehoerdeImpl(631, Module.LU,"Schenkon", "Schenkon","","Gemeindesteueramt", "Schulhausstrasse", "6214", "", "2015-09-30T00:00:00"));
    data.put(634,new BehoerdeImpl(634, Module.LU,"Sempach", "Sempach","","Steueramt Sempach/Eich", "Postfach 166", "6204", "", "2015-09-30T00:00:00"));
    data.put(635,new BehoerdeImpl(635, Module.LU,"Sursee", "Sursee","Steueramt","der Stadt Sursee", "Centralstrasse 9", "6210", "", "2015-09-30T00:00:00"));
    data.put(636,new BehoerdeImpl(636, Module.LU,"Triengen", "Triengen","","Steueramt", "Oberdorf 2", "6234", "", "2015-09-30T00:00:00"));
    data.put(640,new BehoerdeImpl(640, Module.LU,"Alberswil", "Alberswil","","Gemeindesteueramt", "Dorf 4", "6248", "", "2015-09-30T00:00:00"));
    data.put(641,new BehoerdeImpl(641, Module.LU,"Altbüron", "Altbüron","","Gemeindesteueramt", "Bühl 27", "6147", "", "2015-09-30T00:00:00"));
    data.put(642,new BehoerdeImpl(642, Module.LU,"Altishofen", "Altishofen","","Gemeindesteueramt", "Postfach 33", "6246", "", "2015-09-30T00:00:00"));
    data.put(644,new BehoerdeImpl(644, Module.LU,"Dagmersellen", "Dagmersellen","","Steueramt", "Postfach 131", "6252", "", "2015-09-30T00:00:00"));
    data.put(646,new BehoerdeImpl(646, Module.LU,"Egolzwil", "Egolzwil","","Gemeindesteueramt", "Dorfchärn", "6243", "", "2015-09-30T00:00:00"));
    data.put(647,new BehoerdeImpl(647, Module.LU,"Ettiswil", "Ettiswil","","Steueramt", "Surseestrasse 5", "6218", "", "2015-09-30T00:00:00"));
    data.put(648,new BehoerdeImpl(648, Module.LU,"Fischbach", "Fischbach","","Gemeindesteueramt", "Hauptstrasse 11", "6145", "", "2015-09-30T00:00:00"));
    data.put(649,new BehoerdeImpl(649, Module.LU,"Gettnau", "Gettnau","","Gemeindesteueramt", "Dorfstrasse 31", "6142", "", "2015-09-30T00:00:00"));
    data.put(650,new BehoerdeImpl(650, Module.LU,"Grossdietwil", "Grossdietwil","","Gemeindesteueramt", "Luzernerstrasse 3", "6146", "", "2015-09-30T00:00:00"));
    data.put(654,new BehoerdeImpl(654, Module.LU,"Luthern", "Luthern","","Steueramt", "Gemeindehaus Wölfen", "6156", "", "2015-09-30T00:00:00"));
    data.put(655,new BehoerdeImpl(655, Module.LU,"Menznau", "Menznau","","Gemeindesteueramt", "Wolhuserstrasse 3", "6122", "", "2015-09-30T00:00:00"));
    data.put(656,new BehoerdeImpl(656, Module.LU,"Nebikon", "Nebikon","","Gemeindesteueramt", "Kirchplatz 1", "6244", "", "2015-09-30T00:00:00"));
    data.put(658,new BehoerdeImpl(658, Module.LU,"Pfaffnau", "Pfaffnau","","Gemeindesteueramt", "Postfach", "6264", "", "2015-09-30T00:00:00"));
    data.put(659,new BehoerdeImpl(659, Module.LU,"Reiden", "Reiden","","Steueramt", "Postfach 263", "6260", "", "2015-09-30T00:00:00"));
    data.put(661,new BehoerdeImpl(661, Module.LU,"Roggliswil", "Roggliswil","","Gemeindesteueramt", "Dorf 119", "6265", "", "2015-09-30T00:00:00"));
    data.put(662,new BehoerdeImpl(662, Module.LU,"Schötz", "Schötz","","Gemeindesteueramt", "Postfach 139", "6247", "", "2015-09-30T00:00:00"));
    data.put(664,new BehoerdeImpl(664, Module.LU,"Ufhusen", "Ufhusen","","Gemeindesteueramt", "Schulhausstrasse 3", "6153", "", "2015-09-30T00:00:00"));
    data.put(665,new BehoerdeImpl(665, Module.LU,"Wauwil", "Wauwil","","Gemeindesteueramt", "Dorfstrasse 5", "6242", "", "2015-09-30T00:00:00"));
    data.put(666,new BehoerdeImpl(666, Module.LU,"Wikon", "Wikon","","Gemeindesteueramt", "Heimatweg 13", "4806", "", "2015-09-30T00:00:00"));
    data.put(667,new BehoerdeImpl(667, Module.LU,"Willisau", "Willisau","","Regionales Steueramt", "Zehntenplatz 1", "6130", "", "2015-09-30T00:00:00"));
    data.put(669,new BehoerdeImpl(669, Module.LU,"Zell (LU)", "Zell (LU)","","Gemeindesteueramt", "Postfach", "6144", "", "2015-09-30T00:00:00"));
    // The only four-digit id in this table, written after 669. Insertion order carries no meaning,
    // since HashMap does not preserve it. Its first name string Ebikon is also used by id 597,
    // again without conflict because only the id is a key. The second name string differs from the
    // first, as with 575.
    data.put(1647,new BehoerdeImpl(1647, Module.LU,"Ebikon", "Honau","","Steueramt Honau", "Postfach 1053", "6030", "", "2015-09-30T00:00:00"));
  }
  
  
  /**
   * Implements the provider contract. The int argument is autoboxed to Integer so it can match the
   * map's Integer keys by equals.
   */
  @Override
  public IBehoerde get(int id){
    // containsKey guards the get, so an unknown id falls through to the explicit null return. For
    // example, get(23) returns the cantonal record built above, while get(1) reaches the last
    // line. No value put into the map is null, so a hit always returns a non-null record.
    if(data.containsKey(id)){
      return data.get(id);
    }
    // Null signals an id this table does not know, including zero and negative ids.
    return null;
  }
}
