package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IWGemeinde;
import com.beltavia.tax.data.IWGemeindeProvider;
import com.beltavia.tax.data.WGemeindeComparator;
import com.beltavia.tax.data.WGemeindeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Provides the fixed table of WGemeindeImpl entries for Module.TI, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Tessin, so each political commune of {@link VGemeindenTI} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenTI implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenTI.
		wgemeinden.put(1811, new WGemeindeImpl(1811, Module.TI, "Arbedo-Castione", 1811, "6517", "", 5001, 0, 0)); // LTZ: 5001, GEM 0
		wgemeinden.put(1812, new WGemeindeImpl(1812, Module.TI, "Bellinzona", 1812, "6500", "", 5002, 0, 0)); // LTZ: 5002, GEM 0
		wgemeinden.put(1813, new WGemeindeImpl(1813, Module.TI, "Cadenazzo", 1813, "6593", "", 5003, 0, 0)); // LTZ: 5003, GEM 0
		wgemeinden.put(1814, new WGemeindeImpl(1814, Module.TI, "Camorino", 1814, "6528", "", 5004, 0, 0)); // LTZ: 5004, GEM 0
		wgemeinden.put(1815, new WGemeindeImpl(1815, Module.TI, "Giubiasco", 1815, "6512", "", 5005, 0, 0)); // LTZ: 5005, GEM 0
		wgemeinden.put(1816, new WGemeindeImpl(1816, Module.TI, "Gnosca", 1816, "6525", "", 5006, 0, 0)); // LTZ: 5006, GEM 0
		wgemeinden.put(1817, new WGemeindeImpl(1817, Module.TI, "Gorduno", 1817, "6518", "", 5007, 0, 0)); // LTZ: 5007, GEM 0
		wgemeinden.put(1818, new WGemeindeImpl(1818, Module.TI, "Gudo", 1818, "6515", "", 5008, 0, 0)); // LTZ: 5008, GEM 0
		wgemeinden.put(1819, new WGemeindeImpl(1819, Module.TI, "Isone", 1819, "6810", "", 5009, 0, 0)); // LTZ: 5009, GEM 0
		wgemeinden.put(1820, new WGemeindeImpl(1820, Module.TI, "Lumino", 1820, "6533", "", 5010, 0, 0)); // LTZ: 5010, GEM 0
		wgemeinden.put(1822, new WGemeindeImpl(1822, Module.TI, "Moleno", 1822, "6524", "", 5012, 0, 0)); // LTZ: 5012, GEM 0
		wgemeinden.put(1823, new WGemeindeImpl(1823, Module.TI, "Monte Carasso", 1823, "6513", "", 5013, 0, 0)); // LTZ: 5013, GEM 0
		wgemeinden.put(1824, new WGemeindeImpl(1824, Module.TI, "Pianezzo", 1824, "6582", "", 5014, 0, 0)); // LTZ: 5014, GEM 0
		wgemeinden.put(1825, new WGemeindeImpl(1825, Module.TI, "Preonzo", 1825, "6523", "", 5015, 0, 0)); // LTZ: 5015, GEM 0
		wgemeinden.put(1827, new WGemeindeImpl(1827, Module.TI, "Sant'Antonino", 1827, "6592", "", 5017, 0, 0)); // LTZ: 5017, GEM 0
		wgemeinden.put(1828, new WGemeindeImpl(1828, Module.TI, "Sant'Antonio", 1828, "6583", "", 5018, 0, 0)); // LTZ: 5018, GEM 0
		wgemeinden.put(1829, new WGemeindeImpl(1829, Module.TI, "Sementina", 1829, "6514", "", 5019, 0, 0)); // LTZ: 5019, GEM 0
		wgemeinden.put(1831, new WGemeindeImpl(1831, Module.TI, "Blenio", 1831, "6720", "", 5049, 0, 0)); // LTZ: 5049, GEM 0
		wgemeinden.put(1839, new WGemeindeImpl(1839, Module.TI, "Serravalle", 1839, "6721", "", 5050, 0, 0)); // LTZ: 5050, GEM 0
		wgemeinden.put(1847, new WGemeindeImpl(1847, Module.TI, "Airolo", 1847, "6780", "", 5061, 0, 0)); // LTZ: 5061, GEM 0
		wgemeinden.put(1849, new WGemeindeImpl(1849, Module.TI, "Bedretto", 1849, "6781", "", 5063, 0, 0)); // LTZ: 5063, GEM 0
		wgemeinden.put(1850, new WGemeindeImpl(1850, Module.TI, "Bodio", 1850, "6743", "", 5064, 0, 0)); // LTZ: 5064, GEM 0
		wgemeinden.put(1857, new WGemeindeImpl(1857, Module.TI, "Dalpe", 1857, "6774", "", 5071, 0, 0)); // LTZ: 5071, GEM 0
		wgemeinden.put(1858, new WGemeindeImpl(1858, Module.TI, "Faido", 1858, "6760", "", 5072, 0, 0)); // LTZ: 5072, GEM 0
		wgemeinden.put(1859, new WGemeindeImpl(1859, Module.TI, "Giornico", 1859, "6745", "", 5073, 0, 0)); // LTZ: 5073, GEM 0
		wgemeinden.put(1862, new WGemeindeImpl(1862, Module.TI, "Personico", 1862, "6744", "", 5076, 0, 0)); // LTZ: 5076, GEM 0
		wgemeinden.put(1863, new WGemeindeImpl(1863, Module.TI, "Pollegio", 1863, "6742", "", 5077, 0, 0)); // LTZ: 5077, GEM 0
		wgemeinden.put(1864, new WGemeindeImpl(1864, Module.TI, "Prato (Leventina)", 1864, "6773", "", 5078, 0, 0)); // LTZ: 5078, GEM 0
		wgemeinden.put(1865, new WGemeindeImpl(1865, Module.TI, "Quinto", 1865, "6777", "", 5079, 0, 0)); // LTZ: 5079, GEM 0
		wgemeinden.put(1867, new WGemeindeImpl(1867, Module.TI, "Sobrio", 1867, "6749", "", 5081, 0, 0)); // LTZ: 5081, GEM 0
		wgemeinden.put(1868, new WGemeindeImpl(1868, Module.TI, "Ascona", 1868, "6612", "", 5091, 0, 0)); // LTZ: 5091, GEM 0
		wgemeinden.put(1870, new WGemeindeImpl(1870, Module.TI, "Brione (Verzasca)", 1870, "6634", "", 5095, 0, 0)); // LTZ: 5095, GEM 0
		wgemeinden.put(1871, new WGemeindeImpl(1871, Module.TI, "Brione sopra Minusio", 1871, "6645", "", 5096, 0, 0)); // LTZ: 5096, GEM 0
		wgemeinden.put(1872, new WGemeindeImpl(1872, Module.TI, "Brissago", 1872, "6614", "", 5097, 0, 0)); // LTZ: 5097, GEM 0
		wgemeinden.put(1874, new WGemeindeImpl(1874, Module.TI, "Terre di Pedemonte (Cavigliano)", 1874, "6654", "", 5396, 0, 0)); // LTZ: 5396, GEM 0
		wgemeinden.put(1876, new WGemeindeImpl(1876, Module.TI, "Corippo", 1876, "6631", "", 5102, 0, 0)); // LTZ: 5102, GEM 0
		wgemeinden.put(1877, new WGemeindeImpl(1877, Module.TI, "Cugnasco-Gerra", 1877, "6516", "", 5138, 0, 0)); // LTZ: 5138, GEM 0
		wgemeinden.put(1878, new WGemeindeImpl(1878, Module.TI, "Frasco", 1878, "6636", "", 5105, 0, 0)); // LTZ: 5105, GEM 0
		wgemeinden.put(1881, new WGemeindeImpl(1881, Module.TI, "Gordola", 1881, "6596", "", 5108, 0, 0)); // LTZ: 5108, GEM 0
		wgemeinden.put(1882, new WGemeindeImpl(1882, Module.TI, "Gresso", 1882, "6611", "", 5109, 0, 0)); // LTZ: 5109, GEM 0
		wgemeinden.put(1885, new WGemeindeImpl(1885, Module.TI, "Lavertezzo", 1885, "6633", "", 5112, 0, 0)); // LTZ: 5112, GEM 0
		wgemeinden.put(1886, new WGemeindeImpl(1886, Module.TI, "Locarno", 1886, "6600", "", 5113, 0, 0)); // LTZ: 5113, GEM 0
		wgemeinden.put(1887, new WGemeindeImpl(1887, Module.TI, "Losone", 1887, "6616", "", 5115, 0, 0)); // LTZ: 5115, GEM 0
		wgemeinden.put(1888, new WGemeindeImpl(1888, Module.TI, "Gambarogno", 1888, "6573", "", 5398, 0, 0)); // LTZ: 5398, GEM 0
		wgemeinden.put(1889, new WGemeindeImpl(1889, Module.TI, "Mergoscia", 1889, "6647", "", 5117, 0, 0)); // LTZ: 5117, GEM 0
		wgemeinden.put(1890, new WGemeindeImpl(1890, Module.TI, "Minusio", 1890, "6648", "", 5118, 0, 0)); // LTZ: 5118, GEM 0
		wgemeinden.put(1891, new WGemeindeImpl(1891, Module.TI, "Mosogno", 1891, "6611", "", 5119, 0, 0)); // LTZ: 5119, GEM 0
		wgemeinden.put(1892, new WGemeindeImpl(1892, Module.TI, "Muralto", 1892, "6600", "", 5120, 0, 0)); // LTZ: 5120, GEM 0
		wgemeinden.put(1893, new WGemeindeImpl(1893, Module.TI, "Orselina", 1893, "6644", "", 5121, 0, 0)); // LTZ: 5121, GEM 0
		wgemeinden.put(1896, new WGemeindeImpl(1896, Module.TI, "Ronco sopra Ascona", 1896, "6622", "", 5125, 0, 0)); // LTZ: 5125, GEM 0
		wgemeinden.put(1899, new WGemeindeImpl(1899, Module.TI, "Sonogno", 1899, "6637", "", 5129, 0, 0)); // LTZ: 5129, GEM 0
		wgemeinden.put(1900, new WGemeindeImpl(1900, Module.TI, "Terre di Pedemonte (Tegna)", 1900, "6652", "", 5396, 0, 0)); // LTZ: 5396, GEM 0
		wgemeinden.put(1901, new WGemeindeImpl(1901, Module.TI, "Tenero-Contra", 1901, "6598", "", 5131, 0, 0)); // LTZ: 5131, GEM 0
		wgemeinden.put(1902, new WGemeindeImpl(1902, Module.TI, "Vergeletto", 1902, "6664", "", 5132, 0, 0)); // LTZ: 5132, GEM 0
		wgemeinden.put(1903, new WGemeindeImpl(1903, Module.TI, "Terre di Pedemonte (Verscio)", 1903, "6653", "", 5396, 0, 0)); // LTZ: 5396, GEM 0
		wgemeinden.put(1905, new WGemeindeImpl(1905, Module.TI, "Vogorno", 1905, "6632", "", 5135, 0, 0)); // LTZ: 5135, GEM 0
		wgemeinden.put(1906, new WGemeindeImpl(1906, Module.TI, "Onsernone", 1906, "6663", "", 5136, 0, 0)); // LTZ: 5136, GEM 0
		wgemeinden.put(1907, new WGemeindeImpl(1907, Module.TI, "Isorno", 1907, "6661", "", 5137, 0, 0)); // LTZ: 5137, GEM 0
		wgemeinden.put(1908, new WGemeindeImpl(1908, Module.TI, "Agno", 1908, "6982", "", 5141, 0, 0)); // LTZ: 5141, GEM 0
		wgemeinden.put(1910, new WGemeindeImpl(1910, Module.TI, "Aranno", 1910, "6994", "", 5143, 0, 0)); // LTZ: 5143, GEM 0
		wgemeinden.put(1911, new WGemeindeImpl(1911, Module.TI, "Arogno", 1911, "6822", "", 5144, 0, 0)); // LTZ: 5144, GEM 0
		wgemeinden.put(1913, new WGemeindeImpl(1913, Module.TI, "Astano", 1913, "6999", "", 5146, 0, 0)); // LTZ: 5146, GEM 0
		wgemeinden.put(1915, new WGemeindeImpl(1915, Module.TI, "Bedano", 1915, "6930", "", 5148, 0, 0)); // LTZ: 5148, GEM 0
		wgemeinden.put(1916, new WGemeindeImpl(1916, Module.TI, "Bedigliora", 1916, "6981", "", 5149, 0, 0)); // LTZ: 5149, GEM 0
		wgemeinden.put(1918, new WGemeindeImpl(1918, Module.TI, "Bioggio", 1918, "6934", "", 5151, 0, 0)); // LTZ: 5151, GEM 0
		wgemeinden.put(1920, new WGemeindeImpl(1920, Module.TI, "Bissone", 1920, "6816", "", 5154, 0, 0)); // LTZ: 5154, GEM 0
		wgemeinden.put(1925, new WGemeindeImpl(1925, Module.TI, "Brusino Arsizio", 1925, "6827", "", 5160, 0, 0)); // LTZ: 5160, GEM 0
		wgemeinden.put(1926, new WGemeindeImpl(1926, Module.TI, "Cademario", 1926, "6936", "", 5161, 0, 0)); // LTZ: 5161, GEM 0
		wgemeinden.put(1927, new WGemeindeImpl(1927, Module.TI, "Cadempino", 1927, "6814", "", 5162, 0, 0)); // LTZ: 5162, GEM 0
		wgemeinden.put(1930, new WGemeindeImpl(1930, Module.TI, "Canobbio", 1930, "6952", "", 5167, 0, 0)); // LTZ: 5167, GEM 0
		wgemeinden.put(1934, new WGemeindeImpl(1934, Module.TI, "Caslano", 1934, "6987", "", 5171, 0, 0)); // LTZ: 5171, GEM 0
		wgemeinden.put(1938, new WGemeindeImpl(1938, Module.TI, "Comano", 1938, "6949", "", 5176, 0, 0)); // LTZ: 5176, GEM 0
		wgemeinden.put(1940, new WGemeindeImpl(1940, Module.TI, "Croglio", 1940, "6980", "", 5178, 0, 0)); // LTZ: 5178, GEM 0
		wgemeinden.put(1942, new WGemeindeImpl(1942, Module.TI, "Cureglia", 1942, "6944", "", 5180, 0, 0)); // LTZ: 5180, GEM 0
		wgemeinden.put(1943, new WGemeindeImpl(1943, Module.TI, "Curio", 1943, "6986", "", 5181, 0, 0)); // LTZ: 5181, GEM 0
		wgemeinden.put(1948, new WGemeindeImpl(1948, Module.TI, "Grancia", 1948, "6916", "", 5186, 0, 0)); // LTZ: 5186, GEM 0
		wgemeinden.put(1949, new WGemeindeImpl(1949, Module.TI, "Gravesano", 1949, "6929", "", 5187, 0, 0)); // LTZ: 5187, GEM 0
		wgemeinden.put(1951, new WGemeindeImpl(1951, Module.TI, "Lamone", 1951, "6814", "", 5189, 0, 0)); // LTZ: 5189, GEM 0
		wgemeinden.put(1953, new WGemeindeImpl(1953, Module.TI, "Lugano", 1953, "6900", "", 5192, 0, 0)); // LTZ: 5192, GEM 0
		wgemeinden.put(1954, new WGemeindeImpl(1954, Module.TI, "Magliaso", 1954, "6983", "", 5193, 0, 0)); // LTZ: 5193, GEM 0
		wgemeinden.put(1955, new WGemeindeImpl(1955, Module.TI, "Manno", 1955, "6928", "", 5194, 0, 0)); // LTZ: 5194, GEM 0
		wgemeinden.put(1956, new WGemeindeImpl(1956, Module.TI, "Maroggia", 1956, "6817", "", 5195, 0, 0)); // LTZ: 5195, GEM 0
		wgemeinden.put(1957, new WGemeindeImpl(1957, Module.TI, "Massagno", 1957, "6900", "", 5196, 0, 0)); // LTZ: 5196, GEM 0
		wgemeinden.put(1958, new WGemeindeImpl(1958, Module.TI, "Melano", 1958, "6818", "", 5197, 0, 0)); // LTZ: 5197, GEM 0
		wgemeinden.put(1959, new WGemeindeImpl(1959, Module.TI, "Melide", 1959, "6815", "", 5198, 0, 0)); // LTZ: 5198, GEM 0
		wgemeinden.put(1960, new WGemeindeImpl(1960, Module.TI, "Mezzovico-Vira", 1960, "6805", "", 5199, 0, 0)); // LTZ: 5199, GEM 0
		wgemeinden.put(1961, new WGemeindeImpl(1961, Module.TI, "Miglieglia", 1961, "6986", "", 5200, 0, 0)); // LTZ: 5200, GEM 0
		wgemeinden.put(1963, new WGemeindeImpl(1963, Module.TI, "Monteggio", 1963, "6998", "", 5202, 0, 0)); // LTZ: 5202, GEM 0
		wgemeinden.put(1964, new WGemeindeImpl(1964, Module.TI, "Morcote", 1964, "6922", "", 5203, 0, 0)); // LTZ: 5203, GEM 0
		wgemeinden.put(1966, new WGemeindeImpl(1966, Module.TI, "Muzzano", 1966, "6933", "", 5205, 0, 0)); // LTZ: 5205, GEM 0
		wgemeinden.put(1967, new WGemeindeImpl(1967, Module.TI, "Neggio", 1967, "6991", "", 5206, 0, 0)); // LTZ: 5206, GEM 0
		wgemeinden.put(1968, new WGemeindeImpl(1968, Module.TI, "Novaggio", 1968, "6986", "", 5207, 0, 0)); // LTZ: 5207, GEM 0
		wgemeinden.put(1969, new WGemeindeImpl(1969, Module.TI, "Origlio", 1969, "6945", "", 5208, 0, 0)); // LTZ: 5208, GEM 0
		wgemeinden.put(1971, new WGemeindeImpl(1971, Module.TI, "Paradiso", 1971, "6902", "", 5210, 0, 0)); // LTZ: 5210, GEM 0
		wgemeinden.put(1973, new WGemeindeImpl(1973, Module.TI, "Ponte Capriasca", 1973, "6946", "", 5212, 0, 0)); // LTZ: 5212, GEM 0
		wgemeinden.put(1974, new WGemeindeImpl(1974, Module.TI, "Ponte Tresa", 1974, "6988", "", 5213, 0, 0)); // LTZ: 5213, GEM 0
		wgemeinden.put(1975, new WGemeindeImpl(1975, Module.TI, "Porza", 1975, "6948", "", 5214, 0, 0)); // LTZ: 5214, GEM 0
		wgemeinden.put(1977, new WGemeindeImpl(1977, Module.TI, "Pura", 1977, "6984", "", 5216, 0, 0)); // LTZ: 5216, GEM 0
		wgemeinden.put(1978, new WGemeindeImpl(1978, Module.TI, "Monteceneri", 1978, "6802", "", 5238, 0, 0)); // LTZ: 5238, GEM 0
		wgemeinden.put(1979, new WGemeindeImpl(1979, Module.TI, "Rovio", 1979, "6821", "", 5219, 0, 0)); // LTZ: 5219, GEM 0
		wgemeinden.put(1980, new WGemeindeImpl(1980, Module.TI, "Savosa", 1980, "6942", "", 5221, 0, 0)); // LTZ: 5221, GEM 0
		wgemeinden.put(1981, new WGemeindeImpl(1981, Module.TI, "Sessa", 1981, "6997", "", 5222, 0, 0)); // LTZ: 5222, GEM 0
		wgemeinden.put(1984, new WGemeindeImpl(1984, Module.TI, "Sorengo", 1984, "6924", "", 5225, 0, 0)); // LTZ: 5225, GEM 0
		wgemeinden.put(1985, new WGemeindeImpl(1985, Module.TI, "Capriasca", 1985, "6950", "", 5226, 0, 0)); // LTZ: 5226, GEM 0
		wgemeinden.put(1986, new WGemeindeImpl(1986, Module.TI, "Torricella-Taverne", 1986, "6808", "", 5227, 0, 0)); // LTZ: 5227, GEM 0
		wgemeinden.put(1988, new WGemeindeImpl(1988, Module.TI, "Vernate", 1988, "6992", "", 5230, 0, 0)); // LTZ: 5230, GEM 0
		wgemeinden.put(1989, new WGemeindeImpl(1989, Module.TI, "Vezia", 1989, "6943", "", 5231, 0, 0)); // LTZ: 5231, GEM 0
		wgemeinden.put(1991, new WGemeindeImpl(1991, Module.TI, "Vico Morcote", 1991, "6921", "", 5233, 0, 0)); // LTZ: 5233, GEM 0
		wgemeinden.put(1995, new WGemeindeImpl(1995, Module.TI, "Balerna", 1995, "6828", "", 5242, 0, 0)); // LTZ: 5242, GEM 0
		wgemeinden.put(2002, new WGemeindeImpl(2002, Module.TI, "Castel San Pietro", 2002, "6874", "", 5249, 0, 0)); // LTZ: 5249, GEM 0
		wgemeinden.put(2003, new WGemeindeImpl(2003, Module.TI, "Chiasso", 2003, "6830", "", 5250, 0, 0)); // LTZ: 5250, GEM 0
		wgemeinden.put(2004, new WGemeindeImpl(2004, Module.TI, "Coldrerio", 2004, "6877", "", 5251, 0, 0)); // LTZ: 5251, GEM 0
		wgemeinden.put(2007, new WGemeindeImpl(2007, Module.TI, "Mendrisio", 2007, "6850", "", 5254, 0, 0)); // LTZ: 5254, GEM 0
		wgemeinden.put(2010, new WGemeindeImpl(2010, Module.TI, "Morbio Inferiore", 2010, "6834", "", 5257, 0, 0)); // LTZ: 5257, GEM 0
		wgemeinden.put(2011, new WGemeindeImpl(2011, Module.TI, "Breggia", 2011, "6835", "", 5269, 0, 0)); // LTZ: 5269, GEM 0
		wgemeinden.put(2013, new WGemeindeImpl(2013, Module.TI, "Novazzano", 2013, "6883", "", 5260, 0, 0)); // LTZ: 5260, GEM 0
		wgemeinden.put(2015, new WGemeindeImpl(2015, Module.TI, "Riva San Vitale", 2015, "6826", "", 5263, 0, 0)); // LTZ: 5263, GEM 0
		wgemeinden.put(2018, new WGemeindeImpl(2018, Module.TI, "Stabio", 2018, "6855", "", 5266, 0, 0)); // LTZ: 5266, GEM 0
		wgemeinden.put(2020, new WGemeindeImpl(2020, Module.TI, "Vacallo", 2020, "6833", "", 5268, 0, 0)); // LTZ: 5268, GEM 0
		wgemeinden.put(2021, new WGemeindeImpl(2021, Module.TI, "Biasca", 2021, "6710", "", 5281, 0, 0)); // LTZ: 5281, GEM 0
		wgemeinden.put(2022, new WGemeindeImpl(2022, Module.TI, "Claro", 2022, "6702", "", 5282, 0, 0)); // LTZ: 5282, GEM 0
		wgemeinden.put(2023, new WGemeindeImpl(2023, Module.TI, "Cresciano", 2023, "6705", "", 5283, 0, 0)); // LTZ: 5283, GEM 0
		wgemeinden.put(2024, new WGemeindeImpl(2024, Module.TI, "Iragna", 2024, "6707", "", 5284, 0, 0)); // LTZ: 5284, GEM 0
		wgemeinden.put(2025, new WGemeindeImpl(2025, Module.TI, "Lodrino", 2025, "6527", "", 5285, 0, 0)); // LTZ: 5285, GEM 0
		wgemeinden.put(2026, new WGemeindeImpl(2026, Module.TI, "Osogna", 2026, "6703", "", 5286, 0, 0)); // LTZ: 5286, GEM 0
		wgemeinden.put(2028, new WGemeindeImpl(2028, Module.TI, "Avegno-Gordevio", 2028, "6670", "", 5324, 0, 0)); // LTZ: 5324, GEM 0
		wgemeinden.put(2030, new WGemeindeImpl(2030, Module.TI, "Bosco/Gurin", 2030, "6685", "", 5304, 0, 0)); // LTZ: 5304, GEM 0
		wgemeinden.put(2033, new WGemeindeImpl(2033, Module.TI, "Campo (Vallemaggia)", 2033, "6684", "", 5307, 0, 0)); // LTZ: 5307, GEM 0
		wgemeinden.put(2035, new WGemeindeImpl(2035, Module.TI, "Cerentino", 2035, "6683", "", 5309, 0, 0)); // LTZ: 5309, GEM 0
		wgemeinden.put(2036, new WGemeindeImpl(2036, Module.TI, "Cevio", 2036, "6675", "", 5310, 0, 0)); // LTZ: 5310, GEM 0
		wgemeinden.put(2041, new WGemeindeImpl(2041, Module.TI, "Linescio", 2041, "6682", "", 5315, 0, 0)); // LTZ: 5315, GEM 0
		wgemeinden.put(2043, new WGemeindeImpl(2043, Module.TI, "Maggia", 2043, "6673", "", 5317, 0, 0)); // LTZ: 5317, GEM 0
		wgemeinden.put(3042, new WGemeindeImpl(3042, Module.TI, "Acquarossa", 3042, "6715", "", 5048, 0, 0)); // LTZ: 5048, GEM 0
		wgemeinden.put(3043, new WGemeindeImpl(3043, Module.TI, "Collina d'Oro", 3043, "6926", "", 5236, 0, 0)); // LTZ: 5236, GEM 0
		wgemeinden.put(3044, new WGemeindeImpl(3044, Module.TI, "Lavizzara", 3044, "6693", "", 5323, 0, 0)); // LTZ: 5323, GEM 0
		wgemeinden.put(3118, new WGemeindeImpl(3118, Module.TI, "Alto Malcantone", 3118, "6939", "", 5237, 0, 0)); // LTZ: 5237, GEM 0
		wgemeinden.put(3274, new WGemeindeImpl(3274, Module.TI, "Centovalli", 3274, "6654", "", 5397, 0, 0)); // LTZ: 5397, GEM 0
	}
	@Override
	public IWGemeinde getWGemeinde(int id) {
		return wgemeinden.get(id);
	}
	@Override
	public List<IWGemeinde> getWGemeinden(int vgemeindeId) {
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>();
		for (IWGemeinde wgmd : wgemeinden.values()) {
			if (wgmd.getVGemeindeId() == vgemeindeId) {
				retval.add(wgmd);
			}
		}
		Collections.sort(retval, new WGemeindeComparator());
		return retval;
	}
	@Override
	public List<IWGemeinde> getWGemeinden() {
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>(wgemeinden.values());
		Collections.sort(retval, new WGemeindeComparator());
		return retval;
	}
}
