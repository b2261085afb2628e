package com.beltavia.tm.model.CH;

/**
 * A tax domicile of the taxpayer: the canton, postal code and commune of the main domicile or of a
 * secondary one (a commune where the taxpayer owns real estate or runs a business). The document
 * manager reads the list of them.
 */
public class Steuerdomizil {

    private boolean hauptsteuerdomizil;
    private String kanton;
    private String plz;
    private String wohngemeinde;

    /**
     * A secondary domicile in the given commune.
     */
    public static Steuerdomizil createNebensteuerdomizil(String plz, String gemeinde) {
        Steuerdomizil domizil = new Steuerdomizil();
        domizil.setHauptsteuerdomizil(false);
        domizil.setPlz(plz);
        domizil.setWohngemeinde(gemeinde);
        return domizil;
    }

    public boolean isHauptsteuerdomizil() {
        return hauptsteuerdomizil;
    }

    public void setHauptsteuerdomizil(boolean hauptsteuerdomizil) {
        this.hauptsteuerdomizil = hauptsteuerdomizil;
    }

    public String getKanton() {
        return kanton;
    }

    public void setKanton(String kanton) {
        this.kanton = kanton;
    }

    public String getPlz() {
        return plz;
    }

    public void setPlz(String plz) {
        this.plz = plz;
    }

    public String getWohngemeinde() {
        return wohngemeinde;
    }

    public void setWohngemeinde(String wohngemeinde) {
        this.wohngemeinde = wohngemeinde;
    }

    @Override
    public String toString() {
        return (hauptsteuerdomizil ? "main" : "secondary") + " domicile " + plz + " " + wohngemeinde
                + (kanton == null ? "" : " (" + kanton + ")");
    }
}
