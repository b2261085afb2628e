package com.beltavia.app.kursliste.tools;

/**
 * Describes one column of a Kursliste table; ListingInfo keeps a list of them per table.
 */
public class KurslisteColumnMetaData {
}
