package unnamed;

/**
 * Controls which positions are converted when using the price list.
 */
public enum KurslisteOption {
    /**
     * Keine Umrechnung durchführen weil alle Angaben in der Kursliste enthalten sind.
     */
    NurKursliste,

    /**
     * Umrechnung nur für Positionen durchführen, welche nicht in der Kursliste enthalten sind
     */
    MitOhneKursliste,

    /**
     * Alle Positionen umrechnen unbesehen
     */
    OhneKursliste,
}
