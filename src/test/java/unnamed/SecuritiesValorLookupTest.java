/*
 * Tests ValorLookup both ways: from a product group and its attributes to a valor number, and from
 * a valor number back to its group, country, coin, metal and weight unit.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class SecuritiesValorLookupTest {

    @Test
    void coinIsFoundByCountryAndTypeAndMapsBack() {
        Integer valor = ValorLookup.findValorNumber(GoldProductType.GemuenztesGold, Country.Schweiz, GoldCoin.CH_Vreneli);

        // The number found maps back to the same group and coin type it was looked up by.
        assertEquals(Integer.valueOf(281383), valor);
        assertEquals(GoldProductType.GemuenztesGold, ValorLookup.groupOf(valor));
        assertEquals(GoldCoin.CH_Vreneli, ValorLookup.coinTypeOf(valor));
    }

    @Test
    void barIsFoundByMetalAndWeight() {
        assertEquals(Integer.valueOf(287642), ValorLookup.findValorNumber(GoldProductType.Edelmetall, PreciousMetal.Palladium, WeightUnit.Unze));
        // The same metal and weight under the coin group give null, so the group is part of the
        // lookup.
        assertNull(ValorLookup.findValorNumber(GoldProductType.GemuenztesGold, PreciousMetal.Palladium, WeightUnit.Unze));
    }

    @Test
    void unknownValorGivesNoGroupCountryCoinMetalOrWeight() {
        // A number missing from the table gives null from every reverse lookup.
        int unknown = 9100001;

        assertNull(ValorLookup.groupOf(unknown));
        assertNull(ValorLookup.countryOf(unknown));
        assertNull(ValorLookup.coinTypeOf(unknown));
        assertNull(ValorLookup.metalOf(unknown));
        assertNull(ValorLookup.weightUnitOf(unknown));
    }
}
