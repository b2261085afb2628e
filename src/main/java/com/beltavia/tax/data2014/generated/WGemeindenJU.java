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
 * Provides the fixed table of WGemeindeImpl entries for Module.JU, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Jura, so each political commune of {@link VGemeindenJU} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenJU implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenJU.
		wgemeinden.put(2783, new WGemeindeImpl(2783, Module.JU, "Haute-Sorne", 2783, "2854", "", 6729, 0, 0)); // LTZ: 6729, GEM 0
		wgemeinden.put(2784, new WGemeindeImpl(2784, Module.JU, "Boécourt", 2784, "2856", "", 6702, 0, 0)); // LTZ: 6702, GEM 0
		wgemeinden.put(2785, new WGemeindeImpl(2785, Module.JU, "Bourrignon", 2785, "2803", "", 6703, 0, 0)); // LTZ: 6703, GEM 0
		wgemeinden.put(2786, new WGemeindeImpl(2786, Module.JU, "Châtillon", 2786, "2843", "", 6704, 0, 0)); // LTZ: 6704, GEM 0
		wgemeinden.put(2787, new WGemeindeImpl(2787, Module.JU, "Corban", 2787, "2826", "", 6705, 0, 0)); // LTZ: 6705, GEM 0
		wgemeinden.put(2788, new WGemeindeImpl(2788, Module.JU, "Courchapoix", 2788, "2825", "", 6706, 0, 0)); // LTZ: 6706, GEM 0
		wgemeinden.put(2789, new WGemeindeImpl(2789, Module.JU, "Haute-Sorne (Courfaivre)", 2789, "2853", "", 6729, 0, 0)); // LTZ: 6729, GEM 0
		wgemeinden.put(2790, new WGemeindeImpl(2790, Module.JU, "Courrendlin", 2790, "2830", "", 6708, 0, 0)); // LTZ: 6708, GEM 0
		wgemeinden.put(2791, new WGemeindeImpl(2791, Module.JU, "Courroux", 2791, "2822", "", 6709, 0, 0)); // LTZ: 6709, GEM 0
		wgemeinden.put(2792, new WGemeindeImpl(2792, Module.JU, "Courtételle", 2792, "2852", "", 6710, 0, 0)); // LTZ: 6710, GEM 0
		wgemeinden.put(2793, new WGemeindeImpl(2793, Module.JU, "Delémont", 2793, "2800", "", 6711, 0, 0)); // LTZ: 6711, GEM 0
		wgemeinden.put(2794, new WGemeindeImpl(2794, Module.JU, "Develier", 2794, "2802", "", 6712, 0, 0)); // LTZ: 6712, GEM 0
		wgemeinden.put(2795, new WGemeindeImpl(2795, Module.JU, "Ederswiler", 2795, "2813", "", 6713, 0, 0)); // LTZ: 6713, GEM 0
		wgemeinden.put(2796, new WGemeindeImpl(2796, Module.JU, "Haute-Sorne (Glovelier)", 2796, "2855", "", 6729, 0, 0)); // LTZ: 6729, GEM 0
		wgemeinden.put(2797, new WGemeindeImpl(2797, Module.JU, "Mervelier", 2797, "2827", "", 6715, 0, 0)); // LTZ: 6715, GEM 0
		wgemeinden.put(2798, new WGemeindeImpl(2798, Module.JU, "Mettembert", 2798, "2806", "", 6716, 0, 0)); // LTZ: 6716, GEM 0
		wgemeinden.put(2799, new WGemeindeImpl(2799, Module.JU, "Val Terbi (Montsevelier)", 2799, "2828", "", 6730, 0, 0)); // LTZ: 6730, GEM 0
		wgemeinden.put(2800, new WGemeindeImpl(2800, Module.JU, "Movelier", 2800, "2812", "", 6718, 0, 0)); // LTZ: 6718, GEM 0
		wgemeinden.put(2801, new WGemeindeImpl(2801, Module.JU, "Pleigne", 2801, "2807", "", 6719, 0, 0)); // LTZ: 6719, GEM 0
		wgemeinden.put(2802, new WGemeindeImpl(2802, Module.JU, "Rebeuvelier", 2802, "2832", "", 6720, 0, 0)); // LTZ: 6720, GEM 0
		wgemeinden.put(2803, new WGemeindeImpl(2803, Module.JU, "Rossemaison", 2803, "2842", "", 6721, 0, 0)); // LTZ: 6721, GEM 0
		wgemeinden.put(2804, new WGemeindeImpl(2804, Module.JU, "Saulcy", 2804, "2873", "", 6722, 0, 0)); // LTZ: 6722, GEM 0
		wgemeinden.put(2805, new WGemeindeImpl(2805, Module.JU, "Haute-Sorne (Soulce)", 2805, "2864", "", 6729, 0, 0)); // LTZ: 6729, GEM 0
		wgemeinden.put(2806, new WGemeindeImpl(2806, Module.JU, "Soyhières", 2806, "2805", "", 6724, 0, 0)); // LTZ: 6724, GEM 0
		wgemeinden.put(2807, new WGemeindeImpl(2807, Module.JU, "Haute-Sorne (Undervelier)", 2807, "2863", "", 6729, 0, 0)); // LTZ: 6729, GEM 0
		wgemeinden.put(2808, new WGemeindeImpl(2808, Module.JU, "Val Terbi (Vermes)", 2808, "2829", "", 6730, 0, 0)); // LTZ: 6730, GEM 0
		wgemeinden.put(2809, new WGemeindeImpl(2809, Module.JU, "Val Terbi", 2809, "2824", "", 6730, 0, 0)); // LTZ: 6730, GEM 0
		wgemeinden.put(2810, new WGemeindeImpl(2810, Module.JU, "Vellerat", 2810, "2830", "", 6728, 0, 0)); // LTZ: 6728, GEM 0
		wgemeinden.put(2811, new WGemeindeImpl(2811, Module.JU, "Le Bémont", 2811, "2877", "", 6741, 0, 0)); // LTZ: 6741, GEM 0
		wgemeinden.put(2812, new WGemeindeImpl(2812, Module.JU, "Les Bois", 2812, "2336", "", 6742, 0, 0)); // LTZ: 6742, GEM 0
		wgemeinden.put(2813, new WGemeindeImpl(2813, Module.JU, "Les Breuleux", 2813, "2345", "", 6743, 0, 0)); // LTZ: 6743, GEM 0
		wgemeinden.put(2814, new WGemeindeImpl(2814, Module.JU, "La Chx-des-Br.", 2814, "2345", "", 6744, 0, 0)); // LTZ: 6744, GEM 0
		wgemeinden.put(2815, new WGemeindeImpl(2815, Module.JU, "Les Enfers", 2815, "2875", "", 6745, 0, 0)); // LTZ: 6745, GEM 0
		wgemeinden.put(2816, new WGemeindeImpl(2816, Module.JU, "Clos du Doubs (Epauv.)", 2816, "2885", "", 6746, 0, 0)); // LTZ: 6746, GEM 0
		wgemeinden.put(2817, new WGemeindeImpl(2817, Module.JU, "Clos du Doubs (Epiq.)", 2817, "2886", "", 6747, 0, 0)); // LTZ: 6747, GEM 0
		wgemeinden.put(2818, new WGemeindeImpl(2818, Module.JU, "Le Genevez", 2818, "2714", "", 6748, 0, 0)); // LTZ: 6748, GEM 0
		wgemeinden.put(2819, new WGemeindeImpl(2819, Module.JU, "Saignelégier (Goumois)", 2819, "2354", "", 6749, 0, 0)); // LTZ: 6749, GEM 0
		wgemeinden.put(2820, new WGemeindeImpl(2820, Module.JU, "Lajoux", 2820, "2718", "", 6750, 0, 0)); // LTZ: 6750, GEM 0
		wgemeinden.put(2821, new WGemeindeImpl(2821, Module.JU, "Montfaucon", 2821, "2875", "", 6751, 0, 0)); // LTZ: 6751, GEM 0
		wgemeinden.put(2822, new WGemeindeImpl(2822, Module.JU, "Montfaucon (Montfave)", 2822, "2874", "", 6752, 0, 0)); // LTZ: 6752, GEM 0
		wgemeinden.put(2823, new WGemeindeImpl(2823, Module.JU, "Muriaux", 2823, "2338", "", 6753, 0, 0)); // LTZ: 6753, GEM 0
		wgemeinden.put(2824, new WGemeindeImpl(2824, Module.JU, "Le Noirmont", 2824, "2340", "", 6754, 0, 0)); // LTZ: 6754, GEM 0
		wgemeinden.put(2825, new WGemeindeImpl(2825, Module.JU, "Muriaux (Le Peuchap.)", 2825, "2345", "", 6755, 0, 0)); // LTZ: 6755, GEM 0
		wgemeinden.put(2826, new WGemeindeImpl(2826, Module.JU, "Saignelégier (Les Pom.)", 2826, "2353", "", 6756, 0, 0)); // LTZ: 6756, GEM 0
		wgemeinden.put(2827, new WGemeindeImpl(2827, Module.JU, "Saignelégier", 2827, "2350", "", 6757, 0, 0)); // LTZ: 6757, GEM 0
		wgemeinden.put(2828, new WGemeindeImpl(2828, Module.JU, "St-Brais", 2828, "2874", "", 6758, 0, 0)); // LTZ: 6758, GEM 0
		wgemeinden.put(2829, new WGemeindeImpl(2829, Module.JU, "Soubey", 2829, "2887", "", 6759, 0, 0)); // LTZ: 6759, GEM 0
		wgemeinden.put(2830, new WGemeindeImpl(2830, Module.JU, "Alle", 2830, "2942", "", 6771, 0, 0)); // LTZ: 6771, GEM 0
		wgemeinden.put(2831, new WGemeindeImpl(2831, Module.JU, "La Baroche (Asuel)", 2831, "2954", "", 6772, 0, 0)); // LTZ: 6772, GEM 0
		wgemeinden.put(2832, new WGemeindeImpl(2832, Module.JU, "Beurnevésin", 2832, "2935", "", 6773, 0, 0)); // LTZ: 6773, GEM 0
		wgemeinden.put(2833, new WGemeindeImpl(2833, Module.JU, "Boncourt", 2833, "2926", "", 6774, 0, 0)); // LTZ: 6774, GEM 0
		wgemeinden.put(2834, new WGemeindeImpl(2834, Module.JU, "Bonfol", 2834, "2944", "", 6775, 0, 0)); // LTZ: 6775, GEM 0
		wgemeinden.put(2835, new WGemeindeImpl(2835, Module.JU, "Fontenais (Bressaucourt)", 2835, "2904", "", 6790, 0, 0)); // LTZ: 6790, GEM 0
		wgemeinden.put(2836, new WGemeindeImpl(2836, Module.JU, "Basse-Allaine (Buix)", 2836, "2925", "", 6777, 0, 0)); // LTZ: 6777, GEM 0
		wgemeinden.put(2837, new WGemeindeImpl(2837, Module.JU, "Bure", 2837, "2915", "", 6778, 0, 0)); // LTZ: 6778, GEM 0
		wgemeinden.put(2838, new WGemeindeImpl(2838, Module.JU, "La Baroche (Charmoi.)", 2838, "2947", "", 6779, 0, 0)); // LTZ: 6779, GEM 0
		wgemeinden.put(2840, new WGemeindeImpl(2840, Module.JU, "Coeuve", 2840, "2932", "", 6781, 0, 0)); // LTZ: 6781, GEM 0
		wgemeinden.put(2841, new WGemeindeImpl(2841, Module.JU, "Cornol", 2841, "2952", "", 6782, 0, 0)); // LTZ: 6782, GEM 0
		wgemeinden.put(2842, new WGemeindeImpl(2842, Module.JU, "Courchavon", 2842, "2922", "", 6783, 0, 0)); // LTZ: 6783, GEM 0
		wgemeinden.put(2843, new WGemeindeImpl(2843, Module.JU, "Courgenay", 2843, "2950", "", 6784, 0, 0)); // LTZ: 6784, GEM 0
		wgemeinden.put(2844, new WGemeindeImpl(2844, Module.JU, "Courtedoux", 2844, "2905", "", 6785, 0, 0)); // LTZ: 6785, GEM 0
		wgemeinden.put(2846, new WGemeindeImpl(2846, Module.JU, "Damphreux", 2846, "2933", "", 6787, 0, 0)); // LTZ: 6787, GEM 0
		wgemeinden.put(2847, new WGemeindeImpl(2847, Module.JU, "Haute-Ajoie (Damvant)", 2847, "2914", "", 6788, 0, 0)); // LTZ: 6788, GEM 0
		wgemeinden.put(2848, new WGemeindeImpl(2848, Module.JU, "Fahy", 2848, "2916", "", 6789, 0, 0)); // LTZ: 6789, GEM 0
		wgemeinden.put(2849, new WGemeindeImpl(2849, Module.JU, "Fontenais", 2849, "2902", "", 6790, 0, 0)); // LTZ: 6790, GEM 0
		wgemeinden.put(2850, new WGemeindeImpl(2850, Module.JU, "La Baroche (Fregié.)", 2850, "2953", "", 6791, 0, 0)); // LTZ: 6791, GEM 0
		wgemeinden.put(2851, new WGemeindeImpl(2851, Module.JU, "Grandfontaine", 2851, "2908", "", 6792, 0, 0)); // LTZ: 6792, GEM 0
		wgemeinden.put(2852, new WGemeindeImpl(2852, Module.JU, "Lugnez", 2852, "2933", "", 6793, 0, 0)); // LTZ: 6793, GEM 0
		wgemeinden.put(2855, new WGemeindeImpl(2855, Module.JU, "Basse-Allaine (Monti.)", 2855, "2924", "", 6796, 0, 0)); // LTZ: 6796, GEM 0
		wgemeinden.put(2857, new WGemeindeImpl(2857, Module.JU, "Clos du Doubs (Ocourt)", 2857, "2889", "", 6798, 0, 0)); // LTZ: 6798, GEM 0
		wgemeinden.put(2858, new WGemeindeImpl(2858, Module.JU, "La Baroche (Pleujouse)", 2858, "2953", "", 6799, 0, 0)); // LTZ: 6799, GEM 0
		wgemeinden.put(2859, new WGemeindeImpl(2859, Module.JU, "Porrentruy", 2859, "2900", "", 6800, 0, 0)); // LTZ: 6800, GEM 0
		wgemeinden.put(2860, new WGemeindeImpl(2860, Module.JU, "Haute-Ajoie (Réclère)", 2860, "2912", "", 6801, 0, 0)); // LTZ: 6801, GEM 0
		wgemeinden.put(2861, new WGemeindeImpl(2861, Module.JU, "Haute-Ajoie (Ro.-d'Or)", 2861, "2912", "", 6802, 0, 0)); // LTZ: 6802, GEM 0
		wgemeinden.put(2862, new WGemeindeImpl(2862, Module.JU, "Rocourt", 2862, "2907", "", 6803, 0, 0)); // LTZ: 6803, GEM 0
		wgemeinden.put(2865, new WGemeindeImpl(2865, Module.JU, "Vendlincourt", 2865, "2943", "", 6806, 0, 0)); // LTZ: 6806, GEM 0
		wgemeinden.put(3119, new WGemeindeImpl(3119, Module.JU, "Haute-Sorne (Glovelier/sect.1)", 3119, "2855", "", 6729, 0, 0)); // LTZ: 6729, GEM 0
		wgemeinden.put(3120, new WGemeindeImpl(3120, Module.JU, "Muriaux/sect.1", 3120, "2338", "", 6753, 0, 0)); // LTZ: 6753, GEM 0
		wgemeinden.put(3121, new WGemeindeImpl(3121, Module.JU, "St-Brais/sect.1", 3121, "2874", "", 6758, 0, 0)); // LTZ: 6758, GEM 0
		wgemeinden.put(3260, new WGemeindeImpl(3260, Module.JU, "Basse-Allaine", 3260, "2923", "", 6807, 0, 0)); // LTZ: 6807, GEM 0
		wgemeinden.put(3261, new WGemeindeImpl(3261, Module.JU, "Clos du Doubs", 3261, "2882", "", 6808, 0, 0)); // LTZ: 6808, GEM 0
		wgemeinden.put(3262, new WGemeindeImpl(3262, Module.JU, "Haute-Ajoie", 3262, "2906", "", 6809, 0, 0)); // LTZ: 6809, GEM 0
		wgemeinden.put(3263, new WGemeindeImpl(3263, Module.JU, "La Baroche", 3263, "2946", "", 6810, 0, 0)); // LTZ: 6810, GEM 0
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
