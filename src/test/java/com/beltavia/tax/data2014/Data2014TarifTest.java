/*
 * Checks the 2014 TaxRates: the federal single and family tariffs against published amounts, the
 * NE income tariff against its own rows, and the NE splitting divisors.
 */
package com.beltavia.tax.data2014;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.TarifItem;
import com.beltavia.tax.data.TarifSplittingType;

import java.util.List;

import org.junit.jupiter.api.Test;

class Data2014TarifTest {
    private final ITaxRates rates = new TaxRates();

    @Test
    void federalTariffForASingleTaxpayerGivesThePublishedTax() {
        // From 78100 to 80000 there are 19 further hundreds, so the tax is 1428.60 + 19 × 6.60 =
        // 1554.00.
        ITarif single = rates.getFederalTarif().getTarif(Tarif.EinkommenGrundtarif);
        // DBG art. 36 al. 1 (2012 on): 1 428.60 for 78 100 and 6.60 for each further 100.
        assertEquals(1554.00, single.getSteuerbetrag(80000.0), 1e-9);
        // Above 755 300 the tax is 11.5 % of the whole income.
        assertEquals(115000.0, single.getSteuerbetrag(1000000.0), 1e-6);
    }

    @Test
    void federalTariffForMarriedTaxpayersIsTheFamilyTable() {
        // 100000 - 90300 leaves 97 hundreds, so the tax is 1483 + 97 × 5.00 = 1968.
        ITarif married = rates.getFederalTarif().getTarif(Tarif.EinkommenFamilientarif);
        // 1 483 for 90 300 and 5.00 for each further 100.
        assertEquals(1968.0, married.getSteuerbetrag(100000.0), 1e-9);
    }

    @Test
    void neIncomeTariffGivesTheTaxItsRowsImply() {
        ITarif income = rates.getModuleData(Module.NE).getTarif(Tarif.EinkommenGrundtarif);
        List<TarifItem> rows = income.getTarifTabelle();
        // Starting at 1 pairs each row with the one before; getProzent is used as a plain factor,
        // so each row's tax must equal the previous tax plus that factor times the gap between
        // bases.
        for (int i = 1; i < rows.size(); i++) {
            TarifItem prev = rows.get(i - 1);
            TarifItem row = rows.get(i);
            assertEquals(prev.getSteuerBetrag() + prev.getProzent() * (row.getBasisBetrag() - prev.getBasisBetrag()),
                    row.getSteuerBetrag(), 1e-6, "row " + row.getBasisBetrag());
            assertEquals(row.getSteuerBetrag(), income.getSteuerbetrag(row.getBasisBetrag()), 1e-6);
        }
        // Past the last row the tariff keeps that row's factor, which is checked 1000 above its
        // base.
        TarifItem last = rows.get(rows.size() - 1);
        assertEquals(last.getSteuerBetrag() + last.getProzent() * 1000.0,
                income.getSteuerbetrag(last.getBasisBetrag() + 1000.0), 1e-6);
    }

    @Test
    void neSpousesAreTaxedAtTheRateOf52PerCentOfTheirIncome() {
        // A divisor of 100000 / 52000 ≈ 1.923 applies the rate of 52 % of the income, and without
        // splitting the divisor is exactly 1.
        assertEquals(52000.0, 100000.0 / rates.getEinkommenSplittingSatz(Module.NE, TarifSplittingType.Verheiratete), 1e-6);
        assertEquals(1.0, rates.getEinkommenSplittingSatz(Module.NE, TarifSplittingType.NoSplitting), 0.0);
    }
}
