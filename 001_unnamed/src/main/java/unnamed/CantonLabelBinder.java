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
        target.applyText(name != null ? name : TaxUtils.getCantons().codeFromName(text));
    }
    @Override
    public void propertyChange(final PropertyChangeEvent event) {
        updateTarget();
    }
}
