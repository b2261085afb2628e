/*
 * Tests how SearchCriteria turns a title group and an optional title kind into the price list's
 * instrument type codes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class SecuritiesSearchCriteriaTest {

    @Test
    void groupSearchCoversTheInstrumentTypesOfAllItsKinds() {
        // With no kind, the share group covers several share codes but no bond code, and the
        // criteria are not complete.
        SearchCriteria criteria = new SearchCriteria("Alpenfirn", TitelGruppe.Aktien, null, false);

        assertTrue(criteria.isInKursliste());
        assertTrue(criteria.getInstrumentTypes().contains("SHARE.COMMON"));
        assertTrue(criteria.getInstrumentTypes().contains("SHARE.NOMINAL"));
        assertFalse(criteria.getInstrumentTypes().contains("BOND.BOND"));
        assertFalse(criteria.isComplete());
    }

    @Test
    void kindSearchIsLimitedToThatKind() {
        // A kind narrows the set to exactly one code, and the criteria are then complete.
        SearchCriteria criteria = new SearchCriteria("Rheintal", TitelGruppe.Anleihen, TitelArt.Obligationen, false);

        assertEquals(Collections.singleton("BOND.BOND"), criteria.getInstrumentTypes());
        assertTrue(criteria.isComplete());
    }

    @Test
    void groupOutsideThePriceListSearchesNoInstrumentTypes() {
        // A group outside the price list gets no instrument types at all.
        SearchCriteria criteria = new SearchCriteria("Kasse", TitelGruppe.BankKassenobligationen, null, false);

        assertFalse(criteria.isInKursliste());
        assertFalse(criteria.hasInstrumentTypes());
    }
}
