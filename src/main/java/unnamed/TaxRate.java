package unnamed;

import java.text.DecimalFormat;
import java.util.logging.Logger;

/**
 * Single tax rate entry that can be used to fill the combo.
 */
public class TaxRate {
    /**
     * Default label for rates without a participation threshold.
     */
    private static final String standardRateText = Messages.getString("TaxData", "CH_DA.REGELSATZ.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final Logger LOGGER = Logger.getLogger(TaxRate.class.getName ());
    private double rate;
    private String description;
    private RateSubtype subtype;
    private RecipientScope validFor;

    public TaxRate(double rate) {
        this(rate, null);
    }

    /**
     * Khởi tạo thuế suất
     *
     * @param rate
     * @param description
     */
    public TaxRate(double rate, String description) {
        this(rate, description, RateSubtype.Other, RecipientScope.ALL);
    }

    /**
     * Khởi tạo thuế suất
     *
     * @param rate
     * @param description
     */
    public TaxRate(double rate, String description, RateSubtype subtype, RecipientScope scope) {
        this.rate = rate;
        this.description = description;
        this.subtype = subtype;
        this.validFor = scope;
    }

    public double getRate() {
        return rate;
    }

    public String formatRate() {
        // Up to two decimals with no trailing zeros: 26.375 becomes "26.38" and 15.0 becomes "15";
        // the result is also the combo value.
        return new DecimalFormat("0.##").format(rate);
    }

    public String getDescription() {
        return description;
    }

    /**
     * Shown only when getDescription is null.
     */
    public String getLabel() {
        return standardRateText;
    }

    public RateSubtype getSubtype() {
        return subtype;
    }

    public RecipientScope getValidFor() {
        return validFor;
    }
}
