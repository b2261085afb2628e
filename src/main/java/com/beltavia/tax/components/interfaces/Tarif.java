package com.beltavia.tax.components.interfaces;

/**
 * The kinds of tariff a module registers; the id is the number of the tariff class (TarifXX_id).
 */
public enum Tarif {
    EinkommenGrundtarif(1), EinkommenFamilientarif(2), VermoegenGrundtarif(3), VermoegenFamilientarif(4),
    KapitalauszahlungGrundtarif(5), KapitalauszahlungFamilientarif(6), Tarif_7(7), Gemeinde_VS(8),
    UmwandlungssatzLeibrente_GE(9), VermoegenssteuerZusatz_GE(10), GewinnsteuerJP(11), KapitalsteuerJP(12),
    Tarif_13(13), Tarif_14(14), Tarif_15(15), Tarif_16(16), Tarif_17(17), Tarif_18(18), Tarif_19(19),
    GewinnsteuerVereine(20), KapitalsteuerVereine(21), Tarif_22(22), Tarif_23(23);

    private final int id;

    private Tarif(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** Returns the tariff with this id, or null for an unknown (or null) id. */
    public static Tarif fromId(Integer id) {
        if (id == null) {
            return null;
        }
        for (Tarif t : values()) {
            if (t.id == id.intValue()) {
                return t;
            }
        }
        return null;
    }
}
