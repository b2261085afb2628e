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
 * Provides the fixed table of WGemeindeImpl entries for Module.SO, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Solothurn, so each political commune of {@link VGemeindenSO} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenSO implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenSO.
		wgemeinden.put(776, new WGemeindeImpl(776, Module.SO, "Egerkingen", 776, "4622", "", 2401, 0, 0)); // LTZ: 2401, GEM 0
		wgemeinden.put(777, new WGemeindeImpl(777, Module.SO, "Härkingen", 777, "4624", "", 2402, 0, 0)); // LTZ: 2402, GEM 0
		wgemeinden.put(778, new WGemeindeImpl(778, Module.SO, "Kestenholz", 778, "4703", "", 2403, 0, 0)); // LTZ: 2403, GEM 0
		wgemeinden.put(779, new WGemeindeImpl(779, Module.SO, "Neuendorf", 779, "4623", "", 2404, 0, 0)); // LTZ: 2404, GEM 0
		wgemeinden.put(780, new WGemeindeImpl(780, Module.SO, "Niederbuchsiten", 780, "4626", "", 2405, 0, 0)); // LTZ: 2405, GEM 0
		wgemeinden.put(781, new WGemeindeImpl(781, Module.SO, "Oberbuchsiten", 781, "4625", "", 2406, 0, 0)); // LTZ: 2406, GEM 0
		wgemeinden.put(782, new WGemeindeImpl(782, Module.SO, "Oensingen", 782, "4702", "", 2407, 0, 0)); // LTZ: 2407, GEM 0
		wgemeinden.put(783, new WGemeindeImpl(783, Module.SO, "Wolfwil", 783, "4628", "", 2408, 0, 0)); // LTZ: 2408, GEM 0
		wgemeinden.put(784, new WGemeindeImpl(784, Module.SO, "Aedermannsdorf", 784, "4714", "", 2421, 0, 0)); // LTZ: 2421, GEM 0
		wgemeinden.put(785, new WGemeindeImpl(785, Module.SO, "Balsthal", 785, "4710", "", 2422, 0, 0)); // LTZ: 2422, GEM 0
		wgemeinden.put(786, new WGemeindeImpl(786, Module.SO, "Gänsbrunnen", 786, "4716", "", 2423, 0, 0)); // LTZ: 2423, GEM 0
		wgemeinden.put(787, new WGemeindeImpl(787, Module.SO, "Herbetswil", 787, "4715", "", 2424, 0, 0)); // LTZ: 2424, GEM 0
		wgemeinden.put(788, new WGemeindeImpl(788, Module.SO, "Holderbank", 788, "4718", "", 2425, 0, 0)); // LTZ: 2425, GEM 0
		wgemeinden.put(789, new WGemeindeImpl(789, Module.SO, "Laupersdorf", 789, "4712", "", 2426, 0, 0)); // LTZ: 2426, GEM 0
		wgemeinden.put(790, new WGemeindeImpl(790, Module.SO, "Matzendorf", 790, "4713", "", 2427, 0, 0)); // LTZ: 2427, GEM 0
		wgemeinden.put(791, new WGemeindeImpl(791, Module.SO, "Mümliswil", 791, "4717", "", 2428, 0, 0)); // LTZ: 2428, GEM 0
		wgemeinden.put(792, new WGemeindeImpl(792, Module.SO, "Welschenrohr", 792, "4716", "", 2429, 0, 0)); // LTZ: 2429, GEM 0
		wgemeinden.put(793, new WGemeindeImpl(793, Module.SO, "Buchegg (Aetigkofen)", 793, "4583", "", 2465, 0, 0)); // LTZ: 2465, GEM 0
		wgemeinden.put(794, new WGemeindeImpl(794, Module.SO, "Buchegg (Aetingen)", 794, "4587", "", 2465, 0, 0)); // LTZ: 2465, GEM 0
		wgemeinden.put(795, new WGemeindeImpl(795, Module.SO, "Messen (Balm bei Messen)", 795, "3254", "", 2443, 0, 0)); // LTZ: 2443, GEM 0
		wgemeinden.put(796, new WGemeindeImpl(796, Module.SO, "Buchegg (Bibern)", 796, "4578", "", 2465, 0, 0)); // LTZ: 2465, GEM 0
		wgemeinden.put(797, new WGemeindeImpl(797, Module.SO, "Biezwil", 797, "4585", "", 2445, 0, 0)); // LTZ: 2445, GEM 0
		wgemeinden.put(798, new WGemeindeImpl(798, Module.SO, "Buchegg (Brügglen)", 798, "4582", "", 2465, 0, 0)); // LTZ: 2465, GEM 0
		wgemeinden.put(799, new WGemeindeImpl(799, Module.SO, "Messen (Brunnenthal)", 799, "3307", "", 2447, 0, 0)); // LTZ: 2447, GEM 0
		wgemeinden.put(800, new WGemeindeImpl(800, Module.SO, "Buchegg (Gossliwil)", 800, "4579", "", 2465, 0, 0)); // LTZ: 2465, GEM 0
		wgemeinden.put(801, new WGemeindeImpl(801, Module.SO, "Buchegg (Hessigkofen)", 801, "4577", "", 2465, 0, 0)); // LTZ: 2465, GEM 0
		wgemeinden.put(802, new WGemeindeImpl(802, Module.SO, "Buchegg (Küttigkofen)", 802, "4581", "", 2465, 0, 0)); // LTZ: 2465, GEM 0
		wgemeinden.put(803, new WGemeindeImpl(803, Module.SO, "Buchegg (Kyburg)", 803, "4586", "", 2465, 0, 0)); // LTZ: 2465, GEM 0
		wgemeinden.put(804, new WGemeindeImpl(804, Module.SO, "Lüsslingen-Nennigkofen", 804, "4574", "", 2464, 0, 0)); // LTZ: 2464, GEM 0
		wgemeinden.put(805, new WGemeindeImpl(805, Module.SO, "Lüterkofen-Ichertswil", 805, "4571", "", 2455, 0, 0)); // LTZ: 2455, GEM 0
		wgemeinden.put(807, new WGemeindeImpl(807, Module.SO, "Messen", 807, "3254", "", 2457, 0, 0)); // LTZ: 2457, GEM 0
		wgemeinden.put(808, new WGemeindeImpl(808, Module.SO, "Buchegg (Mühledorf)", 808, "4583", "", 2465, 0, 0)); // LTZ: 2465, GEM 0
		wgemeinden.put(810, new WGemeindeImpl(810, Module.SO, "Messen (Oberramsern)", 810, "4588", "", 2460, 0, 0)); // LTZ: 2460, GEM 0
		wgemeinden.put(811, new WGemeindeImpl(811, Module.SO, "Schnottwil", 811, "3253", "", 2461, 0, 0)); // LTZ: 2461, GEM 0
		wgemeinden.put(812, new WGemeindeImpl(812, Module.SO, "Buchegg (Tscheppach)", 812, "4576", "", 2465, 0, 0)); // LTZ: 2465, GEM 0
		wgemeinden.put(813, new WGemeindeImpl(813, Module.SO, "Unterramsern", 813, "4588", "", 2463, 0, 0)); // LTZ: 2463, GEM 0
		wgemeinden.put(814, new WGemeindeImpl(814, Module.SO, "Bättwil", 814, "4112", "", 2471, 0, 0)); // LTZ: 2471, GEM 0
		wgemeinden.put(815, new WGemeindeImpl(815, Module.SO, "Büren", 815, "4413", "", 2472, 0, 0)); // LTZ: 2472, GEM 0
		wgemeinden.put(816, new WGemeindeImpl(816, Module.SO, "Dornach", 816, "4143", "", 2473, 0, 0)); // LTZ: 2473, GEM 0
		wgemeinden.put(817, new WGemeindeImpl(817, Module.SO, "Gempen", 817, "4145", "", 2474, 0, 0)); // LTZ: 2474, GEM 0
		wgemeinden.put(818, new WGemeindeImpl(818, Module.SO, "Hochwald", 818, "4146", "", 2475, 0, 0)); // LTZ: 2475, GEM 0
		wgemeinden.put(819, new WGemeindeImpl(819, Module.SO, "Hofstetten - Flüh", 819, "4114", "", 2476, 0, 0)); // LTZ: 2476, GEM 0
		wgemeinden.put(820, new WGemeindeImpl(820, Module.SO, "Metzerlen-Mariastein", 820, "4116", "", 2477, 0, 0)); // LTZ: 2477, GEM 0
		wgemeinden.put(821, new WGemeindeImpl(821, Module.SO, "Nuglar - St. Pantaleon", 821, "4412", "", 2478, 0, 0)); // LTZ: 2478, GEM 0
		wgemeinden.put(822, new WGemeindeImpl(822, Module.SO, "Rodersdorf", 822, "4118", "", 2479, 0, 0)); // LTZ: 2479, GEM 0
		wgemeinden.put(823, new WGemeindeImpl(823, Module.SO, "Seewen", 823, "4206", "", 2480, 0, 0)); // LTZ: 2480, GEM 0
		wgemeinden.put(824, new WGemeindeImpl(824, Module.SO, "Witterswil", 824, "4108", "", 2481, 0, 0)); // LTZ: 2481, GEM 0
		wgemeinden.put(825, new WGemeindeImpl(825, Module.SO, "Hauenstein-Ifenthal", 825, "4633", "", 2491, 0, 0)); // LTZ: 2491, GEM 0
		wgemeinden.put(826, new WGemeindeImpl(826, Module.SO, "Kienberg", 826, "4468", "", 2492, 0, 0)); // LTZ: 2492, GEM 0
		wgemeinden.put(827, new WGemeindeImpl(827, Module.SO, "Lostorf", 827, "4654", "", 2493, 0, 0)); // LTZ: 2493, GEM 0
		wgemeinden.put(828, new WGemeindeImpl(828, Module.SO, "Erlinsbach", 828, "5015", "", 2503, 0, 0)); // LTZ: 2503, GEM 0
		wgemeinden.put(829, new WGemeindeImpl(829, Module.SO, "Niedergösgen", 829, "5013", "", 2495, 0, 0)); // LTZ: 2495, GEM 0
		wgemeinden.put(831, new WGemeindeImpl(831, Module.SO, "Obergösgen", 831, "4653", "", 2497, 0, 0)); // LTZ: 2497, GEM 0
		wgemeinden.put(832, new WGemeindeImpl(832, Module.SO, "Rohr", 832, "4655", "", 2498, 0, 0)); // LTZ: 2498, GEM 0
		wgemeinden.put(833, new WGemeindeImpl(833, Module.SO, "Stüsslingen", 833, "4655", "", 2499, 0, 0)); // LTZ: 2499, GEM 0
		wgemeinden.put(834, new WGemeindeImpl(834, Module.SO, "Trimbach", 834, "4632", "", 2500, 0, 0)); // LTZ: 2500, GEM 0
		wgemeinden.put(835, new WGemeindeImpl(835, Module.SO, "Winznau", 835, "4652", "", 2501, 0, 0)); // LTZ: 2501, GEM 0
		wgemeinden.put(836, new WGemeindeImpl(836, Module.SO, "Wisen", 836, "4634", "", 2502, 0, 0)); // LTZ: 2502, GEM 0
		wgemeinden.put(837, new WGemeindeImpl(837, Module.SO, "Aeschi", 837, "4556", "", 2511, 0, 0)); // LTZ: 2511, GEM 0
		wgemeinden.put(838, new WGemeindeImpl(838, Module.SO, "Biberist", 838, "4562", "", 2513, 0, 0)); // LTZ: 2513, GEM 0
		wgemeinden.put(839, new WGemeindeImpl(839, Module.SO, "Bolken", 839, "4556", "", 2514, 0, 0)); // LTZ: 2514, GEM 0
		wgemeinden.put(840, new WGemeindeImpl(840, Module.SO, "Deitingen", 840, "4543", "", 2516, 0, 0)); // LTZ: 2516, GEM 0
		wgemeinden.put(841, new WGemeindeImpl(841, Module.SO, "Derendingen", 841, "4552", "", 2517, 0, 0)); // LTZ: 2517, GEM 0
		wgemeinden.put(842, new WGemeindeImpl(842, Module.SO, "Etziken", 842, "4554", "", 2518, 0, 0)); // LTZ: 2518, GEM 0
		wgemeinden.put(843, new WGemeindeImpl(843, Module.SO, "Gerlafingen", 843, "4563", "", 2519, 0, 0)); // LTZ: 2519, GEM 0
		wgemeinden.put(844, new WGemeindeImpl(844, Module.SO, "Halten", 844, "4566", "", 2520, 0, 0)); // LTZ: 2520, GEM 0
		wgemeinden.put(845, new WGemeindeImpl(845, Module.SO, "Drei Höfe (Heinrichswil)", 845, "4558", "", 2535, 0, 0)); // LTZ: 2535, GEM 0
		wgemeinden.put(846, new WGemeindeImpl(846, Module.SO, "Drei Höfe (Hersiwil)", 846, "4558", "", 2535, 0, 0)); // LTZ: 2535, GEM 0
		wgemeinden.put(847, new WGemeindeImpl(847, Module.SO, "Horriwil", 847, "4557", "", 2523, 0, 0)); // LTZ: 2523, GEM 0
		wgemeinden.put(848, new WGemeindeImpl(848, Module.SO, "Hüniken", 848, "4554", "", 2524, 0, 0)); // LTZ: 2524, GEM 0
		wgemeinden.put(849, new WGemeindeImpl(849, Module.SO, "Kriegstetten", 849, "4566", "", 2525, 0, 0)); // LTZ: 2525, GEM 0
		wgemeinden.put(850, new WGemeindeImpl(850, Module.SO, "Lohn-Ammannsegg", 850, "4573", "", 2526, 0, 0)); // LTZ: 2526, GEM 0
		wgemeinden.put(851, new WGemeindeImpl(851, Module.SO, "Luterbach", 851, "4542", "", 2527, 0, 0)); // LTZ: 2527, GEM 0
		wgemeinden.put(852, new WGemeindeImpl(852, Module.SO, "Obergerlafingen", 852, "4564", "", 2528, 0, 0)); // LTZ: 2528, GEM 0
		wgemeinden.put(853, new WGemeindeImpl(853, Module.SO, "Oekingen", 853, "4566", "", 2529, 0, 0)); // LTZ: 2529, GEM 0
		wgemeinden.put(854, new WGemeindeImpl(854, Module.SO, "Recherswil", 854, "4565", "", 2530, 0, 0)); // LTZ: 2530, GEM 0
		wgemeinden.put(855, new WGemeindeImpl(855, Module.SO, "Aeschi (Steinhof)", 855, "4556", "", 2531, 0, 0)); // LTZ: 2531, GEM 0
		wgemeinden.put(856, new WGemeindeImpl(856, Module.SO, "Subingen", 856, "4553", "", 2532, 0, 0)); // LTZ: 2532, GEM 0
		wgemeinden.put(857, new WGemeindeImpl(857, Module.SO, "Zuchwil", 857, "4528", "", 2534, 0, 0)); // LTZ: 2534, GEM 0
		wgemeinden.put(858, new WGemeindeImpl(858, Module.SO, "Balm bei Günsberg", 858, "4525", "", 2541, 0, 0)); // LTZ: 2541, GEM 0
		wgemeinden.put(859, new WGemeindeImpl(859, Module.SO, "Bellach", 859, "4512", "", 2542, 0, 0)); // LTZ: 2542, GEM 0
		wgemeinden.put(860, new WGemeindeImpl(860, Module.SO, "Bettlach", 860, "2544", "", 2543, 0, 0)); // LTZ: 2543, GEM 0
		wgemeinden.put(861, new WGemeindeImpl(861, Module.SO, "Feldbrunnen-St. Niklaus", 861, "4532", "", 2544, 0, 0)); // LTZ: 2544, GEM 0
		wgemeinden.put(862, new WGemeindeImpl(862, Module.SO, "Flumenthal", 862, "4534", "", 2545, 0, 0)); // LTZ: 2545, GEM 0
		wgemeinden.put(863, new WGemeindeImpl(863, Module.SO, "Grenchen", 863, "2540", "", 2546, 0, 0)); // LTZ: 2546, GEM 0
		wgemeinden.put(864, new WGemeindeImpl(864, Module.SO, "Günsberg", 864, "4524", "", 2547, 0, 0)); // LTZ: 2547, GEM 0
		wgemeinden.put(865, new WGemeindeImpl(865, Module.SO, "Hubersdorf", 865, "4535", "", 2548, 0, 0)); // LTZ: 2548, GEM 0
		wgemeinden.put(866, new WGemeindeImpl(866, Module.SO, "Kammersrohr", 866, "4535", "", 2549, 0, 0)); // LTZ: 2549, GEM 0
		wgemeinden.put(867, new WGemeindeImpl(867, Module.SO, "Langendorf", 867, "4513", "", 2550, 0, 0)); // LTZ: 2550, GEM 0
		wgemeinden.put(868, new WGemeindeImpl(868, Module.SO, "Lommiswil", 868, "4514", "", 2551, 0, 0)); // LTZ: 2551, GEM 0
		wgemeinden.put(869, new WGemeindeImpl(869, Module.SO, "Riedholz (Niederwil)", 869, "4523", "", 2552, 0, 0)); // LTZ: 2552, GEM 0
		wgemeinden.put(870, new WGemeindeImpl(870, Module.SO, "Oberdorf", 870, "4515", "", 2553, 0, 0)); // LTZ: 2553, GEM 0
		wgemeinden.put(871, new WGemeindeImpl(871, Module.SO, "Riedholz", 871, "4533", "", 2554, 0, 0)); // LTZ: 2554, GEM 0
		wgemeinden.put(872, new WGemeindeImpl(872, Module.SO, "Rüttenen", 872, "4522", "", 2555, 0, 0)); // LTZ: 2555, GEM 0
		wgemeinden.put(873, new WGemeindeImpl(873, Module.SO, "Selzach", 873, "2545", "", 2556, 0, 0)); // LTZ: 2556, GEM 0
		wgemeinden.put(874, new WGemeindeImpl(874, Module.SO, "Boningen", 874, "4618", "", 2571, 0, 0)); // LTZ: 2571, GEM 0
		wgemeinden.put(875, new WGemeindeImpl(875, Module.SO, "Däniken", 875, "4658", "", 2572, 0, 0)); // LTZ: 2572, GEM 0
		wgemeinden.put(876, new WGemeindeImpl(876, Module.SO, "Dulliken", 876, "4657", "", 2573, 0, 0)); // LTZ: 2573, GEM 0
		wgemeinden.put(877, new WGemeindeImpl(877, Module.SO, "Eppenberg-Wöschnau", 877, "5012", "", 2574, 0, 0)); // LTZ: 2574, GEM 0
		wgemeinden.put(878, new WGemeindeImpl(878, Module.SO, "Fulenbach", 878, "4629", "", 2575, 0, 0)); // LTZ: 2575, GEM 0
		wgemeinden.put(879, new WGemeindeImpl(879, Module.SO, "Gretzenbach", 879, "5014", "", 2576, 0, 0)); // LTZ: 2576, GEM 0
		wgemeinden.put(880, new WGemeindeImpl(880, Module.SO, "Gunzgen", 880, "4617", "", 2578, 0, 0)); // LTZ: 2578, GEM 0
		wgemeinden.put(881, new WGemeindeImpl(881, Module.SO, "Hägendorf", 881, "4614", "", 2579, 0, 0)); // LTZ: 2579, GEM 0
		wgemeinden.put(882, new WGemeindeImpl(882, Module.SO, "Kappel bei Olten", 882, "4616", "", 2580, 0, 0)); // LTZ: 2580, GEM 0
		wgemeinden.put(883, new WGemeindeImpl(883, Module.SO, "Olten", 883, "4600", "", 2581, 0, 0)); // LTZ: 2581, GEM 0
		wgemeinden.put(884, new WGemeindeImpl(884, Module.SO, "Rickenbach", 884, "4613", "", 2582, 0, 0)); // LTZ: 2582, GEM 0
		wgemeinden.put(885, new WGemeindeImpl(885, Module.SO, "Schönenwerd", 885, "5012", "", 2583, 0, 0)); // LTZ: 2583, GEM 0
		wgemeinden.put(886, new WGemeindeImpl(886, Module.SO, "Starrkirch-Wil", 886, "4656", "", 2584, 0, 0)); // LTZ: 2584, GEM 0
		wgemeinden.put(887, new WGemeindeImpl(887, Module.SO, "Walterswil", 887, "5746", "", 2585, 0, 0)); // LTZ: 2585, GEM 0
		wgemeinden.put(888, new WGemeindeImpl(888, Module.SO, "Wangen bei Olten", 888, "4612", "", 2586, 0, 0)); // LTZ: 2586, GEM 0
		wgemeinden.put(889, new WGemeindeImpl(889, Module.SO, "Solothurn", 889, "4500", "", 2601, 0, 0)); // LTZ: 2601, GEM 0
		wgemeinden.put(890, new WGemeindeImpl(890, Module.SO, "Bärschwil", 890, "4252", "", 2611, 0, 0)); // LTZ: 2611, GEM 0
		wgemeinden.put(891, new WGemeindeImpl(891, Module.SO, "Beinwil", 891, "4229", "", 2612, 0, 0)); // LTZ: 2612, GEM 0
		wgemeinden.put(892, new WGemeindeImpl(892, Module.SO, "Breitenbach", 892, "4226", "", 2613, 0, 0)); // LTZ: 2613, GEM 0
		wgemeinden.put(893, new WGemeindeImpl(893, Module.SO, "Büsserach", 893, "4227", "", 2614, 0, 0)); // LTZ: 2614, GEM 0
		wgemeinden.put(894, new WGemeindeImpl(894, Module.SO, "Erschwil", 894, "4228", "", 2615, 0, 0)); // LTZ: 2615, GEM 0
		wgemeinden.put(895, new WGemeindeImpl(895, Module.SO, "Fehren", 895, "4232", "", 2616, 0, 0)); // LTZ: 2616, GEM 0
		wgemeinden.put(896, new WGemeindeImpl(896, Module.SO, "Grindel", 896, "4247", "", 2617, 0, 0)); // LTZ: 2617, GEM 0
		wgemeinden.put(897, new WGemeindeImpl(897, Module.SO, "Himmelried", 897, "4204", "", 2618, 0, 0)); // LTZ: 2618, GEM 0
		wgemeinden.put(898, new WGemeindeImpl(898, Module.SO, "Kleinlützel", 898, "4245", "", 2619, 0, 0)); // LTZ: 2619, GEM 0
		wgemeinden.put(899, new WGemeindeImpl(899, Module.SO, "Meltingen", 899, "4233", "", 2620, 0, 0)); // LTZ: 2620, GEM 0
		wgemeinden.put(900, new WGemeindeImpl(900, Module.SO, "Nunningen", 900, "4208", "", 2621, 0, 0)); // LTZ: 2621, GEM 0
		wgemeinden.put(901, new WGemeindeImpl(901, Module.SO, "Zullwil", 901, "4234", "", 2622, 0, 0)); // LTZ: 2622, GEM 0
		wgemeinden.put(2888, new WGemeindeImpl(2888, Module.SO, "Ramiswil", 2888, "4717", "", 2428, 0, 0)); // LTZ: 2428, GEM 0
		wgemeinden.put(2889, new WGemeindeImpl(2889, Module.SO, "Drei Höfe (Winistorf)", 2889, "4558", "", 2535, 0, 0)); // LTZ: 2535, GEM 0
		wgemeinden.put(3009, new WGemeindeImpl(3009, Module.SO, "Gächliwil", 3009, "4584", "", 2456, 0, 0)); // LTZ: 2456, GEM 0
		wgemeinden.put(3010, new WGemeindeImpl(3010, Module.SO, "Solothurn-Steingruben", 3010, "4500", "", 2601, 0, 0)); // LTZ: 2601, GEM 0
		wgemeinden.put(3066, new WGemeindeImpl(3066, Module.SO, "Lüterswil-Gächliwil", 3066, "4584", "", 2456, 0, 0)); // LTZ: 2456, GEM 0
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
