/*
 * Keeps three derived flags on a ContributionProvider in step with its input sheets and amount
 * slots. The constructor computes them once and then registers as update listener on every input,
 * so each later change reruns propertyChange. dispose detaches the listeners and drops the
 * provider; after that the handler must not receive events. propertyChange sets the first flag
 * from the first contribution rule and the second only when the extra sheet is true. It sets the
 * summary flag when a side contributes or holds a positive amount.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class ContributionHandler implements PropertyChangeListener {
    private static final Logger logger = Logger.getLogger(ContributionHandler.class.getName());

    protected ContributionProvider provider;
    protected BooleanValue extraSheet;
    protected FractionValue firstSlot;
    protected FractionValue secondSlot;

    public ContributionHandler(ContributionProvider provider, BooleanValue extraSheet, FractionValue firstSlot, FractionValue secondSlot) {
        this.provider = provider;
        if (this.provider == null) {
            throw new IllegalArgumentException("DefaultSaeulenBeitraege_Handler. Error: IProvider_TaxInfoNP is not NULL.");
        }
        this.extraSheet = extraSheet;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;

        // The flags are computed before listeners are attached, so the initial state does not wait
        // for a first change; a null event works because propertyChange never reads its argument.
        propertyChange(null);
        attachListeners();
    }

    public void dispose() {
        if (provider != null) {
            // Detaching must come before the provider is cleared, because collectComponents reads
            // the input values through the provider.
            detachListeners();
            provider = null;
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        boolean hasExtra = DataTools.getBooleanValue(extraSheet);
        provider.getS2FloorSheet().setValue(isFirstContributing());
        // Without the extra sheet the second flag is set to null rather than false, and the second
        // side stays out of the summary below.
        provider.getS2GroundSheet().assignValue(hasExtra ? Boolean.valueOf(isSecondContributing()) : null);
        // Reads the flag just written, so the summary is true when the first rule holds or
        // getSlotO is positive.
        boolean value2 = provider.getS2FloorSheet().isTrue() || hasPrimaryAmount();
        if (hasExtra) {
            value2 = value2 || provider.getS2GroundSheet().isTrue() || hasSecondaryAmount();
        }

        provider.getSaeulenSheet().setValue(value2);
    }

    /**
     * attachListeners and detachListeners each rebuild the list from collectComponents, so they
     * only cover the same values while hasExtendedSlots and extraSheet stay unchanged between the
     * two calls.
     */
    void attachListeners() {
        AbstractValue[] list = collectComponents();
        for (int i = 0; i < list.length; i++) {
            if (list[i] != null) {
                list[i].addUpdateListener(this);
            }
        }
    }

    void detachListeners() {
        AbstractValue[] list = collectComponents();
        for (int i = 0; i < list.length; i++) {
            if (list[i] != null) {
                list[i].removeUpdateListener(this);
            }
        }
    }

    /**
     * Null entries may be added here; both callers skip them. getSlotR, getSlotS and the handler's
     * own two slots are watched only when hasExtendedSlots is true, matching when the rules read
     * them.
     */
    protected AbstractValue[] collectComponents() {
        List collection = new ArrayList();
        collection.add(provider.getSheetB());
        collection.add(provider.getSheetC());
        collection.add(provider.getSheetD());
        collection.add(provider.getSheetE());

        collection.add(provider.getSlotM());
        collection.add(provider.getSlotN());
        collection.add(provider.getSlotO());
        collection.add(provider.getSlotP());

        if (provider.hasExtendedSlots()) {
            collection.add(provider.getSlotR());
            collection.add(provider.getSlotS());
            collection.add(firstSlot);
            collection.add(secondSlot);
        }
        if (extraSheet != null) {
            collection.add(extraSheet);
        }
        return (AbstractValue[]) collection.toArray(new AbstractValue[collection.size()]);
    }

    /**
     * Decides one contribution rule in priority order: a positive amountA means yes, then a true
     * checkA means yes, then a true checkB means no, and otherwise amountB must reach a non-empty
     * amountC. Example: amountA 0, both checks false, amountB 1200, amountC 1000 gives true;
     * amountB 900 or an empty amountC gives false.
     */
    protected boolean isContributing(BooleanValue checkA, BooleanValue checkB, FractionValue amountA, FractionValue amountB, FractionValue amountC) {
        if (amountA != null && amountA.getDoubleValue() > 0) {
            return true;
        }
        if (checkA != null && checkA.isTrue()) {
            return true;
        }
        if (checkB != null && checkB.isTrue()) {
            return false;
        }
        if (amountC != null && amountB != null && !amountC.isEmpty()) {
            if (amountB.getDoubleValue() >= amountC.getDoubleValue()) {
                return true;
            }
        }
        return false;
    }

    protected boolean hasPositiveAmount(FractionValue value) {
        return value != null && value.getDoubleValue() > 0;
    }

    /**
     * Without extended slots the last two arguments are null, so only the amount and the two
     * sheets decide; the threshold step never applies.
     */
    protected boolean isFirstContributing() {
        return isContributing(
                provider.getSheetB(),
                provider.getSheetC(),
                provider.getSlotM(),
                provider.hasExtendedSlots() ? provider.getSlotR() : null,
                provider.hasExtendedSlots() ? firstSlot : null );
    }

    protected boolean isSecondContributing() {
        return isContributing(
                provider.getSheetD(),
                provider.getSheetE(),
                provider.getSlotN(),
                provider.hasExtendedSlots() ? provider.getSlotS() : null,
                provider.hasExtendedSlots() ? secondSlot : null);
    }

    protected boolean hasPrimaryAmount() {
        return hasPositiveAmount(provider.getSlotO());
    }

    protected boolean hasSecondaryAmount() {
        return hasPositiveAmount(provider.getSlotP());
    }

}
