package unnamed;

import java.math.BigDecimal;

/**
 * Configuration of the adjusted-net tax: the module's limit on the adjusted net amount, chosen by a
 * count.
 */
public interface AdjustedNetTaxConfig extends TaxConfigValues {

    /**
     * The limit for the count (its whole part) and the adjusted net amount; null where the module
     * has no limit for the count.
     */
    BigDecimal multiplyLimit(BigDecimal netTaxAmount, BigDecimal adjustedNetTaxAmount);
}
