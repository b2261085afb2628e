/*
 * Null-tolerant arithmetic on boxed amounts: a missing operand counts as absent, not as zero, and
 * the rest are cast to Number and returned as a Double or null. add, subtract and divide catch any
 * failure, such as a non-Number argument, log it and return null. Callers therefore get null both
 * for missing and for bad input. Results of add, divide and the two-operand subtract pass through
 * normalizeZero, and round hands the work to FractionValue with a RoundingType.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Amounts passed as Object may be any Number type;
 * results are always returned as Doubles.
 */

public class AmountMath {

    private static final Logger logger = Logger.getLogger(AmountMath.class.getName());

    public static Double add(Object v1, Object v2) {
        try {
            if ((v1 != null) && (v2 != null)) {
                // With both operands present this is a plain sum, e.g. 2 and 3.5 give 5.5; with
                // one present, that one is returned as a Double.
                return normalizeZero(((Number) v1).doubleValue() + ((Number) v2).doubleValue());
            } else if (v1 != null) {
                return normalizeZero(((Number) v1).doubleValue());
            } else if (v2 != null) {
                return normalizeZero(((Number) v2).doubleValue());
            } else {
                return null;
            }
        } catch (Exception x) {
            logger.log(Level.WARNING, "Unexpected ", x);
        }
        return null;
    }

    public static Double sum(Object first, Object... args) {
        // Seeding with add(null, first) turns first into a Double or null, and null arguments are
        // then skipped: sum(1, null, 2) gives 3.0, and all-null input gives null.
        Double sum = add(null, first);
        for (Object value : args) {
            sum = add(sum, value);
        }
        return sum;
    }

    public static Double divide(Object v1, Object v2) {
        try {
            Double ret = null;
            if ((v1 != null) && (v2 != null)) {
                double wert1 = ((Number) v1).doubleValue();
                double wert2 = ((Number) v2).doubleValue();
                // A zero divisor yields null instead of an infinity or NaN, as a missing operand
                // does.
                if (0 != wert2) {
                    ret = new Double(wert1 / wert2);
                    ret = normalizeZero(ret);
                }
            }
            return ret;
        } catch (Exception x) {
            logger.log(Level.WARNING, "Unexpected ", x);
        }
        return null;
    }

    public static Double subtract(Object v1, Object v2) {
        try {
            if (v1 != null) {
                if (v2 != null) {
                    double wert1 = ((Number) v1).doubleValue();
                    double wert2 = ((Number) v2).doubleValue();
                    return normalizeZero(new Double(wert1 - wert2));
                } else {
                    return new Double(((Number) v1).doubleValue());
                }
            } else {
                // With only v2 present the result is its negation, e.g. 5 gives -5.0.
                if (v2 != null) {
                    double wert2 = ((Number) v2).doubleValue();
                    return new Double(-wert2);
                } else {
                    return null;
                }
            }
        } catch (Exception x) {
            logger.log(Level.WARNING, "Unexpected ", x);
        }
        return null;
    }

    private static Double normalizeZero(Double amount) {
        if (amount != null) {
            // Because 0.0 == -0.0 holds for doubles, both zeros match here and come back as
            // positive 0.0.
            if (amount.doubleValue() == -0.0) {
                return new Double(0.0);
            }
        }
        return amount;
    }

    public static Double positiveOrZero(Double amount) {
        if (amount != null) {
            // Anything not above zero, NaN included, becomes 0.0; null stays null.
            if (amount.doubleValue() > 0) {
                return amount;
            } else {
                return new Double(0.0);
            }
        }
        return amount;
    }

    public static Double roundByIndex(Double value, int index) {
        // The int is looked up as a RoundingType id, and the rounding is done by round.
        return round(value, RoundingType.fromId(index));
    }

    public static Double round(Double value, RoundingType rounding) {
        Double ret = null;
        if (value != null) {
            // A null value skips rounding and returns null.
            ret = new Double(FractionValue.round(value.doubleValue(), rounding));
        }
        return ret;
    }
}
