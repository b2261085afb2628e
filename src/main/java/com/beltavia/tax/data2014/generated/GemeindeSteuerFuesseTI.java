/*
 * Supplies a stored double per municipality id for a second data set, using the same static
 * "id|typeId" table and lookup as GemeindeSteuerFuesseSZ. Every entry loaded here uses type id 4,
 * so a lookup finds a value only when the requested type's getId() is 4. Any other type yields 0.0
 * for every municipality. The table is filled once during class initialization and is only read by
 * getSteuerfuss, so all instances share it.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.IGemeindeFuss;

import java.util.HashMap;

/**
 * Carries no per-instance state; its only behaviour is the interface method, which depends only on
 * the static map.
 */
public class GemeindeSteuerFuesseTI implements IGemeindeFuss {
	
	// key: "<gemeindeId>|<steuerfussTyp id>"
	private static volatile HashMap<String, Double> steuerfuesse;
	static {
		// Created and filled inside the static block, so the complete table exists before any
		// getSteuerfuss call. Class initialization runs once per class loader.
		steuerfuesse = new HashMap<String, Double>();
		// The ids are not contiguous; for example, 1821 and 1826 are absent. A gap id therefore
		// falls through to the 0.0 default rather than taking a neighbour's value. Example: id
		// 1811 with type id 4 gives the key "1811|4" and returns 87.0.
		steuerfuesse.put("1811|4", 87.0);
steuerfuesse.put("1812|4", 95.0);
steuerfuesse.put("1813|4", 85.0);
steuerfuesse.put("1814|4", 80.0);
steuerfuesse.put("1815|4", 85.0);
steuerfuesse.put("1816|4", 100.0);
steuerfuesse.put("1817|4", 100.0);
steuerfuesse.put("1818|4", 100.0);
steuerfuesse.put("1819|4", 92.0);
steuerfuesse.put("1820|4", 90.0);
steuerfuesse.put("1822|4", 100.0);
steuerfuesse.put("1823|4", 87.0);
steuerfuesse.put("1824|4", 85.0);
steuerfuesse.put("1825|4", 100.0);
steuerfuesse.put("1827|4", 65.0);
steuerfuesse.put("1828|4", 95.0);
steuerfuesse.put("1829|4", 90.0);
steuerfuesse.put("1831|4", 90.0);
steuerfuesse.put("1839|4", 95.0);
steuerfuesse.put("1847|4", 90.0);
steuerfuesse.put("1849|4", 60.0);
steuerfuesse.put("1850|4", 100.0);
steuerfuesse.put("1857|4", 65.0);
steuerfuesse.put("1858|4", 95.0);
steuerfuesse.put("1859|4", 100.0);
steuerfuesse.put("1862|4", 90.0);
steuerfuesse.put("1863|4", 95.0);
steuerfuesse.put("1864|4", 90.0);
steuerfuesse.put("1865|4", 95.0);
steuerfuesse.put("1867|4", 100.0);
steuerfuesse.put("1868|4", 70.0);
steuerfuesse.put("1870|4", 100.0);
steuerfuesse.put("1871|4", 80.0);
steuerfuesse.put("1872|4", 80.0);
steuerfuesse.put("1874|4", 91.0);
steuerfuesse.put("1876|4", 100.0);
steuerfuesse.put("1877|4", 90.0);
steuerfuesse.put("1878|4", 100.0);
steuerfuesse.put("1881|4", 82.0);
steuerfuesse.put("1882|4", 100.0);
steuerfuesse.put("1885|4", 100.0);
steuerfuesse.put("1886|4", 90.0);
steuerfuesse.put("1887|4", 90.0);
steuerfuesse.put("1888|4", 85.0);
steuerfuesse.put("1889|4", 100.0);
steuerfuesse.put("1890|4", 77.0);
steuerfuesse.put("1891|4", 100.0);
steuerfuesse.put("1892|4", 80.0);
steuerfuesse.put("1893|4", 65.0);
steuerfuesse.put("1896|4", 75.0);
steuerfuesse.put("1899|4", 100.0);
steuerfuesse.put("1900|4", 91.0);
steuerfuesse.put("1901|4", 85.0);
steuerfuesse.put("1902|4", 78.0);
steuerfuesse.put("1903|4", 91.0);
steuerfuesse.put("1905|4", 95.0);
steuerfuesse.put("1906|4", 100.0);
steuerfuesse.put("1907|4", 100.0);
steuerfuesse.put("1908|4", 82.0);
steuerfuesse.put("1910|4", 90.0);
steuerfuesse.put("1911|4", 95.0);
steuerfuesse.put("1913|4", 100.0);
steuerfuesse.put("1915|4", 87.0);
steuerfuesse.put("1916|4", 100.0);
steuerfuesse.put("1918|4", 59.0);
steuerfuesse.put("1920|4", 69.0);
steuerfuesse.put("1925|4", 90.0);
steuerfuesse.put("1926|4", 95.0);
steuerfuesse.put("1927|4", 53.0);
steuerfuesse.put("1930|4", 78.0);
steuerfuesse.put("1934|4", 85.0);
steuerfuesse.put("1938|4", 75.0);
steuerfuesse.put("1940|4", 85.0);
steuerfuesse.put("1942|4", 60.0);
steuerfuesse.put("1943|4", 90.0);
steuerfuesse.put("1948|4", 75.0);
steuerfuesse.put("1949|4", 80.0);
steuerfuesse.put("1951|4", 87.0);
steuerfuesse.put("1953|4", 80.0);
steuerfuesse.put("1954|4", 75.0);
steuerfuesse.put("1955|4", 60.0);
steuerfuesse.put("1956|4", 90.0);
steuerfuesse.put("1957|4", 75.0);
steuerfuesse.put("1958|4", 85.0);
steuerfuesse.put("1959|4", 75.0);
steuerfuesse.put("1960|4", 60.0);
steuerfuesse.put("1961|4", 100.0);
steuerfuesse.put("1963|4", 75.0);
steuerfuesse.put("1964|4", 80.0);
steuerfuesse.put("1966|4", 75.0);
steuerfuesse.put("1967|4", 90.0);
steuerfuesse.put("1968|4", 100.0);
steuerfuesse.put("1969|4", 75.0);
steuerfuesse.put("1971|4", 60.0);
steuerfuesse.put("1973|4", 80.0);
steuerfuesse.put("1974|4", 90.0);
steuerfuesse.put("1975|4", 58.0);
steuerfuesse.put("1977|4", 95.0);
steuerfuesse.put("1978|4", 90.0);
steuerfuesse.put("1979|4", 80.0);
steuerfuesse.put("1980|4", 75.0);
steuerfuesse.put("1981|4", 90.0);
steuerfuesse.put("1984|4", 64.0);
steuerfuesse.put("1985|4", 95.0);
steuerfuesse.put("1986|4", 90.0);
steuerfuesse.put("1988|4", 80.0);
steuerfuesse.put("1989|4", 65.0);
steuerfuesse.put("1991|4", 70.0);
steuerfuesse.put("1995|4", 88.0);
steuerfuesse.put("2002|4", 80.0);
steuerfuesse.put("2003|4", 87.0);
steuerfuesse.put("2004|4", 80.0);
steuerfuesse.put("2007|4", 75.0);
steuerfuesse.put("2010|4", 88.0);
steuerfuesse.put("2011|4", 95.0);
steuerfuesse.put("2013|4", 78.0);
steuerfuesse.put("2015|4", 85.0);
steuerfuesse.put("2018|4", 65.0);
steuerfuesse.put("2020|4", 90.0);
steuerfuesse.put("2021|4", 100.0);
steuerfuesse.put("2022|4", 100.0);
steuerfuesse.put("2023|4", 97.0);
steuerfuesse.put("2024|4", 100.0);
steuerfuesse.put("2025|4", 95.0);
steuerfuesse.put("2026|4", 100.0);
steuerfuesse.put("2028|4", 95.0);
steuerfuesse.put("2030|4", 100.0);
steuerfuesse.put("2033|4", 100.0);
steuerfuesse.put("2035|4", 100.0);
steuerfuesse.put("2036|4", 87.0);
steuerfuesse.put("2041|4", 85.0);
steuerfuesse.put("2043|4", 87.0);
steuerfuesse.put("3042|4", 95.0);
steuerfuesse.put("3043|4", 65.0);
steuerfuesse.put("3044|4", 95.0);
steuerfuesse.put("3118|4", 95.0);
steuerfuesse.put("3274|4", 90.0);
	}

	/**
	 * Follows the same contract as the SZ table: it returns the stored value for the id and type,
	 * or 0.0 when the pair is absent. It throws NullPointerException if typ is null, because
	 * getId() is called on it.
	 */
	public double getSteuerfuss(int gemeindeId, SteuerfussTyp typ) {
		// The key text must match the initializer format exactly. For example, id 3274 with type
		// id 4 builds "3274|4", which yields 90.0. The same id with type id 2 builds "3274|2",
		// which is not loaded.
		String lookup = Integer.toString(gemeindeId) + "|" + Integer.toString(typ.getId());
		Double v = steuerfuesse.get(lookup);
		// A null from get means the pair was never loaded; a hit is unboxed to the primitive
		// return type.
		if (v != null)
			return v.doubleValue();
		// Reached for every type id other than 4, and for ids that have no entry, such as 1821.
		return 0.0;
	}

}
