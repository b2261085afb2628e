/*
 * createFunctions builds a fresh list of formula function instances on every call, one new object
 * per class, in a fixed order that the inline comments group into topics. Each instance is created
 * with its no-argument constructor. In the function classes shown, that constructor skips argument
 * checks, and withArguments returns a separate instance that carries an argument list. Nothing is
 * cached or shared between calls, so two calls return lists with distinct objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class TaxFunctionRegistry
{
    private static final Logger LOG = Logger.getLogger(TaxFunctionRegistry.class.getName());

    public List<FormulaFunction> createFunctions()
    {
        // A new ArrayList is created per call, so a caller can change its list without affecting
        // the list returned by any other call.
        List<FormulaFunction> functions = new ArrayList<FormulaFunction>();

        functions.add(new IsSeniorFunction());

        // The order of the add calls is the order of the returned list. Duplicate classes are not
        // detected, so adding a class twice produces two entries.
        functions.add(new NpDaysInTaxYearFunction());
        functions.add(new ZweiverdienerabzugFunction());
        functions.add(new NumberOfChildren());
        functions.add(new NumberOfSupportedPersons());
        functions.add(new NumberOfInCarePersons());
        functions.add(new NettoLohnBaSt());
        functions.add(new NettoLohnBaEgFunction());

        // Kinderabzüge
        functions.add(new KinderAbzugFunction());
        functions.add(new KinderZusatzAbzugFunction());
        // Unterstützte Personen
        functions.add(new UbPersonenAbzugFunction());
        // Parteienabzug
        functions.add(new PersonenAbzugFunction());

        // FB: Abzug Kinder Ausbildung/Weiterbildung
        functions.add(new AbzugFbKinderFunction());
        functions.add(new AbzugFbKinderBFunction());
        // AK: Abzug Kinder
        functions.add(new AbzugAkKinderFunction());

        functions.add(new SozialAbzuegeTotalFunction());

        // Säule 3a Zinsdeckel Konstanten
        functions.add(new MaxBetragS3aUeFunction());
        functions.add(new MaxBetragS3aSeFunction());
        functions.add(new MaxProzentS3aSeFunction());

        // Zweiverdienerabzug
        functions.add(new MaxProzentZvaBFunction());
        functions.add(new MinBetragZvaBFunction());
        functions.add(new MaxBetragZvaBFunction());
        functions.add(new MaxProzentZvaSFunction());
        functions.add(new MinBetragZvaSFunction());
        functions.add(new MaxBetragZvaSFunction());

        functions.add(new AbzugEhegattenBFunction());

        functions.add(new AbzugElterntarifFunction());

        functions.add(new ChildCountInsuranceDeduction());
        functions.add(new ChildDeduction());
        functions.add(new ChildDeductionFactor());
        functions.add(new ChildCountDeduction());
        functions.add(new ChildCountDeductionPreSchool());
        functions.add(new ChildCountDeductionSchool());
        functions.add(new ChildCountInHouseCare());
        functions.add(new ChildExternalCareDeduction());
        functions.add(new ChildExternalCareIllnessDeduction());
        functions.add(new ChildExternalResidenceCount());
        functions.add(new ChildTotalExternalResidence());
        functions.add(new ChildExternalResidence());
        functions.add(new ChildExternalEducationCount());
        functions.add(new ChildTotalExternalEducation());
        functions.add(new ChildExternalEducation());
        functions.add(new ChildInsuranceDeduction());
        functions.add(new KiChildSupportDeduction());
        functions.add(new ChildSupportTotalDeduction());
        functions.add(new ChildSupportInsuranceDeduction());
        functions.add(new ChildTaxDeductionCH());
        functions.add(new ChildTotalAlimonyPaidMinor());
        functions.add(new ChildTotalAlimonyReceivedMinor());
        functions.add(new ChildTotalDeduction());
        functions.add(new PreSchoolChildTotalDeduction());
        functions.add(new SchoolChildTotalDeduction());
        functions.add(new ChildTotalAlimony());
        functions.add(new ChildTotalDeductionAtHome());
        functions.add(new ChildTotalDeductionExtern());
        functions.add(new ChildTotalDeductionForMinorChildren());
        functions.add(new ChildTotalDeductionForAdultChildren());
        functions.add(new ChildTotalDeductionFilteredTG());
        functions.add(new ChildTotalInHouseCare());
        functions.add(new ChildTotalExternalCare());
        functions.add(new ChildTotalExternalCareIllness());
        functions.add(new ChildTotalInsuranceDeduction());
        functions.add(new SupportedPersonDeduction());
        functions.add(new SupportedPersonInsuranceDeduction());
        functions.add(new SupportedPersonCountInsuranceDeduction());
        functions.add(new SupportedPersonCount());
        functions.add(new SupportedPersonTotalDeduction());
        functions.add(new SupportedPersonTotalInsuranceDeduction());
        functions.add(new MaxWorkingDaysFunction());
        functions.add(new FahrkostenFunction());
        functions.add(new BerufskostenPauschalFunction());
        functions.add(new AuslagenNebenerwerbFunction());
        // The two BaVerpflegung entries and BaWochenaufenthaltFullFunction each delegate to a
        // meal-cost calculator that takes a days argument. In formulas they are named by getName,
        // for example BA_Verpflegung_Half.
        functions.add(new BaVerpflegungHalfFunction());
        functions.add(new BaVerpflegungFullFunction());
        functions.add(new BaWochenaufenthaltHalfFunction());
        functions.add(new BaWochenaufenthaltFullFunction());
        functions.add(new MehrkostenFunction());
        functions.add(new ShichtarbeitFunction());
        functions.add(new PriceAutoFunction());
        functions.add(new PriceMotoFunction());
        functions.add(new DistanceAutoFunction());
        functions.add(new FahrradFunction());
        functions.add(new PauschalWeiterbildungskostenFunction());
        functions.add(new SaeulenBeitraege());
        functions.add(new VpAbzugVpraemienFunction());
        functions.add(new VpAbzugKinderFunction());
        functions.add(new VpAbzugUbPersonenFunction());
        functions.add(new FlNaturalbezugFunction());
        // This entry takes its value from the current NpConstants rather than from formula
        // arguments.
        functions.add(new FlNaturallohnVerpflegungFunction());

        functions.add(new ZwParteienMaxAbzugKFunction());
        functions.add(new ZwParteienMaxAbzugBFunction());
        functions.add(new SvZinsdeckelMin());

        // The list is returned without copying or wrapping, so the caller receives a mutable list.
        return functions;
    }
}
