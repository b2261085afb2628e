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
        // The target shows the canton name looked up from the source's display text.
        String name = TaxUtils.getCantons().nameFromCode(source.getDisplayText());
        target.applyText(name);
    }
    @Override
    public void propertyChange(final PropertyChangeEvent event) {
        updateTarget();
    }
}
