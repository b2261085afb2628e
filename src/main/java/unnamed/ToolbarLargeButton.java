/*
 * A toolbar button in toolbar theme colours that shows a 32-pixel icon with a text label;
 * subclasses cannot turn off the label.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.Action;

public class ToolbarLargeButton extends FormButton {
    private static final Logger LOGGER = Logger.getLogger(ToolbarLargeButton.class.getName());

    public ToolbarLargeButton() {
        this(null);
    }

    public ToolbarLargeButton(Action action) {
        super(new ButtonColors(ThemeResource.TOOLBAR_BUTTON), action);
    }

    protected final boolean hasTextLabel() {
        return true;
    }

    protected int getIconSize() {
        return 32;
    }
}
