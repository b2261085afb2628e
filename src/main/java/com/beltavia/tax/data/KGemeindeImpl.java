package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.Konfession;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;

/**
 * A parish and the class that holds its multipliers. Its denomination is read from its name:
 * "Kath. …" is Roman Catholic, "Prot. …" or "Ref. …" Reformed, anything else (e.g. "keine")
 * none.
 */
public class KGemeindeImpl implements IKGemeinde {
    private final int id;
    private final String name;
    private final GemeindeFuesse steuerfuesse;

    public KGemeindeImpl(int id, String name, Class<? extends IGemeindeFuss> steuerfuesse) {
        this.id = id;
        this.name = name;
        this.steuerfuesse = new GemeindeFuesse(id, steuerfuesse);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Konfession getKonfession() {
        if (name.startsWith("Kath.")) {
            return Konfession.RoemKatholisch;
        }
        if (name.startsWith("Prot.") || name.startsWith("Ref.")) {
            return Konfession.Reformiert;
        }
        return Konfession.AndereOderKeine;
    }

    @Override
    public double getSteuerfuss(SteuerfussTyp typ) throws InstantiationException, IllegalAccessException {
        return steuerfuesse.get(typ);
    }

    @Override
    public String toString() {
        return name;
    }
}
