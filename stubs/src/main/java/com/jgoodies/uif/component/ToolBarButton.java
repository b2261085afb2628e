package com.jgoodies.uif.component;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.uif.component.ToolBarButton}, which no
 * Maven repository serves: a tool bar button made from an action. Like the buttons that a
 * {@code JToolBar} makes for its actions, it takes no focus and paints its border only on
 * mouse-over, and shows the action's icon without its text where the action has one. It holds only the constructor the project's files use.
 */
public class ToolBarButton extends JButton {

    public ToolBarButton(Action action) {
        super(action);
        setFocusable(false);
        setRolloverEnabled(true);
        setHideActionText(action != null && (action.getValue(Action.SMALL_ICON) != null
            || action.getValue(Action.LARGE_ICON_KEY) != null));
    }
}
