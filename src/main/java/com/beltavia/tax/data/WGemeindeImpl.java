/*
 * A fixed place of residence that gives its name, postcode and political-commune id through
 * IWGemeinde, plus a package-private module getter that WGemeindeComparatorExtra uses to find the
 * module data.
 */
package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.Module;

/**
 * A place of residence: its name, the political commune it belongs to, its postcode, and the
 * numbers the canton files it under.
 */
public class WGemeindeImpl implements IWGemeinde {
    private final int id;
    private final Module module;
    private final String name;
    /**
     * WGemeindeComparatorExtra resolves this id through IVGemeindeProvider.getVGemeinde.
     */
    private final int vgemeindeId;
    private final String plz;
    private final String code;
    private final int nummer1;
    private final int nummer2;
    private final int nummer3;

    public WGemeindeImpl(int id, Module module, String name, int vgemeindeId, String plz, String code, int nummer1,
            int nummer2, int nummer3) {
        this.id = id;
        this.module = module;
        this.name = name;
        this.vgemeindeId = vgemeindeId;
        this.plz = plz;
        this.code = code;
        this.nummer1 = nummer1;
        this.nummer2 = nummer2;
        this.nummer3 = nummer3;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPlz() {
        return plz;
    }

    @Override
    public int getVGemeindeId() {
        return vgemeindeId;
    }

    Module getModule() {
        return module;
    }

    @Override
    public String toString() {
        // Renders the postcode, then the name: postcode "3000" and name "Bern" give "3000 Bern",
        // and a null postcode prints as "null".
        return plz + " " + name;
    }
}
