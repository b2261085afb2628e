package com.beltavia.tax.components.interfaces;

/**
 * The marital states; the id is persisted with the person's data.
 */
public enum Zivilstand {
    ledig(1), verheiratet(2), getrennt(3), geschieden(4), verwitwet(5), eingetragene_Partnerschaft(6),
    getrennt_Partnerschaft(7), aufgeloeste_Partnerschaft(8), ueberlebende_Partner(9);

    private final int id;

    private Zivilstand(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** Returns the marital state with this id, or null for an unknown id. */
    public static Zivilstand get(int id) {
        for (Zivilstand k : values()) {
            if (k.id == id) {
                return k;
            }
        }
        return null;
    }
}
