/*
 * Checks Parameters through its IParameters interface: typed getters for values never added throw
 * a MissingDataException that carries the missing Gp, and resetCalculatedValues removes the income
 * tax while keeping the taxable income that was added before it.
 */
package com.beltavia.tax.components.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.IntegerParameter;

import org.junit.jupiter.api.Test;

class TaxlibParametersTest {
    @Test
    void valueNeverSetThrowsMissingDataExceptionNamingIt() throws MissingDataException {
        IParameters parameters = new Parameters();
        // The exception's getParameter names the Gp whose value is absent, here Gp.Module, so a
        // caller can tell which input is missing.
        MissingDataException missingModule = assertThrows(MissingDataException.class, parameters::getModule);
        assertEquals(Gp.Module, missingModule.getParameter());
        MissingDataException missingYear = assertThrows(MissingDataException.class, parameters::getSteuerjahr);
        assertEquals(Gp.Steuerjahr, missingYear.getParameter());

        // The module is stored as its integer id, and getModule maps Module.NE.getId() back to
        // Module.NE.
        parameters.add(new IntegerParameter(Gp.Module, Module.NE.getId()));
        parameters.add(new IntegerParameter(Gp.Steuerjahr, 2014));
        assertEquals(Module.NE, parameters.getModule());
        assertEquals(2014, parameters.getSteuerjahr());
    }

    @Test
    void resetDropsOnlyWhatACalculationComputed() {
        IParameters parameters = new Parameters();
        parameters.add(new AmountParameter(Gp.SteuerbaresEinkommenStaat, 80000.0));
        parameters.add(new AmountParameter(Gp.EinkommenssteuerStaat, 5000.0));
        // After the reset, the plain get returns null for the dropped EinkommenssteuerStaat rather
        // than throwing.
        parameters.resetCalculatedValues();
        assertNotNull(parameters.get(Gp.SteuerbaresEinkommenStaat, AmountParameter.class));
        assertNull(parameters.get(Gp.EinkommenssteuerStaat, AmountParameter.class));
    }
}
