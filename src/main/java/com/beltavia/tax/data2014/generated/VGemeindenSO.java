/*
 * Holds a fixed table of municipality records for module SO, keyed by integer id, and serves it
 * through the IVGemeindeProvider interface. A static initializer fills one shared HashMap once,
 * when the class is initialized, so every instance reads the same entries and no setup call is
 * needed before a lookup. getVGemeinde does a direct key lookup, while getVGemeinden copies all
 * stored values into a new list and sorts it with a VGemeindeComparator set to its Name field.
 * Each record is a VGemeindeImpl that also carries references to the WGemeindenSO and
 * GemeindeSteuerFuesseSO classes.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.IVGemeindeProvider;
import com.beltavia.tax.data.VGemeindeComparator;
import com.beltavia.tax.data.VGemeindeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Instances keep no state of their own; all data lives in the static map, so any number of
 * providers can be created and each of them answers every call identically.
 */
public class VGemeindenSO implements IVGemeindeProvider
{

  /**
   * Keys are boxed ids that always equal the first constructor argument of the record stored under
   * them; for example key 776 holds the record built with 776. Entries are added only in the
   * static block below, and nothing in this class removes or replaces them. Because class
   * initialization finishes before any member of the class can be used, the map is complete before
   * getVGemeinde or getVGemeinden runs. It is a plain HashMap, so its iteration order follows
   * hashing, not insertion, and carries no meaning for callers.
   */
  private static volatile HashMap<Integer, IVGemeinde> vgemeinden = new HashMap<>();

  static {
    // Every entry follows one pattern: the key repeated as the first argument, Module.SO, a group
    // number, a name, three text arguments ("An das", an office name and an empty string), a
    // four-digit code string, a second name, a further number, then 1626, 26, 26, 0, 0, 0.0 and
    // the two class references. Keys must stay unique, because a second put with the same key
    // would silently replace the earlier record without any error.
    vgemeinden.put(776, new VGemeindeImpl(776, Module.SO, 49, "Egerkingen", "An das", "Gemeindesteueramt", "", "4622", "Egerkingen", 2401, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Within group 49 (keys 776 to 783) the tenth argument rises from 2401 to 2408 in the same
    // order as the keys, one step per entry.
    vgemeinden.put(777, new VGemeindeImpl(777, Module.SO, 49, "Härkingen", "An das", "Gemeindesteueramt", "", "4624", "Härkingen", 2402, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(778, new VGemeindeImpl(778, Module.SO, 49, "Kestenholz", "An das", "Gemeindesteueramt", "", "4703", "Kestenholz", 2403, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(779, new VGemeindeImpl(779, Module.SO, 49, "Neuendorf", "An das", "Gemeindesteueramt", "", "4623", "Neuendorf", 2404, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(780, new VGemeindeImpl(780, Module.SO, 49, "Niederbuchsiten", "An das", "Gemeindesteueramt", "", "4626", "Niederbuchsiten", 2405, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(781, new VGemeindeImpl(781, Module.SO, 49, "Oberbuchsiten", "An das", "Gemeindesteueramt", "", "4625", "Oberbuchsiten", 2406, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(782, new VGemeindeImpl(782, Module.SO, 49, "Oensingen", "An das", "Gemeindesteueramt", "", "4702", "Oensingen", 2407, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(783, new VGemeindeImpl(783, Module.SO, 49, "Wolfwil", "An das", "Gemeindesteueramt", "", "4628", "Wolfwil", 2408, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Group 50 starts here; its tenth arguments run from 2421 to 2429 in key order, and the group
    // gains one more member, key 2888, near the end of the block.
    vgemeinden.put(784, new VGemeindeImpl(784, Module.SO, 50, "Aedermannsdorf", "An das", "Gemeindesteueramt", "", "4714", "Aedermannsdorf", 2421, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(785, new VGemeindeImpl(785, Module.SO, 50, "Balsthal", "An das", "Gemeindesteueramt", "", "4710", "Balsthal", 2422, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Gänsbrunnen and Welschenrohr (key 792) pass the same code string "4716" but keep distinct
    // keys and tenth arguments, so the code string alone does not identify one record.
    vgemeinden.put(786, new VGemeindeImpl(786, Module.SO, 50, "Gänsbrunnen", "An das", "Gemeindesteueramt", "", "4716", "Gänsbrunnen", 2423, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(787, new VGemeindeImpl(787, Module.SO, 50, "Herbetswil", "An das", "Gemeindesteueramt", "", "4715", "Herbetswil", 2424, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(788, new VGemeindeImpl(788, Module.SO, 50, "Holderbank", "An das", "Gemeindesteueramt", "", "4718", "Holderbank", 2425, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(789, new VGemeindeImpl(789, Module.SO, 50, "Laupersdorf", "An das", "Gemeindesteueramt", "", "4712", "Laupersdorf", 2426, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(790, new VGemeindeImpl(790, Module.SO, 50, "Matzendorf", "An das", "Gemeindesteueramt", "", "4713", "Matzendorf", 2427, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(791, new VGemeindeImpl(791, Module.SO, 50, "Mümliswil", "An das", "Gemeindesteueramt", "", "4717", "Mümliswil", 2428, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(792, new VGemeindeImpl(792, Module.SO, 50, "Welschenrohr", "An das", "Gemeindesteueramt", "", "4716", "Welschenrohr", 2429, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Group 51 starts here. Records named "Buchegg (...)" all pass the same tenth argument, 2465,
    // while keeping distinct keys, and their ninth argument holds only the part in parentheses;
    // for key 793 the name is "Buchegg (Aetigkofen)" and the ninth argument is "Aetigkofen".
    vgemeinden.put(793, new VGemeindeImpl(793, Module.SO, 51, "Buchegg (Aetigkofen)", "An das", "Gemeindesteueramt", "", "4583", "Aetigkofen", 2465, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(794, new VGemeindeImpl(794, Module.SO, 51, "Buchegg (Aetingen)", "An das", "Gemeindesteueramt", "", "4587", "Aetingen", 2465, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Unlike the Buchegg records, the "Messen (...)" records repeat the full name as the ninth
    // argument and each has its own tenth argument, here 2443, and 2447 and 2460 for keys 799 and
    // 810.
    vgemeinden.put(795, new VGemeindeImpl(795, Module.SO, 51, "Messen (Balm bei Messen)", "An das", "Gemeindesteueramt", "", "3254", "Messen (Balm bei Messen)", 2443, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(796, new VGemeindeImpl(796, Module.SO, 51, "Buchegg (Bibern)", "An das", "Gemeindesteueramt", "", "4578", "Bibern", 2465, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Biezwil is the only plain name among the first entries of group 51; its tenth argument 2445
    // sits between those of the neighbouring Messen records.
    vgemeinden.put(797, new VGemeindeImpl(797, Module.SO, 51, "Biezwil", "An das", "Gemeindesteueramt", "", "4585", "Biezwil", 2445, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(798, new VGemeindeImpl(798, Module.SO, 51, "Buchegg (Brügglen)", "An das", "Gemeindesteueramt", "", "4582", "Brügglen", 2465, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(799, new VGemeindeImpl(799, Module.SO, 51, "Messen (Brunnenthal)", "An das", "Gemeindesteueramt", "", "3307", "Messen (Brunnenthal)", 2447, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(800, new VGemeindeImpl(800, Module.SO, 51, "Buchegg (Gossliwil)", "An das", "Gemeindesteueramt", "", "4579", "Gossliwil", 2465, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(801, new VGemeindeImpl(801, Module.SO, 51, "Buchegg (Hessigkofen)", "An das", "Gemeindesteueramt", "", "4577", "Hessigkofen", 2465, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(802, new VGemeindeImpl(802, Module.SO, 51, "Buchegg (Küttigkofen)", "An das", "Gemeindesteueramt", "", "4581", "Küttigkofen", 2465, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(803, new VGemeindeImpl(803, Module.SO, 51, "Buchegg (Kyburg)", "An das", "Gemeindesteueramt", "", "4586", "Kyburg", 2465, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Lüsslingen-Nennigkofen passes 2464, just below the Buchegg value 2465, so records sharing
    // 2465 and records with their own value interleave by key.
    vgemeinden.put(804, new VGemeindeImpl(804, Module.SO, 51, "Lüsslingen-Nennigkofen", "An das", "Gemeindesteueramt", "", "4574", "Lüsslingen-Nennigkofen", 2464, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(805, new VGemeindeImpl(805, Module.SO, 51, "Lüterkofen-Ichertswil", "An das", "Gemeindesteueramt", "", "4571", "Lüterkofen-Ichertswil", 2455, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Keys 806 and 809 have no entry, so getVGemeinde(806) and getVGemeinde(809) return null.
    // Messen shares the code string "3254" with key 795 but has its own tenth argument, 2457.
    vgemeinden.put(807, new VGemeindeImpl(807, Module.SO, 51, "Messen", "An das", "Gemeindesteueramt", "", "3254", "Messen", 2457, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Mühledorf, key 808, shares the code string "4583" with key 793, and both carry the Buchegg
    // tenth argument 2465.
    vgemeinden.put(808, new VGemeindeImpl(808, Module.SO, 51, "Buchegg (Mühledorf)", "An das", "Gemeindesteueramt", "", "4583", "Mühledorf", 2465, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(810, new VGemeindeImpl(810, Module.SO, 51, "Messen (Oberramsern)", "An das", "Gemeindesteueramt", "", "4588", "Messen (Oberramsern)", 2460, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(811, new VGemeindeImpl(811, Module.SO, 51, "Schnottwil", "An das", "Gemeindesteueramt", "", "3253", "Schnottwil", 2461, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(812, new VGemeindeImpl(812, Module.SO, 51, "Buchegg (Tscheppach)", "An das", "Gemeindesteueramt", "", "4576", "Tscheppach", 2465, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Unterramsern (2463) ends group 51 within the sequential keys; group 51 later gains keys 3009
    // and 3066.
    vgemeinden.put(813, new VGemeindeImpl(813, Module.SO, 51, "Unterramsern", "An das", "Gemeindesteueramt", "", "4588", "Unterramsern", 2463, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Group 52 starts here; its tenth arguments run from 2471 to 2481 in key order, with one entry
    // per value.
    vgemeinden.put(814, new VGemeindeImpl(814, Module.SO, 52, "Bättwil", "An das", "Gemeindesteueramt", "", "4112", "Bättwil", 2471, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(815, new VGemeindeImpl(815, Module.SO, 52, "Büren", "An das", "Gemeindesteueramt", "", "4413", "Büren", 2472, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(816, new VGemeindeImpl(816, Module.SO, 52, "Dornach", "An das", "Gemeindesteueramt", "", "4143", "Dornach", 2473, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(817, new VGemeindeImpl(817, Module.SO, 52, "Gempen", "An das", "Gemeindesteueramt", "", "4145", "Gempen", 2474, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(818, new VGemeindeImpl(818, Module.SO, 52, "Hochwald", "An das", "Gemeindesteueramt", "", "4146", "Hochwald", 2475, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(819, new VGemeindeImpl(819, Module.SO, 52, "Hofstetten - Flüh", "An das", "Gemeindesteueramt", "", "4114", "Hofstetten - Flüh", 2476, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(820, new VGemeindeImpl(820, Module.SO, 52, "Metzerlen-Mariastein", "An das", "Gemeindesteueramt", "", "4116", "Metzerlen-Mariastein", 2477, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(821, new VGemeindeImpl(821, Module.SO, 52, "Nuglar - St. Pantaleon", "An das", "Gemeindesteueramt", "", "4412", "Nuglar - St. Pantaleon", 2478, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(822, new VGemeindeImpl(822, Module.SO, 52, "Rodersdorf", "An das", "Gemeindesteueramt", "", "4118", "Rodersdorf", 2479, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(823, new VGemeindeImpl(823, Module.SO, 52, "Seewen", "An das", "Gemeindesteueramt", "", "4206", "Seewen", 2480, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(824, new VGemeindeImpl(824, Module.SO, 52, "Witterswil", "An das", "Gemeindesteueramt", "", "4108", "Witterswil", 2481, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Group 53 starts here; its tenth arguments mostly rise with the keys, from 2491 upward.
    vgemeinden.put(825, new VGemeindeImpl(825, Module.SO, 53, "Hauenstein-Ifenthal", "An das", "Gemeindesteueramt", "", "4633", "Hauenstein-Ifenthal", 2491, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(826, new VGemeindeImpl(826, Module.SO, 53, "Kienberg", "An das", "Gemeindesteueramt", "", "4468", "Kienberg", 2492, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(827, new VGemeindeImpl(827, Module.SO, 53, "Lostorf", "An das", "Gemeindesteueramt", "", "4654", "Lostorf", 2493, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // The tenth argument breaks key order here: key 828 passes 2503, while its neighbours 827 and
    // 829 pass 2493 and 2495, and the group's last entry, key 836, passes 2502.
    vgemeinden.put(828, new VGemeindeImpl(828, Module.SO, 53, "Erlinsbach", "An das", "Gemeindesteueramt", "", "5015", "Erlinsbach", 2503, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(829, new VGemeindeImpl(829, Module.SO, 53, "Niedergösgen", "An das", "Gemeindesteueramt", "", "5013", "Niedergösgen", 2495, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Key 830 has no entry, so getVGemeinde(830) returns null; keys 831 to 836 continue with tenth
    // arguments 2497 to 2502.
    vgemeinden.put(831, new VGemeindeImpl(831, Module.SO, 53, "Obergösgen", "An das", "Gemeindesteueramt", "", "4653", "Obergösgen", 2497, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(832, new VGemeindeImpl(832, Module.SO, 53, "Rohr", "An das", "Gemeindesteueramt", "", "4655", "Rohr", 2498, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Stüsslingen shares the code string "4655" with Rohr on the previous line while keeping its
    // own key and tenth argument.
    vgemeinden.put(833, new VGemeindeImpl(833, Module.SO, 53, "Stüsslingen", "An das", "Gemeindesteueramt", "", "4655", "Stüsslingen", 2499, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(834, new VGemeindeImpl(834, Module.SO, 53, "Trimbach", "An das", "Gemeindesteueramt", "", "4632", "Trimbach", 2500, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(835, new VGemeindeImpl(835, Module.SO, 53, "Winznau", "An das", "Gemeindesteueramt", "", "4652", "Winznau", 2501, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(836, new VGemeindeImpl(836, Module.SO, 53, "Wisen", "An das", "Gemeindesteueramt", "", "4634", "Wisen", 2502, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Group 54 starts here and is the largest group in the block; its tenth arguments run from
    // 2511 upward with gaps, for example 2512, 2515 and 2521 are never used.
    vgemeinden.put(837, new VGemeindeImpl(837, Module.SO, 54, "Aeschi", "An das", "Gemeindesteueramt", "", "4556", "Aeschi", 2511, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(838, new VGemeindeImpl(838, Module.SO, 54, "Biberist", "An das", "Gemeindesteueramt", "", "4562", "Biberist", 2513, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(839, new VGemeindeImpl(839, Module.SO, 54, "Bolken", "An das", "Gemeindesteueramt", "", "4556", "Bolken", 2514, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(840, new VGemeindeImpl(840, Module.SO, 54, "Deitingen", "An das", "Gemeindesteueramt", "", "4543", "Deitingen", 2516, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(841, new VGemeindeImpl(841, Module.SO, 54, "Derendingen", "An das", "Gemeindesteueramt", "", "4552", "Derendingen", 2517, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(842, new VGemeindeImpl(842, Module.SO, 54, "Etziken", "An das", "Gemeindesteueramt", "", "4554", "Etziken", 2518, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(843, new VGemeindeImpl(843, Module.SO, 54, "Gerlafingen", "An das", "Gemeindesteueramt", "", "4563", "Gerlafingen", 2519, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(844, new VGemeindeImpl(844, Module.SO, 54, "Halten", "An das", "Gemeindesteueramt", "", "4566", "Halten", 2520, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // The two "Drei Höfe (...)" records here, keys 845 and 846, pass the same tenth argument 2535
    // and the same code string "4558", as does key 2889 near the end of the block; they differ
    // only in key and names.
    vgemeinden.put(845, new VGemeindeImpl(845, Module.SO, 54, "Drei Höfe (Heinrichswil)", "An das", "Gemeindesteueramt", "", "4558", "Drei Höfe (Heinrichswil)", 2535, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(846, new VGemeindeImpl(846, Module.SO, 54, "Drei Höfe (Hersiwil)", "An das", "Gemeindesteueramt", "", "4558", "Drei Höfe (Hersiwil)", 2535, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(847, new VGemeindeImpl(847, Module.SO, 54, "Horriwil", "An das", "Gemeindesteueramt", "", "4557", "Horriwil", 2523, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(848, new VGemeindeImpl(848, Module.SO, 54, "Hüniken", "An das", "Gemeindesteueramt", "", "4554", "Hüniken", 2524, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(849, new VGemeindeImpl(849, Module.SO, 54, "Kriegstetten", "An das", "Gemeindesteueramt", "", "4566", "Kriegstetten", 2525, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(850, new VGemeindeImpl(850, Module.SO, 54, "Lohn-Ammannsegg", "An das", "Gemeindesteueramt", "", "4573", "Lohn-Ammannsegg", 2526, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(851, new VGemeindeImpl(851, Module.SO, 54, "Luterbach", "An das", "Gemeindesteueramt", "", "4542", "Luterbach", 2527, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(852, new VGemeindeImpl(852, Module.SO, 54, "Obergerlafingen", "An das", "Gemeindesteueramt", "", "4564", "Obergerlafingen", 2528, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(853, new VGemeindeImpl(853, Module.SO, 54, "Oekingen", "An das", "Gemeindesteueramt", "", "4566", "Oekingen", 2529, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(854, new VGemeindeImpl(854, Module.SO, 54, "Recherswil", "An das", "Gemeindesteueramt", "", "4565", "Recherswil", 2530, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Aeschi (Steinhof), key 855, passes the code string "4556", also used by Aeschi (837) and
    // Bolken (839), but has its own tenth argument, 2531.
    vgemeinden.put(855, new VGemeindeImpl(855, Module.SO, 54, "Aeschi (Steinhof)", "An das", "Gemeindesteueramt", "", "4556", "Aeschi (Steinhof)", 2531, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(856, new VGemeindeImpl(856, Module.SO, 54, "Subingen", "An das", "Gemeindesteueramt", "", "4553", "Subingen", 2532, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(857, new VGemeindeImpl(857, Module.SO, 54, "Zuchwil", "An das", "Gemeindesteueramt", "", "4528", "Zuchwil", 2534, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Group 55 starts here; its tenth arguments run from 2541 to 2556 in key order without gaps.
    vgemeinden.put(858, new VGemeindeImpl(858, Module.SO, 55, "Balm bei Günsberg", "An das", "Gemeindesteueramt", "", "4525", "Balm bei Günsberg", 2541, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(859, new VGemeindeImpl(859, Module.SO, 55, "Bellach", "An das", "Gemeindesteueramt", "", "4512", "Bellach", 2542, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(860, new VGemeindeImpl(860, Module.SO, 55, "Bettlach", "An das", "Gemeindesteueramt", "", "2544", "Bettlach", 2543, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(861, new VGemeindeImpl(861, Module.SO, 55, "Feldbrunnen-St. Niklaus", "An das", "Gemeindesteueramt", "", "4532", "Feldbrunnen-St. Niklaus", 2544, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(862, new VGemeindeImpl(862, Module.SO, 55, "Flumenthal", "An das", "Gemeindesteueramt", "", "4534", "Flumenthal", 2545, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(863, new VGemeindeImpl(863, Module.SO, 55, "Grenchen", "An das", "Gemeindesteueramt", "", "2540", "Grenchen", 2546, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(864, new VGemeindeImpl(864, Module.SO, 55, "Günsberg", "An das", "Gemeindesteueramt", "", "4524", "Günsberg", 2547, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(865, new VGemeindeImpl(865, Module.SO, 55, "Hubersdorf", "An das", "Gemeindesteueramt", "", "4535", "Hubersdorf", 2548, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(866, new VGemeindeImpl(866, Module.SO, 55, "Kammersrohr", "An das", "Gemeindesteueramt", "", "4535", "Kammersrohr", 2549, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(867, new VGemeindeImpl(867, Module.SO, 55, "Langendorf", "An das", "Gemeindesteueramt", "", "4513", "Langendorf", 2550, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(868, new VGemeindeImpl(868, Module.SO, 55, "Lommiswil", "An das", "Gemeindesteueramt", "", "4514", "Lommiswil", 2551, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Riedholz (Niederwil), key 869, has its own tenth argument 2552, unlike the parenthesised
    // Buchegg and Drei Höfe records, which share theirs, and its name is separate from the plain
    // Riedholz record on key 871.
    vgemeinden.put(869, new VGemeindeImpl(869, Module.SO, 55, "Riedholz (Niederwil)", "An das", "Gemeindesteueramt", "", "4523", "Riedholz (Niederwil)", 2552, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(870, new VGemeindeImpl(870, Module.SO, 55, "Oberdorf", "An das", "Gemeindesteueramt", "", "4515", "Oberdorf", 2553, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(871, new VGemeindeImpl(871, Module.SO, 55, "Riedholz", "An das", "Gemeindesteueramt", "", "4533", "Riedholz", 2554, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(872, new VGemeindeImpl(872, Module.SO, 55, "Rüttenen", "An das", "Gemeindesteueramt", "", "4522", "Rüttenen", 2555, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(873, new VGemeindeImpl(873, Module.SO, 55, "Selzach", "An das", "Gemeindesteueramt", "", "2545", "Selzach", 2556, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Group 56 starts here; its tenth arguments run from 2571 to 2586 in key order, skipping 2577.
    vgemeinden.put(874, new VGemeindeImpl(874, Module.SO, 56, "Boningen", "An das", "Gemeindesteueramt", "", "4618", "Boningen", 2571, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(875, new VGemeindeImpl(875, Module.SO, 56, "Däniken", "An das", "Gemeindesteueramt", "", "4658", "Däniken", 2572, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(876, new VGemeindeImpl(876, Module.SO, 56, "Dulliken", "An das", "Gemeindesteueramt", "", "4657", "Dulliken", 2573, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Eppenberg-Wöschnau shares the code string "5012" with Schönenwerd (key 885).
    vgemeinden.put(877, new VGemeindeImpl(877, Module.SO, 56, "Eppenberg-Wöschnau", "An das", "Gemeindesteueramt", "", "5012", "Eppenberg-Wöschnau", 2574, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(878, new VGemeindeImpl(878, Module.SO, 56, "Fulenbach", "An das", "Gemeindesteueramt", "", "4629", "Fulenbach", 2575, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(879, new VGemeindeImpl(879, Module.SO, 56, "Gretzenbach", "An das", "Gemeindesteueramt", "", "5014", "Gretzenbach", 2576, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(880, new VGemeindeImpl(880, Module.SO, 56, "Gunzgen", "An das", "Gemeindesteueramt", "", "4617", "Gunzgen", 2578, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(881, new VGemeindeImpl(881, Module.SO, 56, "Hägendorf", "An das", "Gemeindesteueramt", "", "4614", "Hägendorf", 2579, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(882, new VGemeindeImpl(882, Module.SO, 56, "Kappel bei Olten", "An das", "Gemeindesteueramt", "", "4616", "Kappel bei Olten", 2580, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(883, new VGemeindeImpl(883, Module.SO, 56, "Olten", "An das", "Gemeindesteueramt", "", "4600", "Olten", 2581, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(884, new VGemeindeImpl(884, Module.SO, 56, "Rickenbach", "An das", "Gemeindesteueramt", "", "4613", "Rickenbach", 2582, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(885, new VGemeindeImpl(885, Module.SO, 56, "Schönenwerd", "An das", "Gemeindesteueramt", "", "5012", "Schönenwerd", 2583, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(886, new VGemeindeImpl(886, Module.SO, 56, "Starrkirch-Wil", "An das", "Gemeindesteueramt", "", "4656", "Starrkirch-Wil", 2584, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(887, new VGemeindeImpl(887, Module.SO, 56, "Walterswil", "An das", "Gemeindesteueramt", "", "5746", "Walterswil", 2585, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(888, new VGemeindeImpl(888, Module.SO, 56, "Wangen bei Olten", "An das", "Gemeindesteueramt", "", "4612", "Wangen bei Olten", 2586, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Group 57 contains only this record among the sequential keys, and its sixth argument is a
    // city-specific office text instead of "Gemeindesteueramt". Key 3010 also belongs to group 57
    // and passes the same tenth argument, 2601.
    vgemeinden.put(889, new VGemeindeImpl(889, Module.SO, 57, "Solothurn", "An das", "Steueramt der Stadt Solothurn", "", "4500", "Solothurn", 2601, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Group 58 starts here; its tenth arguments run from 2611 to 2622 in key order, ending the
    // sequential keys at 901.
    vgemeinden.put(890, new VGemeindeImpl(890, Module.SO, 58, "Bärschwil", "An das", "Gemeindesteueramt", "", "4252", "Bärschwil", 2611, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(891, new VGemeindeImpl(891, Module.SO, 58, "Beinwil", "An das", "Gemeindesteueramt", "", "4229", "Beinwil", 2612, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(892, new VGemeindeImpl(892, Module.SO, 58, "Breitenbach", "An das", "Gemeindesteueramt", "", "4226", "Breitenbach", 2613, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(893, new VGemeindeImpl(893, Module.SO, 58, "Büsserach", "An das", "Gemeindesteueramt", "", "4227", "Büsserach", 2614, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(894, new VGemeindeImpl(894, Module.SO, 58, "Erschwil", "An das", "Gemeindesteueramt", "", "4228", "Erschwil", 2615, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(895, new VGemeindeImpl(895, Module.SO, 58, "Fehren", "An das", "Gemeindesteueramt", "", "4232", "Fehren", 2616, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(896, new VGemeindeImpl(896, Module.SO, 58, "Grindel", "An das", "Gemeindesteueramt", "", "4247", "Grindel", 2617, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(897, new VGemeindeImpl(897, Module.SO, 58, "Himmelried", "An das", "Gemeindesteueramt", "", "4204", "Himmelried", 2618, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(898, new VGemeindeImpl(898, Module.SO, 58, "Kleinlützel", "An das", "Gemeindesteueramt", "", "4245", "Kleinlützel", 2619, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(899, new VGemeindeImpl(899, Module.SO, 58, "Meltingen", "An das", "Gemeindesteueramt", "", "4233", "Meltingen", 2620, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(900, new VGemeindeImpl(900, Module.SO, 58, "Nunningen", "An das", "Gemeindesteueramt", "", "4208", "Nunningen", 2621, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    vgemeinden.put(901, new VGemeindeImpl(901, Module.SO, 58, "Zullwil", "An das", "Gemeindesteueramt", "", "4234", "Zullwil", 2622, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Entries from key 2888 on join the groups above. Their place at the end of the block does not
    // affect any output order, because the HashMap ignores insertion order and getVGemeinden sorts
    // by name. Ramiswil shares group 50, the code string "4717" and the tenth argument 2428 with
    // Mümliswil (key 791).
    vgemeinden.put(2888, new VGemeindeImpl(2888, Module.SO, 50, "Ramiswil", "An das", "Gemeindesteueramt", "", "4717", "Ramiswil", 2428, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Key 2889 is the third "Drei Höfe (...)" record, with group 54, code string "4558" and tenth
    // argument 2535, matching keys 845 and 846.
    vgemeinden.put(2889, new VGemeindeImpl(2889, Module.SO, 54, "Drei Höfe (Winistorf)", "An das", "Gemeindesteueramt", "", "4558", "Drei Höfe (Winistorf)", 2535, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // Gächliwil, key 3009, and Lüterswil-Gächliwil, key 3066, both pass group 51, the code string
    // "4584" and the tenth argument 2456.
    vgemeinden.put(3009, new VGemeindeImpl(3009, Module.SO, 51, "Gächliwil", "An das", "Gemeindesteueramt", "", "4584", "Gächliwil", 2456, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // This record shares group 57, the code string "4500" and the tenth argument 2601 with
    // Solothurn (key 889), but its sixth argument is the shorter office text "Steueramt der
    // Stadt".
    vgemeinden.put(3010, new VGemeindeImpl(3010, Module.SO, 57, "Solothurn-Steingruben", "An das", "Steueramt der Stadt", "", "4500", "Solothurn-Steingruben", 2601, 1626, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
    // This is the only entry whose eleventh argument is 922; every other entry passes 1626 in that
    // position.
    vgemeinden.put(3066, new VGemeindeImpl(3066, Module.SO, 51, "Lüterswil-Gächliwil", "An das", "Gemeindesteueramt", "", "4584", "Lüterswil-Gächliwil", 2456, 922, 26, 26, 0, 0, 0.0, WGemeindenSO.class, GemeindeSteuerFuesseSO.class));
  }

  /**
   * Answers a single lookup from the shared map. The int id is autoboxed to an Integer key, so
   * getVGemeinde(776) returns the Egerkingen record. Any id without an entry, such as 806, 0 or a
   * negative number, yields null rather than an exception, so callers must check for null. The
   * result is the instance held in the map, so repeated calls with the same id return the same
   * object.
   */
  @Override
  public IVGemeinde getVGemeinde(int id)
  {
    // HashMap.get returns null for an absent key and does not change the map, so a failed lookup
    // leaves later calls unaffected.
    return vgemeinden.get(id);
  }

  /**
   * Builds a new list on every call, with cost proportional to the number of stored records.
   * Callers may sort, shorten or extend the returned list without changing the map, but the
   * records in it are the same objects the map holds and getVGemeinde returns.
   */
  public List<IVGemeinde> getVGemeinden()
  {
    // The copy starts in the HashMap's iteration order, which is unspecified, so the sort on the
    // next line alone sets the order callers see.
    ArrayList<IVGemeinde> retval = new ArrayList<>(vgemeinden.values());
    // Orders the list by the comparator's Name field. Collections.sort is stable, so records that
    // compare equal keep their relative order from the copy, which comes from hashing. A new
    // comparator is created on each call.
    Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
    // Returns a mutable ArrayList owned by the caller; a second call returns a separate list.
    return retval;
  }
}
