package com.beltavia.tax.data;

/**
 * Where a commune of AI lies: the political commune, the school commune, and the Catholic and
 * Protestant parishes that serve it.
 */
public class ConfigAI {
    private final int vgemeindeId;
    private final int sgemeindeId;
    private final int[] katholischeKGemeinden;
    private final int[] reformierteKGemeinden;

    public ConfigAI(int vgemeindeId, int sgemeindeId, int[] katholischeKGemeinden, int[] reformierteKGemeinden) {
        this.vgemeindeId = vgemeindeId;
        this.sgemeindeId = sgemeindeId;
        this.katholischeKGemeinden = katholischeKGemeinden;
        this.reformierteKGemeinden = reformierteKGemeinden;
    }
}
