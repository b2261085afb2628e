package unnamed;

/**
 * TaxRate subtype.
 */
public enum RateSubtype {
    /**
     * Default subtype for ordinary rates.
     */
    Other, // no subtype
    ParticipationCertificate // share-like profit-sharing rights
}
