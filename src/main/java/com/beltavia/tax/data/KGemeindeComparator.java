/*
 * Sorts parishes by default-locale collation of their names, and in one mode first splits off the
 * AndereOderKeine entries from the rest.
 */
package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.Konfession;

import java.util.Comparator;

/**
 * Orders parishes by name; with Name_OthersOrWithoutFirst the entries of no or another
 * denomination (e.g. "keine") come first.
 */
public class KGemeindeComparator implements Comparator<IKGemeinde> {
    public enum Field {
        Name, Name_OthersOrWithoutFirst
    }

    private final Field field;

    public KGemeindeComparator(Field field) {
        this.field = field;
    }

    @Override
    public int compare(IKGemeinde o1, IKGemeinde o2) {
        if (field == Field.Name_OthersOrWithoutFirst) {
            boolean other1 = o1.getKonfession() == Konfession.AndereOderKeine;
            boolean other2 = o2.getKonfession() == Konfession.AndereOderKeine;
            // The denomination decides only when exactly one of the two is AndereOderKeine: a
            // "keine" entry against "Kath. X" returns -1 and sorts first, and two entries of the
            // same side fall through to the name.
            if (other1 != other2) {
                return other1 ? -1 : 1;
            }
        }
        return Names.compare(o1.getName(), o2.getName());
    }
}
