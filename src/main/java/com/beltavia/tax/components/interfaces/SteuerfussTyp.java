package com.beltavia.tax.components.interfaces;

/**
 * The kinds of municipal multiplier; the id is the second half of the keys
 * ("&lt;gemeindeId&gt;|&lt;id&gt;") of the GemeindeSteuerFuesse tables.
 */
public enum SteuerfussTyp {
    Reformiert_NP(1), RoemischKatholik_NP(2), ChristKatholik_NP(3), Gemeinde_NP(4), Reformiert_JP(5),
    RoemischKatholik_JP(6), Israelitisch_NP(7), Gemeinde_JP(8), Vermoegen_Gemeinde_BS(10), Kapital_JP(11),
    Kinderabzug_Reformiert_NP(12), Vermoegen_Reformiert_NP(14), Vermoegen_RoemischKatholik_NP(15),
    Vermoegen_ChristKatholik_NP(16), Index(17), Centimes_Add(19), Kirche_Gewinn_JP(25), Kirche_Kapital_JP(26);

    private final int id;

    private SteuerfussTyp(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
