/*
 * Builds one NE commune entry by hand and reads its multipliers, which are looked up through the
 * GemeindeSteuerFuesseNE class passed as the constructor's last argument.
 */
package com.beltavia.tax.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseNE;

import org.junit.jupiter.api.Test;

class TaxlibGemeindeTest {
    @Test
    void multiplierOfAnNeCommuneComesFromItsTable() throws Exception {
        // the entry of Milvignes in VGemeindenNE
        IVGemeinde milvignes = new VGemeindeImpl(2676, Module.NE, 173, "Milvignes", "A l'", "Administration Communale",
                "Secrétariat d'impôts", "2012", "Milvignes", 6416, 15, 15, 1650, 0, 73, 0.0, null,
                GemeindeSteuerFuesseNE.class);
        // For natural persons the commune multiplier is 65.0, while the reformed church one is 0.0
        // for this entry.
        assertEquals(65.0, milvignes.getSteuerfuss(SteuerfussTyp.Gemeinde_NP), 1e-9);
        assertEquals(0.0, milvignes.getSteuerfuss(SteuerfussTyp.Reformiert_NP), 1e-9);
    }
}
