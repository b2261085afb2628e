/*
 * Checks the row arithmetic of generated 2014 cantonal tariffs: the tax is the row's base tax plus
 * its rate on the excess, and the rate is tax over income in percent.
 */
package com.beltavia.tax.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beltavia.tax.data2014.generated.TarifAG_1;
import com.beltavia.tax.data2014.generated.TarifAG_3;
import com.beltavia.tax.data2014.generated.TarifAR_1;

import org.junit.jupiter.api.Test;

class TaxlibTarifTest {
    private final ITarif incomeAG = new TarifAG_1();

    @Test
    void incomeInsideARowIsTheRowsTaxPlusItsRateOnTheRest() {
        // row 46000: 2222 + 0.0875 on the part above
        assertEquals(2222.0 + 4000.0 * 0.0875, incomeAG.getSteuerbetrag(50000.0), 1e-9);
        // 50000 taxes at 2222 + 4000 × 0.0875 = 2572, so the rate is 2572 / 50000 × 100 = 5.144.
        assertEquals(2572.0 / 50000.0 * 100.0, incomeAG.getSatz(50000.0), 1e-9);
    }

    @Test
    void incomeOnARowsEdgeIsTheRowsTaxAndMeetsThePreviousRow() {
        assertEquals(2222.0, incomeAG.getSteuerbetrag(46000.0), 1e-9);
        // The previous row, 1502 at 37000 with 0.08, reaches exactly 2222 at the edge, so no jump
        // occurs.
        assertEquals(1502.0 + (46000.0 - 37000.0) * 0.08, incomeAG.getSteuerbetrag(46000.0), 1e-9);
        assertEquals(2222.0 - 0.08, incomeAG.getSteuerbetrag(45999.0), 1e-9);
    }

    @Test
    void amountBelowTheFirstRowPaysNothing() {
        assertEquals(0.0, new TarifAR_1().getSteuerbetrag(7999.0), 1e-9);
        assertEquals(0.0, incomeAG.getSatz(0.0), 1e-9);
    }

    @Test
    void wealthRateIsPerMille() {
        assertEquals(1.1, new TarifAG_3().getSatz(100000.0), 1e-9);
    }
}
