/*
 * Computes the residual value of a vehicle for one tax year, with a different rule for each
 * canton, for tax type NP only. calculate takes the Table passed as argument 0 and picks a
 * per-canton method by getKantonInfo(). It passes arguments.getId() as the year (functionRuntime)
 * and arguments.getRow() as the row to read. Each per-canton method reads a purchase price and a
 * purchase year or date from fixed columns of that row. It computes a value only if at least one
 * of the cells it checks is not enabled, and returns null otherwise. NW alone goes through the
 * shared static helpers depreciateParsed, depreciateWithLimit and compoundFactor, which compound a
 * yearly factor with optional two-decimal rounding.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A calculator function for different cantons.
 */

public class CarDepreciationCalculator extends AbstractTaxFunction
{

    //~ Static fields/initializers =================================================================

    /** The logger for this class. */
    private static final Logger LOGGER = Logger.getLogger(CarDepreciationCalculator.class.getName());

    //~ Constructors ===============================================================================

    /**
     * Creates a new CarDepreciationCalculator object.
     *
     * @param  arguments The arguments.
     */
    public CarDepreciationCalculator(Arguments arguments)
    {
        super("CarDepreciationCalculator", arguments);
    }

    //~ Methods ====================================================================================

    @Override
    public boolean isImplemented()
    {
        // Each canton accepted here needs a matching case in calculate; a canton listed here
        // without one falls to that switch's default and yields null.
        if (TaxType.TYPE_NP.equals(getTypeInfo()))
        {
            switch (getKantonInfo())
            {
                case BE:
                    return true;

                case BL:
                    return true;

                case GL:
                    return true;

                case FR:
                    return true;

                case NE:
                    return true;

                case NW:
                    return true;

                case OW:
                    return true;

                case SG:
                    return true;

                case SH:
                    return true;

                case SO:
                    return true;

                case TG:
                    return true;

                case UR:
                    return true;

                case FL:
                    return true;

                case ZH:
                    return true;

                default:
                    return false;
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Double calculate()
    {
        // Any Throwable is logged and turned into null. This covers a ClassCastException when a
        // cell is not of the type a method casts it to, and a NumberFormatException from parsing a
        // year.
        try
        {
            Arguments  arguments = getArguments();
            Table      table     = getMainTable();
            Double     val       = null;

            if (table == null)
            {
                // Without a usable main table, no canton method is tried.
                return null;
            }

            // getId() serves as the year compared against each purchase year, and getRow() chooses
            // the table row whose cells are read.
            switch (getKantonInfo())
            { // Infos zu den Tabellen-Zeilen jeweils im java-doc als Hints
                case BE: {
                    val = calcRateTable65(arguments.getId(), table, arguments.getRow());
                }
                break;

                case BL: {
                    val = calcRateTable70(arguments.getId(), table, arguments.getRow());
                }
                break;

                case GL: {
                    val = calcSeventyPercentValue(arguments.getId(), table, arguments.getRow());
                }
                break;

                case FR: {
                    val = calcFirstYearDecline(arguments.getId(), table, arguments.getRow());
                }
                break;

                case NE: {
                    val = calcFloorValue(arguments.getId(), table, arguments.getRow());
                }
                break;

                case NW: {
                    val = calcSixtyPercentBased(arguments.getId(), table, arguments.getRow());
                }
                break;

                case OW: {
                    val = calcTableRateValue(arguments.getId(), table, arguments.getRow());
                }
                break;

                case SG: {
                    val = calcLinearValue(arguments.getId(), table, arguments.getRow());
                }
                break;

                case SH: {
                    val = calcMinimumOneValue(arguments.getId(), table, arguments.getRow());
                }
                break;

                case SO: {
                    val = calcHalvingValue(arguments.getId(), table, arguments.getRow());
                }
                break;

                case TG: {
                    val = calcRateTable80(arguments.getId(), table, arguments.getRow());
                }
                break;

                case UR: {
                    val = calcRateTable60(arguments.getId(), table, arguments.getRow());
                }
                break;

                case FL: {
                    val = calcPartialYearValue(arguments.getId(), table, arguments.getRow());
                }
                break;

                case ZH: {
                    val = calcSixtyPercentThreshold(arguments.getId(), table, arguments.getRow());
                }
                break;

                // A canton without a case leaves val null, so the result is null.
                default:
                    break;
            }

            if (val == null)
            {
                return null;
            }
            else
            {
                return val;
            }
        }
        catch (Throwable e)
        {
            logException(e);

            return null;
        }
    }

    /** 
     * Returns the main argument from arguments.
     *
     * @return    The main table for which the function is calculated.
     */
    private Table getMainTable()
    {
        Arguments arguments = getArguments();

        // size() is tested before get(0), so an empty argument list never reaches get(0).
        if ((arguments.size() <= 0) || (arguments.get(0) == null)
                || !(arguments.get(0) instanceof Table))
        {
            LOGGER.log(Level.WARNING,
                       getName() + ".getMainTable: Unable to get a required argument.");
            return null;
        }

        return (Table) arguments.get(0);
    }

    /**
     * Depreciates the value from the purchase year up to the given year; 0 if the purchase
     * year or the value is negative, the year lies before the purchase year or more than
     * numberOfYears years have passed.
     *
     * @return The depreciated value.
     */
    private static double depreciateWithLimit(int year, double value, int purchaseYear,
                                          Integer numberOfYears, double percentageValue,
                                          boolean formatResult, Integer formatResultLimit)
    {
        // A negative purchase year or value yields 0 before any factor is computed.
        if ((purchaseYear < 0) || (value < 0))
        {
            return 0;
        }

        // years counts from the purchase year, so the purchase year itself has years = 0.
        int years = year - purchaseYear;

        if (years < 0)
        {
            return 0;
        }
        else if ((numberOfYears != null) && (years > numberOfYears))
        {
            // numberOfYears null means no upper limit. With a limit of 3, purchase 2015 and year
            // 2020, years = 5 > 3 gives 0. The only caller in this class passes null.
            return 0;
        }

        // The year checks above ensure compoundFactor is only reached with years >= 0.
        double percentage = compoundFactor(year, purchaseYear, percentageValue, formatResult,
                                           formatResultLimit);

        return value * percentage;
    }

    private static double depreciateParsed(int year, double value, String purchaseYear,
                                           Integer numberOfYears, double percentageValue,
                                           boolean formatResult, Integer formatResultLimit)
    {
        int py;

        // A purchase year that does not parse, including null, gives 0 instead of an exception.
        try
        {
            py = Integer.parseInt(purchaseYear);
        }
        catch (NumberFormatException nfe)
        {
            return 0;
        }

        return depreciateWithLimit(year, value, py, numberOfYears, percentageValue, formatResult,
                                   formatResultLimit);
    }

    /**
     * The factor is percentageValue^(years + 1), so the purchase year already counts as one year
     * of depreciation. formatResultLimit must be non-null whenever formatResult is true, because
     * it is unboxed in the comparison below. With formatResult false it is never read and no
     * recursion happens.
     */
    private static double compoundFactor(int year, int purchaseYear, double percentageValue,
                                         boolean formatResult, Integer formatResultLimit)
    {
        final int    years      = year - purchaseYear;
        final double percentage = Math.pow(percentageValue, years + 1);

        // ab dem Grenzjahr wird der gerundete Faktor des Grenzjahres ...
        if (formatResult && (years >= formatResultLimit))
        {
            // Each recursion moves purchaseYear one year later, so years drops by one until it is
            // below the limit. There the factor is rounded once, and every further year multiplies
            // it by percentageValue unrounded. With 0.6 and limit 9: at years = 8 the factor is
            // round(100 * 0.6^9) / 100 = 0.01, at years = 9 it is 0.006, at years = 10 it is
            // 0.0036.
            final double r10 = compoundFactor(year, purchaseYear + 1, percentageValue, formatResult, formatResultLimit);
            // ... je weiteres Jahr weiter abgeschrieben.
            return percentageValue * r10;
        }
        else
        {
            // Rounds the factor to two decimals when formatResult is set. With 0.6: years 0 gives
            // 0.6, years 1 gives 0.36, years 2 gives 0.216, which becomes 0.22.
            return (formatResult) ? (Math.round((100 * percentage)) / 100.0) : percentage;
        }
    }

    /**
     * Fester Restwert * 0.65, sonst im Kaufjahr Kaufpreis abzüglich 35% anteilig
     * für die Monate ab dem Kaufmonat.
     *
     * @return The depreciated value.
     */
    private Double calcPartialYearValue(int functionRuntime, Table table, int functionRow)
    {
        // Column 1 holds a combo value split on "/", column 2 the price, column 3 a fixed residual
        // value.
        ComboValue      purchaseMonth      = (ComboValue) table.getCellAt(functionRow, 1);
        FractionValue   purchasePrice      = (FractionValue) table.getCellAt(functionRow, 2);
        FractionValue   residualFixedValue = (FractionValue) table.getCellAt(functionRow, 3);
        double          result             = 0;
        boolean         done               = false;

        // Without a disabled cell the method returns null. With only the price disabled, neither
        // branch below runs and the result is 0.0.
        if (!purchaseMonth.isEnabled() || !purchasePrice.isEnabled()
                || !residualFixedValue.isEnabled())
        {
            done = true;

            // A disabled fixed residual value takes priority over the month-based rule.
            if (!residualFixedValue.isEnabled())
            {
                result = DataTools.getDoubleValue(residualFixedValue) * 0.65;
            }
            else if (!purchaseMonth.isEnabled())
            {
                // The first part of the combo value is parsed as a year and must equal
                // functionRuntime. The second part is parsed as a month. If the year does not
                // match, the result stays 0.0. A non-numeric part throws, and calculate then
                // returns null.
                String[] date = DataTools.getStringValue(purchaseMonth).split("/");

                if ((date.length > 1) && (date[1] != null)
                        && (functionRuntime == Integer.parseInt(date[0])))
                {
                    // Counts the months from the purchase month to year end. The cap of 12 only
                    // matters for month values below 1. Month 4 gives 9 months, so 10000 becomes
                    // 10000 * (100 - 35 * 9 / 12) / 100 = 7375.
                    int months = 13 - Integer.parseInt(date[1]);
                    months = Math.min(12, months);
                    result = (DataTools.getDoubleValue(purchasePrice) * (100.0 - (35.0 * months / 12.0)))
                        / 100.0;
                }
            }
        }

        return done ? new Double(result) : null;
    }

    /**
     * Vorjahreswert - 50% je Jahr = Restwert.
     *
     * @return The depreciated value.
     */
    private Double calcHalvingValue(int functionRuntime, Table table, int functionRow)
    {
        FractionValue datePurchase = (FractionValue) table.getCellAt(functionRow, 1);
        Counter       purchaseYear = (Counter) table.getCellAt(functionRow, 2);
        double        result       = 0;
        boolean       done         = false;

        // Column 1 holds the price (named datePurchase) and column 2 the purchase year.
        if (!purchaseYear.isEnabled() || !datePurchase.isEnabled())
        {
            done = true;

            int year = DataTools.getIntegerValue(purchaseYear);

            if (year <= functionRuntime)
            {
                result = DataTools.getDoubleValue(datePurchase);

                // The loop runs functionRuntime - year + 1 times, so the purchase year is halved
                // once. 8000 bought in 2020 gives 1000 for 2022 (three halvings). A purchase year
                // after functionRuntime leaves 0.0.
                for (int i = 0; i <= (functionRuntime - year); i++)
                {
                    result = result * 0.50;
                }
            }
        }

        return done ? new Double(result) : null;
    }

    /**
     * Vorjahreswert - 30% je Jahr = Restwert
     *
     * @return The depreciated value.
     */
    private Double calcSeventyPercentValue(int functionRuntime, Table table, int functionRow)
    {
        FractionValue datePurchase = (FractionValue) table.getCellAt(functionRow, 1);
        Counter       purchaseYear = (Counter) table.getCellAt(functionRow, 2);
        double        result       = 0;
        boolean       done         = false;

        if (!purchaseYear.isEnabled() || !datePurchase.isEnabled())
        {
            done = true;

            int year = DataTools.getIntegerValue(purchaseYear);

            if (year <= functionRuntime)
            {
                result = DataTools.getDoubleValue(datePurchase);

                // Same scheme with 0.7 per year: 10000 gives 7000 in the purchase year and 4900
                // one year later.
                for (int i = 0; i <= (functionRuntime - year); i++)
                {
                    result = result * 0.70;
                }
            }
        }

        return done ? new Double(result) : null;
    }

    /**
     *
     * Im ersten Besitzerjahr 30% auf den Kaufpreis
     * und für alle übrigen Jahre jeweils 20% auf den
     * Restwert des Vorjahres, auf 100 abgerundet.
     *
     * @return The depreciated value.
     */
    private Double calcFirstYearDecline(int functionRuntime, Table table, int functionRow)
    {
        Counter       purchaseYear = (Counter) table.getCellAt(functionRow, 1);
        FractionValue purchaseKMs  = (FractionValue) table.getCellAt(functionRow, 2);
        double        result       = 0;
        boolean       done         = false;

        // Column 1 is the purchase year and column 2 the amount, despite the name purchaseKMs.
        if (!purchaseYear.isEnabled() || !purchaseKMs.isEnabled())
        {
            done = true;

            int    year        = DataTools.getIntegerValue(purchaseYear);
            double residualKMs = DataTools.getDoubleValue(purchaseKMs);

            // Years up to 30, including 0 and negative entries, get 2000 added; 22 becomes 2022.
            if (year <= 30)
            { // zweistellige Jahreszahl
                year += 2000;
            }

            int delta = functionRuntime - year;

            if (delta == 0)
            { // Kaufjahr = Faktor 0.7
                // The (int) cast truncates toward zero before multiplying back, rounding down to a
                // multiple of 100: 23456 * 0.7 = 16419.2 becomes 16400. This equals the general
                // formula below with 0.8^0 = 1.
                result = 100.0 * (int) ((residualKMs * 0.7) / 100);
            }
            else if (delta >= 1)
            { // Folgejahre = Wert * 0.7 * 0.8^(Delta)
                // 25000 gives 17500 in the purchase year, 14000 one year later and 11200 two years
                // later.
                result = 100.0 * ((int) (residualKMs * 0.7 * Math.pow(0.8, delta) / 100));
            }
            else
            { // negativ = Steuerjahr vor Kaufjahr => 0
                result = 0;
            }
        }

        return done ? new Double(result) : null;
    }

    /**
     * Restwert gemäss folgender Tabelle:
     * Jahr 1 = 60%, Jahr 2 = 36%, Jahr 3 = 22%, Jahr 4 = 13%
     * Jahr 5 = 8%, Jahr 6 = 5%, Jahr 7 = 3%
     * Jahr 8 = 2% | Jahr 9 = 1% | Jahr 10 = 1%
     * Jahr 11ff = 1%
     *
     * @return The depreciated value.
     */
    private Double calcTableRateValue(int functionRuntime, Table table, int functionRow)
    {
        // Column 1 (named kilometersAtStart) is the base amount and column 2 the start year; delta
        // 0 is the start year itself.
        FractionValue kilometersAtStart = (FractionValue) table.getCellAt(functionRow, 1);
        Counter       startYear         = (Counter) table.getCellAt(functionRow, 2);
        double        result            = 0;
        boolean       done              = false;

        if (!kilometersAtStart.isEnabled() || !startYear.isEnabled())
        {
            done = true;

            double kilometers = DataTools.getDoubleValue(kilometersAtStart);
            int    delta      = functionRuntime - DataTools.getIntegerValue(startYear);
            double percentage;

            if (delta < 0)
            {
                percentage = 0;
            }
            else
            {
                // delta 8 and any larger delta both give 1%, so the value never reaches 0 for a
                // non-zero base.
                switch (delta)
                {
                    case 0:
                        percentage = 60;
                        break;

                    case 1:
                        percentage = 36;
                        break;

                    case 2:
                        percentage = 22;
                        break;

                    case 3:
                        percentage = 13;
                        break;

                    case 4:
                        percentage = 8;
                        break;

                    case 5:
                        percentage = 5;
                        break;

                    case 6:
                        percentage = 3;
                        break;

                    case 7:
                        percentage = 2;
                        break;

                    case 8:
                        percentage = 1;
                        break;

                    default:
                        percentage = 1;
                        break;
                }
            }

            // 20000 with delta 2 gives 20000 * 22 / 100 = 4400. A delta below zero gives 0.
            result = (kilometers * percentage) / 100;
        }

        return done ? new Double(result) : null;
    }

    /**
     * Kaufpreis * 0.6^(Jahre + 1), Faktor auf zwei Stellen gerundet;
     * ab dem zehnten Jahr wird der gerundete Faktor je Jahr weiter mit 0.6 multipliziert.
     *
     * @return The depreciated value.
     */
    private Double calcSixtyPercentBased(int functionRuntime, Table table, int functionRow)
    {
        FractionValue purchasePriceNW = (FractionValue) table.getCellAt(functionRow, 1);
        // The purchase year cell is read as a generic value, because it can be either a combo or a
        // counter field.
        AbstractValue purchaseYearNW  = table.getCellAt(functionRow, 2);
        double        result          = 0;
        boolean       done            = false;

        if (!purchasePriceNW.isEnabled() || !purchaseYearNW.isEnabled())
        {
            done = true;

            double percentage        = 0.6;
            // The limit of 9 means the factor rounded at years = 8 is carried on unrounded with
            // 0.6 per further year; see compoundFactor.
            Integer compFormatNW     = new Integer(9);
            double  purchasePrice    = DataTools.getDoubleValue(purchasePriceNW);

            // A combo value is parsed from its string, and an unparseable year gives 0. Any other
            // cell type is cast to Counter, and a mismatch ends in calculate's catch with null.
            if (purchaseYearNW instanceof ComboValue)
            {
                String purchaseYear = DataTools.getStringValue((ComboValue) purchaseYearNW);
                // No year limit is passed, so the value never drops to 0 by age alone. 30000
                // bought two years before functionRuntime gives 30000 * 0.22 = 6600.
                result = depreciateParsed(functionRuntime, purchasePrice, purchaseYear, null,
                                          percentage, true, compFormatNW);
            }
            else
            { // Jahreszahl-Feld
                int purchaseYear = DataTools.getIntegerValue((Counter) purchaseYearNW);
                result = depreciateWithLimit(functionRuntime, purchasePrice, purchaseYear, null,
                                             percentage, true, compFormatNW);
            }
        }

        return done ? new Double(result) : null;
    }

    /**
     * Kaufpreis * 0.7^(Jahre + 1), auf 1000 abgerundet.
     *
     * @return The depreciated value.
     */
    private Double calcFloorValue(int functionRuntime, Table table, int functionRow)
    {
        Counter        purchaseYear       = (Counter) table.getCellAt(functionRow, 1);
        FractionValue  purchasePrice      = (FractionValue) table.getCellAt(functionRow, 2);
        // Column 3 flags the price as old; it is not part of the enabled check.
        BooleanValue   isPurchasePriceOld = (BooleanValue) table.getCellAt(functionRow, 3);
        double         result             = 0;
        boolean        done               = false;

        if (!purchasePrice.isEnabled() || !purchaseYear.isEnabled())
        {
            done = true;

            // A negative year or price, or a set flag, leaves the result 0.0 while still returning
            // a value.
            if ((purchaseYear.getCount() >= 0) && (purchasePrice.getAmount() >= 0)
                    && !isPurchasePriceOld.isTrue())
            {

                int years = functionRuntime - purchaseYear.getCount();

                if (years >= 0)
                {
                    // The price is divided by 1000 before floor and multiplied back after,
                    // rounding down to whole thousands. 25000 one year after purchase: 0.49 * 25 =
                    // 12.25 becomes 12, giving 12000.
                    result = Math.pow(0.7, years + 1) * purchasePrice.getAmount()
                                 / 1000.0;
                    result = Math.floor(result) * 1000.0;
                }
            }
        }

        return done ? new Double(result) : null;
    }

    /**
     * Vorjahreswert - 40% je Jahr = Restwert;
     * Restwerte unter 500 werden auf 1 gesetzt.
     *
     * @return The depreciated value.
     */
    private Double calcSixtyPercentThreshold(int functionRuntime, Table table, int functionRow)
    {
        FractionValue purchasePriceZH = (FractionValue) table.getCellAt(functionRow, 1);
        Counter       purchaseYearZH  = (Counter) table.getCellAt(functionRow, 2);
        double        result          = 0;
        boolean       done            = false;

        if (!purchaseYearZH.isEnabled() || !purchasePriceZH.isEnabled())
        {
            done = true;

            if (purchaseYearZH.getCount() <= functionRuntime)
            {
                result = purchasePriceZH.getAmount();

                // The factor 0.6 is applied functionRuntime - year + 1 times, so the purchase year
                // already counts. 10000 gives 6000 in the purchase year.
                for (int i = 0; i <= (functionRuntime - purchaseYearZH.getCount()); i++)
                {
                    result = result * 0.60;
                }

                // Values strictly between 0 and 500 become 1, while 0 stays 0. 10000 five years
                // after purchase gives 10000 * 0.6^6 = 466.56, which becomes 1.
                if ((result < 500) && (result > 0))
                {
                    result = 1;
                }
            }
        }

        return done ? new Double(result) : null;
    }

    /**
     * Kaufpreis - 20% des Kaufpreises je Jahr = Restwert
     * im 5. Nutzungsjahr gleich NULL
     *
     * @return The depreciated value.
     */
    private Double calcLinearValue(int functionRuntime, Table table, int functionRow)
    {
        FractionValue purchasePriceSG = (FractionValue) table.getCellAt(functionRow, 1);
        Counter       purchaseYearSG  = (Counter) table.getCellAt(functionRow, 2);
        double        result          = 0;
        boolean       done            = false;

        if (!purchaseYearSG.isEnabled() || !purchasePriceSG.isEnabled())
        {
            done = true;

            // A negative year or price leaves 0.0.
            if ((purchaseYearSG.getCount() >= 0) && (purchasePriceSG.getAmount() >= 0))
            {
                // The purchase year counts as year 1, so year is 1 there and at most 0 for a year
                // before purchase.
                int year = functionRuntime - purchaseYearSG.getCount() + 1;

                //in dieser tabelle gibt es kein nullstes Jahr
                if (year > 0)
                {
                    // The yearly step is 20% of the price rounded to a whole number, and it is the
                    // same every year.
                    double nextYear = Math.round(purchasePriceSG.getAmount() * 0.20);
                    // Math.max keeps the value from going negative. 10000 gives 8000 in the
                    // purchase year and 0 from the fifth year on.
                    result = Math.max(purchasePriceSG.getAmount() - (nextYear * year), 0);
                }
            }
        }

        return done ? new Double(result) : null;
    }

    /**
     * 65%-5%
     * Fahrjahr 1 = NW*0,65
     * Fahrjahr 2 = NW*0,42
     * Fahrjahr 3 = NW*0,27
     * Fahrjahr 4 = NW*0,18
     * Fahrjahr 5 = NW*0,12
     * Fahrjahr 6 = NW*0,08
     * Fahrjahr 7 = NW*0,05
     *
     * @return The depreciated value.
     */
    private Double calcRateTable65(int functionRuntime, Table table, int functionRow)
    {
        // The price is read from column 3 and the year from column 2, unlike most other cantons.
        FractionValue purchasePriceBE = (FractionValue) table.getCellAt(functionRow, 3);
        Counter       purchaseYearBE  = (Counter) table.getCellAt(functionRow, 2);
        double        result          = 0;
        boolean       done            = false;

        if (!purchasePriceBE.isEnabled() || !purchaseYearBE.isEnabled())
        {
            done = true;

            double nw     = DataTools.getDoubleValue(purchasePriceBE);
            int    delta  = functionRuntime - purchaseYearBE.getCount();
            double factor;

            if (delta < 0)
            {
                factor = 0;
            }
            else
            {
                // delta 0 is the first year of use, matching "Fahrjahr 1" in the javadoc; delta 7
                // and later give 0.
                switch (delta)
                {
                    case 0:
                        factor = 65.0;
                        break;

                    case 1:
                        factor = 42.0;
                        break;

                    case 2:
                        factor = 27.0;
                        break;

                    case 3:
                        factor = 18.0;
                        break;

                    case 4:
                        factor = 12.0;
                        break;

                    case 5:
                        factor = 8.0;
                        break;

                    case 6:
                        factor = 5.0;
                        break;

                    default:
                        factor = 0.0;
                        break;
                }
            }

            // 40000 with delta 3 gives 40000 * 18 / 100 = 7200.
            result = (nw * factor) / 100;
        }

        return done ? new Double(result) : null;
    }

    /**
     * 70%
     * Fahrjahr 1 = NW*0,7
     * Fahrjahr 2 = NW*0,5
     *
     * @return The depreciated value.
     */
    private Double calcRateTable70(int functionRuntime, Table table, int functionRow)
    {
        FractionValue purchasePriceBL = (FractionValue) table.getCellAt(functionRow, 1);
        Counter       purchaseYearBL  = (Counter) table.getCellAt(functionRow, 2);
        double        result          = 0;
        boolean       done            = false;

        if (!purchasePriceBL.isEnabled() || !purchaseYearBL.isEnabled())
        {
            done = true;

            double nw     = DataTools.getDoubleValue(purchasePriceBL);
            int    year   = functionRuntime - purchaseYearBL.getCount();
            double factor;

            if (year < 0)
            {
                factor = 0;
            }
            else
            {
                // Only the purchase year (70%) and the next year (50%) have a value; later years
                // and years before purchase give 0.
                switch (year)
                {
                    case 0:
                        factor = 70;
                        break;

                    case 1:
                        factor = 50;
                        break;

                    default:
                        factor = 0;
                        break;
                }
            }

            result = (nw * factor) / 100;
        }

        return done ? new Double(result) : null;
    }

    /**
     * 60%
     * Fahrjahr 1 = NW*0,6
     * Fahrjahr 2 = NW*0,4
     * Fahrjahr 3 = NW*0,2
     * Fahrjahr 4 = NW*0,1
     *
     * @return The depreciated value.
     */
    private Double calcRateTable60(int functionRuntime, Table table, int functionRow)
    {
        // The price is read from column 2 and the year from column 1, the reverse of most other
        // cantons.
        FractionValue purchasePriceUR = (FractionValue) table.getCellAt(functionRow, 2);
        Counter       purchaseYearUR  = (Counter) table.getCellAt(functionRow, 1);
        double        result          = 0;
        boolean       done            = false;

        if (!purchasePriceUR.isEnabled() || !purchaseYearUR.isEnabled())
        {
            done = true;

            double nw     = DataTools.getDoubleValue(purchasePriceUR);
            int    delta  = functionRuntime - purchaseYearUR.getCount();
            double factor;

            if (delta < 0)
            {
                factor = 0;
            }
            else
            {
                switch (delta)
                {
                    case 0:
                        factor = 60;
                        break;

                    case 1:
                        factor = 40;
                        break;

                    case 2:
                        factor = 20;
                        break;

                    case 3:
                        factor = 10;
                        break;

                    default:
                        factor = 0;
                        break;
                }
            }

            // 50000 with delta 1 gives 50000 * 40 / 100 = 20000; delta 4 or more gives 0.
            result = (nw * factor) / 100;
        }

        return done ? new Double(result) : null;
    }

    /**
     * 80%
     * Fahrjahr 1 = NW*0,8
     * Fahrjahr 2 = NW*0,6
     * Fahrjahr 3 = NW*0,4
     * Fahrjahr 4 = NW*0,2
     * mindestens 1
     *
     * @return The depreciated value.
     */
    private Double calcRateTable80(int functionRuntime, Table table, int functionRow)
    {
        FractionValue purchasePriceTG = (FractionValue) table.getCellAt(functionRow, 1);
        Counter       purchaseYearTG  = (Counter) table.getCellAt(functionRow, 2);
        double        result          = 0;
        boolean       done            = false;

        if (!purchasePriceTG.isEnabled() || !purchaseYearTG.isEnabled())
        {
            done = true;

            double nw     = DataTools.getDoubleValue(purchasePriceTG);
            int    delta  = functionRuntime - purchaseYearTG.getCount();
            double factor;

            if (delta < 0)
            {
                factor = 0;
            }
            else
            {
                switch (delta)
                {
                    case 0:
                        factor = 80;
                        break;

                    case 1:
                        factor = 60;
                        break;

                    case 2:
                        factor = 40;
                        break;

                    case 3:
                        factor = 20;
                        break;

                    default:
                        factor = 0;
                        break;
                }
            }

            // The minimum of 1 is applied after the factor. A year before purchase, a delta of 4
            // or more, or a zero price therefore all give 1, not 0. 30000 with delta 2 gives
            // 12000.
            result = Math.max(1.0, ((nw * factor) / 100));
        }

        return done ? new Double(result) : null;
    }

    /**
     * 1. Jahr: 60% des Kaufpreis
     * 2. Jahr: 40% des Kaufpreis
     * 3. Jahr: 30% des Kaufpreis
     * 4. Jahr: 10% des Kaufpreis
     * danach: 0% des Kaufpreis
     * jeweils mindestens 1
     *
     * @return The depreciated value.
     */
    private Double calcMinimumOneValue(int functionRuntime, Table table, int functionRow)
    {
        FractionValue purchasePriceSH = (FractionValue) table.getCellAt(functionRow, 1);
        DateValue    purchaseYearSH  = (DateValue) table.getCellAt(functionRow, 2);
        double        result          = 0;
        boolean       done            = false;

        if (!purchasePriceSH.isEnabled() || !purchaseYearSH.isEnabled())
        {
            done = true;

            double price  = DataTools.getDoubleValue(purchasePriceSH);
            // The year is taken from the date field through BasicTools.getYear rather than
            // from a counter.
            int    delta  = functionRuntime - BasicTools.getYear(purchaseYearSH.getDate());
            double factor;

            if (delta < 0)
            {
                factor = 0;
            }
            else
            {
                switch (delta)
                {
                    case 0:
                        factor = 60;
                        break;

                    case 1:
                        factor = 40;
                        break;

                    case 2:
                        factor = 30;
                        break;

                    case 3:
                        factor = 10;
                        break;

                    default:
                        factor = 0;
                        break;
                }
            }

            // The floor of 1 holds for every delta, including years before purchase. 20000 with
            // delta 2 gives 20000 * 30 / 100 = 6000, and delta 5 gives 1.
            result = Math.max(1, (price * factor) / 100);
        }

        return done ? new Double(result) : null;
    }

}
