/*
 * Looks up a double for a Gemeinde id and a SteuerfussTyp from a fixed table that the static block
 * fills once at class load. getSteuerfuss rebuilds the same pipe-joined text key from its
 * arguments and reads the table, falling back to 0.0.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.IGemeindeFuss;

import java.util.HashMap;

/**
 * <p>
 * Diese Klasse definiert die Steuerfuesse der Gemeinden
 * des Kanton's Appenzell-Innerrhoden.
 * </p>
 * 
 */
public class SGemeindenSteuerFuesseAI implements IGemeindeFuss {
  /**
   * Keys join the Gemeinde id and the type id with a pipe, e.g. "4|4". Only type ids 9 and 4 are
   * stored.
   */
  private static volatile HashMap<String, Double> steuerfuesse = new HashMap<String, Double>();

  static {
    steuerfuesse.put("1" + "|" + "9", Double.valueOf(0.0));
    steuerfuesse.put("1" + "|" + "4", Double.valueOf(55.0));
    steuerfuesse.put("2" + "|" + "9", Double.valueOf(0.0));
    steuerfuesse.put("2" + "|" + "4", Double.valueOf(64.0));
    steuerfuesse.put("4" + "|" + "9", Double.valueOf(3.0));
    steuerfuesse.put("4" + "|" + "4", Double.valueOf(75.0));
    steuerfuesse.put("5" + "|" + "9", Double.valueOf(10.0));
    steuerfuesse.put("5" + "|" + "4", Double.valueOf(73.0));
    steuerfuesse.put("6" + "|" + "9", Double.valueOf(0.0));
    steuerfuesse.put("6" + "|" + "4", Double.valueOf(64.0));
    steuerfuesse.put("7" + "|" + "9", Double.valueOf(0.0));
    steuerfuesse.put("7" + "|" + "4", Double.valueOf(87.0));
    steuerfuesse.put("8" + "|" + "9", Double.valueOf(10.0));
    steuerfuesse.put("8" + "|" + "4", Double.valueOf(60.0));
    steuerfuesse.put("9" + "|" + "9", Double.valueOf(0.0));
    steuerfuesse.put("9" + "|" + "4", Double.valueOf(80.0));
    steuerfuesse.put("11" + "|" + "9", Double.valueOf(0.0));
    steuerfuesse.put("11" + "|" + "4", Double.valueOf(58.0));
    steuerfuesse.put("12" + "|" + "9", Double.valueOf(0.0));
    steuerfuesse.put("12" + "|" + "4", Double.valueOf(65.0));
  }

  @Override
  public double getSteuerfuss(int gemeindeId, SteuerfussTyp fussType) {
    // The key must be built exactly as the static block builds it. For example, gemeindeId 4 with
    // a type whose id is 9 gives "4|9", which reads 3.0.
    String key = Integer.toString(gemeindeId) + "|" + Integer.toString(fussType.getId());
    Double fuss = steuerfuesse.get(key);
    if (fuss != null) {
      return fuss.doubleValue();
    }

    // Unknown Gemeinde or type ids, such as Gemeinde 3, end here, so a 0.0 result can't be told
    // apart from a stored 0.0 such as "1|9".
    return 0.0;
  }
}
