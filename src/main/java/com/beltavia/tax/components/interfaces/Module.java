package com.beltavia.tax.components.interfaces;

/**
 * The cantons (and FL); the id is the one the module data is registered under.
 */
public enum Module {
    AG(1), AI(2), AR(3), BE(4), BL(5), BS(6), FR(7), GE(8), GL(9), GR(10), JU(11), LU(12), NE(13), NW(14),
    OW(15), SG(16), SH(17), SO(18), SZ(19), TG(20), TI(21), UR(22), VD(23), VS(24), ZG(25), ZH(26), FL(27);

    private final int id;

    private Module(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** Returns the module with this id, or null for an unknown id. */
    public static Module get(int id) {
        for (Module m : values()) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** Returns the module with this code (case ignored), or null for an unknown code. */
    public static Module fromString(String code) {
        if (code == null) {
            return null;
        }
        for (Module m : values()) {
            if (m.name().equalsIgnoreCase(code.trim())) {
                return m;
            }
        }
        return null;
    }
}
