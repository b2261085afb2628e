package unnamed;

/**
 * Specifies all possible table types depending on the tax value tool.
 * 
 * 
 */
enum KurslisteTableType {

    /**
     * Aktien.
     */
    tableAktien,

    /**
     * Anlagefonds.
     */
    tableAnlagefonds,

    /**
     * Anleihen.
     */
    tableAnleihen,

    /**
     * Wandelanleihen.
     */
    tableWandelanleihen,

    /**
     * Anlagefondsaehnliches Vermoegen.
     */
    tableAnlagefondsaehnlicheVermoegen,

    /**
     * Index u. Basketzerifkate.
     */
    tableIndexUndBasketzertifikate,

    /**
     * Kombinierte Produkte.
     */
    tableKombinierteProdukte,

    /**
     * GbmbH u. Genossenschaftsanteile.
     */
    tableGmbhGenossenschaftsanteile,

    /**
     * The trailing semicolon ends the constant list; constants can be added above it without
     * touching the commas.
     */
    ;

}
