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
 * Provides the fixed table of WGemeindeImpl entries for Module.FR, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Freiburg, so each political commune of {@link VGemeindenFR} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenFR implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenFR.
		wgemeinden.put(582, new WGemeindeImpl(582, Module.FR, "Bussy", 582, "1541", "", 2004, 0, 0)); // LTZ: 2004, GEM 0
		wgemeinden.put(583, new WGemeindeImpl(583, Module.FR, "Châbles", 583, "1474", "", 2005, 0, 0)); // LTZ: 2005, GEM 0
		wgemeinden.put(585, new WGemeindeImpl(585, Module.FR, "Châtillon", 585, "1473", "", 2008, 0, 0)); // LTZ: 2008, GEM 0
		wgemeinden.put(586, new WGemeindeImpl(586, Module.FR, "Cheiry", 586, "1529", "", 2009, 0, 0)); // LTZ: 2009, GEM 0
		wgemeinden.put(587, new WGemeindeImpl(587, Module.FR, "Cheyres", 587, "1468", "", 2010, 0, 0)); // LTZ: 2010, GEM 0
		wgemeinden.put(588, new WGemeindeImpl(588, Module.FR, "Cugy", 588, "1482", "", 2011, 0, 0)); // LTZ: 2011, GEM 0
		wgemeinden.put(590, new WGemeindeImpl(590, Module.FR, "Domdidier", 590, "1564", "", 2013, 0, 0)); // LTZ: 2013, GEM 0
		wgemeinden.put(591, new WGemeindeImpl(591, Module.FR, "Dompierre", 591, "1563", "", 2014, 0, 0)); // LTZ: 2014, GEM 0
		wgemeinden.put(592, new WGemeindeImpl(592, Module.FR, "Estavayer-le-Lac", 592, "1470", "", 2015, 0, 0)); // LTZ: 2015, GEM 0
		wgemeinden.put(593, new WGemeindeImpl(593, Module.FR, "Fétigny", 593, "1532", "", 2016, 0, 0)); // LTZ: 2016, GEM 0
		wgemeinden.put(595, new WGemeindeImpl(595, Module.FR, "Vernay (P. Forel)", 595, "1475", "", 2018, 0, 0)); // LTZ: 2018, GEM 0
		wgemeinden.put(597, new WGemeindeImpl(597, Module.FR, "Gletterens", 597, "1544", "", 2022, 0, 0)); // LTZ: 2022, GEM 0
		wgemeinden.put(599, new WGemeindeImpl(599, Module.FR, "Léchelles", 599, "1773", "", 2024, 0, 0)); // LTZ: 2024, GEM 0
		wgemeinden.put(600, new WGemeindeImpl(600, Module.FR, "Lully", 600, "1470", "", 2025, 0, 0)); // LTZ: 2025, GEM 0
		wgemeinden.put(601, new WGemeindeImpl(601, Module.FR, "Montagny (P. Mannens-Grandsivaz)", 601, "1774", "", 2026, 0, 0)); // LTZ: 2026, GEM 0
		wgemeinden.put(602, new WGemeindeImpl(602, Module.FR, "Ménières", 602, "1533", "", 2027, 0, 0)); // LTZ: 2027, GEM 0
		wgemeinden.put(603, new WGemeindeImpl(603, Module.FR, "Montagny", 603, "1774", "", 2029, 0, 0)); // LTZ: 2029, GEM 0
		wgemeinden.put(604, new WGemeindeImpl(604, Module.FR, "Vernay (P. Montbrelloz)", 604, "1475", "", 2031, 0, 0)); // LTZ: 2031, GEM 0
		wgemeinden.put(606, new WGemeindeImpl(606, Module.FR, "Morens", 606, "1541", "", 2033, 0, 0)); // LTZ: 2033, GEM 0
		wgemeinden.put(607, new WGemeindeImpl(607, Module.FR, "Murist", 607, "1489", "", 2034, 0, 0)); // LTZ: 2034, GEM 0
		wgemeinden.put(608, new WGemeindeImpl(608, Module.FR, "Nuvilly", 608, "1485", "", 2035, 0, 0)); // LTZ: 2035, GEM 0
		wgemeinden.put(611, new WGemeindeImpl(611, Module.FR, "Prévondavaux", 611, "1410", "", 2038, 0, 0)); // LTZ: 2038, GEM 0
		wgemeinden.put(612, new WGemeindeImpl(612, Module.FR, "Rueyres-les-Prés", 612, "1542", "", 2039, 0, 0)); // LTZ: 2039, GEM 0
		wgemeinden.put(613, new WGemeindeImpl(613, Module.FR, "Russy", 613, "1773", "", 2040, 0, 0)); // LTZ: 2040, GEM 0
		wgemeinden.put(614, new WGemeindeImpl(614, Module.FR, "Saint-Aubin", 614, "1566", "", 2041, 0, 0)); // LTZ: 2041, GEM 0
		wgemeinden.put(616, new WGemeindeImpl(616, Module.FR, "Sévaz", 616, "1541", "", 2043, 0, 0)); // LTZ: 2043, GEM 0
		wgemeinden.put(617, new WGemeindeImpl(617, Module.FR, "Surpierre", 617, "1528", "", 2044, 0, 0)); // LTZ: 2044, GEM 0
		wgemeinden.put(618, new WGemeindeImpl(618, Module.FR, "Vallon", 618, "1565", "", 2045, 0, 0)); // LTZ: 2045, GEM 0
		wgemeinden.put(620, new WGemeindeImpl(620, Module.FR, "Villeneuve", 620, "1527", "", 2047, 0, 0)); // LTZ: 2047, GEM 0
		wgemeinden.put(621, new WGemeindeImpl(621, Module.FR, "Vuissens", 621, "1486", "", 2049, 0, 0)); // LTZ: 2049, GEM 0
		wgemeinden.put(622, new WGemeindeImpl(622, Module.FR, "Auboranges", 622, "1673", "", 2061, 0, 0)); // LTZ: 2061, GEM 0
		wgemeinden.put(624, new WGemeindeImpl(624, Module.FR, "Billens-Hennens", 624, "1681", "", 2063, 0, 0)); // LTZ: 2063, GEM 0
		wgemeinden.put(625, new WGemeindeImpl(625, Module.FR, "Chapelle (Glâne)", 625, "1608", "", 2066, 0, 0)); // LTZ: 2066, GEM 0
		wgemeinden.put(626, new WGemeindeImpl(626, Module.FR, "Le Châtelard", 626, "1689", "", 2067, 0, 0)); // LTZ: 2067, GEM 0
		wgemeinden.put(627, new WGemeindeImpl(627, Module.FR, "Châtonnaye", 627, "1553", "", 2068, 0, 0)); // LTZ: 2068, GEM 0
		wgemeinden.put(630, new WGemeindeImpl(630, Module.FR, "Ecublens", 630, "1673", "", 2072, 0, 0)); // LTZ: 2072, GEM 0
		wgemeinden.put(633, new WGemeindeImpl(633, Module.FR, "Grangettes", 633, "1686", "", 2079, 0, 0)); // LTZ: 2079, GEM 0
		wgemeinden.put(634, new WGemeindeImpl(634, Module.FR, "Vuisternens-devant-Romont (P. La Joux)", 634, "1687", "", 2081, 0, 0)); // LTZ: 2081, GEM 0
		wgemeinden.put(638, new WGemeindeImpl(638, Module.FR, "Massonnens", 638, "1692", "", 2086, 0, 0)); // LTZ: 2086, GEM 0
		wgemeinden.put(639, new WGemeindeImpl(639, Module.FR, "Mézières", 639, "1684", "", 2087, 0, 0)); // LTZ: 2087, GEM 0
		wgemeinden.put(641, new WGemeindeImpl(641, Module.FR, "Montet (Glâne)", 641, "1674", "", 2089, 0, 0)); // LTZ: 2089, GEM 0
		wgemeinden.put(644, new WGemeindeImpl(644, Module.FR, "Romont", 644, "1680", "", 2096, 0, 0)); // LTZ: 2096, GEM 0
		wgemeinden.put(645, new WGemeindeImpl(645, Module.FR, "Rue", 645, "1673", "", 2097, 0, 0)); // LTZ: 2097, GEM 0
		wgemeinden.put(646, new WGemeindeImpl(646, Module.FR, "Siviriez", 646, "1678", "", 2099, 0, 0)); // LTZ: 2099, GEM 0
		wgemeinden.put(647, new WGemeindeImpl(647, Module.FR, "Vuisternens-devant-Romont (P. Berlens)", 647, "1687", "", 2100, 0, 0)); // LTZ: 2100, GEM 0
		wgemeinden.put(649, new WGemeindeImpl(649, Module.FR, "Ursy", 649, "1670", "", 2102, 0, 0)); // LTZ: 2102, GEM 0
		wgemeinden.put(653, new WGemeindeImpl(653, Module.FR, "Villaz-Saint-Pierre", 653, "1690", "", 2111, 0, 0)); // LTZ: 2111, GEM 0
		wgemeinden.put(655, new WGemeindeImpl(655, Module.FR, "Vuisternens-devant-Romont", 655, "1687", "", 2113, 0, 0)); // LTZ: 2113, GEM 0
		wgemeinden.put(656, new WGemeindeImpl(656, Module.FR, "Villorsonnens", 656, "1694", "", 2114, 0, 0)); // LTZ: 2114, GEM 0
		wgemeinden.put(657, new WGemeindeImpl(657, Module.FR, "Haut-Intyamon", 657, "1669", "", 2121, 0, 0)); // LTZ: 2121, GEM 0
		wgemeinden.put(658, new WGemeindeImpl(658, Module.FR, "Pont-en-Ogoz", 658, "1644", "", 2122, 0, 0)); // LTZ: 2122, GEM 0
		wgemeinden.put(659, new WGemeindeImpl(659, Module.FR, "Botterens", 659, "1652", "", 2123, 0, 0)); // LTZ: 2123, GEM 0
		wgemeinden.put(660, new WGemeindeImpl(660, Module.FR, "Broc", 660, "1636", "", 2124, 0, 0)); // LTZ: 2124, GEM 0
		wgemeinden.put(661, new WGemeindeImpl(661, Module.FR, "Bulle", 661, "1630", "", 2125, 0, 0)); // LTZ: 2125, GEM 0
		wgemeinden.put(663, new WGemeindeImpl(663, Module.FR, "Val-de-Charmey", 663, "1637", "", 2163, 0, 0)); // LTZ: 2163, GEM 0
		wgemeinden.put(664, new WGemeindeImpl(664, Module.FR, "Châtel-sur-Montsalvens", 664, "1653", "", 2128, 0, 0)); // LTZ: 2128, GEM 0
		wgemeinden.put(665, new WGemeindeImpl(665, Module.FR, "Corbières", 665, "1647", "", 2129, 0, 0)); // LTZ: 2129, GEM 0
		wgemeinden.put(666, new WGemeindeImpl(666, Module.FR, "Crésuz", 666, "1653", "", 2130, 0, 0)); // LTZ: 2130, GEM 0
		wgemeinden.put(667, new WGemeindeImpl(667, Module.FR, "Echarlens", 667, "1646", "", 2131, 0, 0)); // LTZ: 2131, GEM 0
		wgemeinden.put(670, new WGemeindeImpl(670, Module.FR, "Grandvillard", 670, "1666", "", 2134, 0, 0)); // LTZ: 2134, GEM 0
		wgemeinden.put(671, new WGemeindeImpl(671, Module.FR, "Gruyères", 671, "1663", "", 2135, 0, 0)); // LTZ: 2135, GEM 0
		wgemeinden.put(673, new WGemeindeImpl(673, Module.FR, "Hauteville", 673, "1648", "", 2137, 0, 0)); // LTZ: 2137, GEM 0
		wgemeinden.put(674, new WGemeindeImpl(674, Module.FR, "Jaun", 674, "1656", "", 2138, 0, 0)); // LTZ: 2138, GEM 0
		wgemeinden.put(675, new WGemeindeImpl(675, Module.FR, "Marsens", 675, "1633", "", 2140, 0, 0)); // LTZ: 2140, GEM 0
		wgemeinden.put(676, new WGemeindeImpl(676, Module.FR, "Morlon", 676, "1638", "", 2143, 0, 0)); // LTZ: 2143, GEM 0
		wgemeinden.put(677, new WGemeindeImpl(677, Module.FR, "Le Pâquier", 677, "1661", "", 2145, 0, 0)); // LTZ: 2145, GEM 0
		wgemeinden.put(679, new WGemeindeImpl(679, Module.FR, "Pont-la-Ville", 679, "1649", "", 2147, 0, 0)); // LTZ: 2147, GEM 0
		wgemeinden.put(680, new WGemeindeImpl(680, Module.FR, "Riaz", 680, "1632", "", 2148, 0, 0)); // LTZ: 2148, GEM 0
		wgemeinden.put(681, new WGemeindeImpl(681, Module.FR, "La Roche", 681, "1634", "", 2149, 0, 0)); // LTZ: 2149, GEM 0
		wgemeinden.put(682, new WGemeindeImpl(682, Module.FR, "Sâles", 682, "1625", "", 2152, 0, 0)); // LTZ: 2152, GEM 0
		wgemeinden.put(683, new WGemeindeImpl(683, Module.FR, "Sorens", 683, "1642", "", 2153, 0, 0)); // LTZ: 2153, GEM 0
		wgemeinden.put(684, new WGemeindeImpl(684, Module.FR, "Bulle (P. La Tour-de-Trême)", 684, "1630", "", 2154, 0, 0)); // LTZ: 2154, GEM 0
		wgemeinden.put(685, new WGemeindeImpl(685, Module.FR, "Vaulruz", 685, "1627", "", 2155, 0, 0)); // LTZ: 2155, GEM 0
		wgemeinden.put(688, new WGemeindeImpl(688, Module.FR, "Corbières (Villarvolard)", 688, "1651", "", 2159, 0, 0)); // LTZ: 2159, GEM 0
		wgemeinden.put(689, new WGemeindeImpl(689, Module.FR, "Vuadens", 689, "1628", "", 2160, 0, 0)); // LTZ: 2160, GEM 0
		wgemeinden.put(690, new WGemeindeImpl(690, Module.FR, "Arconciel", 690, "1732", "", 2171, 0, 0)); // LTZ: 2171, GEM 0
		wgemeinden.put(691, new WGemeindeImpl(691, Module.FR, "Autafond", 691, "1782", "", 2172, 0, 0)); // LTZ: 2172, GEM 0
		wgemeinden.put(692, new WGemeindeImpl(692, Module.FR, "Autigny", 692, "1742", "", 2173, 0, 0)); // LTZ: 2173, GEM 0
		wgemeinden.put(693, new WGemeindeImpl(693, Module.FR, "Avry", 693, "1754", "", 2174, 0, 0)); // LTZ: 2174, GEM 0
		wgemeinden.put(694, new WGemeindeImpl(694, Module.FR, "Belfaux", 694, "1782", "", 2175, 0, 0)); // LTZ: 2175, GEM 0
		wgemeinden.put(695, new WGemeindeImpl(695, Module.FR, "Le Mouret (P. Treyvaux)", 695, "1724", "", 2220, 0, 0)); // LTZ: 2220, GEM 0
		wgemeinden.put(696, new WGemeindeImpl(696, Module.FR, "Chénens", 696, "1744", "", 2177, 0, 0)); // LTZ: 2177, GEM 0
		wgemeinden.put(697, new WGemeindeImpl(697, Module.FR, "Chésopelloz", 697, "1720", "", 2179, 0, 0)); // LTZ: 2179, GEM 0
		wgemeinden.put(700, new WGemeindeImpl(700, Module.FR, "Corminboeuf", 700, "1720", "", 2183, 0, 0)); // LTZ: 2183, GEM 0
		wgemeinden.put(701, new WGemeindeImpl(701, Module.FR, "Corpataux-Magnedens", 701, "1727", "", 2184, 0, 0)); // LTZ: 2184, GEM 0
		wgemeinden.put(702, new WGemeindeImpl(702, Module.FR, "Corserey", 702, "1747", "", 2185, 0, 0)); // LTZ: 2185, GEM 0
		wgemeinden.put(703, new WGemeindeImpl(703, Module.FR, "Cottens", 703, "1741", "", 2186, 0, 0)); // LTZ: 2186, GEM 0
		wgemeinden.put(704, new WGemeindeImpl(704, Module.FR, "Ependes", 704, "1731", "", 2189, 0, 0)); // LTZ: 2189, GEM 0
		wgemeinden.put(706, new WGemeindeImpl(706, Module.FR, "Le Glèbe (P. Estavayer-le-Gibloux)", 706, "1695", "", 2191, 0, 0)); // LTZ: 2191, GEM 0
		wgemeinden.put(707, new WGemeindeImpl(707, Module.FR, "Farvagny", 707, "1726", "", 2192, 0, 0)); // LTZ: 2192, GEM 0
		wgemeinden.put(708, new WGemeindeImpl(708, Module.FR, "Ferpicloz", 708, "1724", "", 2194, 0, 0)); // LTZ: 2194, GEM 0
		wgemeinden.put(709, new WGemeindeImpl(709, Module.FR, "Fribourg / Freiburg", 709, "1700", "", 2196, 0, 0)); // LTZ: 2196, GEM 0
		wgemeinden.put(710, new WGemeindeImpl(710, Module.FR, "Givisiez", 710, "1762", "", 2197, 0, 0)); // LTZ: 2197, GEM 0
		wgemeinden.put(711, new WGemeindeImpl(711, Module.FR, "Granges-Paccot", 711, "1763", "", 2198, 0, 0)); // LTZ: 2198, GEM 0
		wgemeinden.put(712, new WGemeindeImpl(712, Module.FR, "Grolley", 712, "1772", "", 2200, 0, 0)); // LTZ: 2200, GEM 0
		wgemeinden.put(723, new WGemeindeImpl(723, Module.FR, "Marly", 723, "1723", "", 2206, 0, 0)); // LTZ: 2206, GEM 0
		wgemeinden.put(724, new WGemeindeImpl(724, Module.FR, "Matran", 724, "1753", "", 2208, 0, 0)); // LTZ: 2208, GEM 0
		wgemeinden.put(726, new WGemeindeImpl(726, Module.FR, "Neyruz", 726, "1740", "", 2211, 0, 0)); // LTZ: 2211, GEM 0
		wgemeinden.put(727, new WGemeindeImpl(727, Module.FR, "Noréaz", 727, "1757", "", 2213, 0, 0)); // LTZ: 2213, GEM 0
		wgemeinden.put(729, new WGemeindeImpl(729, Module.FR, "Pierrafortscha", 729, "1723", "", 2216, 0, 0)); // LTZ: 2216, GEM 0
		wgemeinden.put(730, new WGemeindeImpl(730, Module.FR, "Ponthaux", 730, "1772", "", 2217, 0, 0)); // LTZ: 2217, GEM 0
		wgemeinden.put(731, new WGemeindeImpl(731, Module.FR, "Le Mouret (P. Praroman)", 731, "1724", "", 2220, 0, 0)); // LTZ: 2220, GEM 0
		wgemeinden.put(732, new WGemeindeImpl(732, Module.FR, "Prez-vers-Noréaz", 732, "1746", "", 2221, 0, 0)); // LTZ: 2221, GEM 0
		wgemeinden.put(733, new WGemeindeImpl(733, Module.FR, "Rossens", 733, "1728", "", 2222, 0, 0)); // LTZ: 2222, GEM 0
		wgemeinden.put(735, new WGemeindeImpl(735, Module.FR, "Giffers", 735, "1735", "", 2294, 0, 0)); // LTZ: 2294, GEM 0
		wgemeinden.put(736, new WGemeindeImpl(736, Module.FR, "Bösingen", 736, "3178", "", 2295, 0, 0)); // LTZ: 2295, GEM 0
		wgemeinden.put(747, new WGemeindeImpl(747, Module.FR, "Heitenried", 747, "1714", "", 2296, 0, 0)); // LTZ: 2296, GEM 0
		wgemeinden.put(748, new WGemeindeImpl(748, Module.FR, "Oberschrot", 748, "1716", "", 2298, 0, 0)); // LTZ: 2298, GEM 0
		wgemeinden.put(749, new WGemeindeImpl(749, Module.FR, "Plaffeien", 749, "1716", "", 2299, 0, 0)); // LTZ: 2299, GEM 0
		wgemeinden.put(750, new WGemeindeImpl(750, Module.FR, "Plasselb", 750, "1737", "", 2300, 0, 0)); // LTZ: 2300, GEM 0
		wgemeinden.put(751, new WGemeindeImpl(751, Module.FR, "Rechthalten", 751, "1718", "", 2301, 0, 0)); // LTZ: 2301, GEM 0
		wgemeinden.put(752, new WGemeindeImpl(752, Module.FR, "St. Antoni", 752, "1713", "", 2302, 0, 0)); // LTZ: 2302, GEM 0
		wgemeinden.put(753, new WGemeindeImpl(753, Module.FR, "St. Silvester", 753, "1736", "", 2303, 0, 0)); // LTZ: 2303, GEM 0
		wgemeinden.put(754, new WGemeindeImpl(754, Module.FR, "St. Ursen", 754, "1717", "", 2304, 0, 0)); // LTZ: 2304, GEM 0
		wgemeinden.put(755, new WGemeindeImpl(755, Module.FR, "Schmitten", 755, "3185", "", 2305, 0, 0)); // LTZ: 2305, GEM 0
		wgemeinden.put(756, new WGemeindeImpl(756, Module.FR, "Tafers", 756, "1712", "", 2306, 0, 0)); // LTZ: 2306, GEM 0
		wgemeinden.put(757, new WGemeindeImpl(757, Module.FR, "Tentlingen", 757, "1734", "", 2307, 0, 0)); // LTZ: 2307, GEM 0
		wgemeinden.put(758, new WGemeindeImpl(758, Module.FR, "Ueberstorf", 758, "3182", "", 2308, 0, 0)); // LTZ: 2308, GEM 0
		wgemeinden.put(759, new WGemeindeImpl(759, Module.FR, "Wünnewil-Flamatt", 759, "3184", "", 2309, 0, 0)); // LTZ: 2309, GEM 0
		wgemeinden.put(760, new WGemeindeImpl(760, Module.FR, "Zumholz", 760, "1719", "", 2310, 0, 0)); // LTZ: 2310, GEM 0
		wgemeinden.put(761, new WGemeindeImpl(761, Module.FR, "Attalens", 761, "1616", "", 2321, 0, 0)); // LTZ: 2321, GEM 0
		wgemeinden.put(763, new WGemeindeImpl(763, Module.FR, "Bossonnens", 763, "1615", "", 2323, 0, 0)); // LTZ: 2323, GEM 0
		wgemeinden.put(765, new WGemeindeImpl(765, Module.FR, "Châtel-Saint-Denis", 765, "1618", "", 2325, 0, 0)); // LTZ: 2325, GEM 0
		wgemeinden.put(768, new WGemeindeImpl(768, Module.FR, "Granges", 768, "1614", "", 2328, 0, 0)); // LTZ: 2328, GEM 0
		wgemeinden.put(773, new WGemeindeImpl(773, Module.FR, "Remaufens", 773, "1617", "", 2333, 0, 0)); // LTZ: 2333, GEM 0
		wgemeinden.put(774, new WGemeindeImpl(774, Module.FR, "Saint-Martin", 774, "1609", "", 2335, 0, 0)); // LTZ: 2335, GEM 0
		wgemeinden.put(775, new WGemeindeImpl(775, Module.FR, "Semsales", 775, "1623", "", 2336, 0, 0)); // LTZ: 2336, GEM 0
		wgemeinden.put(1151, new WGemeindeImpl(1151, Module.FR, "Senèdes", 1151, "1724", "", 2225, 0, 0)); // LTZ: 2225, GEM 0
		wgemeinden.put(1152, new WGemeindeImpl(1152, Module.FR, "Treyvaux", 1152, "1733", "", 2226, 0, 0)); // LTZ: 2226, GEM 0
		wgemeinden.put(1153, new WGemeindeImpl(1153, Module.FR, "Le Glèbe (P. Villarlod)", 1153, "1695", "", 2227, 0, 0)); // LTZ: 2227, GEM 0
		wgemeinden.put(1154, new WGemeindeImpl(1154, Module.FR, "Villars-sur-Glâne", 1154, "1752", "", 2228, 0, 0)); // LTZ: 2228, GEM 0
		wgemeinden.put(1156, new WGemeindeImpl(1156, Module.FR, "Villarsel-sur-Marly", 1156, "1723", "", 2230, 0, 0)); // LTZ: 2230, GEM 0
		wgemeinden.put(1157, new WGemeindeImpl(1157, Module.FR, "Vuisternens-en-Ogoz", 1157, "1696", "", 2231, 0, 0)); // LTZ: 2231, GEM 0
		wgemeinden.put(1159, new WGemeindeImpl(1159, Module.FR, "Hauterive", 1159, "1730", "", 2233, 0, 0)); // LTZ: 2233, GEM 0
		wgemeinden.put(1160, new WGemeindeImpl(1160, Module.FR, "La Brillaz", 1160, "1745", "", 2234, 0, 0)); // LTZ: 2234, GEM 0
		wgemeinden.put(1162, new WGemeindeImpl(1162, Module.FR, "Barberêche", 1162, "1783", "", 2243, 0, 0)); // LTZ: 2243, GEM 0
		wgemeinden.put(1165, new WGemeindeImpl(1165, Module.FR, "Courgevaux", 1165, "1796", "", 2250, 0, 0)); // LTZ: 2250, GEM 0
		wgemeinden.put(1166, new WGemeindeImpl(1166, Module.FR, "Courlevon", 1166, "1795", "", 2251, 0, 0)); // LTZ: 2251, GEM 0
		wgemeinden.put(1168, new WGemeindeImpl(1168, Module.FR, "Courtepin", 1168, "1784", "", 2254, 0, 0)); // LTZ: 2254, GEM 0
		wgemeinden.put(1169, new WGemeindeImpl(1169, Module.FR, "Cressier", 1169, "1785", "", 2257, 0, 0)); // LTZ: 2257, GEM 0
		wgemeinden.put(1170, new WGemeindeImpl(1170, Module.FR, "Fräschels", 1170, "3284", "", 2258, 0, 0)); // LTZ: 2258, GEM 0
		wgemeinden.put(1171, new WGemeindeImpl(1171, Module.FR, "Galmiz", 1171, "3285", "", 2259, 0, 0)); // LTZ: 2259, GEM 0
		wgemeinden.put(1172, new WGemeindeImpl(1172, Module.FR, "Gempenach", 1172, "3215", "", 2260, 0, 0)); // LTZ: 2260, GEM 0
		wgemeinden.put(1173, new WGemeindeImpl(1173, Module.FR, "Greng", 1173, "3280", "", 2261, 0, 0)); // LTZ: 2261, GEM 0
		wgemeinden.put(1174, new WGemeindeImpl(1174, Module.FR, "Gurmels (P. Cordast)", 1174, "3212", "", 2262, 0, 0)); // LTZ: 2262, GEM 0
		wgemeinden.put(1176, new WGemeindeImpl(1176, Module.FR, "Jeuss", 1176, "1793", "", 2264, 0, 0)); // LTZ: 2264, GEM 0
		wgemeinden.put(1177, new WGemeindeImpl(1177, Module.FR, "Kerzers", 1177, "3210", "", 2265, 0, 0)); // LTZ: 2265, GEM 0
		wgemeinden.put(1178, new WGemeindeImpl(1178, Module.FR, "Kleinbösingen", 1178, "3213", "", 2266, 0, 0)); // LTZ: 2266, GEM 0
		wgemeinden.put(1180, new WGemeindeImpl(1180, Module.FR, "Lurtigen", 1180, "3215", "", 2270, 0, 0)); // LTZ: 2270, GEM 0
		wgemeinden.put(1181, new WGemeindeImpl(1181, Module.FR, "Meyriez/Merlach", 1181, "3280", "", 2271, 0, 0)); // LTZ: 2271, GEM 0
		wgemeinden.put(1182, new WGemeindeImpl(1182, Module.FR, "Misery-Courtion", 1182, "1721", "", 2272, 0, 0)); // LTZ: 2272, GEM 0
		wgemeinden.put(1183, new WGemeindeImpl(1183, Module.FR, "Muntelier", 1183, "3286", "", 2274, 0, 0)); // LTZ: 2274, GEM 0
		wgemeinden.put(1184, new WGemeindeImpl(1184, Module.FR, "Murten / Morat (P. Murten)", 1184, "3280", "", 2275, 0, 0)); // LTZ: 2275, GEM 0
		wgemeinden.put(1185, new WGemeindeImpl(1185, Module.FR, "Ried bei Kerzers", 1185, "3216", "", 2276, 0, 0)); // LTZ: 2276, GEM 0
		wgemeinden.put(1186, new WGemeindeImpl(1186, Module.FR, "Salvenach", 1186, "1794", "", 2277, 0, 0)); // LTZ: 2277, GEM 0
		wgemeinden.put(1187, new WGemeindeImpl(1187, Module.FR, "Ulmiz", 1187, "3214", "", 2278, 0, 0)); // LTZ: 2278, GEM 0
		wgemeinden.put(1188, new WGemeindeImpl(1188, Module.FR, "Villarepos", 1188, "1583", "", 2279, 0, 0)); // LTZ: 2279, GEM 0
		wgemeinden.put(1189, new WGemeindeImpl(1189, Module.FR, "Bas-Vully", 1189, "1786", "", 2280, 0, 0)); // LTZ: 2280, GEM 0
		wgemeinden.put(1190, new WGemeindeImpl(1190, Module.FR, "Haut-Vully", 1190, "1789", "", 2281, 0, 0)); // LTZ: 2281, GEM 0
		wgemeinden.put(1192, new WGemeindeImpl(1192, Module.FR, "Wallenried", 1192, "1784", "", 2283, 0, 0)); // LTZ: 2283, GEM 0
		wgemeinden.put(1193, new WGemeindeImpl(1193, Module.FR, "Alterswil", 1193, "1715", "", 2291, 0, 0)); // LTZ: 2291, GEM 0
		wgemeinden.put(1194, new WGemeindeImpl(1194, Module.FR, "Brünisried (P. Plaffein)", 1194, "1719", "", 2292, 0, 0)); // LTZ: 2292, GEM 0
		wgemeinden.put(1195, new WGemeindeImpl(1195, Module.FR, "Düdingen", 1195, "3186", "", 2293, 0, 0)); // LTZ: 2293, GEM 0
		wgemeinden.put(3011, new WGemeindeImpl(3011, Module.FR, "Le Glèbe", 3011, "1695", "", 2223, 0, 0)); // LTZ: 2223, GEM 0
		wgemeinden.put(3012, new WGemeindeImpl(3012, Module.FR, "Le Mouret (P. Bonnefontaine)", 3012, "1724", "", 2220, 0, 0)); // LTZ: 2220, GEM 0
		wgemeinden.put(3014, new WGemeindeImpl(3014, Module.FR, "Ried bei Kerzers (P. Murten)", 3014, "3216", "", 2276, 0, 0)); // LTZ: 2276, GEM 0
		wgemeinden.put(3015, new WGemeindeImpl(3015, Module.FR, "Ried bei Kerzers (P. Ferenbalm)", 3015, "3216", "", 2276, 0, 0)); // LTZ: 2276, GEM 0
		wgemeinden.put(3018, new WGemeindeImpl(3018, Module.FR, "Villorsonnens (P. Orsonnens)", 3018, "1694", "", 2114, 0, 0)); // LTZ: 2114, GEM 0
		wgemeinden.put(3019, new WGemeindeImpl(3019, Module.FR, "Villorsonnens (P. Villarsiviriaux)", 3019, "1694", "", 2114, 0, 0)); // LTZ: 2114, GEM 0
		wgemeinden.put(3020, new WGemeindeImpl(3020, Module.FR, "Vuisternens-devant-Romont (P. Le Crêt-Progens)", 3020, "1687", "", 2100, 0, 0)); // LTZ: 2100, GEM 0
		wgemeinden.put(3021, new WGemeindeImpl(3021, Module.FR, "Haut-Intyamon (P. Albeuve)", 3021, "1669", "", 2121, 0, 0)); // LTZ: 2121, GEM 0
		wgemeinden.put(3024, new WGemeindeImpl(3024, Module.FR, "Haut-Intyamon (P. Montbovon)", 3024, "1669", "", 2121, 0, 0)); // LTZ: 2121, GEM 0
		wgemeinden.put(3027, new WGemeindeImpl(3027, Module.FR, "La Sonnaz", 3027, "1782", "", 2235, 0, 0)); // LTZ: 2235, GEM 0
		wgemeinden.put(3028, new WGemeindeImpl(3028, Module.FR, "Le Flon", 3028, "1699", "", 2337, 0, 0)); // LTZ: 2337, GEM 0
		wgemeinden.put(3029, new WGemeindeImpl(3029, Module.FR, "La Verrerie", 3029, "1624", "", 2338, 0, 0)); // LTZ: 2338, GEM 0
		wgemeinden.put(3030, new WGemeindeImpl(3030, Module.FR, "Les Montets", 3030, "1483", "", 2050, 0, 0)); // LTZ: 2050, GEM 0
		wgemeinden.put(3031, new WGemeindeImpl(3031, Module.FR, "Torny", 3031, "1748", "", 2115, 0, 0)); // LTZ: 2115, GEM 0
		wgemeinden.put(3032, new WGemeindeImpl(3032, Module.FR, "Bas-Intyamon", 3032, "1667", "", 2162, 0, 0)); // LTZ: 2162, GEM 0
		wgemeinden.put(3064, new WGemeindeImpl(3064, Module.FR, "La Folliaz", 3064, "1690", "", 2116, 0, 0)); // LTZ: 2116, GEM 0
		wgemeinden.put(3065, new WGemeindeImpl(3065, Module.FR, "Delley-Portalban", 3065, "1568", "", 2051, 0, 0)); // LTZ: 2051, GEM 0
		wgemeinden.put(3082, new WGemeindeImpl(3082, Module.FR, "Vernay", 3082, "1475", "", 2052, 0, 0)); // LTZ: 2052, GEM 0
		wgemeinden.put(3106, new WGemeindeImpl(3106, Module.FR, "Montagny (P. Montagny-Tours)", 3106, "1774", "", 2029, 0, 0)); // LTZ: 2029, GEM 0
		wgemeinden.put(3107, new WGemeindeImpl(3107, Module.FR, "Rue (P. Chapelle)", 3107, "1673", "", 2097, 0, 0)); // LTZ: 2097, GEM 0
		wgemeinden.put(3109, new WGemeindeImpl(3109, Module.FR, "St. Ursen (P. St. Antoni)", 3109, "1717", "", 2304, 0, 0)); // LTZ: 2304, GEM 0
		wgemeinden.put(3111, new WGemeindeImpl(3111, Module.FR, "Ursy (P. Porsel)", 3111, "1670", "", 2102, 0, 0)); // LTZ: 2102, GEM 0
		wgemeinden.put(3112, new WGemeindeImpl(3112, Module.FR, "St. Ursen (P. Weissenstein-Rechthalten)", 3112, "1717", "", 2304, 0, 0)); // LTZ: 2304, GEM 0
		wgemeinden.put(3270, new WGemeindeImpl(3270, Module.FR, "Grolley (P. Grolley)", 3270, "1772", "", 2200, 0, 0)); // LTZ: 2200, GEM 0
		wgemeinden.put(3271, new WGemeindeImpl(3271, Module.FR, "Grolley (P. Courtion)", 3271, "1772", "", 2200, 0, 0)); // LTZ: 2200, GEM 0
		wgemeinden.put(3272, new WGemeindeImpl(3272, Module.FR, "Bulle (P. Bulle)", 3272, "1630", "", 2125, 0, 0)); // LTZ: 2125, GEM 0
		wgemeinden.put(3273, new WGemeindeImpl(3273, Module.FR, "Lully (P. Seiry)", 3273, "1541", "", 2025, 0, 0)); // LTZ: 2025, GEM 0
		wgemeinden.put(3321, new WGemeindeImpl(3321, Module.FR, "Düdingen (P. St. Antoni)", 3321, "3186", "", 2293, 0, 0)); // LTZ: 2293, GEM 0
		wgemeinden.put(3322, new WGemeindeImpl(3322, Module.FR, "Gurmels (P. Ferenbalm)", 3322, "3212", "", 2262, 0, 0)); // LTZ: 2262, GEM 0
		wgemeinden.put(3323, new WGemeindeImpl(3323, Module.FR, "Vuisternens-devant-Romont (P. Sommentier)", 3323, "1687", "", 2100, 0, 0)); // LTZ: 2100, GEM 0
		wgemeinden.put(3349, new WGemeindeImpl(3349, Module.FR, "Estavayer-le-Lac (P. Font)", 3349, "1470", "", 2015, 0, 0)); // LTZ: 2015, GEM 0
		wgemeinden.put(3363, new WGemeindeImpl(3363, Module.FR, "Haut-Intyamon (P. Lessoc)", 3363, "1669", "", 2121, 0, 0)); // LTZ: 2121, GEM 0
		wgemeinden.put(3364, new WGemeindeImpl(3364, Module.FR, "Haut-Intyamon (P. Neirivue)", 3364, "1669", "", 2121, 0, 0)); // LTZ: 2121, GEM 0
		wgemeinden.put(3365, new WGemeindeImpl(3365, Module.FR, "Murten / Morat (P. Ferenbalm)", 3365, "3280", "", 2275, 0, 0)); // LTZ: 2275, GEM 0
		wgemeinden.put(3366, new WGemeindeImpl(3366, Module.FR, "Rue (P. Promasens)", 3366, "1673", "", 2097, 0, 0)); // LTZ: 2097, GEM 0
		wgemeinden.put(3378, new WGemeindeImpl(3378, Module.FR, "Le Mouret", 3378, "1724", "", 2220, 0, 0)); // LTZ: 2220, GEM 0
		wgemeinden.put(3379, new WGemeindeImpl(3379, Module.FR, "Gurmels", 3379, "3212", "", 2262, 0, 0)); // LTZ: 2262, GEM 0
		wgemeinden.put(3380, new WGemeindeImpl(3380, Module.FR, "Murten / Morat", 3380, "3280", "", 2275, 0, 0)); // LTZ: 2275, GEM 0
		wgemeinden.put(3381, new WGemeindeImpl(3381, Module.FR, "Val-de-Charmey (P. Cerniat)", 3381, "1637", "", 2163, 0, 0)); // LTZ: 2163, GEM 0
		wgemeinden.put(3382, new WGemeindeImpl(3382, Module.FR, "Alterswil (P. St. Antoni)", 3382, "1715", "", 2291, 0, 0)); // LTZ: 2291, GEM 0
		wgemeinden.put(3383, new WGemeindeImpl(3383, Module.FR, "Alterswil (P. Tafers)", 3383, "1715", "", 2291, 0, 0)); // LTZ: 2291, GEM 0
		wgemeinden.put(3384, new WGemeindeImpl(3384, Module.FR, "Bösingen (P. Schmitten)", 3384, "3178", "", 2295, 0, 0)); // LTZ: 2295, GEM 0
		wgemeinden.put(3385, new WGemeindeImpl(3385, Module.FR, "Brünisried (P. Rechhalten)", 3385, "1719", "", 2292, 0, 0)); // LTZ: 2292, GEM 0
		wgemeinden.put(3386, new WGemeindeImpl(3386, Module.FR, "Düdingen (P. Tafers)", 3386, "3186", "", 2293, 0, 0)); // LTZ: 2293, GEM 0
		wgemeinden.put(3387, new WGemeindeImpl(3387, Module.FR, "Heitenried (P. St. Antoni)", 3387, "1714", "", 2296, 0, 0)); // LTZ: 2296, GEM 0
		wgemeinden.put(3388, new WGemeindeImpl(3388, Module.FR, "St. Antoni (P. Alterswil)", 3388, "1713", "", 2302, 0, 0)); // LTZ: 2302, GEM 0
		wgemeinden.put(3389, new WGemeindeImpl(3389, Module.FR, "St. Antoni (P. Heitenried)", 3389, "1713", "", 2302, 0, 0)); // LTZ: 2302, GEM 0
		wgemeinden.put(3390, new WGemeindeImpl(3390, Module.FR, "St. Antoni (P. Schmitten)", 3390, "1713", "", 2302, 0, 0)); // LTZ: 2302, GEM 0
		wgemeinden.put(3391, new WGemeindeImpl(3391, Module.FR, "St. Antoni (P. Ueberstorf)", 3391, "1713", "", 2302, 0, 0)); // LTZ: 2302, GEM 0
		wgemeinden.put(3392, new WGemeindeImpl(3392, Module.FR, "Schmitten (P. St. Antoni)", 3392, "3185", "", 2305, 0, 0)); // LTZ: 2305, GEM 0
		wgemeinden.put(3393, new WGemeindeImpl(3393, Module.FR, "Schmitten (P. Tafers)", 3393, "3185", "", 2305, 0, 0)); // LTZ: 2305, GEM 0
		wgemeinden.put(3394, new WGemeindeImpl(3394, Module.FR, "Tafers (P. St. Antoni)", 3394, "1712", "", 2306, 0, 0)); // LTZ: 2306, GEM 0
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
