package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Keeps a flag checked while any of a group of check boxes is checked, such as "a person of the
 * declaration has a pension fund" from the pension fund boxes of both persons.
 */
public class CheckboxGroupBinder implements Disposable, PropertyChangeListener {

    private BooleanValue[] sources;
    private BooleanValue target;

    public CheckboxGroupBinder(BooleanValue[] sources, BooleanValue target) {
        this.sources = sources;
        this.target = target;
        for (BooleanValue source : sources) {
            if (source != null) {
                source.addListener(this);
            }
        }
        update();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        update();
    }

    private void update() {
        if (target == null) {
            return;
        }
        boolean any = false;
        for (BooleanValue source : sources) {
            if (source != null && source.isChecked()) {
                any = true;
                break;
            }
        }
        target.setChecked(any);
    }

    @Override
    public void dispose() {
        if (sources != null) {
            for (BooleanValue source : sources) {
                if (source != null) {
                    source.removeListener(this);
                }
            }
        }
        sources = null;
        target = null;
    }
}
