package com.beltavia.tax.components.interfaces;

import java.util.ArrayList;
import java.util.List;

/**
 * The warnings of a calculation, in the order they were raised.
 */
public class WarningsCollection {
    private final List<Warning> warnings = new ArrayList<Warning>();

    public void add(Warning warning) {
        if (warning != null) {
            warnings.add(warning);
        }
    }

    /** Adds all warnings of the other collection. */
    public void add(WarningsCollection other) {
        addAll(other);
    }

    public void addAll(WarningsCollection other) {
        if (other != null && other != this) {
            warnings.addAll(other.warnings);
        }
    }

    public int size() {
        return warnings.size();
    }
}
