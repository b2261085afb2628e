/*
 * Checks the canton's calculation on one new declaration, opened once for the class and shared
 * through static fields, so inputs set by one test stay in place for the others. Each test writes
 * its inputs on the Swing event thread, then reads the printed results through amount.
 */
package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.PanelFactory;
import com.beltavia.module.NE.tax.data.TaxBaFields;
import com.beltavia.module.NE.tax.data.TaxData;
import com.beltavia.module.NE.tax.data.TaxDataFields;

import unnamed.DataTools;
import unnamed.DateValue;
import unnamed.DoubleDataKey;

/**
 * The cantonal calculation (SB) of a new declaration in the started canton edition: each total of
 * the main form reaches its own input, and the taxes are prorated by the days of the tax period.
 * BA's pillar 3a check holds an employee whose net salary reaches the BVG minimum to the 3a maximum.
 */
class CantonalTaxRulesJobTest {

    /**
     * Matched against the whole list of warning labels turned into one string, so the leading and
     * trailing .* let the label sit anywhere in that list.
     */
    private static final String MAXIMUM_6739 = ".*admise: 6\\D?739\\. \\(Le contribuable\\).*";

    static MainModule main;
    static TaxData data;

    /**
     * Starts the application, fires the new-document action and waits for the form view before
     * taking the tax data, so every test finds a declaration open.
     */
    @BeforeAll
    static void newDeclaration() throws Exception {
        main = NewDeclarationJobTest.start().getMainModule();
        NewDeclarationJobTest.fire(main.getContext(), "newDocument");
        NewDeclarationJobTest.waitForFormView(main, true);
        data = (TaxData) main.getTaxData();
    }

    @AfterAll
    static void close() {
        NewDeclarationJobTest.stop();
    }

    @Test
    void theRateIncomeAndTheTaxableWealthReachTheirOwnInputs() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // The test expects the inputs 80050 and 100500 to come back as 80000 and 100000, so
            // those totals reach their inputs only after rounding.
            data.getIncome().getField(TaxDataFields.ageValue).setValue(60000.0);
            data.getIncome().getField(TaxDataFields.birthDateValue).setValue(80050.0);
            data.getIncome().getField(TaxDataFields.nameValue).setValue(100500.0);
            data.getIncome().getField(TaxDataFields.dependentValue).setValue(120000.0);
        });
        assertEquals(60000.0, amount(PanelFactory.NR005));
        assertEquals(80000.0, amount(PanelFactory.NR006));
        assertEquals(100000.0, amount(PanelFactory.NR009));
        assertEquals(120000.0, amount(PanelFactory.NR010));
        assertTrue(amount(PanelFactory.NR012) > 0, "no wealth tax");
    }

    @Test
    void theTaxesAreProratedByTheDaysOfThePeriod() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            data.getIncome().getField(TaxDataFields.ageValue).setValue(60000.0);
            data.getIncome().getField(TaxDataFields.birthDateValue).setValue(60000.0);
        });
        double wholeYear = amount(PanelFactory.NR014);
        assertTrue(wholeYear > 0, "no cantonal tax");
        // Month 6 is July, because GregorianCalendar counts months from 0: 180 days expected from
        // 1 July is half of 360, hence the whole-year tax expected halved.
        SwingUtilities.invokeAndWait(() -> data.linkCommonFields().getStartDate()
            .setDate(new GregorianCalendar(2014, 6, 1).getTime()));
        assertEquals(180, DataTools.getIntegerValue(data.getPrintModule().bindCounterValue(PanelFactory.NR002)));
        assertEquals(wholeYear / 2, amount(PanelFactory.NR014), 0.001);
    }

    @Test
    void anEmployeeAboveTheBvgMinimumIsHeldToThePillar3aMaximum() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ((DateValue) data.findValue("PD/Geburtsdatum_ST", -1)).setDate(new GregorianCalendar(1975, 2, 1).getTime());
            data.getIncome().getField(TaxDataFields.NumberNettolohnSt).setValue(50000.0);
            data.getSalary().getField(TaxBaFields.pillar3aSt).setValue(7000.0);
        });
        // The warning names the maximum as the language writes 6739 (6'739, 6,739).
        String[] warnings = new String[1];
        // Polls up to 50 times at 100 ms; warnings[0] starts null, which String.valueOf turns into
        // "null", so the list is read at least once.
        for (int i = 0; i < 50 && !String.valueOf(warnings[0]).matches(MAXIMUM_6739); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> warnings[0] = String.valueOf(main.getContext().getTaxChecker().getResult()
                .getWarningCases().stream().map(c -> c.getLabel()).toList()));
        }
        assertTrue(warnings[0].matches(MAXIMUM_6739), warnings[0]);
    }

    private static double amount(DoubleDataKey key) {
        return DataTools.getDoubleValue(data.getPrintModule().bindFractionValue(key));
    }
}
