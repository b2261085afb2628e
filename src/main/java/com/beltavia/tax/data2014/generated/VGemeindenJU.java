/*
 * Holds a fixed lookup table of VGemeindeImpl records for Module.JU, keyed by int id, and serves
 * it through IVGemeindeProvider. The static block fills one shared map once, when the class is
 * initialized, and the methods shown afterwards only read from it. getVGemeinde returns a single
 * record by key, or null for a key that was never put. getVGemeinden copies every value into a new
 * list and sorts it with VGemeindeComparator on its Name field. Every record holds class literals
 * for WGemeindenJU and GemeindeSteuerFuesseJU, so both classes must be loadable before this table
 * can initialize.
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
 * All instances read the one static map, so several providers cost nothing extra and return the
 * same record objects for the same id.
 */
public class VGemeindenJU implements IVGemeindeProvider {
  /**
   * Each key is the same int passed as the record's first constructor argument, autoboxed to
   * Integer by put. The field is volatile and not final, but it is assigned only here. Class
   * initialization finishes the static block before any method below can run, so readers see the
   * filled map. HashMap has no locking of its own, and no shown code writes to it after
   * initialization.
   */
  private volatile static HashMap<Integer, IVGemeinde> vgemeinden = new HashMap<Integer, IVGemeinde>();
static {
    // Each row passes, in order: the key again, Module.JU, a group number (180, 181 or 182 in this
    // table), a name, three free-text strings, a four-digit string, the name again, a four-digit
    // int, then 13, 14, 14 and 0 in every row, a running number, 0, and the two JU class literals.
    // Putting an existing key again silently replaces the earlier record, so a new row needs a key
    // that is not used below. This is the only row whose three free-text strings all differ from
    // the common "A l'" / "Office d'impôts" / "" pattern.
    vgemeinden.put( 2783, new VGemeindeImpl(2783, Module.JU,180, "Haute-Sorne", "Commune mixte de Haute-Sorne", "Case postale 246", "Rue de la Fenatte 14", "2854", "Haute-Sorne", 6729, 13, 14, 14, 0, 101, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    // Within group 180, the fifteenth argument counts up from 101 in key order, for example 102
    // here. Number 115 belongs to key 3119 further down, which is why 2796 has 114 and 2797 jumps
    // to 116.
    vgemeinden.put( 2784, new VGemeindeImpl(2784, Module.JU,180, "Boécourt", "A l'", "Office d'impôts", "", "2856", "Boécourt", 6702, 13, 14, 14, 0, 102, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2785, new VGemeindeImpl(2785, Module.JU,180, "Bourrignon", "A l'", "Office d'impôts", "", "2803", "Bourrignon", 6703, 13, 14, 14, 0, 103, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2786, new VGemeindeImpl(2786, Module.JU,180, "Châtillon", "A l'", "Office d'impôts", "", "2843", "Châtillon", 6704, 13, 14, 14, 0, 104, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2787, new VGemeindeImpl(2787, Module.JU,180, "Corban", "A l'", "Office d'impôts", "", "2826", "Corban", 6705, 13, 14, 14, 0, 105, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2788, new VGemeindeImpl(2788, Module.JU,180, "Courchapoix", "A l'", "Office d'impôts", "", "2825", "Courchapoix", 6706, 13, 14, 14, 0, 106, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    // The tenth argument is not unique to a row. This row and the other Haute-Sorne rows (2783,
    // 2796, 2805, 2807, 3119) all carry 6729. Code that groups or indexes by that value will
    // therefore see six records for it.
    vgemeinden.put( 2789, new VGemeindeImpl(2789, Module.JU,180, "Haute-Sorne (Courfaivre)", "A l'", "Office d'impôts", "", "2853", "Haute-Sorne (Courfaivre)", 6729, 13, 14, 14, 0, 107, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2790, new VGemeindeImpl(2790, Module.JU,180, "Courrendlin", "A l'", "Office d'impôts", "", "2830", "Courrendlin", 6708, 13, 14, 14, 0, 108, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2791, new VGemeindeImpl(2791, Module.JU,180, "Courroux", "A l'", "Office d'impôts", "", "2822", "Courroux", 6709, 13, 14, 14, 0, 109, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2792, new VGemeindeImpl(2792, Module.JU,180, "Courtételle", "A l'", "Office d'impôts", "", "2852", "Courtételle", 6710, 13, 14, 14, 0, 110, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2793, new VGemeindeImpl(2793, Module.JU,180, "Delémont", "A l'", "Office d'impôts", "", "2800", "Delémont", 6711, 13, 14, 14, 0, 111, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2794, new VGemeindeImpl(2794, Module.JU,180, "Develier", "A l'", "Office d'impôts", "", "2802", "Develier", 6712, 13, 14, 14, 0, 112, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2795, new VGemeindeImpl(2795, Module.JU,180, "Ederswiler", "A l'", "Office d'impôts", "", "2813", "Ederswiler", 6713, 13, 14, 14, 0, 113, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2796, new VGemeindeImpl(2796, Module.JU,180, "Haute-Sorne (Glovelier)", "A l'", "Office d'impôts", "", "2855", "Haute-Sorne (Glovelier)", 6729, 13, 14, 14, 0, 114, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2797, new VGemeindeImpl(2797, Module.JU,180, "Mervelier", "A l'", "Office d'impôts", "", "2827", "Mervelier", 6715, 13, 14, 14, 0, 116, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2798, new VGemeindeImpl(2798, Module.JU,180, "Mettembert", "A l'", "Office d'impôts", "", "2806", "Mettembert", 6716, 13, 14, 14, 0, 117, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    // Val Terbi (Montsevelier) shares 6730 with keys 2808 and 2809. A parenthesised name therefore
    // does not mean a distinct tenth argument here.
    vgemeinden.put( 2799, new VGemeindeImpl(2799, Module.JU,180, "Val Terbi (Montsevelier)", "A l'", "Office d'impôts", "", "2828", "Val Terbi (Montsevelier)", 6730, 13, 14, 14, 0, 118, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2800, new VGemeindeImpl(2800, Module.JU,180, "Movelier", "A l'", "Office d'impôts", "", "2812", "Movelier", 6718, 13, 14, 14, 0, 119, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2801, new VGemeindeImpl(2801, Module.JU,180, "Pleigne", "A l'", "Office d'impôts", "", "2807", "Pleigne", 6719, 13, 14, 14, 0, 120, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2802, new VGemeindeImpl(2802, Module.JU,180, "Rebeuvelier", "A l'", "Office d'impôts", "", "2832", "Rebeuvelier", 6720, 13, 14, 14, 0, 121, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2803, new VGemeindeImpl(2803, Module.JU,180, "Rossemaison", "A l'", "Office d'impôts", "", "2842", "Rossemaison", 6721, 13, 14, 14, 0, 122, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2804, new VGemeindeImpl(2804, Module.JU,180, "Saulcy", "A l'", "Office d'impôts", "", "2873", "Saulcy", 6722, 13, 14, 14, 0, 123, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2805, new VGemeindeImpl(2805, Module.JU,180, "Haute-Sorne (Soulce)", "A l'", "Office d'impôts", "", "2864", "Haute-Sorne (Soulce)", 6729, 13, 14, 14, 0, 124, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2806, new VGemeindeImpl(2806, Module.JU,180, "Soyhières", "A l'", "Office d'impôts", "", "2805", "Soyhières", 6724, 13, 14, 14, 0, 125, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2807, new VGemeindeImpl(2807, Module.JU,180, "Haute-Sorne (Undervelier)", "A l'", "Office d'impôts", "", "2863", "Haute-Sorne (Undervelier)", 6729, 13, 14, 14, 0, 126, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2808, new VGemeindeImpl(2808, Module.JU,180, "Val Terbi (Vermes)", "A l'", "Office d'impôts", "", "2829", "Val Terbi (Vermes)", 6730, 13, 14, 14, 0, 127, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2809, new VGemeindeImpl(2809, Module.JU,180, "Val Terbi", "A l'", "Office d'impôts", "", "2824", "Val Terbi", 6730, 13, 14, 14, 0, 128, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    // Vellerat repeats the four-digit string "2830" already used by Courrendlin (key 2790), so
    // that string does not identify a row either.
    vgemeinden.put( 2810, new VGemeindeImpl(2810, Module.JU,180, "Vellerat", "A l'", "Office d'impôts", "", "2830", "Vellerat", 6728, 13, 14, 14, 0, 129, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    // Group 181 starts here, and its running number restarts at 201. The rows are in key order, so
    // within 2783–2865 each group fills one contiguous key range: 180 covers 2783–2810, 181 covers
    // 2811–2829 and 182 covers 2830–2865.
    vgemeinden.put( 2811, new VGemeindeImpl(2811, Module.JU,181, "Le Bémont", "A l'", "Office d'impôts", "", "2877", "Le Bémont", 6741, 13, 14, 14, 0, 201, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2812, new VGemeindeImpl(2812, Module.JU,181, "Les Bois", "A l'", "Office d'impôts", "", "2336", "Les Bois", 6742, 13, 14, 14, 0, 202, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2813, new VGemeindeImpl(2813, Module.JU,181, "Les Breuleux", "A l'", "Office d'impôts", "", "2345", "Les Breuleux", 6743, 13, 14, 14, 0, 203, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2814, new VGemeindeImpl(2814, Module.JU,181, "La Chx-des-Br.", "A l'", "Office d'impôts", "", "2345", "La Chx-des-Br.", 6744, 13, 14, 14, 0, 204, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2815, new VGemeindeImpl(2815, Module.JU,181, "Les Enfers", "A l'", "Office d'impôts", "", "2875", "Les Enfers", 6745, 13, 14, 14, 0, 205, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    // The Clos du Doubs rows (2816, 2817, 2857, 3261) each carry their own tenth argument. Sharing
    // that value, as in the Haute-Sorne rows, is therefore not a rule for every name with a
    // suffix.
    vgemeinden.put( 2816, new VGemeindeImpl(2816, Module.JU,181, "Clos du Doubs (Epauv.)", "A l'", "Office d'impôts", "", "2885", "Clos du Doubs (Epauv.)", 6746, 13, 14, 14, 0, 206, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2817, new VGemeindeImpl(2817, Module.JU,181, "Clos du Doubs (Epiq.)", "A l'", "Office d'impôts", "", "2886", "Clos du Doubs (Epiq.)", 6747, 13, 14, 14, 0, 207, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    // Rows 2818 and 2820 use "Administration Communale" and "Secrétariat d'impôts" instead of the
    // usual pair. The third free-text string is non-empty only in these two rows and in 2783.
    vgemeinden.put( 2818, new VGemeindeImpl(2818, Module.JU,181, "Le Genevez", "A l'", "Administration Communale", "Secrétariat d'impôts", "2714", "Le Genevez", 6748, 13, 14, 14, 0, 208, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2819, new VGemeindeImpl(2819, Module.JU,181, "Saignelégier (Goumois)", "A l'", "Office d'impôts", "", "2354", "Saignelégier (Goumois)", 6749, 13, 14, 14, 0, 209, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2820, new VGemeindeImpl(2820, Module.JU,181, "Lajoux", "A l'", "Administration Communale", "Secrétariat d'impôts", "2718", "Lajoux", 6750, 13, 14, 14, 0, 210, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2821, new VGemeindeImpl(2821, Module.JU,181, "Montfaucon", "A l'", "Office d'impôts", "", "2875", "Montfaucon", 6751, 13, 14, 14, 0, 211, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2822, new VGemeindeImpl(2822, Module.JU,181, "Montfaucon (Montfave)", "A l'", "Office d'impôts", "", "2874", "Montfaucon (Montfave)", 6752, 13, 14, 14, 0, 212, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2823, new VGemeindeImpl(2823, Module.JU,181, "Muriaux", "A l'", "Office d'impôts", "", "2338", "Muriaux", 6753, 13, 14, 14, 0, 213, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    // Running number 214 is skipped here because key 3120 holds it, just as 220 is held by 3121
    // between 2828 and 2829.
    vgemeinden.put( 2824, new VGemeindeImpl(2824, Module.JU,181, "Le Noirmont", "A l'", "Office d'impôts", "", "2340", "Le Noirmont", 6754, 13, 14, 14, 0, 215, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2825, new VGemeindeImpl(2825, Module.JU,181, "Muriaux (Le Peuchap.)", "A l'", "Office d'impôts", "", "2345", "Muriaux (Le Peuchap.)", 6755, 13, 14, 14, 0, 216, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2826, new VGemeindeImpl(2826, Module.JU,181, "Saignelégier (Les Pom.)", "A l'", "Office d'impôts", "", "2353", "Saignelégier (Les Pom.)", 6756, 13, 14, 14, 0, 217, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2827, new VGemeindeImpl(2827, Module.JU,181, "Saignelégier", "A l'", "Office d'impôts", "", "2350", "Saignelégier", 6757, 13, 14, 14, 0, 218, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2828, new VGemeindeImpl(2828, Module.JU,181, "St-Brais", "A l'", "Office d'impôts", "", "2874", "St-Brais", 6758, 13, 14, 14, 0, 219, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2829, new VGemeindeImpl(2829, Module.JU,181, "Soubey", "A l'", "Office d'impôts", "", "2887", "Soubey", 6759, 13, 14, 14, 0, 221, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    // Group 182 begins, with running numbers from 301. Its key range skips 2839, 2845, 2853, 2854,
    // 2856, 2863 and 2864, so getVGemeinde returns null for each of those ids.
    vgemeinden.put( 2830, new VGemeindeImpl(2830, Module.JU,182, "Alle", "A l'", "Office d'impôts", "", "2942", "Alle", 6771, 13, 14, 14, 0, 301, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2831, new VGemeindeImpl(2831, Module.JU,182, "La Baroche (Asuel)", "A l'", "Office d'impôts", "", "2954", "La Baroche (Asuel)", 6772, 13, 14, 14, 0, 302, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2832, new VGemeindeImpl(2832, Module.JU,182, "Beurnevésin", "A l'", "Office d'impôts", "", "2935", "Beurnevésin", 6773, 13, 14, 14, 0, 303, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2833, new VGemeindeImpl(2833, Module.JU,182, "Boncourt", "A l'", "Office d'impôts", "", "2926", "Boncourt", 6774, 13, 14, 14, 0, 304, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2834, new VGemeindeImpl(2834, Module.JU,182, "Bonfol", "A l'", "Office d'impôts", "", "2944", "Bonfol", 6775, 13, 14, 14, 0, 305, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    // Fontenais (Bressaucourt) shares 6790 with Fontenais (key 2849), which is another pair of
    // rows with the same tenth argument.
    vgemeinden.put( 2835, new VGemeindeImpl(2835, Module.JU,182, "Fontenais (Bressaucourt)", "A l'", "Office d'impôts", "", "2904", "Fontenais (Bressaucourt)", 6790, 13, 14, 14, 0, 306, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2836, new VGemeindeImpl(2836, Module.JU,182, "Basse-Allaine (Buix)", "A l'", "Office d'impôts", "", "2925", "Basse-Allaine (Buix)", 6777, 13, 14, 14, 0, 307, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2837, new VGemeindeImpl(2837, Module.JU,182, "Bure", "A l'", "Office d'impôts", "", "2915", "Bure", 6778, 13, 14, 14, 0, 308, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2838, new VGemeindeImpl(2838, Module.JU,182, "La Baroche (Charmoi.)", "A l'", "Office d'impôts", "", "2947", "La Baroche (Charmoi.)", 6779, 13, 14, 14, 0, 309, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2840, new VGemeindeImpl(2840, Module.JU,182, "Coeuve", "A l'", "Office d'impôts", "", "2932", "Coeuve", 6781, 13, 14, 14, 0, 311, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2841, new VGemeindeImpl(2841, Module.JU,182, "Cornol", "A l'", "Office d'impôts", "", "2952", "Cornol", 6782, 13, 14, 14, 0, 312, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2842, new VGemeindeImpl(2842, Module.JU,182, "Courchavon", "A l'", "Office d'impôts", "", "2922", "Courchavon", 6783, 13, 14, 14, 0, 313, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2843, new VGemeindeImpl(2843, Module.JU,182, "Courgenay", "A l'", "Office d'impôts", "", "2950", "Courgenay", 6784, 13, 14, 14, 0, 314, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2844, new VGemeindeImpl(2844, Module.JU,182, "Courtedoux", "A l'", "Office d'impôts", "", "2905", "Courtedoux", 6785, 13, 14, 14, 0, 315, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2846, new VGemeindeImpl(2846, Module.JU,182, "Damphreux", "A l'", "Office d'impôts", "", "2933", "Damphreux", 6787, 13, 14, 14, 0, 317, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2847, new VGemeindeImpl(2847, Module.JU,182, "Haute-Ajoie (Damvant)", "A l'", "Office d'impôts", "", "2914", "Haute-Ajoie (Damvant)", 6788, 13, 14, 14, 0, 318, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2848, new VGemeindeImpl(2848, Module.JU,182, "Fahy", "A l'", "Office d'impôts", "", "2916", "Fahy", 6789, 13, 14, 14, 0, 319, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2849, new VGemeindeImpl(2849, Module.JU,182, "Fontenais", "A l'", "Office d'impôts", "", "2902", "Fontenais", 6790, 13, 14, 14, 0, 320, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2850, new VGemeindeImpl(2850, Module.JU,182, "La Baroche (Fregié.)", "A l'", "Office d'impôts", "", "2953", "La Baroche (Fregié.)", 6791, 13, 14, 14, 0, 321, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2851, new VGemeindeImpl(2851, Module.JU,182, "Grandfontaine", "A l'", "Office d'impôts", "", "2908", "Grandfontaine", 6792, 13, 14, 14, 0, 322, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2852, new VGemeindeImpl(2852, Module.JU,182, "Lugnez", "A l'", "Office d'impôts", "", "2933", "Lugnez", 6793, 13, 14, 14, 0, 323, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2855, new VGemeindeImpl(2855, Module.JU,182, "Basse-Allaine (Monti.)", "A l'", "Office d'impôts", "", "2924", "Basse-Allaine (Monti.)", 6796, 13, 14, 14, 0, 326, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2857, new VGemeindeImpl(2857, Module.JU,182, "Clos du Doubs (Ocourt)", "A l'", "Office d'impôts", "", "2889", "Clos du Doubs (Ocourt)", 6798, 13, 14, 14, 0, 328, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2858, new VGemeindeImpl(2858, Module.JU,182, "La Baroche (Pleujouse)", "A l'", "Office d'impôts", "", "2953", "La Baroche (Pleujouse)", 6799, 13, 14, 14, 0, 329, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2859, new VGemeindeImpl(2859, Module.JU,182, "Porrentruy", "A l'", "Office d'impôts", "", "2900", "Porrentruy", 6800, 13, 14, 14, 0, 330, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2860, new VGemeindeImpl(2860, Module.JU,182, "Haute-Ajoie (Réclère)", "A l'", "Office d'impôts", "", "2912", "Haute-Ajoie (Réclère)", 6801, 13, 14, 14, 0, 331, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2861, new VGemeindeImpl(2861, Module.JU,182, "Haute-Ajoie (Ro.-d'Or)", "A l'", "Office d'impôts", "", "2912", "Haute-Ajoie (Ro.-d'Or)", 6802, 13, 14, 14, 0, 332, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 2862, new VGemeindeImpl(2862, Module.JU,182, "Rocourt", "A l'", "Office d'impôts", "", "2907", "Rocourt", 6803, 13, 14, 14, 0, 333, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    // This row passes 0 as its fifteenth argument, where every other row has a three-digit running
    // number. The highest running number in group 182, 334, belongs to key 3261.
    vgemeinden.put( 2865, new VGemeindeImpl(2865, Module.JU,182, "Vendlincourt", "A l'", "Office d'impôts", "", "2943", "Vendlincourt", 6806, 13, 14, 14, 0, 0,0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    // From here on the keys lie outside the 2783–2865 run. Each row still names a group (180 here)
    // and takes a running number that fills a gap in that group's sequence: 115 in this case,
    // between 2796 and 2797.
    vgemeinden.put( 3119, new VGemeindeImpl(3119, Module.JU,180, "Haute-Sorne (Glovelier/sect.1)", "A l'", "Office d'impôts", "", "2855", "Haute-Sorne (Glovelier/sect.1)", 6729, 13, 14, 14, 0, 115, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 3120, new VGemeindeImpl(3120, Module.JU,181, "Muriaux/sect.1", "A l'", "Office d'impôts", "", "2338", "Muriaux/sect.1", 6753, 13, 14, 14, 0, 214, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 3121, new VGemeindeImpl(3121, Module.JU,181, "St-Brais/sect.1", "A l'", "Office d'impôts", "", "2874", "St-Brais/sect.1", 6758, 13, 14, 14, 0, 220, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    // The last four rows carry the base names whose parenthesised variants appear above, each with
    // its own tenth argument. For example, Basse-Allaine carries 6807 while Basse-Allaine (Buix)
    // carries 6777, and the running number 316 fills the gap between 2844 and 2846.
    vgemeinden.put( 3260, new VGemeindeImpl(3260, Module.JU,182, "Basse-Allaine", "A l'", "Office d'impôts", "", "2923", "Basse-Allaine", 6807, 13, 14, 14, 0, 316, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 3261, new VGemeindeImpl(3261, Module.JU,182, "Clos du Doubs", "A l'", "Office d'impôts", "", "2882", "Clos du Doubs", 6808, 13, 14, 14, 0, 334, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 3262, new VGemeindeImpl(3262, Module.JU,182, "Haute-Ajoie", "A l'", "Office d'impôts", "", "2906", "Haute-Ajoie", 6809, 13, 14, 14, 0, 310, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    vgemeinden.put( 3263, new VGemeindeImpl(3263, Module.JU,182, "La Baroche", "A l'", "Office d'impôts", "", "2946", "La Baroche", 6810, 13, 14, 14, 0, 324, 0,WGemeindenJU.class, GemeindeSteuerFuesseJU.class ));
    }
  
  /**
   * Implements the interface lookup by returning the stored record itself, not a copy, so every
   * caller gets the same object for a given id.
   */
  @Override
  public IVGemeinde getVGemeinde(int id) {
    // The int is autoboxed to Integer for the lookup. An id with no row, such as 2839 or 0, gives
    // null rather than an exception, so callers must check the result before using it.
    return vgemeinden.get(id);
  }
  
  /**
   * Builds a fresh list on every call, so callers may reorder, add to or clear it without touching
   * the shared map. The elements are still the shared record instances.
   */
  public List<IVGemeinde> getVGemeinden() {
    // HashMap.values() is a live view with no defined order. Copying it into an ArrayList both
    // detaches the result from the map and gives Collections.sort a list it can rearrange.
    List<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
    // Collections.sort is stable, so records the comparator treats as equal keep their HashMap
    // iteration order. A new comparator is built on each call, and every call costs an O(n log n)
    // sort of all 83 records.
    Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
    // The list comes back in ascending comparator order. A caller that needs it repeatedly can
    // keep the result rather than call again, since the table never changes after class
    // initialization.
    return retval;
  }
}
