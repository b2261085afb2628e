/*
 * Static date and rate helpers for tax calculations. Two methods count completed years between
 * dates with the same calendar comparison, and one of them compares that count against a
 * sex-dependent threshold. getTaxRate maps a category, and for cantonal rates a module code, to a
 * fixed percentage.
 */
package unnamed;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

public class TaxRules extends DataTools {

    private static final Logger logger = Logger.getLogger(TaxRules.class.getName());

    public static boolean isAgeAtLeast(boolean male, Date dateA, Date dateB) {
        // The threshold is 65 completed years when male is true and 64 otherwise; the result is
        // true when the years from dateA to dateB reach it.
        int retArenAge = male ? 65 : 64;
        // A single calendar in the default time zone and locale is reused for both dates, so the
        // first date's fields must be read before setTime is called again.
        GregorianCalendar gCal = new GregorianCalendar();
        gCal.setTime(dateA);
        int year1 = gCal.get(GregorianCalendar.YEAR);
        int month1 = gCal.get(GregorianCalendar.MONTH);
        int day1 = gCal.get(GregorianCalendar.DATE);
        gCal.setTime(dateB);
        int year2 = gCal.get(GregorianCalendar.YEAR);
        int month2 = gCal.get(GregorianCalendar.MONTH);
        int day2 = gCal.get(GregorianCalendar.DATE);
        // The year difference drops by one when dateB's month and day fall before dateA's, meaning
        // the anniversary has not yet come. For example, day 15 against day 14 of the same month
        // 65 years later gives 64, which is false for male and true otherwise.
        int calculatedAge = year2 - year1;
        if (month2 < month1) {
            calculatedAge--;
        } else if (month2 == month1) {
            if (day2 < day1) calculatedAge--;
        }
        // Equal to the threshold counts as reached, so exactly 64 completed years is true when
        // male is false.
        if (calculatedAge >= retArenAge) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gives the same completed-year count as isAgeAtLeast without the threshold. It is negative
     * when dateB falls a full year or more before dateA; exactly one year earlier gives -1.
     */
    public static int yearsBetween(Date dateA, Date dateB) {
        GregorianCalendar gCal = new GregorianCalendar();
        gCal.setTime(dateA);
        int year1 = gCal.get(GregorianCalendar.YEAR);
        int month1 = gCal.get(GregorianCalendar.MONTH);
        int day1 = gCal.get(GregorianCalendar.DATE);
        gCal.setTime(dateB);
        int year2 = gCal.get(GregorianCalendar.YEAR);
        int month2 = gCal.get(GregorianCalendar.MONTH);
        int day2 = gCal.get(GregorianCalendar.DATE);
        int calculatedAge = year2 - year1;
        if (month2 < month1) {
            calculatedAge--;
        } else if (month2 == month1) {
            if (day2 < day1) calculatedAge--;
        }
        return calculatedAge;
    }

        
    /**
     * Gets a tax rate, based on a tax category.
     * 
     * @param taxCategory the tax category: cantonal, federal or foreignCountry
     * @param cantonModule the canton module
     * @return the tax rate in percent
     */
    public static double getTaxRate(TaxCategory taxCategory, String cantonModule) {
        // Starts at 0, which is returned for a null category and for any cantonal module code the
        // inner switch does not list.
        double rate = 0;

        if (taxCategory != null) {
            switch (taxCategory) {
                case Cantonal:
                    {
                        // The module name is converted with ModuleCode.fromName, and only this
                        // branch looks at it; a name resolving to BL yields 260, and one resolving
                        // to NE yields 80.
                        switch (ModuleCode.fromName(cantonModule)) {
                            case AG:
                                rate = 85;
                                break;

                            case AI:
                                rate = 110;
                                break;

                            case AR:
                                rate = 70;
                                break;

                            case BE:
                                rate = 100;
                                break;

                            case BL:
                                rate = 260;
                                break;

                            case BS:
                                rate = 105;
                                break;

                            case FR:
                                rate = 110;
                                break;

                            case GE:
                                rate = 115;
                                break;

                            case GL:
                                rate = 75;
                                break;

                            case GR:
                                rate = 115;
                                break;

                            case JU:
                                rate = 90;
                                break;

                            case LU:
                                rate = 95;
                                break;

                            case NE:
                                rate = 80;
                                break;

                            case NW:
                                rate = 95;
                                break;

                            case OW:
                                rate = 100;
                                break;

                            case SG:
                                rate = 80;
                                break;

                            case SH:
                                rate = 100;
                                break;

                            case SO:
                                rate = 225;
                                break;

                            case SZ:
                                rate = 80;
                                break;

                            case TG:
                                rate = 70;
                                break;

                            case TI:
                                rate = 115;
                                break;

                            case UR:
                                rate = 90;
                                break;

                            case VD:
                                rate = 80;
                                break;

                            case VS:
                                rate = 145;
                                break;

                            case ZG:
                                rate = 110;
                                break;

                            case ZH:
                                rate = 90;
                                break;

                            default:
                                break;
                        }
                        // This break ends the outer case, so the cantonal rate is not overwritten
                        // by the Federal branch below.
                        break;
                    }

                // Federal and foreign-country categories both give 100, whatever cantonModule
                // holds.
                case Federal:
                    {
                        rate = 100;
                        break;
                    }
                case ForeignCountry:
                    {
                        rate = 100;
                        break;
                    }

                default:
                    break;
            }
        }

        return rate;
    }
}
