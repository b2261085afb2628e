/*
 * Sorts political communes in one of three modes chosen at construction, each comparing postcode
 * and name strings by locale collation, with null treated as empty.
 */
package com.beltavia.tax.data;

import java.util.Comparator;

/**
 * Orders communes by name, by name then postcode, or by postcode then name.
 */
public class VGemeindeComparator implements Comparator<IVGemeinde> {
    public enum Field {
        Name, NameZip, ZipName
    }

    private final Field field;

    public VGemeindeComparator(Field field) {
        this.field = field;
    }

    @Override
    public int compare(IVGemeinde o1, IVGemeinde o2) {
        switch (field) {
        // Postcode first and name only on a tie, so communes with the same postcode appear in name
        // order.
        case ZipName: {
            int c = Names.compare(o1.getPlz(), o2.getPlz());
            return c != 0 ? c : Names.compare(o1.getName(), o2.getName());
        }
        case NameZip: {
            int c = Names.compare(o1.getName(), o2.getName());
            return c != 0 ? c : Names.compare(o1.getPlz(), o2.getPlz());
        }
        // Name alone, for Name and for any other value.
        default:
            return Names.compare(o1.getName(), o2.getName());
        }
    }
}
