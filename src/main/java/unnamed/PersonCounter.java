/*
 * Counts persons, deductions and incomes from an ObjectCollections provider for one canton, which
 * is fixed at construction from the module code. Persons are read from the first and second
 * sheets, deductions from the fourth list and incomes from the fifth. For FR, GL, NE, OW, NW and
 * SO every counter except countOther is handed to a CounterCalculator built on the same provider.
 * For all other cantons the count walks the lists and applies the canton-specific match filters.
 * calculate maps a numeric counter type to the matching count method, and the person count methods
 * route back through calculate when the canton rule applies.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class that provides counting of persons. Contains all canton rules.
 *
 */
public class PersonCounter {

    private static final Logger logger = Logger.getLogger(PersonCounter.class.getName());

    /**
     * Source of all lists and of the module whose code, cantonal flag and rate are read; the same
     * object is given to fallbackCounter.
     */
    private ObjectCollections provider;

    /**
     * Set once in the constructor and never changed; it alone decides usesCantonRule and which
     * branch of each filter switch applies.
     */
    private Canton canton;

    /**
     * Delegate for the cantons where usesCantonRule is true; it works on the same provider.
     */
    private CounterCalculator fallbackCounter;

    /**
     * Create the person counter.
     */
    public PersonCounter(ObjectCollections provider) {
        this.provider = provider;
        // The module must already be present here, because its code's constant name is
        // dereferenced to look up the canton.
        canton = Canton.fromCode(provider.getModule().getModuleCode().getConstantName());
        fallbackCounter = new CounterCalculator(provider);
    }

    /**
     * main counting method.
     *
     * calls fallbackCounter if the canton rule applies.
     */
    public double calculate(int counterType, boolean bundArg) {
        double result;
        ObjectCollections coll = provider;

        // Because usesCantonRule depends only on the canton, this branch and the canton-rule
        // branch in each count method are taken together, so a count method that calls calculate
        // reaches the fallback and never loops back.
        if (usesCantonRule(coll.getModule().getModuleCode().isCantonal(), bundArg)) {
            result = fallbackCounter.getCounterValue(counterType, bundArg);
        } else {
            // 1 maps to children, 2 to adult children, 3 to students and 4 to apprentices; 0,
            // negative values and anything above 4 count eligible persons.
            switch (counterType) {
                case 1:
                    result = countChildren();
                    break;
                case 2:
                    result = countAdultChildren();
                    break;
                case 3:
                    result = countStudents();
                    break;
                case 4:
                    result = countApprentices();
                    break;
                default:
                    result = countEligible();
                    break;
            }
        }
        return result;
    }

    /**
     * Counts all specified persons of the current year in 1st and 2nd sheet.
     */
    public int countEligible() {
        int result = 0;
        ObjectCollections coll = provider;
         // Under the canton rule the fallback value for counter type 0 goes through toIntCount,
         // which truncates it and logs if it is not whole.
         if (usesCantonRule(coll.getModule().getModuleCode().isCantonal(), false)) {
            result = toIntCount(calculate(0, false));
        } else {
            // used if the canton rule is not active.
            for (Iterator iter = coll.iterateFirst(); iter.hasNext();) {
                InsuredPerson person = (InsuredPerson) iter.next();
                if (person != null && person.isSpecified() && person.isEligible()) {
                    result++;
                }
            }
            for (Iterator iter = coll.iterateSecond(); iter.hasNext();) {
                InsuredPerson person = (InsuredPerson) iter.next();
                if (person != null && person.isSpecified() && person.isEligible()) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Counts all active deductions.
     */
    public int countPremiumItems() {
        int result = 0;
        ObjectCollections coll = provider;
        if (usesCantonRule(coll.getModule().getModuleCode().isCantonal(), false)) {
            // Under the canton rule this is the fallback's integer counter 0, the same value
            // getUbpCount(false) gives; otherwise every active deduction counts, with no
            // threshold.
            result = this.getUbpCount(false);
        } else {
            // used if the canton rule is not active.
            Iterator deductions = coll.iterateFourth();
            while (deductions.hasNext()) {
                PersonDeduction deduction = (PersonDeduction) deductions.next();
                if (deduction != null && deduction.isActive()) {
                    result++;
                }
            }
        }
        return result;

    }

    /**
     * Count all valid entries in the income list.
     */
    public int countOther() {
        int result = 0;
        ObjectCollections coll = provider;

        // Unlike the other counters, incomes are never routed to the fallback, whatever the
        // canton; null or invalid entries are skipped.
        Iterator incomes = coll.iterateFifth();
        while (incomes.hasNext()) {
            PersonIncome income = (PersonIncome) incomes.next();
            if (income != null && income.isValid()) {
                result++;
            }
        }
        return result;
    }

    /**
     * Children in 1st and 2nd sheet.
     */
    public int countChildren() {
        int result = 0;
        ObjectCollections coll = provider;
        if (usesCantonRule(coll.getModule().getModuleCode().isCantonal(), false)) {
            result = toIntCount(calculate(1, false));
        } else {
            // used if the canton rule is not active.
            for (Iterator iter = coll.iterateFirst(); iter.hasNext();) {
                InsuredPerson person = (InsuredPerson) iter.next();
                if (person != null && person.isSpecified() && matchesChildFilter(true, person)) {
                    result++;
                }
            }
            for (Iterator iter = coll.iterateSecond(); iter.hasNext();) {
                InsuredPerson person = (InsuredPerson) iter.next();
                if (person != null && person.isSpecified() && matchesChildFilter(false, person)) {
                    result++;
                }
            }

        }
        return result;
    }

    /**
     * Children in 1st and 2nd sheet, which fulfill the adult child rules.
     *
     */
    public int countAdultChildren() {
        int result = 0;
        ObjectCollections coll = provider;
        if (usesCantonRule(coll.getModule().getModuleCode().isCantonal(), false)) {
            result = toIntCount(calculate(2, false));
        } else {
            // used if the canton rule is not active.
                for (Iterator iter = coll.iterateFirst(); iter.hasNext();) {
                    InsuredPerson person = (InsuredPerson) iter.next();
                    if (person != null && person.isSpecified() && matchesAdultFilter(true, person)) {
                        result++;
                    }
                }
                for (Iterator iter = coll.iterateSecond(); iter.hasNext();) {
                    InsuredPerson person = (InsuredPerson) iter.next();
                    if (person != null && person.isSpecified() && matchesAdultFilter(false, person)) {
                        result++;
                    }
                }
        }
        return result;
    }

    /**
     * Children in 1st and 2nd sheet, which fulfill the training rules.
     *
     */
    public int countStudents() {
        int result = 0;
        ObjectCollections coll = provider;
        if (usesCantonRule(coll.getModule().getModuleCode().isCantonal(), false)) {
            result = toIntCount(calculate(3, false));
        } else {

            // used if the canton rule is not active.
            for (Iterator iter = coll.iterateFirst(); iter.hasNext();) {
                InsuredPerson person = (InsuredPerson) iter.next();
                if (person != null && person.isSpecified() && matchesStudentFilter(true, person)) {
                    result++;
                }
            }
            for (Iterator iter = coll.iterateSecond(); iter.hasNext();) {
                InsuredPerson person = (InsuredPerson) iter.next();
                if (person != null && person.isSpecified() && matchesStudentFilter(false, person)) {
                    result++;
                }
            }

        }
        return result;
    }

    /**
     * Children in 1st and 2nd sheet, which fulfill the apprentice rules.
     */
    public int countApprentices() {
        int result = 0;
        ObjectCollections coll = provider;
        if (usesCantonRule(coll.getModule().getModuleCode().isCantonal(), false)) {
            result = toIntCount(calculate(4, false));
        } else {

                // used if the canton rule is not active.
                for (Iterator iter = coll.iterateFirst(); iter.hasNext();) {
                    InsuredPerson person = (InsuredPerson) iter.next();
                    if (person != null && person.isSpecified() && matchesApprenticeFilter(true, person)) {
                        result++;
                    }
                }
                for (Iterator iter = coll.iterateSecond(); iter.hasNext();) {
                    InsuredPerson person = (InsuredPerson) iter.next();
                    if (person != null && person.isSpecified() && matchesApprenticeFilter(false, person)) {
                        result++;
                    }
                }
        }
        return result;
    }

    /**
     * Count for the UBP calculator: deductions reaching the GH_UBP_Abzug threshold.
     */
    public int getUbpCount(boolean bundArg) {
        ObjectCollections coll = provider;
        if (usesCantonRule(coll.getModule().getModuleCode().isCantonal(), bundArg)) {
            // The fallback's integer counter 0 is returned directly, without the toIntCount step
            // the person counters use.
            return fallbackCounter.getIntCounter(0, bundArg);
        } else {
            Canton kanton = canton;
            IModuleConstantsNp constants = null;
            // bundArg selects the federal constants; otherwise constants are looked up by the
            // canton's name turned into a module code, and their GH_UBP_Abzug value becomes the
            // threshold.
            if (bundArg) {
                constants = NpConstants.getFederalConstants();
            } else {
                constants = NpConstants.forCanton(ModuleCode.fromName(kanton.name()));
            }
            return countAboveThreshold(constants.get_GH_UBP_Abzug());
        }
    }

    /**
     * Counts the number of deductions >= threshold
     */
    private int countAboveThreshold(double threshold) {

        int result = 0;
        // The threshold is scaled by the module factor before rates are compared; a threshold of
        // 1000 with factor 0.5 counts deductions whose rate is at least 500.
        double scaledThreshold = threshold * getScaleFactor();
        Iterator deductions = provider.iterateFourth();
        while (deductions.hasNext()) {
            PersonDeduction deduction = (PersonDeduction) deductions.next();
            if (deduction != null && deduction.isActive()
                 && (deduction.getRate() >= scaledThreshold || canton == Canton.NE)) {
                // NE counts every active deduction
                result++;
            }
        }
        return result;
    }

    /**
     * Canton rules for the child counter of the 1st or 2nd sheet.
     */
    protected boolean matchesChildFilter(boolean firstSheet, InsuredPerson person) {
        boolean result;
        switch(canton) {
            case FR:
                result = person.hasBirthInfo() && person.getAge() < 18;
                break;
            case GL:
                // && binds tighter than ||, so this reads (first sheet and eligible) or (second
                // sheet, eligible and not retired).
                result = firstSheet && person.isEligible() || ( !firstSheet && person.isEligible() && !person.isRetired());
                break;
            case NE:
                result = person.isSpecified();
                break;
            case OW:
                result = person.isSpecified();
                break;
            case TG:
                // Personen, die während der Steuerperiode 20 aber noch nicht 26 Jahre alt sind.
                int age = person.getAge();
                // Inclusive bounds 20 to 25 plus the exempt flag; eligibility is not checked.
                result = person.isExempt() && age <= 25 && age >= 20 ;
                break;
            case ZH:
                result = firstSheet && person.isEligible();
                break;
            case FL:
                // Age 18 passes on either sheet: first-sheet persons must be 18 or younger,
                // second-sheet persons 18 or older, and birth info is required in both cases.
                result = person.hasBirthInfo()
                         && (!firstSheet || person.getAge() <= 18 )
                         && (firstSheet || person.getAge() >= 18 );
                if(result){
                    // Constants are only read after the age test passes; the person must then also
                    // be eligible with income within the KinderabzugEinkommenMax limit.
                    IModuleConstantsNp constants = NpConstants.forCanton(ModuleCode.fromName(canton.name()));
                    result = person.isEligible()
                         && person.isIncomeWithinLimit(
                             constants.get_KinderabzugEinkommenMax());
                }
                break;
            case GR:
                // Only ages 0 to 5 count as children for GR; older persons fall to the adult
                // filter's age above 5 branch.
                result = person.isEligible() && person.getAge() <= 5 ;
                break;
            default:
                // Cantons without their own rule count every eligible person, regardless of sheet.
                result = person.isEligible();
        }
        return result;
    }


    /**
     * Canton rules for the adult child counter.
     */
    protected boolean matchesAdultFilter(boolean firstSheet, InsuredPerson person) {
        boolean result;
        switch(canton) {
            case FR:
                result = person.hasBirthInfo()
                         && person.getAge() >= 18
                         && person.isExempt();
                break;
            case ZH:
                // ZH splits by sheet: eligible first-sheet persons are children, eligible
                // second-sheet persons are adult children.
                result = !firstSheet && person.isEligible();
                break;
            case GR:
                // GR does not check eligibility here; a person counts if older than 5 or exempt,
                // unless reduced.
                result=  ( person.getAge() > 5 || person.isExempt()) && ! person.isReduced();
                break;
            case TG:
                // Personen, die während der Steuerperiode 16 aber noch nicht 20 Jahre alt sind.
                int age = person.getAge();
                // Inclusive 16 to 19, so together with the child rule TG treats exempt persons
                // aged 16 to 19 as adult children and 20 to 25 as children.
                result = person.isExempt() && age <= 19 && age >= 16 ;

                break;
            case AI:
                // AI needs eligibility plus at least one of the special, reduced or disabled
                // flags; age is not checked.
                result=  person.isEligible() &&
                    ( person.isSpecial() || person.isReduced() || person.isDisabled());
                break;
           default:
                result = false;
        }
        return result;
    }

    /**
     * Canton rules for the training counter.
     */
    protected boolean matchesStudentFilter(boolean firstSheet, InsuredPerson person) {
        boolean result;
        switch(canton) {
            case FR:
                // The upper bound is exclusive, so ages 18 to 24 qualify; FR's adult filter has no
                // upper bound, so an exempt 20-year-old with birth info matches both.
                result = person.hasBirthInfo()
                         && person.getAge() >= 18
                         && person.getAge() < 25
                         && person.isExempt();
                break;
            case TG:
                // TG counts every person under 16 as in training, with no flag checks.
                result = person.getAge() < 16;
                break;
            case GR:
                // GR's training rule needs both exempt and reduced, while its adult rule rejects
                // reduced persons, so no GR person matches both.
                result = person.isExempt() && person.isReduced();
                break;
            default:
                result = false;
        }
        return result;
    }


    /**
     * Canton rules for the apprentice counter.
     */
    protected boolean matchesApprenticeFilter(boolean firstSheet, InsuredPerson person) {
        boolean result;
        switch(canton) {
            case SH:
                result = person.isMinor();
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * Get the scale factor of the module, 1.0 if not available.
     */
    protected double getScaleFactor() {
        // Defaults to 1.0 when the module or its rate is missing, so thresholds stay unscaled.
        double result = 1.0;
        if (provider.getModule() != null
                && provider.getModule().getRate() != null) {
            result = provider.getModule().getRate().getFactor();
        }
        return result;
    }

    /* true if the canton counts with the fallback counter; the arguments are not evaluated */
    public boolean usesCantonRule(boolean check, boolean bundArg) {
        // FR, GL, NE, OW, NW and SO use the fallback counter; every other canton counts through
        // the lists here.
        boolean result;
        switch(canton) {
            case FR:
                result = true;
                break;
            case GL:
            case NE:
            case OW:
            case NW:
                result = true;
                break;
            case SO:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }


    @SuppressWarnings("boxing")
    private int toIntCount(double result) {
        // The cast truncates toward zero, so 2.7 becomes 2; a fractional value logs a warning with
        // an exception for its stack trace but is still returned truncated.
        int i = (int) result;
        if (i != result) {
            logger.log(Level.WARNING, "counter inconsitency. expected: integral number, actual: " + result,
                 new Exception());
        }
        return i;
    }
}
