/*
 * An icon-only toolbar button in toolbar theme colours with a 16-pixel icon; it starts with
 * setReady(false), and subclasses cannot add a text label.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.Action;

public class ToolbarSmallButton extends FormButton {
    private static final Logger LOGGER = Logger.getLogger(ToolbarSmallButton.class.getName());

    public ToolbarSmallButton() {
        this(null);
    }

    public ToolbarSmallButton(Action action) {
        super(new ButtonColors(ThemeResource.TOOLBAR_BUTTON), action);
        setReady(false);
    }

    protected final boolean hasTextLabel() {
        return false;
    }

    protected int getIconSize() {
        return 16;
    }
}
