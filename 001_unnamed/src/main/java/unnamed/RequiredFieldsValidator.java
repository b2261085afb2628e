package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Performs validation of given fields
 * and sends result to given gate - true if any field fails.
 */
public class RequiredFieldsValidator implements PropertyChangeListener {

    private static final Logger logger = Logger.getLogger(RequiredFieldsValidator.class.getName());

    private final FlagField gate;
    private final InputField[] inputs;

    public RequiredFieldsValidator(FlagField gate, InputField ... inputs) {
        this.gate = gate;
        this.inputs = inputs;
        for(InputField i : inputs)
            i.addUpdateListener(this);
        // apply the initial state
        update();
    }

    public void propertyChange(PropertyChangeEvent event) {
        update();
    }

    private void update() {
        boolean invalid = false;
        for(InputField i : inputs) {
            if(!isInputValid(i)) {
                invalid = true;
                break;
            }
        }

        gate.setBlocked(invalid);
    }

    protected boolean isInputValid(InputField input) {
        return input.isValid();
    }
}
