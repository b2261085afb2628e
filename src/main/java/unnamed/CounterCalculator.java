/*
 * Counts entries in the tax declaration's kindList and personList for a given counter type,
 * choosing the rule by the federal flag or by the module code. getCounterValue returns doubles
 * and, for some types, reads stored values from kindList directly. getIntCounter counts persons
 * with a positive support deduction or, for NE, persons split by the household flag. A type or
 * code without a rule is logged as a warning and yields zero. The module, its code and its
 * settings are captured once in the constructor, while the lists are read again on each call.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Level;
import java.util.logging.Logger;

public class CounterCalculator {
    private static final Logger logger = Logger.getLogger(CounterCalculator.class.getName());

    private ObjectCollections context;
    private AbstractTaxData root;
    private TaxDeclarationBlock taxData;
    private ModuleCode moduleCode;
    private IModuleConstantsNp constants;
    private IModuleConstantsNp altConstants;

    /**
     * The context's module must hold a TaxDeclarationBlock declaration, or the cast throws
     * ClassCastException at construction.
     */
    public CounterCalculator(ObjectCollections context) {
        this.context = context;
        root = context.getModule();
        taxData = ((AbstractTaxDataNP) root).getCalcSettings();
        moduleCode = root.getModuleCode();
        constants = NpConstants.getFederalConstants();
        altConstants = NpConstants.forCanton(moduleCode);
    }

    /**
     * The federal branch is tested first, so the module code plays no part when isBund is true.
     * Examples: isBund true with type 1 returns kindList.valueD; isBund false under FR with type 3
     * runs countExtendedWithAge. Under a code other than FR, GL, NE or OW every type falls to
     * handleUnhandledCounter and gives 0.
     */
    public double getCounterValue(int counterType, boolean isBund) {
        double result;
        if (isBund) {
            // bund specific
            if (counterType == 0) {
                result = taxData.kindList.valueH.getDoubleValue();
            } else if (counterType == 1) {
                result = taxData.kindList.valueD.getDoubleValue();
            } else {
                result = handleUnhandledCounter(counterType, isBund);
            }
        } else if (moduleCode == ModuleCode.FR) {
            if (counterType == 0) {
                result = countSimple();
            } else if (counterType == 1) {
                result = countStandard();
            } else if (counterType == 2) {
                result = countExtended();
            } else if (counterType == 3) {
                result = countExtendedWithAge();
            } else {
                result = handleUnhandledCounter(counterType, isBund);
            }
        } else if (moduleCode == ModuleCode.GL) {
            if (counterType == 0) {
                result = countBasicGroup();
            } else if (counterType == 1) {
                result = countNotExcluded();
            } else if (counterType == 2) {
                result = countGroupH();
            } else {
                result = handleUnhandledCounter(counterType, isBund);
            }
        } else if (moduleCode == ModuleCode.NE) {
            if (counterType == 0) {
                result = countNeActive();
            } else if (counterType == 1) {
                result = countNeMembers();
            } else {
                result = handleUnhandledCounter(counterType, isBund);
            }
        } else if (moduleCode == ModuleCode.OW) {
            if (counterType == 0) {
                result = taxData.kindList.valueF.getDoubleValue();
            } else if (counterType == 1) {
                result = taxData.kindList.valueB.getDoubleValue();
            } else if (counterType == 2) {
                result = countDoubleFlagged();
            } else {
                result = handleUnhandledCounter(counterType, isBund);
            }
        } else {
            result = handleUnhandledCounter(counterType, isBund);
        }
        return result;
    }

    /**
     * Counts rows where inUse and hasRight are both true, with no check of excluded.
     */
    private double countDoubleFlagged() {
        double count = 0;
        for (DetailRecord detail : taxData.kindList.getRepeatables()) {
            if (detail.inUse.isTrue() && detail.hasRight.isTrue()) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * FR types 0 and 1 therefore give the same count.
     */
    private double countSimple() {
        return countStandard();
    }

    /**
     * Counts used rows that are not excluded and either have hasRight or have all of flagAm, flagS
     * and flagAl. Example: hasRight false with flagAm and flagS true but flagAl false is not
     * counted.
     */
    private double countStandard() {
        double count = 0;
        for (DetailRecord detail : taxData.kindList.getRepeatables()) {
            if (detail.inUse.isTrue()) {
                if (detail.inUse.isTrue() && !detail.excluded.isTrue() &&
                        (detail.hasRight.isTrue() ||
                                detail.flagAm.isTrue() && detail.flagS.isTrue() && detail.flagAl.isTrue())) {
                    count += 1;
                }
            }
        }
        return count;
    }

    /**
     * Uses the same flag test as countStandard but needs excluded and flagF to be true. Because
     * countStandard needs excluded false, no row is counted by both.
     */
    private double countExtended() {
        double count = 0;
        for (DetailRecord detail : taxData.kindList.getRepeatables()) {
            if (detail.inUse.isTrue()) {
                if (detail.inUse.isTrue() && detail.excluded.isTrue() && detail.flagF.isTrue() &&
                        (detail.hasRight.isTrue() ||
                                detail.flagAm.isTrue() && detail.flagS.isTrue() && detail.flagAl.isTrue())) {
                    count += 1;
                }
            }
        }
        return count;
    }

    /**
     * Counts used, excluded rows with flagF whose alterSteuerperiodeEnde, read through
     * getValueOrZero, is below 25. The row must also lack flagQ, have hasRight, or have both flagS
     * and flagAl. Unlike the other FR rules, flagAm plays no part here. Example: value 24 with
     * flagQ false is counted, while 25 never is.
     */
    private double countExtendedWithAge() {
        double count = 0;
        for (DetailRecord detail : taxData.kindList.getRepeatables()) {
            if (detail.inUse.isTrue()) {
                if (detail.inUse.isTrue() && detail.excluded.isTrue() && detail.alterSteuerperiodeEnde.getValueOrZero()<25 && detail.flagF.isTrue() &&
                        (!detail.flagQ.isTrue() || detail.hasRight.isTrue() ||
                                detail.flagS.isTrue() && detail.flagAl.isTrue())) {
                    count += 1;
                }

            }
        }
        return count;
    }

    private double countBasicGroup() {
        return countNotExcluded();
    }

    /**
     * Counts used rows whose group is not set. GL types 0, 1 and 2 all return this count, and
     * countNeMembers applies the same test for NE types 0 and 1.
     */
    private double countNotExcluded() {
        double count = 0;
        for (DetailRecord detail : taxData.kindList.getRepeatables()) {
            if (detail.inUse.isTrue()) {
                if (!detail.group.isSet()) {
                    count += 1;
                }
            }
        }
        return count;
    }

    private double countGroupH() {
        return countNotExcluded();
    }

    private double countNeActive() {
        return countNeMembers();
    }

    private double countNeMembers() {
        double count = 0;
        for (DetailRecord detail : taxData.kindList.getRepeatables()) {
            if (detail.inUse.isTrue()) {
                if (!detail.group.isSet()) {
                    count += 1;
                }
            }
        }
        return count;
    }

    /**
     * An unknown combination reads as an empty count instead of failing, so callers cannot tell it
     * from a real zero except through the log.
     */
    private double handleUnhandledCounter(int counterType, boolean isBund) {
        logger.log(Level.WARNING, "unhandled: isBund: " + isBund + ", counterType: " + counterType + ", moduleCode: " + moduleCode.getConstantName());
        return 0;
    }

    /**
     * Non-federal type 0 counts persons for every module code. NE also maps types 1 and 2 to
     * persons inside and outside the household. Any other combination, including federal types
     * above 0, goes through handleUnhandledCounter and returns 0.
     */
    public int getIntCounter(int counterType, boolean isBund) {
        if (isBund) {
            // bund specific
            if (counterType == 0) {
                return countPersons(true /*isBund*/);
            }
        }
        else { // !isBund
            if (moduleCode == ModuleCode.NE) {
                switch (counterType) {
                    case 0:
                        return countPersons(false /*isBund*/);
                    case 1:
                        return countWithFlag();
                    case 2:
                        return countWithoutFlag();
                    default:
                        break;
                }
            }
            else {
                if (counterType == 0) {
                    return countPersons(false /*isBund*/);
                }
            }
        }
        return (int) this.handleUnhandledCounter(counterType, isBund);
    }

    /**
     * Counts persons with a positive supportDeductionB in the federal case and supportDeductionK
     * otherwise. inUse is not checked here, unlike in the two household counters.
     */
    private int countPersons(boolean isBund) {
        int count = 0;
        if (isBund) {
            for (PersonRecord person : taxData.personList.getRepeatables()) {
                if (person.supportDeductionB.getDoubleValue() > 0) {
                    count += 1;
                }
            }
        } else {
            for (PersonRecord person : taxData.personList.getRepeatables()) {
                if (person.supportDeductionK.getDoubleValue() > 0) {
                    count += 1;
                }
            }
        }
        return count;
    }

    /**
     * Together with countWithoutFlag this splits the used persons, since each used person has
     * inHousehold either true or not.
     */
    private int countWithFlag() {
        int count = 0;
        for (PersonRecord person : taxData.personList.getRepeatables()) {
            if (person.inUse.isTrue() && person.inHousehold.isTrue()) {
                count += 1;
            }
        }
        return count;
    }

    private int countWithoutFlag() {
        int count = 0;
        for (PersonRecord person : taxData.personList.getRepeatables()) {
            if (person.inUse.isTrue() && !person.inHousehold.isTrue()) {
                count += 1;
            }
        }
        return count;
    }

}
