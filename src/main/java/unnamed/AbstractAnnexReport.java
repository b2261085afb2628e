/*
 * Decides which values an annex report prints: a value passes only when it is not null, is in use
 * and has a valid pattern, and, unless its type is 4, is not enabled.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class AbstractAnnexReport extends AbstractBarcodeDataWriter {
    
    private static final Logger logger = Logger.getLogger(AbstractAnnexReport.class.getName());
    
    public AbstractAnnexReport(FormModule form) {
        super(form, new ReportFormatter());
    }

    @Override
    protected boolean isPrintable(AbstractValue val) {
        if (val == null) {
            return false;
        }

        if ((val.getType() != 4) && val.isEnabled()) {
            return false;
        }
        
        if (!val.isInUse()) {
            return false;
        }
        
        if (!val.hasValidPattern()) {
            return false;
        }
        
        return true;
    }
        
}
