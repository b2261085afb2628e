package com.beltavia.tax.components.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding of amounts and rates. "round" rounds half up, "trim" cuts off towards zero, "floor"
 * goes down. The value is taken in its shortest decimal form first, so 0.07 stays 0.07 and does
 * not trim to 0.069999.
 */
public final class Round {
    /** The decimals a rate keeps. */
    private static final int PERCENT_SCALE = 6;
    private static final BigDecimal TWENTY = BigDecimal.valueOf(20);

    private Round() {
    }

    /** Rounds to scale decimals, half up; a negative scale rounds to tens (-1), hundreds (-2) … */
    public static double roundToScale(double value, int scale) {
        return scale(value, scale, RoundingMode.HALF_UP);
    }

    /** Cuts off after scale decimals. */
    public static double trimToScale(double value, int scale) {
        return scale(value, scale, RoundingMode.DOWN);
    }

    /** Rounds to 5 centimes, e.g. 12.024 to 12.00 and 12.025 to 12.05. */
    public static double round05(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).multiply(TWENTY).setScale(0, RoundingMode.HALF_UP)
                .divide(TWENTY).doubleValue();
    }

    /** Rounds to centimes. */
    public static double roundDecimals(double value) {
        return roundToScale(value, 2);
    }

    /** Cuts off the fractions of a centime. */
    public static double trimDecimals(double value) {
        return trimToScale(value, 2);
    }

    /** Cuts a rate off after six decimals, e.g. 0.12345678 to 0.123456. */
    public static double trimPercent(double value) {
        return trimToScale(value, PERCENT_SCALE);
    }

    /** Cuts an amount off after the centimes, e.g. 112.4567 to 112.45. */
    public static double trimAmount(double value) {
        return trimToScale(value, 2);
    }

    /** Cuts off to whole thousands, e.g. 123456 to 123000. */
    public static double trim1000(double value) {
        return trimToScale(value, -3);
    }

    /** The whole number at or below the value, e.g. 824.99 to 824. */
    public static double floorAmount(double value) {
        return scale(value, 0, RoundingMode.FLOOR);
    }

    private static double scale(double value, int scale, RoundingMode mode) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(scale, mode).doubleValue();
    }
}
