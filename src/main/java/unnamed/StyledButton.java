/*
 * A themed button whose ButtonStyle picks its colours and boldness: PRIMARY uses the primary theme
 * colours and bold text, and GENERAL uses the general ones. A PRIMARY button drops the bold while
 * disabled.
 */
package unnamed;

import java.awt.Dimension;

import java.util.logging.Logger;

import javax.swing.Action;

public class StyledButton extends IndicatorButton {
    private static final Logger LOGGER = Logger.getLogger(StyledButton.class.getName());

    private ButtonStyle style;

    public StyledButton() {
        // No action and the GENERAL style.
        this(null);
    }

    public StyledButton(Action action) {
        this(action, ButtonStyle.GENERAL);
    }

    public StyledButton(Action action, ButtonStyle buttonStyle) {
        super(buttonModelFor(buttonStyle), action);
        style = buttonStyle;
        setBold(style == ButtonStyle.PRIMARY);
    }

    private static ButtonColors buttonModelFor(ButtonStyle style) {
        // Each style maps to a new ButtonColors for its theme resource.
        switch (style) {
            case PRIMARY: {
                return new ButtonColors(ThemeResource.PRIMARY_BUTTON);
            }
            case GENERAL: {
                return new ButtonColors(ThemeResource.GENERAL_BUTTON);
            }
        }
        return null;
    }

    /**
     * Changing the style swaps the colours through the superclass setStyle overload and re-applies
     * the bold rule.
     */
    public final void setStyle(ButtonStyle aStyle) {
        style = aStyle;
        setStyle(buttonModelFor(style));
        setBold(style == ButtonStyle.PRIMARY);
    }

    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        // For PRIMARY, bold follows the enabled state; other styles keep whatever setStyle set.
        if (style == ButtonStyle.PRIMARY) {
            setBold(isEnabled());
        }
    }

    /**
     * Shows the icon registered under the name.
     */
    public void setIconResource(IconName name) {
        Dimension size = getPreferredIconSize();
        // A subclass that returns a size from getPreferredIconSize gets the icon created at that
        // size.
        setIcon(size == null ? IconBindings.getInstance().createIcon(name) : IconBindings.getInstance().createIcon(name, size));
    }

    /**
     * The size the icon is drawn in; null keeps the icon's own size.
     */
    protected Dimension getPreferredIconSize() {
        return null;
    }
}
