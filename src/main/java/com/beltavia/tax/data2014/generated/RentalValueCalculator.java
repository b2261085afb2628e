/*
 * Maps a construction year to a factor taken from a step table of threshold years.
 */
package com.beltavia.tax.data2014.generated;

import java.util.Map;
import java.util.TreeMap;

public class RentalValueCalculator {

  /**
   * TreeMap keeps the threshold years ascending, which the early break in getFactor relies on.
   */
  private static TreeMap<Integer,Double> factors = new TreeMap<Integer,Double>();

  static {
    factors.put(0, 0.89);
    factors.put(1931, 0.90);
    factors.put(1943, 0.91);
    factors.put(1968, 0.92);
    factors.put(1977, 0.93);
    factors.put(1982, 0.94);
    factors.put(1986, 0.95);
    factors.put(1990, 0.96);
    factors.put(1993, 0.98);
    factors.put(1997, 0.99);
    factors.put(2000, 1.0);
  }
  
  
    // Factor of the latest entry whose year is not after the construction year
    public static double getFactor(int bauJahr) {
        double retval = 1;
        for (Map.Entry<Integer, Double> factor: factors.entrySet()) {
            int year = factor.getKey();
            // E.g. 1950 passes 0, 1931 and 1943 and stops at 1968, giving 0.91; a negative year
            // stops at key 0 and keeps the initial 1.
            if (year > bauJahr) {
                break;
            }
            retval = factor.getValue();
        }
        return retval;

    }

}
