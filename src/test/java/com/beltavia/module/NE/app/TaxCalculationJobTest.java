package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.CantonalTaxCalc;
import com.beltavia.module.NE.tax.data.PanelFactory;
import com.beltavia.module.NE.tax.data.TaxData;
import com.beltavia.module.NE.tax.data.TaxDataFields;

import unnamed.DataTools;
import unnamed.FractionValue;

/**
 * A new declaration of the started canton edition with an income and a commune entered on the main
 * form (GH): the calculation form (SB) gives the cantonal and communal taxes, and the tool bar's
 * "Impôt à payer" their total. It starts the program as NewDeclarationJobTest does, in a JVM of its
 * own.
 */
class TaxCalculationJobTest {

    @Test
    void anIncomeOnTheMainFormIsTaxed() throws Exception {
        try {
            MainModule main = NewDeclarationJobTest.start().getMainModule();
            NewDeclarationJobTest.fire(main.getContext(), "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertTrue(main.isFormMode(), "the form view did not open");
            TaxData data = (TaxData) main.getTaxData();
            SwingUtilities.invokeAndWait(() -> {
                data.getIncome().getField(TaxDataFields.ageValue).setValue(60000.0);
                data.getIncome().getField(TaxDataFields.birthDateValue).setValue(60000.0);
                data.linkCommonFields().getTaxPlace().getSecond().applyText("Neuchâtel");
            });
            CantonalTaxCalc calculation = data.getPrintModule();
            double cantonal = amount(calculation, PanelFactory.NR018);
            double communal = amount(calculation, PanelFactory.NR023);
            assertTrue(cantonal > 0, "no cantonal tax");
            assertTrue(communal > 0, "no communal tax");
            assertEquals(cantonal + communal, DataTools.getDoubleValue(main.getTaxPayable()), 0.001,
                "the tool bar's tax amount");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    private static double amount(CantonalTaxCalc calculation, unnamed.DoubleDataKey key) {
        FractionValue value = calculation.getField(key);
        return DataTools.getDoubleValue(value);
    }
}
