package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Watches the given fields and sets the given flag while any of them holds a value (an empty
 * field passes, a filled one fails).
 */
public class RequiredFieldsValidator implements PropertyChangeListener {

    private static final Logger logger = Logger.getLogger(RequiredFieldsValidator.class.getName());

    private final BooleanValue gate;
    private final ComboValue[] inputs;

    public RequiredFieldsValidator(BooleanValue gate, ComboValue ... inputs) {
        this.gate = gate;
        this.inputs = inputs;
        for(ComboValue i : inputs)
            i.addUpdateListener(this);
        // apply the initial state
        update();
    }

    public void propertyChange(PropertyChangeEvent event) {
        update();
    }

    private void update() {
        boolean invalid = false;
        for(ComboValue i : inputs) {
            if(!isInputValid(i)) {
                invalid = true;
                break;
            }
        }

        gate.setValue(invalid);
    }

    protected boolean isInputValid(ComboValue input) {
        return input.isEmpty();
    }
}
