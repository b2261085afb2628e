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
 * Provides the fixed table of WGemeindeImpl entries for Module.BL, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Basel-Landschaft, so each political commune of {@link VGemeindenBL} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenBL implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenBL.
		wgemeinden.put(905, new WGemeindeImpl(905, Module.BL, "Aesch", 905, "4147", "", 2761, 0, 0)); // LTZ: 2761, GEM 0
		wgemeinden.put(906, new WGemeindeImpl(906, Module.BL, "Allschwil", 906, "4123", "", 2762, 0, 0)); // LTZ: 2762, GEM 0
		wgemeinden.put(907, new WGemeindeImpl(907, Module.BL, "Arlesheim", 907, "4144", "", 2763, 0, 0)); // LTZ: 2763, GEM 0
		wgemeinden.put(908, new WGemeindeImpl(908, Module.BL, "Biel-Benken", 908, "4105", "", 2764, 0, 0)); // LTZ: 2764, GEM 0
		wgemeinden.put(909, new WGemeindeImpl(909, Module.BL, "Binningen", 909, "4102", "", 2765, 0, 0)); // LTZ: 2765, GEM 0
		wgemeinden.put(910, new WGemeindeImpl(910, Module.BL, "Birsfelden", 910, "4127", "", 2766, 0, 0)); // LTZ: 2766, GEM 0
		wgemeinden.put(911, new WGemeindeImpl(911, Module.BL, "Bottmingen", 911, "4103", "", 2767, 0, 0)); // LTZ: 2767, GEM 0
		wgemeinden.put(912, new WGemeindeImpl(912, Module.BL, "Ettingen", 912, "4107", "", 2768, 0, 0)); // LTZ: 2768, GEM 0
		wgemeinden.put(913, new WGemeindeImpl(913, Module.BL, "Münchenstein", 913, "4142", "", 2769, 0, 0)); // LTZ: 2769, GEM 0
		wgemeinden.put(914, new WGemeindeImpl(914, Module.BL, "Muttenz", 914, "4132", "", 2770, 0, 0)); // LTZ: 2770, GEM 0
		wgemeinden.put(915, new WGemeindeImpl(915, Module.BL, "Oberwil", 915, "4104", "", 2771, 0, 0)); // LTZ: 2771, GEM 0
		wgemeinden.put(916, new WGemeindeImpl(916, Module.BL, "Pfeffingen", 916, "4148", "", 2772, 0, 0)); // LTZ: 2772, GEM 0
		wgemeinden.put(917, new WGemeindeImpl(917, Module.BL, "Reinach", 917, "4153", "", 2773, 0, 0)); // LTZ: 2773, GEM 0
		wgemeinden.put(918, new WGemeindeImpl(918, Module.BL, "Schönenbuch", 918, "4124", "", 2774, 0, 0)); // LTZ: 2774, GEM 0
		wgemeinden.put(919, new WGemeindeImpl(919, Module.BL, "Therwil", 919, "4106", "", 2775, 0, 0)); // LTZ: 2775, GEM 0
		wgemeinden.put(920, new WGemeindeImpl(920, Module.BL, "Blauen", 920, "4223", "", 2781, 0, 0)); // LTZ: 2781, GEM 0
		wgemeinden.put(921, new WGemeindeImpl(921, Module.BL, "Brislach", 921, "4225", "", 2782, 0, 0)); // LTZ: 2782, GEM 0
		wgemeinden.put(922, new WGemeindeImpl(922, Module.BL, "Burg i. L.", 922, "4117", "", 2783, 0, 0)); // LTZ: 2783, GEM 0
		wgemeinden.put(923, new WGemeindeImpl(923, Module.BL, "Dittingen", 923, "4243", "", 2784, 0, 0)); // LTZ: 2784, GEM 0
		wgemeinden.put(924, new WGemeindeImpl(924, Module.BL, "Duggingen", 924, "4202", "", 2785, 0, 0)); // LTZ: 2785, GEM 0
		wgemeinden.put(925, new WGemeindeImpl(925, Module.BL, "Grellingen", 925, "4203", "", 2786, 0, 0)); // LTZ: 2786, GEM 0
		wgemeinden.put(926, new WGemeindeImpl(926, Module.BL, "Laufen", 926, "4242", "", 2787, 0, 0)); // LTZ: 2787, GEM 0
		wgemeinden.put(927, new WGemeindeImpl(927, Module.BL, "Liesberg", 927, "4253", "", 2788, 0, 0)); // LTZ: 2788, GEM 0
		wgemeinden.put(928, new WGemeindeImpl(928, Module.BL, "Nenzlingen", 928, "4224", "", 2789, 0, 0)); // LTZ: 2789, GEM 0
		wgemeinden.put(929, new WGemeindeImpl(929, Module.BL, "Roggenburg", 929, "2814", "", 2790, 0, 0)); // LTZ: 2790, GEM 0
		wgemeinden.put(930, new WGemeindeImpl(930, Module.BL, "Röschenz", 930, "4244", "", 2791, 0, 0)); // LTZ: 2791, GEM 0
		wgemeinden.put(931, new WGemeindeImpl(931, Module.BL, "Wahlen", 931, "4246", "", 2792, 0, 0)); // LTZ: 2792, GEM 0
		wgemeinden.put(932, new WGemeindeImpl(932, Module.BL, "Zwingen", 932, "4222", "", 2793, 0, 0)); // LTZ: 2793, GEM 0
		wgemeinden.put(933, new WGemeindeImpl(933, Module.BL, "Arisdorf", 933, "4422", "", 2821, 0, 0)); // LTZ: 2821, GEM 0
		wgemeinden.put(934, new WGemeindeImpl(934, Module.BL, "Augst", 934, "4302", "", 2822, 0, 0)); // LTZ: 2822, GEM 0
		wgemeinden.put(935, new WGemeindeImpl(935, Module.BL, "Bubendorf", 935, "4416", "", 2823, 0, 0)); // LTZ: 2823, GEM 0
		wgemeinden.put(936, new WGemeindeImpl(936, Module.BL, "Frenkendorf", 936, "4402", "", 2824, 0, 0)); // LTZ: 2824, GEM 0
		wgemeinden.put(937, new WGemeindeImpl(937, Module.BL, "Füllinsdorf", 937, "4414", "", 2825, 0, 0)); // LTZ: 2825, GEM 0
		wgemeinden.put(938, new WGemeindeImpl(938, Module.BL, "Giebenach", 938, "4304", "", 2826, 0, 0)); // LTZ: 2826, GEM 0
		wgemeinden.put(939, new WGemeindeImpl(939, Module.BL, "Hersberg", 939, "4423", "", 2827, 0, 0)); // LTZ: 2827, GEM 0
		wgemeinden.put(940, new WGemeindeImpl(940, Module.BL, "Lausen", 940, "4415", "", 2828, 0, 0)); // LTZ: 2828, GEM 0
		wgemeinden.put(941, new WGemeindeImpl(941, Module.BL, "Liestal", 941, "4410", "", 2829, 0, 0)); // LTZ: 2829, GEM 0
		wgemeinden.put(942, new WGemeindeImpl(942, Module.BL, "Lupsingen", 942, "4419", "", 2830, 0, 0)); // LTZ: 2830, GEM 0
		wgemeinden.put(943, new WGemeindeImpl(943, Module.BL, "Pratteln", 943, "4133", "", 2831, 0, 0)); // LTZ: 2831, GEM 0
		wgemeinden.put(944, new WGemeindeImpl(944, Module.BL, "Ramlinsburg", 944, "4433", "", 2832, 0, 0)); // LTZ: 2832, GEM 0
		wgemeinden.put(945, new WGemeindeImpl(945, Module.BL, "Seltisberg", 945, "4411", "", 2833, 0, 0)); // LTZ: 2833, GEM 0
		wgemeinden.put(946, new WGemeindeImpl(946, Module.BL, "Ziefen", 946, "4417", "", 2834, 0, 0)); // LTZ: 2834, GEM 0
		wgemeinden.put(947, new WGemeindeImpl(947, Module.BL, "Anwil", 947, "4469", "", 2841, 0, 0)); // LTZ: 2841, GEM 0
		wgemeinden.put(948, new WGemeindeImpl(948, Module.BL, "Böckten", 948, "4461", "", 2842, 0, 0)); // LTZ: 2842, GEM 0
		wgemeinden.put(949, new WGemeindeImpl(949, Module.BL, "Buckten", 949, "4446", "", 2843, 0, 0)); // LTZ: 2843, GEM 0
		wgemeinden.put(950, new WGemeindeImpl(950, Module.BL, "Buus", 950, "4463", "", 2844, 0, 0)); // LTZ: 2844, GEM 0
		wgemeinden.put(951, new WGemeindeImpl(951, Module.BL, "Diepflingen", 951, "4442", "", 2845, 0, 0)); // LTZ: 2845, GEM 0
		wgemeinden.put(952, new WGemeindeImpl(952, Module.BL, "Gelterkinden", 952, "4460", "", 2846, 0, 0)); // LTZ: 2846, GEM 0
		wgemeinden.put(953, new WGemeindeImpl(953, Module.BL, "Häfelfingen", 953, "4445", "", 2847, 0, 0)); // LTZ: 2847, GEM 0
		wgemeinden.put(954, new WGemeindeImpl(954, Module.BL, "Hemmiken", 954, "4465", "", 2848, 0, 0)); // LTZ: 2848, GEM 0
		wgemeinden.put(955, new WGemeindeImpl(955, Module.BL, "Itingen", 955, "4452", "", 2849, 0, 0)); // LTZ: 2849, GEM 0
		wgemeinden.put(956, new WGemeindeImpl(956, Module.BL, "Känerkinden", 956, "4447", "", 2850, 0, 0)); // LTZ: 2850, GEM 0
		wgemeinden.put(957, new WGemeindeImpl(957, Module.BL, "Kilchberg (BL)", 957, "4496", "", 2851, 0, 0)); // LTZ: 2851, GEM 0
		wgemeinden.put(958, new WGemeindeImpl(958, Module.BL, "Läufelfingen", 958, "4448", "", 2852, 0, 0)); // LTZ: 2852, GEM 0
		wgemeinden.put(959, new WGemeindeImpl(959, Module.BL, "Maisprach", 959, "4464", "", 2853, 0, 0)); // LTZ: 2853, GEM 0
		wgemeinden.put(960, new WGemeindeImpl(960, Module.BL, "Nusshof", 960, "4453", "", 2854, 0, 0)); // LTZ: 2854, GEM 0
		wgemeinden.put(961, new WGemeindeImpl(961, Module.BL, "Oltingen", 961, "4494", "", 2855, 0, 0)); // LTZ: 2855, GEM 0
		wgemeinden.put(962, new WGemeindeImpl(962, Module.BL, "Ormalingen", 962, "4466", "", 2856, 0, 0)); // LTZ: 2856, GEM 0
		wgemeinden.put(963, new WGemeindeImpl(963, Module.BL, "Rickenbach", 963, "4462", "", 2857, 0, 0)); // LTZ: 2857, GEM 0
		wgemeinden.put(964, new WGemeindeImpl(964, Module.BL, "Rothenfluh", 964, "4467", "", 2858, 0, 0)); // LTZ: 2858, GEM 0
		wgemeinden.put(965, new WGemeindeImpl(965, Module.BL, "Rümlingen", 965, "4444", "", 2859, 0, 0)); // LTZ: 2859, GEM 0
		wgemeinden.put(966, new WGemeindeImpl(966, Module.BL, "Rünenberg", 966, "4497", "", 2860, 0, 0)); // LTZ: 2860, GEM 0
		wgemeinden.put(967, new WGemeindeImpl(967, Module.BL, "Sissach", 967, "4450", "", 2861, 0, 0)); // LTZ: 2861, GEM 0
		wgemeinden.put(968, new WGemeindeImpl(968, Module.BL, "Tecknau", 968, "4492", "", 2862, 0, 0)); // LTZ: 2862, GEM 0
		wgemeinden.put(969, new WGemeindeImpl(969, Module.BL, "Tenniken", 969, "4456", "", 2863, 0, 0)); // LTZ: 2863, GEM 0
		wgemeinden.put(970, new WGemeindeImpl(970, Module.BL, "Thürnen", 970, "4441", "", 2864, 0, 0)); // LTZ: 2864, GEM 0
		wgemeinden.put(971, new WGemeindeImpl(971, Module.BL, "Wenslingen", 971, "4493", "", 2865, 0, 0)); // LTZ: 2865, GEM 0
		wgemeinden.put(972, new WGemeindeImpl(972, Module.BL, "Wintersingen", 972, "4451", "", 2866, 0, 0)); // LTZ: 2866, GEM 0
		wgemeinden.put(973, new WGemeindeImpl(973, Module.BL, "Wittinsburg", 973, "4443", "", 2867, 0, 0)); // LTZ: 2867, GEM 0
		wgemeinden.put(974, new WGemeindeImpl(974, Module.BL, "Zeglingen", 974, "4495", "", 2868, 0, 0)); // LTZ: 2868, GEM 0
		wgemeinden.put(975, new WGemeindeImpl(975, Module.BL, "Zunzgen", 975, "4455", "", 2869, 0, 0)); // LTZ: 2869, GEM 0
		wgemeinden.put(976, new WGemeindeImpl(976, Module.BL, "Arboldswil", 976, "4424", "", 2881, 0, 0)); // LTZ: 2881, GEM 0
		wgemeinden.put(977, new WGemeindeImpl(977, Module.BL, "Bennwil", 977, "4431", "", 2882, 0, 0)); // LTZ: 2882, GEM 0
		wgemeinden.put(978, new WGemeindeImpl(978, Module.BL, "Bretzwil", 978, "4207", "", 2883, 0, 0)); // LTZ: 2883, GEM 0
		wgemeinden.put(979, new WGemeindeImpl(979, Module.BL, "Diegten", 979, "4457", "", 2884, 0, 0)); // LTZ: 2884, GEM 0
		wgemeinden.put(980, new WGemeindeImpl(980, Module.BL, "Eptingen", 980, "4458", "", 2885, 0, 0)); // LTZ: 2885, GEM 0
		wgemeinden.put(981, new WGemeindeImpl(981, Module.BL, "Hölstein", 981, "4434", "", 2886, 0, 0)); // LTZ: 2886, GEM 0
		wgemeinden.put(982, new WGemeindeImpl(982, Module.BL, "Lampenberg", 982, "4432", "", 2887, 0, 0)); // LTZ: 2887, GEM 0
		wgemeinden.put(983, new WGemeindeImpl(983, Module.BL, "Langenbruck", 983, "4438", "", 2888, 0, 0)); // LTZ: 2888, GEM 0
		wgemeinden.put(984, new WGemeindeImpl(984, Module.BL, "Lauwil", 984, "4426", "", 2889, 0, 0)); // LTZ: 2889, GEM 0
		wgemeinden.put(985, new WGemeindeImpl(985, Module.BL, "Liedertswil", 985, "4436", "", 2890, 0, 0)); // LTZ: 2890, GEM 0
		wgemeinden.put(986, new WGemeindeImpl(986, Module.BL, "Niederdorf", 986, "4435", "", 2891, 0, 0)); // LTZ: 2891, GEM 0
		wgemeinden.put(987, new WGemeindeImpl(987, Module.BL, "Oberdorf", 987, "4436", "", 2892, 0, 0)); // LTZ: 2892, GEM 0
		wgemeinden.put(988, new WGemeindeImpl(988, Module.BL, "Reigoldswil", 988, "4418", "", 2893, 0, 0)); // LTZ: 2893, GEM 0
		wgemeinden.put(989, new WGemeindeImpl(989, Module.BL, "Titterten", 989, "4425", "", 2894, 0, 0)); // LTZ: 2894, GEM 0
		wgemeinden.put(990, new WGemeindeImpl(990, Module.BL, "Waldenburg", 990, "4437", "", 2895, 0, 0)); // LTZ: 2895, GEM 0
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
