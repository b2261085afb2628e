package com.beltavia.tax.data;

import java.util.Comparator;

/**
 * Orders places of residence by name and postcode (the default), by postcode, or by name; equal
 * ones by the other of the two.
 */
public class WGemeindeComparator implements Comparator<IWGemeinde> {
    public enum ResidentalCommunityField {
        NameAndZip, Zip, Name
    }

    private final ResidentalCommunityField field;

    public WGemeindeComparator() {
        this(ResidentalCommunityField.NameAndZip);
    }

    public WGemeindeComparator(ResidentalCommunityField field) {
        this.field = field;
    }

    @Override
    public int compare(IWGemeinde o1, IWGemeinde o2) {
        if (field == ResidentalCommunityField.Zip) {
            int c = Names.compare(o1.getPlz(), o2.getPlz());
            return c != 0 ? c : Names.compare(o1.getName(), o2.getName());
        }
        int c = Names.compare(o1.getName(), o2.getName());
        return c != 0 ? c : Names.compare(o1.getPlz(), o2.getPlz());
    }
}
