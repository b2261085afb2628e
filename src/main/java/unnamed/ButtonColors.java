/*
 * Resolves the colors a themed button paints with from its ButtonModel state. refresh runs once in
 * the constructor and can run again later. It reads thirty-eight colors for the fixed theme group
 * from the active theme into fields: nine for each of the default, rollover, pressed and disabled
 * states, plus two focus colors. Each per-part getter checks the model for disabled, then active,
 * then rollover, and falls back to the default field, so lookups only read the cached fields. All
 * getters share these fields, which keep their values until refresh is called again.
 */
package unnamed;

import java.awt.Color;

import javax.swing.ButtonModel;

/**
 * Colors for buttons in every state.
 *
 */
public class ButtonColors {

    /**
     * Theme group whose colors are read; fixed for this instance's lifetime.
     */
    private final ThemeResource colorGroup;

    /**
     * Used when no other state applies, and also when the chosen state's color is null; if the
     * default is null too, the getter returns null.
     */
    private Color defaultBackground;
    private Color defaultText;
    private Color defaultBorder;
    private Color defaultInnerShadow;
    private Color defaultDropShadow;
    private Color defaultTextShadow;
    private Color defaultIcon;
    private Color defaultIconShadow;
    private Color defaultIconShadowBottom;

    /**
     * Chosen only for an enabled button that is not active while the mouse is over it, because
     * active is checked first.
     */
    private Color rolloverBackground;
    private Color rolloverText;
    private Color rolloverBorder;
    private Color rolloverInnerShadow;
    private Color rolloverDropShadow;
    private Color rolloverTextShadow;
    private Color rolloverIcon;
    private Color rolloverIconShadow;
    private Color rolloverIconShadowBottom;

    /**
     * Used for any enabled button that isActive accepts, which includes a selected toggle that is
     * not being pressed at all.
     */
    private Color pressedBackground;
    private Color pressedText;
    private Color pressedBorder;
    private Color pressedInnerShadow;
    private Color pressedDropShadow;
    private Color pressedTextShadow;
    private Color pressedIcon;
    private Color pressedIconShadow;
    private Color pressedIconShadowBottom;

    /**
     * Takes precedence over every other state, so a disabled selected toggle still resolves to
     * these colors.
     */
    private Color disabledBackground;
    private Color disabledText;
    private Color disabledBorder;
    private Color disabledInnerShadow;
    private Color disabledDropShadow;
    private Color disabledTextShadow;
    private Color disabledIcon;
    private Color disabledIconShadow;
    private Color disabledIconShadowBottom;

    /**
     * Returned unchanged by the two focus getters, with no per-state choice and no fallback.
     */
    private Color focusedBorder;
    private Color focusedOuterGlow;

    public ButtonColors(ThemeResource group) {
        super();
        colorGroup = group;
        // Fills every color field before the constructor returns, so getters called right after
        // construction see the active theme. colorGroup must be assigned before this call because
        // refresh reads it.
        refresh();
    }

    /**
     * Call again after the active theme changes; every state color is reread from it.
     */
    public void refresh() {
        // Fetched once, so every color below is read from the same theme object.
        AbstractTheme theme = ThemeManager.getActiveTheme();
        defaultBackground = theme.getColor(colorGroup, ColorResource.BUTTON_DEFAULT);
        defaultText = theme.getColor(colorGroup, ColorResource.BUTTON_DEFAULT_TEXT);
        defaultBorder = theme.getColor(colorGroup, ColorResource.BUTTON_DEFAULT_BORDER);
        defaultInnerShadow = theme.getColor(colorGroup, ColorResource.BUTTON_DEFAULT_INNER_SHADOW);
        defaultDropShadow = theme.getColor(colorGroup, ColorResource.BUTTON_DEFAULT_DROP_SHADOW);
        defaultTextShadow = theme.getColor(colorGroup, ColorResource.BUTTON_DEFAULT_TEXT_SHADOW);
        defaultIcon = theme.getColor(colorGroup, ColorResource.BUTTON_DEFAULT_ICON);
        defaultIconShadow = theme.getColor(colorGroup, ColorResource.BUTTON_DEFAULT_ICON_SHADOW);
        defaultIconShadowBottom = theme.getColor(colorGroup, ColorResource.BUTTON_DEFAULT_ICON_SHADOW_BOTTOM);

        rolloverBackground = theme.getColor(colorGroup, ColorResource.BUTTON_ROLLOVER);
        rolloverText = theme.getColor(colorGroup, ColorResource.BUTTON_ROLLOVER_TEXT);
        rolloverBorder = theme.getColor(colorGroup, ColorResource.BUTTON_ROLLOVER_BORDER);
        rolloverInnerShadow = theme.getColor(colorGroup, ColorResource.BUTTON_ROLLOVER_INNER_SHADOW);
        rolloverDropShadow = theme.getColor(colorGroup, ColorResource.BUTTON_ROLLOVER_DROP_SHADOW);
        rolloverTextShadow = theme.getColor(colorGroup, ColorResource.BUTTON_ROLLOVER_TEXT_SHADOW);
        rolloverIcon = theme.getColor(colorGroup, ColorResource.BUTTON_ROLLOVER_ICON);
        rolloverIconShadow = theme.getColor(colorGroup, ColorResource.BUTTON_ROLLOVER_ICON_SHADOW);
        rolloverIconShadowBottom = theme.getColor(colorGroup, ColorResource.BUTTON_ROLLOVER_ICON_SHADOW_BOTTOM);

        pressedBackground = theme.getColor(colorGroup, ColorResource.BUTTON_PRESSED);
        pressedText = theme.getColor(colorGroup, ColorResource.BUTTON_PRESSED_TEXT);
        pressedBorder = theme.getColor(colorGroup, ColorResource.BUTTON_PRESSED_BORDER);
        pressedInnerShadow = theme.getColor(colorGroup, ColorResource.BUTTON_PRESSED_INNER_SHADOW);
        pressedDropShadow = theme.getColor(colorGroup, ColorResource.BUTTON_PRESSED_DROP_SHADOW);
        pressedTextShadow = theme.getColor(colorGroup, ColorResource.BUTTON_PRESSED_TEXT_SHADOW);
        pressedIcon = theme.getColor(colorGroup, ColorResource.BUTTON_PRESSED_ICON);
        pressedIconShadow = theme.getColor(colorGroup, ColorResource.BUTTON_PRESSED_ICON_SHADOW);
        pressedIconShadowBottom = theme.getColor(colorGroup, ColorResource.BUTTON_PRESSED_ICON_SHADOW_BOTTOM);

        disabledBackground = theme.getColor(colorGroup, ColorResource.BUTTON_DISABLED);
        disabledText = theme.getColor(colorGroup, ColorResource.BUTTON_DISABLED_TEXT);
        disabledBorder = theme.getColor(colorGroup, ColorResource.BUTTON_DISABLED_BORDER);
        disabledInnerShadow = theme.getColor(colorGroup, ColorResource.BUTTON_DISABLED_INNER_SHADOW);
        disabledDropShadow = theme.getColor(colorGroup, ColorResource.BUTTON_DISABLED_DROP_SHADOW);
        disabledTextShadow = theme.getColor(colorGroup, ColorResource.BUTTON_DISABLED_TEXT_SHADOW);
        disabledIcon = theme.getColor(colorGroup, ColorResource.BUTTON_DISABLED_ICON);
        disabledIconShadow = theme.getColor(colorGroup, ColorResource.BUTTON_DISABLED_ICON_SHADOW);
        disabledIconShadowBottom = theme.getColor(colorGroup, ColorResource.BUTTON_DISABLED_ICON_SHADOW_BOTTOM);

        // Focus colors have no default counterpart, so a null from the theme here reaches callers
        // of the focus getters as is.
        focusedBorder = theme.getColor(colorGroup, ColorResource.BUTTON_FOCUSED_BORDER);
        focusedOuterGlow = theme.getColor(colorGroup, ColorResource.BUTTON_FOCUSED_OUTER_GLOW);
    }

    /**
     * Pressed counts only while armed, so dragging off a pressed button shows it unpressed;
     * selected toggles stay active.
     */
    private boolean isActive(ButtonModel model) {
        // Example: a press dragged off the button has isPressed true but isArmed false, so this
        // returns false and the getters fall through to the rollover check. A selected toggle that
        // is neither pressed nor armed returns true through isSelected alone.
        return (model.isPressed() && model.isArmed()) || model.isSelected();
    }

    /**
     * State priority is disabled, then active, then rollover. Any state whose theme color is null
     * falls back to the default color.
     */
    public Color getBackground(ButtonModel model) {
        Color color = null;
        // Checked first so a disabled button never shows pressed or rollover colors, even if the
        // model still reports those flags.
        if (!model.isEnabled()) {
            color = disabledBackground;
        } else if (isActive(model)) {
            color = pressedBackground;
        } else if (model.isRollover()) {
            color = rolloverBackground;
        }
        // Example: the button is enabled and not active, rollover is true, but the theme gave no
        // rolloverBackground. color is then null, so defaultBackground is returned.
        return color != null ? color : defaultBackground;
    }

    /**
     * Same priority and default fallback as getBackground.
     */
    public Color getForeground(ButtonModel model) {
        // The same branch order is repeated in each of the nine per-part getters. A change of
        // priority must be made in all of them, or parts of one button would resolve to different
        // states.
        Color color = null;
        if (!model.isEnabled()) {
            color = disabledText;
        } else if (isActive(model)) {
            color = pressedText;
        } else if (model.isRollover()) {
            color = rolloverText;
        }
        return color != null ? color : defaultText;
    }

    /**
     * Same priority and default fallback as getBackground.
     */
    public Color getBorder(ButtonModel model) {
        Color color = null;
        if (!model.isEnabled()) {
            color = disabledBorder;
        } else if (isActive(model)) {
            color = pressedBorder;
        } else if (model.isRollover()) {
            color = rolloverBorder;
        }
        return color != null ? color : defaultBorder;
    }

    /**
     * Same priority and default fallback as getBackground.
     */
    public Color getInnerShadow(ButtonModel model) {
        Color color = null;
        if (!model.isEnabled()) {
            color = disabledInnerShadow;
        } else if (isActive(model)) {
            color = pressedInnerShadow;
        } else if (model.isRollover()) {
            color = rolloverInnerShadow;
        }
        return color != null ? color : defaultInnerShadow;
    }

    /**
     * Same priority and default fallback as getBackground.
     */
    public Color getDropShadow(ButtonModel model) {
        Color color = null;
        if (!model.isEnabled()) {
            color = disabledDropShadow;
        } else if (isActive(model)) {
            color = pressedDropShadow;
        } else if (model.isRollover()) {
            color = rolloverDropShadow;
        }
        return color != null ? color : defaultDropShadow;
    }

    /**
     * Same priority and default fallback as getBackground.
     */
    public Color getTextShadow(ButtonModel model) {
        Color color = null;
        if (!model.isEnabled()) {
            color = disabledTextShadow;
        } else if (isActive(model)) {
            color = pressedTextShadow;
        } else if (model.isRollover()) {
            color = rolloverTextShadow;
        }
        return color != null ? color : defaultTextShadow;
    }

    /**
     * Same priority and default fallback as getBackground.
     */
    public Color getIcon(ButtonModel model) {
        Color color = null;
        if (!model.isEnabled()) {
            color = disabledIcon;
        } else if (isActive(model)) {
            color = pressedIcon;
        } else if (model.isRollover()) {
            color = rolloverIcon;
        }
        // Example: a disabled button whose theme has no disabled icon color gets defaultIcon, the
        // same color an idle enabled button uses.
        return color != null ? color : defaultIcon;
    }

    /**
     * Same priority and default fallback as getBackground.
     */
    public Color getIconShadow(ButtonModel model) {
        Color color = null;
        if (!model.isEnabled()) {
            color = disabledIconShadow;
        } else if (isActive(model)) {
            color = pressedIconShadow;
        } else if (model.isRollover()) {
            color = rolloverIconShadow;
        }
        return color != null ? color : defaultIconShadow;
    }

    /**
     * Same priority and default fallback as getBackground.
     */
    public Color getIconShadowBottom(ButtonModel model) {
        Color color = null;
        if (!model.isEnabled()) {
            color = disabledIconShadowBottom;
        } else if (isActive(model)) {
            color = pressedIconShadowBottom;
        } else if (model.isRollover()) {
            color = rolloverIconShadowBottom;
        }
        return color != null ? color : defaultIconShadowBottom;
    }

    /**
     * Focus colors are independent of model state and have no fallback, so these may return null.
     */
    public Color getFocusedBorder() {
        return focusedBorder;
    }

    /**
     * Like getFocusedBorder, this reflects the theme as of the last refresh and may be null.
     */
    public Color getFocusedOuterGlow() {
        return focusedOuterGlow;
    }
}
