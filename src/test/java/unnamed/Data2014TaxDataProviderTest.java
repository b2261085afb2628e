/*
 * Loads the 2014 rates through TaxDataProvider, given a null argument, and checks the module data:
 * NE comes as ModuleNE with Neuchâtel as its capital, and every module has a capital and places
 * that resolve to its communes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.IWGemeinde;
import com.beltavia.tax.data2014.generated.ModuleNE;

import java.util.List;

import org.junit.jupiter.api.Test;

class Data2014TaxDataProviderTest {

    @Test
    void theRatesOf2014LoadByNameAndGiveModuleNeWithItsCommunes() {
        ITaxRates rates = new TaxDataProvider(null).getTaxData(2014);

        assertNotNull(rates);
        // getSteuerjahr on the result must echo the requested year, 2014.
        assertEquals(2014, rates.getSteuerjahr());
        IModuleData ne = rates.getModuleData(Module.NE);
        assertInstanceOf(ModuleNE.class, ne);
        assertEquals("Neuchâtel", ne.getHauptOrt().getName());
        List<IWGemeinde> places = ne.getWGemeinden().getWGemeinden();
        // The NE place list must be as long as its commune list.
        assertEquals(ne.getVGemeinden().getVGemeinden().size(), places.size());
        assertTrue(places.stream().anyMatch(w -> w.getName().equals("La Chaux-de-Fonds")));
    }

    @Test
    void everyModuleLoadsAndEachPlaceBelongsToACommuneOfItsModule() {
        // The list of all Swiss places loops over every module.
        ITaxRates rates = new TaxDataProvider(null).getTaxData(2014);
        // Each module must give a capital and a non-empty place list, and module.name() labels any
        // failure.
        for (Module module : Module.values()) {
            IModuleData data = rates.getModuleData(module);
            IVGemeinde capital = data.getHauptOrt();
            assertNotNull(capital, module.name());
            List<IWGemeinde> places = data.getWGemeinden().getWGemeinden();
            assertTrue(places.size() > 0, module.name());
            for (IWGemeinde place : places) {
                // Each place's getVGemeindeId must find a commune in the same module's VGemeinden,
                // and the message names both the module and the place.
                assertNotNull(data.getVGemeinden().getVGemeinde(place.getVGemeindeId()), module + " " + place);
            }
        }
    }
}
