package unnamed;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * Button of the tool bars and assistant bars, painted in the colors of its theme resource. The
 * subclass decides whether the label is shown and how large the icon is.
 */
public abstract class FormButton extends JButton {

    private final ButtonColors colors;

    private boolean ready = true;

    protected FormButton(ButtonColors colors, Action action) {
        super(action);
        this.colors = colors;
        setFocusable(false);
        setRolloverEnabled(true);
        setHideActionText(!hasTextLabel());
    }

    protected abstract boolean hasTextLabel();

    protected abstract int getIconSize();

    public ButtonColors getColors() {
        return colors;
    }

    /**
     * A button that is not ready shows only its icon, without the filled button area.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
        setContentAreaFilled(ready);
        setBorderPainted(ready);
    }

    public boolean isReady() {
        return ready;
    }

    public void setIconName(IconName name) {
        int size = getIconSize();
        setIcon(IconBindings.getInstance().createIcon(name, new java.awt.Dimension(size, size)));
    }

    public void setIconResource(IconName name) {
        setIconName(name);
    }
}
