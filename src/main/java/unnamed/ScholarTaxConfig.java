package unnamed;

/**
 * The configuration of the tax service for children at school (ScholarBasicTax): the common values
 * and the two rates the service starts and ends with.
 */
public interface ScholarTaxConfig extends TaxConfigValues {

    /** The rate the service starts from. */
    double startRate();

    /** The rate the service ends with. */
    double endRate();
}
