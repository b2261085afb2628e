package unnamed;

import java.text.MessageFormat;
import java.util.logging.Logger;

/**
 * TaxRate áp dụng khi có mức góp vốn tối thiểu
 *
 */
public class ParticipationTaxRate extends TaxRate {
    /**
     * Label used when no minimum participation is set.
     */
    private static final String fullRateText = Messages.getString("TaxData", "CH_DA.TG.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String participationMinText = Messages.getString("TaxData", "CH_DA.TG_BETEILIGUNG_MIND.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final Logger LOGGER2 = Logger.getLogger(ParticipationTaxRate.class.getName()); //$NON-NLS-1$
    /**
     * Threshold in percent, e.g. 25 means at least 25% holding; 0 means no threshold.
     */
    private int minParticipation;

    public ParticipationTaxRate(double rate, int minParticipation) {
        this(rate, minParticipation, null);
    }

    /**
     * Khởi tạo thuế suất
     *
     * @param rate
     * @param minParticipationPercent (%)
     * @param description
     */
    public ParticipationTaxRate(double rate, int minParticipationPercent, String description) {
        super(rate, description);
        this.minParticipation = minParticipationPercent;
    }

    @Override
    public String getLabel() {
        // Zero threshold shows the full-rate text; otherwise the percent is formatted into the
        // threshold text, e.g. 25 into "…25…".
        if (minParticipation == 0)
            return fullRateText;
        return MessageFormat.format(participationMinText, minParticipation);
    }
}
