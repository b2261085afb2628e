/*
 * Checks an NE declaration of 2014 against amounts the test rebuilds from the same rate data. Each
 * test builds its parameters with declaration(), runs one calculator, and compares the result's
 * details, summed per Cpid by part(), or its totals with tariff amounts times the cantonal and
 * communal Steuerfuss. The fields provider, rates, ne and commune are set in that order, since
 * each one reads the one before it. Expected state and church amounts pass through Round.round05
 * like the calculators' results, and a tolerance of 0.051 leaves room for that rounding.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.Parameters;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Geschlecht;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGemeindeSplit;
import com.beltavia.tax.components.interfaces.IGenericParameter;
import com.beltavia.tax.components.interfaces.IKind;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.IPersoenlicheDaten;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ISteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.ISteuerpflichtige;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.IUnterstuetztePerson;
import com.beltavia.tax.components.interfaces.Konfession;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.interfaces.WarningsCollection;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.parameters.IntegerParameter;
import com.beltavia.tax.components.parameters.PersoenlicheDatenParameter;
import com.beltavia.tax.components.parameters.ZivilstandParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.INEParameters;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.TarifSplittingType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * An NE declaration of 2014 computed through the program's calculators on the 2014 data that
 * TaxRatesFactory hands out.
 */
class TaxcalcNeDeclarationTest {

    /**
     * Passed to the calculators that take a locale; the failure test expects its message in
     * French.
     */
    private static final Locale FR = Locale.FRENCH;

    /**
     * Field initialisers run top to bottom, so rates, ne and commune can read provider.
     */
    private final ITaxDataProvider provider = provider();
    private final ITaxRates rates = provider.getTaxData(2014);
    private final IModuleData ne = rates.getModuleData(Module.NE);
    /**
     * The main place of the module; declaration() puts the whole income and wealth in this
     * commune.
     */
    private final int commune = ne.getHauptOrt().getId();

    private static ITaxDataProvider provider() {
        // Installs a fresh TaxDataProvider before reading it back, so every test instance works on
        // the provider it set itself.
        TaxRatesFactory.setTaxDataProvider(new TaxDataProvider(null));
        return TaxRatesFactory.getTaxDataProvider();
    }

    @Test
    void singleTaxpayerPaysTheTariffTimesTheCantonAndCommuneMultipliers() throws Exception {
        // Single, income 80000, wealth 100000, no children.
        IParameters p = declaration(Zivilstand.ledig, 80000, 100000, 0);

        IMethodResult<ISteuerKalkulation> all = new CompleteTaxCalculation(provider).calculate(p);

        double simpleIncome = ne.getTarif(Tarif.EinkommenGrundtarif).getSteuerbetrag(80000);
        double simpleWealth = ne.getTarif(Tarif.VermoegenGrundtarif).getSteuerbetrag(100000);
        // Steuerfuss values are divided by 100 before they multiply the simple tax.
        double canton = ne.getModuleSteuerfuss() / 100;
        double communeRate = ne.getVGemeinden().getVGemeinde(commune).getSteuerfuss(SteuerfussTyp.Gemeinde_NP) / 100;
        // Income and wealth are rounded separately, as the cantonal income and wealth results are
        // kept apart.
        double state = Round.round05(simpleIncome * canton) + Round.round05(simpleWealth * canton);
        INEParameters church = rates.getNEParameters();
        assertTrue(all.isSucceeded());
        assertEquals(state, part(all, Cpid.Staatssteuer), 0.051);
        // The communal tax is expected unrounded; the tolerance covers the calculator's rounding.
        assertEquals((simpleIncome + simpleWealth) * communeRate, part(all, Cpid.Gemeindesteuer), 0.051);
        // Church tax is the rounded rate times the state tax, plus the rounded flat amount.
        assertEquals(Round.round05(state * church.getKirchensteuersatz()) + Round.round05(church.getKirchensteuerPauschalBetrag()),
                part(all, Cpid.KirchensteuerGemeinde), 0.051);
        // The federal tax is compared within 1e-9, so no rounding is expected there.
        assertEquals(rates.getFederalTarif().getTarif(Tarif.EinkommenGrundtarif).getSteuerbetrag(80000),
                part(all, Cpid.EinkommenssteuerBund), 1e-9);
        // The total must be exactly these four parts; any further part in the result would break
        // this.
        assertEquals(part(all, Cpid.Staatssteuer) + part(all, Cpid.Gemeindesteuer) + part(all, Cpid.KirchensteuerGemeinde)
                + part(all, Cpid.EinkommenssteuerBund), all.getResult().getTotalSteuerBetrag(), 1e-9);
    }

    @Test
    void marriedCoupleWithChildrenGetsTheSplitRateAndTheChildDeductions() throws Exception {
        // Married, income 120000, no wealth, two children.
        IParameters p = declaration(Zivilstand.verheiratet, 120000, 0, 2);

        IMethodResult<ISteuerKalkulation> all = new CompleteTaxCalculation(provider).calculate(p);

        // Married couples pay the rate of the income divided by the splitting divisor.
        double divided = 120000 / rates.getEinkommenSplittingSatz(Module.NE, TarifSplittingType.Verheiratete);
        // Applies the average rate of the divided income to the full income; with a divisor of 2
        // this would be twice the tariff amount on 60000.
        double simple = 120000 * ne.getTarif(Tarif.EinkommenGrundtarif).getSteuerbetrag(divided) / divided;
        // The deduction is taken off after the rounding of the state tax.
        double childDeduction = 2 * rates.getNEParameters().getKinderAbzugStaatsteuer();
        double state = Round.round05(simple * ne.getModuleSteuerfuss() / 100) - childDeduction;
        double communeRate = ne.getVGemeinden().getVGemeinde(commune).getSteuerfuss(SteuerfussTyp.Gemeinde_NP) / 100;
        INEParameters church = rates.getNEParameters();
        assertTrue(all.isSucceeded());
        assertEquals(state, part(all, Cpid.Staatssteuer), 0.051);
        // The communal tax is on the simple tax, with no child deduction.
        assertEquals(simple * communeRate, part(all, Cpid.Gemeindesteuer), 0.051);
        // The church tax is levied on the state tax as it stands before the child deduction.
        assertEquals(Round.round05((state + childDeduction) * church.getKirchensteuersatz())
                + Round.round05(church.getKirchensteuerPauschalBetrag()), part(all, Cpid.KirchensteuerGemeinde), 0.051);
        // The federal family tariff less 251 francs for each child (DBG art. 36 al. 2bis, 2014).
        assertEquals(rates.getFederalTarif().getTarif(Tarif.EinkommenFamilientarif).getSteuerbetrag(120000) - 2 * 251,
                part(all, Cpid.EinkommenssteuerBund), 1e-9);
        // The child deductions are already inside the parts, so the total is still their plain
        // sum.
        assertEquals(part(all, Cpid.Staatssteuer) + part(all, Cpid.Gemeindesteuer) + part(all, Cpid.KirchensteuerGemeinde)
                + part(all, Cpid.EinkommenssteuerBund), all.getResult().getTotalSteuerBetrag(), 1e-9);
    }

    @Test
    void aFullRunKeepsTheCantonalIncomeWealthAndSimpleTaxApart() {
        // The results are read only after calculate().
        TaxCalculation run = new TaxCalculation(declaration(Zivilstand.ledig, 80000, 100000, 0), provider);

        run.calculate();

        double simpleIncome = ne.getTarif(Tarif.EinkommenGrundtarif).getSteuerbetrag(80000);
        double simpleWealth = ne.getTarif(Tarif.VermoegenGrundtarif).getSteuerbetrag(100000);
        double canton = ne.getModuleSteuerfuss() / 100;
        assertEquals(Round.round05(simpleIncome * canton), run.getCantonalIncomeResult().getResult().getTotalSteuerBetrag(), 0.051);
        assertEquals(Round.round05(simpleWealth * canton), run.getCantonalWealthResult().getResult().getTotalSteuerBetrag(), 0.051);
        // The simple result is the sum of both tariffs, with no Steuerfuss applied.
        assertEquals(simpleIncome + simpleWealth, run.getCantonalSimpleResult().getResult().getTotalSteuerBetrag(), 0.051);
    }

    @Test
    void childDeductionAboveTheStateTaxIsCutToTheStateTax() {
        // A low income with six children, so the full child deductions exceed the state income
        // tax.
        IParameters p = declaration(Zivilstand.verheiratet, 20000, 0, 6);

        IMethodResult<ISteuerKalkulation> state = new StaatssteuerCalculator(provider, FR).einkommenssteuerStaat(p);

        // The deduction is stored as a negative amount.
        double deduction = part(state, Cpid.StaatsEinkommenssteuerKinderAbzug);
        // Fails unless the granted deduction is smaller than six full deductions.
        assertTrue(6 * rates.getNEParameters().getKinderAbzugStaatsteuer() > -deduction);
        // The granted deduction equals the tax it cancels.
        assertEquals(-deduction, part(state, Cpid.StaatsEinkommenssteuer), 1e-9);
        assertEquals(0.0, state.getResult().getTotalSteuerBetrag(), 1e-9);
    }

    @Test
    void theLimitOfSixPersonsTapersFromTheLowerIncomeLimitOn() {
        // Built for 2014, the same year as the other tests.
        NeTaxModule module = new NeTaxModule(provider, 2014);

        assertEquals(new BigDecimal(6250), module.multiplyLimit(new BigDecimal(6), new BigDecimal(120000)));
        // 1000 francs more income lowers the limit for six persons from 6250 to 6233.
        assertEquals(new BigDecimal(6233), module.multiplyLimit(new BigDecimal(6), new BigDecimal(121000)));
    }

    @Test
    void withoutTheCommuneTheMunicipalTaxFailsWithItsMessage() {
        // Copies every parameter except the income commune split that declaration() adds.
        IParameters p = new Parameters();
        for (IGenericParameter<?> given : declaration(Zivilstand.ledig, 80000, 0, 0)) {
            if (given.getId() != Gp.VGemeindeSplitEinkommen) {
                p.add(given);
            }
        }
        // Must hold warnings once the call has failed.
        WarningsCollection warnings = new WarningsCollection();

        TaxCalculationException error = assertThrows(TaxCalculationException.class,
                () -> new TaxAmountProvider(provider, FR).getLocalIncomeTax(p, warnings));

        assertEquals("Erreur dans le calcul de l'imp\u00f4t communal sur le revenu.", error.getMessage());
        assertTrue(warnings.size() > 0);
    }

    /**
     * Adds up every detail with the id, so repeated entries are summed and a missing one reads as
     * 0.
     */
    private double part(IMethodResult<ISteuerKalkulation> result, Cpid id) {
        double sum = 0;
        for (ISteuerKalkulationTeil t : result.getResult().getKalkulationsDetails()) {
            if (t.getId() == id) {
                sum += t.getSteuerBetrag();
            }
        }
        return sum;
    }

    /**
     * The parameters a declaration hands the calculators: module and year, civil status, taxable
     * and rate-determining income and wealth, the commune and the persons.
     */
    private IParameters declaration(Zivilstand status, double income, double wealth, int children) {
        // Only the federal income is set; no federal wealth is given.
        IParameters p = new Parameters();
        p.add(new IntegerParameter(Gp.Module, Module.NE.getId()));
        p.add(new IntegerParameter(Gp.Steuerjahr, 2014));
        p.add(new ZivilstandParameter(status));
        p.add(new AmountParameter(Gp.SteuerbaresEinkommenStaat, income));
        // Rate-determining amounts equal the taxable ones, so the rate is that of the taxable
        // amount itself.
        p.add(new AmountParameter(Gp.SatzbestimmendesEinkommenStaat, income));
        p.add(new AmountParameter(Gp.SteuerbaresVermoegenStaat, wealth));
        p.add(new AmountParameter(Gp.SatzbestimmendesVermoegenStaat, wealth));
        p.add(new AmountParameter(Gp.SteuerbaresEinkommenBund, income));
        p.add(new AmountParameter(Gp.SatzbestimmendesEinkommenBund, income));
        {
            // The whole share of 1.0 goes to the one commune.
            final IGemeindeSplit.ITeil whole = new IGemeindeSplit.ITeil() {
                public int getGemeindeId() { return commune; }
                public double getTeil() { return 1.0; }
            };
            IGemeindeSplit split = new IGemeindeSplit() {
                // Returns the same share for every index.
                public ITeil getTeil(int index) { return whole; }
                public List<ITeil> getTeilen() { return Collections.singletonList(whole); }
            };
            p.add(new GemeindeSplitParameter(Gp.VGemeindeSplitEinkommen, split));
            p.add(new GemeindeSplitParameter(Gp.VGemeindeSplitVermoegen, split));
        }
        final ISteuerpflichtige first = person(1970);
        // A second taxpayer exists only when married; otherwise it is null.
        final ISteuerpflichtige second = status == Zivilstand.verheiratet ? person(1972) : null;
        final List<IKind> kids = new ArrayList<IKind>();
        for (int i = 0; i < children; i++) {
            // Month 0 is January, so the children are born on 1 January of 2005, 2006 and so on;
            // six children run to 2010.
            final Date born = new GregorianCalendar(2005 + i, 0, 1).getTime();
            kids.add(new IKind() {
                public Date getGeburtsdatum() { return born; }
                // Each child is fully supported and not in training.
                public double getUnterstuetzungAnteil() { return 1.0; }
                public boolean isInAusbildung() { return false; }
            });
        }
        p.add(new PersoenlicheDatenParameter(new IPersoenlicheDaten() {
            public ISteuerpflichtige getSteuerpflichtige1() { return first; }
            public ISteuerpflichtige getSteuerpflichtige2() { return second; }
            public List<IKind> getKinder() { return kids; }
            // Returns a new empty list on each call.
            public List<IUnterstuetztePerson> getUnterstuetztePersonen() { return new ArrayList<IUnterstuetztePerson>(); }
        }));
        return p;
    }

    private static ISteuerpflichtige person(int year) {
        // Born on 1 January of the given year.
        final Date born = new GregorianCalendar(year, 0, 1).getTime();
        return new ISteuerpflichtige() {
            public Date getGeburtsdatum() { return born; }
            // Every taxpayer gets the same confession, which the expected church tax is built on.
            public Konfession getKonfession() { return Konfession.Reformiert; }
            // The first constant, whatever it is.
            public Geschlecht getGeschlecht() { return Geschlecht.values()[0]; }
        };
    }
}
