/*
 * Links one case to the CaseProcessor. It listens on the case's values, checkers and trigger; on
 * any change it refreshes the case and tells the processor only when the status differs from the
 * last one it saw. The first event always counts as a change.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

class CaseListener implements PropertyChangeListener {
    private static final Logger log = Logger.getLogger(CaseListener.class.getName());
    
    private CaseProcessor processor;
    private RowCase caseRef;
    private CheckResult lastStatus;
     
    public CaseListener(CaseProcessor processor, RowCase aCase) {
        this.processor = processor;
        caseRef = aCase;
        lastStatus = null;
        register();
    }

    /**
     * The processor is cleared first so nothing is notified afterwards; the case itself is then
     * unregistered and disposed, so removing a case from the processor ends it.
     */
    void dispose() {
        processor = null;
        if (caseRef != null) {
            unregister();
            caseRef.dispose();
            caseRef = null;
        }
    }

    private void notifyProcessor() {
        if (processor != null) processor.onCaseChanged();
    }
    
    private void register() {
        if (caseRef != null) {
            caseRef.addListener(this);
        }
    }

    private void unregister() {
        if (caseRef != null) {
            caseRef.removeListener(this);
        }
    }
    
    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // The listener is taken off while the case refreshes and put back afterwards, so update
        // events raised through those values during refresh do not re-enter this method.
        // Registering again also restores the listener the case keeps for reset and apply.
        if (caseRef != null) {
            unregister();
            caseRef.refresh();
            register();
            
            CheckResult status = caseRef.getStatus();
            boolean statusHasChanged = isStatusChanged(status);
    
            if (statusHasChanged) {
                lastStatus = status;
                notifyProcessor();
            }
        }
    }

    private boolean isStatusChanged(CheckResult status) {
        // A null lastStatus means no event has been seen yet, so the first status always counts as
        // changed.
        if (lastStatus == null) return true;
        return !lastStatus.equals(status);
    }
    
    RowCase getCase() {
        return caseRef;
    }
   
}
