/*
 * Value object for a currency with its code, name, country, a year-average rate, a year-end rate
 * and a pro value, all final. getSortedArray copies a map's values into a list ordered by
 * SortWaerung: CHF, EUR and USD first, then every other code alphabetically, ignoring case.
 * prepareLocal builds the CHF entry with both rates at 1.0.
 */
package com.beltavia.tm.model.CH;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
   * Kapselt eine Waehrung mit Code, Name, Land und Kursen
   */
public final class Waehrung {

	private final String m_code; 
	private final double m_rate;
	private final double m_yearEndRate;
	private final int m_pro;
	private final String m_land;
	private final String m_name;
	
	
	@Deprecated
	public Waehrung(String sortCode, String name, String land, double rate, int pro) {
		
		m_code = sortCode;
		m_name = name;
		m_land = land;
		m_rate = rate;
		// With only one rate given, getYearEndRate returns the same value as getYearAverageRate.
		m_yearEndRate = rate;
		m_pro = pro;
		
	}
	
	public Waehrung(String sortCode, String name, String land, double yearAverage, int pro, double yearEnd) {
		
		m_code = sortCode;
		m_name = name;
		m_land = land;
		m_rate = yearAverage;
		m_yearEndRate = yearEnd;
		m_pro = pro;
		
	}
	
	public String getCode() {
		return m_code;
	}
		
	@Deprecated
	public double getRate() {
		return getYearAverageRate(); // Altes Verhalten fortführen
	}

	public double getYearAverageRate() {
		return m_rate;
	}

	public double getYearEndRate() {
		return m_yearEndRate;
	}
	
	public int getPro() {
		return m_pro;
	}

	public String getLand() {
		return m_land;
	}

	public String getName() {
		return m_name;
	}
	
	@Deprecated
	public static List<Waehrung> getSortedArray(HashMap<?,Waehrung> map) {
		// The cast selects the Map overload; without it the call would resolve to this HashMap
		// method again and recurse without end.
		return getSortedArray((Map<?,Waehrung>)map);
	}

	public static List<Waehrung> getSortedArray(Map<?,Waehrung> map) {

		final List<Waehrung> result = new ArrayList<Waehrung>();
		// Each key's value is added, so a Waehrung stored under two keys appears twice in the
		// result.
		for (Object key: map.keySet()) {
			result.add(map.get(key));
		}
		
		// Example: USD, AUD, CHF, EUR and jpy sort as CHF, EUR, USD, AUD, jpy.
		Collections.sort(result, new SortWaerung());
		
		return result;
		
	}
	
	public static Waehrung prepareLocal() {
		return new Waehrung("CHF", "Franc", "Schweiz", 1.0, 1, 1.0);
	}

	/**
	  * Standard-Sortierung fuer Waehrungen, welche vorerst fix definiert wurde:
	  * 
	  * Sortierung: CHF, EUR, USD [,..]
	  */
	static class SortWaerung implements Comparator<Waehrung> {
		
		@Override
		public int compare(Waehrung w1, Waehrung w2) {

			final int i1 = getWeight(w1);
			final int i2 = getWeight(w2);
			
			// Weights are 1 to 4, so the difference below cannot overflow; codes equal ignoring
			// case compare as 0.
			if ((i1 == 4) && (i2 == 4)) {
				// Übrige Codes nach dem Kürzel sortieren
				return w1.getCode().compareToIgnoreCase(w2.getCode());
			}
			
			return i1 - i2;
		}
		
		private int getWeight(final Waehrung code) {
			final String value = code.getCode();
			if ("CHF".equalsIgnoreCase(value)) {
				return 1;
			}
			if ("EUR".equalsIgnoreCase(value)) {
				return 2;
			}
			if ("USD".equalsIgnoreCase(value)) {
				return 3;
			}
			return 4;
		}
		
	}
}
