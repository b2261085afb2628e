package unnamed;

import javax.swing.Action;

/**
 * Tool bar button of an action with its label beside the icon. The mode shows the label below the
 * icon instead.
 */
public class ToolBarOptionButton extends FormButton {

    public ToolBarOptionButton(Action action) {
        this(action, false);
    }

    public ToolBarOptionButton(Action action, boolean mode) {
        super(new ButtonColors(ThemeResource.TOOLBAR_BUTTON), action);
        if (mode) {
            setVerticalTextPosition(BOTTOM);
            setHorizontalTextPosition(CENTER);
        }
    }

    @Override
    protected boolean hasTextLabel() {
        return true;
    }

    @Override
    protected int getIconSize() {
        return 24;
    }
}
