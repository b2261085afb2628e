package com.beltavia.tax.components.interfaces;

/**
 * The sexes; the id is persisted with the person's data.
 */
public enum Geschlecht {
    masculin(1), feminine(2);

    private final int id;

    private Geschlecht(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** Returns the sex with this id, or null for an unknown id. */
    public static Geschlecht get(int id) {
        for (Geschlecht k : values()) {
            if (k.id == id) {
                return k;
            }
        }
        return null;
    }
}
