package com.beltavia.app.tool;

/**
 * Static utility class.
 * Provides double equality testing within a limit.
 */
public final class DoubleEquality {

    /**
     * Uses a fixed absolute tolerance of 1e-07, so 1.00000001 and 1.0 are equal.
     */
    public static boolean approxEquals(double first, double second) {
        return approxEqualsWithin(first, second, 1e-07);
    }

    public static boolean approxEqualsWithin(double first, double second, double eps) {
        // NaN is never equal, not even to itself.
        if (Double.isNaN(first) || Double.isNaN(second)) { return false; }
        if (first == second) {
            return true;  // handles infinity correctly.
        }
        // The tolerance is absolute, not relative, so large values must be almost identical.
        if (Math.abs(first - second) < eps) { return true; }
        return false;
    }

}
