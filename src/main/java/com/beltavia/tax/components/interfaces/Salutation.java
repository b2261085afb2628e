package com.beltavia.tax.components.interfaces;

/**
 * The forms of address; the id is persisted with the person's data.
 */
public enum Salutation {
    Sir(1), Madam(2);

    private final int id;

    private Salutation(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** Returns the form of address with this id, or null for an unknown id. */
    public static Salutation get(int id) {
        for (Salutation k : values()) {
            if (k.id == id) {
                return k;
            }
        }
        return null;
    }
}
