/*
 * Pins the rounding helpers of Round to worked values.
 */
package com.beltavia.tax.components.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TaxlibRoundTest {
    @Test
    void roundsHalfUpAndTrimsWithoutBinaryArtefacts() {
        // 12.025 lies halfway between 12.00 and 12.05 and goes up, while 12.024 goes down.
        assertEquals(12.05, Round.round05(12.025), 1e-12);
        assertEquals(12.0, Round.round05(12.024), 1e-12);
        // Scale -2 rounds to hundreds, so 4999.85 becomes 5000.
        assertEquals(5000.0, Round.roundToScale(4999.85, -2), 1e-12);
        assertEquals(0.07, Round.trimPercent(0.07), 1e-12);
        assertEquals(0.123456, Round.trimPercent(0.12345678), 1e-12);
        assertEquals(123000.0, Round.trim1000(123456.0), 1e-12);
        assertEquals(-1.0, Round.floorAmount(-0.5), 1e-12);
    }
}
