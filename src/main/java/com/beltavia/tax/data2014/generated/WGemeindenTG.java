/*
 * Builds a fixed in-memory table of place entries for Module.TG when the class is initialized, and
 * answers three read-only queries over it. The static initializer fills one shared HashMap keyed
 * by each entry's id. getWGemeinde looks up a single key. getWGemeinden(int) scans every value,
 * keeps those whose getVGemeindeId() matches, and sorts them. getWGemeinden() copies and sorts all
 * values. Many entries are named "Commune (Part)" and repeat the postcode and seventh argument of
 * the commune's plain entry, so several keys can describe places in one commune. The table is
 * complete once class initialization ends, so no call order is required.
 */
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
 * Provides the fixed table of WGemeindeImpl entries for Module.TG, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Thurgau, so each political commune of {@link VGemeindenTG} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenTG implements IWGemeindeProvider {
	/**
	 * Shared by all instances because it is static. The shown code assigns it only here and writes
	 * to it only in the static initializer below, which finishes before any instance can call the
	 * lookup methods. The map is a plain HashMap, not a synchronized one; the methods in this
	 * class only read from it. The volatile keyword applies to the reference, not to the map's
	 * contents. Keys are boxed Integers equal to each entry's first constructor argument, so a
	 * later put with a repeated key would silently replace the earlier entry.
	 */
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenTG.
		wgemeinden.put(1731, new WGemeindeImpl(1731, Module.TG, "Arbon", 1731, "9320", "", 4401, 0, 0)); // LTZ: 4401, GEM 0
		// The postcode cannot serve as a key. Dozwil, Hefenhofen, Sommeri and Amriswil all carry
		// 8580, which is why the map is keyed by the numeric id. Among the plain commune entries
		// with keys 1731 to 1810, the seventh argument rises steadily with the key, from 4401 to
		// 4951. None of the lookups below rely on that order.
		wgemeinden.put(1732, new WGemeindeImpl(1732, Module.TG, "Dozwil", 1732, "8580", "", 4406, 0, 0)); // LTZ: 4406, GEM 0
		wgemeinden.put(1733, new WGemeindeImpl(1733, Module.TG, "Egnach", 1733, "9322", "", 4411, 0, 0)); // LTZ: 4411, GEM 0
		wgemeinden.put(1734, new WGemeindeImpl(1734, Module.TG, "Hefenhofen", 1734, "8580", "", 4416, 0, 0)); // LTZ: 4416, GEM 0
		wgemeinden.put(1735, new WGemeindeImpl(1735, Module.TG, "Horn", 1735, "9326", "", 4421, 0, 0)); // LTZ: 4421, GEM 0
		wgemeinden.put(1736, new WGemeindeImpl(1736, Module.TG, "Kesswil", 1736, "8593", "", 4426, 0, 0)); // LTZ: 4426, GEM 0
		// The plain Roggwil entry already carries a part in parentheses. The other Roggwil entries
		// (keys 2972, 2973, 2975 and 3115) use the same postcode 9325 and the same seventh
		// argument 4431 and differ only in the text inside the parentheses.
		wgemeinden.put(1737, new WGemeindeImpl(1737, Module.TG, "Roggwil (Schule Roggwil)", 1737, "9325", "", 4431, 0, 0)); // LTZ: 4431, GEM 0
		wgemeinden.put(1738, new WGemeindeImpl(1738, Module.TG, "Romanshorn", 1738, "8590", "", 4436, 0, 0)); // LTZ: 4436, GEM 0
		wgemeinden.put(1739, new WGemeindeImpl(1739, Module.TG, "Salmsach", 1739, "8599", "", 4441, 0, 0)); // LTZ: 4441, GEM 0
		wgemeinden.put(1740, new WGemeindeImpl(1740, Module.TG, "Sommeri", 1740, "8580", "", 4446, 0, 0)); // LTZ: 4446, GEM 0
		wgemeinden.put(1741, new WGemeindeImpl(1741, Module.TG, "Uttwil", 1741, "8592", "", 4451, 0, 0)); // LTZ: 4451, GEM 0
		// Amriswil's seventh argument 4461 and postcode 8580 appear again in the three "Amriswil
		// (kath. Kirche …)" entries at keys 2900 to 2902.
		wgemeinden.put(1742, new WGemeindeImpl(1742, Module.TG, "Amriswil", 1742, "8580", "", 4461, 0, 0)); // LTZ: 4461, GEM 0
		wgemeinden.put(1743, new WGemeindeImpl(1743, Module.TG, "Bischofszell", 1743, "9220", "", 4471, 0, 0)); // LTZ: 4471, GEM 0
		wgemeinden.put(1744, new WGemeindeImpl(1744, Module.TG, "Erlen", 1744, "8586", "", 4476, 0, 0)); // LTZ: 4476, GEM 0
		wgemeinden.put(1745, new WGemeindeImpl(1745, Module.TG, "Hauptwil-Gottshaus (Hauptwil)", 1745, "9213", "", 4486, 0, 0)); // LTZ: 4486, GEM 0
		wgemeinden.put(1746, new WGemeindeImpl(1746, Module.TG, "Hohentannen (Kirchen Sitterdorf)", 1746, "9216", "", 4495, 0, 0)); // LTZ: 4495, GEM 0
		wgemeinden.put(1747, new WGemeindeImpl(1747, Module.TG, "Kradolf-Schönenberg (Kradolf)", 1747, "9214", "", 4501, 0, 0)); // LTZ: 4501, GEM 0
		wgemeinden.put(1748, new WGemeindeImpl(1748, Module.TG, "Sulgen", 1748, "8583", "", 4506, 0, 0)); // LTZ: 4506, GEM 0
		wgemeinden.put(1749, new WGemeindeImpl(1749, Module.TG, "Zihlschlacht-Sitterdorf", 1749, "8588", "", 4511, 0, 0)); // LTZ: 4511, GEM 0
		// The keys jump from 1749 to 1751, so nothing is stored under 1750 and getWGemeinde(1750)
		// returns null. Ids are not contiguous, so callers cannot step through them by counting.
		wgemeinden.put(1751, new WGemeindeImpl(1751, Module.TG, "Diessenhofen", 1751, "8253", "", 4545, 0, 0)); // LTZ: 4545, GEM 0
		wgemeinden.put(1752, new WGemeindeImpl(1752, Module.TG, "Schlatt", 1752, "8252", "", 4546, 0, 0)); // LTZ: 4546, GEM 0
		wgemeinden.put(1753, new WGemeindeImpl(1753, Module.TG, "Aadorf", 1753, "8355", "", 4551, 0, 0)); // LTZ: 4551, GEM 0
		wgemeinden.put(1754, new WGemeindeImpl(1754, Module.TG, "Felben-Wellhausen", 1754, "8552", "", 4561, 0, 0)); // LTZ: 4561, GEM 0
		wgemeinden.put(1755, new WGemeindeImpl(1755, Module.TG, "Frauenfeld", 1755, "8500", "", 4566, 0, 0)); // LTZ: 4566, GEM 0
		wgemeinden.put(1756, new WGemeindeImpl(1756, Module.TG, "Gachnang", 1756, "8547", "", 4571, 0, 0)); // LTZ: 4571, GEM 0
		wgemeinden.put(1757, new WGemeindeImpl(1757, Module.TG, "Hüttlingen", 1757, "8553", "", 4590, 0, 0)); // LTZ: 4590, GEM 0
		wgemeinden.put(1758, new WGemeindeImpl(1758, Module.TG, "Matzingen", 1758, "9548", "", 4591, 0, 0)); // LTZ: 4591, GEM 0
		wgemeinden.put(1759, new WGemeindeImpl(1759, Module.TG, "Neunforn", 1759, "8526", "", 4601, 0, 0)); // LTZ: 4601, GEM 0
		wgemeinden.put(1760, new WGemeindeImpl(1760, Module.TG, "Stettfurt", 1760, "9507", "", 4606, 0, 0)); // LTZ: 4606, GEM 0
		wgemeinden.put(1761, new WGemeindeImpl(1761, Module.TG, "Thundorf", 1761, "8512", "", 4611, 0, 0)); // LTZ: 4611, GEM 0
		wgemeinden.put(1762, new WGemeindeImpl(1762, Module.TG, "Uesslingen-Buch", 1762, "8524", "", 4616, 0, 0)); // LTZ: 4616, GEM 0
		wgemeinden.put(1763, new WGemeindeImpl(1763, Module.TG, "Warth-Weiningen", 1763, "8532", "", 4621, 0, 0)); // LTZ: 4621, GEM 0
		wgemeinden.put(1764, new WGemeindeImpl(1764, Module.TG, "Altnau", 1764, "8595", "", 4641, 0, 0)); // LTZ: 4641, GEM 0
		wgemeinden.put(1765, new WGemeindeImpl(1765, Module.TG, "Bottighofen", 1765, "8598", "", 4643, 0, 0)); // LTZ: 4643, GEM 0
		wgemeinden.put(1766, new WGemeindeImpl(1766, Module.TG, "Ermatingen", 1766, "8272", "", 4646, 0, 0)); // LTZ: 4646, GEM 0
		wgemeinden.put(1767, new WGemeindeImpl(1767, Module.TG, "Gottlieben", 1767, "8274", "", 4651, 0, 0)); // LTZ: 4651, GEM 0
		wgemeinden.put(1768, new WGemeindeImpl(1768, Module.TG, "Güttingen", 1768, "8594", "", 4656, 0, 0)); // LTZ: 4656, GEM 0
		// No entry uses key 1769, and the next entry after this one uses 1771.
		wgemeinden.put(1770, new WGemeindeImpl(1770, Module.TG, "Kreuzlingen", 1770, "8280", "", 4671, 0, 0)); // LTZ: 4671, GEM 0
		wgemeinden.put(1771, new WGemeindeImpl(1771, Module.TG, "Langrickenbach", 1771, "8585", "", 4681, 0, 0)); // LTZ: 4681, GEM 0
		// Keys 1772 and 1773 are also absent, so Tägerwilen follows Langrickenbach directly at
		// 1774.
		wgemeinden.put(1774, new WGemeindeImpl(1774, Module.TG, "Tägerwilen", 1774, "8274", "", 4696, 0, 0)); // LTZ: 4696, GEM 0
		wgemeinden.put(1775, new WGemeindeImpl(1775, Module.TG, "Wäldi", 1775, "8564", "", 4701, 0, 0)); // LTZ: 4701, GEM 0
		wgemeinden.put(1776, new WGemeindeImpl(1776, Module.TG, "Affeltrangen", 1776, "9556", "", 4711, 0, 0)); // LTZ: 4711, GEM 0
		wgemeinden.put(1777, new WGemeindeImpl(1777, Module.TG, "Bettwiesen", 1777, "9553", "", 4716, 0, 0)); // LTZ: 4716, GEM 0
		wgemeinden.put(1778, new WGemeindeImpl(1778, Module.TG, "Bichelsee-Balterswil", 1778, "8363", "", 4721, 0, 0)); // LTZ: 4721, GEM 0
		wgemeinden.put(1779, new WGemeindeImpl(1779, Module.TG, "Braunau", 1779, "9502", "", 4723, 0, 0)); // LTZ: 4723, GEM 0
		wgemeinden.put(1780, new WGemeindeImpl(1780, Module.TG, "Eschlikon", 1780, "8360", "", 4724, 0, 0)); // LTZ: 4724, GEM 0
		wgemeinden.put(1781, new WGemeindeImpl(1781, Module.TG, "Fischingen", 1781, "8376", "", 4726, 0, 0)); // LTZ: 4726, GEM 0
		wgemeinden.put(1782, new WGemeindeImpl(1782, Module.TG, "Lommis", 1782, "9506", "", 4741, 0, 0)); // LTZ: 4741, GEM 0
		wgemeinden.put(1783, new WGemeindeImpl(1783, Module.TG, "Münchwilen", 1783, "9542", "", 4746, 0, 0)); // LTZ: 4746, GEM 0
		wgemeinden.put(1784, new WGemeindeImpl(1784, Module.TG, "Rickenbach", 1784, "9532", "", 4751, 0, 0)); // LTZ: 4751, GEM 0
		wgemeinden.put(1785, new WGemeindeImpl(1785, Module.TG, "Schönholzerswilen", 1785, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(1786, new WGemeindeImpl(1786, Module.TG, "Sirnach", 1786, "8370", "", 4761, 0, 0)); // LTZ: 4761, GEM 0
		wgemeinden.put(1787, new WGemeindeImpl(1787, Module.TG, "Tobel-Tägerschen", 1787, "9555", "", 4776, 0, 0)); // LTZ: 4776, GEM 0
		wgemeinden.put(1788, new WGemeindeImpl(1788, Module.TG, "Wängi", 1788, "9545", "", 4781, 0, 0)); // LTZ: 4781, GEM 0
		wgemeinden.put(1789, new WGemeindeImpl(1789, Module.TG, "Wilen bei Wil", 1789, "9535", "", 4786, 0, 0)); // LTZ: 4786, GEM 0
		wgemeinden.put(1790, new WGemeindeImpl(1790, Module.TG, "Wuppenau", 1790, "9514", "", 4791, 0, 0)); // LTZ: 4791, GEM 0
		wgemeinden.put(1791, new WGemeindeImpl(1791, Module.TG, "Berlingen", 1791, "8267", "", 4801, 0, 0)); // LTZ: 4801, GEM 0
		wgemeinden.put(1792, new WGemeindeImpl(1792, Module.TG, "Eschenz", 1792, "8264", "", 4806, 0, 0)); // LTZ: 4806, GEM 0
		wgemeinden.put(1793, new WGemeindeImpl(1793, Module.TG, "Herdern", 1793, "8535", "", 4811, 0, 0)); // LTZ: 4811, GEM 0
		wgemeinden.put(1794, new WGemeindeImpl(1794, Module.TG, "Homburg", 1794, "8508", "", 4816, 0, 0)); // LTZ: 4816, GEM 0
		wgemeinden.put(1795, new WGemeindeImpl(1795, Module.TG, "Hüttwilen", 1795, "8536", "", 4821, 0, 0)); // LTZ: 4821, GEM 0
		wgemeinden.put(1796, new WGemeindeImpl(1796, Module.TG, "Mammern", 1796, "8265", "", 4826, 0, 0)); // LTZ: 4826, GEM 0
		wgemeinden.put(1797, new WGemeindeImpl(1797, Module.TG, "Müllheim", 1797, "8555", "", 4831, 0, 0)); // LTZ: 4831, GEM 0
		wgemeinden.put(1798, new WGemeindeImpl(1798, Module.TG, "Pfyn", 1798, "8505", "", 4841, 0, 0)); // LTZ: 4841, GEM 0
		wgemeinden.put(1799, new WGemeindeImpl(1799, Module.TG, "Raperswilen", 1799, "8558", "", 4846, 0, 0)); // LTZ: 4846, GEM 0
		wgemeinden.put(1800, new WGemeindeImpl(1800, Module.TG, "Salenstein", 1800, "8268", "", 4851, 0, 0)); // LTZ: 4851, GEM 0
		wgemeinden.put(1801, new WGemeindeImpl(1801, Module.TG, "Steckborn", 1801, "8266", "", 4864, 0, 0)); // LTZ: 4864, GEM 0
		wgemeinden.put(1802, new WGemeindeImpl(1802, Module.TG, "Wagenhausen", 1802, "8260", "", 4871, 0, 0)); // LTZ: 4871, GEM 0
		wgemeinden.put(1803, new WGemeindeImpl(1803, Module.TG, "Amlikon-Bissegg (Amlikon)", 1803, "8514", "", 4881, 0, 0)); // LTZ: 4881, GEM 0
		wgemeinden.put(1804, new WGemeindeImpl(1804, Module.TG, "Berg", 1804, "8572", "", 4891, 0, 0)); // LTZ: 4891, GEM 0
		wgemeinden.put(1805, new WGemeindeImpl(1805, Module.TG, "Birwinken", 1805, "8585", "", 4901, 0, 0)); // LTZ: 4901, GEM 0
		wgemeinden.put(1806, new WGemeindeImpl(1806, Module.TG, "Bürglen", 1806, "8575", "", 4911, 0, 0)); // LTZ: 4911, GEM 0
		wgemeinden.put(1807, new WGemeindeImpl(1807, Module.TG, "Bussnang", 1807, "9565", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		wgemeinden.put(1808, new WGemeindeImpl(1808, Module.TG, "Märstetten", 1808, "8560", "", 4941, 0, 0)); // LTZ: 4941, GEM 0
		wgemeinden.put(1809, new WGemeindeImpl(1809, Module.TG, "Weinfelden", 1809, "8570", "", 4946, 0, 0)); // LTZ: 4946, GEM 0
		wgemeinden.put(1810, new WGemeindeImpl(1810, Module.TG, "Wigoltingen", 1810, "8556", "", 4951, 0, 0)); // LTZ: 4951, GEM 0
		// After key 1810 the keys jump to 2894. From here on, most names take the form "Commune
		// (Part)". Each such entry reuses the postcode and seventh argument of that commune's
		// plain entry. For example, this one reuses 9556 and 4711 from Affeltrangen at key 1776.
		// Nothing in the key itself ties a part to its commune.
		wgemeinden.put(2894, new WGemeindeImpl(2894, Module.TG, "Affeltrangen (Atzenwilen)", 2894, "9556", "", 4711, 0, 0)); // LTZ: 4711, GEM 0
		wgemeinden.put(2895, new WGemeindeImpl(2895, Module.TG, "Affeltrangen (Bohl / Towag)", 2895, "9556", "", 4711, 0, 0)); // LTZ: 4711, GEM 0
		wgemeinden.put(2896, new WGemeindeImpl(2896, Module.TG, "Affeltrangen (Märwil)", 2896, "9556", "", 4711, 0, 0)); // LTZ: 4711, GEM 0
		wgemeinden.put(2897, new WGemeindeImpl(2897, Module.TG, "Amlikon-Bissegg (Bänikon)", 2897, "8514", "", 4881, 0, 0)); // LTZ: 4881, GEM 0
		wgemeinden.put(2898, new WGemeindeImpl(2898, Module.TG, "Amlikon-Bissegg (Bissegg)", 2898, "8514", "", 4881, 0, 0)); // LTZ: 4881, GEM 0
		wgemeinden.put(2899, new WGemeindeImpl(2899, Module.TG, "Amlikon-Bissegg (Eutenberg)", 2899, "8514", "", 4881, 0, 0)); // LTZ: 4881, GEM 0
		wgemeinden.put(2900, new WGemeindeImpl(2900, Module.TG, "Amriswil (kath. Kirche Hagenwil)", 2900, "8580", "", 4461, 0, 0)); // LTZ: 4461, GEM 0
		wgemeinden.put(2901, new WGemeindeImpl(2901, Module.TG, "Amriswil (kath. Kirche Sommeri)", 2901, "8580", "", 4461, 0, 0)); // LTZ: 4461, GEM 0
		wgemeinden.put(2902, new WGemeindeImpl(2902, Module.TG, "Amriswil (kath. Kirche Steinebrunn)", 2902, "8580", "", 4461, 0, 0)); // LTZ: 4461, GEM 0
		wgemeinden.put(2903, new WGemeindeImpl(2903, Module.TG, "Arbon (Frasnacht)", 2903, "9320", "", 4401, 0, 0)); // LTZ: 4401, GEM 0
		wgemeinden.put(2904, new WGemeindeImpl(2904, Module.TG, "Arbon (Stachen)", 2904, "9320", "", 4401, 0, 0)); // LTZ: 4401, GEM 0
		// This name has no part in parentheses. Its seventh argument, 4536, appears in no other
		// entry in the table, even though its key lies in the range used mostly for part entries.
		wgemeinden.put(2905, new WGemeindeImpl(2905, Module.TG, "Basadingen-Schlattingen", 2905, "8254", "", 4536, 0, 0)); // LTZ: 4536, GEM 0
		// The name nests parentheses one level deep. Keys 2907 and 2909 are unused, so the Berg
		// and Birwinken parts are not numbered without gaps.
		wgemeinden.put(2906, new WGemeindeImpl(2906, Module.TG, "Berg (Ast (Graltshausen))", 2906, "8572", "", 4891, 0, 0)); // LTZ: 4891, GEM 0
		wgemeinden.put(2908, new WGemeindeImpl(2908, Module.TG, "Berg (Graltshausen)", 2908, "8572", "", 4891, 0, 0)); // LTZ: 4891, GEM 0
		wgemeinden.put(2910, new WGemeindeImpl(2910, Module.TG, "Birwinken (Andwil)", 2910, "8585", "", 4901, 0, 0)); // LTZ: 4901, GEM 0
		wgemeinden.put(2911, new WGemeindeImpl(2911, Module.TG, "Birwinken (Happerswil)", 2911, "8585", "", 4901, 0, 0)); // LTZ: 4901, GEM 0
		wgemeinden.put(2912, new WGemeindeImpl(2912, Module.TG, "Bischofszell (Schweizersholz Nord)", 2912, "9220", "", 4471, 0, 0)); // LTZ: 4471, GEM 0
		wgemeinden.put(2913, new WGemeindeImpl(2913, Module.TG, "Bischofszell (evang../kath. Kirchen Sulgen)", 2913, "9220", "", 4471, 0, 0)); // LTZ: 4471, GEM 0
		wgemeinden.put(2914, new WGemeindeImpl(2914, Module.TG, "Bischofszell (Sch. Sch'bg.-Kradolf, Kir. Sulgen)", 2914, "9220", "", 4471, 0, 0)); // LTZ: 4471, GEM 0
		wgemeinden.put(2915, new WGemeindeImpl(2915, Module.TG, "Bischofszell (Schweizersholz Mitte)", 2915, "9220", "", 4471, 0, 0)); // LTZ: 4471, GEM 0
		wgemeinden.put(2916, new WGemeindeImpl(2916, Module.TG, "Braunau (Eich)", 2916, "9502", "", 4723, 0, 0)); // LTZ: 4723, GEM 0
		wgemeinden.put(2917, new WGemeindeImpl(2917, Module.TG, "Braunau (Rimensberg)", 2917, "9502", "", 4723, 0, 0)); // LTZ: 4723, GEM 0
		wgemeinden.put(2918, new WGemeindeImpl(2918, Module.TG, "Bürglen (Sonnenhof)", 2918, "8575", "", 4911, 0, 0)); // LTZ: 4911, GEM 0
		wgemeinden.put(2919, new WGemeindeImpl(2919, Module.TG, "Bürglen (Istighofen)", 2919, "8575", "", 4911, 0, 0)); // LTZ: 4911, GEM 0
		wgemeinden.put(2920, new WGemeindeImpl(2920, Module.TG, "Bürglen (Leimbach)", 2920, "8575", "", 4911, 0, 0)); // LTZ: 4911, GEM 0
		wgemeinden.put(2921, new WGemeindeImpl(2921, Module.TG, "Bussnang (Mettlen)", 2921, "9565", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		wgemeinden.put(2922, new WGemeindeImpl(2922, Module.TG, "Bussnang (Reuti)", 2922, "9565", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		wgemeinden.put(2923, new WGemeindeImpl(2923, Module.TG, "Bussnang (Wertbühl)", 2923, "9565", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		wgemeinden.put(2924, new WGemeindeImpl(2924, Module.TG, "Diessenhofen (Kundelfingerhof)", 2924, "8253", "", 4545, 0, 0)); // LTZ: 4545, GEM 0
		wgemeinden.put(2925, new WGemeindeImpl(2925, Module.TG, "Diessenhofen (Willisdorf)", 2925, "8253", "", 4545, 0, 0)); // LTZ: 4545, GEM 0
		wgemeinden.put(2926, new WGemeindeImpl(2926, Module.TG, "Erlen (Buchackern)", 2926, "8586", "", 4476, 0, 0)); // LTZ: 4476, GEM 0
		wgemeinden.put(2927, new WGemeindeImpl(2927, Module.TG, "Erlen (Engishofen)", 2927, "8586", "", 4476, 0, 0)); // LTZ: 4476, GEM 0
		wgemeinden.put(2928, new WGemeindeImpl(2928, Module.TG, "Eschenz (Klingenzell)", 2928, "8264", "", 4806, 0, 0)); // LTZ: 4806, GEM 0
		wgemeinden.put(2930, new WGemeindeImpl(2930, Module.TG, "Hauptwil-Gottshaus (St. Pelagiberg)", 2930, "9213", "", 4486, 0, 0)); // LTZ: 4486, GEM 0
		wgemeinden.put(2931, new WGemeindeImpl(2931, Module.TG, "Hefenhofen (Hatswil)", 2931, "8580", "", 4416, 0, 0)); // LTZ: 4416, GEM 0
		wgemeinden.put(2932, new WGemeindeImpl(2932, Module.TG, "Hefenhofen (Moos Nord)", 2932, "8580", "", 4416, 0, 0)); // LTZ: 4416, GEM 0
		wgemeinden.put(2934, new WGemeindeImpl(2934, Module.TG, "Herdern (Ammenhausen)", 2934, "8535", "", 4811, 0, 0)); // LTZ: 4811, GEM 0
		wgemeinden.put(2935, new WGemeindeImpl(2935, Module.TG, "Herdern (Lanzenneunforn)", 2935, "8535", "", 4811, 0, 0)); // LTZ: 4811, GEM 0
		wgemeinden.put(2936, new WGemeindeImpl(2936, Module.TG, "Herdern (Liebenfels)", 2936, "8535", "", 4811, 0, 0)); // LTZ: 4811, GEM 0
		wgemeinden.put(2937, new WGemeindeImpl(2937, Module.TG, "Herdern (Tiefenmühle)", 2937, "8535", "", 4811, 0, 0)); // LTZ: 4811, GEM 0
		wgemeinden.put(2938, new WGemeindeImpl(2938, Module.TG, "Herdern (Wilen)", 2938, "8535", "", 4811, 0, 0)); // LTZ: 4811, GEM 0
		wgemeinden.put(2940, new WGemeindeImpl(2940, Module.TG, "Hohentannen (Kirchen Bischofszell)", 2940, "9216", "", 4495, 0, 0)); // LTZ: 4495, GEM 0
		wgemeinden.put(2942, new WGemeindeImpl(2942, Module.TG, "Homburg (Gündelhart)", 2942, "8508", "", 4816, 0, 0)); // LTZ: 4816, GEM 0
		wgemeinden.put(2943, new WGemeindeImpl(2943, Module.TG, "Homburg (Hörhausen)", 2943, "8508", "", 4816, 0, 0)); // LTZ: 4816, GEM 0
		wgemeinden.put(2945, new WGemeindeImpl(2945, Module.TG, "Hüttlingen (Eschikofen)", 2945, "8553", "", 4590, 0, 0)); // LTZ: 4590, GEM 0
		// This entry and the one at key 3318 share the commune, the postcode 8553 and the seventh
		// argument 4590. Their names differ only in the church note inside the inner parentheses,
		// so the key is the only short way to tell them apart.
		wgemeinden.put(2946, new WGemeindeImpl(2946, Module.TG, "Hüttlingen (Harenwilen (ev. Hüttl../kath. Leutm.))", 2946, "8553", "", 4590, 0, 0)); // LTZ: 4590, GEM 0
		wgemeinden.put(2947, new WGemeindeImpl(2947, Module.TG, "Hüttwilen (Helfenberg (Uerschh.))", 2947, "8536", "", 4821, 0, 0)); // LTZ: 4821, GEM 0
		wgemeinden.put(2948, new WGemeindeImpl(2948, Module.TG, "Hüttwilen (Kalchrain)", 2948, "8536", "", 4821, 0, 0)); // LTZ: 4821, GEM 0
		wgemeinden.put(2949, new WGemeindeImpl(2949, Module.TG, "Hüttwilen (Moorwilen)", 2949, "8536", "", 4821, 0, 0)); // LTZ: 4821, GEM 0
		wgemeinden.put(2950, new WGemeindeImpl(2950, Module.TG, "Hüttwilen (Nussbaumen)", 2950, "8536", "", 4821, 0, 0)); // LTZ: 4821, GEM 0
		wgemeinden.put(2951, new WGemeindeImpl(2951, Module.TG, "Hüttwilen (Steinegg (Nussbaumen))", 2951, "8536", "", 4821, 0, 0)); // LTZ: 4821, GEM 0
		wgemeinden.put(2952, new WGemeindeImpl(2952, Module.TG, "Hüttwilen (Uerschhausen)", 2952, "8536", "", 4821, 0, 0)); // LTZ: 4821, GEM 0
		// Kemmental has no entry with the plain commune name. All of its entries are parts that
		// share postcode 8573 and seventh argument 4666, and their keys are spread between 2953
		// and 3176.
		wgemeinden.put(2953, new WGemeindeImpl(2953, Module.TG, "Kemmental (Alterswilen)", 2953, "8573", "", 4666, 0, 0)); // LTZ: 4666, GEM 0
		wgemeinden.put(2954, new WGemeindeImpl(2954, Module.TG, "Kemmental (Altishausen)", 2954, "8573", "", 4666, 0, 0)); // LTZ: 4666, GEM 0
		wgemeinden.put(2955, new WGemeindeImpl(2955, Module.TG, "Kemmental (Bätershausen)", 2955, "8573", "", 4666, 0, 0)); // LTZ: 4666, GEM 0
		wgemeinden.put(2956, new WGemeindeImpl(2956, Module.TG, "Kradolf-Schönenberg (Buhwil)", 2956, "9214", "", 4501, 0, 0)); // LTZ: 4501, GEM 0
		// Within one commune the postcode can differ. This Kradolf-Schönenberg part has 9215,
		// while the other Kradolf-Schönenberg entries have 9214, yet all of them keep the seventh
		// argument 4501.
		wgemeinden.put(2960, new WGemeindeImpl(2960, Module.TG, "Kradolf-Schönenberg (Schönenberg)", 2960, "9215", "", 4501, 0, 0)); // LTZ: 4501, GEM 0
		// This entry and the next differ only in the church text inside the inner parentheses.
		// Both keep Langrickenbach's postcode 8585 and its seventh argument 4681.
		wgemeinden.put(2961, new WGemeindeImpl(2961, Module.TG, "Langrickenbach (Dünnershaus (ev./kath. Güttingen))", 2961, "8585", "", 4681, 0, 0)); // LTZ: 4681, GEM 0
		wgemeinden.put(2962, new WGemeindeImpl(2962, Module.TG, "Langrickenbach (Dünnershaus (ev. Langrickenbach))", 2962, "8585", "", 4681, 0, 0)); // LTZ: 4681, GEM 0
		wgemeinden.put(2963, new WGemeindeImpl(2963, Module.TG, "Langrickenbach (Herrenhof)", 2963, "8585", "", 4681, 0, 0)); // LTZ: 4681, GEM 0
		// Lengwil's parts come first, and its plain entry appears much later at key 3367, so key
		// order does not follow the order of the names.
		wgemeinden.put(2964, new WGemeindeImpl(2964, Module.TG, "Lengwil (Illighausen)", 2964, "8574", "", 4683, 0, 0)); // LTZ: 4683, GEM 0
		wgemeinden.put(2965, new WGemeindeImpl(2965, Module.TG, "Lengwil (Oberhofen)", 2965, "8574", "", 4683, 0, 0)); // LTZ: 4683, GEM 0
		wgemeinden.put(2966, new WGemeindeImpl(2966, Module.TG, "Märstetten (Ottoberg)", 2966, "8560", "", 4941, 0, 0)); // LTZ: 4941, GEM 0
		// Münsterlingen, like Kemmental, appears only through its parts, here two entries that
		// share postcode 8596 and seventh argument 4691.
		wgemeinden.put(2968, new WGemeindeImpl(2968, Module.TG, "Münsterlingen (Landschlacht)", 2968, "8596", "", 4691, 0, 0)); // LTZ: 4691, GEM 0
		wgemeinden.put(2969, new WGemeindeImpl(2969, Module.TG, "Münsterlingen (Scherzingen)", 2969, "8596", "", 4691, 0, 0)); // LTZ: 4691, GEM 0
		wgemeinden.put(2970, new WGemeindeImpl(2970, Module.TG, "Pfyn (Dettighofen)", 2970, "8505", "", 4841, 0, 0)); // LTZ: 4841, GEM 0
		wgemeinden.put(2971, new WGemeindeImpl(2971, Module.TG, "Raperswilen (Kodenrüti)", 2971, "8558", "", 4846, 0, 0)); // LTZ: 4846, GEM 0
		wgemeinden.put(2972, new WGemeindeImpl(2972, Module.TG, "Roggwil (Schule Frasnacht)", 2972, "9325", "", 4431, 0, 0)); // LTZ: 4431, GEM 0
		wgemeinden.put(2973, new WGemeindeImpl(2973, Module.TG, "Roggwil (Schule Freidorf-Watt)", 2973, "9325", "", 4431, 0, 0)); // LTZ: 4431, GEM 0
		wgemeinden.put(2975, new WGemeindeImpl(2975, Module.TG, "Roggwil (Schule Stachen)", 2975, "9325", "", 4431, 0, 0)); // LTZ: 4431, GEM 0
		wgemeinden.put(2977, new WGemeindeImpl(2977, Module.TG, "Schlatt (Dickihof)", 2977, "8252", "", 4546, 0, 0)); // LTZ: 4546, GEM 0
		wgemeinden.put(2978, new WGemeindeImpl(2978, Module.TG, "Schönholzerswilen (Buchen)", 2978, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(2979, new WGemeindeImpl(2979, Module.TG, "Schönholzerswilen (Grobenbach)", 2979, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(2980, new WGemeindeImpl(2980, Module.TG, "Schönholzerswilen (Hagenbuch)", 2980, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(2981, new WGemeindeImpl(2981, Module.TG, "Schönholzerswilen (Häusern)", 2981, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(2982, new WGemeindeImpl(2982, Module.TG, "Stettfurt (Ruggenbühl)", 2982, "9507", "", 4606, 0, 0)); // LTZ: 4606, GEM 0
		wgemeinden.put(2984, new WGemeindeImpl(2984, Module.TG, "Sulgen (Götighofen)", 2984, "8583", "", 4506, 0, 0)); // LTZ: 4506, GEM 0
		wgemeinden.put(2985, new WGemeindeImpl(2985, Module.TG, "Thundorf (Lustdorf)", 2985, "8512", "", 4611, 0, 0)); // LTZ: 4611, GEM 0
		wgemeinden.put(2986, new WGemeindeImpl(2986, Module.TG, "Thundorf (Reuti)", 2986, "8512", "", 4611, 0, 0)); // LTZ: 4611, GEM 0
		wgemeinden.put(2987, new WGemeindeImpl(2987, Module.TG, "Thundorf (Wetzikon)", 2987, "8512", "", 4611, 0, 0)); // LTZ: 4611, GEM 0
		wgemeinden.put(2988, new WGemeindeImpl(2988, Module.TG, "Tobel-Tägerschen (Thürn)", 2988, "9555", "", 4776, 0, 0)); // LTZ: 4776, GEM 0
		wgemeinden.put(2989, new WGemeindeImpl(2989, Module.TG, "Birwinken (Buch)", 2989, "8524", "", 4616, 0, 0)); // LTZ: 4616, GEM 0
		wgemeinden.put(2990, new WGemeindeImpl(2990, Module.TG, "Wagenhausen (Kaltenbach)", 2990, "8260", "", 4871, 0, 0)); // LTZ: 4871, GEM 0
		wgemeinden.put(2991, new WGemeindeImpl(2991, Module.TG, "Wäldi (Engwilen)", 2991, "8564", "", 4701, 0, 0)); // LTZ: 4701, GEM 0
		wgemeinden.put(2992, new WGemeindeImpl(2992, Module.TG, "Wäldi (Sonterswil)", 2992, "8564", "", 4701, 0, 0)); // LTZ: 4701, GEM 0
		wgemeinden.put(2994, new WGemeindeImpl(2994, Module.TG, "Wigoltingen (Altenklingen)", 2994, "8556", "", 4951, 0, 0)); // LTZ: 4951, GEM 0
		wgemeinden.put(3047, new WGemeindeImpl(3047, Module.TG, "Salmsach (Buhreute)", 3047, "8599", "", 4441, 0, 0)); // LTZ: 4441, GEM 0
		wgemeinden.put(3048, new WGemeindeImpl(3048, Module.TG, "Hauptwil-Gottshaus (Gottshaus)", 3048, "9225", "", 4486, 0, 0)); // LTZ: 4486, GEM 0
		wgemeinden.put(3049, new WGemeindeImpl(3049, Module.TG, "Hohentannen (Kirchen Sulgen)", 3049, "9216", "", 4495, 0, 0)); // LTZ: 4495, GEM 0
		wgemeinden.put(3050, new WGemeindeImpl(3050, Module.TG, "Amlikon-Bissegg (Holzhäusern)", 3050, "8514", "", 4881, 0, 0)); // LTZ: 4881, GEM 0
		wgemeinden.put(3051, new WGemeindeImpl(3051, Module.TG, "Amlikon-Bissegg (Zollhaus)", 3051, "8514", "", 4881, 0, 0)); // LTZ: 4881, GEM 0
		wgemeinden.put(3052, new WGemeindeImpl(3052, Module.TG, "Affeltrangen (Zezikon)", 3052, "9565", "", 4711, 0, 0)); // LTZ: 4711, GEM 0
		wgemeinden.put(3053, new WGemeindeImpl(3053, Module.TG, "Bussnang (Unteroppikon)", 3053, "9565", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		wgemeinden.put(3054, new WGemeindeImpl(3054, Module.TG, "Bussnang (Schmidshof)", 3054, "9565", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		// Like the Schönenberg part of Kradolf-Schönenberg, this Bussnang part has its own
		// postcode, 9504, but keeps Bussnang's seventh argument 4921. The entry at key 3155 does
		// the same.
		wgemeinden.put(3055, new WGemeindeImpl(3055, Module.TG, "Bussnang (Friltschen)", 3055, "9504", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		wgemeinden.put(3056, new WGemeindeImpl(3056, Module.TG, "Homburg (Unterhörstetten)", 3056, "8508", "", 4816, 0, 0)); // LTZ: 4816, GEM 0
		wgemeinden.put(3059, new WGemeindeImpl(3059, Module.TG, "Homburg (Salen-Reutenen)", 3059, "8507", "", 4816, 0, 0)); // LTZ: 4816, GEM 0
		wgemeinden.put(3060, new WGemeindeImpl(3060, Module.TG, "Homburg (Klingenberg)", 3060, "8508", "", 4816, 0, 0)); // LTZ: 4816, GEM 0
		wgemeinden.put(3113, new WGemeindeImpl(3113, Module.TG, "Bussnang (Oberoppikon)", 3113, "9565", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		wgemeinden.put(3115, new WGemeindeImpl(3115, Module.TG, "Roggwil (Schule Egnach)", 3115, "9325", "", 4431, 0, 0)); // LTZ: 4431, GEM 0
		// The backslash-quote escapes put two literal double-quote characters into the stored
		// name. The string itself contains no backslashes.
		wgemeinden.put(3116, new WGemeindeImpl(3116, Module.TG, "Münchwilen (kath. Bettwiesen \"Sedel\")", 3116, "9542", "", 4746, 0, 0)); // LTZ: 4746, GEM 0
		wgemeinden.put(3117, new WGemeindeImpl(3117, Module.TG, "Pfyn (Rüti)", 3117, "8505", "", 4841, 0, 0)); // LTZ: 4841, GEM 0
		wgemeinden.put(3123, new WGemeindeImpl(3123, Module.TG, "Kemmental (Baltshausen)", 3123, "8573", "", 4666, 0, 0)); // LTZ: 4666, GEM 0
		wgemeinden.put(3125, new WGemeindeImpl(3125, Module.TG, "Affeltrangen (Buch)", 3125, "9556", "", 4711, 0, 0)); // LTZ: 4711, GEM 0
		wgemeinden.put(3126, new WGemeindeImpl(3126, Module.TG, "Bussnang (Feldhof)", 3126, "9565", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		wgemeinden.put(3127, new WGemeindeImpl(3127, Module.TG, "Kemmental (Dotnacht)", 3127, "8573", "", 4666, 0, 0)); // LTZ: 4666, GEM 0
		wgemeinden.put(3128, new WGemeindeImpl(3128, Module.TG, "Kemmental (Ellighausen)", 3128, "8573", "", 4666, 0, 0)); // LTZ: 4666, GEM 0
		wgemeinden.put(3129, new WGemeindeImpl(3129, Module.TG, "Kemmental (Engelswilen)", 3129, "8573", "", 4666, 0, 0)); // LTZ: 4666, GEM 0
		wgemeinden.put(3130, new WGemeindeImpl(3130, Module.TG, "Wigoltingen (Engwang)", 3130, "8556", "", 4951, 0, 0)); // LTZ: 4951, GEM 0
		wgemeinden.put(3131, new WGemeindeImpl(3131, Module.TG, "Erlen (Ennetaach)", 3131, "8586", "", 4476, 0, 0)); // LTZ: 4476, GEM 0
		wgemeinden.put(3132, new WGemeindeImpl(3132, Module.TG, "Amlikon-Bissegg (Fimmelsberg)", 3132, "8514", "", 4881, 0, 0)); // LTZ: 4881, GEM 0
		// Schönholzerswilen has the most parts in this table. From here to key 3188 most keys
		// belong to it, and they all share postcode 8577 and seventh argument 4756. Any caller
		// filtering this table by postcode gets many rows for 8577.
		wgemeinden.put(3133, new WGemeindeImpl(3133, Module.TG, "Schönholzerswilen (Freihof)", 3133, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3134, new WGemeindeImpl(3134, Module.TG, "Braunau (Gehrwies)", 3134, "9502", "", 4723, 0, 0)); // LTZ: 4723, GEM 0
		wgemeinden.put(3135, new WGemeindeImpl(3135, Module.TG, "Schönholzerswilen (Habisreuti)", 3135, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3136, new WGemeindeImpl(3136, Module.TG, "Schönholzerswilen (Hagenwil)", 3136, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3137, new WGemeindeImpl(3137, Module.TG, "Schönholzerswilen (Haslen)", 3137, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3138, new WGemeindeImpl(3138, Module.TG, "Kemmental (Hugelshofen)", 3138, "8573", "", 4666, 0, 0)); // LTZ: 4666, GEM 0
		wgemeinden.put(3139, new WGemeindeImpl(3139, Module.TG, "Schönholzerswilen (Immenberg)", 3139, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3140, new WGemeindeImpl(3140, Module.TG, "Affeltrangen (Isenegg)", 3140, "9556", "", 4711, 0, 0)); // LTZ: 4711, GEM 0
		wgemeinden.put(3141, new WGemeindeImpl(3141, Module.TG, "Schönholzerswilen (Klingen)", 3141, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3142, new WGemeindeImpl(3142, Module.TG, "Erlen (Kümmertshausen)", 3142, "8586", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3143, new WGemeindeImpl(3143, Module.TG, "Schönholzerswilen (Laachen)", 3143, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3144, new WGemeindeImpl(3144, Module.TG, "Bussnang (Lanterswil)", 3144, "9565", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		wgemeinden.put(3145, new WGemeindeImpl(3145, Module.TG, "Schönholzerswilen (Lautenbreite)", 3145, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3146, new WGemeindeImpl(3146, Module.TG, "Schönholzerswilen (Leutenegg)", 3146, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3147, new WGemeindeImpl(3147, Module.TG, "Wäldi (Lipperswil)", 3147, "8564", "", 4701, 0, 0)); // LTZ: 4701, GEM 0
		wgemeinden.put(3148, new WGemeindeImpl(3148, Module.TG, "Kemmental (Lippoldswilen)", 3148, "8573", "", 4666, 0, 0)); // LTZ: 4666, GEM 0
		wgemeinden.put(3149, new WGemeindeImpl(3149, Module.TG, "Birwinken (Klarsreuti)", 3149, "8585", "", 4901, 0, 0)); // LTZ: 4901, GEM 0
		wgemeinden.put(3150, new WGemeindeImpl(3150, Module.TG, "Bussnang (Margenmühle)", 3150, "9565", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		wgemeinden.put(3151, new WGemeindeImpl(3151, Module.TG, "Birwinken (Mattwil)", 3151, "8585", "", 4901, 0, 0)); // LTZ: 4901, GEM 0
		wgemeinden.put(3152, new WGemeindeImpl(3152, Module.TG, "Hüttlingen (Mettendorf)", 3152, "8553", "", 4590, 0, 0)); // LTZ: 4590, GEM 0
		wgemeinden.put(3153, new WGemeindeImpl(3153, Module.TG, "Schönholzerswilen (Metzgersbuhwil)", 3153, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3154, new WGemeindeImpl(3154, Module.TG, "Affeltrangen (Nägelishub)", 3154, "9556", "", 4711, 0, 0)); // LTZ: 4711, GEM 0
		wgemeinden.put(3155, new WGemeindeImpl(3155, Module.TG, "Bussnang (Neuberg)", 3155, "9504", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		wgemeinden.put(3156, new WGemeindeImpl(3156, Module.TG, "Schönholzerswilen (Neuhaus)", 3156, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3157, new WGemeindeImpl(3157, Module.TG, "Kradolf-Schönenberg (Neukirch (kath. H'kreuz))", 3157, "9214", "", 4501, 0, 0)); // LTZ: 4501, GEM 0
		wgemeinden.put(3158, new WGemeindeImpl(3158, Module.TG, "Kemmental (Neuwilen)", 3158, "8573", "", 4666, 0, 0)); // LTZ: 4666, GEM 0
		wgemeinden.put(3159, new WGemeindeImpl(3159, Module.TG, "Schönholzerswilen (Nollenberg)", 3159, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3160, new WGemeindeImpl(3160, Module.TG, "Bussnang (Oberbussnang)", 3160, "9565", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		wgemeinden.put(3161, new WGemeindeImpl(3161, Module.TG, "Braunau (Oberhof)", 3161, "9502", "", 4723, 0, 0)); // LTZ: 4723, GEM 0
		wgemeinden.put(3162, new WGemeindeImpl(3162, Module.TG, "Braunau (Oberholz)", 3162, "9502", "", 4723, 0, 0)); // LTZ: 4723, GEM 0
		wgemeinden.put(3163, new WGemeindeImpl(3163, Module.TG, "Bürglen (Opfershofen)", 3163, "8575", "", 4911, 0, 0)); // LTZ: 4911, GEM 0
		wgemeinden.put(3164, new WGemeindeImpl(3164, Module.TG, "Wagenhausen (Rheinklingen)", 3164, "8260", "", 4871, 0, 0)); // LTZ: 4871, GEM 0
		wgemeinden.put(3165, new WGemeindeImpl(3165, Module.TG, "Erlen (Riedt)", 3165, "8586", "", 4476, 0, 0)); // LTZ: 4476, GEM 0
		wgemeinden.put(3166, new WGemeindeImpl(3166, Module.TG, "Affeltrangen (Riethof)", 3166, "9556", "", 4711, 0, 0)); // LTZ: 4711, GEM 0
		wgemeinden.put(3167, new WGemeindeImpl(3167, Module.TG, "Schönholzerswilen (Ritzisbuhwil)", 3167, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3168, new WGemeindeImpl(3168, Module.TG, "Schönholzerswilen (Rohren)", 3168, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3169, new WGemeindeImpl(3169, Module.TG, "Bussnang (Rothenhausen)", 3169, "9565", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		wgemeinden.put(3170, new WGemeindeImpl(3170, Module.TG, "Langrickenbach (Schönenbaumgarten)", 3170, "8580", "", 4416, 0, 0)); // LTZ: 4416, GEM 0
		wgemeinden.put(3173, new WGemeindeImpl(3173, Module.TG, "Kemmental (Siegershausen)", 3173, "8573", "", 4666, 0, 0)); // LTZ: 4666, GEM 0
		wgemeinden.put(3174, new WGemeindeImpl(3174, Module.TG, "Hefenhofen (Sonnenberg)", 3174, "8580", "", 4416, 0, 0)); // LTZ: 4416, GEM 0
		wgemeinden.put(3175, new WGemeindeImpl(3175, Module.TG, "Affeltrangen (Sonnenhof)", 3175, "9556", "", 4711, 0, 0)); // LTZ: 4711, GEM 0
		wgemeinden.put(3176, new WGemeindeImpl(3176, Module.TG, "Kemmental (Sperbersholz)", 3176, "8573", "", 4666, 0, 0)); // LTZ: 4666, GEM 0
		wgemeinden.put(3177, new WGemeindeImpl(3177, Module.TG, "Stettfurt (Staudenhof)", 3177, "9507", "", 4606, 0, 0)); // LTZ: 4606, GEM 0
		wgemeinden.put(3178, new WGemeindeImpl(3178, Module.TG, "Bussnang (Stehrenberg)", 3178, "9565", "", 4921, 0, 0)); // LTZ: 4921, GEM 0
		wgemeinden.put(3179, new WGemeindeImpl(3179, Module.TG, "Amlikon-Bissegg (Strohwilen)", 3179, "8514", "", 4881, 0, 0)); // LTZ: 4881, GEM 0
		wgemeinden.put(3180, new WGemeindeImpl(3180, Module.TG, "Homburg (Tägermoos)", 3180, "8508", "", 4816, 0, 0)); // LTZ: 4816, GEM 0
		wgemeinden.put(3181, new WGemeindeImpl(3181, Module.TG, "Schönholzerswilen (Toos)", 3181, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3182, new WGemeindeImpl(3182, Module.TG, "Schönholzerswilen (Unterleutenegg)", 3182, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3183, new WGemeindeImpl(3183, Module.TG, "Schönholzerswilen (Vordertoos)", 3183, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3184, new WGemeindeImpl(3184, Module.TG, "Schönholzerswilen (Waldi)", 3184, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3185, new WGemeindeImpl(3185, Module.TG, "Schönholzerswilen (Wartenwil)", 3185, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3186, new WGemeindeImpl(3186, Module.TG, "Schönholzerswilen (Weiblingen)", 3186, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3187, new WGemeindeImpl(3187, Module.TG, "Schönholzerswilen (Wieden)", 3187, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3188, new WGemeindeImpl(3188, Module.TG, "Schönholzerswilen (Wiedenhub)", 3188, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3190, new WGemeindeImpl(3190, Module.TG, "Langrickenbach (Zuben)", 3190, "8585", "", 4681, 0, 0)); // LTZ: 4681, GEM 0
		wgemeinden.put(3267, new WGemeindeImpl(3267, Module.TG, "Matzingen (Dingenhart)", 3267, "9548", "", 4591, 0, 0)); // LTZ: 4591, GEM 0
		wgemeinden.put(3268, new WGemeindeImpl(3268, Module.TG, "Frauenfeld (Kirche Gachnang)", 3268, "8500", "", 4566, 0, 0)); // LTZ: 4566, GEM 0
		wgemeinden.put(3269, new WGemeindeImpl(3269, Module.TG, "Kradolf-Schönenberg (Neukirch (Kir. Sch'wilen))", 3269, "9214", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
		wgemeinden.put(3317, new WGemeindeImpl(3317, Module.TG, "Wäldi (Gunterswilen)", 3317, "8564", "", 4701, 0, 0)); // LTZ: 4701, GEM 0
		wgemeinden.put(3318, new WGemeindeImpl(3318, Module.TG, "Hüttlingen (Harenwilen (ev./kath. Leutmerken))", 3318, "8553", "", 4590, 0, 0)); // LTZ: 4590, GEM 0
		wgemeinden.put(3319, new WGemeindeImpl(3319, Module.TG, "Hefenhofen (Moos Süd)", 3319, "8580", "", 4416, 0, 0)); // LTZ: 4416, GEM 0
		wgemeinden.put(3320, new WGemeindeImpl(3320, Module.TG, "Kradolf-Schönenberg (Neukirch (kath. Sch'wilen))", 3320, "9214", "", 4501, 0, 0)); // LTZ: 4501, GEM 0
		// This is the plain Lengwil entry. It reuses the postcode 8574 and seventh argument 4683
		// already given to its parts at keys 2964 and 2965.
		wgemeinden.put(3367, new WGemeindeImpl(3367, Module.TG, "Lengwil", 3367, "8574", "", 4683, 0, 0)); // LTZ: 4683, GEM 0
		// The part name Klingenzell also appears at key 2928 under Eschenz, with a different
		// postcode and seventh argument. A part name alone does not identify an entry.
		wgemeinden.put(3368, new WGemeindeImpl(3368, Module.TG, "Mammern (Klingenzell)", 3368, "8265", "", 4826, 0, 0)); // LTZ: 4826, GEM 0
		// Feldhof is another part name that appears twice, here and under Bussnang at key 3126.
		// This put ends the static initializer, and no shown code writes to the map after it.
		wgemeinden.put(3369, new WGemeindeImpl(3369, Module.TG, "Schönholzerswilen (Feldhof)", 3369, "8577", "", 4756, 0, 0)); // LTZ: 4756, GEM 0
	}
	/**
	 * Takes a key and returns the matching stored entry. This is a direct hash lookup, and it does
	 * not scan the values.
	 */
	@Override
	public IWGemeinde getWGemeinde(int id) {
		// The int argument is boxed to an Integer key. HashMap.get returns null for an absent key,
		// so ids such as 1750, 0 or any negative value give null rather than an exception. Callers
		// must check the result before using it.
		return wgemeinden.get(id);
	}
	/**
	 * Returns the entries whose getVGemeindeId() equals the argument, in sorted order. The block
	 * comment says the fourth constructor argument is the commune id. Every entry here passes its
	 * own key as that argument. If getVGemeindeId() returns it, then a call with 1776 matches only
	 * the plain Affeltrangen entry, not its parts at 2894 to 2896.
	 */
	@Override
	public List<IWGemeinde> getWGemeinden(int vgemeindeId) {
		// A new list is built on each call. When nothing matches, the caller gets an empty list,
		// never null.
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>();
		// Each call walks through every value in the map, so the cost grows with the size of the
		// whole table, not with the number of matches. HashMap gives its values in no defined
		// order.
		for (IWGemeinde wgmd : wgemeinden.values()) {
			// Only an exact numeric match is kept. Different entries are never merged, so two
			// entries with the same commune id both appear in the result.
			if (wgmd.getVGemeindeId() == vgemeindeId) {
				retval.add(wgmd);
			}
		}
		// Sorting makes the result independent of the HashMap's iteration order, using the order
		// WGemeindeComparator defines. Collections.sort is stable, so entries the comparator
		// treats as equal keep the order in which the scan found them.
		Collections.sort(retval, new WGemeindeComparator());
		// The caller may add to or remove from this list without changing the map. The elements
		// are still the same shared entry objects that are stored in the map.
		return retval;
	}
	/**
	 * Returns every entry in the table, sorted with the same comparator that getWGemeinden(int)
	 * uses. For an id whose entries all match, its filtered result keeps the same relative order
	 * as this full list.
	 */
	@Override
	public List<IWGemeinde> getWGemeinden() {
		// The copy constructor takes a snapshot of the value references at this moment. Later
		// changes to the list do not reach the map.
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>(wgemeinden.values());
		// A fresh comparator instance is created on each call, so no sorting state is shared
		// between calls.
		Collections.sort(retval, new WGemeindeComparator());
		// The result is never empty, since the static initializer always stores entries. Each call
		// returns its own separate list.
		return retval;
	}
}
