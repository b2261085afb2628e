package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.tm.model.CH.AusschuettungEntry;
import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.ValorEntry3;

import java.util.List;

/**
 * A valor result handler is a handler for a specific set of securities.
 */
public interface ValorResultHandler {

    /**
     * Handles the first valor entry.
     * 
     * @param taxData
     *            the abstract data
     * @param booking
     *            the original booking of the entry
     * @param vs
     *            the value set originally bound
     * @param entry
     *            the first entry to be handled
     * @param distributions
     *            a list of distribution entries for this valor entry
     * @param holdingInsurance
     *            flag holding insurance
     */
    public void handleWithFlag(AbstractTaxData taxData, Holding booking, ValueSet vs, ValorEntry3 entry, List<AusschuettungEntry> distributions,
            boolean holdingInsurance);

    /**
     * Handles the first valor entry.
     * 
     * @param taxData
     *            the abstract data
     * @param booking
     *            the original booking of the entry
     * @param vs
     *            the value set originally bound
     * @param entry
     *            the first entry to be handled
     * @param distributions
     *            a list of distribution entries for this valor entry
     */
    public void handle(AbstractTaxData taxData, Holding booking, ValueSet vs, ValorEntry3 entry, List<AusschuettungEntry> distributions);

    /**
     * Finishes valor entry handling.
     * 
     * @param taxData
     *            the abstract data
     * @param booking
     *            the original booking of the entry
     */
    public void finish(AbstractTaxData taxData, Holding booking);

    /**
     * Tests, whether this processor is applicable on the passed valor entry.
     * 
     * @param context
     *            the instance context
     * @param kursliste
     *            the kursliste
     * @param entry
     *            the entry to check
     * @return true, if the processor is applicable
     */
    boolean isApplicable(InstanceContext context, ICHKursliste2 kursliste, Holding entry);

}
