package com.beltavia.tax.data;

import java.text.Collator;

/**
 * Compares names in the order of the default locale (so "Bächlen" comes before "Bern").
 */
final class Names {
    private Names() {
    }

    static int compare(String a, String b) {
        return Collator.getInstance().compare(a == null ? "" : a, b == null ? "" : b);
    }
}
