package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.Module;

/**
 * A tax authority: its place, name, the lines of its address, postcode, phone, and the date up to
 * which it grants extensions (ISO, e.g. "2014-04-30T00:00:00").
 */
public class BehoerdeImpl implements IBehoerde {
    private final int id;
    private final Module module;
    private final String ort;
    private final String name;
    private final String adresse1;
    private final String adresse2;
    private final String adresse3;
    private final String plz;
    private final String telefon;
    private final String frist;

    public BehoerdeImpl(int id, Module module, String ort, String name, String adresse1, String adresse2,
            String adresse3, String plz, String telefon, String frist) {
        this.id = id;
        this.module = module;
        this.ort = ort;
        this.name = name;
        this.adresse1 = adresse1;
        this.adresse2 = adresse2;
        this.adresse3 = adresse3;
        this.plz = plz;
        this.telefon = telefon;
        this.frist = frist;
    }
}
