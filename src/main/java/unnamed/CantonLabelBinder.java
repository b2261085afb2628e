package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class CantonLabelBinder implements PropertyChangeListener {

    private final ComboValue source;
    private final ComboValue target;

    /**
     * Fills the target once before the listener is registered, so it starts in step with the
     * source.
     */
    public CantonLabelBinder(ComboValue source, ComboValue target) {
        this.source = source;
        this.target = target;
        updateTarget();
        this.source.addUpdateListener(this);
    }
    private void updateTarget() {
        // A canton code in the source gives the target its name (CantonTaxPage), a canton name
        // (the annexes' Li000) gives it its code.
        String text = source.getDisplayText();
        String name = TaxUtils.getCantons().nameFromCode(text);
        if (name != null && source.getType() == 8) {
            // the annexes' list of names (Li000, type 8) takes a code as its canton's name, which
            // its other readers (the rate) know; the target gets the code
            source.applyText(text = name);
            name = null;
        }
        target.applyText(name != null ? name : TaxUtils.getCantons().codeFromName(text));
    }
    @Override
    public void propertyChange(final PropertyChangeEvent event) {
        updateTarget();
    }
}
