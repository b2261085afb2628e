/*
 * Sorts school communes by default-locale collation of their names, with a null name compared as
 * an empty string.
 */
package com.beltavia.tax.data;

import java.util.Comparator;

/**
 * Orders school communes by name.
 */
public class SGemeindeComparator implements Comparator<ISGemeinde> {
    public enum Field {
        Name
    }

    private final Field field;

    public SGemeindeComparator(Field field) {
        this.field = field;
    }

    @Override
    public int compare(ISGemeinde o1, ISGemeinde o2) {
        return Names.compare(o1.getName(), o2.getName());
    }
}
