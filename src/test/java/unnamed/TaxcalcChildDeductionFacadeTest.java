/*
 * Tests TaxCalcFacade's child deduction answers against ChildBaseDeductionService rules,
 * registered as IncomeDeductionRules in a TaxCalcServiceRegistry for the year and module. Each
 * test declaration covers the tax year and has children attached to its main form. The rules read
 * their settings from a dynamic proxy of TaxConfigValues that answers a few methods with fixed
 * values and all others with false, zero or null. A part-year test wraps that proxy to change the
 * tax days, and a threading test checks that a registry another thread gets during registration
 * already has the rules.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltavia.utc.calc.core.TaxCalcServiceFactory;
import com.beltavia.utc.calc.core.TaxCalcServiceRegistry;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.UtcContext;
import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;
import com.beltavia.utc.domain.person.HouseholdType;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The child deduction as the formula functions ask the ChildDeductionService for it: the facade
 * hands each question to the child deduction rules (ChildBaseDeductionService) registered for the
 * year and module.
 */
class TaxcalcChildDeductionFacadeTest {

    /**
     * Deduction per child, returned by rateForIndex; the expected amounts are multiples of it.
     */
    private static final double PER_CHILD = 6500;

    private UtdTaxDeclaration declaration;
    private TaxCalcFacade facade;

    /** The service configuration: majority at 18, the child deduction per child, a 360-day year. */
    private static TaxConfigValues config() {
        // Calls are answered by method name; other methods get the neutral value of their return
        // type, because a proxy that returns null for a primitive return type throws a
        // NullPointerException.
        return (TaxConfigValues) Proxy.newProxyInstance(TaxConfigValues.class.getClassLoader(),
                new Class<?>[] { TaxConfigValues.class }, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getModuleType":
                        return ModuleType.CH;
                    case "getTaxYear":
                        return 2014;
                    case "getTaxDays":
                        return 360;
                    case "minorChildCount":
                        return 18;
                    case "adultCount":
                        return 6;
                    case "inflationRate":
                        return 1_000_000d;
                    case "rateForIndex":
                        return PER_CHILD;
                    default:
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) {
                            return false;
                        }
                        if (type == int.class) {
                            return 0;
                        }
                        if (type == double.class) {
                            return 0d;
                        }
                        return null;
                    }
                });
    }

    /** The registry of a calculation context that no service factory fills. */
    private static ITaxRegistry newRegistry() {
        // An empty factory set gives a registry with no services, so each test registers the rules
        // itself.
        return new UtcContext(() -> Collections.emptySet(), null).getTaxRegistry();
    }

    private static Date date(int year, int month, int day) {
        // GregorianCalendar counts months from zero, so the month is shifted down by one.
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    private ChildParentsRelationType child(Date born, boolean inEducation) {
        ChildParentsRelationType relation = new ChildParentsRelationType();
        relation.setDateOfBirth(born);
        // Every child lives with the taxable person; only a child in education gets a place of
        // education.
        relation.setHomeLocation(HouseholdType.taxablePerson);
        if (inEducation) {
            relation.setPlaceOfEducation("Neuchâtel");
        }
        // The relation is attached to the declaration, so the declaration-wide sums include it.
        declaration.getContent().getMainForm().getChildParentRelations().add(relation);
        return relation;
    }

    @BeforeEach
    void setUp() {
        declaration = new UtdTaxDeclaration(2014, ModuleType.CH);
        // The period is the whole year; the part-year test moves only its end.
        declaration.getHeader().setPeriodFrom(date(2014, 1, 1));
        declaration.getHeader().setPeriodTo(date(2014, 12, 31));

        TaxConfigValues config = config();
        ITaxRegistry registry = newRegistry();
        TaxCalcServiceRegistry services = TaxCalcServiceRegistry.createInstance(2014, ModuleType.CH);
        // The service registry is placed in the tax registry before the rules are built from it
        // and initialized.
        registry.set(services);
        ChildBaseDeductionService rules = new ChildBaseDeductionService(registry, config);
        // The rules are initialized before they are added under IncomeDeductionRules.
        rules.initService();
        services.addTaxCalcService(IncomeDeductionRules.class, rules);
        facade = new TaxCalcFacade(registry, config);
    }

    @Test
    void deductsPerChildAndSplitsMinorsFromAdults() {
        // One child is a minor; the other is past majority and in education.
        ChildParentsRelationType minor = child(date(2008, 5, 1), false);
        child(date(1994, 3, 1), true);

        // The education deduction counts both children, 2 × 6500 = 13000, while the allowance and
        // the insurance deduction give 6500 each; basicChildDeduction gives 2.0 for the two
        // children.
        assertEquals(PER_CHILD, facade.childDeductionByRelation(declaration, minor), 0.001);
        assertEquals(1.0, facade.childCareCostByRelation(declaration, minor), 0.001);
        assertEquals(2 * PER_CHILD, facade.childEducationDeduction(declaration), 0.001);
        assertEquals(PER_CHILD, facade.childEducationAllowance(declaration), 0.001);
        assertEquals(PER_CHILD, facade.childInsuranceDeduction(declaration), 0.001);
        assertEquals(2.0, facade.basicChildDeduction(declaration), 0.001);
    }

    @Test
    void anAdultChildOutOfEducationGetsNoDeduction() {
        // A child past majority with no place of education gets neither the per-child deduction
        // nor the education deduction.
        ChildParentsRelationType adult = child(date(1992, 3, 1), false);

        assertEquals(0.0, facade.childDeductionByRelation(declaration, adult), 0.001);
        assertEquals(0.0, facade.childEducationDeduction(declaration), 0.001);
    }

    @Test
    void aPartYearDeclarationGetsAShareOfTheDeduction() {
        // Only half the year is declared; the wrapper below answers getTaxDays with 180 when it
        // gets arguments and hands every other call to a full-year proxy.
        declaration.getHeader().setPeriodTo(date(2014, 6, 30));
        ChildParentsRelationType minor = child(date(2008, 5, 1), false);
        TaxConfigValues halfYear = (TaxConfigValues) Proxy.newProxyInstance(TaxConfigValues.class.getClassLoader(),
                new Class<?>[] { TaxConfigValues.class }, (proxy, method, args) ->
                        "getTaxDays".equals(method.getName()) && args != null ? 180 : method.invoke(config(), args));
        // A new registry and new rules are built around the half-year configuration, since the
        // ones from setUp use the full year.
        ITaxRegistry registry = newRegistry();
        TaxCalcServiceRegistry services = TaxCalcServiceRegistry.createInstance(2014, ModuleType.CH);
        registry.set(services);
        ChildBaseDeductionService rules = new ChildBaseDeductionService(registry, halfYear);
        rules.initService();
        services.addTaxCalcService(IncomeDeductionRules.class, rules);

        // 6500 × 180 / 360 = 3250, half the yearly deduction.
        assertEquals(PER_CHILD / 2, new TaxCalcFacade(registry, halfYear).childDeductionByRelation(declaration, minor), 0.001);
    }

    /** Registers the child deduction rules; while it fills the first registry, another thread asks for that registry. */
    public static class RulesFactory implements TaxCalcServiceFactory {
        /**
         * Static because the context is given the class, not an instance; first is never reset, so
         * only the first registration in the test run starts the other thread.
         */
        static boolean first = true;
        static boolean filledMeanwhile;

        @Override
        public void registerTaxCalcServices(ITaxRegistry registry, TaxCalcServiceRegistry services) {
            if (first) {
                first = false;
                // The other thread asks the same registry for the year and module before this call
                // has added the rules, and records whether it found them.
                Thread other = new Thread(() -> filledMeanwhile =
                        registry.get(2014, ModuleType.CH).hasTaxCalcService(IncomeDeductionRules.class));
                other.start();
                try {
                    // Waiting here keeps this call's rules unregistered until the other thread has
                    // looked.
                    other.join();
                } catch (InterruptedException e) {
                    // Rethrown unchecked because the interface method declares no checked
                    // exception.
                    throw new IllegalStateException(e);
                }
            }
            // Every call adds the rules; the first call does so only after the other thread has
            // finished.
            services.addTaxCalcService(IncomeDeductionRules.class, new ChildBaseDeductionService(registry, config()));
        }
    }

    @Test
    void aRegistryAskedForWhileAnotherThreadFillsItHasItsServices() {
        ITaxRegistry registry = new UtcContext(() -> Collections.singleton(RulesFactory.class), null).getTaxRegistry();

        assertTrue(registry.get(2014, ModuleType.CH).hasTaxCalcService(IncomeDeductionRules.class));
        assertTrue(RulesFactory.filledMeanwhile, "the other thread got the registry before its services");
    }

    @Test
    void aChildWithoutBirthDateCountsNowhere() {
        // A child with no birth date, even in education, gives 0 for each deduction below rather
        // than an error.
        child(null, true);

        assertEquals(0.0, facade.childEducationAllowance(declaration), 0.001);
        assertEquals(0.0, facade.childInsuranceDeduction(declaration), 0.001);
        assertEquals(0.0, facade.basicChildDeduction(declaration), 0.001);
    }
}
