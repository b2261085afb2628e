package com.beltavia.tax.components.interfaces;

/**
 * The denominations; the id is persisted with the person's data.
 */
public enum Konfession {
    AndereOderKeine(0), Reformiert(1), RoemKatholisch(2), ChristKatholisch(3), Israelitisch(4);

    private final int id;

    private Konfession(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** Returns the denomination with this id, or null for an unknown id. */
    public static Konfession get(int id) {
        for (Konfession k : values()) {
            if (k.id == id) {
                return k;
            }
        }
        return null;
    }
}
