/*
 * Maps valor numbers of SecurityCode constants to GoldProductType groups and to product
 * attributes: country and coin type for the GemuenztesGold codes, metal and weight unit for the
 * Edelmetall codes. Reverse lookups return null for unknown or unmapped numbers, and the
 * findValorNumber overloads search one group's list for the first code whose attributes match.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ValorLookup {

    {
        if (AppConfig.getInstance().getTaxYear() != 2013) {
            logger.info("please update the mappings and values from the new kursliste");
        }
    }

    private static final Logger logger = Logger.getLogger(ValorLookup.class.getName());

    /**
     * Builds a new array on each call, so callers may change it; null gives an empty array, and an
     * unlisted group also gives an empty array after a warning.
     */
    public static int[] valorNumbers(GoldProductType group) {
        if (group == null) {
            return new int[0];
        }
        switch (group) {
            case GemuenztesGold:
                return new int[] {
                        SecurityCode.V_281383.getNumber(),
                        SecurityCode.V_281826.getNumber(),
                        SecurityCode.V_282051.getNumber(),
                        SecurityCode.V_281720.getNumber(),
                        SecurityCode.V_281719.getNumber(),
                        SecurityCode.V_282299.getNumber(),
                        SecurityCode.V_281781.getNumber(),
                        SecurityCode.V_281626.getNumber(),
                        SecurityCode.V_281627.getNumber(),
                        SecurityCode.V_281628.getNumber(),
                        SecurityCode.V_281624.getNumber()
                };
            case Edelmetall:
                return new int[] {
                        SecurityCode.V_274701.getNumber(),
                        SecurityCode.V_281179.getNumber(),
                        SecurityCode.V_287634.getNumber(),
                        SecurityCode.V_287642.getNumber(),
                        SecurityCode.V_287657.getNumber(),
                        SecurityCode.V_287639.getNumber(),
                        SecurityCode.V_274706.getNumber(),
                        SecurityCode.V_287628.getNumber()
                };
            default:
                logger.log(Level.WARNING, "unexpected: {0}", "missing valor numbers for EdelmetallWsArt [" + group + "]");
                return new int[0];
        }
    }
    
    /**
     * Searches groups in GoldProductType.values() order and returns the first that lists the
     * number, or null if none does.
     */
    public static GoldProductType groupOf(int number) {
        for (GoldProductType group : GoldProductType.values()) {
            int[] valuesInGroup = valorNumbers(group);
            for(int v : valuesInGroup) {
                if (v == number) {
                    return group;
                }
            }
        }
        return null;
    }

    public static Country countryOf(int number) {
        // The null check is needed because a switch on a null enum throws NullPointerException.
        if (SecurityCode.fromNumber(number) == null) return null;
        switch (SecurityCode.fromNumber(number)) {
            case V_281383: return Country.Schweiz;
            case V_281826: return Country.Belgien;
            case V_282051: return Country.Frankreich;
            // Two codes share Grossbritannien and four share Sonstige, so country alone does not
            // pick one coin; coinTypeOf separates them.
            case V_281720: return Country.Grossbritannien;
            case V_281719: return Country.Grossbritannien;
            case V_282299: return Country.Italien;
            case V_281781: return Country.Oesterreich;
            case V_281626: return Country.Sonstige;
            case V_281627: return Country.Sonstige;
            case V_281628: return Country.Sonstige;
            case V_281624: return Country.Sonstige;
            default: return null;
        }
    }

    public static PreciousMetal metalOf(int number) {
        if (SecurityCode.fromNumber(number) == null) return null;
        switch (SecurityCode.fromNumber(number)) {
            // Each metal has two codes, one KG and one Unze in weightUnitOf, so metal plus weight
            // unit picks exactly one code.
            case V_274701: return PreciousMetal.Gold;
            case V_281179: return PreciousMetal.Gold;
            case V_287634: return PreciousMetal.Palladium;
            case V_287642: return PreciousMetal.Palladium;
            case V_287657: return PreciousMetal.Platin;
            case V_287639: return PreciousMetal.Platin;
            case V_274706: return PreciousMetal.Silber;
            case V_287628: return PreciousMetal.Silber;
            default: return null;
        }
    }

    public static GoldCoin coinTypeOf(int number) {
        if (SecurityCode.fromNumber(number) == null) return null;
        switch (SecurityCode.fromNumber(number)) {
            case V_281383: return GoldCoin.CH_Vreneli;
            case V_281826: return GoldCoin.BE_Francs;
            case V_282051: return GoldCoin.FR_Napoleon;
            case V_281720: return GoldCoin.GB_SovereignVictoria;
            case V_281719: return GoldCoin.GB_SovereignNeu;
            case V_282299: return GoldCoin.IT_Lire;
            case V_281781: return GoldCoin.AT_Krone;
            case V_281626: return GoldCoin.XX_Unze1_10;
            case V_281627: return GoldCoin.XX_Unze1_4;
            case V_281628: return GoldCoin.XX_Unze1_2;
            case V_281624: return GoldCoin.XX_Unze1_1;
            default: return null;
        }
    }

    public static WeightUnit weightUnitOf(int number) {
        if (SecurityCode.fromNumber(number) == null) return null;
        switch (SecurityCode.fromNumber(number)) {
            case V_274701: return WeightUnit.KG;
            case V_281179: return WeightUnit.Unze;
            case V_287634: return WeightUnit.KG;
            case V_287642: return WeightUnit.Unze;
            case V_287657: return WeightUnit.KG;
            case V_287639: return WeightUnit.Unze;
            case V_274706: return WeightUnit.KG;
            case V_287628: return WeightUnit.Unze;
            default: return null;
        }
    }

    /**
     * Any null argument gives null. Example: GemuenztesGold, Grossbritannien, GB_SovereignNeu
     * skips V_281720, whose coin type differs, and returns V_281719's number.
     */
    public static Integer findValorNumber(GoldProductType group, Country country, GoldCoin coinType) {
        if (group != null && country != null && coinType != null) {
            int[] valuesInGroup = valorNumbers(group);
            for(int v : valuesInGroup) {
                Country country2 = countryOf(v);
                GoldCoin coinType2 = coinTypeOf(v);
                // equals is called on the non-null arguments, so codes with no country or coin
                // mapping just fail to match.
                if (country.equals(country2) && coinType.equals(coinType2)) {
                    return v;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Example: Edelmetall, Silber, Unze returns V_287628's number, while GemuenztesGold with any
     * metal returns null because metalOf maps none of its codes.
     */
    public static Integer findValorNumber(GoldProductType group, PreciousMetal metal, WeightUnit weight) {
        if (group != null && metal != null && weight != null) {
            int[] valuesInGroup = valorNumbers(group);
            for(int v : valuesInGroup) {
                PreciousMetal metal2 = metalOf(v);
                WeightUnit weight2 = weightUnitOf(v);
                if (metal.equals(metal2) && weight.equals(weight2)) {
                    return v;
                }
            }
            return null;
        } else {
            return null;
        }
    }

}
