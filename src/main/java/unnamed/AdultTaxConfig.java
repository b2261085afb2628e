package unnamed;

/**
 * The configuration of the tax services for children past school age (AdultTax): the common values
 * and the offset rate that the amount of an adult child starts from.
 */
public interface AdultTaxConfig extends TaxConfigValues {

    /** The amount an adult child's deduction starts from, before the per-child rate is added. */
    double offsetRate();
}
