package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class TaxRateGroup {
	private static final Logger logger = Logger.getLogger(TaxRateGroup.class.getName());
	private static final TaxRate[] NO_RATES = new TaxRate[] {};

	private String name;
	private TaxRate[] dividendRates;
	private TaxRate[] royaltyRates;
	private TaxRate[] interestRates;

	/**
	 * Constructs the instance.
	 *
	 * @param name Name of the group.
	 * @param dividendRates Dividend rates.
	 * @param royaltyRate Royalty rate.
	 */
	public TaxRateGroup(final String name, final TaxRate[] dividendRates, final TaxRate royaltyRate) {
		// A single royalty rate is wrapped in a one-element array; a null rate becomes an array
		// holding null, not an empty one.
		this(name, dividendRates, new TaxRate[] {royaltyRate});
	}

	/**
	 * Constructs the instance.
	 *
	 * @param name Name of the group.
	 * @param dividendRates Dividend rates.
	 * @param royaltyRates Royalty rates.
	 */
	public TaxRateGroup(final String name, final TaxRate[] dividendRates, final TaxRate[] royaltyRates) {
		this(name, dividendRates, royaltyRates, NO_RATES);
	}

	/**
	 * Constructs the instance.
	 *
	 * @param name Name of the group.
	 * @param dividendRates Dividend rates.
	 * @param royaltyRates Royalty rates.
	 * @param interestRates Interest rates.
	 */
	public TaxRateGroup(final String name, final TaxRate[] dividendRates, final TaxRate[] royaltyRates,
			final TaxRate[] interestRates) {
		this.name = name;
		// Null arrays become one shared empty array, so getRates never returns null for a
		// supported category.
		this.dividendRates = dividendRates != null ? dividendRates : NO_RATES;
		this.royaltyRates = royaltyRates != null ? royaltyRates : NO_RATES;
		this.interestRates = interestRates != null ? interestRates : NO_RATES;
	}

	/**
	 * @return Name of the group.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @param taxRateType Type of tax rate to select the suitable tax rates.
	 * @return The tax rates of the selected group.
	 */
	public TaxRate[] getRates(final TaxRateCategory taxRateType) {
		switch (taxRateType) {
		case TaxRateForDividends:
			return this.dividendRates;
		case TaxRateForRoyalties:
			return this.royaltyRates;
		case TaxRateForInterests:
			return this.interestRates;
		default:
			// An unsupported category is logged and returns null, so callers must check the
			// result.
			logger.log(Level.WARNING, "Unexpected", new Exception(
					"DA_TaxRateType: '" + taxRateType + "' is not supported."));
			return null;
		}
	}
}
